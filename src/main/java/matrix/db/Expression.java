/*
 * Named expression backed by a native handle. Instances built with a name count as persistent.
 * open fetches the value and description from the server, and create, update, remove, rename and
 * clone send changes through a handle that getExpression allocates on first use and caches in the
 * base class. Setters change only local fields until create or update runs. The static
 * getExpressions lists names on the server and returns unloaded Expression objects.
 */
package matrix.db;

import com.calnera.jdl.bosExpression;
import com.calnera.jdl.bosExpressionNameSt;
import com.calnera.jdl.bosExpressionSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

public class Expression extends ErrorObject {
    static final String RCSID =
        "$Id: Expression.java.rca 1.5.1.2 Mon Aug  6 22:47:27 2007 devuser Experimental devuser $";
    /**
     * True only for the named constructor; it gates open and clone, which do nothing for an
     * unnamed instance.
     */
    private boolean _persistent;
    private String _value = null;
    private String _description = null;

    public Expression() {
        _persistent = false;
    }

    public Expression(String name) {
        super(name); _persistent = true;
    }

    public void setValue(String value) {
        _value = value;
    }

    public String getValue()  {
        return _value;
    }

    public void setDescription(String description) {
        _description = description;
    }

    public String getDescription()  {
        return _description;
    }

    /**
     * Overwrites both local fields with the server values, so unsaved setValue or setDescription
     * changes are lost; any native failure is rethrown as MatrixException carrying the exception's
     * text.
     */
    public void open(Context context) throws MatrixException {
        if (_persistent) {
            try {
                bosExpressionSt bos_expr = 
                   getExpression(context).open(context.getSession(),getName());
                _value = bos_expr.value;
                _description = bos_expr.description;
            } catch(Exception ex) {
               throw new MatrixException(ex.toString());
            }
        }
    }

    public void close(Context context) throws MatrixException {
        // Only drops the cached handle; isOpen then returns false, and the next server call
        // through getExpression allocates a new handle.
        setObject(null);
    }

    public void create(Context context) throws MatrixException {
        try {
            // Create receives only the name, so the following update stores the current value and
            // description; if that update fails, the Create step is not undone.
            getExpression(context).Create(context.getSession(),getName());
            getExpression(context).update(context.getSession(),getName(),
                 _value,_description);
        } catch(Exception ex) {
           throw new MatrixException(ex.toString());
        }
    }

    public void update(Context context) throws MatrixException {
        try {
            getExpression(context).update(context.getSession(),getName(),
                 _value,_description);
        } catch(Exception ex) {
           throw new MatrixException(ex.toString());
        }
    }

    public void remove(Context context) throws MatrixException {
        try {
            getExpression(context).Remove(context.getSession(),getName());
        } catch(Exception ex) {
           throw new MatrixException(ex.toString());
        }
    }

    public void rename(Context context, String newname) 
                 throws MatrixException {
        try {
            getExpression(context)
                .rename(context.getSession(),getName(),newname);
            // The local name changes only after the server rename succeeds, so a failure leaves
            // getName on the old name.
            setName(newname);
        } catch(Exception ex) {
           throw new MatrixException(ex.toString());
        }
    }

    public void clone(Context context, String newname)
                          throws MatrixException {
        if (_persistent) {
            try {
                getExpression(context).createCopy(context.getSession(),
                                getName(),newname);
            } catch(Exception ex) {
               throw new MatrixException(ex.toString());
            }
        }
    }
    
    /**
     * Allocates the native handle with the context's session on first use and stores it through
     * setObject, so later calls on this instance reuse it until close clears it.
     */
    private bosExpression getExpression(Context context) throws Exception {
        bosExpression obj =  (bosExpression) getObject();
        if (obj == null) {
            obj = context.getInterface().allocExpression(context.getSession());
            setObject(obj);
        }
        return obj;
    }

    public String getImageName() {
        // Prefixes the name, giving "expression.Total" for an expression named Total.
        return "expression." + getName();
    }

    public byte[] getIcon() throws MatrixException {
        return null;
    }

    /**
     * Overloads default to hiding hidden entries and to an empty name pattern.
     */
    public static ExpressionList getExpressions(Context context) 
               throws MatrixException {
        return getExpressions(context,false,new StringList());
    }

    public static ExpressionList getExpressions(Context context, 
                       boolean showHidden) throws MatrixException {
        return getExpressions(context,showHidden,new StringList());
    }

    public static ExpressionList getExpressions(Context context, 
           StringList namePattern) throws MatrixException {
        return getExpressions(context,false,namePattern);
    }

    public static ExpressionList getExpressions(Context context, 
               boolean showHidden, 
               StringList namePattern) throws MatrixException {
        try {
            // Uses a fresh handle that is not cached on any Expression; each returned entry
            // carries only its name and gets its own handle when first used.
            bosExpression expression = context.getInterface().allocExpression(context.getSession());
            bosExpressionNameSt[] list = expression.list(context.getSession(),
                                             showHidden,WideString.stringToWide(namePattern));
            ExpressionList expressionList = new ExpressionList(list.length);
            for (int i=0; i<list.length; i++) {
                // The name constructor marks each entry persistent, so calling open on it loads
                // the value and description.
                expressionList.addElement(new Expression(list[i].name));
            } 
            return expressionList;        
        } catch (Exception ex)  {
            throw new MatrixException(ex.toString());  
        }
    }
}
