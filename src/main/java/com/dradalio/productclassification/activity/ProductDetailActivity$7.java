/*
 * Opens the picture browser when a banner image is tapped. The public onBannerItemClick is guarded
 * by the single-click aspect. It builds a join point and a closure holding the listener and the
 * image string. If the aspect lets the tap through, it runs onBannerItemClick_aroundBody0 via
 * ProductDetailActivity$7$AjcClosure1. The body follows the same path as taps on images inside
 * model sections and shares the same dialog tag.
 */
package com.dradalio.productclassification.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.dialog.businessDialog.PicBrowserDialog;
import com.belmeria.core.utils.OnBannerItemClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProductDetailActivity$7 implements OnBannerItemClickListener<String> {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final ProductDetailActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBannerItemClick",
                        "com.dradalio.productclassification.activity.ProductDetailActivity$7",
                        "java.lang.String", "data", "", "void"), 343);
    }

    ProductDetailActivity$7(ProductDetailActivity activity) {
        this.activity = activity;
    }

    // 点击 Banner 图片后打开大图浏览
    static final void onBannerItemClick_aroundBody0(ProductDetailActivity$7 listener, String data, JoinPoint joinPoint) {
        // The raw banner entry is converted to a loadable path, then put in the bundle under the
        // picPath key.
        String netLoadPath = HttpConstants.getNetLoadPath(data);
        Bundle bundle = new Bundle();
        bundle.putString("picPath", netLoadPath);
        FragmentManager fragmentManager = listener.activity.getSupportFragmentManager();
        // Looks up an existing browser by the pic_browser tag, which ProductDetailActivity$13 also
        // uses. A new one is created only when none is found.
        PicBrowserDialog picBrowserDialog = (PicBrowserDialog) fragmentManager.findFragmentByTag("pic_browser");
        if (picBrowserDialog == null) {
            picBrowserDialog = new PicBrowserDialog();
        }
        picBrowserDialog.setArguments(bundle);
        picBrowserDialog.show(fragmentManager, "pic_browser");
    }

    @ViewSingleClick
    @Override
    public void onBannerItemClick(String data) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, data);
            ViewSingleClickAspectJ singleClickAspect = ViewSingleClickAspectJ.aspectOf();
            // Listener, data, join point: the closure reads this order back by index.
            Object[] state = {this, data, joinPoint};
            singleClickAspect.singleClick(new ProductDetailActivity$7$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Passes any Throwable from the aspect on unchanged, checked ones included.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
