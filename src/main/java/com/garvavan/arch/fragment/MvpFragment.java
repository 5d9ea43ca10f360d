package com.garvavan.arch.fragment;

import android.arch.lifecycle.g;
import android.arch.lifecycle.h;
import android.os.Bundle;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.arch.base.ViewContext;
import com.garvavan.ui.component.fragment.BaseFragment;

public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment implements h,MvpView, ViewContext {

    protected P presenter;

    protected ViewContext ctx;

    private g lifecycle = new g(this);

    @Override
    public void e(Bundle bundle) {
        super.e(bundle);
        // createPresenter may return null. Attach and detach both check for that, so a fragment
        // without a presenter is allowed.
        presenter = createPresenter();
        if (null != presenter) {
            presenter.attachView(this);
        }
    }

    @Override
    public void j() {
        super.j();
        if (null != presenter) {
            presenter.detachView();
        }
    }

    protected abstract P createPresenter();

    @Override
    public ViewContext getCtx() {
        // Falls back to this fragment when no context was set, so this never returns null.
        return ctx!=null?ctx:this;
    }

    public void setCtx(ViewContext ctx) {
        this.ctx = ctx;
    }

    @Override
    public g getLifecycle() {
        return lifecycle;
    }
}
