/*
 * Integer-coded mail status with shared instances UNKNOWN 0, NEW 1, READ 2 and UNREAD 3, each
 * built from its int constant.
 */
package com.calnera.jdl;

public class bosMailStatusEn
{
	private int __value = 0;
	public static final int _UNKNOWN  =0;
	public static bosMailStatusEn UNKNOWN = new bosMailStatusEn(_UNKNOWN);
	public static final int _NEW  =1;
	public static bosMailStatusEn NEW = new bosMailStatusEn(_NEW);
	public static final int _READ  =2;
	public static bosMailStatusEn READ = new bosMailStatusEn(_READ);
	public static final int _UNREAD  =3;
	public static bosMailStatusEn UNREAD = new bosMailStatusEn(_UNREAD);
	/**
	 * Any int is accepted here and value() returns it unchanged, so codes outside 0 to 3 pass
	 * through.
	 */
	public bosMailStatusEn(int value) {
		this.__value = value;
	}
	public int value(){
		return this.__value;
	}
}
