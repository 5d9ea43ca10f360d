package com.garvavan.arch.activity;

import android.arch.lifecycle.LifecycleRegistry;
import android.os.Bundle;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.arch.base.ViewContext;
import com.garvavan.ui.component.activity.BaseActivity;
import com.garvavan.ui.widget.StatusContainer;

/**
 * Base class of activity(MVP architecture): the content view and views are set up in
 * BaseActivity's initView step, then the presenter is created and attached to this view.
 */
public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity implements MvpView, ViewContext {

    protected P presenter;

    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is attached before BaseActivity's onCreate sets up the views, since screens
        // start loading from initView. createPresenter may return null; attach and detach check that.
        presenter = createPresenter();
        if (null != presenter) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (null != presenter) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * The content view is set before BaseActivity looks up the title bar and status container,
     * and the views are found right after.
     */
    @Override
    protected void initView() {
        initContentView();
        super.initView();
        initViews();
    }

    protected void initContentView() {
    }

    /**
     * Package-private: only MvpListActivity hooks in here, since many screens declare a private
     * initViews of their own.
     */
    void initViews() {
    }

    protected abstract P createPresenter();

    protected P getPresenter() {
        return presenter;
    }

    public StatusContainer getStateLayout() {
        return getStatusContainer();
    }

    /**
     * Shows one of the status container's states (the StatusContainer codes 0-4).
     */
    public void showState(int state) {
        setStatus(state);
    }

    @Override
    public ViewContext getCtx() {
        return this;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }
}
