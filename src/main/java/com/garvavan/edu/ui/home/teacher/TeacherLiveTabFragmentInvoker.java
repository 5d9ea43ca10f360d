/*
 * AspectJ around-closure that replays TeacherLiveTabFragment.onCreateView from its captured state
 * array: slot 0 is the fragment, and slots 1 to 3 are the inflater, the container and the saved
 * state, cast in that order.
 */
package com.garvavan.edu.ui.home.teacher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.runtime.internal.AroundClosure;

public class TeacherLiveTabFragmentInvoker extends AroundClosure
{
  public TeacherLiveTabFragmentInvoker(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    paramArrayOfObject = this.state;
    return ((TeacherLiveTabFragment) paramArrayOfObject[0]).onCreateView((LayoutInflater) paramArrayOfObject[1], (ViewGroup) paramArrayOfObject[2], (Bundle) paramArrayOfObject[3]);
  }
}
