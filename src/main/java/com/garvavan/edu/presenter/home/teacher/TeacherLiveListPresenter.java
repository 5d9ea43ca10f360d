/*
 * Drives a teacher's live course list and the actions on it: paging through a TeacherLiveUseCase,
 * loading barrages for the first course, and booking or cancelling a booking. The live use case
 * comes in through the constructor and is configured by setCourseData. The other use cases and the
 * session are package-private fields that must be set before use. onCreate starts the first
 * request, and both booking actions call requestData(true) again when the result code is 1.
 */
package com.garvavan.edu.presenter.home.teacher;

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
import com.garvavan.edu.data.bean.BarrageBean;
import com.garvavan.edu.data.bean.PreOrderBean;
import com.garvavan.edu.domain.HomeDataUseCase;
import com.garvavan.edu.domain.TeacherLiveUseCase;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.net.bean.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class TeacherLiveListPresenter extends BaseListPresenter<CourseData, TeacherLiveListView> {

    UserSession userSession;

    HomeDataUseCase.OrderPreCourse preOrderUseCase;

    HomeDataUseCase.deleteCourse cancelPreOrderUseCase;

    HomeDataUseCase.GetBarrageUseCase barrageUseCase;


    private TeacherLiveUseCase liveUseCase;

    private String courseNo;
    private String courseSource;

    /**
     * The use case holds the course state: setCourseData stores the course on it, and every later
     * loadPage call depends on that.
     */
    public TeacherLiveListPresenter(TeacherLiveUseCase liveUseCase) {
        this.liveUseCase = liveUseCase;
    }

    public void setCourseData(String courseNo, String courseSource) {
        this.courseNo = courseNo;
        this.courseSource = courseSource;
        // This must run before the first load, including the one onCreate starts, because loadPage
        // passes no request parameters and the use case learns the course only from this call.
        liveUseCase.setData(courseNo, courseSource);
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
    public void onCreate() {
        super.onCreate();
        requestData(true);
    }

    @Override
    protected void loadPage(final int page) {
        // The loading indicator is hidden before the request; after a success it is shown again
        // only if the use case reports an empty history.
        view.hideLoading();
        liveUseCase.execute(null, new ResultCallback<List<CourseData>>() {
            @Override
            public void onSuccess(List<CourseData> courseDatas) {
                // Only the first item decides barrage loading, and an empty list loads none.
                // Source 1 loads by roomId, and only while courseStatus is 1 and roomId is
                // set. Source 0 loads by refId. Any other source, or a missing courseInfo, loads
                // none.
                if (!courseDatas.isEmpty() && courseDatas.get(0).getCourseInfo() != null && courseDatas.get(0).getCourseInfo().getSource() == 1) {
                    // For source 1, the request sends the item's own source field, not the
                    // courseInfo source that chose this branch.
                    if (courseDatas.get(0).getCourseStatus() == 1 && courseDatas.get(0).getRoomId() != null) {
                        loadBarrages(courseDatas.get(0).getRoomId(), courseDatas.get(0).getSource());
                    }
                } else if (!courseDatas.isEmpty() && courseDatas.get(0).getCourseInfo() != null && courseDatas.get(0).getCourseInfo().getSource() == 0) {
                    // For source 0, the refId goes into the roomId parameter, with no status
                    // check.
                    loadBarrages(courseDatas.get(0).getRefId(), courseDatas.get(0).getSource());
                }

                showData(courseDatas, page);
                if (liveUseCase.isHistoryEmpty()) {
                    view.showLoading();
                }

            }

            @Override
            public void onError(Response<List<CourseData>> response) {
                handleRequestError(page, response);

            }
        });
    }

    /**
     * Fetches barrages for one room and source; a null or empty result, or any error, leaves the
     * view unchanged.
     */
    public void loadBarrages(String roomId, String source) {

        final List<BarrageBean> barrages = new ArrayList<>();

        RequestParams params = new RequestParams();
        params.putString("roomId", roomId);
        params.putString("source", source);

        barrageUseCase.execute(params, new ResultCallback<List<BarrageBean>>() {
            @Override
            public void onSuccess(List<BarrageBean> createDataList) {
                if (createDataList != null && createDataList.size() > 0) {
                    barrages.addAll(createDataList);
                    view.showBarrages(barrages);
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    /**
     * The token comes from the caller here, whereas preOrder reads it from the session.
     */
    public void cancelPreOrder(String token, String courseNo, String trailerDay) {
        RequestParams params = new RequestParams();
        params.putString(AppConfig.ParamKeys.tokenParam, token);
        params.putString("courseNo", courseNo);
        params.putString("trailerDay", trailerDay);

        cancelPreOrderUseCase.execute(params, new ResultCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                // The empty view is shown on every outcome before the result code is checked.
                view.showEmptyView();
                // Only code 1 counts as success: it reloads the list and shows the success toast,
                // and every other code shows the retry message.
                if (baseResult.getCode() == 1) {
                    requestData(true);
                    ToastUtils.getInstance().show("取消预约成功");
                } else {
                    ToastUtils.getInstance().show("取消预约失败,请稍候再试");
                }
            }

            @Override
            public void onError(Response response) {
                view.showEmptyView();
                ToastUtils.getInstance().show("取消预约失败,请稍候再试");
            }
        });
    }


    public void preOrder(String courseNo, String trailerDay) {

        // getUserInfo must not return null here, since its token, cookies and user token all go
        // into the request.
        final UserInfo userInfo = userSession.getUserInfo();

        RequestParams params = new RequestParams();
        params.putString("courseNo", courseNo);
        params.putString(AppConfig.ParamKeys.tokenParam, userInfo.getToken());

        params.putString("snapCookie", userInfo.getSnapCookie());
        params.putString("stateCookie", userInfo.getStateCookie());
        params.putString("userToken", userInfo.getUserToken());

        params.putString("trailerDay", trailerDay);

        preOrderUseCase.execute(params, new ResultCallback<BaseResult<PreOrderBean>>() {
            @Override
            public void onSuccess(BaseResult<PreOrderBean> baseResult) {
                view.showEmptyView();
                // Code 1 reloads the list, 10025 opens phone binding, and 10003 with data opens
                // purchase; any other code, or 10003 without data, shows the server's message.
                if (baseResult.getCode() == 1) {

                    ToastUtils.getInstance().show("预约成功");
                    requestData(true);

                } else if (baseResult.getCode() == 10025) {
                    Navigator.openBindPhone();
                } else if (baseResult.getCode() == 10003 && baseResult.getData() != null) {
                    //需要购买
                    BuyState.setIds(Long.parseLong(baseResult.getData().getProductId()), Long.parseLong(baseResult.getData().getGroupId()), baseResult.getData().getPriceId());
                    // productId and groupId are parsed as long for BuyState and again as int here,
                    // and priceId is narrowed by an int cast; for example, productId "12" becomes
                    // 12L and then 12. Both strings must be numeric, or parsing throws
                    // NumberFormatException.
                    Navigator.openLink(getActivity(), userInfo.getToken(), Integer.parseInt(baseResult.getData().getProductId()), (int) baseResult.getData().getPriceId(),
                            Integer.parseInt(baseResult.getData().getGroupId()), 0);
                } else {
                    ToastUtils.getInstance().show(baseResult.getMsg());
                }
            }

            @Override
            public void onError(Response response) {
                // Request errors also show the empty view, followed by the generic failure toast.
                view.showEmptyView();
                ToastUtils.getInstance().show("预约失败,请稍候再试");
            }
        });
    }
}
