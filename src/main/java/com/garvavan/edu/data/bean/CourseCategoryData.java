/*
 * Models a course category with its labels, and makes both the category and each LabelsBean
 * Parcelable so they can be passed through a Parcel. Each writeToParcel writes fields in exactly
 * the order its matching Parcel constructor reads them, and each CREATOR calls that constructor.
 * Both levels have a settable isSelected flag, and neither flag is written to the parcel.
 */
package com.garvavan.edu.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvavan.edu.core.entity.GroupItem;

import java.util.List;

public class CourseCategoryData extends GroupItem implements Parcelable {

    private String createUser;
    private String groupCode;
    private String name;
    private int type;
    private String updateUser;
    private List<LabelsBean> labels;
    /**
     * Not parcelled, so a category rebuilt from a Parcel always starts with isSelected false,
     * whatever it was before writing.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public CourseCategoryData() {
    }

    /**
     * If a field is added in only one of this constructor and writeToParcel, every later read
     * shifts. For example, an extra string written before type would make readInt consume bytes
     * meant for other data.
     */
    protected CourseCategoryData(Parcel in) {
        createUser = in.readString();
        groupCode = in.readString();
        name = in.readString();
        type = in.readInt();
        updateUser = in.readString();
        // createTypedArrayList uses LabelsBean.CREATOR to rebuild each label. If labels was null
        // when written, writeTypedList stored a -1 length, and this returns null rather than an
        // empty list.
        labels = in.createTypedArrayList(LabelsBean.CREATOR);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createUser);
        dest.writeString(groupCode);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(updateUser);
        // Writes the list size, then each label through LabelsBean.writeToParcel. Two labels, for
        // example, give a size of 2 followed by seven strings for each label.
        dest.writeTypedList(labels);
    }

    /**
     * One label inside a category. It carries its own groupCode along with code, name and display
     * strings, and its isSelected flag is set separately from the category's.
     */
    public static class LabelsBean implements Parcelable {

        private String backColor;
        private String code;
        private String createUser;
        private String groupCode;
        private String image;
        private String name;
        private String updateUser;
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public LabelsBean() {
        }

        /**
         * Reads the seven strings in writeToParcel's order. isSelected is not among them, so it
         * comes back false.
         */
        protected LabelsBean(Parcel in) {
            backColor = in.readString();
            code = in.readString();
            createUser = in.readString();
            groupCode = in.readString();
            image = in.readString();
            name = in.readString();
            updateUser = in.readString();
        }

        /**
         * The outer class's Parcel constructor relies on this through createTypedArrayList.
         * newArray only allocates an empty array of the requested size.
         */
        public static final Creator<LabelsBean> CREATOR = new Creator<LabelsBean>() {
            @Override
            public LabelsBean createFromParcel(Parcel in) {
                return new LabelsBean(in);
            }

            @Override
            public LabelsBean[] newArray(int size) {
                return new LabelsBean[size];
            }
        };

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(backColor);
            dest.writeString(code);
            dest.writeString(createUser);
            dest.writeString(groupCode);
            dest.writeString(image);
            dest.writeString(name);
            dest.writeString(updateUser);
        }
    }

    /**
     * Rebuilds a category through the protected Parcel constructor. newArray only sizes an empty
     * array.
     */
    public static final Creator<CourseCategoryData> CREATOR = new Creator<CourseCategoryData>() {
        @Override
        public CourseCategoryData createFromParcel(Parcel in) {
            return new CourseCategoryData(in);
        }

        @Override
        public CourseCategoryData[] newArray(int size) {
            return new CourseCategoryData[size];
        }
    };

}
