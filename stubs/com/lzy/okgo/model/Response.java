/** Stand-in for OkGo's Response (com.lzy.okgo.model), not served by any registry: only the members this app calls. */
package com.lzy.okgo.model;

/**
 * Outcome of one request: the converted body on success, or the exception on failure, together
 * with the raw OkHttp response when there was one.
 */
public final class Response<T> {

    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, null, rawResponse);
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response rawResponse) {
        return new Response<>(null, exception, rawResponse);
    }

    /** The converted body; null on failure. */
    public T body() {
        return body;
    }

    /** Why the request failed; null on success. */
    public Throwable getException() {
        return exception;
    }

    /** The HTTP status code, or -1 when no response arrived. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /** The HTTP status message, or null when no response arrived. */
    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** The OkHttp response; its body has already been consumed and closed. */
    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
