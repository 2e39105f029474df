package com.calnera.fcs.tools;

import matrix.db.Context;

/**
 * The work loop that a ThreadedWorker drives. Implementations are shared by every worker thread,
 * so keepDoingWork and doThreadedWork must tolerate concurrent calls.
 */
public interface ThreadedHarness {

	/**
	 * This method is used by the Worker threads to determine if the work is done.
	 * 
	 * Based on the value returned by this method the worker thread will either stop
	 * or continue with running the specified work.
	 * 
	 * @return - true if there is more work to do, false if the work is done.
	 */
	public boolean keepDoingWork();

	/**
	 * This method implements the actual work that needs to be done.
	 * 
	 * Worker threads call this method as long as keepDoingWork returns true.
	 */
	public void doThreadedWork(Context context) throws Exception;

	/**
	 * Resets the state of the harness.
	 */
	public void reset();

	/**
	 * This method is called by a worker thread when its work throws an
	 * exception. The worker thread stops afterwards.
	 */
	public void exit(Exception e) throws Exception;

	
	/**
	 * This method is called when a worker thread is created.
	 * 
	 * Returns the context the worker thread uses for its work.
	 */
	public Context getFrameContext() throws Exception;
	
	
}
