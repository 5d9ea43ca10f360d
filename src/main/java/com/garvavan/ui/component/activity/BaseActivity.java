/*
 * Base activity that wires shared behaviour into the lifecycle. onCreate records the activity in
 * ActivityStack on a fresh start, runs the initData and then the initView hooks, and registers
 * with the default EventBus when a subclass opts in. onDestroy undoes the registration and pops
 * the stack. initView looks up an optional title bar and status container, and the setters forward
 * to them only when they were found. Permission results are handed on to EasyPermissions.
 */
package com.garvavan.ui.component.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.garvavan.ui.R;
import com.garvavan.ui.component.ActivityStack;
import com.garvavan.ui.widget.StatusContainer;
import com.garvavan.ui.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity 基类
 */

public class BaseActivity extends AppCompatActivity implements StatusContainer.StatusListener {

    private TitleBar titleBar;
    private StatusContainer statusContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity, one with non-null saved state, is not pushed again.
        if (savedInstanceState == null) {
            ActivityStack.push(this);
        }
        initData();
        initView();
        // Subclasses return true from usesEventBus to get this registration and the matching
        // unregister in onDestroy.
        if (usesEventBus())
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if (usesEventBus())
            EventBus.getDefault().unregister(this);
        ActivityStack.pop();
        super.onDestroy();
    }

    protected boolean usesEventBus() {
        return false;
    }

    /**
     * The content view must already be set when this runs; otherwise both lookups return null and
     * every setter below silently does nothing.
     */
    private void findViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        statusContainer = (StatusContainer) findViewById(R.id.status_container);
        if (statusContainer != null) {
            statusContainer.setListener(this);
        }
    }

    public void setTitleBarText(String title) {
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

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

    public StatusContainer getStatusContainer() {
        return statusContainer;
    }

    protected void initData() {

    }

    /**
     * Subclasses overriding this must call super, or findViews never runs and the status container
     * gets no listener.
     */
    protected void initView() {
        findViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onStatusInflated(View statusView, int status) {

    }
}
