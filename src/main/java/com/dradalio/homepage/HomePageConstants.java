/*
 * Holds integer codes shared by homepage code: a query flag, display states for content, empty,
 * error and loading, and adapter item view types. IS_SHOW and SHOW_CONTENT both equal 1, and
 * SHOW_LOADING and ADAPTER_ITEM both equal 0, so codes are distinct only within their own group.
 */
package com.dradalio.homepage;

public class HomePageConstants {
    /**
     * 查询是否存在
     */
    public static final int IS_SHOW = 1;

    /**
     * 存在
     */
    public static final int SHOW_CONTENT = 1;
    /**
     * 暂无数据
     */
    public static final int SHOW_EMPTY = 2;
    /**
     * 错误
     */
    public static final int SHOW_ERROR = 3;

    /**
     * 显示加载ui
     */
    public static final int SHOW_LOADING = 0;
    /**
     * Adapter头部类型
     */
    public static final int ADAPTER_HEADER = -10;
    /**
     * Adapter item
     */
    public static final int ADAPTER_ITEM = 0;
    /**
     * adapter grid type
     */
    public static final int ADAPTER_ITEM_GRIDE = 10;
    /**
     * Title item view type, distinct from the sticky title type 25.
     */
    public static final int ADAPTER_TITLE = 20;
    /**
     * Item类型===》横向滚动
     */
    public static final int ADAPTER_ITEM_SCROLL = 12;
    /**
     * 粘性标题
     */
    public static final int ADAPTER_TITLE_STICKY = 25;
}
