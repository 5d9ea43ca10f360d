/*
 * Abstract relative-layout base that requires subclasses to build their content before the parent
 * layout's internal initialisation runs.
 */
package com.garvavan.daggerarch.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.arch.layout.MvpRelativeLayout;

public abstract class DaggerMvpRelativeLayout<V extends MvpView, P extends BasePresenter<V>> extends MvpRelativeLayout<V, P> {

    public DaggerMvpRelativeLayout(Context context) {
        super(context);
    }

    public DaggerMvpRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DaggerMvpRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected abstract void initContent();

    @Override
    protected void initInternal() {
        // initContent is called first, so whatever super.initInternal does already finds the
        // subclass content built; swapping the two calls reverses that.
        initContent();
        super.initInternal();
    }
}
