/*
 * Quality levels, each pairing an int value with a display label that getName returns;
 * DefinitionMapper supplies the SDK codes.
 */
package com.garvavan.edu.player.api;

public enum Definition {
    RATE_SAME(0, "原画"),
    RATE_UHD(1, "超清"),
    RATE_HD(2, "高清"),
    RATE_STD(3, "标清");

    public String getName() {
        return name;
    }

    private int value;
    private String name;

    Definition(int value, String name) {
        this.value = value;
        this.name = name;
    }



}
