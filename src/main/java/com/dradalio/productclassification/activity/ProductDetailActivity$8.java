/*
 * Starts an attachment download when a row of the attachment list is tapped. onItemClick passes
 * the tap to the single-click aspect, which may run onItemClick_aroundBody0 via
 * ProductDetailActivity$8$AjcClosure1. That body reads the tapped item from the adapter kept on
 * this listener and hands it to the activity's attachmentDownload. That method checks for an
 * existing copy, then goes through the permission request before downloading.
 */
package com.dradalio.productclassification.activity;

import android.view.View;

import com.dradalio.productclassification.adapter.v.ProductAttachmentAdapter;
import com.dradalio.productclassification.bean.ProductModelDataData;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.OnVItemClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ProductDetailActivity$8 implements OnVItemClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * The adapter this listener was set on, used to map the tapped position to its attachment.
     */
    final ProductAttachmentAdapter attachmentAdapter;
    final ProductDetailActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity$8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "com.dradalio.productclassification.activity.ProductDetailActivity$8",
                        "com.belmeria.core.base.adapter.BaseViewHolder:android.view.View:int", "holder:view:vPosition", "",
                        "void"), 742);
    }

    ProductDetailActivity$8(ProductDetailActivity activity, ProductAttachmentAdapter adapter) {
        this.activity = activity;
        this.attachmentAdapter = adapter;
    }

    // 点击附件后下载
    static final void onItemClick_aroundBody0(ProductDetailActivity$8 listener, BaseViewHolder holder, View view, int vPosition,
            JoinPoint joinPoint) {
        // The cast relies on the attachment adapter holding ProductModelDataData items, the list
        // it was built with in refreshSuccess.
        listener.activity.attachmentDownload((ProductModelDataData) listener.attachmentAdapter.getData(vPosition));
    }

    @Override
    @ViewSingleClick
    public void onItemClick(BaseViewHolder holder, View view, int vPosition) {
        try {
            // The position is boxed for the join point's argument array, and boxed again in the
            // state array for the closure.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{holder, view, Conversions.intObject(vPosition)});
            ViewSingleClickAspectJ singleClickAspect = ViewSingleClickAspectJ.aspectOf();
            Object[] state = {this, holder, view, Conversions.intObject(vPosition), joinPoint};
            singleClickAspect.singleClick(new ProductDetailActivity$8$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable as it is, so checked exceptions from the aspect are not
     * wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
