/*
 * Fetches one teacher's detail and sorts that teacher's courses into per-type lists, which the
 * screen reads back through getters. loadTeacherDetail sends the teacher number plus a login flag.
 * On success it rebuilds the lists with splitCourses first and then passes the bean to the view,
 * so getters called from showTeacherDetail already see the new lists. A null bean or any error
 * shows the empty state instead.
 */
package com.garvavan.edu.presenter.home.teacher;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.TeacherDetailBean;
import com.garvavan.edu.domain.HomeDataUseCase;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailPresenter extends BasePresenter<TeacherDetailView> {

    HomeDataUseCase.GetTeacherDetailUseCase teacherDetailUseCase;

    UserSession userSession;

    /**
     * These start empty, so the getters return lists rather than null before the first successful
     * load.
     */
    private ArrayList<CourseData> packageCourses = new ArrayList<>();
    private ArrayList<CourseData> videoCourses = new ArrayList<>();
    private ArrayList<CourseData> offlineCourses = new ArrayList<>();
    private ArrayList<CourseData> liveCourses = new ArrayList<>();

    public void loadTeacherDetail(String teacherNo) {

        RequestParams params = new RequestParams();
        params.putString("teacherNo", teacherNo);
        // userType is "1" for a logged-in session and "0" otherwise.
        String userType = userSession.isLoggedIn() ? "1" : "0";
        params.putString("userType", userType);

        teacherDetailUseCase.execute(params, new ResultCallback<TeacherDetailBean>() {
            @Override
            public void onSuccess(TeacherDetailBean teacherDetailBean) {

                view.showLoading();

                view.hideLoading();
                if (teacherDetailBean != null) {
                    splitCourses(teacherDetailBean.getCourseBeanList());
                    view.showTeacherDetail(teacherDetailBean);
                } else {
                    view.showEmpty();
                }

            }

            @Override
            public void onError(Response response) {
                view.showLoading();
                view.hideLoading();
                view.showEmpty();
            }

        });
    }

    public ArrayList<CourseData> getPackageCourses() {
        return packageCourses;
    }

    public ArrayList<CourseData> getLiveCourses() {
        return liveCourses;
    }

    public ArrayList<CourseData> getVideoCourses() {
        return videoCourses;
    }

    // sorts the courses into lists by their course type code
    private void splitCourses(List<CourseData> courseDatas) {
        // New lists replace the old ones, so a list a getter returned earlier keeps its old
        // contents. courseDatas must not be null, because the for-each loop dereferences it.
        liveCourses = new ArrayList<>();
        videoCourses = new ArrayList<>();
        offlineCourses = new ArrayList<>();
        packageCourses = new ArrayList<>();
        for (CourseData data : courseDatas) {

            // Example: types 1, 0, 4, 5 and 2 give one live, one video and two package entries;
            // type 2, and any other code not listed, is dropped.
            switch (data.getCourseType()) {
                case 1:
                    liveCourses.add(data);
                    break;
                case 0:
                    videoCourses.add(data);
                    break;
                case 3:
                    offlineCourses.add(data);
                    break;
                case 4:
                case 5:
                    packageCourses.add(data);
                    break;
                default:
                    break;
            }
        }
    }

}
