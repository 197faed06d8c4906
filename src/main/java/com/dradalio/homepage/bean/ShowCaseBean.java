package com.dradalio.homepage.bean;

import com.belmeria.core.bean.ProductListBean;

import java.util.List;

/**
 * 首页橱窗：名称和橱窗里的产品。
 */
public class ShowCaseBean {
    private String name;
    private List<ProductListBean> productList;

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Can be null. Unlike getName(), this has no empty fallback.
     */
    public List<ProductListBean> getProductList() {
        return productList;
    }
}
