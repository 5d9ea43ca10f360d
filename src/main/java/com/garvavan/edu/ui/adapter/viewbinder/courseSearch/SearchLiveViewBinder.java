/*
 * Binds live-session search results into a list row: cover image, highlighted title, teacher and
 * summary, a type tag and a length in minutes. The adapter framework inflates the row through
 * onCreateView, fills it through onBindView and uses getItemViewType to choose this binder. Header
 * and row taps go to the Listener, which must be set through setListener before the user can tap.
 */
package com.garvavan.edu.ui.adapter.viewbinder.courseSearch;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.utils.TextFormatUtils;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class SearchLiveViewBinder implements ItemDelegate<CourseData> {

    /**
     * Starts as an empty string, unlike the other binders, so highlightMatches gets a non-null
     * keyword even before setKeyword is called.
     */
    private String keyword = "";
    private int mode;

    public SearchLiveViewBinder(int mode) {
        this.mode = mode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_live_list, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, final CourseData courseBean, int position) {
        // A positive dataIndex shows the section header. Only mode 1 combined with dataIndex 1
        // enables the header and shows the more link.
        if (courseBean.getDataIndex() > 0) {
            holder.findView(R.id.ll_title_view).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_list_title, "直播");
            holder.findView(R.id.tv_more).setVisibility(mode == 1 && courseBean.getDataIndex() == 1? View.VISIBLE : View.GONE);
            holder.findView(R.id.ll_title_view).setEnabled(mode == 1 && courseBean.getDataIndex() == 1);
            holder.findView(R.id.ll_title_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMoreClick();
                }
            });
        } else {
            holder.findView(R.id.ll_title_view).setVisibility(View.GONE);
        }

        holder.findView(R.id.ll_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(courseBean);
            }
        });

        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.findView(R.id.draweeview_teacher);
        // When attributes are missing or the list image is null or empty, the bundled default
        // picture is shown.
        if (courseBean.getAttributes() != null && courseBean.getAttributes().getListImage() != null
                && !TextUtils.isEmpty(courseBean.getAttributes().getListImage())) {
            ImageLoader.loadImage(simpleDraweeView, courseBean.getAttributes().getListImage(), null);
        } else {
            ImageLoader.loadResourceImage(simpleDraweeView, R.mipmap.list_default_image, null);
        }

        holder.setSpannedText(R.id.tv_title,
                TextFormatUtils.highlightMatches(courseBean.getName(), keyword, Color.parseColor("#FF883B")));

        if (courseBean.getTeacherBean() != null) {
            holder.setSpannedText(R.id.tv_teacher_name,
                    TextFormatUtils.highlightMatches("讲师:" + courseBean.getTeacherBean().getName(), keyword, Color.parseColor("#FF883B")));
        } else {
            holder.setText(R.id.tv_teacher_name, "讲师:--");
        }
        holder.setSpannedText(R.id.tv_desc,
                TextFormatUtils.highlightMatches(courseBean.getShortIntroduction(), keyword, Color.parseColor("#FF883B")));
        // Course type 4 gets the first tag text; every other type gets the second.
        holder.setText(R.id.tv_label, courseBean.getCourseType() == 4 ? "图文" : "视频");
        // Integer division truncates: a duration of 150 displays as "共2分钟", and any duration under
        // 60 shows 0.
        holder.setText(R.id.tv_course_count, "共" + courseBean.getDuration()/60 + "分钟");
        // The date field of this shared layout is not used in search results.
        holder.findView(R.id.tv_date).setVisibility(View.GONE);
    }


    @Override
    public int getItemViewType() {
        // Distinct from the 5 and 4 of the article and course binders.
        return 3;
    }


    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onMoreClick();
        void onItemClick(CourseData courseData);
    }
}
