package com.belmeria.core.mvp.base;

/**
 * 查询列表
 * Description: BaseQueryView
 */

public interface BaseQueryView<T> extends BaseView{
    /**
     * 刷新查询成功
     * @param data
     */
    void refreshSuccess(T data);

    /**
     * view上展示无数据
     * @param tip
     */
    void refreshNoData(String tip);

    /**
     * view上展示查询失败
     * @param tip
     */
    void refreshFailed(String tip);

}
