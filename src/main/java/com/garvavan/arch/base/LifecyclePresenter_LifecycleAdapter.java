/*
 * Lets the lifecycle library call LifecyclePresenter's handlers directly instead of by reflection.
 * callMethods maps each of the four handled events to the matching method and ignores ON_ANY
 * passes and other events.
 */
package com.garvavan.arch.base;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class LifecyclePresenter_LifecycleAdapter implements GeneratedAdapter {

  final LifecyclePresenter presenter;

  LifecyclePresenter_LifecycleAdapter(LifecyclePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void callMethods(LifecycleOwner owner,
      Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (!onAny) {
      if (event == Lifecycle.Event.ON_CREATE) {
        // A logger, when present, approves each method name once per event, so an override is not
        // run twice when a subclass's own adapter also dispatches.
        if (!hasLogger || logger.approveCall("onCreate", 1)) {
          presenter.onCreate();
        }
      } else if (event == Lifecycle.Event.ON_RESUME) {
        if (!hasLogger || logger.approveCall("onResume", 1)) {
          presenter.onResume();
        }
      } else if (event == Lifecycle.Event.ON_PAUSE) {
        if (!hasLogger || logger.approveCall("onPause", 1)) {
          presenter.onPause();
        }
      } else if (event == Lifecycle.Event.ON_DESTROY) {
        if (!hasLogger || logger.approveCall("onDestory", 1)) {
          presenter.onDestory();
        }
      }
    }
  }
}
