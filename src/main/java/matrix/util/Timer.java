package matrix.util;

import java.util.Date;

/**
 Timer runs in its own thread and notifies a TimerClient when it starts and
 when its duration in seconds has expired.
 */
public class Timer implements java.lang.Runnable
{
    /** Creates a timer that reports its events to the given client.
        @param      client object which wishes to know about Timer events
        @param      duration total time in seconds that this timer will run
        @exception  none
     */
    public Timer(TimerClient client, int duration)
    {
        _timerClient = client;

        duration(duration);
    }

    /** Sets a new duration for the timer.
        @return     a void value
        @param p1   an int containing the new duration
        @exception  none
     */
    public void duration(int p1)
    {
        _duration = p1;
    }

    /** Starts a new timer.
        @return     a void value
        @exception  none
     */
    public void start()
    {
        _ticker = new Thread(this);

        // running from here on, so a stop() before the ticker runs is kept
        _running = true;
        _ticker.start();
    }

    /** Stops the timer.
        @return     a void value
        @exception  none
     */
    public void stop()
    {
        _running = false;
    }

    /** For internal use.
        @exception  none
     */
    public void run()
    {
        // remember our starting time

        _startTime = new Date();

        // fire a timerStarted event...

        _timerClient.timerStarted(this);

        // sit around running until told to stop...

        while (_running)
        {
            try
            {
                // Polls once per second, so expiry and stop() take effect up to about a second
                // late.
                waitHere(1000);
            }
            catch(InterruptedException exc)
            {
                // An interrupt ends the loop without calling timerExpired.
                break;
            }

            // A duration of 0 or less never expires; the timer then runs until stop() is called or
            // the thread is interrupted.
            if ((_duration > 0) && _running && isExpired())
            {
                _running = false;

                _timerClient.timerExpired(this);

                break;
            }
        }
    }
    
    /**	 Accessor - is this timer running?
    	 @return	boolean indicating whether or not this timer is running
    	 @exception	None
    */
    public boolean isRunning()	{ return _running; }

    /**	 Accessor - is this timer stopped?
    	 @return	boolean indicating whether or not this timer is stopped
    	 @exception	None
    */
    public boolean isStopped()	{ return (!_running); }

    /**	 Accessor - is this timer expired?
    	 @return	boolean indicating whether or not this timer is expired
    	 @exception	None
    */
    public boolean isExpired()
    {
        // Whole seconds, truncated, so a duration of 3 fires on the first poll at or after 3.0
        // elapsed seconds.
        return (computeElapsedTime(new Date()) >= _duration);
    }
    
    /** Internal utility method to compute the amount of time that has elapsed between 
     * the current external event and <code>_startTime</code>
        @return	an int response containing the computed time
        @param	p1	a Date object containing the current system time
        @exception none
     */
    private int computeElapsedTime(Date p1)
    {
        return (int)((p1.getTime() - _startTime.getTime()) / 1000);
    }
    

    /**	 Blocks the calling thread for a specified amount of time - uses no CPU cycles internally.
    	 @param		milliseconds	the length of time to block for
     */

    private synchronized void waitHere(int milliseconds) throws InterruptedException
    {
        wait(milliseconds);
    }

   private Thread _ticker = null;
   private int _duration;

   // our attributes

   private Date _startTime;
   /**
    * Not volatile. stop() writes it from another thread, and the ticker may see the change late.
    */
   private boolean _running = false;

   // internal helper objects

   private TimerClient _timerClient;
} // End of Timer
