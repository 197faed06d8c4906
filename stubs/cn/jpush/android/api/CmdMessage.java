package cn.jpush.android.api;

/**
 * Stand-in for JPush's command result, from a push service that is not rebuilt here. This app
 * only logs it, so it carries nothing.
 */
public class CmdMessage {
}
