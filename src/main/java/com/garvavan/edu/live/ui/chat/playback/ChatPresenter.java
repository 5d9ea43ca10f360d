/*
 * Loads playback chat history page by page and hands it to ChatView. Whenever the room detail in
 * the shared LiveViewModel changes, refresh resets the pager, which was built with this presenter
 * as its callback. onLoadPage builds request params from the course and room data and runs the
 * injected repository; a success goes back to the pager with its page number, and onDataReady
 * forwards the pager's items to the view. The repository field has to be set by injection before
 * any page is loaded.
 */
package com.garvavan.edu.live.ui.chat.playback;

import android.arch.lifecycle.Observer;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.ResultCallback;
import com.garvavan.edu.common.display.DateUtils;
import com.garvavan.edu.common.log.LogUtils;
import com.garvavan.edu.common.response.Response;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseHXAttribute;
import com.garvavan.edu.live.entity.LiveViewModel;
import com.garvavan.edu.live.entity.RoomDetail;
import com.garvavan.edu.live.loader.CourseStatusView;
import com.garvavan.mqtt.MqttMessage;
import com.garvavan.ui.widget.b.PageState;

import java.util.List;

public class ChatPresenter extends BasePresenter<ChatView>
    implements PageState.Callback<MqttMessage> {

  /**
   * Package-private so ChatPresenterMembersInjector can assign it; null until then.
   */
  CourseStatusView repository;
  /**
   * The pager's page size is sent as pageSize in every request, and its start page decides whether
   * a failure is shown as a first-page state.
   */
  private PageState<MqttMessage> pager = new PageState<>(1, 10, this);

  public ChatPresenter() {
    pager.setEnabled(false);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    LiveViewModel model = getViewModel(LiveViewModel.class);
    // LiveData also delivers a value that is already set once the owner becomes active, so an
    // existing room detail triggers refresh too.
    model.roomDetail.observe(getLifecycleOwner(), new Observer<RoomDetail>() {
      @Override
      public void onChanged(RoomDetail roomDetail) {
        refresh();
      }
    });
  }

  public void refresh() {
    pager.reset();
  }

  public void loadMore() {
    pager.loadNextPage();
  }

  @Override
  public void onHasMoreChanged(boolean hasMore) {
    view.setLoadingMore(hasMore);
  }

  @Override
  public void onLoadPage(final int page) {
    LogUtils.error("chat", "loadpage" + page);

    LiveViewModel model = getViewModel(LiveViewModel.class);
    CourseData courseData = model.getCourseData();
    RoomDetail roomDetail = model.getRoomDetail();
    // Stays -1 when the room detail or its user info is missing; the request is sent anyway.
    int userId = -1;
    if (roomDetail != null && roomDetail.getUserInfo() != null) {
      userId = roomDetail.getUserInfo().getUserId();
    }
    RequestParams params = new RequestParams();
    params.putInt("userId", userId);
    params.putInt("pageNum", page);
    params.putInt("pageSize", pager.getPageSize());
    // courseData is read without a null check, so the view model must hold course data before a
    // page loads.
    params.putString("roomId", courseData.getRoomId());
    CourseHXAttribute hxAttrs = courseData.getHxAttributes();
    if (hxAttrs != null) {
      params.putString("date", DateUtils.formatMillis(hxAttrs.playTime, "yyyyMMdd"));
    }

    repository.execute(params, new ResultCallback<List<MqttMessage>>() {
      @Override
      public void onSuccess(List<MqttMessage> items) {
        LogUtils.error("chat", "loadpage" + items.size());
        pager.onDataLoaded(items, page);
      }

      @Override
      public void onError(Response<List<MqttMessage>> response) {
        LogUtils.error("chat", "loadpage" + response.getThrowable().getMessage());
        // Network failures show the error state and every other failure the empty state; the flag
        // is true only for the start page.
        if (response.getCode() == Response.NETWORK_ERROR) {
          view.showErrorState(page == pager.getStartPage());
        } else {
          view.showEmptyState(page == pager.getStartPage());
        }
      }
    });
  }

  @Override
  public void onDataReady(List<MqttMessage> items, boolean isFinished) {
    view.showItems(items, isFinished);
  }
}
