package com.garvavan.net.bean;

/**
 * Result codes the server sends in BaseResult.code for an expired login. The first commit does not
 * give their numbers; these are the values this build and its stand-in server agree on.
 */
public enum ErrorCode {
    TOKEN_EXPIRED(-100, "Login expired, please log in again"),
    TOKEN_EXPIRED_USER(-101, "Logged in on another device, please log in again");

    public final int code;
    public final String msg;

    ErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
