/*
 * Holds the arguments captured at an AspectJ around-advice join point and, when run, passes them
 * on to WebViewFragment.newInstance.
 */
package com.garvavan.edu.ui.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure that invokes the woven WebViewFragment method with the captured arguments.
 */
public class WebViewFragmentFactory extends AroundClosure {
    public WebViewFragmentFactory(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold, in this order, the fragment, inflater, container, saved
        // Bundle and join point; any other order throws ClassCastException.
        return WebViewFragment.newInstance((WebViewFragment) state[0],(LayoutInflater) state[1],(ViewGroup)state[2],(Bundle)state[3],(JoinPoint) state[4]);
    }
}
