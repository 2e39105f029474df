package matrix.db;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 *  VcModuleVersionInfo
 *  Immutable class representing information of a vcmodule.  
 *  VcModule data structure contain module info for module and branch.
 */
public final class VcModuleVersionInfo  {

   /**
    * The fields are not final, but this class assigns them only in the constructor; the tag list
    * is held by reference.
    */
   private String _path;
   private String _type;
   private String _created;
   private String _name;
   private String _comment;
   private String _author;
   private String _version;
   private StringList _tags; 
   private boolean _isLatest; 

  /*
   * @exclude
   * Constructor for creating an instance of this class.
   * @param path The path of the versionable folder
   * @param type The versionable type of the versionable folder
   * @param created The created date/time of the versionable folder
   * @param name The name of the versionable folder
   * @param version The version of the versionable folder
   * @param comment The comment of the versionable folder
   * @param author The author of the versionable folder
   * @param tags The tags of the versionable folder
   * @param isLatest Is Latest version of the versionable folder
   * @throws MatrixException if the operation fails
   */
  VcModuleVersionInfo(String path, 
                String type,
		String created,
	    	String name,
	    	String version,
	    	String comment,
	    	String author,
	    	StringList tags,
                boolean isLatest)
        throws MatrixException {

     // Values are stored as given, with no null or format checks, and created stays a raw string.
     _path=path;
     _type=type;
     _created=created;
     _comment=comment;
     _name=name;
     _author=author;
     _tags=tags;
     _version=version;
     _isLatest=isLatest;

  }

  /**
   * Accesses the path of the versionable module.
   * @return the path of this versionable module.
   */
  public String getPath() {

    return _path;
  }

  /**
   * Accesses the type of the versionable module.
   * @return the type of this versionable module.
   */
  public String getType() {

    return _type;
  }

  /**
   * Accesses the created date of the versionable module.
   * @return the created date of this versionable module.
   */
  public String getCreated() {

    return _created;
  }

  /**
   * Accesses the comment of the versionable module.
   * @return the comment of this versionable module.
   */
  public String getComment() {

    return _comment;
  }

  /**
   * Accesses the author of the versionable module.
   * @return the author of this versionable module.
   */
  public String getAuthor() {

    return _author;
  }

  /**
   * Accesses the name of the versionable module.
   * @return the name of this versionable module.
   */
  public String getName() {

    return _name;
  }

  /**
   * Accesses the version of the versionable module.
   * @return the version of this versionable module.
   */
  public String getVersion() {

    return _version;
  }

  /**
   * Retrieves the tags of the versionable module.
   * @return the tags of this versionable module.
   */
  public StringList getTags() {

    return _tags;
  }
  
  /**
   * Retrieves the isLatest of the versionable module.
   * @return the isLatest of this versionable module.
   */
  public boolean isLatest() {

    return _isLatest;
  }

  /**
   * @exclude
   * toString() method.
   * @return the user-friendly moduleinfo core data for display
   */
  @Override
  public String toString(){

    // The output covers name, comment, author, version and tags only; path, type, created and
    // isLatest are left out.
    String str="";

    str = str + "   Name       : " + _name + "\n";
    str = str + "   Comment    : " + _comment + "\n";
    str = str + "   Author     : " + _author + "\n";
    str = str + "   Version    : " + _version + "\n";
    str = str + "   Tags       : ";
    // Each tag gets a leading space and there is no trailing newline, so tags a and b end the text
    // with "Tags       :  a b". A null tag list throws a NullPointerException.
    for(String tag : _tags.toList()){
      str = str + " " + tag;
    }

    return str;
  }

}
