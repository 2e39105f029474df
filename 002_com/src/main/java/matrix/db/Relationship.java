package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.lanvebex.platform.util.KNLDeprecated.Category;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosAttributeSt;
import com.calnera.jdl.bosBusObjOwnerSt;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosExpandRelationSt;
import com.calnera.jdl.bosHistorySt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosRelationship;
import com.calnera.jdl.bosRelationshipAttrWithUnitsSt;
import com.calnera.jdl.bosRelationshipAttrbSt;
import com.calnera.jdl.bosRelationshipSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSelectObjectsSt;
import com.calnera.jdl.bosSelectRelationSt;

import java.awt.Color;
import java.text.DateFormat;
import java.util.stream.Collectors;

import matrix.util.DateFormatUtil;
import matrix.util.LineStyle;
import matrix.util.MatrixException;
import matrix.util.StringList;
import matrix.util.StringResource;

/**
 * Client-side handle on one relationship. The id is held by the superclass and read through
 * getName. The type name, the from, to and origin objects, the filter flag and the tip are cached
 * from whichever server reply built the instance. An instance made from a bare id holds none of
 * them until open. Server calls go through a handle that is allocated on first use and released by
 * close.
 */
public class Relationship extends ErrorObject<Relationship>
{
    private static final long serialVersionUID = -9098177597037349698L;

    private boolean _filtered;
    private String _tip;
    /**
     * -1 unless the instance was built from expansion or select data; see isExpand.
     */
    private short _level;
    private String _typeName;
    private RelationshipType _relationshipType;
    private BusinessObject _to;
    private BusinessObject _from;
    /**
     * The business object this relationship was reached from. Constructors that read server data
     * place it at one of the two ends.
     */
    private BusinessObject _origin;

    /**
     * Leaves the type name null, so open will fetch everything.
     */
    public Relationship()
    {
        super();
        _level = -1;
        _filtered = false;
    }

    /**
     * Leaves the type name null, so open will fetch everything.
     */
    public Relationship(String id)
    {
        super(id);
        _typeName = null;
        _relationshipType = null;
        _level = -1;
    }

    /**
     * The ends and origin are copied into new BusinessObject instances, so later changes to them
     * do not reach rel. The level is not copied, so a copy always reports -1 and isExpand false.
     * Calling rel.getRelationshipType creates and caches a type on rel if it had none.
     */
    public Relationship(Relationship rel)
    {
        super(rel.getName());
        _level = -1;
        _filtered = false;
        _relationshipType = rel.getRelationshipType();
        // Interned so that equal type names from many relationships share one String instance.
        _typeName = _relationshipType.getName().intern();

        if (rel._to != null) {
            _to = new BusinessObject(rel._to);
        }

        if (rel._from != null) {
            _from = new BusinessObject(rel._from);
        }

        if (rel._origin != null) {
            _origin = new BusinessObject(rel._origin);
        }

        _filtered = rel._filtered;
        _tip = rel._tip;
    }

    /**
     * swap true puts bo at the from end and the reply's target at the to end; false reverses them.
     * The origin is always bo. With an empty type name both ends stay null, and the filter flag
     * and tip keep their defaults.
     */
    Relationship(BusinessObject bo, boolean swap, bosRelationshipSt rs)
    {
        super(rs.id);
        _level = -1;
        _filtered = false;
        final String typeName = rs.relTypeName;
        _relationshipType = null;
        _typeName = (typeName.intern());
        _origin = bo;

        if (typeName.length() != 0) {
            if (swap) {
                _from = bo;
                _to = new BusinessObject(rs.target);
            }
            else {
                _from = new BusinessObject(rs.target);
                _to = bo;
            }
            _filtered = rs.filterOut;
            _tip = rs.tip;
        }
    }

    /**
     * When info.isTo is set, the origin is the to end and linkid the from end; otherwise the
     * reverse. The level comes from the select info. The filter flag and tip are never set here.
     * An empty type name leaves both ends null.
     */
    Relationship(String origid, String linkid, bosSelectRelationSt info) throws MatrixException
    {
        super(origid);
        final String typeName = info.relTypeName;
        _relationshipType = null;
        _typeName = (typeName.intern());
        _origin = new BusinessObject(info.originId);
        _level = info.level;
        if (typeName.length() != 0) {
            if (info.isTo) {
                _from = new BusinessObject(linkid);
                _to = _origin;
            }
            else {
                _from = _origin;
                _to = new BusinessObject(linkid);
            }
        }
    }

    public String getTypeName()
    {
        return _typeName;
    }

    public BusinessObject getTo()
    {
        return _to;
    }

    public BusinessObject getFrom()
    {
        return _from;
    }

    public BusinessObject getOrigin()
    {
        return _origin;
    }

    public AttributeList getAttributes(Context ctx) throws MatrixException
    {
        return getAttributes(ctx, false);
    }

    /**
     * get all defined Attributes on the relationship, with their current values.
     *
     * @param ctx     user session context
     * @param incHidden include attributes marked hidden
     * @return AttributeList object, with Attribute objects and their current values, to use to change them.
     * @throws MatrixException    if the operation fails
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public AttributeList getAttributes(Context ctx, boolean incHidden) throws MatrixException
    {
        KNLDeprecated.check(Category.MX_DEPRECATE_HIDDEN);

        bosRelationshipAttrbSt ras;
        try {
            // Hidden attributes are included when asked for, or when the MX_DEPRECATE_HIDDEN
            // category is active for ctx. Under that category, passing false for incHidden has no
            // effect.
            ras = getRelationship(ctx).open(ctx.getSession(), getName(), incHidden || KNLDeprecated.isDeprecated(ctx, Category.MX_DEPRECATE_HIDDEN));
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
        return new AttributeList(ras.attributes);
    }

    public AttributeWithUnitsList getAttributesWithUnits(Context ctx) throws MatrixException
    {
        // Routes through a deprecated overload, so KNLDeprecated.check runs even for this entry
        // point.
        return getAttributesWithUnits(ctx, false, "");
    }

    @Deprecated(since = "24x-FD01", forRemoval = true)
    public AttributeWithUnitsList getAttributesWithUnits(Context ctx, boolean incHidden)
    throws MatrixException
    {
        KNLDeprecated.check(Category.MX_DEPRECATE_HIDDEN);
        return getAttributesWithUnits(ctx, incHidden, "");
    }

    @Deprecated(since = "24x-FD01", forRemoval = true)
    public AttributeWithUnitsList getAttributesWithUnits(Context ctx,boolean incHidden,String units)
    throws MatrixException
    {
        KNLDeprecated.check(Category.MX_DEPRECATE_HIDDEN);
        try {
            bosRelationshipAttrWithUnitsSt result = getRelationship(ctx).getAttributesWithUnits(ctx.getSession(), this.getName(), incHidden || KNLDeprecated.isDeprecated(ctx, Category.MX_DEPRECATE_HIDDEN), units);
            return new AttributeWithUnitsList(result.attributes);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    public AttributeWithUnitsList getAttributesWithUnits(Context ctx, StringList attrNamesList)
    throws MatrixException
    {
        // Routes through a deprecated overload, so KNLDeprecated.check runs even for this entry
        // point.
        return getAttributesWithUnits(ctx, attrNamesList, false, "");
    }

    @Deprecated(since = "24x-FD01", forRemoval = true)
    public AttributeWithUnitsList getAttributesWithUnits(Context ctx, StringList attrNamesList, boolean incHidden)
    throws MatrixException
    {
        KNLDeprecated.check(Category.MX_DEPRECATE_HIDDEN);
        return getAttributesWithUnits(ctx, attrNamesList, incHidden, "");
    }

    @Deprecated(since = "24x-FD01", forRemoval = true)
    public AttributeWithUnitsList getAttributesWithUnits(Context ctx, StringList list, boolean incHidden, String units)
    throws MatrixException
    {
        try {
                    KNLDeprecated.check(Category.MX_DEPRECATE_HIDDEN);
            bosRelationshipAttrWithUnitsSt result = getRelationship(ctx).getAttributesWithUnitsFromList(ctx.getSession(), this.getName(), list.toStringArray(), incHidden || KNLDeprecated.isDeprecated(ctx, Category.MX_DEPRECATE_HIDDEN), units);
            return new AttributeWithUnitsList(result.attributes);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * update the values of attributes on this relationship.
     *
     * @param ctx  user
     * @param list attribute data to write
     * @throws MatrixException    if the operation fails
     */
    public void setAttributes(Context ctx, AttributeList list) throws MatrixException
    {
        // One bosAttributeSt is built per attribute, in list order. Fields not taken from the
        // attribute are sent as an empty array and zeros.
        try {
            bosAttributeSt[] asts = new bosAttributeSt[list.size()];
            int i = 0;

            for (Attribute attribute : list) {
                String value = attribute.getValue();
                String[] atts = attribute.getValueList().toStringArray();
                asts[i++] = new bosAttributeSt(attribute.getName(), attribute.isMultiLine(), attribute.hasResetOnClone(), attribute.hasResetOnRevision(), attribute.getMaxLength(), value, atts, attribute.isHidden(), attribute.hasChoices(), new String[0], 0, attribute.getMinKind(), attribute.getMaxKind(), 0, attribute.isSingleVal(), attribute.isMultiVal(), attribute.isRangeVal());
            }

            bosRelationshipAttrbSt attr = new bosRelationshipAttrbSt();
            attr.attributes = asts;
            bosRelationship cbo = getRelationship(ctx);
            // Client tasks returned by the server are queued on ctx only on success. Every
            // mutating method below follows the same pattern.
            bosClientTaskSt[] err = cbo.update(ctx.getSession(), getName(), attr);
            ClientTaskList taskList = new ClientTaskList(err);
            ctx.addClientTasks(taskList);
        }
        catch (Exception ex) {
            // On any failure this runs before the exception leaves, as in every method here that
            // queues client tasks.
            ctx.postClientTasksUpdate();
            throw MatrixException.wrapIfNeeded(ex);
        }
    }

    /**
     * update one attribute's value on this relationship.
     *
     * @param ctx   user
     * @param name  attribute name to set
     * @param value value of attribute
     * @throws MatrixException    if the operation fails
     * @see #setAttributes(Context, AttributeList)
     */
    public void setAttributeValue(Context ctx, String name, String value) throws MatrixException
    {
        AttributeList list = new AttributeList(1);
        list.add(new Attribute(new AttributeType(name), value));
        setAttributes(ctx, list);
    }

    /**
     * mark the relationship frozen.
     *
     * @param ctx user
     * @throws MatrixException    if the operation fails
     */
    public void freeze(Context ctx) throws MatrixException
    {
        try {
            bosClientTaskSt[] err = getRelationship(ctx).freeze(ctx.getSession(), getName());
            ClientTaskList taskList = new ClientTaskList(err);
            ctx.addClientTasks(taskList);
        }
        catch (Exception ex) {
            ctx.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    /**
     * is the relationship frozen
     *
     * @param ctx user
     * @return frozen
     * @throws MatrixException    if the operation fails
     */
    public boolean isFrozen(Context ctx) throws MatrixException
    {
        try {
            return getRelationship(ctx).isFrozen(ctx.getSession(), getName());
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * thaw a frozen relationship
     *
     * @param ctx user
     * @throws MatrixException    if the operation fails
     * @see #freeze(Context)
     */
    public void thaw(Context ctx) throws MatrixException
    {
        try {
            bosClientTaskSt[] err = getRelationship(ctx).thaw(ctx.getSession(), getName());
            ClientTaskList taskList = new ClientTaskList(err);
            ctx.addClientTasks(taskList);
        }
        catch (Exception ex) {
            ctx.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    public void reserve(Context ctx, String user) throws MatrixException
    {
        try {
            bosClientTaskSt[] err = getRelationship(ctx).reserve(ctx.getSession(), getName(), user);
            ClientTaskList taskList = new ClientTaskList(err);
            ctx.addClientTasks(taskList);
        }
        catch (Exception ex) {
            ctx.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    public void unreserve(Context ctx) throws MatrixException
    {
        try {
            bosClientTaskSt[] err = getRelationship(ctx).unreserve(ctx.getSession(), getName());
            ClientTaskList taskList = new ClientTaskList(err);
            ctx.addClientTasks(taskList);
        }
        catch (Exception ex) {
            ctx.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    /**
     * get description (from type)
     *
     * @param ctx user
     * @return description text
     * @throws MatrixException    if the operation fails
     */
    public String getDescription(Context ctx) throws MatrixException
    {
        // The type is created once and cached, so getRelationshipType later returns this same
        // instance. It is opened only for the duration of the read.
        if (this._relationshipType == null) {
            this._relationshipType = createRelationshipType();
        }

        this._relationshipType.open(ctx);
        String desc = this._relationshipType.getDescription(ctx);
        this._relationshipType.close(ctx);
        return desc;
    }

    private RelationshipType createRelationshipType()
    {
        return new RelationshipType(this._typeName);
    }

    /**
     * get RelationshipType instance for this relationship's type.
     *
     * @return RelationshipType instance
     */
    public RelationshipType getRelationshipType()
    {
        if (this._relationshipType == null) {
            this._relationshipType = createRelationshipType();
        }

        return this._relationshipType;
    }

    /**
     * allows a relationship instance to be re-created with a known type
     *
     * @param type prebuilt type for new relationship instance
     */
    public void setRelationshipType(RelationshipType type)
    {
        // type must not be null, because getName is called on it. The cached type and the type
        // name are kept in step.
        this._relationshipType = type;
        this._typeName = type.getName();
    }

    /**
     * get history strings for the object.
     *
     * @param ctx user
     * @return list of history strings
     * @throws MatrixException    if the operation fails
     */
    public StringList getHistory(Context ctx) throws MatrixException
    {
        try {
            bosRelationship cbo = getRelationship(ctx);
            bosHistorySt[] cls = cbo.history(ctx.getSession(), getObjectId(ctx));
            StringList sl = new StringList();

            for (int i = 0; i < cls.length; ++i) {
                sl.add(cls[i].description);
            }

            return sl;
        }
        catch (final Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * get history data for the object.
     *
     * @param ctx user
     * @return HistoryList, containing History items
     * @throws MatrixException    if the operation fails
     */
    public HistoryList getFilteredHistory(Context ctx, StringList users, boolean userIn, String actions, long fromDate, long thruDate, boolean showLatest, boolean wasConnected, int max) throws MatrixException
    {
        try {
            HistoryList res = null;

            // Null filters are replaced here, so the server call never receives null for users or
            // actions.
            if (users == null) {
                users = new StringList();
            }

            if (actions == null) {
                actions = "";
            }

            // Clamps the row limit to 1..5000: 0, -3 and 10000 all become 5000, while 200 is
            // passed unchanged.
            if (max <= 0 || max > 5000) {
                max = 5000;
            }

            bosRelationship cbo = getRelationship(ctx);
            // Both dates are sent as the decimal text of their long values.
            bosHistorySt[] cls = cbo.filteredHistory(ctx.getSession(), getName(), users.toStringArray(), userIn, actions, Long.toString(fromDate), Long.toString(thruDate), showLatest, wasConnected, max);

            // A null reply from the server yields null, not an empty list.
            if (cls != null) {
                res = new HistoryList(cls);
            }

            return res;
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    @Override
    public void open(Context ctx) throws MatrixException
    {
        try {
            // Only an instance built from a bare id or the no-argument constructor has a null type
            // name, so only those fetch from the server. Later calls do nothing, even after close.
            if (this._typeName == null) {
                bosRelationshipSt relst = new bosRelationshipSt();
                bosBusinessObjectSt fboSt = new bosBusinessObjectSt();
                fboSt = getRelationship(ctx).getRelationshipRoot(ctx.getSession(), getName(), ctx.getDefaultVisuals().getActiveVisuals());
                relst = getRelationship(ctx).getRelationshipInfo(ctx.getSession(), getName(), ctx.getDefaultVisuals().getActiveVisuals());
                String typeName = relst.relTypeName;
                this._relationshipType = null;
                this._typeName = typeName.intern();
                // After open, the origin is always the from end and the reported target is the to
                // end.
                this._origin = new BusinessObject(fboSt);
                this._from = this._origin;
                this._to = new BusinessObject(relst.target);
                this._filtered = relst.filterOut;
                this._tip = relst.tip;

                switch (relst.cue.lstyle) {
                    case 1:
                    default:
                }
            }
        }
        catch (final Exception ex) {
            throw new MatrixException(ex);
        }
    }


    @Override
    public void close(Context context) throws MatrixException
    {
        // Only the server handle is dropped. The type name, ends, filter flag and tip stay cached,
        // so a later open will not refetch them.
        setObject(null);
    }

    public void update(Context context) throws MatrixException
    {

    }

    /**
     * Locks the relationship for update
     *
     * @param context
     * @throws MatrixException
     */
    public void lockForUpdate(Context context) throws MatrixException
    {
        try {
            bosRelationship cbo = getRelationship(context);
            bosClientTaskSt[] err = cbo.lockForUpdate(context.getSession(), getName());
            ClientTaskList taskList = new ClientTaskList(err);
            context.addClientTasks(taskList);
        }
        catch (Exception ex) {
            context.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }


    /**
     * add Business Interface to this relationship
     *
     * @param ctx   user
     * @param iface interface to add
     * @throws MatrixException    if this update fails
     */
    public void addBusinessInterface(Context ctx, BusinessInterface iface) throws MatrixException
    {
        try {
            bosClientTaskSt[] err = getRelationship(ctx).addInterface(ctx.getSession(), getName(), iface.getName());
            ClientTaskList taskList = new ClientTaskList(err);
            ctx.addClientTasks(taskList);
        }
        catch (Exception ex) {
            ctx.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }


    /**
     * remove a Business Interface from this relationship
     *
     * @param ctx   user
     * @param iface interface to remove
     * @throws MatrixException    if this update fails
     */
    public void removeBusinessInterface(Context ctx, BusinessInterface iface) throws MatrixException
    {
        try {
            bosClientTaskSt[] err = getRelationship(ctx).removeInterface(ctx.getSession(), getName(), iface.getName());
            ClientTaskList taskList = new ClientTaskList(err);
            ctx.addClientTasks(taskList);
        }
        catch (Exception ex) {
            ctx.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    /**
     * Removes this relationship
     *
     * @param ctx user
     * @throws MatrixException    if this deletion fails
     */
    public void remove(Context ctx) throws MatrixException
    {
        remove(ctx, false);
    }

    /**
     * Remove this relationship.
     *
     * @param ctx         user
     * @param forceDelete force flag passed to the server
     * @throws MatrixException    if the operation fails
     */
    public void remove(Context ctx, boolean forceDelete) throws MatrixException
    {
        try {
            bosClientTaskSt[] err = getRelationship(ctx).Remove(ctx.getSession(), getName(), forceDelete);
            ClientTaskList taskList = new ClientTaskList(err);
            ctx.addClientTasks(taskList);
        }
        catch (Exception ex) {
            ctx.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    /**
     * removes this relationship and returns all objects deleted with it
     *
     * @param ctx         context user
     * @param forceDelete force flag passed to the server
     * @return returns a list of object IDs removed as part of the operation
     * @throws MatrixException
     */
    public String[] removeGetAllObjects(Context ctx, boolean forceDelete) throws MatrixException
    {
        try {
            bosLatticeObjectsSt err = getRelationship(ctx).removeGetAllDelObjects(ctx.getSession(), getObjectId(ctx), forceDelete);
            ClientTaskList taskList = new ClientTaskList(err.tasks);
            ctx.addClientTasks(taskList);
            return (err.objects);
        }
        catch (Exception ex) {
            ctx.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    void setFilter(boolean filter)
    {
        this._filtered = filter;
    }

    public boolean isFiltered()
    {
        return this._filtered;
    }

    void setTip(String tip)
    {
        this._tip = tip;
    }

    public String getTip()
    {
        return this._tip;
    }

    /**
     * The handle is allocated through the context interface on first use and kept via setObject
     * until close clears it. The next call then allocates a new one.
     */
    private bosRelationship getRelationship(Context context) throws Exception
    {
        bosRelationship bos = (bosRelationship) getObject();

        if (bos == null) {
            bos = context.getInterface().allocRelationship(context.getSession());
            setObject(bos);
        }

        return bos;
    }

    /**
     * level of relationship, when received via Expand path instead of attached to a business object instance
     *
     * @return level, or -1 when not applicable
     */
    public short getLevel()
    {
        return this._level;
    }

    /**
     * getLevel() is applicable, and therefore this item came from a Expand Path
     *
     * @return Level > -1
     */
    public boolean isExpand()
    {
        return (this._level > -1);
    }

    /**
     * As in the constructor taking a BusinessObject, swap true puts the origin at the from end. An
     * empty type name leaves both ends null, and the filter flag and tip unset.
     */
    Relationship(bosExpandRelationSt rs, boolean swap)
    {
        super(rs.id);
        _level = -1;
        _filtered = false;
        final String typeName = rs.relTypeName;
        _relationshipType = null;
        _typeName = (typeName.intern());
        _origin = new BusinessObject(rs.origin);
        // Overrides the -1 set above, so an instance built from expansion data reports isExpand
        // true whenever the server level is 0 or more.
        _level = rs.level;

        if (typeName.length() != 0) {
            if (swap) {
                _from = _origin;
                _to = new BusinessObject(rs.target);
            }
            else {
                _from = new BusinessObject(rs.target);
                _to = _origin;
            }
            _filtered = rs.filterOut;
            _tip = rs.tip;
        }
    }

    /**
     * get multiple Attribute values Attributes from a non-open relationship
	 * {@link #getAttributeValues(Context,StringList,boolean)}
	 *
     * @param ctx     user
     * @param attList list of attribute names
     * @return attribute value data if available
     * @throws MatrixException    if the operation fails
     */
    public AttributeList getAttributeValues(Context ctx, StringList attList) throws MatrixException
    {
        return getAttributeValues(ctx, attList, false);
    }


    /**
     * get multiple Attribute values Attributes from a non-open relationship
     *
     * @param ctx     user
     * @param attList list of attribute names
     * @param incHidden include attributes marked hidden
     * @return attribute value data if available
     * @throws MatrixException    if the operation fails
     *
     * @deprecated Future releases of Business Object API Library will remove the possibility to include expand and relationship GET_HIDDEN flags.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public AttributeList getAttributeValues(Context ctx, StringList attList, boolean incHidden) throws MatrixException
    {
        KNLDeprecated.check(Category.MX_DEPRECATE_HIDDEN);

        try {
            bosRelationship cbo = getRelationship(ctx);
            bosAttributeSt[] asts = cbo.getAttributeValues(ctx.getSession(), getName(), attList.toStringArray(), incHidden || KNLDeprecated.isDeprecated(ctx, Category.MX_DEPRECATE_HIDDEN));
            return new AttributeList(asts);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    public Attribute getAttributeValues(Context ctx, String attName) throws MatrixException
    {
        // This overload passes true, so hidden attributes are included. getAttributeValues(ctx,
        // list) passes false instead.
        return getAttributeValues(ctx, attName, true);
    }


    /**
     * get 1 Attribute value Attribute from a non-open object. this will retrieve the value for attribute by name.
     * If more than one attribute is returned, returns the first attribute. Normally should only be one
     *
     * @param ctx	 user
     * @param attName attribute names
     * @param incHidden include if attribute marked hidden
     * @return attribute value data if available
     * @throws MatrixException    if the operation fails
     *
     * @deprecated Future releases of Business Object API Library will remove the possibility to include expand and relationship GET_HIDDEN flags.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public Attribute getAttributeValues(Context ctx, String attName, boolean incHidden) throws MatrixException
    {
        KNLDeprecated.check(Category.MX_DEPRECATE_HIDDEN);
        try {
            StringList aList = new StringList();
            aList.add(attName);
            AttributeList attributeList = getAttributeValues(ctx, aList, incHidden);
            // Only the first returned attribute is used. An empty result is reported as a
            // MatrixException naming the attribute.
            if (attributeList.size() > 0) {
                return attributeList.get(0);
            } else {
				throw new MatrixException(StringResource.format("Attribute is hidden or does not exist: <attributename>", "attributename", attName));
            }
        }
        catch (Exception ex) {
            // Also receives the MatrixException thrown just above.
            throw MatrixException.wrapIfNeeded(ex);
        }
    }

    public AttributeList getAttributeValues(Context ctx) throws MatrixException
    {
        try {
            // An empty name list is how all attributes are requested, as the doc of the boolean
            // overload states.
            return this.getAttributeValues(ctx, new StringList(), false);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * get all Attribute values from a non-open relationship
     *
     * @param ctx     user
     * @param incHidden Include hidden attributes
     * @return attribute value data if available
     * @throws MatrixException    if the operation fails
     *
     * @deprecated Future releases of Business Object API Library will remove the possibility to include expand and relationship GET_HIDDEN flags.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public AttributeList getAttributeValues(Context ctx, boolean incHidden) throws MatrixException
    {
        KNLDeprecated.check(Category.MX_DEPRECATE_HIDDEN);

        try {
            return this.getAttributeValues(ctx, new StringList(), incHidden);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * update the values of attributes on this object.
     *
     * @param ctx
     * @param list attribute data to write
     * @throws MatrixException    if the operation fails
     */
    public void setAttributeValues(Context ctx, AttributeList list) throws MatrixException
    {
        try {
            bosAttrLiteSt[] asts = new bosAttrLiteSt[list.size()];
            int i = 0;

            for (Attribute attribute : list) {
                String value = attribute.getValue();
                String[] atts = attribute.getValueList().toStringArray();
                asts[i++] = new bosAttrLiteSt(attribute.getName(), attribute.isMultiLine(), attribute.hasResetOnClone(), attribute.hasResetOnRevision(), attribute.getMaxLength(), value, atts, attribute.isHidden(), 0, attribute.getMinKind(), attribute.getMaxKind(), 0, attribute.isSingleVal(), attribute.isMultiVal(), attribute.isRangeVal());
            }

            bosRelationship cbo = getRelationship(ctx);
            bosClientTaskSt[] err = cbo.setAttributeValues(ctx.getSession(), getName(), asts);
            ClientTaskList taskList = new ClientTaskList(err);
            ctx.addClientTasks(taskList);
        }
        catch (Exception ex) {
            ctx.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    /**
     * Goes through the context interface rather than the relationship handle, and queues no client
     * tasks.
     */
    public void setUpdateStamp(Context ctx, String op)throws MatrixException
    {
        try {
            ctx.getInterface().setUpdateStampOnLatticeObject(ctx.getSession(), this.getName(), op, false);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Get select data for multiple relationships, given by their ids.
     *
     * @deprecated UCF: see {@link matrix.db.RelationshipQueryIterator}
     *
     * @param ctx            user
     * @param relOids        relationship OIDs to look for
     * @param sl            data to get into the Select object
     * @return array of Select Data elements for the relationships and select expression
     * @throws MatrixException    if the operation fails
     */
    @Deprecated
    public static RelationshipWithSelectList getSelectRelationshipData(Context ctx, String[] relOids, StringList sl) throws MatrixException
    {
        // substitute defaults to true and no date format is applied.
        return getSelectRelationshipData(ctx, StringList.create(relOids), sl, DateFormatUtil.NO_DATE_FORMAT, true);
    }


    /**
     * Get select data for multiple relationships, given by their ids.
     *
     * @param ctx              user
     * @param relOids        relationship OIDs to look for
     * @param selects       data to get into the Select object
     * @param substitute    Engine to resolve Program objects
     * @return array of Select Data elements for the relationships and select expression
     * @throws MatrixException    if the operation fails
     *
     * @deprecated UCF: see {@link matrix.db.RelationshipQueryIterator}
     */
    @Deprecated
    public static RelationshipWithSelectList getSelectRelationshipData(Context ctx, String[] relOids,StringList selects,boolean substitute)
    throws MatrixException
    {
        return getSelectRelationshipData(ctx, StringList.create(relOids), selects, DateFormatUtil.NO_DATE_FORMAT, substitute);
    }

    /**
     * Get select data for multiple relationships, given by their ids.
     *
     * @param ctx                user
     * @param relOids            relationship OIDs to look for
     * @param sl                data to get into the Select object
     * @param datePattern       the data file contains dates in this format.
     * @return array of Select Data elements for the relationships and select expression
     * @throws MatrixException    if the operation fails
     * @deprecated UCF: see {@link matrix.db.RelationshipQueryIterator}
     */
    @Deprecated
    public static RelationshipWithSelectList getSelectRelationshipData(Context ctx, String[] relOids, StringList sl, DateFormat datePattern)     throws MatrixException
    {
        return getSelectRelationshipData(ctx, StringList.create(relOids), sl, datePattern, true);
    }


    /**
	 * Get select data for multiple relationships, given by their ids.
	 *
	 * @param ctx                user
	 * @param relOids        relationship OIDs to look for
	 * @param sl            data to get into the Select object
	 * @param datePattern the data file contains dates in this format.
	 * @param substitute    Engine to reslvoe Program Objects into their data
	 * @return array of Select Data elements for the relationships and select expression
	 * @throws MatrixException    if the operation fails
	 * @deprecated UCF: see {@link matrix.db.RelationshipQueryIterator}
	 */
    @Deprecated
    public static RelationshipWithSelectList getSelectRelationshipData(Context ctx, StringList relOids,StringList sl,DateFormat datePattern,boolean substitute)
    throws MatrixException
    {
        // Errors raised inside the stream arrive as RuntimeException; their cause is rethrown as a
        // MatrixException. The iterator is closed before the result is returned.
        try {
            try (RelationshipQueryIterator itr = RelationshipQueryParams
                    .getParams()
                    .setIds(relOids)
                    .setSubstitute(substitute)
                    .setSelectStatements(sl)
                    .exec(ctx);) {
                // All rows are collected eagerly into one list.
                return itr.stream().collect(Collectors.toCollection(RelationshipWithSelectList::new));
            }
        } catch (RuntimeException ex) {
            throw MatrixException.wrapIfNeeded(ex.getCause());
        }
    }

    /**
	 * Query relationships in the database.
	 *
	 * @param ctx                user
	 * @param relName           relationship pattern to look for
	 * @param tnrPattern       postfix Type/ Name/ Revison Pattern for where relationships attach
	 * @param where             post fix expression to evaluate Where clause
	 * @param level            level passed to the query
	 * @param idList           Supplied list of relationship OIDs to look for, instead of pattern
	 * @param sl               data to get into the Select object
	 * @return array of Select Data elements matching the search query parameters and select expression
	 * @throws MatrixException    if the operation fails
	 *
	 * @see RelationshipQueryIterator#next
	 *
	 * @deprecated use the RelationshipQueryIterator
	 */
    @Deprecated
    public static RelationshipWithSelectList query(Context ctx,String relName,String tnrPattern,String where,short level,StringList idList,StringList sl) throws MatrixException
    {
        try {
            // idList and sl must not be null, because both are converted to arrays.
            bosSelectObjectsDataSt slist = ctx.getInterface().queryRelationshipData(ctx.getSession(), relName, tnrPattern, where, idList.toStringArray(), level, sl.toStringArray());
            return new RelationshipWithSelectList(slist.objects);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }


    /**
	 * Locks relationships for update. Provide an array of OIDs.
	 *
	 * @param ctx user
	 * @param objectIds
	 * @throws MatrixException
	 */
    public static void lockForUpdate(Context ctx, String[] objectIds) throws MatrixException
    {
        try {
            bosClientTaskSt[] err = ctx.getInterface().lockRelationshipForUpdate(ctx.getSession(), objectIds);
            ClientTaskList taskList = new ClientTaskList(err);
            ctx.addClientTasks(taskList);
        }
        catch (Exception ex) {
            ctx.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }


    /**
	 * Get the Relationship Object IDs that have been Physically Deleted.
	 *
	 * @param ctx
	 * @param intf
	 *            The relationship interface to query.
	 * @param rep
	 *            The representative class to query.
	 * @return The output array of relationship Object IDs.
	 */
    @Deprecated(since = "R427", forRemoval = true)
    public static String[] getDeletedRelationships(Context ctx, String intf, String rep) throws MatrixException
    {
        try {
            bosLatticeObjectsSt err = ctx.getInterface().getDeletedRelationships(ctx.getSession(), intf, rep);
            ClientTaskList taskList = new ClientTaskList(err.tasks);
            ctx.addClientTasks(taskList);
            return (err.objects);
        }
        catch (Exception ex) {
            ctx.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }


    public boolean checkAccess(Context ctx, short access) throws MatrixException
    {
        try {
            bosRelationship cbo = getRelationship(ctx);
            return cbo.checkAccess(ctx.getSession(), this.getName(), access);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }
    public void setOwnership(Context ctx ,boolean setPerson, boolean setCompany,
                                             boolean useDefaults,String selectedUser,
                                             String userRel,String groups) throws MatrixException
    {
        try {
            getRelationship(ctx).setOwnership(ctx.getSession(), this.getName(), setPerson,setCompany,useDefaults,selectedUser,userRel,groups);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    public UserList getOwnership(Context ctx) throws MatrixException
    {
        try {
            UserList users = new UserList();
            bosBusObjOwnerSt[] col = getRelationship(ctx).getOwnership(ctx.getSession(), this.getName());

            // The reply is used only when it holds exactly three entries. Any other length, or
            // null, yields an empty list.
            if (col != null && col.length == 3) {
                // Each of the three slots adds one entry, so positions are kept and an unfilled
                // slot appears as null.
                for (int i = 0; i < 3; i++) {
                    bosBusObjOwnerSt owner = col[i];
                    User user = null;

                    // An empty owner name leaves the slot null, and so does an owner type other
                    // than 0, 1, 2, 4, 5 or 6.
                    if (!owner.owner.isEmpty()) {
                        if (owner.ownerType == 0) {
                            user = new Person(owner.owner);
                        }
                        else if (owner.ownerType == 2) {
                            user = new Group(owner.owner);
                        }
                        else if (owner.ownerType == 1 || owner.ownerType == 4 || owner.ownerType == 5 || owner.ownerType == 6) {
                            user = new Role(owner.owner);
                        }
                    }
                    users.add(user);
                }
            }
            return users;
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }


    /**
	 * Physical ID Check, array version.
	 *
	 * @param ctx
	 * @param oids
	 *            Input object OIDs.
	 * @param pids
	 *            Corresponding physical IDs to check (no update).
	 * @return objects returned by the check
	 */
    public static String[] checkCEStamp(Context ctx, String[] oids, String[] pids)
    throws MatrixException
    {
        try {
            bosLatticeObjectsSt err = ctx.getInterface().checkCEStampOnLatticeObjects(ctx.getSession(), oids, pids, false);
            ClientTaskList taskList = new ClientTaskList(err.tasks);
            ctx.addClientTasks(taskList);
            return (err.objects);
        }
        catch (Exception ex) {
            ctx.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    /**
	 * Update the physical ID of the LatticeObject instance.
	 *
	 * @param ctx user
	 * @throws MatrixException if the operation fails
	 */
    public static void updateCEStamp(Context ctx, String oid)
    throws MatrixException
    {
        try {
            ctx.getInterface().updateCEStampOnLatticeObject(ctx.getSession(), oid, false);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    public static boolean checkCEStamp(Context ctx, String oid, String pid)
    throws MatrixException
    {
        try {
            return (ctx.getInterface().checkCEStampOnLatticeObject(ctx.getSession(), oid, pid, false));
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /** see {@link Path}
	 */
    public final String addPath(Context ctx, String name, Path.Element[] elements, AttributeList attrs) throws MatrixException
    {
        return addPath(ctx, AddPathParams.getParams()
                .setOwningObjectId(this.getObjectId(ctx))
                .setPathType(name)
                .setPathElements(elements)
                .setAttributeList(attrs));
    }

    /** see {@link Path}
	 */
    public final String addPath(Context ctx, String name, Path.Element[] elements, AttributeList attrs, BusinessInterfaceList busInterfaces) throws MatrixException
    {
        return addPath(ctx, AddPathParams.getParams()
                .setOwningObjectId(this.getObjectId(ctx))
                .setPathType(name)
                .setPathElements(elements)
                .setAttributeList(attrs)
                .setInterfaceList(busInterfaces));
    }

    /** see {@link Path}
	 */
    public final String addPath(Context ctx, AddPathParams params) throws MatrixException
    {
        // setIsBus(false) is applied to every params object passed in, overriding any value set
        // earlier.
        return Path.addPath(ctx, params.setIsBus(false));
    }

    /**
     * delete all paths of the specified name from the relationship
     *
     * @param ctx user
     * @param name path name pattern
     * @throws MatrixException    if the operation fails
     */
    public final void deleteAllPaths(Context ctx, String name)throws MatrixException
    {
        Path.deleteAllPaths(false,ctx, this.getObjectId(ctx), name);
    }

    /**
     * delete all paths from the relationship
     *
     * @param ctx user
     * @throws MatrixException    if the operation fails
     */
    public final void deleteAllPaths(Context ctx) throws MatrixException
    {
        // The pattern "*" selects every path.
        Path.deleteAllPaths(false,ctx, this.getObjectId(ctx), "*");
    }


    /**
	 * get a list of Business Interfaces for this relationship
	 *
	 * @param ctx user session Context
	 * @return list of Business Interfaces of this relationship
	 * @throws MatrixException if the operation fails
	 */
    public BusinessInterfaceList getBusinessInterfaces(Context ctx) throws MatrixException
    {
        return getBusinessInterfaces(ctx, false);
    }

    /**
     * get a list of Business Interfaces for this relationship
     *
     * @param ctx user session Context
     * @param incHidden include interfaces marked hidden
     * @return list of Business Interfaces of this relationship
     * @throws MatrixException    if the operation fails
     * @deprecated Future releases of Business Object API Library will remove the possibility to include expand and relationship GET_HIDDEN flags.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public BusinessInterfaceList getBusinessInterfaces(Context ctx, boolean incHidden) throws MatrixException
    {
        KNLDeprecated.check(Category.MX_DEPRECATE_HIDDEN);
        try {
            bosRelationship cbo = getRelationship(ctx);
            bosBusinessTypeSt[] interfaces = cbo.getBusinessInterfaces(ctx.getSession(), getObjectId(ctx), incHidden || KNLDeprecated.isDeprecated(ctx, Category.MX_DEPRECATE_HIDDEN));
            // One interface is added per entry after the first, and each is placed in the vault
            // named by that first entry. An empty reply makes interfaces[0] throw, which is
            // reported as a MatrixException.
            BusinessInterfaceList bts = new BusinessInterfaceList(interfaces.length);
            // the first entry carries the vault name, the interfaces follow
            String vault = interfaces[0].name;

            for (int i = 1; i < interfaces.length; i++) {
                BusinessInterface bt = new BusinessInterface(interfaces[i].name, new Vault(vault));
                bts.add(bt);
            }

            return bts;
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    public LineStyle getLineStyle()
    {
        return null;
    }

    public Color getForeground()
    {
        return null;
    }

    /**
     * { TO, FROM, MID } only TO or FROM is supported. (mid is for rel to rel conncections)
     *
     */
    public enum EndType { TO, FROM, MID }

    public void setEndPoint(Context ctx, String newPointOid, EndType toOrFrom)
            throws MatrixException {
        // MID is rejected before any server call.
        if(toOrFrom.equals(EndType.MID))
            throw new MatrixException("Rel2Rel is not supported by this API - Yet");

        // open fills the ends of an instance built from a bare id. For any other instance it does
        // nothing.
        open(ctx);
        BusinessObject newPoint = new BusinessObject(newPointOid);
        BusinessObject theOther;
        if(toOrFrom.equals(EndType.FROM))
            theOther = getFrom();
        else
            theOther = getTo();

        // dropConnect is called on the object currently at the chosen end, with true when that end
        // is FROM, and this relationship is passed along.
        theOther.dropConnect(ctx, null, toOrFrom.equals(EndType.FROM), newPoint, this);
    }  // end of setEndPoint


    public RelationshipWithSelect select(Context ctx, StringList vars, boolean substitute) throws MatrixException
    {
        try {
            bosRelationship cbo = getRelationship(ctx);
            bosSelectObjectsSt sl = cbo.select(ctx.getSession(), getObjectId(ctx), vars.toStringArray(), substitute);
            // Only the first row of the reply is used, since a single id is selected.
            return new RelationshipWithSelect(sl.strings, sl.list[0], false);
        }
        catch (final Exception ex) {
            throw new MatrixException(ex);
        }
    }

    public String getPhysicalId(Context ctx) throws MatrixException
    {
        // Uses expression substitution, as the single-selectable overload does by default.
        return select(ctx, "physicalid");
    }

    public String select(Context aContext,
                         String aSelectable)
                  throws MatrixException
    {
        return select(aContext, aSelectable, true);
    }

    public String select(Context aContext,
                         String aSelectable,
                         boolean aSubstituteExpression)
                  throws MatrixException
    {
        return select(aContext,
                      StringList.create(aSelectable),
                      aSubstituteExpression).getSelectData(aSelectable);
    }

    public StringList select(Context aContext,
                             String ... someSelectables)
                      throws MatrixException
    {
        return select(aContext, true, someSelectables);
    }

    public StringList select(Context aContext,
                             boolean aSubstituteExpression,
                             String ... someSelectables)
                      throws MatrixException
    {
        // The values are returned in the iteration order of the map from getSelectData, and the
        // keys are dropped.
        return select(aContext,
                      StringList.create(someSelectables),
                      aSubstituteExpression).getSelectData()
                                            .values()
                                            .stream()
                                            .collect(Collectors.toCollection(StringList::new));
    }

    public static RelationshipWithSelectList getSelectRelationshipData(Context aContext,
                                                                       StringList someIDs,
                                                                       StringList someSelectables)
                                                               throws MatrixException
    {
        // Delegates to the String[] overload, which uses substitution.
        return getSelectRelationshipData(aContext, someIDs.toStringArray(), someSelectables);
    }

    public static RelationshipWithSelectList getSelectRelationshipData(Context aContext,
                                                                       StringList someIDs,
                                                                       StringList someSelectables,
                                                                       boolean aSubstituteExpression)
                                                               throws MatrixException
    {
        return getSelectRelationshipData(aContext,
                                         someIDs.toStringArray(),
                                         someSelectables,
                                         aSubstituteExpression);
    }

    @Override
    protected String getClassName()
    {
        return "relationship";
    }

    public boolean exists(Context aContext)
            throws MatrixException
    {
        String theId = getName();
        String theIDSelectable;

        // An id containing a dot is matched against the id selectable; any other id is matched
        // against physicalid.
        if (theId.indexOf('.') == -1)
        {
            theIDSelectable = "physicalid";
        }
        else
        {
            theIDSelectable = "id";
        }
        // The id is bound as parameter $1 rather than pasted into the expression text.
        String theWhereExpression = theIDSelectable + " == $1";

        try (RelationshipQueryIterator theIterator = RelationshipQueryParams.getParams()
                                                                            .setWhereExpression(theWhereExpression)
                                                                            .setWhereParams(theId)
                                                                            .setSelectStatements(StringList.create("physicalid"))
                                                                            .exec(aContext))
        {
            // The relationship exists when the query yields at least one row. The iterator is
            // closed by the try block.
            return theIterator.hasNext();
        }
    }

    public static boolean exists(Context aContext,
                                 String aRelationshipName)
                          throws MatrixException
    {
        // Builds a throwaway instance that treats the name as the id.
        return (new Relationship(aRelationshipName)).exists(aContext);
    }
}
