package matrix.db;

import matrix.util.ListItr;

// ****************************************************************************
// Class TableColumnItr
// ****************************************************************************

/**
 * A TableColumns list iterator.
 * <p>
 * <blockquote><pre>
 * Example 1:
 * <font face=Courier New size=-2 color=navy>
 * Table table = new Table("Part");
 * table.open(context);
 * TableColumnList columnList = table.getColumns();
 * TableColumnItr itr = new TableColumnItr(columnList);
 * while(itr.next())
 * {
 *   TableColumn col = itr.obj();
 *   ...
 * }
 * table.close(context);
 * </font>
 * </pre></blockquote>
 *
 * <blockquote><pre>
 * Example 2:
 * <font face=Courier New size=-2 color=navy>
 * Table table = new Table("Part");
 * table.open(context);
 * TableColumnList columnList = table.getColumns();
 * for (TableColumnItr itr = new TableColumnItr(columnList); itr.next();) 
 * {
 *   TableColumn col = itr.obj();
 *   ...
 * }
 * table.close(context);
 * </font>
 * </pre></blockquote>
 *
 * <blockquote><pre>
 * Example 3:
 * <font face=Courier New size=-2 color=navy>
 * Table table = new Table("Part");
 * table.open(context);
 * TableColumnList columnList = table.getColumns();
 * for(TableColumnItr itr = new TableColumnItr(columnList);;)
 * { 
 *   if(itr.next() == false) break;
 *   TableColumn col = itr.obj();
 *   ...
 * }
 * table.close(context);
 * </font>
 * </pre></blockquote>
 *
 * @see Table
 */
public class TableColumnItr extends ListItr
{
  /**
    * Initializes a new TableColumnItr
    * <p>
    * @exception NullPointerException   thrown if list is null.
    * @param     TableColumnList list
    * @return none 
   */
  public TableColumnItr(TableColumnList list)
  {
   // The iterator walks the list it is given, so changing that list during the walk changes what
   // it returns.
   super(list);
  }

  /**
    * Returns the object at the current position of the iterator.
    * <p>
    *
    * @return  TableColumn object
    */
  
  public TableColumn obj()
  {
    // The cast assumes the list holds only TableColumn objects. Any other element fails here with
    // a ClassCastException.
    return (TableColumn) value();
  }

}
