package com.belmeria.core.constants;

import com.belmeria.core.http.util.RetrofitClient;

/**
 * 网络请求的初始化，由 HttpInitTask 在启动时调用
 */
public class HttpDelegate {

    /**
     * 创建 Retrofit 及其 OkHttpClient，之后的请求直接使用
     */
    public static void init() {
        // Called only so the singleton and its client exist before the first request.
        RetrofitClient.getInstance();
    }
}
