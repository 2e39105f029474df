package matrix.db;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 *  VcModuleBranchInfo
 *  Immutable class representing information of a vcmodule branch.  
 *  VcModule branch data structure contain module info for the module.
 */
public final class VcModuleBranchInfo  {

   /**
    * All fields are final and set once in the constructor; the tag list is held by reference.
    */
   private final String _path;
   private final String _type;
   private final String _created;
   private final String _name;
   private final String _comment;
   private final String _author;
   private final String _branch;
   private final StringList _tags; 
   private final boolean _isLatest; 

  /*
   * @exclude
   * Constructor for creating an instance of this class.
   * @param path The path of the versionable folder
   * @param type The versionable type of the versionable folder
   * @param created The created date/time of the versionable folder
   * @param name The name of the versionable folder
   * @param branch The branch of the versionable folder
   * @param comment The comment of the versionable folder
   * @param author The author of the versionable folder
   * @param tags The tags of the versionable folder
   * @param isLatest  Is Latest version of the versionable folder
   * @throws MatrixException if the operation fails
   */
  VcModuleBranchInfo(String path, 
                String type,
		String created,
	    	String name,
	    	String branch,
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
     _branch=branch;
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
   * Accesses the branch of the versionable module.
   * @return the branch of this versionable module.
   */
  public String getBranch() {

    return _branch;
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

    // The output covers name, comment, author, branch and tags only; path, type, created and
    // isLatest are left out.
    String str="";

    str = str + "   Name       : " + _name + "\n";
    str = str + "   Comment    : " + _comment + "\n";
    str = str + "   Author     : " + _author + "\n";
    str = str + "   Branch     : " + _branch + "\n";
    str = str + "   Tags       : ";
    // Each tag gets a leading space and there is no trailing newline, so tags a and b end the text
    // with "Tags       :  a b". A null tag list throws a NullPointerException.
    for(String tag : _tags.toList()){
      str = str + " " + tag;
    }

    return str;
  }

}
