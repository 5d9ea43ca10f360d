/*
 * Fetches the VIP trial area list in a single request, with no request parameters, through
 * loadVipArea, and passes it to VIPTryAreaView.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.display.NetworkUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.data.bean.VIPTryAreaBean;
import com.garvavan.edu.domain.CourseDataUseCase;

import java.util.List;

public class VIPAreaPresenter extends BaseListPresenter<VIPTryAreaBean, VIPTryAreaView> {

    CourseDataUseCase.GetVIPAreaUseCase vipAreaUseCase;

    public VIPAreaPresenter() {
    }

    @Override
    protected int getFirstPage() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    protected void loadPage(int page) {

    }

    public void loadVipArea() {

        vipAreaUseCase.execute(null, new ResultCallback<List<VIPTryAreaBean>>() {
            @Override
            public void onSuccess(List<VIPTryAreaBean> data) {

                // Any non-null list, including an empty one, goes to showVIPTryAreas; a null list
                // shows the error state.
                if (data != null && data.size() >= 0) {
                    view.showVIPTryAreas(data);
                } else {
                    view.showError();
                }

            }

            @Override
            public void onError(Response res) {

                // When the device has a network and the error code is not NETWORK_ERROR, only
                // loading is hidden. With no network or a network error, the empty state is shown.
                if (NetworkUtils.getNetworkType(getActivity()) != NetworkUtils.TYPE_NONE && res.getCode() != Response.NETWORK_ERROR) {

                    view.hideLoading();

                } else {
                    view.showEmpty();
                }
            }
        });
    }
}
