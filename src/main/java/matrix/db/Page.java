package matrix.db;

import com.calnera.jdl.bosPageObject;
import com.calnera.jdl.bosPageObjectAttrbSt;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import matrix.util.MatrixException;

/**
 * Derives from 'ErrorObject'.
 * The <code>Page</code> class represents a page. A page is an object
 * that can be used to create, edit, and save different types of media and content
 * in an easily accessible format for later retrieval.
 */
public class Page extends ErrorObject<Page>
{
  /**
   * Null until open() runs and set back to null by close(); every getter and setter reads it, so
   * using any of them outside open/close throws NullPointerException.
   */
  bosPageObjectAttrbSt _attribs = null;

  /**
   * Null unless given to the three-argument constructor; open() passes both values through as they
   * are.
   */
  String _language    = null;
  String _contentType = null;
/**
 * Constructs a new Page.
 * 
 * @param    name            get the name of the Page
 */
  public Page(String name) {
    super(name);
  }
  
  /**
   * Constructs a new Page.
   * 
   * @param    name            get the name of the Page
   * @param    language        language used for the Page
   * @param    contentType     content type
   */  

  public Page(String name, String language, String contentType) {
    super(name);
    this._language    = language;
    this._contentType = contentType;
  }
  
  /**
   * Get all the pages
   * 
   * @param    context         the context for the session
   * @return PageList    A PageList
   * @throws MatrixException if the operation fails
   */  

  public static PageList getPages(Context context) throws MatrixException
  {
    try {
      bosPageObject page = context.getInterface().allocPageObject(context.getSession());
      return new PageList(page.list(context.getSession()));
    }catch(Exception ex) {
      throw new MatrixException(ex);
    }
  }

  public static Page create(Context context, String name, String description, String mimeType,
                            String contents) throws MatrixException
  {
    // The page is made by an MQL command first; open() below then loads it so its fields can be
    // set.
    MQLCommand.exec(context, "add page $1", name);

    Page page = new Page(name);
    // Must come before the setters, because they write into the fields loaded by open().
    page.open(context);
    
    page.setDescription(context, description);
    page.setMimeType(context, mimeType);
    page.setContents(context, contents);
    
    // Set values are only written back here; close() without update drops them.
    page.update(context);
    
    page.close(context);
    
    return page;
  }
  
  /**
   * Get Page's description
   * 
   * @param    context         the context for the session
   * @return a string containing the Page's description
   * @throws MatrixException if the operation fails
   */  

  public String getDescription(Context context) throws MatrixException
  {
    return _attribs.description;
  }

  /**
   * Set Page's description
   * 
   * @param    context         the context for the session
   * @param    description     a String containing the Page's description
   * @throws MatrixException if the operation fails
   */  
  public void setDescription(Context context, String description) throws MatrixException
  {
    _attribs.description = description;
  }

  /**
   * Get MimeType of the Page
   * 
   * @param    context         the context for the session
   * @return a string containing MimeType
   * @throws MatrixException if the operation fails
   */  
  public String getMimeType(Context context) throws MatrixException
  {
    return _attribs.mimeType;
  }

  /**
   * Set MimeType of the Page
   * 
   * @param    context         the context for the session
   * @param    mimeType        a string containing MimeType
   * @throws MatrixException if the operation fails
   */  
  public void setMimeType(Context context, String mimeType) throws MatrixException
  {
    _attribs.mimeType = mimeType;
  }
  
  /**
   * Get Page contents as string
   * 
   * @param    context         the context for the session
   * @return a string containing Page contents
   * @throws MatrixException if the operation fails
   */  
  public String getContents(Context context) throws MatrixException
  {    
    return _attribs.data;
  }

  /**
   * Get Page contents as an inputstream
   * 
   * @param    context         the context for the session
   * @return InputStream    Page contents in form of inputstream
   * @throws MatrixException if the operation fails
   */  
  public InputStream getContentsAsStream(Context context) throws MatrixException
  {
    // getBytes() uses the platform default charset, so the bytes can vary between machines for
    // non-ASCII content.
    return new ByteArrayInputStream(_attribs.data.getBytes());
  }

  /**
   * Get Page contents as an inputstream
   * 
   * @param    context         the context for the session
   * @param    pageName        the name of the Page whose contents are to be retrieved
   * @return InputStream    page contents in form of inputstream, or null if the page does not exist
   * @throws MatrixException if the operation fails
   */  
  public static InputStream getContentsAsStream(Context context, String pageName) throws MatrixException
  {
    InputStream contents = null;
    
    // Built by name only, so the default language and content type (null) are used.
    Page p = new Page(pageName);

    // A missing page gives null instead of an exception.
    if(p.exists(context)) {
      p.open(context);
      contents = p.getContentsAsStream(context);
      // The stream is already a copy in memory, so it stays usable after close.
      p.close(context);
    }
    return contents;
  }
  
  /**
   * Set contents for a Page
   * 
   * @param    context           the context for the session
   * @param    contents          a string containing Page contents
   * @throws MatrixException if the operation fails
   */  
  public void setContents(Context context, String contents) throws MatrixException
  {
    _attribs.data = contents;
  }

  /**
   * Get Page's creation time
   * 
   * @param    context         the context for the session
   * @return long value containing Page's creation time
   * @throws MatrixException if the operation fails
   */
  public long getCreationTime(Context context) throws MatrixException
  {
    return _attribs.createTime;
  }
  
  /**
   * Get Page's modification time
   * 
   * @param    context         the context for the session
   * @return long value containing Page's modification time
   * @throws MatrixException if the operation fails
   */  
  
  public long getModificationTime(Context context) throws MatrixException
  {
    return _attribs.modTime;
  }
  
  public String getName(Context context) throws MatrixException
  {
    // Reads the loaded fields, so this needs the page open, unlike getName() without arguments.
    return _attribs.dbName;
  }
  
  /**
   * Open the page.
   * 
   * @param    context         the context for the session
   * @throws MatrixException if the operation fails
   */  
  public void open(Context context) throws MatrixException
  {
    try {
      // Opens by the constructor's name, not by the dbName in the loaded fields.
      _attribs = getPage(context).open(context.getSession(), getName(), 
                                       _language, _contentType);
    }catch(Exception ex) {
      throw new MatrixException(ex);
    }
  }

  /**
   * Close the page
   * 
   * @param    context         the context for the session
   * @throws MatrixException if the operation fails
   */
  public void close(Context context) throws MatrixException
  {
    // Drops the cached native object, so the next getPage call allocates a new one.
    setObject(null);
    _attribs = null;
  }

  /**
   * Remove the page
   * 
   * @param    context         the context for the session
   * @throws MatrixException if the operation fails
   */
  public void remove(Context context) throws MatrixException
  {
    try {
      // Uses dbName from the loaded fields, so the page must be open when this runs.
      getPage(context).Remove(context.getSession(), _attribs.dbName);
    }catch(Exception ex) {
      throw new MatrixException(ex);
    }
  }

  /**
   * Update a page
   * 
   * @param    context         the context for the session
   * @throws MatrixException if the operation fails
   */
  public void update(Context context) throws MatrixException
  {
    try {
      getPage(context).update(context.getSession(), _attribs);
    }catch(Exception ex) {
      throw new MatrixException(ex);
    }    
  }
  
  private bosPageObject getPage(Context context) throws Exception
  {
    // Reuses the handle cached on this Page and allocates one only when none is cached.
    bosPageObject page = (bosPageObject)getObject();

    if(page == null) {
      page = context.getInterface().allocPageObject(context.getSession());
      setObject(page);
    }

    return page;
  }

  /**
   * Check if a page exists.
   * 
   * @param    context         the context for the session
   * @return a boolean value  true if Page exists
   * @throws MatrixException if the operation fails
   */  
  public boolean exists(Context context) throws MatrixException
  {
    boolean exists = false;
    try {
      // Works on an unopened page, since it uses getName() and not the loaded fields.
      return(getPage(context).exists(context.getSession(), getName()));
    }catch(Exception ex) {
      throw new MatrixException(ex);
    }
  }
  
  /**
   * Returns "form" for Page as well.
   */
  protected String getClassName() {
    return "form";
  }
}
