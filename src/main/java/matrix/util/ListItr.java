/*
 * Wraps a copy of a list in a cursor walked by next() and value(). The cursor survives between
 * walks, so reset() must be called before walking again. iterator() adapts the same cursor, so
 * hasNext() itself advances it.
 */
package matrix.util;

import java.util.ArrayList;
import java.util.Iterator;

@Deprecated
public class ListItr<T> implements Iterable<T> {
	protected java.util.List<T> _data = new ArrayList<>();
	private Iterator<T> _iter;
	private T _current;

	public ListItr(java.util.List<T> data) {
		if (data != null) {
			_data.addAll(data);
		}
	}

	public void reset() {
		_iter = null;
		_current = null;
	}

	/**
	 * Creates the iterator on first use. A null element ends the walk as if the list were
	 * exhausted.
	 */
	public boolean next() {
		if (_iter == null) {
			_iter = _data.iterator();
		}
		_current = null;
		if (_iter.hasNext()) {
			_current = _iter.next(); 
		}
		return _current != null;
	}

	public T value() {
		return _current;
	}

	public T obj() {
		return value();
	}

	@Override
	public Iterator<T> iterator() {
		// Call hasNext() exactly once before each next(), since hasNext() moves the cursor and
		// next() only reads it.
		return new Iterator<T> () {

			@Override
			public boolean hasNext() {
				return ListItr.this.next();
			}

			@Override
			public T next() {
				return ListItr.this.value();
			}
			
		};
	}

}
