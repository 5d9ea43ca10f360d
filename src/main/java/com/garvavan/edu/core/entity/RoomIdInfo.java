/*
 * Wraps a single room id string as a Parcelable; writeToParcel and the parcel constructor each
 * move just that one string, so they stay in step.
 */
package com.garvavan.edu.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomIdInfo implements Parcelable {

    private String roomId;

    protected RoomIdInfo(Parcel in) {
        roomId = in.readString();
    }

    public static final Creator<RoomIdInfo> CREATOR = new Creator<RoomIdInfo>() {
        @Override
        public RoomIdInfo createFromParcel(Parcel in) {
            return new RoomIdInfo(in);
        }

        @Override
        public RoomIdInfo[] newArray(int size) {
            return new RoomIdInfo[size];
        }
    };

    /**
     * Zero declares that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomId);
    }
}
