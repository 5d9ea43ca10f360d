package com.garvavan.edu.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the original view creation of {@link CourseSelectionDialog} for the woven aspect.
 */
public class CourseSelectionDialogInvoker extends AroundClosure {
	public CourseSelectionDialogInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Unpacks state in the order built in CourseSelectionDialog.onCreateView. Changing only
		// one side gives a ClassCastException.
		return CourseSelectionDialog.createView((CourseSelectionDialog)state[0],  (LayoutInflater)state[1],  (ViewGroup)state[2],  (Bundle)state[3],  (org.aspectj.lang.JoinPoint)state[4]);
	}
}
