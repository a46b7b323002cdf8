/*
 * Static helpers that format dates with Locale.PRC patterns and build Dates from epoch seconds or
 * milliseconds.
 */
package cn.ralrazo.qwpl.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String formatDate(Date date, String str) {
        SimpleDateFormat sdf = new SimpleDateFormat(str, Locale.PRC);
        return sdf.format(date);
    }

    public static Date convertSecondsToDate(long seconds) {
        // Seconds are scaled to milliseconds in long arithmetic, so 1500 becomes 1,500,000 ms.
        return new Date(1000 * seconds);
    }

    public static Date convertMillisToDate(long millis) {
        return new Date(millis);
    }

    public static String subCurrentYear(String date) {
        String destDate = date;
        String now = DateUtil.formatDate(new Date(), "yyyy");
        // Removes the first five characters (a four-digit year plus one separator), so yyyy-MM-dd
        // becomes MM-dd; other years are returned unchanged.
        if (date.startsWith(now)) {
            destDate = date.substring(5);
        }
        return destDate;
    }
}
