/*
 * Shows a placeholder opinion row under view type -403, the negative of OpinionViewBinder's 403,
 * whose section header and "more" footer appear only on the first and last item of a group, as
 * GroupItem reports from the item's group flag.
 */
package com.garvavan.edu.ui.adapter.viewbinder.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.GroupItem;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class OpinionPlaceholderViewBinder implements ItemDelegate<HomeData>
{

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opinion_ph, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, HomeData item, int position) {
        // Both branches set visibility because a recycled view keeps whatever state the item it
        // last showed left behind.
        if(GroupItem.isFirst(item.getGroupFlag())) {
            holder.findView(R.id.ll_title).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.ll_title).setVisibility(View.GONE);
        }

        if(GroupItem.isLAST(item.getGroupFlag())) {
            holder.findView(R.id.ll_more).setVisibility(View.VISIBLE);
        }else {
            holder.findView(R.id.ll_more).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType() {
        return -403;
    }
}
