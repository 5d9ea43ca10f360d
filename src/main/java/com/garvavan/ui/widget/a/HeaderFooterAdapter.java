/*
 * Lays out adapter positions as an optional header at 0, then the data items, then an optional
 * footer at the end. Data positions get their view type from the DelegateManager, and the delegate
 * registered for that type creates and binds the view. The header and footer use reserved view
 * types and wrap the single stored view. Bindings receive positions converted back to indices in
 * the data list.
 */
package com.garvavan.ui.widget.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter的类，作为一个列表显示：
 * 1，包含头部；
 * 2，包含尾部；
 * 3，显示内容可为各种不同的类型（通过代理进行添加）
 */
public class HeaderFooterAdapter<T> extends ItemListAdapter<T, RecyclerView.ViewHolder> implements FooterVisibility {

    private View headerView;
    private View footerView;

    /**
     * Must be set before any data row is laid out; type lookup and view creation call it without a
     * null check.
     */
    private DelegateManager delegateManager;
    private boolean hasHeader;
    private boolean hasFooter;

    public HeaderFooterAdapter() {

    }

    public HeaderFooterAdapter(DelegateManager delegateManager) {
        this.delegateManager = delegateManager;
    }

    public void setDelegateManager(DelegateManager delegateManager) {
        this.delegateManager = delegateManager;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderForType(parent, viewType);
    }

    public ItemViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
        ItemViewHolder viewHolder;
        if (viewType == ViewType.HEADER) {
            viewHolder = new ItemViewHolder(headerView);
        } else if (viewType == ViewType.FOOTER) {
            viewHolder = new ItemViewHolder(footerView);
        } else {
            ItemDelegate delegate = delegateManager.getDelegate(viewType);
            View itemView = delegate.onCreateView(parent);
            viewHolder = new ItemViewHolder(itemView);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    /**
     * 通过代理进行绑定数据
     * @param holder    ViewHolder
     * @param position  位置
     */
    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        // The base implementation is empty; header and footer rows have nothing to bind.
        super.onBindViewHolder(holder, position);
        int type = getItemViewType(position);
        if (type == ViewType.FOOTER || type == ViewType.HEADER) {
            return;
        }
        ItemDelegate delegate = delegateManager.getDelegate(type);
        if (delegate != null) {
            // E.g. with a header, adapter position 3 binds data index 2.
            int dataPosition = toDataPosition(position);
            delegate.onBindView(holder, getItem(dataPosition), dataPosition);
        }
    }

    /**
     * 将当前的位置转化为数据列表的位置（去除头部，尾部的位置）
     */
    private int toDataPosition(int pos) {
        return pos - getHeaderCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so with both rows present and no data the count is 2:
        // position 0 is the header and position 1 the footer.
        if (hasHeader && position == 0) {
            return ViewType.HEADER;
        } else if (hasFooter && position == getItemCount() - 1) {
            return ViewType.FOOTER;
        }
        int index = toDataPosition(position);
        return delegateManager.getItemViewType(getItem(index));
    }

    @Override
    public int getItemCount() {
        return getTotalCount() + getExtraCount();
    }

    //获得头部/尾部数
    private int getExtraCount() {
        int count = 0;
        count += hasHeader ? 1 : 0;
        count += hasFooter ? 1 : 0;
        return count;
    }

    /**
     * This override is required: the base getTotalCount calls getItemCount, which here calls
     * getTotalCount.
     */
    @Override
    public int getTotalCount() {
        return items.size();
    }

    /**
     * Any different view sets hasHeader (null clears it) and refreshes. Passing the same instance
     * does nothing.
     */
    public void setHeaderView(View headerView) {
        if (this.headerView != headerView) {
            hasHeader = headerView != null;
            this.headerView = headerView;
            notifyDataSetChanged();
        }
    }

    public void setFooterView(View footerView) {
        if (this.footerView != footerView) {
            hasFooter = true;
            this.footerView = footerView;
            notifyDataSetChanged();
        }
    }

    /**
     * GONE hides the view, but the header still takes up its position in the count.
     */
    public void setHeaderVisible(boolean visible) {
        if (headerView != null) {
            headerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setFooterVisible(boolean visible) {
        if (footerView != null) {
            footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getHeaderCount() {
        return hasHeader ? 1 : 0 ;
    }

    /**
     * viewType
     */
    private final class ViewType {

        /**
         * A delegate's view type must differ from these, or its rows would be built from the
         * header or footer view and never bound.
         */
        public static final int HEADER = 0x10000;
        public static final int FOOTER = 0x10001;

    }
}
