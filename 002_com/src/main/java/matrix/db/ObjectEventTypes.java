package matrix.db;

import java.util.ArrayList;
import java.util.List;

import matrix.util.MatrixException;

/**
 * The ObjectEventTypes class defines objects/events to associate with
 * triggers. Note: Objects should not be added if no events are valid.
 *
 * @see ObjectEvent
 */
public final class ObjectEventTypes {

    /**
     * Each add appends one entry here and one in _eventTypesArray, so index i of both lists always
     * forms one object/event pair.
     */
    private List<Integer> _objectTypesArray;
    private List<Integer> _eventTypesArray;
    /**
     * Rebuilt on every getObjects() call; it holds only the last snapshot and is not kept in step
     * with later adds.
     */
    private int[] _objectTypes;
    private int[] _eventTypes;

    /**
     * Only ever set by its initializer here; no method shown reads or changes it.
     */
    boolean validated = false;

    /**
     * Constructs a new ObjectEventTypes.
     */
    public ObjectEventTypes() {
        _objectTypesArray = new ArrayList<>();
        _eventTypesArray = new ArrayList<>();
    }

    /**
     * Convenience method to return an ObjectEventTypes object with the
     * provided object IDs. Use getObjects() and getEvents() to retrieve
     * the actual int[] elements associated with the object event types.
     *
     * @param objs
     *            object IDs to add to this object event
     * @throws MatrixException if an object ID is not known
     *
     * @return
     *     ObjectEventTypes The object event types
     */
    public static ObjectEventTypes get (int[] objs)
        throws MatrixException {
        // An unknown ID throws midway, so the pairs for IDs before it are added but the object is
        // never returned.
        ObjectEventTypes oet = new ObjectEventTypes();
        oet.add(objs);
        return oet;
    }


    /**
     * Adds an array of object IDs to this object event type.
     *
     * @param objs
     *            object IDs to add to this object event
     *
     * @throws MatrixException if an object ID is not known
     */
    public void add(int[] objs)
        throws MatrixException {
        // A null array throws NullPointerException; an empty array adds nothing. Duplicate IDs add
        // duplicate pairs, since nothing checks for repeats.
        for (int i = 0; i < objs.length; i++) {
            add(objs[i]);
        }
    }

    /**
     * Adds an object ID to this object event type.
     *
     * @param obj
     *            object ID
     *
     * @throws MatrixException if the object ID is not known
     */
    public void add(int obj)
        throws MatrixException {

        // Each ID selects one predefined object/event pair; -1 stands for all.
        switch (obj) {

        // -1 is stored as -1 in both lists rather than expanded, so getObjects() and getEvents()
        // return -1 at that index.
        case -1:
          
            _objectTypesArray.add(-1);
            _eventTypesArray.add(-1);
            break;

        case 1:
           
            // Element 0 of each ObjectEvent constant is the object type and element 1 the event
            // type, so ID 1 adds one entry to each list.
            _objectTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_DELETE[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_DELETE[1]);
            break;

        case 2:
          
            _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_DELETE[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_DELETE[1]);
            break;

        case 3:
            
            _objectTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_BESTSOFAR[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_BESTSOFAR[1]);
            break;

        case 4:
            
            _objectTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_CUSTOM[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_CUSTOM[1]);
            break;

        case 5:
           
            _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_CUSTOM[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_CUSTOM[1]);
            break;

        case 6:
            
            _objectTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_ADD[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_ADD[1]);
            break;

        case 7:
            
            _objectTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_MODIFY[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_MODIFY[1]);
            break;

        case 8:
          
            _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_ADD[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_ADD[1]);
            break;

        case 9:
         
            _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_BESTSOFAR[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_BESTSOFAR[1]);
            break;

        case 10:
         
            _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_MODIFY[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_MODIFY[1]);
            break;

        case 11:
            
            _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_MODIFYFROM[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_MODIFYFROM[1]);
            break;

        case 12:
               
            _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_MODIFYTO[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_MODIFYTO[1]);
            break;

        case 13:
         
            _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_MODIFYTYPE[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_MODIFYTYPE[1]);
            break;

        case 14:
         
            _objectTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_CHECKIN[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_CHECKIN[1]);
            break;

        case 15:
           
            _objectTypesArray.add(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_ADD[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_ADD[1]);
            break;

        case 16:
         
            _objectTypesArray.add(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_MODIFY[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_MODIFY[1]);
            break;

        case 17:
           
            _objectTypesArray.add(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_DELETE[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_DELETE[1]);
            break;

        case 18:
         
            _objectTypesArray.add(ObjectEvent.EVENT_TRANSACTION_COMMIT[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_TRANSACTION_COMMIT[1]);
            break;

        case 19:
          
            _objectTypesArray.add(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_RENAME[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_RENAME[1]);
            break;

        case 20:
            
            _objectTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_SYNC[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_SYNC[1]);
            break;

        case 21:
            
            _objectTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_ADD[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_ADD[1]);
            break;

        case 22:
            
            _objectTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_MODIFY[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_MODIFY[1]);
            break;

        case 23:
            
            _objectTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_DELETE[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_DELETE[1]);
            break;

        case 24:
               
            _objectTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_PURGE[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_PURGE[1]);
            break;

        case 25:
            
            _objectTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_PURGE[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_PURGE[1]);
            break;

        case 26:
            
            _objectTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_CHECKIN[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_CHECKIN[1]);
            break;

        case 27:
            
            _objectTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_DELETEFILE[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_DELETEFILE[1]);
            break;

        case 28:
            
            _objectTypesArray.add(ObjectEvent.EVENT_MIBADMIN_OBJECT_ADD[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_MIBADMIN_OBJECT_ADD[1]);
            break;

        case 29:
            
            _objectTypesArray.add(ObjectEvent.EVENT_MIBADMIN_OBJECT_MODIFY[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_MIBADMIN_OBJECT_MODIFY[1]);
            break;

        case 30:
            
            _objectTypesArray.add(ObjectEvent.EVENT_MIBADMIN_OBJECT_DELETE[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_MIBADMIN_OBJECT_DELETE[1]);
            break;

        case 31:
         
            _objectTypesArray.add(ObjectEvent.EVENT_MIBADMIN_OBJECT_RENAME[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_MIBADMIN_OBJECT_RENAME[1]);
            break;

        case 32:
            
            _objectTypesArray.add(ObjectEvent.EVENT_MIBCONTENT_OBJECT_RESERVE[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_MIBCONTENT_OBJECT_RESERVE[1]);
            break;

        case 33:
            
            _objectTypesArray.add(ObjectEvent.EVENT_MIBCONTENT_OBJECT_UNRESERVE[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_MIBCONTENT_OBJECT_UNRESERVE[1]);
            break;

        case 34:
            
            _objectTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_OBSOLETEOV[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_BUSINESS_OBJECT_OBSOLETEOV[1]);
            break;

        case 35:
            
            _objectTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_OBSOLETEOV[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_RELATIONSHIP_OBSOLETEOV[1]);
            break;

        case 36:
            
            _objectTypesArray.add(ObjectEvent.EVENT_TRANSITION_INITIATEDEM[0]);
            _eventTypesArray.add(ObjectEvent.EVENT_TRANSITION_INITIATEDEM[1]);
            break;

        // IDs below -1, 0 and above 36 reach here. Nothing was added yet for this ID, so both
        // lists keep equal length.
        default:
            throw new MatrixException("ObjectEventTypes.add(int) illegal input: " + obj);

        }

    }

    /**
     * Adds an objectType/eventType pair to this object event type.
     *
     * @param objectAndTypeString pair array of objectType/eventType
     *
     * @throws MatrixException if the pair is not valid
     */
    public void addObjectAndType(int[] objectAndTypeString) throws MatrixException
        {
            // If the object/eventType is not valid
            if (!ObjectEvent.isValid(objectAndTypeString)) {
                // The message reads elements 0 and 1, so an array shorter than two elements fails
                // here with an index exception if isValid rejects it.
                throw new MatrixException("Invalid event/type: " + objectAndTypeString[0] + "/" + objectAndTypeString[1]);
            }

            // Only the first two elements are stored; any further elements are ignored.
            _objectTypesArray.add(objectAndTypeString[0]);
            _eventTypesArray.add(objectAndTypeString[1]);
    }

    /**
     * Retrieves the object references in this object event type
     *
     * @return int[] array of object references added to
     *         this object event type
     */
    public int[] getObjects()
    {
        // toArray() takes a snapshot, so later adds do not change the array returned here.
        Object _tmpAttributeArray[] = _objectTypesArray.toArray();
        _objectTypes = new int[_tmpAttributeArray.length];

        for (int i = 0; i < _tmpAttributeArray.length; i++) {
            // Parsing the element's string form gives back its int value, e.g. 15 becomes "15" and
            // then 15 again.
            _objectTypes[i] = Integer.parseInt(_tmpAttributeArray[i].toString());
        }

        return _objectTypes;
    }

    /**
     * Retrieves the event references in this object event type
     *
     * @return int[] array of event references added to this
     *         object event type
     */
    public int[] getEvents() {

        // Same order as getObjects(), so getEvents()[i] is the event for getObjects()[i].
        Object _tmpEventArray[] = _eventTypesArray.toArray();
        _eventTypes = new int[_tmpEventArray.length];

        for (int i = 0; i < _tmpEventArray.length; i++) {
            _eventTypes[i] = Integer.parseInt(_tmpEventArray[i].toString());
        }

        return _eventTypes;
    }

}
