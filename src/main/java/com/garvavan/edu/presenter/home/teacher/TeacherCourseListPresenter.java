/*
 * Loads a teacher's courses page by page through a use case and passes each page to the inherited
 * list handling. Pages start at 1 and hold 10 items each. setTeacherNo must run before any load,
 * because loadPage reads the field when it builds each request.
 */
package com.garvavan.edu.presenter.home.teacher;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.domain.HomeDataUseCase;

import java.util.List;

public class TeacherCourseListPresenter extends BaseListPresenter<CourseData, TeacherCourseListView> {

    HomeDataUseCase.GetTeacherCourseListUseCase courseListUseCase;

    private String teacherNo;

    public void setTeacherNo(String teacherNo) {
        this.teacherNo = teacherNo;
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
        // Example: page 3 for teacher T sends teacherNo=T, pageNo=3 and pageSize=10.
        params.putString("teacherNo", teacherNo);
        params.putInt("pageNo", page);
        params.putInt("pageSize", getPageSize());

        courseListUseCase.execute(params, new ResultCallback<List<CourseData>>() {
            @Override
            public void onSuccess(List<CourseData> courses) {

                // The final page captured by the callback ties the response to the page that was
                // requested.
                showData(courses, page);

            }

            @Override
            public void onError(Response response) {
                handleRequestError(page, response);
            }
        });
    }

    @Override
    protected void showData(List<CourseData> list, int requestPageNum) {
        // Passes straight through to the base implementation.
        super.showData(list, requestPageNum);
    }
}
