/*
 * Carries a name and a checked flag through an Android Parcel, with the same two-field layout and
 * byte encoding as CategorySelectBean.
 */
package com.garvavan.edu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CategorySelectChildBean implements Parcelable {

    private String name;
    private boolean checked;

    public CategorySelectChildBean() {
    }

    /**
     * Reads the name and then the flag byte, the order writeToParcel uses; the flag is true for
     * any nonzero byte, while writeToParcel only ever writes 1 or 0.
     */
    protected CategorySelectChildBean(Parcel in) {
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

    public static final Creator<CategorySelectChildBean> CREATOR = new Creator<CategorySelectChildBean>() {
        @Override
        public CategorySelectChildBean createFromParcel(Parcel in) {
            return new CategorySelectChildBean(in);
        }

        @Override
        public CategorySelectChildBean[] newArray(int size) {
            return new CategorySelectChildBean[size];
        }
    };
}
