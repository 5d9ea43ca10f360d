/*
 * Binds one row of a course selection list. It inflates course_selection_item and fills it from a
 * CourseSelectionBean. A free tag, a lock icon or a progress bar is chosen from the payment flag
 * and the mode field, the playing item is coloured gold, and the rest of the styling follows the
 * adapterType string given to the constructor. Clicks go to the OnPageListener set through
 * setListener, with the position the row was bound at. toDataPosition changes the mode that later
 * binds use, so rows already on screen keep their old look until they are bound again.
 */
package com.garvavan.edu.presenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.edu.common.display.DateUtils;
import com.garvavan.edu.data.bean.CourseSelectionBean;
import com.garvavan.edu.ui.adapter.OnPageListener;
import com.garvavan.ui.widget.DpUtils;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class CourseSelectionAdapter extends DelegateAdapter<CourseSelectionBean> {
    /**
     * Used only to read colours, strings and dimensions from resources while binding.
     */
    private Context context;
    private final LayoutInflater inflater;
    private OnPageListener listener;
    /**
     * Compared with "fragment_adaper_type" and "dialog_adaper_type". Any other value gets the
     * white play icon and white name, and neither the intro icon nor the margins are touched.
     */
    private String adapterType;

    private int mode = 0;//0: paid courses show the lock, otherwise the learning progress

    public CourseSelectionAdapter(Context context, String adapterType) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.adapterType = adapterType;

    }


    @Override
    public View onCreateView(ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the root's layout_* attributes be
        // resolved against the parent, while attaching the view is left to the list.
        return inflater.inflate(R.layout.course_selection_item, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, CourseSelectionBean bean, int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPageScrolled(position);
                }
            }
        });
        TextView tv_course_name = (TextView) holder.findView(R.id.tv_course_name);
        TextView tv_duration = (TextView) holder.findView(R.id.tv_child_course_duration);
        ImageView iv_course_intro = (ImageView) holder.findView(R.id.iv_course_intro);
        ImageView iv_play_btn = (ImageView) holder.findView(R.id.iv_play_btn);
        ImageView iv_course_lock = (ImageView) holder.findView(R.id.iv_course_lock);
        TextView tv_course_free = (TextView) holder.findView(R.id.tv_course_free);
        TextView tv_learn_progress = (TextView) holder.findView(R.id.tv_learn_progress);
        LinearLayout ll_progress_container = (LinearLayout) holder.findView(R.id.ll_progress_contaier);
        RelativeLayout rl_status_container = (RelativeLayout) holder.findView(R.id.rl_status_container);

        // A free course shows the free tag whatever the mode is. Any nonzero payment value takes
        // the paid branch, and there mode picks between the lock and the progress container.
        if (bean.payment == 0) {//支付标志(0免费:1收费)
            iv_course_lock.setVisibility(View.GONE);
            ll_progress_container.setVisibility(View.GONE);
            tv_course_free.setVisibility(View.VISIBLE);
        } else {
            tv_course_free.setVisibility(View.GONE);
            if (mode == 0) {
                iv_course_lock.setVisibility(View.VISIBLE);
                ll_progress_container.setVisibility(View.GONE);
            } else {
                iv_course_lock.setVisibility(View.GONE);
                ll_progress_container.setVisibility(View.VISIBLE);
            }

        }

        // Only isPlaying == 1 counts as playing, and it colours both name and duration gold. Every
        // other value falls back to the per-type icon and name colour, with the duration grey for
        // either type.
        if (bean.isPlaying == 1) {
            iv_play_btn.setImageResource(R.mipmap.course_video_playing);
            tv_course_name.setTextColor(context.getResources().getColor(R.color.color_AA8133));
            tv_duration.setTextColor(context.getResources().getColor(R.color.color_AA8133));
        } else {
            if (TextUtils.equals(adapterType, "fragment_adaper_type")){
                iv_play_btn.setImageResource(R.mipmap.course_video_default);
                tv_course_name.setTextColor(context.getResources().getColor(R.color.color_878787));
            }else {
                iv_play_btn.setImageResource(R.mipmap.course_video_play_white);
                tv_course_name.setTextColor(context.getResources().getColor(R.color.white));
            }
            tv_duration.setTextColor(context.getResources().getColor(R.color.color_878787));
        }

        tv_course_name.setText(bean.name);
        // A positive duration goes through DateUtils.minutesRoundedUp into the
        // course_duration_minute format. Zero or a negative value shows the default string
        // instead.
        if (bean.duration > 0) {
            tv_duration.setText(String.format(context.getString(R.string.course_duration_minute), DateUtils.minutesRoundedUp(bean.duration)));
        } else {
            tv_duration.setText(context.getString(R.string.course_duration_minute_default));
        }
        // The percentage text is clamped to 0..100. For example, -5 shows "0", 130 shows "100" and
        // 42 shows "42".
        int progress = bean.progress;
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        tv_learn_progress.setText(String.format(context.getString(R.string.course_learn_progress), String.valueOf(progress)));
        ProgressBar pb_learning_rate = (ProgressBar) holder.findView(R.id.pb_learning_rate);

        pb_learning_rate.setProgress(bean.progress);

        // The fragment type shows the intro icon, and a tap on it reports onPageChanged with the
        // position. The dialog type hides the icon and gives the status container 20dp start and
        // end margins. That cast needs the container's parent to be a LinearLayout.
        if (TextUtils.equals(adapterType, "fragment_adaper_type")) {
            iv_course_intro.setVisibility(View.VISIBLE);
            //课程介绍
            iv_course_intro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPageChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(adapterType, "dialog_adaper_type")) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_status_container.getLayoutParams();
            params.setMargins((int) DpUtils.dpToPx(context.getResources(), 20), 0, (int) DpUtils.dpToPx(context.getResources(), 20), 0);
            rl_status_container.setLayoutParams(params);
            iv_course_intro.setVisibility(View.GONE);
        }

        // A tap on the row reports onItemClick with the bound position. With no listener set, the
        // tap does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }


    public void setListener(OnPageListener listener) {
        this.listener = listener;
    }

    /**
     * 0 shows the lock on paid courses, and any other value shows the learning progress. The new
     * mode is only read when rows are bound.
     */
    public void toDataPosition(int mode) {
        this.mode = mode;
    }

}
