/*
 * Holds an adviser's code, name, image and sex. It has only getters, so its values are set only
 * when it is deserialized from a response.
 */
package com.garvavan.edu.data.bean;

public class AdviserBean {

    private String adviserCode;
    private String adviserName;
    private String image;
    private int sex;

    public String getAdviserCode() {
        return adviserCode;
    }

    public int getSex() {
        return sex;
    }

    public String getImage() {
        return image;
    }

    public String getAdviserName() {
        return adviserName;
    }
}
