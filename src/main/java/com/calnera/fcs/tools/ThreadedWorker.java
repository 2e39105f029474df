/*
 * Worker thread for threaded harnesses. Each worker first runs a start-up block while holding the
 * shared lock: it sleeps a random whole number of seconds from 0 to 7, then calls `notify` on the
 * lock. Start-ups are therefore serialised. Afterwards it calls the parent's `doThreadedWork` and
 * sleeps, repeating while `keepDoingWork` returns true. It stops after the first exception, which
 * it reports through the parent's `exit`.
 */
package com.calnera.fcs.tools;

import java.util.Random;

import matrix.db.Context;

public class ThreadedWorker extends Thread {

	private final int _id;
	private final ThreadedHarness _parent;
	
	static Random rnd = new Random();
	private final Object _lock;
	private final int _threadCount;
	private final int _sleepTime;
	String name;
	private Context _context;
	
	public ThreadedWorker(int id, ThreadedHarness parent, Object lock, int threadCount, int sleepTime) throws Exception{
		_id = id;
		_parent = parent;
		_lock = lock;
		_threadCount = threadCount;
		_sleepTime = sleepTime;
		name = "Worker:"+ id;
		_context = parent.getFrameContext();
		setName(name);
	}
	public void run() {
		synchronized (_lock) {
			System.out.println("Started Thread: " + Thread.currentThread().getName());
			long sleepTime = rnd.nextInt(8) * 1000;
			// Only the worker whose id is `threadCount - 1` prints this message.
			if(_id == _threadCount - 1){
				System.out.println("All theads started");
			}
			System.out.println(sleepTime);
			try {
				Thread.sleep(sleepTime);
			}catch (InterruptedException e) {
			}
			_lock.notify();
		}
		while(_parent.keepDoingWork()){
			try{
				_parent.doThreadedWork(_context);
				Thread.sleep(_sleepTime);
				System.out.println("Wake up thread: " + name);
			}catch (Exception e) {
				try {
					// Failures from `exit` are ignored; the thread ends either way.
					_parent.exit(e);
				}catch (Exception e1) {
				}
				return;
			}
		}
	}
}
