/*
 * Defines the callbacks GTLiveRoomPresenter uses to update the room screen: the teacher card, the
 * title text and whether the live badge shows.
 */
package com.garvavan.edu.live.ui.gtlive;

import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.core.entity.TeacherDetailBean;

public interface GTLiveRoomView extends MvpView {
    void showTeacher(TeacherDetailBean bean);
    void showTitle(String title);
    void showLive(boolean live);
}
