package com.lanvebex.enovia.util;

import com.lanvebex.enovia.db.MQLResultProcessor;

import matrix.db.Context;
import matrix.db.Environment;
import matrix.db.JPOSupport;
import matrix.util.Mime64;

/**
 * Class that hands the chunks of a command run through
 * {@link com.lanvebex.enovia.db.MQLResultStream} to the registered processor.
 */
public class MQLResultStreamHandler
{
	private static boolean _isInit = false;
	private static boolean _isMime64 = false;
	private static Object _lock = new Object();

	private static boolean isMime64(matrix.db.Context iContext)
			throws Exception
	{
		// Double-checked lazy init: the environment value is read once per JVM and then cached for
		// every later call, even if the setting changes. The flags are not volatile.
		if (_isInit) return _isMime64;
		synchronized(_lock) {
			if (_isInit) return _isMime64;
			_isMime64 = Environment.getValueBoolean(iContext, "MX_MQL_STREAMING_MIME64", false);
			_isInit = true;
		}
		return _isMime64;
	}

	/**
	 * Call the registered processor with the received chunk
	 * @param iContext context
	 * @param iProgramInputs program inputs
	 * @return 0 if the processor returned true, 1 if it returned false, 2 on error
	 */
	public int processChunk(matrix.db.Context iContext, String[] iProgramInputs)
			throws Exception
	{
		int retVal;

		retVal = 0;
		try {
			// The reference is removed from the bucket when fetched, so this lookup succeeds once
			// per registration.
			MQLResultProcessor processor = (MQLResultProcessor) JPOSupport.getReference(JPOSupport.Bucket.INTERNAL, iProgramInputs[1], true /* isRemove */);
			// The chunk arrives as text in the third input; it is Mime64-decoded only when
			// MX_MQL_STREAMING_MIME64 is set, otherwise converted with the platform default
			// charset.
			boolean isComplete = processor.processChunk(iContext, (isMime64(iContext))?Mime64.decode(iProgramInputs[2]):iProgramInputs[2].getBytes());
			if (! isComplete)
				retVal = 1;
		} catch (final Exception e) {
			/* Log the exception with at most its first five stack frames */
			try {
				String theLog;
				final StackTraceElement[] testErrorLines = e.getStackTrace();
				theLog = e.toString();
				// Only the first five stack frames are kept to bound the size of the log entry.
				for (int idx=0; idx<testErrorLines.length && idx<5; idx++) {
					theLog += "\n\t" + testErrorLines[idx].toString();
				}
				iContext.mxtraceLog(Context.ErrorLevel.USER_ERROR, theLog);
			}
			catch(Exception ignoreEx) { /* logging errors are ignored */ }
			// Any failure, including a missing processor, is reported as 2 instead of being
			// thrown.
			retVal = 2;
		}
		return retVal;
	}
}
