package cn.jpush.android.api;

/**
 * Stand-in for JPush's notification message, from a push service that is not rebuilt here: only
 * the fields this app reads.
 */
public class NotificationMessage {

    /** Extra fields of the notification as a JSON object string. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras=" + notificationExtras + "}";
    }
}
