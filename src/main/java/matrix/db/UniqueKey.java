package matrix.db;

import com.calnera.jdl.bosUniqueKeySt;

import java.util.HashMap;
import java.util.Map;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * A UniqueKey, identified by its name.
 * Its data (description, fields, types, relationship types, icon and
 * business interface) is read on first access and kept until the
 * UniqueKey is closed.
 * @exclude
 * @see matrix.db.BusinessInterface
 */

public final class UniqueKey extends ErrorObject<UniqueKey> {

  /**
   * UID of the version assigned to this class.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Cached UniqueKey data
   */
  private bosUniqueKeySt _ukAttribs = null;

  /**
   * Constructor for creating an instance of this class.
   * @param name the name of this UniqueKey.
   */
  private UniqueKey(String name) {
    // The name is the only state set here; all other data stays unloaded until open() or the first
    // accessor call loads it.
    super(name);
  }

  /**
   * @exclude
   * Accesses list of all UniqueKeys.
   * @param context the ENOVIA context object
   * @return list of all UniqueKeys
   * @throws MatrixException if the operation fails
   */
  public static UniqueKeyList getAllUniqueKeys(Context context)
      throws MatrixException {

    // Each listed name becomes an unopened UniqueKey, and its data is fetched only when one of its
    // accessors runs. Any failure is rethrown as a MatrixException that carries only the cause's
    // toString() text.
    try {
      String[] result = context.getInterface().listAllUniqueKeys(context.getSession());
      UniqueKeyList list = new UniqueKeyList(result.length);
      for (int i = 0; i < result.length; i++)
        list.add(new UniqueKey(result[i]));
      return list;
    }
    catch (Exception e) {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * @exclude
   * Lists the UniqueKeys of the given Business Type.
   * @param context the ENOVIA context object
   * @param typeName the Type name of the business type to expand.
   * @param extend the extend flag passed on to the listing
   * @param recurse the recurse flag passed on to the listing
   * @return list of unique keys.
   * @throws MatrixException if the operation fails
   */
  public static UniqueKeyList getUniqueKeys(Context context,
                               String typeName,
                               boolean extend,
                               boolean recurse)
      throws MatrixException {

    try {
      // The extend and recurse flags are passed through unchanged, and the returned UniqueKeys are
      // not opened.
      String[] result = context.getInterface().listUniqueKeys(context.getSession(), typeName, extend, recurse);
      UniqueKeyList list = new UniqueKeyList(result.length);
      for (int i = 0; i < result.length; i++)
        list.add(new UniqueKey(result[i]));
      return list;
    }
    catch (Exception e) {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * @exclude
   * Opens this UniqueKey.
   * @param context the ENOVIA context object; if null, the UniqueKey is not opened
   * @param ukName the name of the UniqueKey
   * @return UniqueKey from corresponding name
   * @throws MatrixException if the operation fails
   */
  public static UniqueKey open(Context context,
                               String ukName)
      throws MatrixException {

    // With a null context the instance is returned without loading, so a later accessor needs a
    // non-null context to load the data.
    UniqueKey uk = new UniqueKey(ukName);
    if (context != null) {
      try {
        uk.open(context);
      }
      catch (Exception e) {
        throw new MatrixException(e.toString());
      }
    }
    return uk;
  }

  /**
   * @exclude
   * Gets the description of this UniqueKey.
   * @param context the ENOVIA context object
   * @return the description of this UniqueKey.
   * @throws MatrixException if the operation fails
   */
  public String getDescription(Context context)
      throws MatrixException {

    // Data is loaded at most once per open/close cycle. Every accessor shares this cache until
    // close() resets it.
    try {
      // Check if the unique keys attributes has been retrieved
      if (_ukAttribs == null)
        _ukAttribs = context.getInterface().openUniqueKey(context.getSession(), getName());
    }
    catch (Exception e) {
      throw new MatrixException(e.toString());
    }

    return _ukAttribs.description;
  }

  /**
   * @exclude
   * Accesses the fields of this UniqueKey.
   * @param context the ENOVIA context object
   * @return this UniqueKey fields list; empty if keys and values do not match in count
   * @throws MatrixException if the operation fails
   */
  public Map<String,String> getUniqueKeyFields(Context context)
      throws MatrixException {
    try {
      // Check if the unique keys attributes has been retrieved
      if (_ukAttribs == null){
          _ukAttribs = context.getInterface().openUniqueKey(context.getSession(), getName());
      }
      Map<String,String> map = new HashMap<String,String>();
      String[] names = _ukAttribs.keys;
      String[] values = _ukAttribs.values;
      // Keys and values are paired by index, so a count mismatch gives an empty map rather than a
      // partial one.
      if (names.length != values.length){
    	  return map;
      }
      for (int i = 0; i < names.length; i++) {
        // A repeated key name keeps the value of its last occurrence.
        map.put(names[i], values[i]);
     }
      return map;
    }
    catch (Exception e) {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * @exclude
   * Determines whether or not this is a global UniqueKey.
   * @param context the ENOVIA context object
   * @return true if this is global.
   * @throws MatrixException if the operation fails
   */
  public boolean isGlobal(Context context)
      throws MatrixException {

    try {
      // Check if the unique keys attributes has been retrieved
      if (_ukAttribs == null)
          _ukAttribs = context.getInterface().openUniqueKey(context.getSession(), getName());
      return _ukAttribs.isGlobal;
    }
    catch (Exception e) {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * @exclude
   * Accesses the Types (Business Types) of this UniqueKey.
   * @param context the ENOVIA context object
   * @return the non-empty type names of this UniqueKey
   * @throws MatrixException if the operation fails
   */
  public StringList getTypes(Context context)
      throws MatrixException {

    try {
      // Check if the unique keys attributes has been retrieved
      if (_ukAttribs == null)
        _ukAttribs = context.getInterface().openUniqueKey(context.getSession(), getName());
      StringList st=new StringList();
    
      for (int i=0; i<_ukAttribs.typeList.length; i++) {
        // Empty type names are dropped, so the result can be shorter than the raw type list.
        if (_ukAttribs.typeList[i].length()>0){
          st.add(_ukAttribs.typeList[i]);
        }
      }
      return st;
    }
    catch (Exception e) {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * @exclude
   * Accesses the Relationship Types of this UniqueKey.
   * @param context the ENOVIA context object
   * @return the relationship types of this UniqueKey
   * @throws MatrixException if the operation fails
   */
  public String getRelationshipTypes(Context context)
      throws MatrixException {
    try {
      // Check if the unique keys attributes has been retrieved
      if (_ukAttribs == null)
        _ukAttribs = context.getInterface().openUniqueKey(context.getSession(), getName());
      return _ukAttribs.relType;
    }
    catch (Exception e) {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * @exclude
   * Determines whether or not this is a enabled UniqueKey.
   * @param context the ENOVIA context object
   * @return true if this is enabled.
   * @throws MatrixException if the operation fails
   */
  public boolean isEnabled(Context context)
      throws MatrixException {

    try {
      // Check if the unique keys attributes has been retrieved
      if (_ukAttribs == null)
        _ukAttribs = context.getInterface().openUniqueKey(context.getSession(), getName());
      return _ukAttribs.isEnabled;
    }
    catch (Exception e) {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * @exclude
   * Accesses the icon of this UniqueKey.
   * @param context the ENOVIA context object
   * @return UniqueKey icon data as byte[]
   * @throws MatrixException if the operation fails
   */
  public byte[]getIcon(Context context)
      throws MatrixException {

    try {
      // Check if the unique keys attributes has been retrieved
      if (_ukAttribs == null)
        _ukAttribs = context.getInterface().openUniqueKey(context.getSession(), getName());
      return _ukAttribs.icon;
    }
    catch (Exception e) {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * @exclude
   * Accesses the Business Interface associated with this UniqueKey.
   * @param context the ENOVIA context object
   * @return Business Interface associated with this UniqueKey
   * @throws MatrixException if the operation fails
   */
  public BusinessInterface getBusinessInterface(Context context)
      throws MatrixException {
    try {
      // Check if the unique keys attributes has been retrieved
      if (_ukAttribs == null){
          _ukAttribs = context.getInterface().openUniqueKey(context.getSession(), getName());
      }
      // A new BusinessInterface is built on every call; it is not cached with the other data.
      return (new BusinessInterface(_ukAttribs.busIntf, new Vault("")));
    }
    catch (Exception e) {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * @exclude
   * Opens this UniqueKey, loading its data.
   * @param context the ENOVIA context object
   * @throws MatrixException if the operation fails
   */
  @Override
  public void open(Context context)
      throws MatrixException {
    try {
      // Unlike the accessors, this always reloads and replaces any cached data.
      _ukAttribs = context.getInterface().openUniqueKey(context.getSession(), getName());
    }
    catch (Exception e){
      throw new MatrixException(e.toString());
    }
  }

  /**
   * @exclude
   * Closes this UniqueKey and discards its loaded data.
   * @param context the ENOVIA context object
   * @throws MatrixException if the operation fails
   */
  @Override
  public void close(Context context)
      throws MatrixException {

    // The held object is released before the cache is cleared, so the next accessor call reloads
    // through its context.
    setObject(null);
    // reset to null, so as to avoid using
    // stale UniqueKey attributes
    //
    _ukAttribs = null;
  }

  /**
   * @exclude
   * Accesses the icon image of this UniqueKey.
   * The open() method must have been called prior to calling this method.
   * @return icon image.
   * @throws MatrixException if the operation fails
   */
  @Override
  public byte[]getIcon()
      throws MatrixException {
    // This overload has no context to load with, so open() or an accessor must have filled
    // _ukAttribs first. Otherwise this throws a NullPointerException.
    return _ukAttribs.icon;
  }

}
