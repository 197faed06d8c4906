/*
 * OkHttp interceptor that wraps each non-null response body in a ProgressResponseBody tagged with
 * the full request URL string. Listeners live in one static map shared by every instance and keyed
 * by URL. Progress is reported only when a listener is registered under exactly that string.
 */
package com.belmeria.core.loadpic.glide.progress;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide 的 OkHttp 拦截器：按图片地址把下载进度回调给 addListener 注册的监听
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * Every access goes through the synchronized static methods, because a plain HashMap cannot be
     * read and written from several threads at once.
     */
    static final Map<String, ProgressListener> LISTENER_MAP = new HashMap<>();

    /**
     * 注册某个地址的进度监听，同一地址只保留最后一个
     */
    public static void addListener(String url, ProgressListener listener) {
        synchronized (LISTENER_MAP) {
            LISTENER_MAP.put(url, listener);
        }
    }

    public static void removeListener(String url) {
        synchronized (LISTENER_MAP) {
            LISTENER_MAP.remove(url);
        }
    }

    static ProgressListener getListener(String url) {
        synchronized (LISTENER_MAP) {
            return LISTENER_MAP.get(url);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        // The listener is looked up on each read, so a listener added after the response started
        // still gets the later progress.
        String url = request.url().toString();
        return response.newBuilder().body(new ProgressResponseBody(url, body)).build();
    }
}
