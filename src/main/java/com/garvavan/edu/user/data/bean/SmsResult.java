/*
 * Carries one token string, exposed through a getter and no setter.
 */
package com.garvavan.edu.user.data.bean;

public class SmsResult {
    private String token;

    public String getToken() {
        return token;
    }
}
