/*
 * Client-side failure categories. Each one pairs a negative numeric code with a string resource
 * id. RequestObserver puts the code into a BaseBean so subclasses get transport failures through
 * the same error callback as server errors.
 */
package com.belmeria.core.http.util;

import com.belmeria.core.R;

/**
 * 失败原因枚举类
 */
public enum ExceptionReason {
    PARSE_ERROR(-1000, R.string.network_parserror), // 返回数据解析错误
    BAD_NETWORK(-1100, R.string.network_badnetword), // 网络错误
    CONNECT_ERROR(-1200, R.string.network_connecterror), // 连接错误
    CONNECT_TIMEOUT(-1300, R.string.network_timeout), // 连接超时
    SSL_ERROR(-1400, R.string.network_sslerror), // 校验错误
    UNKNOWN_ERROR(-1500, R.string.network_unknowerror), // 未知错误
    NET_ERROR(-1510, R.string.network_error), // 当前无网络
    REQ_DATA_ISNULL(-1600, R.string.network_req_data_isnull);


    // 错误对应码
    private int code;
    private int errorMsgId;

    ExceptionReason(int code, int errorMsgId) {
        this.code = code;
        this.errorMsgId = errorMsgId;
    }

    public int getErrorMsgId() {
        return errorMsgId;
    }

    /**
     * Enum constants are shared across the whole process, so a setter changes the value for every
     * user of that constant.
     */
    public void setErrorMsgId(int errorMsgId) {
        this.errorMsgId = errorMsgId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Looks up by declaration position, not by code: valueOf(0) gives PARSE_ERROR, while
     * valueOf(-1000) throws.
     */
    public static ExceptionReason valueOf(int ordinal) {
        if (ordinal < 0 || ordinal >= values().length) {
            throw new IndexOutOfBoundsException("Invalid ordinal");
        }
        return values()[ordinal];
    }
}
