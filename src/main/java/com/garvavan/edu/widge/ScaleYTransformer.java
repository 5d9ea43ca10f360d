package com.garvavan.edu.widge;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 *  Description : viewpage 伸缩 y轴
 */

public class ScaleYTransformer implements ViewPager.PageTransformer {

  private static final float MIN_SCALE = 0.9F;

  /**
   * position is the page's offset from centre in page widths. The Y scale is max(0.9, 1 -
   * |position|): 0 gives 1.0, 0.05 gives 0.95, and 0.5 or more gives 0.9. Pages further than one
   * width away stay at 0.9.
   */
  @Override
  public void transformPage(View page, float position) {
    if (position < -1) { // [-Infinity,-1)
      // This page is way off-screen to the left.
      page.setScaleY(MIN_SCALE);
    }
    else if (position <= 1) { // [-1,1]
      // Modify the default slide transition to shrink the page as well
      float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
      page.setScaleY(scaleFactor);
    }
    else { // (1,+Infinity]
      // This page is way off-screen to the right.
      page.setScaleY(MIN_SCALE);
    }
  }
}
