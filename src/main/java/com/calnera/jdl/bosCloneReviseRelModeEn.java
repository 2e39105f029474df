/*
 * Wraps an int mode, with shared named instances RELDEFAULT (0) and RELNONE (1); the public
 * constructor accepts any int, so compare modes through value() rather than ==.
 */
package com.calnera.jdl;

public class bosCloneReviseRelModeEn {
	private int
		__value = 0;
	public static final int _RELDEFAULT = 0;
	public static bosCloneReviseRelModeEn RELDEFAULT = new bosCloneReviseRelModeEn (_RELDEFAULT);

	public static final int _RELNONE = 1;
	public static bosCloneReviseRelModeEn RELNONE = new bosCloneReviseRelModeEn (_RELNONE);

	public bosCloneReviseRelModeEn (int value) {
		__value = value;
		}

	public int value () {
		return __value;
		}

}
