/*
 * Gives a presenter its own LifecycleRegistry that mirrors a host lifecycle, so the presenter can
 * itself act as a LifecycleOwner. initLifecycle creates the registry and subscribes to the host's,
 * and each annotated handler replays the host event into the presenter's registry. isActive is
 * true from CREATED onward: false at INITIALIZED, true after ON_CREATE, false again after
 * ON_DESTROY.
 */
package com.garvavan.arch.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;
import android.arch.lifecycle.OnLifecycleEvent;

/**
 * Bind to LifeCycleOwner, start listen to lifecycle
 */
public class LifecyclePresenter implements LifecycleObserver, LifecycleRegistryOwner {
	private static final String TAG = LifecyclePresenter.class.getName();

	private LifecycleRegistry lifecycleRegistry;

	/**
	 * Each call builds a new registry; with a null host registry nothing is forwarded and the
	 * state stays INITIALIZED.
	 */
	public void initLifecycle(LifecycleRegistry registry) {
		lifecycleRegistry = new LifecycleRegistry(this);
		lifecycleRegistry.markState(Lifecycle.State.INITIALIZED);
		if (registry != null) {
			// add bind
			registry.addObserver(this);
		}
	}

	protected LifecycleOwner getLifecycleOwner() {
		return this;
	}

	/**
	 * Can the LifecycleOwner be notified or not.
     */
    public boolean isActive() {
        // isAtLeast 方法的含义是, 当前的状态不低于该方法传入的状态时返回true
        return lifecycleRegistry != null && lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED) && lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED;
	}

	/**
	 * The handlers need initLifecycle to have run first, since lifecycleRegistry is null until
	 * then.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	public void onCreate() {
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	public void onResume() {
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	public void onPause() {
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void onDestory() {
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
	}

    /**
     * The lifecycle of this presenter.
     */
    @Override
	public LifecycleRegistry getLifecycle() {
		return lifecycleRegistry;
	}

}
