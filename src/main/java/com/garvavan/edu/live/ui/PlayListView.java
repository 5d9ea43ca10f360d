/*
 * Declares list-screen callbacks: show lessons with an access value and a live state, optionally
 * clearing earlier data, or show the empty, no-more, error and refreshing states.
 */
package com.garvavan.edu.live.ui;

import com.garvavan.arch.base.MvpView;

public interface PlayListView extends MvpView {
    void showLessons(String playBackAccess, int liveState, boolean clearData);

    void showEmpty();

    void showNoMore();

    void showError();

    void showRefreshing();
}
