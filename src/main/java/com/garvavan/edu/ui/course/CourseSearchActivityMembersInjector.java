/*
 * Fills a CourseSearchActivity's injected members from three Dagger providers held in final
 * fields: the child fragment injector, the search presenter and a Storage. The constructor and
 * create only store them. injectMembers delegates to injectActivity, which rejects null, passes
 * the fragment-injector provider to the shared activity helper, and then writes the presenter and
 * the Storage straight into the activity's fields.
 */
package com.garvavan.edu.ui.course;

import android.support.v4.app.Fragment;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.activity.DaggerMvpActivityMembersInjector;
import com.garvavan.edu.presenter.course.CourseSearchPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class CourseSearchActivityMembersInjector implements MembersInjector<CourseSearchActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  private final Provider<CourseSearchPresenter> presenter;

  private final Provider<Storage> tracker;

  public CourseSearchActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<CourseSearchPresenter> presenter,
      Provider<Storage> tracker) {
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
    assert presenter != null;
    this.presenter = presenter;
    assert tracker != null;
    this.tracker = tracker;
  }

  public static MembersInjector<CourseSearchActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<CourseSearchPresenter> presenter,
      Provider<Storage> tracker) {
    return new CourseSearchActivityMembersInjector(childFragmentInjector, presenter, tracker);
  }

  @Override
  public void injectMembers(CourseSearchActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(CourseSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's fragment injector is set first, then the fields that belong to this
    // activity.
    DaggerMvpActivityMembersInjector.injectFragmentInjector(instance, childFragmentInjector);
    // get() is called on every injection, so whether the activity gets a shared or a fresh
    // presenter depends on the provider's binding, not on this class.
    instance.presenter = presenter.get();
    // The Storage provider kept as tracker fills the field named configManager.
    instance.configManager = tracker.get();
  }
}
