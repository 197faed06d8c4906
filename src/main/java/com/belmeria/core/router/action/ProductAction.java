/*
 * Route paths for the product group, each the "/production/" prefix plus a target name. They cover
 * list screens and their fragments, product detail and messaging screens, order screens and
 * classification fragments. Routes are keyed by the full string, so SEARCH here
 * ("/production/SearchActivity") does not collide with the homepage search route.
 */
package com.belmeria.core.router.action;

/**
 * 商品module的路由路径
 */
public class ProductAction {
    private static final String APP = "/production/";

    public static final String SEARCH = APP + "SearchActivity";

    public static final String PRODUCT_LIST = APP + "ProductListActivity";
    /**
     * PRODUCT_LIST through PRODUCT_LIST5 are independent routes: the numeric suffix does not link
     * them, and PRODUCT_LIST4 and PRODUCT_LIST5 point to targets with different names.
     */
    public static final String PRODUCT_LIST2 = APP + "ProductListActivty2";
    public static final String PRODUCT_LIST3 = APP + "ProductListActivty3";
    public static final String PRODUCT_LIST4 = APP + "ProductNewListActivity";//最新商品列表
    public static final String PRODUCT_LIST5 = APP + "ProductNewMsgListActivity";

    public static final String FRAGMENT_PRODUCT_LIST = APP + "ProductListFragment";
    public static final String FRAGMENT_PRODUCT_NEW_LIST = APP + "ProductNewListFragment";//最新商品列表
    public static final String FRAGMENT_PRODUCT_NEW_MSG_LIST = APP + "ProductNewMsgListFragment";

    public static final String FRAGMENT_INDUSTRY_PRODUCTIONCLASSIFICATION = APP + "IndustryProductionClassificationFragment";

    public static final String FRAGMENT_CUSTOMER_ORDER = APP + "CustomerOrderFragment";



    public static final String PRODUCT_DETAIL = APP + "ProductDetailActivity";
    public static final String PRODUCT_COLLECTION = APP + "ProductCollectActivity";
    public static final String PRODUCT_MESSAGE = APP + "ProductMessageActivity";
    public static final String CONTACT_DRADALIO = APP + "ContactDradalioActivity";
    public static final String MY_MATCH_ORDER = APP + "MyMatchOrderActivity";
    /**
     * The constant name and the target name in its value differ; only the string value is matched.
     */
    public static final String MY_MATCH_ORDER_DETAIL = APP + "MyOrderDetailActivity";

    public static final String CUSTOMER_ORDER = APP + "CustomerOrderActivity";
    public static final String CUSTOMER_ORDER_DETAIL = APP + "CustomerOrderDetailActivity";

    public static final String ADD_MATCHEORDER = APP + "AddMatchOrderActivity";


    public static final String INDUSTRY_LIST = APP + "IndustryListActivity";
    public static final String FRAGMENT_PRODUCT_CLASSIFICATION = APP + "ProductionClassificationFragment";
    public static final String FRAGMENT_PRODUCT_COLLECTION = APP + "CollectionProductFragment";

}
