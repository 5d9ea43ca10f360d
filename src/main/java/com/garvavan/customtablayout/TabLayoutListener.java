/*
 * Page-change listener type that both tab layouts implement; it adds no methods.
 */
package com.garvavan.customtablayout;

import android.support.v4.view.ViewPager;

public interface TabLayoutListener extends ViewPager.OnPageChangeListener {
}
