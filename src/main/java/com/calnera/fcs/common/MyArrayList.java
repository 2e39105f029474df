package com.calnera.fcs.common;

import java.util.ArrayList;

//cheat to get access to protected remove function
class MyArrayList extends ArrayList {
	private static final long serialVersionUID = 1L;

	/**
	 * Exposes removeRange. The end index is exclusive.
	 */
	public void remove(int start, int end) {
		removeRange(start, end);
	}
}
