package matrix.util;

/**
 * Vector iterator for Integer List.
 *
 * Iterators are used to simulate a cursor on a Vector.  The current value
 * is returned as an int by obj().
 *
 */
public class IntItr extends ListItr
{
    /**
     * Cursor over an IntList whose current value is read as an int.
     */
    public IntItr(IntList list)
    {
        super(list);
    }
    
    public int obj()
    {
        // Throws ClassCastException if the list holds a non-Integer, and NullPointerException when
        // called before next() or after the end.
        Integer tmp = (Integer) value();
        return tmp.intValue();
    }
}
