/*
 * Route path constants for the app group, each the "/app/" prefix plus a target name, so MAIN is
 * "/app/MainActivity". A constant must equal the path registered for its target exactly, or
 * ARouter reports the route as lost.
 */
package com.belmeria.core.router.action;

public class AppAction {

    private static final String APP = "/app/";
    public static final String MAIN = APP + "MainActivity";
    public static final String SPLASH = APP + "SplashActivity";
    public static final String GUIDE = APP + "GuideActivity";
    public static final String VIDEO_PLAY = APP + "VideoPlayActivity";
    public static final String PIC_LOAD = APP + "PicLoadActivity";
    public static final String TEXT = APP + "TextActivity";
    public static final String WEB = APP + "WebViewActivity";
    public static final String HTML = APP + "HtmlActivity";
    public static final String DOC_VIEW = APP + "DocViewActivity";
    public static final String SHOW_IMG = APP + "ShowWebImageActivity";
    public static final String POLICY = APP + "PolicyActivity";

    public static final String SKJOURNAL = APP + "SkJournalActivity";//日报
    public static final String FRAGMENT_SKJOURNAL = APP + "SKJournalFragment";
}
