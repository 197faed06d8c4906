/*
 * Route paths for the info group; each constant is "/info/" plus its target name.
 */
package com.belmeria.core.router.action;

/**
 * 资讯相关页面的路由路径
 */
public class InfoAction {
    private static final String APP = "/info/";
    public static final String INFO_DETAIL = APP + "InfoDetailActivity";

    /*******我的收藏文章列表*******/
    public static final String COLLECT_ARTICLES_LIST = APP + "CollectArticleActivity";


}
