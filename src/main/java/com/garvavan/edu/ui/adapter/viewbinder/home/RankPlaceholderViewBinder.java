/*
 * Shows a placeholder ranking row under view type -404, the negative of RankViewBinder's 404; the
 * group title appears only on the group's first item and the "more" footer only on its last, both
 * decided by GroupItem from the item's group flag.
 */
package com.garvavan.edu.ui.adapter.viewbinder.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.GroupItem;
import com.garvavan.edu.data.bean.SyntheticalListBean;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class RankPlaceholderViewBinder implements ItemDelegate<HomeData<SyntheticalListBean>>
{

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_ph, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, HomeData<SyntheticalListBean> item, int position) {
        // Each flag check sets both states so a recycled view does not carry the previous row's
        // title or footer over.
        if(GroupItem.isFirst(item.getGroupFlag())) {
            holder.findView(R.id.tv_group_title).setVisibility(View.VISIBLE);
        }else {
            holder.findView(R.id.tv_group_title).setVisibility(View.GONE);
        }
        if(GroupItem.isLAST(item.getGroupFlag())) {
            holder.findView(R.id.ll_more).setVisibility(View.VISIBLE);
        }else {
            holder.findView(R.id.ll_more).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType() {
        return -404;
    }
}
