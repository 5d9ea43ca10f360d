/*
 * Carries one tab's content from TabItemFactory to the layouts: a title, a custom view, an icon
 * resource id where -1 means none, and a selected flag. Setters return the item for chaining.
 */
package com.garvavan.customtablayout;

import android.view.View;

public class TabItem {
    public String title;
    public View view;
    public boolean selected;
    public int icon =-1;

    public TabItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public TabItem setView(View view) {
        this.view = view;
        return this;
    }

    public TabItem setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public boolean hasContent() {
        return view != null || title != null || icon != -1;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
