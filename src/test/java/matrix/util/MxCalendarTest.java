/*
 * Builds calendars from fields or milliseconds and checks month lengths, time-unit getters that
 * truncate, and time-zone offsets with and without daylight saving.
 */
package matrix.util;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

/**
 * Calendar arithmetic used for dates of business objects and history.
 */
public class MxCalendarTest
{
    @Test
    public void daysInMonthFollowTheLeapYearRule()
    {
        // A century year is a leap year only when divisible by 400, so February has 29 days in the
        // first case and 28 in the second.
        assertEquals(29, new MxCalendar(2000, GregorianCalendar.FEBRUARY, 1).getDaysInMonth());
        assertEquals(28, new MxCalendar(1900, GregorianCalendar.FEBRUARY, 1).getDaysInMonth());
        assertEquals(29, new MxCalendar(2024, GregorianCalendar.FEBRUARY, 10).getDaysInMonth());
        assertEquals(30, new MxCalendar(2023, GregorianCalendar.APRIL, 1).getDaysInMonth());
        assertEquals(31, new MxCalendar(2023, GregorianCalendar.DECEMBER, 31).getDaysInMonth());
    }

    @Test
    public void timeUnitsAreTruncatedFromMilliseconds()
    {
        MxCalendar cal = new MxCalendar(0L);
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Two days, three hours and 59999 ms are 51 whole hours plus 59.999 seconds; each getter
        // drops the fraction instead of rounding, so minutes stay at 51 * 60 and seconds at 59.
        cal.setTimeInMilliseconds(2L * MxCalendar.MILLISECONDSPERDAY + 3L * MxCalendar.MILLISECONDSPERHOUR + 59999L);
        assertEquals(2, cal.getTimeInDays());
        assertEquals(51, cal.getTimeInHours());
        assertEquals(51 * 60L, cal.getTimeInMinutes());
        assertEquals(51 * 3600L + 59L, cal.getTimeInSeconds());
        assertEquals(3, cal.getHour());
        assertEquals(59, cal.getSecond());
    }

    @Test
    public void timeZoneOffsetIsGivenInMinutesAndMilliseconds()
    {
        MxCalendar cal = new MxCalendar(0L);
        cal.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
        // A +05:30 zone is 330 minutes, which is 330 * 60000 = 19800000 ms.
        assertEquals(330, cal.getTimeZoneOffset());
        assertEquals(19800000, cal.getTimeZoneOffsetInMillis());
    }

    @Test
    public void timeZoneOffsetIncludesDaylightSavingAtTheCalendarsInstant()
    {
        MxCalendar cal = new MxCalendar(0L);
        cal.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        // The offset is taken at the calendar's own instant, a summer date, so the daylight hour
        // is added to the zone's standard 60 minutes.
        cal.set(2023, GregorianCalendar.JULY, 1, 12, 0, 0);
        assertEquals(120, cal.getTimeZoneOffset());
    }
}
