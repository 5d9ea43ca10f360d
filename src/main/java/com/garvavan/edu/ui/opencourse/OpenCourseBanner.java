/*
 * Keeps a parent view group and an optional banner view, and hides the banner only when one is
 * set.
 */
package com.garvavan.edu.ui.opencourse;

import android.view.View;
import android.view.ViewGroup;

public class OpenCourseBanner {
    private View banner;
    private ViewGroup parent;

  public OpenCourseBanner(ViewGroup paramViewGroup)
  {
    this.parent = paramViewGroup;
  }

  public void hide()
  {
    if (this.banner != null)
      this.banner.setVisibility(View.GONE);
  }
}
