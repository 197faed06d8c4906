/*
 * Confirm callback of the download-permission dialog. When the user confirms, it asks the
 * presenter to request attachment permission for the activity's product id and the same
 * attachment.
 */
package com.dradalio.productclassification.activity;

import com.belmeria.baseui.interf.SimpleCallBack;

class ProductDetailActivity$16$1 extends SimpleCallBack<String> {
    final ProductDetailActivity$16 outer;

    ProductDetailActivity$16$1(ProductDetailActivity$16 outer) {
        this.outer = outer;
    }

    @Override
    public void onSure(String data) {
        super.onSure(data);
        outer.activity.mPresenter.ReqAttachmentPermisssion(outer.activity.pId, outer.productAttachmentBean);
    }
}
