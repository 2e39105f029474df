package matrix.db;

import com.calnera.jdl.bosQueryClauseSt;
import com.calnera.jdl.bosTip;
import com.calnera.jdl.bosTipSt;
import com.calnera.jdl.bosVisualSt;

import matrix.util.MatrixException;

// ***************************************************************************
// Tip Class
// ***************************************************************************

/**
 * The Tip class allows access to tip definitions.
 *
 * @see Visual
 */
public class Tip extends VisualsObject
{
  private String _expression;

  /**
   * Initializes a Tip with the given name.
   *
   * @param   name            The name of the Tip.
   */
  public Tip(String name)
  {
    super(name);
    // A Tip created by name starts inactive.
    setActive(false);
  }

  Tip(bosVisualSt tip)
  {
    super(tip.name);
    setActive(tip.isActive);
  }

  Tip(bosTipSt tip)
  {
    super(tip.name);
    setActive(tip.isActive);
  }

  /**
   * Copy constructor.
   *
   * @param tip the tip to copy.
   */
  public Tip(Tip tip)
  {
    // Copies only the name and active flag. The expression, patterns and type are not carried
    // over.
    super(new String(tip.getName()));
    setActive(tip.isActive());
  }

  /**
   * Get the tip expression.
   *
   * @returns the tip expression, null otherwise.
   */
  public String getExpression()
  {
    return _expression;
  }

  /**
   * Set the tip expression.
   *
   * @param expression the tip expression.
   */
  public void setExpression(String expression)
  {
    _expression = expression;
  }


  /**
   * Clones this object.
   * @param context the context.
   * @param newname the name of the copy.
   */
  public WorkspaceObject clone(Context context, String newname)
    throws MatrixException
  {
    try
    {
      // The server makes the copy under newname. The returned Tip holds only its name and active
      // flag, not the other settings.
      bosTipSt tip = getTip(context).createCopy(context.getSession(),
                                                getName(),
                                                context.getUser(),
                                                newname);
      return new Tip(tip);
    }
    catch(Exception ex)
    {
      // Every failure is rethrown as MatrixException with only the original message text, so the
      // original stack trace is lost.
      throw new MatrixException(ex.toString());
    }
  }


  /**
   * Open this object for update of attributes.
   */
  public void open(Context context)
    throws MatrixException
  {
    // Opening without data only keeps the name. No definition fields are read from the server.
    open(context, false);
  }


  /**
   * Open this object.
   *
   * @param context the context.
   * @param getData true to retrieve the Tip's definition, false otherwise.
   */
  public void open(Context context, boolean getData)
    throws MatrixException
  {
    try
    {
      if (getData)
      {
        // Overwrites every local field, including the name, with the server's definition, so
        // unsaved local changes are lost.
        bosTipSt data = getTip(context).getTip(context.getSession(),
                                               getName(),
                                               context.getUser());

        setName(data.name);
        setActive(data.isActive);
        setType(data.type);
        setTypePattern(data.clause.typePattern);
        setNamePattern(data.clause.namePattern);
        setRevisionPattern(data.clause.revisionPattern);
        setLatticePattern(data.clause.latticePattern);
        setOwnerPattern(data.clause.ownerPattern);
        setWherePattern(data.clause.where);
        setDirection(data.traverseDirection);
        setExpression(data.expression);
      }
    }
    catch(Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }


  /**
   * Close this object.
   */
  public void close(Context context)
    throws MatrixException
  {
    // Drops the server handle. The next call gets a new one through getTip.
    setObject(null);
  }


  /**
   * Create a new instance of this object.
   */
  public void create(Context context)
    throws MatrixException
  {
    try
    {
      bosTipSt bt = new bosTipSt();
      bt.clause = new bosQueryClauseSt();

      // Builds the full record from local fields. The type and direction are cast to short, so
      // values outside the short range wrap.
      bt.name                     = getName();
      bt.isActive                 = isActive();
      bt.type                     = (short)getType();
      bt.traverseDirection        = (short)getDirection();
      bt.clause.typePattern       = getTypePattern();
      bt.clause.namePattern       = getNamePattern();
      bt.clause.revisionPattern   = getRevisionPattern();
      bt.clause.latticePattern    = getLatticePattern();
      bt.clause.ownerPattern      = getOwnerPattern();
      bt.clause.where             = getWherePattern();
      // A null expression is sent as it is.
      bt.expression               = getExpression();

      getTip(context).Create(context.getSession(), getName(),
                                                   context.getUser(), bt);
    }
    catch(Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }


  /**
   * Check whether this object already exists.
   */
  public boolean exists(Context context)
    throws MatrixException
  {
    boolean exists = false;

    try
    {
      exists = getTip(context).exists(context.getSession(), getName(),
                                                            context.getUser());
    }
    catch(Exception ex)
    {
      throw new MatrixException(ex.toString());
    }

    return exists;
  }

  /**
   * Rename this object.
   */
  public void rename(Context context, String newname)
    throws MatrixException
  {
    try
    {
      getTip(context).rename(context.getSession(), getName(),
                                                   context.getUser(), newname);
      setName(newname);
    }
    catch(Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }


  /**
   * Update this object.
   */
  public void update(Context context)
    throws MatrixException
  {
    try
    {
      // Update sends the full record, so every field replaces the stored one, not just the changed
      // fields.
      bosTipSt bt = new bosTipSt();
      bt.clause = new bosQueryClauseSt();

      bt.name                     = getName();
      bt.isActive                 = isActive();
      bt.type                     = (short)getType();
      bt.traverseDirection        = (short)getDirection();
      bt.clause.typePattern       = getTypePattern();
      bt.clause.namePattern       = getNamePattern();
      bt.clause.revisionPattern   = getRevisionPattern();
      bt.clause.latticePattern    = getLatticePattern();
      bt.clause.ownerPattern      = getOwnerPattern();
      bt.clause.where             = getWherePattern();
      bt.expression               = getExpression();

      getTip(context).setTip(context.getSession(),bt);
    }
    catch(Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }


  /**
   * Delete this object.
   */
  public void remove(Context context)
    throws MatrixException
  {
    try
    {
      getTip(context).Remove(context.getSession(), getName(),
                                                   context.getUser());
    }
    catch(Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }


  /**
   * Creates the server handle on first use and keeps it until close.
   */
  private bosTip getTip(Context context)
    throws Exception
  {
    bosTip obj = (bosTip)getObject();

    if (obj == null)
    {
      obj = context.getInterface().allocTip(context.getSession());
      setObject(obj);
    }

    return obj;
  }

  /**
   * Gets the icon of this object; tips have none, so this returns null.
   */
  public byte[] getIcon()
    throws MatrixException
  {
    return null;
  }

}
