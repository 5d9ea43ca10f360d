/*
 * Two-state switch drawn entirely in onDraw from the opened flag. It shows a pill-shaped track in
 * the on or off colour and a white thumb, at the right end when opened and at the left end when
 * closed. It measures 51 × 31 dp unless the parent fixes or limits the size. It is made clickable
 * so that clicks reach the listener. setOpened redraws only when the state really changes.
 */
package com.garvavan.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap does not toggle it by itself:
 * the click listener decides and calls setOpened.
 */
public class SwitchView extends View {

    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean opened;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        if (this.opened != opened) {
            this.opened = opened;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the preferred size unless the parent fixes it or an AT_MOST limit is
        // smaller; at density 2 the width is 102 px.
        int width = resolveSize((int) (51 * density), widthMeasureSpec);
        int height = resolveSize((int) (31 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // A radius of half the height makes the track's ends semicircles; this holds while the
        // width is at least the height.
        float radius = height / 2f;
        track.set(0, 0, width, height);
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        // The thumb is inset by 6% of the height: a 62 px tall view has a radius of 31, an inset
        // of 3.72 and a thumb radius of 27.28.
        float inset = height * 0.06f;
        float thumbRadius = radius - inset;
        // The thumb's centre is one radius from the edge, which is the centre of the track's
        // rounded end.
        float cx = opened ? width - radius : radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, thumbRadius, paint);
    }
}
