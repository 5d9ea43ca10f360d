package com.garvavan.edu.ui.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the original view creation of {@link CourseSelectionFragment} for the woven aspect.
 */
public class CourseSelectionFragmentInvoker extends AroundClosure {
	public CourseSelectionFragmentInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// state holds the fragment, inflater, container, saved state and join point, in that
		// order. Any reordering breaks these casts.
		return CourseSelectionFragment.inflateView((CourseSelectionFragment)state[0],  (LayoutInflater)state[1],  (ViewGroup)state[2],  (Bundle)state[3],  (org.aspectj.lang.JoinPoint)state[4]);
	}
}
