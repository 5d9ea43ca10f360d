/*
 * Uploads a new avatar image and changes the birthday for the logged-in user through the
 * repository, running each request on an I/O thread with results on the main thread. Each
 * request's observer is added to one CompositeDisposable that onDestory disposes. Once it is
 * disposed, RxJava disposes anything added later, so calls after destruction are cancelled
 * immediately. uploadSubscription only holds the most recent request, so the composite is what
 * tracks every call.
 */
package com.garvavan.edu.user.presenter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.StatefulView;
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

    private io.reactivex.observers.DisposableObserver<BaseResult> uploadSubscription;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public void uploadAvatar(final String avatarPath) {
        final UserInfo userInfo = userInfoStore.getUserInfo();
        String token = userInfo.getToken();

        File file = new File(avatarPath);
        // A missing file stops here with a toast, before any progress is shown.
        if (!file.exists()) {
            ToastUtils.getInstance().show("文件不存在");
            return;
        }
        // Token and server id go as plain form parts; the image goes as a file part named
        // "attachment" carrying the file's own name.
        RequestBody tokenBody = RequestBody.create(MultipartBody.FORM, token);
        RequestBody serverIdBody = RequestBody.create(MultipartBody.FORM, String.valueOf(AppConfig.serverId));
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part attachmentPart = MultipartBody.Part.createFormData("attachment", file.getName(), fileBody);
        view.showProgress();
        uploadSubscription = userApi.uploadHeadImage(tokenBody, serverIdBody, attachmentPart)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<BaseResult>() {

                    @Override
                    public void onComplete() {
                        // Progress closes on completion or on error, never in onNext, so it stays
                        // up until the stream ends.
                        view.hideProgress();
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (baseResult.isSuccess()) {
                            // The local user record is not changed, since the toast reports the
                            // new avatar as awaiting review.
                            ToastUtils.getInstance().show("修改头像成功，等待审核");
                        } else {
                            ToastUtils.getInstance().show("修改失败：" + baseResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LoginExpiredHelper.handleError(throwable, (StatefulView) view);
                        view.hideProgress();
                    }

                });
        disposables.add(uploadSubscription);
    }

    public void updateBirthday(final String birthday) {
        final UserInfo userInfo = userInfoStore.getUserInfo();
        String token = userInfo.getToken();
        // The stored gender is sent back unchanged, so this request changes only the birthday.
        int gender = userInfo.getGender();
        view.showProgress();
        uploadSubscription = userApi.changeUserInfo(token, AppConfig.serverId, birthday, gender)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<BaseResult>() {

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (baseResult.isSuccess()) {
                            // The session is updated only on server success; otherwise the old
                            // birthday stays cached.
                            userInfo.setBirthday(birthday);
                            userInfoStore.saveUserInfo(userInfo);
                            ToastUtils.getInstance().show("修改生日成功");
                        } else {
                            ToastUtils.getInstance().show("修改失败：" + baseResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LoginExpiredHelper.handleError(throwable, (StatefulView) view);
                        view.hideProgress();
                    }
                });
        disposables.add(uploadSubscription);
    }

    @Override
    public void onDestory() {
        super.onDestory();

        // Disposing the composite cancels every upload or birthday request still running, not just
        // the last one.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
