package io.dcloud.share.mm;

import android.app.Activity;

/**
 * Stand-in for DCloud's WeChat callback host, for a WeChat SDK that is not rebuilt here: an
 * empty activity.
 */
public class AbsWXCallbackActivity extends Activity {
}
