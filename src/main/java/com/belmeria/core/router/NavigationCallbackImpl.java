/*
 * Default navigation callback that ARouterUtils uses when a caller supplies none. Each outcome
 * only writes a debug line under the tag "ARouter", and onLost also logs the postcard of the route
 * it could not find.
 */
package com.belmeria.core.router;

import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

public class NavigationCallbackImpl implements NavigationCallback {

    @Override
    public void onFound(Postcard postcard) {
        Log.d("ARouter", "找到了");
    }

    @Override
    public void onLost(Postcard postcard) {
        Log.d("ARouter", "找不到了" + postcard.toString());
    }

    @Override
    public void onArrival(Postcard postcard) {
        Log.d("ARouter", "跳转完了");
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        Log.d("ARouter", "被拦截了");
    }
}
