package com.garvavan.arch.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.lifecycle.ViewModelStore;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Hands out the ViewModel of a class scoped to a context: an Activity or Fragment keeps its own
 * instances (ViewModelProviders), a View uses the instances of its Context, and any other object
 * gets a store of its own, so repeated calls with the same context share one instance.
 */
public class ViewModelFactory {

    private static final Map<Object, ViewModelStore> otherStores = new WeakHashMap<>();

    public static <T extends ViewModel> T get(Object context, Class<T> cls) {
        if (context instanceof Fragment) {
            return ViewModelProviders.of((Fragment) context).get(cls);
        } else if (context instanceof FragmentActivity) {
            return ViewModelProviders.of((FragmentActivity) context).get(cls);
        } else if (context instanceof View) {
            Context viewContext = ((View) context).getContext();
            Context base = viewContext;
            while (base instanceof ContextWrapper && !(base instanceof FragmentActivity)) {
                base = ((ContextWrapper) base).getBaseContext();
            }
            return get(base instanceof FragmentActivity ? base : viewContext, cls);
        }
        synchronized (otherStores) {
            ViewModelStore store = otherStores.get(context);
            if (store == null) {
                store = new ViewModelStore();
                otherStores.put(context, store);
            }
            return new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(cls);
        }
    }
}
