/*
 * Checks DateUtil's conversions between date-time strings, Date values and millisecond instants,
 * all in the default time zone.
 */
package cn.elbenex.baselibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateUtilTest {

    @Test
    public void serverDateTimesAreShownInTheAskedFormat() {
        assertEquals("2020-01-02 09:30", DateUtil.getStringByFormat("2020-01-02 09:30:45", "yyyy-MM-dd HH:mm"));
        assertEquals("2020-01-02 09:30:45", DateUtil.getStringbyString("2020-01-02 09:30:45", "yyyy-MM-dd HH:mm:ss"));
        // A date with no time part doesn't match the pattern, so getStringbyString is expected to
        // return null rather than throw.
        assertNull(DateUtil.getStringbyString("2020-01-02", "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void anAppointmentTimeParsesToItsInstantAndBack() {
        long at = DateUtil.getDateByFormat("2020-01-02" + " " + "09:30:00", "yyyy-MM-dd HH:mm:ss").getTime();
        // GregorianCalendar uses the default zone, as the parse does, so both give the same
        // instant.
        assertEquals(new GregorianCalendar(2020, Calendar.JANUARY, 2, 9, 30).getTimeInMillis(), at);
        assertEquals("2020-01-02", DateUtil.getStringByFormat(at, "yyyy-MM-dd"));
        assertEquals("09", DateUtil.getStringByFormat(at, "HH"));
    }
}
