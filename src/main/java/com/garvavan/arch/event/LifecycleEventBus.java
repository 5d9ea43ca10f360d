/*
 * Shares one LiveData of Event among all components that get the same instance from
 * ViewModelFactory. post sets its value and observers receive it.
 */
package com.garvavan.arch.event;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;

import com.garvavan.arch.viewmodel.BaseViewModel;
import com.garvavan.arch.viewmodel.ViewModelFactory;

public class LifecycleEventBus extends BaseViewModel<Event> {

    /**
     * Callers must pass contexts that resolve to the same ViewModel scope, or they will not see
     * each other's events.
     */
    public static LifecycleEventBus obtain(Object context){
        return ViewModelFactory.get(context,LifecycleEventBus.class);
    }

    public void post(Event event){
        // LiveData keeps only the latest value, so a late observer gets only the most recent
        // event.
        getLiveData().setValue(event);
    }

    public void observeForever(Observer<Event> observer) {
        // This observer is not tied to any lifecycle, so it must be removed with removeObserver.
        getLiveData().observeForever(observer);
    }

    public void observe(LifecycleOwner owner, Observer<Event> observer) {
        getLiveData().observe(owner,observer);

    }

    public void removeObserver(Observer<Event> observer) {
        getLiveData().removeObserver(observer);
    }

}
