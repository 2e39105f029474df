/*
 * Integer-coded password state with shared instances OK 0, EXPIRED 1 and CHANGEREQUIRED 2; compare
 * them through value(), since the public constructor can make new objects with equal codes.
 */
package com.calnera.jdl;

public class bosPasswordStatusEn
{
	private int __value = 0;
	public static final int _OK  =0;
	public static bosPasswordStatusEn OK = new bosPasswordStatusEn(_OK);
	public static final int _EXPIRED  =1;
	public static bosPasswordStatusEn EXPIRED = new bosPasswordStatusEn(_EXPIRED);
	public static final int _CHANGEREQUIRED  =2;
	public static bosPasswordStatusEn CHANGEREQUIRED = new bosPasswordStatusEn(_CHANGEREQUIRED);
	public bosPasswordStatusEn(int value) {
		this.__value = value;
	}
	public int value(){
		return this.__value;
	}
}
