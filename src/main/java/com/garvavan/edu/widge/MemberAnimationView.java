package com.garvavan.edu.widge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Draws backBitmap in full as the background, then foreBitmap on top clipped to a circle, so a swipe
 * shows the top image grow or shrink from one side.
 */
public class MemberAnimationView extends View {

    private static final String TAG = "MemberAnimationView";
    private Paint paint = new Paint();
    private Rect mSrcRect;
    private Bitmap foreBitmap, backBitmap;
    private Point centerPoint = new Point();
    private int r = 0;
    private Path mPath = new Path();

    public MemberAnimationView(Context context) {
        this(context, null);
    }

    public MemberAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    public void setImageResource(Bitmap backBitmap, Bitmap foreBitmap) {
        // The background comes first: foreBitmap becomes the clipped top image and backBitmap the
        // full background.
        this.foreBitmap = foreBitmap;
        this.backBitmap = backBitmap;
        invalidate();
    }

    public void calcImage(int offset) {//offset < 0 左滑  offset > 0 右滑
        int width = getWidth();
        int height = getHeight();
        // A zero offset keeps the previous circle and redraws nothing.
        if (offset == 0) {
            return;
        }
        Log.d(TAG, "width = " + width + "  >>>\n height=" + height + ">>>\n des=" + offset);
        mPath.reset();
        if (offset > 0) {//右滑
            centerPoint.x = 0 - 20;
            centerPoint.y = height / 2;
            // Centre sits 20 px left of the view; e.g. width 1080, offset 200 gives r = 1760.
            r = (width - offset) * 2;

        } else {//左滑
            centerPoint.x = width + 20;
            centerPoint.y = height / 2;
            // Centre sits 20 px right of the view; e.g. offset -300 gives r = 600.
            r = (0 - offset) * 2;

        }

        mPath.addCircle(centerPoint.x, centerPoint.y, r, Path.Direction.CW);

        mSrcRect = new Rect(0, 0, width, height);
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d(TAG, "onDraw()");
        /**
         * 绘制back Bitmap
         */
        if (backBitmap != null) {
            canvas.drawBitmap(backBitmap, 0, 0, paint);
        }

        // The background must be drawn before this clip so that it stays uncut. Before any
        // calcImage call the path is empty, so foreBitmap is hidden.
        canvas.clipPath(mPath);

        /**
         * 绘制fore Bitmap
         */

        if (mSrcRect != null && foreBitmap != null) {

            canvas.drawBitmap(foreBitmap, mSrcRect, mSrcRect, paint);
        }
    }
}
