/*
 * Integer-coded mail type with three shared instances: UNKNOWNMAIL 0, BUSINESSOBJECTMAIL 1 and
 * TASKMAIL 2.
 */
package com.calnera.jdl;

public class bosMailTypeEn
{
	/**
	 * Holds the code given to the constructor; value() is its only reader.
	 */
	private int __value = 0;
	public static final int _UNKNOWNMAIL  =0;
	public static bosMailTypeEn UNKNOWNMAIL = new bosMailTypeEn(_UNKNOWNMAIL);
	public static final int _BUSINESSOBJECTMAIL  =1;
	public static bosMailTypeEn BUSINESSOBJECTMAIL = new bosMailTypeEn(_BUSINESSOBJECTMAIL);
	public static final int _TASKMAIL  =2;
	public static bosMailTypeEn TASKMAIL = new bosMailTypeEn(_TASKMAIL);
	public bosMailTypeEn(int value) {
		this.__value = value;
	}
	public int value(){
		return this.__value;
	}
}
