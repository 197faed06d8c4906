/*
 * Adds an Accept: application/json header to every request before passing it down the OkHttp
 * chain. header() replaces any Accept value the caller had set.
 */
package com.belmeria.core.http.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加公共请求头：接口统一返回 json
 */
public class AddHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .build();
        return chain.proceed(request);
    }
}
