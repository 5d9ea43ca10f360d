/*
 * Plain mutable holder for the three public String ids that identify an order.
 */
package com.garvavan.edu.data.bean.webview;

public class Order {
    public String groupId;
    public String priceId;
    public String productId;
}
