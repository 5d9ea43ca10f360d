/*
 * Binds an article row of the home selections group: onBindView sets the group header, footer and
 * click handlers, then bindNewsContent fills title, text, counts, author and image from the
 * NewsBean payload. Clicking the article tracks an event, opens it through Navigator and recolors
 * title and content with state false, while bindNewsContent applies state true to both on every
 * bind.
 */
package com.garvavan.edu.ui.adapter.viewbinder.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorEvent;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.core.entity.GroupItem;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.utils.TextColorUtils;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class SelectionsViewBinder implements ItemDelegate<HomeData<NewsBean>>
{
    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selections, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, HomeData<NewsBean> item, int position) {
        final Context context = holder.itemView.getContext();
        final TextView title = (TextView) holder.findView(R.id.tv_title);
        final TextView content = (TextView) holder.findView(R.id.tv_content);

        // Only the first group item shows the header, and its title is bolded through the paint,
        // which nothing later clears.
        if(GroupItem.isFirst(item.getGroupFlag())) {
            holder.findView(R.id.rl_group).setVisibility(View.VISIBLE);
            TextView tv_group = (TextView) holder.findView(R.id.tv_group_title);
            tv_group.getPaint().setFakeBoldText(true);
        }else {
            holder.findView(R.id.rl_group).setVisibility(View.GONE);
        }
        holder.findView(R.id.article_item).setOnClickListener((v) -> {
            // The payload is read at click time, so a null payload makes the click do nothing; the
            // event records the list image URL and the article id.
            if (item.getPayload() != null) {
                NewsBean bean = item.getPayload();
                SensorsTracker.trackEvent(EventProperty.Home_NewsBanner.getSensorEvent(),
                        SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Home_NewsBanner, bean.attribute.listImageUrl),
                                                        TrackProperty.of(EventProperty.Home_NewsId, bean.id)));
                Navigator.openNews(bean,context);
                // The recolor happens right after opening, without a rebind; a later bind passes
                // true again and so undoes it.
                TextColorUtils.setTextColorByState(false, holder.itemView.getContext(), title);
                TextColorUtils.setTextColorByState(false, holder.itemView.getContext(), content);
            }
        });
        holder.findView(R.id.tv_more).setOnClickListener((v) -> {
            Navigator.openArticlesAll(context);
            SensorsTracker.trackWithoutProperties(SensorEvent.HomeNewMore);
        });

        // The last item shows the "more" footer and hides the end line; every other item shows the
        // line and no footer.
        if(GroupItem.isLAST(item.getGroupFlag())) {
            holder.findView(R.id.end_line).setVisibility(View.GONE);
            holder.findView(R.id.ll_more).setVisibility(View.VISIBLE);
        }else {
            holder.findView(R.id.end_line).setVisibility(View.VISIBLE);
            holder.findView(R.id.ll_more).setVisibility(View.GONE);
        }
        bindNewsContent(holder, item);
    }

    /**
     * Does nothing for a null payload, leaving the views as the last bind set them.
     */
    public void bindNewsContent(final ItemViewHolder holder, HomeData<NewsBean> item) {
        NewsBean bean = item.getPayload();
        if(bean != null) {
            TextView title = (TextView) holder.findView(R.id.tv_title);
            title.setText(bean.title);
            title.getPaint().setFakeBoldText(true);
            TextColorUtils.setTextColorByState(true, holder.itemView.getContext(), (TextView) holder.findView(R.id.tv_title));
            TextColorUtils.setTextColorByState(true, holder.itemView.getContext(), (TextView) holder.findView(R.id.tv_content));
            String text = bean.content;
            // TextUtils.isEmpty treats null and "" alike, so content "" with introduction "abc"
            // shows "abc".
            holder.setText(R.id.tv_content, TextUtils.isEmpty(text) ? bean.introduction : text);
            // Counts are shown unformatted, so 1203 views display as "1203".
            holder.setText(R.id.tv_view, String.valueOf(bean.hitCount));
            holder.setText(R.id.tv_like, String.valueOf(bean.praisesCount));

            // The author line is filled when an author with a non-empty name exists, else cleared.
            if(bean.author != null && !TextUtils.isEmpty(bean.author.name)) {
                holder.setText(R.id.tv_author, "作者:" + bean.author.name);
            } else {
                holder.setText(R.id.tv_author, "");
            }

            SimpleDraweeView imageView = (SimpleDraweeView) holder.findView(R.id.draweeview_article);
            // The image is hidden first and shown only for a non-null, non-empty list image URL,
            // so a recycled row never shows the previous article's picture.
            imageView.setVisibility(View.GONE);
            if(!(bean.attribute.listImageUrl == null || bean.attribute.listImageUrl.isEmpty())) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(imageView, bean.attribute.listImageUrl,null);
            }
        }
    }

    @Override
    public int getItemViewType() {
        return 400;
    }
}
