/*
 * Main course model passed between screens and services: it holds server course fields plus
 * client-side display fields, and nests Activities, Label, CourseAttributes, CourseHXAttribute,
 * CourseInfo, CourseTeacher and ClassInfo objects. writeToParcel and the Parcel constructor define
 * one fixed field order, and each nested object is parceled through its own CREATOR, so the whole
 * tree crosses Intent and Bundle boundaries together. A few getters derive their result instead of
 * returning a field: the teacher name falls back between two sources, the room id and hx ids read
 * nested objects with null-safe defaults, and isOpenClass turns an int flag into a boolean.
 */
package com.garvavan.edu.core.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * Declares Cloneable, which Object.clone requires before copying; the clone override at the bottom
 * relies on it.
 */
public class CourseData extends GroupItem implements Parcelable, Cloneable {


    private String content;

    private long currentTime;//服务器当前时间戳
    private int clickNum;
    private String courseNo;
    private int courseType;
    private long createTime;
    private String createUser;
    private int duration;
    private String image;
    private String introduction;
    private String name;  // className
    private String parentNo;
    private int payment;
    private double price;
    private String priceUnit;
    private int progress;
    private String refId;
    private String shoppingNotice;
    private String shortIntroduction;
    private int sonCourseNum;
    private long sortTimestamp;
    private long startTime;
    private int status;
    private int studyNum;
    private int subscribed;
    /**
     * Fallback only: getTeacherName returns this just when teacherBean is null or has an empty
     * name.
     */
    private String teacherName;
    private long trialDuration;
    private long updateTime;
    private String updateUser;
    private double voidPrice;
    private int likeNum;

    private ClassInfo classInfo;
    private List<Activities> activities;
    private List<Label> labels;  //可透传获取数据

    //客户端自定义
    private String experienceShowTag;
    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    private boolean isHeader;  //是否为头部直播
    private int courseStatus;
    private String currentDay;

    private CourseAttributes attributes;
    private int id;
    private int pushable;
    private int repeatKey;
    private String repeatValue;
    /**
     * Separate from name; both are parceled, but getName returns only name.
     */
    private String courseName;
    private String source;
    private String updLock;
    private int viewNum;
    private String cType;
    private int openClass;//是否开放班级（1：是 0：否）
    private String showDate;//顶部头部显示日期
    private String showTime;//顶部头部显示时间
    private CourseHXAttribute hxAttributes;//环信属性
    private String newsAuthorName;
    private int isBespeak; // 是否预约
    private CourseTeacher teacherBean;
    private String teacherNo; //老师的编号

    //视频直播透传参数
    private CourseInfo courseInfo;
    private int inLive;  //是否显示进入直播的tag

    private int dataIndex;
    private int roomType;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Rebuilds the object in the exact order of writeToParcel, which differs from the field
     * declaration order: likeNum is read right after clickNum, and classInfo comes near the end.
     * Lists come back through createTypedArrayList and nested objects through readParcelable with
     * each class's loader, so a list or nested object that was null when written comes back null.
     */
    protected CourseData(Parcel in) {
        currentTime = in.readLong();
        clickNum = in.readInt();
        likeNum = in.readInt();
        content = in.readString();
        courseNo = in.readString();
        courseType = in.readInt();
        createTime = in.readLong();
        createUser = in.readString();
        duration = in.readInt();
        image = in.readString();
        introduction = in.readString();
        name = in.readString();
        parentNo = in.readString();
        payment = in.readInt();
        price = in.readDouble();
        priceUnit = in.readString();
        progress = in.readInt();
        refId = in.readString();
        shoppingNotice = in.readString();
        shortIntroduction = in.readString();
        sonCourseNum = in.readInt();
        sortTimestamp = in.readLong();
        startTime = in.readLong();
        status = in.readInt();
        studyNum = in.readInt();
        subscribed = in.readInt();
        teacherName = in.readString();
        trialDuration = in.readLong();
        updateTime = in.readLong();
        updateUser = in.readString();
        voidPrice = in.readDouble();
        // Both lists keep the element order in which they were written.
        activities = in.createTypedArrayList(Activities.CREATOR);
        labels = in.createTypedArrayList(Label.CREATOR);
        experienceShowTag = in.readString();
        attributes = in.readParcelable(CourseAttributes.class.getClassLoader());
        id = in.readInt();
        pushable = in.readInt();
        repeatKey = in.readInt();
        repeatValue = in.readString();
        courseName = in.readString();
        source = in.readString();
        updLock = in.readString();
        viewNum = in.readInt();
        cType = in.readString();
        openClass = in.readInt();
        showDate = in.readString();
        showTime = in.readString();
        hxAttributes = in.readParcelable(CourseHXAttribute.class.getClassLoader());
        newsAuthorName = in.readString();
        isBespeak = in.readInt();
        currentDay = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for isHeader.
        isHeader = in.readByte() != 0;
        courseStatus = in.readInt();
        courseInfo = in.readParcelable(CourseInfo.class.getClassLoader());
        teacherBean = in.readParcelable(CourseTeacher.class.getClassLoader());
        teacherNo = in.readString();
        classInfo = in.readParcelable(ClassInfo.class.getClassLoader());
        inLive = in.readInt();
        dataIndex = in.readInt();
        roomType = in.readInt();
    }


    public String getCurrentDay() {
        return currentDay;
    }

    public int getInLive() {
        return inLive;
    }

    public String getNewsAuthorName() {
        return newsAuthorName;
    }

    /**
     * Lets Parcel-based code such as Intent extras and Bundles rebuild a CourseData and make typed
     * arrays of it.
     */
    public static final Creator<CourseData> CREATOR = new Creator<CourseData>() {
        @Override
        public CourseData createFromParcel(Parcel in) {
            return new CourseData(in);
        }

        @Override
        public CourseData[] newArray(int size) {
            return new CourseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(currentTime);
        dest.writeInt(clickNum);
        dest.writeInt(likeNum);
        dest.writeString(content);
        dest.writeString(courseNo);
        dest.writeInt(courseType);
        dest.writeLong(createTime);
        dest.writeString(createUser);
        dest.writeInt(duration);
        dest.writeString(image);
        dest.writeString(introduction);
        dest.writeString(name);
        dest.writeString(parentNo);
        dest.writeInt(payment);
        dest.writeDouble(price);
        dest.writeString(priceUnit);
        dest.writeInt(progress);
        dest.writeString(refId);
        dest.writeString(shoppingNotice);
        dest.writeString(shortIntroduction);
        dest.writeInt(sonCourseNum);
        dest.writeLong(sortTimestamp);
        dest.writeLong(startTime);
        dest.writeInt(status);
        dest.writeInt(studyNum);
        dest.writeInt(subscribed);
        dest.writeString(teacherName);
        dest.writeLong(trialDuration);
        dest.writeLong(updateTime);
        dest.writeString(updateUser);
        dest.writeDouble(voidPrice);
        dest.writeTypedList(activities);
        dest.writeTypedList(labels);
        dest.writeString(experienceShowTag);
        // flags is handed down unchanged to every nested Parcelable.
        dest.writeParcelable(attributes, flags);
        dest.writeInt(id);
        dest.writeInt(pushable);
        dest.writeInt(repeatKey);
        dest.writeString(repeatValue);
        dest.writeString(courseName);
        dest.writeString(source);
        dest.writeString(updLock);
        dest.writeInt(viewNum);
        dest.writeString(cType);
        dest.writeInt(openClass);
        dest.writeString(showDate);
        dest.writeString(showTime);
        dest.writeParcelable(hxAttributes, flags);
        dest.writeString(newsAuthorName);
        dest.writeInt(isBespeak);
        dest.writeString(currentDay);
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeInt(courseStatus);
        dest.writeParcelable(courseInfo, flags);
        dest.writeParcelable(teacherBean, flags);
        dest.writeString(teacherNo);
        dest.writeParcelable(classInfo, flags);
        dest.writeInt(inLive);
        dest.writeInt(dataIndex);
        dest.writeInt(roomType);
    }


    public String getShowDate() {
        return showDate;
    }

    public String getShowTime() {
        return showTime;
    }

    /**
     * Only the value 1 counts as open, so 0 or any other value, such as 2, returns false.
     */
    public boolean isOpenClass() {
        return openClass == 1;
    }

    public String getcType() {
        return cType;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }

    public CourseHXAttribute getHxAttributes() {
        return hxAttributes;
    }

    public void setHxAttributes(CourseHXAttribute hxAttributes) {
        this.hxAttributes = hxAttributes;
    }

    /**
     * Each hx id getter returns 0 when hxAttributes is null instead of throwing, and otherwise
     * returns the nested object's value as is.
     */
    public long getProductId() {
        return hxAttributes == null ? 0 : hxAttributes.productId;
    }

    public long getGroupId() {
        return hxAttributes == null ? 0 : hxAttributes.groupId;
    }

    public long getPriceId() {
        return hxAttributes == null ? 0 : hxAttributes.priceId;
    }



    public int getRoomType() {
        return roomType;
    }


    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }


    public ClassInfo getClassInfo() {
        return classInfo;
    }

    public CourseInfo getCourseInfo() {
        return courseInfo;
    }

    public int getIsBespeak() {
        return isBespeak;
    }

    public int getViewNum() {
        return viewNum;
    }

    public String getExperienceShowTag() {
        return experienceShowTag;
    }

    /**
     * Leaves every field at its Java default: null references, 0 for numbers and false for
     * isHeader.
     */
    public CourseData() {
    }

    public CourseAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(CourseAttributes attributes) {
        this.attributes = attributes;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }


    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }


    public int getId() {
        return id;
    }

    public int getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(int courseStatus) {
        this.courseStatus = courseStatus;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public String getContent() {
        return content;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }


    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getImage() {
        return image;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Delegates to the nested attributes: null when no CourseAttributes is set, otherwise that
     * object's roomId, which may itself be null.
     */
    public String getRoomId() {
        return attributes == null ? null : attributes.getRoomId();
    }



    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }


    public String getShortIntroduction() {
        return shortIntroduction;
    }

    public void setShortIntroduction(String shortIntroduction) {
        this.shortIntroduction = shortIntroduction;
    }

    public int getSonCourseNum() {
        return sonCourseNum;
    }

    public void setSortTimestamp(long sortTimestamp) {
        this.sortTimestamp = sortTimestamp;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public CourseTeacher getTeacherBean() {
        return teacherBean;
    }

    public void setTeacherBean(CourseTeacher teacherBean) {
        this.teacherBean = teacherBean;
    }

    /**
     * Prefers the teacher object's name: if teacherBean.getName() returns "x", the result is "x";
     * if teacherBean is null or its name is null or empty, the plain teacherName field is returned
     * instead.
     */
    public String getTeacherName() {
        if (teacherBean != null && !TextUtils.isEmpty(teacherBean.getName())) {
            return teacherBean.getName();
        } else
            return teacherName;
    }

    /**
     * Sets only the fallback, so it has no visible effect while teacherBean carries a non-empty
     * name.
     */
    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherNo() {
        return teacherNo;
    }

    public void setTeacherNo(String teacherNo) {
        this.teacherNo = teacherNo;
    }

    public void setTrialDuration(long trialDuration) {
        this.trialDuration = trialDuration;
    }


    public double getVoidPrice() {
        return voidPrice;
    }

    public void setVoidPrice(double voidPrice) {
        this.voidPrice = voidPrice;
    }


    /**
     * Returns the stored list itself, not a copy, so changes through it alter this object and what
     * a later writeToParcel sends.
     */
    public List<Activities> getActivities() {
        return activities;
    }

    public void setActivities(List<Activities> activities) {
        this.activities = activities;
    }


    /**
     * Null when no labels were set, or when a null list was parceled.
     */
    public List<Label> getLabels() {
        return labels;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getDataIndex() {
        return dataIndex;
    }

    /**
     * Parceled with the rest of the fields, so a value set here survives transfer between screens.
     */
    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
