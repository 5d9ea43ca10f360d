package com.garvavan.edu.common.response;

import java.io.IOException;

/**
 * Result or error of a request. Gson fills code, msg, message and data from a response body;
 * error() wraps a failure, with code NETWORK_ERROR when the failure is an I/O error.
 */
public class Response<T> {

    public static final int NETWORK_ERROR = 4098;
    public static final int UNKNOWN_ERROR = 4099;

    public int code;
    public String msg;
    public String message;
    public T data;
    private transient Throwable throwable;

    public static <T> Response<T> error(Throwable throwable) {
        Response<T> response = new Response<>();
        response.throwable = throwable;
        response.code = throwable instanceof IOException ? NETWORK_ERROR : UNKNOWN_ERROR;
        response.msg = throwable == null ? null : throwable.getMessage();
        return response;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * msg, or message when msg is empty.
     */
    public String getMsg() {
        return msg == null || msg.isEmpty() ? message : msg;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
