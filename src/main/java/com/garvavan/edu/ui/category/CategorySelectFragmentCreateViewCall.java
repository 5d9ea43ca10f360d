/*
 * Closure the fragment tracking aspect runs to perform CategorySelectFragment's view creation: run
 * ignores its argument and calls the static createView with the fragment, inflater, container,
 * bundle and join point stored at construction.
 */
package com.garvavan.edu.ui.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CategorySelectFragmentCreateViewCall extends AroundClosure {
    public CategorySelectFragmentCreateViewCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(final Object[] args) {
        final Object[] state = this.state;
        return CategorySelectFragment.createView((CategorySelectFragment)state[0], (LayoutInflater)state[1], (ViewGroup)state[2], (Bundle)state[3], (JoinPoint)state[4]);
    }
}
