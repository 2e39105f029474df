/*
 * Wraps one named resource kept by the backend. `getResources` lists every resource name into a
 * `ResourceList`. `open` fetches the attribute struct for this name, narrowed by an optional
 * language and content type, and the `Context`-taking getters read fields of that struct. The
 * backend handle is allocated lazily by `getResource` and cached through `setObject`. `close`
 * drops both the handle and the attributes, so `open` must run before any getter, `remove` or
 * `update`.
 */
package matrix.db;

import com.calnera.jdl.bosResourceObject;
import com.calnera.jdl.bosResourceObjectAttrbSt;

import matrix.util.MatrixException;

public final class Resource
    extends ErrorObject<Resource>
{
    /**
     * Filled by `open` and cleared by `close`. Every getter that takes a `Context` reads from it,
     * and so do `remove` and `update`.
     */
    bosResourceObjectAttrbSt _attribs = null;
    /**
     * Optional selectors, passed as given to the backend `open` and appended to the image name
     * only when non-empty.
     */
    String _language = null;
    String _contentType = null;

    public Resource(String name)
    {
        super(name);
    }

    public Resource(String name, String language, String contentType)
    {
        super(name);
        _language = language;
        _contentType = contentType;
    }

    /**
     * Allocates a fresh backend object instead of using a cached instance handle, and wraps any
     * failure in `MatrixException`.
     */
    public static ResourceList getResources(Context context)
        throws MatrixException
    {
        try {
            bosResourceObject resObj =
                context.getInterface().allocResourceObject(context.getSession());
            return new ResourceList(resObj.list(context.getSession()));
        }
        catch(Exception e) {
            throw new MatrixException(e);
        }
    }

    public String getDescription(Context context)
        throws MatrixException
    {
        return _attribs.description;
    }

    public String getMimeType(Context context)
        throws MatrixException
    {
        return _attribs.mimeType;
    }

    public byte[] getContents(Context context)
        throws MatrixException
    {
        return _attribs.data;
    }

    public long getCreationTime(Context context)
        throws MatrixException
    {
        return _attribs.createTime;
    }

    public long getModificationTime(Context context)
        throws MatrixException
    {
        return _attribs.modTime;
    }

    /**
     * Returns the name the backend stored after `open`. This differs from the inherited
     * no-argument `getName()`, which `open` sends to the backend.
     */
    public String getName(Context context)
        throws MatrixException
    {
        return _attribs.dbName;
    }

    @Override
    public void open(Context context)
        throws MatrixException
    {
        try {
            _attribs =
                getResource(context).open(context.getSession(), getName(), _language,
                                          _contentType);
        }
        catch(Exception e) {
            throw new MatrixException(e);
        }
    }

    @Override
    public void close(Context context)
        throws MatrixException
    {
        // Clearing the cached handle makes the next `getResource` call allocate a new one from the
        // context.
        setObject(null);
        _attribs = null;
    }

    public void remove(Context context)
        throws MatrixException
    {
        try {
            // Removal is keyed by the backend name held in `_attribs`, not by the name given to
            // the constructor.
            getResource(context).Remove(context.getSession(), _attribs.dbName);
        }
        catch(Exception e) {
            throw new MatrixException(e);
        }
    }

    public void update(Context context)
        throws MatrixException
    {
        try {
            // Sends back the whole attribute struct as it now stands.
            getResource(context).update(context.getSession(), _attribs);
        }
        catch(Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Reuses the handle cached with `setObject`; only the first call after construction or `close`
     * allocates one.
     */
    private bosResourceObject getResource(Context context)
        throws Exception
    {
        bosResourceObject resObj = (bosResourceObject)getObject();
        if(resObj == null) {
            resObj = context.getInterface().allocResourceObject(context.getSession());
            setObject(resObj);
        }
        return resObj;
    }

    @Override
    @Deprecated
    public String getImageName()
    {
        // Example: name "logo", language "en", content type "png" gives "resource.logo_en-png"
        // before `open`. After `open`, the backend name replaces this whole suffix.
        StringBuffer name = new StringBuffer();
        name.append("resource.");
        if(_attribs != null)
            name.append(_attribs.dbName);
        else {
            name.append(getName());
            if(_language != null && _language.length() > 0) {
                name.append("_");
                name.append(_language);
            }
            if(_contentType != null && _contentType.length() > 0) {
                name.append("-");
                name.append(_contentType);
            }
        }
        return name.toString();
    }

    @Override
    protected String getClassName()
    {
        return "resource";
    }
}
