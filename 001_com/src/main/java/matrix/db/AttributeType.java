package matrix.db;

import com.calnera.jdl.bosAttributeType;
import com.calnera.jdl.bosAttributeTypeAttrbSt;
import com.calnera.jdl.bosStringSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * This class allows you to manage attribute types in the MATRIX database.
 */
public class AttributeType extends ErrorObject {
  /**
   * Create an AttributeType object representing the empty string.
   */
  public AttributeType() {}

  /**
   * Create an AttributeType object for the specified attribute type name.
   * @param name The attribute type.
   */
  public AttributeType(String name) { super(name); }

  /**
   * Get a list of all attribute types defined in the MATRIX database.
   * @param context The context of the user.
   * @return The list of all attribute types.
   */
  public static AttributeTypeList 
    getAttributeTypes(Context context) throws MatrixException { 
    // Defaults to leaving hidden attribute types out, so callers see only the types normal users
    // see.
    return getAttributeTypes(context, false);
  }

  /**
   * Get a list of all attribute types defined in the MATRIX database,
   * optionally including those that are internally used and not normally
   * seen by end users.
   * @param context The context of the user.
   * @param hidden Include hidden attribute types.
   * @return The list of all attribute types.
   */
  public static AttributeTypeList
    getAttributeTypes(Context context, boolean hidden) 
    throws MatrixException {
    try {
      // A fresh server handle is allocated for each call. It is not stored on any AttributeType,
      // so listing opens nothing.
      bosAttributeType type = context.getInterface().allocAttributeType(context.getSession());
      bosStringSt[] list = type.list(context.getSession(), hidden);
      // The list is sized to the result up front. An empty result gives an empty list, not null.
      AttributeTypeList typeList = new AttributeTypeList(list.length);
      for (int i=0;i<list.length;i++)
        typeList.addElement(new AttributeType(list[i].str));
      return typeList;
    } catch (Exception ex) {
      // Any failure, including a null result array, is rewrapped as a MatrixException that carries
      // only the text of the original exception.
      throw new MatrixException(ex.toString());
    }
  }
    
  /**
   * Accesses the already loaded -description- <i>property</i> of an attribute type.<p>
   * Attributes are stored in the <i>_attribs</i> variable when the attribute
   * type is opened.
   */
  public String getDescription() throws MatrixException {
    // Needs a prior open(context). Before open or after close, _attribs is null and this throws
    // NullPointerException.
    return _attribs.description;
  }

  /**
   * Get the description of the attribute type.
   * @param context The context of the user.
   * @return The description of the attribute type.
   */
  public String getDescription(Context context) throws MatrixException {
    try {
      // Opens on first use only. Later calls read the cached _attribs until close(context) clears
      // it.
      if (_attribs == null) {
        open(context);
      }
    } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
    return _attribs.description;
  }

  /**
   * Accesses the already loaded -data type- <i>property</i> of an attribute type.<p>
   * Attributes are stored in the <i>_attribs</i> variable when the attribute
   * type is opened.
   */
  public String getDataType() throws MatrixException {
    // Needs a prior open(context), like getDescription(). Otherwise _attribs is null.
    return _attribs.type;
  }

  /**
   * Get the data type of the attribute type.
   * @param context The context of the user.
   * @return the data type of the attribute type.
   */
  public String getDataType(Context context) throws MatrixException {
   try {
     // Opens lazily once. After that the cached data type is returned, even if the server copy has
     // changed.
     if (_attribs == null) {
        open(context);
      }
    } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
    return _attribs.type;
  }

  /**
   * Accesses the already loaded -default value- <i>property</i> of an attribute type.<p>
   * Attributes are stored in the <i>_attribs</i> variable when the attribute
   * type is opened.
   */
  public String getDefaultValue() throws MatrixException {
    // Needs a prior open(context). Otherwise _attribs is null.
    return _attribs.initial;
  }
  
  /**
   * Get the default value of the attribute type.
   * @param context The context of the user.
   * @return the default value of the attribute type.
   */
  public String getDefaultValue(Context context) throws MatrixException {
    try {
      // Opens lazily once. The default value is then served from the cached _attribs.
      if (_attribs == null) {
        open(context);
      }
    } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
    return _attribs.initial;
  }

  /**
   * Accesses the already loaded -choices- <i>property</i> of an attribute type.<p>
   * Attributes are stored in the <i>_attribs</i> variable when the attribute
   * type is opened.
   */
  public StringList getChoices() throws MatrixException {
    // Converts the cached wide-string choices to a StringList. Needs a prior open(context).
    return WideString.wideToString(_attribs.choices);
  }
    
  /**
   * Get the choices for an attribute type.
   * @param context The context of the user.
   * @return The list of choices.
   */
  public StringList getChoices(Context context) throws MatrixException {
    try {
      // Opens lazily once before converting the cached choices.
      if (_attribs == null) {
        open(context);
      }
    } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
    return WideString.wideToString(_attribs.choices);
  }

  /**
   * Get the dimension for this attribute type.
   * @param context The context of the user.
   * @return The dimension of the attribute type.
   */
  public Dimension getDimension(Context context) throws MatrixException {
    Dimension dimension = null;
    try {
      // Uses its own freshly allocated handle, not the one set by open(). So this works whether or
      // not the type is open, and it does not touch _attribs.
      bosAttributeType type = (bosAttributeType)context.getInterface().allocAttributeType(context.getSession());
      dimension = new Dimension(type.getDimension(context.getSession(), getName()), context.getVault());
    } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
    return dimension;
  }

  /**
   * Access the -hidden- <i>property</i> of the attribute type.<p>
   * Attribute hidden attribute indicates if the AttributeType is for internal use 
   * by MatrixOne.
   */
  public boolean isHidden() {
    // Does not open lazily. Calling it before open(context) throws NullPointerException.
    return _attribs.isHidden;
  }
    
  /**
   * Open an attribute type.
   * @param context The context of the user.
   */
  public void open(Context context) 
    throws MatrixException {
    try {
      // The handle must be set before the next line, because getAttributeType() reads it back from
      // getObject(). A repeated open replaces the handle and reloads _attribs.
      setObject(context.getInterface().allocAttributeType(context.getSession()));
      _attribs = getAttributeType().open(context.getSession(), getName());
    } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Close the attribute type.
   * @param context The context of the user.
   */
  public void close(Context context) 
    throws MatrixException {
    // Clears both the handle and the cached data. Any getter without a context will then fail
    // until the type is reopened.
    setObject(null);
    _attribs = null;
  }
    
  /**
   * Delete an attribute type.
   */
  void remove(Context context) 
    throws MatrixException{
    try {
      // Uses the handle set by open(). Without a prior open, getObject() is presumably null and
      // the failure surfaces as a MatrixException.
      getAttributeType().Remove(context.getSession(), getName());
    } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Writes the cached _attribs back under this name. Needs a prior open(context) so that both the
   * handle and _attribs are set.
   */
  void update(Context context)
    throws MatrixException {
    try {
      getAttributeType().update(context.getSession(), getName(), _attribs);
    } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Casts whatever object is stored. It is only set to a bosAttributeType in open() and null in
   * close().
   */
  private bosAttributeType getAttributeType() {
    return (bosAttributeType)getObject();
  }
  
  /**
   * @exclude
   */
  public String getImageName() {
    // Cache key for this type's image. Example: type "Weight" gives "attribute.type.Weight".
    return "attribute.type."+getName();
  }
  
  /**
   * @exclude
   */
  public byte[] getIcon() {
    // Needs a prior open(context). Otherwise _attribs is null.
    return _attribs.icon;
  }
  
  /**
   * @exclude
   */
  public byte[] getIcon(Context context) throws MatrixException {
    try {
      // Opens lazily once, then returns the cached icon bytes.
      if (_attribs == null) {
        open(context);
      }
    } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
    return _attribs.icon;
  }
  // attributes
  private bosAttributeTypeAttrbSt  _attribs = null;
}

// AttributeType.java ends here.
