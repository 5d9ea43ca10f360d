/*
 * Frame layout that switches between five status layers: 0 content, 1 empty, 2 error, 3 no network
 * and 4 loading. Each layer is backed by a ViewStub from XML attributes or setStatusLayout and is
 * inflated on first use, with content kept beneath the overlays in drawing order. setStatus hides
 * every inflated layer, including content unless alwaysShowContent is set, then shows the chosen
 * layer and notifies the listener the first time a layer is inflated.
 */
package com.garvavan.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.garvavan.ui.R;

/**
 * Container View for different status : Empty\Error\NoNet\Loading\ .. , which encapsulates
 * contentView for holder .
 */

public class StatusContainer extends FrameLayout {


    /**
     * Same order as stubIds and the stubs and views arrays; a position in these arrays is the
     * status value.
     */
    private static final int[] stubAttrs = new int[]{
            R.styleable.statusContainer_layout_content,
            R.styleable.statusContainer_layout_empty,
            R.styleable.statusContainer_layout_error,
            R.styleable.statusContainer_layout_no_net,
            R.styleable.statusContainer_layout_loading};

    private static final int[] stubIds = new int[]{
            R.id.layout_content,
            R.id.layout_empty,
            R.id.layout_error,
            R.id.layout_no_net,
            R.id.layout_loading};


    private int status = -1;
    private boolean alwaysShowContent;

    /**
     * stubs[i] holds the layer's pending or replacement stub, and views[i] holds its inflated view
     * or null; a non-null view means that stub was already used.
     */
    private ViewStub stubs[] = new ViewStub[5];
    private View views[] = new View[5];

    private StatusListener listener;


    public StatusContainer(Context context) {
        this(context, null);
    }

    public StatusContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public StatusContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.statusContainer);

            // These stubs are added during construction, ahead of any children declared inside the
            // tag in XML.
            for (int i = 0; i < stubs.length; i++) {
                int layoutId = a.getResourceId(stubAttrs[i], 0);
                if (layoutId != 0) {
                    stubs[i] = new ViewStub(context, layoutId);
                    stubs[i].setId(stubIds[i]);
                    addView(stubs[i]);
                }
            }
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // May return a child declared with the content id, or the content stub itself when it came
        // from an attribute.
        views[0] = findViewById(R.id.layout_content);
        bringOverlaysToFront();
    }

    /**
     * Brings children to the front until it reaches the first child with the content id. Each
     * child brought to the front leaves the next one first, so the loop always takes child 0.
     */
    private void bringOverlaysToFront() {
        // Bounded by the child count, so when no child has the content id every child is moved
        // once and the order ends where it started.
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View v = getChildAt(0);
            if (v.getId() == stubIds[0]) {
                break;
            }
            bringChildToFront(v);
        }
    }

    public void setAlwaysShowContent(boolean alwaysShowContent) {
        this.alwaysShowContent = alwaysShowContent;
    }

    private ViewStub getStub(int status) {
        // status must be 0 to 4; any other value throws ArrayIndexOutOfBoundsException here and in
        // setStatus and setStatusLayout.
        return stubs[status];
    }

    private void setStub(int status, ViewStub stub) {
        stubs[status] = stub;
        // The old layout's view, when it was shown, leaves with it.
        removeView(views[status]);
        views[status] = null;
    }

    /**
     * replace statusStub with layoutId
     */
    public void setStatusLayout(int status, int layoutId) {
        ViewStub stub = getStub(status);
        // A replaced stub removes and clears the view shown for its status, so the next showStatus
        // inflates the new layout.
        if (stub == null || stub.getInflatedId() != layoutId) {
            stub = new ViewStub(getContext(), layoutId);
            setStub(status, stub);
            addView(stub);
            bringOverlaysToFront();
        }
    }

    public void setStatus(int status) {
        // Hiding first and showing second leaves only the requested layer visible, even when that
        // layer is the content. Example: setStatus(4) shows only loading; with alwaysShowContent
        // set, loading is drawn over the still-visible content.
        this.status = status;
        updateVisibility();
        showStatus(status);
    }

    private void updateVisibility() {
        for(int i = 0; i < views.length; i++) {
            View v = views[i];
            if(v != null) {
                if(alwaysShowContent && i == 0) {
                    v.setVisibility(VISIBLE);
                }else {
                    v.setVisibility(GONE);
                }
            }
        }
    }

    private void showStatus(int status) {
        // ViewStub.inflate works only once because the stub leaves the hierarchy, so the result is
        // cached in views and later calls only toggle visibility.
        if (views[status] == null) {
            stubs[status] = getStub(status);
            // With no stub for this status nothing is shown, leaving every layer hidden except
            // content under alwaysShowContent.
            if (stubs[status] != null) {
                views[status] = stubs[status].inflate();
                if (views[status] != null && listener != null) {
                    listener.onStatusInflated(views[status], status);
                }
            }
        }
        if (views[status] != null) {
            views[status].setVisibility(VISIBLE);
        }
    }


    public StatusListener getListener() {
        return listener;
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    public interface StatusListener {
        /**
         * @param statusView  overlay view (emptyView, loadingView...)
         * @param status Container status index
         */
        void onStatusInflated(View statusView, int status);
    }

}
