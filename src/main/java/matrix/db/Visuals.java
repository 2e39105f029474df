package matrix.db;

import com.calnera.jdl.bosActiveFilterSt;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosAllVisualsSt;
import com.calnera.jdl.bosStringSt;

import java.io.Serializable;

import matrix.util.StringList;

/**
 * The basic Visuals class. Provides methods to retrieve all the visual based
 * objects.
 */
public class Visuals implements Serializable
{
    /**
     * Each list field may be replaced or set to null through its setter; applyChanges recreates a
     * null list before merging into it, but getActiveVisuals only tolerates null in the role, tip
     * and filter lists.
     */
    private ViewList _views;
    private ToolSetList _tools;
    private TableList _tables;
    private FilterList _filters;
    private TipList _tips;
    private CueList _cues;
    private RoleList _roles;

	/**
	 * Constructor, creates a Visuals with the contents based on the givin
	 * bosAllVisuals.
	 * 
	 * @param role
	 *            The role
	 * @param visualsSt
	 *            bosAllVisuals
	 */
    Visuals(Role role, bosAllVisualsSt visualsSt)
    {
        // Filters, tips, cues and roles are built from the raw structure alone; only views, tool
        // sets and tables also need the role.
        _filters = new FilterList(visualsSt.filters);
        _tips = new TipList(visualsSt.tips);
        _cues = new CueList(visualsSt.cues);
        _roles = new RoleList(visualsSt.roles);

        _views = new ViewList(role, visualsSt.views);
        _tools = new ToolSetList(role, visualsSt.tools);
        _tables = new TableList(role, visualsSt.tables);
    }


	/**
	 * Creates an empty Visual (used for creating Visuals)
	 */
    public Visuals()
    {
        _views = new ViewList();
        _tools = new ToolSetList();
        _tables = new TableList();

        _filters = new FilterList();
        _tips = new TipList();
        _cues = new CueList();
        _roles = new RoleList();
    }


	/**
	 * Constructor, creates a Visuals based on the contents of the given Visuals.
	 * 
	 * @param visuals
	 *            The Visuals to clone
	 */
    public Visuals(Visuals visuals)
    {
        // Views are ViewLists
        _views = new ViewList(visuals.getViews());
        // Each list is rebuilt from the source's list rather than shared, so later add or remove
        // calls on this copy are not meant to reach the source.
        _tools = new ToolSetList(visuals.getToolSets());
        _tables = new TableList(visuals.getTables());

        // Filters are FilterLists
        _filters = new FilterList(visuals.getFilters());
        _tips = new TipList(visuals.getTips());
        _cues = new CueList(visuals.getCues());
        _roles = new RoleList(visuals.getRoles());
    }


	/**
	 * Sets the ViewList of Visuals.
	 * 
	 * @param views
	 *            ViewList
	 */
    public void setViews(ViewList views)
    {
        _views = views;
    }


	/**
	 * Returns the ViewList of this Visuals.
	 * 
	 * @return ViewList
	 */
    public ViewList getViews()
    {
        return _views;
    }


	/**
	 * Sets the ToolSetList of this Visuals.
	 * 
	 * @param toolsets
	 *            ToolSetList
	 */
    public void setToolSets(ToolSetList toolsets)
    {
        _tools = toolsets;
    }


	/**
	 * Returns the ToolSetList of this Visuals.
	 * 
	 * @return ToolSetList
	 */
    public ToolSetList getToolSets()
    {
        return _tools;
    }


	/**
	 * Sets the TableList of this Visuals.
	 * 
	 * @param tables
	 *            TableList
	 */
    public void setTables(TableList tables)
    {
        _tables = tables;
    }


	/**
	 * Returns the TableList of this Visuals.
	 * 
	 * @return TableList
	 */
    public TableList getTables()
    {
        return _tables;
    }


	/**
	 * Sets the RoleList of this Visuals.
	 * 
	 * @param roles
	 *            RoleList
	 */
    public void setRoles(RoleList roles)
    {
        _roles = roles;
    }


	/**
	 * Returns the RoleList of this Visuals.
	 * 
	 * @return RoleList
	 */
    public RoleList getRoles()
    {
        return _roles;
    }


	/**
	 * Sets the FilterList of this Visuals.
	 * 
	 * @param filters
	 *            FilterList
	 */
    public void setFilters(FilterList filters)
    {
        _filters = filters;
    }


	/**
	 * Returns the FilterList of this Visuals.
	 * 
	 * @return FilterList
	 */
    public FilterList getFilters()
    {
        return _filters;
    }


	/**
	 * Sets the TipList of this Visuals.
	 * 
	 * @param tips
	 *            TipList
	 */
    public void setTips(TipList tips)
    {
        _tips = tips;
    }


	/**
	 * Returns the TipList of this Visuals.
	 * 
	 * @return TipList
	 */
    public TipList getTips()
    {
        return _tips;
    }


	/**
	 * Sets the CueList of this Visuals.
	 * 
	 * @param cues
	 *            CueList
	 */
    public void setCues(CueList cues)
    {
        _cues = cues;
    }


	/**
	 * Returns the CueList of this Visuals.
	 * 
	 * @return CueList
	 */
    public CueList getCues()
    {
        return _cues;
    }


	/**
	 * Helper method for returning the active obj. This is used by
	 * getActiveVisuals to create a bosActiveVisualsSt
	 * 
	 * @param roles
	 *            RoleList
	 * @return String
	 */
    String getActive(RoleList roles)
    {
        String active = null;

        // An empty or null role list, or no active role, yields an empty string rather than null,
        // so currentRole is never null.
        if (roles != null && roles.size() > 0) {
            Role role = roles.getActive();
            if (role != null) {
                active = new String(role.getName());
            }
        }

        if (active == null) {
            active = new String();
        }

        return active;
    }


	/**
	 * Helper method for returning the active obj. This is used by
	 * getActiveVisuals to create a bosActiveVisualsSt
	 * 
	 * @param tips
	 *            TipList
	 * @return StringList
	 */
    StringList getActive(TipList tips)
    {
        StringList active = new StringList();

        if (tips != null && tips.size() > 0) {
            // Only active tips contribute, in list order; an empty or null list gives an empty
            // StringList, never null.
            TipItr itr = new TipItr(tips);
            while (itr.next())
                if (itr.obj().isActive()) {
                    active.addElement(itr.obj().getName());
                }
        }

        return active;
    }


	/**
	 * Helper method for returning the active obj. This is used by
	 * getActiveVisuals to create a bosActiveVisualsSt
	 * 
	 * @param filters
	 *            FilterList
	 * @return bosActiveFilterSt
	 */
    bosActiveFilterSt[] getActive(FilterList filters)
    {

        // first size filter based on active filters
        int count = 0;
        // Two passes over the list: the first counts active filters so the array is sized exactly,
        // e.g. 5 filters with 2 active give a length-2 array.
        if (filters != null && filters.size() > 0) {
            FilterItr itr = new FilterItr(filters);
            while (itr.next()) {
                if (itr.obj().isActive()) {
                    count++;
                }
            }
        }

        // now do actual list based on count
        bosActiveFilterSt[] activeFilters = new bosActiveFilterSt[count];
        // This second pass must select by the same isActive test as the count, or the index would
        // run past or fall short of the array length.
        if (count > 0) {
            FilterItr itr = new FilterItr(filters);
            int i = 0;
            while (itr.next()) {
                if (itr.obj().isActive()) {
                    bosActiveFilterSt filter = new bosActiveFilterSt();
                    filter.name = itr.obj().getName();
                    filter.typePattern = itr.obj().getTypePattern();
                    // Direction is narrowed to short for the transport field; the TO, FROM and
                    // BOTH constants are expected to fit.
                    filter.traverseDirection = (short) itr.obj().getDirection();
                    activeFilters[i] = filter;
                    i++;
                }
            }
        }

        return activeFilters;
    }


	/**
	 * Helper method for returning the active obj. This is used by
	 * getActiveVisuals to create a bosActiveVisualsSt
	 * 
	 * @param cues
	 *            CueList
	 * @return StringList
	 */
    StringList getActive(CueList cues)
    {
        StringList active = new StringList();

        // Same rule as for tips: only active cues, in order, and an empty result rather than null.
        if (cues != null && cues.size() > 0) {
            CueItr itr = new CueItr(cues);
            while (itr.next()) {
                if (itr.obj().isActive()) {
                    active.addElement(itr.obj().getName());
                }
            }
        }

        return active;
    }


	/**
	 * Internal method used to generate an active Visuals
	 * 
	 * @return bosActiveVisualsSt
	 */
    public bosActiveVisualsSt getActiveVisuals()
    {
        bosActiveVisualsSt activeVisuals = new bosActiveVisualsSt();
        activeVisuals.currentRole = getActive(_roles);
        // stringToWide never receives null here because getActive always returns a list.
        activeVisuals.tips = WideString.stringToWide(getActive(_tips));
        activeVisuals.filters = getActive(_filters);
        activeVisuals.cues = WideString.stringToWide(getActive(_cues));
        return activeVisuals;
    }


	/**
	 * Creates a bosActiveVisualsSt that has empty strings and empty lists.
	 * 
	 * @return bosActiveVisualsSt
	 */
    public static bosActiveVisualsSt getEmptyVisuals()
    {
        bosActiveVisualsSt visuals = new bosActiveVisualsSt();
        // Every field is filled with an empty value instead of null, so the result has the same
        // shape as one from getActiveVisuals.
        visuals.currentRole = "";
        visuals.tips = new bosStringSt[0];
        visuals.filters = new bosActiveFilterSt[0];
        visuals.cues = new bosStringSt[0];
        return visuals;
    }


	/**
	 * Helper method for applying changes to Visuals. Strategy of summes new
	 * values and overwites existing, while removes others.
	 * 
	 * @param event
	 *            the changed visual event
	 */
    public void applyChanges(VisualsChangedEvent event)
    {
        // Order in each block matters: additions first, then changes replace the items of their
        // names, then deletions by name, so an item both changed and deleted ends up removed.
        if (getFilters() == null) {
            setFilters(new FilterList());
        }
        // Filters use add for the added set where the other lists use addByName.
        getFilters().add(event.getAddedVisuals().getFilters());
        getFilters().removeByName(event.getChangedVisuals().getFilters());
        getFilters().add(event.getChangedVisuals().getFilters());
        // The event must carry non-null added, changed and deleted Visuals, since each is
        // dereferenced without a check.
        getFilters().removeByName(event.getDeletedVisuals().getFilters());

        if (getTips() == null) {
            setTips(new TipList());
        }
        getTips().addByName(event.getAddedVisuals().getTips());
        getTips().removeByName(event.getChangedVisuals().getTips());
        getTips().add(event.getChangedVisuals().getTips());
        getTips().removeByName(event.getDeletedVisuals().getTips());

        if (getCues() == null) {
            setCues(new CueList());
        }
        getCues().addByName(event.getAddedVisuals().getCues());
        getCues().removeByName(event.getChangedVisuals().getCues());
        getCues().add(event.getChangedVisuals().getCues());
        getCues().removeByName(event.getDeletedVisuals().getCues());

        if (getTables() == null) {
            setTables(new TableList());
        }
        getTables().addByName(event.getAddedVisuals().getTables());
        getTables().removeByName(event.getChangedVisuals().getTables());
        getTables().add(event.getChangedVisuals().getTables());
        getTables().removeByName(event.getDeletedVisuals().getTables());

        if (getToolSets() == null) {
            setToolSets(new ToolSetList());
        }
        getToolSets().addByName(event.getAddedVisuals().getToolSets());
        getToolSets().removeByName(event.getChangedVisuals().getToolSets());
        getToolSets().add(event.getChangedVisuals().getToolSets());
        getToolSets().removeByName(event.getDeletedVisuals().getToolSets());

        if (getViews() == null) {
            setViews(new ViewList());
        }
        getViews().addByName(event.getAddedVisuals().getViews());
        getViews().removeByName(event.getChangedVisuals().getViews());
        getViews().add(event.getChangedVisuals().getViews());
        getViews().removeByName(event.getDeletedVisuals().getViews());
    }
}
