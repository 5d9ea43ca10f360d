package com.garvavan.ui.widget;

/**
 * Names the group of each list position for SectionHeaderDecoration.
 */
public interface SectionProvider {

    /**
     * The group name of the item at position; null when the item has no header.
     */
    String getGroupName(int position);
}
