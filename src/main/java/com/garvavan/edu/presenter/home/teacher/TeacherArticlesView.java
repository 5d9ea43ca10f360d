/*
 * A list view for teacher articles that adds nothing to ListDataView.
 */
package com.garvavan.edu.presenter.home.teacher;

import com.garvavan.arch.base.list.ListDataView;

public interface TeacherArticlesView extends ListDataView {

}
