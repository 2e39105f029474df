/*
 * Enumeration-style wrapper for what is sorted, with BUSINESSOBJECT as 0 and RELATIONSHIP as 1.
 * Compare by value(), since the public constructor can create separate instances with equal
 * numbers.
 */
package com.calnera.jdl;

public class bosSortObjectEn
{
    private int __value = 0;

    public bosSortObjectEn(int value)
    {
	__value = value;
    }

    public int value()
    {
	return __value;
    }

    public static bosSortObjectEn BUSINESSOBJECT = new bosSortObjectEn(0);
    public final static int _BUSINESSOBJECT = 0;
    public static bosSortObjectEn RELATIONSHIP = new bosSortObjectEn(1);
    public final static int _RELATIONSHIP = 1;
};
