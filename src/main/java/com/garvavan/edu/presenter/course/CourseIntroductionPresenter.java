/*
 * Adds a course to the current user's course list by sending the course number and the session
 * token to an injected use case. Neither the success nor the error result is acted on, so this
 * presenter never calls back into its view.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.domain.UserDataUseCase;
import com.garvavan.net.bean.BaseResult;

public class CourseIntroductionPresenter extends BasePresenter<CourseDetailTabView> {

    UserDataUseCase.AddMyCourseUseCase addMyCourseUseCase;

    UserSession userManager;

    private UserInfo userInfo;

    public void addToMyCourses(String courseNo){
        RequestParams params = new RequestParams();
        params.putString("courseNo",courseNo);

        // userManager must be injected before this call. Missing user info sends an empty
        // userToken; otherwise userToken carries the value of getToken().
        userInfo = userManager.getUserInfo();
        if(userInfo != null){
            params.putString("userToken",userInfo.getToken());
        }else{
            params.putString("userToken","");
        }

        addMyCourseUseCase.execute(params,new ResultCallback<BaseResult>(){
            @Override
            public void onSuccess(BaseResult data) {

            }

            @Override
            public void onError(Response<BaseResult> response) {

            }
        });
    }
}
