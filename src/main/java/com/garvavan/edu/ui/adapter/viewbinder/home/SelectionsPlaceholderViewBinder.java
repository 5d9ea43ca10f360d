/*
 * Shows a placeholder article row under view type -400, the negative of SelectionsViewBinder's
 * 400; its group header appears only on the group's first item, and it has no footer handling.
 */
package com.garvavan.edu.ui.adapter.viewbinder.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.GroupItem;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class SelectionsPlaceholderViewBinder implements ItemDelegate<HomeData<NewsBean>>
{

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selections_ph, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, HomeData<NewsBean> item, int position) {
        // Both branches set visibility so a recycled view never keeps a stale header.
        if(GroupItem.isFirst(item.getGroupFlag())) {
            holder.findView(R.id.rl_group).setVisibility(View.VISIBLE);
        }else {
            holder.findView(R.id.rl_group).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType() {
        return -400;
    }
}
