package matrix.util;

 /** The TimerClient interface must be implmented by any class interested
   in listening for events from Timer objects.
    */
public interface TimerClient
{
	/** This method is invoked when a timer start event is generated
	    @return 	a void value
	    @param		timer	the Timer object that generated this event
	    @exception  None
	     */

    public void timerStarted(Timer timer);

	/** This method is invoked when a timer expired event is generated
	    @return 	a void value
	    @param		timer	the Timer object that generated this event
	    @exception  None
	     */

    public void timerExpired(Timer timer);

} // End of TimerClient
