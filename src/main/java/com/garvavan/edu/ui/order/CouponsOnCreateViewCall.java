/*
 * Closure for CouponsFragment's view creation. When the aspect proceeds, run ignores its argument
 * and passes the five stored objects to CouponsFragment.createView, so the slot order must match
 * the array built in CouponsFragment.onCreateView.
 */
package com.garvavan.edu.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponsOnCreateViewCall extends AroundClosure {

    public CouponsOnCreateViewCall(Object[] o) {
        super(o);
    }

    @Override
    public Object run(Object[] arg0) {
        Object[] objArray = state;

        return CouponsFragment.createView(
                (CouponsFragment) objArray[0],
                (LayoutInflater) objArray[1],
                (ViewGroup) objArray[2],
                (Bundle) objArray[3],
                (JoinPoint) objArray[4]);
    }

}
