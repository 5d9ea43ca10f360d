// Stand-in for the com.jackson.timepicker date utility (library not served by any registry; the app calls it by this name).
package com.jackson.timepicker.e;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class b_2 {
    /**
     * "yyyy-MM-dd" to milliseconds at local midnight; text that does not parse gives 0.
     */
    public static long a(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
}
