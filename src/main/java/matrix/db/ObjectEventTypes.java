/*
 * Collects subscriptions as pairs of object type and event type, kept in two parallel lists that
 * grow in step. Callers add pairs either by a small numeric code, which add(int) maps to a pair of
 * constants from ObjectEvent, or by passing a raw pair that ObjectEvent.isValid must accept. The
 * static get builds an instance from an array of codes in one call. getObjects and getEvents then
 * turn the lists into int arrays whose entries at the same index belong together.
 */
package matrix.db;

import java.util.ArrayList;
import java.util.List;

import matrix.util.MatrixException;

public final class ObjectEventTypes {

	/**
	 * The two lists always change together, so position i in _objectTypesArray and position i in
	 * _eventTypesArray describe one pair; any new add path must append to both or the getters will
	 * pair the wrong values.
	 */
	private List _objectTypesArray,_eventTypesArray;
	
	/**
	 * Holds only the array last built by getObjects or getEvents; it is replaced on each call and
	 * never read back by this class.
	 */
	private int [] _objectTypes,_eventTypes;
	
    boolean validated = false;
    
	/**
	 * Starts with no pairs, so both getters return empty arrays until something is added.
	 */
	public ObjectEventTypes()
	{
		_objectTypesArray = new ArrayList();
		_eventTypesArray = new ArrayList();
	}
	
	/**
	 * If any code is rejected, the exception leaves this method and the partly filled instance is
	 * never returned.
	 */
	public static ObjectEventTypes get(int [] events)
		throws MatrixException
	{
		ObjectEventTypes oet = new ObjectEventTypes();
		oet.add(events);
		return oet;
	}
	
	/**
	 * Codes are added in array order with no undo, so when one code fails the earlier ones stay in
	 * the lists and the later ones are not added; a null array fails on its length.
	 */
	public void add(int[] events)
		throws MatrixException
	{
		for(int i = 0;i < events.length;i++)
		{
			add(events[i]);
		}
	}
	
    /**
     * Each accepted code appends exactly one pair, taking element 0 of the ObjectEvent constant as
     * the object type and element 1 as the event type; adding the same code twice stores the pair
     * twice, since nothing checks for duplicates.
     */
    public void add(int event)
        throws MatrixException
    {
        switch(event) {
            // Both lists receive -1, so the wildcard occupies one aligned slot like any other
            // pair.
            case -1:
            	// all objects and all events
            	_objectTypesArray.add(new Integer(-1));
            	_eventTypesArray.add(new Integer(-1));
                break;
            case 1:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_BUSINESS_OBJECT_DELETE[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_BUSINESS_OBJECT_DELETE[1]));
                break;
            case 2:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_RELATIONSHIP_DELETE[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_RELATIONSHIP_DELETE[1]));
                break;
            case 3:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_BUSINESS_OBJECT_BESTSOFAR[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_BUSINESS_OBJECT_BESTSOFAR[1]));
                break;
            case 4:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_BUSINESS_OBJECT_CUSTOM[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_BUSINESS_OBJECT_CUSTOM[1]));
                break;
            case 5:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_RELATIONSHIP_CUSTOM[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_RELATIONSHIP_CUSTOM[1]));
                break;
            case 6:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_BUSINESS_OBJECT_ADD[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_BUSINESS_OBJECT_ADD[1]));
                break;
            case 7:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_BUSINESS_OBJECT_MODIFY[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_BUSINESS_OBJECT_MODIFY[1]));
                break;
            case 8:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_RELATIONSHIP_ADD[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_RELATIONSHIP_ADD[1]));
                break;
            case 9:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_RELATIONSHIP_BESTSOFAR[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_RELATIONSHIP_BESTSOFAR[1]));
                break;
            case 10:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_RELATIONSHIP_MODIFY[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_RELATIONSHIP_MODIFY[1]));
                break;
            case 11:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_RELATIONSHIP_MODIFYFROM[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_RELATIONSHIP_MODIFYFROM[1]));
                break;
            case 12:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_RELATIONSHIP_MODIFYTO[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_RELATIONSHIP_MODIFYTO[1]));
                break;
            case 13:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_RELATIONSHIP_MODIFYTYPE[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_RELATIONSHIP_MODIFYTYPE[1]));
                break;
            case 14:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_BUSINESS_OBJECT_CHECKIN[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_BUSINESS_OBJECT_CHECKIN[1]));
                break;
            case 15:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_ADD[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_ADD[1]));
                break;
            case 16:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_MODIFY[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_MODIFY[1]));
                break;
            case 17:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_DELETE[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_DELETE[1]));
                break;
            case 18:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_TRANSACTION_COMMIT[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_TRANSACTION_COMMIT[1]));
                break;
            case 19:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_RENAME[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_ADMINISTRATION_OBJECT_RENAME[1]));
                break;
            case 20:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_BUSINESS_OBJECT_SYNC[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_BUSINESS_OBJECT_SYNC[1]));
                break;
            case 21:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_ADD[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_ADD[1]));
                break;
            case 22:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_MODIFY[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_MODIFY[1]));
                break;
            case 23:
            	_objectTypesArray.add(new Integer(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_DELETE[0]));
            	_eventTypesArray.add(new Integer(ObjectEvent.EVENT_FLATTABLEROW_OBJECT_DELETE[1]));
                break;
            // Zero, values below -1 and values above 23 land here before either list is touched,
            // so a rejected code leaves the pairs unchanged.
            default:
            	throw new MatrixException("ObjectEventTypes.add(int) illegal input: " + event);
        }
    }
	
	
	/**
	 * Unlike add(int), this accepts any pair ObjectEvent.isValid approves, with index 0 as the
	 * object type and index 1 as the event type.
	 */
	public void addObjectAndType(int [] objectAndType)
		throws MatrixException
	{
		// The check runs before either list changes, so a rejected pair keeps the two lists the
		// same length.
		if(!ObjectEvent.isValid(objectAndType))
			throw new MatrixException("Invalid event/type: " + objectAndType[0] + "/" + objectAndType[1]);
		_objectTypesArray.add(new Integer(objectAndType[0]));
		_eventTypesArray.add(new Integer(objectAndType[1]));
	}	
	
	/**
	 * Builds a new array on every call by turning each stored Integer into text and parsing it
	 * back; for example, after add(-1) then add(6) the result is {-1,
	 * EVENT_BUSINESS_OBJECT_ADD[0]}. An array returned earlier keeps its old contents after later
	 * adds.
	 */
	public int[] getObjects()
	{
		Object [] os = _objectTypesArray.toArray();
		_objectTypes = new int[os.length];
		for(int i = 0;i<os.length;i++)
			_objectTypes[i] = Integer.parseInt(os[i].toString());
		
		return _objectTypes;
	}
	
	/**
	 * Rebuilt the same way as getObjects, so entry i here is the event type for object type i
	 * there, provided nothing is added between the two calls.
	 */
	public int[] getEvents()
	{
		Object [] os = _eventTypesArray.toArray();
		_eventTypes = new int[os.length];
		for(int i = 0;i<os.length;i++)
			_eventTypes[i] = Integer.parseInt(os[i].toString());
		
		return _eventTypes;
	}
	
}
