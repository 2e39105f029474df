/*
 * Names nine integer codes, 0 to 8, each as an int constant and as a shared wrapper instance whose
 * value() returns that int.
 */
package com.calnera.jdl;

public class bosActivityStateEn  
{
	private int __value=0;
	/**
	 * Takes any int unchecked, so a value outside 0 to 8 makes an object whose value() matches
	 * none of the listed codes.
	 */
	public bosActivityStateEn(int value) {__value = value;}
	public int value() {return __value;} 
	public static final int _UNKNOWNSTATE =  0;
	public static bosActivityStateEn UNKNOWNSTATE =new  bosActivityStateEn(_UNKNOWNSTATE);
	public static final int _ACTIVATED =  1;
	public static bosActivityStateEn ACTIVATED =new  bosActivityStateEn(_ACTIVATED);
	public static final int _COMPLETED =  2;
	public static bosActivityStateEn COMPLETED =new  bosActivityStateEn(_COMPLETED);
	public static final int _SUSPENDED =  3;
	public static bosActivityStateEn SUSPENDED =new  bosActivityStateEn(_SUSPENDED);
	public static final int _RESUMED =  4;
	public static bosActivityStateEn RESUMED =new  bosActivityStateEn(_RESUMED);
	public static final int _OVERRIDDEN =  5;
	public static bosActivityStateEn OVERRIDDEN =new  bosActivityStateEn(_OVERRIDDEN);
	public static final int _ABORTED =  6;
	public static bosActivityStateEn ABORTED =new  bosActivityStateEn(_ABORTED);
	public static final int _RESCINDED =  7;
	public static bosActivityStateEn RESCINDED =new  bosActivityStateEn(_RESCINDED);
	/**
	 * REASSIGNED, at 8, is the highest code.
	 */
	public static final int _REASSIGNED =  8;
	public static bosActivityStateEn REASSIGNED =new  bosActivityStateEn(_REASSIGNED);
};
