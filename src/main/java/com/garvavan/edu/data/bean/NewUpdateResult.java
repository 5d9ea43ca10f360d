package com.garvavan.edu.data.bean;

/**
 * 软件升级结果
 */
public class NewUpdateResult {

    /**
     * 最新版本号
     */
    public String version;

    /**
     * 描述
     */
    public String description;

    /**
     * 下载地址
     */
    public String downloadUrl;

    /**
     * 0 表示不下载，1 表示下载
     */
    public int enable;

    /**
     *  0 表示可选升级，99 或者空表示强制升级
     */
    public int force;
}
