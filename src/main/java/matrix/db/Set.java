package matrix.db;

import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSet;
import com.calnera.jdl.bosStringSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * The Set class defines an individual set object in the
 * MATRIX object/information database.  A set is a collection of BusinessObjects
 * that might not be otherwise related.
 *
 * A Set object must be of one of the following types:
 *
 * <ul>
 * <li>Persistent - Instances of this type are created by name and represent a
 * set stored in the database.  The BusinessObjects of the set are read into a
 * BusinessObjectList on demand; the list can then be modified and committed
 * back to the set by using {@link #setBusinessObjects setBusinessObjects}.</li>
 *
 * <li>Non-persistent - Instances of this type are built from a given
 * BusinessObjectList.</li>
 * </ul>
 *
 * Note:  After all set operations are complete, close the set using the
 * {@link #close close} method.
 *
 */
public class Set extends matrix.db.ErrorObject {
    /**
     * Flag that specifies whether the set is persistent
     */
    private boolean _persistentSet;
    /**
     * List of business objects related to the set
     */
    private BusinessObjectList _businessObjects;
    /**
     * Constructor that creates an object that represents a set in the
     * database.
     *
     * @param setName The name of the set to be represented by this Set
     * instance
     *
     * @see #setBusinessObjects setBusinessObjects
     */
    public Set(String setName) {
        // A persistent set starts with no cached list; the members are read from the database on
        // the first getBusinessObjects call.
        super(setName);
        _businessObjects = null;
        _persistentSet = true;
    }

    /**
     * Manually constructs a set based on Businessobject info.
     *
     * @param theList List of business objects
     *
     */
    public Set(BusinessObjectList theList) {
        // The given list is copied, so later changes to theList do not alter this set, and the
        // reverse.
        _businessObjects = new BusinessObjectList(theList);
        // Non-persistent sets never reload from the database, so getBusinessObjects returns this
        // list as it stands.
        _persistentSet = false;
    }

    /**
     * True only for sets built by name; the list constructor always clears it.
     */
    public boolean isPersistent() {
        return _persistentSet;
    }

    /**
     * Adds a business object to a set.
     *
     * @param theObject The business object to be added to the set
     *
     */
    public void add(BusinessObject theObject) {
        // remove first so the set does not contain duplicate objects
        removeBusinessObject(theObject);

        // A persistent set that has not been read yet has a null list; adding creates a fresh one,
        // so a later getBusinessObjects will not load the stored members over it.
        if (_businessObjects == null) {
            _businessObjects = new BusinessObjectList();
        }

        // Any equal object was removed just above, so the list holds at most one copy of each
        // object.
        _businessObjects.addElement(theObject);
    }

    /**
     * Adds a list of business objects to a set.
     *
     * @param theList The list of business objects to be added to the set
     *
     */
    public void appendList(BusinessObjectList theList) {
        // Each element goes through add, so duplicates within theList or against the set are
        // dropped and the later copy keeps its place at the end.
        BusinessObjectItr boItr = new BusinessObjectItr(theList);

        // And now loop through and add the BusinessObjects.
        while (boItr.next()) {
            add(boItr.obj());
        }
    }

    /**
     * Removes a list of business objects from a set.
     *
     * @param list A list of business objects that will be removed from the
     * business object list
     *
     */
    public boolean removeBusinessObject(BusinessObjectList list) {
        // Returns true if at least one element of the list was removed; missing elements are
        // skipped.
        boolean removed = false;

        // A null argument or an unread, empty set is a no-op that returns false.
        if ((list == null) || (_businessObjects == null)) {
            return removed;
        }

        BusinessObjectItr itr = new BusinessObjectItr(list);

        while (itr.next()) {
            // Every element is tried even after an earlier one succeeds, so the flag must not
            // short-circuit the loop.
            if (removeBusinessObject(itr.obj())) {
                removed = true;
            }
        }

        return removed;
    }

    /**
     * Removes a single business object from a set.
     *
     * @param object The {@link BusinessObject}
     * that will be removed from the business object list
     *
     */
    public boolean removeBusinessObject(BusinessObject object) {
        // Removes at most one matching entry and returns whether anything was removed.
        boolean removed = false;

        // A null object or an unread set returns false without touching the database.
        if ((object == null) || (_businessObjects == null)) {
            return removed;
        }

        // The first attempt uses the list's own element matching.
        removed = _businessObjects.removeElement(object);

        if (removed) {
            return removed;
        }

        // Not found by direct removal; search the list for an equal object.
        BusinessObjectItr itr = new BusinessObjectItr(_businessObjects);

        while (itr.next()) {
            if (object.equals(itr.obj())) {
                // The matching element itself is removed, so the list finds it by its own
                // comparison.
                removed = _businessObjects.removeElement(itr.obj());

                // Only the first equal entry is removed; add relies on this together with its own
                // duplicate rule.
                break;
            }
        }

        return removed;
    }

    /**
     * Returns a list containing all of the sets that reside in the MATRIX
     * database; this is a GLOBAL list.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @return Returns a list of sets (SetList) contained in the database.
     *
     * @exception MatrixException if error occurs
     * during operation
     */
    public static SetList getSets(Context context)
                           throws MatrixException {
        // Hidden sets are left out by default.
        return getSets(context, false);
    }

    /**
     * Returns a list containing all of the sets that reside in the MATRIX
     * database; this is a GLOBAL list.
     *
     * @param context A valid {@link Context}
     * object
     * @param hidden Whether hidden sets are listed
     *
     * @return Returns a list of sets (SetList) contained in the database.
     *
     * @exception MatrixException if error occurs
     * during operation
     */
    public static SetList getSets(Context context, boolean hidden)
                           throws MatrixException {
        try {
            bosSet mqlSet = context.getInterface().allocSet(context.getSession());
            bosStringSt[] set_list = mqlSet.list(context.getSession(), hidden);
            // Sized to the returned count, so no resize happens while filling.
            SetList theList = new SetList(set_list.length);

            for (int i = 0; i < set_list.length; i++) {
                // Each entry is a persistent Set holding only its name; members are not read here.
                theList.addElement(new Set(set_list[i].str));
            }

            return theList;
        } catch (Exception e) {
            // Any failure, runtime errors included, is rethrown as a MatrixException carrying only
            // the text of the cause.
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Return the set's BusinessObject list.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @return Returns a {@link BusinessObjectList}
     * object that contains the objects that are part of the set.
     *
     * @exception MatrixException if error occurs during operation
     * @see #setBusinessObjects setBusinessObjects
     */
    public BusinessObjectList getBusinessObjects(Context context)
                                          throws MatrixException {
        // No visuals means the empty visuals are used for the fetch.
        return getBusinessObjects(context, null);
    }

    /**
     * Return the set's BusinessObject list.
     *
     * @param context A valid {@link Context}
     * object
     * @param visuals The visuals that will be returned in the businessobject
     * list
     *
     * @return Returns a {@link BusinessObjectList}
     * object that contains the objects that are part of the set.
     *
     * @exception MatrixException if error occurs during operation
     * @see #setBusinessObjects setBusinessObjects
     */
    public BusinessObjectList getBusinessObjects(Context context, Visuals visuals)
                                          throws MatrixException {
        try {
            // The database is read only once; later calls return the cached list, even with
            // different visuals, until subset or sort replaces it.
            if (_persistentSet && (_businessObjects == null)) {
                bosActiveVisualsSt bos_visuals = null;

                if (visuals == null) {
                    // A null visuals argument is replaced by the empty visuals rather than passed
                    // on.
                    bos_visuals = Visuals.getEmptyVisuals();
                } else {
                    bos_visuals = visuals.getActiveVisuals();
                }
                _businessObjects =
                    new BusinessObjectList(getSet(context).getMembers(context.getSession(), getName(), bos_visuals));
            }
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }

        // Returns the live internal list, so changes made to it are what setBusinessObjects writes
        // back; it can be null for a non-persistent set built from nothing.
        return _businessObjects;
    }

    /**
     * Replaces a set's BusinessObject list with that of a modified copy.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @exception MatrixException if error occurs during operation
     * @see #add add
     */
    public void setBusinessObjects(Context context)
                            throws MatrixException {
        try {
            // The array is sized from the list, so the iterator must fill every slot; the stored
            // membership is replaced by exactly these ids.
            String[] setOIDList = new String[_businessObjects.size()];
            int boIndex = 0;
            BusinessObjectItr boItr = new BusinessObjectItr(_businessObjects);

            // Now copy the Business Object ids.
            while (boItr.next()) {
                BusinessObject thisBO = boItr.obj();

                setOIDList[boIndex++] = thisBO.getObjectId();
            }

            // Sends the whole member list, replacing what the set held in the database.
            getSet(context).setMembers(context.getSession(), getName(), setOIDList);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Nothing is read on open; members are loaded lazily by getBusinessObjects.
     */
    public void open(Context context)
              throws MatrixException {
    }

    public void close(Context context)
               throws MatrixException {
        // Drops the cached server handle; the next call allocates a new one. The member list is
        // kept.
        setObject(null);
    }

    public void remove(Context context)
                throws MatrixException {
        try {
            // Deletes the named set in the database; this object and its cached list are not
            // cleared.
            getSet(context).Remove(context.getSession(), getName());
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    // ************************************************************************
    // Private Methods
    // ************************************************************************
    private bosSet getSet(Context context)
                   throws Exception {
        // The server handle is allocated lazily and reused until close clears it.
        bosSet bos_set = (bosSet) getObject();

        if (bos_set == null) {
            bos_set = context.getInterface().allocSet(context.getSession());
            setObject(bos_set);
        }

        return bos_set;
    }

    public String getImageName() {
        // Example: a set named "Parts" yields "set.Parts".
        return new StringBuffer().append("set.").append(getName()).toString();
    }

    public byte[] getIcon()
                   throws MatrixException {
        return null;
    }

    /*
     * Returns the size of the set
     *
     * @param Context A valid Context object
     * @return the size of the set
     *
     */
    public long count(Context context)
               throws MatrixException {
        try {
            // Counts members in the database, not in the cached list, so unsaved local changes are
            // not reflected.
            return getSet(context).count(context.getSession(), getName());
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /*
     * Returns the list of businessobject that are members of the set
     * including the requested selectables
     * @param Context A valid Context object
     * @param StringList the list of selectables
     * @return a businessobject list with the selected data
     */
    public BusinessObjectWithSelectList select(Context context, StringList value)
                                        throws MatrixException {
        try {
            bosSelectObjectsDataSt data = getSet(context).select(context.getSession(), getName(),
                                                                 WideString.stringToWide(value));

            // Tasks returned by the server are queued on the context before the result is handed
            // back.
            context.addClientTasks(new ClientTaskList(data.tasks));

            return new BusinessObjectWithSelectList(data.objects);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /*
     * Returns a subset of businessobjects including the requested selectables
     *
     * @param Context A valid Context object
     * @param index 0-based index
     * @param size the size of the subset
     * @param StringList the list of selectables
     * @return a businessobject list with the selected data
     *
     */
    public BusinessObjectWithSelectList subsetSelect(Context context, int index, int size, StringList value)
                                              throws MatrixException {
        try {
            // index is 0-based and size is the number of objects requested.
            bosSelectObjectsDataSt data = getSet(context).subsetSelect(context.getSession(), getName(), index, size,
                                                                       WideString.stringToWide(value));

            // Server tasks are handed to the context, as in select.
            context.addClientTasks(new ClientTaskList(data.tasks));

            return new BusinessObjectWithSelectList(data.objects);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /*
     * Returns a subset of businessobjects and keeps it as the set's list
     *
     * @param Context A valid Context object
     * @param index 0-based index
     * @param size the size of the subset
     * @visuals the visuals object for which to get a subset
     * @return the subset of businessobjects
     *
     */
    public BusinessObjectList subset(Context context, int index, int size, Visuals visuals)
                              throws MatrixException {
        bosActiveVisualsSt bos_visuals = null;

        try {
            if (visuals == null) {
                bos_visuals = Visuals.getEmptyVisuals();
            } else {
                bos_visuals = visuals.getActiveVisuals();
            }
            // The fetched subset replaces the cached list, so a later setBusinessObjects writes
            // only this subset back as the members.
            _businessObjects =
                new BusinessObjectList(getSet(context).subset(context.getSession(), getName(), index, size,
                                                              bos_visuals));

            return _businessObjects;
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /*
     * Sorts businessobjects based on supplied sort key and keeps the result
     * as the set's list
     *
     * @param Context A valid Context object
     * @param attributeName the key to sort by
     * @param order the order: ascending or descending
     * @param sortDataType one of integer, real, string, timestamp or boolean
     * @param sortCriteria whether the sort is persistent
     * @visuals the visuals object for which to get the sorted list
     * @return the sorted businessobjects
     *
     */
    public BusinessObjectList sort(Context context, String attributeName, int order,
                                   int sortDataType,
                                   boolean sortCriteria, Visuals visuals)
                            throws MatrixException {
        bosActiveVisualsSt bos_visuals = null;

        try {
            if (visuals == null) {
                bos_visuals = Visuals.getEmptyVisuals();
            } else {
                bos_visuals = visuals.getActiveVisuals();
            }
            // order and sortDataType are narrowed to short; expected values are the SortConstants
            // codes, such as cAscending or cString.
            _businessObjects =
                new BusinessObjectList(getSet(context).sort(context.getSession(), getName(), attributeName,
                                                            (short) order, (short) sortDataType, sortCriteria,
                                                            bos_visuals));

            // The sorted result replaces the cached list, just as subset does.
            return _businessObjects;
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }
}
