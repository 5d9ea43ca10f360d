/*
 * Bundles an order URL with product, price and group ids so they can travel between Android
 * components as a Parcelable.
 */
package com.garvavan.edu.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TempOrderBean implements Parcelable {
    public String orderUrl;
    public int productId;
    public int priceId;
    public int groupId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: orderUrl,
        // productId, priceId, groupId. Swapping either side mixes up the three ints.
        dest.writeString(this.orderUrl);
        dest.writeInt(this.productId);
        dest.writeInt(this.priceId);
        dest.writeInt(this.groupId);
    }

    public TempOrderBean() {
    }

    protected TempOrderBean(Parcel in) {
        this.orderUrl = in.readString();
        this.productId = in.readInt();
        this.priceId = in.readInt();
        this.groupId = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<TempOrderBean> CREATOR = new Creator<TempOrderBean>() {
        @Override
        public TempOrderBean createFromParcel(Parcel source) {
            return new TempOrderBean(source);
        }

        @Override
        public TempOrderBean[] newArray(int size) {
            return new TempOrderBean[size];
        }
    };
}
