/*
 * Models three colors as int-backed objects (RED 0, GREEN 1, BLUE 2), each with an int constant
 * and a shared instance; compare them through value().
 */
package com.calnera.jdl;

public class bosColorEn {
	private int __value = 0 ;
	public bosColorEn (int value)
	{
		__value = value;
	}
	public int value()
	{
		return __value;
	}

	static public final int _RED = 0;
	static public bosColorEn RED = new bosColorEn(_RED);
	static public final int _GREEN = 1;
	static public bosColorEn GREEN = new bosColorEn(_GREEN);
	static public final int _BLUE = 2;
	static public bosColorEn BLUE = new bosColorEn(_BLUE);
	
}
