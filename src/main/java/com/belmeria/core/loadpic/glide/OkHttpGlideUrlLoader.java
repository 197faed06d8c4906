/*
 * Glide model loader that fetches GlideUrl images through a given OkHttpClient, so image downloads
 * pass through that client's interceptors. The Factory gives the same client to each loader it
 * builds, and each loader creates a new OkHttpFetcher per image request. The fetcher runs one
 * blocking call and returns the body as a length-aware stream. Glide later calls cleanup to close
 * the stream and body, and may call cancel while loadData is running.
 */
package com.belmeria.core.loadpic.glide;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide 通过 OkHttp 下载图片（GlideConfiguration 中注册），下载经过 OkHttp 的拦截器
 */
public class OkHttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final OkHttpClient client;

    public OkHttpGlideUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        return new OkHttpFetcher(client, model);
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new OkHttpGlideUrlLoader(client);
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * 执行一次图片请求，非 2xx 的响应按失败处理
     */
    private static class OkHttpFetcher implements DataFetcher<InputStream> {

        private final OkHttpClient client;
        private final GlideUrl url;
        /**
         * volatile because cancel may run on a different thread from loadData, which assigns the
         * call.
         */
        private volatile Call call;
        private InputStream stream;
        private ResponseBody responseBody;

        OkHttpFetcher(OkHttpClient client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
            // Headers carried by the GlideUrl are copied with addHeader, so repeated names are all
            // sent.
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
            call = client.newCall(requestBuilder.build());
            // execute blocks the loading thread until the response headers arrive. A cancel issued
            // on this call makes it fail with an IOException.
            Response response = call.execute();
            responseBody = response.body();
            // A failure status such as 404 becomes an IOException with the code formatted into
            // GlideConfig.LOADPICERROR_MSG. responseBody is already stored, so cleanup still
            // closes it.
            if (!response.isSuccessful() || responseBody == null) {
                throw new IOException(String.format(GlideConfig.LOADPICERROR_MSG, response.code()));
            }
            // ContentLengthInputStream uses the body's length so a truncated download can be
            // detected; contentLength is -1 when the length is unknown.
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), responseBody.contentLength());
            return stream;
        }

        @Override
        public void cleanup() {
            // Closes the stream, ignoring close errors, and then the body. Either one may be null
            // when loadData failed early.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
            }
            if (responseBody != null) {
                responseBody.close();
            }
        }

        @Override
        public String getId() {
            // The URL's cache key identifies the fetched data in Glide's cache.
            return url.getCacheKey();
        }

        @Override
        public void cancel() {
            // Copied into a local so the null check and the cancel see the same call. It does
            // nothing before loadData has created the call.
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }
    }
}
