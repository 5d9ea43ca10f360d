/*
 * ViewFlipper holding one row per BarrageBean. The flipper's own timer advances the rows every 3
 * s: the new row slides up from below while the old one slides out of the top, over 0.5 s. setData
 * rebuilds all the rows up front through createItem and starts flipping only for two or more. Each
 * row has an optional image loaded from the bean's user image and a one-line body text cut off
 * with an ellipsis.
 */
package com.garvavan.edu.widge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.common.display.DisplayUtils;
import com.garvavan.edu.data.bean.BarrageBean;

import java.util.List;

/**
 * Shows one message at a time (the user's image and the text) and scrolls up to the next one
 * every few seconds, from the last back to the first.
 */
public class VerticalScrolledListView extends ViewFlipper {

    private static final int INTERVAL_MS = 3000;
    private static final int ANIM_MS = 500;

    public VerticalScrolledListView(Context context) {
        this(context, null);
    }

    public VerticalScrolledListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        setInAnimation(slide(1f, 0f));
        // The fractions are relative to the view's own height: the incoming row moves from one
        // height below into place, and the outgoing row moves from its place to one height above.
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Replaces the messages; scrolling runs while there is more than one.
     */
    public void setData(List<BarrageBean> list) {
        // Stopped first, so a new list of zero or one row does not keep flipping from the previous
        // data.
        stopFlipping();
        removeAllViews();
        if (list == null) {
            return;
        }
        for (BarrageBean bean : list) {
            addView(createItem(bean));
        }
        if (list.size() > 1) {
            startFlipping();
        }
    }

    private LinearLayout createItem(BarrageBean bean) {
        Context context = getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        // Side of the square user image, 20 dp in pixels.
        int size = dp(20);
        // With no user image no image view is added, so the text starts at the row's left edge.
        if (!TextUtils.isEmpty(bean.getUserImage())) {
            SimpleDraweeView image = new SimpleDraweeView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = dp(6);
            item.addView(image, params);
            // The string is handed to Fresco as a URI to load.
            image.setImageURI(bean.getUserImage());
        }
        TextView text = new TextView(context);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setText(bean.getBody());
        item.addView(text);
        return item;
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_MS);
        return animation;
    }

    private int dp(int value) {
        return DisplayUtils.dipToPx(getContext(), value);
    }
}
