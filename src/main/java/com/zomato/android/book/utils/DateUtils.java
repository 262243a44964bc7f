package com.zomato.android.book.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates of table bookings in and out of text. */
public final class DateUtils {
    private DateUtils() {
    }

    /** The date in text; "" for no date. */
    public static String formatDate(String pattern, Date date) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** The date a text gives; null when the text is missing or does not fit the pattern. */
    public static Date parseDate(String pattern, String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
