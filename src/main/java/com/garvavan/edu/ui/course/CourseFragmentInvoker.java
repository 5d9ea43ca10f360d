package com.garvavan.edu.ui.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the original view creation of {@link Coursefragment} for the woven aspect.
 */
public class CourseFragmentInvoker extends AroundClosure {
	public CourseFragmentInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// The casts depend on state being ordered as fragment, inflater, container, saved state,
		// join point.
		return Coursefragment.inflateView((Coursefragment)state[0],  (LayoutInflater)state[1],  (ViewGroup)state[2],  (Bundle)state[3],  (org.aspectj.lang.JoinPoint)state[4]);
	}
}
