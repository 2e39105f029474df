/*
 * Maps four line styles to int codes 0 to 3, each with a shared instance, and returns the code
 * through value().
 */
package com.calnera.jdl;

// **********************************************************************
//
//          <ENUM> bosLineStyleEn
//
// @encode
// @decode
// @dotnet
// **********************************************************************

public class bosLineStyleEn
{
    private int __value = 0;
    /**
     * The constructor is public, so an instance built from 1 is a separate object from BOLD;
     * compare styles by value(), not by reference.
     */
    public bosLineStyleEn(int _val)
    {
        __value = _val;
    }
    public int value()
    {
        return __value;
    }

    /**
     * These ints are compile-time constants, so they can serve as case labels in a switch on
     * value().
     */
    public static final int _SOLID = 0;
    public static bosLineStyleEn SOLID = new bosLineStyleEn(_SOLID);
    public static final int _BOLD = 1;
    public static bosLineStyleEn BOLD = new bosLineStyleEn(_BOLD);
    public static final int _DASHED = 2;
    public static bosLineStyleEn DASHED = new bosLineStyleEn(_DASHED);
    public static final int _DOTTED = 3;
    public static bosLineStyleEn DOTTED = new bosLineStyleEn(_DOTTED);
}
