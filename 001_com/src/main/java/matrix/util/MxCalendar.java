package matrix.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * MxCalendar extends java.util.GregorianCalendar to provide convenience
 * methods for handling or converting calendar fields and times.
 */
public class MxCalendar extends GregorianCalendar {

	/** macros for converting times to internal format **/
	public static final int MILLISECONDSPERSECOND    = 1000;
	public static final int SECONDSPERMINUTE         = 60;
	public static final int MINUTESPERHOUR           = 60;
	/**
	 * This is 60*60*1000.
	 */
	public static final int MILLISECONDSPERHOUR      = 3600000;
	public static final int HOURSPERDAY              = 24;
	/**
	 * This is 24*3600000. It assumes a fixed 24-hour day, and daylight saving changes are ignored.
	 */
	public static final int MILLISECONDSPERDAY       = 86400000;
	public static final int DAYSPERWEEK              = 7;
	public static final int DAYSPERYEAR              = 365; // for a nonleap year
	public static final int MONTHSPERYEAR            = 12;

	public MxCalendar()
	{
		super();
	}

	/**
	 * Copy constructor
	 * @mx.argument cs the calendar to copy
	 */
	public MxCalendar(MxCalendar cs) {
		// Only the instant is copied; the time zone, locale and other settings come from the
		// default constructor.
		this(cs.getTimeInMillis());
	}

	/**
	 *
	 * @mx.argument milliseconds the time in milliseconds to set the calendar to
	 */

	public MxCalendar(long milliseconds) {
		// The object starts in the default time zone and locale before the instant is set.
		setTimeInMillis(milliseconds);
	}
	/**
	 * Constructs a MxCalendar object with the year, month, and day set.
	 */
	public MxCalendar(int year, int month, int date) {
		// The month is zero-based, as in Calendar, so 0 is January.
		super(year, month, date);
	}

	/**
	 * Constructs a MxCalendar object with the year, month, day, hour and minute set.
	 */
	public MxCalendar(int year, int month, int date, int hour, int minute) {
		super(year, month, date, hour, minute);
	}


	/**
	 * Constructs a MxCalendar Object with the year, month, day, hour, minute and second set.
	 */
	public MxCalendar(int year, int month, int date, int hour, int
	minute, int second)
	{
		super(year, month, date, hour, minute, second);
	}

	public int getMillisecond()
	{
		return get(MILLISECOND);
	}
	public long getTimeInMilliseconds(){
		// This gives the same value as getTimeInMillis.
		long millis = getTime().getTime();
		return millis;
	}
	public int getHour()
	{
		// This returns a 24-hour value from 0 to 23, not a 12-hour one.
		return get(HOUR_OF_DAY);
	}
	
	/**
	 * Converts time to hours
	 *
	 * @return hours from reference time
	 */
	public long getTimeInHours(){
		// Each step divides in long arithmetic and truncates toward zero, so times before 1970
		// round up toward zero, not down.
		long hours = (getTimeInMinutes()/MINUTESPERHOUR);
		return hours;
	}

	public int getMinute()
	{
		return get(MINUTE);
	}
	
	/**
	 * Converts time to minutes
	 *
	 * @return minutes from reference time
	 */
	public long getTimeInMinutes(){
		long minutes = (getTimeInSeconds()/SECONDSPERMINUTE);
		return minutes;
	}

	public int getSecond()
	{
		return get(SECOND);
	}
	
	/**
	 * Converts time to seconds
	 *
	 * @return seconds from reference time
	 */
	public long getTimeInSeconds(){
		// These counts start at the 1970 UTC epoch and ignore the time zone, so the day count need
		// not match the local date.
		long secs = (getTimeInMilliseconds()/MILLISECONDSPERSECOND);
		return secs;
	}

	public int getDay()
	{
		// Despite its name, this returns the day of the week, from 1 (SUNDAY) to 7, not the day of
		// the month. setDay also writes DAY_OF_WEEK.
		return get(DAY_OF_WEEK);
	}

	/**
	 * Converts time to days
	 *
	 * @return days from reference time
	 */
	public long getTimeInDays()
	{
		long days = getTimeInHours()/HOURSPERDAY;
		return days;
	}

	/**
	 * Gets the month of this MxCalendar. January is 0.
	 * @return int
	 */
	public int getMonth()
	{
		return get(MONTH);
	}

		/**
	 * Gets the year of this MxCalendar.
	 * @return int
	 */
	public int getYear()
	{
		return get(YEAR);
	}

	/**
	 * Get the timezone offset for this calendar in millis
	 *
	 * @return the timezone offset for this calendar
	 */
	public int getTimeZoneOffsetInMillis(){
		
	    // For example an offset of 60 minutes gives 60*60*1000 = 3600000 ms. Both sides use int
	    // math, so offsets that are not whole minutes are truncated.
	    return (getTimeZoneOffset()*SECONDSPERMINUTE*MILLISECONDSPERSECOND);
	}
	
	/**
	 * Get the timezone offset for this calendar in minutes
	 *
	 * @return the timezone offset for this calendar
	 */
	public int getTimeZoneOffset(){
				
	    TimeZone tz = this.getTimeZone();
	    // The offset counts daylight saving at the current instant, so it can change across the
	    // year.
	    int offset = tz.getOffset(getTimeInMillis());
	    
	    // For example 19800000 ms / 1000 / 60 gives 330 minutes.
	    return (offset/MILLISECONDSPERSECOND/SECONDSPERMINUTE);
	}

	public void setTimeInMilliseconds(long milliseconds)
	{
		super.setTimeInMillis(milliseconds);
	}

	/**
	 * Sets a new hour for this MxCalendar based on integer hour.
	 * @mx.argument hour the hour to set as integer
	 */
	public void setHour(int hour)
	{
		set(HOUR_OF_DAY, hour);
	}

	public void setMinute(int minute)
	{
		set(MINUTE, minute);
	}

	public void setSecond(int second)
	{
		set(SECOND, second);
	}

	public void setDay(int date)
	{
		set(DAY_OF_WEEK, date);
	}

	/**
	 * Sets a new month for this MxCalendar based on integer month.
	 * @mx.argument month the month to set as integer
	 */
	public void setMonth(int month)
	{
		set(MONTH, month);
	}

	/**
	 * Sets a new year for this MxCalendar based on integer year.
	 * @mx.argument year the year to set as integer
	 */
	public void setYear(int year)
	{
		set(Calendar.YEAR, year);
	}
	
	public String hourToString()
	{
		getHour();
		
		return "";
	}
	
	/**
	 * Get the number of days in the month of this MxCalendar
	 * February is 1.
	 * @return day
	 */
	public int getDaysInMonth()
	{
	    int day;
 		switch(getMonth()) {
			case Calendar.JANUARY :
			case Calendar.MARCH :
			case Calendar.MAY :
			case Calendar.JULY :
			case Calendar.AUGUST :
			case Calendar.OCTOBER :
			case Calendar.DECEMBER :

				day = 31;
				break;
			case Calendar.APRIL :
			case Calendar.JUNE :
			case Calendar.SEPTEMBER :
			case Calendar.NOVEMBER :

				day = 30;
				break;
			case Calendar.FEBRUARY :

				// isLeapYear follows GregorianCalendar's rules, including its Julian cutover.
				int leap_year = (isLeapYear(getYear())) ? 1 : 0;
				day = 28 + leap_year;
				break;

			default :
                // This branch is only reached for an UNDECIMBER month, since GregorianCalendar
                // never gives MONTH a value outside 0..11.
                day = 0;
                break;
		}
        return day;

	}

    /**
     * Dumps all the fields of the given calendar to standard output, then
     * resets its hour to 3 and dumps them again.
     *
     */
	public static void testOutput(MxCalendar calendar)
	{
		System.out.println("   ");
		System.out.println("   ");
		System.out.println("======== Calendar Object Dump =======   ");
		System.out.println("ERA: " +calendar.get(Calendar.ERA));
		System.out.println("YEAR: " +calendar.get(Calendar.YEAR));
		System.out.println("MONTH: " +calendar.get(Calendar.MONTH));
		System.out.println("WEEK_OF_YEAR: " +calendar.get(Calendar.WEEK_OF_YEAR));
		System.out.println("WEEK_OF_MONTH: "
		+calendar.get(Calendar.WEEK_OF_MONTH));
		System.out.println("DATE: " +calendar.get(Calendar.DATE));
		System.out.println("DAY_OF_MONTH: "
		+calendar.get(Calendar.DAY_OF_MONTH));
		System.out.println("DAY_OF_YEAR: " +calendar.get(Calendar.DAY_OF_YEAR));
		System.out.println("DAY_OF_WEEK: " +calendar.get(Calendar.DAY_OF_WEEK));
		System.out.println("DAY_OF_WEEK_IN_MONTH: "
		+calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH));
		System.out.println("AM_PM: " +calendar.get(Calendar.AM_PM));
		System.out.println("HOUR: " +calendar.get(Calendar.HOUR));
		System.out.println("HOUR_OF_DAY: " +calendar.get(Calendar.HOUR_OF_DAY));
		System.out.println("MINUTE: " +calendar.get(Calendar.MINUTE));
		System.out.println("SECOND: " +calendar.get(Calendar.SECOND));
		System.out.println("MILLISECOND: "
		+calendar.get(Calendar.MILLISECOND));
		System.out.println("ZONE_OFFSET: "
		+(calendar.get(Calendar.ZONE_OFFSET)/(60*60*1000)));
		System.out.println("DST_OFFSET: "
		+(calendar.get(Calendar.DST_OFFSET)/(60*60*1000)));
		System.out.println("Current Time, with hour reset to 3");
		// HOUR_OF_DAY is cleared so that the later HOUR setting decides the hour when the fields
		// are recomputed; the AM_PM value is kept.
		calendar.clear(Calendar.HOUR_OF_DAY);
		calendar.set(Calendar.HOUR, 3);
		System.out.println("ERA: " +calendar.get(Calendar.ERA));
		System.out.println("YEAR: " +calendar.get(Calendar.YEAR));
		System.out.println("MONTH: " +calendar.get(Calendar.MONTH));
		System.out.println("WEEK_OF_YEAR: " +calendar.get(Calendar.WEEK_OF_YEAR));
		System.out.println("WEEK_OF_MONTH: "
		+calendar.get(Calendar.WEEK_OF_MONTH));
		System.out.println("DATE: " +calendar.get(Calendar.DATE));
		System.out.println("DAY_OF_MONTH: "
		+calendar.get(Calendar.DAY_OF_MONTH));
		System.out.println("DAY_OF_YEAR: " +calendar.get(Calendar.DAY_OF_YEAR));
		System.out.println("DAY_OF_WEEK: " +calendar.get(Calendar.DAY_OF_WEEK));
		System.out.println("DAY_OF_WEEK_IN_MONTH: "
		+calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH));
		System.out.println("AM_PM: " +calendar.get(Calendar.AM_PM));
		System.out.println("HOUR: " +calendar.get(Calendar.HOUR));
		System.out.println("HOUR_OF_DAY: " +calendar.get(Calendar.HOUR_OF_DAY));
		System.out.println("MINUTE: " +calendar.get(Calendar.MINUTE));
		System.out.println("SECOND: " +calendar.get(Calendar.SECOND));
		System.out.println("MILLISECOND: "
		+calendar.get(Calendar.MILLISECOND));
		System.out.println("ZONE_OFFSET: "
		+(calendar.get(Calendar.ZONE_OFFSET)/(60*60*1000)));
		System.out.println("DST_OFFSET: "
		+(calendar.get(Calendar.DST_OFFSET)/(60*60*1000)));
	}

}
