/*
 * Carries one news item as a flat set of public fields, with author and display attributes in two
 * nested inner classes. The outer class and both inner classes implement Serializable, so the
 * whole graph can be written as one object.
 */
package com.garvavan.edu.data.bean;

import java.io.Serializable;
import java.util.List;

public class NewsBean implements Serializable {
    public int id;
    public String title;
    public String webTitle;
    public String introduction;
    /**
     * 0：普通新闻、1：置顶新闻
     */
    public int topStatus;
    public int showPermission;
    public long showTime;
    public long topNum;
    public int publishStatus;
    public long publishTime;
    public long sortTimestamp;
    public int pushPermission;
    public String createUser;
    public String updateUser;
    public long createTime;
    public long updateTime;
    public String content;
    public long hitCount;
    public long praisesCount;
    public long currentTime;
    public boolean firstOfDay;
    /**
     * columnCodes stays null when absent; toString then prints "null" rather than an empty list.
     */
    public List<String> columnCodes;
    public NewsAuthor author;
    public NewsAttribute attribute;

    /**
     * Builds a debug string of every top-level field. Neither NewsAuthor nor NewsAttribute
     * overrides toString, so author and attribute print through Object.toString as a class name
     * and hash only.
     */
    @Override
    public String toString() {
        return "NewsBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", webTitle='" + webTitle + '\'' +
                ", introduction='" + introduction + '\'' +
                ", topStatus=" + topStatus +
                ", showPermission=" + showPermission +
                ", showTime=" + showTime +
                ", topNum=" + topNum +
                ", publishStatus=" + publishStatus +
                ", publishTime=" + publishTime +
                ", pushPermission=" + pushPermission +
                ", sortTimestamp=" + sortTimestamp +
                ", createUser='" + createUser + '\'' +
                ", updateUser='" + updateUser + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", content='" + content + '\'' +
                ", hitCount=" + hitCount +
                ", praisesCount=" + praisesCount +
                ", currentTime=" + currentTime +
                ", firstOfDay=" + firstOfDay +
                ", columnCodes=" + columnCodes +
                ", author=" + author +
                ", attribute=" + attribute +
                '}';
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing NewsBean. That outer object
     * is also Serializable, so serializing an author includes its NewsBean.
     */
    public class NewsAuthor implements Serializable{
        public String name;
        public String introdution;
        public String logo;
    }

    /**
     * 0:资讯 1:定向 2:跳转到自己的课程详情 3:专家团详情 4:跳转到直播详情 5:跳转到H5页面 6:跳转到分类 7:跳转到视频录播
     * 8:跳转到广告
     */
    public class NewsAttribute implements Serializable{
        /**
         * dataType is a String, so the numeric codes listed above arrive as text such as "5" and
         * must be compared as strings or parsed before numeric use.
         */
        public String dataType;
        public String courseNos;
        public String listImageUrl;
        public String label;
        public String imageUrl;
        public String url;
        public String courseNo;
        public String HeXununiqueID;
        public String longImage;/*长图地址*/
        public String adPositionId;/*广告ID*/
    }
}
