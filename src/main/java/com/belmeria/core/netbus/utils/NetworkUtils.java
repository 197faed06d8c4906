/*
 * Reports whether a network is connected by asking the ConnectivityManager of the Application kept
 * by NetStatusBus.
 */
package com.belmeria.core.netbus.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belmeria.core.netbus.NetStatusBus;

/**
 * 网络状态工具类，使用NetStatusBus.init时保存的Application
 */
public class NetworkUtils {

    /**
     * 网络是否可用
     *
     * @return true when a network is connected; false when it is not, or before
     * NetStatusBus.init(Application)
     */
    public static boolean isNetworkAvailable() {
        // Returns false instead of failing when NetStatusBus.init has not yet stored the
        // application.
        Application application = NetStatusBus.getInstance().getApplication();
        if (application == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when there is no default network. Only a connected
        // network counts as available, not one that is still connecting.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
