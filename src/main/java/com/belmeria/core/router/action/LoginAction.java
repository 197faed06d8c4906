/*
 * Route paths for login screens; each constant is "/login/" followed by the target name, so LOGIN
 * is "/login/LoginActivity".
 */
package com.belmeria.core.router.action;

/**
 * 登录module的路由路径
 */
public class LoginAction {

    private static final String APP = "/login/";
    public static final String SMSCODE = APP + "SmsCodeActivity";
    public static final String SETLOGIN_PWD = APP + "SetLoginPwdActivity";
    public static final String LOGIN = APP + "LoginActivity";
    public static final String RESET_PWD = APP + "ResetPwdActivity";
}
