package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosExpression;
import com.calnera.jdl.bosExpressionNameSt;
import com.calnera.jdl.bosExpressionSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * The Expression class deals with the management of expressions.
 * An Expression object allows operations such as create, remove and update
 * to be performed on expression objects.
 */
public final class Expression extends ErrorObject<Expression>
{
    /**
     * True only for named Expressions; open and clone do nothing for an unnamed one.
     */
    private boolean _persistent;
    private String _value;
    private String _description;


    /**
     * Constructs an Expression object with no name.
     *
     * @see #Expression(String)
     */
    public Expression() {
        super();
        _value = null;
        _description = null;
        _persistent = false;
    }


    /**
     * Constructs an Expression object with the given name.
     *
     * @param name the String to set this
     *             Expression's name to
     */
    public Expression(String name) {
        super(name);
        _value = null;
        _description = null;
        // A named Expression is assumed to exist in the database, so open will load its value and
        // description.
        _persistent = true;
    }


    /**
     * Set the expression text of the expression.
     *
     * @param value the expression text
     */
    public void setValue(String value) {
        _value = value;
    }


    /**
     * Get the expression text of the expression.
     *
     * @return the expression text
     */
    public String getValue() {
        return _value;
    }


    /**
     * Set the description of the expression.
     *
     * @param description
     */
    public void setDescription(String description) {
        _description = description;
    }


    /**
     * Get the description of the expression.
     *
     * @return the description
     */
    public String getDescription() {
        return _description;
    }


    @Override
    public void open(Context context)
        throws MatrixException
    {
        // An unnamed Expression keeps its local value and description and makes no server call.
        if (_persistent) {
            try {
                bosExpressionSt st =
                    getExpression(context).open(context.getSession(), getName());
                // Overwrites any local edits made through setValue or setDescription before open.
                _value = st.value;
                _description = st.description;
            }
            catch (Exception ex) {
                throw new MatrixException(ex);
            }
        }
    }


    @Override
    public void close(Context context)
        throws MatrixException
    {
        // Drops the cached server handle; the next operation allocates a new one through
        // getExpression.
        setObject(null);
    }


    /**
     * Creates the Expression in the business database. The value and
     * optional description of the new Expression is set as by update.
     *
     * @param context the User Context for this operation
     *
     **/
    public void create(Context context)
        throws MatrixException
    {
        try {
            // The Expression is created by name first, and only then given its value and
            // description; if the update fails, the named Expression has already been created.
            getExpression(context).Create(context.getSession(), getName());
            getExpression(context).update(
                context.getSession(), getName(), _value, _description);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }


    /**
     * Modifies the Expression in the business database.
     * This allows modification of the expression's value and description.
     *
     * @param context the User Context for this operation
     */
    public void update(Context context)
        throws MatrixException
    {
        try {
            getExpression(context).update(context.getSession(),
                                          getName(),
                                          _value,
                                          _description);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }


    /**
     * Removes the Expression from the Business database.
     * This method must be called with the correct Expression's name loaded,
     * otherwise the wrong Expression may be deleted.
     *
     * @param context the context of the person, for this operation
     */
    public void remove(Context context)
        throws MatrixException
    {
        try {
            getExpression(context).Remove(context.getSession(), getName());
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }


    /**
     * Renames this Expression's name to newName.
     *
     * @param context the context Object
     * @param newName the name to change the expression to
     */
    public void rename(Context context, String newName)
        throws MatrixException
    {
        try{
            getExpression(context).rename(
                context.getSession(), getName(), newName);
            setName(newName);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }


    /**
     * Clones this Expression under the name copyName.
     *
     * @param context the context Object
     * @param copyName the name of the resultant cloned expression
     */
    public void clone(Context context, String copyName)
        throws MatrixException
    {
        // Does nothing for an unnamed Expression, with no error raised.
        if (_persistent) {
            try {
                getExpression(context).createCopy(
                    context.getSession(), getName(), copyName);
            }
            catch (Exception ex) {
                throw new MatrixException(ex);
            }
        }
    }


    /**
     * Allocates the server handle lazily and caches it on this object, so repeated calls within
     * one operation reuse the same handle.
     */
    private bosExpression getExpression(Context context)
        throws Exception
    {
        bosExpression expression = (bosExpression)getObject();
        if (expression == null) {
            expression = context.getInterface().allocExpression(
                context.getSession());
            setObject(expression);
        }

        return expression;
    }


    /**
     * Returns a list Expression objects in the current context.
     * This does not load details about the expression nor check
     * if the expression exists.
     *
     * @param context of the current user
     *
     * @return an ExpressionList with names filled in
     *
     *@see #getName
     *
     */
    public static ExpressionList getExpressions(Context context)
        throws MatrixException
    {
        return getExpressions(
            context, false, new StringList());
    }


    /**
     * Returns a list of Expression objects in the current context.
     * This does not load details about the expression nor check
     * if the expression exists.
     *
     * @param context of the current user
     * @param fetchHiddens the flag to fetch the hidden expressions also
     *
     * @return an ExpressionList with names filled in
     *
     *@deprecated filtered (hidden) lists are no longer supported
     *
     *@see #getName
     */
    @Deprecated(since="24x-FD01", forRemoval=true)
    public static ExpressionList getExpressions(
        Context context,
        boolean fetchHiddens)
        throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        return getExpressions(context, fetchHiddens, new StringList());
    }


    /**
     * Returns a list of Expression objects in the current context
     * and matching a filter pattern.
     * This does not load details about the expression nor check
     * if the expression exists.
     *
     * @param context of the current user
     * @param filter the pattern
     *
     * @return an ExpressionList with names filled in
     *
     *@see #getName
     */
    public static ExpressionList getExpressions(
        Context context,
        StringList filter)
        throws MatrixException
    {
        return getExpressions(
            context, false, filter);
    }


    /**
     * Returns a list of Expression objects in the current context.
     * This does not load details about the expression nor check if it exists.
     *
     * @param context of the current user
     * @param fetchHiddens the flag to fetch the hidden expressions also
     * @param filter the pattern to match
     *
     * @return an ExpressionList with names filled in
     *
     *@deprecated filtered (hidden) lists are no longer supported
     *
     *@see #getName
     */
    @Deprecated(since="24x-FD01", forRemoval=true)
    public static ExpressionList getExpressions(
        Context context,
        boolean fetchHiddens,
        StringList filter)
        throws MatrixException
    {
        // Runs the deprecation check even when reached through the non-deprecated overloads, which
        // pass false.
        KNLDeprecated.check( KNLDeprecated.Category.MX_DEPRECATE_HIDDEN );
        try {
            // Hidden expressions are included whenever the caller asks for them or the hidden-list
            // deprecation is in effect for this context.
            bosExpressionNameSt[] name_array =
                context.getInterface().allocExpression(
                    context.getSession()).list(
                        context.getSession(),
                        fetchHiddens || KNLDeprecated.isDeprecated( context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN ),
                        filter.toStringArray() );

            ExpressionList expressionList =
                new ExpressionList(name_array.length);
            for (int i = 0; i < name_array.length; i++) {
                // Each entry carries only a name; its value and description stay null until open
                // is called.
                expressionList.add(new Expression(name_array[i].name));
            }
            return expressionList;
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected String getClassName(){
        // Class name reported for this object type; keep it in step with the server's naming for
        // expressions.
        return "expression";
    }

}
