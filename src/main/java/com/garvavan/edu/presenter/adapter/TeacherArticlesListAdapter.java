/*
 * Shows CourseData items as article rows with title, intro, author, view and like counts, and an
 * optional image. The listener is given at construction and is called on each tap. After it
 * returns, the title is recoloured with state false. Every bind first resets the title colour with
 * state true, so the colour set by a tap lasts only until the row is bound again.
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
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.utils.TextColorUtils;
import com.garvavan.edu.utils.TextFormatUtils;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class TeacherArticlesListAdapter extends DelegateAdapter<CourseData>{

    private Context mContext;
    private OnArticleClickListener mListener;

    public interface OnArticleClickListener{
        void onItemClick(CourseData courseData);
    }

    /**
     * The listener is stored as given and called directly from every row's click handler.
     */
    public TeacherArticlesListAdapter(Context context,OnArticleClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Inflated against the parent without attaching, so the root's layout attributes are
        // resolved for the list.
        return LayoutInflater.from(mContext).inflate(R.layout.item_selecton_article, parent,false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, CourseData courseData, int position) {
        holder.findView(R.id.ll_article).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(courseData);
                // Runs after the listener callback returns, changing only this row's title colour.
                TextColorUtils.setTextColorByState(false,holder.itemView.getContext(),(TextView) holder.findView(R.id.tv_title));
            }
        });
        // Done before the text is set so a recycled row always starts from the state-true colour.
        TextColorUtils.setTextColorByState(true,holder.itemView.getContext(),(TextView) holder.findView(R.id.tv_title));
        holder.setText(R.id.tv_title,courseData.getName());
        holder.setText(R.id.tv_content,courseData.getShortIntroduction());
        holder.setText(R.id.tv_author,"作者："+courseData.getNewsAuthorName());
        // The view and like counts both go through formatCount rather than being shown raw.
        holder.setText(R.id.tv_view, TextFormatUtils.formatCount(courseData.getViewNum()));
        holder.setText(R.id.tv_like, TextFormatUtils.formatCount(courseData.getLikeNum()));
        SimpleDraweeView draweeView = (SimpleDraweeView) holder.findView(R.id.draweeview_article);
        // When the list image is null or empty, the image view is hidden rather than given a
        // placeholder, so the row collapses to text only.
        if (courseData.getAttributes().getListImage() != null && ! TextUtils.isEmpty(courseData.getAttributes().getListImage())){
            draweeView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(draweeView,courseData.getAttributes().getListImage(), null);
        }else {
            draweeView.setVisibility(View.GONE);
        }
    }
}
