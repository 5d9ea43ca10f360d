/*
 * Marks the ends of a list with group flags: 1 for the first item, 2 for the last, and 3 when a
 * single item is both.
 */
package com.garvavan.edu.core.entity;

import java.util.List;

//groupFlag属性
public class GroupItem {
    private int groupFlag; //分组列表标识符,1为首部item,2为尾部,3为同一个item；

    public static boolean isFirst(int flag){
        return flag==1||flag==3;

    }
    public static boolean isLAST(int flag){
        return flag==2||flag==3;
    }

    /**
     * A null or empty list is left alone, and middle items keep whatever flag they already had.
     */
    public static void  setFlags(List<CourseData> list){
        int count=list==null?0:list.size();
        if(count==1){
            list.get(0).setGroupFlag(3);
        }else if(count>1){
            list.get(0).setGroupFlag(1);
            list.get(count-1).setGroupFlag(2);
        }
    }


    public int getGroupFlag() {
        return groupFlag;
    }

    public void setGroupFlag(int groupFlag) {
        this.groupFlag = groupFlag;
    }
}
