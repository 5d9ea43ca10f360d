/*
 * Loads the current user's viewing history page by page and hands it to BaseListPresenter's
 * paging. The user is identified only by the token read from UserSession on each page load. The
 * injector supplies userManager and historyViewUseCase; the Activity is set separately through
 * setActivity and returned by the getActivity override.
 */
package com.garvavan.edu.presenter.user;

import android.app.Activity;

import com.garvavan.arch.base.list.BaseListPresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.data.bean.HistoryViewBean;
import com.garvavan.edu.domain.UserDataUseCase;

import java.util.List;

public class HistoryViewListPresenter extends BaseListPresenter<HistoryViewBean, com.garvavan.arch.base.list.ListDataView> {
    /**
     * Both this and userManager are filled by HistoryViewListPresenterMembersInjector and must be
     * set before loadPage runs.
     */
    UserDataUseCase.HistoryViewUseCase historyViewUseCase;
    UserSession userManager;
    /**
     * Not injected: it stays null until setActivity is called, and getActivity returns whatever
     * was last set.
     */
    Activity activity;

    @Override
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public HistoryViewListPresenter() {
    }

    @Override
    protected int getFirstPage() {
        return 1;
    }

    @Override
    public int getPageSize() {
        // Ten rows per page starting from page 1, so the second request covers rows 11 to 20.
        return 10;
    }


    @Override
    protected void loadPage(int pageNo) {
        RequestParams params = new RequestParams();
        // A null token is sent as an empty string, so the request always carries a token entry.
        params.putString("token", userManager.getUserInfo().getToken() != null ? userManager.getUserInfo().getToken() : "");
        params.putInt("pageNo", pageNo);
        params.putInt("pageSize", getPageSize());

        historyViewUseCase.execute(params, new ResultCallback<List<HistoryViewBean>>() {
            @Override
            public void onSuccess(List<HistoryViewBean> data) {
                showData(data, pageNo);

            }

            @Override
            public void onError(Response response) {
                handleRequestError(pageNo, response);

            }
        });
    }
}
