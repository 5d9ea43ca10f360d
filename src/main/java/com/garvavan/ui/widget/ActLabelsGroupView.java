/*
 * Shows a list of activity labels as inflated rows, collapsed to the first maxLine rows behind a
 * toggle bar that shows the count and an arrow. setLabels reuses existing row views, inflates
 * extra rows when the list grows and hides surplus rows when it shrinks, then resets to collapsed.
 * Tapping the toggle flips between showing all rows and only the first maxLine.
 */
package com.garvavan.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvavan.ui.R;

import java.io.Serializable;
import java.util.List;

public class ActLabelsGroupView extends FrameLayout {
    /**
     * Number of rows visible while collapsed, and the count above which the toggle bar appears. It
     * is only read by setLabels and the toggle, so set it before setLabels.
     */
    private int maxLine = 2;
    private boolean expanded = false;
    private List<LabelItem> labels;
    private LinearLayout labelsContainer;
    private TextView expandText;
    private LinearLayout expandLayout;
    private RelativeLayout toggleLayout;
    private LayoutInflater inflater;

    public ActLabelsGroupView(Context context) {
        super(context);
        initView(context);
    }

    public ActLabelsGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ActLabelsGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_actlabel, this, true);
        labelsContainer = (LinearLayout) findViewById(R.id.ll_label_container);
        toggleLayout = (RelativeLayout) findViewById(R.id.rl_labels_container);
        expandText = (TextView) findViewById(R.id.tv_expend);
        expandLayout = (LinearLayout) findViewById(R.id.ll_expand);

        toggleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The icon is chosen from the state before the flip: going from collapsed to
                // expanded shows rank_up, and going back shows rank_down.
                setExpandIcon(expanded ? R.drawable.rank_down : R.drawable.rank_up);

                expanded = !expanded;
                updateLabelVisibility(expanded);

            }
        });
    }

    private void setExpandIcon(int drawableId) {
        Drawable drawable = getContext().getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        expandText.setCompoundDrawables(null, null, drawable, null);
    }


    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }


    public void setLabels(List<LabelItem> labels) {

        // A null list is ignored, and the view keeps its previous rows.
        if (labels != null) {
            this.labels = labels;
            int childCount = labelsContainer.getChildCount();
            int dataSize = labels.size();
            // Example: with maxLine 2, five labels show the bar reading "5个活动" and only rows 0 and
            // 1; two labels hide the bar.
            if (dataSize <= maxLine) {
                expandLayout.setVisibility(GONE);
            } else {
                expandLayout.setVisibility(VISIBLE);
            }
            expandText.setText(labels.size() + "个活动");
            // diff compares labels with existing rows. With 3 rows and 5 labels, rows 0 to 2 are
            // rebound and rows 3 and 4 are inflated. With 5 rows and 3 labels, rows 0 to 2 are
            // rebound and rows 3 and 4 are hidden.
            int diff = dataSize - childCount;
            if (diff > 0) {
                bindLabels(labels, childCount);
                for (int i = 0; i < diff; i++) {
                    // childCount is bumped after each bind, so it serves both as the next label
                    // index and as the new row's position.
                    bindLabel(addLabelView(), labels.get(childCount), childCount);
                    childCount += 1;
                }
            } else if (diff == 0) {
                bindLabels(labels, childCount);
            } else {
                bindLabels(labels, dataSize);
                hideLabelsFrom(dataSize);
            }
            // A new list always starts collapsed; the icon is reset only if it was showing the
            // expanded state.
            if (expanded) {
                setExpandIcon(R.drawable.rank_down);
                expanded = false;
            }
            // Also restores rows that an earlier, shorter list had hidden, because it covers every
            // index below labels.size().
            updateLabelVisibility(false);
        }
    }


    private void hideLabelsFrom(int pos) {
        for (int i = pos; i < labelsContainer.getChildCount(); i++) {
            labelsContainer.getChildAt(i).setVisibility(GONE);
        }
    }


    /**
     * Loops over the label count, not the child count, so rows past the list stay as
     * hideLabelsFrom left them. It needs setLabels to have run first, since labels is null before
     * that.
     */
    private void updateLabelVisibility(boolean expanded) {
        for (int i = 0; i < labels.size(); i++) {
            View child = labelsContainer.getChildAt(i);

            // When collapsed, i + 1 <= maxLine keeps indexes 0 to maxLine - 1 visible.
            if (expanded || i + 1 <= maxLine) {
                child.setVisibility(VISIBLE);
            } else {
                child.setVisibility(GONE);
            }
        }
    }


    private LinearLayout addLabelView() {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.item_act_label, labelsContainer, false);
        labelsContainer.addView(view);
        return view;
    }

    private void bindLabels(List<LabelItem> labels, int childCount) {
        for (int i = 0; i < childCount; i++) {
            bindLabel((LinearLayout) labelsContainer.getChildAt(i), labels.get(i), i);
        }
    }

    private void bindLabel(LinearLayout linearLayout, LabelItem dataItem, int posttion) {

        TextView labelTextView = (TextView) linearLayout.getChildAt(0);
        labelTextView.setText(dataItem.getLabelText());
        // labelType must be a colour string that Color.parseColor accepts, such as #RRGGBB;
        // anything else throws IllegalArgumentException.
        labelTextView.setBackgroundColor(Color.parseColor(dataItem.getLabelType() + ""));
        TextView labelValueTextView = (TextView) linearLayout.getChildAt(1);
        LinearLayout.LayoutParams valueLayoutParams = (LinearLayout.LayoutParams) labelValueTextView.getLayoutParams();
        valueLayoutParams.setMargins(0, 5, 0, 5);
        // 第一条标签单行显示并限制宽度
        if (posttion == 0) {
            labelValueTextView.setMaxLines(1);
            labelValueTextView.setEllipsize(TextUtils.TruncateAt.END);
            valueLayoutParams.width = 300;
            labelValueTextView.setLayoutParams(valueLayoutParams);
        }
        labelValueTextView.setText(dataItem.getContent());

    }

    public static class LabelItem implements Serializable {
        private String labelType;
        private String labelText;
        private String content;

        public String getLabelType() {
            return labelType;
        }

        public void setLabelType(String labelType) {
            this.labelType = labelType;
        }

        public String getLabelText() {
            return labelText;
        }

        public void setLabelText(String labelText) {
            this.labelText = labelText;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
