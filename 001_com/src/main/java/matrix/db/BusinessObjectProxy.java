package matrix.db;

import java.io.Serializable;

/**
 * This object is used to hold the data on Business Objects.
 * <p>
 * This object is used by <code> BusinessObject.fetch </code> and <code>
 * BusinessObject.checkin </code>.
 */
public class BusinessObjectProxy implements Serializable
{
  /**
   * Fields left unset by a constructor keep these defaults: empty strings, false and 0, while the
   * alternate version, comment and version tag stay null.
   */
  private String _oid = "";
  private String _format = "";
  private String _fileName = "";
  private String _path = "";
  private boolean _append = false;
  private boolean _lockUnlock = false;
  private long _vcIndex = 0;
  private String _alternateVersion;
  private String _comment;
  private String _versionTag;

  /**
   * Construct a <code>BusinessObjectProxy</code>.
   */
  public BusinessObjectProxy(BusinessObject bo,
                             Format fmt,
                             String fileName,
                             boolean append,
                             boolean lockUnlock)
  {
    _oid = bo.getObjectId();
    _format = fmt.getName();
    // Only the last name component is kept, so the directory part of the file name is dropped.
    _fileName = trimPath(fileName);
    _append = append;
    _lockUnlock = lockUnlock;
  }

  /**
   * Construct a <code>BusinessObjectProxy</code>.
   */
  public BusinessObjectProxy(String oid)
  {
    _oid = oid;
  }

  /**
   * Construct a <code>BusinessObjectProxy</code>.
   */
  public BusinessObjectProxy(String oid,
                             String format,
                             boolean append,
                             boolean lockUnlock)
  {
    _oid = oid;
    _format = format;

    _append = append;
    _lockUnlock = lockUnlock;
  }

  /**
   * Construct a <code>BusinessObjectProxy</code>.
   */
  public BusinessObjectProxy(String oid,
                             String format,
                             String fileName,
                             boolean append,
                             boolean lockUnlock)
  {
    _oid = oid;
    _format = format;
    _fileName = trimPath(fileName);
    _append = append;
    _lockUnlock = lockUnlock;
  }

  /**
   * Construct a <code>BusinessObjectProxy</code>.
   */
  public BusinessObjectProxy(String oid,
          String fileName,
          boolean unlock,
          long vcIndex,
          String comment,
          String versionTag)
{
_oid = oid;

// Unlike the other constructors that take a file name, this one keeps the name as given, directory
// included.
_fileName = fileName;

_lockUnlock = unlock;
_vcIndex = vcIndex;
_comment = comment;
_versionTag = versionTag;
}

  /**
   * Construct a <code>BusinessObjectProxy</code>.
   * The connection info is the version control index, optionally followed
   * by '@' and the alternate version.
   */
  public BusinessObjectProxy(String oid,
                             String path,
                             boolean lock,
                             String connectionInfo)
  {
    _oid = oid;
    _path = path;

    _lockUnlock = lock;
    // For example "12@B" gives a version control index of 12 and alternate version "B", while "12"
    // gives 12 and no alternate version.
    int index = connectionInfo.indexOf('@');
    if (index > -1) {
      // A non-numeric index, or text beyond the int range, throws NumberFormatException although
      // the field is a long.
      _vcIndex = Integer.parseInt(connectionInfo.substring(0, index));
      _alternateVersion = connectionInfo.substring(index+1);
    } else {
      _vcIndex = Integer.parseInt(connectionInfo);
    }
  }

  /**
   * Construct a <code>BusinessObjectProxy</code>.
   */
  public BusinessObjectProxy(String oid,
                             String path,
                             boolean lock,
                             long vcIndex,
                             String alternateVersion)
  {
    _oid = oid;
    _path = path;
    _lockUnlock = lock;
    _vcIndex = vcIndex;
    _alternateVersion = alternateVersion;
  }
  
  /**
   * Keeps the file path as given, with no trimming of its directory part.
   */
  public BusinessObjectProxy(String oid,
          String path,
          boolean lock,
          String filepath,
          long vcIndex,
          String alternateVersion)
{
	_oid = oid;
	_path = path;
	_lockUnlock = lock;
	_vcIndex = vcIndex;
	_alternateVersion = alternateVersion;
	_fileName = filepath;
}
  /**
   * Construct a <code>BusinessObjectProxy</code>.
   */
  public BusinessObjectProxy(String oid,
                             String format,
                             String fileName,
                             String path,
                             boolean append,
                             boolean lockUnlock)
  {
    _oid = oid;
    _format = format;
    // The file name is trimmed to its last component, while the path is kept whole.
    _fileName = trimPath(fileName);;
    _path = path;
    _append = append;
    _lockUnlock = lockUnlock;
  }

  /**
   * Construct a <code>BusinessObjectProxy</code>.
   */
  public BusinessObjectProxy(String oid,
                             String format,
                             String fileName)
  {
    _oid = oid;
    _format = format;
    _fileName = trimPath(fileName);
  }

  /**
   * Gets the object id.
   */
  public String getOID()
  {
    return _oid;
  }

  /**
   * Gets the format.
   */
  public String getFormat()
  {
    return _format;
  }

  /**
   * Gets the file name.
   */
  public String getFileName()
  {
    return _fileName;
  }

  /**
   * Returns 'append' setting.
   */
  public boolean isAppend()
  {
    return _append;
  }

  /**
   * Returns 'lockUnlock' setting.
   */
  public boolean isLockUnlock()
  {
    return _lockUnlock;
  }

  /**
   * Gets the path.
   */
  public String getPath()
  {
    return _path;
  }

  /**
   * Gets the version control index.
   */
  public long getVcIndex()
  {
    return _vcIndex;
  }

  /**
   * Gets the alternate version.
   */
  public String getAlternateVersion()
  {
    return _alternateVersion;
  }

  /**
   * Gets the comment.
   */
  public String getComment()
  {
    return _comment;
  }

  /**
   * Gets the version tag.
   */
  public String getVersionTag()
  {
    return _versionTag;
  }

  // trim path from the filenames
  private String trimPath(String filename)
  {
    // Both '/' and '\\' count as separators, so names in either style are handled; for example
    // "a/b\\c.txt" becomes "c.txt". A null name throws NullPointerException.
    int slash = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
    if (slash > -1)
      filename = filename.substring(slash + 1);

    return filename;
  }
}
