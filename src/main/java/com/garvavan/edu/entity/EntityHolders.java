/*
 * Groups small holder classes that each wrap one value: a name paired with a count, one course
 * selection, a list of selections or a course video. Three empty marker classes carry no data, so
 * only their class tells them apart. Each wrapper takes its value in the constructor and exposes
 * it through a getter, with no setters.
 */
package com.garvavan.edu.entity;

import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.data.bean.CourseSelectionBean;

import java.util.List;

public class EntityHolders {
    public static class LoadingHolder {

    }

    public static class EmptyHolder {

    }

    public static class PairHolder {
        String name;
        int count;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public PairHolder(){}

        public PairHolder(String name, int count) {
            this.name = name;
            this.count = count;
        }
    }

    public static class SelectionHolder {
        CourseSelectionBean selection;

        public CourseSelectionBean getSelection() {
            return selection;
        }

        public SelectionHolder(CourseSelectionBean selection) {
            this.selection = selection;
        }


    }

    public static class SelectionListHolder {
        List<CourseSelectionBean> selections;

        public List<CourseSelectionBean> getSelections() {
            return selections;
        }

        /**
         * Keeps the passed list itself rather than a copy, so later changes to that list show
         * through getSelections.
         */
        public SelectionListHolder(List<CourseSelectionBean> selections) {
            this.selections = selections;
        }
    }

    public static class VideoHolder {
        CourseVideoBean video;

        public CourseVideoBean getVideo() {
            return video;
        }

        public VideoHolder(CourseVideoBean video) {
            this.video = video;
        }
    }

    public static class HeaderHolder {

    }
}
