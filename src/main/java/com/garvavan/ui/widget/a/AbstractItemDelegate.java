/*
 * Base for delegates whose view type is fixed at 65538; subclasses supply view creation and
 * binding.
 */
package com.garvavan.ui.widget.a;

/**
 * 抽象的代理
 */
public abstract class AbstractItemDelegate<T> implements ItemDelegate<T> {

    /**
     * 获得item 类型
     */
    @Override
    public int getItemViewType() {
        return 65538;
    }

}
