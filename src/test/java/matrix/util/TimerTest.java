/*
 * Checks that a timer stopped straight after starting never reports expiry to its client.
 */
package matrix.util;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * The timer that TimerServlet runs for each of its commands.
 */
public class TimerTest {

    @Test
    public void stopRightAfterStartKeepsTheTimerFromExpiring() throws Exception {
        AtomicInteger expired = new AtomicInteger();
        Timer timer = new Timer(new TimerClient() {
            public void timerStarted(Timer t) {
            }

            public void timerExpired(Timer t) {
                expired.incrementAndGet();
            }
        }, 1);
        timer.start();
        timer.stop();
        // Sleeping gives a still-scheduled expiry time to fire and bump the counter, so a zero
        // count shows that stop cancelled it.
        Thread.sleep(2500);
        assertEquals(0, expired.get());
    }
}
