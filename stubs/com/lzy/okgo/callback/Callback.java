/** Stand-in for OkGo's Callback (com.lzy.okgo.callback), not served by any registry: only the members this app calls. */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Receives the stages of one request. convertResponse runs on the network thread; every other
 * method runs on the main thread, in the order onStart, then onSuccess or onError, then onFinish.
 */
public interface Callback<T> extends Converter<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Called by converters that report how far a download has got. */
    void downloadProgress(Progress progress);
}
