/*
 * Minimal error logging that prints an optional message to standard output, then the throwable's
 * stack trace to standard error.
 */
package com.calnera.threadpool;

/**
 * @deprecated
 */
@Deprecated
public class Log {

    public static void error(Throwable e) {
        e.printStackTrace();
    }

    public static void error(String string, Throwable e) {
        System.out.println(string);
        error(e);
    }
}
