package com.calnera.threadpool;

/**
 * An interface for a managed thread pool that supports a simple way for client
 * code to schedule threads without needing to manage their threads. This is a
 * convenient abstraction that also allows for monitoring of these threads.
 * 
 * Implementations of this class should implement its invokeLater that calls the
 * run method of the runnable. The implementation of this method should catch
 * and notify a thread pool monitor of any throwables thrown by the run method.
 * 
 *
 * @deprecated
 */
@Deprecated
public interface ThreadPool {

    /**
     * Returns without running the runnable; its run method is called later by the pool.
     */
    public abstract void invokeLater(Runnable runnable);

}
