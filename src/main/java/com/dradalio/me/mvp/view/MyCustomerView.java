/*
 * Supplies the search keyword and an integer customer type for customer lookup.
 */
package com.dradalio.me.mvp.view;

/**
 * 我的客户
 * <p>
 */
public interface MyCustomerView {

    String searchKey();

    int customerType();
}
