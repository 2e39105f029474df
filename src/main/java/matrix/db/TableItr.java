package matrix.db;

import matrix.util.ListItr;

// ****************************************************************************
// Class TableItr
// ****************************************************************************

/**
 * A Tables list iterator.
 * <p>
 * <blockquote><pre>
 * Example 1:
 * <font face=Courier New size=-2 color=navy>
 * TableList tables = context.getTables();
 * TableItr itr = new TableItr(tables);
 * while(itr.next())
 * {
 *   Table table = itr.obj();
 *   ...
 * }
 * </font>
 * </pre></blockquote>
 *
 * <blockquote><pre>
 * Example 2:
 * <font face=Courier New size=-2 color=navy>
 * TableList tables = context.getTables();
 * for (TableItr itr = new TableItr(tables); itr.next();) 
 * {
 *   Table table = itr.obj();
 *   ...
 * }
 * </font>
 * </pre></blockquote>
 *
 * <blockquote><pre>
 * Example 3:
 * <font face=Courier New size=-2 color=navy>
 * TableList tables = context.getTables();
 * for(TableItr itr = new TableItr(tables);;)
 * { 
 *   if(itr.next() == false) break;
 *   Table table = itr.obj();
 *   ...
 * }
 * </font>
 * </pre></blockquote>
 *
 * @see Table
 */

public class TableItr extends ListItr
{
    /**
            * Initializes a new TableItr
            * <p>
            * @exception NullPointerException     Thrown if list is null.
            * @param     List list
            * @return none 
     */
    public TableItr(TableList list)
    {
        // Fails the same way as the other list iterators on a null list.
        super(list);
    }

    /**
            * Returns the object at the current position of the iterator.
            * <p>
            * @exception NoSuchElementException     Thrown if there are no more elements.
     */
    public Table obj()
    {
        // Casts the current element. The list must hold only Table objects, or this throws
        // ClassCastException.
        return (Table) value();
    }
}
