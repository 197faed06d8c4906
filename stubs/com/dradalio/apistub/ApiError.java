package com.dradalio.apistub;

/**
 * A failure answer: the envelope carries this code and message, and no data.
 */
public class ApiError extends Exception {

    private final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /**
     * A business failure (code 4000) with a message.
     */
    public ApiError(String msg) {
        this(ApiServer.FAILED, msg);
    }

    public int getCode() {
        return code;
    }
}
