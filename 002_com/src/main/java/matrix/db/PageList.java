package matrix.db;

import matrix.util.List;

/**
 * The<code>PageList</code> class holds the list of Pages,
 * that it automatically expands and contracts.
 */
public final class PageList extends List<Page>
{
/**
 * Deprecated constructor; the arguments are ignored.
 * @deprecated
 */
  @Deprecated
  public PageList(int capacity, int capacityIncrement) {}  
/**
 * Constructs a new Page list.
 * @param size
 *  initial capacity
 */  
  public PageList(int size) {
    // The size is only an initial capacity; the list grows beyond it.
    super(size);
  }
    
  /**
   * Makes a Page per name with no language or content type; none is opened.
   */
  PageList(String names[])
  {
    // A null names array throws NullPointerException.
    for(int i = 0; i < names.length; i++) {
      add(new Page(names[i]));
    }
  }
/**
 * Constructs a new Page list.
 */  
  public PageList() {}
}
