/*
 * Every level check returns false, and every log call ignores its arguments.
 */
package com.calnera.jdl;

//no-op logging stub
class Log {

    boolean isInfoEnabled() {return false;}
    boolean isDebugEnabled() {return false;}

    void info(String m) {}
    void debug(String m) {}
    void debug(String m, Exception e) {}

}
