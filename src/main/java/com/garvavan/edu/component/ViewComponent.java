/*
 * Declares inject methods taking the home list header view and the open course header view.
 */
package com.garvavan.edu.component;

import com.garvavan.edu.ui.home.HomeListHeaderView;
import com.garvavan.edu.ui.opencourse.OpenCourseHeaderView;

public interface ViewComponent {
    void inject(HomeListHeaderView homeListHeaderView);

    void inject(OpenCourseHeaderView openCourseHeaderView);
}
