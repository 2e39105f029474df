/*
 * Background thread that writes a newline to a PrintWriter and flushes it once every period
 * milliseconds until stopped. setPrintWriter must be called before start, since run returns at
 * once when no writer or a non-positive period is set.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.Logger;

import java.io.PrintWriter;

class KeepAliveThread extends Thread
{
    private boolean _localStop = false;
    private PrintWriter out    = null;
    private long period        = 0;

    public KeepAliveThread(long time_out )
    {
        period = time_out;
    }

    public void setPrintWriter(PrintWriter pw)
    {
        out = pw;
    }

    /**
     * Interrupting wakes a sleeping run loop so it can exit; join then blocks until it has
     * finished.
     */
    public void stopThread()
    {
        _localStop = true;
        this.interrupt();
        try
        {
            this.join();
        }
        catch(InterruptedException e)
        {
            Logger.log(e);
        }
    }

    @Override
    public void run()
    {
        if ( out == null )
            return;
        if ( period <= 0)
            return;

        while(true)
        {
            if(_localStop)
                return;
            try
            {
		out.print("\n");
		out.flush();
		sleep(period);
            }
            catch(Exception ie)
            {
		// Any failure, including the interrupt during sleep, ends the loop.
		_localStop = true;
            }
        }
    }

}
