package com.garvavan.edu.common.display;

/**
 * Time of a published point, as "MM-dd HH:mm".
 */
public class TimeFormatUtils {

    public static String formatTimestamp(long millis) {
        return DateUtils.formatMillis(millis, "MM-dd HH:mm");
    }
}
