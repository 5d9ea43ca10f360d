/*
 * Shows CourseData items as live or teacher course rows with title, intro, time, date and a type
 * icon. A click listener set through setListener is attached on later binds. Each row's container
 * and date label get one of three background pairs chosen by list position, so the colours repeat
 * every three rows.
 */
package com.garvavan.edu.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class TeacherLiveListAdapter extends DelegateAdapter<CourseData> {

    private Context mContext;
    /**
     * Optional; while it is null, rows get no click handler.
     */
    private OnLiveClickListener mListener;

    public interface OnLiveClickListener{
        void onItemClick(CourseData courseData);
    }

    public void setListener(OnLiveClickListener listener){
        mListener = listener;
    }

    public TeacherLiveListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Inflated against the parent without attaching, so the root's layout attributes apply
        // within the list.
        return LayoutInflater.from(mContext).inflate(R.layout.item_teacher_live_list_adapter, parent,false);
    }
    @Override
    public void onBindView(ItemViewHolder holder, CourseData courseData, int position) {
        if (mListener != null){
            // Set again on every bind so the lambda reports the item currently bound to this row.
            holder.findView(R.id.ll_content).setOnClickListener(v -> {
                mListener.onItemClick(courseData);
            });
        }
        holder.setText(R.id.tv_title,courseData.getName());
        holder.setText(R.id.tv_short_intro,courseData.getShortIntroduction());
        holder.setText(R.id.tv_time,courseData.getShowTime());
        holder.setText(R.id.tv_date,courseData.getShowDate());
        // Any type other than 4 or 5 falls back to the public course icon, so every bind sets some
        // icon.
        switch (courseData.getCourseType()) {
            case 4://图文课
                holder.setImageResource(R.id.iv_type, R.drawable.ic_live_pic_art);
                break;
            case 5://直播课
                holder.setImageResource(R.id.iv_type, R.drawable.ic_live_video);
                break;
            default:
                holder.setImageResource(R.id.iv_type, R.drawable.ic_live_pub_course);
                break;
        }
        LinearLayout linearLayout = (LinearLayout) holder.findView(R.id.ll_content);
        TextView textView = (TextView) holder.findView(R.id.tv_date);
        // (position + 1) % 3 cycles the pairs: position 0 gives 1 (set 3), position 1 gives 2 (set
        // 2), position 2 gives 0 (set 1), and position 3 starts again with set 3. The container
        // and date backgrounds always change together.
        if ((position + 1) % 3 == 1) {
            linearLayout.setBackgroundResource(R.drawable.bg_live_3);
            textView.setBackgroundResource(R.drawable.bg_live_data_3);
        } else if ((position + 1) % 3 == 2) {
            linearLayout.setBackgroundResource(R.drawable.bg_live_2);
            textView.setBackgroundResource(R.drawable.bg_live_data_2);
        } else {
            linearLayout.setBackgroundResource(R.drawable.bg_live_1);
            textView.setBackgroundResource(R.drawable.bg_live_date_1);
        }
    }
}
