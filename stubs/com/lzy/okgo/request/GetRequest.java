/** Stand-in for OkGo's GetRequest (com.lzy.okgo.request), not served by any registry: only the members this app calls, over OkHttp. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/**
 * GET request builder.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder newRequestBuilder() {
        return new okhttp3.Request.Builder().get();
    }
}
