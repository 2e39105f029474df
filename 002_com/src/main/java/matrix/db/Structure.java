package matrix.db;

import com.calnera.jdl.bosExpansionSt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosStructure;
import com.calnera.jdl.bosStructureSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Defines a structure of items when performing an expansion.
 * The structure is a pre-expanded structure defined in E-Matrix
 * and saved as part of storing its expansion, otherwise, it is
 * only allocated, but not saved.  The expansion system is
 * a relationship based scheme where the nodes are defined by
 * the objects and the leaves are defined by the relationships that
 * are associated to the objects.  Criteria may be specified
 * to the relationship class of operation to provide to which
 * objects are accepted or rejected for inclusion in the
 * expansion.  A structure may be saved to aid in the
 * re-expansion of specific items.
*/
@Deprecated(forRemoval = true)
public final class Structure extends ErrorObject<Structure> {

    private String _targetId;
    private String _relationshipId;
    private boolean _expanded;
    private short _level;

    /**
      * Freeze dry a structure.
      * @param name definition.
      */
    public Structure(String name) {
        super(name);
        _targetId = null;
        _relationshipId = null;
        _expanded = false;
        // Level -1 marks a structure whose level has not been set.
        _level = -1;
    }

    /**
       * Freeze dried.
       * @param structure defined.
       */
    public Structure(Structure structure) {
        // Copies the fields through the getters; the server handle is not copied, so the copy must
        // be opened on its own.
        super(structure.getName());
        _targetId = structure.getTargetId();
        _relationshipId = structure.getRelationshipId();
        _expanded = structure.getExpanded();
        _level = structure.getLevel();
    }

    /**
     * Retrieves Target Id.
     * @return Target Id.
     */
    public String getTargetId() {
        return _targetId;
    }

    /**
     * Specifies a Target Id.
     * @param targetId Target Id.
     */
    public void setTargetId(String targetId) {
        _targetId = targetId;
    }

    /**
     * Retrieves Relationship Id.
     * @return Relationship Id.
     */
    public String getRelationshipId() {
        return _relationshipId;
    }

    /**
     * Specifies a Relationship Id.
     * @param relationshipId Relationship Id.
     */
    public void setRelationshipId(String relationshipId) {
        _relationshipId = relationshipId;
    }

    /**
     * Retrieves Expand flag.
     * @return Expand flag.
     */
    public boolean getExpanded() {
        return _expanded;
    }

    /**
     * Specifies the Expand flag.
     * @param expanded Expand flag.
     */
    public void setExpanded(boolean expanded) {
        _expanded = expanded;
    }

    /**
     * Retrieves level.
     * @return level.
     */
    public short getLevel() {
        return _level;
    }

    /**
     * Specifies the level.
     * @param level Level.
     */
    public void setLevel(short level) {
        _level = level;
    }

    /**
      * Get a list of structures.
      * @param context user context.
      * @return StructureList list of structures.
      * @throws MatrixException if the operation fails.
      */
    public static StructureList getStructures(Context context)
            throws MatrixException {
        // Always ends in the RuntimeException of the two-argument form.
        return getStructures(context, false);
    }

    /**
      * Get a list of structures; no longer supported and always throws.
      * @param context user context.
      * @param getHidden <code>true</code> to return only hidden stores; otherwise <code>false</code>.
      * @return StructureList list of structures.
      * @throws MatrixException if the operation fails.
      */
    public static StructureList getStructures(Context context, boolean getHidden)
            throws MatrixException {
        // Thrown unchecked, so the declared MatrixException never happens here and callers
        // catching only MatrixException will not stop it.
        throw new RuntimeException("EOL");
    }

    /**
      * Open a structure.
      * @param context user context.
      * @throws MatrixException if the operation fails.
      */
    @Override
    public void open(Context context)
            throws MatrixException {
        try {
            // Allocates a new handle on every call, replacing any previous one.
            setObject(context.getInterface().allocStructure(context.getSession()));
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
      * Close a structure.
      * @param context user context.
      * @throws MatrixException if the operation fails.
      */
    @Override
    public void close(Context context)
            throws MatrixException {
        setObject(null);
    }

    /**
      * Remove a structure.
      * @param context user context.
      * @throws MatrixException if the operation fails.
      */
    public void remove(Context context)
            throws MatrixException {
        try {
            // getStructure returns null until open is called, which ends here as a
            // MatrixException.
            getStructure().Remove(context.getSession(), getName());
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    private bosStructure getStructure() {
        return (bosStructure)getObject();
    }

    /**
      * Load a structure.
      * @param context user context.
      * @param visuals visuals.
      * @return Expansion structure.
      * @throws MatrixException if the operation fails.
      */
    public Expansion loadStructure(Context context, Visuals visuals)
            throws MatrixException {
        try {
            // visuals must not be null here, unlike in subset.
            bosExpansionSt expansionSt = getStructure().getStructure(context.getSession(), getName(), visuals.getActiveVisuals());
            // Client tasks from the server are queued on the context before the expansion is
            // returned.
            context.addClientTasks(new ClientTaskList(expansionSt.tasks));
            return new Expansion(expansionSt);
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
      * Save a structure in an expansion.
      * @param context user context.
      * @param name the name of the expansion.
      * @param structureList the structure list to save.
      * @throws MatrixException if the operation fails.
      */
    public void saveStructure(Context context, String name, StructureList structureList)
            throws MatrixException {
        try {
            // Sized from size(), so the iterator is expected to yield exactly that many items.
            bosStructureSt[] list = new bosStructureSt[structureList.size()];
            Structure structure = null;
            int i = 0;
            StructureItr itr = new StructureItr(structureList);
            while (itr.next()) {
                structure = itr.obj();
                list[i] = new bosStructureSt();
                list[i].targetId = structure.getTargetId();
                list[i].relationshipId = structure.getRelationshipId();
                list[i].level = structure.getLevel();
                // The post-increment moves to the next slot only after the last field of this
                // entry is set.
                list[i++].expanded = structure.getExpanded();
            }
            getStructure().setStructure(context.getSession(), getName(), name, list);
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
      * Select the structure.
      * @param context user context.
      * @param objectSelects object StringList.
      * @param relSelects relationship StringList.
      * @return ExpansionWithSelect.
      * @throws MatrixException if the operation fails.
      * @deprecated use {@link #select(Context,StringList,StringList,boolean)}
      */
    @Deprecated
	public ExpansionWithSelect select(Context context, StringList objectSelects, StringList relSelects)
            throws MatrixException {
        // Passes false, so multivalue results are not expanded.
        return select(context, objectSelects, relSelects, false);
    }

    /**
      * Select the structure.
      * @param context user context.
      * @param objectSelects object StringList.
      * @param relSelects relationship StringList.
     * @param exptandMultivalues boolean specifying Expand Multivalue output format
      * @return ExpansionWithSelect.
      * @throws MatrixException if the operation fails.
      */
    public ExpansionWithSelect select(Context context, StringList objectSelects, StringList relSelects, boolean exptandMultivalues)
            throws MatrixException {
        try {
            bosStructure structure = getStructure();
            // Both select lists must not be null, since each is turned into an array.
            bosSelectExpandSt selectSt = structure.select(context.getSession(), getName(), objectSelects.toStringArray(), relSelects.toStringArray());
            return new ExpansionWithSelect(selectSt,exptandMultivalues);

        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
      * Get a subset of the expansion.
      *
      * @param context user context.
      * @param start start position.
      * @param items count of items to get.
      * @param visuals visuals.
      * @return Expansion subset.
      * @throws MatrixException if the operation fails.
      */
    public Expansion subset(Context context, int start, int items, Visuals visuals)
            throws MatrixException {
        try {
            // A null visuals is allowed here and means no active visuals.
            long activeVisuals = (visuals == null) ? Visuals.getEmptyVisuals() : visuals.getActiveVisuals();
            bosExpansionSt expansionSt = getStructure().subset(context.getSession(), getName(), start, items, activeVisuals);
            context.addClientTasks(new ClientTaskList(expansionSt.tasks));
            return new Expansion(expansionSt);
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    @Override
    protected String getClassName() {
        return "structure";
    }
}
