/*
 * Pages a user's order history into a generic list view and lets the user cancel an order. The
 * session and both use cases are set from outside before use, and setActivity supplies the
 * activity that getActivity returns. loadPage passes results or errors to the base list presenter.
 * cancelOrder sends the order id and token and, on success, fetches the list again from the first
 * page.
 */
package com.garvavan.edu.presenter.order;

import android.app.Activity;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.data.bean.HistoryOrder;
import com.garvavan.edu.domain.UserDataUseCase;

import java.util.List;

public class HistoryOrderListPresenter extends BaseListPresenter<HistoryOrder, com.garvavan.arch.base.list.ListDataView> {

    UserSession userRepository;
    Activity activity;
    UserDataUseCase.HistoryOrderListUseCase historyOrderListUseCase;
    UserDataUseCase.CancelOrderUseCase cancelOrderUseCase;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Returns only what setActivity stored, so it is null until that call is made.
     */
    @Override
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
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
        // Unlike the coupon list, this sends the page number and size as ints. A null token
        // becomes an empty string.
        params.putString("token", userRepository.getUserInfo().getToken() != null ? userRepository.getUserInfo().getToken() : "");
        params.putInt("pageNo", page);
        params.putInt("pageSize", getPageSize());

        historyOrderListUseCase.execute(params, new ResultCallback<List<HistoryOrder>>() {
            @Override
            public void onSuccess(List<HistoryOrder> response) {
                showData(response, page);
            }

            @Override
            public void onError(Response rawResponse) {
                handleRequestError(page, rawResponse);
            }
        });
    }

    public void cancelOrder(String orderId) {
        RequestParams params = new RequestParams();
        params.putString("orderId", orderId);
        params.putString("token", userRepository.getUserInfo().getToken() != null ? userRepository.getUserInfo().getToken() : "");
        cancelOrderUseCase.execute(params, new ResultCallback() {

            @Override
            public void onSuccess(Object response) {
                // Reloads from page 1 rather than the current page, through the same loadPage path
                // used for paging, so the result reaches showData as page 1.
                loadPage(1);
            }

            @Override
            public void onError(Response rawResponse) {
                // A failure is shown as a toast with the response message, and the list is left as
                // it was.
                ToastUtils.getInstance().show(rawResponse.getMsg());
            }
        });

    }
}
