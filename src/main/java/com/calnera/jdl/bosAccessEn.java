/*
 * Defines a fixed set of named integer codes, 0 through 33, each paired with a shared instance
 * that wraps the same number. Callers can pass either the raw int constant or the instance, and
 * get from an instance back to its int through value(). Codes run one after another in declaration
 * order, so the last one, CNONE, is 33.
 */
package com.calnera.jdl;

public class bosAccessEn  
{
	/**
	 * Holds the wrapped code; the initializer of 0 is always replaced by the single constructor,
	 * so an instance built with 0 has the same value() as CREADACCESS.
	 */
	private int __value=0;
	/**
	 * Accepts any int without checking it against the listed codes, so new bosAccessEn(40) is a
	 * valid object whose value() is 40 and matches none of the constants.
	 */
	public bosAccessEn(int value) {__value = value;}
	/**
	 * Comparing two instances by value() works even when they are different objects, whereas ==
	 * only matches the very same object.
	 */
	public int value() {return __value;} 
	/**
	 * Each code appears twice: an int constant with a leading underscore, which can serve as a
	 * switch case label because it is a compile-time constant, and an instance built from it on
	 * the next line.
	 */
	public static final int _CREADACCESS =  0;
	public static bosAccessEn CREADACCESS =new  bosAccessEn(_CREADACCESS);
	public static final int _CMODIFY =  1;
	public static bosAccessEn CMODIFY =new  bosAccessEn(_CMODIFY);
	public static final int _CDELETE =  2;
	public static bosAccessEn CDELETE =new  bosAccessEn(_CDELETE);
	public static final int _CCHECKOUT =  3;
	public static bosAccessEn CCHECKOUT =new  bosAccessEn(_CCHECKOUT);
	public static final int _CCHECKIN =  4;
	public static bosAccessEn CCHECKIN =new  bosAccessEn(_CCHECKIN);
	public static final int _CLOCK =  5;
	public static bosAccessEn CLOCK =new  bosAccessEn(_CLOCK);
	public static final int _CUNLOCK =  6;
	public static bosAccessEn CUNLOCK =new  bosAccessEn(_CUNLOCK);
	public static final int _CGRANT =  7;
	public static bosAccessEn CGRANT =new  bosAccessEn(_CGRANT);
	public static final int _CREVOKE =  8;
	public static bosAccessEn CREVOKE =new  bosAccessEn(_CREVOKE);
	public static final int _CCHANGEOWNER =  9;
	public static bosAccessEn CCHANGEOWNER =new  bosAccessEn(_CCHANGEOWNER);
	public static final int _CCREATE =  10;
	public static bosAccessEn CCREATE =new  bosAccessEn(_CCREATE);
	public static final int _CPROMOTE =  11;
	public static bosAccessEn CPROMOTE =new  bosAccessEn(_CPROMOTE);
	public static final int _CDEMOTE =  12;
	public static bosAccessEn CDEMOTE =new  bosAccessEn(_CDEMOTE);
	public static final int _CENABLE =  13;
	public static bosAccessEn CENABLE =new  bosAccessEn(_CENABLE);
	public static final int _CDISABLE =  14;
	public static bosAccessEn CDISABLE =new  bosAccessEn(_CDISABLE);
	public static final int _COVERRIDE =  15;
	public static bosAccessEn COVERRIDE =new  bosAccessEn(_COVERRIDE);
	public static final int _CSCHEDULE =  16;
	public static bosAccessEn CSCHEDULE =new  bosAccessEn(_CSCHEDULE);
	public static final int _CREVISE =  17;
	public static bosAccessEn CREVISE =new  bosAccessEn(_CREVISE);
	public static final int _CCHANGELATTICE =  18;
	public static bosAccessEn CCHANGELATTICE =new  bosAccessEn(_CCHANGELATTICE);
	public static final int _CCHANGENAME =  19;
	public static bosAccessEn CCHANGENAME =new  bosAccessEn(_CCHANGENAME);
	public static final int _CCHANGEPOLICY =  20;
	public static bosAccessEn CCHANGEPOLICY =new  bosAccessEn(_CCHANGEPOLICY);
	public static final int _CCHANGETYPE =  21;
	public static bosAccessEn CCHANGETYPE =new  bosAccessEn(_CCHANGETYPE);
	public static final int _CFROMCONNECT =  22;
	public static bosAccessEn CFROMCONNECT =new  bosAccessEn(_CFROMCONNECT);
	public static final int _CTOCONNECT =  23;
	public static bosAccessEn CTOCONNECT =new  bosAccessEn(_CTOCONNECT);
	public static final int _CFROMDISCONNECT =  24;
	public static bosAccessEn CFROMDISCONNECT =new  bosAccessEn(_CFROMDISCONNECT);
	public static final int _CTODISCONNECT =  25;
	public static bosAccessEn CTODISCONNECT =new  bosAccessEn(_CTODISCONNECT);
	public static final int _CFREEZE =  26;
	public static bosAccessEn CFREEZE =new  bosAccessEn(_CFREEZE);
	public static final int _CTHAW =  27;
	public static bosAccessEn CTHAW =new  bosAccessEn(_CTHAW);
	public static final int _CEXECUTE =  28;
	public static bosAccessEn CEXECUTE =new  bosAccessEn(_CEXECUTE);
	public static final int _CMODIFYFORM =  29;
	public static bosAccessEn CMODIFYFORM =new  bosAccessEn(_CMODIFYFORM);
	public static final int _CVIEWFORM =  30;
	public static bosAccessEn CVIEWFORM =new  bosAccessEn(_CVIEWFORM);
	public static final int _CSHOW =  31;
	public static bosAccessEn CSHOW =new  bosAccessEn(_CSHOW);
	/**
	 * CALLACCESS and CNONE take the two highest codes, 32 and 33, directly after codes 0 to 31.
	 */
	public static final int _CALLACCESS =  32;
	public static bosAccessEn CALLACCESS =new  bosAccessEn(_CALLACCESS);
	public static final int _CNONE =  33;
	public static bosAccessEn CNONE =new  bosAccessEn(_CNONE);
};
