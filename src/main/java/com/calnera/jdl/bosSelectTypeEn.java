/*
 * Emulates an enumeration of selection value kinds with a class that wraps an int. Each kind has a
 * shared instance and an int constant with the same number, 0 through 5. The constants can serve
 * as switch labels. The public constructor makes separate objects, so compare value() rather than
 * references.
 */
package com.calnera.jdl;

public class bosSelectTypeEn
{
    private int __value = 0;

    public bosSelectTypeEn(int value)
    {
	__value = value;
    }

    public int value()
    {
	return __value;
    }

    public static bosSelectTypeEn SELUNDEFINED = new bosSelectTypeEn(0);
    public final static int _SELUNDEFINED = 0;
    public static bosSelectTypeEn SELSTRING = new bosSelectTypeEn(1);
    public final static int _SELSTRING = 1;
    public static bosSelectTypeEn SELINTEGER = new bosSelectTypeEn(2);
    public final static int _SELINTEGER = 2;
    public static bosSelectTypeEn SELREAL = new bosSelectTypeEn(3);
    public final static int _SELREAL = 3;
    public static bosSelectTypeEn SELTIMESTAMP = new bosSelectTypeEn(4);
    public final static int _SELTIMESTAMP = 4;
    public static bosSelectTypeEn SELBOOLEAN = new bosSelectTypeEn(5);
    public final static int _SELBOOLEAN = 5;
};
