/*
 * Registers the one delegate from createDelegate and gives every data item type 65538, so a
 * delegate reporting that type, as AbstractItemDelegate does, handles each item.
 */
package com.garvavan.ui.widget.a;

import java.util.Arrays;
import java.util.List;

/**
 * 包含单个代理的代理管理类
 *
 */
public abstract class SingleDelegateManager<T> extends DelegateManager<T> {

    public abstract ItemDelegate createDelegate();

    @Override
    public List<ItemDelegate> createDelegates() {
        return Arrays.asList(createDelegate());
    }

    @Override
    public int getItemViewType(T data) {
        return 65538;
    }
}
