/*
 * Holds a question set's numeric id and title, each read through a getter.
 */
package com.garvavan.edu.data.bean;

public class QuestionBean {
    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * id : 3
     * title : 计算机一级第一次考
     */

    private long id;
    private String title;
}
