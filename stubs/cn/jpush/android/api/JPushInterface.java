package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for JPush's API, from a push service that is not rebuilt here: only the registration
 * id. The stand-in registers the device the first time it is asked: it makes an id, keeps it for
 * the install and hands it to the app's push receiver (JPushMessageReceiver.onRegister).
 */
public class JPushInterface {

    /** The extra of the push receiver's broadcast that carries a new registration id. */
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    public static String getRegistrationID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        String registrationId = preferences.getString("registration_id", null);
        if (registrationId == null) {
            // Unlike JPush, whose servers assign the id, this makes one on the device.
            registrationId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("registration_id", registrationId).apply();
            context.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                    .addCategory(context.getPackageName())
                    .setPackage(context.getPackageName())
                    .putExtra(EXTRA_REGISTRATION_ID, registrationId));
        }
        return registrationId;
    }
}
