/*
 * Writes to the Matrix trace channel SEARCHINDEX only when that trace flag was on for the session
 * when the logger was built. Request and response logging also need a non-null Config with
 * logRequest or logResponse set, while exceptions and plain messages depend on the flag alone.
 * Loggers built without a Context never trace.
 */
package com.calnera.search.index;

import matrix.db.Context;

public final class Logger
{
    private Config _config = null;
    boolean _tracing = false;

    public Logger() {}

    public Logger(Config config)
    {
        _config = config;
        _tracing = false;
    }

    public Logger(Context context, Config config)
    {
        _config = config;
        try
        {
    		// Read once here; any failure leaves _tracing false and the logger silent.
    		_tracing = context.getInterface().getMxTraceFlag(context.getSession(), "SEARCHINDEX");
        }
        catch (Exception e)
        {
        	// don't trace
        }
    }

    public boolean canLogRequest()
    {
        return _tracing  && (_config != null) && _config.logRequest;
    }

    public void logRequest(Context context, String message)
    {
        if (canLogRequest())
            log(context, message);
    }

    public boolean canLogResponse()
    {
        return  _tracing && (_config != null) && _config.logResponse;
    }

    public void logResponse(Context context, String message)
    {
        if (canLogResponse())
            log(context, message);
    }

    public boolean canLogException()
    {
        return _tracing ;
    }

    public void logException(Context context, String message)
    {
        if (canLogException())
            log(context, message);
    }

    public boolean canLogMessage()
    {
        return _tracing;
    }

    public void logMessage(Context context, String message)
    {
        if (canLogMessage())
            log(context, message);
    }

    public void log(Context context, String message)
    {
        try
        {
        	// Rechecked so direct calls to log also respect the flag; trace errors are ignored.
        	if (_tracing)
        		context.printTrace("SEARCHINDEX", message);
        }
        catch (Exception e)
        {
        	// don't trace
        }
    }    
}
