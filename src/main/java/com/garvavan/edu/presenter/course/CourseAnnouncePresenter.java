/*
 * Loads announced courses for a given day and books a course for the current user, both through
 * injected use cases. Each request copies credentials from the session's user info when present
 * and falls back to empty strings otherwise, so requests still go out without a signed-in user.
 * Load results drive the view's announce-data, error, empty, network-error or loading states,
 * while booking results are reported through toasts.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.display.NetworkUtils;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.data.bean.AnnounceCourseData;
import com.garvavan.edu.domain.CourseDataUseCase;

public class CourseAnnouncePresenter extends BasePresenter<CourseAnnounceView> {

    CourseDataUseCase.GetAnnounceCourseUseCase getAnnounceCourseUseCase;

    CourseDataUseCase.AppointCourseUseCase appointCourseUseCase;

    UserSession userManager;


    public void loadAnnounceCourses(String day){
        RequestParams params = new RequestParams();

        // token is sent as an empty string when either the session or its user info is missing.
        if(userManager != null && userManager.getUserInfo() != null){
            params.putString("token",userManager.getUserInfo().getToken());
        }else{
            params.putString("token","");
        }
        params.putString("day",day);

        getAnnounceCourseUseCase.execute(params, new ResultCallback<Response<AnnounceCourseData>>() {
            @Override
            public void onSuccess(Response<AnnounceCourseData> data) {
                // A response with no data payload shows both the error state and the empty-course
                // state.
                if(data == null || data.getData() == null){
                    view.showError();
                    view.showCourseEmpty();
                    return;
                }
                view.showAnnounceData(data);

            }

            @Override
            public void onError(Response<Response<AnnounceCourseData>> response) {
                // showError runs on every failure. The second call depends only on the device
                // network type, not on anything in the response.
                view.showError();
                if (NetworkUtils.getNetworkType(getActivity())==NetworkUtils.TYPE_NONE) {
                    view.showNetError();
                } else {
                    view.showLoading();
                }
            }
        });

    }

    public void appointCourse(String courseNo,String trailerDay){
        RequestParams params = new RequestParams();
        params.putString("courseNo",courseNo);
        // All four credential fields come from the same user info, and without it each one is sent
        // empty.
        if(userManager != null && userManager.getUserInfo() != null){
            params.putString("token",userManager.getUserInfo().getToken());
            params.putString("snapCookie",userManager.getUserInfo().getSnapCookie());
            params.putString("stateCookie",userManager.getUserInfo().getStateCookie());
            params.putString("userToken",userManager.getUserInfo().getUserToken());
        }else{
            params.putString("token","");
            params.putString("snapCookie","");
            params.putString("stateCookie","");
            params.putString("userToken","");
        }

        // The device IP address from NetworkUtils is sent alongside the credentials.
        params.putString("clientIp", NetworkUtils.getIpAddress());
        params.putString("trailerDay",trailerDay);

        appointCourseUseCase.execute(params, new ResultCallback<Response>() {
            @Override
            public void onSuccess(Response data) {
                handleResponse(data);
            }

            public void handleResponse(Response data) {
                // A non-null response shows the content view and toasts its message field, then
                // the msg field is toasted too, so two toasts can appear in a row.
                if(null != data){
                    view.showContent();
                    ToastUtils.getInstance().show(data.message);
                }
                ToastUtils.getInstance().show(data.msg);
            }

            @Override
            public void onError(Response response) {
                // Failure shows only the response's msg text and leaves the view state unchanged.
                ToastUtils.getInstance().show(response.msg);
            }
        });
    }
}
