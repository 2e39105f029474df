/*
 * Typed list of File values. The deprecated constructor ignores both arguments and relies on the
 * implicit no-argument super constructor.
 */
package matrix.db;

import matrix.util.List;

public final class FileList extends List<File> 
{
    @Deprecated
    public FileList(int capacity, int increment) 
    {    	
    }
    public FileList(int capacity)
    {
        super(capacity);
    }
    public FileList()
    {
        super();
    }


}
