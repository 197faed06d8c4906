package com.dradalio.login;

/**
 * Code values are not in order; wechat register is 50 while change phone number is 40.
 */
public class LoginConstants {
    /**
     * verification code login
     */
    public static final int TYPE_SMSCODE_LOGIN = 10;
    /**
     * register
     */
    public static final int TYPE_REGISTER = 20;
    /**
     * wechat register
     */
    public static final int TYPE_VXREGISTER = 50;
    /**
     * forget password
     */
    public static final int TYPE_FORGET_PWD = 30;
    /**
     * change phone number
     */
    public static final int TYPE_CHANGE_PHONENUM = 40;
    /**
     * transfer account
     */
    public static final String TRANSFER_ACCOUNT = "account";
}
