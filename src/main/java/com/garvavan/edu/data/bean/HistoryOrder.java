/*
 * Holds one purchase-history order, the element type of the history order list endpoint. Amounts
 * are boxed Doubles, ids are ints or longs, and the rest are display strings. Only some fields
 * have getters. toString prints every field except image.
 */
package com.garvavan.edu.data.bean;

public class HistoryOrder {

    private String createtime;
    /**
     * amount, shijiAmount and totalAmount are boxed Doubles, so each is null when unset and must
     * be checked before unboxing. The primitive ids and counts default to 0 instead.
     */
    private Double amount;
    private int productid;
    private String orderstatus;
    /**
     * strorderid is a separate String field, and nothing here derives one of the two from the
     * other.
     */
    private long orderid;
    private String touserid;
    private Double shijiAmount;
    private String partnerWorkroomUrl;
    private String endtime;
    private int isPackage;
    private String strorderid;
    private String tousername;
    private String shortIntroduction;
    private long number;
    private Double totalAmount;
    private String merchurl;
    /**
     * packageOrder is a boolean stored independently of the int isPackage, and this class keeps no
     * link between them.
     */
    private boolean packageOrder;
    private String operateUrl;
    private String displayCreatetime;
    private String productname;
    private int priceid;
    private String operateName;
    private int status;
    private String image;

    public String getImage() {
        return image;
    }

    public int getProductid() {
        return productid;
    }

    public long getOrderid() {
        return orderid;
    }

    public Double getShijiAmount() {
        return shijiAmount;
    }

    public int getIsPackage() {
        return isPackage;
    }

    public String getStrorderid() {
        return strorderid;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public String getOperateUrl() {
        return operateUrl;
    }

    public String getDisplayCreatetime() {
        return displayCreatetime;
    }

    public String getProductname() {
        return productname;
    }

    public int getPriceid() {
        return priceid;
    }

    public int getStatus() {
        return status;
    }

    /**
     * totalAmount is wrapped in quotes unlike the other Doubles, so a total of 12.5 appears as
     * totalAmount='12.5' while an amount of 12.5 appears as amount=12.5. image is not printed.
     */
    @Override
    public String toString() {
        return "HistoryOrder{" +
                "createtime='" + createtime + '\'' +
                ", amount=" + amount +
                ", productid=" + productid +
                ", orderstatus='" + orderstatus + '\'' +
                ", orderid=" + orderid +
                ", touserid='" + touserid + '\'' +
                ", shijiAmount=" + shijiAmount +
                ", partnerWorkroomUrl='" + partnerWorkroomUrl + '\'' +
                ", endtime='" + endtime + '\'' +
                ", isPackage=" + isPackage +
                ", strorderid='" + strorderid + '\'' +
                ", tousername='" + tousername + '\'' +
                ", shortIntroduction='" + shortIntroduction + '\'' +
                ", number=" + number +
                ", totalAmount='" + totalAmount + '\'' +
                ", merchurl='" + merchurl + '\'' +
                ", packageOrder=" + packageOrder +
                ", operateUrl='" + operateUrl + '\'' +
                ", displayCreatetime='" + displayCreatetime + '\'' +
                ", productname='" + productname + '\'' +
                ", priceid=" + priceid +
                ", operateName='" + operateName + '\'' +
                ", status=" + status +
                '}';
    }
}
