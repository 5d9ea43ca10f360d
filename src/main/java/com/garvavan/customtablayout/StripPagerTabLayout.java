/*
 * Shows pager tabs in a horizontally scrolling strip, with a bar under the current tab that slides
 * as pages are swiped. The strip wraps an IndicatorLinearLayout that holds the tab views, the
 * selected child and the bar geometry. setViewPager registers the strip as page listener and calls
 * refresh, which builds tabs through TabItemFactory and createTab, resets the bar and syncs with
 * the pager's page. onPageScrolled then moves the bar and onPageSelected scrolls the strip and
 * marks the tab. A tap only moves the pager, whose callbacks update the strip. Tab width is the
 * strip width divided by visibleCount unless fill or width mode 1 is set.
 */
package com.garvavan.customtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StripPagerTabLayout extends HorizontalScrollView implements TabLayoutListener {
    /**
     * Called on a tab tap with the tapped item and its child index, before the pager moves.
     */
    public interface TabClickListener {
        void onTabClick(TabItem tab, int position);
    }

    private ViewPager.OnPageChangeListener pageListener;
    private TabClickListener tabClickListener;

    private IndicatorLinearLayout indicatorLayout;

    /**
     * Number of tabs meant to fit the strip width; updateTabWidth divides by it.
     */
    private int visibleCount;
    private ColorStateList textColors;
    private int textSize;
    private int tabBackground;

    /**
     * Raw gravity attribute, only compared with Gravity.CENTER_HORIZONTAL to decide whether the
     * viewport fills.
     */
    private int gravity;

    /**
     * When true, tabs share the width by weight and the fixed-width logic is skipped.
     */
    private boolean fill;

    /**
     * Per-tab width in px derived from the strip width; it stays 0 until the strip is first
     * measured.
     */
    private int tabWidth;
    private int tabWidthMode;

    /**
     * Horizontal space in px, split evenly into left and right padding on each tab.
     */
    private int tabSpace;

    /**
     * Page the strip treats as current; syncCurrentTab compares it with the pager, and a tap uses
     * it to choose an animated or instant switch.
     */
    private int currentItem;

    private ViewPager viewPager;

    private int scrollPosition;

    private int radius;

    public StripPagerTabLayout(Context context) {
        this(context, null);
    }

    public StripPagerTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StripPagerTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, attrs, defStyleAttr);
    }

    private void initLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        initAttributes(context, attrs, defStyleAttr);

        // Fill-viewport stretches the inner layout to at least the visible width, which centred or
        // weighted tabs depend on.
        if (gravity == Gravity.CENTER_HORIZONTAL || fill) {
            setFillViewport(true);
        }

        // It receives the same attrs so it reads the indicator attributes from the same XML
        // element.
        indicatorLayout=new IndicatorLinearLayout(context, attrs, defStyleAttr);
        // WRAP_CONTENT lets the tabs run past the viewport and scroll.
        addView(indicatorLayout,
                fill? LayoutParams.MATCH_PARENT :LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
    }


    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.StripPagerTabLayout);
        visibleCount=array.getInt(R.styleable.StripPagerTabLayout_StripPager_visible_count,4);
        // A full color-state-list attribute takes priority; the two single colors are read only
        // when it is absent.
        textColors = array.getColorStateList(R.styleable.StripPagerTabLayout_StripPager_text_color);
        //If the developer only set default_text_color and select_text_color
        if (textColors == null) {
            int selectTextColor = array.getColor(R.styleable.StripPagerTabLayout_StripPager_text_selected_color,
                    getResources().getColor(R.color.default_title_selected_color));
            int defaultTextColor = array.getColor(R.styleable.StripPagerTabLayout_StripPager_text_default_color,
                    getResources().getColor(R.color.default_title_unselected_color));
            textColors = createTextColors(defaultTextColor, selectTextColor);
        }
        // 0 means the title keeps the text size from its inflated layout.
        textSize = array.getDimensionPixelSize(R.styleable.StripPagerTabLayout_StripPager_text_size, 0);
        // -1 means built tabs get no background.
        tabBackground = array.getResourceId(R.styleable.StripPagerTabLayout_StripPagerIndicator_tab_background, -1);
        gravity = array.getInt(R.styleable.StripPagerTabLayout_StripPagerIndicator_gravity, 0);
        fill = array.getBoolean(R.styleable.StripPagerTabLayout_StripPager_fill, false);
        radius = array.getDimensionPixelSize(R.styleable.StripPagerTabLayout_StripPagerIndicator_radius, 0);
        // Mode 1 turns off the visibleCount-based width.
        tabWidthMode=array.getInt(R.styleable.StripPagerTabLayout_StripPagerTab_width_mode,0);
        tabSpace=array.getDimensionPixelOffset(R.styleable.StripPagerTabLayout_StripPagerTab_space,0);
        array.recycle();
    }

    public TabView getTabView(int index){
        // Only tabs built as TabView can be returned: an adapter-supplied view fails the cast, and
        // an index with no child gives null.
        return (TabView) indicatorLayout.getChildAt(index);
    }

    public void setOnPageChangedListener(ViewPager.OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    public void setOnTabClickListener(TabClickListener listener) {
        this.tabClickListener = listener;
    }

    /**
     * Only scrolls the strip and never moves the pager. The tab before the selected one is
     * scrolled to the left edge, so one earlier tab stays in view, e.g. position 3 scrolls to
     * child 2's left and position 0 to child 0.
     */
    public void setCurrentItem(int position) {
        this.currentItem = position;

        View selectedChild = null;
        if(position == 0){
            selectedChild=indicatorLayout.getChildAt(0);
        }else {
            selectedChild=indicatorLayout.getChildAt(position-1);
        }

        // With no child at that index, as in an empty strip, nothing scrolls.
        if (selectedChild == null) return;
        if(selectedChild.getLeft()!=getScrollX()){
            smoothScrollTo(selectedChild.getLeft(), 0);
        }
    }

    public void refresh() {
        // Tabs are rebuilt before the bar resets because reset selects the first child.
        // currentItem is zeroed so syncCurrentTab acts whenever the pager is not on page 0.
        indicatorLayout.removeAllViews();
        addTabs();
        scrollTo(0, 0);
        this.currentItem = 0;
        indicatorLayout.reset();
        requestLayout();
        syncCurrentTab();
    }

    private void syncCurrentTab() {
        // Example: with the pager on page 2 after refresh, 0 != 2, so the strip scrolls to child
        // 1, tab 2 is selected and the bar jumps to it with no offset.
        if(viewPager!=null&&currentItem!=viewPager.getCurrentItem()){
            setCurrentItem(viewPager.getCurrentItem());
            indicatorLayout.selectTab(viewPager.getCurrentItem());
            indicatorLayout.updatePosition(viewPager.getCurrentItem(), 0);
        }
    }

    private void addTabs() {
        // Without a pager or adapter the strip stays empty.
        if (viewPager == null||viewPager.getAdapter() == null) return;

        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            TabItem item = TabItemFactory.create(i, adapter, indicatorLayout);
            // createTab already adds the view to indicatorLayout; its return value is used only
            // for spacing. A page whose item has no content adds no tab.
            View tabView=createTab(item);
            if(tabView!=null&&tabSpace>0){
                // Integer halves, e.g. tabSpace 15 gives 7px on each side.
                tabView.setPadding(tabSpace/2,0,tabSpace/2,0);
            }
        }
    }

    public void setViewPager(ViewPager viewPager) {
        // A null pager is ignored, and the old pager is unhooked first so its events no longer
        // reach this strip.
        if (viewPager != null) {
            if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(this);
            this.viewPager = viewPager;
            viewPager.addOnPageChangeListener(this);
            refresh();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageListener != null) pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);

        // The bar follows the swipe fraction continuously; the selection changes only in
        // onPageSelected.
        indicatorLayout.updatePosition(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        if (pageListener != null) pageListener.onPageSelected(position);
        setCurrentItem(position);
        indicatorLayout.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null) pageListener.onPageScrollStateChanged(state);
        this.scrollPosition = state;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTabWidth(w);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateTabWidth(getMeasuredWidth());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    private void updateTabWidth(int w) {
        // Skipped when tabs are weighted (fill) or keep their natural width (mode 1). Otherwise,
        // e.g. 1080px with visibleCount 4 gives 270px per tab; children are updated only when that
        // value changes and is positive.
        if (fill || tabWidthMode==1) return;
        int width = w / visibleCount;
        if (tabWidth != width&&width>0) {
            tabWidth = width;
            Log.e("tab","mtabLayout"+tabWidth);
            for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                View view = indicatorLayout.getChildAt(i);
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (view != null) {
                    lp.width = tabWidth;
                    view.setLayoutParams(lp);
                }
            }
        }
    }

    private View createTab(final TabItem tabItem) {
        // A missing or empty item returns null and adds nothing.
        if (tabItem == null || !tabItem.hasContent()) return null;

        View tabView;
        if (tabItem.view != null) {
            tabView = tabItem.view;
        } else {
            tabView = new TabView(getContext(),tabItem);
        }

        // Before the strip is measured tabWidth is 0, so tabs wrap their content until
        // updateTabWidth gives them a width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(tabWidth > 0 ? tabWidth : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);

        // The weight replaces any fixed width so all tabs share the strip.
        if (fill) {
            lp.width = 0;
            lp.weight = 1;
        }

        indicatorLayout.addView(tabView, lp);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time from the child's current position in the
                // layout.
                int index = indicatorLayout.indexOfChild(v);
                if (tabClickListener != null) tabClickListener.onTabClick(tabItem, index);
                // distant tabs are switched without animation
                boolean smoothScroll = Math.abs(index - currentItem) < 3;
                // It is set before the pager moves so the distance check on the next tap starts
                // from the new page.
                currentItem = index;
                if (smoothScroll) {
                    // The pager's onPageSelected then scrolls the strip and marks the tab.
                    viewPager.setCurrentItem(currentItem);
                } else {
                    viewPager.setCurrentItem(currentItem, false);
                }
            }
        });
        return tabView;
    }

    public void setVisibleTabCount(int count) {
        // Only stored here; the new count takes effect the next time measuring or resizing calls
        // updateTabWidth.
        this.visibleCount = count;
    }

    private static ColorStateList createTextColors(int defaultColor, int selectedColor) {
        // The first matching entry wins: selected views get selectedColor, and the empty set entry
        // matches every other state.
        int[][] states = new int[3][];
        int[] colors = new int[3];

        states[0] = SELECTED_STATE_SET;
        colors[0] = selectedColor;

        states[1] = EMPTY_STATE_SET;
        colors[1] = defaultColor;

        states[2] = PRESSED_ENABLED_SELECTED_STATE_SET;
        colors[2] = selectedColor;
        return new ColorStateList(states, colors);

    }

    /**
     * An inner class, so it reads the strip's textColors, textSize and tabBackground; it stacks an
     * optional icon above an optional title, both centred.
     */
    public class TabView extends LinearLayout{
        private TabItem item;
        private LayoutInflater inflater;
        private TextView title;

        public TabView(Context context,TabItem item) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            setGravity(Gravity.CENTER);
            setPadding(0,0,0,getResources().getDimensionPixelOffset(R.dimen.default_strip_tablayout_padding));
            if (tabBackground != -1) setBackgroundResource(tabBackground);

            this.item=item;
            inflater = LayoutInflater.from(context);
            bindItem();
        }

        private void bindItem(){
            if (item == null) return;

            // -1 is the TabItem default and means no icon.
            if (item.icon != -1) {
                ImageView img = (ImageView) inflater.inflate(R.layout.strip_tab_item_img, this, false);
                img.setImageResource(item.icon);
                addView(img);
            }
            // An empty or null title adds no TextView and leaves title null.
            if (!TextUtils.isEmpty(item.title)) {
                title = (TextView) inflater.inflate(R.layout.strip_tab_item_title, this, false);
                title.setText(item.title);
                title.setTextColor(textColors);
                if (textSize != 0) title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                addView(title);
            }
            // Carries a selected flag already set on the item over into the view state.
            if (item.selected) {
                setSelected(true);
            }
        }

        private int getTextLength(){
            // Pixel width of the title text as drawn by its current paint, or 0 when there is no
            // title; used to size the bar.
            return (title==null)?0:(int)title.getPaint().measureText(""+title.getText());
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            // Keeps TabItem.selected in step with the view's selected state.
            item.setSelected(selected);
        }

        public void setText(String txt){
            // Needs the title built in bindItem, which stays null for icon-only tabs.
            title.setText(txt);
        }
    }

    /**
     * Holds the tab views, tracks the selected one and draws the indicator bar along its bottom
     * edge.
     */
    private class IndicatorLinearLayout extends LinearLayout {
        private int indicatorColor;
        private Paint paint;
        /**
         * Page index and swipe fraction from the last updatePosition call.
         */
        private int position;
        private float positionOffset;
        private View selectedView;
        private boolean hideIndicator;
        /**
         * Horizontal inset in px used when the bar spans a whole tab; also where the bar starts
         * after reset when a width is set.
         */
        private int padding;
        /**
         * Bar width in px: recomputed from text in mode 0 and taken from the attribute in mode 1.
         */
        private int width;
        /**
         * Left edge of the bar in px within this layout.
         */
        private int indicatorX;
        private int height;
        /**
         * Only 0, 1 or 2 leave the constructor. 0 sizes the bar to the tab's text, 1 uses the
         * fixed width attribute, and 2 spans the tab minus padding.
         */
        private int widthMode;

        public IndicatorLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            Resources resources = context.getResources();
            TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.StripPagerTabLayout);
            indicatorColor=array.getColor(R.styleable.StripPagerTabLayout_StripPagerIndicator_color,
                    resources.getColor(R.color.default_strip_indicator_color));
            hideIndicator=array.getBoolean(R.styleable.StripPagerTabLayout_StripPagerIndicator_hide_indicator,false);
            padding = array.getDimensionPixelSize(R.styleable.StripPagerTabLayout_StripPagerIndicator_padding, 0);
            // A hidden bar skips its size attributes, so width and height stay 0.
            if (!hideIndicator) {
                widthMode = array.getInt(R.styleable.StripPagerTabLayout_StripPagerIndicator_width_mode, 0);
                height = array.getDimensionPixelOffset(R.styleable.StripPagerTabLayout_StripPagerIndicator_height,
                        resources.getDimensionPixelOffset(R.dimen.default_strip_indicator_height));
                width = array.getDimensionPixelOffset(R.styleable.StripPagerTabLayout_StripPagerIndicator_width, 0);
                // A nonzero width attribute forces mode 1; without one, any mode other than 2
                // becomes 0.
                if (width == 0) {
                    if (widthMode != 2) widthMode = 0;
                } else {
                    widthMode = 1;
                }
            }
            array.recycle();
            initPaint();
        }

        private void initPaint(){
            setGravity(Gravity.CENTER_HORIZONTAL);
            setOrientation(HORIZONTAL);
            // Clearing will-not-draw lets onDraw run for the bar even though this layout has no
            // background.
            setWillNotDraw(false);

            paint = new Paint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(indicatorColor);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int count = getChildCount();
            // After the normal measure, if the last laid-out width is below tabWidth times the tab
            // count, e.g. 6 tabs at 270px gives 1620px, that total is written into this layout's
            // params. getWidth is 0 before the first layout.
            int tabTotalWidth = tabWidth * count;
            if (getWidth() < tabTotalWidth) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.width = tabTotalWidth;
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // Children have positions only after layout, so the bar is placed here.
            if (getChildCount() > 0) updateIndicator();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (hideIndicator || getChildCount() <= 0) return;

            // The bar sits on the bottom edge, and a corner radius of half its height rounds its
            // ends, e.g. height 6 gives radius 3.
            int top = getHeight() - height;
            RectF rectF = new RectF();
            rectF.set(indicatorX, top, indicatorX + width, getHeight());
            canvas.drawRoundRect(rectF, height / 2, height / 2, paint);
        }

        private void reset() {
            this.position = 0;
            this.positionOffset = 0;
            // A set width starts the bar at padding, otherwise at 0. In mode 0 the width is
            // cleared so the next update measures the text again.
            this.indicatorX = width == 0 ? 0 : padding;
            if (widthMode == 0) this.width = 0;

            selectedView = null;

            // The first tab becomes selected; on an empty layout nothing is selected.
            if (getChildCount() > 0) selectView(getChildAt(0));
        }


        private void selectView(View view) {
            // Selecting the view that is already selected does nothing; otherwise the old one is
            // deselected first.
            if (this.selectedView != view) {
                if (this.selectedView != null) this.selectedView.setSelected(false);
                view.setSelected(true);
                this.selectedView = view;
            }
        }

        private void selectTab(int position) {
            View child = getChildAt(position);
            // A position with no child leaves the selection unchanged.
            if (child != null) selectView(child);
        }

        private void updatePosition(int position, float positionOffset) {
            this.position = position;
            this.positionOffset = positionOffset;
            updateIndicator();
        }

        private void updateIndicator() {
            // Nothing is placed when the bar is hidden or the position has no child.
            if (hideIndicator || getChildCount() < position + 1) return;

            View child = getChildAt(position);
            int paddingLeft = 0;
            // Mode 0 sizes the bar from text. The last tab uses its own text width; other tabs
            // blend toward the next tab's width by the swipe fraction, e.g. widths 100 and 140 at
            // offset 0.25 give 110.
            if (widthMode == 0) {
                if (position == getChildCount() - 1) {
                    this.width = getTabWidth(child);
                } else {
                    View nextChild = getChildAt(position + 1);
                    if(child instanceof TabView){
                        int baseWidth = getTabWidth(child);
                        this.width = (int) ((getTabWidth(nextChild) - baseWidth) * positionOffset + baseWidth);
                    }
                }
            }

            // With no text width (mode 2, an icon-only tab or a non-TabView), the bar spans the
            // tab minus padding on both sides, e.g. 270 - 2*20 = 230. That value then stays in
            // width.
            if (width == 0) {
                paddingLeft = padding;
                width = child.getRight() - child.getLeft() - paddingLeft * 2;
            }

            // Sets the left edge so the bar is centred on a point that moves from the tab's centre
            // by offset times the tab width, e.g. left 270, width 270, offset 0.5 and bar 110 give
            // 270 + 135 + 135 - 55 = 485.
            int center = (int) (child.getLeft() + child.getMeasuredWidth() * positionOffset
                    + child.getMeasuredWidth() / 2 - width / 2);

            this.indicatorX = center;
            // Schedules the redraw for the next animation frame.
            ViewCompat.postInvalidateOnAnimation(this);
        }

        private int getTabWidth(View child) {
            if(child instanceof TabView){
                int textLength = ((TabView)child).getTextLength();
                // Text width plus 2dp, e.g. 96px of text at density 2 gives 100; 0 when there is
                // no title or the view is not a TabView.
                int dp2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
                return textLength == 0 ? 0 : textLength + dp2;
            }
            return 0;

        }

    }

}
