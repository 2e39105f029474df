package com.lanvebex.enovia.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Java class that can split an iterable in chunks to be programatically processed.
 * @param <T> type of list elements
 */
public class Chunk<T> implements Iterable<List<T>>
{
	private int chunkSize;
	private Iterator<T> iterator;
	/**
	 * The index counts from 1, so a chunk ends when it reaches chunkSize + 1; with chunkSize 3 it
	 * stops after taking items 1, 2 and 3.
	 */
	private int index = 1;
	
	/**
	 * Initialize the fields that the iterable object will use
	 * @param iIterable list to be iterated upon
	 * @param iChunkSize list size of chunks
	 */
	public Chunk(Iterable<T> iIterable, int iChunkSize)
	{
		// Only the constructor enforces a size above 1; size() sets the value without this check.
		if (iChunkSize <= 1) throw new IllegalArgumentException("chunkSize has to be more than 1");
		chunkSize = iChunkSize;
		iterator = iIterable.iterator();
	}
	
	/**
	 * Static constructor that will use a default chunk size of 1000
	 * @param iIterable list to be iterated upon
	 * @return a new instance of Chunk
	 */
	public static<V> Chunk<V> of(Iterable<V> iIterable)
	{
		return new Chunk<V>(iIterable, 1000);
	}
	
	/**
	 * Set parameter that is used to set the maximum size of lists within
	 * calls to {@link #iterator()}.
	 * @param iChunkSize list size of chunks
	 * @return current instance of Chunk
	 */
	public Chunk<T> size(int iChunkSize)
	{
		chunkSize = iChunkSize;
		return this;
	}

	/**
	 *returns an iterator that returns chunks of data from list
	 */
	@Override
	public Iterator<List<T>> iterator()
	{
		return new Iterator<List<T>>()
		{
			@Override
			public boolean hasNext()
			{
				// This delegates to the shared source iterator, so every iterator returned by this
				// Chunk consumes the same elements and the same counter.
				return iterator.hasNext();
			}

			@Override
			public List<T> next()
			{
				List<T> buffer = new ArrayList<>(chunkSize);
				// The last chunk may be shorter; 7 items with size 3 give chunks of 3, 3 and 1.
				while (index % (chunkSize + 1) != 0 && hasNext()) {
					buffer.add(iterator.next());
					index ++;
				}
				index = 1;
				return buffer;
			}
		};
	}
}
