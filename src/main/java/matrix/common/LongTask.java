package matrix.common;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.SwingUtilities;

///////////////////////////////////////////////////////////////////
/**
 * <code>LongTask</code> is an abstract class that represents a task that
 * is typically to be run in a New thread while the GUI "remains responsive".
 *
 */
public abstract class LongTask
{
    //####################################################################
    // Instance Variables
    //####################################################################
      Vector        _taskClients = new Vector(2);
      /**
       * Set only by start(). interrupt() dereferences it, so start() must run before interrupt().
       */
      SwingWorker   _worker;
      /**
       * Set only by interrupt() and never cleared, even if start() is called again afterwards.
       */
      boolean       _interrupted  = false;

    //####################################################################
    // Public Methods
    //####################################################################
    /**
     * Call all TaskClient's taskStarting method.
     *
     * @param   min      the min progress notification value.
     * @param   max      the max progress notification value.
     */

    public void notifyStarting(final int min, final int max) {
        // With no clients, nothing is queued.
        if (_taskClients.size() > 0) {

           // put notification in event dispatched thread
    	    final LongTask task = this;
    	    // Each client gets its own Runnable queued with invokeLater. This method returns
    	    // without waiting, and the client methods run later on the event dispatch thread in
    	    // queued order.
    	    Enumeration e = _taskClients.elements();
    	    while (e.hasMoreElements()) {
    	        final LongTaskClient taskClient = (LongTaskClient) e.nextElement();
    	        
    	        // min and max are final so the anonymous Runnable can capture them.
    	        Runnable notifyStarting = new Runnable () {
    	            public void run() {
    	                taskClient.taskStarting(task, min, max);
                    }
    	        };
    	        SwingUtilities.invokeLater(notifyStarting);
            }
        }
    }

    /**
     * Call all TaskClient's taskProgress method.
     *
     * @param   results      the task results state
     * @param   cur         the current progress value
     */
    public void notifyProgress(final Object results, final int cur) {
        // The same results reference goes to every client and is not copied here. Changes the task
        // makes before a queued call runs are visible to that client.
        if (_taskClients.size() > 0){
        	// put notification in event dispatched thread
        	final LongTask task = this;
    	    Enumeration e = _taskClients.elements();
    	    while (e.hasMoreElements()) {
    	        final LongTaskClient taskClient = (LongTaskClient) e.nextElement();
    	        
    	        Runnable notifyProgress = new Runnable () {
    	            public void run() {
    	                taskClient.taskProgress(task, results, cur);
                    }
    	        };
    	        SwingUtilities.invokeLater(notifyProgress);
            }
        }
    }

    /**
     * Call all TaskClient's taskFinished method.
     * @param   results      the task results state
     */
    public void notifyFinished(final Object results) {
        // Nothing shown here calls this from start(). A subclass must call it itself if clients
        // are to learn of completion.
        if (_taskClients.size() > 0){
        	// put notification in event dispatched thread
        	final LongTask task = this;
    	    Enumeration e = _taskClients.elements();
    	    while (e.hasMoreElements()) {
    	        final LongTaskClient taskClient = (LongTaskClient) e.nextElement();
                
    	        Runnable notifyFinished = new Runnable () {
    	            public void run() {
    	                taskClient.taskFinished(task, results);
                    }
    	        };
    	        SwingUtilities.invokeLater(notifyFinished);
    	    }
        }
    }

    /**
     * Override the following method. The return object can be used to
     * determine final completion status.
     * @return object   an object associated with the completion of the task.
     */
    public abstract Object doWork();


    /**
     * Override this method to provide post completion processing.
     */
    public void doFinished() { }

    /**
     * Start task running in New thread
     */
    public void start() {
        //Create New thread and start it;
        //it calls doFinished when it is done
        _worker =
	        new SwingWorker() {

	            // construct() only delegates to doWork(), and its return value is whatever
	            // doWork() returns.
	            public Object construct() {
                    return doWork();
            	}

          	    // finished() only delegates to doFinished().
          	    public void finished() {
          	        doFinished();
                }
    	    };
        // A second start() replaces _worker, so interrupt() then reaches only the latest worker.
        _worker.start();
    }

    /**
     * stop the task from doing any more work.
     */
    public void interrupt () {
      // The worker is interrupted before the flag is set. If _worker.interrupt() throws,
      // isInterrupted() still reports false.
      _worker.interrupt();
      _interrupted = true;
    }

     /**
      * @return true if the task has been interrupted or stopped.
      */
     public boolean isInterrupted()  {
       // doWork() implementations can poll this to stop early.
       return _interrupted;
     }

    /**
     * add a client
     * @param taskClient    a LongTaskClient to listen for events
     */
    public void addClient (LongTaskClient taskClient) {
       // Duplicates are kept, so a client added twice is notified twice.
       _taskClients.addElement(taskClient);
    }
}
