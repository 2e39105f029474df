package matrix.db;

/**
 * A BusinessObjectProxy of a file whose size is known (set with setSize), as the search
 * indexer hands them to the indexing of files.
 */
public class SizedBusinessObjectProxy extends BusinessObjectProxy
{
    public SizedBusinessObjectProxy(String objectId, String format, String fileName, String path,
                                    boolean append, boolean lockUnlock)
    {
        // All arguments go to BusinessObjectProxy unchanged, and nothing else is stored here.
        super(objectId, format, fileName, path, append, lockUnlock);
    }
}
