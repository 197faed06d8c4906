package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's share platforms: only the ones this app names.
 */
public enum SHARE_MEDIA {
    /** WeChat chat, also used for WeChat sign-in. */
    WEIXIN,
    /** WeChat Moments. */
    WEIXIN_CIRCLE
}
