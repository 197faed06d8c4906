/*
 * Caches SimpleDateFormat and DecimalFormat instances by pattern string in two static maps that
 * are created lazily, so repeated requests for one pattern return the same shared object. The
 * fixed-pattern getters all delegate to the two caching methods. FormatMediaDuration turns
 * milliseconds into m:ss or h:mm:ss text with a chosen separator.
 */
package com.belmeria.core.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class FormatUtils {

    private static final String DATE_FORMAT_STR = "yyyy-MM-dd";
    private static final String TIME_FORMAT_STR = "yyyy-MM-dd HH:mm:ss";
    private static final String HOUR_FORMAT_STR = "HH:mm:ss";
    /**
     * Groups every three digits and shows at least one integer digit and exactly one decimal, so
     * 1234567.89 prints as 1,234,567.9 in a locale that groups with commas.
     */
    private static final String ONEDECIMAL_FORMAT_STR = "###,###,##0.0";
    /**
     * Has no fraction digits, so 5.6 rounds to 06.
     */
    private static final String TWONUMBER_FORMAT_STR = "#00";

    /**
     * Each map entry lives for the process, and the same instance goes to every caller, so a
     * change to one formatter's settings is seen by all of them.
     */
    private static HashMap<String, SimpleDateFormat> simpledateFormatMap;
    private static HashMap<String, DecimalFormat> decimalFormatMap;

    /**
     * 预先设置好不同格式的时间格式化工具
     */
    public static SimpleDateFormat getSimpleDateFormat(String strPattern) {
        if (simpledateFormatMap == null) {
            simpledateFormatMap = new HashMap<>();
        }
        SimpleDateFormat dateFormat = simpledateFormatMap.get(strPattern);
        if (dateFormat == null) {
            // Built with the default locale at first request, so a later locale change does not
            // reach a formatter already cached.
            dateFormat = new SimpleDateFormat(strPattern, Locale.getDefault());
            simpledateFormatMap.put(strPattern, dateFormat);
        }

        return dateFormat;
    }

    /**
     * 时间日期统一格式
     */
    public static SimpleDateFormat getTimeSimpleDateFormat() {
        return getSimpleDateFormat(TIME_FORMAT_STR);
    }

    /**
     * 日期统一格式
     */
    public static SimpleDateFormat getDateSimpleDateFormat() {
        return getSimpleDateFormat(DATE_FORMAT_STR);
    }


    /**
     * 小时统一格式
     */
    public static SimpleDateFormat getHourSimpleDateFormat() {
        return getSimpleDateFormat(HOUR_FORMAT_STR);
    }


    /**
     * 按格式缓存数字格式化工具
     */
    public static DecimalFormat getDecimalFormat(String format) {
        if (decimalFormatMap == null) {
            decimalFormatMap = new HashMap<>();
        }

        DecimalFormat decimalFormat = decimalFormatMap.get(format);
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat(format);
            decimalFormatMap.put(format, decimalFormat);
        }

        return decimalFormat;
    }

    /**
     * 一位小数
     */
    public static DecimalFormat getOneDecimalFormat() {
        return getDecimalFormat(ONEDECIMAL_FORMAT_STR);
    }

    /**
     * 保留两位整数100->100 1->01
     */
    public static DecimalFormat getTwoNumberDecimalFormat() {
        return getDecimalFormat(TWONUMBER_FORMAT_STR);
    }

    public static String FormatMediaDuration(long duration) {
        // Uses a colon as the separator.
        return FormatMediaDuration(duration, ":");
    }


    /**
     * 输出语音格式+时间（XX:XX:XX）样式的字符串 00:00分的格式
     */
    public static String FormatMediaDuration(long time, String split) {
        // Integer division drops the leftover milliseconds, so 59999 ms still reads 0:59.
        long duration = time / 1000;

        // Minutes and hours are not padded. Seconds, and minutes in the hour form, are padded to
        // two digits.
        String format = "%d" + split + "%02d";
        String textFormat1 = "%d" + split + "%02d" + split + "%02d";
        // Input is milliseconds and truncated to whole seconds; 60 s gives "1:00", 3725000 ms gives
        // "1:02:05".
        if (duration < 60) {
            return String.format(format, 0, duration);
        } else if (duration < 60 * 60) {
            int min = (int) (duration / 60);
            int sec = (int) (duration % 60);
            return String.format(format, min, sec);
        } else {
            // Hours have no upper bound, so 90000000 ms gives 25:00:00.
            int h = (int) (duration / (60 * 60));
            int min = (int) (duration % (60 * 60) / 60);
            int sec = (int) (duration % 60);
            return String.format(textFormat1, h, min, sec);
        }
    }

}
