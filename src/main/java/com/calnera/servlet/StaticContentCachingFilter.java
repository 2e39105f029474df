package com.calnera.servlet;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

/**
 * This is a Servlet Filter that sets caching headers (Expires and Cache-Control)
 * on resources that are not served by servlets.
 *
 * <table>
 * <tr><td>ematrix.cache-control.ResourceLifetime</td><td>(optional) how long to tell clients you want to allow a resource to be used before re-checking.
 * <tr><td>ematrix.cache-control.DbAccessInterval</td><td>(optional) how often to re-read the lifetime properties from the admin object.
 * <tr><td>ematrix.cache-control.AdminObject</td><td>(optional) the admin object whose properties ResourceLifetime, ScheduledUpgrade and LingerLifetime are read.
 * </table>
 *
 * <br/>A time value is a number followed by one of s, m, h, D/d, W, M, Y
 * (seconds, minutes, hours, days, weeks, months, years), or a plain number of milliseconds.
 */
public class StaticContentCachingFilter implements Filter {

	private static final String PARAM_RESOURCE_LIFETIME = "ematrix.cache-control.ResourceLifetime";
	private static final String PARAM_ADMIN_OBJECT = "ematrix.cache-control.AdminObject";
	private static final String PARAM_DB_ACCESS_INTERVAL = "ematrix.cache-control.DbAccessInterval";
	private static final String PROP_RES_LIFETIME = "ResourceLifetime";
	private static final String PROP_SCHEDULED_UPGRADE = "ScheduledUpgrade";
	private static final String PROP_LINGER_LIFETIME = "LingerLifetime";
	private static Context _anonContext = null;

	// Set up some constants
	private static final long MINUTE = 60  * 1000; // in milli-seconds
	private static final long HOUR   = MINUTE*60;
	private static final long DAY    = HOUR*24;
	private static final long WEEK   = DAY*7;
	private static final long MONTH  = DAY*30;
	private static final long YEAR   = DAY*365;

	protected String _adminObj = null;
	protected long   _dbAccessInterval = 1000 * 5; // 5 seconds default.
	protected volatile long _lastCheck = 0;
	protected volatile long _lifetimeMs = 0; // in milliseconds

	/**
	 * Initialize our parameters
	 */
	public void init(FilterConfig filterConfig) throws ServletException {
		String adminObj = filterConfig.getInitParameter(PARAM_ADMIN_OBJECT);
		if (adminObj != null)
			_adminObj = adminObj.trim();

		String value = filterConfig.getInitParameter(PARAM_RESOURCE_LIFETIME);
		if (value!=null) {
			value = value.trim();
			try {
				_lifetimeMs = convertTime(value);
			} catch (Exception e) {
				throw new ServletException(e);
			}
		}

		String dbFrequency = filterConfig.getInitParameter(PARAM_DB_ACCESS_INTERVAL);
		if (dbFrequency != null)
			_dbAccessInterval = convertTime(dbFrequency.trim());
	}

	/**
	 * Re-reads the admin object properties when the access interval has passed,
	 * then sets the caching headers if a lifetime is configured.
	 */
	public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain)
		throws ServletException, IOException
	{
		long now = System.currentTimeMillis();

		HttpServletResponse httpResponse = (HttpServletResponse) response;
		HttpServletRequest  httpRequest  = (HttpServletRequest)  request;

		// requests to servlets are passed through unchanged
		if (httpRequest.getRequestURI().indexOf("/servlet/") >= 0) {
			chain.doFilter(request, response);
			return;
		}

		// _lastCheck is set before the refresh so other requests arriving meanwhile skip the
		// database, and the refresh only runs when an admin object is configured.
		if (_adminObj!=null && (now-_lastCheck) > _dbAccessInterval) {
			_lastCheck = now;
			checkAndUpdateConfig(httpRequest, now);
		}

		// Now set the headers
		if (_lifetimeMs > 0) {
			// Expires is absolute, now plus the lifetime, matching the relative Cache-Control
			// ages.
			httpResponse.setDateHeader("Expires", now + _lifetimeMs);
			// Both max-age values are in whole seconds, e.g. a lifetime of 90500 ms gives
			// max-age=90.
			httpResponse.setHeader("Cache-Control","max-age="+(_lifetimeMs/1000)+", s-maxage="+(_lifetimeMs/1000));
		}

		chain.doFilter(request,response);
	}

	/**
	 * Convert a java date reply from MatrixOne to a DateObject.
	 * @param value date string
	 * @return parsed date, or null if it cannot be parsed
	 */
	public static Date getJavaDate(String value) {
		SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
		// Parsing with a ParsePosition returns null on failure instead of throwing.
		return fmt.parse(value, new ParsePosition(0));
	}

	/**
	 * Set the _lifetimeMs given some build up information
	 */
	protected void recalculateLifetime(long now, String resourceLifetime, String scheduledUpgrade, String lingerTime) {
		long rl = 0;

		if (!resourceLifetime.equals("")) {
			try {
				rl = convertTime(resourceLifetime);
			}
			catch (NumberFormatException e) {
				e.printStackTrace();
				// A bad resource lifetime keeps the previous _lifetimeMs unchanged.
				return;
			}
		}

		if (!scheduledUpgrade.equals("")) {
			// upgrade time (in milliseconds) - now
			java.util.Date date = getJavaDate(scheduledUpgrade); // in milliseconds
			// A scheduled upgrade value that cannot be parsed leaves date null; the resource lifetime is then used alone.
			if (date == null) {
				_lifetimeMs = rl;
				return;
			}
			long dateMs = date.getTime();
			long upgradeEtaMs = dateMs-now;

			long linger = 0;
			if (!lingerTime.equals("")) {
				linger = convertTime(lingerTime);
			}

			// balances the lifetime against the upgrade ETA, and also the linger time
			_lifetimeMs = Math.max(linger, Math.min(rl, upgradeEtaMs));
		} else {
			// Just set to resource lifetime
			_lifetimeMs = rl;
		}
	}

	/**
	 * Also, various business exceptions will come back.
	 *
	 * @param cmd
	 *            command to execute
	 * @return Result of the command
	 */
	protected static String mql(Context ctx, String cmd) throws MatrixException {
		MQLCommand mqlcmd = new MQLCommand();
		mqlcmd.executeCommand(ctx, cmd);

		if (( mqlcmd.getError() != null ) && ( !mqlcmd.getError().equals("")))
		{
			throw new MatrixException("CMD error: " + mqlcmd.getError() );
		}
		// The result is trimmed, so an unset property comes back as the empty string the caller
		// tests for.
		return mqlcmd.getResult().trim();
	}

	protected String getPropValue(Context ctx, String propName) throws ServletException {
		try {
			String cmd = "PRINT "+ _adminObj +"\n SELECT property["+propName+"].value\n DUMP";
			return mql(ctx, cmd);
		} catch (MatrixException e) {
			throw new ServletException(e);
		}
	}

	/**
	 *
	 * @param request
	 * @throws ServletException
	 */
	protected synchronized void checkAndUpdateConfig(HttpServletRequest request, long now) throws ServletException {
		try {
			Context ctx = _anonContext;
			// The anonymous context is created once and shared by all later refreshes;
			// synchronization keeps two requests from creating it together.
			if (_anonContext==null) {
				System.out.println("** Creating anonymous context ");
				ctx = new Context(Framework.getPropertyValue("ematrix.server.host"));
				ctx.connect();
				_anonContext = ctx;
			}
			recalculateLifetime(now, getPropValue(ctx, PROP_RES_LIFETIME),
			                         getPropValue(ctx, PROP_SCHEDULED_UPGRADE),
			                         getPropValue(ctx, PROP_LINGER_LIFETIME));
		} catch (MatrixException e) {
			e.printStackTrace();
			throw new ServletException(e);
		}
	}

	public void destroy() {
	}

	/**
	 * Converts time from an ematrix time format
	 * into milliseconds.
	 * @param value A supported value is a number followed by:
	 * 			s = seconds
	 * 			m = minutes
	 * 			h = hours
	 * 			D or d = days
	 * 			W = weeks
	 * 			M = months
	 * 			Y = years
	 * 			or a plain number of milliseconds
	 */
	protected static long convertTime(String value) throws NumberFormatException {
		// An empty value throws StringIndexOutOfBoundsException here, which init does not wrap for
		// the access interval.
		char suffix = value.charAt(value.length()-1);
		String numStr = value.substring(0, value.length()-1);
		long factor = 1000; // seconds default
		long r;

		switch (suffix) {
			case 's':
				factor = 1000;
				r = Long.parseLong(numStr)*factor;
				break;
			case 'm':
				factor = MINUTE;
				r = Long.parseLong(numStr)*factor;
				break;
			case 'h':
				factor = HOUR;
				r = Long.parseLong(numStr)*factor;
				break;
			case 'D':
			case 'd':
				factor = DAY;
				r = Long.parseLong(numStr)*factor;
				break;
			case 'W':
				factor = WEEK;
				r = Long.parseLong(numStr)*factor;
				break;
			case 'M':
				factor = MONTH;
				r = Long.parseLong(numStr)*factor;
				break;
			case 'Y':
				factor = YEAR;
				// Example: "2Y" gives 2 * 365 days = 63072000000 ms; months are fixed at 30 days.
				r = Long.parseLong(numStr)*factor;
				break;
			default:
				// With no known suffix the whole string, last character included, is read as
				// milliseconds, e.g. "5000" gives 5000.
				r = Long.parseLong(value); // assume the value was an integer
		}

		return r;
	}
}
