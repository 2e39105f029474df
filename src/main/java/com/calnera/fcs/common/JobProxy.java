/*
 * Holds a job's id and agent-adjusted timestamp for the processed list; equality compares ids
 * only, so timestamps never affect lookups or removal.
 */
package com.calnera.fcs.common;

public class JobProxy {
	long _timeStamp;
	long _id;

	public JobProxy(JobBase job, long timeDiff) {
		_timeStamp = job.getTimeStamp() - timeDiff;
		_id = job.getID();
	}

	public JobProxy(long timeStamp, long id) {
		_timeStamp = timeStamp;
		_id = id;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o instanceof JobProxy) {
			JobProxy x = (JobProxy) o;
			return _id == x._id;
		} else;
		{
			return false;
		}
	}
}
