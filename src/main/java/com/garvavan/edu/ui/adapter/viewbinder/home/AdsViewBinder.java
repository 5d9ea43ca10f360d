/*
 * Creates and binds one ad row for the home list under view type 401: creation fixes the row
 * height from DpUtils, and binding hides the row and wires the ad image to open the article
 * identified by the NewsBean payload's id.
 */
package com.garvavan.edu.ui.adapter.viewbinder.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.edu.R;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.ui.widget.DpUtils;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class AdsViewBinder implements ItemDelegate<HomeData<NewsBean>>
{
    @Override
    public View onCreateView(ViewGroup parent) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads, parent, false);
        // Replaces the layout's own height; the params exist because inflating with a parent and
        // attachToRoot false generates them from that parent.
        view.getLayoutParams().height = DpUtils.getInstance().adapt(-1, 375, 80);
        return view;
    }

    @Override
    public void onBindView(final ItemViewHolder holder, final HomeData<NewsBean> item, int position) {
        holder.itemView.setVisibility(View.GONE);
        holder.findView(R.id.draweeview_ad).setOnClickListener((v) -> {
            if (item.getPayload() != null) {
                Navigator.openArticleDetail(holder.itemView.getContext(), String.valueOf( item.getPayload().id));
            }
        });
    }

    @Override
    public int getItemViewType() {
        return 401;
    }
}
