/*
 * Implements Storage on top of PreferenceUtils, using the stored Context. Plain values are passed
 * straight through. Objects are turned into JSON with one shared Gson instance and saved as
 * strings, either under a single key or under a key plus a field name, and are read back the same
 * way. Object reads return null instead of throwing when nothing is stored or the JSON does not
 * parse.
 */
package com.garvavan.edu.basecompo;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.common.display.PreferenceUtils;

import java.lang.reflect.Type;

public class SharedStorage implements Storage {

    private Context context;
    private Gson gson;

    public SharedStorage(Context context) {
        this.context = context;
        this.gson = new Gson();
    }

    @Override
    public void putString(String key, String value) {
        PreferenceUtils.putString(context, key, value);
    }

    @Override
    public String getString(String key, String defValue) {
        return PreferenceUtils.getString(context, key, defValue);
    }

    /**
     * Stores gson.toJson(o); a null object is written as the text null, which getObject later
     * parses back to null.
     */
    @Override
    public void putObject(String key, Object o) {
        putString(key, gson.toJson(o));
    }

    @Override
    public <T> T getObject(String key, Type type) {
        // With a null default, a missing key reaches the isEmpty check, which also catches an
        // empty string, so both cases return null without calling Gson.
        String s = getString(key, null);
        T objects = null;
        if (!TextUtils.isEmpty(s)) {
            // Any Throwable from parsing, including a type mismatch, is printed and swallowed, so
            // callers get null for bad data.
            try {
                objects = gson.fromJson(s, type);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return objects;
    }

    /**
     * The key plus field name form goes through putNamedString and getNamedString, which pass
     * preferenceName and itemName to the two-key PreferenceUtils methods.
     */
    @Override
    public void putObject(String key, String fieldName, Object o) {
        putNamedString(key, fieldName, gson.toJson(o));
    }

    @Override
    public <T> T getObject(String key, String fieldName, Type type) {
        String s = getNamedString(key, fieldName, null);
        T objects = null;
        if (!TextUtils.isEmpty(s)) {
            try {
                objects = gson.fromJson(s, type);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return objects;
    }

    @Override
    public void putBoolean(String key, boolean value) {
        PreferenceUtils.putBoolean(context, key, value);
    }

    @Override
    public boolean contains(String tag) {
        return PreferenceUtils.getBoolean(context, tag, false);
    }

    @Override
    public boolean getBoolean(String tag, boolean defaultValue) {
        return PreferenceUtils.getBoolean(context, tag, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, String fieldName, boolean defValue) {
        return PreferenceUtils.getBoolean(context, key, fieldName, defValue);
    }

    /**
     * Public beyond the Storage interface; the field-name object methods above also write through
     * it.
     */
    public void putNamedString(String preferenceName, String itemName, String content) {
        PreferenceUtils.putString(context, preferenceName, itemName, content);
    }

    public String getNamedString(String preferenceName, String itemName, String defaultValue) {
        return PreferenceUtils.getString(context, preferenceName, itemName, defaultValue);
    }

    @Override
    public void putInt(String key, String item, int state) {
        PreferenceUtils.putInt(context, key, item, state);
    }

    @Override
    public int getInt(String tag, String item, int defaultValue) {
        return PreferenceUtils.getInt(context, tag, item, defaultValue);
    }

    @Override
    public void putBoolean(String key, String fieldName, boolean isFirstToAnchor) {
        PreferenceUtils.putBoolean(context, key, fieldName, isFirstToAnchor);
    }

    @Override
    public void putLong(String key, String item, long value) {
        PreferenceUtils.putLong(context, key, item, value);
    }

    @Override
    public long getLong(String tag, String item, long defaultValue){
        return PreferenceUtils.getLong(context, tag, item, defaultValue);
    }

    @Override
    public void remove(String tag) {
        PreferenceUtils.remove(context, tag);
    }
}
