/*
 * Runs up to thread_pool_size chunk loads ahead on a fixed executor, while the caller takes
 * results from a FIFO of futures in submission order. Each pool thread lazily makes a Worker
 * through a ThreadLocal, with a cloned context and its own loader, and registers it so close can
 * release it. Only the calling thread uses pending, exhausted, chunk and pos; workers is shared
 * with the pool and locked.
 */
package com.calnera.search.index.impl;

import com.calnera.search.index.Config;
import com.calnera.search.index.Config.boIndexedType;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import matrix.db.BusinessObjectWithSelect;
import matrix.db.BusinessObjectWithSelectList;
import matrix.db.Context;
import matrix.db.QueryIterator;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Like singleThreadedIteratorImpl, but the chunks are loaded by a pool of
 * threads, each with its own clone of the context and its own DataLoader, up
 * to one chunk ahead per thread. The objects come out in the order of the
 * query. A chunk that fails to load is reported and skipped.
 */
final class threadedIteratorImpl extends Iterator
{
	private final Context context;
	private final Config config;
	private final short chunk_size;
	private final int thread_pool_size;
	private final boIndexedType[] boTypes;
	private final StringList selectables;
	private final Map config_map;
	private final DataLoader.Factory factory;
	private final QueryIterator ids;
	private final ExecutorService pool;
	/**
	 * Each entry pairs an id chunk with its Future, so a failed load can be reported with its ids.
	 */
	private final LinkedList pending = new LinkedList();
	private final LinkedList workers = new LinkedList();
	private final ThreadLocal worker = new ThreadLocal();
	private boolean exhausted = false;
	private BusinessObjectWithSelectList chunk = null;
	private int pos = 0;

	/** The context and loader of one thread of the pool. */
	private static final class Worker
	{
		Context context;
		DataLoader loader;
	}

	threadedIteratorImpl( int thread_pool_size, short chunk_size, Context context,
		Config config, String vault, String top_where, boIndexedType[] boTypes,
		String query_type, StringList accumulated_selectables,
		String order_by_field_name, Map config_map, DataLoader.Factory factory )
	throws MatrixException
	{
		this.context = context;
		this.config = config;
		this.chunk_size = chunk_size;
		this.thread_pool_size = Math.max(1, thread_pool_size);
		this.boTypes = boTypes;
		this.selectables = accumulated_selectables;
		this.config_map = config_map;
		this.factory = factory;
		this.ids = singleThreadedIteratorImpl.openIds(context, vault, top_where, boTypes, order_by_field_name, chunk_size);
		this.pool = Executors.newFixedThreadPool(this.thread_pool_size);
	}

	private Worker worker()
	throws MatrixException
	{
		Worker w = (Worker)worker.get();
		if (w == null) {
			w = new Worker();
			// Loads run at the same time, so each thread works on its own clone instead of the
			// caller's context.
			w.context = cloneContext(context);
			w.loader = factory.makeDataLoader(w.context, config, boTypes, selectables, config_map);
			worker.set(w);
			// Pool threads add to this list while close may iterate it, hence the lock.
			synchronized (workers) {
				workers.add(w);
			}
		}
		return w;
	}

	/** Queues chunks until each thread has one to load. */
	private void fill()
	throws MatrixException
	{
		// Example: with 4 threads and 1 chunk pending, 3 more chunks are read and submitted before
		// the caller waits.
		while (!exhausted && pending.size() < thread_pool_size) {
			final String[] next = singleThreadedIteratorImpl.nextIds(ids, chunk_size);
			if (next.length == 0) {
				exhausted = true;
				break;
			}
			Future f = pool.submit(new Callable() {
				public Object call() throws Exception {
					Worker w = worker();
					return w.loader.load(w.context, next);
				}
			});
			pending.add(new Object[] { next, f });
		}
	}

	public boolean hasNext()
	throws MatrixException
	{
		while (chunk == null || pos >= chunk.size()) {
			fill();
			if (pending.isEmpty()) {
				return false;
			}
			// Taking the oldest future keeps the query order even when a later chunk finishes
			// first.
			Object[] p = (Object[])pending.removeFirst();
			pos = 0;
			try {
				chunk = (BusinessObjectWithSelectList)((Future)p[1]).get();
			} catch (InterruptedException e) {
				// An interrupted wait ends iteration with an error instead of skipping the chunk.
				throw new MatrixException(e.toString());
			} catch (ExecutionException e) {
				// Clearing the chunk sends the loop on to the next future. A cause that is not a
				// MatrixException is wrapped so report_errors can take it.
				chunk = null;
				Throwable cause = e.getCause();
				report_errors(context, cause instanceof MatrixException ? (MatrixException)cause
					: new MatrixException(String.valueOf(cause)), (String[])p[0]);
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
		return chunk.getElement(pos++);
	}

	public boolean close()
	throws MatrixException
	{
		// shutdownNow interrupts running loads and drops queued ones, without waiting for them to
		// end.
		pool.shutdownNow();
		ids.close();
		synchronized (workers) {
			for (java.util.Iterator it = workers.iterator(); it.hasNext();) {
				Worker w = (Worker)it.next();
				w.loader.close(w.context);
				w.context.closeContext();
			}
		}
		return super.close();
	}
}
