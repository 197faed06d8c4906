package com.dradalio.productclassification.bean;

/**
 * One entry of the my-orders date filter: its label and the date range it sends (both empty for
 * all orders).
 */
public class ScreenMyMatchOrderBean {
    private String str;
    private String startDate;
    private String endDate;

    /**
     * Values are kept as given, and the getters return them unchecked, null included.
     */
    public ScreenMyMatchOrderBean(String str, String startDate, String endDate) {
        this.str = str;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getStr() {
        return str;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
