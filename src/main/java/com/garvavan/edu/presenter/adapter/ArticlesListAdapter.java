/*
 * Binds NewsBean articles into list rows: title, text, view and like counts, author and an
 * optional list image. Tapping the row records a course click for the article id. Tapping the
 * inner article area notifies the OnArticleClickListener and restyles the title and text with the
 * false state.
 */
package com.garvavan.edu.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.utils.CourseApiHelper;
import com.garvavan.edu.utils.TextColorUtils;
import com.garvavan.edu.utils.TextFormatUtils;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class ArticlesListAdapter extends DelegateAdapter<NewsBean> {

    private Context context;

    private OnArticleClickListener listener;

    public ArticlesListAdapter(Context context, OnArticleClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_selecton_article, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, NewsBean article, int position) {

        // Set again on every bind so the click always refers to the article currently shown in
        // this recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CourseApiHelper.recordCourseClick("", String.valueOf(article.id), "click");
            }
        });

        final TextView titleView = (TextView) holder.findView(R.id.tv_title);
        final TextView contentView = (TextView) holder.findView(R.id.tv_content);

        holder.findView(R.id.ll_article).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must receive a
                // non-null one.
                listener.onArticleSelected(article);
                TextColorUtils.setTextColorByState(false, holder.itemView.getContext(), titleView);
                TextColorUtils.setTextColorByState(false, holder.itemView.getContext(), contentView);
            }
        });

        titleView.setText(article.title);
        // content must be non-null; an empty content falls back to the introduction.
        contentView.setText(article.content.isEmpty() ? article.introduction : article.content);

        // Every bind resets both texts to the true state, so the styling applied by a click lasts
        // only until the row is rebound.
        TextColorUtils.setTextColorByState(true, holder.itemView.getContext(), titleView);
        TextColorUtils.setTextColorByState(true, holder.itemView.getContext(), contentView);

        holder.setText(R.id.tv_view, TextFormatUtils.formatCount(article.hitCount));
        holder.setText(R.id.tv_like, TextFormatUtils.formatCount(article.praisesCount));

        SimpleDraweeView itemImage = (SimpleDraweeView) holder.findView(R.id.draweeview_article);


        // author and attribute are dereferenced directly, so both must be present on every
        // article.
        holder.setText(R.id.tv_author, "作者：" + article.author.name);

        // Rows without a list image hide the image view so a recycled row does not show another
        // article's picture.
        if (article.attribute.listImageUrl == null || article.attribute.listImageUrl.isEmpty()) {
            itemImage.setVisibility(View.GONE);
        } else {
            itemImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(itemImage, article.attribute.listImageUrl, null);
        }


    }

    public interface OnArticleClickListener {
        void onArticleSelected(NewsBean article);
    }
}
