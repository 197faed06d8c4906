/*
 * Wraps every server reply as a code, a message and a typed payload. Callers check
 * isRequestSuccess before they trust getData. The two-argument constructor leaves data null, so a
 * reply built that way has no payload.
 */
package com.belmeria.core.bean;

/**
 * 接口返回的统一外层结构：{"code":1000,"msg":"...","data":...}
 * <p>
 * code 为 1000 表示请求成功，其余为业务错误（如 4101 账号失效），data 为具体的业务数据。
 */
public class BaseBean<T> {

    /**
     * 请求成功的返回码
     */
    private static final int SUCCESS_CODE = 1000;

    private int code;
    private String msg;
    private T data;

    public BaseBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public BaseBean(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /**
     * 请求成功的返回码 1000
     */
    public static int successCode() {
        // Exposes the constant so that other code can compare codes without repeating 1000.
        return SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * 返回码是否为成功码 1000
     */
    public boolean isRequestSuccess() {
        // Only the code is checked, and msg and data are ignored. A reply with code 4101 that
        // still carries data therefore counts as a failure.
        return code == SUCCESS_CODE;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
