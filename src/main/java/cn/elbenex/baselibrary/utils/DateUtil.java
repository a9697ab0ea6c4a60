/*
 * Wraps SimpleDateFormat, making a new formatter on each call with the device's default locale and
 * time zone. The string-to-string method parses with the fixed server pattern, then formats in the
 * requested pattern. The two lowercase-named methods only forward to their getStringByFormat
 * counterparts.
 */
package cn.elbenex.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date parsing and formatting. Date strings from the server are "yyyy-MM-dd HH:mm:ss"; a string
 * that doesn't parse gives null.
 */
public class DateUtil {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static Date getDateByFormat(String strDate, String format) {
        try {
            // Only a ParseException becomes null; an invalid pattern still throws
            // IllegalArgumentException, and a null strDate is not caught either.
            return new SimpleDateFormat(format).parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getStringByFormat(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    public static String getStringByFormat(long millis, String format) {
        return getStringByFormat(new Date(millis), format);
    }

    /** A server date string, given in format. */
    public static String getStringByFormat(String strDate, String format) {
        // Example: "2019-03-05 14:20:00" with format "MM/dd" gives "03/05"; "2019-03-05" alone,
        // lacking the time, fails to parse and gives null.
        Date date = getDateByFormat(strDate, SERVER_FORMAT);
        return date == null ? null : getStringByFormat(date, format);
    }

    public static String getStringbyString(String strDate, String format) {
        return getStringByFormat(strDate, format);
    }

    public static String getStringbylong(long millis, String format) {
        return getStringByFormat(millis, format);
    }

    public static String getCurrentDate(String format) {
        return getStringByFormat(new Date(), format);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDateSimple() {
        return getCurrentDate("yyyy-MM-dd");
    }
}
