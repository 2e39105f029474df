/*
 * Models a closed set of client task kinds as int-backed objects. Each kind has a compile-time int
 * constant, usable in switch labels, and a shared instance built from it, numbered 0 to 15 in
 * declaration order.
 */
package com.calnera.jdl;

public class bosClientTaskEn {
	private int __value = 0 ;
	/**
	 * The public constructor accepts any int, so new bosClientTaskEn(3) is a separate object from
	 * NOTICETASK even though the value is the same. Compare kinds through value() rather than ==,
	 * since this class does not override equals.
	 */
	public bosClientTaskEn (int value)
	{
		__value = value;
	}
	public int value()
	{
		return __value;
	}

	/**
	 * Each underscore-prefixed int is a static final compile-time constant, and each instance
	 * field is built from it during class initialization.
	 */
	static public final int _EXTERNALTASK = 0;
	static public bosClientTaskEn EXTERNALTASK = new bosClientTaskEn(_EXTERNALTASK);
	static public final int _MQLTCLTASK = 1;
	static public bosClientTaskEn MQLTCLTASK = new bosClientTaskEn(_MQLTCLTASK);
	static public final int _APPLTASK = 2;
	static public bosClientTaskEn APPLTASK = new bosClientTaskEn(_APPLTASK);
	static public final int _NOTICETASK = 3;
	static public bosClientTaskEn NOTICETASK = new bosClientTaskEn(_NOTICETASK);
	static public final int _WARNINGTASK = 4;
	static public bosClientTaskEn WARNINGTASK = new bosClientTaskEn(_WARNINGTASK);
	static public final int _ERRORTASK = 5;
	static public bosClientTaskEn ERRORTASK = new bosClientTaskEn(_ERRORTASK);
	static public final int _OPENVIEWTASK = 6;
	static public bosClientTaskEn OPENVIEWTASK = new bosClientTaskEn(_OPENVIEWTASK);
	static public final int _OPENEDITTASK = 7;
	static public bosClientTaskEn OPENEDITTASK = new bosClientTaskEn(_OPENEDITTASK);
	static public final int _CHECKINTASK = 8;
	static public bosClientTaskEn CHECKINTASK = new bosClientTaskEn(_CHECKINTASK);
	static public final int _CHECKOUTTASK = 9;
	static public bosClientTaskEn CHECKOUTTASK = new bosClientTaskEn(_CHECKOUTTASK);
	static public final int _UPDATECLIENTTASK = 10;
	static public bosClientTaskEn UPDATECLIENTTASK = new bosClientTaskEn(_UPDATECLIENTTASK);
	static public final int _POPCONTEXTTASK = 11;
	static public bosClientTaskEn POPCONTEXTTASK = new bosClientTaskEn(_POPCONTEXTTASK);
	static public final int _PUSHCONTEXTTASK = 12;
	static public bosClientTaskEn PUSHCONTEXTTASK = new bosClientTaskEn(_PUSHCONTEXTTASK);
	static public final int _DOWNLOADFILETASK = 13;
	static public bosClientTaskEn DOWNLOADFILETASK = new bosClientTaskEn(_DOWNLOADFILETASK);
	static public final int _UPLOADFILETASK = 14;
	static public bosClientTaskEn UPLOADFILETASK = new bosClientTaskEn(_UPLOADFILETASK);
	/**
	 * NOTASK, at 15, is the last and highest value in the set.
	 */
	static public final int _NOTASK = 15;
	static public bosClientTaskEn NOTASK = new bosClientTaskEn(_NOTASK);
	
}
