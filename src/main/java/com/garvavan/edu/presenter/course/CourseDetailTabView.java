/*
 * Marker view type for the course detail tab; it adds no callbacks beyond MvpView.
 */
package com.garvavan.edu.presenter.course;

import com.garvavan.arch.base.MvpView;

public abstract interface CourseDetailTabView extends MvpView
{
}
