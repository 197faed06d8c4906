/** Stand-in for OkGo's HttpUtils (com.lzy.okgo.utils), not served by any registry: only the members this app calls. */
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

/**
 * Main-thread posting and file-name guessing for downloads.
 */
public class HttpUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpUtils() {
    }

    /**
     * Runs the task at once when already on the main thread, otherwise posts it there. Posted
     * tasks run in the order they were posted.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread this runs at once, unlike OkGo, which always posts to its
            // main-thread handler. So onStart here runs before execute returns.
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * Picks a file name for a download: the Content-Disposition file name when the server sends
     * one, else the last path segment of the url, else a made-up name. Any folder part is cut
     * off, so the result is a bare name.
     */
    public static String getNetFileName(okhttp3.Response response, String url) {
        String name = null;
        if (response != null) {
            name = fileNameFromDisposition(response.header("Content-Disposition"));
        }
        if (TextUtils.isEmpty(name) && url != null) {
            String path = url;
            int cut = path.indexOf('?');
            if (cut >= 0) path = path.substring(0, cut);
            cut = path.indexOf('#');
            if (cut >= 0) path = path.substring(0, cut);
            name = decode(path.substring(path.lastIndexOf('/') + 1));
        }
        if (name != null) {
            name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1).trim();
        }
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            // OkGo names this case unknownfile_ followed by the time; this stub uses another
            // prefix.
            name = "nofilename_" + System.currentTimeMillis();
        }
        return name;
    }

    /** Reads filename*=charset''value or filename="value" from a Content-Disposition header. */
    private static String fileNameFromDisposition(String disposition) {
        if (TextUtils.isEmpty(disposition)) return null;
        String plain = null;
        for (String part : disposition.split(";")) {
            String p = part.trim();
            String lower = p.toLowerCase(Locale.ROOT);
            if (lower.startsWith("filename*=")) {
                String value = p.substring("filename*=".length());
                int quote = value.indexOf("''");
                String charset = quote > 0 ? value.substring(0, quote) : "UTF-8";
                if (quote >= 0) value = value.substring(quote + 2);
                try {
                    return URLDecoder.decode(unquote(value), charset);
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    return unquote(value);
                }
            } else if (lower.startsWith("filename=")) {
                plain = decode(unquote(p.substring("filename=".length())));
            }
        }
        return plain;
    }

    private static String unquote(String value) {
        String v = value.trim();
        if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
            v = v.substring(1, v.length() - 1);
        }
        return v;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }
}
