package com.dradalio.productclassification.mvp.view;

import com.belmeria.core.bean.ProductListBean;

import java.util.List;

/**
 * 配套产品 view: the products that go with a scene.
 */
public interface ComplementaryProductsView {
    /**
     * Scenes report only failure or empty here. There is no scene success callback.
     */
    void findAllSceneFailed(String msg);

    void findAllSceneEmpty(String msg);

    void findAllProBySceneId(List<ProductListBean> successData);

    void findAllProBySceneIdFailed(String msg);

    void findAllProBySceneIdEmpty(String msg);
}
