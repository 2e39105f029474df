/*
 * Enumeration-style wrapper for sort direction, with ASCENDING as 0 and DESCENDING as 1. Each is
 * also available as an int constant for switch labels.
 */
package com.calnera.jdl;

public class bosSortEn
{
    private int __value = 0;

    public bosSortEn(int value)
    {
	__value = value;
    }

    public int value()
    {
	return __value;
    }

    public static bosSortEn ASCENDING = new bosSortEn(0);
    public final static int _ASCENDING = 0;
    public static bosSortEn DESCENDING = new bosSortEn(1);
    public final static int _DESCENDING = 1;
};
