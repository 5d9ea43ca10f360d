/*
 * Binds one row of the user's course list from a CourseData. The row shows the cover image (or a
 * default), a progress ring and sub-course count chosen by course type, the name, a payment tag,
 * the teacher, and a study count and date whose wording depends on the study status the adapter
 * was created for. adapterType is compared with the first column of
 * DictionaryConstants.studyStatuses, so one class serves three lists, and only the second list
 * shows the cancel control. Taps, cancel taps and long presses go to the OnItemActionListener held
 * in the public listener field, which setDelegateManager also sets.
 */
package com.garvavan.edu.presenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.CourseAttributes;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.DictionaryConstants;
import com.garvavan.edu.ui.adapter.OnItemActionListener;
import com.garvavan.edu.widge.CircleProgressBar;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

/**
 * 类描述·我的课程列表项
 */

public class MyCourseAdapter extends DelegateAdapter<CourseData> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Can be assigned directly or through setDelegateManager. Rows bound before it is set still
     * reach it, because their handlers read the field only when clicked.
     */
    public OnItemActionListener listener;
    private String adapterType;

    public MyCourseAdapter(Context context, String adapterType) {
        this.context = context;
        this.adapterType = adapterType;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return inflater.inflate(R.layout.item_my_course, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, CourseData bean, int position) {

        CourseAttributes courseAttributes = bean.getAttributes();
        // The bundled default image is used when the attributes are null or the list image is
        // empty.
        if (courseAttributes != null && !TextUtils.isEmpty(courseAttributes.getListImage())) {
            ImageLoader.loadImage((SimpleDraweeView) holder.findView(R.id.iv_image), courseAttributes.getListImage(), null);
        } else {
            //默认
            ImageLoader.loadResourceImage((SimpleDraweeView) holder.findView(R.id.iv_image), R.mipmap.list_default_image, null);
        }

        CircleProgressBar cpb_learn = (CircleProgressBar) holder.findView(R.id.cpb_learn);
        TextView tv_study_progress = (TextView) holder.findView(R.id.tv_study_progress);
        TextView tv_course_time = (TextView) holder.findView(R.id.tv_course_time);

        // Types 0 and 2 show the ring and the progress text with the course progress, and only
        // type 0 adds the sub-course count. Types 3, 4 and 5 hide all three views. Any other type
        // leaves them as the last bind set them.
        switch (bean.getCourseType()) {
        case 0:
            cpb_learn.setVisibility(View.VISIBLE);
            tv_study_progress.setVisibility(View.VISIBLE);
            cpb_learn.setProgress(bean.getProgress());

            tv_course_time.setVisibility(View.VISIBLE);
            tv_course_time.setText(String.format(context.getString(R.string.my_course_son_list), String.valueOf(bean.getSonCourseNum())));
            break;
        case 2:
            cpb_learn.setVisibility(View.VISIBLE);
            tv_study_progress.setVisibility(View.VISIBLE);
            cpb_learn.setProgress(bean.getProgress());
            tv_course_time.setVisibility(View.GONE);
            break;
        case 3:
            cpb_learn.setVisibility(View.GONE);
            tv_study_progress.setVisibility(View.GONE);
            tv_course_time.setVisibility(View.GONE);
            break;
        case 4:
            cpb_learn.setVisibility(View.GONE);
            tv_study_progress.setVisibility(View.GONE);
            tv_course_time.setVisibility(View.GONE);
            break;
        case 5:
            cpb_learn.setVisibility(View.GONE);
            tv_course_time.setVisibility(View.GONE);
            tv_study_progress.setVisibility(View.GONE);
            break;
        }

        TextView tv_course_name = (TextView) holder.findView(R.id.tv_course_name);
        tv_course_name.setText(bean.getName());
        TextView tv_study_num = (TextView) holder.findView(R.id.tv_study_num);
        TextView tv_course_free = (TextView) holder.findView(R.id.tv_course_free);
        TextView tv_course_teacher = (TextView) holder.findView(R.id.tv_course_teacher);
        TextView tv_course_date = (TextView) holder.findView(R.id.tv_course_date);
        TextView tv_cancel_appoint = (TextView) holder.findView(R.id.tv_cancel_appoint);

        // The first status shows an online count and the start and end dates. The second shows the
        // cancel control and an appointment count. Its date uses course_last_end_time for types 0
        // and 2 and the start and end wording otherwise. The third shows a learned count and the
        // learned date. If adapterType matches none of them, these texts are left unchanged.
        if (TextUtils.equals(adapterType, DictionaryConstants.studyStatuses[0][0])) {
            tv_cancel_appoint.setVisibility(View.GONE);
            tv_study_num.setText(String.format(context.getResources().getString(R.string.study_num_online), bean.getStudyNum()));
            // An empty show date clears the date text.
            if (!TextUtils.isEmpty(bean.getShowDate())) {
                tv_course_date.setText(String.format(context.getResources().getString(R.string.course_start_and_end_time), bean.getShowDate()));
            } else {
                tv_course_date.setText("");
            }
        } else if (TextUtils.equals(adapterType, DictionaryConstants.studyStatuses[1][0])) {
            tv_cancel_appoint.setVisibility(View.VISIBLE);
            tv_cancel_appoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onPageSelected(position);//退订
                }
            });
            if (!TextUtils.isEmpty(bean.getShowDate())) {
                if (bean.getCourseType() == 0 || bean.getCourseType() == 2) {
                    tv_course_date.setText(String.format(context.getResources().getString(R.string.course_last_end_time), bean.getShowDate()));
                } else {
                    tv_course_date.setText(String.format(context.getResources().getString(R.string.course_start_and_end_time), bean.getShowDate()));
                }
            } else {
                tv_course_date.setText("");
            }
            tv_study_num.setText(String.format(context.getResources().getString(R.string.study_num_appoint), bean.getStudyNum()));
        } else if (TextUtils.equals(adapterType, DictionaryConstants.studyStatuses[2][0])) {
            tv_cancel_appoint.setVisibility(View.GONE);
            tv_study_num.setText(String.format(context.getResources().getString(R.string.studyed_num), bean.getStudyNum()));
            if (!TextUtils.isEmpty(bean.getShowDate())) {
                tv_course_date.setText(String.format(context.getResources().getString(R.string.course_learned_time), bean.getShowDate()));
            } else {
                tv_course_date.setText("");
            }
        }

        // A payment value other than 0 or 1 leaves the tag text from the previous bind.
        if (bean.getPayment() == 0) {//支付标志(0免费:1收费)
            tv_course_free.setText("免费");
        } else if (bean.getPayment() == 1) {
            tv_course_free.setText("VIP课程");
        }

        // Without a teacher the teacher text is cleared.
        if (bean.getTeacherBean() != null) {
            tv_course_teacher.setText(String.format(context.getResources().getString(R.string.vip_teacher_name), bean.getTeacherBean().getName()));
        } else {
            tv_course_teacher.setText("");
        }
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

        // Course number, show date and payment are stored as tags on the name view under their
        // resource ids, and the view is handed to the listener, which reads them back with getTag.
        // Returning true consumes the long press even without a listener, so no tap follows it.
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    tv_course_name.setTag(R.id.course_no, bean.getCourseNo());
                    tv_course_name.setTag(R.id.show_date, bean.getShowDate());
                    tv_course_name.setTag(R.id.course_payment, bean.getPayment());
                    listener.onViewAttached(tv_course_name);
                }
                return true;
            }
        });

    }

    public void setDelegateManager(OnItemActionListener itemActionListener) {
        this.listener = itemActionListener;
    }

}
