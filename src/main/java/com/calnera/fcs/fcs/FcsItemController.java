/*
 * Builds an Item for each checkout job and hands the items out in order, optionally opening input
 * streams ahead of the consumer. The constructor then calls update(0) to start prefetching.
 * Callers report consumed sizes through update, which shrinks curSize so more items fit in the
 * buffer. next and update share prefetchIndex and curSize.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.CheckoutData;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.common.Resources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FcsItemController implements Iterator<Item> {
	private List<Item> _items = null;
	private long curSize = 0;
	private int prefetchIndex = 0;
	private int iteratorIndex = 0;
	private long prefetchBufferSize;
	public boolean isPrefetchOn;
	private FcsContext fcsContext;

	FcsItemController(FcsContext ctx, Iterator<CheckoutData> jobs) throws Exception {
		this.fcsContext = ctx;
		this.prefetchBufferSize = Resources.getAsyncCheckoutBufferSize();
		this.isPrefetchOn = Resources.isAsyncCheckout();
		_items = new ArrayList<Item>();
		while (jobs.hasNext()) {
			CheckoutData job = jobs.next();
			Item item = Item.getItem(job, job.getPath(), job.getHashName(), ctx, job.getFileSize(), job.getLock(),
					job.getStart(), job.getEnd(), job.getFileName());
			item.setCorelationID(job.getCorelationID());
			item.setDBCheckSum(job.getDBChecksum());
			if (job.getDBChecksumOn())
				item.computeDBChecksum(true);
			if (ctx.isNetworkChecksum()) {
				item.computeNetworkChecksum(true);
			}

			_items.add(item);
		}
		update(0);
	}

	public void update(int itemSize) throws FcsException {
		// Prefetching runs only with at least two items, so a single item is never opened ahead.
		if (isPrefetchOn && _items.size() > 1) { // if prefetch option is on and
													// more than one item
			curSize -= itemSize;
			long size = 0;
			while (prefetchIndex < _items.size()) {
				Logger.log("Async", fcsContext, "Size of next item: " + (size = _items.get(prefetchIndex).getSize())
						+ ", Current Size bufferized :" + curSize + ", Prefetch buffer size: " + prefetchBufferSize, 0);
				// Stops before the item that would overflow the buffer: with a buffer of 100, 60
				// already buffered and a next item of 50, 110 exceeds 100 and the loop returns.
				if (prefetchBufferSize < (size + curSize))
					return;
				Logger.log("Async", fcsContext, "Prefetching next item");
				_items.get(prefetchIndex).callInputStream();
				prefetchIndex++;
				curSize += size;
			}
		}
	}

	public boolean hasNext() {
		return iteratorIndex < _items.size();
	}

	public Item next() {
		Item currItem = _items.get(iteratorIndex++);
		// When the consumer has passed the prefetch point, prefetchIndex catches up and the item's
		// size counts as buffered, so a later update call subtracts it.
		if (isPrefetchOn && iteratorIndex > prefetchIndex) {
			prefetchIndex = iteratorIndex;
			curSize += currItem.getSize();
		}
		return currItem;
	}

	public void remove() {
		throw new UnsupportedOperationException("remove");
	}

}
