/*
 * Record of one file version: path, index, version id, creation, comment, author, format,
 * description, size, locker, the version it derives from, tags, ids and a latest flag. The
 * constructor only stores its arguments and every getter returns a stored value unchanged, so the
 * data is exactly what the builder passed in.
 */
package matrix.db;

import matrix.util.MatrixException;
import matrix.util.StringList;

public final class VcFileInfo
{
    private final String     _path;
    private final long       _index;
    private final String     _versionId;
    private final String     _created;
    private final String     _comment;
    private final String     _author;
    private final String     _format;
    private final String     _description;
    private final String     _fileSize;
    private final String     _locker;
    private final String     _derivedFrom;
    private final StringList _tags;
    private final StringList _ids;
    private final boolean    _isLatest;

    //////////////////////////////////////////////////////////////////
    // bosVcFileVersionInfoSt interface
    //////////////////////////////////////////////////////////////////
    VcFileInfo(
        String iPath,
        long iIndex,
        String iVersionId,
        String iCreated,
        String iComment,
        String iAuthor,
        String iFormat,
        String iDescription,
        String iFileSize,
        String iLocker,
        String iDerivedFrom,
        StringList iTags,
        StringList iIds,
        boolean iIsLatest) throws MatrixException
    {
        // Nothing is checked: nulls are stored as given, and the tag and id lists are kept by
        // reference, not copied.
        _path = iPath;
        _index = iIndex;
        _versionId = iVersionId;
        _created = iCreated;
        _comment = iComment;
        _author = iAuthor;
        _format = iFormat;
        _description = iDescription;
        // The size is kept as the text supplied, not parsed, so getFileSize returns it unchanged.
        _fileSize = iFileSize;
        _locker = iLocker;
        _derivedFrom = iDerivedFrom;
        _tags = iTags;
        _ids = iIds;
        _isLatest = iIsLatest;
    }

    public String getPath()
    {
        return _path;
    }

    public long getIndex()
    {
        return _index;
    }

    public String getVersionId()
    {
        return _versionId;
    }

    public String getCreated()
    {
        return _created;
    }

    public String getComment()
    {
        return _comment;
    }

    public String getAuthor()
    {
        return _author;
    }

    public String getFormat()
    {
        return _format;
    }

    public String getDescription()
    {
        return _description;
    }

    public String getFileSize()
    {
        return _fileSize;
    }

    public String getLocker()
    {
        return _locker;
    }

    /**
     * Returns the value stored from the derivedFrom argument; there is no separate parent field.
     */
    public String getParent()
    {
        return _derivedFrom;
    }

    /**
     * Returns the same StringList passed to the constructor, so changes made through it are
     * visible to every holder of this object.
     */
    public StringList getTags()
    {
        return _tags;
    }

    public StringList getIds()
    {
        return _ids;
    }

    /**
     * Reports the flag supplied at construction; it is not recomputed if other versions appear
     * later.
     */
    public boolean isLatest()
    {
        return _isLatest;
    }
}
