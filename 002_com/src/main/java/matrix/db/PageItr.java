package matrix.db;

import matrix.util.ListItr;

/**
 * The <code>PageItr</code> Iterator class iterates through a list of
 * pages.
 */
public final class PageItr extends ListItr<Page> {
/**
 * Constructs a new PageItr.
 * @param    objItr          get list of Pages
 */
  public PageItr(PageList objItr) {
    // Walks the given PageList in its own order.
    super(objItr);
  }
}
