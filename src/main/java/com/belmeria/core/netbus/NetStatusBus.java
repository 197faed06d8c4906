package com.belmeria.core.netbus;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.belmeria.core.netbus.utils.NetworkUtils;
import com.belmeria.core.utils.log.LogUtils;

/**
 * 网络状态总线
 * <p>
 * Keeps the application and follows the network state through a CONNECTIVITY_ACTION receiver
 * registered in init(Application).
 */
public class NetStatusBus {

    private static final String TAG = "NetStatusBus";

    /*静态的內部类的单例*/
    private static final class InstanceHolder {
        /**
         * The holder creates the instance on the first getInstance(), through class
         * initialisation.
         */
        private static final NetStatusBus INSTANCE = new NetStatusBus();
    }

    private Application mApplication;

    /**
     * Last known state: true while a network is connected.
     */
    private volatile boolean mNetConnected;

    private NetStatusBus() {
    }

    public static NetStatusBus getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Keeps the application, reads the current state and starts following changes. Later calls
     * do nothing.
     */
    public void init(Application application) {
        // A null application, or any call after the first, does nothing.
        if (application == null || mApplication != null) {
            return;
        }
        // This must be set before isNetworkAvailable(), which reads it through getInstance() and
        // returns false while it is null.
        mApplication = application;
        mNetConnected = NetworkUtils.isNetworkAvailable();
        BroadcastReceiver netReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    boolean connected = NetworkUtils.isNetworkAvailable();
                    // Only real changes are stored and logged; repeated broadcasts with the same
                    // state are ignored.
                    if (connected != mNetConnected) {
                        // Written by the receiver and read from other threads, hence the field is
                        // volatile.
                        mNetConnected = connected;
                        LogUtils.d(TAG, "net connected: " + connected);
                    }
                }
            }
        };
        // The receiver is registered on the application, so it lives as long as the process.
        application.registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * The application given to init, or null before init.
     */
    public Application getApplication() {
        return mApplication;
    }
}
