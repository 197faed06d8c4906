/** Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback), not served by any registry: only the members this app calls. */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Callback with empty defaults; subclasses supply convertResponse and onSuccess and override
 * the rest as needed.
 */
public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Logs the failure. */
    @Override
    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed: " + response.code() + " " + response.message(), response.getException());
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }
}
