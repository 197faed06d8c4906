/*
 * Route paths for the system category screens, each "/system/" plus a target name, for example
 * "/system/SystemDetailActivity".
 */
package com.belmeria.core.router.action;

/**
 * 系统分类页面的路由路径
 */
public class SystemAction {

    private static final String APP = "/system/";
    public static final String SYSTEM_CATEGORY = APP + "SystemCategoryActivity";
    public static final String SYSTEM_DETAIL = APP + "SystemDetailActivity";
    public static final String FRAGMENT_SYSTEM_DISPLAY = APP + "SystemDisplayFragment";

}
