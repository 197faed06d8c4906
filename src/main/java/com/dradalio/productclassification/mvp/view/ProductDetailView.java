package com.dradalio.productclassification.mvp.view;

import com.dradalio.productclassification.bean.ProductDetailBean2;
import com.dradalio.productclassification.bean.ProductModelDataData;
import com.belmeria.core.bean.ConsulationBean;
import com.belmeria.core.mvp.base.BaseQueryView;

/**
 * 商品详情 view: the detail itself through refreshSuccess, and the collect state, consultation
 * info, attachment permission and match-order count beside it.
 */
public interface ProductDetailView extends BaseQueryView<ProductDetailBean2> {
    /**
     * No user is logged in, so the collect state is not asked for.
     */
    void needLogin();

    void queryProductCollectionState(boolean isCollected);

    /**
     * The collect state is unknown. This differs from needLogin, where it was never asked for.
     */
    void queryProductCollectionStateFailed();

    void queryConsulation(ConsulationBean consulationBean);

    void ReqAttachmentPermisssionSuccess(ProductModelDataData productAttachmentBean);

    /**
     * Only confirms that the browsing history was saved; nothing is passed.
     */
    void respSaveBrowsingHistory();

    /**
     * The number of entries in the user's match order.
     */
    void queryMatchOrderList(int listSize);
}
