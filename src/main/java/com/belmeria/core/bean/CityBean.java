/*
 * Nodes of a city tree, where each node reaches its children through childList. Equality and
 * hashing depend only on id, so a node is matched in lists and sets by id alone, whatever its
 * name, parent or selection state.
 */
package com.belmeria.core.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 城市树的节点：pid 为上级节点 id，childList 为下级城市，没有下级时为最后一级。
 * select 为选择城市时的选中状态。
 */
public class CityBean {

    private String id;
    private String pid;
    private String cityName;
    private List<CityBean> childList;
    private boolean select;

    public CityBean(String id, String cityName) {
        this.id = id;
        this.cityName = cityName;
    }

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getCityName() {
        return cityName;
    }

    public List<CityBean> getChildList() {
        return childList;
    }

    public void setChildList(List<CityBean> childList) {
        this.childList = childList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * 同一个城市：id 相同
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CityBean)) {
            return false;
        }
        // TextUtils.equals treats two null ids as equal, so two cities without an id match each
        // other.
        return TextUtils.equals(id, ((CityBean) obj).id);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: a null id hashes to 0, and equal ids give equal hashes.
        return id == null ? 0 : id.hashCode();
    }
}
