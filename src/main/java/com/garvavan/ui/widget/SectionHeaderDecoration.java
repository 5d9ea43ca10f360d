/*
 * Draws a band with the group name above the first item of each group in a RecyclerView, with
 * group names read per adapter position from a SectionProvider. getItemOffsets leaves headerHeight
 * of space above each group's first item, and onDrawOver paints the bands into that space after
 * the children are drawn. With sticky mode on, the topmost visible group's band stays pinned at
 * the top until the next group pushes it up. Instances come only from Builder, whose setters
 * change the decoration's fields and paints in place.
 */
package com.garvavan.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    private int backgroundColor = Color.GRAY;
    private int textColor = Color.WHITE;
    private int headerHeight = 80;
    private int textPaddingLeft = 10;
    private int textSize = 40;
    private int dividerHeight = 2;
    private boolean stickyEnabled = true;
    private float headerElevation = 0;

    /**
     * The paints are created once, in the constructor; the Builder setters change the field and
     * its paint together, so the paint keeps the current color and size.
     */
    private final Paint backgroundPaint;
    private final Paint textPaint;
    private final Paint dividerPaint;
    private SectionProvider sectionProvider;

    /**
     * Field initializers run before this body, so the paints start with the defaults: gray
     * background, white text, size 40.
     */
    private SectionHeaderDecoration(SectionProvider sectionProvider){
        this.sectionProvider = sectionProvider;

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);

        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#E8E8E8"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);


        textPaint.setTextSize(this.textSize);
        textPaint.setColor(this.textColor);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * 为每组第一个item预留头部高度
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildAdapterPosition(view);

        String groupName = getGroupName(pos);
        // A null group name, which includes having no provider, gets no extra space.
        if (groupName == null) {
            return;
        }
        // The top space matches the band that onDrawOver paints from top - headerHeight to top.
        if (pos == 0 || isFirstInGroup(pos)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final int itemCount = state.getItemCount();
        final int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // Holds the name of the previous visible child, not the previous adapter position, so the
        // sticky test works on what is on screen.
        String prevGroupName = null;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            final String groupName = getGroupName(position);
            int bottom = child.getBottom();
            // Clamping to headerHeight keeps the band fully on screen; e.g. with headerHeight 80
            // and a child whose top is at 30, top becomes 80 and the band covers 0..80.
            int top = Math.max(headerHeight, child.getTop());
            if (position + 1 < itemCount) {
                final String nextGroupName = getGroupName(position + 1);
                // When this child is the last of its group and has scrolled above the band, the
                // band follows its bottom; e.g. with bottom 50 and top 80, the band is drawn at
                // -30..50, so the next header pushes it out.
                if (groupName != null && !groupName.equals(nextGroupName) && bottom < top) {
                    top = bottom;
                }
            }
            // With sticky on, only the first child of each run of equal names draws, so the
            // topmost child gets the pinned band. With sticky off, only the first item of each
            // group with a non-empty name draws one.
            if ((!stickyEnabled ? isFirstInGroup(position) : (groupName != null && !TextUtils.equals(prevGroupName, groupName)))
                    && !TextUtils.isEmpty(groupName)) {
                backgroundPaint.setColor(backgroundColor);
                c.drawRect(left, top - headerHeight, right, top, backgroundPaint);
                final Paint.FontMetrics fm = textPaint.getFontMetrics();
                // Centres the text vertically: the space left over after the text height is split
                // in half. If headerHeight is 80, fm.top is -38 and fm.bottom is 10, the text is
                // 48 high, 16 is left on each side, and the baseline is top - 26.
                final float baseline = top - (headerHeight - (fm.bottom - fm.top)) / 2f - fm.bottom;
                c.drawText(groupName, left + textPaddingLeft, baseline, textPaint);
            }
            // Updated for every child, null names included, so a null child breaks a run.
            prevGroupName = groupName;
        }
    }

    /**
     * With no provider every position has a null name, so no space is added and no band is drawn.
     */
    private String getGroupName(int position) {
        if (sectionProvider != null) {
            return sectionProvider.getGroupName(position);
        } else {
            return null;
        }
    }

    /**
     * Determine if an item is the first item in the group
     * 判断 同组的item 是否item 第一个
     */
    private boolean isFirstInGroup(int pos) {
        // Position 0 always starts a group; any later position starts one when its name differs
        // from the previous position's name, and two nulls count as equal.
        if (pos == 0) {
            return true;
        } else {
            String prevGroupId = getGroupName(pos - 1);
            String groupId = getGroupName(pos);
            return !TextUtils.equals(prevGroupId, groupId);
        }
    }




    /**
     * Holds one decoration, created up front; build returns that same instance, so setters called
     * after build still change it.
     */
    public static class Builder {

        private SectionHeaderDecoration decoration;

        private Builder(SectionProvider sectionProvider) {
            decoration = new SectionHeaderDecoration(sectionProvider);
        }

        public static Builder of(SectionProvider sectionProvider) {
            return new Builder(sectionProvider);
        }

        public Builder setBackgroundColor(int backgroundColor){
            decoration.backgroundColor = backgroundColor;
            decoration.backgroundPaint.setColor(decoration.backgroundColor);
            return this;
        }

        public Builder setTextSize(int textSize){
            decoration.textSize = textSize;
            decoration.textPaint.setTextSize(decoration.textSize);
            return this;
        }

        /**
         * Used both for the space in getItemOffsets and for the band size in onDrawOver.
         */
        public Builder setHeaderHeight(int headerHeight){
            decoration.headerHeight = headerHeight;
            return this;
        }

        public Builder setStickyEnabled(boolean stickyEnabled){
            decoration.stickyEnabled = stickyEnabled;
            return this;
        }

        public Builder setTextColor(int color){
            decoration.textColor = color;
            decoration.textPaint.setColor(decoration.textColor);
            return this;
        }

        public Builder setTextPaddingLeft(int leftPadding){
            decoration.textPaddingLeft = leftPadding;
            return this;
        }

        public Builder setHeaderElevation(float elevation){
            decoration.headerElevation = elevation;
            return this;
        }
        public SectionHeaderDecoration build(){
            return decoration;
        }

    }

}
