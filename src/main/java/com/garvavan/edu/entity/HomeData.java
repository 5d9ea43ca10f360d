/*
 * Serializable record holding one generic payload together with integer status, position, item
 * type and group flag; HomeItemTypes fills one of these for each placeholder item it builds.
 */
package com.garvavan.edu.entity;

import java.io.Serializable;

public class HomeData<T> implements Serializable {
    /**
     * Serializing a HomeData also serializes this payload, so the payload must itself be
     * serializable or writing fails with NotSerializableException.
     */
    private T data;
    private int status;
    private int pos;
    private int itemtType;
    /**
     * HomeItemTypes sets 1 on a group's first item and 2 on its last, and leaves 0 on the rest.
     */
    private int groupFlag;

    public HomeData() {
    }

    public T getPayload() {
        return data;
    }

    public void setPayload(T data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getItemType() {
        return itemtType;
    }

    public void setItemType(int itemtType) {
        this.itemtType = itemtType;
    }

    public int getGroupFlag() {
        return groupFlag;
    }

    public void setGroupFlag(int groupFlag) {
        this.groupFlag = groupFlag;
    }

    @Override
    public String toString() {
        return "HomeData{" +
                "data=" + data +
                ", status=" + status +
                ", pos=" + pos +
                ", itemtType=" + itemtType +
                ", groupFlag=" + groupFlag +
                '}';
    }
}
