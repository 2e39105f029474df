package matrix.util;

import java.util.Date;

/**
 * The Timer is an object that provides an interface to a MID client
 * based timer.
 *
 */

public class Timer implements Runnable {
    static final String RCSID =
        "$Id: Timer.java.rca 1.5.14.1 Mon Aug  6 22:49:56 2007 devuser Experimental devuser $";

    /**
     * private data
     */
    private Date _startTime;
    /**
     * Each start() creates a new thread; calling it twice runs two tickers on the same state.
     */
    private Thread _ticker = null;
    private int _duration;
    private boolean _running = false;
    private TimerClient _timerClient;

    /**
     * required constructor.
     */
    public Timer(TimerClient timerClient, int durationInSeconds) {
        _timerClient = timerClient;
        duration(durationInSeconds);
    }

    /**
     * sets the time duration for this class on the next start.
     */
    public void duration(int duration) {
        _duration = duration;
    }

    /**
     * starts the timer.
     */
    public void start() {
        _ticker = new Thread(this);
        // running from here on, so a stop() before the ticker runs is kept
        _running = true;
        _ticker.start();
    }

    /**
     * stops the timer
     */
    public void stop() {
        // The ticker notices this only on its next wake-up, up to about one second later.
        _running = false;
    }

    public void run() {
        // _running is not volatile, so stop() from another thread may be seen late.
        _startTime = new Date();
        _timerClient.timerStarted(this);

        while(_running) {
            try {
               // Checks roughly once a second, so expiry fires up to about a second past the
               // duration.
               waitHere(1000);
            } catch(java.lang.InterruptedException e) {
               break;
            }

            // A duration of zero or less never expires; the loop then runs until stop() or
            // interrupt.
            if (_duration > 0 && _running && isExpired()) {
                    // cleared first, and this ticker ends: timerExpired may start the timer again
                    _running = false;
                    _timerClient.timerExpired(this);
                    break;
            }
        }
    }

    public boolean isRunning() {
        return _running;
    }

    public boolean isStopped() {
        return !_running;
    }

    public boolean isExpired() {
        // Throws NullPointerException if called before run() has set the start time.
        return computeElapsedTime(new Date()) >= _duration;
    }

    private int computeElapsedTime(Date currentTime) {
        // Whole seconds, truncated. For example 2999 ms counts as 2.
        return (int)(((currentTime.getTime() - _startTime.getTime())) / 1000);
    }
    private synchronized void waitHere(int duration) throws java.lang.InterruptedException {
        // The monitor is held only for the wait; nothing in the shown code calls notify, so it
        // simply sleeps.
        wait(duration);
    }
}
