package com.calnera.fcs.mcs;

import com.calnera.fcs.backend.KernelHandler;

import java.util.ArrayList;

import matrix.db.Context;

/**
 * A file system-specific notice to the underlying transaction transport mechanism 
 * and is implemented by the file system for support.  It needs the input
 * information about the transactions that are being processed because
 * in some cases a BusinessObjectProxy won't have enough information along with 
 * additional rights info to allow it to know whether it can be deleted or not.
 */
public interface DeleteTrigger {
	/**
	 * Receives the pending file transactions and returns a list of them; the interface itself
	 * places no limit on what it may drop or keep.
	 */
	ArrayList<KernelHandler.FileTransaction> deleteCheck(Context ctx, ArrayList<KernelHandler.FileTransaction> documents) throws Exception;
}
