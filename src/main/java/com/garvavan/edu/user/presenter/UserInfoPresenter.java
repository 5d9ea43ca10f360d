package com.garvavan.edu.user.presenter;

import b.ac;
import b.w;
import b.x;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.BaseView;
import com.garvavan.arch.base.ProgressView;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.user.util.LoginExpiredHelper;
import com.garvavan.net.bean.BaseResult;

import java.io.File;

import javax.inject.Inject;

/**
 * Presenter 于View绑定，订阅和反订阅RxJava数据流
 */
public class UserInfoPresenter extends BasePresenter<ProgressView> {

    @Inject
    com.garvavan.edu.user.data.impl.UserRepository userApi;

    @Inject
    com.garvavan.edu.core.UserSession userInfoStore;

    private io.reactivex.e.a_2<BaseResult> uploadSubscription;
    private io.reactivex.a.a_2 disposables = new io.reactivex.a.a_2();

    /**
     * Uploads as multipart: token and timeout as text parts, and the image under "attachment" with
     * its own file name.
     */
    public void uploadAvatar(final String avatarPath) {
        final UserInfo userInfo = userInfoStore.getUserInfo();
        String token = userInfo.getToken();

        File file = new File(avatarPath);
        // Returns before showProgress, so a missing file leaves nothing to hide.
        if (!file.exists()) {
            ToastUtils.getInstance().show("文件不存在");
            return;
        }
        ac tokenBody = ac.a(x.e, token);
        ac timeOutBody = ac.a(x.e, String.valueOf(AppConfig.requestTimeoutMs));
        ac fileBody = ac.a(w.a("image/*"), file);
        x.b_2 attachmentPart = x.b_2.a("attachment", file.getName(), fileBody);
        view.showProgress();
        uploadSubscription = userApi.uploadHeadImage(tokenBody, timeOutBody, attachmentPart)
                .b(io.reactivex.g.a_2.b())
                .a(io.reactivex.android.b.a_2.a())
                .c(new io.reactivex.e.a_2<BaseResult>() {

                    @Override
                    public void z_() {
                        view.hideProgress();
                    }

                    @Override
                    public void a_(BaseResult baseResult) {
                        if (baseResult.isSuccess()) {
                            // The local session's avatar is not changed. The toast says the new
                            // image is waiting for review.
                            ToastUtils.getInstance().show("修改头像成功，等待审核");
                        } else {
                            ToastUtils.getInstance().show("修改失败：" + baseResult.getMsg());
                        }
                    }

                    @Override
                    public void a(Throwable throwable) {
                        LoginExpiredHelper.handleError(throwable, (BaseView) view);
                        view.hideProgress();
                    }

                });
        // Tracked in disposables so onDestory covers this upload.
        disposables.a(uploadSubscription);
    }

    public void updateBirthday(final String birthday) {
        final UserInfo userInfo = userInfoStore.getUserInfo();
        String token = userInfo.getToken();
        // changeUserInfo sets birthday and gender together, so the current gender is sent
        // unchanged.
        int gender = userInfo.getGender();
        view.showProgress();
        uploadSubscription = userApi.changeUserInfo(token, AppConfig.requestTimeoutMs, birthday, gender)
                .b(io.reactivex.g.a_2.b())
                .b(io.reactivex.android.b.a_2.a())
                .c(new io.reactivex.e.a_2<BaseResult>() {

                    @Override
                    public void z_() {
                        view.hideProgress();
                    }

                    @Override
                    public void a_(BaseResult baseResult) {
                        if (baseResult.isSuccess()) {
                            // The local birthday changes only after the server accepts it.
                            userInfo.setBirthday(birthday);
                            userInfoStore.saveUserInfo(userInfo);
                            ToastUtils.getInstance().show("修改生日成功");
                        } else {
                            ToastUtils.getInstance().show("修改失败：" + baseResult.getMsg());
                        }
                    }

                    @Override
                    public void a(Throwable throwable) {
                        LoginExpiredHelper.handleError(throwable, (BaseView) view);
                        view.hideProgress();
                    }
                });
    }

    @Override
    public void onDestory() {
        super.onDestory();

        if (disposables != null && !disposables.b()) {
            disposables.a();
        }
    }
}
