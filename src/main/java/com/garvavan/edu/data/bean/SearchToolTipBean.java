package com.garvavan.edu.data.bean;

/**
 * 搜索栏提示bean
 */
public class SearchToolTipBean {
    /**
     * tooltip : 标题
     */

    public String tooltip;
}
