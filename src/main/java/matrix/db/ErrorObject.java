package matrix.db;

import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosErrorObject;

import java.io.Serializable;
import java.util.Objects;

import matrix.util.MatrixException;

public abstract class ErrorObject<T> implements Serializable
{
    protected String  _name                = null;
    /**
     * Transient, so a deserialized instance comes back closed and isOpen() is false until a handle
     * is set again.
     */
    private   transient bosErrorObject _object;
    protected boolean _isHidden = false;

    public ErrorObject()
    {
    }

    public ErrorObject(String name) {
        this._name = name;
    }

    public ErrorObject(String name, boolean _is_hidden)
    {
        this._name = name;
        this._isHidden = _is_hidden;
    }

    public ErrorObject(bosAdminObjSt adminObject)
    {
        this._name = adminObject.name;
        this._isHidden = adminObject.isHidden;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        this._name = name;
    }

    protected bosErrorObject getObject()
    {
        return _object;
    }

    protected void setObject(bosErrorObject obj)
    {
        _object = obj;
    }

    /**
     * Returns true if this object is open, else false.
     */
    public boolean isOpen() {
        return (_object != null);
    }

    public void open(Context ctx) throws MatrixException {}

    public void close(Context ctx) throws MatrixException
    {
        // Closing only drops the handle reference; nothing is sent to the server.
        setObject(null); // Invalidate the instance
    }

    @Override
    public String toString()
    {
        // Returns null when no name was set.
        return getName();
    }

    protected String getObjectId(Context ctx) throws MatrixException
    {
        return this._name;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Equality compares names only across every ErrorObject subclass, so different kinds with
        // the same name are equal; hashCode is derived from the name to match.
        if (obj != null && (ErrorObject.class).isAssignableFrom(obj.getClass()))
        {
            ErrorObject<?> cmp = (ErrorObject<?>)obj;
            return (Objects.equals(cmp._name, this._name));
        }
        else
        {
            return false;
        }

    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode(this._name);
    }

    /**
     * gets the icon object
     * @return the icon object
     */
    @Deprecated(forRemoval = true)
    public byte[] getIcon() throws MatrixException
    {
        return null;
    }

    /**
     * provides the display name for an icon
     * @return Display name for an icon
     */
    @Deprecated(forRemoval = true)
    public String getImageName()
    {
        return (getClassName() + "." + getName());
    }

    protected String getClassName()
    {
        return "";
    }
    /**
     * Get Select Data using the specified <code>Select</code>
     *
     * @param select Select for which the data is being requested
     * @return String data for the Select
     */
    public String getSelectData(String select)
    {
        throw new RuntimeException("Not implemented");
    }

    public boolean isHidden() {return this._isHidden;}
}
