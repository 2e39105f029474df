package matrix.db;

import matrix.util.List;

/**
 * This class represents a list of File.
 *
 */
public class FileList extends List
{
  /**
   * Constructs an empty list with an initial capacity and capacity
   * increment.  Capacity is the size of the list. If elements are
   * added to a list, the capacity of the list will be increased by the
   * <i>capacityIncrement</i>.
   *
   * @param initialCapacity    Initial capacity of the list.
   * @param capacityIncrement  Increment amount to "grow" the list if
   *                           it reaches it's originally specified
   *                           capacity.
   */
  public FileList (int initialCapacity, int capacityIncrement)
  {
    // Growth behaviour for both arguments is defined by matrix.util.List.
    super (initialCapacity, capacityIncrement);
  }

  /**
   * Constructs an empty list with an initial capacity. The capacity
   * increment for this list will be 100%. In other words, if the
   * list ever gets full, it will double it's capacity.
   *
   * @param initialCapacity Initial capacity of the list.
   */
  public FileList (int initialCapacity)
  {
    // The list doubles when full, per the comment above.
    super (initialCapacity);
  }

  /**
   * Construct an empty list.
   */
  public FileList()
  {
    super();
  }

  /**
   * Adds an object to the end of the list.
   *
   * @param <code>obj</code> the File to add to list.
   */
  public void addElement (File obj)
  {
    // This typed overload keeps File elements in the list so that FileItr.obj() can cast them
    // safely.
    super.addElement(obj);
  }
}
