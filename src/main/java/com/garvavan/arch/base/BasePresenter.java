/*
 * Presenter base that talks to its view only through a weakly held proxy and follows the view's
 * lifecycle. attachView wraps the view in a ViewDelegate and subscribes the presenter to the
 * view's registry. The resulting ON_CREATE collects every UseCase and UseCaseGroup field of the
 * concrete presenter, and ON_DESTROY detaches the view and calls destory on each one collected.
 * After detach, calls through view reach nothing and return null.
 */
package com.garvavan.arch.base;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.support.v4.app.Fragment;
import android.view.View;

import com.garvavan.arch.event.LifecycleEventBus;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.arch.lib.usecase.UseCaseGroup;
import com.garvavan.arch.viewmodel.ViewModelFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter
 * 
 * @param <V> the view interface driven by this presenter
 */
public class BasePresenter<V extends MvpView>
		extends LifecyclePresenter {
	protected V view;

	private ViewDelegate mvpViewDelegate;

	private List<UseCase> baseUsecases = new ArrayList<>();
	private List<UseCaseGroup> baseUsecaseGroups = new ArrayList<>();

	public void attachView(MvpView view) {
		if (mvpViewDelegate == null) {
			mvpViewDelegate = new ViewDelegate(view);
		}
		this.view = (V) mvpViewDelegate.getProxy();
		// Once subscribed, onCreate and onDestory below are driven by the view's lifecycle.
		initLifecycle(view.getLifecycle());
	}

	public void detachView() {
		if (mvpViewDelegate != null) {
			mvpViewDelegate.detach();
		}
		mvpViewDelegate = null;
	}

	/**
	 * Get a View model interface and bind to LifecycleOwner (Activity or
	 * Fragment)
	 * 
	 * @param tClass
	 * @param <T>
	 */
	public <T extends ViewModel> T getViewModel(
			Class<T> tClass) {
		return ViewModelFactory.get(view.getCtx(), tClass);
	}

	/**
	 * Get a Event interface bind to LifecycleOwner (Activity or Fragment)
	 */
	public LifecycleEventBus getEvent() {
		return LifecycleEventBus.obtain(view.getCtx());
	}

	/**
	 * After detach the proxy's getCtx gives null, which matches no branch, so this returns null; a
	 * View context is cast straight to Activity.
	 */
	protected Activity getActivity() {
        ViewContext context = view.getCtx();
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof Fragment) {
            return ((Fragment) context).getActivity();
        } else if (context instanceof View) {
            return (Activity) ((View) context).getContext();
        }
        return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Fields are read at create time, so a use case assigned later, or still null then, is
		// never released.
		extractUsecase();
	}

	/**
	 * Called when the bound lifecycle owner is destroyed.
	 */
	@Override
	public void onDestory() {
		super.onDestory();
		detachView();
		releaseUsecase();
	}

	private void extractUsecase() {
		// Any reflection failure ends the scan quietly, keeping whatever was already collected.
		try {
			// 将该类中的所有UseCase全部取出来
			for (Class<?> c = this.getClass(); c != null && c != BasePresenter.class; c = c.getSuperclass()) {
			Field[] fields = c.getDeclaredFields();
			for (
                    Field f : fields) {
				if (UseCase.class.isAssignableFrom(f.getType())) {
					f.setAccessible(true);
					UseCase useCase = (UseCase) f.get(this);
					if (useCase != null) baseUsecases.add(useCase);
				} else if (UseCaseGroup.class.isAssignableFrom(f.getType())) {
					f.setAccessible(true);
					UseCaseGroup group = (UseCaseGroup) f.get(this);
					if (group != null) baseUsecaseGroups.add(group);
				}
			}
			}
		} catch (Throwable e) {
		}
	}

	private void releaseUsecase() {
		for (UseCase useCase : baseUsecases) {
			useCase.destory();
		}
		for (
                UseCaseGroup group : baseUsecaseGroups) {
			group.destory();
		}
	}

}
