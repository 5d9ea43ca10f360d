/*
 * Holds the options for one use-case request: a retry count, a loading flag, and typed extra
 * values stored in a Bundle under string keys.
 */
package com.garvavan.arch.lib.usecase;

import android.os.Bundle;

import java.io.Serializable;

public class RequestParams {

    public int retryTimes;

    public boolean showLoading;
    /**
     * Each instance has its own Bundle. Putting a key again overwrites the earlier value, even one
     * of a different type.
     */
    public Bundle extras=new Bundle();

    public void putLong(String key,long value){
        extras.putLong(key,value);
    }

    public void putString(String key,String value){
        extras.putString(key,value);
    }

    public void putInt(String key,int value){
        extras.putInt(key,value);
    }

    public void putSerializable(String key,Serializable value){
        extras.putSerializable(key,value);
    }

    public void putBoolean(String key,boolean value){
        extras.putBoolean(key,value);
    }

    public String getString(String key){
        return extras.getString(key);
    }

    public int getInt(String key){
        // A missing key gives the Bundle default: 0 here and in getLong, null in getString and
        // getSerializable.
        return extras.getInt(key);
    }

    public long getLong(String key){
        return extras.getLong(key);
    }

    public Serializable getSerializable(String key){
        return extras.getSerializable(key);
    }

    public Boolean getBoolean(String key){
        // This boxes Bundle.getBoolean, so a missing key gives false, never null.
        return extras.getBoolean(key);
    }
}
