package com.calnera.jdl;

/**
 * This is an int-backed enumeration class. Each constant has both an int form (_NAME) and an
 * object form (NAME) with the same value, 0 through 9.
 */
public class bosFieldTypeEn
{
	/**
	 * This is the numeric code returned by value(). Nothing checks that it falls within 0 to 9, so
	 * any int is accepted.
	 */
	private int __value = 0;
	// BEGIN STRIP
	/**	Construct an enumerated object with the given <code>value</code>. */
	// END STRIP
	public bosFieldTypeEn(int value)
	{
		this.__value = value;
	}
	// BEGIN STRIP
	/**	Get the value of the enumerated object. */
	// END STRIP
	public int value()
	{
		return this.__value;
	}

	/** <code>IMAGE</code> enumerated object with a value of <code>object.value()</code>. */
	public final static int _IMAGE = 0;
	/**
	 * The static objects are not final, so they can be reassigned. Compare values with value() and
	 * the _NAME ints, not by object identity, because new instances with equal codes are distinct
	 * objects.
	 */
	public static bosFieldTypeEn IMAGE = new bosFieldTypeEn(0);

	/** <code>LABEL</code> enumerated object with a value of <code>object.value()</code>. */
	public final static int _LABEL = 1;
	public static bosFieldTypeEn LABEL = new bosFieldTypeEn(1);

	/** <code>TEXTBOX</code> enumerated object with a value of <code>object.value()</code>. */
	public final static int _TEXTBOX = 2;
	public static bosFieldTypeEn TEXTBOX = new bosFieldTypeEn(2);

	/** <code>COMBOBOX</code> enumerated object with a value of <code>object.value()</code>. */
	public final static int _COMBOBOX = 3;
	public static bosFieldTypeEn COMBOBOX = new bosFieldTypeEn(3);

	/** <code>LISTBOX</code> enumerated object with a value of <code>object.value()</code>. */
	public final static int _LISTBOX = 4;
	public static bosFieldTypeEn LISTBOX = new bosFieldTypeEn(4);

	/** <code>RADIOGROUP</code> enumerated object with a value of <code>object.value()</code>. */
	public final static int _RADIOGROUP = 5;
	public static bosFieldTypeEn RADIOGROUP = new bosFieldTypeEn(5);

	/** <code>TOGGLEGROUP</code> enumerated object with a value of <code>object.value()</code>. */
	public final static int _TOGGLEGROUP = 6;
	public static bosFieldTypeEn TOGGLEGROUP = new bosFieldTypeEn(6);

	/** <code>BUTTON</code> enumerated object with a value of <code>object.value()</code>. */
	public final static int _BUTTON = 7;
	public static bosFieldTypeEn BUTTON = new bosFieldTypeEn(7);

	/** <code>FILECHOOSER</code> enumerated object with a value of <code>object.value()</code>. */
	public final static int _FILECHOOSER = 8;
	public static bosFieldTypeEn FILECHOOSER = new bosFieldTypeEn(8);

	/** <code>DIRECTORYCHOOSER</code> enumerated object with a value of <code>object.value()</code>. */
	public final static int _DIRECTORYCHOOSER = 9;
	public static bosFieldTypeEn DIRECTORYCHOOSER = new bosFieldTypeEn(9);
}
