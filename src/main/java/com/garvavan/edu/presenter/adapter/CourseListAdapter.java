/*
 * Binds CourseData into course list rows: cover image, name, intro, teacher, price and
 * struck-through original price, a type icon with an optional lesson count, activity labels and
 * the first course label. The image, teacher, prices, activities and label each have an else
 * branch that hides, clears or replaces the view, because rows are recycled and would otherwise
 * keep the previous course's content. Row clicks report the bound position to an
 * OnItemClickListener set through setListener.
 */
package com.garvavan.edu.presenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.DateUtils;
import com.garvavan.edu.core.entity.Activities;
import com.garvavan.edu.core.entity.CourseAttributes;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseTeacher;
import com.garvavan.edu.core.entity.Label;
import com.garvavan.edu.ui.adapter.OnItemClickListener;
import com.garvavan.edu.utils.TextFormatUtils;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.ActLabelsGroupView;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类课程列表adapter
 */

public class CourseListAdapter extends DelegateAdapter<CourseData> {
    private Context context;
    private OnItemClickListener listener;
    private final LayoutInflater inflater;

    public CourseListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return inflater.inflate(R.layout.category_recycle_item, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, CourseData data, int position) {

        // The position is captured at bind time, so the listener gets the index the row had when
        // last bound. A null listener makes clicks do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(position);
        });

        CourseAttributes attributes = data.getAttributes();
        // Without attributes or a list image URL, the bundled default image is loaded instead,
        // replacing any earlier image on the recycled view.
        if (attributes != null && !TextUtils.isEmpty(attributes.getListImage())) {
            SimpleDraweeView categoryCourseIcon = holder.findView(R.id.iv_course_icon);
            ImageLoader.loadImage(categoryCourseIcon, attributes.getListImage(), null);
        } else {
            SimpleDraweeView categoryCourseIcon = holder.findView(R.id.iv_course_icon);
            ImageLoader.loadResourceImage(categoryCourseIcon, R.mipmap.list_default_image, null);
        }

        TextView tName = holder.findView(R.id.tv_course_name);
        TextView tLabel = holder.findView(R.id.tv_label);
        SimpleDraweeView simpleDraweeView = holder.findView(R.id.sdv_label);
        TextView tCourseShortIntro = holder.findView(R.id.tv_course_short_intro);
        TextView tTeacher = holder.findView(R.id.tv_course_teacher);
        TextView tCourseDuration = holder.findView(R.id.tv_course_duration);
        ActLabelsGroupView viewHolder = holder.findView(R.id.activities_group);
        TextView priceView = holder.findView(R.id.tv_course_price);
        TextView voidPriceView = holder.findView(R.id.tv_course_void_price);
        ImageView mCourseIcon = holder.findView(R.id.iv_course_type_icon);
        View labelLine = holder.findView(R.id.label_divider);
        View verticalLineView = holder.findView(R.id.v_vertical_line);

        tName.setText(data.getName());
        tCourseShortIntro.setText(data.getShortIntroduction());
        CourseTeacher teacherBean = data.getTeacherBean();
        // With no teacher, the teacher text view is cleared.
        if (teacherBean != null) {
            // Fills the vip_teacher_name template with the teacher's name.
            tTeacher.setText(String.format(
                    context.getString(R.string.vip_teacher_name),
                    teacherBean.getName()));
        } else {
            tTeacher.setText("");
        }

        //  价格展示和不同课程展示问题
        if (data.getPrice() > 0) {
            // Prices above zero are formatted with their unit as a styled span. Zero or negative
            // prices show the free-course text.
            priceView.setText(
                    TextFormatUtils.formatPriceSpan(
                            TextFormatUtils.formatPrice(data.getPrice()),
                            data.getPriceUnit()));
        } else {
            priceView.setText(context.getString(R.string.course_free));
        }

        // Strike-through is added to the existing paint flags.
        if (data.getVoidPrice() > 0) {
            // The original price is shown only when above zero, formatted through the
            // course_void_price_s template.
            voidPriceView.setVisibility(View.VISIBLE);
            voidPriceView.setText(String.format(context.getString(R.string.course_void_price_s),
                    TextFormatUtils.formatPrice(data.getVoidPrice())));
            voidPriceView.getPaint().setFlags(voidPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            voidPriceView.setVisibility(View.GONE);
        }

        // Type 0 shows the sub-course count with its divider. Types 2 to 5 hide the duration and
        // divider, though their text is still set from the duration rounded up to minutes. Types 2
        // and 3 differ only in icon (video or voice), and 4 and 5 use the note and live icons. Any
        // other type leaves the icon and duration views as they were.
        switch (data.getCourseType()) {
            case 0:
                mCourseIcon.setImageResource(R.mipmap.teacher_video);
                tCourseDuration.setVisibility(View.VISIBLE);
                verticalLineView.setVisibility(View.VISIBLE);
                tCourseDuration.setText(String.format(
                        context.getString(R.string.course_son_list),
                        String.valueOf(data.getSonCourseNum())));
                break;
            case 2:
                mCourseIcon.setImageResource(R.mipmap.teacher_video);
                tCourseDuration.setVisibility(View.GONE);
                verticalLineView.setVisibility(View.GONE);
                tCourseDuration.setText(String.format(
                        context.getString(R.string.course_lasted_time_text),
                        DateUtils.minutesRoundedUp(data.getDuration())));
                break;
            case 3:
                mCourseIcon.setImageResource(R.mipmap.teacher_voice);
                tCourseDuration.setVisibility(View.GONE);
                verticalLineView.setVisibility(View.GONE);
                tCourseDuration.setText(String.format(
                        context.getString(R.string.course_lasted_time_text),
                        DateUtils.minutesRoundedUp(data.getDuration())));
                break;
            case 4:
                mCourseIcon.setImageResource(R.mipmap.sy_pic_note);
                tCourseDuration.setVisibility(View.GONE);
                verticalLineView.setVisibility(View.GONE);
                tCourseDuration.setText(String.format(
                        context.getString(R.string.course_lasted_time_text),
                        DateUtils.minutesRoundedUp(data.getDuration())));
                break;
            case 5:
                mCourseIcon.setImageResource(R.mipmap.sy_live);
                tCourseDuration.setVisibility(View.GONE);
                verticalLineView.setVisibility(View.GONE);
                tCourseDuration.setText(String.format(
                        context.getString(R.string.course_lasted_time_text),
                        DateUtils.minutesRoundedUp(data.getDuration())));
                break;
            default:
                break;
        }

        // Each activity becomes one label item: keyword as the text, backColor as the label type
        // and introduction as its content, in list order.
        if (data.getActivities() != null && data.getActivities().size() > 0) {
            labelLine.setVisibility(View.VISIBLE);
            viewHolder.setVisibility(View.VISIBLE);
            List<ActLabelsGroupView.LabelItem> mLabelItems = new ArrayList<>();
            int count = 0;
            for (Activities activities : data.getActivities()) {
                ActLabelsGroupView.LabelItem mLabelItem = new ActLabelsGroupView.LabelItem();
                // count runs in step with the loop, so get(count) returns the same element as
                // activities.
                mLabelItem.setLabelText(data.getActivities().get(count).getKeyword());
                mLabelItem.setLabelType(data.getActivities().get(count).getBackColor());
                mLabelItem.setContent(data.getActivities().get(count).getIntroduction());
                mLabelItems.add(mLabelItem);
                count++;
            }
            viewHolder.setLabels(mLabelItems);
        } else {
            viewHolder.setVisibility(View.GONE);
            labelLine.setVisibility(View.GONE);
        }

        List<Label> mLabels = data.getLabels();
        if (mLabels != null && mLabels.size() > 0) {
            simpleDraweeView.setVisibility(View.VISIBLE);
            tLabel.setVisibility(View.VISIBLE);
            // Only the first label is shown; later labels are ignored.
            String mImg = mLabels.get(0).getImage();
            String mColor = mLabels.get(0).getBackColor();
            String mName = mLabels.get(0).getName();
            // A label image takes precedence and makes the drawee background transparent. Without
            // one, the image is cleared so a recycled row does not keep an old picture.
            if (!TextUtils.isEmpty(mImg)) {
                ImageLoader.loadImage(simpleDraweeView, mImg, null);
                // tLabel's background is cleared in both branches, so any label colour comes only
                // from the drawee view's background.
                tLabel.setBackground(null);
                simpleDraweeView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                tLabel.setBackground(null);
                // The cast selects the String overload of setImageURI.
                simpleDraweeView.setImageURI((String) null);
                // With no image, backColor is parsed as a colour string; null or malformed values
                // leave the background transparent.
                int labelColor = Color.TRANSPARENT;
                if (!TextUtils.isEmpty(mColor)) {
                    try {
                        // Accepts forms such as #RRGGBB, #AARRGGBB or a colour name; e.g.
                        // "#FF8800" gives opaque orange.
                        labelColor = Color.parseColor(mColor);
                    } catch (IllegalArgumentException e) {
                        labelColor = Color.TRANSPARENT;
                    }
                }
                simpleDraweeView.setBackgroundColor(labelColor);
            }
            // The label name is written whether or not the label has an image.
            tLabel.setText(mName);
        } else {
            simpleDraweeView.setVisibility(View.GONE);
            tLabel.setVisibility(View.GONE);
        }

    }


    /**
     * The field is read when a click happens, so setting the listener after rows are bound still
     * takes effect.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
