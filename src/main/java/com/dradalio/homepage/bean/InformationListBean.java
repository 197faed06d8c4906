package com.dradalio.homepage.bean;

import java.io.Serializable;

/**
 * 资讯分类：首页每个分类一个 tab，tab 名为 name，id 作为 catId 查询该分类的轮播和资讯。
 */
public class InformationListBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Uses the raw name field, so a missing name prints as null here, unlike getName().
     */
    @Override
    public String toString() {
        return "InformationListBean{id=" + id + ", name='" + name + "'}";
    }
}
