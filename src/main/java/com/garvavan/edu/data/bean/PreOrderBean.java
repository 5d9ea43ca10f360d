/*
 * Holds the product, group and price identifiers plus the course type, read through getters and
 * printed by toString.
 */
package com.garvavan.edu.data.bean;

/**
 * 购买课程前的在线订单处理 bean
 */
public class PreOrderBean {
    /**
     * productId : 7382397
     * groupId : 6198Z20161110145352760
     * priceId : 6198
     * courseType : 7
     */

    private String productId;
    private String groupId;
    private long priceId;


    public String getProductId() {
        return productId;
    }

    public String getGroupId() {
        return groupId;
    }

    public long getPriceId() {
        return priceId;
    }

    /**
     * courseType is declared below this method, which Java allows. toString prints it even though
     * no getter exposes it.
     */
    @Override
    public String toString() {
        return "PreOrderBean{" +
                "productId='" + productId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", priceId=" + priceId +
                ", courseType=" + courseType +
                '}';
    }

    private int courseType;
}
