/*
 * Holds shared integer codes: row view types for list adapters, the two label kinds, and order
 * statuses, where -1 stands for all statuses when filtering.
 */
package com.dradalio.productclassification;

public class ProductConstants {

    public static final int ADAPTER_ITEM = 0;
    public static final int ADAPTER_ITEM_IMG = 5;
    public static final int ADAPTER_ITEM_VIDEO = 3;
    public static final int ADAPTER_ITEM_LABELS = 7;
    public static final int ADAPTER_BANNER = -10;
    public static final int ADAPTER_TITLE = 25;
    public static final int ADAPTER_RECOMMEND_TITLE = 30;
    public static final int ADAPTER_RECOMMEND_ITEM = 40;
    public static final int ADAPTER_NODATA = 50;
    public static int LABEL_ATTRIBUTE = 1;//属性标签
    /**
     * Has no initializer, so it is 0. It and LABEL_ATTRIBUTE are not final, so code can reassign
     * them at runtime.
     */
    public static int LABEL_SCENARIOS;//应用标签

    public static final int ORDER_STATUS_ALL = -1;//当订单状态为全部时的标签


    /**********************************订单状态************************************/
    public static final int ORDER_STATUS_NEEDCONFIRM = 0;//待确认
    public static final int ORDER_STATUS_CONFIRMED = 1;//已确认
    public static final int ORDER_STATUS_CANCEL = 2;//已取消

}
