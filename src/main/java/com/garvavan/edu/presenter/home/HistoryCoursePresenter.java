/*
 * Pages through course history in pages of 10 starting at 1, picking one of two use cases by type.
 * With type 1, the default and the value of TYPE_COURSE, it queries by code; any other value
 * queries by teacherNo and sends a type flag derived from code. The setters have to be called
 * before loading, since loadPage reads the fields as they are at that moment.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.domain.HomeDataUseCase;

import java.util.List;

import javax.inject.Inject;

public class HistoryCoursePresenter extends BaseListPresenter<CourseData, com.garvavan.arch.base.list.ListDataView> {
    /**
     * These constants are public and not final, and loadPage compares type against the literal 1
     * rather than against TYPE_COURSE.
     */
    public static int TYPE_TEACHER = 0;
    public static int TYPE_COURSE = 1;
    @Inject
    HomeDataUseCase.HistoryCourseUseCase historyCourseUseCase;
    @Inject
    HomeDataUseCase.HistoryTeacherCourseUseCase historyTeacherCourseUseCase;
    private String teacherNo;
    private int type = 1;
    private String code;

    public void setTeacherNo(String teacherNo) {
        this.teacherNo = teacherNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getFirstPage() {
        return 1;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    protected void loadPage(final int page) {
        RequestParams params = new RequestParams();
        // Page numbers start at 1, matching getFirstPage, and are sent as they are.
        params.putInt("pageNo", page);
        params.putInt("pageSize", getPageSize());
        if (type == 1){
            params.putString("code", code);
            historyCourseUseCase.execute(params, new ResultCallback<List<CourseData>>() {
                @Override
                public void onSuccess(List<CourseData> courseDataList) {
                    // Null or empty results are passed to showData as well.
                    showData(courseDataList, page);
                }

                @Override
                public void onError(Response response) {
                    handleRequestError(page, response);
                }
            });
        }else {
            params.putString("teacherNo", teacherNo);
            // code must be non-null in this branch because equals is called on it; "edu_app_gkk"
            // maps to type "0" and any other value to "1".
            params.putString("type", code.equals("edu_app_gkk") ? "0" : "1");
            historyTeacherCourseUseCase.execute(params, new ResultCallback<List<CourseData>>() {
                @Override
                public void onSuccess(List<CourseData> courseDataList) {
                    // As in the code branch, empty or null results are passed to showData.
                    showData(courseDataList, page);
                }

                @Override
                public void onError(Response response) {
                    handleRequestError(page, response);
                }
            });
        }
    }
}
