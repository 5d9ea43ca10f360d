/*
 * Compound settings row. Each constructor inflates a fixed layout into the view, caches its header
 * divider, two icons, two texts and footer divider, then applies the SettingItemLayout XML
 * attributes. Unset attributes keep the defaults: the text_common_black colour, 16 and 14 pixel
 * text sizes, icons as the layout has them, and both dividers shown. The public setters later
 * change one part each and ignore the call if that part was not found.
 */
package com.garvavan.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvavan.ui.R;

public class SettingItemLayout extends LinearLayout {
    private View headerDivider;
    private View footerDivider;
    private ImageView leftIcon;
    private TextView leftText;
    private TextView rightText;
    private ImageView rightIcon;


    public SettingItemLayout(Context context) {
        // The shorter constructors funnel into the three-argument one with null attributes and
        // style 0, so a row created in code uses all defaults.
        this(context, null);
    }

    public SettingItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.setting_item_layout, this, true);
        bindViews(mView);
        applyAttributes(context, attrs);
    }

    /**
     * Same steps as the three-argument constructor, but also passes a default style resource;
     * callable only on API 21 and above.
     */
    @TargetApi(21)
    public SettingItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.setting_item_layout, this, true);
        bindViews(mView);
        applyAttributes(context, attrs);
    }

    private void bindViews(View contentView) {
        headerDivider = contentView.findViewById(R.id.v_header_divider);
        leftIcon = (ImageView) contentView.findViewById(R.id.iv_left_icon);
        rightIcon = (ImageView) contentView.findViewById(R.id.iv_right_icon);
        leftText = (TextView) contentView.findViewById(R.id.tv_left_text);
        rightText = (TextView) contentView.findViewById(R.id.tv_right_text);
        footerDivider = contentView.findViewById(R.id.v_footer_divider);
    }

    /**
     * Starts every setting at its default, overwrites only the attributes present in the XML, then
     * pushes all values to the child views whether or not they changed.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        boolean isShowHeaderDivider = true;
        boolean isShowFooterDivider = true;
        Drawable leftIconDrawable = null;
        Drawable rightIconDrawable = null;
        CharSequence leftTextStr = "";
        CharSequence rightTextStr = "";
        ColorStateList leftTextColor = null;
        ColorStateList rightTextColor = null;
        // Both sizes are applied below as pixel values, so these defaults are 16 px and 14 px, not
        // sp; XML dimensions come back from getDimension already converted to pixels.
        float textSize = 16.0F;
        float rightTextSize = 14.0F;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingItemLayout);
            int count = array.getIndexCount();
            // getIndexCount and getIndex visit only the attributes actually set on the tag, so
            // missing ones keep the defaults above.
            for (int i = 0; i < count; i++) {
                int index = array.getIndex(i);
                if (index == R.styleable.SettingItemLayout_leftIcon) {
                    leftIconDrawable = array.getDrawable(index);
                } else if (index == R.styleable.SettingItemLayout_leftText) {
                    leftTextStr = array.getText(index);
                } else if (index == R.styleable.SettingItemLayout_leftTextColor) {
                    leftTextColor = array.getColorStateList(index);
                } else if (index == R.styleable.SettingItemLayout_leftTextSize) {
                    textSize = array.getDimension(index, textSize);
                }else  if (index == R.styleable.SettingItemLayout_leftIcon) {
                    rightIconDrawable = array.getDrawable(index);
                }  else if (index == R.styleable.SettingItemLayout_rightText) {
                    rightTextStr = array.getText(index);
                } else if (index == R.styleable.SettingItemLayout_rightTextColor) {
                    rightTextColor = array.getColorStateList(index);
                } else if (index == R.styleable.SettingItemLayout_rightTextSize) {
                    rightTextSize = array.getDimension(index, rightTextSize);
                } else if (index == R.styleable.SettingItemLayout_rightIcon) {
                    rightIconDrawable = array.getDrawable(index);
                } else if (index == R.styleable.SettingItemLayout_showTopDivider) {
                    isShowHeaderDivider = array.getBoolean(index, true);
                } else if (index == R.styleable.SettingItemLayout_showBottomDivider) {
                    // The false fallback of getBoolean applies only when the value cannot be read.
                    // With the attribute absent this branch never runs, and the footer stays shown
                    // because of the true default above.
                    isShowFooterDivider = array.getBoolean(index, false);
                }
            }
            // The TypedArray goes back to the shared pool, so it must not be read after this.
            array.recycle();
        }
        // Converting to String drops any styled spans from a text resource, while the right text
        // below is set as a CharSequence and keeps them.
        leftText.setText(leftTextStr.toString());
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        if (leftTextColor == null) {
            leftTextColor = ColorStateList.valueOf(getResources().getColor(R.color.text_common_black));
        }
        leftText.setTextColor(leftTextColor);
        // Without a drawable, the icon keeps the visibility the layout gives it.
        if (leftIconDrawable != null) {
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setImageDrawable(leftIconDrawable);
        }
        rightText.setText(rightTextStr);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

        if (rightTextColor == null) {
            rightTextColor = ColorStateList.valueOf(getResources().getColor(R.color.text_common_black));
        }
        rightText.setTextColor(rightTextColor);
        if (rightIconDrawable != null) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageDrawable(rightIconDrawable);
        }

        // Example: showTopDivider="false" with no showBottomDivider hides the header divider and
        // shows the footer divider.
        headerDivider.setVisibility(isShowHeaderDivider ? View.VISIBLE : View.GONE);
        footerDivider.setVisibility(isShowFooterDivider ? View.VISIBLE : View.GONE);
    }


    public void setLeftText(String text) {
        if (leftText != null) {
            leftText.setText(text);
        }
    }

    public void setRightText(String text2) {
        if (rightText != null) {
            rightText.setText(text2);
        }
    }

    /**
     * Setting an icon also makes it visible; no setter here hides it again.
     */
    public void setLeftIcon(Drawable icon1) {
        if (leftIcon != null) {
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setImageDrawable(icon1);
        }
    }

    public void setRightIcon(Drawable icon2) {
        if (rightIcon != null) {
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageDrawable(icon2);
        }
    }

    /**
     * Takes a colour resource id, resolved through getResources().getColor. Passing a colour value
     * instead of an id throws Resources.NotFoundException unless the value happens to match a
     * resource.
     */
    public void setLeftTextColor(int colorId) {
        if (leftText != null) {
            leftText.setTextColor(getResources().getColor(colorId));
        }
    }

    public void setRightTextColor(int colorId) {
        if (rightText != null) {
            rightText.setTextColor(getResources().getColor(colorId));
        }
    }

}
