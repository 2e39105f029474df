package matrix.db;

import com.calnera.jdl.bosStringSt;

import matrix.util.StringItr;
import matrix.util.StringList;

/**
 * The WideString class is used to define a wide based String.
 */
public class WideString
{
	public static String wideToString(bosStringSt wideString)
	{
		// Throws NullPointerException for a null argument; the str field is returned unchanged.
		return wideString.str;
	}


	/**
	 * Converts a wide character array to a String.
	 * 
	 * @param wideString
	 *            The array to convert to a String
	 * @return String value of the wide string array
	 */
	public static String wideToString(short[] wideString)
	{
		// decrypt the characters
		wideString = Transformer.decrypt(wideString);

		// don't convert trailing 0
		int length;
		// A null result from decrypt yields an empty string.
		if (wideString == null) {
			length = 0;
		} else {
			// The last element is treated as a terminator and dropped, e.g. a length-4 array gives
			// 3 characters.
			length = wideString.length - 1;
		}

		// A zero-length array would give -1 here, so it is clamped to an empty string.
		if (length < 0)
			length = 0;
		char[] chars = new char[length];

		// Each short is cast straight to char, one per UTF-16 unit.
		for (int i = 0; i < length; i++)
			chars[i] = (char) wideString[i];

		return new String(chars);
	}


	/**
	 * Converts an array of WideStrings to a StringList.
	 * 
	 * @param wideStrings
	 *            The array to convert to a StringLIst
	 * @return StringList of the wide string array
	 */
	public static StringList wideToString(String[] wideStrings)
	{
		// Returns null, not an empty list, for a null or empty array.
		StringList list = null;

		if (wideStrings != null && wideStrings.length > 0) {

			list = new StringList(wideStrings.length);
			for (int i = 0; i < wideStrings.length; i++) {
				list.addElement(wideStrings[i]);
			}
		}

		return list;
	}


	/**
	 * Converts an array of WideStrings to a StringList.
	 * 
	 * @param wideStrings
	 *            The array to convert to a StringLIst
	 * @return StringList of the wide string array
	 */
	public static StringList wideToString(bosStringSt[] wideStrings)
	{
		StringList list = null;

		if (wideStrings != null && wideStrings.length > 0) {

			list = new StringList(wideStrings.length);
			for (int i = 0; i < wideStrings.length; i++) {
				// A null array element throws NullPointerException here.
				list.addElement(wideStrings[i].str);
			}
		}

		return list;
	}


	/**
	 * Converts a StringList to an array of WideStrings.
	 * 
	 * @param strings
	 *            The StringList to conver to array
	 * @return An array of wide strings
	 */
	public static bosStringSt[] stringToWide(StringList strings)
	{
		// Unlike the String[] overload, a null StringList is not handled and throws
		// NullPointerException.
		bosStringSt[] list = new bosStringSt[strings.size()];

		int i = 0;
		StringItr itr = new StringItr(strings);
		while (itr.next()) {
			list[i] = new bosStringSt(itr.obj());
			i++;
		}

		return list;
	}


	/**
	 * Converts a String array to an array of WideStrings.
	 * 
	 * @param strings
	 *            The String array to convert
	 * @return An array of wide strings
	 */
	public static bosStringSt[] stringToWide(String[] strings)
	{
		// A null array gives an empty array, never null.
		if (strings == null)
			return new bosStringSt[0];

		bosStringSt[] list = new bosStringSt[strings.length];

		for (int i = 0; i < strings.length; i++)
			list[i] = new bosStringSt(strings[i]);

		return list;
	}

}
