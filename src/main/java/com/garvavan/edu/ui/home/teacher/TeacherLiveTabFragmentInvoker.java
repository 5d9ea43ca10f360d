package com.garvavan.edu.ui.home.teacher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.a.b.a.a_2;

public class TeacherLiveTabFragmentInvoker extends a_2
{
  public TeacherLiveTabFragmentInvoker(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object a(Object[] paramArrayOfObject)
  {
    paramArrayOfObject = this.a;
    return TeacherLiveTabFragment.onCreateViewBody((TeacherLiveTabFragment) paramArrayOfObject[0], (LayoutInflater) paramArrayOfObject[1], (ViewGroup) paramArrayOfObject[2], (Bundle) paramArrayOfObject[3], (org.a.a.a_2) paramArrayOfObject[4]);
  }
}
