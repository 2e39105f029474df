/*
 * Iterates a QueryList through the ListItr base, with obj() returning each current value cast to
 * Query.
 */
package matrix.db;

import matrix.util.ListItr;

public class QueryItr extends ListItr
{
    static final String RCSID = "$Id: QueryItr.java.rca 1.3.14.1 Mon Aug  6 22:47:30 2007 devuser Experimental devuser $";

    public QueryItr(QueryList list)
    {
        super(list);
    }
    public Query obj()
    {
        return (Query) this.value();
    }
}
