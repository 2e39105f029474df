package com.calnera.fcs.applet;

import java.io.File;
import java.util.StringTokenizer;

public class StringResource {

	private String _sourceString;
	static final String TAG_START = "<";
	static final String TAG_END = ">";

	public String get() {
		return _sourceString;
	}


	/**
	 * This method searches the whitespace separated words of the 'results' string
	 * for the keyword (ignoring case) and returns the word following it.
	 *
	 * @param results string to search
	 * @param keyWord word to look for
	 * @return the word after the keyword, or 'results' if the keyword is not found
	 */
	public static String parseResults(String results, String keyWord) {
		StringTokenizer tok = new StringTokenizer(results);
		int numTokens = tok.countTokens();
		for (int i = 0; i < numTokens; i++) {
			// A keyword that is the last word has no word following it and is treated as absent.
			if (keyWord.equalsIgnoreCase(tok.nextToken()) && tok.hasMoreTokens()) {
				// Found the keyword, return the next word
				return tok.nextToken();
			}
		}
		// The whole input, not null, comes back when the keyword is absent, so callers cannot tell
		// it from a match by null.
		return results;
	}

	
	/**
	 * This method is used to add single quotes around string.
	 *
	 * @param input input string
	 * @return processed string
	 */
	public static String quoteStr(String input) {
		String quotedString;

		StringBuffer sBuf = new StringBuffer();
		sBuf.append("'").append(input).append("'");
		quotedString = sBuf.toString();
		return quotedString;
	}

	
	/**
	 * This method is used to add single quotes around the contents of a string buffer.
	 * The given buffer is modified in place.
	 *
	 * @param input input buffer
	 * @return the same buffer, quoted
	 */
	public static StringBuffer quoteStr(StringBuffer input) {
		// The new buffer is discarded; the caller's buffer itself is quoted and returned.
		StringBuffer quotedString = new StringBuffer();

		input.insert(0, "'");
		input.append("'");
		quotedString = input;

		return quotedString;
	}



	/**
	 * This method is used to separate words from a string with a filler.
	 *
	 * @param input string of whitespace separated words
	 * @param filler String
	 * @return String
	 */
	public static String fillStr(String input, String filler) {
		int numTokens;

		StringTokenizer tok = new StringTokenizer(input);
		numTokens = tok.countTokens();
		StringBuffer buf = new StringBuffer();
		// A single word is returned without filler; otherwise the words are joined with filler
		// between them, so "a b c" with "-" gives "a-b-c".
		if (numTokens == 1) {
			buf.append(tok.nextToken());
			return (buf.toString());
		}

		for (int i = 0; i < (numTokens - 1); i++) {
			buf.append(tok.nextToken() + filler);
		}
		if (tok.hasMoreTokens()) {
			buf.append(tok.nextToken());
		}
		return (buf.toString());
	}




	public static String format(String sourceString, String tag1, String string1) {
		String tags[] = {tag1};
		String strings[] = {string1};
		return format(sourceString, tags, strings);
	}

	public static String format(String sourceString, String tag1, String string1, String tag2, String string2) {
		String tags[] = {tag1, tag2};
		String strings[] = {string1, string2};
		return format(sourceString, tags, strings);
	}

	public static String format(String sourceString, String tag1, String string1, String tag2, String string2, String tag3, String string3) {
		String tags[] = {tag1, tag2, tag3};
		String strings[] = {string1, string2, string3};
		return format(sourceString, tags, strings);
	}

	public static String format(String sourceString, String tag1, String string1, String tag2, String string2, String tag3, String string3, String tag4, String string4) {
		String tags[] = {tag1, tag2, tag3, tag4};
		String strings[] = {string1, string2, string3, string4};
		return format(sourceString, tags, strings);
	}

	public static String format(String sourceString, String tag1, String string1, String tag2, String string2, String tag3, String string3, String tag4, String string4, String tag5, String string5) {
		String tags[] = {tag1, tag2, tag3, tag4, tag5};
		String strings[] = {string1, string2, string3, string4, string5};
		return format(sourceString, tags, strings);
	}

	public static String format(String sourceString, String tag1, String string1, String tag2, String string2, String tag3, String string3, String tag4, String string4, String tag5, String string5, String tag6, String string6) {
		String tags[] = {tag1, tag2, tag3, tag4, tag5, tag6};
		String strings[] = {string1, string2, string3, string4, string5, string6};
		return format(sourceString, tags, strings);
	}

	public static String format(String sourceString, String tag1, String string1, String tag2, String string2, String tag3, String string3, String tag4, String string4, String tag5, String string5, String tag6, String string6, String tag7, String string7) {
		String tags[] = {tag1, tag2, tag3, tag4, tag5, tag6, tag7};
		String strings[] = {string1, string2, string3, string4, string5, string6, string7};
		return format(sourceString, tags, strings);
	}

	public static String format(String sourceString, String[] tags, String[] values) {
		String result = sourceString;

		// Only the first occurrence of each tag is replaced, and tags are applied in order, so a
		// value containing a later tag such as "<count>" is itself substituted.
		for (int i = 0; i < tags.length; i++) {
			// With "<name> of <total>", tag "name" and value "x", the result is "x of <total>".
			String token = new String(TAG_START + tags[i] + TAG_END);
			int index = result.indexOf(token);
			if (index != -1) {
				// Replace token with value
				StringBuffer buffer = new StringBuffer(result.length() - token.length() + values[i].length());
				buffer.append(result.substring(0, index));
				buffer.append(values[i]);
				buffer.append(result.substring(index + token.length()));
				result = buffer.toString();
			}
		}
		return result;
	}


	public static String adjustFileSeparator(String sourceString) {
		if (sourceString == null) {
			return "";
		}
		// Determine separator type, which is the opposite of the native one
		char otherSepType;
		// Only the non-native separator is rewritten, so on Windows "a/b" becomes "a\b", and on
		// Unix "a\b" becomes "a/b".
		if (File.separator.equals("/")) {
			otherSepType = '\\';
		} else {
			otherSepType = '/';
		}
		// Replace any occurrences of the other separator type with the native one
		return sourceString.replace(otherSepType, File.separatorChar);
	}
	
}
