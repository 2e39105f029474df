package matrix.db;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * The VcFileInfo object represents a immutable one time info about a file in a file store.
 */
public class VcFileInfo
{
  /**
   * Fields are set once in the constructor and have no setters, which is what the class comment
   * means by immutable.
   */
  private String _path;
  private long _index;
  private String _versionId;
  private String _created;
  private String _comment;
  private String _author;
  private String _format;
  private String _description;
  /**
   * Size is kept as the String it arrives as, so callers must parse it themselves.
   */
  private String _fileSize;
  private String _locker;
  /**
   * Exposed through getParent rather than under this field's own name.
   */
  private String _derivedFrom;
  /**
   * The StringLists are stored and returned as the same instances, so a caller that edits the list
   * returned by getTags or getIds changes this object's state.
   */
  private StringList _tags;
  private StringList _ids;
  private boolean _isLatest;
    
  /**
   * Package-private; instances come from VcFileInfoList. Every value is stored as given, null
   * included, and the declared MatrixException is never thrown here.
   */
  VcFileInfo(String path, long index, String versionId, String created, String comment, String author, 
             String format, String description, String fileSize, String locker, String derivedFrom,
             StringList tags, StringList ids, boolean isLatest) throws MatrixException {
     _path = path;
     _index = index;
     _versionId = versionId;
     _created = created;
     _comment = comment;
     _author = author;
     _format = format;
     _description = description;
     _fileSize = fileSize;
     _locker = locker;
     _derivedFrom = derivedFrom;
     _tags = tags;
     _ids = ids;
     _isLatest = isLatest;
  }
  /** 
   * Returns file path in hierarchical naming scheme
   */
  public String getPath() {
    return _path;
  }
  /**
   * Returns the internal index of the file version in the file store.
   */
  public long getIndex() {
    return _index;
  }
  /**
   * Returns version Id of file
   */
   public String getVersionId() {
       return _versionId;
   }
  /**
   * Return the creation date of the file version.
   */
   public String getCreated() {
       return _created;
   }
  /**
   * Returns the comment for a particular version
   */
   public String getComment() {
       return _comment;
   }
  /**
   * Returns the name of the user who created the file version
   */
   public String getAuthor() {
        return _author;
   }
  /**
   * Returns the format name
   */
   public String getFormat() {
       return _format;
   }
  /**
   * Returns the description of the file.
   */
   public String getDescription() {
       return _description;
   }
  /**
   * Returns the size of the file
   */
   public String getFileSize() {
       return _fileSize;
   }
  /**
   * Returns the name of the locker of this file.
   */
  public String getLocker() {
      return _locker;
  }

  /**
   * Returns the name of the version parent.
   */
  public String getParent() {
      return _derivedFrom;
  }

  /**
   * Returns a StringList object with String elements representing all
   * tags for this version
   */
  public StringList getTags() {
    return _tags;
  }
 /**
   * Returns a StringList object with String elements representing all
   * integration ids for this version
   */
  public StringList getIds() {
    return _ids;
  }
  /**
   * Returns whether this is the latest version
   */
   public boolean isLatest() {
      return _isLatest;
   }
}
