/*
 * Resumes the intercepted onCreateView by calling PhoneLoginFragment.createView with the arguments
 * saved in state.
 */
package com.garvavan.edu.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneLoginOnCreateViewCall extends AroundClosure {
    public PhoneLoginOnCreateViewCall(final Object[] args) {
        super(args);
    }

    @Override
    public Object run(final Object[] args) {
        final Object[] state = this.state;
        // The run argument is ignored; state must hold fragment, inflater, container, bundle and
        // join point in that order, or a cast throws.
        return PhoneLoginFragment.createView((PhoneLoginFragment)state[0], (LayoutInflater)state[1], (ViewGroup)state[2], (Bundle)state[3], (JoinPoint)state[4]);
    }
}
