/*
 * Orders JobProxy objects ascending, by _timeStamp when built with true, otherwise by _id; equal
 * values give 0.
 */
package com.calnera.fcs.common;

import java.util.Comparator;

final class JobProxyComparator implements Comparator<JobProxy> {
	
	boolean _checkDate = false;

	/**
	 * @param checkDate if true compare date else compare IDs.
	 */
	public JobProxyComparator(boolean checkDate) {
		_checkDate = checkDate;
	}
	
	public int compare(JobProxy j1, JobProxy j2) {
		
		long id1 = 0;
		long id2 = 0;
		
		if (_checkDate) {
			id1 = j1._timeStamp;
			id2 = j2._timeStamp;
		} else {
			id1 = j1._id;
			id2 = j2._id;
		}

		// Comparing the longs directly, rather than subtracting, avoids overflow when narrowing to
		// int.
		if (id1 > id2) {
			return 1;
		} else if (id1 < id2) {
			return -1;
		} else {
			return 0;
		}
	}
}
