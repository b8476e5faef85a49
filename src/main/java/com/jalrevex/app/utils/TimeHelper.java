/*
 * Turns date-time text into a Unix timestamp in seconds or into a Date, and logs parse failures
 * instead of throwing them.
 */
package com.jalrevex.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeHelper {
    /**
     * 将字符串转为时间戳
     */
    public static long parseStringToTimeStamp(String dateTime) {
        // Reads "yyyy-MM-dd HH:mm:ss", as parseStringToDate does by default. Returns seconds, not
        // milliseconds, and 0 when parsing fails.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        Date date = null;
        try {
            // No time zone is set, so the text is read in the device's default zone.
            // parseStringToDate fixes GMT+8 instead, so the same text can give different instants
            // on devices outside that zone.
            date = simpleDateFormat.parse(dateTime);
            // Integer division cuts milliseconds down to whole seconds, so 1500 ms gives 1.
            return date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Date parseStringToDate(String datetime, String format) {
        // A null or empty format falls back to the same pattern that parseStringToTimeStamp uses.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINESE);
        // The text is read as GMT+8 whatever the device's zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        try {
            date = simpleDateFormat.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Null when parsing fails, so callers have to check the result.
        return date;
    }
}
