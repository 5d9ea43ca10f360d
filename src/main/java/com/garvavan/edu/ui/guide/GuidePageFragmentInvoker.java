/*
 * Closure that carries GuidePageFragment.onCreateView's arguments. When the analytics aspect runs
 * it, it calls GuidePageFragment.inflatePage with them.
 */
package com.garvavan.edu.ui.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original onCreateView body when the analytics aspect proceeds
public class GuidePageFragmentInvoker extends AroundClosure {
  public GuidePageFragmentInvoker(final Object[] args) {
    super(args);
  }

  @Override
  public Object run(final Object[] args) {
    // Reads the array given to the constructor and ignores run's argument. The five slots must
    // keep the order onCreateView builds them in.
    final Object[] closureState = this.state;
    return GuidePageFragment.inflatePage((GuidePageFragment) closureState[0], (LayoutInflater) closureState[1], (ViewGroup) closureState[2], (Bundle) closureState[3], (JoinPoint) closureState[4]);
  }
}
