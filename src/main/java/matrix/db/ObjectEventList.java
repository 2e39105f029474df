/*
 * Holds ObjectEvent entries: the package-private constructor turns an array of bosObjectEventSt
 * records into ObjectEvent objects in array order, while the public constructors start an empty
 * list and ignore their capacity arguments.
 */
package matrix.db;

import com.calnera.jdl.bosObjectEventSt;

import matrix.util.List;
import matrix.util.MatrixException;

/**
 * List of ObjectEvent objects.
 */
public final class ObjectEventList extends List<ObjectEvent>
{
    public ObjectEventList(int initialCapacity, int capacityIncrement)
    {}
    public ObjectEventList(int initialCapacity)
    {}
    public ObjectEventList()
    {}

    /**
     * A MatrixException while building any entry ends construction, so the caller never receives a
     * partial list.
     */
    ObjectEventList(bosObjectEventSt[] anllObjectEventSt) throws MatrixException
    {
        for(int i=0;i<anllObjectEventSt.length;i++)
        {
            // The nine record fields are passed by position, so their order must match the
            // ObjectEvent constructor's parameters.
            add(new ObjectEvent(anllObjectEventSt[i].eventOid,
                                anllObjectEventSt[i].physicalId,
                                anllObjectEventSt[i].vaultOrFlatTableName,
                                anllObjectEventSt[i].timestamp,
                                anllObjectEventSt[i].objectType,
                                anllObjectEventSt[i].eventType,
                                anllObjectEventSt[i].details,
                                anllObjectEventSt[i].ceStamp,
                                anllObjectEventSt[i].selectData));
        }
    }
}
