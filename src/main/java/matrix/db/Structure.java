/*
 * Wraps a named structure that is held in a backend session. The static getStructures lists every
 * structure name through a bosStructure allocated on the session. open stores a bosStructure as
 * this object's backend object, and remove, loadStructure, saveStructure, select and subset call
 * through it using the instance name, so open must come before them; close clears it again. The
 * target id, relationship id, expanded flag and level describe one node when instances are passed
 * as entries to saveStructure. Each backend failure is rethrown as a MatrixException that carries
 * the caught exception's text.
 */
package matrix.db;

import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosExpansionSt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosStructure;
import com.calnera.jdl.bosStructureSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Represents a <b>Structure</b>.
 *
 * @exclude
 */
public
class Structure extends ErrorObject
{
    /* Methods */
    public Structure( String name ) {
        // A new instance carries no node data: both ids are null, expanded is false and the level
        // is -1.
        super( name );

        _targetId = null;
        _relationshipId = null;
        _expanded = false;
        _level = -1;
    }
    public Structure( Structure structure ) {
        // Copies the name and the four node fields, but not the backend object stored by open, so
        // the copy must be opened on its own before backend calls.
        super( structure.getName() );

        _targetId = structure.getTargetId();
        _relationshipId = structure.getRelationshipId();
        _expanded = structure.getExpanded();
        _level = structure.getLevel();
    }

    public String getTargetId() {
        return _targetId;
    }
    public void setTargetId( String targetId ) {
        _targetId = targetId;
    }
    public String getRelationshipId() {
        return _relationshipId;
    }
    public void setRelationshipId( String relationshipId ) {
        _relationshipId = relationshipId;
    }
    public boolean getExpanded() {
        return _expanded;
    }
    public void setExpanded( boolean expanded ) {
        _expanded = expanded;
    }
    public short getLevel() {
        return _level;
    }
    public void setLevel( short level ) {
        _level = level;
    }

    public static
    StructureList getStructures( Context context )
    throws MatrixException {
        // Same listing, with localChange passed as false.
        return getStructures( context, false );
    }
    public static
    StructureList getStructures( Context context, boolean localChange )
    throws MatrixException {
        try {
            // Allocates a fresh bosStructure on the session just for listing, separate from any
            // object stored by open.
            bosStructure struct = context.getInterface().allocStructure(
                context.getSession() );
            bosStringSt[] list = struct.list( context.getSession() );

            // Each listed name becomes an unopened Structure with only its name set; for example,
            // three names give a list of three entries with null ids and level -1.
            StructureList structList = new StructureList( list.length );
            for ( int i = 0; i < list.length; i++ ) {
                structList.addElement( new Structure( list[i].str ) );
            }
            return ( structList );
        }
        catch ( Exception e ) {
            // Any exception, including one from allocation, is replaced by a MatrixException built
            // from e.toString() alone, so the original stack trace is not carried along.
            throw new MatrixException( e.toString() );
        }
    }

    public void open( Context context )
    throws MatrixException {
        try {
            // The allocated bosStructure is stored through setObject, and getStructure casts it
            // back for every later backend call.
            setObject( context.getInterface().allocStructure(
                context.getSession() ) );
        }
        catch ( Exception e ) {
            throw new MatrixException( e.toString() );
        }
    }
    public void close( Context context )
    throws MatrixException {
        // Only the stored object is cleared; no backend call is made.
        setObject( null );
    }

    public void remove( Context context )
    throws MatrixException {
        try {
            // Deletes the structure named by this instance from the session.
            getStructure().Remove( context.getSession(), getName() );
        }
        catch ( Exception e ) {
            throw new MatrixException( e.toString() );
        }
    }

    public String getImageName() {
        // For example, a structure named "A" gives "structure.A".
        return ( "structure." + getName() );
    }
    private bosStructure getStructure() {
        return ( (bosStructure)getObject() );
    }
    public byte[] getIcon() {
        return ( null );
    }

    public Expansion loadStructure( Context context, Visuals visuals )
    throws MatrixException {
        try {
            // visuals must not be null here, unlike in subset: a null makes getActiveVisuals
            // throw, and that surfaces as a MatrixException.
            bosExpansionSt expansion = getStructure().getStructure(
                context.getSession(), getName(), visuals.getActiveVisuals() );
            // Client tasks returned with the expansion are queued on the context before the result
            // is wrapped.
            context.addClientTasks( new ClientTaskList( expansion.tasks ) );
            return ( new Expansion( expansion ) );
        }
        catch ( Exception e ) {
            throw new MatrixException( e.toString() );
        }
    }
    public void saveStructure( Context context, String rootId,
                               StructureList structList )
    throws MatrixException {
        try {
            // The array has one slot per list entry, and j moves on only after the expanded flag
            // fills the current slot, so the nodes keep list order; two entries land in slots 0
            // and 1.
            bosStructureSt[] nodeStruct = new bosStructureSt[ structList.size() ];
            int j = 0;
            for ( StructureItr itr = new StructureItr( structList ); itr.next(); ) {
                Structure structure = itr.obj();
                nodeStruct[j] = new bosStructureSt();
                nodeStruct[j].targetId = structure.getTargetId();
                nodeStruct[j].relationshipId = structure.getRelationshipId();
                nodeStruct[j].level = structure.getLevel();
                nodeStruct[j++].expanded = structure.getExpanded();
            }
            // Stores the node array under this structure's name with rootId as its root.
            getStructure().setStructure( context.getSession(), getName(),
                                         rootId, nodeStruct );
        }
        catch ( Exception e ) {
            throw new MatrixException( e.toString() );
        }
    }

    public ExpansionWithSelect select( Context context,
                                       StringList businessSelects,
                                       StringList relationshipSelects )
    throws MatrixException {
        // Same select, with getTo passed as false.
        return ( select( context, businessSelects, relationshipSelects,
                         false ) );
    }
    public ExpansionWithSelect select( Context context,
                                       StringList businessSelects,
                                       StringList relationshipSelects,
                                       boolean getTo )
    throws MatrixException {
        try {
            // Both select lists are converted with WideString.stringToWide before the backend
            // call.
            bosSelectExpandSt selectExpand = getStructure().select(
                context.getSession(), getName(),
                WideString.stringToWide( businessSelects ),
                WideString.stringToWide( relationshipSelects ) );
            // getTo never reaches the backend; only the ExpansionWithSelect wrapper receives it.
            return ( new ExpansionWithSelect( selectExpand, getTo ) );
        }
        catch ( Exception e ) {
            throw new MatrixException( e.toString() );
        }
    }

    public Expansion subset( Context context, int nodeID, int page,
                             Visuals visuals )
    throws MatrixException {
        try {
            // Fall back to empty visuals when none are given
            bosActiveVisualsSt visualsInternal = null;
            if ( visuals == null ) {
                visualsInternal = Visuals.getEmptyVisuals();
            } else {
                visualsInternal = visuals.getActiveVisuals();
            }
            // nodeID and page are passed through unchanged, and tasks are queued on the context
            // just as loadStructure does.
            bosExpansionSt expansion = getStructure().subset(
                context.getSession(), getName(), nodeID, page,
                visualsInternal );
            context.addClientTasks( new ClientTaskList( expansion.tasks ) );
            return ( new Expansion( expansion ) );
        }
        catch ( Exception e ) {
            throw new MatrixException( e.toString() );
        }
    }

    /* Members */
    private String  _targetId;
    /**
     * These node fields are read by the copy constructor and by saveStructure, which copies each
     * one into a bosStructureSt.
     */
    private String  _relationshipId;
    private boolean _expanded;
    private short   _level;
}
