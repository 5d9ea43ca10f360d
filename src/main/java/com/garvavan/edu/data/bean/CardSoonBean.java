/*
 * Carries a single endDate long from the card "soon" response, with no setter.
 */
package com.garvavan.edu.data.bean;

public class CardSoonBean {

    private long endDate;

    public long getEndDate() {
        return endDate;
    }

}
