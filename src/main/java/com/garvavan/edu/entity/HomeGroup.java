package com.garvavan.edu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * item的分组
 */

public class HomeGroup<T> implements Serializable {
    /**
     * Group的类型
     */
    public int itemType;
    /**
     * Group的状态
     */
    public int status;
    /**
     * Group下面的具体的条目List
     */
    public List<HomeData<T>> data;
}
