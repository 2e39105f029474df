/*
 * Iterator over a PageList whose obj() returns the current element as a Page.
 */
package matrix.db;

import matrix.util.ListItr;

public class PageItr extends ListItr
{
    public PageItr(PageList list)
    {
	super(list);
    }

    public Page obj()
    {
	return (Page) value();
    }
}
