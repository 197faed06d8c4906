package com.dradalio.apistub;

/**
 * One endpoint of the API stand-in.
 */
public interface ApiHandler {

    /**
     * Does the request's work on the store (the server holds the store's lock meanwhile).
     *
     * @return the envelope's data on success (null for none)
     * @throws ApiError for an answer with another code
     */
    Object handle(ApiRequest request) throws ApiError;
}
