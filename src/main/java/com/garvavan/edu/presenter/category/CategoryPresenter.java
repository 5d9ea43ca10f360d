/*
 * Fetches course categories and reports course progress for a category screen. Both category loads
 * use the same injected use case and differ only in the type value sent (2 or 0) and in which view
 * method receives the list. Their failures choose between the network-error and empty views.
 * Progress updates read the current user from the session and are sent only when that user has a
 * non-empty token.
 */
package com.garvavan.edu.presenter.category;

import android.text.TextUtils;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.display.NetworkUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.bean.CourseCategoryData;
import com.garvavan.edu.domain.CourseDataUseCase;

import java.util.List;

public class CategoryPresenter extends BasePresenter<CategoryView> {

    /**
     * These three fields are filled by CategoryPresenterMembersInjector, so they stay null on a
     * presenter built without it.
     */
    CourseDataUseCase.GetCourseCategoryListUseCase courseCategoryUseCase;

    CourseDataUseCase.UpdateCourseProgressUseCase updateProgressUseCase;

    UserSession userManager;

    private UserInfo userInfo;


    public void loadTopCategories() {
        RequestParams params = new RequestParams();
        params.putInt("type",2);
        courseCategoryUseCase.execute(params, new ResultCallback<List<CourseCategoryData>>() {
            @Override
            public void onSuccess(List<CourseCategoryData> data) {
                // A null list shows the error view, while an empty list is still passed on to
                // showTopCategories.
                if(data == null || data.size()<0){
                    view.showError();
                    return;
                }
                view.showTopCategories(data);
            }

            @Override
            public void onError(Response response) {
                // The network-error view is shown when getNetworkType is zero or the response
                // code is 4098. Every other failure shows the empty view.
                if(NetworkUtils.getNetworkType(getActivity()) == NetworkUtils.TYPE_NONE || response.getCode() == Response.NETWORK_ERROR) {
                    view.showNetworkError();
                } else {
                    view.showEmpty();
                }
            }
        });
    }

    /**
     * 加载全部分类
     */
    public void loadAllCategories() {
        RequestParams params = new RequestParams();
        params.putInt("type",0);
        courseCategoryUseCase.execute(params, new ResultCallback<List<CourseCategoryData>>() {
            @Override
            public void onSuccess(List<CourseCategoryData> data) {
                // As in loadTopCategories, only a null list leads to showError, and an empty list
                // reaches showCategories.
                if(data == null || data.size() < 0){
                    view.showError();
                    return;
                }
                view.showCategories(data);
            }

            @Override
            public void onError(Response response) {
                // Uses the same network-versus-empty choice as loadTopCategories.
                if(NetworkUtils.getNetworkType(getActivity()) == NetworkUtils.TYPE_NONE || response.getCode() == Response.NETWORK_ERROR) {
                    view.showNetworkError();
                } else {
                    view.showEmpty();
                }
            }
        });
    }

    public void updateCourseProgress(String courseNo,int progress) {
        // getUserInfo must return non-null here. The isEmpty check guards against a null or empty
        // token, not a missing user.
        userInfo = userManager.getUserInfo();
        if(!TextUtils.isEmpty(userInfo.getToken())){
            RequestParams params = new RequestParams();
            params.putString("token",userInfo.getToken());
            params.putString("courseNo",courseNo);
            params.putInt("progress",progress);

            // Both the result and any error are ignored, since handleResponse and onError have
            // empty bodies, so the view gets no callback.
            updateProgressUseCase.execute(params, new ResultCallback<Response>() {
                @Override
                public void onSuccess(Response data) {
                    handleResponse(data);
                }

                public void handleResponse(Response data) {

                }

                @Override
                public void onError(Response response) {

                }
            });
        }
    }
}
