/*
 * Default ThreadPoolMonitor that reports each throwable from a pooled runnable through Log, naming
 * both the throwable and the runnable.
 */
package com.calnera.threadpool;

/**
 * @deprecated
 */
@Deprecated
public class DefaultThreadPoolMonitor implements ThreadPoolMonitor {

    @Override
    public void handleThrowable(Class<?> serviceClass, Runnable runnable,
            Throwable t) {
        Log.error("Caught: " + t + " in runnable " + runnable, t);
    }

}
