/*
 * Holds the current purchase's product, price and group ids and its entry point in static fields
 * shared by the whole process. SensorsTracker reads these fields when a buy is tracked. -100 marks
 * an id as unset.
 */
package com.garvavan.edu.common.analytics;

public class BuyState {

    private static BuyType buyType = BuyType.Default;

    private static long productId = -100L, priceId = -100L, groupId = -100L;

    public static long getProductId() {
        return productId;
    }

    public static void setProductId(long productId) {
        BuyState.productId = productId;
    }

    public static long getPriceId() {
        return priceId;
    }

    public static void setPriceId(long priceId) {
        BuyState.priceId = priceId;
    }

    public static long getGroupId() {
        return groupId;
    }

    public static void setGroupId(long groupId) {
        BuyState.groupId = groupId;
    }

    public static void setBuyType(BuyType buyType) {
        BuyState.buyType = buyType;
    }

    public static void setIds(long productId, long groupId, long priceId) {
        setProductId(productId);
        setGroupId(groupId);
        setPriceId(priceId);
    }

    public static BuyType getBuyType() {
        // setBuyType accepts null, so a null value is turned back into Default here and never
        // returned.
        if (buyType == null) {
            buyType = BuyType.Default;
        }
        return buyType;
    }
}
