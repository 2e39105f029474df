/*
 * Yields, one at a time, the objects of a fixed id array that belong to an indexed type, loading
 * them in chunks through a DataLoader. hasNext does the work: it scans the current chunk, fetches
 * the next chunk when it runs out, and parks a match in current for next to return and clear.
 * close releases the loader.
 */
package com.calnera.search.index.impl;

import com.calnera.search.index.Config;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import matrix.db.BusinessObjectWithSelect;
import matrix.db.BusinessObjectWithSelectList;
import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Iterates over the given business objects, loading their data a chunk of
 * config.chunksz ids at a time. Objects whose type is not indexed (neither an
 * indexed type nor one of its subtypes) are skipped.
 */
final class boListIterator extends com.calnera.search.index.impl.Iterator
{
	private final Context context;
	private final String[] bids;
	private final int chunk_size;
	private final DataLoader loader;
	private final Set indexed_types = new HashSet();
	private int next_bid = 0;
	private BusinessObjectWithSelectList chunk = null;
	private int pos = 0;
	private BusinessObjectWithSelect current = null;

	boListIterator(Config config, Context context, String[] bids, Config.boIndexedType[] types,
		StringList selects, Map mapOfIndexedTypes, DataLoader.Factory factory)
	throws MatrixException
	{
		this.context = context;
		this.bids = bids;
		// Clamped to at least 1 because a zero length would copy an empty id array and never
		// advance next_bid.
		this.chunk_size = Math.max(1, config.chunksz);
		this.loader = factory.makeDataLoader(context, config, types, selects, mapOfIndexedTypes);
		// The map's values are sets, and their union is the set of type names that each loaded
		// object's type select is checked against.
		for (Iterator it = mapOfIndexedTypes.values().iterator(); it.hasNext();) {
			indexed_types.addAll((Set) it.next());
		}
	}

	public boolean hasNext()
	throws MatrixException
	{
		while (current == null) {
			if (chunk != null && pos < chunk.size()) {
				BusinessObjectWithSelect bows = chunk.getElement(pos++);
				if (indexed_types.contains(bows.getSelectData("type"))) {
					current = bows;
				}
			} else if (next_bid < bids.length) {
				// Example: 25 ids with a chunk size of 10 give chunks of 10, 10 and 5.
				int len = Math.min(chunk_size, bids.length - next_bid);
				String[] ids = new String[len];
				System.arraycopy(bids, next_bid, ids, 0, len);
				next_bid += len;
				pos = 0;
				try {
					chunk = loader.load(context, ids);
				} catch (MatrixException x) {
					// Clearing the chunk sends the loop on to the next ids once the failure has
					// been reported.
					chunk = null;
					report_errors(context, x, ids);
				}
			} else {
				return false;
			}
		}
		return true;
	}

	public BusinessObjectWithSelect next()
	throws MatrixException
	{
		if (!hasNext()) {
			throw new MatrixException("no more business objects");
		}
		BusinessObjectWithSelect bows = current;
		current = null;
		return bows;
	}

	public boolean close()
	throws MatrixException
	{
		loader.close(context);
		return super.close();
	}
}
