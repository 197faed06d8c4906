/*
 * Opens the picture browser for an image tapped in one of the detail page's image lists, after the
 * tap passes through ViewSingleClickAspectJ. onItemClick boxes its arguments into a closure for
 * the advice. If the advice proceeds, the closure calls onItemClick_aroundBody0, which looks the
 * image up in the bound adapter and shows it.
 */
package com.dradalio.systemdisplay.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dradalio.systemdisplay.adapter.v.SystemDetailImgAdapter;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.OnVItemClickListener;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.dialog.businessDialog.PicBrowserDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SystemDetailActivity$4 implements OnVItemClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final SystemDetailActivity activity;
  /**
   * Each image section gets its own listener holding its own adapter, so a position always indexes
   * that section's list rather than the whole page.
   */
  final SystemDetailImgAdapter imgAdapter;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("SystemDetailActivity.java", SystemDetailActivity$4.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.dradalio.systemdisplay.activity.SystemDetailActivity$4", "com.belmeria.core.base.adapter.BaseViewHolder:android.view.View:int", "holder:view:vPosition", "", "void"), 266);
  }

  SystemDetailActivity$4(SystemDetailActivity activity, SystemDetailImgAdapter imgAdapter) {
    this.activity = activity;
    this.imgAdapter = imgAdapter;
  }

  static final void onItemClick_aroundBody0(SystemDetailActivity$4 ajc$this, BaseViewHolder holder, View view, int vPosition, JoinPoint ajc$thisJoinPoint) {
    // The position is read against imgAdapter's own data; for a list built from "a.jpg,b.jpg",
    // position 1 yields "b.jpg".
    String data = (String)ajc$this.imgAdapter.getData(vPosition);
    String picPath = HttpConstants.getNetLoadPath(data);
    Bundle bundle = new Bundle();
    bundle.putString("picPath", picPath);
    FragmentManager fragmentManager = ajc$this.activity.getSupportFragmentManager();
    // Looking up "pic_browser" first reuses a browser that is already attached instead of adding a
    // second one under the same tag.
    PicBrowserDialog picbrowserDialog = (PicBrowserDialog)fragmentManager.findFragmentByTag("pic_browser");
    if(picbrowserDialog == null)
    { picbrowserDialog = new PicBrowserDialog(); }

    picbrowserDialog.setArguments(bundle);
    picbrowserDialog.show(fragmentManager,"pic_browser");
  }

  @ViewSingleClick
  @Override
  public void onItemClick(BaseViewHolder holder, View view, int vPosition) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{holder, view, Conversions.intObject(vPosition)});
      ViewSingleClickAspectJ aspectOf = ViewSingleClickAspectJ.aspectOf();
      // The int is boxed because the state is an Object array; the closure reads holder, view,
      // position and join point back at indices 1 to 4.
      Object[] state = {this, holder, view, Conversions.intObject(vPosition), joinPoint};
      aspectOf.singleClick(new SystemDetailActivity$4$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // rethrows whatever the advice threw without wrapping it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
