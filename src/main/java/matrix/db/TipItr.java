package matrix.db;

import matrix.util.ListItr;

// ****************************************************************************
// Class TipItr
// ****************************************************************************

/**
 * A Tips list iterator.
 * <p>
 * <blockquote><pre>
 * Example 1:
 * <font face=Courier New size=-2 color=navy>
 * TipList tips = context.getTips();
 * TipItr itr = new TipItr(tips);
 * while(itr.next())
 * {
 *   Tip tip = itr.obj();
 *   ...
 * }
 * </font>
 * </pre></blockquote>
 *
 * <blockquote><pre>
 * Example 2:
 * <font face=Courier New size=-2 color=navy>
 * TipList tips = context.getTips();
 * for (TipItr itr = new TipItr(tips); itr.next();) 
 * {
 *   Tip tip = itr.obj();
 *   ...
 * }
 * </font>
 * </pre></blockquote>
 *
 * <blockquote><pre>
 * Example 3:
 * <font face=Courier New size=-2 color=navy>
 * TipList tips = context.getTips();
 * for(TipItr itr = new TipItr(tips);;)
 * { 
 *   if(itr.next() == false) break;
 *   Tip tip = itr.obj();
 *   ...
 * }
 * </font>
 * </pre></blockquote>
 *
 * @see Tip
 */
public class TipItr extends ListItr
{
  /**
    * Initializes a new TipItr
    * <p>
    * @exception NullPointerException     Thrown if list is null.
    * @param     List list
    * @return none 
   */
  public TipItr(TipList list)
  {
   // A null list throws NullPointerException here.
   super(list);
  }

  /**
    * Returns the object at the current position of the iterator.
    * <p>
    * @exception NoSuchElementException     Thrown if there are no more elements.
   */
  public Tip obj()
  {
    // The cast assumes the list holds only Tip objects. Otherwise it throws ClassCastException.
    return (Tip) value();
  }

}
