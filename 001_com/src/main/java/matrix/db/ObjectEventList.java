package matrix.db;

import com.calnera.jdl.bosObjectEventSt;

import matrix.util.List;
import matrix.util.MatrixException;

/**
* an array of ObjectEvent items
*/
@SuppressWarnings("serial")
public final class ObjectEventList extends List<ObjectEvent> {
   /**
    * constructs an object
    * @param initialSize initial size of list
    * @param chunkSize   unused
    */
    public ObjectEventList(int initialSize, int chunkSize) {
        // chunkSize is ignored; only initialSize sizes the list.
        super(initialSize);
    }

   /**
    * constructs an object
    * @param initialSize initial size of list
    */
    public ObjectEventList(int initialSize) {
        super(initialSize);
    }

   /**
    * constructs an object
    */
    public ObjectEventList() {
        super();
    }

   /**
    * constructs an object
    */
    ObjectEventList(bosObjectEventSt[] events) throws MatrixException {
        // Each struct is copied field by field in input order. No sequence number or sequence flag
        // is passed, unlike the copy in ObjectEventMonitor.
        super(events.length);
        for (int i = 0; i < events.length; i++) {
            ObjectEvent event = new ObjectEvent(events[i].eventOid, events[i].physicalId,
                                                events[i].vaultOrFlatTableName, events[i].timestamp,
                                                events[i].objectType, events[i].eventType,
                                                events[i].details, events[i].ceStamp, events[i].selectData);
            add(event);
        }
    }
}
