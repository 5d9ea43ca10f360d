package com.garvavan.arch.event;

import android.arch.lifecycle.f;
import android.arch.lifecycle.l;

import com.garvavan.arch.viewmodel.BaseViewModel;
import com.garvavan.arch.viewmodel.ViewModelFactory;

public class LifecycleEventBus extends BaseViewModel<Event> {

    /**
     * Take the bus from here rather than the constructor, so posters and observers share the
     * instance the factory returns for context.
     */
    public static LifecycleEventBus obtain(Object context){
        return ViewModelFactory.get(context,LifecycleEventBus.class);
    }

    public void post(Event event){
        getLiveData().a(event);
    }

    public void observeForever(l<Event> observer) {
        getLiveData().a(observer);
    }

    public void observe(f owner, l<Event> observer) {
        getLiveData().a(owner,observer);

    }

    public void removeObserver(l<Event> observer) {
        getLiveData().b(observer);
    }

}
