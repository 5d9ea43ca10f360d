/*
 * Drives the home page header: a banner list, a recommended course list and a barrage feed for the
 * first recommended course. Banner and courses load once in onCreate and again whenever the
 * LifecycleEventBus for the view's context delivers a STATE_FIRST event, which
 * HomePresenter.refresh posts. Each successful course load stores the room id and source of its
 * first course in static fields, and loadBarrages reads them later, so barrages should be
 * requested after courses have loaded. The observer registered in attachView is removed in
 * onDestory.
 */
package com.garvavan.edu.presenter.home;

import android.arch.lifecycle.Observer;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.arch.event.Event;
import com.garvavan.arch.event.LifecycleEventBus;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.BarrageBean;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.domain.HomeBannerUseCase;
import com.garvavan.edu.domain.HomeDataUseCase;
import com.garvavan.edu.domain.HomeRecCourseListUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 头部 Presenter
 */
public class HomeHeaderPresenter extends BasePresenter<HomeHeaderView> {
    //直播间id
    private static String roomId;
    //课程来源，为 "0" 时 roomId 取 refId
    private static String source;
    @Inject
    HomeDataUseCase.GetBarrageUseCase getBarrageUseCase;
    /**
     * These two use cases come through the constructor, while the barrage use case is
     * field-injected.
     */
    private HomeRecCourseListUseCase recCourseListUseCase;
    private HomeBannerUseCase bannerUseCase;

    public HomeHeaderPresenter(HomeRecCourseListUseCase recCourseListUseCase, HomeBannerUseCase bannerUseCase) {
        this.recCourseListUseCase = recCourseListUseCase;
        this.bannerUseCase = bannerUseCase;
    }

    private boolean bannerLoaded;
    private LifecycleEventBus lifecycleEventBus;

    @Override
    public void attachView(MvpView mvpView) {
        super.attachView(mvpView);
        // The bus is obtained for the view's context, and the observer stays registered until
        // onDestory removes it.
        lifecycleEventBus = LifecycleEventBus.obtain(mvpView.getCtx());
        lifecycleEventBus.observeForever(lifecycleObserver);
    }

    private Observer<Event> lifecycleObserver = new Observer<Event>() {
        @Override
        public void onChanged(Event event) {
            if (event.code == Event.STATE_FIRST) {
                loadBannerAndCourses();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // 保证 BannerList 只加载一次
        if (!bannerLoaded) {
            loadBannerAndCourses();
            bannerLoaded = true;
        }
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (lifecycleEventBus != null) {
            lifecycleEventBus.removeObserver(lifecycleObserver);
        }
    }

    public void loadBannerAndCourses() {
        bannerUseCase.execute(null, new ResultCallback<List<NewsBean>>() {
            @Override
            public void onSuccess(List<NewsBean> newsBeanList) {
                if (newsBeanList != null && newsBeanList.size() > 0) {
                    view.setBannerList(newsBeanList);
                }
            }

            @Override
            public void onError(Response<List<NewsBean>> response) {
            }
        });
        recCourseListUseCase.execute(null, new ResultCallback<List<CourseData>>() {
            @Override
            public void onSuccess(List<CourseData> courseDataList) {
                if (courseDataList != null && courseDataList.size() > 0) {
                    view.setCourseList(courseDataList);
                    // The first course decides the room: source "0" takes its refId, and any other
                    // source takes its roomId. Because roomId and source are static, all instances
                    // share them; they hold the values from the last successful load, or null
                    // before any load.
                    if (courseDataList.get(0).getSource().equals("0")) {
                        roomId = courseDataList.get(0).getRefId();
                    } else {
                        roomId = courseDataList.get(0).getRoomId();
                    }
                    source = courseDataList.get(0).getSource();
                    // hideLoading runs only for a non-empty course list; empty, null or failed
                    // loads leave the loading state as it is.
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Response<List<CourseData>> response) {
            }
        });

    }

    private boolean paused = false;

    @Override
    public void onPause() {
        super.onPause();
        view.showEmpty();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // paused is set on the first pause and never cleared, so every resume after that calls
        // view.showError.
        if (paused) {
            view.showError();
        }
    }

    public void loadBarrages() {
        final List<BarrageBean> barrages = new ArrayList<>();
        RequestParams params = new RequestParams();
        params.putString("roomId", roomId);
        params.putString("source", source);
        getBarrageUseCase.execute(params, new ResultCallback<List<BarrageBean>>() {
            @Override
            public void onSuccess(List<BarrageBean> barrageBeans) {
                barrages.addAll(barrageBeans);
                view.setScrolledListViewData(barrages);
            }

            @Override
            public void onError(Response response) {
            }
        });
    }
}
