package matrix.db;

import matrix.util.ListItr;

/**
 * A <tt>HistoryItr</tt> is an <tt>Iterator</tt> for a <tt>HistoryList</tt>.
 * @see HistoryList
 */
public final class HistoryItr extends ListItr<History>
{
  /**
   * Constructs a <tt>HistoryItr</tt>.
   * @param list the <tt>HistoryList</tt> to iterate
   */
  public HistoryItr(HistoryList list)
  {
    // Only the constructor is defined here; items come back from the base iterator with the
    // History element type.
    super(list);
  }
}
