package matrix.util;

/**
 * The TimerClient interface is provided in addition to
 * a MID Timer for suppoting the ability to limit time
 * based stimuli in a client.
 *
 */

public interface TimerClient {
    static final String RCSID =
        "$Id: TimerClient.java.rca 1.3.14.1 Mon Aug  6 22:49:55 2007 devuser Experimental devuser $";
    /**
     * Called when the timer starts running.
     */
    public void timerStarted(Timer timer);

    /**
     * When the timer expired, it will call timerExpired in this
     * interface
     */
    public void timerExpired(Timer timer);
}
