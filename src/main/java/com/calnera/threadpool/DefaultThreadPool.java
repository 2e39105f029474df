package com.calnera.threadpool;

import java.util.LinkedList;

/**
 * A thread pool with a fixed number of daemon worker threads taking the
 * runnables in the order they were handed in. A throwable from a
 * runnable goes to the pool's monitor.
 *
 * @deprecated
 */
@Deprecated
public class DefaultThreadPool implements ThreadPool {

    private final LinkedList<Runnable> _queue = new LinkedList<Runnable>();

    private final ThreadPoolMonitor _monitor = new DefaultThreadPoolMonitor();

    /** runnables waiting or running */
    private int _runnableCount = 0;

    /**
     * Workers are daemons, so they never keep the JVM alive, and queued runnables are lost at
     * exit. With threads <= 0, runnables are queued and counted but never run.
     */
    public DefaultThreadPool(int threads) {
        for (int i = 0; i < threads; i++) {
            Thread worker = new Thread(new Runnable() {
                public void run() {
                    work();
                }
            }, "DefaultThreadPool-" + i);
            worker.setDaemon(true);
            worker.start();
        }
    }

    public synchronized void invokeLater(Runnable runnable) {
        _queue.addLast(runnable);
        // The count rises under the same lock as the enqueue and falls only after run finishes, so
        // it includes running work.
        _runnableCount++;
        // One notify per runnable wakes at most one waiting worker.
        notify();
    }

    /**
     * @return the number of runnables waiting or running
     */
    public synchronized int getRunnableCount() {
        return _runnableCount;
    }

    private void work() {
        for (;;) {
            Runnable runnable;
            synchronized (this) {
                while (_queue.isEmpty()) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        // An interrupt ends only this worker; the pool does not replace it.
                        return;
                    }
                }
                runnable = _queue.removeFirst();
            }
            try {
                // Runs outside the lock so other workers can take work meanwhile.
                runnable.run();
            } catch (Throwable t) {
                _monitor.handleThrowable(getClass(), runnable, t);
            } finally {
                synchronized (this) {
                    _runnableCount--;
                }
            }
        }
    }
}
