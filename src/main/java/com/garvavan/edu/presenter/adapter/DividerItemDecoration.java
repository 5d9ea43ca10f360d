/*
 * Decorates a RecyclerView by reserving space below each item and painting a divider strip. The
 * constructor accepts only the two LinearLayoutManager orientations and loads the theme's
 * listDivider drawable. The four-argument form also sets a thickness and builds a fill Paint in
 * the given colour, and the draw methods then use that Paint instead of the drawable. onDraw sends
 * vertical lists to drawHorizontal, which paints a strip to the right of each child, and sends
 * horizontal lists to drawVertical, which paints a strip below each child except the last.
 */
package com.garvavan.edu.presenter.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds the single theme attribute read in the constructor; index 0 in getDrawable refers to
     * it.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    /**
     * Stays null unless the four-argument constructor is used; a non-null paint takes priority
     * over mDivider in both draw methods.
     */
    private Paint mPaint;

    private Drawable mDivider;

    private int mDividerHeight = 2;//分割线高度，默认为2px

    private int mOrientation;//列表的方向：LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL
    /**
     * Used only when it has exactly two entries and mPaint is set: [0] insets the start edge (left
     * or top) and [1] insets the end edge.
     */
    private int[] mDividerOffsets;

    public DividerItemDecoration(Context context, int orientation) {
        // Any other value throws, so mOrientation always holds one of the two constants.
        if (orientation != LinearLayoutManager.VERTICAL
                && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // The TypedArray goes back to its pool once the drawable has been taken from it.
        a.recycle();
    }

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        // Chains to the two-argument constructor, so the theme drawable is still loaded, but the
        // paint built here makes the draw methods skip it.
        this(context, orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setDividerOffsets(int[] dividerOffsets) {
        mDividerOffsets = dividerOffsets;
    }

    //获取分割线尺寸
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, the last one included, gets mDividerHeight pixels of space below it and none
        // on the other sides, whatever the orientation.
        outRect.set(0, 0, 0, mDividerHeight);//下划线
    }

    //绘制分割线
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }

    }

    /**
     * 绘制横向 item 分割线
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        // Stops before the last attached child, so that child gets no strip. For example, a child
        // bottom of 300 with no bottom margin and a height of 2 fills y 300 to 302.
        for (int i = 0; i < childSize - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (null != mPaint) {
                int leftOffset = 0;
                int rightOffset = 0;
                // For example, offsets {16, 16} on a 1080-pixel-wide list with no padding give a
                // rect from x 16 to 1064; the drawable branch ignores the offsets.
                if (null != mDividerOffsets && mDividerOffsets.length == 2) {
                    leftOffset = mDividerOffsets[0];
                    rightOffset = mDividerOffsets[1];
                }
                canvas.drawRect(left + leftOffset, top, right - rightOffset, bottom, mPaint);
            } else if (null != mDivider) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
    }

    /**
     * 绘制纵向 item 分割线
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        // Unlike drawVertical, this loop also covers the last child.
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts at the child's right edge plus its right margin and is
            // mDividerHeight pixels wide, spanning the list height between its paddings.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mDividerHeight;
            if (null != mPaint) {
                int topOffset = 0;
                int bottomOffset = 0;
                if (null != mDividerOffsets && mDividerOffsets.length == 2) {
                    topOffset = mDividerOffsets[0];
                    bottomOffset = mDividerOffsets[1];
                }
                canvas.drawRect(left, top + topOffset, right, bottom - bottomOffset, mPaint);
            } else if (null != mDivider) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
    }
}
