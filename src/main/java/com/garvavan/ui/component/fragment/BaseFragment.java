/*
 * Base fragment with lazy loading. lazyLoad runs on the first onResume, unless
 * setPreventLoad(true) was called, and again each time setUserVisibleHint makes the fragment
 * visible while its activity is created. needLoad turns false after the first call, so firstLoad
 * is true at most once per instance. It also finds an optional title bar and status container in
 * its view and forwards status changes to them.
 */
package com.garvavan.ui.component.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.garvavan.ui.R;
import com.garvavan.ui.widget.StatusContainer;
import com.garvavan.ui.widget.TitleBar;

/**
 * Fragment 基类，含懒加载
 */

public class BaseFragment extends Fragment implements StatusContainer.StatusListener {


    public Activity activity;


    private TitleBar titleBar;
    private StatusContainer statusContainer;

    private boolean needLoad = true;
    /**
     * True between onActivityCreated and onDestroyView, so visibility hints that arrive before the
     * view exists or after it is gone trigger no load.
     */
    private boolean activityCreated;

    /**
     * 是否阻止onResume时的懒加载
     */
    private boolean preventLoad;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar = (TitleBar) view.findViewById(R.id.title_bar);
        statusContainer = (StatusContainer) view.findViewById(R.id.status_container);
        if (statusContainer != null) {
            statusContainer.setListener(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activityCreated = false;
    }

    public StatusContainer getStatusContainer() {
        return statusContainer;
    }

    /**
     * Set status of the status container
     */
    public void setStatus(int status) {
        if (statusContainer != null) {
            statusContainer.setStatus(status);
        }
    }

    public void setStatusLayout(int status, int layoutId) {
        if (statusContainer != null) {
            statusContainer.setStatusLayout(status, layoutId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!preventLoad) {
            // Later resumes skip loading, because needLoad stays false from here on.
            if (needLoad) {
                lazyLoad(needLoad);
                needLoad = false;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && activityCreated) {
            // Passes the current needLoad. A page resumed earlier and then swiped to gets
            // lazyLoad(false); one whose resume load was prevented gets lazyLoad(true).
            lazyLoad(needLoad);
            needLoad = false;
        }
    }

    /**
     * 为true时onResume不触发懒加载
     */
    public void setPreventLoad(boolean preventLoad) {
        this.preventLoad = preventLoad;
    }

    protected void lazyLoad(boolean firstLoad) {

    }

    @Override
    public void onStatusInflated(View statusView, int status) {

    }
}
