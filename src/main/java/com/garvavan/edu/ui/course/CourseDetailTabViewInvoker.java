/*
 * Around closure for a CourseDetailTabFragment; when the advice proceeds, run replays the captured
 * onCreateView call on that fragment.
 */
package com.garvavan.edu.ui.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Lets the analytics aspect proceed into the fragment's view creation
public class CourseDetailTabViewInvoker extends AroundClosure {

    public CourseDetailTabViewInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // args is ignored; state slots 0 to 3 must hold the fragment, inflater, container and
        // bundle in that order.
        return ((CourseDetailTabFragment) state[0]).onCreateView((LayoutInflater) state[1] ,(ViewGroup) state[2] ,(Bundle) state[3] );
    }
}
