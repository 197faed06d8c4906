/*
 * Sends the session cookies stored in SPUtils under CommonConstants.COOKIE with every request that
 * passes through this OkHttp interceptor. Each stored Set-Cookie string is cut at its first
 * semicolon so that only the name=value pair is kept. The pairs are then joined with "; " into one
 * Cookie header, which replaces any Cookie header the request already had. When nothing is stored,
 * or every entry trims to empty, the request goes on unchanged.
 */
package com.belmeria.core.http.util;

import com.belmeria.core.utils.CommonConstants;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.SPUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加cookie：把 CookieInterceptor 在登录、注册、发送验证码时保存的 cookie（SPUtils key：set_cookie）
 * 放入请求头 Cookie，保持会话
 */
public class AddCookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Set<String> cookieSet = SPUtils.getInstance().getSet(CommonConstants.COOKIE);
        if (cookieSet == null || cookieSet.isEmpty()) {
            return chain.proceed(request);
        }
        // 保存的是完整的 Set-Cookie 值，如 "JSESSIONID=abc; Path=/; HttpOnly"，只发送 name=value 部分
        ArrayList<String> cookies = new ArrayList<>();
        for (String setCookie : cookieSet) {
            int separator = setCookie.indexOf(';');
            String cookie = (separator >= 0 ? setCookie.substring(0, separator) : setCookie).trim();
            if (!cookie.isEmpty()) {
                cookies.add(cookie);
            }
        }
        if (CommonUtils.isListEmpty(cookies)) {
            return chain.proceed(request);
        }
        StringBuilder builder = new StringBuilder();
        // For example, the entries "JSESSIONID=abc; Path=/" and "lang=en" give "JSESSIONID=abc;
        // lang=en". The pairs follow the iteration order of the stored set.
        for (int i = 0; i < cookies.size(); i++) {
            if (i > 0) {
                builder.append("; ");
            }
            builder.append(cookies.get(i));
        }
        return chain.proceed(request.newBuilder().header("Cookie", builder.toString()).build());
    }
}
