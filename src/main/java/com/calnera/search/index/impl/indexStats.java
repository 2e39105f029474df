/*
 * Reads and writes a vault's indexing statistics with regular expressions, not an XML parser.
 * parseIndexStats pulls out the attributes and the STATUS text and maps the mode and status names
 * back to numbers through the MODES and STATUSES tables, whose indexes are those numbers.
 * cancellation builds the short string that cancelledP recognises, and print renders a parsed
 * record.
 */
package com.calnera.search.index.impl;

import java.util.regex.Matcher;

/**
 * The indexing statistics kept in the SearchIndexStats property of a vault:
 * <code>&lt;STATISTICS&gt;&lt;LAST_INDEXED last_modified=".."/&gt;&lt;NUMBER_OF_OBJECTS number=".."/&gt;
 * &lt;MODE type=".."/&gt;&lt;STATUS start=".." end=".."&gt;status&lt;/STATUS&gt;&lt;/STATISTICS&gt;</code>.
 * Modes: 1 incremental, 2 full. Status: 3 done, 4 indexing, 5 interrupted,
 * 6 cancellation requested.
 */
final class indexStats {

	/**
	 * The blank at index 0 lets a mode number index its name directly.
	 */
	private static final String[] MODES = { "", "incremental", "full" };

	/**
	 * The blanks keep each status name at its number, and parseIndexStats skips them so empty text
	 * never matches a status.
	 */
	private static final String[] STATUSES = { "", "", "", "done", "indexing", "interrupted", "cancelling" };

	final String last_indexed;
	final int number_of_objects;
	final int mode;
	final int status;
	final String start;
	final String end;

	private indexStats(String last_indexed, int number_of_objects, int mode, int status, String start, String end) {
		this.last_indexed = last_indexed;
		this.number_of_objects = number_of_objects;
		this.mode = mode;
		this.status = status;
		this.start = start;
		this.end = end;
	}

	static String printMode(int mode) {
		// Numbers outside the table, such as 0 for an unknown mode, print as an empty string.
		return mode > 0 && mode < MODES.length ? MODES[mode] : "";
	}

	static String printMode(boolean full) {
		return printMode(full ? 2 : 1);
	}

	static String printStatus(int status) {
		return status > 0 && status < STATUSES.length ? STATUSES[status] : "";
	}

	/** The statistics that ask the running indexing of the given mode to stop. */
	static String cancellation(int mode) {
		return "<STATISTICS><MODE type=\"" + printMode(mode) + "\" /><STATUS>" + printStatus(6) + "</STATUS></STATISTICS>";
	}

	/** True when the statistics ask the running indexing to stop. */
	static boolean cancelledP(String stats) {
		// Null means no statistics are stored, which does not count as a cancellation.
		return stats != null && parseIndexStats(stats).status == 6;
	}

	static indexStats parseIndexStats(String stats) {
		final String last = attribute(stats, "LAST_INDEXED", "last_modified");
		final String number = attribute(stats, "NUMBER_OF_OBJECTS", "number");
		final String mode = attribute(stats, "MODE", "type");
		String statusText = "";
		// Only the first STATUS element is read, and its trimmed text is compared with the status
		// names.
		final Matcher m = java.util.regex.Pattern.compile("<STATUS[^>]*>([^<]*)</STATUS>").matcher(stats);
		if (m.find()) {
			statusText = m.group(1).trim();
		}
		int status = 0;
		for (int i = 1; i < STATUSES.length; i++) {
			if (STATUSES[i].length() > 0 && STATUSES[i].equals(statusText)) {
				status = i;
			}
		}
		int imode = 0;
		for (int i = 1; i < MODES.length; i++) {
			if (MODES[i].equals(mode)) {
				imode = i;
			}
		}
		int n = 0;
		// Integer.parseInt throws NumberFormatException on null as well, so a missing or
		// non-numeric count gives 0.
		try {
			n = Integer.parseInt(number);
		} catch (NumberFormatException e) {
		}
		// start and end stay null when absent, and print uses that to leave them out.
		return new indexStats(last == null ? "" : last, n, imode, status,
				attribute(stats, "STATUS", "start"), attribute(stats, "STATUS", "end"));
	}

	private static String attribute(String stats, String element, String attribute) {
		// The attribute must come after the element name and whitespace, before the tag's first
		// '>'. For example, element MODE and attribute type on <MODE type="full" /> yield full.
		final Matcher m = java.util.regex.Pattern.compile("<" + element + "\\s[^>]*?" + attribute + "=\"([^\"]*)\"").matcher(stats);
		return m.find() ? m.group(1) : null;
	}

	/** Appends the statistics in a readable form, each item after a '|'. */
	void print(StringBuffer buffer) {
		buffer.append("|mode=").append(printMode(mode));
		buffer.append("|status=").append(printStatus(status));
		buffer.append("|last_indexed=").append(last_indexed);
		buffer.append("|number_of_objects=").append(number_of_objects);
		if (start != null) {
			buffer.append("|start=").append(start);
		}
		if (end != null) {
			buffer.append("|end=").append(end);
		}
	}
}
