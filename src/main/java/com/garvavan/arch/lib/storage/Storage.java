package com.garvavan.arch.lib.storage;

import java.lang.reflect.Type;

/**
 * 存储接口
 *
 */
public interface Storage {
    /**
     * 存储为long类型
     *
     * @param key 存储Key
     * @param val 值
     */
    void putLong(String scope, String key, long val);
    /**
     * 存储为int
     *
     * @param key 存储Key
     * @param val 值
     */
    void putInt(String scope, String key, int val);
    /**
     * 存储为boolean
     *
     * @param key 存储Key
     * @param val 值
     */
    void putBoolean(String scope, String key, boolean val);
    /**
     *  存储对象
     *
     * @param key 存储Key
     * @param val 值
     */
    void putObject(String scope, String key, Object val);

    /**
     * 存储为字符串
     *
     * @param key 存储Key
     * @param val 值
     */
    void putString(String key, String val);

    /**
     * 存储为boolean
     *
     * @param key 存储Key
     * @param val 值
     */
    void putBoolean(String key, boolean val);

    /**
     *  存储对象
     *
     * @param key 存储Key
     * @param val 值
     */
    void putObject(String key, Object val);
    /**
     * 获取字符串
     *
     * @param key 存储Key
     * @return 值
     */
    String getString(String scope, String key);
    /**
     * 获取long值
     *
     * @param key 存储Key
     * @param defaultValue 默认值
     * @return 值
     */
    long getLong(String scope, String key, long defaultValue);
    /**
     * 获取int值
     *
     * @param key 存储Key
     * @param defaultValue 默认值
     * @return 值
     */
    int getInt(String scope, String key, int defaultValue);
    /**
     * 获取boolean值
     *
     * @param key 存储Key
     * @param defaultValue 默认值
     * @return 值
     */
    boolean getBoolean(String scope, String key, boolean defaultValue);
    /**
     * 是否包含对应key的值
     *
     * @param key 存储Key
     * @return 是否包含
     */
    boolean contains(String key);
    /**
     * 删除对应key的值
     *
     * @param key 存储key
     */
    void remove(String key);


    <T> T getObject(String key,Type type);

    <T> T getObject(String scope,String key,Type type);


    /**
     * Unscoped overload. The scoped form takes the same key and default plus a leading scope.
     */
    boolean getBoolean(String key,boolean defaultValue);
}
