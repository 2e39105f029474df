package matrix.util;

/**
 * Int List class a simple container for bare data types.
 *
 * This is a minor twist on list
 */
public class IntList extends List
{
    /**
     * List that boxes int values into Integer when they are added.
     */
    public IntList(int size, int inc)
    {
        super(size, inc);
    }

    public IntList(int size)
    {
        super(size);
    }

    public IntList()
    {
        super();
    }

    public void addElement(int obj)
    {
        Integer intValue = new Integer(obj);
        super.addElement(intValue);
    }
}
