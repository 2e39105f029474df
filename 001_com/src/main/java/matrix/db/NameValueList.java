package matrix.db;

import com.calnera.jdl.bosNameValueSt;

import matrix.util.List;

/**
* a list of {@link NameValue} objects
*/
@SuppressWarnings("serial")
public final class NameValueList extends List<NameValue> {
   /**
    * constructs an object
    * @param initialSize   the initial size of this list
    * @param chunkSize unused
    */
    public NameValueList(int initialSize, int chunkSize) {
        // chunkSize is ignored; only initialSize sizes the list.
        super(initialSize);
    }

   /**
    * constructs an object
    * @param initialSize   the initial size of this list
    */
    public NameValueList(int initialSize) {
        super(initialSize);
    }

   /**
    * constructs an object
    */
    NameValueList(bosNameValueSt[] names) {
        // The list is presized to the input length and keeps the input order. A null array throws
        // NullPointerException.
        super(names.length);
        for (bosNameValueSt name : names) {
            add(new NameValue(name));
        }
    }

   /**
    * constructs an object
    */
    public NameValueList() {
        super();
    }
}
