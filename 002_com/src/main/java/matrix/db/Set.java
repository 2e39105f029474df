package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSet;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * This is the Set class.
 */

public final class Set extends ErrorObject<Set>
{
    /**
     * Stores the persistent flag.
     */
    private boolean _persistentSet;

    /**
     * Storage for all Business Object to the Set
     */
    private BusinessObjectList _businessObjects;

    /**
     * public constructor
     * 
     * @param name
     *            the name
     */
    public Set(String name)
    {
        // A named set is treated as persistent and loads its members from the server on first
        // read.
        super(name);
        _businessObjects = null;
        _persistentSet = true;
    }

    /**
     * public constructor
     * 
     * @param adminObject
     *            the admin object
     */
    public Set(bosAdminObjSt adminObject)
    {
        // _persistentSet stays false and the member list null; SetList.create marks such sets
        // persistent after building them.
        super(adminObject);
    }

    /**
     * <p>
     * Create Set given a list of Business Object values. It is unsupported to
     * set persistent attribute
     * </p>
     * 
     * @param businessObjectList
     *            the native set of Business Object
     */
    public Set(BusinessObjectList businessObjectList)
    {
        // A set built from a list is not persistent, so getBusinessObjects returns only the local
        // list and never asks the server.
        _businessObjects = new BusinessObjectList(businessObjectList);
        _persistentSet = false;
    }

    /**
     * returns true if the set is a named, persistent set.
     * 
     * @return the persistent flag.
     */
    public boolean isPersistent()
    {
        return _persistentSet;
    }

    /**
     * <p>
     * Add a Business Object
     * </p>
     * 
     * @param businessObject
     *            the native set of Business Object
     */
    public void add(BusinessObject businessObject)
    {
        // To avoid duplicate entries, removes first in the list.
        removeBusinessObject(businessObject);
        // The list is created on first add, so a set with no members may hold null.
        if (_businessObjects == null)
        {
            _businessObjects = new BusinessObjectList();
        }
        _businessObjects.add(businessObject);
    }

    /**
     * <p>
     * Add a BusinessObjectList to current set
     * </p>
     * 
     * @param businessObjectList
     *            the native list of Business Object
     */
    public void appendList(BusinessObjectList businessObjectList)
    {
        // Each object goes through add, so duplicates already in the set are replaced.
        businessObjectList.forEach(this::add);        
    }

    /**
     * <p>
     * Removes a Business Objects from current set
     * </p>
     * 
     * @param businessObjects
     *            Business Objects list
     * @return true if the Business Object was removed successfully, otherwise
     *         false.
     */
    public boolean removeBusinessObject(BusinessObjectList businessObjects)
    {
        boolean removeIndicator = false;
        if ((businessObjects != null) && (_businessObjects != null))
        {
            boolean found = false;
            // Returns true if at least one object was removed; later misses do not reset the
            // result.
            for (BusinessObject businessObject : businessObjects)
            {
                found = removeBusinessObject(businessObject);
                if (found)
                {
                    removeIndicator = found;
                }
            }
        }
        return removeIndicator;
    }

    /**
     * <p>
     * Removes a Business Object from current set
     * </p>
     * 
     * @param businessObject
     *            to remove
     * @return true if the Business Object was removed successfully, otherwise
     *         false.
     */
    public boolean removeBusinessObject(BusinessObject businessObject)
    {
        boolean removeIndicator = false;
        if ((businessObject != null) && (_businessObjects != null))
        {
            // remove is tried first; the equals scan is a second pass for entries the plain remove
            // did not find. Only one matching entry is removed per call.
            removeIndicator = _businessObjects.remove(businessObject);
            if (!removeIndicator)
            {
                for (BusinessObject inputObject : _businessObjects)
                {
                    if (businessObject.equals(inputObject))
                    {
                        removeIndicator = _businessObjects.remove(inputObject);
                        break;
                    }
                }
            }
        }
        return removeIndicator;
    }

    /**
     * gets a list of all global Sets.
     * 
     * @param context
     * @return the Set list.
     * @throws MatrixException
     *             if the operation fails.
     */
    public static SetList getSets(Context context) throws MatrixException
    {
        // Passes false, but hidden sets are still listed when the hidden category is deprecated.
        return getSets(context, false);
    }

    /**
     * gets a list of all global Sets.
     * 
     * @param context
     * @param showHidden
     *            flag, if true hidden sets as well, if false only non hidden
     *            sets.
     * @return the Set list.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public static SetList getSets(Context context, boolean showHidden) throws MatrixException
    {
        // Perform check for KNLDeprecated APIs
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        try
        {
            // The flag is ORed with the deprecation state of the context, as for roles.
            return (SetList.create(context.getInterface().allocSet(context.getSession()).list(context.getSession(),
                    (showHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN)))));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * reads the set members.
     * 
     * @param context
     *            the context.
     * @return members of the set
     * @throws MatrixException
     *             if the operation fails.
     */
    public BusinessObjectList getBusinessObjects(Context context) throws MatrixException
    {
        return getBusinessObjects(context, null);
    }

    /**
     * reads the set members with visuals data.
     * 
     * @param context
     *            the context.
     * @param visuals
     *            the Visuals object.
     * @return members of the set
     * @throws MatrixException
     *             if the operation fails.
     */
    public BusinessObjectList getBusinessObjects(Context context, Visuals visuals) throws MatrixException
    {
        try
        {
            // Members load only once; later calls return the cache even with different visuals,
            // and a non-persistent set with no members returns null.
            if (_persistentSet && null == _businessObjects)
            {
                bosActiveVisualsSt activeVisualsObj;
                if (visuals == null)
                {
                    // A null visuals argument uses the empty visuals, not null.
                    activeVisualsObj = Visuals.getEmptyVisuals();
                }
                else
                {
                    activeVisualsObj = visuals.getActiveVisuals();
                }

                _businessObjects = new BusinessObjectList(getSet(context).getMembers(context.getSession(), getName(), activeVisualsObj));
            }
        }
        catch (Exception e)
        {
            throw new MatrixException(e);
        }
        return _businessObjects;
    }

    /**
     * sets the Business Objects list of the set.
     * 
     * @param context
     *            the context.
     * @throws MatrixException
     *             if the operation fails.
     */
    public void setBusinessObjects(Context context) throws MatrixException
    {
        try
        {
            // Fails when the member list is null, as on a named set never read or added to.
            String[] members = new String[_businessObjects.size()];
            int index = 0;
            for (BusinessObject bObject : _businessObjects)
            {
                // Members are sent by object id in list order, replacing the server member list.
                members[index++] = bObject.getObjectId();
            }
            getSet(context).setMembers(context.getSession(), getName(), members);
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * opens the set.
     * 
     * @param context
     *            the context.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Override
    public void open(Context context) throws MatrixException
    {
    }

    /**
     * closes the set.
     * 
     * @param context
     *            the context.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Override
    public void close(Context context) throws MatrixException
    {
        // Only the server handle is dropped; cached members stay until replaced.
        setObject(null);
    }

    /**
     * removes the set.
     * 
     * @param context
     *            the context.
     * @throws MatrixException
     *             if the operation fails.
     */
    public void remove(Context context) throws MatrixException
    {
        try
        {
            getSet(context).Remove(context.getSession(), getName());
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * <p>
     * Helper method to return the bosSet for the RMW. Since bosSet instances
     * can be used for multiple methods in the same class we put it here as a
     * convenience.
     * </p>
     * 
     * @return the bosSet object we should be using.
     * @throws Exception
     *             if the operation fails.
     */
    private bosSet getSet(Context context) throws Exception
    {
        // One server handle is allocated lazily and reused until close clears it.
        bosSet setObject = (bosSet) getObject();

        if (setObject == null)
        {
            setObject = context.getInterface().allocSet(context.getSession());
            setObject(setObject);
        }
        return (setObject);
    }

    /**
     * counts the number of members in the set.
     * 
     * @param context
     *            the context.
     * @return the number of members in the set.
     * @throws MatrixException
     *             if the operation fails.
     */
    public long count(Context context) throws MatrixException
    {
        try
        {
            return (getSet(context).count(context.getSession(), getName()));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * selects data from the set. Does not return Business Objects
     * 
     * @param context
     *            the context.
     * @param selects
     *            list of select expressions.
     * @return list of data for each business object.
     * @throws MatrixException
     *             if the operation fails.
     */
    public BusinessObjectWithSelectList select(Context context, StringList selects) throws MatrixException
    {
        try
        {
            bosSelectObjectsDataSt selectObjects = getSet(context).select(context.getSession(), getName(), selects.toStringArray());
            // Client tasks from the server are added to the context before the rows are returned.
            context.addClientTasks(new ClientTaskList(selectObjects.tasks));
            return (new BusinessObjectWithSelectList(selectObjects.objects));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * Select a subset of information from the set.
     * 
     * @param context
     *            the context.
     * @param subsetStart
     *            the index of the first object to return.
     * @param subsetEnd
     *            the index of the last object to return.
     * @param selects
     *            list of select expressions.
     * @return list of data for each business object.
     * @throws MatrixException
     *             if the operation fails.
     */
    public BusinessObjectWithSelectList subsetSelect(Context context, int subsetStart, int subsetEnd, StringList selects)
            throws MatrixException
    {
        try
        {
            // The indices are passed to the server unchanged; no range check is done here.
            bosSelectObjectsDataSt selectObjects = getSet(context).subsetSelect(context.getSession(), getName(), subsetStart,
                    subsetEnd, selects.toStringArray());

            context.addClientTasks(new ClientTaskList(selectObjects.tasks));
            return (new BusinessObjectWithSelectList(selectObjects.objects));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * Returns a subset of business objects from the set and populates this set
     * with the returned objects.
     * 
     * @param context
     *            the context.
     * @param subsetStart
     *            the index of the first object to return.
     * @param subsetEnd
     *            the index of the last object to return.
     * @param visuals
     *            the active visual data.
     * @throws MatrixException
     *             if the operation fails.
     */
    public BusinessObjectList subset(Context context, int subsetStart, int subsetEnd, Visuals visuals) throws MatrixException
    {
        bosActiveVisualsSt activeVisualsObj;

        try
        {
            if (visuals == null)
            {
                activeVisualsObj = Visuals.getEmptyVisuals();
            }
            else
            {
                activeVisualsObj = visuals.getActiveVisuals();
            }

            // Replaces the cached member list with only this subset, so later getBusinessObjects
            // calls return the subset.
            _businessObjects = new BusinessObjectList(getSet(context).subset(context.getSession(), getName(), subsetStart,
                    subsetEnd, activeVisualsObj));
            return (_businessObjects);
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * Returns sorted business objects and populates this set with the returned
     * objects.
     * 
     * @param context
     *            the context.
     * @param sortAttr
     *            the attribute to sort on.
     * @param sortValueType
     *            the data type type for the attribute value as integer.
     * @param subsetStart
     *            the index of the first object to return.
     * @param sortAscending
     *            true for ascending results, otherwise false.
     * @param visuals
     *            the active visual data.
     * @throws MatrixException
     *             if the operation fails.
     */
    public BusinessObjectList sort(Context context, String sortAttr, int sortValueType, int subsetStart,
                                   boolean sortAscending, Visuals visuals) throws MatrixException
    {
        bosActiveVisualsSt activeVisualsObj;

        try
        {
            if (visuals == null)
            {
                activeVisualsObj = Visuals.getEmptyVisuals();
            }
            else
            {
                activeVisualsObj = visuals.getActiveVisuals();
            }

            // Both ints are cast to short, so values outside -32768..32767 wrap; for example 40000
            // becomes -25536.
            _businessObjects = new BusinessObjectList(getSet(context).sort(context.getSession(), getName(), sortAttr, (short) sortValueType,
                    (short) subsetStart, sortAscending, activeVisualsObj));
            return (_businessObjects);
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * overrided method.
     * 
     * @return 'set'
     * @see matrix.db.ErrorObject#getClassName()
     */
    @Override
    protected String getClassName()
    {
        // Name used by ErrorObject for this class.
        return "set";
    }

    /**
     * Marks the set persistent so getBusinessObjects will load members from the server.
     */
    public void setPersitent()
    {
        _persistentSet = true;
    }
}
