/*
 * Holds one phone string, exposed only through getPhone.
 */
package com.garvavan.edu.data.bean;

public class TelePhone {
    /**
     * phone :
     */

    private String phone;

    public String getPhone() {
        return phone;
    }
}
