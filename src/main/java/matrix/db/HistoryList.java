package matrix.db;

import com.calnera.jdl.bosHistorySt;

import matrix.util.List;

/**
 * A HistoryList contains History entries in list form.
 */
public final class HistoryList extends List<History>
{

  /**
   * Constructs a HistoryList from an array of bosHistorySt.
   * @param historyArray the array of bosHistorySt
   */
  HistoryList( bosHistorySt historyArray[] )
  {
    // Builds one History per struct, keeping their order. A null array makes the loop fail.
    for( int i = 0; i < historyArray.length; i++ ) {
      this.add(new History( historyArray[i] ));
    }
  }

  /**
   * Constructs a HistoryList.
   * @param initialCapacity ignored
   * @param incrementalCapacity ignored
   * @deprecated the arguments are ignored
   */
  @Deprecated
  public HistoryList(int initialCapacity, int incrementalCapacity)
  {
    // Both arguments are discarded, and the default constructor of the base list is used.
    super();
  }


  /**
   * Constructs a HistoryList with a specified initial size.
   * @param initialCapacity the number of History objects in the list
   */
  public HistoryList(int initialCapacity)
  {
    super(initialCapacity);
  }

  /**
   * Constructs a HistoryList.
   */
  public HistoryList()
  {
    super();
  }
}
