/*
 * Reads an item's whole stream with checksumming switched on, then stores the resulting value as
 * its database checksum.
 */
package com.calnera.fcs.fcs;

import java.io.IOException;
import java.io.InputStream;

public class RechecksumHandler {
	private static final int BUFFSIZE = 8*1024;

	public static void fillChecksum(FcsContext ctx, Item item) throws Exception {
		item.computeDBChecksum(true);
		runStream(item.getInputStream());
		item.setDBCheckSum(item.getDBCheckSumFromInputStream());
	}

	private static long runStream(InputStream in) throws IOException {
		long count = 0;
		byte data[] = new byte[BUFFSIZE];
		int len;
		// The loop stops on 0 as well as -1.
		while ((len = in.read(data, 0, data.length)) > 0) {
			count += len;
		}
		in.close();
		return count;
	}
}
