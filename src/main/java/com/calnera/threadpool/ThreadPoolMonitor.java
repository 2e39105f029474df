package com.calnera.threadpool;

/**
 * An interface for notification of throwables thrown by objects invoked in a
 * thread of a thread pool. High performance threads may want to implement this
 * for fine grain control.
 * 
 *
 * @deprecated
 */
@Deprecated
public interface ThreadPoolMonitor {

    /**
     * Receives whatever the runnable's run method threw, with the class of the service that
     * scheduled it.
     */
    public void handleThrowable(Class<?> serviceClass, Runnable runnable,
            Throwable t);

}
