/*
 * A named visual cue whose state lives on the server and is mirrored here: open(context, true)
 * copies the server's cue settings into this object, and create or update pack the local settings
 * into a bosVisualCueSt and send them. Server calls go through a bosCue handle that getCue
 * allocates lazily and stores with setObject; create and exists always replace that handle with a
 * fresh one, and close drops it. Every server failure is rethrown as a MatrixException carrying
 * the original exception's text.
 */
package matrix.db;

import com.calnera.jdl.bosCue;
import com.calnera.jdl.bosCueAttrbSt;
import com.calnera.jdl.bosQueryClauseSt;
import com.calnera.jdl.bosVisualCueSt;
import com.calnera.jdl.bosVisualSt;

import matrix.util.MatrixException;

public class Cue extends VisualsObject
{
    private bosCueAttrbSt   _attribs = null;

    /**
     * Display settings with no server access of their own; they are filled only by open(context,
     * true) or the setters and sent only by create and update.
     */
    private int _zLevel;
    private String _foreground;
    private String _hforeground;
    private String _fontName;
    private String _lineStyle;

    // ---------------------------------------------------------
    public Cue(String name)
    {
        super(name);
        // A cue built from a name alone starts inactive and has no other settings until opened or
        // set.
        setActive(false);
    }

    // ---------------------------------------------------------
    Cue(bosVisualSt cue)
    {
        super(cue.name);
        setActive(cue.isActive);
   }

    // ---------------------------------------------------------
    Cue(bosVisualCueSt cue)
    {
        super(cue.name);
        setActive(cue.isActive);
   }
    
    // copy constructor
    public Cue(Cue cue) {
        // Copies only the name and active flag; z-level, colours, font, line style and query
        // patterns are left at their defaults.
        super(new String(cue.getName()));
        setActive(cue.isActive());
    }

    // ---------------------------------------------------------
    public int getZLevel()
    {
        return _zLevel;
    }

    // -----------------------------------------------------
    public void setZLevel(int zLevel)
    {
        _zLevel = zLevel;
    }

    // ---------------------------------------------------------
    public String getForeground()
    {
        return _foreground;
    }

    // -----------------------------------------------------
    public void setForeground(String foreground)
    {
        _foreground = foreground;
    }

    // ---------------------------------------------------------
    public String getHighlightForeground()
    {
        return _hforeground;
    }

    // -----------------------------------------------------
    public void setHighlightForeground(String hforeground)
    {
        _hforeground = hforeground;
    }

    // ---------------------------------------------------------
    public String getFont()
    {
        return _fontName;
    }

    // -----------------------------------------------------
    public void setFont(String fontName)
    {
        _fontName = fontName;
    }

    // ---------------------------------------------------------
    public String getLineStyle()
    {
        return _lineStyle;
    }

    // -----------------------------------------------------
    public void setLineStyle(String lineStyle)
    {
        _lineStyle = lineStyle;
    }

    // ---------------------------------------------------------
    public WorkspaceObject clone(Context context, String newname)
    throws MatrixException
    {
        try {
            bosVisualCueSt vc;

            // The server makes the copy under newname; the returned Cue holds only the copy's name
            // and active flag, not its other settings.
            vc = getCue(context).createCopy(context.getSession(),
                                           getName(), context.getUser(),
                                           newname);
            return new Cue(vc);
	} catch (Exception ex) {
	    throw new MatrixException(ex.toString());
	}
    }

    // ---------------------------------------------------------
    public void open(Context context)
	throws MatrixException
    {
	// With getData false the two-argument open does nothing, so this call has no effect on the
	// object.
	open(context, false);
    }
	
    // ---------------------------------------------------------
    public void open(Context context, boolean getData)
	throws MatrixException
    {
	try {
	    // Settings are fetched only on request; without getData the object keeps whatever values
	    // it already had.
	    if (getData) {
	        bosVisualCueSt data = getCue(context).getVisualCue(
		    context.getSession(), getName(), context.getUser());

	    setActive(data.isActive);
		setType( data.type );
		setTypePattern( data.clause.typePattern );
		setNamePattern( data.clause.namePattern);
		setRevisionPattern( data.clause.revisionPattern );
		setLatticePattern( data.clause.latticePattern );
		setOwnerPattern( data.clause.ownerPattern );
		setWherePattern( data.clause.where );
		setDirection( data.traverseDirection);
		setZLevel(data.zlevel);
		setForeground(data.foreground);
		setHighlightForeground(data.hforeground);
		setFont(data.fontname);
		setLineStyle(data.lstyle);
	    }
	} catch (Exception ex) {
	    throw new MatrixException(ex.toString());
	}
    }
	
    // ---------------------------------------------------------
    public void close(Context context)
	throws MatrixException
    {
	setObject(null);
	// Clearing the handle makes the next server call allocate a new one through getCue.
	_attribs = null;
    }
	

    // ---------------------------------------------------------
    public void create(Context context)
    throws MatrixException
    {
        try {
            // A fresh handle is allocated even if one exists, replacing it for later calls.
            setObject( context.getInterface().allocCue( context.getSession() ) );
            bosVisualCueSt bc = new bosVisualCueSt();
            bc.clause= new bosQueryClauseSt();
            bc.name = getName();
            bc.isActive = isActive();
            // zlevel, type and direction are narrowed to short, so values outside -32768..32767
            // wrap around.
            bc.zlevel = (short)getZLevel();
            bc.foreground = getForeground();
            bc.hforeground = getHighlightForeground();
            bc.fontname = getFont();
            bc.lstyle = getLineStyle();
            bc.type = (short)getType();
            bc.traverseDirection = (short)getDirection();
            bc.clause.typePattern = getTypePattern();
            bc.clause.namePattern = getNamePattern();
            bc.clause.revisionPattern = getRevisionPattern();
            bc.clause.latticePattern = getLatticePattern();
            bc.clause.ownerPattern = getOwnerPattern();
            bc.clause.where = getWherePattern();
            // The cue is created under getName() for the context's user, from the struct just
            // filled.
            getCue(context).Create(context.getSession(),
                                   getName(),context.getUser(),bc);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }
	
    // ---------------------------------------------------------
    public boolean exists(Context context)
    throws MatrixException
    {
        boolean exists = false;
	try {
	    // Like create, this swaps in a newly allocated handle before the check.
	    setObject( context.getInterface().allocCue( context.getSession() ) );
	    exists = getCue(context).exists(context.getSession(),
		                             getName(), context.getUser());
	} catch (Exception ex) {
	    throw new MatrixException(ex.toString());
	}
        return exists;
    }

    // ---------------------------------------------------------
    public void rename(Context context, String newname)
    throws MatrixException
    {
	try {
	    getCue(context).rename(context.getSession(),
				getName(),context.getUser(),newname);
	    // The local name changes only after the server rename returns, so on failure the object
	    // keeps its old name.
	    setName(newname);
	} catch (Exception ex) {
	    throw new MatrixException(ex.toString());
	}
    }

    // ---------------------------------------------------------
    public void update(Context context)
    throws MatrixException
    {
	try {
	    bosVisualCueSt bc = new bosVisualCueSt();
	    bc.clause= new bosQueryClauseSt();
	    bc.name = getName();
	    bc.isActive = isActive();
	    bc.zlevel = (short)getZLevel();
	    bc.foreground = getForeground();
	    bc.hforeground = getHighlightForeground();
	    bc.fontname = getFont();
	    bc.lstyle = getLineStyle();
	    bc.type = (short)getType();
	    bc.traverseDirection = (short)getDirection();
	    bc.clause.typePattern = getTypePattern();
	    bc.clause.namePattern = getNamePattern();
	    bc.clause.revisionPattern = getRevisionPattern();
	    bc.clause.latticePattern = getLatticePattern();
	    bc.clause.ownerPattern = getOwnerPattern();
	    bc.clause.where = getWherePattern();
	    // Unlike create and remove, no separate name or user is passed; the struct's name field
	    // names the cue to update.
	    getCue(context).setVisualCue(context.getSession(),bc);
	} catch (Exception ex) {
	    throw new MatrixException(ex.toString());
	}
    }

    // ---------------------------------------------------------
    public void remove(Context context)
    throws MatrixException
    {
	try {
	    getCue(context).Remove(context.getSession(),
				getName(),context.getUser());
	} catch (Exception ex) {
	    throw new MatrixException(ex.toString());
	}
    }

    // ---------------------------------------------------------
    private bosCue getCue(Context context)
    throws Exception
    {
        // Returns the stored handle, allocating and storing one on first use so later calls reuse
        // it.
        bosCue obj = (bosCue)getObject();

        if (obj == null) {
            obj = context.getInterface().allocCue(context.getSession());
            setObject(obj);
        }

        return obj;
    }

    public byte[] getIcon()
    {
        // Returns null while _attribs is unset, which close also brings about.
        if (_attribs == null) {
            return null;
        }
        return _attribs.icon;
    }
}
