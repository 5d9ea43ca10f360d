// Stand-in for com.jackson.timepicker.JdTimePickerDialog (library not served by any registry; the app calls its builder by these names).
package com.jackson.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.jackson.timepicker.c.a_2;
import com.jackson.timepicker.d.c_2;

import java.util.Calendar;

/**
 * Date picker dialog: year, month and day wheels bounded by the builder's min and max, opening at
 * its current time; the sure button reports the picked date to the listener.
 */
public class JdTimePickerDialog extends DialogFragment {

    private a_2 config;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    /**
     * Shows the dialog under the tag.
     */
    public void a(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        if (config == null) {
            // Recreated by the system without its builder: nothing to pick for.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.setBackgroundColor(config.themeColor);
        yearPicker = addWheel(wheels, config.year);
        monthPicker = addWheel(wheels, config.month);
        dayPicker = addWheel(wheels, config.day);

        Calendar current = calendar(Math.max(config.minMillis, Math.min(config.maxMillis, config.currentMillis)));
        yearPicker.setMinValue(calendar(config.minMillis).get(Calendar.YEAR));
        yearPicker.setMaxValue(calendar(config.maxMillis).get(Calendar.YEAR));
        yearPicker.setValue(current.get(Calendar.YEAR));
        NumberPicker.OnValueChangeListener onChange = (picker, oldValue, newValue) -> updateRanges();
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        updateRanges();
        monthPicker.setValue(current.get(Calendar.MONTH) + 1);
        updateRanges();
        dayPicker.setValue(current.get(Calendar.DAY_OF_MONTH));

        return new AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton(config.sure, (dialog, which) -> {
                    if (config.listener != null) {
                        config.listener.a(pickedMillis());
                    }
                })
                .create();
    }

    private NumberPicker addWheel(LinearLayout parent, final String unit) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setWrapSelectorWheel(config.cyclic);
        picker.setFormatter(value -> unit == null ? String.valueOf(value) : value + unit);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Keeps month and day inside the days that exist and inside the min and max dates.
     */
    private void updateRanges() {
        Calendar min = calendar(config.minMillis);
        Calendar max = calendar(config.maxMillis);
        int year = yearPicker.getValue();
        int monthLow = year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1;
        int monthHigh = year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12;
        setRange(monthPicker, monthLow, monthHigh);
        int month = monthPicker.getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int dayLow = year == min.get(Calendar.YEAR) && month == min.get(Calendar.MONTH) + 1 ? min.get(Calendar.DAY_OF_MONTH) : 1;
        int dayHigh = year == max.get(Calendar.YEAR) && month == max.get(Calendar.MONTH) + 1
                ? max.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(dayPicker, dayLow, dayHigh);
    }

    private static void setRange(NumberPicker picker, int low, int high) {
        int value = picker.getValue();
        picker.setMinValue(low);
        picker.setMaxValue(high);
        picker.setValue(Math.max(low, Math.min(high, value)));
    }

    private long pickedMillis() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        return picked.getTimeInMillis();
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * Builder of the dialog, called in the app as a chain of a/b/c/d setters and a() to build.
     */
    public static class a_2 {
        private c_2 listener;
        private String sure = "OK";
        private String year;
        private String month;
        private String day;
        private boolean cyclic;
        private long minMillis = Long.MIN_VALUE / 2;
        private long maxMillis = Long.MAX_VALUE / 2;
        private long currentMillis = System.currentTimeMillis();
        private int themeColor;

        /** Date-set listener. */
        public a_2 a(c_2 listener) {
            this.listener = listener;
            return this;
        }

        /** Text of the sure button. */
        public a_2 a(String sure) {
            this.sure = sure;
            return this;
        }

        /** Unit shown after the year. */
        public a_2 b(String year) {
            this.year = year;
            return this;
        }

        /** Unit shown after the month. */
        public a_2 c(String month) {
            this.month = month;
            return this;
        }

        /** Unit shown after the day. */
        public a_2 d(String day) {
            this.day = day;
            return this;
        }

        /** Whether the wheels wrap around. */
        public a_2 a(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** Earliest date. */
        public a_2 a(long minMillis) {
            this.minMillis = minMillis;
            return this;
        }

        /** Latest date. */
        public a_2 b(long maxMillis) {
            this.maxMillis = maxMillis;
            return this;
        }

        /** Date the wheels open at. */
        public a_2 c(long currentMillis) {
            this.currentMillis = currentMillis;
            return this;
        }

        /** Background colour of the wheels. */
        public a_2 a(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /** Wheels to show; ALL is year, month and day. */
        public a_2 a(com.jackson.timepicker.c.a_2 type) {
            return this;
        }

        /** Text colour of the wheels; the platform wheels keep their own. */
        public a_2 b(int normalColor) {
            return this;
        }

        /** Colour of the selected row; the platform wheels keep their own. */
        public a_2 c(int selectedColor) {
            return this;
        }

        /** Text size of the wheels; the platform wheels keep their own. */
        public a_2 d(int textSize) {
            return this;
        }

        public JdTimePickerDialog a() {
            JdTimePickerDialog dialog = new JdTimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}
