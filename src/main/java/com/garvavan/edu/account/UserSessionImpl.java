/*
 * Keeps the signed-in user's info and the course search history in memory and mirrors them into a
 * Storage. restoreFromStore must run first, because it is the only place the store field is set,
 * and it loads both values back under the userInfoKey group. saveUserInfo, saveHistory,
 * clearHistory and release write through to the store, while setUserInfo and logout change memory
 * only.
 */
package com.garvavan.edu.account;

import android.content.Context;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;

import java.util.ArrayList;

public class UserSessionImpl implements UserSession {


    /**
     * Null means logged out, and both isLoggedIn and getUserInfo read their answer from this
     * field.
     */
    private UserInfo userInfo;
    private ArrayList<String> searchHistory;
    private Storage store;
    private Context context;

    public UserSessionImpl(Context context) {
        this.context=context;
    }

    @Override
    public boolean isLoggedIn() {
        return this.userInfo!=null;
    }

    @Override
    public UserInfo getUserInfo() {
        return this.userInfo!=null? this.userInfo.clone() :null;
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        this.userInfo=userInfo.clone();
        store.putObject(AppConfig.CacheKeys.userInfoKey, AppConfig.CacheKeys.infoKey,userInfo);
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo=userInfo.clone();
    }

    @Override
    public void logout() {
        // Only memory is cleared; the stored info stays, so a later restoreFromStore makes the
        // user logged in again.
        this.userInfo=null;
    }

    @Override
    public void release() {
        this.userInfo=null;
        this.store.remove(AppConfig.CacheKeys.userInfoKey);
    }

    public void restoreFromStore(Storage storage){

        this.store=storage;
        this.userInfo=((UserInfo)store.getObject(AppConfig.CacheKeys.userInfoKey, AppConfig.CacheKeys.infoKey,UserInfo.class));
        this.searchHistory = (ArrayList<String>)store.getObject(AppConfig.CacheKeys.userInfoKey, AppConfig.CacheKeys.courseSearchHistoryKey,ArrayList.class);
    }

    @Override
    public void saveHistory(ArrayList<String> historyList) {
        this.searchHistory=historyList;
        store.putObject(AppConfig.CacheKeys.userInfoKey, AppConfig.CacheKeys.courseSearchHistoryKey,historyList);
    }

    @Override
    public ArrayList<String> getHistory() {
        // An empty list is reported as null, so after clearHistory writes an empty list to the
        // store and a restore reads it back, callers still get null.
        return searchHistory != null && !searchHistory.isEmpty() ? searchHistory : null;
    }

    @Override
    public void clearHistory() {
        this.searchHistory=null;
        this.store.putObject(AppConfig.CacheKeys.userInfoKey, AppConfig.CacheKeys.courseSearchHistoryKey,new ArrayList<String>());
    }


}
