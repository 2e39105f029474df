/*
 * Wraps an int in an enumeration-like class with three shared instances, RELDEFAULT, RELNONE and
 * RELPARTIAL, for the values 0, 1 and 2. Since equals is not overridden, instances must be
 * compared through value() and not by identity.
 */
package com.calnera.jdl;

public class bosCloneReviseRelModeEn {
    private int __value = 0;
    public static final int
        _RELDEFAULT = 0; public static bosCloneReviseRelModeEn RELDEFAULT = new bosCloneReviseRelModeEn (_RELDEFAULT);
    public static final int
        _RELNONE = 1; public static bosCloneReviseRelModeEn RELNONE = new bosCloneReviseRelModeEn (_RELNONE);
    public static final int
        _RELPARTIAL = 2; public static bosCloneReviseRelModeEn RELPARTIAL = new bosCloneReviseRelModeEn (_RELPARTIAL);

    /**
     * Public, so any int can be wrapped, including values outside 0 to 2.
     */
    public bosCloneReviseRelModeEn(int value) {
        __value = value;
    }

    public int value() {
        return __value;
    }

}
