/*
 * Lets callers show or hide a list's footer without knowing the adapter's type.
 */
package com.garvavan.ui.widget.a;

public interface FooterVisibility {

    public void setFooterVisible(boolean visible);

}
