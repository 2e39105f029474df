/*
 * Represents a relationship type on the server and reads its settings from one of two sources.
 * Instances built from a server listing keep the to/from meanings, type names, all-types flags and
 * hasAttributes flag in fields, and answer those getters without a round trip. Other instances
 * fetch a full attribute struct into _attribs on demand, through a server handle cached by
 * getRelationshipType. The hidden-aware getters re-fetch that struct when the requested hidden
 * flag differs from the one used last. Static helpers list types, load icons into ImageCache and
 * intern type names.
 */
package matrix.db;

import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosRelationshipType;
import com.calnera.jdl.bosRelationshipTypeAttrbSt;
import com.calnera.jdl.bosRelationshipTypeSt;
import com.calnera.jdl.bosStringSt;

import java.util.Hashtable;

import matrix.util.ImageCache;
import matrix.util.MatrixException;

public class RelationshipType extends ErrorObject {

  /**
   * Attribute struct filled by open or by the context getters. It stays null until then and is
   * reset by close, and the no-context getters that read it need it loaded first.
   */
  private bosRelationshipTypeAttrbSt _attribs = null;
  /**
   * Hidden flag used by the last fetch made through a hidden-aware getter; a different flag on the
   * next such call forces a re-fetch.
   */
  private boolean _showHidden = false;
  /**
   * Shared by all instances, this maps each name to the first String seen for it, so equal type
   * names reuse one instance. Nothing in this class removes entries.
   */
  private static Hashtable _typeNames = new Hashtable();

  public final static int CARDINALITY_ONE  = 0;
  public final static int CARDINALITY_MANY = 1;

  public final static int REVISION_NONE      = 0;
  public final static int REVISION_FLOAT     = 1;
  public final static int REVISION_REPLICATE = 2;


  /**
   * These fields are set only by the listing constructor and are read only while
   * _constructedFromList is true.
   */
  private String _toMeaning;
  private bosStringSt[] _toTypes;
  private boolean _toAll;
  private String _fromMeaning;
  private bosStringSt[] _fromTypes;
  private boolean _fromAll;
  private boolean _hasAttributes;
  /**
   * True only for instances made from a listing struct. It makes the getters prefer the cached
   * fields over _attribs, and it is what hasExtraData reports.
   */
  private boolean _constructedFromList;

  public RelationshipType()
  {
    _constructedFromList = false;
  }

  public RelationshipType(String name)
  {
    // The name is interned through lookUpTypeName before it reaches ErrorObject.
    super(RelationshipType.lookUpTypeName(name));
    _constructedFromList = false;
  }

  RelationshipType(bosRelationshipTypeSt relType)
  {
    // The listing arrays below are stored by reference, not copied.
    super(RelationshipType.lookUpTypeName(relType.name));

    _fromMeaning = relType.fromMeaning;
    _fromTypes = relType.fromTypes;
    _fromAll = relType.fromAll;
    _toMeaning = relType.toMeaning;
    _toTypes = relType.toTypes;
    _toAll = relType.toAll;
    _hasAttributes = relType.hasAttributes;
    _constructedFromList = true;
  }

  public static RelationshipTypeList getRelationshipTypes(Context ctx) 
    throws MatrixException
  {
    return RelationshipType.getRelationshipTypes(ctx, false);
  }

  /**
   * Lists all types in one server call, passing hidden to the server listing; each returned struct
   * becomes a list-built instance.
   */
  public static RelationshipTypeList getRelationshipTypes(Context ctx, boolean hidden) 
    throws MatrixException
  {
    try
    {
      bosRelationshipType type = ctx.getInterface().allocRelationshipType(ctx.getSession());
      bosRelationshipTypeSt list[] = type.list(ctx.getSession(), hidden);
      return new RelationshipTypeList(list);
    }
    catch (Exception ex)
    {
      // Any server failure is rethrown as a MatrixException that carries only ex.toString(). The
      // same pattern wraps every server call below.
      throw new MatrixException(ex.toString());
    }
  }

  public static RelationshipTypeList getRelationshipTypes(Context ctx, boolean hidden, Visuals visuals) 
    throws MatrixException
  {
    try
    {
      bosRelationshipType type = ctx.getInterface().allocRelationshipType(ctx.getSession());
      bosActiveVisualsSt activeVisuals;
      // A null visuals argument sends the empty visuals set instead of skipping the filter.
      if (visuals == null)
        activeVisuals = Visuals.getEmptyVisuals();
      else
        activeVisuals = visuals.getActiveVisuals();
      bosRelationshipTypeSt list[] = type.listFiltered(ctx.getSession(), hidden, activeVisuals);
      return new RelationshipTypeList(list);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  public static RelationshipTypeList list(Context ctx) 
    throws MatrixException
  {
    return RelationshipType.getRelationshipTypes(ctx);
  }


  /**
   * List-built instances answer from the list data; others open the type through the context.
   */
  public boolean hasAttributes(Context ctx) throws MatrixException
  {
    if (_constructedFromList)
      return _hasAttributes;

    if (_attribs == null)
      open(ctx);
    // open fetches with hidden false; an empty attributes array gives false.
    return _attribs.attributes.length > 0;
  }


  /**
   * This ignores the listing flag: even list-built instances fetch _attribs here, because the
   * listing constructor stores no description.
   */
  public String getDescription(Context ctx) throws MatrixException
  {
    try
    {
      if (_attribs == null)
        _attribs = getRelationshipType(ctx).open(ctx.getSession(), 
                                                 this.getName(), false);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }

    return _attribs.description;
  }


  /**
   * Without a context nothing is fetched, so a non-listing instance must already have _attribs
   * loaded.
   */
  public boolean getToAllTypesAllowed() throws MatrixException
  {
    if (_constructedFromList)
      return _toAll;
    else
      return _attribs.toAll;
  }

  public boolean getToAllTypesAllowed(Context ctx, boolean hidden) throws MatrixException
  {
    if (_constructedFromList)
      return _toAll;

    try
    {
      // Re-fetches when nothing is loaded or the last hidden-aware fetch used the other flag. For
      // example, a call with true after one with false opens the type again with true.
      if (_attribs == null || _showHidden != hidden)
      {
        _attribs = getRelationshipType(ctx).open(ctx.getSession(), 
                                                 this.getName(), hidden);
        _showHidden = hidden;
      }
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }

    return _attribs.toAll;
  }

  /**
   * Takes names from the cached listing array or from _attribs, which is fetched with hidden false
   * only when nothing is loaded. Each name is then wrapped as a BusinessType in the context's
   * vault, so two names give a two-element list.
   */
  public BusinessTypeList getToTypes(Context ctx) throws MatrixException
  {
    bosStringSt[] types;

    if (_constructedFromList)
      types = _toTypes;
    else
    {
      try
      {
        if (_attribs == null)
          _attribs = getRelationshipType(ctx).open(ctx.getSession(), 
                                                   this.getName(), false);
      }
      catch (Exception ex)
      {
        throw new MatrixException(ex.toString());
      }

      types = _attribs.toTypes;
    }

    // The initial size equals the name count, so an empty array yields an empty list.
    BusinessTypeList list = new BusinessTypeList(types.length);

    for (int i = 0; i < types.length; i++)
    {
      list.addElement(new BusinessType(types[i].str, ctx.getVault()));
    }
    return list;
  }

  public BusinessTypeList getToTypes(Context ctx, boolean hidden) throws MatrixException
  {
    bosStringSt[] types;

    if (_constructedFromList)
      types = _toTypes;
    else
    {
      try
      {
        if (_attribs == null || _showHidden != hidden)
        {
          _attribs = getRelationshipType(ctx).open(ctx.getSession(), 
                                                   this.getName(), hidden);
          _showHidden = hidden;
        }
      }
      catch (Exception ex)
      {
        throw new MatrixException(ex.toString());
      }

      types = _attribs.toTypes;
    }

    BusinessTypeList list = new BusinessTypeList(types.length);

    for (int i = 0; i < types.length; i++)
    {
      list.addElement(new BusinessType(types[i].str, ctx.getVault()));
    }
    return list;
  }

  /**
   * Listing instances answer from the cached meaning; others need _attribs already loaded.
   */
  public String getToMeaning() throws MatrixException
  {
    if (_constructedFromList)
      return _toMeaning;
    else
      return _attribs.toMeaning;
  }

  public String getToMeaning(Context ctx, boolean hidden) throws MatrixException
  {
    if (_constructedFromList)
      return _toMeaning;

    try
    {
      if (_attribs == null || _showHidden != hidden)
      {
        _attribs = getRelationshipType(ctx).open(ctx.getSession(), 
                                                   this.getName(), hidden);
        _showHidden = hidden;
      }
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }

    return _attribs.toMeaning;
  }

  /**
   * Revision and cardinality are not kept from the listing, so these no-context forms read
   * _attribs even for list-built instances.
   */
  public int getToUponRevision() throws MatrixException
  {
    return _attribs.toRevision;
  }

  /**
   * Unlike the meaning and all-types getters, this has no listing shortcut and always goes through
   * _attribs.
   */
  public int getToUponRevision(Context ctx, boolean hidden) throws MatrixException
  {
    try
    {
      if (_attribs == null || _showHidden != hidden)
      {
        _attribs = getRelationshipType(ctx).open(ctx.getSession(), 
                                                   this.getName(), hidden);
        _showHidden = hidden;
      }
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
    return _attribs.toRevision;
  }

  public int getToCardinality() throws MatrixException
  {
    return _attribs.toMany;
  }

  public int getToCardinality(Context ctx, boolean hidden) throws MatrixException
  {
    try
    {
      if (_attribs == null || _showHidden != hidden)
      {
        _attribs = getRelationshipType(ctx).open(ctx.getSession(), 
                                                   this.getName(), hidden);
        _showHidden = hidden;
      }
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
    return _attribs.toMany;
  }

  public boolean getFromAllTypesAllowed() throws MatrixException
  {
    if (_constructedFromList)
      return _fromAll;
    else
      return _attribs.fromAll;
  }

  public boolean getFromAllTypesAllowed(Context ctx, boolean hidden) throws MatrixException
  {
    if (_constructedFromList)
      return _fromAll;

    try
    {
      if (_attribs == null || _showHidden != hidden)
      {
        _attribs = getRelationshipType(ctx).open(ctx.getSession(), 
                                                   this.getName(), hidden);
        _showHidden = hidden;
      }
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }

    return _attribs.fromAll;
  }

  /**
   * Mirrors getToTypes(ctx) for the from side: it uses the cached array for listing instances or
   * else fetches with hidden false when nothing is loaded.
   */
  public BusinessTypeList getFromTypes(Context ctx) throws MatrixException    
  {
    bosStringSt[] types;

    if (_constructedFromList)
      types = _fromTypes;
    else
    {
      try
      {
        if (_attribs == null)
          _attribs = getRelationshipType(ctx).open(ctx.getSession(), 
                                                   this.getName(), false);
      }
      catch (Exception ex)
      {
        throw new MatrixException(ex.toString());
      }
      types = _attribs.fromTypes;
    }
    BusinessTypeList list = new BusinessTypeList(types.length);

    for (int i = 0; i < types.length; i++)
    {
      list.addElement(new BusinessType(types[i].str, ctx.getVault()));
    }
    return list;
  }

  public BusinessTypeList getFromTypes(Context ctx, boolean hidden) throws MatrixException    
  {
    bosStringSt[] types;

    if (_constructedFromList)
      types = _fromTypes;
    else
    {
      try
      {
        if (_attribs == null || _showHidden != hidden)
        {
          _attribs = getRelationshipType(ctx).open(ctx.getSession(), 
                                                   this.getName(), hidden);
          _showHidden = hidden;
        }
      }
      catch (Exception ex)
      {
        throw new MatrixException(ex.toString());
      }
      types = _attribs.fromTypes;
    }
    BusinessTypeList list = new BusinessTypeList(types.length);

    for (int i = 0; i < types.length; i++)
    {
      list.addElement(new BusinessType(types[i].str, ctx.getVault()));
    }
    return list;
  }

  public String getFromMeaning() throws MatrixException
  {
    if (_constructedFromList)
      return _fromMeaning;
    else
      return _attribs.fromMeaning;
  }

  public String getFromMeaning(Context ctx, boolean hidden) throws MatrixException
  {
    if (_constructedFromList)
      return _fromMeaning;

    try
    {
      if (_attribs == null || _showHidden != hidden)
      {
        _attribs = getRelationshipType(ctx).open(ctx.getSession(), 
                                                   this.getName(), hidden);
        _showHidden = hidden;
      }
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }

    return _attribs.fromMeaning;
  }

  public int getFromUponRevision() throws MatrixException
  {
    return _attribs.fromRevision;
  }

  /**
   * Same re-fetch rule as the other hidden-aware getters, with no listing shortcut.
   */
  public int getFromUponRevision(Context ctx, boolean hidden) throws MatrixException
  {
    try
    {
      if (_attribs == null  || _showHidden != hidden)
      {
        _attribs = getRelationshipType(ctx).open(ctx.getSession(), 
                                                   this.getName(), hidden);
        _showHidden = hidden;
      }
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
    return _attribs.fromRevision;
  }

  public int getFromCardinality() throws MatrixException
  {
    return _attribs.fromMany;
  }

  public int getFromCardinality(Context ctx, boolean hidden) throws MatrixException
  {
    try
    {
      if (_attribs == null || _showHidden != hidden)
      {
        _attribs = getRelationshipType(ctx).open(ctx.getSession(), 
                                                   this.getName(), hidden);
        _showHidden = hidden;
      }
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }

    return _attribs.fromMany;
  }

  public void open(Context ctx) throws MatrixException
  {
    this.open(ctx, false);
  }

  /**
   * Always fetches and replaces any loaded struct, and leaves _showHidden unchanged.
   */
  public void open(Context ctx, boolean hidden) throws MatrixException
  {
    try
    {
      _attribs = getRelationshipType(ctx).open(ctx.getSession(), 
                                               this.getName(), hidden);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Drops only the cached server handle and the attribute struct, without contacting the server.
   * The next fetch therefore allocates a new handle.
   */
  public void close(Context ctx) throws MatrixException
  {
    setObject(null);
    _attribs = null;
  }

  /**
   * Asks the server to remove the type by name; the local cached state is kept.
   */
  public void remove(Context ctx) throws MatrixException
  {
    try
    {
      getRelationshipType(ctx).Remove(ctx.getSession(), this.getName());
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Sends whatever _attribs currently holds, which is null unless a fetch has run.
   */
  public void update(Context ctx) throws MatrixException
  {
    try
    {
      getRelationshipType(ctx).update(ctx.getSession(), this.getName(), _attribs);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Allocates the server handle on first use and stores it in the inherited slot through
   * setObject. Later calls reuse it until close clears it.
   */
  private bosRelationshipType getRelationshipType(Context ctx) throws Exception
  {
    bosRelationshipType obj = (bosRelationshipType)this.getObject();

    if (obj == null)
    {
      obj = ctx.getInterface().allocRelationshipType(ctx.getSession());
      this.setObject(obj);
    }

    return obj;
  }

  /**
   * This is the key under which ImageCache stores the type's icon; for example, the name Owner
   * gives relationship.type.Owner.
   */
  public String getImageName()
  {
    return "relationship.type." + getName();
  }

  public boolean hasExtraData()
  {
    return _constructedFromList;
  }

  /**
   * Fetches icons in one server call, only for types not yet in ImageCache, and stores each under
   * getImageName. A null or empty icon, or one that putImage rejects with MatrixException, is
   * replaced by defaultImage. Returns without contacting the server when every type is already
   * cached.
   */
  public static void loadIcons(Context ctx, RelationshipTypeList list, Object defaultImage)
    throws MatrixException
  {
    RelationshipTypeItr itr = new RelationshipTypeItr(list);

    RelationshipTypeList newList = new RelationshipTypeList();

    while (itr.next())
    {
      if (!ImageCache.imageExist(itr.obj()))
      {
        newList.addElement(itr.obj());
      }
    }

    if (newList.isEmpty())
      return;

    // The array is sized exactly to the uncached types, so nameIndex ends equal to its length.
    bosStringSt[] names = new bosStringSt[newList.size()];
    RelationshipTypeItr reltypeItr = new RelationshipTypeItr(newList);
    int nameIndex = 0;

    while(reltypeItr.next())
    {
      names[nameIndex++] = new bosStringSt(reltypeItr.obj().getName());
    }

    try
    {
      bosRelationshipType type = ctx.getInterface().allocRelationshipType(ctx.getSession());
      bosIconSt[] arr = type.getIcons(ctx.getSession(),names);

      for (int i = 0; i < arr.length; i++)
      {
        // A temporary instance supplies the image key for the returned name, and its constructor
        // also interns that name.
        RelationshipType relType = new RelationshipType(arr[i].name);
        byte[] icon = arr[i].icon;
        if (icon != null && icon.length > 0)
        {
          try
          {
            ImageCache.putImage(icon, relType.getImageName());
          }
          catch (MatrixException mex)
          {
            ImageCache.putImage(relType.getImageName(), defaultImage);
          }
        }
        else
        {
          ImageCache.putImage(relType.getImageName(), defaultImage);
        }
      }
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the stored instance for an equal name, or stores and returns the given one; null
   * passes through without touching the table. For example, two separate Strings equal to Part
   * both come back as the first one stored.
   */
  public static String lookUpTypeName(String name) 
  {
    if (name == null)
      return null;

    String retValue = (String)_typeNames.get(name);

    if (retValue != null)
      return retValue;

    _typeNames.put(name, name);
    return name;
  }

  /**
   * Needs _attribs loaded, because listing instances carry no icon.
   */
  public byte[] getIcon()
  {
    return _attribs.icon;
  }

  /**
   * Fetches with hidden false only when nothing is loaded; otherwise it returns the icon from
   * whichever struct is loaded.
   */
  public byte[] getIcon(Context ctx) throws MatrixException
  {
    try
    {
      if (_attribs == null)
        _attribs = getRelationshipType(ctx).open(ctx.getSession(), 
                                                 this.getName(), false);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
    return _attribs.icon;
  }
}
