/*
 * Highlights one selected calendar day. setSelectedDate turns a Date into a CalendarDay, and
 * shouldDecorate matches only that day, so no day is decorated before the first call. decorate
 * gives the matching day a dark text color, plus the highlight drawable when one is set.
 */
package com.garvavan.edu.ui.calendar;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

public class SelectedDayDecorator implements DayViewDecorator {

    private CalendarDay selectedDay;
    private Drawable highlightDrawable;


    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return selectedDay != null && day.equals(selectedDay);
    }

    @Override
    public void decorate(DayViewFacade facade) {
        // A relative size factor of 1 keeps the day text at its normal size.
        facade.addSpan(new RelativeSizeSpan(1.f));
        facade.addSpan(new ForegroundColorSpan(Color.parseColor("#2D3048")));
        if (highlightDrawable != null) {
            facade.setSelectionDrawable(highlightDrawable);
        }
    }

    public void setSelectedDate(Date selecteddate) {
        selectedDay = CalendarDay.from(selecteddate);
    }
}
