/*
 * Draws a row of equal-width tabs, one per ViewPager page, inside a rounded outline with dividers
 * between tabs. setViewPager registers the layout as the pager's page listener and builds the tabs
 * through TabItemFactory. Pager selections and tab taps both go through setCurrentItem, which
 * marks one child selected and moves the pager. currentItem is shared with dispatchDraw, which
 * paints the children into an off-screen layer, adds dividers, trims everything to a rounded
 * rectangle with a DST_IN mask and strokes the border on top. Tabs use adapter-supplied views when
 * given, otherwise styled TextViews.
 */
package com.garvavan.customtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimplePagerTabLayout extends LinearLayout implements TabLayoutListener {

    /**
     * Child currently marked selected, kept so it can be cleared later; null before tabs exist or
     * when the position has no child.
     */
    private View selectedView;

    private ViewPager viewPager;

    /**
     * Stroke width in px for both dividers and border; also how far each divider stops short of
     * the top and bottom.
     */
    private int dividerWidth;
    private ColorStateList textColors;
    private int textSize;
    private Paint borderPaint;
    private Paint maskPaint;
    private int defaultTextColor;
    private int selectedTextColor;
    private int dividerColor;
    /**
     * Drawable resource id used as the background of generated TextView tabs only.
     */
    private int tabBackground;
    /**
     * Corner radius in px shared by the mask path and the border path.
     */
    private float radius;
    /**
     * Selected page index; drawDividers reads it to leave out the lines on either side of that
     * tab.
     */
    private int currentItem;

    /**
     * Optional client listener that receives each pager callback before this layout reacts to it.
     */
    private ViewPager.OnPageChangeListener mPageListener;

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Every page adds exactly one child in order, so the child index equals the page
            // index.
            int position = indexOfChild(view);
            if (currentItem != position) setCurrentItem(position);
        }
    };

    public SimplePagerTabLayout(Context context) {
        this(context, null);
    }

    public SimplePagerTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePagerTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
        initView();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Each attribute falls back to a library resource default when it is unset in XML; the
        // array is recycled only after every value is read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SimplePagerTabLayout);

        textSize = array.getDimensionPixelSize(R.styleable.SimplePagerTabLayout_SimplePager_text_size,
                getResources().getDimensionPixelOffset(R.dimen.default_tab_txt_size));
        defaultTextColor = array.getColor(R.styleable.SimplePagerTabLayout_SimplePager_text_default_color,
                getResources().getColor(R.color.default_tab_txt_color));
        selectedTextColor = array.getColor(R.styleable.SimplePagerTabLayout_SimplePager_text_selected_color,
                getResources().getColor(R.color.default_tab_txt_selected_color));
        textColors = createTextColors(defaultTextColor, selectedTextColor);

        dividerColor=array.getColor(R.styleable.SimplePagerTabLayout_SimplePager_divider_color,
                getResources().getColor(R.color.default_divider_color));
        dividerWidth=array.getDimensionPixelOffset(R.styleable.SimplePagerTabLayout_SimplePager_divider_width,
                getResources().getDimensionPixelOffset(R.dimen.default_divider_size));
        tabBackground = array.getResourceId(R.styleable.SimplePagerTabLayout_SimplePager_tab_background, R.drawable.def_tab_selector);
        // 15dp converted to px for the screen density, e.g. 30px at density 2.0.
        int defaultRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        radius = array.getDimensionPixelSize(R.styleable.SimplePagerTabLayout_SimplePager_radius, defaultRadius);
        array.recycle();
    }


    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);

        // Clears the will-not-draw flag and backs the view with a hardware layer, under which
        // dispatchDraw composites its saveLayer and DST_IN mask.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }



    public void setOnPageChangedListener(ViewPager.OnPageChangeListener listener) {
        this.mPageListener = listener;
    }


    /**
     * Selection and pager move together here. onPageSelected also calls this method, so swipes and
     * taps both end up here. viewPager must already be set, because it is used without a check.
     */
    public void setCurrentItem(int position) {
        this.currentItem = position;
        setSelectTab(position);
        viewPager.setCurrentItem(position);
    }


    /**
     * Rebuilds every tab from the adapter and marks the pager's current page as selected.
     */
    public void refresh() {
        removeAllViews();
        addTabs();
        invalidate();
    }

    private void setSelectTab(int position) {
        // The old child is deselected first so at most one tab shows as selected; a position with
        // no child leaves none selected.
        if (selectedView != null) selectedView.setSelected(false);
        selectedView = getChildAt(position);
        if (selectedView != null) selectedView.setSelected(true);
    }


    private static ColorStateList createTextColors(int defaultColor, int checkedColor) {
        // ColorStateList uses the first entry whose state set matches. Selected views get
        // checkedColor, and the empty set entry, which matches any state, gives every other view
        // defaultColor.
        int[][] states = new int[3][];
        int[] colors = new int[3];

        states[0] = SELECTED_STATE_SET;
        colors[0] = checkedColor;

        states[1] = EMPTY_STATE_SET;
        colors[1] = defaultColor;

        states[2] = PRESSED_ENABLED_SELECTED_STATE_SET;
        colors[2] = checkedColor;
        return new ColorStateList(states, colors);

    }

    private void addTabs() {
        // Without a pager or adapter no tabs are built and the layout stays empty.
        if (viewPager==null||viewPager.getAdapter() == null) return;
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            TabItem tabItem = TabItemFactory.create(i, adapter, this);
            View tabView = createTabView(tabItem);
            // Width 0 with weight 1 gives each tab an equal share of the width, e.g. three pages
            // take a third each.
            addView(tabView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        }
        // The selection is read from the pager only after the tabs exist, so the matching child
        // can be marked.
        currentItem = viewPager.getCurrentItem();
        setSelectTab(currentItem);
    }


    private View createTabView(TabItem item) {
        View tabView;
        // An adapter-supplied view is used as is, without the text colors, size or background
        // applied below.
        if (item.view != null) {
            tabView = item.view;
        } else {
            TextView txtTitle = new TextView(getContext());
            tabView = txtTitle;
            txtTitle.setText(item.title);
            txtTitle.setGravity(Gravity.CENTER);
            txtTitle.setTextColor(textColors);
            // textSize is already in px, so the PX unit avoids scaling it a second time.
            txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            txtTitle.setBackgroundResource(tabBackground);
        }

        // All tabs share one listener, which works out the page from the child index.
        tabView.setOnClickListener(clickListener);
        return tabView;
    }

    /**
     * Registers this layout for page events and rebuilds the tabs at once; the pager is used
     * without a null check.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        refresh();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPageListener != null) mPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        if (mPageListener != null) mPageListener.onPageSelected(position);
        setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mPageListener != null) mPageListener.onPageScrollStateChanged(state);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int count = getChildCount();
        // With no children there is nothing to divide or mask, so drawing goes through unchanged.
        if (count == 0) {
            super.dispatchDraw(canvas);
        } else {
            // The off-screen layer makes the DST_IN mask trim only this view's own pixels
            // (children and dividers), not what lies beneath; restoreToCount composites the layer
            // back.
            int saved = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            drawDividers(canvas, count);
            // The mask comes after the children and dividers so all of them are cut to the rounded
            // shape, and the border is stroked after the mask so the mask does not trim it.
            drawMask(canvas);
            drawBorder(canvas);
            canvas.restoreToCount(saved);
        }

    }

    private void drawDividers(Canvas canvas, int count) {
        // Integer division of the total width, e.g. 300px over 4 tabs puts lines at x 75, 150 and
        // 225.
        int width = getWidth() / count;
        int canvasHeight = getHeight();
        int x = width;
        // There are count - 1 boundaries, and boundary i lies between tab i and tab i + 1.
        for (int i = 0; i < count - 1; i++) {
            Paint maskPaint = getBorderPaint();
            // no divider next to the selected tab
            if (i != currentItem - 1 && i != currentItem) {
                // With 4 tabs and currentItem 2, boundaries 1 and 2 are skipped, so only the line
                // between tabs 0 and 1 is drawn.
                canvas.drawLine(x, dividerWidth, x, canvasHeight - dividerWidth, maskPaint);
            }
            x += width;
        }
    }

    private void drawBorder(Canvas canvas) {
        // The path is inset by half the stroke so the centred stroke stays inside the view, e.g.
        // width 4 is inset 2 and covers 0 to 4.
        Path path = createRoundRect(dividerWidth / 2);
        canvas.drawPath(path, getBorderPaint());
    }

    private void drawMask(Canvas canvas) {
        Path path = createRoundRect(0);
        canvas.drawPath(path, getMaskPaint());
    }

    private Path createRoundRect(int padding) {
        int width = getWidth();
        int height = getHeight();
        RectF rect = new RectF(0, 0, width, height);
        rect.inset(padding, padding);
        Path path = new Path();
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        return path;
    }

    private Paint getBorderPaint() {
        // The paint is created once, but its color and width are set on every call so it follows
        // the current fields.
        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
        }
        borderPaint.setColor(dividerColor);
        borderPaint.setStrokeWidth(dividerWidth);
        return borderPaint;
    }

    private Paint getMaskPaint() {
        if (maskPaint == null) {
            maskPaint = new Paint();
            maskPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            // DST_IN keeps the layer's pixels only where this paint fills, scaled by its alpha.
            // The default paint color is opaque, so pixels inside the path keep full alpha and
            // everything outside is cleared.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }
        return maskPaint;
    }

}
