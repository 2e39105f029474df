/*
 * List of Integer; the deprecated capacity constructors ignore their arguments like the default
 * one.
 */
package matrix.util;

public class IntList extends List<Integer>
{
  @Deprecated
  public IntList(int initialCapacity, int incrementalCapacity)
  {

  }

  @Deprecated
  public IntList(int capacity)
  {

  }

  public IntList()
  {

  }
}
