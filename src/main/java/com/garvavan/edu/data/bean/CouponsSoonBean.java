/*
 * Carries two int counts, total and number, from the coupon "soon" response; both read 0 when
 * unset.
 */
package com.garvavan.edu.data.bean;

public class CouponsSoonBean {

    private int total;
    private int number;

    public int getTotal() {
        return total;
    }

    public int getNumber() {
        return number;
    }
}
