/*
 * Switches a container between hidden, a loading indicator with text, and a tip message with an
 * icon above it. Construction inflates a loading layout and a tips layout into this vertical,
 * centered LinearLayout and starts the whole view GONE. The three state methods (showContent,
 * showLoading, showTips) then set both children and the container itself, so at most one child is
 * visible. Clicks on the tip text and the bottom text go to two optional listeners that are looked
 * up when the click happens, so they can be set or replaced at any time. The showPrompt overloads
 * all end in the String or Spanned form with a Drawable.
 */
package com.garvavan.edu.widge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvavan.edu.R;

public class PromptView extends LinearLayout {
    /**
     * Optional listeners: either may stay null, and the click handlers then drop the click.
     */
    private OnPromptClickListener onPromptClickListener;
    private OnBottomClickListener onBottomClickListener;
    private View loadingLayout;
    private View tipsLayout;
    private TextView tipsText;
    private TextView loadingText;
    private TextView bottmJumpText;

    public interface OnPromptClickListener {
        void onClick(View v);
    }

    public interface OnBottomClickListener {
        void onClick(View v);
    }

    public PromptView(Context context) {
        super(context);
        init(context);
    }

    public PromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflating with attachToRoot false returns each layout's own root, so its children can be
     * looked up before addView. Tips are added before loading, so they sit above it in the
     * vertical order.
     */
    private void init(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
        setOrientation(VERTICAL);
        loadingLayout = mInflater.inflate(R.layout.common_view_loading, this, false);
        tipsLayout = mInflater.inflate(R.layout.common_view_tips, this, false);
        tipsText = (TextView) tipsLayout.findViewById(R.id.common_tips_text);
        bottmJumpText = (TextView) tipsLayout.findViewById(R.id.text_bottom_click_jump);
        loadingText = (TextView) loadingLayout.findViewById(R.id.common_loading_text);

        addView(tipsLayout);
        addView(loadingLayout);
        setGravity(Gravity.CENTER);
        initListeners();
    }

    /**
     * Each handler reads the listener field at click time rather than capturing it, so a later
     * setter call takes effect. Calling this again only replaces the handlers with equivalent
     * ones.
     */
    public void initListeners() {
        tipsText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPromptClickListener != null)
                    onPromptClickListener.onClick(view);
            }
        });
        bottmJumpText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBottomClickListener != null)
                    onBottomClickListener.onClick(view);
            }
        });
    }

    public void setOnPromptClickListener(OnPromptClickListener onPromptClickListener) {
        this.onPromptClickListener = onPromptClickListener;
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    /**
     * Hides both children and the container, so whatever lies behind this view shows through.
     */
    public void showContent() {
        tipsLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(GONE);
        setVisibility(View.GONE);
    }

    public void showLoading() {
        tipsLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(VISIBLE);
        setVisibility(View.VISIBLE);
    }

    private void showTips() {
        tipsLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(GONE);
        setVisibility(View.VISIBLE);
    }

    /**
     * The text is set after switching state; showLoading(int) below changes only the text.
     */
    public void showLoading(String content) {
        showLoading();
        loadingText.setText(content);
    }

    /**
     * The bottom text lives inside the tips layout, so it only appears while a prompt is showing.
     */
    public void showBottomJump(boolean isShow) {
        if (isShow) {
            bottmJumpText.setVisibility(View.VISIBLE);
        } else {
            bottmJumpText.setVisibility(GONE);
        }
    }

    public void setBottomText(String text) {
        bottmJumpText.setText(text);
    }

    /**
     * Changes only the loading text and leaves visibility as it is, so pair it with showLoading()
     * to make it appear.
     */
    public void showLoading(int textId) {
        loadingText.setText(textId);
    }

    /**
     * Without an explicit drawable, every prompt uses the no-network icon.
     */
    public void showPrompt(String content) {
        showPrompt(content, getResources().getDrawable(R.mipmap.error_view_no_net));
    }

    public void showPrompt(Spanned spannableString) {
        showPrompt(spannableString, getResources().getDrawable(R.mipmap.error_view_no_net));
    }

    public void showPrompt(int textId) {
        showPrompt(getResources().getString(textId), getResources().getDrawable(R.mipmap.error_view_no_net));
    }

    public void showPrompt(int textId, int drawId) {
        showPrompt(getResources().getString(textId), getResources().getDrawable(drawId));
    }

    public void showPrompt(String content, Drawable drawable) {
        showTips();
        tipsText.setText(content);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // intrinsic size first; a 96x96 icon gets bounds (0, 0, 96, 96).
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tipsText.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Same as the String form, but the Spanned text keeps its spans.
     */
    public void showPrompt(Spanned content, Drawable drawable) {
        showTips();
        tipsText.setText(content);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tipsText.setCompoundDrawables(null, drawable, null, null);
    }

}
