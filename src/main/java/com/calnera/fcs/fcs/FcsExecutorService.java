/*
 * Runs work on a shared fixed-size thread pool when the calling context allows an async operation,
 * and otherwise falls back to the caller. Each successful canAsyncOP is matched by one
 * releaseAsyncOP, either from the wrapper once the task ends or at once when the pool rejects the
 * task. A Callable always yields a Future, while a Runnable only reports whether it was handed
 * off.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.common.Resources;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FcsExecutorService {
	private static ThreadPoolExecutor _pool=null;
	private static int nThreads;
	
	static{
		nThreads=Resources.nbGlobalAsyncOp();
		// Core and maximum sizes are both nThreads and the SynchronousQueue holds no tasks, so a
		// submission succeeds only when a thread can take it at once; otherwise AbortPolicy throws
		// RejectedExecutionException, which the submit methods catch.
		_pool=new ThreadPoolExecutor(nThreads, nThreads, 0,TimeUnit.MILLISECONDS, new SynchronousQueue<Runnable>(),new ThreadPoolExecutor.AbortPolicy());
	}
	public static <T> Future<T> submit(FcsContext ctx,Callable<T> call) throws FcsException {
		if(ctx.canAsyncOP()){
			Logger.log("Async", ctx,"Global Thread Usage :" + _pool.getActiveCount() +"/"+nThreads );
			try{
				CallableWithRelease<T> callWR=new CallableWithRelease<T>(call,ctx);
				Future<T> fut=_pool.submit(callWR);
				Logger.log("Async", ctx,"Thread Provided");
				return fut;
			}catch(RejectedExecutionException rej){
				ctx.releaseAsyncOP();
			}
		}
		Logger.log("Async", ctx,"No Thread Available");
		// Runs the callable now in the caller's thread, so any exception it throws surfaces here
		// as an FcsException rather than later from get.
		return new SyncFutur<T>(call);
	}
	
	public static boolean submit(FcsContext ctx,Runnable run) throws FcsException {
		if(ctx.canAsyncOP()){
			Logger.log("Async", ctx,"Global Thread Usage :" + _pool.getActiveCount() +"/"+nThreads );
			try{
				RunnableWithrelease runWR=new RunnableWithrelease(run,ctx);
				_pool.submit(runWR);
				Logger.log("Async", ctx,"Thread Provided");
				return true;
			}catch(RejectedExecutionException rej){
				ctx.releaseAsyncOP();
			}
		}
		Logger.log("Async", ctx,"No Thread Available");
		// On false the runnable has not been run, so the caller has to run it itself.
		return false;
	}
	
	static class RunnableWithrelease implements Runnable{
		private Runnable runnable;
		private FcsContext ctx;
		public RunnableWithrelease(Runnable runnable,FcsContext ctx){
			this.runnable = runnable;
			this.ctx = ctx;
		}
		@Override
		public void run() {
			try{
				runnable.run();
			}finally{
				// Releasing in finally frees the context's slot even when the task throws.
				ctx.releaseAsyncOP();
			}			
		}		
	}
	static class CallableWithRelease<X> implements Callable<X>{
		private Callable<X> callable;
		private FcsContext ctx;
		public CallableWithRelease(Callable<X> callable,FcsContext ctx){
			this.callable = callable;
			this.ctx = ctx;
		}
		@Override
		public X call() throws Exception {
			try{
				return callable.call();
			}finally{
				ctx.releaseAsyncOP();
			}			
		}		
	}	
	
	static class SyncFutur<V> implements Future<V>{
		V ret;
		public SyncFutur(Callable<V> callable) throws FcsException{
			try {
				ret=callable.call();
			} catch (Exception e) {
				throw new FcsException(e);
			}
		}
		@Override
		public boolean cancel(boolean mayInterruptIfRunning) {
			return false;
		}
		@Override
		public boolean isCancelled() {
			return false;
		}
		@Override
		public boolean isDone() {
			return true;
		}
		@Override
		public V get() throws InterruptedException, ExecutionException {
			return ret;
		}
		@Override
		public V get(long timeout, TimeUnit unit) throws InterruptedException,ExecutionException, TimeoutException {
			// The timeout is ignored because the value was already computed in the constructor.
			return ret;
		}
		
	}
	
	
}
