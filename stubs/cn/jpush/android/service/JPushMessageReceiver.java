package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for JPush's message receiver base, from a push service that is not rebuilt here: no
 * push arrives, so only the stand-in's registration (JPushInterface) calls onRegister; the other
 * callbacks are called by the app or a test. Each does nothing by default. Only the callbacks
 * this app overrides.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Decodes only the stand-in's registration: its id goes to onRegister.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without the id are dropped, unlike JPush's receiver, which also dispatches
        // messages and notifications.
        String registrationId = intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID);
        if (registrationId != null) {
            onRegister(context, registrationId);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
