/*
 * Supplies the icon resource id shown on the tab for each pager page.
 */
package com.garvavan.customtablayout;

public interface IconProvider {
    int getIcon(int position);
}
