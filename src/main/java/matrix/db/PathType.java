/*
 * Describes a path type by name; the package constructor also copies from/to type lists and flags
 * from a server struct. Server queries pass the "path" kind and this type's name through
 * context.getInterface(), and rethrow any failure as MatrixException. open lazily allocates a
 * bosPathType, caches it through setObject, and loads the attribute struct that getOwner reads,
 * opening on demand when nothing is loaded yet.
 */
package matrix.db;

import com.calnera.jdl.bosPathType;
import com.calnera.jdl.bosPathTypeAttrbSt;
import com.calnera.jdl.bosPathTypeSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 *  This class defines path type descriptions.
 */
public final class PathType extends DerivableType {
    /**
     * Null until open runs; getOwner opens on demand when it finds this null.
     */
    private bosPathTypeAttrbSt _attribs = null;
    private String[] _toTypes;
    private boolean _toAll;
    private String[] _fromTypes;
    private boolean _fromAll;
    private boolean _hasAttributes;

  public PathType() {
    super();
  }

  public PathType(String id) {
    super(id);
  }

    /**
     * The arrays are assigned by reference, so this object and the struct share them.
     */
    PathType(bosPathTypeSt pt) {
        super(pt.name);
        _fromTypes = pt.fromTypes;
        _fromAll = pt.fromAll;
        _toTypes = pt.toTypes;
        _toAll = pt.toAll;
        _hasAttributes = pt.hasAttributes;
    }


  @Override
  public byte[] getIcon() {
    return null;
  }

  /**
   * Always returns false for a path type.
   * @param context
   */
  @Override
  public boolean isAbstract(Context context) throws MatrixException {
    return false;
  }
  /*
   * Return a list of the attributes associated with the type
   */
  @Override
  public AttributeTypeList getAttributeTypes(Context ctx) throws MatrixException {
        try {
            // Each returned name becomes one AttributeType, in server order; an empty array yields
            // an empty list.
            String[] s = ctx.getInterface().getAttributes(ctx.getSession(), "path", getName(), true);
            AttributeTypeList alist = new AttributeTypeList(s.length);
            for (int i = 0; i < s.length; i++) {
                alist.add(new AttributeType(s[i]));
            }
            return alist;
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
  }

  @Override
  public StringList getParents(Context ctx) throws MatrixException {
    try {
      // Copies the parent names into a StringList in the order the server returns them.
      String[] parents = ctx.getInterface().getParents(ctx.getSession(), "path", getName(), true);
      StringList result = new StringList(parents.length);
      for (int i = 0; i < parents.length; i++) {
        result.addElement(parents[i]);
      }
      return result;
    } catch (Exception e) {
      throw new MatrixException(e.toString());
    }
  }

  public PathTypeList getChildren(Context context) throws MatrixException {
        try {
            bosPathTypeSt[] children = context.getInterface().getPathChildren(context.getSession(),
                    getName(), true);
            // The PathTypeList constructor wraps each child struct in a PathType that keeps its
            // from/to data.
            return new PathTypeList(children);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
  }

  @Override
  public boolean hasChildren(Context ctx) throws MatrixException {
    try {
      return ctx.getInterface().hasChildren(ctx.getSession(), "path", getName());
    } catch (Exception e) {
      throw new MatrixException(e.toString());
    }
  }

  @Override
  public ProgramList getMethods(Context context) throws MatrixException {
    return null;
  }

  @Override
  public ProgramList getMethods(Context context, boolean includeInherited) throws MatrixException {
    return null;
  }

  @Override
  public FormList getFormList(
          Context context,
          boolean defaultOnly,
          boolean useCache,
          boolean force)
      throws MatrixException {
    return null;
  }

  @Override
  public FormList getForms(Context context) throws MatrixException {
    return null;
  }

  /**
   * Opens only when nothing is cached yet; later calls reuse _attribs without a server call, so
   * the owner reflects the last open.
   */
  public String getOwner(Context context) throws MatrixException {
    String result = "";
    if (_attribs == null) {
      open(context);
    }
    return _attribs.owner;
  }

  @Override
  public void open(Context context) throws MatrixException {
    open(context, false);
  }

    /**
     * Each call reloads _attribs, replacing the earlier one; the flag is passed through to the
     * server open.
     */
    public void open(Context context, boolean includeAttributeTypes) throws MatrixException {
        try {
            _attribs = getPathType(context).open(context.getSession(), getName(),
                    includeAttributeTypes);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * getObject must hold a bosPathType or null; one is allocated on first use and reused by every
     * later open.
     */
    private bosPathType getPathType(Context ctx) throws Exception {
        bosPathType result = (bosPathType) getObject();
        if (result == null) {
            result = ctx.getInterface().allocPathType(ctx.getSession());
            setObject(result);
        }
        return result;
    }

  /**
   * Neither the cached bosPathType nor _attribs is released here.
   */
  @Override
  public void close(Context context) throws MatrixException {
    // ignored
  }
}
