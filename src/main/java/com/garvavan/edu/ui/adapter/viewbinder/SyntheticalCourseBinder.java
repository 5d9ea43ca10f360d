/*
 * Fills a course list row whose layout the caller has already inflated into the ItemViewHolder; it
 * is a static helper, not an ItemDelegate. A single bind call sets the row's text, prices, badge,
 * icon, labels and picture from a SyntheticalListBean. The rank badge uses the list position, and
 * rankMode decides whether it appears at all.
 */
package com.garvavan.edu.ui.adapter.viewbinder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.data.bean.SyntheticalListBean;
import com.garvavan.edu.utils.TextFormatUtils;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.ActLabelsGroupView;
import com.garvavan.ui.widget.a.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SyntheticalCourseBinder {
    /**
     * Only RANK_MODE_SHOW is compared in bind; RANK_MODE_HIDE and any other value hide the rank.
     */
    public static int RANK_MODE_SHOW =  1;//显示排行榜
    public static int RANK_MODE_HIDE =  1<<1;//隐藏排行榜

    public static void bind(ItemViewHolder holder, SyntheticalListBean data, int pos, int rankMode) {
        SimpleDraweeView img = holder.findView(R.id.draweeview_teacher);
        TextView tvTitle = holder.findView(R.id.title);
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setText(data.getName());
        // A missing teacher bean or name clears the text instead of showing the prefix alone.
        if (data.getTeacherBean() != null && data.getTeacherBean().getName() != null)
            holder.setText(R.id.teacher_name, "讲师：" + data.getTeacherBean().getName());
        else
            holder.setText(R.id.teacher_name, "");
        // The price is passed to TextFormatUtils.formatPriceSpan as text through String.valueOf,
        // together with its unit.
        holder.setSpannedText(R.id.tv_price, TextFormatUtils.formatPriceSpan(String.valueOf(data.getPrice()), data.getPriceUnit()));
        holder.setText(R.id.sort_title, data.getShortIntroduction());

        TextView rankNum = holder.findView(R.id.tv_rank_pos);
        if(rankMode == RANK_MODE_SHOW) {
            // Ranks are 1-based, so position 0 shows 1. Positions 0 to 2 get color_FFAA8133 and
            // later ones color_7B7B7B; positions above 9 are hidden, so pos 9 shows rank 10 and
            // pos 10 shows nothing.
            rankNum.setText(String.valueOf(pos + 1));
            rankNum.setBackgroundResource(pos > 2 ? R.color.color_7B7B7B : R.color.color_FFAA8133);
            rankNum.setVisibility(pos > 9 ? View.GONE : View.VISIBLE);
        }else{
            rankNum.setVisibility(View.GONE);
        }
        holder.setText(R.id.watch_num, TextFormatUtils.formatCount(data.getViewNum()));

        TextView oldPrice = holder.findView(R.id.tv_old_price);
        // A non-empty old price other than "0" is shown struck through. When it is null or empty,
        // the view is hidden.
        if (!TextUtils.isEmpty(data.getVoidPrice())) {
            if (!data.getVoidPrice().equals("0")) {
                oldPrice.setVisibility(View.VISIBLE);
                oldPrice.setText("￥" + data.getVoidPrice());
                // Strike-through is added to the existing paint flags.
                oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                oldPrice.setVisibility(View.GONE);
            }
        } else {
            oldPrice.setVisibility(View.GONE);
        }


        ImageView classImg = holder.findView(R.id.tv_type);
        // Types 0 and 2 share the video icon, 3 gets voice, 4 note and 5 live; any other type sets
        // no icon here.
        if (data.getCourseType() == 0 || data.getCourseType() == 2) {
            classImg.setImageResource(R.mipmap.teacher_video);
        } else if (data.getCourseType() == 3) {
            classImg.setImageResource(R.mipmap.teacher_voice);
        } else if (data.getCourseType() == 4) {
            classImg.setImageResource(R.mipmap.sy_pic_note);
        } else if (data.getCourseType() == 5) {
            classImg.setImageResource(R.mipmap.sy_live);
        }


        ActLabelsGroupView labelGroup = holder.findView(R.id.label_group);
        View insideLine = holder.findView(R.id.inside_line);
        View endLine = holder.findView(R.id.end_line);

        // The constructor picked for the static type ViewGroup.LayoutParams copies only width and
        // height, so on every bind the margins become exactly 20 left and 30 top in pixels, with
        // right and bottom at 0.
        LinearLayout.LayoutParams moreLayoutParams = new LinearLayout.LayoutParams(endLine.getLayoutParams());
        moreLayoutParams.setMargins(20, 30, 0, 0);
        endLine.setLayoutParams(moreLayoutParams);
        // A null or empty activity list hides both the label group and the inside line.
        if (data.getActivities() != null && data.getActivities().size() > 0) {
            labelGroup.setVisibility(View.VISIBLE);
            insideLine.setVisibility(View.VISIBLE);
            List<ActLabelsGroupView.LabelItem> labelItemList = new ArrayList<>();
            // Each activity becomes one label in list order, with its keyword as text, its back
            // color as label type and its introduction as content.
            for (int i = 0; i < data.getActivities().size(); i++) {
                ActLabelsGroupView.LabelItem labelItem = new ActLabelsGroupView.LabelItem();
                labelItem.setLabelText(data.getActivities().get(i).getKeyword());
                labelItem.setLabelType(data.getActivities().get(i).getBackColor());
                labelItem.setContent(data.getActivities().get(i).getIntroduction());
                labelItemList.add(labelItem);

            }
            labelGroup.setLabels(labelItemList);
        } else {
            labelGroup.setVisibility(View.GONE);
            insideLine.setVisibility(View.GONE);
        }

        // With no attributes or list image, the teacher picture is cleared.
        if (data.getAttributes() != null && data.getAttributes().getListImage() != null) {
            ImageLoader.loadImage(img, data.getAttributes().getListImage(), null);
        } else {
            img.setImageURI((String) null);
        }
    }
}
