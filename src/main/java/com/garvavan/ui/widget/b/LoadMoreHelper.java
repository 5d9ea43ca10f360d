/*
 * Base for scroll watchers that report reaching the end of a list or nearing it (preload) to a
 * LoadMoreListener. The constructor stores the view, column count and preload ratio, turns preload
 * on, and then calls attach so the subclass can hook into the view.
 */
package com.garvavan.ui.widget.b;

import android.view.View;

/**
 * 加载更多的监听类，控制触底，和提前加载的监听
 */
public abstract class LoadMoreHelper<T extends View> {

    protected T view;
    protected int columnCount;
    protected float preloadRatio;
    protected LoadMoreListener listener;
    protected boolean preloadEnabled;

    public LoadMoreHelper(T view, int columnCount, float preloadRatio) {
        this.view = view;
        this.columnCount = columnCount;
        this.preloadRatio = preloadRatio;
        this.preloadEnabled = true;
        // attach runs inside this constructor, before the subclass's fields are initialized or its
        // constructor body runs.
        attach();
    }

    public void setListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    protected abstract void attach();

    public void setPreloadEnabled(boolean enabled) {
        this.preloadEnabled = enabled;
    }

    public interface LoadMoreListener {
        void onReachEnd();

        void onPreload();
    }
}
