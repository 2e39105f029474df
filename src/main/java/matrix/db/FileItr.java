/*
 * Typed iterator over the File entries of a FileList.
 */
package matrix.db;

import matrix.util.ListItr;

public final class FileItr extends ListItr<File> 
{
    public FileItr(FileList list)
    {
        super(list);
    }
}
