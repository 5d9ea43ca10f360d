/*
 * Holds the JSON response envelope: a numeric code, a server time, a payload and a message. Code 1
 * marks success, and the response converter reads isSuccess and getCode to detect expired tokens.
 */
package com.garvavan.net.bean;

import android.text.TextUtils;

import java.util.List;

public class BaseResult<T> {

    private int code;
    private long currentTime;
    private T data;
    private String msg;
    private String message;
    private List<T> datas;

    public long getCurrentTime() {
        return currentTime;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        // Falls back to the message field when msg is null or empty, so a text sent under either
        // key is returned.
        return TextUtils.isEmpty(msg) ? message : msg;
    }

    @Override
    public String toString() {
        return "BaseResult{" +
                "code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                ", datas=" + datas +
                '}';
    }

    /**
     * json response is OK when code == 1
     * response is failed when code != 1
     */
    public boolean isSuccess() {
        return code == 1;
    }

}
