/*
 * Keeps, for one MCS connection, the clock difference between this server and the MCS, a list of
 * items being processed and a running count of items cleaned up. The main constructor connects
 * through MCSInfo and asks the back end for its time by JPO. The one-argument constructor first
 * builds that MCSInfo from the context's connect string. about() reports these values as strings.
 */
package com.calnera.fcs.common;

import com.calnera.fcs.fcs.FcsContext;
import com.calnera.fcs.mcs.BackEndSupport;

import java.util.HashMap;

import matrix.db.Context;
import matrix.db.JPO;

public class Agent
{
    private MyArrayList _processedList = new MyArrayList();;

	/**
	 * Stays -1 when the context is null or when connecting or reading the server time throws.
	 */
	private long _timeDiff = -1;
	public String _contextStr;
	private long _processedCount = 0;
	
public Agent(FcsContext fcsContext, MCSInfo mcs)
{
	if (fcsContext == null) return;
    //
    // Fall back to knowing the MCS is in sync with FCS
    //
    try
    {
        Context ctx = mcs.connect(fcsContext);
		// Set only after connect succeeds, so a failed connection leaves it null and about()
		// reports null.
		_contextStr = mcs.getContextConnect();
		long serverTime = JPO.invoke(ctx, BackEndSupport.class.getName(), null, "getServerTime", new String[0], Long.class);
		// Local minus server time: a local time of 1000500 and a server time of 1000000 give 500.
		_timeDiff = JobBase.getCurrTime() - serverTime;
    }
    catch(Exception ex)
    {
        Logger.log(ex);
        Logger.log("Can't connect to: "+mcs.getContextConnect());
        Logger.log("Assuming that FCS and MCS clocks are in sync");
    }
}

/**
 * The agent of the MCS a context names by its context connect string.
 */
public Agent(FcsContext fcsContext)
{
    this(fcsContext, contextInfo(fcsContext));
}

private static MCSInfo contextInfo(FcsContext fcsContext)
{
    MCSInfo mcs = new MCSInfo();
    if (fcsContext != null)
        mcs.setContextConnect(fcsContext.getContextConnect());
    return mcs;
}

public void addProcessedCount(int processedCount)
{
    // Only this adds to the total that about() reports as Cleaned Up Items.
    _processedCount+=processedCount;
}

public long getTimeDiff()
{
    return _timeDiff;
}

public MyArrayList getProcessedList()
{
    return _processedList;
}
public HashMap about(){
 HashMap ret = new HashMap();
 ret.put("Agent Connect String",_contextStr);
 ret.put("Cleaned Up Items",_processedCount+"");
 // Reports the list's size at the moment of the call.
 ret.put("Current Items",_processedList.size()+"");
 return ret;
}

public String getContextStr()
{
    return _contextStr;
}

}
