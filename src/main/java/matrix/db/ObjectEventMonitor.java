/*
 * Streams object event records from the server through a server-side iterator, handing them in
 * chunks to a caller-supplied objectEventProcessor, and sends purge requests for stored event
 * records. Each public processObjectEvents overload fills in defaults (empty physical ID and
 * timestamp arrays, an empty flat table name, verbose off) and forwards to
 * processObjectEventsInternal. That method allocates an iterator, registers it with the Context,
 * initializes it through init, then loops pulling chunks until the data runs out or the processor
 * stops. Before each iterator call, context.findIterator checks that the iterator is still
 * registered; the iterator is always unregistered and freed afterwards. The purge overloads
 * convert type codes with getObjectTypeList or getEventTypeList, which reject values outside the
 * accepted sets, then call the interface's purge methods.
 */
package matrix.db;

import com.calnera.jdl.bosIntegerSt;
import com.calnera.jdl.bosInterface;
import com.calnera.jdl.bosObjectEventSt;
import com.calnera.jdl.bosObjectEventsIterator;

import java.util.Iterator;
import java.util.Set;

import matrix.util.MatrixException;

/**
* a monitoring device to retrieve ObjectEvent objects
* <p>
* Valid object types are -1 (all), 30, 31, 55, 105, 107, 512 and 1024.
* Valid event types are -1 (all) and 1 through 12.
*/
public class ObjectEventMonitor {
    /**
     * Set by the constructor and cleared by close; the static processing and purge methods take
     * their own Context and never read this field.
     */
    Context _context;

   /**
    * constructs an object
    */
    ObjectEventMonitor(Context context) throws Exception {
        _context = context;
    }

   /**
    * processes events by sequence numbers
    */
    public final static void processObjectEvents(Context context
                                                 , String eventOid
                                                 , String iterName
                                                 , int[] objectTypes
                                                 , int[] eventTypes
                                                 , int sequence
                                                 , objectEventProcessor proc
    ) throws MatrixException {
        // The sequence path passes !isSeq as the reverse flag, so it always runs in forward order,
        // and it filters by no physical IDs or timestamps. The sequence argument reaches
        // processObjectEventsInternal as its limit parameter and is handed unchanged to the
        // iterator's init.
        final boolean isSeq = true;
        processObjectEventsInternal(context, eventOid
                                        , iterName
                                        , ""
                                        , objectTypes
                                        , eventTypes
                                        , new String[0] /*physical id*/
                                        , new String[0] /*timestamps*/
                                        , !isSeq /*boolean - false (rev)*/
                                        , isSeq /*boolean - true*/
                                        , proc.purgeAll()
                                        , sequence
                                        , proc
                                        , false /*verbose*/
        );
    }

   /**
    * processes events by physical IDs
    */
    public final static void processObjectEvents(Context context
                                                 , String eventOid
                                                 , String iterName
                                                 , int[] objectTypes
                                                 , String[] physicalIds
                                                 , String[] timestamps
                                                 , boolean isRev
                                                 , int sequence
                                                 , objectEventProcessor proc
    ) throws MatrixException {
        // Unlike the sibling overloads, this one takes no event type array from the caller.
        final boolean isSeq = false;

        // derive the object and event types from the given object types
        ObjectEventTypes oet = ObjectEventTypes.get(objectTypes);

        // The purge-after-done decision is taken from the processor's purgeAll(), not from a
        // caller argument.
        processObjectEventsInternal(context, eventOid
                                        , iterName /*vault or flatTable*/
                                        , ""
                                        , oet.getObjects()
                                        , oet.getEvents()
                                        , physicalIds
                                        , timestamps
                                        , isRev /*boolean (rev)*/
                                        , isSeq
                                        , proc.purgeAll()
                                        , sequence
                                        , proc
                                        , false /*verbose*/
        );
    }

   /**
    * processes events by physical IDs
    */
    public final static void processObjectEvents(Context context
                                                 , String eventOid
                                                 , String iterName
                                                 , int[] objectTypes
                                                 , int[] eventTypes
                                                 , String[] physicalIds
                                                 , String[] timestamps
                                                 , boolean isRev
                                                 , int sequence
                                                 , objectEventProcessor proc
    ) throws MatrixException {
        final boolean isSeq = false;
        // Caller supplies both type arrays directly; an empty array is widened to the single value
        // -1 by the converters in init.
        processObjectEventsInternal(context, eventOid
                                        , iterName /*vault or flatTable*/
                                        , ""
                                        , objectTypes
                                        , eventTypes
                                        , physicalIds
                                        , timestamps
                                        , isRev /*boolean (rev)*/
                                        , isSeq
                                        , proc.purgeAll()
                                        , sequence
                                        , proc
                                        , false /*verbose*/
        );
    }

   /**
    * processes events by physical IDs
    */
    public final static void processObjectEvents(Context context
                                                 , String eventOid
                                                 , String iterName
                                                 , int[] objectTypes
                                                 , int[] eventTypes
                                                 , String[] physicalIds
                                                 , String[] timestamps
                                                 , boolean isRev
                                                 , boolean includeDetails
                                                 , int sequence
                                                 , objectEventProcessor proc 
    ) throws MatrixException {
        // Forwards includeDetails as given, takes the purge flag from proc.purgeAll(), and turns
        // verbose off.
        processObjectEventsInternal(context, eventOid
                                        , iterName /*vault or flatTable*/
                                        , ""
                                        , objectTypes
                                        , eventTypes
                                        , physicalIds
                                        , timestamps
                                        , isRev /*boolean (rev)*/
                                        , includeDetails
                                        , proc.purgeAll()
                                        , sequence
                                        , proc
                                        , false /*verbose*/
        );
    }

   /**
    * processes events by physical IDs
    */
    public final static void processObjectEvents(Context context
                                                 , String eventOid
                                                 , String iterName
                                                 , int[] objectTypes
                                                 , int[] eventTypes
                                                 , String[] physicalIds
                                                 , String[] timestamps
                                                 , boolean isRev
                                                 , boolean includeDetails
                                                 , boolean purge
                                                 , int sequence
                                                 , objectEventProcessor proc 
    ) throws MatrixException {
        // Same as the previous overload, except that the caller's purge flag replaces
        // proc.purgeAll(), so the processor's preference is not consulted.
        processObjectEventsInternal(context, eventOid
                                        , iterName /*vault or flatTable*/
                                        , ""
                                        , objectTypes
                                        , eventTypes
                                        , physicalIds
                                        , timestamps
                                        , isRev /*boolean (rev)*/
                                        , includeDetails
                                        , purge
                                        , sequence
                                        , proc
                                        , false /*verbose*/
        );
    }

   /**
    * processes events by physical IDs
    */
    public final static void processObjectEvents(Context context
                                                 , String eventOid
                                                 , String iterName
                                                 , int[] objectTypes
                                                 , int[] eventTypes
                                                 , String[] physicalIds
                                                 , String[] timestamps
                                                 , boolean isRev
                                                 , boolean includeDetails
                                                 , boolean purge
                                                 , int sequence
                                                 , objectEventProcessor proc
                                                 , boolean verbose
    ) throws MatrixException {
        // The most complete public overload: every setting except the flat table name is passed
        // through, including verbose.
        processObjectEventsInternal(context, eventOid
                                        , iterName /*vault or flatTable*/
                                        , "" 
                                        , objectTypes
                                        , eventTypes
                                        , physicalIds
                                        , timestamps
                                        , isRev /*boolean (rev)*/
                                        , includeDetails
                                        , purge
                                        , sequence
                                        , proc
                                        , verbose
        );
    }

   /**
    * processes events by FLAT TABLES
    */
    public final static void processObjectEvents(Context context
                                                 , String eventOid
                                                 , String flatTable
                                                 , int[] objectTypes
                                                 , int[] eventTypes
                                                 , boolean isRev
                                                 , boolean includeDetails
                                                 , boolean purge
                                                 , int sequence
                                                 , objectEventProcessor proc
    ) throws MatrixException {
        // The name slot stays empty and the table name goes in the separate flatTable slot, so the
        // iterator is selected by flat table rather than by vault or iterator name.
        String keepRef = "";

        // No physical ID or timestamp filters are applied on this path.
        processObjectEventsInternal(context, eventOid
                                        , keepRef /*vault or flatTable*/
                                        , flatTable
                                        , objectTypes
                                        , eventTypes
                                        , new String[0] /*physical id*/
                                        , new String[0] /*timestamps*/
                                        , isRev /*boolean (rev)*/
                                        , includeDetails
                                        , purge
                                        , sequence
                                        , proc
                                        /*verbose*/, false 
        );
    }

   /**
    * processes object events
    */
    static final void processObjectEventsInternal(Context context
                                            , String eventOid
                                            , String iterName
                                            , String flatTable
                                            , int[] objectTypes
                                            , int[] eventTypes
                                            , String[] physicalIds
                                            , String[] timestamps
                                            , boolean isRev
                                            , boolean isSeq
                                            , boolean purgeDetails
                                            , int limit
                                            , objectEventProcessor proc
                                            , boolean verbose
    ) throws MatrixException {
        // The sessions's interface is used only to allocate the iterator; freeing goes through
        // context.getSession() in the finally block.
        bosInterface bIFace = context.getInterface();
        bosObjectEventsIterator it = null;

        try {
            // A fresh iterator per call; registering it lets findIterator report whether the
            // Context still holds it, which the loop relies on before every iterator access.
            it = bIFace.allocObjectEventsIterator(context.getSession());
            context.registerIterator(it);

            // init must run before the first next(); it converts and validates the type arrays, so
            // an invalid type code throws here before any event is read.
            init(it
                , eventOid
                , iterName
                , flatTable
                , objectTypes
                , eventTypes
                , physicalIds
                , timestamps
                , isRev
                , isSeq
                , purgeDetails
                , limit
                , verbose);

            // Each pass fetches one chunk. The loop ends when a chunk is empty or the processor
            // returns false; both cases fall through to the same completion block. Example: chunks
            // of 3, 2, then 0 events give two processChunk calls and one done call.
            while (true) {
                // A missing registration is reported as the transaction having been committed or
                // aborted, and aborts the whole run.
                if (!context.findIterator(it)) {
                    throw new MatrixException("ObjectEventMonitor failure - transaction was committed/aborted");
                } else {
                    // An empty array marks the end of the events.
                    bosObjectEventSt[] events = it.next();

                    if (events.length != 0) {
                        // Checked again because the Context may have dropped the iterator while
                        // the chunk was being fetched.
                        if (!context.findIterator(it)) {
                            throw new MatrixException("ObjectEventMonitor failure - transaction was committed/aborted");
                        } else {
                            ObjectEventList oeList = new ObjectEventList(events.length);
                            for (int i = 0; i < events.length; i++) {
                                // Each server struct is copied field by field into an ObjectEvent,
                                // adding its sequence number and this run's isSeq flag.
                                ObjectEvent tmp = new ObjectEvent(events[i].eventOid, events[i].physicalId,
                                                                  events[i].vaultOrFlatTableName, events[i].timestamp,
                                                                  events[i].objectType, events[i].eventType,
                                                                  events[i].details, events[i].ceStamp,
                                                                  events[i].selectData, events[i].sequence,
                                                                  isSeq);
                                oeList.add(tmp);
                            }

                            // Returning true requests the next chunk; returning false stops early
                            // and still reaches done and the optional purge below.
                            boolean keepGoing = proc.processChunk(context, oeList);
                            if (keepGoing) {
                                continue;
                            }
                        }
                    }

                    if (!context.findIterator(it)) {
                        throw new MatrixException("ObjectEventMonitor failure - transaction was committed/aborted");
                    } else {
                        // done is reached once per normal completion and is skipped if any earlier
                        // step threw.
                        proc.done(context);
                        // Purging happens only after done, so the processor sees every chunk
                        // before the iterator's purge is requested.
                        if (purgeDetails) {
                            if (!context.findIterator(it)) {
                                throw new MatrixException("ObjectEventMonitor failure - transaction was committed/aborted");
                            }
                            it.purge();
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Every failure, including a MatrixException thrown above, is rewrapped using
            // e.toString(), so the original exception type survives only as message text.
            context.unregisterIterator(it);
            throw new MatrixException(e.toString());
        } finally {
            // Runs on success and on failure, so the server-side iterator is released in both
            // cases.
            try {
                context.unregisterIterator(it);
                context.getSession().freeObjectEventsIterator(it);
            } catch (Exception e) {
                // A failure while releasing is printed and rethrown; in Java an exception thrown
                // from finally replaces any exception already propagating from the try or catch.
                e.printStackTrace();
                throw new MatrixException(e.toString());
            }
        }
    }

   /**
    * initializes an iterator
    */
    private static void init(bosObjectEventsIterator it
                             , String eventOid
                             , String iterName
                             , String flatTable
                             , int[] objectTypes
                             , int[] eventTypes
                             , String[] physicalIds
                             , String[] timestamps
                             , boolean isReverse
                             , boolean isSequence
                             , boolean includeDetails
                             , int limit
                             , boolean verbose
    ) throws Exception {
        // The type arrays are converted here; an empty array becomes a single -1 entry, and an
        // unaccepted value throws MatrixException naming its index.
        it.init(eventOid
                , iterName
                , flatTable
                , getObjectTypeList(objectTypes)
                , getEventTypeList(eventTypes)
                , physicalIds
                , timestamps
                , isReverse
                , isSequence
                , includeDetails
                , limit
                , verbose);
    }

   /**
    * closes this object
    */
    public void close() {
        // Only drops the reference; the static methods hold no per-instance state to release.
        _context = null;
    }

   /**
    * purges details
    */
    public final static void purge(Context context
                                   , String eventOid
                                   , String[] physicalIds
                                   , int[] objectTypes
                                   , int[] eventTypes) throws Exception {
        // Only physicalIds and eventTypes are compared; objectTypes may have any length here.
        if (physicalIds.length != eventTypes.length) {
            throw new MatrixException("input array lengths do not match");
        }

        // An empty request makes no server call, but only after the length check has passed.
        if (physicalIds.length == 0) {
            return;
        }

        String[] timestamps, details;

        // The conversion validates every code, so one bad value stops the purge before anything is
        // sent.
        bosIntegerSt[] objectTypesList = getObjectTypeList(objectTypes);
        bosIntegerSt[] eventTypesList = getEventTypeList(eventTypes);

        // Java fills these arrays with null, so each record is sent with null timestamp and
        // details.
        timestamps = new String[physicalIds.length];
        details = new String[physicalIds.length];

        purgeInternal(context, eventOid, physicalIds, objectTypesList, eventTypesList, timestamps, details);
    }

   /**
    * purges details
    */
    public final static void purge(Context context
                                   , String eventOid
                                   , String ceStamp) throws Exception {
        // An empty stamp returns without a server call; a null stamp would throw a
        // NullPointerException from length().
        if (ceStamp.length() == 0) {
            return;
        }
        context.getInterface().purgeCEStamp(context.getSession(), eventOid, ceStamp);
    }

   /**
    * purges details
    */
    public final static void purge(Context context
                                   , String eventOid
                                   , String[] physicalIds
                                   , int[] objectTypes
                                   , int[] eventTypes
                                   , String[] timestamps) throws Exception {
        // No length checks are made on this path; details is an array of nulls sized to
        // physicalIds.
        bosIntegerSt[] objectTypesList = getObjectTypeList(objectTypes);
        bosIntegerSt[] eventTypesList = getEventTypeList(eventTypes);
        purgeInternal(context, eventOid, physicalIds, objectTypesList, eventTypesList, timestamps,
                      new String[physicalIds.length]);
    }

   /**
    * purges details
    */
    public final static void purge(Context context
                                   , String eventOid
                                   , Set<String> ceStamps) throws Exception {
        // The array is sized to the set and filled in the set's iteration order before one bulk
        // call.
        String[] stamps = new String[ceStamps.size()];
        Iterator<String> stampItr = ceStamps.iterator();
        int ii = 0;
        while (stampItr.hasNext()) {
            stamps[ii++] = stampItr.next();
        }
        context.getInterface().purgeCEStamps(context.getSession(), eventOid, stamps);
    }

   /**
    * purges details
    */
    public final static void purge(Context context
                                   , String eventOid
                                   , ObjectEventList list) throws Exception {
        // Types are read per event, so both arrays are index-aligned with the list, one entry per
        // event; an empty list yields empty arrays, not the -1 default.
        bosIntegerSt[] objectTypes = getObjectTypeList(list);
        bosIntegerSt[] eventTypes = getEventTypeList(list);

        // Parallel arrays: index i in each describes the i-th event of the list.
        String[] physicalIds = new String[list.size()];
        String[] timestamps = new String[list.size()];
        String[] details = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            physicalIds[i] = list.elementAt(i).getPhysicalId();
            timestamps[i] = list.elementAt(i).getTimestamp();
            details[i] = list.elementAt(i).getDetails();
        }

        purgeInternal(context, eventOid, physicalIds, objectTypes, eventTypes, timestamps, details);
    }

   /**
    * purges details
    */
    private static final void purgeInternal(Context context
                                            , String eventOid
                                            , String[] physicalIds
                                            , bosIntegerSt[] objectTypes
                                            , bosIntegerSt[] eventTypes
                                            , String[] timestamps
                                            , String[] details
    ) throws Exception {
        bosInterface bIFace = context.getInterface();
        // All arrays are passed as given; keeping them index-aligned is up to the callers above.
        bIFace.purge(context.getSession()
                     , eventOid
                     , physicalIds
                     , objectTypes
                     , eventTypes
                     , timestamps
                     , details);
    }

   /**
    * converts a list
    */
    private static bosIntegerSt[] getObjectTypeList(int[] objectTypes) throws MatrixException {
        // An empty input still yields a one-element array, so the server always receives at least
        // one filter value.
        int size = objectTypes.length;
        if (size == 0) {
            size = 1;
        }
        bosIntegerSt[] list = new bosIntegerSt[size];

        for (int i = 0; i < size; i++) {
            // Every slot is filled with a new bosIntegerSt before values are assigned, so the
            // defaulted -1 slot has an object to write into.
            list[i] = new bosIntegerSt();
        }

        if (objectTypes.length == 0) {
            // Only when the input is empty; -1 stands for all types, and the loop below then does
            // not run.
            list[0].value = -1;
        }

        for (int i = 0; i < objectTypes.length; i++) {
            list[i].value = objectTypes[i];

            // Checked after the value is stored; the first unaccepted value throws, discarding the
            // whole array.
            switch (list[i].value) {
                //
                // the value is a valid JDL type
                //
                case  -1:
                case  ObjectEvent.TYPE_BUSINESS_OBJECT:
                case  ObjectEvent.TYPE_STATIC_RELATIONSHIP:
                case  ObjectEvent.TYPE_ADMINISTRATION_OBJECT:
                case  ObjectEvent.TYPE_DYNAMIC_RELATIONSHIP:
                case  ObjectEvent.TYPE_RELATIONSHIP:
                case  ObjectEvent.TYPE_TRANSACTION:
                case  ObjectEvent.TYPE_FLATTABLEROW: {
                      break;
                }
                default: {
                        throw new MatrixException("invalid object type [" + i + "]: " + list[i].value);
                    }
                }
        }
        return list;
    }

   /**
    * converts a list into bosIntegerSt values
    */
    private static bosIntegerSt[] getObjectTypeList(ObjectEventList objectTypeList) throws MatrixException {
        // No default here: an empty list gives an empty array rather than a single -1.
        bosIntegerSt[] list = new bosIntegerSt[objectTypeList.size()];

        for (int i = 0; i < objectTypeList.size(); i++) {
            // Each value is copied from an existing ObjectEvent, yet it is still checked against
            // the same accepted set as the int[] version.
            list[i] = new bosIntegerSt(objectTypeList.get(i).getObjectType());

            switch (list[i].value) {
                //
                // the value is a valid JDL type
                //
                case  -1:
                case  ObjectEvent.TYPE_BUSINESS_OBJECT:
                case  ObjectEvent.TYPE_STATIC_RELATIONSHIP:
                case  ObjectEvent.TYPE_ADMINISTRATION_OBJECT:
                case  ObjectEvent.TYPE_DYNAMIC_RELATIONSHIP:
                case  ObjectEvent.TYPE_RELATIONSHIP:
                case  ObjectEvent.TYPE_TRANSACTION:
                case  ObjectEvent.TYPE_FLATTABLEROW: {
                      break;
                }
                default: {
                        throw new MatrixException("invalid object type [" + i + "]: " + list[i].value);
                    }
                }
            }
        return list;
    }

   /**
    * converts a list into bosIntegerSt values
    */
    private static bosIntegerSt[] getEventTypeList(int[] eventTypes) throws MatrixException {
        // Same scheme as getObjectTypeList: an empty input becomes one entry of -1, meaning all
        // event types.
        int size = eventTypes.length;
        if (size == 0) {
            size = 1;
        }

        bosIntegerSt[] list = new bosIntegerSt[size];

        for (int i = 0; i < size; i++) {
            list[i] = new bosIntegerSt();
        }

        if (eventTypes.length == 0) {
            list[0].value = -1;
        }

        for (int i = 0; i < eventTypes.length; i++) {
            list[i].value = eventTypes[i];

            // Example: input {3, 13} stores 3 and passes, then stores 13 and throws "invalid event
            // type [1]: 13".
            switch (list[i].value) {
                case -1:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12: {
                      break;
                }
                default: {
                        throw new MatrixException("invalid event type [" + i + "]: " + list[i].value);
                    }
                }
        }
        return list;
    }

   /**
    * converts a list into bosIntegerSt values
    */
    private static bosIntegerSt[] getEventTypeList(ObjectEventList objectTypeList) throws MatrixException {
        // Array length equals the list size, so an empty list yields an empty array with no -1
        // default.
        bosIntegerSt[] list = new bosIntegerSt[objectTypeList.size()];
        for (int i = 0; i < objectTypeList.size(); i++) {
            list[i] = new bosIntegerSt();
        }
        for (int i = 0; i < objectTypeList.size(); i++) {
            // Each event's own event type is taken, giving one entry per event in list order.
            list[i].value = objectTypeList.get(i).getEventType();
            // The accepted set here matches the int[] version: -1 and 1 through 12.
            switch (list[i].value) {
                //
                // the value is a valid JDL type
                //
                case -1:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12: {
                      break;
                }
                default: {
                        throw new MatrixException("invalid event type [" + i + "]: " + list[i].value);
                    }
                }
        }
        return list;
    }

   /**
    * an interface to process object event records
    */
    public static interface objectEventProcessor {
       /**
        * processes object event records
        */
        public boolean processChunk(Context context, ObjectEventList objectEvents);
       /**
        * a callback for when processing is complete
        */
        public void done(Context context);
       /**
        * returns if details should be explicitly purged
        */
        public boolean purgeAll();
    }
}
