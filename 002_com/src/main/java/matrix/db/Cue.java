package matrix.db;

import com.calnera.jdl.bosCue;
import com.calnera.jdl.bosQueryClauseSt;
import com.calnera.jdl.bosVisualCueSt;
import com.calnera.jdl.bosVisualSt;

import matrix.util.MatrixException;

/**
 * Represents a Cue object and methods available for the
 * cue object.
 * There is one to one mapping between interface objects
 * and their corresponding java objects. A java object can be
 * directly created if the object exists in the database or an
 * explicit call to the corresponding create method is required
 * before an object can be used to perform any operations.
 */
public final class Cue extends VisualsObject
{
    /**
     * Visual settings held locally; they are only filled from the server by open(ctx, true) and
     * only sent by create or update.
     */
    private int _zLevel;
    private String _foreground;
    private String _hforeground;
    private String _fontName;
    private String _lineStyle;


    /**
     * Create a cue with a given name.
     *
     * @param name The cue name.
     */
    public Cue(String name)
    {
        super(name);
        // A cue built by name alone starts inactive.
        setActive(false);
    }


    Cue(bosVisualSt st)
    {
        // Only name and active state are taken from the server structure; all other settings stay
        // at their defaults.
        super(st.name);
        setActive(st.isActive);
    }

    Cue(bosVisualCueSt st)
    {
        super(st.name);
        setActive(st.isActive);
    }

    /**
     * Create a cue structure from a passed in cue object.
     *
     * @param cue The cue object to be copied from.
     */
    public Cue(Cue cue)
    {
        // Copies only the name and active flag, not patterns or display settings.
        super(cue.getName());
        setActive(cue.isActive());
    }

    /**
     * Get the cue zlevel value.
     *
     * @return The cue zlevel value.
     */
    public int getZLevel()
    {
        return _zLevel;
    }

    /**
     * Set the cue zlevel value.
     *
     * @param level The cue zlevel value.
     */
    public void setZLevel(int level)
    {
        _zLevel = level;
    }

    /**
     * Get the cue normal foreground value.
     *
     * @return The cue normal forground value.
     */
    public String getForeground()
    {
        return _foreground;
    }

    /**
     * Set the cue normal foreground value.
     *
     * @param foreground The cue normal foreground value.
     */
    public void setForeground(String foreground)
    {
        _foreground = foreground;
    }

    /**
     * Get the cue highlight foreground value.
     *
     * @return The cue highlight foreground value.
     */
    public String getHighlightForeground()
    {
        return _hforeground;
    }

    /**
     * Set the cue highlight foreground value.
     *
     * @param foreground The cue normal highlight value.
     */
    public void setHighlightForeground(String foreground)
    {
        _hforeground = foreground;
    }

    /**
     * Get the cue font name.
     *
     * @return The cue font name.
     */
    public String getFont()
    {
        return _fontName;
    }

    /**
     * Set the cue font name.
     *
     * @param fontName The cue font name.
     */
    public void setFont(String fontName)
    {
        _fontName = fontName;
    }

    /**
     * Get the line style.
     *
     * @return The cue line style.
     */
    public String getLineStyle()
    {
        return _lineStyle;
    }

    /**
     * Set the line style.
     *
     * @param lStyle The cue line style.
     */
    public void setLineStyle(String lStyle)
    {
        _lineStyle = lStyle;
    }

    /**
     * Clones this cue, retaining all non-bo specific info.
     *
     * @param ctx the matrix context
     * @param name the name of the new cue object
     * @return the cloned cue
     * @throws MatrixException if the operation fails.
     */
    @Override
    public WorkspaceObject clone(Context ctx, String name) throws MatrixException
    {
        try {
            // The copy is made on the server under the new name; the returned cue carries only its
            // name and active state.
            bosVisualCueSt newst = getCue(ctx).createCopy(ctx.getSession(),
                    getName(), ctx.getUser(), name);
            return new Cue(newst);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Open this cue without retrieving its settings from the server.
     *
     * @param ctx the matrix context.
     * @throws MatrixException if the operation fails.
     */
    @Override
    public void open(Context ctx) throws MatrixException
    {
        // Without the retrieve flag nothing is fetched, so the local settings remain as they were.
        open(ctx, false);
    }

    /**
     * Open this cue.
     *
     * @param ctx the matrix context.
     * @param rflag if true, will retrieve objects from server.
     * @throws MatrixException if the operation fails.
     */
    public void open(Context ctx, boolean rflag) throws MatrixException
    {
        try {
            // Settings are only replaced when rflag is true; otherwise this call does nothing on
            // the server.
            if (rflag) {
                bosVisualCueSt st = getCue(ctx).getVisualCue(ctx.getSession(),
                        getName(), ctx.getUser());
                setActive(st.isActive);
                setType(st.type);
                setTypePattern(st.clause.typePattern);
                setNamePattern(st.clause.namePattern);
                setRevisionPattern(st.clause.revisionPattern);
                setLatticePattern(st.clause.latticePattern);
                setOwnerPattern(st.clause.ownerPattern);
                setWherePattern(st.clause.where);
                setDirection(st.traverseDirection);
                setZLevel(st.zlevel);

                setForeground(st.foreground);
                setHighlightForeground(st.hforeground);
                setFont(st.fontname);
                setLineStyle(st.lstyle);
            }
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }
    
    /**
     * Create this cue.
     *
     * @param ctx the matrix context.
     * @throws MatrixException if the operation fails.
     */
    @Override
    public void create(Context ctx) throws MatrixException
    {
        try {
            // A fresh server handle is allocated on every create, replacing any previously held
            // one.
            setObject(ctx.getInterface().allocCue(ctx.getSession()));

            bosVisualCueSt visualCue_t = new bosVisualCueSt();
            visualCue_t.clause = new bosQueryClauseSt();
            visualCue_t.name = this.getName();
            visualCue_t.isActive = isActive();
            // The z level, type and direction are narrowed to short for the server structure, so
            // values outside the short range wrap.
            visualCue_t.zlevel = (short)getZLevel();
            visualCue_t.foreground = getForeground();
            visualCue_t.hforeground = getHighlightForeground();
            visualCue_t.fontname = getFont();
            visualCue_t.lstyle = getLineStyle();
            visualCue_t.type = (short)getType();
            visualCue_t.traverseDirection = (short)getDirection();
            visualCue_t.clause.typePattern = getTypePattern();
            visualCue_t.clause.namePattern = getNamePattern();
            visualCue_t.clause.revisionPattern = getRevisionPattern();
            visualCue_t.clause.latticePattern = getLatticePattern();
            visualCue_t.clause.ownerPattern = getOwnerPattern();
            visualCue_t.clause.where = getWherePattern();
            // No where values are sent; the where clause goes as a single pattern string.
            visualCue_t.clause.whereValues = new String[0];            

            getCue(ctx).Create(ctx.getSession(), getName(), ctx.getUser(), visualCue_t);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Check the existence of this cue object.
     *
     * @param ctx the matrix context.
     * @throws MatrixException if the operation fails.
     * @return true if the cue exists.
     */
    @Override
    public boolean exists(Context ctx) throws MatrixException
    {
        try {
            // Allocates a new handle before checking, replacing any held one.
            setObject(ctx.getInterface().allocCue(ctx.getSession()));
            return getCue(ctx).exists(ctx.getSession(),
                    getName(), ctx.getUser());
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Rename this cue.
     * @param ctx the matrix context
     * @param name the new name
     * @throws MatrixException if the operation fails.
     */
    public void rename(Context ctx, String name) throws MatrixException
    {
        try {
            getCue(ctx).rename(ctx.getSession(), getName(), ctx.getUser(), name);
            setName(name);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Update this cue.
     *
     * @param ctx the matrix context.
     * @throws MatrixException if the operation fails.
     */
    public void update(Context ctx) throws MatrixException
    {
        try {

            bosVisualCueSt visualCue_t = new bosVisualCueSt();
            visualCue_t.clause = new bosQueryClauseSt();
            visualCue_t.name = this.getName();
            visualCue_t.isActive = isActive();
            visualCue_t.zlevel = (short)getZLevel();
            visualCue_t.foreground = getForeground();
            visualCue_t.hforeground = getHighlightForeground();
            visualCue_t.fontname = getFont();
            visualCue_t.lstyle = getLineStyle();
            visualCue_t.type = (short)getType();
            visualCue_t.traverseDirection = (short)getDirection();
            visualCue_t.clause.typePattern = getTypePattern();
            visualCue_t.clause.namePattern = getNamePattern();
            visualCue_t.clause.revisionPattern = getRevisionPattern();
            visualCue_t.clause.latticePattern = getLatticePattern();
            visualCue_t.clause.ownerPattern = getOwnerPattern();
            visualCue_t.clause.where = getWherePattern();
            visualCue_t.clause.whereValues = new String[0];
            // Sends every local setting, so fields never loaded by open(ctx, true) overwrite
            // server values with local defaults.
            getCue(ctx).setVisualCue(ctx.getSession(), visualCue_t);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Delete this cue.
     *
     * @param ctx the matrix context.
     * @throws MatrixException if the operation fails.
     */
    @Override
    public void remove(Context ctx) throws MatrixException
    {
        try {
            getCue(ctx).Remove(ctx.getSession(), getName(), ctx.getUser());
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Lazily allocates and caches the server handle so later calls reuse it.
     */
    private bosCue getCue(Context ctx) throws Exception
    {
        bosCue cue = (bosCue)getObject();
        if (cue == null) {
            cue = ctx.getInterface().allocCue(ctx.getSession());
            setObject(cue);
        }
        return cue;
    }

    @Override
    protected String getClassName() { return null; }
}
