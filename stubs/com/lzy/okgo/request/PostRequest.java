/** Stand-in for OkGo's PostRequest (com.lzy.okgo.request), not served by any registry: only the members this app calls, over OkHttp. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

/**
 * POST request builder; without upRequestBody it posts an empty body.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    /** Sends the given body as is, with its own content type. */
    public PostRequest<T> upRequestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder newRequestBuilder() {
        RequestBody b = body != null ? body : RequestBody.create(null, new byte[0]);
        return new okhttp3.Request.Builder().post(b);
    }
}
