/*
 * Holds a url and an adviser code, each exposed read-only through a getter.
 */
package com.garvavan.edu.data.bean;

public class OrderBean {
    /**
     * url :
     * adviserCode : 007
     */

    private String url;
    private String adviserCode;

    public String getAdviserCode() {
        return adviserCode;
    }

    public String getUrl() {
        return url;
    }
}
