/** Stand-in for OkGo's Request (com.lzy.okgo.request.base), not served by any registry: only the members this app calls, over OkHttp. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * Request builder that runs on OkGo's client. The type T is what the callback's converter
 * yields; R is the concrete builder, so chained calls keep their type.
 */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    /**
     * Marks the request so it can be cancelled with OkGo.getInstance().cancelTag(tag).
     */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** Builds the OkHttp request, method and body included. */
    protected abstract okhttp3.Request.Builder newRequestBuilder();

    /**
     * Runs the request in the background. A non-2xx answer, a network failure or a throwing
     * converter ends in onError; otherwise the converted body goes to onSuccess. Once the call
     * is cancelled, nothing more is delivered.
     */
    public void execute(final Callback<T> callback) {
        okhttp3.Request.Builder builder = newRequestBuilder().url(url);
        if (tag != null) builder.tag(tag);
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        final Request<T, R> self = this;
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onStart(self);
            }
        });
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) deliver(c, callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                Response<T> result;
                try {
                    // Any non-2xx code ends in onError here. OkGo's own policy gives onError only
                    // for 404 and 5xx, and hands other codes to the converter.
                    if (!raw.isSuccessful()) {
                        result = Response.error(new IOException("HTTP " + raw.code() + " " + raw.message()), raw);
                    } else {
                        result = Response.success(callback.convertResponse(raw), raw);
                    }
                } catch (Throwable t) {
                    result = Response.error(t, raw);
                } finally {
                    raw.close();
                }
                if (!c.isCanceled()) deliver(c, callback, result);
            }
        });
    }

    private void deliver(final Call call, final Callback<T> callback, final Response<T> result) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) return;
                if (result.getException() == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }
}
