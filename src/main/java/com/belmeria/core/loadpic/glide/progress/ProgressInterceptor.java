package com.belmeria.core.loadpic.glide.progress;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 url 保存图片加载进度监听
 */
public class ProgressInterceptor {

    static final Map<String, ProgressListener> LISTENER_MAP = new HashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        LISTENER_MAP.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENER_MAP.remove(url);
    }
}
