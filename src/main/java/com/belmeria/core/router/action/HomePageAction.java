/*
 * Route paths for the homepage group, built as "/homepage/" plus a target name. The first path
 * segment acts as the ARouter group, which keeps same-named targets apart: HOMEPAGESEASARCH is
 * "/homepage/SearchActivity", while ProductAction.SEARCH is "/production/SearchActivity".
 */
package com.belmeria.core.router.action;

/**
 * 首页module的路由路径
 */
public class HomePageAction {
    private static final String APP = "/homepage/";
    /*******搜索*******/
    public static final String HOMEPAGESEASARCH = APP + "SearchActivity";

    /*******首页活动*******/
    public static final String ACTIVITIE = APP + "ActivitieActivity";
    public static final String ACTIVITIE_DETAIL = APP + "ActivitieDetailActivity";
    public static final String FRAGMENT_ACTIVITIE = APP + "ActivitieFragment";

    /*******案例*******/
    public static final String SKPROJECTCASE = APP + "ProjectCaseActivity";
    public static final String FRAGMENT_PROJECTCASE = APP + "ProjectCaseFragment";

    /*******首页消息*******/
    public static final String HOMEPAGEMESSAGE = APP + "HomePageMessageActivity";

    /*******首页vLayout*******/
    public static final String FRAGMENT_HOMEPAGE_VLAYOUT = APP + "VLayoutHomePageFragment";
    /**
     * This differs from FRAGMENT_HOMEPAGE_VLAYOUT only by the trailing 1, so the two name separate
     * routes.
     */
    public static final String FRAGMENT_HOMEPAGE_VLAYOUT1 = APP + "VLayoutHomePageFragment1";

    public static final String FRAGMENT_HOMEPAGE = APP + "HomePageFragment";

    public static final String FRAGMENT_SK = APP + "SkFragment";
    public static final String FRAGMENT_SKVIDEO = APP + "SkVideoFragment";
}
