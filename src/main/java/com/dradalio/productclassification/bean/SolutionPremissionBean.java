package com.dradalio.productclassification.bean;

/**
 * The user's permission state for a scene's solution or a product's attachments: 0 not applied
 * for, 1 under review, 2 granted, 3 refused.
 */
public class SolutionPremissionBean {
    private int code;

    /**
     * An absent code stays at the int default 0, which reads the same as not applied for.
     */
    public int getCode() {
        return code;
    }
}
