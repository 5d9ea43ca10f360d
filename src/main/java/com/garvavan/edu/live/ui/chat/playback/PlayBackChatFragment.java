/*
 * Shows playback chat history in a RecyclerView inside a pull-to-refresh frame and acts as the
 * ChatView for ChatPresenter. The presenter arrives by injection into the presenter field and is
 * what createPresenter returns. A pull calls refresh while the adapter is empty and loadMore
 * otherwise; each delivered page is inserted at the top of the list and scrolled into view, and
 * every show method ends the running pull.
 */
package com.garvavan.edu.live.ui.chat.playback;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.ViewContext;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.live.R;
import com.garvavan.edu.live.ui.chat.adapter.ChatAdapter;
import com.garvavan.mqtt.MqttMessage;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class PlayBackChatFragment extends DaggerMvpFragment implements ChatView {

  /**
   * Package-private so PlayBackChatFragmentMembersInjector can assign it.
   */
  ChatPresenter presenter;

  private ChatAdapter adapter;

  private PtrFrameLayout refreshLayout;
  private RecyclerView recyclerView;

  @Override
  protected BasePresenter createPresenter() {
    return getPresenter();
  }

  @Override
  public void onAttach(Context context) {
    // The context is kept only when the host implements ViewContext, and this happens before the
    // base attach runs.
    if (context instanceof ViewContext) {
      setCtx((ViewContext) context);
    }
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_playback_chat, container, false);
    refreshLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_framelayout);
    recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
    // Pulling starts off and is enabled only by showItems with an unfinished page or by
    // setLoadingMore(true).
    refreshLayout.setEnabled(false);
    refreshLayout.setPtrHandler(new PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        // An empty adapter means nothing has loaded yet, so the pull restarts paging instead of
        // asking for the next page.
        if (adapter.getTotalCount() == 0) {
          presenter.refresh();
        } else {
          presenter.loadMore();
        }
      }
    });
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new ChatAdapter();
    recyclerView.setAdapter(adapter);
    View headerDivider = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_divider,
        recyclerView, false);
    adapter.setHeaderView(headerDivider);
    return view;
  }

  protected ChatPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void showItems(List<MqttMessage> items, boolean isFinished) {
    refreshLayout.refreshComplete();
    // A finished page leaves pulling as it was, so only setLoadingMore can turn it off.
    if (!isFinished) {
      refreshLayout.setEnabled(true);
    }
    // Position 0 puts each new page above the rows already shown.
    adapter.insertItems(items, 0);
    recyclerView.scrollToPosition(0);
  }

  @Override public void showContent() {
    setStatus2(4);
  }

  /**
   * isFirstPage is ignored here; only the pull animation is stopped.
   */
  @Override public void showEmptyState(boolean isFirstPage) {
    refreshLayout.refreshComplete();
  }

  @Override public void showErrorState(boolean isFirstPage) {
    refreshLayout.refreshComplete();
  }

  @Override
  public void setLoadingMore(boolean hasMore) {
    refreshLayout.setEnabled(hasMore);
  }
}
