package com.dradalio.productclassification.bean;

import com.belmeria.core.bean.ProductListBean;

/**
 * One collected product: the product fields of the list bean (its id is the product id) plus the
 * id of the collect record, which a cancel sends. isSelect is the edit mode's selection and is left
 * out of equals.
 */
public class CollectionBean extends ProductListBean {
    private String collectId;
    /**
     * Edit-mode selection only.
     */
    private boolean isSelect;

    public String getCollectId() {
        // Null becomes "", so a cancel never sends null as the record id.
        return collectId == null ? "" : collectId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
