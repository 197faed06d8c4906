/*
 * Declares an empty activity class that adds nothing to AbsWXCallbackActivity, so all its behavior
 * comes from that parent.
 */
package com.dradalio.app.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {}
