/*
 * Auto-turning banner built on an inner ViewPager. setPages turns each item into a page view
 * through a PagerHolderCreator, gives the views to a fixed-list adapter, rebuilds the dot row and
 * restarts the timer. The turnPage runnable re-posts itself after each step, and startTurning and
 * stopTurning cancel any pending post before deciding whether to post again, so at most one post
 * is queued. A touch down, a detach or a new setPages stops the timer; a touch up or cancel, an
 * attach or the end of setPages starts it again. A page-change listener keeps the dots on the
 * current page.
 */
package com.garvavan.edu.widge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvavan.edu.common.display.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages that turns to the next page every duration ms (from the last back to the
 * first) while it is attached and not touched, with a row of dots for the current page.
 */
public class BannerView extends FrameLayout {

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<View> pageViews = new ArrayList<>();
    /**
     * Read each time a turn is posted, so a setDuration change applies from the next post, not to
     * one already queued.
     */
    private int duration = 3000;
    private int unselectedRes;
    private int selectedRes;

    /**
     * Wraps with modulo: with 3 pages, item 2 goes to (2 + 1) % 3 = 0, scrolling back to the first
     * page. It re-posts only while there are two or more pages, so a list cut down to one page
     * ends the loop on its next tick.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (pageViews.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pageViews.size(), true);
                postDelayed(this, duration);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The pager is added before the dot row, so the dots draw on top of the pages, centred at
        // the bottom and 8 dp up.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(indicatorLayout, indicatorParams);
        // Registered once here; setPages only swaps the adapter. Because of that, the dots follow
        // every page change, both automatic turns and swipes.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Time in ms each page stays before the next one.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * An id of 0 for either state makes updateIndicator draw its own dot for that state. The dots
     * are refreshed at once, so this call also takes effect after setPages.
     */
    public void setIndicatorRes(int unselectedRes, int selectedRes) {
        this.unselectedRes = unselectedRes;
        this.selectedRes = selectedRes;
        updateIndicator(viewPager.getCurrentItem());
    }

    public void addPageChangeLisnter(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * One page per item: each page's view is made by a holder from the creator and bound to its
     * item at once.
     */
    public <T> void setPages(List<T> pages, PagerHolderCreator<?> creator) {
        // Cancels a pending turn, so the new pages get a full duration before the first turn.
        stopTurning();
        pageViews.clear();
        if (pages != null) {
            for (int i = 0; i < pages.size(); i++) {
                // A new holder for each item. The creator must be non-null whenever the list is
                // non-empty. A null list leaves the banner empty, with no dots and no turning.
                PagerViewHolder holder = creator.createViewHolder();
                View view = holder.createView(getContext());
                holder.onBind(getContext(), i, pages.get(i));
                pageViews.add(view);
            }
        }
        // Every view is made in advance. instantiateItem attaches the stored view and destroyItem
        // only detaches it, so each page keeps its bound state when it scrolls off screen. A new
        // adapter on every call resets the pager to its first page.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = pageViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        startTurning();
    }

    /**
     * A ViewPager has no height of its own: without an exact height the banner takes that of its
     * tallest page.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an EXACTLY height the spec passes through unchanged. Otherwise each page is
        // measured at the banner's width with no height limit. For example, pages 120 px and 180
        // px tall give 180, which resolveSize then caps at any AT_MOST limit.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (View page : pageViews) {
                page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, page.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(resolveSize(height, heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Every touch passes through here before the children see it, so a finger on the banner pauses
     * turning. Lifting it restarts a full-duration wait, and the event is still dispatched as
     * usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    private void startTurning() {
        removeCallbacks(turnPage);
        // The attached check stops setPages from posting before the view is attached;
        // onAttachedToWindow posts later instead.
        if (isAttachedToWindow() && pageViews.size() > 1) {
            postDelayed(turnPage, duration);
        }
    }

    private void stopTurning() {
        removeCallbacks(turnPage);
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        // There are no dots for zero or one page, and updateIndicator then loops over no children.
        if (pageViews.size() < 2) {
            return;
        }
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 3 dp on each side makes a 6 dp gap between neighbouring dots. Each dot stays empty
            // until the updateIndicator call below gives it an image.
            params.leftMargin = params.rightMargin = dp(3);
            indicatorLayout.addView(dot, params);
        }
        updateIndicator(viewPager.getCurrentItem());
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) indicatorLayout.getChildAt(i);
            // A position past the number of dots matches no dot, so every dot is left unselected.
            boolean selected = i == position;
            int res = selected ? selectedRes : unselectedRes;
            if (res != 0) {
                dot.setImageResource(res);
            } else {
                // Without resources: a white dot, half transparent when not selected.
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setSize(dp(6), dp(6));
                circle.setColor(selected ? Color.WHITE : 0x80FFFFFF);
                dot.setImageDrawable(circle);
            }
        }
    }

    /**
     * Converts dp to pixels for this view's context, which sizes the margins and the drawn dots.
     */
    private int dp(int value) {
        return DisplayUtils.dipToPx(getContext(), value);
    }
}
