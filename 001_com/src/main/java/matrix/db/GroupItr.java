/*
 * Iterator over a GroupList whose obj() returns the current value cast to Group instead of a plain
 * Object.
 */
package matrix.db;

import matrix.util.ListItr;

public class GroupItr extends ListItr
{
    final static String RCSID = "$Id: GroupItr.java.rca 1.3.14.1 Mon Aug  6 22:47:40 2007 devuser Experimental devuser $";
    public GroupItr(GroupList list)
    {
        super(list);
    }

    public Group obj()
    {
        return (Group)super.value();
    }
}
