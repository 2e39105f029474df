/*
 * Sets a new prefix on each store whose fcsurl, as printed by MQL, equals a given URL or is empty;
 * the first argument is the new prefix and the second is the URL to match.
 */
package com.calnera.fcs.tools;

import java.util.Arrays;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.db.Store;

/**
 * Update the prefix of stores that point to the given url or have no url.
 */
public class UpdatePrefixStore {
	public void mxMain(Context ctx, String[] args) throws Exception {
		if (args.length < 2) {
			throw new Exception("Not enough args, Expect 2 arguments, got " + Arrays.toString(args));
		}

		String newPrefix = args[0];
		String matchingUrl = args[1];

		for (Store store : Store.getStores(ctx).getTypedList()) {
			String storeName = store.getName();

			String fcsUrl = MQLCommand.exec(ctx, "print store $1 select $2 dump", new String[] { storeName, "fcsurl" }).trim();

			// The match is exact and case-sensitive after trimming, and an empty result covers
			// stores with no fcsurl set.
			if (fcsUrl.equals(matchingUrl) || fcsUrl.isEmpty()) {
				MQLCommand.exec(ctx, "mod store $1 prefix $2", new String[] { storeName, newPrefix });
			}
		}
	}
}
