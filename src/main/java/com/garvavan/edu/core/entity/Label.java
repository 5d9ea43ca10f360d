/*
 * Value object holding three strings (a background colour, a name and an image reference) that
 * moves between Android components as a Parcelable. The parcel constructor and writeToParcel must
 * handle the fields in the same order.
 */
package com.garvavan.edu.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Label implements Parcelable {

    private String backColor;
    private String name;
    private String image;

    /**
     * Reads backColor, name and image in the exact order writeToParcel wrote them; swapping any
     * two reads would silently put one string into the wrong field.
     */
    protected Label(Parcel in) {
        backColor = in.readString();
        name = in.readString();
        image = in.readString();
    }

    public static final Creator<Label> CREATOR = new Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel in) {
            return new Label(in);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backColor);
        dest.writeString(name);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBackColor() {
        return backColor;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "Label{" +
                "backColor='" + backColor + '\'' +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
