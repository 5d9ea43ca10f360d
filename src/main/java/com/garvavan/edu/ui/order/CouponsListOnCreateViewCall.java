/*
 * Closure that the FragmentAspectj aspect runs to carry out CouponsListFragment's view creation.
 * run ignores its argument and unpacks the state array built in onCreateView, casting each slot
 * back to its type. The slot order must stay fragment, inflater, container, saved state, join
 * point.
 */
package com.garvavan.edu.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponsListOnCreateViewCall extends AroundClosure {

    public CouponsListOnCreateViewCall(Object[] o) {
        super (o);
    }

    @Override
    public Object run(Object[] arg0) {
        // state is the array handed to the constructor.
        Object[] objArray = state;

        return CouponsListFragment.createView(
                (CouponsListFragment)(objArray[0]),
                (LayoutInflater)(objArray[1]),
                (ViewGroup)(objArray[2]),
                (Bundle)(objArray[3]),
                (JoinPoint)
                        (objArray[4]));
    }
}
