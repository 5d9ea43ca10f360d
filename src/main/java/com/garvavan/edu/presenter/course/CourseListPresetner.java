/*
 * Pages through the current user's courses, optionally narrowed by a study-status filter, and lets
 * the user cancel a booking or change a course's status. loadPage refreshes the cached userInfo
 * from the session on every call, and cancelAppoint and updateCourseStatus reuse that cached
 * value, so they send an empty token until a page has been loaded. List results go through the
 * base class's showData and handleRequestError, while the two actions report through toasts and
 * the view's empty-list state.
 */
package com.garvavan.edu.presenter.course;

import android.text.TextUtils;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.DictionaryConstants;
import com.garvavan.edu.domain.UserDataUseCase;
import com.garvavan.net.bean.BaseResult;

import java.util.List;

public class CourseListPresetner extends BaseListPresenter<CourseData,CourseListView> {

    /**
     * These use-case and session fields are not assigned anywhere in this class, so they must be
     * set from outside before loadPage or either action runs.
     */
    UserDataUseCase.MyCourseUseCase myCourseUseCase;

    UserDataUseCase.UpdateCourseStatusUseCase updateStatusUseCase;

    UserDataUseCase.CourseAppointCancelUseCase cancelAppointUseCase;

    UserSession userManager;

    private String statusFilter; // 筛选学习状态

    public void setStatusFilter(String status){
        this.statusFilter = status;
    }

    private UserInfo userInfo;

    @Override
    protected int getFirstPage() {
        // Pages are zero-based here, and loadPage sends page+1 as pageNo, so page 0 is requested
        // as pageNo 1.
        return 0;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    protected void loadPage(final int page) {
        userInfo = userManager.getUserInfo();
        RequestParams params = new RequestParams();
        // The filter is compared with the first column of the first three rows of
        // DictionaryConstants.studyStatuses, which map to status 1, 0 and 2 in that order. A
        // filter matching none of them sends no status parameter.
        if (TextUtils.equals(statusFilter , DictionaryConstants.studyStatuses[0][0])){
            params.putInt("status",1);
        }else if(TextUtils.equals(statusFilter, DictionaryConstants.studyStatuses[1][0])){
            params.putInt("status",0);
        }else if(TextUtils.equals(statusFilter, DictionaryConstants.studyStatuses[2][0])){
            params.putInt("status",2);
        }

        // Without user info only an empty token is sent, and the cookie and userToken fields are
        // left out entirely.
        if(userInfo != null){
            params.putString("token",userInfo.getToken());
            params.putString("snapCookie",userInfo.getSnapCookie());
            params.putString("stateCookie",userInfo.getStateCookie());
            params.putString("userToken",userInfo.getUserToken());
        }else{
            params.putString("token","");
        }
        params.putInt("pageNo",page+1);
        // page_size is fixed at 10, matching getPageSize.
        params.putInt("page_size",10);
        myCourseUseCase.execute(params, new ResultCallback<List<CourseData>>() {
            @Override
            public void onSuccess(List<CourseData> data) {
                // A null list shows the list error instead of going through showData.
                if(data == null || data.size() < 0){
                    view.showListError();
                    return;
                }

                showData(data,page);
            }

            @Override
            public void onError(Response<List<CourseData>> response) {
                handleRequestError(page, response);
            }

        });
    }

    public void cancelAppoint(String courseNo,String trailerDay) {
        RequestParams params = new RequestParams();
        // userInfo here is whatever the last loadPage read, not a fresh session lookup.
        if(userInfo != null){
            params.putString("token",userInfo.getToken());
        }else{
            params.putString("token","");
        }
        params.putString("courseNo", courseNo);
        params.putString("trailerDay", trailerDay);

        cancelAppointUseCase.execute(params, new ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                ToastUtils.getInstance().show(data.getMsg());
                // Success and failure both end with showEmptyList, since the caller has already
                // cleared the list and shown the loading state; failure also shows a toast.
                view.showEmptyList();
            }

            @Override
            public void onError(Response<BaseResult> response) {
                ToastUtils.getInstance().show("操作失败");
                view.showEmptyList();
            }
        });

    }

    /**
     * Sends the new status with the course number and day, using the token cached by the last
     * loadPage.
     */
    public void updateCourseStatus(String courseNo,int status,String trailerDay) {
        RequestParams params = new RequestParams();
        if(userInfo != null){
            params.putString("token",userInfo.getToken());
        }else{
            params.putString("token","");
        }
        params.putString("courseNo", courseNo);
        params.putInt("status",status);
        params.putString("trailerDay", trailerDay);

        updateStatusUseCase.execute(params, new ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                ToastUtils.getInstance().show(data.getMsg());
                view.showEmptyList();
            }

            // Unlike cancelAppoint, failure here does not call showEmptyList, so the list keeps
            // its current state and only the toast appears.
            @Override
            public void onError(Response<BaseResult> response) {
                ToastUtils.getInstance().show("操作失败");
            }
        });

    }

    @Override
    protected void showData(List<CourseData> data, int pageIndex) {
        super.showData(data, pageIndex);
    }


    @Override
    public void onDestory() {
        super.onDestory();
    }
}
