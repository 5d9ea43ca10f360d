/*
 * Loads pages of course items for one course and teacher pair and hands them to
 * BaseListPresenter's paging. Callers set courseNo and teacherNo before a page is loaded, and the
 * injector must fill couponsCourseUseCase first. Each loadPage call builds fresh request
 * parameters and reports either the rows or the error back to the base class, tagged with the page
 * number it requested.
 */
package com.garvavan.edu.presenter.user;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.data.bean.SyntheticalListBean;
import com.garvavan.edu.domain.HomeDataUseCase;

import java.util.List;

public class CouponsUsedByCoursePresenter extends BaseListPresenter<SyntheticalListBean, com.garvavan.arch.base.list.ListDataView> {

    /**
     * Left package-visible so CouponsUsedByCoursePresenterMembersInjector can assign it directly;
     * loadPage uses it with no null check, so injection has to happen first.
     */
    HomeDataUseCase.GetCouponsCourseUseCase couponsCourseUseCase;

    /**
     * Both numbers start as empty strings rather than null, so an unset value is still sent as an
     * empty string.
     */
    private String courseNo = "";
    private String teacherNo = "";

    public CouponsUsedByCoursePresenter() {
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setTeacherNo(String teacherNo) {
        this.teacherNo = teacherNo;
    }

    @Override
    protected int getFirstPage() {
        // Paging is 1-based: the first request sends pageNo=1 and pageSize=10, the next sends
        // pageNo=2.
        return 1;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    protected void loadPage(int pageNo) {
        RequestParams params = new RequestParams();
        params.putString("courseNo", courseNo);
        params.putString("teacherNo", teacherNo);
        params.putInt("pageNo", pageNo);
        params.putInt("pageSize", getPageSize());
        couponsCourseUseCase.execute(params, new ResultCallback<List<SyntheticalListBean>>() {
            @Override
            public void onSuccess(List<SyntheticalListBean> data) {
                // The page number captured from loadPage lets the base class tell a first-page
                // load from a later one.
                showData(data, pageNo);
            }

            @Override
            public void onError(Response<List<SyntheticalListBean>> error) {
                handleRequestError(pageNo, error);
            }
        });
    }
}
