package com.garvavan.ui.widget.a;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项代理
 */
public interface ItemDelegate<T> {

    /**
     * 创建view（item 部分）
     */
    View onCreateView(ViewGroup parent);

    /**
     * 绑定view
     */
    void onBindView(ItemViewHolder holder, T t, int position);

    /**
     * View显示类型（代码上）
     */
    int getItemViewType();

}
