/*
 * Represents one selectable course, with all fields public and mutable, plus a nested
 * AttributesBean of chapter and section details; both are Parcelable. The Parcel constructor and
 * writeToParcel walk the fields in declaration order, attributes first, so the two must be edited
 * together. AttributesBean is parcelled as a nested Parcelable. Its own read and write order
 * differs from its field declaration order, but its constructor and writeToParcel match each
 * other.
 */
package com.garvavan.edu.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseSelectionBean implements Parcelable {

    /**
     * Any caller can assign these public fields directly, and nothing here checks them. attributes
     * may be null: writeParcelable then writes a null marker and readParcelable returns null, so
     * the field comes back null after a round trip.
     */
    public AttributesBean attributes;
    public int clickNum;
    public String content;
    public String courseNo;
    public int courseType;
    public long createTime;
    public String createUser;
    public int duration;
    public String experienceShowTag;
    public int historyTime;
    public String image;
    public String introduction;
    public int likeNum;
    public String name;
    public String parentNo;
    public int payment;
    public int price;
    public String priceUnit;
    public int progress;
    public String refId;
    public int repeatKey;
    public String shoppingNotice;
    public String shortIntroduction;
    public int sonCourseNum;
    public long sortTimestamp;
    public int source;
    public int status;
    public int studyNum;
    public int subscribed;
    public String teacherName;
    public String teacherNo;
    public int trialDuration;
    public int updLock;
    public long updateTime;
    public String updateUser;
    public int viewNum;
    public int voidPrice;
    /**
     * isPlaying is an int, not a boolean, and like the other int flags it is parcelled with
     * writeInt.
     */
    public int isPlaying;

    public CourseSelectionBean() {
    }

    /**
     * Reads exactly the sequence writeToParcel writes. Reading createTime with readInt instead of
     * readLong, for example, would misalign every field read after it.
     */
    protected CourseSelectionBean(Parcel in) {
        // Passes AttributesBean's class loader so that readParcelable can locate that class and
        // its CREATOR.
        attributes = in.readParcelable(AttributesBean.class.getClassLoader());
        clickNum = in.readInt();
        content = in.readString();
        courseNo = in.readString();
        courseType = in.readInt();
        // createTime, sortTimestamp and updateTime are the only longs. They must stay readLong to
        // match the writeLong calls.
        createTime = in.readLong();
        createUser = in.readString();
        duration = in.readInt();
        experienceShowTag = in.readString();
        historyTime = in.readInt();
        image = in.readString();
        introduction = in.readString();
        likeNum = in.readInt();
        name = in.readString();
        parentNo = in.readString();
        payment = in.readInt();
        price = in.readInt();
        priceUnit = in.readString();
        progress = in.readInt();
        refId = in.readString();
        repeatKey = in.readInt();
        shoppingNotice = in.readString();
        shortIntroduction = in.readString();
        sonCourseNum = in.readInt();
        sortTimestamp = in.readLong();
        source = in.readInt();
        status = in.readInt();
        studyNum = in.readInt();
        subscribed = in.readInt();
        teacherName = in.readString();
        teacherNo = in.readString();
        trialDuration = in.readInt();
        updLock = in.readInt();
        updateTime = in.readLong();
        updateUser = in.readString();
        viewNum = in.readInt();
        voidPrice = in.readInt();
        // isPlaying comes last on both sides, so a new field is easiest to add right after it in
        // both methods.
        isPlaying = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed through to the nested write, so AttributesBean receives the same write
        // flags as this object.
        dest.writeParcelable(this.attributes, flags);
        dest.writeInt(this.clickNum);
        dest.writeString(this.content);
        dest.writeString(this.courseNo);
        dest.writeInt(this.courseType);
        dest.writeLong(this.createTime);
        dest.writeString(this.createUser);
        dest.writeInt(this.duration);
        dest.writeString(this.experienceShowTag);
        dest.writeInt(this.historyTime);
        dest.writeString(this.image);
        dest.writeString(this.introduction);
        dest.writeInt(this.likeNum);
        dest.writeString(this.name);
        dest.writeString(this.parentNo);
        dest.writeInt(this.payment);
        dest.writeInt(this.price);
        dest.writeString(this.priceUnit);
        dest.writeInt(this.progress);
        dest.writeString(this.refId);
        dest.writeInt(this.repeatKey);
        dest.writeString(this.shoppingNotice);
        dest.writeString(this.shortIntroduction);
        dest.writeInt(this.sonCourseNum);
        dest.writeLong(this.sortTimestamp);
        dest.writeInt(this.source);
        dest.writeInt(this.status);
        dest.writeInt(this.studyNum);
        dest.writeInt(this.subscribed);
        dest.writeString(this.teacherName);
        dest.writeString(this.teacherNo);
        dest.writeInt(this.trialDuration);
        dest.writeInt(this.updLock);
        dest.writeLong(this.updateTime);
        dest.writeString(this.updateUser);
        dest.writeInt(this.viewNum);
        dest.writeInt(this.voidPrice);
        dest.writeInt(this.isPlaying);
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor. newArray only allocates an
     * empty array of the given size.
     */
    public static final Creator<CourseSelectionBean> CREATOR = new Creator<CourseSelectionBean>() {
        @Override
        public CourseSelectionBean createFromParcel(Parcel source) {
            return new CourseSelectionBean(source);
        }

        @Override
        public CourseSelectionBean[] newArray(int size) {
            return new CourseSelectionBean[size];
        }
    };

    /**
     * Holds chapter, section and opening details entirely as Strings, including price and the
     * dates, so nothing here parses numbers or dates. Its only declared constructor takes a
     * Parcel.
     */
    public static class AttributesBean implements Parcelable {

        public String sectionPlayUrl;
        public String price;
        public String chapterId;
        public String classCountForChange;
        public String packId;
        public String sectionName;
        public String chapterSn;
        public String isOpen;
        public String isOpening;
        public String sectionDesc;
        public String chapterName;
        public String freeTimeLong;
        public String sectionId;
        public String sectionSn;
        public String openStartDate;
        public String openEndDate;


        /**
         * Reads from chapterName through to sectionPlayUrl, an order unrelated to the field list
         * above. writeToParcel uses the same order, and that pairing is what matters. Swapping
         * packId and sectionName in only one method would swap their values after a round trip.
         */
        protected AttributesBean(Parcel in) {
            chapterName = in.readString();
            freeTimeLong = in.readString();
            isOpening = in.readString();
            sectionId = in.readString();
            sectionSn = in.readString();
            sectionDesc = in.readString();
            openEndDate = in.readString();
            packId = in.readString();
            sectionName = in.readString();
            isOpen = in.readString();
            classCountForChange = in.readString();
            chapterId = in.readString();
            chapterSn = in.readString();
            price = in.readString();
            openStartDate = in.readString();
            sectionPlayUrl = in.readString();
        }

        /**
         * Used by readParcelable in the outer constructor once the class loader has located this
         * class.
         */
        public static final Creator<AttributesBean> CREATOR = new Creator<AttributesBean>() {
            @Override
            public AttributesBean createFromParcel(Parcel in) {
                return new AttributesBean(in);
            }

            @Override
            public AttributesBean[] newArray(int size) {
                return new AttributesBean[size];
            }
        };

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(chapterName);
            dest.writeString(freeTimeLong);
            dest.writeString(isOpening);
            dest.writeString(sectionId);
            dest.writeString(sectionSn);
            dest.writeString(sectionDesc);
            dest.writeString(openEndDate);
            dest.writeString(packId);
            dest.writeString(sectionName);
            dest.writeString(isOpen);
            dest.writeString(classCountForChange);
            dest.writeString(chapterId);
            dest.writeString(chapterSn);
            dest.writeString(price);
            dest.writeString(openStartDate);
            dest.writeString(sectionPlayUrl);
        }
    }
}
