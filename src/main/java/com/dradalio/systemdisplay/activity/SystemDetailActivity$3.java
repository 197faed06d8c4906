/*
 * Opens a full-screen picture browser for a tapped banner image, with the tap routed through
 * ViewSingleClickAspectJ first. onBannerItemClick packs its arguments into a closure and hands
 * that closure to the advice. Only if the advice proceeds does the closure call
 * onBannerItemClick_aroundBody0, which builds the dialog arguments and shows it.
 */
package com.dradalio.systemdisplay.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.dialog.businessDialog.PicBrowserDialog;
import com.belmeria.core.utils.OnBannerItemClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SystemDetailActivity$3 implements OnBannerItemClickListener<String> {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final SystemDetailActivity activity;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("SystemDetailActivity.java", SystemDetailActivity$3.class);
    // Built once when the class loads, this static part describes execution of
    // onBannerItemClick(String data) returning void, and every join point this listener creates
    // reuses it.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBannerItemClick", "com.dradalio.systemdisplay.activity.SystemDetailActivity$3", "java.lang.String", "data", "", "void"), 157);
  }

  SystemDetailActivity$3(SystemDetailActivity activity) {
    this.activity = activity;
  }

  static final void onBannerItemClick_aroundBody0(SystemDetailActivity$3 ajc$this, String data, JoinPoint ajc$thisJoinPoint) {
    String picPath = HttpConstants.getNetLoadPath(data);
    Bundle bundle = new Bundle();
    bundle.putString("picPath", picPath);
    FragmentManager fragmentManager = ajc$this.activity.getSupportFragmentManager();
    // Reusing a dialog already registered under "pic_browser" keeps repeated taps from stacking
    // several browsers; the image-list listener uses the same tag.
    PicBrowserDialog picbrowserDialog = (PicBrowserDialog)fragmentManager.findFragmentByTag("pic_browser");
    if(picbrowserDialog == null)
    { picbrowserDialog = new PicBrowserDialog(); }

    picbrowserDialog.setArguments(bundle);
    picbrowserDialog.show(fragmentManager,"pic_browser");
  }

  @ViewSingleClick
  @Override
  public void onBannerItemClick(String data) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, data);
      ViewSingleClickAspectJ aspectOf = ViewSingleClickAspectJ.aspectOf();
      // The order matters: the closure reads index 0 as this listener, index 1 as the data and
      // index 2 as the join point.
      Object[] state = {this, data, joinPoint};
      aspectOf.singleClick(new SystemDetailActivity$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // The throw keyword only satisfies flow analysis, since sneakyThrow never returns normally.
      throw sneakyThrow(throwable);
    }
  }

  // rethrows whatever the advice threw without wrapping it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
