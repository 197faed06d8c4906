/*
 * A mutable holder that pairs a CityBean list with an int view type. The constructor and the
 * setter store the caller's list reference rather than a copy, so later changes to that list show
 * through.
 */
package com.dradalio.me.bean;

import com.belmeria.core.bean.CityBean;

import java.util.List;

public class AreaBean {
    private List<CityBean> mCityBeanList;
    private int viewType;

    public AreaBean(List<CityBean> cityBeanList, int viewType) {
        mCityBeanList = cityBeanList;
        this.viewType = viewType;
    }

    public List<CityBean> getCityBeanList() {
        return mCityBeanList;
    }

    public void setCityBeanList(List<CityBean> cityBeanList) {
        mCityBeanList = cityBeanList;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
