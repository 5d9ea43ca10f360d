package com.garvavan.arch.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

/**
 * A ViewModel holding one LiveData stream of T.
 */
public class BaseViewModel<T> extends ViewModel {

    private final MutableLiveData<T> liveData = new MutableLiveData<>();

    public MutableLiveData<T> getLiveData() {
        return liveData;
    }
}
