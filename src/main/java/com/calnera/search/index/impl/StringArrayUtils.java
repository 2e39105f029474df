package com.calnera.search.index.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Set operations on arrays of names (vaults, object ids), keeping the order
 * of the first array.
 */
final class StringArrayUtils {

	private StringArrayUtils() {
	}

	/** True when every element of <code>part</code> is in <code>all</code>. */
	static boolean contains(String[] all, String[] part) {
		// Each lookup is a linear scan of all. An empty part gives true.
		final List list = Arrays.asList(all);
		for (int i = 0; i < part.length; i++) {
			if (!list.contains(part[i])) {
				return false;
			}
		}
		return true;
	}

	/** The elements of <code>a</code> that are also in <code>b</code>. */
	static String[] intersection(String[] a, String[] b) {
		// Duplicates in a are kept as often as they occur there, in a's order.
		final List list = Arrays.asList(b);
		final List res = new ArrayList();
		for (int i = 0; i < a.length; i++) {
			if (list.contains(a[i])) {
				res.add(a[i]);
			}
		}
		return (String[]) res.toArray(new String[res.size()]);
	}

	/** The complement of <code>a</code> in <code>b</code>: the elements of <code>b</code> that are not in <code>a</code>. */
	static String[] complement(String[] a, String[] b) {
		final List list = Arrays.asList(a);
		final List res = new ArrayList();
		for (int i = 0; i < b.length; i++) {
			if (!list.contains(b[i])) {
				res.add(b[i]);
			}
		}
		return (String[]) res.toArray(new String[res.size()]);
	}

	/**
	 * The separator goes only between elements, and an empty array gives "".
	 */
	static String join(String[] a, String separator) {
		final StringBuffer b = new StringBuffer();
		for (int i = 0; i < a.length; i++) {
			if (i > 0) {
				b.append(separator);
			}
			b.append(a[i]);
		}
		return b.toString();
	}
}
