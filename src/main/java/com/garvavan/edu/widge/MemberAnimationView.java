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
 * Draws bitmap2 in full as the background, then bitmap1 on top clipped to a circle, so a swipe
 * shows the top image grow or shrink from one side.
 */
public class MemberAnimationView extends View {

    private static final String TAG = "MemberAnimationView";
    private Paint paint = new Paint();
    private Rect mSrcRect;
    private Bitmap bitmap1, bitmap2;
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

    public void setImageResource(Bitmap bit1, Bitmap bit2) {
        // The arguments are swapped: bit2 becomes the clipped top image and bit1 the full
        // background.
        this.bitmap1 = bit2;
        this.bitmap2 = bit1;
        invalidate();
    }

    public void calcImage(int des) {//des < 0 左滑  des > 0 右滑
        int width = getWidth();
        int height = getHeight();
        // A zero offset keeps the previous circle and redraws nothing.
        if (des == 0) {
            return;
        }
        Log.d(TAG, "width = " + width + "  >>>\n height=" + height + ">>>\n des=" + des);
        mPath.reset();
        if (des > 0) {//右滑
            centerPoint.x = 0 - 20;
            centerPoint.y = height / 2;
            // Centre sits 20 px left of the view; e.g. width 1080, des 200 gives r = 1760.
            r = (width - des) * 2;

        } else {//左滑
            centerPoint.x = width + 20;
            centerPoint.y = height / 2;
            // Centre sits 20 px right of the view; e.g. des -300 gives r = 600.
            r = (0 - des) * 2;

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
        if (bitmap2 != null) {
            canvas.drawBitmap(bitmap2, 0, 0, paint);
        }

        // The background must be drawn before this clip so that it stays uncut. Before any
        // calcImage call the path is empty, so bitmap1 is hidden.
        canvas.clipPath(mPath);

        /**
         * 绘制fore Bitmap
         */

        if (mSrcRect != null && bitmap1 != null) {

            canvas.drawBitmap(bitmap1, mSrcRect, mSrcRect, paint);
        }
    }
}
