package matrix.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The <code>StringList</code> class is a sub class of List to allow
 * creation of a List that contains values of <code>String</code> only.
 */
public class StringList extends List<String> implements Comparable<StringList>
{

    /**
     * This is a shared read-only empty list: any mutator overridden below throws
     * UnsupportedOperationException.
     */
    public final static StringList EMPTY = new unmodifiableStringList(new StringList());

    private final static class unmodifiableStringList extends StringList
    {
        unmodifiableStringList(StringList aList) {
            // The wrapper copies the elements, so it is a snapshot: later changes to aList do not
            // show up in it.
            aList._data.forEach(_data::add);
        }

        public void sort()
        {throw error();}
        @Deprecated
        public synchronized void setSize(int newSize)
        {throw error();}
        @Deprecated
        public synchronized boolean removeElement(String aObj)
        {throw error();}
        @Deprecated
        public synchronized void removeAllElements()
        {throw error();}
        public boolean remove(Object obj)
        {throw error();}
        public void clear()
        {throw error();}
        @Deprecated
        public synchronized void setElementAt(Object anObject, int index)
        {throw error();}
        @Deprecated
        public synchronized void insertElementAt(String anObject, int index)
        {throw error();}
        /**
         * Copying in the constructor works only because it goes through _data directly, since this
         * add always throws.
         */
        public synchronized boolean add(String aObj)
        {throw error();}
        public boolean addAll(String... aList)
        {throw error();}

        private UnsupportedOperationException error()
        {return new UnsupportedOperationException();}
    }


    public static StringList unmodifiable(String[] aArray)
    {return create(aArray).unmodifiableCopy();}
    public StringList unmodifiableCopy()
    {return new unmodifiableStringList(this);}


    /**
     * This call is used when an irregular array list is to be used.
     *
     * @param aInitialCapacity the initial capacity of the list
     * @param aCapacityIncrement the amount by which the capacity is
     *    increased when the list overflows.
     * @deprecated use StringList() or use {@link #create(String...)}, or List(initialCapacity).
     *   Neither the capacity nor the increment are used.
     */
    @Deprecated
    public StringList(int aInitialCapacity, int aCapacityIncrement) {
    }

    /**
     * @param aInitialCapacity the initial capacity of the list
     */
    public StringList(int aInitialCapacity) {
        super(aInitialCapacity);
    }

    /**
     * Constructs an empty StringList
     */
    public StringList() {
    }

    /**
     * Constructs a one element list
     */
    public StringList(String aElement) {
        super(aElement);
    }
    /**
     * Constructs a StringList with list of String provided.
     *
     * @param aList list of String
     */
    public StringList(java.util.List<String> aList) {
        super(aList);
    }

    /**
     * Constructs a StringList with list of String provided.
     *
     * @param aList StringList of String
     */
    public StringList(StringList aList) {
        // The elements are copied through an array, so the new list is independent of aList.
        super(aList.toStringArray());
    }

    /**
     * Constructs a StringList with list of String provided.
     *
     * @param aList array of String
     */
    public StringList(String[] aList) {
        super(aList);
    }


    /**
     * Returns a List of String in List form.
     *
     * @return list of String
     */
    public java.util.List<String> toList() {

        return _data.stream().collect(Collectors.toList());
    }

    /**
     * Creates a StringList using the list provided.
     *
     * @param aList list of String
     * @return list of String
     */
    public static StringList create(java.util.List<String> aList) {
        return new StringList(aList.toArray(new String[0]));
    }

    /**
     * Creates a StringList using the Strings provided.
     *
     * @param aList array of String
     */
    public static StringList asList(String... aList) {
        return create(aList);
    }

    /**
     * Creates a StringList using the list provided.
     *
     * @param aList list of String
     */
    public static StringList asList(java.util.List<String> aList) {
        return create(aList);
    }

    /**
     * Creates a StringList using the Strings provided.
     *
     * @param aList array of String; null gives an empty list
     */
    public static StringList create(String... aList) {
        // A null array gives an empty list instead of throwing.
        return new StringList(aList != null ? aList : new String[0]);
    }


    @Override
    public int compareTo(StringList aStringList) {

        if(aStringList == null)
            return 1;

        int mySize = this.size(),
             otherSize = aStringList.size(),
             minSize = mySize > otherSize ? otherSize : mySize;
        for(int  i=0; i<minSize; i++) {
            String lhs = this.get(i),
                   rhs = aStringList.get(i);

            // The reference check lets two nulls at the same position count as equal. A null on
            // only one side throws NullPointerException, either here or in compareTo.
            if(lhs == rhs)
                continue;

            int result = lhs.compareTo(rhs);
            if(result != 0)
              return result;
        }


        // When one list is a prefix of the other, the shorter list sorts first; for example, [a]
        // comes before [a, b].
        return mySize == otherSize ? 0 : mySize > otherSize ? 1 : -1;
    }

    /**
     * Return the StringList as a String[]
     *
     * @return String[]
     */
    public String[] toStringArray() {
        return this.toArray(new String[0]);
    }
    /**
     * Return the given StringList, or an empty one if it is null.
     *
     * @return StringList
     */
    public static StringList checkForNull(final StringList aList) {
        return aList != null ? aList : StringList.create();
    }

    /**
     * Makes a StringList from the control one.
     *
     * @return StringList
     */
    public StringList copyOf() {
        return create(this.stream());
    }

    /**
     * Returns a <code>StringList</code> created from the specified <code>Set</code> of <code>String</code>.
     *
     * @param aSet the set of Strings.
     * @return a <code>StringList</code> created from the specified <code>Set</code> of <code>String</code>.
     */
    public static StringList create(Set<String> aSet) {
        return create(aSet.stream());
    }
    /**
     * Returns a <code>StringList</code> created from the specified <code>Collection</code> of <code>String</code>.
     *
     * @param aSet the collection of Strings.
     * @return a <code>StringList</code> created from the specified <code>Collection</code> of <code>String</code>.
     */
    public static StringList create(Collection<String> aSet) {
        return create(aSet.stream());
    }

    /**
     * Returns a <code>StringList</code> created from the specified <code>Stream</code> of <code>String</code>.
     *
     * @param aStream the Stream of Strings.
     * @return a <code>StringList</code> created from the specified <code>Stream</code> of <code>String</code>.
     */
    public static StringList create(Stream<String> aStream) {
        // The StringList::new supplier gives a fresh, modifiable list even when the source was
        // unmodifiable.
        return aStream.collect(Collectors.toCollection(StringList::new));
    }

    /**
     * Returns a <code>StringList</code> created from the specified Strings, ignoring null values.
     *
     * @param aCollection the Strings.
     * @return a <code>StringList</code> created from the specified Strings.
     */
    public static StringList createNotNull(String... aCollection) {
        // A null array itself throws NullPointerException; only null elements are skipped.
        return Arrays.asList(aCollection).stream().filter(x -> x != null).collect(Collectors.toCollection(StringList::new));
    }

}
