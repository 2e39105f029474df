/*
 * Represents one recorded event as a pair of integer codes, an object type and an action, together
 * with the event's oid, physical id, vault, timestamp, raw details text and optional selected
 * values. Static constants and switch tables translate between three encodings of the same event:
 * flat basic numbers (-1 and 1 to 23), {object type, action} pairs, and readable labels. Every
 * constructor refills the shared static VALID_EVENTS table, which isValid scans after building a
 * throwaway instance if the table is still null. The admin and business-object/relationship
 * getters parse the details text on first use and cache the tokens in _splitDetails. An event
 * flagged distinct skips admin parsing and returns default values instead.
 */
package matrix.db;

import com.calnera.jdl.bosSelectObjectsSt;

import matrix.util.MatrixException;

/**
 * Final, so no subclass can exist; the protected constructors can therefore be called only from
 * code in the matrix.db package, and the public ones from anywhere.
 */
public final class ObjectEvent {

    /**
     * Returned unchanged by getOid and carried over by the copy constructor; no constructor checks
     * it for null.
     */
    private String _eventOid;
    /**
     * Physical id of the object the event is about, stored as given and returned by getPhysicalId.
     */
    private String _physicalId;
    private String _vault;
    private String _timestamp;
    /**
     * Raw details text, read differently by object type: admin events hold blank-separated tokens
     * read by parseAdminDetails, business object and relationship events hold pipe-separated
     * fields read by parseBusRelDetails, and transaction events return it whole from
     * getTransactionTimestamp. The six- and seven-argument constructors never assign it, so it
     * stays null there and the split in either parser would throw a NullPointerException.
     */
    private String _details;
    /**
     * The three admin strings start as "" from initDetails and are filled by parseAdminDetails on
     * the first admin getter call.
     */
    private String _adminUser;
    private String _adminType;
    private String _adminName;
    /**
     * Token cache; null means the details have not been split yet. Both parsers fill it, with
     * different separators, but each first checks the object type and the two type checks exclude
     * each other, so one event only ever fills it through one parser. The copy constructor does
     * not carry it over.
     */
    private String[] _splitDetails = null;
    /**
     * Set to "" by the constructors that take no such argument, so getCEStamp returns "" rather
     * than null for them.
     */
    private String _ceStamp;
    /**
     * -1 means no history number; it changes only when parseAdminDetails finds a trailing integer
     * token on a non-delete admin event.
     */
    private int _historyNum;
    /**
     * When true, parseAdminDetails and getTransactionTimestamp return at once, leaving the
     * defaults. Only the eleven-argument constructor and the copy constructor can set it to true.
     */
    private boolean _bDistinct = false;
    /**
     * One of the TYPE_ codes; no constructor validates it, and an unknown code simply makes the
     * mapping methods return -1.
     */
    private int _objectType;
    /**
     * An action code from the EVENT_ family, not a basic event number; getBasicEventType combines
     * it with _objectType to get the latter.
     */
    private int _eventType;
    /**
     * Stays 0 unless the eleven-argument constructor or the copy constructor sets it.
     */
    private int _sequence = 0;
    /**
     * Built from the constructor's selObjs argument; left null by the constructors without it and
     * by a null selObjs.
     */
    private ObjectWithSelect _selects;
    /**
     * "" until parseBusRelDetails extracts the type field from the details.
     */
    private String _busRelType;

    /**
     * Wildcard basic number; it sits outside the 1 to 23 range and toArray maps it to {TYPE_ALL,
     * EVENT_ALL}, that is {-1, -1}.
     */
    public static final int ALL_EVENTS                     = -1;
    /**
     * Basic event numbers, one flat code per object type and action combination. They differ from
     * the EVENT_ action codes: a business object modify is 7 here but its action code EVENT_MODIFY
     * is 5, so the two families must not be mixed.
     */
    public static final int BUSINESS_OBJECT_DELETE_EVENT   = 1;
    public static final int RELATIONSHIP_DELETE_EVENT      = 2;
    public static final int BUSINESS_OBJECT_BESTSOFAR_EVENT= 3;
    public static final int BUSINESS_OBJECT_CUSTOM_EVENT   = 4;
    public static final int RELATIONSHIP_CUSTOM_EVENT      = 5;
    public static final int BUSINESS_OBJECT_ADD_EVENT      = 6;
    public static final int BUSINESS_OBJECT_MODIFY_EVENT   = 7;
    public static final int RELATIONSHIP_ADD_EVENT         = 8;
    public static final int RELATIONSHIP_BESTSOFAR_EVENT   = 9;
    public static final int RELATIONSHIP_MODIFY_EVENT      = 10;
    public static final int RELATIONSHIP_MODIFYFROM_EVENT  = 11;
    public static final int RELATIONSHIP_MODIFYTO_EVENT    = 12;
    public static final int RELATIONSHIP_MODIFYTYPE_EVENT  = 13;
    public static final int BUSINESS_OBJECT_CHECKIN_EVENT  = 14;
    public static final int ADMINISTRATION_OBJECT_ADD_EVENT  = 15;
    public static final int ADMINISTRATION_OBJECT_MODIFY_EVENT = 16;
    public static final int ADMINISTRATION_OBJECT_DELETE_EVENT = 17;
    public static final int TRANSACTION_COMMIT_EVENT = 18;
    public static final int ADMINISTRATION_OBJECT_RENAME_EVENT  = 19;
    public static final int BUSINESS_OBJECT_SYNC_EVENT = 20;
    public static final int FLATTABLEROW_OBJECT_ADD_EVENT = 21;
    public static final int FLATTABLEROW_OBJECT_MODIFY_EVENT = 22;
    public static final int FLATTABLEROW_OBJECT_DELETE_EVENT = 23;
    /**
     * FIRST_EVENT and MAX_EVENT bound the range 1 to 23, and each number in it has its own case in
     * toArray and its own label in getEventType(int).
     */
    public static final int FIRST_EVENT = 1;
    public static final int MAX_EVENT                      = 23;


    /**
     * ADMIN_TYPE_OFFSET serves as the minimum token count for admin details, meaning type and
     * name; the user is optional.
     */
    private static final int ADMIN_TYPE_OFFSET    = 2;
    private static final int ADMIN_NAME_OFFSET    = 3;


    //
    // Constants for the event object types
    //
    public static final int TYPE_ALL = -1;
    /**
     * Object type codes stored in _objectType. The three relationship codes 31, 107 and 105 are
     * treated alike by isRelationshipEvent and getBasicEventType but get different labels in
     * getEventType(int, int).
     */
    public static final int TYPE_BUSINESS_OBJECT = 30;
    public static final int TYPE_RELATIONSHIP = 107;
    public static final int TYPE_STATIC_RELATIONSHIP = 31;
    public static final int TYPE_DYNAMIC_RELATIONSHIP = 105;
    public static final int TYPE_ADMINISTRATION_OBJECT = 55;
    /**
     * The transaction and flat table row codes, 512 and 1024, are matched by getBasicEventType; of
     * the is...Event predicates, only isTransactionEvent accepts 512, and none of them accepts
     * 1024.
     */
    public static final int TYPE_TRANSACTION = 512;
    public static final int TYPE_FLATTABLEROW = 1024;

    /**
     * Decimal string forms of the type codes, for example "30" here; "" plus a constant int is
     * itself a compile-time constant.
     */
    public static final String TYPE_BUSINESS_OBJECT_STRING = "" + ObjectEvent.TYPE_BUSINESS_OBJECT;
    public static final String TYPE_STATIC_RELATIONSHIP_STRING = "" + ObjectEvent.TYPE_STATIC_RELATIONSHIP;
    public static final String TYPE_DYNAMIC_RELATIONSHIP_STRING = "" + ObjectEvent.TYPE_DYNAMIC_RELATIONSHIP;
    public static final String TYPE_ADMINISTRATION_OBJECT_STRING = "" + ObjectEvent.TYPE_ADMINISTRATION_OBJECT;
    public static final String TYPE_TRANSACTION_STRING = "" + ObjectEvent.TYPE_TRANSACTION;
    public static final String TYPE_FLATTABLEROW_STRING = "" + ObjectEvent.TYPE_FLATTABLEROW;


    //
    // Constants for the event actions
    //
    public static final int EVENT_ALL = -1;
    /**
     * Action codes, combined with an object type code to name an event; EVENT_ALL is the -1
     * wildcard, and the notes on the right mark the actions the mapping switches accept for only
     * one object type.
     */
    public static final int EVENT_ADD = 1;
    public static final int EVENT_DELETE = 2;
    public static final int EVENT_BESTSOFAR = 3;
    public static final int EVENT_CUSTOM = 4;
    public static final int EVENT_MODIFY = 5;
    public static final int EVENT_MODIFYFROM = 6;   // relationships only
    public static final int EVENT_MODIFYTO = 7;     // relationships only
    public static final int EVENT_MODIFYTYPE = 8;   // relationships only
    public static final int EVENT_CHECKIN = 9;   // businessobjects only
    public static final int EVENT_COMMIT = 10;   // transaction only
    public static final int EVENT_SYNC = 11;   // businessobjects only
    public static final int EVENT_RENAME = 12;  // administration objects only

    //
    // Literals for the event types
    //
    public static final int[] EVENT_ALL_EVENTS =           new int [] {
                                                                        ObjectEvent.TYPE_ALL,
                                                                        ObjectEvent.EVENT_ALL};

    /**
     * Each pair is {object type, action}, the shape isValid expects and toArray returns.
     * VALID_EVENTS rows and toArray results are these very arrays, so callers must not write into
     * them; a change would alter the constant everywhere.
     */
    public static final int[] EVENT_BUSINESS_OBJECT_ADD =  new int [] {
                                                                        ObjectEvent.TYPE_BUSINESS_OBJECT,
                                                                        ObjectEvent.EVENT_ADD};

    public static final int[] EVENT_BUSINESS_OBJECT_DELETE = new int [] {
                                                                        ObjectEvent.TYPE_BUSINESS_OBJECT,
                                                                        ObjectEvent.EVENT_DELETE};

    public static final int[] EVENT_BUSINESS_OBJECT_BESTSOFAR = new int [] {
                                                                        ObjectEvent.TYPE_BUSINESS_OBJECT,
                                                                        ObjectEvent.EVENT_BESTSOFAR};

    public static final int[] EVENT_BUSINESS_OBJECT_CUSTOM = new int [] {
                                                                        ObjectEvent.TYPE_BUSINESS_OBJECT,
                                                                        ObjectEvent.EVENT_CUSTOM};

    public static final int[] EVENT_BUSINESS_OBJECT_MODIFY = new int [] {
                                                                        ObjectEvent.TYPE_BUSINESS_OBJECT,
                                                                        ObjectEvent.EVENT_MODIFY};

    public static final int[] EVENT_BUSINESS_OBJECT_CHECKIN = new int [] {
                                                                        ObjectEvent.TYPE_BUSINESS_OBJECT,
                                                                        ObjectEvent.EVENT_CHECKIN};
    public static final int[] EVENT_BUSINESS_OBJECT_SYNC = new int [] {
                                                                        ObjectEvent.TYPE_BUSINESS_OBJECT,
                                                                        ObjectEvent.EVENT_SYNC};

    /**
     * Relationship pairs come in three forms, using the generic relationship code 107, the static
     * code 31 and the dynamic code 105.
     */
    public static final int[] EVENT_RELATIONSHIP_ADD =     new int [] {
                                                                        ObjectEvent.TYPE_RELATIONSHIP,
                                                                        ObjectEvent.EVENT_ADD};

    /**
     * Static relationship add, {31, 1}; getBasicEventType maps it to RELATIONSHIP_ADD_EVENT, the
     * same as the generic form.
     */
    public static final int[] EVENT_STATIC_RELATIONSHIP_ADD = new int [] {
                                                                        ObjectEvent.TYPE_STATIC_RELATIONSHIP,
                                                                        ObjectEvent.EVENT_ADD};

    /**
     * Dynamic relationship add, {105, 1}.
     */
    public static final int[] EVENT_DYNAMIC_RELATIONSHIP_ADD = new int [] {
                                                                        ObjectEvent.TYPE_DYNAMIC_RELATIONSHIP,
                                                                        ObjectEvent.EVENT_ADD};

    /**
     * Relationship delete pairs, generic {107, 2} first; toArray returns this one for
     * RELATIONSHIP_DELETE_EVENT.
     */
    public static final int[] EVENT_RELATIONSHIP_DELETE =  new int [] {
                                                                        ObjectEvent.TYPE_RELATIONSHIP,
                                                                        ObjectEvent.EVENT_DELETE};

    public static final int[] EVENT_STATIC_RELATIONSHIP_DELETE = new int [] {
                                                                        ObjectEvent.TYPE_STATIC_RELATIONSHIP,
                                                                        ObjectEvent.EVENT_DELETE};

    public static final int[] EVENT_DYNAMIC_RELATIONSHIP_DELETE = new int [] {
                                                                        ObjectEvent.TYPE_DYNAMIC_RELATIONSHIP,
                                                                        ObjectEvent.EVENT_DELETE};

    public static final int[] EVENT_RELATIONSHIP_BESTSOFAR = new int [] {
                                                                         ObjectEvent.TYPE_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_BESTSOFAR};

    public static final int[] EVENT_STATIC_RELATIONSHIP_BESTSOFAR = new int [] {
                                                                         ObjectEvent.TYPE_STATIC_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_BESTSOFAR};

    public static final int[] EVENT_DYNAMIC_RELATIONSHIP_BESTSOFAR = new int [] {
                                                                         ObjectEvent.TYPE_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_BESTSOFAR};

    public static final int[] EVENT_RELATIONSHIP_CUSTOM = new int [] {
                                                                         ObjectEvent.TYPE_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_CUSTOM};

    public static final int[] EVENT_STATIC_RELATIONSHIP_CUSTOM = new int [] {
                                                                         ObjectEvent.TYPE_STATIC_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_CUSTOM};

    public static final int[] EVENT_DYNAMIC_RELATIONSHIP_CUSTOM = new int [] {
                                                                         ObjectEvent.TYPE_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_CUSTOM};

    public static final int[] EVENT_RELATIONSHIP_MODIFY =  new int [] {
                                                                         ObjectEvent.TYPE_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_MODIFY};

    public static final int[] EVENT_STATIC_RELATIONSHIP_MODIFY = new int [] {
                                                                         ObjectEvent.TYPE_STATIC_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_MODIFY};

    public static final int[] EVENT_DYNAMIC_RELATIONSHIP_MODIFY = new int [] {
                                                                         ObjectEvent.TYPE_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_MODIFY};

    public static final int[] EVENT_RELATIONSHIP_MODIFYFROM = new int [] {
                                                                         ObjectEvent.TYPE_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_MODIFYFROM};

    public static final int[] EVENT_STATIC_RELATIONSHIP_MODIFYFROM = new int [] {
                                                                         ObjectEvent.TYPE_STATIC_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_MODIFYFROM};

    public static final int[] EVENT_DYNAMIC_RELATIONSHIP_MODIFYFROM = new int [] {
                                                                         ObjectEvent.TYPE_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_MODIFYFROM};

    public static final int[] EVENT_RELATIONSHIP_MODIFYTO =  new int [] {
                                                                         ObjectEvent.TYPE_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_MODIFYTO};

    public static final int[] EVENT_STATIC_RELATIONSHIP_MODIFYTO =  new int [] {
                                                                         ObjectEvent.TYPE_STATIC_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_MODIFYTO};

    public static final int[] EVENT_DYNAMIC_RELATIONSHIP_MODIFYTO =  new int [] {
                                                                         ObjectEvent.TYPE_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_MODIFYTO};

    public static final int[] EVENT_RELATIONSHIP_MODIFYTYPE = new int [] {
                                                                         ObjectEvent.TYPE_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_MODIFYTYPE};

    public static final int[] EVENT_STATIC_RELATIONSHIP_MODIFYTYPE = new int [] {
                                                                         ObjectEvent.TYPE_STATIC_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_MODIFYTYPE};

    public static final int[] EVENT_DYNAMIC_RELATIONSHIP_MODIFYTYPE = new int [] {
                                                                         ObjectEvent.TYPE_RELATIONSHIP,
                                                                         ObjectEvent.EVENT_MODIFYTYPE};

    /**
     * Admin pairs use object type 55; getBasicEventType accepts only add, delete, modify and
     * rename for that type.
     */
    public static final int[] EVENT_ADMINISTRATION_OBJECT_ADD = new int [] {
                                                                        ObjectEvent.TYPE_ADMINISTRATION_OBJECT,
                                                                        ObjectEvent.EVENT_ADD};

    public static final int[] EVENT_ADMINISTRATION_OBJECT_MODIFY = new int [] {
                                                                        ObjectEvent.TYPE_ADMINISTRATION_OBJECT,
                                                                        ObjectEvent.EVENT_MODIFY};

    public static final int[] EVENT_ADMINISTRATION_OBJECT_DELETE = new int [] {
                                                                        ObjectEvent.TYPE_ADMINISTRATION_OBJECT,
                                                                        ObjectEvent.EVENT_DELETE};

    /**
     * Rename, {55, 12}; EVENT_RENAME is matched by getBasicEventType for admin objects only, and
     * getEventType(int, int) has no label for it.
     */
    public static final int[] EVENT_ADMINISTRATION_OBJECT_RENAME = new int [] {
                                                                        ObjectEvent.TYPE_ADMINISTRATION_OBJECT,
                                                                        ObjectEvent.EVENT_RENAME};
    /**
     * Transaction commit, {512, 10}; commit is the only action getBasicEventType accepts for
     * transactions.
     */
    public static final int[] EVENT_TRANSACTION_COMMIT = new int[] {
                                                                        ObjectEvent.TYPE_TRANSACTION,
                                                                        ObjectEvent.EVENT_COMMIT};

    /**
     * Flat table row pairs use type 1024 with add, modify or delete; getBasicEventType accepts no
     * other action for that type.
     */
    public static final int[] EVENT_FLATTABLEROW_OBJECT_ADD =  new int [] {
                                                                        ObjectEvent.TYPE_FLATTABLEROW,
                                                                        ObjectEvent.EVENT_ADD};
    public static final int[] EVENT_FLATTABLEROW_OBJECT_MODIFY =  new int [] {
                                                                        ObjectEvent.TYPE_FLATTABLEROW,
                                                                        ObjectEvent.EVENT_MODIFY};
    public static final int[] EVENT_FLATTABLEROW_OBJECT_DELETE =  new int [] {
                                                                        ObjectEvent.TYPE_FLATTABLEROW,
                                                                        ObjectEvent.EVENT_DELETE};

    /**
     * Public, non-final and null until the first constructor runs; isValid depends on it being
     * non-null before its scan.
     */
    public static int [][] VALID_EVENTS = null;
    private static final int VALID_EVENTS_LENGTH = 39;


    /**
     * Convert a basic event type into its {object type, event type} pair
     * @param  type basic event type
     * @return int event types
     */
    public static int[] toArray (int type) throws MatrixException {

        // Each case replaces eventtype with the matching public constant, so the caller receives
        // that constant itself, not a copy. Example: toArray(8) returns EVENT_RELATIONSHIP_ADD,
        // {107, 1}.
        int eventtype[] = new int [2];
        // Cases cover -1 and each number from 1 to 23, in basic-number order rather than grouped
        // by object type.
        switch (type)
        {
            case ObjectEvent.ALL_EVENTS:
                eventtype =  EVENT_ALL_EVENTS;
                break;
            case ObjectEvent.BUSINESS_OBJECT_DELETE_EVENT:
                eventtype =  EVENT_BUSINESS_OBJECT_DELETE;
                break;
            case ObjectEvent.RELATIONSHIP_DELETE_EVENT:
                eventtype =  EVENT_RELATIONSHIP_DELETE;
                break;
            case ObjectEvent.BUSINESS_OBJECT_BESTSOFAR_EVENT:
                eventtype =  EVENT_BUSINESS_OBJECT_BESTSOFAR;
                break;
            case ObjectEvent.BUSINESS_OBJECT_CUSTOM_EVENT:
                eventtype =  EVENT_BUSINESS_OBJECT_CUSTOM;
                break;
            case ObjectEvent.RELATIONSHIP_CUSTOM_EVENT:
                eventtype =  EVENT_RELATIONSHIP_CUSTOM;
                break;
            case ObjectEvent.BUSINESS_OBJECT_ADD_EVENT:
                eventtype =  EVENT_BUSINESS_OBJECT_ADD;
                break;
            case ObjectEvent.BUSINESS_OBJECT_MODIFY_EVENT:
                eventtype =  EVENT_BUSINESS_OBJECT_MODIFY;
                break;
            case ObjectEvent.RELATIONSHIP_ADD_EVENT:
                eventtype =  EVENT_RELATIONSHIP_ADD;
                break;
            case ObjectEvent.RELATIONSHIP_BESTSOFAR_EVENT:
                eventtype =  EVENT_RELATIONSHIP_BESTSOFAR;
                break;
            case ObjectEvent.RELATIONSHIP_MODIFY_EVENT:
                eventtype =  EVENT_RELATIONSHIP_MODIFY;
                break;
            case ObjectEvent.RELATIONSHIP_MODIFYFROM_EVENT:
                eventtype =  EVENT_RELATIONSHIP_MODIFYFROM;
                break;
            case ObjectEvent.RELATIONSHIP_MODIFYTO_EVENT:
                eventtype =  EVENT_RELATIONSHIP_MODIFYTO;
                break;
            case ObjectEvent.RELATIONSHIP_MODIFYTYPE_EVENT:
                eventtype =  EVENT_RELATIONSHIP_MODIFYTYPE;
                break;
            case ObjectEvent.BUSINESS_OBJECT_CHECKIN_EVENT:
                eventtype =  EVENT_BUSINESS_OBJECT_CHECKIN;
                break;
            case ObjectEvent.ADMINISTRATION_OBJECT_ADD_EVENT:
                eventtype =  EVENT_ADMINISTRATION_OBJECT_ADD;
                break;
            case ObjectEvent.ADMINISTRATION_OBJECT_MODIFY_EVENT:
                eventtype =  EVENT_ADMINISTRATION_OBJECT_MODIFY;
                break;
            case ObjectEvent.ADMINISTRATION_OBJECT_DELETE_EVENT:
                eventtype =  EVENT_ADMINISTRATION_OBJECT_DELETE;
                break;
            case ObjectEvent.TRANSACTION_COMMIT_EVENT:
                eventtype =  EVENT_TRANSACTION_COMMIT;
                break;
            case ObjectEvent.ADMINISTRATION_OBJECT_RENAME_EVENT:
                eventtype =  EVENT_ADMINISTRATION_OBJECT_RENAME;
                break;
            case ObjectEvent.BUSINESS_OBJECT_SYNC_EVENT:
                eventtype = EVENT_BUSINESS_OBJECT_SYNC;
                break;
            case ObjectEvent.FLATTABLEROW_OBJECT_ADD_EVENT:
                eventtype = EVENT_FLATTABLEROW_OBJECT_ADD;
                break;
            case ObjectEvent.FLATTABLEROW_OBJECT_MODIFY_EVENT:
                eventtype = EVENT_FLATTABLEROW_OBJECT_MODIFY;
                break;
            case ObjectEvent.FLATTABLEROW_OBJECT_DELETE_EVENT:
                eventtype = EVENT_FLATTABLEROW_OBJECT_DELETE;
                break;
            // Any number without a case, such as 0 or 24, throws; toArray(24) fails with the
            // message "Unknown event 24".
            default:
                throw new MatrixException ("Unknown event " + type);

        }
        return eventtype;
    }

    /**
     * Check if array of integers passed is valid recognized object or type event
     * @param ids {object type, event type}
     * @return boolean true if ids represent a valid event else false is returned
     */
    static boolean isValid (int ids[]) {

        // A pair must have exactly two entries; {30} or {30, 1, 5} returns false. A null argument
        // throws a NullPointerException here.
        if (ids.length != 2) {
            return false;
        }

        // The instance is thrown away; only its side effect on the static table is wanted. The
        // six-argument constructor is used because it stores the null strings without
        // dereferencing them.
        if (ObjectEvent.VALID_EVENTS == null) {
            new ObjectEvent(null, null, null, null, TYPE_ALL, EVENT_ALL);
        }
        // Linear scan over the table rows, stopping at the first match. Example: {31, 5} matches
        // row 20, the static relationship modify pair; {30, 6} matches no row, since modifyfrom is
        // not paired with business objects, and returns false; {-1, -1} matches row 0.
        for (int i = 0; i < ObjectEvent.VALID_EVENTS.length; i++) {
            if (ids[0] == ObjectEvent.VALID_EVENTS[i][0]
                && ids[1] == ObjectEvent.VALID_EVENTS[i][1]) {
                return true;
            }
        }
        return false;
    }
    /**
     * Allocate memory for a clone copy of this ObjectEvent object
     */
    public ObjectEvent(ObjectEvent oe) {
        // Every constructor rebuilds the shared static VALID_EVENTS table, which has 40 rows.
        // Until the first ObjectEvent is constructed the table is null, so isValid constructs one
        // to fill it.
        VALID_EVENTS = new int[40][2];
        VALID_EVENTS[0] = ObjectEvent.EVENT_ALL_EVENTS;
        VALID_EVENTS[1] = ObjectEvent.EVENT_BUSINESS_OBJECT_ADD;
        VALID_EVENTS[2] = ObjectEvent.EVENT_BUSINESS_OBJECT_DELETE;
        VALID_EVENTS[3] = ObjectEvent.EVENT_BUSINESS_OBJECT_BESTSOFAR;
        VALID_EVENTS[4] = ObjectEvent.EVENT_BUSINESS_OBJECT_CUSTOM;
        VALID_EVENTS[5] = ObjectEvent.EVENT_BUSINESS_OBJECT_MODIFY;
        VALID_EVENTS[6] = ObjectEvent.EVENT_BUSINESS_OBJECT_CHECKIN;
        VALID_EVENTS[36] = ObjectEvent.EVENT_BUSINESS_OBJECT_SYNC;
        VALID_EVENTS[7] = ObjectEvent.EVENT_RELATIONSHIP_ADD;
        VALID_EVENTS[8] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_ADD;
        VALID_EVENTS[9] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_ADD;
        VALID_EVENTS[10] = ObjectEvent.EVENT_RELATIONSHIP_DELETE;
        VALID_EVENTS[11] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_DELETE;
        VALID_EVENTS[12] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_DELETE;
        VALID_EVENTS[13] = ObjectEvent.EVENT_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[14] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[15] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[16] = ObjectEvent.EVENT_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[17] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[18] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[19] = ObjectEvent.EVENT_RELATIONSHIP_MODIFY;
        VALID_EVENTS[20] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFY;
        VALID_EVENTS[21] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFY;
        VALID_EVENTS[22] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[23] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[24] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[25] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[26] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[27] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[28] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[29] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[30] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[31] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_ADD;
        VALID_EVENTS[32] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_MODIFY;
        VALID_EVENTS[33] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_DELETE;
        VALID_EVENTS[34] = ObjectEvent.EVENT_TRANSACTION_COMMIT;
        VALID_EVENTS[35] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_RENAME;
        VALID_EVENTS[37] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_ADD;
        VALID_EVENTS[38] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_MODIFY;
        VALID_EVENTS[39] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_DELETE;

        // Field-by-field copy: the strings and _selects are shared references, not duplicates. A
        // null oe throws a NullPointerException here, after the table has already been rebuilt.
        _eventOid = oe._eventOid;
        _physicalId = oe._physicalId;
        _vault = oe._vault;
        _timestamp = oe._timestamp;
        _objectType = oe._objectType;
        _eventType = oe._eventType;
        _selects = oe._selects;
        _ceStamp = oe._ceStamp;
        _details = oe._details;
        // Copied so the copy skips admin parsing in the same way as its source.
        _bDistinct = oe._bDistinct;
        _adminUser = oe._adminUser;
        _adminType = oe._adminType;
        _adminName = oe._adminName;
        _sequence = oe._sequence;
        // Parsed admin values and the history number carry over, but _splitDetails does not, so
        // the first admin getter on the copy parses _details again and writes the same values
        // back.
        _historyNum = oe._historyNum;
        _busRelType = oe._busRelType;
    }

    /**
     * Resets the parsed detail fields to "" and the distinct flag to false; it leaves _details,
     * _splitDetails and _historyNum alone. Every constructor except the copy constructor calls it,
     * so one that sets _bDistinct itself must do so after this call.
     */
    protected void initDetails() {
        _bDistinct = false;
        _adminUser = "";
        _adminType = "";
        _adminName = "";
        _busRelType = "";
    }
    /**
     * Allocate memory for this ObjectEvent object
     *
     * @param  eventoid    Oid of this
     * @param  physicalid  Physical id of the object associated
     *                     with the event
     * @param  vault       Vault of the object associated with the event
     * @param  timestamp   Timestamp when the event took place
     * @param  objecttype  External object type of this
     * @param  eventtype   External event type of this
     */
    protected ObjectEvent(String eventoid,
                          String physicalid,
                          String vault,
                          String timestamp,
                          int objecttype,
                          int eventtype) {
        // Minimal constructor: _details stays null, so the admin and business-object getters would
        // fail on the split unless the event is distinct.
        VALID_EVENTS = new int[40][2];
        VALID_EVENTS[0] = ObjectEvent.EVENT_ALL_EVENTS;
        VALID_EVENTS[1] = ObjectEvent.EVENT_BUSINESS_OBJECT_ADD;
        VALID_EVENTS[2] = ObjectEvent.EVENT_BUSINESS_OBJECT_DELETE;
        VALID_EVENTS[3] = ObjectEvent.EVENT_BUSINESS_OBJECT_BESTSOFAR;
        VALID_EVENTS[4] = ObjectEvent.EVENT_BUSINESS_OBJECT_CUSTOM;
        VALID_EVENTS[5] = ObjectEvent.EVENT_BUSINESS_OBJECT_MODIFY;
        VALID_EVENTS[6] = ObjectEvent.EVENT_BUSINESS_OBJECT_CHECKIN;
        VALID_EVENTS[36] = ObjectEvent.EVENT_BUSINESS_OBJECT_SYNC;
        VALID_EVENTS[7] = ObjectEvent.EVENT_RELATIONSHIP_ADD;
        VALID_EVENTS[8] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_ADD;
        VALID_EVENTS[9] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_ADD;
        VALID_EVENTS[10] = ObjectEvent.EVENT_RELATIONSHIP_DELETE;
        VALID_EVENTS[11] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_DELETE;
        VALID_EVENTS[12] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_DELETE;
        VALID_EVENTS[13] = ObjectEvent.EVENT_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[14] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[15] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[16] = ObjectEvent.EVENT_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[17] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[18] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[19] = ObjectEvent.EVENT_RELATIONSHIP_MODIFY;
        VALID_EVENTS[20] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFY;
        VALID_EVENTS[21] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFY;
        VALID_EVENTS[22] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[23] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[24] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[25] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[26] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[27] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[28] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[29] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[30] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[31] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_ADD;
        VALID_EVENTS[32] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_MODIFY;
        VALID_EVENTS[33] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_DELETE;
        VALID_EVENTS[34] = ObjectEvent.EVENT_TRANSACTION_COMMIT;
        VALID_EVENTS[35] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_RENAME;
        VALID_EVENTS[37] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_ADD;
        VALID_EVENTS[38] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_MODIFY;
        VALID_EVENTS[39] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_DELETE;
        _eventOid = eventoid;
        _physicalId = physicalid;
        _vault = vault;
        _timestamp = timestamp;
        _objectType = objecttype;
        _eventType = eventtype;
        _selects = null;
        // Defaults for the values this constructor does not take: no selects, "" for the stamp,
        // and -1 for the history number.
        _ceStamp = "";
        _historyNum = -1;
        initDetails();
    }

    protected ObjectEvent(String eventoid,
                          String physicalid,
                          String vault,
                          String timestamp,
                          int objecttype,
                          int eventtype,
                          String details,
                          String cestamp) {
        // Same as the six-argument constructor but with details text and stamp, and still without
        // select values.
        VALID_EVENTS = new int[40][2];
        VALID_EVENTS[0] = ObjectEvent.EVENT_ALL_EVENTS;
        VALID_EVENTS[1] = ObjectEvent.EVENT_BUSINESS_OBJECT_ADD;
        VALID_EVENTS[2] = ObjectEvent.EVENT_BUSINESS_OBJECT_DELETE;
        VALID_EVENTS[3] = ObjectEvent.EVENT_BUSINESS_OBJECT_BESTSOFAR;
        VALID_EVENTS[4] = ObjectEvent.EVENT_BUSINESS_OBJECT_CUSTOM;
        VALID_EVENTS[5] = ObjectEvent.EVENT_BUSINESS_OBJECT_MODIFY;
        VALID_EVENTS[6] = ObjectEvent.EVENT_BUSINESS_OBJECT_CHECKIN;
        VALID_EVENTS[36] = ObjectEvent.EVENT_BUSINESS_OBJECT_SYNC;
        VALID_EVENTS[7] = ObjectEvent.EVENT_RELATIONSHIP_ADD;
        VALID_EVENTS[8] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_ADD;
        VALID_EVENTS[9] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_ADD;
        VALID_EVENTS[10] = ObjectEvent.EVENT_RELATIONSHIP_DELETE;
        VALID_EVENTS[11] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_DELETE;
        VALID_EVENTS[12] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_DELETE;
        VALID_EVENTS[13] = ObjectEvent.EVENT_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[14] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[15] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[16] = ObjectEvent.EVENT_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[17] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[18] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[19] = ObjectEvent.EVENT_RELATIONSHIP_MODIFY;
        VALID_EVENTS[20] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFY;
        VALID_EVENTS[21] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFY;
        VALID_EVENTS[22] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[23] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[24] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[25] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[26] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[27] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[28] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[29] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[30] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[31] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_ADD;
        VALID_EVENTS[32] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_MODIFY;
        VALID_EVENTS[33] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_DELETE;
        VALID_EVENTS[34] = ObjectEvent.EVENT_TRANSACTION_COMMIT;
        VALID_EVENTS[35] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_RENAME;
        VALID_EVENTS[37] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_ADD;
        VALID_EVENTS[38] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_MODIFY;
        VALID_EVENTS[39] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_DELETE;
        _eventOid = eventoid;
        _physicalId = physicalid;
        _vault = vault;
        _timestamp = timestamp;
        _objectType = objecttype;
        _eventType = eventtype;
        _details = details;
        _ceStamp = cestamp;
        _historyNum = -1;
        _selects = null;

        // Calling initDetails after assigning _details is harmless, since initDetails does not
        // touch that field.
        initDetails();
    }

    protected ObjectEvent(String eventoid,
                          String physicalid,
                          String vault,
                          String timestamp,
                          int objecttype,
                          int eventtype,
                          bosSelectObjectsSt selObjs) {
        // selObjs must be non-null: it is dereferenced below without a check, and _details is
        // never assigned here.
        VALID_EVENTS = new int[40][2];
        VALID_EVENTS[0] = ObjectEvent.EVENT_ALL_EVENTS;
        VALID_EVENTS[1] = ObjectEvent.EVENT_BUSINESS_OBJECT_ADD;
        VALID_EVENTS[2] = ObjectEvent.EVENT_BUSINESS_OBJECT_DELETE;
        VALID_EVENTS[3] = ObjectEvent.EVENT_BUSINESS_OBJECT_BESTSOFAR;
        VALID_EVENTS[4] = ObjectEvent.EVENT_BUSINESS_OBJECT_CUSTOM;
        VALID_EVENTS[5] = ObjectEvent.EVENT_BUSINESS_OBJECT_MODIFY;
        VALID_EVENTS[6] = ObjectEvent.EVENT_BUSINESS_OBJECT_CHECKIN;
        VALID_EVENTS[36] = ObjectEvent.EVENT_BUSINESS_OBJECT_SYNC;
        VALID_EVENTS[7] = ObjectEvent.EVENT_RELATIONSHIP_ADD;
        VALID_EVENTS[8] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_ADD;
        VALID_EVENTS[9] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_ADD;
        VALID_EVENTS[10] = ObjectEvent.EVENT_RELATIONSHIP_DELETE;
        VALID_EVENTS[11] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_DELETE;
        VALID_EVENTS[12] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_DELETE;
        VALID_EVENTS[13] = ObjectEvent.EVENT_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[14] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[15] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[16] = ObjectEvent.EVENT_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[17] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[18] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[19] = ObjectEvent.EVENT_RELATIONSHIP_MODIFY;
        VALID_EVENTS[20] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFY;
        VALID_EVENTS[21] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFY;
        VALID_EVENTS[22] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[23] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[24] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[25] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[26] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[27] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[28] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[29] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[30] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[31] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_ADD;
        VALID_EVENTS[32] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_MODIFY;
        VALID_EVENTS[33] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_DELETE;
        VALID_EVENTS[34] = ObjectEvent.EVENT_TRANSACTION_COMMIT;
        VALID_EVENTS[35] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_RENAME;
        VALID_EVENTS[37] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_ADD;
        VALID_EVENTS[38] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_MODIFY;
        VALID_EVENTS[39] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_DELETE;
        _eventOid = eventoid;
        _physicalId = physicalid;
        _vault = vault;
        _timestamp = timestamp;
        _objectType = objecttype;
        _eventType = eventtype;
        // Only the first element of selObjs.list is used, paired with selObjs.strings; an empty
        // list yields the no-argument ObjectWithSelect, so _selects is never null from this
        // constructor.
        if(selObjs.list.length> 0)
            _selects = new ObjectWithSelect(selObjs.strings, selObjs.list[0]);
        else
            _selects = new ObjectWithSelect();
        _ceStamp = "";
        _historyNum = -1;

        initDetails();
    }


    public ObjectEvent(String eventoid,
                       String physicalid,
                       String vault,
                       String timestamp,
                       int objecttype,
                       int eventtype,
                       String details,
                       String ceStamp,
                       bosSelectObjectsSt selObjs) {
        // The one public constructor besides the copy constructor, taking details, stamp and
        // select values together.
        VALID_EVENTS = new int[40][2];
        VALID_EVENTS[0] = ObjectEvent.EVENT_ALL_EVENTS;
        VALID_EVENTS[1] = ObjectEvent.EVENT_BUSINESS_OBJECT_ADD;
        VALID_EVENTS[2] = ObjectEvent.EVENT_BUSINESS_OBJECT_DELETE;
        VALID_EVENTS[3] = ObjectEvent.EVENT_BUSINESS_OBJECT_BESTSOFAR;
        VALID_EVENTS[4] = ObjectEvent.EVENT_BUSINESS_OBJECT_CUSTOM;
        VALID_EVENTS[5] = ObjectEvent.EVENT_BUSINESS_OBJECT_MODIFY;
        VALID_EVENTS[6] = ObjectEvent.EVENT_BUSINESS_OBJECT_CHECKIN;
        VALID_EVENTS[36] = ObjectEvent.EVENT_BUSINESS_OBJECT_SYNC;
        VALID_EVENTS[7] = ObjectEvent.EVENT_RELATIONSHIP_ADD;
        VALID_EVENTS[8] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_ADD;
        VALID_EVENTS[9] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_ADD;
        VALID_EVENTS[10] = ObjectEvent.EVENT_RELATIONSHIP_DELETE;
        VALID_EVENTS[11] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_DELETE;
        VALID_EVENTS[12] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_DELETE;
        VALID_EVENTS[13] = ObjectEvent.EVENT_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[14] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[15] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[16] = ObjectEvent.EVENT_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[17] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[18] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[19] = ObjectEvent.EVENT_RELATIONSHIP_MODIFY;
        VALID_EVENTS[20] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFY;
        VALID_EVENTS[21] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFY;
        VALID_EVENTS[22] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[23] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[24] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[25] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[26] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[27] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[28] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[29] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[30] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[31] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_ADD;
        VALID_EVENTS[32] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_MODIFY;
        VALID_EVENTS[33] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_DELETE;
        VALID_EVENTS[34] = ObjectEvent.EVENT_TRANSACTION_COMMIT;
        VALID_EVENTS[35] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_RENAME;
        VALID_EVENTS[37] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_ADD;
        VALID_EVENTS[38] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_MODIFY;
        VALID_EVENTS[39] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_DELETE;
        _eventOid   = eventoid;
        _physicalId = physicalid;
        _vault      = vault;
        _timestamp  = timestamp;
        _objectType = objecttype;
        _eventType  = eventtype;

        // Called before the field assignments below; it resets only the parsed fields and the
        // flag, so the order does not affect _details or _ceStamp.
        initDetails();
        _details    = details;
        _ceStamp    = ceStamp;
        _historyNum = -1;

        // A null selObjs leaves _selects null, the case getSelects documents as no selects
        // requested.
        if (selObjs != null) {
            if (selObjs.list.length > 0)
                _selects = new ObjectWithSelect(selObjs.strings, selObjs.list[0]);
            else
                _selects = new ObjectWithSelect();
        }
    }

    /**
     * Same as the constructor above, additionally setting the sequence
     * number and the distinct flag.
     *
     * @param eventoid,
     * @param physicalid,
     * @param vault,
     * @param timestamp,
     * @param objecttype,
     * @param eventtype,
     * @param details
     * @param ceStamp
     * @param selObjs
     * @param sequence, just a correlator, based on order of history records,
     *                  not useable to compare against other events
     * @param distinct
     */
    protected ObjectEvent(String eventoid,
                       String physicalid,
                       String vault,
                       String timestamp,
                       int objecttype,
                       int eventtype,
                       String details,
                       String ceStamp,
                       bosSelectObjectsSt selObjs,
                       int sequence,
                       boolean distinct) {
        // Same as the nine-argument constructor plus sequence number and distinct flag.
        VALID_EVENTS = new int[40][2];
        VALID_EVENTS[0] = ObjectEvent.EVENT_ALL_EVENTS;
        VALID_EVENTS[1] = ObjectEvent.EVENT_BUSINESS_OBJECT_ADD;
        VALID_EVENTS[2] = ObjectEvent.EVENT_BUSINESS_OBJECT_DELETE;
        VALID_EVENTS[3] = ObjectEvent.EVENT_BUSINESS_OBJECT_BESTSOFAR;
        VALID_EVENTS[4] = ObjectEvent.EVENT_BUSINESS_OBJECT_CUSTOM;
        VALID_EVENTS[5] = ObjectEvent.EVENT_BUSINESS_OBJECT_MODIFY;
        VALID_EVENTS[6] = ObjectEvent.EVENT_BUSINESS_OBJECT_CHECKIN;
        VALID_EVENTS[36] = ObjectEvent.EVENT_BUSINESS_OBJECT_SYNC;
        VALID_EVENTS[7] = ObjectEvent.EVENT_RELATIONSHIP_ADD;
        VALID_EVENTS[8] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_ADD;
        VALID_EVENTS[9] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_ADD;
        VALID_EVENTS[10] = ObjectEvent.EVENT_RELATIONSHIP_DELETE;
        VALID_EVENTS[11] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_DELETE;
        VALID_EVENTS[12] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_DELETE;
        VALID_EVENTS[13] = ObjectEvent.EVENT_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[14] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[15] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_BESTSOFAR;
        VALID_EVENTS[16] = ObjectEvent.EVENT_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[17] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[18] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_CUSTOM;
        VALID_EVENTS[19] = ObjectEvent.EVENT_RELATIONSHIP_MODIFY;
        VALID_EVENTS[20] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFY;
        VALID_EVENTS[21] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFY;
        VALID_EVENTS[22] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[23] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[24] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYFROM;
        VALID_EVENTS[25] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[26] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[27] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYTO;
        VALID_EVENTS[28] = ObjectEvent.EVENT_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[29] = ObjectEvent.EVENT_STATIC_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[30] = ObjectEvent.EVENT_DYNAMIC_RELATIONSHIP_MODIFYTYPE;
        VALID_EVENTS[31] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_ADD;
        VALID_EVENTS[32] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_MODIFY;
        VALID_EVENTS[33] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_DELETE;
        VALID_EVENTS[34] = ObjectEvent.EVENT_TRANSACTION_COMMIT;
        VALID_EVENTS[35] = ObjectEvent.EVENT_ADMINISTRATION_OBJECT_RENAME;
        VALID_EVENTS[37] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_ADD;
        VALID_EVENTS[38] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_MODIFY;
        VALID_EVENTS[39] = ObjectEvent.EVENT_FLATTABLEROW_OBJECT_DELETE;
        _eventOid   = eventoid;
        _physicalId = physicalid;
        _vault      = vault;
        _timestamp  = timestamp;
        _objectType = objecttype;
        _eventType  = eventtype;

        // This resets _bDistinct to false; the distinct argument is applied afterwards at the end,
        // so moving that assignment above this call would lose it.
        initDetails();
        _details    = details;
        _ceStamp    = ceStamp;
        _historyNum = -1;

        if (selObjs != null) {
            if (selObjs.list.length > 0)
                _selects = new ObjectWithSelect(selObjs.strings, selObjs.list[0]);
            else
                _selects = new ObjectWithSelect();
        }

        // Set only here and in the copy constructor; every other constructor leaves it at 0.
        _sequence = sequence;
        _bDistinct = distinct;
    }



    /**
     * This method returns the OID for the ObjectEvent.
     *
     * @return String      Oid of this
     */
    public String getOid() {
        return _eventOid;
    }
    /**
     * This method returns the physicalid of the object associated with the event.
     *
     * @return      String      Physicalid for the object associated with the event
     */
    public String getPhysicalId() {
        return _physicalId;
    }


    /**
     * This method returns the vault name associated with the event.
     *
     * @return      String      Vault name for the object associated with the event
     */
    public String getVault() {
        return _vault;
    }


    /**
     * This method returns the timestamp of when this event took place.
     *
     * @return      String      Timestamp of when this event took place
     */
    public String getTimestamp() {
        return _timestamp;
    }


    /**
     * This method returns the basic event type of the event
     *
     * @return      int     Basic event type
     */
    public int getBasicEventType() {

        // map the object type and action onto the basic event type
        switch(_objectType)
        {
            // Business objects accept seven actions. Example: _objectType 30 with _eventType 9
            // returns BUSINESS_OBJECT_CHECKIN_EVENT, 14; an action such as EVENT_MODIFYFROM (6)
            // falls to the default and returns -1.
            case ObjectEvent.TYPE_BUSINESS_OBJECT:
                switch(_eventType)
                {
                    case ObjectEvent.EVENT_ADD:
                        return ObjectEvent.BUSINESS_OBJECT_ADD_EVENT;

                    case ObjectEvent.EVENT_DELETE:
                        return ObjectEvent.BUSINESS_OBJECT_DELETE_EVENT;

                    case ObjectEvent.EVENT_BESTSOFAR:
                        return ObjectEvent.BUSINESS_OBJECT_BESTSOFAR_EVENT;

                    case ObjectEvent.EVENT_CUSTOM:
                        return ObjectEvent.BUSINESS_OBJECT_CUSTOM_EVENT;

                    case ObjectEvent.EVENT_MODIFY:
                        return ObjectEvent.BUSINESS_OBJECT_MODIFY_EVENT;

                    case ObjectEvent.EVENT_CHECKIN:
                        return ObjectEvent.BUSINESS_OBJECT_CHECKIN_EVENT;

                    case ObjectEvent.EVENT_SYNC:
                        return ObjectEvent.BUSINESS_OBJECT_SYNC_EVENT;

                    default:
                        return -1;
                }

            // The three relationship codes share one mapping, so 31, 105 or 107 with EVENT_MODIFY
            // (5) each give RELATIONSHIP_MODIFY_EVENT, 10.
            case ObjectEvent.TYPE_STATIC_RELATIONSHIP:
            case ObjectEvent.TYPE_DYNAMIC_RELATIONSHIP:
            case ObjectEvent.TYPE_RELATIONSHIP:
                switch(_eventType)
                {
                    case ObjectEvent.EVENT_ADD:
                        return ObjectEvent.RELATIONSHIP_ADD_EVENT;
                    case ObjectEvent.EVENT_DELETE:
                        return ObjectEvent.RELATIONSHIP_DELETE_EVENT;
                    case ObjectEvent.EVENT_BESTSOFAR:
                        return ObjectEvent.RELATIONSHIP_BESTSOFAR_EVENT;
                    case ObjectEvent.EVENT_CUSTOM:
                        return ObjectEvent.RELATIONSHIP_CUSTOM_EVENT;
                    case ObjectEvent.EVENT_MODIFY:
                        return ObjectEvent.RELATIONSHIP_MODIFY_EVENT;
                    case ObjectEvent.EVENT_MODIFYFROM:
                        return ObjectEvent.RELATIONSHIP_MODIFYFROM_EVENT;
                    case ObjectEvent.EVENT_MODIFYTO:
                        return ObjectEvent.RELATIONSHIP_MODIFYTO_EVENT;
                    case ObjectEvent.EVENT_MODIFYTYPE:
                        return ObjectEvent.RELATIONSHIP_MODIFYTYPE_EVENT;
                    default:
                        return -1;
                }

            // Admin objects map only add, delete, modify and rename; custom or bestsofar return
            // -1.
            case ObjectEvent.TYPE_ADMINISTRATION_OBJECT:
                switch(_eventType)
                {
                    case ObjectEvent.EVENT_ADD:
                        return ObjectEvent.ADMINISTRATION_OBJECT_ADD_EVENT;

                    case ObjectEvent.EVENT_DELETE:
                        return ObjectEvent.ADMINISTRATION_OBJECT_DELETE_EVENT;

                    case ObjectEvent.EVENT_MODIFY:
                        return ObjectEvent.ADMINISTRATION_OBJECT_MODIFY_EVENT;

                    case ObjectEvent.EVENT_RENAME:
                        return ObjectEvent.ADMINISTRATION_OBJECT_RENAME_EVENT;

                    default:
                        return -1;
                }

            // Transactions map only commit, giving 18.
            case ObjectEvent.TYPE_TRANSACTION:
                switch(_eventType)
                {
                    case ObjectEvent.EVENT_COMMIT:
                        return ObjectEvent.TRANSACTION_COMMIT_EVENT;

                    default:
                        return -1;
                }
            // Flat table rows map add, modify and delete to 21, 22 and 23 in turn.
            case ObjectEvent.TYPE_FLATTABLEROW:
                switch(_eventType)
                {
                    case ObjectEvent.EVENT_ADD:
                        return ObjectEvent.FLATTABLEROW_OBJECT_ADD_EVENT;

                    case ObjectEvent.EVENT_MODIFY:
                        return ObjectEvent.FLATTABLEROW_OBJECT_MODIFY_EVENT;

                    case ObjectEvent.EVENT_DELETE:
                        return ObjectEvent.FLATTABLEROW_OBJECT_DELETE_EVENT;

                    default:
                        return -1;
                }

            // TYPE_ALL and any unknown type land here. -1 is also the value of ALL_EVENTS, so a -1
            // result alone does not tell an unmapped pair from the wildcard.
            default:
                return -1;
        }
    }


    /**
     * This method returns the event type of the event
     *
     * @return      int     Event type
     */
    public int getEventType() {
        // Returns the raw action code, such as 5 for modify, not a basic number; use
        // getBasicEventType for the latter.
        return _eventType;
    }


    /**
     * This method returns the object type of the event
     *
     * @return      int     Object type
     */
    public int getObjectType() {
        return _objectType;
    }


    /**
     * This method returns the details field associated with the object event
     *
     * @return      String     details field associated with event
     */
    public String getDetails() {
        // Returns the stored text unparsed; it can be null for events built without details.
        return _details;
    }

    /**
     * Returns "" when the constructor took no stamp, and the copied value for a copy.
     */
    public String getCEStamp() {
        return _ceStamp;
    }

    /**
     * This is a correlator only, based on order of history records,
     * not useable to compare against other events.
     */
    public int getSequenceNumber() {
        // 0 unless the eleven-argument or copy constructor supplied a value.
        return _sequence;
    }

    /**
     * This method returns the history sequence number associated
     * with the object event. This is only for administration object
     * events, not for any others.
     *
     * @return      int
     */
    public int getHistorySequenceNumber()
            throws Exception
    {
        // Parsing fills _historyNum on first call. The result stays -1 for a distinct event, an
        // admin delete, or details with nothing after the user; for any other non-admin event the
        // parse throws a MatrixException.
        parseAdminDetails();

        return _historyNum;
    }

    /**
     * Returns the selected values delivered with this event, or null
     * if none were requested.
     *
     * @return  selected values of the event's object
     */
    public ObjectWithSelect getSelects() {
        // Returns the stored reference itself, which a copy made with the copy constructor shares.
        return _selects;
    }



    /**
     * Each instance predicate passes _objectType to its static twin, so the static forms can test
     * raw codes without an event.
     */
    public boolean isBusinessObjectEvent() {
        return isBusinessObjectEvent(_objectType);
    }

    public static boolean isBusinessObjectEvent(int objectType) {
        return objectType == ObjectEvent.TYPE_BUSINESS_OBJECT;
    }


    public boolean isRelationshipEvent() {
        return isRelationshipEvent(_objectType);
    }

    /**
     * Accepts all three relationship codes, 31, 105 and 107; TYPE_ALL (-1) returns false here and
     * in every other predicate.
     */
    public static boolean isRelationshipEvent(int objectType) {
        return objectType == ObjectEvent.TYPE_STATIC_RELATIONSHIP
            || objectType == ObjectEvent.TYPE_DYNAMIC_RELATIONSHIP
            || objectType == ObjectEvent.TYPE_RELATIONSHIP;
    }


    public boolean isTransactionEvent() {
        return isTransactionEvent(_objectType);
    }

    public static boolean isTransactionEvent(int objectType) {
        return objectType == ObjectEvent.TYPE_TRANSACTION;
    }


    public boolean isAdministrationObjectEvent() {
        return isAdministrationObjectEvent(_objectType);
    }

    public static boolean isAdministrationObjectEvent(int objectType) {
        return objectType == ObjectEvent.TYPE_ADMINISTRATION_OBJECT;
    }



    /***********************************************************************
     * This block of methods works only administration object events.
     ***********************************************************************/

    /**
     * This method parses the details field for administration object events:
     * admin type, admin name, admin user and history sequence number,
     * separated by blanks.
     */
    private void parseAdminDetails()
            throws MatrixException
    {
        // The distinct check comes before the type check, so a distinct event of any object type
        // returns the defaults instead of throwing.
        if (_bDistinct) {
            return;
        }

        // Non-admin events fail here, before any splitting.
        if (! isAdministrationObjectEvent(_objectType)) {
            throw new MatrixException("ObjectEvent is not for administration object");
        }

        // Cache check: each admin getter calls this method, so only the first call splits and
        // parses and later calls return at once.
        if (_splitDetails != null) {
            return;
        }

        // Splits on single spaces, so two spaces in a row give an empty token, while trailing
        // empty tokens are dropped by String.split. Empty details give [""], one token, which
        // fails the minimum-count check below.
        _splitDetails = _details.split(" ");
        // This requires at least two tokens (type, name); the user is optional further down. The
        // quoted-name loop below can still run past the end, and it throws its own exception when
        // that happens.
        if (_splitDetails.length < ADMIN_TYPE_OFFSET) {
            throw new MatrixException("Admin ObjectEvent details truncated: " + _details);
        }

        //
        // Grab admin type
        //
        _adminType = _splitDetails[0];

        // Cursor over the tokens; after the name is read it points at the first token of the user,
        // and after the user at the history number.
        int ix = 1;

        // Admin name is either a single token,
        // or one or more tokens inside double quotes
        if (_splitDetails[ix].startsWith("\"")) {

            // quoted name
            _adminName = _splitDetails[ix++].substring(1);
            // The space removed by the split is put back between tokens. Example: details t "a  b"
            // u split into t, "a, an empty token, b" and u; the empty token adds "" plus a space,
            // so the name comes out as a  b with both spaces kept.
            _adminName += " ";

            // Each pass consumes one token until one ends with a double quote.
            for (; ; ) {
                // Running out of tokens before a closing quote throws. Example: t "a b gives three
                // tokens; after the name collects a and b, ix is 3 and 3 < 4 fails.
                if (_splitDetails.length < ix+1) {
                    throw new MatrixException("Invalid admin details (quoted name): " + _details);
                }

                // The closing token keeps everything but its final character, the quote.
                if (_splitDetails[ix].endsWith("\"")) {
                    // Last token
                    _adminName += _splitDetails[ix].substring(0,_splitDetails[ix].length()-1);
                    ix++;
                    break;
                }
                else {
                    // A middle token is appended with a trailing space, ready for the next token.
                    _adminName += _splitDetails[ix++];
                    _adminName += " ";
                }
            }
        }
        else {

            // simple name
            _adminName = _splitDetails[ix++];
        }

        // Admin user is either a single token, an empty quoted pair,
        // or one or more tokens inside double quotes
        _adminUser = "";

        // No token left after the name: the user stays "" and _historyNum keeps its prior value,
        // so details such as role name are accepted.
        if (_splitDetails.length < ix+1) {
            return;
        }

        // Must be tested before the startsWith check below, because the two-character token ""
        // also starts with a quote and would otherwise start the quoted loop and swallow the
        // history number.
        if (_splitDetails[ix].equals("\"\"")) {
            _adminUser = "";
            ix++;
        }
        else if (_splitDetails[ix].startsWith("\"")) {

            // quoted name
            _adminUser = _splitDetails[ix++].substring(1);
            // Same rejoining rule as for the quoted name: the space removed by the split is
            // restored between tokens.
            _adminUser += " ";

            for (; ; ) {
                // An unclosed quoted user throws here as well, with the same message as the name
                // case.
                if (_splitDetails.length < ix+1) {
                    throw new MatrixException("Invalid admin details (quoted name): " + _details);
                }

                // The closing token keeps everything but its final quote, and the cursor moves
                // past it to the history number.
                if (_splitDetails[ix].endsWith("\"")) {
                    // Last token
                    _adminUser += _splitDetails[ix].substring(0,_splitDetails[ix].length()-1);
                    ix++;
                    break;
                }
                else {
                    _adminUser += _splitDetails[ix++];
                    _adminUser += " ";
                }
            }
        }
        else {

            // simple name
            _adminUser = _splitDetails[ix++];
        }


        // Find history sequence number

        if (_objectType == ObjectEvent.TYPE_ADMINISTRATION_OBJECT) {

            // Delete events carry no history sequence number
            if (_eventType == ObjectEvent.EVENT_DELETE) {
                // Admin delete events stop here, so _historyNum stays -1 even if a further token
                // exists.
                return;
            }

            // Some events have no sequence number in the details
            if (ix >= _splitDetails.length) {
                // Nothing after the user leaves _historyNum unchanged.
                return;
            }

            try {
                // Worked example: details role "Big Role" "" 7 split into role, "Big, Role", ""
                // and 7; type is role, name is Big Role with ix 3, the empty quoted pair gives
                // user "" with ix 4, and the final token parses to 7.
                _historyNum = Integer.parseInt(_splitDetails[ix]);
                return;
            }
            catch (NumberFormatException nfe) {
                // A trailing token that is not an integer, such as x, throws with the token, the
                // full details and the cursor position.
                throw new MatrixException("bad history sequence number: "
                        + _splitDetails[ix] + "/" + _details + "/ ix = " + ix);
            }
        }
    }


    /**
     * This method returns the administration object type that
     * the event applies to.
     *
     * @return      String
     */
    public String getAdminType()
            throws MatrixException
    {
        // Throws for a non-admin event unless it is distinct, in which case it returns "".
        parseAdminDetails();

        return _adminType;
    }


    /**
     * This method returns the administration object name that
     * the event applies to.
     *
     * @return      String
     */
    public String getAdminName()
            throws MatrixException
    {
        // Returns the name with its quotes stripped and inner spaces restored; "" for a distinct
        // event.
        parseAdminDetails();

        return _adminName;
    }


    /**
     * This method returns the name of the user who performed the
     * action.
     *
     * @return      String
     */
    public String getAdminUser()
            throws MatrixException
    {
        // Returns "" when the details end after the name, when the user is the empty quoted pair,
        // or when the event is distinct.
        parseAdminDetails();

        return _adminUser;
    }


    /**
     * This method returns the timestamp that was assigned to a transaction.
     *
     * @return      String
     */
    public String getTransactionTimestamp()
            throws MatrixException
    {
        // A distinct event returns "" before the type check, whatever its object type.
        if (_bDistinct) {
            return "";
        }

        // Only transaction events pass; for them the whole details text is the timestamp, returned
        // unparsed and possibly null.
        if (! isTransactionEvent(_objectType)) {
            throw new MatrixException("ObjectEvent is not for administration object");
        }

        return _details;
    }


    /**
     * This method returns a readable name for the given basic event type
     *
     * @return      String     event type name
     */
    public static String getEventType(final int eventType) {
        // Compares the argument with each basic number in turn. Example: 21 gives flattablerow add
        // and -1 gives all events; an unknown value such as 0 gives a string beginning with a
        // newline followed by unknown event: 0.
        String strEventType;

        if (eventType == ObjectEvent.BUSINESS_OBJECT_ADD_EVENT)                   /*Business Object*/
            strEventType = "businessobject add";
        else if (eventType == ObjectEvent.BUSINESS_OBJECT_DELETE_EVENT)
            strEventType = "businessobject delete";
        else if (eventType == ObjectEvent.BUSINESS_OBJECT_BESTSOFAR_EVENT)
            strEventType = "businessobject bestsofar";
        else if (eventType == ObjectEvent.BUSINESS_OBJECT_CUSTOM_EVENT)
            strEventType = "businessobject custom";
        else if (eventType == ObjectEvent.BUSINESS_OBJECT_MODIFY_EVENT)
            strEventType = "businessobject modify";
        else if (eventType == ObjectEvent.BUSINESS_OBJECT_CHECKIN_EVENT)
            strEventType = "businessobject checkin";
        else if (eventType == ObjectEvent.BUSINESS_OBJECT_SYNC_EVENT)
            strEventType = "businessobject sync";
        // relationship
        else if (eventType == ObjectEvent.RELATIONSHIP_ADD_EVENT)                 /*Relationship*/
            strEventType = "relationship add";
        else if (eventType == ObjectEvent.RELATIONSHIP_DELETE_EVENT)
            strEventType = "relationship delete";
        else if (eventType == ObjectEvent.RELATIONSHIP_BESTSOFAR_EVENT)
            strEventType = "relationship bestsofar";
        else if (eventType == ObjectEvent.RELATIONSHIP_CUSTOM_EVENT)
            strEventType = "relationship custom";
        else if (eventType == ObjectEvent.RELATIONSHIP_MODIFY_EVENT)
            strEventType = "relationship modify";
        else if (eventType == ObjectEvent.RELATIONSHIP_MODIFYFROM_EVENT)
            strEventType = "relationship modifyfrom";
        else if (eventType == ObjectEvent.RELATIONSHIP_MODIFYTO_EVENT)
            strEventType = "relationship modifyto";
        else if (eventType == ObjectEvent.RELATIONSHIP_MODIFYTYPE_EVENT)
            strEventType = "relationship modifytype";
        // adminobject
        else if (eventType == ObjectEvent.ADMINISTRATION_OBJECT_ADD_EVENT)       /*Administration Object*/
            strEventType = "admin add";
        else if (eventType == ObjectEvent.ADMINISTRATION_OBJECT_DELETE_EVENT)
            strEventType = "admin delete";
        else if (eventType == ObjectEvent.ADMINISTRATION_OBJECT_MODIFY_EVENT)
            strEventType = "admin modify";
        else if (eventType == ObjectEvent.ADMINISTRATION_OBJECT_RENAME_EVENT)
            strEventType = "admin rename";
        // transaction
        else if (eventType == ObjectEvent.TRANSACTION_COMMIT_EVENT)
            strEventType = "transaction commit";
        else if(eventType == ObjectEvent.FLATTABLEROW_OBJECT_ADD_EVENT)
            strEventType = "flattablerow add";
        else if(eventType == ObjectEvent.FLATTABLEROW_OBJECT_MODIFY_EVENT)
            strEventType = "flattablerow modify";
        else if(eventType == ObjectEvent.FLATTABLEROW_OBJECT_DELETE_EVENT)
            strEventType = "flattablerow delete";
        else if(eventType == ObjectEvent.ALL_EVENTS)
            strEventType = "all events";
        else
            strEventType = "\nunknown event: " + eventType;

        return strEventType;
    }


    /**
     * This method returns the event type that applies for the given object type and
     * event type.
     *
     * @return      String     object type
     */
    public static String getEventType(final int objectType,
                                      final int eventType)
    {
        // Builds a two-part label: an object prefix ending in a space, then an action word.
        String strEventType = "";

        switch(objectType)
        {
            case ObjectEvent.TYPE_BUSINESS_OBJECT:
                strEventType = "businessobject ";
                break;

            case ObjectEvent.TYPE_STATIC_RELATIONSHIP:
                strEventType = "relationship(s) ";
                break;

            case ObjectEvent.TYPE_DYNAMIC_RELATIONSHIP:
                strEventType = "relationship(d) ";
                break;

            case ObjectEvent.TYPE_RELATIONSHIP:
                strEventType = "relationship(ALL) ";
                break;

            case ObjectEvent.TYPE_ADMINISTRATION_OBJECT:
                strEventType = "admin ";
                break;

            case ObjectEvent.TYPE_TRANSACTION:
                strEventType = "transaction ";
                break;

            case ObjectEvent.TYPE_FLATTABLEROW:
                strEventType = "flattablerow ";
                break;

            case ObjectEvent.TYPE_ALL:
                strEventType = "ALL ";
                break;

            default:
                // An unrecognized object type: show its number
                strEventType = objectType + " ";
                // Example: object type 999 with EVENT_ADD gives 999, two spaces, then add.
                strEventType = strEventType + " ";
                break;
        }

        // Only add, delete, bestsofar, custom, modify, commit and the wildcard have words; other
        // actions append their number, so (30, 9) gives businessobject 9 and (55, 12) gives admin
        // 12.
        switch(eventType)
        {
            case ObjectEvent.EVENT_ADD:
                strEventType += "add";
                break;

            case ObjectEvent.EVENT_DELETE:
                strEventType += "delete";
                break;

            case ObjectEvent.EVENT_BESTSOFAR:
                strEventType += "bestsofar";
                break;

            case ObjectEvent.EVENT_CUSTOM:
                strEventType += "custom";
                break;

            case ObjectEvent.EVENT_MODIFY:
                strEventType += "modify";
                break;

            case ObjectEvent.EVENT_COMMIT:
                strEventType += "commit";
                break;

            case ObjectEvent.EVENT_ALL:
                strEventType += "ALL";
                break;

            default:
                // Any other event type: show its number
                strEventType = strEventType + eventType;
                break;
        }

        return strEventType;
    }

    /**
     * This method returns the basic type of the event based on the
     * object type and event type provided.<br>
     *
     * @param objectType, object type
     * @param eventType, current event type
     *
     * @return int
     */
    public static int getBasicEventType(final int objectType,
                                        final int eventType)
    {
        // Same mapping as the instance getBasicEventType but on arguments. Example: (105, 1)
        // returns RELATIONSHIP_ADD_EVENT, 8; (30, 12) returns -1.
        switch(objectType)
        {
            case ObjectEvent.TYPE_BUSINESS_OBJECT:
                switch(eventType)
                {
                    case ObjectEvent.EVENT_ADD:
                        return ObjectEvent.BUSINESS_OBJECT_ADD_EVENT;

                    case ObjectEvent.EVENT_DELETE:
                        return ObjectEvent.BUSINESS_OBJECT_DELETE_EVENT;

                    case ObjectEvent.EVENT_BESTSOFAR:
                        return ObjectEvent.BUSINESS_OBJECT_BESTSOFAR_EVENT;

                    case ObjectEvent.EVENT_CUSTOM:
                        return ObjectEvent.BUSINESS_OBJECT_CUSTOM_EVENT;

                    case ObjectEvent.EVENT_MODIFY:
                        return ObjectEvent.BUSINESS_OBJECT_MODIFY_EVENT;

                    case ObjectEvent.EVENT_CHECKIN:
                        return ObjectEvent.BUSINESS_OBJECT_CHECKIN_EVENT;

                    case ObjectEvent.EVENT_SYNC:
                        return ObjectEvent.BUSINESS_OBJECT_SYNC_EVENT;
                    default:
                        return -1;
                }

            case ObjectEvent.TYPE_STATIC_RELATIONSHIP:
            case ObjectEvent.TYPE_DYNAMIC_RELATIONSHIP:
            case ObjectEvent.TYPE_RELATIONSHIP:
                switch(eventType)
                {
                    case ObjectEvent.EVENT_ADD:
                        return ObjectEvent.RELATIONSHIP_ADD_EVENT;

                    case ObjectEvent.EVENT_DELETE:
                        return ObjectEvent.RELATIONSHIP_DELETE_EVENT;

                    case ObjectEvent.EVENT_BESTSOFAR:
                        return ObjectEvent.RELATIONSHIP_BESTSOFAR_EVENT;

                    case ObjectEvent.EVENT_CUSTOM:
                        return ObjectEvent.RELATIONSHIP_CUSTOM_EVENT;

                    case ObjectEvent.EVENT_MODIFY:
                        return ObjectEvent.RELATIONSHIP_MODIFY_EVENT;

                    case ObjectEvent.EVENT_MODIFYFROM:
                        return ObjectEvent.RELATIONSHIP_MODIFYFROM_EVENT;

                    case ObjectEvent.EVENT_MODIFYTO:
                        return ObjectEvent.RELATIONSHIP_MODIFYTO_EVENT;

                    case ObjectEvent.EVENT_MODIFYTYPE:
                        return ObjectEvent.RELATIONSHIP_MODIFYTYPE_EVENT;
                    default:
                        return -1;
                }

            case ObjectEvent.TYPE_ADMINISTRATION_OBJECT:
                switch(eventType)
                {
                    case ObjectEvent.EVENT_ADD:
                        return ObjectEvent.ADMINISTRATION_OBJECT_ADD_EVENT;

                    case ObjectEvent.EVENT_DELETE:
                        return ObjectEvent.ADMINISTRATION_OBJECT_DELETE_EVENT;

                    case ObjectEvent.EVENT_MODIFY:
                        return ObjectEvent.ADMINISTRATION_OBJECT_MODIFY_EVENT;

                    case ObjectEvent.EVENT_RENAME:
                        return ObjectEvent.ADMINISTRATION_OBJECT_RENAME_EVENT;

                    default:
                        return -1;
                }

            case ObjectEvent.TYPE_TRANSACTION:
                switch(eventType)
                {
                    case ObjectEvent.EVENT_COMMIT:
                        return ObjectEvent.TRANSACTION_COMMIT_EVENT;

                    default:
                        return -1;
                }

            case ObjectEvent.TYPE_FLATTABLEROW:
                switch(eventType)
                {
                    case ObjectEvent.EVENT_ADD:
                        return ObjectEvent.FLATTABLEROW_OBJECT_ADD_EVENT;

                    case ObjectEvent.EVENT_MODIFY:
                        return ObjectEvent.FLATTABLEROW_OBJECT_MODIFY_EVENT;

                    case ObjectEvent.EVENT_DELETE:
                        return ObjectEvent.FLATTABLEROW_OBJECT_DELETE_EVENT;

                    default:
                        return -1;
                }
        }
        // Reached by TYPE_ALL and unknown object types, since the outer switch has no default
        // case.
        return -1;
    }

    /**
     * Unlike parseAdminDetails, this has no distinct check, so distinct business object and
     * relationship events are still parsed.
     */
    private void parseBusRelDetails()
    throws MatrixException
    {
        // Admin, transaction, flat table row and wildcard types all throw here.
        if (!isBusinessObjectEvent(_objectType) && !isRelationshipEvent(_objectType)) {
            throw new MatrixException("ObjectEvent is not for business object or relationship");
        }

        // Cached tokens mean the details are parsed only once per event; later calls keep the
        // already set _busRelType.
        if (_splitDetails != null) {
            return;
        }

        // The pipe is escaped because String.split takes a regular expression. A null _details
        // throws a NullPointerException here.
        _splitDetails = _details.split("\\|");
        // Zero tokens happen only when the details hold nothing but pipes: || splits into empty
        // fields, all trailing, which String.split drops. Empty details give one empty token and
        // pass with type "".
        if (_splitDetails.length < 1) {
            throw new MatrixException("BusinessObject or Relationship ObjectEvent details truncated: " + _details);
        }

        // Only a business object checkin maps to this basic number. Example: non-checkin details
        // T|x give T; checkin details a|T give T, and checkin details a give "".
        if (this.getBasicEventType() != BUSINESS_OBJECT_CHECKIN_EVENT) {
            _busRelType = _splitDetails[0];
        } else {
            // checkin: the type is in the second field
            if ( _splitDetails.length > 1)
                _busRelType = _splitDetails[1];
            else
                _busRelType = "";
        }
    }

    /**
     * Throws a MatrixException for events that are neither business object nor relationship
     * events; otherwise returns the parsed type or "".
     */
    public String getBusRelType() throws MatrixException {
        parseBusRelDetails();
        return _busRelType;
    }


}
