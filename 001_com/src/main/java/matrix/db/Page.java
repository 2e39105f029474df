package matrix.db;

import com.calnera.jdl.bosPageObject;
import com.calnera.jdl.bosPageObjectAttrbSt;

import matrix.util.MatrixException;

/**
* Class Page written for database objects of type 'Page' on the
* Matrix server. It can perform operations on 'Pages' stored in the database.
*/
public class Page extends ErrorObject
{
    /**
     * Filled only by open and cleared by close; until then the attribute getters and getIcon throw
     * NullPointerException.
     */
    bosPageObjectAttrbSt _attribs = null;
    String _language = null;
    String _contentType = null;

    /**
     * Default Constructor
     *
     * Constructs the object given the page name + suffix.
     * @param name is the name + suffix of the Page
     */
    public Page(String name)
    {
	super(name);
    }

    /**
     * Constructor
     *
     * Constructs the object given the name, language, and content type.
     * @param name is the name of the Page
     * @param language is the language of the Page
     * @param contentType is the content type of the Page
     */
    public Page(String name, String language, String contentType)
    {
	super(name);
	_language = language;
	_contentType = contentType;
    }


  /**
   * Gets a list of all the the existing pages in the database
   *
   * @param context the current session data
   * @return string list containing all the pages in the database
   * @exception MatrixException throws an exception if a failure occurs during the
   *	listing
   **/
    public static PageList getPages(Context context)
	    throws matrix.util.MatrixException
    {
	try {
		// A fresh server object is allocated just for listing and is not kept on any page.
		bosPageObject page =
		    context.getInterface().allocPageObject(context.getSession());
		// The returned pages carry names only; each must be opened before its attributes can be
		// read.
		return new PageList(page.list(context.getSession()));
	} catch (Exception ex) {
		throw new matrix.util.MatrixException(ex.toString());
	}
    }

    /**
    * gets the description of the page
    *
    * @param context the current session data
    * @return description of the page
    * @exception MatrixException throws an exception if a failure occurs during the
    *                                         retrieval
    **/
    public String getDescription(Context context)
	    throws matrix.util.MatrixException
    {
	return _attribs.description;
    }

    /**
    * gets the mime type of the page
    *
    * @param context the current session data
    * @return mime type of the page
    * @exception MatrixException throws an exception if a failure occurs during the
    *                                         retrieval
    **/
    public String getMimeType(Context context)
	    throws matrix.util.MatrixException
    {
	return _attribs.mimeType;
    }

    /**
    * gets the contents of the page
    *
    * @param context the current session data
    * @return contents of the page
    * @exception MatrixException throws an exception if a failure occurs during the
    *                                         retrieval
    **/
    public String getContents(Context context)
	    throws matrix.util.MatrixException
    {
	return _attribs.data;
    }

    /**
    * gets the creation time of the page
    *
    * @param context the current session data
    * @return creation time of the page
    * @exception MatrixException throws an exception if a failure occurs during the
    *                                         retrieval
    **/
    public long getCreationTime(Context context)
	    throws matrix.util.MatrixException
    {
	return _attribs.createTime;
    }

    /**
    * gets the modification time of the page
    *
    * @param context the current session data
    * @return modification time of the page
    * @exception MatrixException throws an exception if a failure occurs during the
    *                                         retrieval
    **/
    public long getModificationTime(Context context)
	    throws matrix.util.MatrixException
    {
	return _attribs.modTime;
    }

    /**
    * gets the real database name of the page
    *
    * @param context the current session data
    * @return real database name of the page
    * @exception MatrixException throws an exception if a failure occurs during the
    *                                         retrieval
    **/
    public String getName(Context context)
	    throws matrix.util.MatrixException
    {
	return _attribs.dbName;
    }

    /**
     * Open this Page object on the Matrix Server for subsequent use
     * on the client. Fetches the latest attributes from the server and
     * stores them on the client in the _attribs structure for use in the
     * get() member functions
     *
     * @param context the current session data
     * @exception MatrixException throws an exception if a failure occurs
     *      during the open
     */
    public void open(Context context)
        throws matrix.util.MatrixException
    {
	try {
		// Language and content type go along with the name, so the same name can open different
		// variants of the page.
		_attribs = getPage(context).open(context.getSession(), getName(), _language, _contentType);
	} catch (Exception ex) {
		throw new matrix.util.MatrixException(ex.toString());
	}
    }

    /**
     * Closes this Page object on the Matrix Server and on the client
     *
     * @param context the current session data
     * @exception MatrixException throws an exception if a failure occurs
     *      during the close
     */
    public void close(Context context)
        throws matrix.util.MatrixException
    {
	// Clears the cached server object, so the next call allocates a new one.
	setObject(null);
	_attribs = null;
    }

    /**
     * Removes this `Page' object from the database.
     *
     * @param context the current session data
     * @exception MatrixException throws an exception if a failure occurs
     * during the remove
     **/
    public void remove(Context context)
	    throws matrix.util.MatrixException
    {
	try {
		// Removal uses the name from the opened attributes, so the page must be opened first.
		getPage(context).Remove(context.getSession(), _attribs.dbName);
	} catch (Exception ex) {
		throw new matrix.util.MatrixException(ex.toString());
	}
    }

    /**
     * Calls the native update function for this `Page' object
     *
     * @param context the current session data
     * @exception MatrixException throws an exception if a failure occurs
     * during the update
     **/
    public void update(Context context)
	    throws matrix.util.MatrixException
    {
	try {
		// Sends the current attribute structure as it stands; the page must have been opened
		// first.
		getPage(context).update(context.getSession(), _attribs);
	} catch (Exception ex) {
		throw new matrix.util.MatrixException(ex.toString());
	}
    }

    /**
     * The server page object is allocated once and cached on this instance until close.
     */
    private bosPageObject getPage(Context context)
        throws Exception
    {
	bosPageObject obj = (bosPageObject) getObject();
	if (obj == null) {
	    obj = context.getInterface().allocPageObject(context.getSession());
	    setObject(obj);
	}
	return obj;
    }

    public String getImageName() {
	StringBuffer name = new StringBuffer();
	name.append("page.");
	// Once opened, the server name is used; otherwise the name is built from its parts, so "home"
	// with language "en" and type "html" gives "page.home_en-html".
	if (_attribs != null)
	    name.append(_attribs.dbName);
	else {
	    name.append(getName());
	    if (_language != null && _language.length() > 0) {
		name.append("_"); name.append(_language);
	    }
	    if (_contentType != null && _contentType.length() > 0) {
		name.append("-"); name.append(_contentType);
	    }
	}
	return name.toString();
    }

    public byte[] getIcon() {
	return _attribs.icon;
    }

    public boolean exists(Context context)
	    throws matrix.util.MatrixException
    {
	boolean exists = false;
	try {
		// Existence is checked by the client-side name and works without opening the page.
		exists = getPage(context).exists(context.getSession(), getName());
	} catch (Exception ex) {
		throw new matrix.util.MatrixException(ex.toString());
	}
	return exists;
    }
}
