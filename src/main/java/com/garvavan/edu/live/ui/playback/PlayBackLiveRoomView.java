package com.garvavan.edu.live.ui.playback;

import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.core.entity.TeacherDetailBean;

/**
 * Defines the callbacks PlayBackLiveRoomPresenter uses: the teacher card, tab visibility through
 * the live flag, the playback state value and closing the page.
 */
public interface PlayBackLiveRoomView extends MvpView {
    void showTeacher(TeacherDetailBean bean);
    void showLive(boolean live);
    void setPlaybackState(int state);
    void finishPage();
}
