/*
 * RecyclerView adapter for VIP trial-area sections, each made of a teacher banner followed by at
 * most three of that teacher's courses. The list is typed as T, but onBindViewHolder casts every
 * item to VIPTryAreaBean, so only lists of that type can be bound. For each section it empties the
 * course container and inflates a fresh row per course. Each row gets its image, name, intro, a
 * type-dependent duration line, price, struck-through original price, activity labels and first
 * course label. Tapping a course row opens the course and logs a VIP lesson event. Sections with
 * no courses hide their item view. A tap on the whole item reports its position to the listener,
 * when one is set.
 */
package com.garvavan.edu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.BuyState;
import com.garvavan.edu.common.analytics.BuyType;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.core.entity.Activities;
import com.garvavan.edu.core.entity.CourseAttributes;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseTeacher;
import com.garvavan.edu.core.entity.Label;
import com.garvavan.edu.data.bean.VIPTryAreaBean;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.utils.TextFormatUtils;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.ActLabelsGroupView;

import java.util.ArrayList;
import java.util.List;

public class VIPTryAreaAdapter<T> extends RecyclerView.Adapter {
    /**
     * The list is kept by reference, so clearItems empties the caller's own list.
     */
    private List<T> items;
    private Context context;
    private OnItemClickListener listener;

    public VIPTryAreaAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and redraws every row, with no per-item change notifications.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * A null list is left null, and the adapter is still notified.
     */
    public void clearItems() {
        if (this.items != null) {
            this.items.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so the item gets the RecyclerView's layout
        // params without being added to it yet.
        return new TryAreaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_try_area, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast runs for every position and throws ClassCastException if the list holds another
        // type.
        VIPTryAreaBean vIPTryAreaBean = (VIPTryAreaBean) items.get(position);
        TryAreaViewHolder viewHolder = (TryAreaViewHolder) holder;
        // A section is shown only when it has at least one course. Both views are made visible
        // again because a recycled holder may have been hidden.
        if (vIPTryAreaBean.courseBeanList != null && vIPTryAreaBean.courseBeanList.size() > 0) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.itemLayout.setVisibility(View.VISIBLE);

            // An empty background URL clears the image so a recycled holder does not show the
            // previous section's picture.
            if (!TextUtils.isEmpty(vIPTryAreaBean.backImgUrl)) {
                ImageLoader.loadImage(viewHolder.image, vIPTryAreaBean.backImgUrl, null);
            } else {
                viewHolder.image.setImageURI((Uri) null);
            }
            if (!TextUtils.isEmpty(vIPTryAreaBean.name)) {
                viewHolder.teacherName.setText(vIPTryAreaBean.name);
            } else {
                viewHolder.teacherName.setText("");
            }
            // The intro is reset first, because the code below sets it only when the first
            // course's teacher has a short introduction.
            viewHolder.introView.setText("");

            final List<CourseData> courseBeanList = vIPTryAreaBean.courseBeanList;

            // Holders are recycled, so course rows from the previous binding must be removed;
            // otherwise they would pile up on top of the new ones.
            viewHolder.courseContainer.removeAllViews();
            // The loop visits every course, but only indexes 0 to 2 add a row, so a section with
            // five courses shows three.
            for (int i = 0; i < courseBeanList.size(); i++) {
                CourseData course = courseBeanList.get(i);
                //老师基本信息
                if (i == 0) {
                    // The first course's teacher stands for the whole section's banner and intro.
                    CourseData courseBean = courseBeanList.get(0);
                    if (null != courseBean) {
                        final CourseTeacher teacher = courseBean.getTeacherBean();
                        if (null != teacher) {
                            if (!TextUtils.isEmpty(teacher.getShortIntroduction())) {
                                viewHolder.introView.setText(String.format(context.getString(R.string.course_vip_teacher_intro), teacher.getShortIntroduction()));
                            }
                        }
                        viewHolder.image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no teacher, tapping the banner does nothing.
                                if (teacher == null) return;
                                Navigator.openTeacherDetail(context, teacher.getTeacherNo());
                                SensorsTracker.trackEvent(EventProperty.EnterTeacherZoneSource.getSensorEvent(), SensorsTracker.buildProperties(TrackProperty.of(EventProperty.EnterTeacherZoneSource, "vip_zone")));
                            }
                        });
                    }
                }
                //显示三个课程
                if (i < 3) {
                    if (null != course) {
                        // Each course row is inflated against the container for its layout params
                        // and attached by the addView call at the end of this block.
                        View courseItemContainer = LayoutInflater.from(context).inflate(R.layout.vip_try_area_item, viewHolder.courseContainer, false);
                        //image
                        CourseAttributes attributes = course.getAttributes();
                        // The default list image is used when the course has no attributes or an
                        // empty list-image URL.
                        if (null != attributes && !TextUtils.isEmpty(attributes.getListImage())) {
                            SimpleDraweeView intro_item_ImageView = (SimpleDraweeView) courseItemContainer.findViewById(R.id.iv_course_icon);
                            ImageLoader.loadImage(intro_item_ImageView, attributes.getListImage(), null);
                        } else {
                            ImageLoader.loadResourceImage((SimpleDraweeView) courseItemContainer.findViewById(R.id.iv_course_icon), R.mipmap.list_default_image, null);
                        }
                        //tv_course_name
                        TextView tv_course_name = (TextView) courseItemContainer.findViewById(R.id.tv_course_name);
                        // The name and intro are set only when they are non-empty; because the row
                        // is freshly inflated, there is no stale text to clear.
                        if (!TextUtils.isEmpty(course.getName())) {
                            tv_course_name.setText(course.getName());
                        }
                        //简介
                        TextView tv_course_short_intro = (TextView) courseItemContainer.findViewById(R.id.tv_course_short_intro);
                        if (!TextUtils.isEmpty(course.getShortIntroduction())) {
                            tv_course_short_intro.setText(course.getShortIntroduction());
                        }
                        // 课时数/时长/是否直播
                        TextView tv_course_duration = (TextView) courseItemContainer.findViewById(R.id.tv_course_duration);
                        ImageView ivVideoIcon = (ImageView) courseItemContainer.findViewById(R.id.iv_video_icon);
                        // Type 0 shows its sub-course count, and type 2 always shows a count of
                        // one. Types 3, 4 and 5 each set their own icon with a fixed type text,
                        // and type 3 also hides that text. Any other type keeps the layout's
                        // defaults.
                        switch (course.getCourseType()) {
                            case 0:
                                ivVideoIcon.setImageResource(R.mipmap.teacher_video);
                                tv_course_duration.setVisibility(View.VISIBLE);
                                tv_course_duration.setText(String.format(context.getResources().getString(R.string.course_lesson_time_text), String.valueOf(course.getSonCourseNum())));
                                break;
                            case 2:
                                ivVideoIcon.setImageResource(R.mipmap.teacher_video);
                                tv_course_duration.setVisibility(View.VISIBLE);
                                tv_course_duration.setText(String.format(context.getResources().getString(R.string.course_lesson_time_text), String.valueOf(1)));
                                break;
                            case 3:
                                ivVideoIcon.setImageResource(R.mipmap.teacher_voice);
                                tv_course_duration.setVisibility(View.GONE);
                                tv_course_duration.setText("类型: 直播");
                                break;
                            case 5:
                                ivVideoIcon.setImageResource(R.mipmap.sy_live);
                                tv_course_duration.setVisibility(View.VISIBLE);
                                tv_course_duration.setText("类型: 直播");
                                break;
                            case 4:
                                ivVideoIcon.setImageResource(R.mipmap.sy_pic_note);
                                tv_course_duration.setVisibility(View.VISIBLE);
                                tv_course_duration.setText("类型: 直播");
                                break;
                            default:
                                break;
                        }
                        //tv_course_price
                        TextView tv_course_price = (TextView) courseItemContainer.findViewById(R.id.tv_course_price);
                        // The price is turned into a string and formatted together with its unit
                        // by TextFormatUtils.formatPriceSpan.
                        tv_course_price.setText(TextFormatUtils.formatPriceSpan(String.valueOf(course.getPrice()), course.getPriceUnit()));
                        //价格
                        TextView tv_course_void_price = (TextView) courseItemContainer.findViewById(R.id.tv_course_void_price);
                        // The original price is shown only when it is above zero. The
                        // strike-through flag is ORed into the paint's existing flags so the other
                        // paint flags stay as they were.
                        if (courseBeanList.get(i).getVoidPrice() > 0) {
                            tv_course_void_price.setVisibility(View.VISIBLE);
                            tv_course_void_price.setText(String.format(context.getResources().getString(R.string.course_void_price_s), TextFormatUtils.formatPrice(courseBeanList.get(i).getVoidPrice())));
                            tv_course_void_price.getPaint().setFlags(tv_course_void_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        } else {
                            tv_course_void_price.setVisibility(View.GONE);
                        }

                        //活动标签
                        final ActLabelsGroupView activitiesGroup = (ActLabelsGroupView) courseItemContainer.findViewById(R.id.activities_group);
                        View viewDivider = courseItemContainer.findViewById(R.id.view_divider);
                        // One label item is built per activity, in list order, from its keyword,
                        // back color and introduction. The divider and the label group are shown
                        // or hidden together.
                        if (course.getActivities() != null && course.getActivities().size() > 0) {
                            viewDivider.setVisibility(View.VISIBLE);
                            activitiesGroup.setVisibility(View.VISIBLE);
                            List<ActLabelsGroupView.LabelItem> labelItems = new ArrayList<>();
                            // index moves in step with the for-each element, so get(index) reads
                            // the same activity as the loop variable.
                            int index = 0;
                            for (Activities activities : course.getActivities()) {
                                ActLabelsGroupView.LabelItem labelItem = new ActLabelsGroupView.LabelItem();
                                labelItem.setLabelText(course.getActivities().get(index).getKeyword());
                                labelItem.setLabelType(course.getActivities().get(index).getBackColor());
                                labelItem.setContent(course.getActivities().get(index).getIntroduction());
                                labelItems.add(labelItem);
                                index++;
                            }
                            activitiesGroup.setLabels(labelItems);
                        } else{
                            activitiesGroup.setVisibility(View.GONE);
                            viewDivider.setVisibility(View.GONE);
                        }

                        final List<Label> labels = course.getLabels();

                        //课程列表标签
                        SimpleDraweeView sdvLabel = (SimpleDraweeView) courseItemContainer.findViewById(R.id.sdv_label);
                        TextView tvLabel = (TextView) courseItemContainer.findViewById(R.id.tv_label);

                        // Only the first label is shown. A label image takes precedence over a
                        // back color, and an empty color gives a transparent background.
                        if (labels != null && labels.size() > 0) {
                            sdvLabel.setVisibility(View.VISIBLE);
                            tvLabel.setVisibility(View.VISIBLE);

                            final Label label = labels.get(0);
                            String labelImageUrl = label.getImage();
                            String labelColorCode = label.getBackColor();
                            String labebName = label.getName();
                            if (!TextUtils.isEmpty(labelImageUrl)) {
                                ImageLoader.loadImage(sdvLabel, labelImageUrl, null);
                                tvLabel.setBackground(null);
                            } else {
                                // Color.parseColor throws IllegalArgumentException for a color
                                // string it cannot parse.
                                tvLabel.setBackgroundColor(TextUtils.isEmpty(labelColorCode)
                                        ? Color.TRANSPARENT : Color.parseColor(labelColorCode));
                                sdvLabel.setBackground(null);
                            }
                            tvLabel.setText(labebName);
                        } else {
                            sdvLabel.setVisibility(View.GONE);
                            tvLabel.setVisibility(View.GONE);
                        }

                        //划线价格
                        String courseVoidPrice = String.format(context.getResources().getString(R.string.course_void_price_s), TextFormatUtils.formatPrice(course.getVoidPrice()));
                        tv_course_void_price.setText(courseVoidPrice);
                        // i is copied into a final local so the anonymous listener can capture
                        // this row's index.
                        final int courseIndex = i;
                        courseItemContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tap opens the course, sets the static buy type to VIP, and
                                // then logs the lesson number and type.
                                Navigator.openCourse(v.getContext(), courseBeanList.get(courseIndex));
                                //是否是会员购买
                                BuyState.setBuyType(BuyType.VIPBuy);
                                SensorsTracker.trackEvent(EventProperty.VIP_LessonId.getSensorEvent(),SensorsTracker.buildProperties(
                                        TrackProperty.of(EventProperty.VIP_LessonId,courseBeanList.get(courseIndex).getCourseNo()),
                                        TrackProperty.of(EventProperty.VIP_LessonType,courseBeanList.get(courseIndex).getCourseType())));
                            }
                        });
                        //添加到中间容器
                        viewHolder.courseContainer.addView(courseItemContainer);
                    }
                }
            }
        } else {
            // Hiding the view here is what makes a recycled holder disappear when its new section
            // has no courses.
            viewHolder.itemView.setVisibility(View.GONE);
        }
        // The position is captured at bind time, so the listener reports the index the item had
        // when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the section's child views once per inflated item so that binding can reuse them.
     */
    private class TryAreaViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;
        public LinearLayout topCourseLayout, courseContainer, itemLayout;
        public TextView introView, teacherName, moreCourseView;

        TryAreaViewHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.iv_techer_intro);
            topCourseLayout = (LinearLayout) itemView.findViewById(R.id.ll_techer_top_course);
            introView = (TextView) itemView.findViewById(R.id.tv_course_short_intro);
            teacherName = (TextView) itemView.findViewById(R.id.tv_teacher);
            moreCourseView = (TextView) itemView.findViewById(R.id.tv_course_more);
            courseContainer = (LinearLayout) itemView.findViewById(R.id.ll_course_container);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_layout);
        }
    }
}
