/*
 * Cursor over a Vector: next advances and reports whether an element is current, value returns it,
 * and reset rewinds so the following next starts again at the first element.
 */
package matrix.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Simulate a cursor on a vector.
 */
public class ListItr
{
    private Vector _vector;
    private Object _object;
    private Enumeration _enumeration;

    public ListItr(Vector r)
    {
        _vector = r;
        reset();
    }

    public void reset()
    {
        _enumeration = null;
        _object = null;
    }

    public boolean next()
    {
        boolean returnValue = false;

        if (_vector == null)
            _object = null;
        else {
            if (_enumeration == null)
                _enumeration = _vector.elements();

            if ( _enumeration.hasMoreElements() )
                _object = _enumeration.nextElement();
            else
                _object = null;
        }
        // A null element also returns false, so a vector holding null looks finished at that
        // point.
        returnValue = ( _object != null );
        return (returnValue);
    }

    public Object value()
    {
        return (_object);
    }
}
