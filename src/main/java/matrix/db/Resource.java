package matrix.db;

import com.calnera.jdl.bosResourceObject;
import com.calnera.jdl.bosResourceObjectAttrbSt;

import matrix.util.MatrixException;

/**
 * The Resource class is used to manipulate a Matrix <i>Resource</i> Business Object
 *
 * Resource objects are used to keep track of documents and other business objects which have
 * any variants based on either language, content, or geography.  The Resource adheres to
 * the notion that a business document may have variants on content, language, and geography.
 * The <i>Resource</i> Business Object keeps track of all of these relationships, and tracks them
 * as a single, managed entity.  Providing the language and content type allows for finer granularity
 * in the selection of the Resource.  For example, a Resource may have the following variants:<br><br>
 *
 * <table border="0">
 *   <th>Name</th><th>Language</th><th>Content Type</th>
 *   <tr><td>Book1</td><td>English</td><td>PDF</td></tr>
 *   <tr><td>Book1</td><td>English</td><td>FrameMaker</td></tr>
 *   <tr><td>Book1</td><td>English</td><td>Word</td></tr>
 *   <tr><td>Book1</td><td>French</td><td>PDF</td></tr>
 *   <tr><td>Book1</td><td>French</td><td>Word</td></tr>
 *   <tr><td>Book1</td><td>French</td><td>FrameMaker</td></tr>
 * </table>
 *
 * Thus, a Resource Instance could be selected using its name and variant properties.
 * In addition to querying Resources in terms of their variants, Resources can be located
 * just by querying <i>Document</i> Business Objects.  Thus, all <i>Document</i>s located
 * using a query will include the Resource they're part of and it's variants: <br>
 *
 * <table border="0">
 *   <th>Document Name</th><th>Resource Name</th><th>Language</th><th>Content Type</th>
 *   <tr><td>Book1.pdf</td><td>Book1</td><td>English</td><td>PDF</td></tr>
 *   <tr><td>Book1.doc</td><td>Book1</td><td>English</td><td>Word</td></tr>
 *   <tr><td>Book1.fm5</td><td>Book1</td><td>English</td><td>FrameMaker</td></tr>
 *   <tr><td>Book1-fr.pdf</td><td>Book1</td><td>French</td><td>PDF</td></tr>
 *   <tr><td>Book1-fr.doc</td><td>Book1</td><td>French</td><td>Word</td></tr>
 *   <tr><td>Book1-fr.fm5</td><td>Book1</td><td>French</td><td>FrameMaker</td></tr>
 * </table>
 *
 */
public class Resource extends ErrorObject {
  /**
   * Filled only by open and cleared by close. The getters, remove and update all dereference it,
   * so they need a successful open first.
   */
  bosResourceObjectAttrbSt _attribs = null;
  /**
   * These are the variant selectors passed to open. They are null when the Resource is built from
   * a name only, as getResources does.
   */
  String _language = null;
  String _contentType = null;

/**
  * Create a Resource Object specifying only it's name.
  *
  * @param name The name of the Resource
  */
 public Resource(String name) {
  super(name);
 }

 /**
   * Create a Resource Object specifying it's name, language, and content type.
   *
   * @param name The name of the Resource
   * @param language The language of the Resource (eg. "English", "French")
   * @param contentType The content type (eg. "PDF", "Word")
   */
 public Resource(String name, String language, String contentType) {
  super(name);
  _language = language;
  _contentType = contentType;
 }


/**
 * Get a list of Resources created in the system.
 *
 * @param context the context used for the operation.
 * @throws MatrixException if the operation fails
 * @return ResourceList object containing the Resource names found
 */
 public static ResourceList getResources(Context context)
  throws MatrixException {
  try {
   bosResourceObject resourceRef = context.getInterface().allocResourceObject(context.getSession());
   // Each listed name becomes an unopened Resource with no language or content type.
   return (new ResourceList(resourceRef.list(context.getSession())));
  }
  catch (Exception ex) {
   throw(new MatrixException(ex.toString()));
  }
 }

 /**
  * Gets the description of the Resource
  *
  * @param context the context used for the operation.
  * @throws MatrixException if the operation fails
  * @return description string of the Resource
  */
 public String getDescription(Context context)
        throws MatrixException {
       return (_attribs.description);
  }

  /**
    * Gets the mime type of the Resource
    *
    * @param context the context used for the operation.
    * @throws MatrixException if the operation fails
    * @return mimetype of the Resource
    */
  public String getMimeType(Context context)
         throws MatrixException {
         return (_attribs.mimeType);
   }
   /**
    * Get the contents (if any) of the Resource
    *
    * @param context the context used for the operation
    * @return an array of bytes containing the Resource data (or null)
    * @throws MatrixException if the operation fails
    */
   public byte[] getContents(Context context)
          throws MatrixException {
          return (_attribs.data);
    }

   /**
     * Gets the time the Resource was created
     *
     * @param context the context used for the operation.
     * @throws MatrixException if the operation fails
     * @return returns the create time value.
     */
   public long getCreationTime(Context context)
          throws MatrixException
   {
   	  return (_attribs.createTime);
   }
   /**
    * Gets the time the Resource was last modified
    *
    * @param context the context used for the operation.
    * @throws MatrixException if the operation fails
    * @return returns the modification time value.
    */
  public long getModificationTime(Context context)
         throws MatrixException
  {
  	  return (_attribs.modTime);
  }

  /**
    * Get Resource name if Resource was obtained via <i>query</i> command
    *
    * @param context the context used for the operation.
    * @throws MatrixException if the operation fails
    * @return string representing the Resource name
    */
  public String getName(Context context)
         throws MatrixException {
  	  // Unlike the inherited getName(), this returns the name the server reported at open, not the
  	  // name given at construction.
  	  return (_attribs.dbName);
  }


  /**
   * Open the resource
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   */
  public void open(Context context)
  		 throws MatrixException {
		try {
			// Language and content type narrow which variant is opened. Both may be null to open
			// by name alone.
			_attribs = getResource(context).open(context.getSession(), getName(), _language, _contentType);
		}
		catch (Exception ex) {
			throw(new MatrixException(ex.toString()));
		}
  }

  /**
   * Close the Resource, freeing any used resources.
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   */
  public void close(Context context)
  		 throws MatrixException {
		// Clears the handle and attributes but keeps name, language and content type, so the same
		// variant can be reopened.
		setObject(null);
		_attribs = null;
  }

  /**
   * Remove the Resource.
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   * @see #close
   */
  public void remove(Context context)
   throws MatrixException {
  	  try {
    // Removes by the opened database name rather than by getName(), so open must come first.
    getResource(context).Remove(context.getSession(), _attribs.dbName);
   }
   catch (Exception ex) {
    throw(new MatrixException(ex.toString()));
   }
  }

  /**
    * Commit data contained in the resource to the database.
    *
    * @param context the context used for the operation.
    * @throws MatrixException if the operation fails
    */
   public void update(Context context)
   		 throws MatrixException {
  		try {
  			// Unlike Report.update, no name is sent here; only the attribute struct is passed.
  			getResource(context).update(context.getSession(), _attribs);
  		}
  		catch (Exception ex) {
  			throw(new MatrixException(ex.toString()));
  		}
   }

   /**
    * Lazily allocates the server handle and stores it as this object's backing object until close.
    */
   private bosResourceObject getResource(Context context) throws Exception {
 		bosResourceObject resourceRef = (bosResourceObject)getObject();
 		if (resourceRef == null) {
 			resourceRef = context.getInterface().allocResourceObject(context.getSession());
 			setObject(resourceRef);
 		}
 		return (resourceRef);
   }

    /**
     * Returns the name to use for images representing instances of
     * this class
     *
     * @return name of the image to use
     */
    public String getImageName() {
      StringBuffer name = new StringBuffer();
      name.append("resource.");
      // Once opened, only the server name is used and the variant suffixes are dropped.
      if (_attribs != null)
       name.append(_attribs.dbName);
      else {
       name.append(getName());
       // Null or empty selectors add nothing. Example: "Book1", "English", "PDF" gives
       // "resource.Book1_English-PDF"; with only "PDF" it gives "resource.Book1-PDF".
       if (_language != null && _language.length() > 0) {
        name.append("_");
        name.append(_language);
       }
       if (_contentType != null && _contentType.length() > 0) {
        name.append("-");
        name.append(_contentType);
       }
      }
      return (name.toString());
    }

    /**
     * Gets the Resource image bits.
     *
     * @return byte array containing the icon bits
     */
     public byte[] getIcon() {
  	return (_attribs.icon);
    }

}
