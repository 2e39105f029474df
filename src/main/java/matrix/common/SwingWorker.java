package matrix.common;

import javax.swing.SwingUtilities;

///////////////////////////////////////////////////////////////////
/**
 * <code>SwingWorker</code> runs <code>construct()</code> in a new thread
 * and, once it returns, <code>finished()</code> on the event dispatch thread.
 *
 * @see LongTask
 */
public abstract class SwingWorker
{
    //####################################################################
    // Instance Variables
    //####################################################################
    private Thread  _thread;

    //####################################################################
    // Public Methods
    //####################################################################
    /**
     * Does the work; runs in the worker thread.
     * @return object   the result of the work.
     */
    public abstract Object construct();

    /**
     * Called on the event dispatch thread after <code>construct()</code> returned.
     */
    public void finished() { }

    /**
     * Start the worker thread.
     */
    public void start() {
        final Runnable doFinished = new Runnable() {
            public void run() {
                finished();
            }
        };
        Runnable doConstruct = new Runnable() {
            public void run() {
                try {
                    construct();
                }
                finally {
                    // Cleared in finally, so interrupt() after construct has ended, even by an
                    // exception, does nothing.
                    synchronized (SwingWorker.this) {
                        _thread = null;
                    }
                }
                // Reached only when construct returns normally; an exception from it ends the
                // thread without calling finished.
                SwingUtilities.invokeLater(doFinished);
            }
        };
        Thread t = new Thread(doConstruct);
        // Stored before t.start(), so the finally above cannot clear it first and leave a finished
        // thread recorded.
        synchronized (this) {
            _thread = t;
        }
        t.start();
    }

    /**
     * Interrupt the worker thread if it is still running.
     */
    public synchronized void interrupt() {
        // Interrupting only sets the thread's flag or wakes a blocking call; construct has to
        // react to it.
        if (_thread != null) {
            _thread.interrupt();
        }
        _thread = null;
    }
}
