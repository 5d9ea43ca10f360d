/*
 * Unchecked exception whose public code and msg fields copy the TOKEN_EXPIRED entry of ErrorCode.
 */
package com.garvavan.net.exception;

import com.garvavan.net.bean.ErrorCode;

public class TokenExpiredException extends RuntimeException {
    public int code = ErrorCode.TOKEN_EXPIRED.code;
    public String msg = ErrorCode.TOKEN_EXPIRED.msg;
}
