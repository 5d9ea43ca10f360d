/*
 * Shows CourseData items as rows of a course list for a DelegateAdapter: onCreateView inflates the
 * row and onBindView fills it each time a row is bound. A bind sets the cover image, the first
 * label, title, intro, teacher, lesson count, type icon, price, struck-through old price and
 * activity labels. Each optional part is set to shown or hidden on every bind, so a recycled row
 * never keeps the previous item's state. Taps reach the listener only for rows bound after
 * setListener has been called.
 */
package com.garvavan.edu.presenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.Label;
import com.garvavan.edu.utils.TextFormatUtils;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.ActLabelsGroupView;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter2 extends DelegateAdapter<CourseData> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context mContext;
    /**
     * Optional; while it is null, onBindView attaches no click handler.
     */
    private OnCourseClickListener mListener;

    public interface OnCourseClickListener{
        void onItemClick(CourseData courseData);
    }

    public void setListener(OnCourseClickListener listener){
        mListener = listener;
    }

    public CourseListAdapter2(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // With a null parent the view is not attached, and the root's layout attributes are not
        // resolved against any parent.
        return LayoutInflater.from(mContext).inflate(R.layout.item_course_list_adapter, null);
    }
    @Override
    public void onBindView(ItemViewHolder holder, CourseData courseData, int position) {
        if (mListener != null){
            // The listener is set again on every bind so that the lambda reports the item
            // currently bound to this row, not one bound earlier.
            holder.findView(R.id.ll_item_layout).setOnClickListener(v -> mListener.onItemClick(courseData));
        }
        SimpleDraweeView imageView = (SimpleDraweeView) holder.findView(R.id.sd_course_cover);
        // When the attributes are missing or the list image is null or empty, the bundled default
        // image is loaded, so a recycled row never shows an earlier cover.
        if (courseData.getAttributes() != null
                && courseData.getAttributes().getListImage() != null
                && !TextUtils.isEmpty(courseData.getAttributes().getListImage())) {
            ImageLoader.loadImage(imageView,courseData.getAttributes().getListImage(), null);
        } else {
            ImageLoader.loadResourceImage(imageView, R.mipmap.list_default_image, null);
        }
        // The rank position badge is hidden in every row of this list.
        holder.findView(R.id.tv_rank_pos).setVisibility(View.GONE);
        TextView textView = (TextView) holder.findView(R.id.tv_label);
        SimpleDraweeView draweeView = (SimpleDraweeView) holder.findView(R.id.sdv_label);
        List<Label> labels = courseData.getLabels();
        // Only the first label is shown; any further labels are ignored.
        if (labels != null && labels.size() > 0) {
            draweeView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            Label label = labels.get(0);
            String labelImage = label.getImage();
            String backColor = label.getBackColor();
            String labelName = label.getName();
            // With a label image, the image gives the look and the background is made transparent.
            // Without one, the image URI is cleared first so a recycled row drops the previous
            // label image, and the background colour comes from backColor.
            if (!TextUtils.isEmpty(labelImage)) {
                ImageLoader.loadImage(draweeView, labelImage, null);
                textView.setBackground(null);
                draweeView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                draweeView.setImageURI((String) null);
                textView.setBackground(null);
                // A non-empty backColor must be a string Color.parseColor accepts, such as "#FF5500";
                // otherwise it throws during binding.
                draweeView.setBackgroundColor(TextUtils.isEmpty(backColor)
                        ? Color.TRANSPARENT : Color.parseColor(backColor));
            }
            textView.setText(labelName);
        } else {
            draweeView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_title,courseData.getName());
        holder.setText(R.id.tv_sort_title,courseData.getShortIntroduction());
        // The view count block is hidden in every row.
        holder.findView(R.id.ll_view_count).setVisibility(View.GONE);
        //设置老师别名
        if (courseData.getTeacherBean() != null) {
            holder.setText(R.id.teacher_name, "讲师：" + courseData.getTeacherBean().getName());
        } else {
            // A course without a teacher shows a dash placeholder after the prefix.
            holder.setText(R.id.teacher_name, "讲师：--");
        }
        //设置课程个数
        if (courseData.getCourseType() == 0) {
            holder.findView(R.id.ll_course_count).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_total_time, "共" + courseData.getSonCourseNum() + "节");
        } else {
            holder.findView(R.id.ll_course_count).setVisibility(View.GONE);
        }

        ImageView ivType = (ImageView) holder.findView(R.id.iv_type);
        // It is made visible before the switch because the default branch may have hidden it on an
        // earlier bind of this recycled row.
        ivType.setVisibility(View.VISIBLE);
        // Types 0 and 2 share the video icon, 4 uses the note icon and 5 the live icon; any other
        // type hides the icon.
        switch (courseData.getCourseType()){
            case 0:
            case 2:
                ivType.setImageResource(R.mipmap.teacher_video);
                break;
            case 4:
                ivType.setImageResource(R.mipmap.sy_pic_note);
                break;
            case 5:
                ivType.setImageResource(R.mipmap.sy_live);
                break;
            default:
                ivType.setVisibility(View.GONE);
                break;
        }

        TextView tvPriceSign = (TextView) holder.findView(R.id.tv_price_sign);
        TextView tvPrice = (TextView) holder.findView(R.id.tv_price);
        TextView tvPriceUnit = (TextView) holder.findView(R.id.tv_price_unit);
        // An exact price of 0 shows the free text and hides the sign and unit. Any other price
        // goes through formatPrice, and the unit gets a leading "/".
        if (courseData.getPrice() == 0) {
            tvPriceSign.setVisibility(View.GONE);
            tvPrice.setText("免费");
            tvPriceUnit.setVisibility(View.GONE);
        } else {
            tvPriceSign.setVisibility(View.VISIBLE);
            tvPrice.setText(TextFormatUtils.formatPrice(courseData.getPrice()));
            tvPriceUnit.setVisibility(View.VISIBLE);
            tvPriceUnit.setText("/"+courseData.getPriceUnit());
        }
        TextView tvPrePrice = (TextView) holder.findView(R.id.tv_void_price);
        // A non-zero old price is shown raw after "￥" without formatPrice. The strike-through flag
        // is ORed into the paint's flags, so its other flags are kept.
        if (courseData.getVoidPrice() != 0){
            tvPrePrice.setVisibility(View.VISIBLE);
            tvPrePrice.setText("￥"+courseData.getVoidPrice());
            TextPaint paint = tvPrePrice.getPaint();
            paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            tvPrePrice.setVisibility(View.GONE);
        }

        ActLabelsGroupView labelsGroupView = (ActLabelsGroupView) holder.findView(R.id.label_group);
        View inSideLine = holder.findView(R.id.inside_line);
        // Each activity becomes one LabelItem, with its keyword as text, back colour as label type
        // and introduction as content. The inside line is shown and hidden together with the
        // group.
        if (courseData.getActivities() != null && courseData.getActivities().size() > 0) {
            labelsGroupView.setVisibility(View.VISIBLE);
            inSideLine.setVisibility(View.VISIBLE);
            List<ActLabelsGroupView.LabelItem> labelItems = new ArrayList<>();
            for (int i = 0; i<courseData.getActivities().size(); i++){
                ActLabelsGroupView.LabelItem item = new ActLabelsGroupView.LabelItem();
                item.setLabelText(courseData.getActivities().get(i).getKeyword());
                item.setLabelType(courseData.getActivities().get(i).getBackColor());
                item.setContent(courseData.getActivities().get(i).getIntroduction());
                labelItems.add(item);
            }
            labelsGroupView.setLabels(labelItems);
        }else {
            labelsGroupView.setVisibility(View.GONE);
            inSideLine.setVisibility(View.GONE);
        }
    }
}
