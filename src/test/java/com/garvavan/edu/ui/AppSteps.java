package com.garvavan.edu.ui;

import com.garvavan.edu.InvestEduApplication;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.user.data.impl.UserRepository;
import com.garvavan.edu.user.data.remote.UserService;
import com.garvavan.net.ApiService;

import org.robolectric.RuntimeEnvironment;

import standin.EduServer;

/** Steps the screen tests share: signing in through the app's own user requests (the answer kept in the app's session), waiting for a screen. */
public final class AppSteps {

    private AppSteps() {
    }

    private static UserInfo keep(UserInfo user) {
        UserSession session = ((InvestEduApplication) RuntimeEnvironment.getApplication()).getAppComponent().getCoreService();
        session.saveUserInfo(user);
        return user;
    }

    /** SMS login of a phone (the seed's demo user is 13800000000). */
    public static UserInfo phone(EduServer server, String phone) {
        UserRepository users = new UserRepository();
        users.sendSms(phone, 0, "login").blockingFirst();
        return keep(users.loginBySms(phone, server.lastSmsCode(phone), 0, "", "").blockingFirst().getData());
    }

    /** WeChat login of a new account, which has no phone yet. */
    public static UserInfo wechat(String unionid) {
        return keep(ApiService.create(UserService.class)
                .loginByWechat("access-" + unionid, unionid, "open-" + unionid, 0, "", "", "WeChat user", "1", "")
                .blockingFirst().getData());
    }

    /** Runs the main looper until the condition holds (15 s at most). */
    public static void waitFor(String what, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        HomeScreensTest.waitFor(what, condition);
    }
}
