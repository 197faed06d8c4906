package com.dradalio.productclassification.mvp.view;

import com.dradalio.productclassification.bean.ProductClassificationBean;
import com.belmeria.core.bean.ProductClassficationParentBean;
import com.belmeria.core.mvp.base.BaseView;

import java.util.List;

/**
 * 商品分类 view: the parent categories for the tabs, then the rows of the chosen parent.
 */
public interface ProductionClassificationView extends BaseView {
    /**
     * The parent categories for the tabs. Their rows are asked for separately and arrive through
     * queryProductClassfication.
     */
    void queryProductIndex(List<ProductClassficationParentBean> list);

    void queryProductIndexEmpty(String message);

    void queryProductIndexFailed(String message);

    /**
     * The chosen parent's header row, then each group's title row followed by its children.
     */
    void queryProductClassfication(List<ProductClassificationBean> result);

    /**
     * Failed and empty are separate, so a request that worked with no rows is not treated as an
     * error.
     */
    void queryProductClassficationFailed(String message);

    void queryProductClassficationEmpty(String message);
}
