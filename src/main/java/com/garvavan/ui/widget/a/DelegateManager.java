/*
 * Maps view types to item delegates. The constructor asks the subclass for its delegates once and
 * keys each by its own getItemViewType. The subclass maps each data item to a type.
 */
package com.garvavan.ui.widget.a;

import android.util.SparseArray;

import java.util.List;

public abstract class DelegateManager<T> {

    private SparseArray<ItemDelegate> delegates = new SparseArray<ItemDelegate>();

    public DelegateManager() {
        // Runs during construction, before subclass field initializers; a later delegate with the
        // same view type replaces an earlier one.
        List<ItemDelegate> list = createDelegates();
        for (ItemDelegate delegate : list) {
            delegates.put(delegate.getItemViewType(), delegate);
        }
    }

    public ItemDelegate getDelegate(int viewType) {
        return delegates.get(viewType);
    }

    public abstract int getItemViewType(T data);

    public abstract List<ItemDelegate> createDelegates();

}
