/*
 * Pairs a year with its selected flag for a year picker. Both values are fixed by the constructor
 * and have no setters.
 */
package com.belmeria.core.bean;

/**
 * 选择年份：年份及是否选中
 */
public class ChooseYearBean {

    private int time;
    private boolean select;

    public ChooseYearBean(int time, boolean select) {
        this.time = time;
        this.select = select;
    }

    /**
     * 年份，如 2020
     */
    public int getTime() {
        return time;
    }

    public boolean isSelect() {
        return select;
    }
}
