/*
 * Base MVP fragment. It creates its presenter once the host activity exists, attaches itself as
 * the presenter's view, and detaches it when the view is destroyed. It is its own lifecycle owner
 * through a LifecycleRegistry, and its own ViewContext unless another one is set.
 */
package com.garvavan.arch.fragment;

import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;
import android.os.Bundle;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.arch.base.ViewContext;
import com.garvavan.ui.component.fragment.BaseFragment;

public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment implements LifecycleRegistryOwner,MvpView, ViewContext {

    protected P presenter;

    protected ViewContext ctx;

    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // A new presenter is made on every onActivityCreated. createPresenter may return null;
        // then nothing is attached, and subclasses must check presenter before using it.
        presenter = createPresenter();
        if (null != presenter) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is paired with the attach in onActivityCreated, so the presenter drops its view
        // together with the view hierarchy.
        if (null != presenter) {
            presenter.detachView();
        }
    }

    protected abstract P createPresenter();

    /**
     * The name the list and tab screens use for setStatus: shows one of the status container's
     * states.
     */
    public void setStatus2(int status) {
        setStatus(status);
    }

    @Override
    public ViewContext getCtx() {
        // Falls back to this fragment when no ctx was set, or when it was set to null.
        return ctx!=null?ctx:this;
    }

    public void setCtx(ViewContext ctx) {
        this.ctx = ctx;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }
}
