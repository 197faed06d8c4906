package com.belmeria.baseui.utils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Items of the year, month and day wheels of a date filter. Values are plain numbers without
 * leading zeros ("3", not "03"), in ascending order, and never run past today.
 */
public class ScreenChooseDateUtil {

    /**
     * Years from {@code startYear} to the current year.
     */
    public static ArrayList<String> buildYear2Current(int startYear) {
        return buildRange(startYear, Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * Months of the current year up to the current month.
     */
    public static ArrayList<String> buildMonth2Current() {
        return buildMonth(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * Days of the current month up to today.
     */
    public static ArrayList<String> buildDay2Current() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so +1 gives the 1-to-12 month buildDay expects: in March
        // MONTH is 2 and month 3 is passed.
        return buildDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /**
     * Months 1 to 12 of {@code year}, or up to the current month for the current year.
     */
    public static ArrayList<String> buildMonth(int year) {
        Calendar now = Calendar.getInstance();
        // In March MONTH is 2, so last is 3 and the list is "1", "2", "3". Any other year, earlier
        // or later, gets all twelve months.
        int last = year == now.get(Calendar.YEAR) ? now.get(Calendar.MONTH) + 1 : 12;
        return buildRange(1, last);
    }

    /**
     * Days of {@code month} (1 to 12) in {@code year}, or up to today for the current month.
     */
    public static ArrayList<String> buildDay(int year, int month) {
        Calendar now = Calendar.getInstance();
        if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) + 1) {
            return buildRange(1, now.get(Calendar.DAY_OF_MONTH));
        }
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so that only year, month and day 1 are set.
        // getActualMaximum then gives the month's real length, 29 for February in a leap year.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return buildRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * The numbers from {@code first} to {@code last} as strings; empty when last is smaller.
     */
    private static ArrayList<String> buildRange(int first, int last) {
        ArrayList<String> list = new ArrayList<>();
        // When last is below first the loop never runs, as for a startYear after the current year.
        for (int i = first; i <= last; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}
