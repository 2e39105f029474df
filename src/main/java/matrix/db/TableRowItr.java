package matrix.db;

import matrix.util.ListItr;

// ****************************************************************************
// Class TableRowItr
// ****************************************************************************

/**
 * A TableRows list iterator.
 *
 * @see Table
 */
public class TableRowItr extends ListItr
{
  /**
    * Initializes a new TableRowItr
    * <p>
    * @exception NullPointerException   thrown if list is null.
    * @param     TableRowList list
    * @return none 
   */
  public TableRowItr(TableRowList list)
  {
   super(list);
  }

  /**
    * Returns the object at the current position of the iterator.
    * <p>
    *
    * @return  TableRow object
    */
  
  public TableRow obj()
  {
    // The cast assumes the list holds only TableRow objects.
    return (TableRow) value();
  }

}
