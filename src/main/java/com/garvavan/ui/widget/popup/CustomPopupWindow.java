/*
 * Builds a focusable PopupWindow from a builder and dims the host activity's window while it
 * shows. The builder only stores its settings until build(), which creates the window, copies the
 * dim alpha into it, applies any animation style and calls the listener with the content view.
 * Each overridden show method first adds the popup and then sets the activity window's alpha to
 * that value. dismiss() sets the alpha back to 1.0. Dimming only happens when the context is an
 * Activity.
 */
package com.garvavan.ui.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow made with CustomPopupBuilder. While it shows, the activity window is dimmed to the
 * builder's background alpha (1.0 = not dimmed); dismissing restores it.
 */
public class CustomPopupWindow extends PopupWindow {

    /**
     * Used only for dimming; with a context that is not an Activity, setWindowAlpha returns
     * without doing anything.
     */
    private final Context context;
    /**
     * build() sets this after construction. The default of 1.0 keeps the activity undimmed.
     */
    private float backgroundAlpha = 1.0f;

    private CustomPopupWindow(Context context, View contentView, int width, int height) {
        // The last argument makes the popup focusable, so it takes key events such as back instead
        // of the activity.
        super(contentView, width, height, true);
        this.context = context;
        // A background lets a touch outside or the back key close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * The alpha is set only after the popup is added. For example, setBackgroundAlpha(0.5f) shows
     * the activity at half opacity behind the dropdown.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        setWindowAlpha(backgroundAlpha);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(backgroundAlpha);
    }

    @Override
    public void dismiss() {
        // The alpha is reset to 1.0, not to whatever alpha the activity window had before the
        // popup showed.
        super.dismiss();
        setWindowAlpha(1.0f);
    }

    /**
     * The alpha applies to the whole activity window, not to the popup.
     */
    private void setWindowAlpha(float alpha) {
        if (!(context instanceof Activity)) {
            return;
        }
        // Changing the attributes object alone does nothing; setAttributes on the next line pushes
        // the change to the window.
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);
    }

    /**
     * Told when the popup's content is in place.
     */
    public interface CustomPopupListener {

        /**
         * layoutId is 0 when the content was given as a view.
         */
        default void onPopupInflated(View popupView, int layoutId) {
        }
    }

    /**
     * Setters can be called in any order, because they are only read in build(). Each build()
     * makes a new window around the same content view.
     */
    public static class CustomPopupBuilder {

        private final Context context;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float backgroundAlpha = 1.0f;
        /**
         * -1 means no style was set, so PopupWindow keeps its own default animation.
         */
        private int animationStyle = -1;
        private CustomPopupListener listener;

        public CustomPopupBuilder(Context context) {
            this.context = context;
        }

        public CustomPopupBuilder setView(View view) {
            this.contentView = view;
            return this;
        }

        /**
         * Same as setView.
         */
        public CustomPopupBuilder setContentView(View view) {
            return setView(view);
        }

        /**
         * Sizes in pixels, or ViewGroup.LayoutParams.MATCH_PARENT (-1) / WRAP_CONTENT (-2).
         */
        public CustomPopupBuilder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopupBuilder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        public CustomPopupBuilder setAnimationStyle(int styleRes) {
            this.animationStyle = styleRes;
            return this;
        }

        public CustomPopupBuilder setListener(CustomPopupListener listener) {
            this.listener = listener;
            return this;
        }

        public CustomPopupWindow build() {
            CustomPopupWindow window = new CustomPopupWindow(context, contentView, width, height);
            window.backgroundAlpha = backgroundAlpha;
            // A style is applied only when setAnimationStyle was called with a value other than
            // -1.
            if (animationStyle != -1) {
                window.setAnimationStyle(animationStyle);
            }
            // The listener runs during build(), before the popup is shown. It always gets layoutId
            // 0, because here the content is always a view that was passed in.
            if (listener != null) {
                listener.onPopupInflated(contentView, 0);
            }
            return window;
        }
    }
}
