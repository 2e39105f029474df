/*
 * Integer-coded priority with four shared instances, URGENT 0 through LOW 3, each wrapping the
 * matching underscore constant.
 */
package com.calnera.jdl;

public class bosMailPriorityEn
{
	private int __value = 0;
	public static final int _URGENT  =0;
	public static bosMailPriorityEn URGENT = new bosMailPriorityEn(_URGENT);
	public static final int _HIGH  =1;
	public static bosMailPriorityEn HIGH = new bosMailPriorityEn(_HIGH);
	public static final int _MEDIUM  =2;
	public static bosMailPriorityEn MEDIUM = new bosMailPriorityEn(_MEDIUM);
	public static final int _LOW  =3;
	public static bosMailPriorityEn LOW = new bosMailPriorityEn(_LOW);
	/**
	 * The constructor is public, so compare instances by value() rather than by reference.
	 */
	public bosMailPriorityEn(int value) {
		this.__value = value;
	}
	public int value(){
		return this.__value;
	}
}
