package matrix.db;

import com.calnera.jdl.bosAllVisualsSt;
import com.calnera.jdl.bosFilterSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosQueryClauseSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosTableColumnSt;
import com.calnera.jdl.bosTableSt;
import com.calnera.jdl.bosToolSetSt;
import com.calnera.jdl.bosView;
import com.calnera.jdl.bosVisualSt;

import matrix.util.MatrixException;

/**
 * The View class defines a view object.  A View is simply a grouping of Visuals
 * (Tool Sets, Tables, Filters, Cues, etc).  A default view is also available,
 * which is used when the view object is not persistent.
 *
 * @see WorkspaceObject
 */

public class View extends WorkspaceObject
{
    /**
     * For the default view this is an empty Role, and open then ignores it.
     */
    private Role _role;
    /**
     * Chooses in open between a named view for the role and the session default view.
     */
    private boolean _persistent;
    /**
     * Null until open(context, true) or setVisuals runs; buildAllVisualsSt reads it, so create and
     * update fail before one of those.
     */
    private Visuals _visuals;


    /**
     * Constructor used to create a default view object.
     */
    public View()
    {
        _persistent = false;
        _role = new Role();
    }


    /**
     * Constructor used to create a view object.
     * @param role The role to which this view is associated.
     * @param name The name of this view.
     */
    public View(Role role, String name)
    {
        super(name);
        _persistent = true;
        _role = role;
    }


    /**
     * Constructor used to create a view object.
     * @param view The view object to clone
     */
    public View(View view)
    {
        // Copies the name, active flag, persistence and the same Role reference; the native object
        // and visuals are not copied.
        super(new String(view.getName()));
        setActive(view.isActive());
        _persistent = view._persistent;
        _role = view._role;
    }


    /**
     * Gets the list of tool sets for this view.
     * @param context The context used to retrieve the Tool Set information.
     * @return matrix.db.ToolSetList The list of Tool Sets for this view.
     * @exception MatrixException If the operation fails.
     */
    public ToolSetList getToolSets(Context context) throws MatrixException
    {
        try {
            bosToolSetSt[] list = getView().getToolSets(true);
            // getView returns the object set by open, create or exists; calling this before any of
            // those fails on the cast result.
            return new ToolSetList(_role, list);
        }
        catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }


    /**
     * Gets the list of tables for this view.
     * @param context The context used to retrieve the Tables information.
     * @return matrix.db.TableList The list of Tables for this view.
     * @exception MatrixException If the operation fails.
     */
    public TableList getTables(Context context) throws MatrixException
    {
        try {
            bosTableSt[] list = getView().getTables(true);
            return new TableList(_role, list);
        }
        catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }


    /**
     * Gets the default visual settings for this view.
     * @param context The context used to retrieve the visual settings.
     * @return matrix.db.Visuals The default visuals for this view.
     * @exception MatrixException If the operation fails.
     */
    public Visuals getDefaultVisuals(Context context) throws MatrixException
    {
        try {
            return new Visuals(_role,getView().getDefaultVisuals(false));
        }
        catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    
    /**
     * Closes this view without changing anything.
     * @param context The context used to close this view.
     * @exception MatrixException If the operation fails.
     */
    public void close(Context context) throws MatrixException
    {
        try {
            // The native view is freed first; the reference is cleared only on success, so after a
            // failed free the object is still held.
            context.getInterface().freeView(context.getSession(),getView());
        }
        catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        setObject(null);
    }


    /**
     * Creates this view in Matrix.
     * @param context The context used to creates this view.
     * @exception MatrixException If the operation fails.
     */
    public void create(Context context) throws MatrixException
    {
        try {
            // Allocates with the user name where open and exists use the role name.
            setObject(context.getInterface().allocView(context.getSession(),getName(),context.getUser()));
            bosAllVisualsSt allVisuals = buildAllVisualsSt();
            // Writes the currently loaded visuals, so _visuals must be set before create.
            getView().Create(allVisuals);
        }
        catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }


    /**
     * Clones this view in Matrix under a new name.
     * @param context The context used to clone this view.
     * @param newname The name of the new view which is the clone of this view.
     * @exception MatrixException If the operation fails.
     */
    public WorkspaceObject clone (Context context, String newname) throws MatrixException
    {
        try {
            getView().createCopy(newname);
            // The returned View is tied to an empty Role, not this view's role, and is not opened.
            return new View(new Role(),newname);
        }
        catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }


    /**
     * Opens this view in Matrix.
     * @param context The context used to open this view.
     * @exception MatrixException If the operation fails.
     */
    public void open(Context context) throws MatrixException
    {
        open(context, false);
    }


    /**
     * Opens this view in Matrix.
     * @param context The context used to open this view.
     * @param getData True if the data should be retrieved.
     * @exception MatrixException If the operation fails.
     */
    public void open(Context context, boolean getData) throws MatrixException
    {
        try {
            if (_persistent) {
                // Replaces any native object this view already held without freeing it.
                setObject(context.getInterface().allocView(context.getSession(),getName(),_role.getName()));
            }
            else {
                setObject(context.getInterface().allocDefaultView(context.getSession()));
            }
            if (getData)
                _visuals = getDefaultVisuals(context);
        }
        catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }


    /**
     * Removes this view.
     * @param context The context used to remove this view.
     * @exception MatrixException If the operation fails.
     */
    public void remove(Context context) throws MatrixException
    {
        try {
            getView().Remove();
        }
        catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }


    /**
     * Renames this view.
     * @param context The context used to rename this view.
     * @param newname The new name of this view.
     * @exception MatrixException If the operation fails.
     */
    public void rename(Context context, String newname) throws MatrixException
    {
        try {
            getView().rename(newname);
        }
        catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }


    /**
     * Updates the information for this view.  Note that this method writes
     * out the information for the current visual settings.  The user must
     * open the view and create a set of visuals before calling this method.
     * @param context The context used to update this view.
     * @exception MatrixException If the operation fails.
     */
    public void update(Context context) throws MatrixException
    {
        try {
            bosAllVisualsSt allVisuals = buildAllVisualsSt();
            getView().setVisuals(allVisuals);
        }
        catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }


    /**
     * Determines if this view exists in the system or not.
     * @param context The context used to determine if this view exists.
     * @return true if this view exists.
     * @exception MatrixException If the operation fails.
     */
    public boolean exists(Context context) throws MatrixException
    {
        boolean exists = false;
        try {
            // Allocates a new native view each call and keeps it as this view's object, replacing
            // any earlier one.
            setObject(context.getInterface().allocView(context.getSession(),getName(),_role.getName()));
            exists = getView().exists();
        }
        catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        return exists;
    }

    
    /**
     * Gets the set of visuals that were opened with this view.
     * @return Visuals The currently loaded visuals for this view.
     * @see matrix.db.Visuals
     */
    public Visuals getVisuals()
    {
        return _visuals;
    }


    /**
     * Sets the set of visuals for this view.
     * @param visuals The visuals to copy into this view.
     * @see matrix.db.Visuals
     */
    public void setVisuals(Visuals visuals) 
     {
         if (_visuals != null)
            _visuals = null;
            
         // Holds a copy of visuals, so later edits to the argument do not reach this view.
         _visuals = new Visuals(visuals) ;
     }

     /**
      * Builds the structure sent by create and update. Each array is sized from its list and
      * filled by iteration, so sizes and indices match; a list of 0 items gives an empty array.
      */
     private bosAllVisualsSt buildAllVisualsSt()
     {
         bosAllVisualsSt allVisuals = new bosAllVisualsSt();
         int toolIndex;
         int tableIndex;
         int tipIndex;
         int filterIndex;
         int cueIndex;

         /*
           Set up bosToolSetSt; member programs are left empty.
        */
        allVisuals.tools = new bosToolSetSt[_visuals.getToolSets().size()];
        ToolSetItr itr = new ToolSetItr(_visuals.getToolSets());
        toolIndex = 0;
        while ( itr.next() )
        {
            ToolSet set = itr.obj();
            allVisuals.tools[toolIndex] = new bosToolSetSt();
            allVisuals.tools[toolIndex].name = set.getName();
            allVisuals.tools[toolIndex].isEnabled = set.isActive() ;
            // Tool set members are sent empty; only name and enabled state are written.
            allVisuals.tools[toolIndex].memberPrograms = new bosProgramSt[0];
            toolIndex++;
         }


       /*
           Set up bosTable; columns are left empty.
       */
        allVisuals.tables = new bosTableSt[_visuals.getTables().size()];
        TableItr tableItr = new TableItr(_visuals.getTables());
        tableIndex = 0;
        while ( tableItr.next() )
        {
            Table table = tableItr.obj();
            allVisuals.tables[tableIndex] = new bosTableSt();
            allVisuals.tables[tableIndex].tableName = table.getName();
            allVisuals.tables[tableIndex].isActive = table.isActive() ;
            // Table columns are sent empty; only name and active state are written.
            allVisuals.tables[tableIndex].columns = new bosTableColumnSt[0];
            tableIndex++;
         }


       /*
           Set up bostVisualSt for Tips
       */
        allVisuals.tips = new bosVisualSt[_visuals.getTips().size()];
        TipItr tipItr = new TipItr(_visuals.getTips());
        tipIndex = 0;
        while ( tipItr.next() )
        {
            Tip tip = tipItr.obj();
            allVisuals.tips[tipIndex] = new bosVisualSt();
            allVisuals.tips[tipIndex].name = tip.getName();
            allVisuals.tips[tipIndex].isActive = tip.isActive() ;
            tipIndex++;
         }


       /*
           Set up bosFilters
       */
        allVisuals.filters = new bosFilterSt[_visuals.getFilters().size()];
        FilterItr filterItr = new FilterItr(_visuals.getFilters());
        filterIndex = 0;
        while ( filterItr.next() )
        {
            Filter filter = filterItr.obj();
            allVisuals.filters[filterIndex] = new bosFilterSt();
            allVisuals.filters[filterIndex].name = filter.getName();
            allVisuals.filters[filterIndex].isActive = filter.isActive() ;
            // Type and direction are narrowed to short, so values outside the short range would
            // wrap.
            allVisuals.filters[filterIndex].type = (short)filter.getType() ;
            allVisuals.filters[filterIndex].traverseDirection = (short)filter.getDirection() ;
            allVisuals.filters[filterIndex].clause = new bosQueryClauseSt();
            allVisuals.filters[filterIndex].clause.typePattern = filter.getTypePattern();
            allVisuals.filters[filterIndex].clause.namePattern = filter.getNamePattern();
            allVisuals.filters[filterIndex].clause.revisionPattern = filter.getRevisionPattern();
            allVisuals.filters[filterIndex].clause.latticePattern = filter.getLatticePattern();
            allVisuals.filters[filterIndex].clause.ownerPattern = filter.getOwnerPattern();
            allVisuals.filters[filterIndex].clause.where = filter.getWherePattern();
            
            filterIndex++;
         }

       /*
           Set up bosCues
       */
        allVisuals.cues = new bosVisualSt[_visuals.getCues().size()];
        CueItr cueItr = new CueItr(_visuals.getCues());
        cueIndex = 0;
        while ( cueItr.next() )
        {
            Cue cue = cueItr.obj();
            allVisuals.cues[cueIndex] = new bosVisualSt();
            allVisuals.cues[cueIndex].name = cue.getName();
            allVisuals.cues[cueIndex].isActive = cue.isActive() ;
            cueIndex++;
         }

        allVisuals.views = new bosStringSt[0] ;
        allVisuals.roles = new bosStringSt[0] ;
        // Views and roles are always sent empty and the result is marked not editable.
        allVisuals.editable = false ;
        return allVisuals;

     }

     private bosView getView()
     {
        return (bosView)getObject();
     }
    
    /**
     * Get the name of this View's Image
     * @return the name of the Image
     */
    public String getImageName() {
        // For a view named "Eng" this returns "view.Eng".
        return new StringBuffer().append("view.").append(getName()).toString();
    }

    /**
     * Get the Icon of this View
     * @return the View's Icon
     * @throws MatrixException if this operation fails
     */
    public byte[] getIcon() throws MatrixException {
        try {
            return getView().get_icon() ;
        } catch (Exception e) {
                // Unlike the other methods, this wraps the message rather than toString, so the
                // exception class name is lost.
                throw new MatrixException(e.getMessage()) ;
        }
    }

     
}
