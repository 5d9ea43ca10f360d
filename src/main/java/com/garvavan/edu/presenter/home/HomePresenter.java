/*
 * Runs the home screen. On creation it loads the home item list with a loading indicator, a
 * telephone number and a search tooltip, and pushes each to HomeView as it arrives. refresh
 * reloads the list without the indicator and reloads the telephone number, but not the tooltip. It
 * also posts a STATE_FIRST event on the view context's LifecycleEventBus, which
 * HomeHeaderPresenter observes to reload its banner and courses. The home list use case comes
 * through the constructor, and the rest are field-injected.
 */
package com.garvavan.edu.presenter.home;

import android.app.Activity;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.event.Event;
import com.garvavan.arch.event.LifecycleEventBus;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.data.bean.SearchToolTipBean;
import com.garvavan.edu.data.bean.TelePhone;
import com.garvavan.edu.domain.DeviceTokenUseCase;
import com.garvavan.edu.domain.HomeDataUseCase;
import com.garvavan.edu.domain.HomeListUseCase;
import com.garvavan.edu.entity.HomeData;

import java.util.List;

import javax.inject.Inject;

/**
 * 首页 Presenter
 */
public class HomePresenter extends BasePresenter<HomeView> {
    private Activity activity;
    private HomeListUseCase homeListUseCase;

    public HomePresenter(HomeListUseCase homeListUseCase) {
        this.homeListUseCase = homeListUseCase;
    }

    @Inject
    UserSession appCore;
    @Inject
    HomeDataUseCase.GetHomeTelePhoneUseCase telePhoneUseCase;
    @Inject
    HomeDataUseCase.GetSearchToolTipUseCase searchToolTipUseCase;
    @Inject
    DeviceTokenUseCase deviceTokenUseCase;

    @Override
    public void onCreate() {
        super.onCreate();
        loadHomeList(true);
        loadTelePhone();
        loadSearchToolTip();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void loadHomeList(final boolean showLoading) {
        RequestParams params = new RequestParams();
        // The loading flag travels in the request params: true from onCreate and false from
        // refresh.
        params.showLoading = showLoading;
        homeListUseCase.execute(params, new HomeListUseCase.ListCallback() {
            @Override
            public void onFirstComplete() {
                view.showEmpty();
            }

            @Override
            public void onDataLoaded(List<HomeData> data) {
                view.showItems(data);
            }
        });
    }

    public void loadTelePhone() {
        telePhoneUseCase.execute(null, new ResultCallback<TelePhone>() {
            @Override
            public void onSuccess(TelePhone telePhone) {
                view.showMessage(telePhone.getPhone());
            }

            @Override
            public void onError(Response response) {
            }
        });
    }

    public void loadSearchToolTip() {
        searchToolTipUseCase.execute(null, new ResultCallback<SearchToolTipBean>() {
            @Override
            public void onSuccess(SearchToolTipBean searchToolTipBean) {
                view.showToast(searchToolTipBean.tooltip);
            }

            @Override
            public void onError(Response response) {
            }
        });
    }

    public void refresh() {
        loadHomeList(false);
        loadTelePhone();
        Event event = new Event<>();
        event.code = Event.STATE_FIRST;
        LifecycleEventBus.obtain(view.getCtx()).post(event);
    }
}
