/*
 * Wraps a call to CategoryFragment.onCreateView as an AspectJ around-closure: the constructor
 * stores the fragment and its three arguments in one array.
 */
package com.garvavan.edu.ui.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CategoryFragmentCreateViewCall extends AroundClosure {
    public CategoryFragmentCreateViewCall(final Object[] args) {
        super(args);
    }

    @Override
    public Object run(final Object[] args) {
        final Object[] state = this.state;
        // Ignores run's args and reads the stored array, where slots 0 to 3 hold the fragment,
        // inflater, container and bundle.
        return ((CategoryFragment)state[0]).onCreateView((LayoutInflater)state[1], (ViewGroup)state[2], (Bundle)state[3]);
    }
}
