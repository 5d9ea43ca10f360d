/*
 * Holds a name and a checked flag and lets Android pass them between components as a Parcel,
 * writing and reading the two fields in the same fixed order.
 */
package com.garvavan.edu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CategorySelectBean implements Parcelable {

    private String name;
    private boolean checked;

    public CategorySelectBean() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel wrote them; the flag comes back true
     * for any nonzero byte.
     */
    protected CategorySelectBean(Parcel in) {
        this.name = in.readString();
        this.checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategorySelectBean> CREATOR = new Creator<CategorySelectBean>() {
        @Override
        public CategorySelectBean createFromParcel(Parcel in) {
            return new CategorySelectBean(in);
        }

        @Override
        public CategorySelectBean[] newArray(int size) {
            return new CategorySelectBean[size];
        }
    };
}
