package com.obraro.util;

import java.util.Calendar;

/**
 * First and last moments of the current and the previous month, in the default time zone.
 */
public class DateUtil {

    public static Calendar getBeginDayOfMonth() {
        return beginOfMonth(0);
    }

    public static Calendar getEndDayOfMonth() {
        return endOfMonth(0);
    }

    public static Calendar getBeginDayOfLastMonth() {
        return beginOfMonth(-1);
    }

    public static Calendar getEndDayOfLastMonth() {
        return endOfMonth(-1);
    }

    private static Calendar beginOfMonth(int monthOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, monthOffset);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static Calendar endOfMonth(int monthOffset) {
        Calendar calendar = beginOfMonth(monthOffset);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }
}
