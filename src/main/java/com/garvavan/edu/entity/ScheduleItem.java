/*
 * Holds a titled, dated schedule entry with checked, expanded and selected flags; title and date
 * are fixed at construction, while the three flags can be changed later.
 */
package com.garvavan.edu.entity;

import java.util.Date;

public class ScheduleItem {
    private String title;
    /**
     * Stores the Date passed in, not a copy, so changing that Date object later changes this item
     * too.
     */
    private Date date;
    private boolean checked;
    private boolean expanded;
    private boolean selected = false;

    public ScheduleItem(String title, Date date, boolean checked) {
        this.checked = checked;
        this.title = title;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public Date getDate() {
        return date;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
