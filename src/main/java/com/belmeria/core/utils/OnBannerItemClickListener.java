package com.belmeria.core.utils;

/**
 * Callback for a banner item click, given the item's data.
 */
public interface OnBannerItemClickListener<T>{
    /**
     * banner内部点击事件
     * @param data  抽象数据 用于解析
     */
    void onBannerItemClick(T data);
}
