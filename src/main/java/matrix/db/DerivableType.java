package matrix.db;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * This class is designed to perform the workings of inherited types such as
 * <code>Type</code> and <code>Relationship</code>. Each of those classes
 * extend this class.
 * 
 * @see Type
 * @see Relationship
 */
public abstract class DerivableType extends
    ErrorObject<DerivableType> {
  protected static final long serialVersionUID = 1L;
  // Members...
  protected boolean _hasChildren = true;

  /**
   * Stays null when built by the name-only constructors.
   */
  protected Vault _vault = null;

  protected boolean _hidden = false;

  /**
   * Starts false. hasMethods() returns it as is, without a database call, so it is only as current
   * as the last time a subclass set it.
   */
  protected boolean _hasMethods = false;

  /**
   * Constructs a new <code>DerivableType</code> object.
   */
  public DerivableType() {
    super();
  }

  /**
   * Constructs a new <code>DerivableType</code> object with the given name.
   * The default <code>Vault</code> is assumed.
   * 
   * @param name
   *        valid <code>String</code> representing an object name.
   */
  public DerivableType(String name) {
    // _vault stays null here; only the protected two-argument constructor sets it.
    super(name);
  }

  /**
   * Constructs a new <code>DerivableType</code> object with the given name
   * and <code>Vault</code> object.
   * 
   * @param name
   *        valid <code>String</code> representing an object name.
   * @param vault
   *        <code>Vault</code> object.
   */
  protected DerivableType(String name, Vault vault) {
    // Instantiate object...
    super(name);

    // Init vault...
    _vault = vault;

  }

  /**
   * <code>getParent</code> retrieves the name of the first parent
   * <code>DerivableType</code> object associated with this
   * <code>DerivableType</code> object, as returned by
   * <code>getParents</code>.
   * 
   * @param context
   *        user context.
   * @return <code>String</code> name of the parent <code>DerivableType</code>
   *         object, or an empty string if there is none.
   * @throws MatrixException
   */
  public String getParent(Context context) throws MatrixException {
    // Get the list of parents
    StringList slist = this.getParents(context);
    // Only the first parent is returned, even when getParents reports several. getParents must not
    // return null, since size() is called on its result directly.
    if (slist.size() > 0) {
      return slist.elementAt(0);
    }
    // An empty string, not null, signals a type with no parent, so callers can compare it without
    // a null check.
    return "";
  }

  /**
   * <code>getParents</code> retrieves the list of names of the extended
   * <code>DerivableType</code> object associated with this
   * <code>DerivableType</code> object. This class and those extending this
   * class can inherit from more than one parent; thereby returning more than
   * one <code>String</code> value representing the parents' names.
   * 
   * @param context
   *        user context.
   * @return <code>StringList</code> list of names of the parent
   *         <code>DerivableType</code> objects.
   * @throws MatrixException
   */
  public abstract StringList getParents(Context context) throws MatrixException;

  /**
   * <code>hasChildren</code> determines whether the current
   * <code>DerivableType</code> object has extending <code>DerivableType</code>
   * children objects.
   * 
   * @param context
   *        user context.
   * @return boolean value indicating whether this current
   *         <code>DerivableType</code> object is extended by another
   *         <code>DerivableType</code> object.
   * @throws MatrixException
   */
  public abstract boolean hasChildren(Context context) throws MatrixException;

  /**
   * <code>hasChildren</code> determines whether the current
   * <code>DerivableType</code> object has extending children objects.
   * <p>
   * The previously retrieved internal member information contained by this
   * object is returned.
   * 
   * @return boolean value indicating whether this current
   *         <code>DerivableType</code> object is extended by another
   *         <code>DerivableType</code> object.
   */
  public boolean hasChildren() {
    // Returns the cached flag without a database call. It starts as true, so it reports children
    // until a subclass sets it otherwise; use hasChildren(context) for a checked answer.
    return _hasChildren;
  }

  /**
   * <code>hasMethods</code> indicates whether the given
   * <code>DerivableType</code> object has methods.
   * <p>
   * The previously retrieved internal member information contained by this
   * object is returned.
   * 
   * @return boolean value to indicate whether this <code>DerivableType</code>
   *         object has methods associated with it.
   */
  public boolean hasMethods() {
    return _hasMethods;
  }

  /**
   * <code>getAttributeTypes</code> retrieves the list of
   * <code>Attribute</code>Type objects associated with the current object.
   * 
   * @param context
   *        user context.
   * @return <code>AttributeTypeList</code> list of <code>AttributeType</code>
   *         objects.
   * @throws MatrixException
   */
  public abstract AttributeTypeList getAttributeTypes(Context context)
      throws MatrixException;

  /**
   * <code>getMethods</code> retrieves the list of <code>Program</code>objects
   * that are associated with the current object.
   * 
   * @param context
   *        user context.
   * @return <code>ProgramList</code> list of <code>Program</code> objects.
   * @throws MatrixException
   */
  public abstract ProgramList getMethods(Context context) throws MatrixException;

  /**
   * <code>getMethods</code> retrieves the list of <code>Program</code>objects
   * that are associated with the current object.
   * 
   * @param context
   *        user context.
   * @param includeSuperTypes
   *        indicates whether to include methods of parent types.
   * 
   * @return <code>ProgramList</code> list of <code>Program</code> objects.
   * @throws MatrixException
   */
  public abstract ProgramList getMethods(Context context,
      boolean includeSuperTypes) throws MatrixException;

  /**
   * <code>getForms</code> retrieves the list of <code>Form</code> objects that
   * are associated with the current object.
   * 
   * @param context
   *        user context.
   * @return <code>FormList</code> list of <code>Form</code> objects.
   * @throws MatrixException
   */
  public abstract FormList getForms(Context context) throws MatrixException;

  /**
   * <code>getFormList</code> retrieves the list of forms defined for this
   * type.
   * 
   * @param context
   *        user context.
   * @param includeChildForm
   *        a boolean that indicates whether to include child type forms
   * @param includeNonVisible
   *        a boolean that indicates whether to include nonvisible forms
   * @param includeParentForm
   *        a boolean that indicates whether to also include
   *        <code>Form</code> objects defined for parent types.
   * @return a <code>FormList</code> object that contains the forms.
   * @throws MatrixException
   */
  public abstract FormList getFormList(Context context,
      boolean includeChildForm, boolean includeNonVisible,
      boolean includeParentForm) throws MatrixException;

  /**
   * <code>isAbstract</code> determines whether the current
   * <code>DerivableType</code> object is an abstract type.
   * 
   * @param context
   *        user context.
   * @return boolean value indicating whether the current
   *         <code>DerivableType</code> object is an abstract type.
   * @throws MatrixException
   */
  public abstract boolean isAbstract(Context context) throws MatrixException;

}
