/*
 * Defines eight named int codes, 0 through 7, each with a shared instance, in the same int-backed
 * pattern as bosCloneReviseRelModeEn.
 */
package com.calnera.jdl;

public class bosComposeePropertyEn {
	private int
		__value = 0;
	public static final int _CVDEFAULT = 0;
	public static bosComposeePropertyEn CVDEFAULT = new bosComposeePropertyEn (_CVDEFAULT);

	public static final int _CVPROPAGATE = 1;
	public static bosComposeePropertyEn CVPROPAGATE = new bosComposeePropertyEn (_CVPROPAGATE);

	public static final int _CVBASIC = 2;
	public static bosComposeePropertyEn CVBASIC = new bosComposeePropertyEn (_CVBASIC);

	public static final int _CVORIGINAL = 3;
	public static bosComposeePropertyEn CVORIGINAL = new bosComposeePropertyEn (_CVORIGINAL);

	public static final int _CVLOGINCONEXT = 4;
	public static bosComposeePropertyEn CVLOGINCONEXT = new bosComposeePropertyEn (_CVLOGINCONEXT);

	public static final int _CVKEEP = 5;
	public static bosComposeePropertyEn CVKEEP = new bosComposeePropertyEn (_CVKEEP);

	public static final int _CVTRUE = 6;
	public static bosComposeePropertyEn CVTRUE = new bosComposeePropertyEn (_CVTRUE);

	public static final int _CVFALSE = 7;
	public static bosComposeePropertyEn CVFALSE = new bosComposeePropertyEn (_CVFALSE);

	/**
	 * Any int is accepted, including one with no named constant such as 8, and value() just
	 * returns what was stored. A freshly built bosComposeePropertyEn(5) is a separate object from
	 * CVKEEP, so == between them is false while both value() calls give 5.
	 */
	public bosComposeePropertyEn (int value) {
		__value = value;
		}

	public int value () {
		return __value;
		}

}
