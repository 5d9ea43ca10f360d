/*
 * Base custom layout that acts as an MVP view. Each constructor creates the presenter and inflates
 * an optional layout into itself. The presenter is attached when the view joins a window and
 * detached when it leaves. Its ViewContext and lifecycle come from a ViewContextHolder that wraps
 * this view.
 */
package com.garvavan.arch.layout;

import android.arch.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.arch.base.ViewContext;

public abstract class MvpRelativeLayout<V extends MvpView, P extends BasePresenter<V>> extends RelativeLayout implements MvpView {

    protected P presenter;

    /**
     * Field initializers run before the constructor body, so holder exists by the time
     * initInternal runs.
     */
    private ViewContextHolder holder=new ViewContextHolder(this);

    public MvpRelativeLayout(Context context) {
        super(context);
        initInternal();
    }

    public MvpRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInternal();
    }

    public MvpRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInternal();
    }

    /**
     * Called from the superclass constructor, so overrides of createPresenter, getLayoutId and
     * init run before the subclass's own field initializers. Fields they set there can be
     * overwritten afterwards.
     */
    protected void initInternal() {
        // The presenter is created before inflation, so init() can already use it.
        presenter = createPresenter();
        initLayout(getLayoutId());
    }

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    protected int getLayoutId(){
        // 0 means no layout: initLayout skips inflating but still calls init.
        return 0;
    }

    protected void initLayout(int layoutId) {

        if (layoutId!=0){
            // Using this as the root makes the layout's views children of this RelativeLayout.
            LayoutInflater.from(getContext()).inflate(layoutId,this);
        }

        init();
    }

    protected void init(){

    }

    @Override
    public ViewContext getCtx() {
        return holder.getCtx();
    }

    public void setCtx(ViewContext ctx) {
        holder.setCtx(ctx);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // createPresenter must not return null, since attach and detach call it with no check. The
        // cast to V is unchecked, so a subclass that is not really a V fails only later, when the
        // presenter uses it as one.
        presenter.attachView((V) this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.detachView();
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return holder.getLifecycle();
    }
}
