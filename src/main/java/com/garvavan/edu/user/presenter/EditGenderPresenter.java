/*
 * Sends a gender change for the logged-in user through the repository on an I/O thread and handles
 * the reply on the main thread. The cached session user is updated only when the server reports
 * success. The latest observer is kept so onDestory can dispose a request still in flight.
 */
package com.garvavan.edu.user.presenter;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.ProgressView;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.user.util.LoginExpiredHelper;
import com.garvavan.net.bean.BaseResult;

import javax.inject.Inject;

public class EditGenderPresenter extends BasePresenter<ProgressView> {

    @Inject
    com.garvavan.edu.core.UserSession userInfoStore;

    @Inject
    com.garvavan.edu.user.data.impl.UserRepository userApi;

    private io.reactivex.observers.DisposableObserver<BaseResult> subscriber;

    public void updateGender(final int gender) {
        view.showProgress();
        final UserInfo userInfo = userInfoStore.getUserInfo();
        String token = userInfo.getToken();
        // The birthday argument is an empty string, so this call changes only the gender.
        subscriber = userApi.changeUserInfo(token, AppConfig.serverId, "", gender) // 生日参数传空串
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<BaseResult>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(BaseResult baseResult) {
                // Progress is hidden in onNext and onError rather than onComplete, so it closes
                // whether or not the server accepted the change.
                if (baseResult.isSuccess()) {
                    userInfo.setGender(gender);
                    userInfoStore.saveUserInfo(userInfo);
                }
                view.hideProgress();
            }

            @Override
            public void onError(Throwable throwable) {
                LoginExpiredHelper.reportError(throwable);
                view.hideProgress();
            }
        });
    }

    @Override
    public void onDestory() {
        super.onDestory();

        // Only the most recent request is tracked, because each updateGender call overwrites
        // subscriber.
        if (subscriber != null && !subscriber.isDisposed()) {
            subscriber.dispose();
        }
    }
}
