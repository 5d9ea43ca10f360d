/*
 * Wraps a typed payload with a status code and message; isSuccess is true only when code equals 1.
 */
package com.garvavan.edu.live.entity;

import java.io.Serializable;

public class ApiResponse<T> implements Serializable {
    private int code;
    private T data;
    private String msg;

    public boolean isSuccess() {
        return code == 1;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }
}
