package com.belmeria.core.bean;

/**
 * 年份（选择年份弹窗的一项）
 */
public class ChooseYearBean {

    private int time;
    private boolean select;

    public ChooseYearBean(int time, boolean select) {
        this.time = time;
        this.select = select;
    }

    public int getTime() {
        return time;
    }

    public boolean isSelect() {
        return select;
    }
}
