/*
 * Extends GregorianCalendar with named per-field getters and setters, plus whole-unit elapsed-time
 * getters measured from the epoch. The elapsed getters chain from milliseconds through seconds,
 * minutes, hours and days, and each step is an integer division, so every level truncates the one
 * before it. The field setters go through Calendar.set, so the instant is recomputed on the next
 * read, and out-of-range values roll over while the calendar is lenient. A static dump method
 * prints the calendar fields to standard output.
 */
package matrix.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

@SuppressWarnings("serial")
public final class MxCalendar extends GregorianCalendar {
    public static final int MILLISECONDSPERSECOND = 1000;
    public static final int SECONDSPERMINUTE      = 60  ;
    public static final int MINUTESPERHOUR        = 60  ;
    /**
     * Equals 3,600,000; MILLISECONDSPERDAY at 86,400,000 also still fits in an int.
     */
    public static final int MILLISECONDSPERHOUR   = MILLISECONDSPERSECOND * SECONDSPERMINUTE * MINUTESPERHOUR;
    public static final int HOURSPERDAY           = 24  ;
    public static final int MILLISECONDSPERDAY   = MILLISECONDSPERHOUR * HOURSPERDAY;
    public static final int DAYSPERWEEK           = 7;
    public static final int DAYSPERYEAR           = 365;
    public static final int MONTHSPERYEAR         = 12;

    /**
     * Starts at the current time in the default time zone, as the superclass no-argument
     * constructor does.
     */
    public MxCalendar() {
    }

    /**
     * Copies only the instant; the copy takes the default time zone rather than the source's, so
     * field values can differ when the two zones differ.
     */
    public MxCalendar(MxCalendar mxCalendar) {
      this(mxCalendar.getTimeInMillis());
    }

    public MxCalendar(long millisecondsUTC) {
      setTimeInMillis(millisecondsUTC);
    }

    /**
     * Month is zero-based as in GregorianCalendar, so January is 0, and the date is read in the
     * default time zone.
     */
    public MxCalendar(int year, int month, int day) {
       super(year, month, day);
    }

    public MxCalendar(int year, int month, int day, int hour, int minute) {
       super(year, month, day, hour, minute);
    }

    public MxCalendar(int year, int month, int day, int hour, int minute, int second) {
      super(year, month, day, hour, minute, second);
    }

    public int getMillisecond() {
      return get(GregorianCalendar.MILLISECOND);
    }

    public long getTimeInMilliseconds() {
      return getTime().getTime();
    }

    public int getHour() {
      return get(GregorianCalendar.HOUR_OF_DAY);
    }

    public long getTimeInHours() {
      return getTimeInMinutes() / MINUTESPERHOUR;
    }

    public int getMinute() {
      return get(GregorianCalendar.MINUTE);
    }

    public long getTimeInMinutes() {
      return getTimeInSeconds() / SECONDSPERMINUTE;
    }

    public int getSecond() {
      return get(GregorianCalendar.SECOND);
    }

    public long getTimeInSeconds() {
      return getTimeInMilliseconds() / MILLISECONDSPERSECOND;
    }

    /**
     * Returns the day of the week (Calendar.SUNDAY is 1), not the day of the month.
     */
    public int getDay() {
      return get(GregorianCalendar.DAY_OF_WEEK);
    }

    /**
     * Whole days since the epoch, reached by truncating the hours; for example 90,061,000 ms gives
     * 90,061 s, then 1,501 min, then 25 h, then 1 day. Before the epoch, division truncates toward
     * zero rather than flooring.
     */
    public long getTimeInDays() {
      return getTimeInHours() / HOURSPERDAY;
    }

    public int getMonth() {
      return get(GregorianCalendar.MONTH);
    }

    public int getYear() {
      return get(GregorianCalendar.YEAR);
    }

    /**
     * Multiplies the getTimeZoneOffset result, in minutes, by 60,000.
     */
    public int getTimeZoneOffsetInMillis() {
      return getTimeZoneOffset() *  MILLISECONDSPERSECOND * SECONDSPERMINUTE;
    }

    /**
     * Offset in whole minutes; for a zone five hours behind UTC, -18,000,000 ms divided by 60,000
     * gives -300.
     */
    public int getTimeZoneOffset() {
      // The offset is taken at this calendar's own instant, so daylight saving time is included.
      return getTimeZone().getOffset(getTimeInMillis()) / (MILLISECONDSPERSECOND * SECONDSPERMINUTE);
    }

    public void setTimeInMilliseconds(long time) {
        super.setTimeInMillis(time);
    }

    /**
     * The instant is not recomputed at once; a lenient calendar rolls the value over on the next
     * read, so setHour(25) lands on 01:00 of the next day.
     */
    public void setHour(int hour) {
      set(GregorianCalendar.HOUR_OF_DAY, hour);
    }

    public void setMinute(int minute) {
      set(GregorianCalendar.MINUTE, minute);
    }

    public void setSecond(int second) {
      set(GregorianCalendar.SECOND, second);
    }

    /**
     * Sets the weekday field, not the day of the month; the resulting date follows Calendar's
     * field resolution rules.
     */
    public void setDay(int day) {
      set(GregorianCalendar.DAY_OF_WEEK, day);
    }

    public void setMonth(int month) {
      set(GregorianCalendar.MONTH, month);
    }

    public void setYear(int year) {
      set(GregorianCalendar.YEAR, year);
    }

    public String hourToString() {
      return "";
    }

    /**
     * Picks the length from the zero-based month. February gets 29 when the superclass isLeapYear
     * accepts the year, so 2000 gives 29 and 1900 gives 28. A month value outside the twelve cases
     * leaves 0.
     */
    public int getDaysInMonth(){
      int ret = 0;
      switch(getMonth()){
        case GregorianCalendar.JANUARY:
          ret = 31;
          break;
        case GregorianCalendar.FEBRUARY:
          ret = 28;
          if(isLeapYear(getYear())){
            ret = 29;
          }
          break;
        case GregorianCalendar.MARCH:
          ret = 31;
          break;
        case GregorianCalendar.APRIL:
          ret = 30;
          break;
        case GregorianCalendar.MAY:
          ret = 31;
          break;
        case GregorianCalendar.JUNE:
          ret = 30;
          break;
        case GregorianCalendar.JULY:
          ret = 31;
          break;
        case GregorianCalendar.AUGUST:
          ret = 31;
          break;
        case GregorianCalendar.SEPTEMBER:
          ret = 30;
          break;
        case GregorianCalendar.OCTOBER:
          ret = 31;
          break;
        case GregorianCalendar.NOVEMBER:
          ret = 30;
          break;
        case GregorianCalendar.DECEMBER:
          ret = 31;
          break;
      }
      return ret;
    }

    /**
     * Prints every field twice, before and after forcing the 12-hour clock to 3, and changes the
     * calendar passed in.
     */
    public static void testOutput(MxCalendar c) {

		System.out.println( "   " ) ;
        System.out.println( "   " ) ;
        System.out.println( "======== Calendar Object Dump =======   " ) ;
        System.out.println( "ERA: " + c.get( Calendar.ERA ) ) ;
        System.out.println( "YEAR: " + c.get( Calendar.YEAR ) ) ;
        System.out.println( "MONTH: " + c.get( Calendar.MONTH ) ) ;
        System.out.println( "WEEK_OF_YEAR: " + c.get( Calendar.WEEK_OF_YEAR ) ) ;
        System.out.println( "WEEK_OF_MONTH: " + c.get( Calendar.WEEK_OF_MONTH ) ) ;
        System.out.println( "DATE: " + c.get( Calendar.DATE ) ) ;
        System.out.println( "DAY_OF_MONTH: " + c.get( Calendar.DAY_OF_MONTH ) ) ;
        System.out.println( "DAY_OF_YEAR: " + c.get( Calendar.DAY_OF_YEAR ) ) ;
        System.out.println( "DAY_OF_WEEK: " + c.get( Calendar.DAY_OF_WEEK ) ) ;
        System.out.println( "DAY_OF_WEEK_IN_MONTH: " + c.get( Calendar.DAY_OF_WEEK_IN_MONTH ) ) ;
        System.out.println( "AM_PM: " + c.get( Calendar.AM_PM ) ) ;
        System.out.println( "HOUR: " + c.get( Calendar.HOUR ) ) ;
        System.out.println( "HOUR_OF_DAY: " + c.get( Calendar.HOUR_OF_DAY ) ) ;
        System.out.println( "MINUTE: " + c.get( Calendar.MINUTE ) ) ;
        System.out.println( "SECOND: " + c.get( Calendar.SECOND ) ) ;
        System.out.println( "MILLISECOND: " + c.get( Calendar.MILLISECOND ) ) ;
        // Offsets print in whole hours, truncated, so a +05:30 offset of 19,800,000 ms prints 5.
        System.out.println( "ZONE_OFFSET: " + ( c.get( Calendar.ZONE_OFFSET ) / MILLISECONDSPERHOUR ) ) ;
        System.out.println( "DST_OFFSET: " + ( c.get( Calendar.DST_OFFSET ) / MILLISECONDSPERHOUR ) ) ;

        System.out.println( "Current Time, with hour reset to 3" ) ;
        // Calendar takes the hour from whichever of HOUR_OF_DAY or HOUR was set last. Clearing
        // HOUR_OF_DAY lets HOUR and the existing AM_PM decide, so an afternoon time becomes 15:00.
        c.clear( Calendar.HOUR_OF_DAY ) ; // so doesn't override
        c.set( Calendar.HOUR, 3 ) ;
        System.out.println( "ERA: " + c.get( Calendar.ERA ) ) ;
        System.out.println( "YEAR: " + c.get( Calendar.YEAR ) ) ;
        System.out.println( "MONTH: " + c.get( Calendar.MONTH ) ) ;
        System.out.println( "WEEK_OF_YEAR: " + c.get( Calendar.WEEK_OF_YEAR ) ) ;
        System.out.println( "WEEK_OF_MONTH: " + c.get( Calendar.WEEK_OF_MONTH ) ) ;
        System.out.println( "DATE: " + c.get( Calendar.DATE ) ) ;
        System.out.println( "DAY_OF_MONTH: " + c.get( Calendar.DAY_OF_MONTH ) ) ;
        System.out.println( "DAY_OF_YEAR: " + c.get( Calendar.DAY_OF_YEAR    ) ) ;
        System.out.println( "DAY_OF_WEEK: " + c.get( Calendar.DAY_OF_WEEK ) ) ;
        System.out.println( "DAY_OF_WEEK_IN_MONTH: " + c.get( Calendar.DAY_OF_WEEK_IN_MONTH ) ) ;
        System.out.println( "AM_PM: " + c.get( Calendar.AM_PM ) ) ;
        System.out.println( "HOUR: " + c.get( Calendar.HOUR ) ) ;
        System.out.println( "HOUR_OF_DAY: " + c.get( Calendar.HOUR_OF_DAY ) ) ;
        System.out.println( "MINUTE: " + c.get( Calendar.MINUTE ) ) ;
        System.out.println( "SECOND: " + c.get( Calendar.SECOND ) ) ;
        System.out.println( "MILLISECOND: " + c.get( Calendar.MILLISECOND ) ) ;
        System.out.println( "ZONE_OFFSET: " + ( c.get( Calendar.ZONE_OFFSET ) / MILLISECONDSPERHOUR ) ) ;
        System.out.println( "DST_OFFSET: " + ( c.get( Calendar.DST_OFFSET ) / MILLISECONDSPERHOUR ) ) ;
     }
}
