/*
 * Contract for the logged-in user's state: saving, reading and replacing the UserInfo, a login
 * check, logout, release, and a string history list.
 */
package com.garvavan.edu.core;

import com.garvavan.edu.core.entity.UserInfo;

import java.util.ArrayList;

/**
 * 用户态管理接口
 */
public interface UserSession {

    void saveUserInfo(UserInfo userInfo);

    void saveHistory(ArrayList<String> history);

    boolean isLoggedIn();

    UserInfo getUserInfo();

    void setUserInfo(UserInfo userInfo);

    void logout();

    void release();

    ArrayList<String> getHistory();

    void clearHistory();

}
