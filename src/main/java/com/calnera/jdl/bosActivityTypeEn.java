/*
 * Names three integer codes, 0 to 2, each as an int constant and as a wrapper instance whose
 * value() returns it; UNKNOWNACTIVITY takes 0.
 */
package com.calnera.jdl;

public class bosActivityTypeEn  
{
	private int __value=0;
	public bosActivityTypeEn(int value) {__value = value;}
	public int value() {return __value;} 
	public static final int _UNKNOWNACTIVITY =  0;
	public static bosActivityTypeEn UNKNOWNACTIVITY =new  bosActivityTypeEn(_UNKNOWNACTIVITY);
	public static final int _INTERACTIVE =  1;
	public static bosActivityTypeEn INTERACTIVE =new  bosActivityTypeEn(_INTERACTIVE);
	public static final int _AUTOMATED =  2;
	public static bosActivityTypeEn AUTOMATED =new  bosActivityTypeEn(_AUTOMATED);
};
