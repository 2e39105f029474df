/*
 * Checks that a pool of two threads still runs every queued runnable after the first one throws,
 * and that its runnable count then drains to zero.
 */
package com.calnera.threadpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DefaultThreadPoolTest {

    @Test
    public void runsEveryRunnableAndOutlivesOneThatThrows() throws Exception {
        DefaultThreadPool pool = new DefaultThreadPool(2);
        CountDownLatch done = new CountDownLatch(5);
        pool.invokeLater(() -> {
            throw new IllegalStateException("thrown by a runnable");
        });
        for (int i = 0; i < 5; i++) {
            pool.invokeLater(done::countDown);
        }
        // The latch opens only after all five counting tasks have run, and they were queued behind
        // the throwing one.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        // Polls against a ten-second deadline instead of asserting at once, so the check doesn't
        // depend on when the pool lowers its count relative to the last countDown.
        while (pool.getRunnableCount() > 0 && System.nanoTime() < deadline) {
            Thread.yield();
        }
        assertEquals(0, pool.getRunnableCount());
    }
}
