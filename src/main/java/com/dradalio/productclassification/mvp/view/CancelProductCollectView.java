/*
 * Callback for a successful cancel of collected products, carrying a CollectionBean list.
 */
package com.dradalio.productclassification.mvp.view;

import com.dradalio.productclassification.bean.CollectionBean;

import java.util.List;

public interface CancelProductCollectView {
    void cancelCollectSuccess(List<CollectionBean> list);
}
