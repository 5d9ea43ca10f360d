/*
 * Lets a single-type list adapter implement view creation and binding itself. An anonymous
 * delegate forwards onCreateView and onBindView to this adapter, and a SingleDelegateManager
 * registers that delegate. The constructor then installs the manager into HeaderFooterAdapter.
 */
package com.garvavan.ui.widget.a;

import android.view.View;
import android.view.ViewGroup;

/**
 * 为一些单一列表类型的Adapter
 *
 */
public abstract class DelegateAdapter<T> extends HeaderFooterAdapter<T>
        implements ItemDelegate<T> {

    private AbstractItemDelegate<T> itemDelegate = new AbstractItemDelegate<T>() {
        @Override
        public View onCreateView(ViewGroup parent) {
            return DelegateAdapter.this.onCreateView(parent);
        }

        @Override
        public void onBindView(ItemViewHolder holder, T data, int position) {
            DelegateAdapter.this.onBindView(holder, data, position);
        }
    };

    /**
     * This initializer must come after itemDelegate's: the DelegateManager constructor calls
     * createDelegate at once, and an earlier order would hand it a null delegate.
     */
    private SingleDelegateManager<T> delegateManager = new SingleDelegateManager<T>() {
        @Override
        public ItemDelegate createDelegate() {
            return itemDelegate;
        }
    };

    public DelegateAdapter() {
        setDelegateManager(delegateManager);
    }

    @Override
    public int getItemViewType() {
        return 65538;
    }
}
