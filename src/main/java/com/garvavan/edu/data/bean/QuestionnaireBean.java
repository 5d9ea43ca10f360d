/*
 * Holds a url and guide text, each exposed read-only through a getter.
 */
package com.garvavan.edu.data.bean;

public class QuestionnaireBean {
    /**
     * url :
     * guide : 这是购买指南介绍其这是购买指南介绍其这是购买指南介绍其
     */

    private String url;
    private String guide;

    public String getGuide() {
        return guide;
    }

    public String getUrl() {
        return url;
    }
}
