package matrix.util;

import com.calnera.jdl.bosAdminObjSt;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import matrix.db.ErrorObject;

public class List<T> implements Serializable, java.util.List<T>, Cloneable {
	/**
	 * Sortable items compare by getSortString(). Others compare by their lower-cased text and then
	 * by their exact text, so case differences only break ties between otherwise equal strings.
	 */
	private final transient Comparator<T> COMPARATOR = (o1, o2) -> {
		String s1 = o1 instanceof Sortable
				? ((Sortable) o1).getSortString()
				: o1.toString().toLowerCase();
		String s2 = o2 instanceof Sortable
				? ((Sortable) o2).getSortString()
				: o2.toString().toLowerCase();
		int r = s1.compareTo(s2);
		return r != 0 || o1 instanceof Sortable || o2 instanceof Sortable
				? r
				: o1.toString().compareTo(o2.toString());
	};
	protected java.util.List<T> _data;

	public Stream<T> stream() {
		return _data.stream();
	}

	public Stream<T> parallelStream() {
		return _data.parallelStream();
	}

	public void forEach(Consumer<? super T> action) {
		_data.forEach(action);
	}

	public Spliterator<T> spliterator() {
		return _data.spliterator();
	}

	public boolean removeIf(Predicate<? super T> filter) {
		return _data.removeIf(filter);
	}

	public void replaceAll(UnaryOperator<T> operator) {
		_data.replaceAll(operator);
	}

	public List() {
		_data = new ArrayList<>();
	}

	public List(int initialCapacity) {
		_data = new ArrayList<>(initialCapacity);
	}

	@Deprecated
	public List(int initialCapacity, int capacityIncrement) {
		this(initialCapacity);
	}

	public List(T element) {
		this(1);
		add(element);
	}

	public List(T[] arr) {
		this(arr.length);
		addAll(arr);
	}

	public List(java.util.List<T> list) {
		this(list.size());
		_data.addAll(list);
	}

	/**
	 * Get element from list
	 * @param i Element number, from 0 upto size() - 1
	 * @return element
	 * @see java.util.List#get(int)
	 */

	public T get(int i) {
		return _data.get(i);
	}

	/**
	 * Sort of current list with embedded comparator
	 * @see Sortable
	 */

	public void sort() {
		sort(COMPARATOR != null ? COMPARATOR : new List<T>().COMPARATOR);
	}

	/**
	 * Sort of current list with external comparator
	 * @see java.util.List#sort(Comparator)
	 */

	public void sort(Comparator<? super T> c) {
		_data.sort(c);
	}

	/**
	 * Make UNIQUE from list, removes all duplicate items
	 */

	public void uniq() {
		// Duplicates are found through equals/hashCode, and after this the order is the HashSet's
		// iteration order rather than the original order.
		Set<T> set = new HashSet<>(this);
		_data.clear();
		set.stream().forEach(_data::add);
	}

	/**
	 * Compare function
	 * @param o1 - first object. If this is Sortable -> used .getSortString()
	 * @param o2 - second object. If this is Sortable -> used .getSortString()
	 * @return true if o1 greater than o2
	 * @see this.sort
	 * @see Sortable
	 */

	protected boolean greaterThan(Object o1, Object o2) {
		String s1 = o1 instanceof Sortable
				? ((Sortable) o1).getSortString()
				: o1.toString();
		// A null sort string never counts as greater, and any non-null string counts as greater
		// than a null one, so nulls sort first.
		if (s1 == null) {
			return false;
		}
		String s2 = o2 instanceof Sortable
				? ((Sortable) o2).getSortString()
				: o2.toString();
		if (s2 == null) {
			return true;
		}
		return s1.compareTo(s2) > 0;
	}

	/**
	 * Get Sort map to use by return reference
	 * @param a - Sort map as int[]
	 * @see this.sort
	 */

	public void sortMap(int a[]) {
		// Fills a with a permutation of indices so that a[k] is the position in _data of the k-th
		// item in ascending greaterThan order; a needs at least size() slots, and _data itself is
		// not reordered.
		int lo = 0;
		int hi = _data.size() - 1;
		for (int i = lo; i <= hi; i++)
			a[i] = i;
		int h = hi - lo + 1;

		// Shell sort over the index array. The gap shrinks as h*5/11 until it drops below 5, then
		// ends with one pass at gap 1. For 20 items the gaps are 9, 4, 1.
		while (h > 1) {
			h = h < 5 ? 1 : (5 * h - 1) / 11;
			for (int i = hi - h; i >= lo; i--) {
				int l = a[i];
				Object t = _data.get(l);
				int j;
				// Moves larger entries one gap to the right while the held element compares
				// greater, then drops the held index into the freed slot, so items that compare
				// equal keep their relative order within each gap pass.
				for (j = i + h; j <= hi && greaterThan(t, _data.get(a[j])); j += h)
					a[j - h] = a[j];

				a[j - h] = l;
			}
		}
	}

	@Deprecated
	public T elementAt(int i) {
		return _data.get(i);
	}

	@Deprecated
	protected void addElement(T[] names) {
		for (T n : names) {
			add(n);
		}
	}

	@Deprecated
	public synchronized void addElement(T obj) {
		add(obj);
	}

	protected void add(List<T> list) {
		list._data.stream().forEach(obj -> add(obj));
	}

	@Override
	public boolean add(T t) {
		return _data.add(t);
	}

	public String join(String delim) {
		return stream().map(T::toString).collect(Collectors.joining(delim));
	}

	protected T _find(String name) {
		// Only ErrorObject items are matched by name; any other items are skipped.
		for (Object o : this) {
			if (o instanceof ErrorObject && name.equals(((ErrorObject) o).getName())) {
				return (T)o;
			}
		}
		return null;
	}

	public String[] getNames() {
		String[] names = new String[_data.size()];
		int i = 0;
		// ErrorObject items contribute their name and all other items their toString(), so the
		// result has exactly size() entries.
		for (Object obj : this) {
			if (obj instanceof ErrorObject) {
				String name = ((ErrorObject) obj).getName();
				names[i++] = name;
			} else {
				names[i++] = obj.toString();
			}
		}
		return names;
	}

	public Iterator<T> iterator() {
		return _data.iterator();
	}

	public java.util.List<T> getTypedList() {
		java.util.List<T> res = new ArrayList<>(_data.size());
		for (T i : _data) {
			res.add(i);
		}
		return res;
	}

	public Enumeration<T> elements() {
		return Collections.enumeration(_data);
	}

	public int size() {
		return _data.size();
	}

	public void setSize(int newSize) {
		// Only shrinks the list. A newSize larger than size() makes subList throw instead of
		// growing the list.
		subList(newSize, size()).clear();
	}

	@Deprecated
	public void ensureCapacity(int paramInt) {
	}

	/**
	 * Synonim to setElementAt(obj, paramInt)
	 * @param idx - Element index
	 * @param obj - New item
	 * @return - old item
	 */

	@SuppressWarnings("unchecked")
	public T set(int idx, Object obj) {
		return _data.set(idx, (T)obj);
	}

	/**
	 * Synonim to set(int, Object)
	 * @see java.util.List
	 * @see this.set(int, Object)
	 */

	@Deprecated
	public void setElementAt(Object obj, int paramInt) {
		set(paramInt, obj);
	}

	/**
	 * Clear list
	 */

	public void clear() {
		_data.clear();
	}

	@Deprecated
	public void removeAllElements() {
		clear();
	}

	@Deprecated
	public boolean removeElement(T obj) {
		return remove(obj);
	}

	public boolean remove(Object obj) {
		return _data.remove(obj);
	}

	public T getElement(int paramInt) {
		return get(paramInt);
	}

	@Deprecated
	public void insertElementAt(T obj, int paramInt) {
		add(paramInt, obj);
	}

	@SuppressWarnings("unchecked")
	public void add(int paramInt, Object s) {
		_data.add(paramInt, (T)s);
	}

	@Deprecated
	@SuppressWarnings("unchecked")
	public synchronized void copyInto(T[] arrayOfObject) {
		Object[] a = _data.toArray(arrayOfObject);
		System.arraycopy(a, 0, arrayOfObject, 0, a.length);
	}

	public boolean addAll(T... arrayOfString) {
		return _data.addAll(Arrays.asList(arrayOfString));
	}

	@Deprecated
	public T lastElement() {
		return _data.get(_data.size() - 1);
	}

	public <R> R[] toArray(R[] paramArrayOfString) {
		return _data.toArray(paramArrayOfString);
	}

	public boolean isEmpty() {
		return _data.isEmpty();
	}

	public boolean contains(Object obj) {
		return _data.contains(obj);
	}

	public Object[] toArray() {
		return _data.toArray();
	}

	public boolean containsAll(Collection<?> c) {
		return _data.containsAll(c);
	}

	@SuppressWarnings("unchecked")
	public boolean addAll(Collection sslm) {
		return _data.addAll(sslm);
	}

	public boolean addAll(int paramInt, Collection<? extends T> sslm) {
		return _data.addAll(paramInt, sslm);
	}

	/**
	 * Fast add all item from list
	 * @param sl - source list
	 * @return true if success
	 * @see this.addAllExclusive
	 */

	public boolean addAll(List<T> sl) {
		// A null source is treated as success and leaves this list unchanged.
		return sl == null || _data.addAll(sl);
	}

	/**
	 * Add all item from list, except dublicates from target list
	 * @param sl
	 * @return true if success
	 */

	public boolean addAllExclusive(List<T> sl) {
		// Skips items already present in this list, using equals. Duplicates inside sl itself are
		// also added only once, because each add is seen by the next contains.
		if (sl == null) {
			return true;
		}
		for (T obj : sl) {
			if (!_data.contains(obj) && !_data.add(obj)) {
				return false;
			}
		}
		return true;
	}

	public boolean removeAll(Collection<?> c) {
		return _data.removeAll(c);
	}

	public boolean retainAll(Collection<?> c) {
		return _data.retainAll(c);
	}

	public T remove(int paramInt) {
		return _data.remove(paramInt);
	}

	public int indexOf(Object s) {
		return _data.indexOf(s);
	}

	public int lastIndexOf(Object o) {
		return _data.lastIndexOf(o);
	}

	public ListIterator<T> listIterator() {
		return _data.listIterator();
	}

	public ListIterator<T> listIterator(int index) {
		return _data.listIterator(index);
	}

	public java.util.List<T> subList(int fromIndex, int toIndex) {
		return _data.subList(fromIndex, toIndex);
	}

	public java.util.List<T> subList(int fromIndex) {
		return subList(fromIndex, _data.size());
	}

	@Deprecated
	public void removeElementAt(int i) {
		_data.remove(i);
	}

	@Deprecated
	public T firstElement() {
		return size() > 0 ? get(0) : null;
	}

	@Deprecated
	public synchronized int capacity() {
		return _data.size();
	}

	public String toString() {
		return _data.toString();
	}

	@Deprecated
	@SuppressWarnings("unchecked")
	public synchronized Object clone() {
		try {
			List<T> res = (List<T>) super.clone();
			// Gives the clone its own backing list, so adding to or removing from the clone does
			// not change this list.
			res._data = _data.stream().collect(Collectors.toList());
			return res;
		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage());
		}
	}

	public Iterable<T> getIterator() {
		return new Iterable<T>() {

			@Override
			public Iterator<T> iterator() {
				return _data.iterator();
			}
			
		};
	}

	@Deprecated
	public void trimToSize() {
	}

	/**
	 * Compare to List, object comparing
	 * @see java.util.List#equals(Object)
	 */

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof List<?>)) {
			return false;
		}
		List<?> o = (List<?>) obj;
		return o._data.equals(_data);
	}

	@Override
	public int hashCode() {
		return _data.hashCode();
	}

	public void makeSyncList() {
		// Replaces the backing list with a synchronized wrapper; any iterator or subList taken
		// earlier still refers to the old, unwrapped list.
		_data = Collections.synchronizedList(_data);
	}

	/**
	 * Filter hidden item from list, used only for objects inherited from ErrorObject
	 * @see ErrorObject
	 * @return new list
	 * @throws MatrixException
	 */

	@SuppressWarnings("unchecked")
	public <S extends List<T>> S filterHidden() throws MatrixException {
		try {
			// Cloning keeps the runtime subclass, so the result is of type S. Only the backing
			// list is replaced, with the non-hidden items.
			S res = (S) super.clone();
			res._data = stream()
					.filter(obj -> obj instanceof ErrorObject ? !((ErrorObject) obj).isHidden() : true)
					.collect(Collectors.toList());
			return res;
		} catch (Exception e) {
			throw MatrixException.wrapIfNeeded(e);
		}
	}

	public void set(bosAdminObjSt[] objs) throws Exception {
		// Works only on a subclass declared with a concrete type argument, as in "extends
		// List<Foo>". The element class must have a public constructor taking one bosAdminObjSt.
		Type t = getClass().getGenericSuperclass();
		ParameterizedType pt = (ParameterizedType) t;
		@SuppressWarnings("unchecked")
		Class<T> clz = (Class<T>) pt.getActualTypeArguments()[0];

		Constructor<T> constructor = clz.getConstructor(new Class[] { bosAdminObjSt.class });
		for (bosAdminObjSt o : objs)
			add(constructor.newInstance(o));
	}
}
