package com.umeng.socialize;

/**
 * Stand-in for Umeng's share platform keys, part of a sign-in/share service that is not rebuilt
 * here: the keys are accepted and not used. Only the members this app calls.
 */
public final class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }
}
