package com.belmeria.core.loadpic.glide.progress;

import java.util.HashMap;
import java.util.Map;

/**
 * Placeholder for core-a (compile-only): the progress listeners by picture url.
 */
public class ProgressInterceptor {
    private static final Map<String, ProgressListener> LISTENERS = new HashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        LISTENERS.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENERS.remove(url);
    }
}
