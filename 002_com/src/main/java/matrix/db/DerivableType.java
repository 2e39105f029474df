package matrix.db;

import matrix.util.MatrixException;
import matrix.util.StringList;

public abstract class DerivableType extends ErrorObject<DerivableType>
{
    protected static final long serialVersionUID = 1;

    /**
     * Starts true, so hasChildren() without a context reports children until a subclass says
     * otherwise.
     */
    protected boolean _hasChildren = true;
    /**
     * Holds a vault with an empty name unless the protected constructor supplies one.
     */
    protected Vault _vault = new Vault("");
    protected boolean _hasMethods = false;
    protected boolean _hidden;

    public DerivableType() {
    }

    public DerivableType(String name) {
        super(name);
    }

   public DerivableType(String name, boolean hidden)
    {
        super(name, hidden);
    }

    protected DerivableType(String name, Vault vault) {
        super(name);
        _vault = vault;
    }

    /**
     * Returns the parent type for the specified type.  The
     * parent can be for either an object type or relationship
     * type, in accordance with its name.
     * @deprecated
     */
    @Deprecated
    public String getParent(Context ctx) throws MatrixException {
        // Only the first parent is returned; a type with no parents yields an empty string, not
        // null.
        StringList parentNames = getParents(ctx);
        if (parentNames.size() > 0) {
            return parentNames.get(0);
        } else {
            return "";
        }
    }

    /**
     * Returns the parent type list for this type.
     */
    public abstract StringList getParents(Context ctx) throws MatrixException;

    public abstract boolean hasChildren(Context ctx) throws MatrixException;

    /**
     * Returns the cached flag with no database call; use hasChildren(ctx) for a fresh answer.
     */
    public boolean hasChildren()
    {
        return _hasChildren;
    }

    public boolean hasMethods()
    {
        return _hasMethods;
    }

    public abstract AttributeTypeList getAttributeTypes(Context ctx) throws MatrixException;
    public abstract ProgramList getMethods(Context ctx) throws MatrixException;
    public abstract ProgramList getMethods(Context ctx, boolean allRev) throws MatrixException;
    @Deprecated public abstract FormList getForms(Context ctx) throws MatrixException;
    @Deprecated (since = "24x-FD01", forRemoval = true)
    public abstract FormList getFormList(Context ctx, boolean subtype, boolean inherited, boolean showHiddenForms)
        throws MatrixException;

    /**
     * Returns true if this type is abstract.
     */
    public abstract boolean isAbstract(Context ctx) throws MatrixException;
}
