/*
 * Iterator over an IconMailList whose obj() returns the current value cast to IconMail, so callers
 * need no cast.
 */
package matrix.db;

import matrix.util.ListItr;

public class IconMailItr extends ListItr
{
    final static String RCSID = "$Id: IconMailItr.java.rca 1.3.14.1 Mon Aug  6 22:47:47 2007 devuser Experimental devuser $";
    
    public IconMailItr(IconMailList list)
    {
        super(list);
    }

    public IconMail obj()
    {
        return (IconMail)super.value();
    }
}
