package com.belmeria.core.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索历史，保存在数据库表 SEARCH_HISTORY_BEAN 中（DAO：SearchHistoryBeanDao）
 * <p>
 * 按搜索时间排序，最近搜索的在前。
 */
@Entity
public class SearchHistoryBean implements Comparable<SearchHistoryBean> {

    @Id(autoincrement = true)
    private Long id;
    /**
     * 搜索关键字
     */
    private String name;
    /**
     * 搜索时间（毫秒）
     */
    private long time;

    @Generated
    public SearchHistoryBean(Long id, String name, long time) {
        this.id = id;
        this.name = name;
        this.time = time;
    }

    @Generated
    public SearchHistoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int compareTo(SearchHistoryBean o) {
        return Long.compare(o.time, time);
    }
}
