/*
 * Loads pages of coupons with a given status into a list view, using the base list presenter's
 * paging. setup() must be called before any load so that the status is set. Each loadPage sends
 * the token, status, page number and page size to the coupon use case. On success it reports the
 * total coupon money to the view and then hands that page's coupons to the base class; errors go
 * to the base class's handler along with the page number.
 */
package com.garvavan.edu.presenter.order;

import android.content.Context;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.data.bean.CouponsBean;
import com.garvavan.edu.domain.repository.CouponsListUseCase;

import java.util.List;

public class CouponsListPresetner extends BaseListPresenter<CouponsBean.CouponList, CouponsListView> {

    UserSession userRepository;
    CouponsListUseCase couponsListUseCase;
    private String couponStatus;
    private Context context;

    private long cursorId;
    private long cursorTime;

    public void setup(String couponStatus, Context context) {
        this.context=context;
        this.couponStatus=couponStatus;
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

        if (page == getFirstPage()) {
            this.cursorTime = 0;
            this.cursorId = 0;
        }

        RequestParams params = new RequestParams();

        // A null token is sent as an empty string. Page and size travel as strings: page 2 with
        // size 10 becomes pageNo "2" and pageSize "10".
        params.putString("token", userRepository.getUserInfo().getToken() != null ? userRepository.getUserInfo().getToken() : "");
        params.putString("couponStatus", couponStatus);
        params.putString("pageNo", String.valueOf(page));
        params.putString("pageSize", String.valueOf(getPageSize()));

        couponsListUseCase.execute(params, new ResultCallback<CouponsBean>() {
            @Override
            public void onSuccess(CouponsBean response) {
                // Every successful response updates the total shown, whichever page was requested.
                view.showTotalCouponMoney(response.getTotalCouponMoney());
                showData(response.getCoupon_list(), page);
            }

            @Override
            public void onError(Response rawResponse) {
                handleRequestError(page, rawResponse);
            }
        });
    }

    @Override
    public void onDestory() {
        super.onDestory();
    }

    @Override
    protected void showData(List<CouponsBean.CouponList> data, int page) {
        super.showData(data, page);
    }
}
