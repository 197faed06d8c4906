/** Stand-in for OkGo's Converter (com.lzy.okgo.convert), not served by any registry: only the members this app calls. */
package com.lzy.okgo.convert;

/**
 * Turns a raw OkHttp response into the value handed to onSuccess. Runs on the network thread.
 */
public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
