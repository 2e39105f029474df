/*
 * Represents a path by its id and relationship type name, and turns that name into a PathType
 * object only when getPathType is first asked for it. Server operations go through
 * context.getInterface() with context.getSession(), and every failure is rethrown as a
 * MatrixException built from e.toString(). Calls that return client tasks hand them to
 * context.addClientTasks; on failure they call context.postClientTasksUpdate before rethrowing.
 * Element describes one path end on the caller side, and convertPE turns it into the
 * bosPathElementSt form that modifyPath sends. Static methods select data from, or remove, many
 * paths in one server call.
 */
package matrix.db;

import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosExpandRelationSt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosPathElementSt;
import com.calnera.jdl.bosRelationshipSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSelectRelationSt;

import matrix.util.MatrixException;
import matrix.util.StringList;
import matrix.util.StringResource;

/**
 * A Path object, identified by its id and described by its PathType.
 */
public class Path extends ErrorObject<Path> {
    private static final long serialVersionUID = -9098177597037349698L;
    /**
     * Cached type object; it stays null until getPathType builds it or setPathType supplies it.
     */
    private PathType _pathType;
    /**
     * Type name used to build _pathType on demand; setPathType and the copy constructor keep it
     * equal to _pathType's name.
     */
    private String _typeName;
    /**
     * In this class only the copy constructor assigns this, building a new BusinessObject from the
     * source's value so the two paths hold different instances.
     */
    private BusinessObject _from;

    public Path() {
    }

    /**
     * Neither type field is known after this constructor; call setPathType before relying on
     * getTypeName or getPathType.
     */
    public Path(String id) {
        super(id);
        _pathType = null;
        _typeName = null;
    }

    /**
     * Calling copyMe.getPathType() resolves the source's type lazily if needed, so the source
     * gains a cached PathType as a side effect, and both paths then share that same PathType
     * instance.
     */
    public Path(Path copyMe) {
        super(copyMe.getName());
        _pathType = copyMe.getPathType();
        _typeName = _pathType.getName();
        if (copyMe._from != null)
            _from = new BusinessObject(copyMe._from);
    }

    /**
     * Takes the id and the relationship type name from the relationship struct; the PathType is
     * left to be built later by getPathType.
     */
    Path(BusinessObject from, boolean fromSide, bosRelationshipSt rel) {
        super(rel.id);
        _typeName = rel.relTypeName;
        _pathType = null;
    }

    /**
     * Same as the relationship constructor: the id comes from the argument, the type name from the
     * select struct, and the PathType is resolved lazily.
     */
    Path(String id, String name, bosSelectRelationSt rel) throws MatrixException {
        super(id);
        _typeName = rel.relTypeName;
        _pathType = null;
    }

    public String getTypeName() {
        return _typeName;
    }

    public BusinessObject getFrom() {
        return _from;
    }

    public AttributeList getAttributes(Context context) throws MatrixException {
        return getAttributes(context, false);
    }

    public AttributeList getAttributes(Context context, boolean force) throws MatrixException {
        return null;
    }

    public AttributeWithUnitsList getAttributesWithUnits(Context context) throws MatrixException {
        return getAttributesWithUnits(context, false, "");
    }

    public AttributeWithUnitsList getAttributesWithUnits(Context context, boolean force) throws MatrixException {
        try {
            return getAttributesWithUnits(context, force, "");
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    public AttributeWithUnitsList getAttributesWithUnits(Context context, boolean force, String attrTypeRegEx) throws MatrixException {
        return null;
    }

    public AttributeWithUnitsList getAttributesWithUnits(Context context, StringList attrTypes) throws MatrixException {
        return getAttributesWithUnits(context, attrTypes, false, "");
    }

    public AttributeWithUnitsList getAttributesWithUnits(Context context, StringList attrTypes, boolean force) throws MatrixException {
        return getAttributesWithUnits(context, attrTypes, force, "");
    }

    public AttributeWithUnitsList getAttributesWithUnits(
            Context context, StringList attrIds, boolean force, String attrTypeRegEx) throws MatrixException {
        return null;
    }

    /**
     * Sets the attributes on this object
     *
     * @param context the eMatrix Context object
     * @param attributes the attribute values to set
     *
     * @exception MatrixException if the operation fails
     */
    public void setAttributes(Context context, AttributeList attributes) throws MatrixException {
        // Delegates to setAttributeValues, so the same "P"-prefixed id and client-task handling
        // apply.
        setAttributeValues(context, attributes);
    }

    /**
     * Builds the PathType from the stored name alone, with no server call, so it carries none of
     * the from/to details a server-loaded PathType has.
     */
    private PathType createPathType() {
        return new PathType(_typeName);
    }

    /**
     * The first call creates and caches the type; later calls return that same instance until
     * setPathType replaces it.
     */
    public PathType getPathType() {
        if (_pathType == null)
            _pathType = createPathType();
        return _pathType;
    }

    /**
     * The type must be non-null, because its name is read right away to keep _typeName in step.
     */
    public void setPathType(PathType type) {
        _pathType = type;
        _typeName = type.getName();
    }

    /**
     * Does nothing.
     *
     * @param context the eMatrix Context object
     */
    @Override
    public void open(Context context) throws MatrixException {
    }

    /**
     * open keeps nothing, so close only has to drop whatever server object was attached through
     * setObject.
     */
    @Override
    public void close(Context context) throws MatrixException {
        setObject(null);
    }

    public void update(Context context) throws MatrixException {
        throw new UnsupportedOperationException();
    }

    public void remove(Context context) throws MatrixException {
        remove(context, false);
    }

    /**
     * Sends the plain object id to deletePath, whereas setAttributeValues and the static remove
     * build the "P"-prefixed form of the id.
     */
    public void remove(Context context, boolean force) throws MatrixException {
        try {
            context.getInterface().deletePath(context.getSession(), getObjectId(context), force);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    @Override
    public byte[] getIcon() {
        return null;
    }

    /**
     * Builds a path from an expansion result.
     *
     * @param data returned as the result of building an expansion tree
     * @param dummy Dummy parameter for signature - different from BusinessObject(bosExpandRelationSt)
     */
    Path(bosExpandRelationSt data, boolean dummy) {
        // The boolean only gives this constructor a signature different from the other one that
        // takes the expansion struct; its value is never read.
        super(data.id);
        _typeName = data.relTypeName;
        _pathType = null;
    }

    public AttributeList getAttributeValues(Context context, StringList attrTypes) throws MatrixException {
        return getAttributeValues(context, attrTypes, false);
    }

    public AttributeList getAttributeValues(Context context, StringList attrTypes, boolean force) throws MatrixException {
        throw new UnsupportedOperationException();
    }

    /**
     * Wraps the single name in a one-element list and returns the first attribute found; an empty
     * result raises MatrixException, and because that is caught too, any failure comes back as a
     * MatrixException whose message holds the inner exception's text.
     */
    public Attribute getAttributeValues(Context context, String attr) throws MatrixException {
        try {
            StringList sl = new StringList();
            sl.addElement(attr);
            Attribute result = null;
            AttributeList attrs = getAttributeValues(context, sl);
            if (attrs.size() > 0) {
                result = attrs.elementAt(0);
            } else {
                throw new MatrixException(StringResource.format(
                        "Attribute is hidden or does not exist: <attributename>", "attributename", attr));
            }
            return result;
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Passes an empty selection list with force set to false.
     */
    public AttributeList getAttributeValues(Context context) throws MatrixException {
        try {
            return getAttributeValues(context, new StringList(), false);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    public AttributeList getAttributeValues(Context context, boolean force) throws MatrixException {
        try {
            return getAttributeValues(context, new StringList(), force);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Updates the specified attributes on this object
     *
     * @param context the eMatrix Context object
     * @param attrValues the new values for the records
     *
     * @exception MatrixException if the operation fails
     */
    public void setAttributeValues(Context context, AttributeList attrValues) throws MatrixException {
        // Builds one bosAttrLiteSt per attribute, in iterator order, writing into slot which++ of
        // an array sized to the list. An empty list sends an empty array. The order value stays 0
        // for every entry.
        try {
            int which = 0;
            bosAttrLiteSt[] pValues = new bosAttrLiteSt[attrValues.size()];
            AttributeItr itr = new AttributeItr(attrValues);
            int order = 0;
            while (itr.next()) {
                Attribute attr = itr.obj();
                // The attribute's allowed choices travel to the server as a plain String array.
                String[] choices = attr.getValueList().toStringArray();
                pValues[which++] = new bosAttrLiteSt(
                        attr.getName(),
                        attr.isMultiLine(),
                        attr.hasResetOnClone(),
                        attr.hasResetOnRevision(),
                        attr.getMaxLength(),
                        attr.getValue(),
                        choices,
                        attr.isHidden(),
                        0,
                        attr.getMinKind(),
                        attr.getMaxKind(),
                        order,
                        attr.isSingleVal(),
                        attr.isMultiVal(),
                        attr.isRangeVal());
            }
            // The "P" prefix on the id marks the target as a path, matching the prefix that the
            // static remove adds.
            bosClientTaskSt[] tasks = context.getInterface().setAttributeValues(context.getSession(),
                    "P" + getObjectId(context), pValues);
            context.addClientTasks(new ClientTaskList(tasks));
        } catch (Exception e) {
            // Runs before the rethrow so that pending client-task updates are flushed even when
            // the call fails.
            context.postClientTasksUpdate();
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Changes the ends of a Path
     *
     * @param context the eMatrix Context object
     *
     * @param markedList indicates which connected objects are changing or deleting
     *
     * @param plist the new object ids, types, major ids
     *
     * @exception MatrixException if the operation fails
     */
    public void modifyPath(Context context, int[] markedList, Element[] plist) throws MatrixException {
        // markedList[i] becomes the order value of plist[i], so markedList must be at least as
        // long as plist; a shorter one throws ArrayIndexOutOfBoundsException, which the catch
        // turns into a MatrixException. An empty attribute array is sent, and any returned client
        // tasks are not queued.
        try {
            context.getInterface().modifyPath(context.getSession(), getObjectId(context),
                    convertPE(markedList, plist), new bosAttrLiteSt[0]);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Uses true for the direction flag of the four-argument form.
     */
    public static PathWithSelectList getSelectPathData(Context ctx, String[] paths, StringList selects)
            throws MatrixException {
        return getSelectPathData(ctx, paths, selects, true);
    }

    /**
     * selects must be non-null, since it is converted to an array before the call; the result
     * holds x.objects, one entry per returned object.
     */
    public static PathWithSelectList getSelectPathData(Context ctx, String[] paths, StringList selects, boolean dir)
            throws MatrixException {
        try {
            bosSelectObjectsDataSt x = ctx.getInterface().getSelectPathData(ctx.getSession(),
                    paths, selects.toStringArray(), dir);
            PathWithSelectList result = new PathWithSelectList();
            result.addAll(x.objects);

            return result;
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Immutable description of one path end, given to modifyPath; the constructor without a Kind
     * argument sets Kind to 0.
     */
    public static final class Element {
        public final int order;
        public final int Kind;
        public final String Type;
        public final String PhysicalId;
        public final String MajorId;
        public final String LogicalId;
        public final String ProxyStamp;
        public final boolean isRelevant;

        public Element(
                int order,
                String Type,
                String PhysicalId,
                String MajorId,
                String LogicalId,
                String ProxyStamp,
                boolean isRelevant) {
            this.order = order;
            this.Kind = 0;
            this.Type = Type;
            this.PhysicalId = PhysicalId;
            this.MajorId = MajorId;
            this.LogicalId = LogicalId;
            this.ProxyStamp = ProxyStamp;
            this.isRelevant = isRelevant;
        }

        public Element(
                int order,
                int Kind,
                String Type,
                String PhysicalId,
                String MajorId,
                String LogicalId,
                String ProxyStamp,
                boolean isRelevant) {
            this.order = order;
            this.Kind = Kind;
            this.Type = Type;
            this.PhysicalId = PhysicalId;
            this.MajorId = MajorId;
            this.LogicalId = LogicalId;
            this.ProxyStamp = ProxyStamp;
            this.isRelevant = isRelevant;
        }
    }

    /**
     * Sends order 0; the Element's own order field is not read.
     */
    private final static bosPathElementSt convertPE(Element p) {
        return convertPE(0, p);
    }

    /**
     * The order comes from the argument, not from p.order; every other field is copied one-to-one
     * into the struct.
     */
    private final static bosPathElementSt convertPE(int order, Element p) {
        return new bosPathElementSt(
                order,
                p.Kind,
                p.Type,
                p.PhysicalId,
                p.MajorId,
                p.LogicalId,
                p.ProxyStamp,
                p.isRelevant);
    }

    /**
     * Every element is given order 0; for example, three elements yield three structs, each with
     * order 0.
     */
    final static bosPathElementSt[] convertPE(Element[] pp) {
        bosPathElementSt[] result = new bosPathElementSt[pp.length];
        for (int i = 0; i < pp.length; i++)
            result[i] = convertPE(pp[i]);
        return result;
    }

    /**
     * order[i] pairs with pp[i]; for example, order {2, 5} with two elements yields structs with
     * orders 2 and 5.
     */
    final static bosPathElementSt[] convertPE(int[] order, Element[] pp) {
        bosPathElementSt[] result = new bosPathElementSt[pp.length];
        for (int i = 0; i < pp.length; i++)
            result[i] = convertPE(order[i], pp[i]);
        return result;
    }

    /**
     * Adds a business interface to this Path.
     *
     * @param ctx the eMatrix <code>Context</code> object
     * @param businessInterface the business interface to add.
     */
    public void addBusinessInterface(Context ctx, BusinessInterface businessInterface) throws MatrixException {
        // Identifies this path to the server by getName(); the returned client tasks are queued in
        // the context.
        try {
            String from = getName();
            bosClientTaskSt[] clientTasks = ctx.getInterface().addInterface(
                    ctx.getSession(), from, businessInterface.getName());
            ctx.addClientTasks(new ClientTaskList(clientTasks));
        } catch (Exception e) {
            ctx.postClientTasksUpdate();
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Removes a business interface from this Path.
     *
     * @param ctx the eMatrix <code>Context</code> object
     * @param businessInterface the business interface to remove.
     */
    public void removeBusinessInterface(Context ctx, BusinessInterface businessInterface) throws MatrixException {
        // Mirrors addBusinessInterface: the same identifier and the same client-task handling, on
        // removeInterface.
        try {
            String from = getName();
            bosClientTaskSt[] clientTasks = ctx.getInterface().removeInterface(
                    ctx.getSession(), from, businessInterface.getName());
            ctx.addClientTasks(new ClientTaskList(clientTasks));
        } catch (Exception e) {
            ctx.postClientTasksUpdate();
            throw new MatrixException(e.toString());
        }
    }

    public static void remove(Context context, String[] pathIds) throws MatrixException {
        remove(context, pathIds, false);
    }

    /**
     * Removes every listed path in a single removeLatticeObjects call and queues the client tasks
     * it returns.
     */
    public static void remove(Context context, String[] pathIds, boolean force)
            throws MatrixException {
        // path ids are sent with a "P" prefix
        String[] ids = new String[pathIds.length];
        // Adds the "P" prefix only when it is missing: "123" becomes "P123", while "P123" is sent
        // unchanged. A raw id that already begins with P is left as it is.
        for (int i = 0; i < pathIds.length; i++)
            if (pathIds[i].startsWith("P")) {
                ids[i] = pathIds[i];
            } else {
                ids[i] = "P" + pathIds[i];
            }
        try {
            bosLatticeObjectsSt x = context.getInterface().removeLatticeObjects(
                    context.getSession(), ids, false, force);
            context.addClientTasks(new ClientTaskList(x.tasks));
        } catch (Exception e) {
            context.postClientTasksUpdate();
            throw new MatrixException(e.toString());
        }
    }

}
