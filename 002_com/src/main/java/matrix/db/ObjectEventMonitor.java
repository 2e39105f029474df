package matrix.db;

import com.calnera.jdl.bosIntegerSt;
import com.calnera.jdl.bosInterface;
import com.calnera.jdl.bosObjectEventSt;
import com.calnera.jdl.bosObjectEventsIterator;

import java.util.Iterator;

import matrix.util.MatrixException;

/**
 * This class facilitates the processing object events.
 */
public class ObjectEventMonitor {

    Context _context;

    /**
     * Construction is package-private, and this only stores the context. All processing entry
     * points are static and take their own context.
     */
    ObjectEventMonitor(Context context) throws Exception {
        _context = context;
    }

    /**
     * Interface for providing event processing for batches of results.
     */
    public static interface objectEventProcessor {

        /**
         * Invoked for each processable chunk of events.
         * @param context The transaction context.
         * @param events The processable events.
         * @return {@code true} to continue processing more events
         */
        boolean processChunk(Context context, ObjectEventList events);

        /**
         * Invoked after all events have been processed with {@link #processChunk(Context, ObjectEventList)}.
         * @param context The transaction context.
         */
        void done(Context context);

        /**
         * Queried for whether all events should be purged after processing.
         * @return {@code true} if all the events should be purged
         */
        boolean purgeAll();

    }

    /**
     * Process events tagged with {@code ceStamp}.<br>
     * @param context The transaction context.
     * @param vault The vault symbolic name.
     * @param ceStamp The tag.
     * @param objectTypes A list of filtering criteria cast as object types. The value {@code -1} is any.
     * @param eventTypes A list of filtering criteria cast as event types. The value {@code -1} is any.
     * @param batchSize The hint size for retrieving batches
     * @param processor The processor for the events
     * @throws MatrixException If an error occurs
     */
    public static final void processObjectEvents(Context context,
                                                 String vault,
                                                 String ceStamp,
                                                 int[] objectTypes,
                                                 int[] eventTypes,
                                                 int batchSize,
                                                 objectEventProcessor processor) throws MatrixException {
        // Tag mode uses an empty regex and no physical id or timestamp filters. Select data is
        // always included, and per-model is off.
        processObjectEventsInternal(context,
                                    vault,
                                    ceStamp,
                                    "",
                                    objectTypes,
                                    eventTypes,
                                    new String[]{},
                                    new String[]{},
                                    true,
                                    false,
                                    processor.purgeAll(),
                                    batchSize,
                                    processor,
                                    false);
    }

    /**
     * Process events associated to {@code physicalIds}.<br>
     * The object and event filters are derived from {@code objectTypes} by {@link ObjectEventTypes}.
     * @param context The transaction context.
     * @param vault The vault symbolic name.
     * @param ceStamp The tag.
     * @param objectTypes A list of filtering criteria from which object and event types are derived.
     * @param physicalIds The objects for which to return events.
     * @param eventTimestamps The creation timestamps of the events.
     * @param includeSelectData Whether to include select data.
     * @param batchSize The hint size for retrieving batches
     * @param processor The processor for the events
     * @throws MatrixException If an error occurs
     */
    public static final void processObjectEvents(Context context,
                                                 String vault,
                                                 String ceStamp,
                                                 int[] objectTypes,
                                                 String[] physicalIds,
                                                 String[] eventTimestamps,
                                                 boolean includeSelectData,
                                                 int batchSize,
                                                 objectEventProcessor processor) throws MatrixException {
        // The object and event filters both come from objectTypes via ObjectEventTypes, and those
        // derived codes still pass the same validation in init.
        ObjectEventTypes types = ObjectEventTypes.get(objectTypes);
        processObjectEventsInternal(context,
                                    vault,
                                    ceStamp,
                                    "",
                                    types.getObjects(),
                                    types.getEvents(),
                                    physicalIds,
                                    eventTimestamps,
                                    includeSelectData,
                                    false,
                                    processor.purgeAll(),
                                    batchSize,
                                    processor,
                                    false);
    }

    /**
     * Process events associated to {@code physicalIds}.<br>
     * @param context The transaction context.
     * @param vault The vault symbolic name.
     * @param ceStamp The tag.
     * @param objectTypes A list of filtering criteria cast as object types. The value {@code -1} is any.
     * @param eventTypes A list of filtering criteria cast as event types. The value {@code -1} is any.
     * @param physicalIds The objects for which to return events.
     * @param eventTimestamps The creation timestamps of the events.
     * @param includeSelectData Whether to include select data.
     * @param batchSize The hint size for retrieving batches
     * @param processor The processor for the events
     * @throws MatrixException If an error occurs
     */
    public static final void processObjectEvents(Context context,
                                                 String vault,
                                                 String ceStamp,
                                                 int[] objectTypes,
                                                 int[] eventTypes,
                                                 String[] physicalIds,
                                                 String[] eventTimestamps,
                                                 boolean includeSelectData,
                                                 int batchSize,
                                                 objectEventProcessor processor) throws MatrixException {
        processObjectEventsInternal(context,
                                    vault,
                                    ceStamp,
                                    "",
                                    objectTypes,
                                    eventTypes,
                                    physicalIds,
                                    eventTimestamps,
                                    includeSelectData,
                                    false,
                                    processor.purgeAll(),
                                    batchSize,
                                    processor,
                                    false);
    }

    /**
     * Process events associated to {@code physicalIds}.<br>
     * @param context The transaction context.
     * @param vault The vault symbolic name.
     * @param ceStamp The tag.
     * @param objectTypes A list of filtering criteria cast as object types. The value {@code -1} is any.
     * @param eventTypes A list of filtering criteria cast as event types. The value {@code -1} is any.
     * @param physicalIds The objects for which to return events.
     * @param eventTimestamps The creation timestamps of the events.
     * @param includeSelectData Whether to include select data.
     * @param perModel The per-model flag passed to the event iterator.
     * @param batchSize The hint size for retrieving batches
     * @param processor The processor for the events
     * @throws MatrixException If an error occurs
     */
    public static final void processObjectEvents(Context context,
                                                 String vault,
                                                 String ceStamp,
                                                 int[] objectTypes,
                                                 int[] eventTypes,
                                                 String[] physicalIds,
                                                 String[] eventTimestamps,
                                                 boolean includeSelectData,
                                                 boolean perModel,
                                                 int batchSize,
                                                 objectEventProcessor processor) throws MatrixException {
        processObjectEventsInternal(context,
                                    vault,
                                    ceStamp,
                                    "",
                                    objectTypes,
                                    eventTypes,
                                    physicalIds,
                                    eventTimestamps,
                                    includeSelectData,
                                    perModel,
                                    processor.purgeAll(),
                                    batchSize,
                                    processor,
                                    false);
    }

    /**
     * Process events associated to {@code physicalIds}.<br>
     * @param context The transaction context.
     * @param vault The vault symbolic name.
     * @param ceStamp The tag.
     * @param objectTypes A list of filtering criteria cast as object types. The value {@code -1} is any.
     * @param eventTypes A list of filtering criteria cast as event types. The value {@code -1} is any.
     * @param physicalIds The objects for which to return events.
     * @param eventTimestamps The creation timestamps of the events.
     * @param includeSelectData Whether to include select data.
     * @param perModel The per-model flag passed to the event iterator.
     * @param purgeAll Whether to purge all events after processing.
     * @param batchSize The hint size for retrieving batches
     * @param processor The processor for the events
     * @throws MatrixException If an error occurs
     */
    public static final void processObjectEvents(Context context,
                                                 String vault,
                                                 String ceStamp,
                                                 int[] objectTypes,
                                                 int[] eventTypes,
                                                 String[] physicalIds,
                                                 String[] eventTimestamps,
                                                 boolean includeSelectData,
                                                 boolean perModel,
                                                 boolean purgeAll,
                                                 int batchSize,
                                                 objectEventProcessor processor) throws MatrixException {
        processObjectEventsInternal(context,
                                    vault,
                                    ceStamp,
                                    "",
                                    objectTypes,
                                    eventTypes,
                                    physicalIds,
                                    eventTimestamps,
                                    includeSelectData,
                                    perModel,
                                    purgeAll,
                                    batchSize,
                                    processor,
                                    false);
    }


    /**
     * Process events associated to {@code physicalIds}.<br>
     * @param context The transaction context.
     * @param vault The vault symbolic name.
     * @param ceStamp The tag.
     * @param objectTypes A list of filtering criteria cast as object types. The value {@code -1} is any.
     * @param eventTypes A list of filtering criteria cast as event types. The value {@code -1} is any.
     * @param physicalIds The objects for which to return events.
     * @param eventTimestamps The creation timestamps of the events.
     * @param includeSelectData Whether to include select data.
     * @param perModel The per-model flag passed to the event iterator.
     * @param purgeAll Whether to purge all events after processing.
     * @param batchSize The hint size for retrieving batches
     * @param processor The processor for the events
     * @param sequenced Whether to only return ordered event.
     * @throws MatrixException If an error occurs
     */
    public static final void processObjectEvents(Context context,
                                                 String vault,
                                                 String ceStamp,
                                                 int[] objectTypes,
                                                 int[] eventTypes,
                                                 String[] physicalIds,
                                                 String[] eventTimestamps,
                                                 boolean includeSelectData,
                                                 boolean perModel,
                                                 boolean purgeAll,
                                                 int batchSize,
                                                 objectEventProcessor processor,
                                                 boolean sequenced) throws MatrixException {
        processObjectEventsInternal(context,
                                    vault,
                                    ceStamp,
                                    "",
                                    objectTypes,
                                    eventTypes,
                                    physicalIds,
                                    eventTimestamps,
                                    includeSelectData,
                                    perModel,
                                    purgeAll,
                                    batchSize,
                                    processor,
                                    sequenced);
    }

    /**
     * Process events whose tag matches {@code tagRegexp}.<br>
     * @param context The transaction context.
     * @param vault The vault symbolic name.
     * @param tagRegexp The tag pattern.
     * @param objectTypes A list of filtering criteria cast as object types. The value {@code -1} is any.
     * @param eventTypes A list of filtering criteria cast as event types. The value {@code -1} is any.
     * @param includeSelectData Whether to include select data.
     * @param perModel The per-model flag passed to the event iterator.
     * @param purgeAll Whether to purge all events after processing.
     * @param batchSize The hint size for retrieving batches
     * @param processor The processor for the events
     * @throws MatrixException If an error occurs
     */
    public static final void processObjectEvents(Context context,
                                                 String vault,
                                                 String tagRegexp,
                                                 int[] objectTypes,
                                                 int[] eventTypes,
                                                 boolean includeSelectData,
                                                 boolean perModel,
                                                 boolean purgeAll,
                                                 int batchSize,
                                                 objectEventProcessor processor) throws MatrixException {
        // The tag goes in the regex slot and ceStamp is left empty. The physical id and timestamp
        // filters are empty.
        processObjectEventsInternal(context,
                                    vault,
                                    "",
                                    tagRegexp,
                                    objectTypes,
                                    eventTypes,
                                    new String[]{},
                                    new String[]{},
                                    includeSelectData,
                                    perModel,
                                    purgeAll,
                                    batchSize,
                                    processor,
                                    false);
    }

    /**
     * This is the single worker behind every public processObjectEvents overload. An empty ceStamp
     * or tagRegexp, and empty physicalIds or eventTimestamps, are what the overloads pass when
     * they do not filter by that criterion. The processor's chunk callbacks always run before
     * done, and purge, if requested, runs only after done returns normally.
     */
    static final void processObjectEventsInternal(Context context,
                                                  String vault,
                                                  String ceStamp,
                                                  String tagRegexp,
                                                  int[] objectTypes,
                                                  int[] eventTypes,
                                                  String[] physicalIds,
                                                  String[] eventTimestamps,
                                                  boolean includeSelectData,
                                                  boolean perModel,
                                                  boolean purgeAll,
                                                  int batchSize,
                                                  objectEventProcessor processor,
                                                  boolean sequenced) throws MatrixException {
        bosInterface boInterface = context.getInterface();
        // The holder is opened in try-with-resources, so the iterator allocated from the session
        // is released on every exit path. That includes a normal end, an early stop by the
        // processor, and any exception thrown inside the loop.
        try (ObjectEventHolder iterator = new ObjectEventHolder(context, boInterface.allocObjectEventsIterator(context.getSession()))) {
            // init validates the type codes before any fetch. An invalid object or event type
            // throws here, and no events reach the processor.
            init(iterator.getIterator(), vault, ceStamp, tagRegexp, objectTypes, eventTypes, physicalIds, eventTimestamps, includeSelectData, perModel, purgeAll, batchSize, sequenced); // establish state
            for (;;) {
                // Before each server fetch, this confirms that the transaction still knows this
                // iterator. Using it after the transaction was committed or aborted is reported as
                // a failure, not treated as the end of the events.
                if (!context.findIterator(iterator)) {
                    throw new MatrixException("ObjectEventMonitor failure - transaction was committed/aborted");
                }
                // Each next() call returns one batch. batchSize is only a hint, so callers must
                // not assume a chunk has exactly batchSize entries.
                bosObjectEventSt[] chunk = iterator.getIterator().next();
                // A zero-length chunk is the only normal end-of-events signal. The loop has no
                // other exit except the processor returning false or an exception.
                if (chunk.length == 0) {
                    break; // done with events (batches)
                }
                // The check is repeated after next(), because the fetch itself happens inside the
                // transaction. The events are only handed to the processor while the iterator is
                // still registered.
                if (!context.findIterator(iterator)) {
                    throw new MatrixException("ObjectEventMonitor failure - transaction was committed/aborted");
                }
                // The list is sized to the chunk, so each chunk gets its own list. Processors may
                // keep a reference to it after processChunk returns.
                ObjectEventList events = new ObjectEventList(chunk.length);
                for (int i = 0; i < chunk.length; ++i) {
                    // The perModel flag is copied onto every event, so each event carries the mode
                    // it was fetched with.
                    events.add(new ObjectEvent(chunk[i].eventOid,
                                               chunk[i].physicalId,
                                               chunk[i].vaultOrFlatTableName,
                                               chunk[i].timestamp,
                                               chunk[i].objectType,
                                               chunk[i].eventType,
                                               chunk[i].details,
                                               chunk[i].ceStamp,
                                               chunk[i].selectData,
                                               chunk[i].sequence,
                                               perModel));
                }
                // The processor receives the live context and may end the transaction. Returning
                // false stops fetching, but done and the optional purge still run below.
                if (!processor.processChunk(context, events)) {
                    break; // early termination of events
                }
            }
            // processChunk may have committed or aborted the transaction. This check runs before
            // done, so done is never called on a transaction that no longer holds the iterator.
            if (!context.findIterator(iterator)) {
                throw new MatrixException("ObjectEventMonitor failure - transaction was committed/aborted");
            }
            // done runs after early termination as well as after the empty-chunk end. If done
            // throws, the purge below is skipped.
            processor.done(context);
            // The purge is driven by the purgeAll argument, not by re-querying the processor.
            // Overloads without that argument pass processor.purgeAll(), which is read once at
            // call time.
            if (purgeAll) {
                if (!context.findIterator(iterator)) {
                    throw new MatrixException("ObjectEventMonitor failure - transaction was committed/aborted");
                }
                // The purge goes through the same iterator, so it removes the events matched by
                // the filters given to init. The filtered sets are not rebuilt here.
                iterator.getIterator().purge();
            }
        } catch (Exception ex) {
            // Every failure leaves through this one path, including the transaction checks above.
            // Callers therefore only see MatrixException.
            throw MatrixException.wrapIfNeeded(ex);
        }
    }

    /**
     * Initializes the event iterator.
     * @throws Exception If an error occurs
     */
    private static void init(bosObjectEventsIterator iterator,
                             String vault,
                             String ceStamp,
                             String tagRegexp,
                             int[] objectTypes,
                             int[] eventTypes,
                             String[] physicalIds,
                             String[] eventTimestamps,
                             boolean includeSelectData,
                             boolean perModel,
                             boolean purgeAll,
                             int batchSize,
                             boolean sequenced) throws Exception {
        iterator.init(vault,
                      ceStamp,
                      tagRegexp,
                      getObjectTypeList(objectTypes),
                      getEventTypeList(eventTypes),
                      physicalIds,
                      eventTimestamps,
                      includeSelectData,
                      perModel,
                      purgeAll,
                      batchSize,
                      sequenced);
    }

    /**
     * Releases the context reference held by this monitor.
     */
    public void close() {
        // This only drops the reference. It does not touch any iterator or transaction.
        _context = null;
    }

    /**
     * Deletes event data.<br>
     * <b>Obsolete: use purge(Context context, String vault, String[] physicalIds, int[] objectTypes, int[] eventTypes, String[] eventTimestamps).</b>
     * @param context The transaction context.
     * @param vault The vault symbolic name.
     * @param physicalIds The object identifiers for the given array of events
     * @param objectTypes The object types for the given array of events
     * @param eventTypes The event types for the given array of events, one per physical id
     * @throws Exception If an error occurs
     */
    @Deprecated
    public static final void purge(Context context,
                                   String vault,
                                   String[] physicalIds,
                                   int[] objectTypes,
                                   int[] eventTypes) throws Exception {
        // Only physicalIds and eventTypes are compared; the check runs before the empty-input
        // shortcut. Example: 0 ids with 1 event type throws, while 0 with 0 returns quietly.
        if (physicalIds.length != eventTypes.length) {
            throw new MatrixException("input array lengths do not match");
        }
        if (physicalIds.length == 0) {
            return;
        }
        bosIntegerSt[] objectTypeList = getObjectTypeList(objectTypes);
        bosIntegerSt[] eventTypeList = getEventTypeList(eventTypes);
        // Timestamps and details are left null, one slot per physical id, so the server receives
        // arrays of equal length.
        String[] eventTimestamps = new String[physicalIds.length];
        String[] eventDetails = new String[physicalIds.length];
        purgeInternal(context, vault, physicalIds, objectTypeList, eventTypeList, eventTimestamps, eventDetails);
    }

    /**
     * Deletes all event data associated with a tag.
     * @param context The transaction context.
     * @param vault The vault symbolic name.
     * @param ceStamp The tag associated with the event data to be deleted; an empty tag deletes nothing
     * @throws Exception If an error occurs
     */
    public static final void purge(Context context,
                                   String vault,
                                   String ceStamp) throws Exception {
        // An empty tag returns without contacting the server, so it never widens into a purge of
        // untagged events.
        if (ceStamp.length() == 0) {
            return;
        }
        context.getInterface().purgeCEStamp(context.getSession(), vault, ceStamp);
    }

    /**
     * Deletes event data.<br>
     * @param context The transaction context.
     * @param vault The vault symbolic name.
     * @param physicalIds The object identifiers for the given array of events
     * @param objectTypes The object types for the given array of events
     * @param eventTypes The event types for the given array of events
     * @param eventTimestamps The timestamps for the events
     * @throws Exception If an error occurs
     */
    public static final void purge(Context context,
                                   String vault,
                                   String[] physicalIds,
                                   int[] objectTypes,
                                   int[] eventTypes,
                                   String[] eventTimestamps) throws Exception {
        // This passes no input checks of its own. Details are sent as nulls sized to physicalIds,
        // and the type lists are still validated and widened, so empty type arrays become -1.
        purgeInternal(context, vault, physicalIds, getObjectTypeList(objectTypes), getEventTypeList(eventTypes), eventTimestamps, new String[physicalIds.length]);
    }

    /**
     * Deletes event data by tags.<br>
     * @param context The transaction context.
     * @param vault The vault symbolic name.
     * @param ceStampIds The tags
     * @throws Exception If an error occurs
     */
    public static final void purge(Context context,
                                   String vault,
                                   java.util.Set<String> ceStampIds) throws Exception {
        // The tag order sent to the server follows the set's iteration order. An empty set still
        // makes the server call, with an empty array.
        String[] ids = new String[ceStampIds.size()];
        Iterator<String> it = ceStampIds.iterator();
        for (int i = 0; it.hasNext(); ++i) ids[i] = it.next();
        context.getInterface().purgeCEStamps(context.getSession(), vault, ids);
    }

    /**
     * Deletes event data, accepting a list instead of split arrays.<br>
     * @param context The transaction context.
     * @param vault The vault symbolic name.
     * @param events The events to be removed
     * @throws Exception If an error occurs
     */
    public static final void purge(Context context,
                                   String vault,
                                   ObjectEventList events) throws Exception {
        // Both type arrays are validated before the per-event arrays are built. One bad code
        // aborts the purge with nothing sent.
        bosIntegerSt[] objectTypeList = getObjectTypeList(events);
        bosIntegerSt[] eventTypeList = getEventTypeList(events);
        String[] physicalIds = new String[events.size()];
        String[] eventTimestamps = new String[events.size()];
        String[] eventDetails = new String[events.size()];
        // All five arrays share the same index, so entry i of each describes the same event.
        for (int i = 0; i < events.size(); ++i) {
            physicalIds[i] = events.get(i).getPhysicalId();
            eventTimestamps[i] = events.get(i).getTimestamp();
            eventDetails[i] = events.get(i).getDetails();
        }
        purgeInternal(context, vault, physicalIds, objectTypeList, eventTypeList, eventTimestamps, eventDetails);
    }

    /**
     * Purge events
     */
    private static final void purgeInternal(Context context,
                                            String vault,
                                            String[] physicalIds,
                                            bosIntegerSt[] objectTypes,
                                            bosIntegerSt[] eventTypes,
                                            String[] eventTimestamps,
                                            String[] eventDetails) throws Exception {
        // Every array-based purge ends here in a single server call under the context's session.
        context.getInterface().purge(context.getSession(), vault, physicalIds, objectTypes, eventTypes, eventTimestamps, eventDetails);
    }

    /**
     * Returns object type array, if {@code length== 0} then add {@code -1}.
     * @param objectTypes The object types
     * @throws MatrixException If there are invalid object types
     */
    private static bosIntegerSt[] getObjectTypeList(int[] objectTypes) throws MatrixException {
        // An empty filter is widened to one entry of -1, meaning any type. Example: {} becomes
        // [-1], while {30, 512} stays [30, 512]. The array sent to the server is therefore never
        // empty.
        int size = objectTypes.length == 0 ? 1 : objectTypes.length;
        bosIntegerSt[] retVal = new bosIntegerSt[size];
        // Allocation and assignment are separate loops. Every slot, including the single slot of
        // the empty case, is allocated here first. Keep that in mind if you reorder these
        // steps.
        for (int i = 0; i < retVal.length; ++i) {
            retVal[i] = new bosIntegerSt();
        }
        if (objectTypes.length == 0) {
            retVal[0].value = -1;
        }
        // Validation stops at the first unaccepted code. The message reports its index, for
        // example "invalid object type [2]: 7".
        for (int i = 0; i < objectTypes.length; ++i) {
            retVal[i].value = objectTypes[i];
            // accepted object type codes
            switch (retVal[i].value) {
                case -1:
                case 30:
                case 31:
                case 55:
                case 105:
                case 107:
                case 512:
                case 1024:
                case 2048:
                case 4096:
                case 8192:
                    break;
                default:
                    throw new MatrixException("invalid object type [" + i + "]: " + retVal[i].value);
            }
        }
        return retVal;
    }

    /**
     * Returns object type array.
     * @param events The events with object type
     * @throws MatrixException If there are invalid object types
     */
    private static bosIntegerSt[] getObjectTypeList(ObjectEventList events) throws MatrixException {
        // Unlike the int[] form, this version does not widen an empty list to -1. An empty event
        // list yields an empty array.
        bosIntegerSt[] retVal = new bosIntegerSt[events.size()];
        for (int i = 0; i < retVal.length; ++i) {
            retVal[i] = new bosIntegerSt(events.get(i).getObjectType());
            switch (retVal[i].value) {
                case -1:
                case 30:
                case 31:
                case 55:
                case 105:
                case 107:
                case 512:
                case 1024:
                case 2048:
                case 4096:
                case 8192:
                    break;
                default:
                    throw new MatrixException("invalid object type [" + i + "]: " + retVal[i].value);
            }
        }
        return retVal;
    }

    /**
     * Returns event type array, if {@code length== 0} then add {@code -1}.
     * @param eventTypes The event types
     * @throws MatrixException If there are invalid event types
     */
    private static bosIntegerSt[] getEventTypeList(int[] eventTypes) throws MatrixException {
        // This has the same widening as the object types: {} becomes [-1], meaning any event type.
        int size = eventTypes.length == 0 ? 1 :eventTypes.length;
        bosIntegerSt[] retVal = new bosIntegerSt[size];
        for (int i = 0; i < retVal.length; ++i) {
            retVal[i] = new bosIntegerSt();
        }
        if (eventTypes.length == 0) {
            retVal[0].value = -1;
        }
        // Codes 1 through 18 and -1 are accepted for filtering.
        for (int i = 0; i < eventTypes.length; ++i) {
            retVal[i].value = eventTypes[i];
            // accepted event type codes
            switch (retVal[i].value) {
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
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                   break;
                default:
                    throw new MatrixException("invalid event type [" + i + "]: " + retVal[i].value);
            }
        }
        return retVal;
    }

    /**
     * Returns the event type array.
     * @param events The events with event type
     * @throws MatrixException If there are invalid event types
     */
    private static bosIntegerSt[] getEventTypeList(ObjectEventList events) throws MatrixException {
        // These are the per-event types for purging by list. The accepted set is narrower than for
        // filtering, so an event with code 6, 7 or 8 makes the whole purge throw before any server
        // call.
        bosIntegerSt[] retVal = new bosIntegerSt[events.size()];
        for (int i = 0; i < events.size(); ++i) {
            retVal[i] = new bosIntegerSt();
        }
        for (int i = 0; i < retVal.length; ++i) {
            retVal[i].value = events.get(i).getEventType();
            // codes 6, 7 and 8 are not accepted here
            switch (retVal[i].value) {
                case -1:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    break;
                default:
                    throw new MatrixException("invalid event type [" + i + "]: " + retVal[i].value);
            }
        }
        return retVal;
    }

}
