/*
 * Wraps an int in an enumeration-like class with four shared instances, TYPEDEFAULT, TYPENONE,
 * RELTYPEPARTIAL and BOTYPEPARTIAL, for the values 0 to 3. Since equals is not overridden, value()
 * is the way to compare two instances.
 */
package com.calnera.jdl;

public class bosCloneReviseTypeModeEn {
    private int __value = 0;
    public static final int
        _TYPEDEFAULT = 0; public static bosCloneReviseTypeModeEn TYPEDEFAULT = new bosCloneReviseTypeModeEn (_TYPEDEFAULT);
    public static final int
        _TYPENONE = 1; public static bosCloneReviseTypeModeEn TYPENONE = new bosCloneReviseTypeModeEn (_TYPENONE);
    public static final int
        _RELTYPEPARTIAL = 2; public static bosCloneReviseTypeModeEn RELTYPEPARTIAL = new bosCloneReviseTypeModeEn (_RELTYPEPARTIAL);
    public static final int
        _BOTYPEPARTIAL = 3; public static bosCloneReviseTypeModeEn BOTYPEPARTIAL = new bosCloneReviseTypeModeEn (_BOTYPEPARTIAL);

    /**
     * Public, so any int can be wrapped, including values outside 0 to 3.
     */
    public bosCloneReviseTypeModeEn(int value) {
        __value = value;
    }

    public int value() {
        return __value;
    }

}
