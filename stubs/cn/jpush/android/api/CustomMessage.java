package cn.jpush.android.api;

/**
 * Stand-in for JPush's custom (in-app) message, from a push service that is not rebuilt here:
 * only the fields this app reads.
 */
public class CustomMessage {

    /** Message body. */
    public String message;
    /** Message title. */
    public String title;
    /** Extra fields as a JSON object string. */
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
