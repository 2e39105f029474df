/*
 * Wraps an int severity code in an object, with a shared instance for each of the codes 0 to 4.
 */
package com.calnera.jdl;

/** Error Severity Definitions */
public class bosErrorEn {

    private int __value = 0;

    public static final int _MXNOERROR = 0;
    /**
     * Any int is accepted and there is no equals override, so compare value() results: new
     * bosErrorEn(2) and MXUSERERROR are different objects but both give 2.
     */
    public bosErrorEn(int value) { __value = value; };
    public int value() { return __value; };
    public static bosErrorEn MXNOERROR = new bosErrorEn(_MXNOERROR);
    public static final int _MXWARNING = 1;
    public static bosErrorEn MXWARNING = new bosErrorEn(_MXWARNING);
    public static final int _MXUSERERROR = 2;
    public static bosErrorEn MXUSERERROR = new bosErrorEn(_MXUSERERROR);
    public static final int _MXSYSTEMERROR = 3;
    public static bosErrorEn MXSYSTEMERROR = new bosErrorEn(_MXSYSTEMERROR);
    public static final int _MXFATALERROR = 4;
    public static bosErrorEn MXFATALERROR = new bosErrorEn(_MXFATALERROR);
}
