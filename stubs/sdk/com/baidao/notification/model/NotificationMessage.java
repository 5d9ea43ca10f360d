/*
 * Stand-in for the Baidao notification library (not served): a pushed message with the app's custom fields, passed
 * between components as a Parcelable.
 */
package com.baidao.notification.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationMessage implements Parcelable {

    public CustomFields customFields;

    public static class CustomFields {
        public int dataType;
        public String url;
        public String id;
    }

    public NotificationMessage() {
    }

    protected NotificationMessage(Parcel in) {
        if (in.readInt() == 1) {
            customFields = new CustomFields();
            customFields.dataType = in.readInt();
            customFields.url = in.readString();
            customFields.id = in.readString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(customFields == null ? 0 : 1);
        if (customFields != null) {
            dest.writeInt(customFields.dataType);
            dest.writeString(customFields.url);
            dest.writeString(customFields.id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationMessage> CREATOR = new Creator<NotificationMessage>() {
        @Override
        public NotificationMessage createFromParcel(Parcel in) {
            return new NotificationMessage(in);
        }

        @Override
        public NotificationMessage[] newArray(int size) {
            return new NotificationMessage[size];
        }
    };
}
