/*
 * Iterates an IntList by passing it to the generic ListItr; deprecated.
 */
package matrix.util;

@Deprecated
public final class IntItr extends matrix.util.ListItr<Integer>
{
  public IntItr(IntList list)
  {
    super(list);
  }
}
