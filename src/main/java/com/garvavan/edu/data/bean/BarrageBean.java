/*
 * Holds one barrage message: its body text and the sender's image. toString wraps each value in
 * single quotes, so a null prints as 'null'.
 */
package com.garvavan.edu.data.bean;

public class BarrageBean {
    private String body;
    private String userImage;

    public String getBody() {
        return body;
    }

    public String getUserImage() {
        return userImage;
    }

    @Override
    public String toString() {
        return "BarrageBean{" +
                "body='" + body + '\'' +
                ", userImage='" + userImage + '\'' +
                '}';
    }
}
