/*
 * Asks the server whether a newer app build exists and, if so, shows an update dialog through
 * ApkInstaller. setActivity must run before checkUpdate: it stores the Activity used for the
 * version name and creates the ApkInstaller that onSuccess calls, which is null until then.
 */
package com.garvavan.edu.presenter.other;

import android.app.Activity;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.data.bean.NewUpdateResult;
import com.garvavan.edu.domain.MainDataUseCase;
import com.garvavan.edu.utils.AppVersionUtils;
import com.garvavan.edu.utils.checkUpdate.ApkInstaller;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MvpView>{

    private Activity activity;
    ApkInstaller updateChecker;

    @Inject
    MainDataUseCase.CheckUpdateUseCase checkUpdateUseCase;

    /**
     * The constructor is package-private, so instances come from code in this package, such as
     * MainPresenterFactory.
     */
    MainPresenter() {

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        updateChecker = new ApkInstaller(activity);
    }


    @Override
    public void attachView(MvpView view) {
        super.attachView(view);
    }

    /**
     * 请求检查版本更新，有新版本时弹出更新提示
     */
    public void checkUpdate() {
        RequestParams requestParams = new RequestParams();
        requestParams.putString("version", AppVersionUtils.getVersionName(activity));
        requestParams.putString("channel", AppConfig.getReffer());
        checkUpdateUseCase.execute(requestParams, new ResultCallback<NewUpdateResult>() {
            @Override
            public void onSuccess(NewUpdateResult result) {
                // The dialog appears only when enable is 1 and isVersionOlder returns true for the
                // fixed "1.0.0" against the server's version. A force value of 1 is passed on as
                // true.
                if (result.enable == 1 && AppVersionUtils.isVersionOlder("1.0.0", result.version)) {
                    updateChecker.showUpdateDialog(result, result.force == 1);
                }
            }

            // Failures are dropped: the user sees nothing when the check fails.
            @Override
            public void onError(Response error) {

            }
        });
    }
}
