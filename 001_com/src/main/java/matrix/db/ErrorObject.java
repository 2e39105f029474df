/*
 * Base for named administrative objects that hold a name and a native handle set later; subclasses
 * implement open, close and getIcon and store their handle through setObject, and isOpen reports
 * whether one is currently held.
 */
package matrix.db;

import com.calnera.jdl.bosErrorObject;

import java.io.Serializable;

import matrix.util.MatrixException;

public abstract class ErrorObject implements Serializable {

    private String _name;
    /**
     * Transient, so a serialized copy arrives without a handle and isOpen returns false on it.
     */
    private transient bosErrorObject _object;

    public ErrorObject() {
        _name = null;
    }

    public ErrorObject(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    protected bosErrorObject getObject() {
        return _object;
    }

    protected void setObject(bosErrorObject object) {
        _object = object;
    }

    public boolean isOpen() {
        return (_object != null);
    }

    public abstract void open(Context context) throws MatrixException;

    public abstract void close(Context context) throws MatrixException;

    public String toString() {
        return getName();
    }

    public String getImageName() {
        return getName();
    }

    public abstract byte[] getIcon() throws MatrixException;
}
