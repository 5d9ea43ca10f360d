/*
 * Presents a paged CourseData list loaded from OpenCourseUseCase and also books or cancels a
 * course. onCreate starts a refresh. loadPage sends the session token when a UserInfo exists. On a
 * non-empty result it tells the view the first item's status and whether any course has status 3,
 * then hands the page to the base class's showData. The hasActiveCourse flag spans pages.
 * cancelReservation and preOrder reload the list after the server returns code 1.
 */
package com.garvavan.edu.presenter.home;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.common.analytics.BuyState;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.bean.PreOrderBean;
import com.garvavan.edu.domain.HomeDataUseCase;
import com.garvavan.edu.domain.OpenCourseUseCase;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.net.bean.BaseResult;

import java.util.List;

public class OpenCourseListPresenter extends BaseListPresenter<CourseData, OpenCourseListView> {

    /**
     * These fields are package-visible and have no initialiser here. They must be assigned before
     * loadPage, cancelReservation or preOrder uses them.
     */
    OpenCourseUseCase courseUseCase;
    UserSession userManager;
    HomeDataUseCase.OrderPreCourse preOrderUseCase;
    HomeDataUseCase.deleteCourse cancelCourseUseCase;

    /**
     * Set when a loaded course has status 3. It stays true for later pages until a first-page load
     * clears it.
     */
    private boolean hasActiveCourse = false;


    @Override
    protected int getFirstPage() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        requestData(true);
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    protected void loadPage(final int page) {
        view.showContent();
        RequestParams params = new RequestParams();
        if (userManager.getUserInfo() != null) {
            params.putString(AppConfig.ParamKeys.tokenParam, userManager.getUserInfo().getToken());
        }
        courseUseCase.execute(params, new ResultCallback<List<CourseData>>() {
            @Override
            public void onSuccess(List<CourseData> bean) {
                // An empty list only hides the loading indicator, and a null list skips both
                // branches. Either way the list still reaches showData below.
                if (bean != null && bean.size() == 0) {
                    view.hideLoading();
                } else if (bean != null && bean.size() > 0) {
                    // The flag is reset only on the first page. For example, if page 0 had a
                    // status-3 course and page 1 has none, page 1 still reports true.
                    if (page == getFirstPage()) {
                        hasActiveCourse = false;
                    }
                    // The loop stops at the first course with status 3. For example, statuses [1,
                    // 3, 2] set the flag at index 1.
                    for (int i = 0; i < bean.size(); i++) {
                        if (bean.get(i).getCourseStatus() == 3) {
                            hasActiveCourse = true;
                            break;
                        }
                    }

                    view.showCourses(bean.get(0).getCourseStatus(), bean, hasActiveCourse);
                }
                // Runs for null and empty results too, leaving those cases to the base class.
                showData(bean, page);
            }

            @Override
            public void onError(Response<List<CourseData>> exception) {
                handleRequestError(page, exception);
            }
        });
    }

    @Override
    protected void handleRequestError(int page, Response exception) {
        super.handleRequestError(page, exception);
        view.hideLoading();
    }

    public void cancelReservation(String token, String course_no,String trailerDay) {
        RequestParams params = new RequestParams();
        params.putString(AppConfig.ParamKeys.tokenParam, token);
        params.putString("courseNo", course_no);
        params.putString("trailerDay", trailerDay);
        cancelCourseUseCase.execute(params, new ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                // showLoading runs for every response, before the code is checked. Only code 1
                // triggers a reload.
                view.showLoading();
                if (bean.getCode() == 1) {
                    requestData(true);
                    ToastUtils.getInstance().show("取消预约成功");
                } else {
                    ToastUtils.getInstance().show("取消预约失败,请稍候再试");
                }

            }

            @Override
            public void onError(Response exception) {
                ToastUtils.getInstance().show("取消预约失败,请稍候再试");
            }
        });
    }

    /**
     * Reads the session UserInfo without a null check, so a user must be present. The token, both
     * cookies and the user token all come from that UserInfo.
     */
    public void preOrder(final String courseNo, String trailerDay) {
        final UserInfo userInfo = userManager.getUserInfo();
        RequestParams params = new RequestParams();
        params.putString("courseNo", courseNo);
        params.putString(AppConfig.ParamKeys.tokenParam, userInfo.getToken());
        params.putString("snapCookie", userInfo.getSnapCookie());
        params.putString("stateCookie", userInfo.getStateCookie());
        params.putString("userToken", userInfo.getUserToken());
        params.putString("trailerDay", trailerDay);
        preOrderUseCase.execute(params, new ResultCallback<BaseResult<PreOrderBean>>() {
            @Override
            public void onSuccess(BaseResult<PreOrderBean> bean) {
                // Code 1 reloads the list. Code 10025 opens phone binding. Code 10003 with data
                // records the product, group and price ids and opens a link for them. Any other
                // code shows the server's message.
                if (bean.getCode() == 1) {
                    ToastUtils.getInstance().show("预约成功");
                    requestData(true);
                } else if (bean.getCode() == 10025) {
                    Navigator.openBindPhone();
                } else if (bean.getCode() == 10003 && bean.getData()!=null) {
                    BuyState.setIds(Long.parseLong(bean.getData().getProductId()),Long.parseLong(bean.getData().getGroupId()),bean.getData().getPriceId());
                    Navigator.openLink(getActivity(), userInfo.getToken(), Integer.parseInt(bean.getData().getProductId()), (int) bean.getData().getPriceId(), Integer.parseInt(bean.getData().getGroupId()), 0);
                } else {
                    ToastUtils.getInstance().show(bean.getMsg());
                }
            }

            @Override
            public void onError(Response exception) {
                ToastUtils.getInstance().show("预约失败,请稍候再试");
            }
        });
    }
}
