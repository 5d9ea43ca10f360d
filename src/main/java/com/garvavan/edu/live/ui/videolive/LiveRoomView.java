/*
 * Callbacks the presenter uses to drive the room screen: the teacher header, tab page visibility,
 * screen orientation and closing.
 */
package com.garvavan.edu.live.ui.videolive;

import com.garvavan.arch.base.MvpView;
import com.garvavan.edu.core.entity.TeacherDetailBean;

public interface LiveRoomView extends MvpView {
    void showTeacher(TeacherDetailBean teacherDetail);

    void setTabPageHidden(boolean hidden);

    void setScreenMode(int type);

    void close();
}
