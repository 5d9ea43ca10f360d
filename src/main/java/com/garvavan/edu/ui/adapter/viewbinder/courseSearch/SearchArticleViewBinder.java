/*
 * Binds search results of the article type into a list row and routes taps back to the caller
 * through a Listener. The adapter framework calls onCreateView to inflate the row layout, then
 * onBindView for each CourseData, and uses getItemViewType to pick this binder. The keyword set
 * through setKeyword is highlighted in the title, summary and author text. setListener must be
 * called before any row or header is tapped, since both click handlers call the listener without a
 * null check.
 */
package com.garvavan.edu.ui.adapter.viewbinder.courseSearch;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.utils.TextColorUtils;
import com.garvavan.edu.utils.TextFormatUtils;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class SearchArticleViewBinder implements ItemDelegate<CourseData> {

    /**
     * Only the value 1 changes behaviour: it lets the first item of the section show the "more"
     * link and make the header clickable.
     */
    private int mode;
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchArticleViewBinder(int spanCount) {
        this.mode = spanCount;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selecton_article, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, final CourseData courseBean, int position) {

        // A positive dataIndex marks an item that starts or belongs to a section and so shows the
        // header. For example, mode 1 and dataIndex 1 show the more link and enable the header;
        // dataIndex 2 shows the header with the link hidden and the header disabled. A disabled
        // view does not run its click listener.
        if (courseBean.getDataIndex() > 0) {
            holder.findView(R.id.ll_title_view).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_list_title, "文章");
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

        // Every row forwards its own CourseData, captured as the final parameter, to onItemClick.
        holder.findView(R.id.ll_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(courseBean);
            }
        });
        TextColorUtils.setTextColorByState(true, holder.itemView.getContext(), (TextView) holder.findView(R.id.tv_title));
        // Each match of the current keyword in the name, summary and author line is drawn in the
        // same highlight colour.
        holder.setSpannedText(R.id.tv_title, TextFormatUtils.highlightMatches(courseBean.getName(), keyword, Color.parseColor("#FF883B")));
        holder.setSpannedText(R.id.tv_content,
                TextFormatUtils.highlightMatches(courseBean.getShortIntroduction(), keyword, Color.parseColor("#FF883B")));
        if (courseBean.getTeacherBean() != null) {
            holder.setSpannedText(R.id.tv_author,
                    TextFormatUtils.highlightMatches("作者:" + courseBean.getTeacherBean().getName(), keyword, Color.parseColor("#FF883B")));
        } else {
            holder.setText(R.id.tv_author, "作者：--");
        }
        holder.setText(R.id.tv_view, TextFormatUtils.formatCount(courseBean.getViewNum()));
        holder.setText(R.id.tv_like, TextFormatUtils.formatCount(courseBean.getLikeNum()));

        SimpleDraweeView imageView = (SimpleDraweeView) holder.findView(R.id.draweeview_article);
        // With no list image the picture is hidden rather than given a placeholder, so text-only
        // articles take no image space.
        if (courseBean.getAttributes().getListImage() == null || TextUtils.isEmpty(courseBean.getAttributes().getListImage())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(imageView, courseBean.getAttributes().getListImage(), null);
        }
    }

    @Override
    public int getItemViewType() {
        // Differs from the 4 and 3 returned by the course and live binders, so the adapter can
        // tell the three row kinds apart.
        return 5;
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
