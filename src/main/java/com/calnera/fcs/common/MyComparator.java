/*
 * Orders JobProxy entries by timestamp or by id, as chosen at construction; JobBase's cleanup
 * sorts and binary-searches the processed list in date order.
 */
package com.calnera.fcs.common;

import java.util.Comparator;

//compare by ticket id or date
class MyComparator implements Comparator {
	boolean _checkDate=false;

	public MyComparator(boolean checkDate) {
		_checkDate = checkDate;
	}

	public int compare(Object o1, Object o2) {
		long a;
		long b;
		if (_checkDate) {
			a = ((JobProxy) o1)._timeStamp;
			b = ((JobProxy) o2)._timeStamp;
		} else {
			a = ((JobProxy) o1)._id;
			b = ((JobProxy) o2)._id;
		}
		if (a > b) {
			return 1;
		} else if (a < b) {
			return -1;
		} else {
			return 0;
		}
	}
}
