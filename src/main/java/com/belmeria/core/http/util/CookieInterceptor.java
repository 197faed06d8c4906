package com.belmeria.core.http.util;

import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.SPUtils;
import com.belmeria.core.utils.log.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 获取cookie
 */

public class CookieInterceptor implements Interceptor {
    private static final String TAG = "RetrofitClient";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Held so the request URL can be checked after the response comes back.
        Request request = chain.request();

        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();
        MediaType mediaType = response.body().contentType();
        BufferedSource source = response.body().source();
        // Loads the whole body into the source's buffer; clone then reads a copy, so the original
        // buffer is left as it was.
        source.request(Long.MAX_VALUE);
        // The body is always decoded as UTF-8, whatever charset the content type declares.
        String fResponse = unicodeToUTF_8(source.buffer().clone().readString(StandardCharsets.UTF_8));
        // Returns every Set-Cookie header value, so one response can give several cookies.
        List<String> cookies = response.headers("Set-Cookie");
        if (CommonUtils.isListNotEmpty(cookies)) {
            HashSet<String> cookieSet = new HashSet<>();
            for (String c : cookies) {
                // 只记录cookie名称，不记录会话值
                int separator = c.indexOf('=');
                // For a header like "a=b; Path=/" this logs "a"; a header with no '=' logs an
                // empty name.
                LogUtils.i(TAG, "拦截的cookie是：" + (separator >= 0 ? c.substring(0, separator) : ""));
                // The whole header, attributes included, is stored. The set drops exact
                // duplicates.
                cookieSet.add(c);
            }
            String requestUrl = request.url().toString();
            // Only these three endpoints save cookies; Set-Cookie headers from any other response
            // are logged but not kept.
            if (requestUrl.endsWith("user/login_user")
                    || requestUrl.endsWith("user/register_user")
                    || requestUrl.endsWith("user/send_sms_verification_message")) {
                SPUtils.getInstance().saveSet("set_cookie", cookieSet);
            }

        }
        // Downstream converters get the unescaped text with the original media type.
        return response.newBuilder().body(ResponseBody.create(mediaType, fResponse)).build();
    }

    /**
     * Logs the trimmed message in chunks of 1000 characters and appends each chunk with a newline
     * to builder. Example: 2500 characters give chunks of 1000, 1000 and 500. A blank message logs
     * nothing.
     */
    public static void showLog(StringBuilder builder, String msg) {
        String trim = msg.trim();
        int maxLength = 1000, index = 0;
        while (index < trim.length()) {
            String finalString;
            if (trim.length() <= index + maxLength) {
                finalString = trim.substring(index);
            } else {
                finalString = trim.substring(index, index + maxLength);
            }
            index += maxLength;
            LogUtils.i(TAG, "finalString:" + finalString);
            builder.append(finalString).append("\n");
        }
    }

    /**
     * Writes the body into a buffer and decodes it with the content type's charset, or UTF-8 by
     * default. A null body or a write failure returns "".
     */
    private static String printParams(RequestBody requestBody) {
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            try {
                requestBody.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType type = requestBody.contentType();
                if (type != null) {
                    charset = type.charset(Util.UTF_8);
                }
                return buffer.readString(charset);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    public static String unicodeToUTF_8(String src) {
        if (src == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < src.length(); ) {
            char ch = src.charAt(i);
            if (i + 6 <= src.length() && ch == '\\' && src.charAt(i + 1) == 'u') {
                String code = src.substring(i + 2, i + 6);
                try {
                    int c = Integer.parseInt(code, 16);
                    if (c == '"' || c == '\\' || c < 0x20) {
                        sb.append(src, i, i + 6);
                    } else {
                        sb.append((char) c);
                    }
                } catch (NumberFormatException e) {
                    // On hex that does not parse, nothing is appended and i still moves on by 6,
                    // so those six characters are dropped.
                    e.fillInStackTrace();
                }
                i = i + 6;
            } else if (ch == '\\' && i + 1 < src.length()) {
                // Taking the backslash and the next character as one pair means an escaped
                // backslash followed by "u0041" is not read as an escape.
                sb.append(ch).append(src.charAt(i + 1));
                i = i + 2;
            } else {
                sb.append(src.charAt(i++));
            }
        }
        return sb.toString();
    }

}
