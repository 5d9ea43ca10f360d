package com.garvavan.edu.common.display;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting, parsing and day comparisons in the default time zone.
 */
public class DateUtils {

    private static final long HOUR_MS = 60 * 60 * 1000L;
    private static final long DAY_MS = 24 * HOUR_MS;

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /**
     * Short weekday name of the date.
     */
    public static String formatDay(Date date) {
        return format(date, "EEE");
    }

    public static String formatMonth(Date date) {
        return format(date, "MM");
    }

    public static String formatYear(Date date) {
        return format(date, "yyyy");
    }

    public static String getDayOfMonth(Date date) {
        return format(date, "dd");
    }

    /**
     * Play time in milliseconds as "mm:ss", or "H:mm:ss" from one hour on.
     */
    public static String formatDuration(int millis) {
        int totalSeconds = Math.max(0, millis) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Whole days and the hours left over, as "days:hours".
     */
    public static String formatDaysAndHours(long millis) {
        long days = millis / DAY_MS;
        long hours = millis % DAY_MS / HOUR_MS;
        return days + ":" + hours;
    }

    /**
     * Parses a yyyyMMdd day; null when the text does not parse.
     */
    public static Date parse(String day) {
        try {
            return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(day);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Parses the text with the pattern; 0 when it does not parse.
     */
    public static long parseToMillis(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    /**
     * Re-formats a date text from one pattern to another; the text itself when it does not parse.
     */
    public static String convertDateFormat(String text, String fromPattern, String toPattern) {
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(text);
            return format(date, toPattern);
        } catch (ParseException e) {
            return text;
        }
    }

    public static boolean isSameDay(long first, long second) {
        return daysBetween(first, second) == 0;
    }

    public static boolean isToday(long millis) {
        return daysAgo(millis) == 0;
    }

    public static boolean isYesterday(long millis) {
        return daysAgo(millis) == 1;
    }

    public static boolean isDayBeforeYesterday(long millis) {
        return daysAgo(millis) == 2;
    }

    /**
     * Within the last seven days, today included.
     */
    public static boolean isWithinLastWeek(long millis) {
        long days = daysAgo(millis);
        return days >= 0 && days < 7;
    }

    /**
     * Within the last thirty days, today included.
     */
    public static boolean isWithinLastMonth(long millis) {
        long days = daysAgo(millis);
        return days >= 0 && days < 30;
    }

    /**
     * True when the span is two days or more.
     */
    public static boolean isAtLeastTwoDaysOld(long deltaMillis) {
        return deltaMillis >= 2 * DAY_MS;
    }

    /**
     * Seconds as whole minutes, rounded up.
     */
    public static int minutesRoundedUp(int seconds) {
        return (seconds + 59) / 60;
    }

    private static long daysAgo(long millis) {
        return daysBetween(millis, System.currentTimeMillis());
    }

    /**
     * Calendar days from the first time to the second (negative when the second is earlier).
     */
    private static long daysBetween(long first, long second) {
        // Rounded, as a day across a daylight-saving change is an hour shorter or longer.
        return Math.round((startOfDay(second) - startOfDay(first)) / (double) DAY_MS);
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
