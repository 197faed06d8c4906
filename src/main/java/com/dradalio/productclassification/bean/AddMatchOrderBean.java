package com.dradalio.productclassification.bean;

/**
 * One match-order entry as sent to the server: the product and a count. The detail screen sends
 * the chosen count, the match-order screen sends the difference between the new and the old count,
 * and a submit sends the whole list of them.
 */
public class AddMatchOrderBean {
    private long proId;
    /**
     * Can be negative from the match-order screen: lowering a count from 5 to 3 sends -2.
     */
    private int num;

    public AddMatchOrderBean() {
    }

    public AddMatchOrderBean(long proId, int num) {
        this.proId = proId;
        this.num = num;
    }

    public void setProId(long proId) {
        this.proId = proId;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
