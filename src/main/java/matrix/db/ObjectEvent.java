package matrix.db;

import com.calnera.jdl.bosSelectObjectsSt;

import matrix.util.MatrixException;
import matrix.util.ObjectWithSelectDataHolder;

/**
 * ObjectEvent is the matrix native representation of an object event.
 */
@SuppressWarnings("unchecked")
public final class ObjectEvent
{
  private String _eventOid;
  private String _physicalId;
  private String _vault;
  private String _timestamp;
  private String _details;
  private String _adminUser;
  private String _adminType;
  private String _adminName;
  private String[] _splitDetails = null;
  private String _ceStamp;
  private int _historyNum;
  private boolean _bDistinct = false;
  private int _objectType;
  private int _eventType;
  private int _sequence = 0;
  private ObjectWithSelect _selects = new ObjectWithSelectDataHolder(ObjectWithSelect.Kind.OBJECT_EVENT);
  private String _busRelType;

  
  /**
   * Specifies all object events.
   */
  public final static int ALL_EVENTS = -1;

  /**
   * Specifies when a business object is deleted.
   */
  public final static int BUSINESS_OBJECT_DELETE_EVENT = 1;

  /**
   * Specifies when a relationship object is deleted.
   */
  public final static int RELATIONSHIP_DELETE_EVENT = 2;

  /**
   * Specifies the last event in a transaction of a business object.
   */
  public final static int BUSINESS_OBJECT_BESTSOFAR_EVENT = 3;

  /**
   * Specifies all business object events other than add, delete and modify.
   */
  public final static int BUSINESS_OBJECT_CUSTOM_EVENT = 4;

  /**
   * Specifies all relationship events other than add, delete and modify.
   */
  public final static int RELATIONSHIP_CUSTOM_EVENT = 5;

  /**
   * Specifies all business object create, clone and revise events.
   */
  public final static int BUSINESS_OBJECT_ADD_EVENT = 6;

  /**
   * Specifies the last event in a transaction of a business object other than delete.
   */
  public final static int BUSINESS_OBJECT_MODIFY_EVENT = 7;

  /**
   * Specifies when a new relationship of a particular type is added.
   */
  public final static int RELATIONSHIP_ADD_EVENT = 8;

  /**
   * Specifies the last event in a transaction of a relationship.
   */
  public final static int RELATIONSHIP_BESTSOFAR_EVENT = 9;

  /**
   * Specifies the last event in a transaction of a relationship other than add and delete.
   */
  public final static int RELATIONSHIP_MODIFY_EVENT = 10;

  /**
   * Specifies when the from-side object/rel of a relationship changes.
   */
  public final static int RELATIONSHIP_MODIFYFROM_EVENT = 11;

  /**
   * Specifies when the to-side object/rel of a relationship changes.
   */
  public final static int RELATIONSHIP_MODIFYTO_EVENT = 12;

  /**
   * Specifies when the type of a relationships changes.
   */
  public final static int RELATIONSHIP_MODIFYTYPE_EVENT = 13;

  /**
   * Specifies business object checkin events.
   */
  public final static int BUSINESS_OBJECT_CHECKIN_EVENT = 14;

  /**
   * Specifies when an administration object is added.
   */
  public final static int ADMINISTRATION_OBJECT_ADD_EVENT = 15;

  /**
   * Specifies when an administration object is modified.
   */
  public final static int ADMINISTRATION_OBJECT_MODIFY_EVENT = 16;

  /**
   * Specifies when an administration object is deleted.
   */
  public final static int ADMINISTRATION_OBJECT_DELETE_EVENT = 17;

  /**
   * Specifies the last event in a transaction.
   */
  public final static int TRANSACTION_COMMIT_EVENT = 18;

  /**
   * Specifies when an administration object is renamed.
   */
  public final static int ADMINISTRATION_OBJECT_RENAME_EVENT = 19;

  /**
   * Specifies business object sync events.
   */
  public final static int BUSINESS_OBJECT_SYNC_EVENT = 20;

  /**
   * Specifies when a flat file row table is added.
   */
  public final static int FLATTABLEROW_OBJECT_ADD_EVENT = 21;

  /**
   * Specifies when a flat file row table is modified.
   */
  public final static int FLATTABLEROW_OBJECT_MODIFY_EVENT = 22;

  /**
   * Specifies when a flat file row table is deleted.
   */
  public final static int FLATTABLEROW_OBJECT_DELETE_EVENT = 23;

  /**
   * Specifies when a business object is purged
   */
  public final static int BUSINESS_OBJECT_PURGE_EVENT = 24;

  /**
   * Specifies when a flat file row table is purged.
   */
  public final static int FLATTABLEROW_OBJECT_PURGE_EVENT = 25;

  /**
   * Specifies when a flat file is checked in into a flat file table row.
   */
  public final static int FLATTABLEROW_OBJECT_CHECKIN_EVENT = 26;

  /**
   * Specifies when a flat file is deleted from a flat file table row.
   */
  public final static int FLATTABLEROW_OBJECT_DELETEFILE_EVENT = 27;

  /**
   * Specifies when a MIB administration object is added.
   */
  public final static int MIBADMIN_OBJECT_ADD_EVENT = 28;

  /**
   * Specifies when a MIB administration object is modified.
   */
  public final static int MIBADMIN_OBJECT_MODIFY_EVENT = 29;

  /**
   * Specifies when a MIB administration object is deleted.
   */
  public final static int MIBADMIN_OBJECT_DELETE_EVENT = 30;

  /**
   * Specifies when a MIB administration object is renamed.
   */
  public final static int MIBADMIN_OBJECT_RENAME_EVENT = 31;

  /**
   * Specifies when reserving a MIB content object.
   */
  public final static int MIBCONTENT_OBJECT_RESERVE_EVENT = 32;

  /**
   * Specifies when unreserving a MIB content object.
   */
  public final static int MIBCONTENT_OBJECT_UNRESERVE_EVENT = 33;
  
  /**
   * Specifies business object obsoleteov events.
   */
  public final static int BUSINESS_OBJECT_OBSOLETEOV_EVENT = 34;
  
  /**
   * Specifies relationship obsoleteov events.
   */
  public final static int RELATIONSHIP_OBSOLETEOV_EVENT = 35;
  
  /**
   * Specifies transition initiatedem events.
   */
  public final static int TRANSITION_INITIATE_EM_EVENT = 36;

  
  /**
   * FIRST_EVENT and MAX_EVENT bound the flat event codes 1..36; ALL_EVENTS (-1) lies outside this
   * range.
   */
  public final static int FIRST_EVENT = BUSINESS_OBJECT_DELETE_EVENT;
  public final static int MAX_EVENT = TRANSITION_INITIATE_EM_EVENT;

  private final static int ADMIN_TYPE_OFFSET = 2;
  private final static int ADMIN_NAME_OFFSET = 3;

  /**
   * Specifies all object types.
   */
  public final static int TYPE_ALL = -1;

  /**
   * Specifies business object type.
   */
  public final static int TYPE_BUSINESS_OBJECT = 30;

  /**
   * Specifies relationship object type (backward compatible).
   */
  public final static int TYPE_RELATIONSHIP = 107;

  /**
   * Specifies static relationship type.
   */
  public final static int TYPE_STATIC_RELATIONSHIP = 31;

  /**
   * Specifies dynamic relationship type.
   */
  public final static int TYPE_DYNAMIC_RELATIONSHIP = 105;

  /**
   * Specifies administration object type.
   */
  public final static int TYPE_ADMINISTRATION_OBJECT = 55;

  /**
   * Specifies MIB administration object type.
   */
  public final static int TYPE_MIBADMIN_OBJECT = 2048;

  /**
   * Specifies transaction type.
   */
  public final static int TYPE_TRANSACTION = 512;

  /**
   * Specifies FlatTableRow object type.
   */
  public final static int TYPE_FLATTABLEROW = 1024;

  /**
   * Specifies MIB content object type.
   */
  public final static int TYPE_MIBCONTENT_OBJECT = 4096;
  
  /**
   * Specifies transition object type.
   */
  public final static int TYPE_TRANSITION_OBJECT = 8192;

  /**
   * Specifies business object type.
   */
  public final static String TYPE_BUSINESS_OBJECT_STRING = "30";

  /**
   * Specifies static relationship type.
   */
  public final static String TYPE_STATIC_RELATIONSHIP_STRING = "31";

  /**
   * Specifies dynamic relationship type.
   */
  public final static String TYPE_DYNAMIC_RELATIONSHIP_STRING = "105";

  /**
   * Specifies administration object type.
   */
  public final static String TYPE_ADMINISTRATION_OBJECT_STRING = "55";

  /**
   * Specifies transaction type.
   */
  public final static String TYPE_TRANSACTION_STRING = "512";

  /**
   * Specifies FlatTableRow object type.
   */
  public final static String TYPE_FLATTABLEROW_STRING = "1024";

  /**
   * Specifies MIB content object type.
   */
  public final static String TYPE_MIBCONTENT_OBJECT_STRING = "4096";
  
  /**
   * Specifies transition object type.
   */
  public final static String TYPE_TRANSITION_STRING = "8192";

  /**
   * Specifies all events (backward compatible).
   */
  public final static int EVENT_ALL = -1;

  /**
   * Specifies add event (backward compatible).
   */
  public final static int EVENT_ADD = 1;

  /**
   * Specifies delete event (backward compatible).
   */
  public final static int EVENT_DELETE = 2;

  /**
   * Specifies last event in transaction (backward compatible).
   */
  public final static int EVENT_BESTSOFAR = 3;

  /**
   * Specifies custom events (backward compatible).
   */
  public final static int EVENT_CUSTOM = 4;

  /**
   * Specifies modify event (backward compatible).
   */
  public final static int EVENT_MODIFY = 5;

  /**
   * Specifies modifyfrom event (backward compatible).
   */
  public final static int EVENT_MODIFYFROM = 6;

  /**
   * Specifies modifyto event (backward compatible).
   */
  public final static int EVENT_MODIFYTO = 7;

  /**
   * Specifies modifytype event (backward compatible).
   */
  public final static int EVENT_MODIFYTYPE = 8;

  /**
   * Specifies checkin event (backward compatible).
   */
  public final static int EVENT_CHECKIN = 9;

  /**
   * Specifies commit event (backward compatible).
   */
  public final static int EVENT_COMMIT = 10;

  /**
   * Specifies sync action event (backward compatible).
   */
  public final static int EVENT_SYNC = 11;

  /**
   * Specifies rename event (backward compatible).
   */
  public final static int EVENT_RENAME = 12;

  /**
   * Specifies purge event (backward compatible).
   */
  public final static int EVENT_PURGE = 13;

  /**
   * Specifies deletefile event (backward compatible).
   */
  public final static int EVENT_DELETEFILE = 14;

  /**
   * Specifies reserve event (backward compatible).
   */
  public final static int EVENT_RESERVE = 15;

  /**
   * Specifies unreserve event (backward compatible).
   */
  public final static int EVENT_UNRESERVE = 16;
  
  /**
   * Specifies obsoleteov event.
   */
  public final static int EVENT_OBSOLETEOV = 17;
	  
  /**
   * Specifies initiatedem event.
   */
  public final static int EVENT_INITIATEDEM = 18;
	  
  /**
   * Specifies all events.
   */
  public final static int[] EVENT_ALL_EVENTS =
  {
    TYPE_ALL,
    ALL_EVENTS
  };

  /**
   * Specifies business object create, clone and revise events.
   */
  public final static int[] EVENT_BUSINESS_OBJECT_ADD =
  {
    TYPE_BUSINESS_OBJECT,
    EVENT_ADD
  };

  /**
   * Specifies business object delete event.
   */
  public final static int[] EVENT_BUSINESS_OBJECT_DELETE =
  {
    TYPE_BUSINESS_OBJECT,
    EVENT_DELETE
  };

  /**
   * Specifies the last event in a transaction of a business object.
   */
  public final static int[] EVENT_BUSINESS_OBJECT_BESTSOFAR =
  {
    TYPE_BUSINESS_OBJECT,
    EVENT_BESTSOFAR
  };

  /**
   * Specifies all business object events other than add, delete and modify.
   */
  public final static int[] EVENT_BUSINESS_OBJECT_CUSTOM =
  {
    TYPE_BUSINESS_OBJECT,
    EVENT_CUSTOM
  };

  /**
   * Specifies the last event in a transaction of a business object other than delete.
   */
  public final static int[] EVENT_BUSINESS_OBJECT_MODIFY =
  {
    TYPE_BUSINESS_OBJECT,
    EVENT_MODIFY
  };

  /**
   * Specifies all business object checkin events.
   */
  public final static int[] EVENT_BUSINESS_OBJECT_CHECKIN =
  {
    TYPE_BUSINESS_OBJECT,
    EVENT_CHECKIN
  };

  /**
   * Specifies all business object sync action events.
   */
  public final static int[] EVENT_BUSINESS_OBJECT_SYNC =
  {
    TYPE_BUSINESS_OBJECT,
    EVENT_SYNC
  };
  
  /**
   * Specifies business object purge events.
   */
  public final static int[] EVENT_BUSINESS_OBJECT_PURGE =
  {
    TYPE_BUSINESS_OBJECT,
    EVENT_PURGE
  };
  
  /**
   * Specifies business object obsoleteov events.
   */
  public final static int[] EVENT_BUSINESS_OBJECT_OBSOLETEOV =
  {
    TYPE_BUSINESS_OBJECT,
    EVENT_OBSOLETEOV
  };
  
  /**
   * Specifies all relationship events.
   */
  public final static int[] EVENT_RELATIONSHIP_ADD =
  {
    TYPE_RELATIONSHIP,
    EVENT_ADD
  };

  /**
   * Specifies all static relationship events.
   */
  public final static int[] EVENT_STATIC_RELATIONSHIP_ADD =
  {
    TYPE_STATIC_RELATIONSHIP,
    EVENT_ADD
  };

  /**
   * Specifies all dynamic relationship events.
   */
  public final static int[] EVENT_DYNAMIC_RELATIONSHIP_ADD =
  {
    TYPE_DYNAMIC_RELATIONSHIP,
    EVENT_ADD
  };

  /**
   * Specifies all relationship object delete events.
   */
  public final static int[] EVENT_RELATIONSHIP_DELETE =
  {
    TYPE_RELATIONSHIP,
    EVENT_DELETE
  };

  /**
   * Specifies all static relationship events.
   */
  public final static int[] EVENT_STATIC_RELATIONSHIP_DELETE =
  {
    TYPE_STATIC_RELATIONSHIP,
    EVENT_DELETE
  };

  /**
   * Specifies all dynamic relationship events.
   */
  public final static int[] EVENT_DYNAMIC_RELATIONSHIP_DELETE =
  {
    TYPE_DYNAMIC_RELATIONSHIP,
    EVENT_DELETE
  };

  /**
   * Specifies all relationship bestsofar events.
   */
  public final static int[] EVENT_RELATIONSHIP_BESTSOFAR =
  {
    TYPE_RELATIONSHIP,
    EVENT_BESTSOFAR
  };

  /**
   * Specifies all static relationship events.
   */
  public final static int[] EVENT_STATIC_RELATIONSHIP_BESTSOFAR =
  {
    TYPE_STATIC_RELATIONSHIP,
    EVENT_BESTSOFAR
  };

  /**
   * Specifies all dynamic relationship events.
   */
  public final static int[] EVENT_DYNAMIC_RELATIONSHIP_BESTSOFAR =
  {
    TYPE_RELATIONSHIP,
    EVENT_BESTSOFAR
  };

  /**
   * Specifies all relationship custom events.
   */
  public final static int[] EVENT_RELATIONSHIP_CUSTOM =
  {
    TYPE_RELATIONSHIP,
    EVENT_CUSTOM
  };

  /**
   * Specifies all static relationship events.
   */
  public final static int[] EVENT_STATIC_RELATIONSHIP_CUSTOM =
  {
    TYPE_STATIC_RELATIONSHIP,
    EVENT_CUSTOM
  };

  /**
   * Specifies all dynamic relationship events.
   */
  public final static int[] EVENT_DYNAMIC_RELATIONSHIP_CUSTOM =
  {
    TYPE_RELATIONSHIP,
    EVENT_CUSTOM
  };

  /**
   * Specifies all relationship modify events.
   */
  public final static int[] EVENT_RELATIONSHIP_MODIFY =
  {
    TYPE_RELATIONSHIP,
    EVENT_MODIFY
  };

  /**
   * Specifies all static relationship events.
   */
  public final static int[] EVENT_STATIC_RELATIONSHIP_MODIFY =
  {
    TYPE_STATIC_RELATIONSHIP,
    EVENT_MODIFY
  };

  /**
   * Specifies all dynamic relationship events.
   */
  public final static int[] EVENT_DYNAMIC_RELATIONSHIP_MODIFY =
  {
    TYPE_RELATIONSHIP,
    EVENT_MODIFY
  };

  /**
   * Specifies all relationship modifyfrom events.
   */
  public final static int[] EVENT_RELATIONSHIP_MODIFYFROM =
  {
    TYPE_RELATIONSHIP,
    EVENT_MODIFYFROM
  };


  /**
   * Specifies all static relationship events.
   */
  public final static int[] EVENT_STATIC_RELATIONSHIP_MODIFYFROM =
  {
    TYPE_STATIC_RELATIONSHIP,
    EVENT_MODIFYFROM
  };


  /**
   * Specifies all dynamic relationship events.
   */
  public final static int[] EVENT_DYNAMIC_RELATIONSHIP_MODIFYFROM =
  {
    TYPE_RELATIONSHIP,
    EVENT_MODIFYFROM
  };

  /**
   * Specifies all relationship modifyto events.
   */
  public final static int[] EVENT_RELATIONSHIP_MODIFYTO =
  {
    TYPE_RELATIONSHIP,
    EVENT_MODIFYTO
  };


  /**
   * Specifies all static relationship events.
   */
  public final static int[] EVENT_STATIC_RELATIONSHIP_MODIFYTO =
  {
    TYPE_STATIC_RELATIONSHIP,
    EVENT_MODIFYTO
  };


  /**
   * Specifies all dynamic relationship events.
   */
  public final static int[] EVENT_DYNAMIC_RELATIONSHIP_MODIFYTO =
  {
    TYPE_RELATIONSHIP,
    EVENT_MODIFYTO
  };
  
  /**
   * Specifies all relationship modifytype events.
   */
  public final static int[] EVENT_RELATIONSHIP_MODIFYTYPE =
  {
    TYPE_RELATIONSHIP,
    EVENT_MODIFYTYPE
  };


  /**
   * Specifies all static relationship events.
   */
  public final static int[] EVENT_STATIC_RELATIONSHIP_MODIFYTYPE =
  {
    TYPE_STATIC_RELATIONSHIP,
    EVENT_MODIFYTYPE
  };


  /**
   * Specifies all dynamic relationship events.
   */
  public final static int[] EVENT_DYNAMIC_RELATIONSHIP_MODIFYTYPE =
  {
    TYPE_RELATIONSHIP,
    EVENT_MODIFYTYPE
  };
  
  /**
   * Specifies relationship obsoleteov events.
   */
  public final static int[] EVENT_RELATIONSHIP_OBSOLETEOV =
  {
    TYPE_RELATIONSHIP,
    EVENT_OBSOLETEOV
  };
  
  /**
   * Specifies all administration object events.
   */
  public final static int[] EVENT_ADMINISTRATION_OBJECT_ADD =
  {
    TYPE_ADMINISTRATION_OBJECT,
    EVENT_ADD
  };

  /**
   * Specifies all administration object modify events.
   */
  public final static int[] EVENT_ADMINISTRATION_OBJECT_MODIFY =
  {
    TYPE_ADMINISTRATION_OBJECT,
    EVENT_MODIFY
  };

  /**
   * Specifies all administration object events.
   */
  public final static int[] EVENT_ADMINISTRATION_OBJECT_DELETE =
  {
    TYPE_ADMINISTRATION_OBJECT,
    EVENT_DELETE
  };

  /**
   * Specifies all administration object rename events.
   */
  public final static int[] EVENT_ADMINISTRATION_OBJECT_RENAME =
  {
    TYPE_ADMINISTRATION_OBJECT,
    EVENT_RENAME
  };

  /**
   * There are 52 valid events. The tables hold one more row because index 0 is the all-events
   * pair.
   */
  private static final int VALID_EVENTS_LENGTH = 52;

  public static int[][] VALID_EVENTS;

  /**
   * Specifies all transaction events.
   */
  public final static int[] EVENT_TRANSACTION_COMMIT =
  {
    TYPE_TRANSACTION,
    EVENT_COMMIT
  };

  /**
   * Specifies all FlatTableRow object events.
   */
  public final static int[] EVENT_FLATTABLEROW_OBJECT_ADD =
  {
    TYPE_FLATTABLEROW,
    EVENT_ADD
  };

  public final static int[] EVENT_FLATTABLEROW_OBJECT_MODIFY =
  {
    TYPE_FLATTABLEROW,
    EVENT_MODIFY
  };

  public final static int[] EVENT_FLATTABLEROW_OBJECT_DELETE =
  {
    TYPE_FLATTABLEROW,
    EVENT_DELETE
  };

  public final static int[] EVENT_FLATTABLEROW_OBJECT_PURGE =
  {
    TYPE_FLATTABLEROW,
    EVENT_PURGE
  };

  public final static int[] EVENT_FLATTABLEROW_OBJECT_CHECKIN =
  {
    TYPE_FLATTABLEROW,
    EVENT_CHECKIN
  };

  public final static int[] EVENT_FLATTABLEROW_OBJECT_DELETEFILE =
  {
    TYPE_FLATTABLEROW,
    EVENT_DELETEFILE
  };

  /**
   * Specifies all MIB administration object events.
   */
  public final static int[] EVENT_MIBADMIN_OBJECT_ADD =
  {
    TYPE_MIBADMIN_OBJECT,
    EVENT_ADD
  };

  /**
   * Specifies all MIB administration object modify events.
   */
  public final static int[] EVENT_MIBADMIN_OBJECT_MODIFY =
  {
    TYPE_MIBADMIN_OBJECT,
    EVENT_MODIFY
  };

  /**
   * Specifies all MIB administration object events.
   */
  public final static int[] EVENT_MIBADMIN_OBJECT_DELETE =
  {
    TYPE_MIBADMIN_OBJECT,
    EVENT_DELETE
  };

  /**
   * Specifies all MIB administration object rename events.
   */
  public final static int[] EVENT_MIBADMIN_OBJECT_RENAME =
  {
    TYPE_MIBADMIN_OBJECT,
    EVENT_RENAME
  };

  /**
   * Specifies MIB content object reserve events.
   */
  public final static int[] EVENT_MIBCONTENT_OBJECT_RESERVE =
  {
    TYPE_MIBCONTENT_OBJECT,
    EVENT_RESERVE
  };

  /**
   * Specifies MIB content object unreserve events.
   */
  public final static int[] EVENT_MIBCONTENT_OBJECT_UNRESERVE =
  {
    TYPE_MIBCONTENT_OBJECT,
    EVENT_UNRESERVE
  };
  
  /**
   * Specifies all transition initiatedem events.
   */
  public final static int[] EVENT_TRANSITION_INITIATEDEM =
  {
    TYPE_TRANSITION_OBJECT,
    EVENT_INITIATEDEM
  };

  
  /**
   * This maps a flat event code (1..36, or -1 for all) to its object-type/event pair. Codes
   * outside the switch throw instead of returning null.
   */
  public static int[] toArray(int event)
    throws MatrixException
  {
    switch(event)
    {
    case ALL_EVENTS:
      return EVENT_ALL_EVENTS;
    case BUSINESS_OBJECT_DELETE_EVENT:
      return EVENT_BUSINESS_OBJECT_DELETE;
    case RELATIONSHIP_DELETE_EVENT:
      return EVENT_RELATIONSHIP_DELETE;
    case BUSINESS_OBJECT_BESTSOFAR_EVENT:
      return EVENT_BUSINESS_OBJECT_BESTSOFAR;
    case BUSINESS_OBJECT_CUSTOM_EVENT:
      return EVENT_BUSINESS_OBJECT_CUSTOM;
    case RELATIONSHIP_CUSTOM_EVENT:
      return EVENT_RELATIONSHIP_CUSTOM;
    case BUSINESS_OBJECT_ADD_EVENT:
      return EVENT_BUSINESS_OBJECT_ADD;
    case BUSINESS_OBJECT_MODIFY_EVENT:
      return EVENT_BUSINESS_OBJECT_MODIFY;
    case RELATIONSHIP_ADD_EVENT:
      return EVENT_RELATIONSHIP_ADD;
    case RELATIONSHIP_BESTSOFAR_EVENT:
      return EVENT_RELATIONSHIP_BESTSOFAR;
    case RELATIONSHIP_MODIFY_EVENT:
      return EVENT_RELATIONSHIP_MODIFY;
    case RELATIONSHIP_MODIFYFROM_EVENT:
      return EVENT_RELATIONSHIP_MODIFYFROM;
    case RELATIONSHIP_MODIFYTO_EVENT:
      return EVENT_RELATIONSHIP_MODIFYTO;
    case RELATIONSHIP_MODIFYTYPE_EVENT:
      return EVENT_RELATIONSHIP_MODIFYTYPE;
    case BUSINESS_OBJECT_CHECKIN_EVENT:
      return EVENT_BUSINESS_OBJECT_CHECKIN;
    case ADMINISTRATION_OBJECT_ADD_EVENT:
      return EVENT_ADMINISTRATION_OBJECT_ADD;
    case ADMINISTRATION_OBJECT_MODIFY_EVENT:
      return EVENT_ADMINISTRATION_OBJECT_MODIFY;
    case ADMINISTRATION_OBJECT_DELETE_EVENT:
      return EVENT_ADMINISTRATION_OBJECT_DELETE;
    case TRANSACTION_COMMIT_EVENT:
      return EVENT_TRANSACTION_COMMIT;
    case ADMINISTRATION_OBJECT_RENAME_EVENT:
      return EVENT_ADMINISTRATION_OBJECT_RENAME;
    case BUSINESS_OBJECT_SYNC_EVENT:
      return EVENT_BUSINESS_OBJECT_SYNC;
    case FLATTABLEROW_OBJECT_ADD_EVENT:
      return EVENT_FLATTABLEROW_OBJECT_ADD;
    case FLATTABLEROW_OBJECT_MODIFY_EVENT:
      return EVENT_FLATTABLEROW_OBJECT_MODIFY;
    case FLATTABLEROW_OBJECT_DELETE_EVENT:
      return EVENT_FLATTABLEROW_OBJECT_DELETE;
    case BUSINESS_OBJECT_PURGE_EVENT:
      return EVENT_BUSINESS_OBJECT_PURGE;
    case FLATTABLEROW_OBJECT_PURGE_EVENT:
      return EVENT_FLATTABLEROW_OBJECT_PURGE;
    case FLATTABLEROW_OBJECT_CHECKIN_EVENT:
      return EVENT_FLATTABLEROW_OBJECT_CHECKIN;
    case FLATTABLEROW_OBJECT_DELETEFILE_EVENT:
      return EVENT_FLATTABLEROW_OBJECT_DELETEFILE;
    case MIBADMIN_OBJECT_ADD_EVENT:
      return EVENT_MIBADMIN_OBJECT_ADD;
    case MIBADMIN_OBJECT_MODIFY_EVENT:
      return EVENT_MIBADMIN_OBJECT_MODIFY;
    case MIBADMIN_OBJECT_DELETE_EVENT:
      return EVENT_MIBADMIN_OBJECT_DELETE;
    case MIBADMIN_OBJECT_RENAME_EVENT:
      return EVENT_MIBADMIN_OBJECT_RENAME;
    case MIBCONTENT_OBJECT_RESERVE_EVENT:
      return EVENT_MIBCONTENT_OBJECT_RESERVE;
    case MIBCONTENT_OBJECT_UNRESERVE_EVENT:
      return EVENT_MIBCONTENT_OBJECT_UNRESERVE;
    case BUSINESS_OBJECT_OBSOLETEOV_EVENT:
      return EVENT_BUSINESS_OBJECT_OBSOLETEOV;
    case RELATIONSHIP_OBSOLETEOV_EVENT:
      return EVENT_RELATIONSHIP_OBSOLETEOV;
    case TRANSITION_INITIATE_EM_EVENT:
      return EVENT_TRANSITION_INITIATEDEM;
    default:
      // An unmatched code produces an exception whose message includes the offending number.
      throw new MatrixException("Unknown event " + event);
    }

  }

  
  /**
   * The event must be a two-element pair of object type and event code, and it must match an entry
   * of VALID_EVENTS exactly. VALID_EVENTS is only filled in by a constructor, so one is built
   * here when none has been yet.
   */
  static boolean isValid(int[] event)
  {
    // The length is checked before any indexing, so a pair of the wrong size returns false instead
    // of throwing.
    if(event.length != 2)
      return false;

    // This is a linear scan over the 53 entries. The first match wins, so duplicate pairs in the
    // table do no harm.
    if(VALID_EVENTS == null)
      new ObjectEvent(null, null, null, null, TYPE_ALL, EVENT_ALL);
    for(int i = 0; i < VALID_EVENTS.length; ++i)
    {
      if(event[0] == VALID_EVENTS[i][0] && event[1] == VALID_EVENTS[i][1])
        return true;
    }
    return false;
  }


  /**
   * Copy constructor.
   * @param		otherEvent	other instance of ObjectEvent
   */
  public ObjectEvent(ObjectEvent otherEvent)
  {
    // Every constructor rebuilds the static table as 53 rows (VALID_EVENTS_LENGTH + 1), because
    // index 52 is used. Each new instance replaces the shared array, and the rows point to the
    // public constant arrays rather than copies of them.
    VALID_EVENTS = new int[VALID_EVENTS_LENGTH + 1][2];
    VALID_EVENTS [0] = EVENT_ALL_EVENTS;
    VALID_EVENTS [1] = EVENT_BUSINESS_OBJECT_ADD;
    VALID_EVENTS [2] = EVENT_BUSINESS_OBJECT_DELETE;
    VALID_EVENTS [3] = EVENT_BUSINESS_OBJECT_BESTSOFAR;
    VALID_EVENTS [4] = EVENT_BUSINESS_OBJECT_CUSTOM;
    VALID_EVENTS[5] = EVENT_BUSINESS_OBJECT_MODIFY;
    VALID_EVENTS[6] = EVENT_BUSINESS_OBJECT_CHECKIN;
    // The slots are filled out of order: 36 and 40 belong to the business object group but are set
    // here. Every index from 0 to 52 is still assigned once below.
    VALID_EVENTS[36] = EVENT_BUSINESS_OBJECT_SYNC;
    VALID_EVENTS[40] = EVENT_BUSINESS_OBJECT_PURGE;
       
    VALID_EVENTS [7] = EVENT_RELATIONSHIP_ADD;
    VALID_EVENTS [8] = EVENT_STATIC_RELATIONSHIP_ADD;
    VALID_EVENTS [9] = EVENT_DYNAMIC_RELATIONSHIP_ADD;

    VALID_EVENTS [10] = EVENT_RELATIONSHIP_DELETE;
    VALID_EVENTS [11] = EVENT_STATIC_RELATIONSHIP_DELETE;
    VALID_EVENTS [12] = EVENT_DYNAMIC_RELATIONSHIP_DELETE;

    VALID_EVENTS [13] = EVENT_RELATIONSHIP_BESTSOFAR;
    VALID_EVENTS [14] = EVENT_STATIC_RELATIONSHIP_BESTSOFAR;
    VALID_EVENTS [15] = EVENT_DYNAMIC_RELATIONSHIP_BESTSOFAR;

    VALID_EVENTS [16] = EVENT_RELATIONSHIP_CUSTOM;
    VALID_EVENTS [17] = EVENT_STATIC_RELATIONSHIP_CUSTOM;
    VALID_EVENTS [18] = EVENT_DYNAMIC_RELATIONSHIP_CUSTOM;

    VALID_EVENTS [19] = EVENT_RELATIONSHIP_MODIFY;
    VALID_EVENTS [20] = EVENT_STATIC_RELATIONSHIP_MODIFY;
    VALID_EVENTS [21] = EVENT_DYNAMIC_RELATIONSHIP_MODIFY;

    VALID_EVENTS [22] = EVENT_RELATIONSHIP_MODIFYFROM;
    VALID_EVENTS [23] = EVENT_STATIC_RELATIONSHIP_MODIFYFROM;
    VALID_EVENTS [24] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYFROM;

    VALID_EVENTS [25] = EVENT_RELATIONSHIP_MODIFYTO;
    VALID_EVENTS [26] = EVENT_STATIC_RELATIONSHIP_MODIFYTO;
    VALID_EVENTS [27] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYTO;

    VALID_EVENTS [28] = EVENT_RELATIONSHIP_MODIFYTYPE;
    VALID_EVENTS [29] = EVENT_STATIC_RELATIONSHIP_MODIFYTYPE;
    VALID_EVENTS [30] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYTYPE;

    VALID_EVENTS[31] = EVENT_ADMINISTRATION_OBJECT_ADD;
    VALID_EVENTS[32] = EVENT_ADMINISTRATION_OBJECT_MODIFY;
    VALID_EVENTS[33] = EVENT_ADMINISTRATION_OBJECT_DELETE;
    VALID_EVENTS[34] = EVENT_TRANSACTION_COMMIT;
    VALID_EVENTS[35] = EVENT_ADMINISTRATION_OBJECT_RENAME;
    
    VALID_EVENTS[37] = EVENT_FLATTABLEROW_OBJECT_ADD;
    VALID_EVENTS[38] = EVENT_FLATTABLEROW_OBJECT_MODIFY;
    VALID_EVENTS[39] = EVENT_FLATTABLEROW_OBJECT_DELETE;
    VALID_EVENTS[41] = EVENT_FLATTABLEROW_OBJECT_PURGE;
    VALID_EVENTS[42] = EVENT_FLATTABLEROW_OBJECT_CHECKIN;
    VALID_EVENTS[43] = EVENT_FLATTABLEROW_OBJECT_DELETEFILE;
    
    VALID_EVENTS[44] = EVENT_MIBADMIN_OBJECT_ADD;
    VALID_EVENTS[45] = EVENT_MIBADMIN_OBJECT_MODIFY;
    VALID_EVENTS[46] = EVENT_MIBADMIN_OBJECT_DELETE;
    VALID_EVENTS[47] = EVENT_MIBADMIN_OBJECT_RENAME;
    VALID_EVENTS[48] = EVENT_MIBCONTENT_OBJECT_RESERVE;
    VALID_EVENTS[49] = EVENT_MIBCONTENT_OBJECT_UNRESERVE;
    
    VALID_EVENTS[50] = EVENT_BUSINESS_OBJECT_OBSOLETEOV;
    VALID_EVENTS[51] = EVENT_RELATIONSHIP_OBSOLETEOV;
    
    VALID_EVENTS[52] = EVENT_TRANSITION_INITIATEDEM;
    
    _eventOid = otherEvent._eventOid;
    _physicalId = otherEvent._physicalId;
    _vault = otherEvent._vault;
    _timestamp = otherEvent._timestamp;
    _objectType = otherEvent._objectType;
    _eventType = otherEvent._eventType;
    // The copy shares the other event's selects holder; the reference is copied, not the holder.
    _selects = otherEvent._selects;
    _ceStamp = otherEvent._ceStamp;
    // _splitDetails is not copied, so the copy parses its details again when its admin or bus/rel
    // getters are first called.
    _details = otherEvent._details;
    _bDistinct = otherEvent._bDistinct;
    _adminUser = otherEvent._adminUser;
    _adminType = otherEvent._adminType;
    _adminName = otherEvent._adminName;
    _sequence = otherEvent._sequence;
    _historyNum = otherEvent._historyNum;
    _busRelType = otherEvent._busRelType;
  }
  
  /**
   * Resets the parsed detail fields.
   */
  protected void initDetails()
  {
   // This resets the parsed fields to empty strings, so the getters never return null before
   // parsing. It does not touch _details or _splitDetails.
   _bDistinct = false;
   _adminUser = "";
   _adminType = "";
   _adminName = "";
   _busRelType = "";
  }


  /**
   * Instantiate ObjectEvent.
   * @param		eventOid	object id
   * @param		physicalId	physical id
   * @param		vault		vault
   * @param		timestamp	event timestamp
   * @param		objectType	object type
   * @param		eventType	event type
   */
  protected ObjectEvent(String eventOid,
                        String physicalId,
                        String vault,
                        String timestamp,
                        int objectType,
                        int eventType)
  {
    VALID_EVENTS = new int[VALID_EVENTS_LENGTH + 1][2];
    VALID_EVENTS [0] = EVENT_ALL_EVENTS;
    VALID_EVENTS [1] = EVENT_BUSINESS_OBJECT_ADD;
    VALID_EVENTS [2] = EVENT_BUSINESS_OBJECT_DELETE;
    VALID_EVENTS [3] = EVENT_BUSINESS_OBJECT_BESTSOFAR;
    VALID_EVENTS [4] = EVENT_BUSINESS_OBJECT_CUSTOM;
    VALID_EVENTS[5] = EVENT_BUSINESS_OBJECT_MODIFY;
    VALID_EVENTS[6] = EVENT_BUSINESS_OBJECT_CHECKIN;
    VALID_EVENTS[36] = EVENT_BUSINESS_OBJECT_SYNC;
    VALID_EVENTS[40] = EVENT_BUSINESS_OBJECT_PURGE;
    
    VALID_EVENTS [7] = EVENT_RELATIONSHIP_ADD;
    VALID_EVENTS [8] = EVENT_STATIC_RELATIONSHIP_ADD;
    VALID_EVENTS [9] = EVENT_DYNAMIC_RELATIONSHIP_ADD;

    VALID_EVENTS [10] = EVENT_RELATIONSHIP_DELETE;
    VALID_EVENTS [11] = EVENT_STATIC_RELATIONSHIP_DELETE;
    VALID_EVENTS [12] = EVENT_DYNAMIC_RELATIONSHIP_DELETE;

    VALID_EVENTS [13] = EVENT_RELATIONSHIP_BESTSOFAR;
    VALID_EVENTS [14] = EVENT_STATIC_RELATIONSHIP_BESTSOFAR;
    VALID_EVENTS [15] = EVENT_DYNAMIC_RELATIONSHIP_BESTSOFAR;

    VALID_EVENTS [16] = EVENT_RELATIONSHIP_CUSTOM;
    VALID_EVENTS [17] = EVENT_STATIC_RELATIONSHIP_CUSTOM;
    VALID_EVENTS [18] = EVENT_DYNAMIC_RELATIONSHIP_CUSTOM;

    VALID_EVENTS [19] = EVENT_RELATIONSHIP_MODIFY;
    VALID_EVENTS [20] = EVENT_STATIC_RELATIONSHIP_MODIFY;
    VALID_EVENTS [21] = EVENT_DYNAMIC_RELATIONSHIP_MODIFY;

    VALID_EVENTS [22] = EVENT_RELATIONSHIP_MODIFYFROM;
    VALID_EVENTS [23] = EVENT_STATIC_RELATIONSHIP_MODIFYFROM;
    VALID_EVENTS [24] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYFROM;

    VALID_EVENTS [25] = EVENT_RELATIONSHIP_MODIFYTO;
    VALID_EVENTS [26] = EVENT_STATIC_RELATIONSHIP_MODIFYTO;
    VALID_EVENTS [27] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYTO;

    VALID_EVENTS [28] = EVENT_RELATIONSHIP_MODIFYTYPE;
    VALID_EVENTS [29] = EVENT_STATIC_RELATIONSHIP_MODIFYTYPE;
    VALID_EVENTS [30] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYTYPE;

    VALID_EVENTS[31] = EVENT_ADMINISTRATION_OBJECT_ADD;
    VALID_EVENTS[32] = EVENT_ADMINISTRATION_OBJECT_MODIFY;
    VALID_EVENTS[33] = EVENT_ADMINISTRATION_OBJECT_DELETE;
    VALID_EVENTS[34] = EVENT_TRANSACTION_COMMIT;
    VALID_EVENTS[35] = EVENT_ADMINISTRATION_OBJECT_RENAME;
    
    VALID_EVENTS[37] = EVENT_FLATTABLEROW_OBJECT_ADD;
    VALID_EVENTS[38] = EVENT_FLATTABLEROW_OBJECT_MODIFY;
    VALID_EVENTS[39] = EVENT_FLATTABLEROW_OBJECT_DELETE;
    VALID_EVENTS[41] = EVENT_FLATTABLEROW_OBJECT_PURGE;
    VALID_EVENTS[42] = EVENT_FLATTABLEROW_OBJECT_CHECKIN;
    VALID_EVENTS[43] = EVENT_FLATTABLEROW_OBJECT_DELETEFILE;
    
    VALID_EVENTS[44] = EVENT_MIBADMIN_OBJECT_ADD;
    VALID_EVENTS[45] = EVENT_MIBADMIN_OBJECT_MODIFY;
    VALID_EVENTS[46] = EVENT_MIBADMIN_OBJECT_DELETE;
    VALID_EVENTS[47] = EVENT_MIBADMIN_OBJECT_RENAME;
    VALID_EVENTS[48] = EVENT_MIBCONTENT_OBJECT_RESERVE;
    VALID_EVENTS[49] = EVENT_MIBCONTENT_OBJECT_UNRESERVE;

    VALID_EVENTS[50] = EVENT_BUSINESS_OBJECT_OBSOLETEOV;
    VALID_EVENTS[51] = EVENT_RELATIONSHIP_OBSOLETEOV;
    
    VALID_EVENTS[52] = EVENT_TRANSITION_INITIATEDEM;
    
    _eventOid = eventOid;
    _physicalId = physicalId;
    _vault = vault;
    _timestamp = timestamp;
    _objectType = objectType;
    _eventType = eventType;
    // _selects is set to null here, replacing the field's default holder. getSelects then returns
    // null for events built this way.
    _selects = null;
    _ceStamp = "";
    _historyNum = -1;
    // initDetails leaves _details null in this constructor. Parsing the admin or bus/rel details
    // on such an event would therefore fail when it tries to split them.
    initDetails();
  }



  /**
   * Instantiate ObjectEvent; the details argument is stored.
   */
  protected ObjectEvent(String		eventOid,
                        String		physicalId,
                        String		vault,
                        String		timestamp,
                        int		objectType,
                        int		eventType,
                        String  details,
                        String  ceStamp
                       )
  {
    // The details parameter is assigned to _details, as the method comment says.
    VALID_EVENTS = new int[VALID_EVENTS_LENGTH + 1][2];
    VALID_EVENTS [0] = EVENT_ALL_EVENTS;
    VALID_EVENTS [1] = EVENT_BUSINESS_OBJECT_ADD;
    VALID_EVENTS [2] = EVENT_BUSINESS_OBJECT_DELETE;
    VALID_EVENTS [3] = EVENT_BUSINESS_OBJECT_BESTSOFAR;
    VALID_EVENTS [4] = EVENT_BUSINESS_OBJECT_CUSTOM;
    VALID_EVENTS[5] = EVENT_BUSINESS_OBJECT_MODIFY;
    VALID_EVENTS[6] = EVENT_BUSINESS_OBJECT_CHECKIN;
    VALID_EVENTS[36] = EVENT_BUSINESS_OBJECT_SYNC;
    VALID_EVENTS[40] = EVENT_BUSINESS_OBJECT_PURGE;
    
    VALID_EVENTS [7] = EVENT_RELATIONSHIP_ADD;
    VALID_EVENTS [8] = EVENT_STATIC_RELATIONSHIP_ADD;
    VALID_EVENTS [9] = EVENT_DYNAMIC_RELATIONSHIP_ADD;

    VALID_EVENTS [10] = EVENT_RELATIONSHIP_DELETE;
    VALID_EVENTS [11] = EVENT_STATIC_RELATIONSHIP_DELETE;
    VALID_EVENTS [12] = EVENT_DYNAMIC_RELATIONSHIP_DELETE;

    VALID_EVENTS [13] = EVENT_RELATIONSHIP_BESTSOFAR;
    VALID_EVENTS [14] = EVENT_STATIC_RELATIONSHIP_BESTSOFAR;
    VALID_EVENTS [15] = EVENT_DYNAMIC_RELATIONSHIP_BESTSOFAR;

    VALID_EVENTS [16] = EVENT_RELATIONSHIP_CUSTOM;
    VALID_EVENTS [17] = EVENT_STATIC_RELATIONSHIP_CUSTOM;
    VALID_EVENTS [18] = EVENT_DYNAMIC_RELATIONSHIP_CUSTOM;

    VALID_EVENTS [19] = EVENT_RELATIONSHIP_MODIFY;
    VALID_EVENTS [20] = EVENT_STATIC_RELATIONSHIP_MODIFY;
    VALID_EVENTS [21] = EVENT_DYNAMIC_RELATIONSHIP_MODIFY;

    VALID_EVENTS [22] = EVENT_RELATIONSHIP_MODIFYFROM;
    VALID_EVENTS [23] = EVENT_STATIC_RELATIONSHIP_MODIFYFROM;
    VALID_EVENTS [24] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYFROM;

    VALID_EVENTS [25] = EVENT_RELATIONSHIP_MODIFYTO;
    VALID_EVENTS [26] = EVENT_STATIC_RELATIONSHIP_MODIFYTO;
    VALID_EVENTS [27] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYTO;

    VALID_EVENTS [28] = EVENT_RELATIONSHIP_MODIFYTYPE;
    VALID_EVENTS [29] = EVENT_STATIC_RELATIONSHIP_MODIFYTYPE;
    VALID_EVENTS [30] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYTYPE;

    VALID_EVENTS[31] = EVENT_ADMINISTRATION_OBJECT_ADD;
    VALID_EVENTS[32] = EVENT_ADMINISTRATION_OBJECT_MODIFY;
    VALID_EVENTS[33] = EVENT_ADMINISTRATION_OBJECT_DELETE;
    VALID_EVENTS[34] = EVENT_TRANSACTION_COMMIT;
    VALID_EVENTS[35] = EVENT_ADMINISTRATION_OBJECT_RENAME;
    
    VALID_EVENTS[37] = EVENT_FLATTABLEROW_OBJECT_ADD;
    VALID_EVENTS[38] = EVENT_FLATTABLEROW_OBJECT_MODIFY;
    VALID_EVENTS[39] = EVENT_FLATTABLEROW_OBJECT_DELETE;
    VALID_EVENTS[41] = EVENT_FLATTABLEROW_OBJECT_PURGE;
    VALID_EVENTS[42] = EVENT_FLATTABLEROW_OBJECT_CHECKIN;
    VALID_EVENTS[43] = EVENT_FLATTABLEROW_OBJECT_DELETEFILE;
    
    VALID_EVENTS[44] = EVENT_MIBADMIN_OBJECT_ADD;
    VALID_EVENTS[45] = EVENT_MIBADMIN_OBJECT_MODIFY;
    VALID_EVENTS[46] = EVENT_MIBADMIN_OBJECT_DELETE;
    VALID_EVENTS[47] = EVENT_MIBADMIN_OBJECT_RENAME;
    VALID_EVENTS[48] = EVENT_MIBCONTENT_OBJECT_RESERVE;
    VALID_EVENTS[49] = EVENT_MIBCONTENT_OBJECT_UNRESERVE;

    VALID_EVENTS[50] = EVENT_BUSINESS_OBJECT_OBSOLETEOV;
    VALID_EVENTS[51] = EVENT_RELATIONSHIP_OBSOLETEOV;

    VALID_EVENTS[52] = EVENT_TRANSITION_INITIATEDEM;
    _eventOid = eventOid;
    _physicalId = physicalId;
    _vault = vault;
    _timestamp = timestamp;
    _objectType = objectType;
    _eventType = eventType;
    _details = details;
    _ceStamp = ceStamp;
    _historyNum = -1;
    _selects = null;
    initDetails();
  }


  /**
   * Instantiate ObjectEvent.
   * @param		eventOid	object id
   * @param		physicalId	physical id
   * @param		vault		vault
   * @param		timestamp	event timestamp
   * @param		objectType	object type
   * @param		eventType	event type
   * @param		selectObjects	selectables of queried object
   */
  protected ObjectEvent(String			eventOid,
                        String			physicalId,
                        String			vault,
                        String			timestamp,
                        int			objectType,
                        int			eventType,
                        bosSelectObjectsSt	selectObjects)
  {
    VALID_EVENTS = new int[VALID_EVENTS_LENGTH + 1][2];
    VALID_EVENTS [0] = EVENT_ALL_EVENTS;
    VALID_EVENTS [1] = EVENT_BUSINESS_OBJECT_ADD;
    VALID_EVENTS [2] = EVENT_BUSINESS_OBJECT_DELETE;
    VALID_EVENTS [3] = EVENT_BUSINESS_OBJECT_BESTSOFAR;
    VALID_EVENTS [4] = EVENT_BUSINESS_OBJECT_CUSTOM;
    VALID_EVENTS[5] = EVENT_BUSINESS_OBJECT_MODIFY;
    VALID_EVENTS[6] = EVENT_BUSINESS_OBJECT_CHECKIN;
    VALID_EVENTS[36] = EVENT_BUSINESS_OBJECT_SYNC;
    VALID_EVENTS[40] = EVENT_BUSINESS_OBJECT_PURGE;
    
    VALID_EVENTS [7] = EVENT_RELATIONSHIP_ADD;
    VALID_EVENTS [8] = EVENT_STATIC_RELATIONSHIP_ADD;
    VALID_EVENTS [9] = EVENT_DYNAMIC_RELATIONSHIP_ADD;

    VALID_EVENTS [10] = EVENT_RELATIONSHIP_DELETE;
    VALID_EVENTS [11] = EVENT_STATIC_RELATIONSHIP_DELETE;
    VALID_EVENTS [12] = EVENT_DYNAMIC_RELATIONSHIP_DELETE;

    VALID_EVENTS [13] = EVENT_RELATIONSHIP_BESTSOFAR;
    VALID_EVENTS [14] = EVENT_STATIC_RELATIONSHIP_BESTSOFAR;
    VALID_EVENTS [15] = EVENT_DYNAMIC_RELATIONSHIP_BESTSOFAR;

    VALID_EVENTS [16] = EVENT_RELATIONSHIP_CUSTOM;
    VALID_EVENTS [17] = EVENT_STATIC_RELATIONSHIP_CUSTOM;
    VALID_EVENTS [18] = EVENT_DYNAMIC_RELATIONSHIP_CUSTOM;

    VALID_EVENTS [19] = EVENT_RELATIONSHIP_MODIFY;
    VALID_EVENTS [20] = EVENT_STATIC_RELATIONSHIP_MODIFY;
    VALID_EVENTS [21] = EVENT_DYNAMIC_RELATIONSHIP_MODIFY;

    VALID_EVENTS [22] = EVENT_RELATIONSHIP_MODIFYFROM;
    VALID_EVENTS [23] = EVENT_STATIC_RELATIONSHIP_MODIFYFROM;
    VALID_EVENTS [24] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYFROM;

    VALID_EVENTS [25] = EVENT_RELATIONSHIP_MODIFYTO;
    VALID_EVENTS [26] = EVENT_STATIC_RELATIONSHIP_MODIFYTO;
    VALID_EVENTS [27] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYTO;

    VALID_EVENTS [28] = EVENT_RELATIONSHIP_MODIFYTYPE;
    VALID_EVENTS [29] = EVENT_STATIC_RELATIONSHIP_MODIFYTYPE;
    VALID_EVENTS [30] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYTYPE;

    VALID_EVENTS[31] = EVENT_ADMINISTRATION_OBJECT_ADD;
    VALID_EVENTS[32] = EVENT_ADMINISTRATION_OBJECT_MODIFY;
    VALID_EVENTS[33] = EVENT_ADMINISTRATION_OBJECT_DELETE;
    VALID_EVENTS[34] = EVENT_TRANSACTION_COMMIT;
    VALID_EVENTS[35] = EVENT_ADMINISTRATION_OBJECT_RENAME;
    
    VALID_EVENTS[37] = EVENT_FLATTABLEROW_OBJECT_ADD;
    VALID_EVENTS[38] = EVENT_FLATTABLEROW_OBJECT_MODIFY;
    VALID_EVENTS[39] = EVENT_FLATTABLEROW_OBJECT_DELETE;
    VALID_EVENTS[41] = EVENT_FLATTABLEROW_OBJECT_PURGE;
    VALID_EVENTS[42] = EVENT_FLATTABLEROW_OBJECT_CHECKIN;
    VALID_EVENTS[43] = EVENT_FLATTABLEROW_OBJECT_DELETEFILE;
    
    VALID_EVENTS[44] = EVENT_MIBADMIN_OBJECT_ADD;
    VALID_EVENTS[45] = EVENT_MIBADMIN_OBJECT_MODIFY;
    VALID_EVENTS[46] = EVENT_MIBADMIN_OBJECT_DELETE;
    VALID_EVENTS[47] = EVENT_MIBADMIN_OBJECT_RENAME;
    VALID_EVENTS[48] = EVENT_MIBCONTENT_OBJECT_RESERVE;
    VALID_EVENTS[49] = EVENT_MIBCONTENT_OBJECT_UNRESERVE;

    VALID_EVENTS[50] = EVENT_BUSINESS_OBJECT_OBSOLETEOV;
    VALID_EVENTS[51] = EVENT_RELATIONSHIP_OBSOLETEOV;
    
    VALID_EVENTS[52] = EVENT_TRANSITION_INITIATEDEM;
    
    _eventOid = eventOid;
    _physicalId = physicalId;
    _vault = vault;
    _timestamp = timestamp;
    _objectType = objectType;
    _eventType = eventType;

    // Only the first select object is kept. When the list is empty, _selects keeps the field's
    // default empty holder instead of null.
    if (selectObjects.list.length > 0)
      _selects = new ObjectWithSelectDataHolder(
         ObjectWithSelect.Kind.OBJECT_EVENT, selectObjects.strings,
         selectObjects.list[0]);

    _ceStamp = "";
    _historyNum = -1;
    initDetails();
  }


  /**
   * Instantiate ObjectEvent.
   * @param		eventOid	object id
   * @param		physicalId	physical id
   * @param		vault		vault
   * @param		timestamp	event timestamp
   * @param		objectType	object type
   * @param		eventType	event type
   * @param		details		details
   * @param		ceStamp		ceStamp
   * @param		selectObjects	selectables of queried objects
   */
  public ObjectEvent(String			eventOid,
                     String			physicalId,
                     String			vault,
                     String			timestamp,
                     int			objectType,
                     int			eventType,
                     String			details,
                     String			ceStamp,
                     bosSelectObjectsSt	selectObjects)
  {
    VALID_EVENTS = new int[VALID_EVENTS_LENGTH + 1][2];
    VALID_EVENTS [0] = EVENT_ALL_EVENTS;
    VALID_EVENTS [1] = EVENT_BUSINESS_OBJECT_ADD;
    VALID_EVENTS [2] = EVENT_BUSINESS_OBJECT_DELETE;
    VALID_EVENTS [3] = EVENT_BUSINESS_OBJECT_BESTSOFAR;
    VALID_EVENTS [4] = EVENT_BUSINESS_OBJECT_CUSTOM;
    VALID_EVENTS[5] = EVENT_BUSINESS_OBJECT_MODIFY;
    VALID_EVENTS[6] = EVENT_BUSINESS_OBJECT_CHECKIN;
    VALID_EVENTS[36] = EVENT_BUSINESS_OBJECT_SYNC;
    VALID_EVENTS[40] = EVENT_BUSINESS_OBJECT_PURGE;
    
    VALID_EVENTS [7] = EVENT_RELATIONSHIP_ADD;
    VALID_EVENTS [8] = EVENT_STATIC_RELATIONSHIP_ADD;
    VALID_EVENTS [9] = EVENT_DYNAMIC_RELATIONSHIP_ADD;

    VALID_EVENTS [10] = EVENT_RELATIONSHIP_DELETE;
    VALID_EVENTS [11] = EVENT_STATIC_RELATIONSHIP_DELETE;
    VALID_EVENTS [12] = EVENT_DYNAMIC_RELATIONSHIP_DELETE;

    VALID_EVENTS [13] = EVENT_RELATIONSHIP_BESTSOFAR;
    VALID_EVENTS [14] = EVENT_STATIC_RELATIONSHIP_BESTSOFAR;
    VALID_EVENTS [15] = EVENT_DYNAMIC_RELATIONSHIP_BESTSOFAR;

    VALID_EVENTS [16] = EVENT_RELATIONSHIP_CUSTOM;
    VALID_EVENTS [17] = EVENT_STATIC_RELATIONSHIP_CUSTOM;
    VALID_EVENTS [18] = EVENT_DYNAMIC_RELATIONSHIP_CUSTOM;

    VALID_EVENTS [19] = EVENT_RELATIONSHIP_MODIFY;
    VALID_EVENTS [20] = EVENT_STATIC_RELATIONSHIP_MODIFY;
    VALID_EVENTS [21] = EVENT_DYNAMIC_RELATIONSHIP_MODIFY;

    VALID_EVENTS [22] = EVENT_RELATIONSHIP_MODIFYFROM;
    VALID_EVENTS [23] = EVENT_STATIC_RELATIONSHIP_MODIFYFROM;
    VALID_EVENTS [24] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYFROM;

    VALID_EVENTS [25] = EVENT_RELATIONSHIP_MODIFYTO;
    VALID_EVENTS [26] = EVENT_STATIC_RELATIONSHIP_MODIFYTO;
    VALID_EVENTS [27] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYTO;

    VALID_EVENTS [28] = EVENT_RELATIONSHIP_MODIFYTYPE;
    VALID_EVENTS [29] = EVENT_STATIC_RELATIONSHIP_MODIFYTYPE;
    VALID_EVENTS [30] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYTYPE;

    VALID_EVENTS[31] = EVENT_ADMINISTRATION_OBJECT_ADD;
    VALID_EVENTS[32] = EVENT_ADMINISTRATION_OBJECT_MODIFY;
    VALID_EVENTS[33] = EVENT_ADMINISTRATION_OBJECT_DELETE;
    VALID_EVENTS[34] = EVENT_TRANSACTION_COMMIT;
    VALID_EVENTS[35] = EVENT_ADMINISTRATION_OBJECT_RENAME;
    
    VALID_EVENTS[37] = EVENT_FLATTABLEROW_OBJECT_ADD;
    VALID_EVENTS[38] = EVENT_FLATTABLEROW_OBJECT_MODIFY;
    VALID_EVENTS[39] = EVENT_FLATTABLEROW_OBJECT_DELETE;
    VALID_EVENTS[41] = EVENT_FLATTABLEROW_OBJECT_PURGE;
    VALID_EVENTS[42] = EVENT_FLATTABLEROW_OBJECT_CHECKIN;
    VALID_EVENTS[43] = EVENT_FLATTABLEROW_OBJECT_DELETEFILE;
    
    VALID_EVENTS[44] = EVENT_MIBADMIN_OBJECT_ADD;
    VALID_EVENTS[45] = EVENT_MIBADMIN_OBJECT_MODIFY;
    VALID_EVENTS[46] = EVENT_MIBADMIN_OBJECT_DELETE;
    VALID_EVENTS[47] = EVENT_MIBADMIN_OBJECT_RENAME;
    VALID_EVENTS[48] = EVENT_MIBCONTENT_OBJECT_RESERVE;
    VALID_EVENTS[49] = EVENT_MIBCONTENT_OBJECT_UNRESERVE;

    VALID_EVENTS[50] = EVENT_BUSINESS_OBJECT_OBSOLETEOV;
    VALID_EVENTS[51] = EVENT_RELATIONSHIP_OBSOLETEOV;
    
    VALID_EVENTS[52] = EVENT_TRANSITION_INITIATEDEM;
    
    _eventOid = eventOid;
    _physicalId = physicalId;
    _vault = vault;
    _timestamp = timestamp;
    _objectType = objectType;
    _eventType = eventType;
    // initDetails runs before _details is assigned, so resetting the parsed fields cannot clear
    // the details just set.
    initDetails();
    _details = details;
    _ceStamp = ceStamp;
    _historyNum = -1;

    if (selectObjects.list.length > 0)
      _selects = new ObjectWithSelectDataHolder(
         ObjectWithSelect.Kind.OBJECT_EVENT, selectObjects.strings,
         selectObjects.list[0]);
  }

  protected ObjectEvent(String                  eventOid,
                        String                  physicalId,
                        String                  vault,
                        String                  timestamp,
                        int                     objectType,
                        int                     eventType,
                        String                  details,
                        String                  ceStamp,
                        bosSelectObjectsSt      selectObjects,
                        int                     sequence,
                        boolean                 distinct)
  {
    VALID_EVENTS = new int[VALID_EVENTS_LENGTH + 1][2];
    VALID_EVENTS [0] = EVENT_ALL_EVENTS;
    VALID_EVENTS [1] = EVENT_BUSINESS_OBJECT_ADD;
    VALID_EVENTS [2] = EVENT_BUSINESS_OBJECT_DELETE;
    VALID_EVENTS [3] = EVENT_BUSINESS_OBJECT_BESTSOFAR;
    VALID_EVENTS [4] = EVENT_BUSINESS_OBJECT_CUSTOM;
    VALID_EVENTS[5] = EVENT_BUSINESS_OBJECT_MODIFY;
    VALID_EVENTS[6] = EVENT_BUSINESS_OBJECT_CHECKIN;
    VALID_EVENTS[36] = EVENT_BUSINESS_OBJECT_SYNC;
    VALID_EVENTS[40] = EVENT_BUSINESS_OBJECT_PURGE;
    
    VALID_EVENTS [7] = EVENT_RELATIONSHIP_ADD;
    VALID_EVENTS [8] = EVENT_STATIC_RELATIONSHIP_ADD;
    VALID_EVENTS [9] = EVENT_DYNAMIC_RELATIONSHIP_ADD;

    VALID_EVENTS [10] = EVENT_RELATIONSHIP_DELETE;
    VALID_EVENTS [11] = EVENT_STATIC_RELATIONSHIP_DELETE;
    VALID_EVENTS [12] = EVENT_DYNAMIC_RELATIONSHIP_DELETE;

    VALID_EVENTS [13] = EVENT_RELATIONSHIP_BESTSOFAR;
    VALID_EVENTS [14] = EVENT_STATIC_RELATIONSHIP_BESTSOFAR;
    VALID_EVENTS [15] = EVENT_DYNAMIC_RELATIONSHIP_BESTSOFAR;

    VALID_EVENTS [16] = EVENT_RELATIONSHIP_CUSTOM;
    VALID_EVENTS [17] = EVENT_STATIC_RELATIONSHIP_CUSTOM;
    VALID_EVENTS [18] = EVENT_DYNAMIC_RELATIONSHIP_CUSTOM;

    VALID_EVENTS [19] = EVENT_RELATIONSHIP_MODIFY;
    VALID_EVENTS [20] = EVENT_STATIC_RELATIONSHIP_MODIFY;
    VALID_EVENTS [21] = EVENT_DYNAMIC_RELATIONSHIP_MODIFY;

    VALID_EVENTS [22] = EVENT_RELATIONSHIP_MODIFYFROM;
    VALID_EVENTS [23] = EVENT_STATIC_RELATIONSHIP_MODIFYFROM;
    VALID_EVENTS [24] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYFROM;

    VALID_EVENTS [25] = EVENT_RELATIONSHIP_MODIFYTO;
    VALID_EVENTS [26] = EVENT_STATIC_RELATIONSHIP_MODIFYTO;
    VALID_EVENTS [27] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYTO;

    VALID_EVENTS [28] = EVENT_RELATIONSHIP_MODIFYTYPE;
    VALID_EVENTS [29] = EVENT_STATIC_RELATIONSHIP_MODIFYTYPE;
    VALID_EVENTS [30] = EVENT_DYNAMIC_RELATIONSHIP_MODIFYTYPE;

    VALID_EVENTS[31] = EVENT_ADMINISTRATION_OBJECT_ADD;
    VALID_EVENTS[32] = EVENT_ADMINISTRATION_OBJECT_MODIFY;
    VALID_EVENTS[33] = EVENT_ADMINISTRATION_OBJECT_DELETE;
    VALID_EVENTS[34] = EVENT_TRANSACTION_COMMIT;
    VALID_EVENTS[35] = EVENT_ADMINISTRATION_OBJECT_RENAME;
    
    VALID_EVENTS[37] = EVENT_FLATTABLEROW_OBJECT_ADD;
    VALID_EVENTS[38] = EVENT_FLATTABLEROW_OBJECT_MODIFY;
    VALID_EVENTS[39] = EVENT_FLATTABLEROW_OBJECT_DELETE;
    VALID_EVENTS[41] = EVENT_FLATTABLEROW_OBJECT_PURGE;
    VALID_EVENTS[42] = EVENT_FLATTABLEROW_OBJECT_CHECKIN;
    VALID_EVENTS[43] = EVENT_FLATTABLEROW_OBJECT_DELETEFILE;
    
    VALID_EVENTS[44] = EVENT_MIBADMIN_OBJECT_ADD;
    VALID_EVENTS[45] = EVENT_MIBADMIN_OBJECT_MODIFY;
    VALID_EVENTS[46] = EVENT_MIBADMIN_OBJECT_DELETE;
    VALID_EVENTS[47] = EVENT_MIBADMIN_OBJECT_RENAME;
    VALID_EVENTS[48] = EVENT_MIBCONTENT_OBJECT_RESERVE;
    VALID_EVENTS[49] = EVENT_MIBCONTENT_OBJECT_UNRESERVE;

    VALID_EVENTS[50] = EVENT_BUSINESS_OBJECT_OBSOLETEOV;
    VALID_EVENTS[51] = EVENT_RELATIONSHIP_OBSOLETEOV;

    VALID_EVENTS[52] = EVENT_TRANSITION_INITIATEDEM;
    
    _eventOid = eventOid;
    _physicalId = physicalId;
    _vault = vault;
    _timestamp = timestamp;
    _objectType = objectType;
    _eventType = eventType;
    initDetails();
    _details = details;
    _ceStamp = ceStamp;
    _historyNum = -1;

    if (selectObjects.list.length > 0)
      _selects = new ObjectWithSelectDataHolder(
         ObjectWithSelect.Kind.OBJECT_EVENT, selectObjects.strings,
         selectObjects.list[0]);
    // The sequence and distinct flag are set last, after initDetails has reset _bDistinct to
    // false. Moving these lines above initDetails would lose the distinct setting.
    _sequence = sequence;
    // When distinct is true, the admin getters and getTransactionTimestamp return their reset
    // values without looking at the details.
    _bDistinct = distinct;
  }

  /**
   * Gets the OID associated with this ObjectEvent.
   * @return    OID of this ObjectEvent
   */
  public String getOid()
  {
    return _eventOid;
  }


  /**
   * Gets the physical Id associated with this ObjectEvent.
   * @return		physical id of this ObjectEvent
   */
  public String getPhysicalId()
  {
    return _physicalId;
  }


  /**
   * Gets the vault associated with this ObjectEvent.
   * @return		vault of this ObjectEvent
   */
  public String getVault()
  {
    return _vault;
  }


  /**
   * Gets the timestamp associated with this ObjectEvent.
   * @return		timestamp of this ObjectEvent
   */
  public String getTimestamp()
  {
    return _timestamp;
  }


  /**
   * Gets the basic event type of this ObjectEvent
   * @return		event type of this object event
   */
  public int getBasicEventType()
  {
    // This translates this event's object-type/event pair into a flat event code. Relationship
    // events of every kind (all, static, dynamic) map to the same codes, and any pair not listed
    // gives -1.
    switch(_objectType)
    {
    case TYPE_RELATIONSHIP:
    case TYPE_STATIC_RELATIONSHIP:
    case TYPE_DYNAMIC_RELATIONSHIP:
      switch(_eventType)
      {
      case EVENT_ADD:
        return RELATIONSHIP_ADD_EVENT;
      case EVENT_DELETE:
        return RELATIONSHIP_DELETE_EVENT;
      case EVENT_BESTSOFAR:
        return RELATIONSHIP_BESTSOFAR_EVENT;
      case EVENT_MODIFY:
        return RELATIONSHIP_MODIFY_EVENT;
      case EVENT_MODIFYFROM:
        return RELATIONSHIP_MODIFYFROM_EVENT;
      case EVENT_MODIFYTO:
        return RELATIONSHIP_MODIFYTO_EVENT;
      case EVENT_MODIFYTYPE:
        return RELATIONSHIP_MODIFYTYPE_EVENT;
      case EVENT_OBSOLETEOV:
        return RELATIONSHIP_OBSOLETEOV_EVENT;
      case EVENT_CUSTOM:
        return RELATIONSHIP_CUSTOM_EVENT;
      default:
        return -1;
      }
    case TYPE_BUSINESS_OBJECT:
      switch(_eventType)
      {
      case EVENT_ADD:
        return BUSINESS_OBJECT_ADD_EVENT;
      case EVENT_DELETE:
        return BUSINESS_OBJECT_DELETE_EVENT;
      case EVENT_BESTSOFAR:
        return BUSINESS_OBJECT_BESTSOFAR_EVENT;
      case EVENT_CUSTOM:
        return BUSINESS_OBJECT_CUSTOM_EVENT;
      case EVENT_MODIFY:
        return BUSINESS_OBJECT_MODIFY_EVENT;
      case EVENT_CHECKIN:
        return BUSINESS_OBJECT_CHECKIN_EVENT;
      case EVENT_SYNC:
        return BUSINESS_OBJECT_SYNC_EVENT;
      case EVENT_PURGE:
        return BUSINESS_OBJECT_PURGE_EVENT;
      case EVENT_OBSOLETEOV:
        return BUSINESS_OBJECT_OBSOLETEOV_EVENT;
      default:
        return -1;
      }
    case TYPE_ADMINISTRATION_OBJECT:
      switch(_eventType)
      {
      case EVENT_ADD:
        return ADMINISTRATION_OBJECT_ADD_EVENT;
      case EVENT_DELETE:
        return ADMINISTRATION_OBJECT_DELETE_EVENT;
      case EVENT_MODIFY:
        return ADMINISTRATION_OBJECT_MODIFY_EVENT;
      case EVENT_RENAME:
        return ADMINISTRATION_OBJECT_RENAME_EVENT;
      default:
        return -1;
      }
    case TYPE_MIBADMIN_OBJECT:
      switch(_eventType)
      {
      case EVENT_ADD:
        return MIBADMIN_OBJECT_ADD_EVENT;
      case EVENT_DELETE:
        return MIBADMIN_OBJECT_DELETE_EVENT;
      case EVENT_MODIFY:
        return MIBADMIN_OBJECT_MODIFY_EVENT;
      case EVENT_RENAME:
        return MIBADMIN_OBJECT_RENAME_EVENT;
      default:
        return -1;
      }
    case TYPE_TRANSACTION:
      switch(_eventType)
      {
      case EVENT_COMMIT:
        return TRANSACTION_COMMIT_EVENT;
      default:
        return -1;
      }
    case TYPE_FLATTABLEROW:
      switch(_eventType)
      {
      case EVENT_ADD:
        return FLATTABLEROW_OBJECT_ADD_EVENT;
      case EVENT_DELETE:
        return FLATTABLEROW_OBJECT_DELETE_EVENT;
      case EVENT_PURGE:
        return FLATTABLEROW_OBJECT_PURGE_EVENT;
      case EVENT_CHECKIN:
        return FLATTABLEROW_OBJECT_CHECKIN_EVENT;
      case EVENT_DELETEFILE:
        return FLATTABLEROW_OBJECT_DELETEFILE_EVENT;
      case EVENT_MODIFY:
        return FLATTABLEROW_OBJECT_MODIFY_EVENT;
      default:
        return -1;
      }
    case TYPE_MIBCONTENT_OBJECT:
      switch(_eventType)
      {
      case EVENT_RESERVE:
        return MIBCONTENT_OBJECT_RESERVE_EVENT;
      case EVENT_UNRESERVE:
        return MIBCONTENT_OBJECT_UNRESERVE_EVENT;
      default:
        return -1;
      }
     // Transition objects accept only the initiatedem event; any other event code gives -1.
     case TYPE_TRANSITION_OBJECT:
        switch(_eventType) {
        case EVENT_INITIATEDEM:
               return TRANSITION_INITIATE_EM_EVENT;
        default:
          return -1;
        }  
    default:
      return -1;
    }
  }


  /**
   * Gets the event type of this ObjectEvent
   * @return		event type of this object event
   */
  public int getEventType()
  {
    return _eventType;
  }


  /**
   * Gets the definite object type for this ObjectEvent
   * @return		object type
   */
  public int getObjectType()
  {
    return _objectType;
  }


  /**
   * Get the details associated with this ObjectEvent.
   * @return		details of this ObjectEvent
   */
  public String getDetails()
  {
    return _details;
  }

  /**
   * Get the CeStamp associated with this ObjectEvent.
   * @return		CeStamp of this ObjectEvent
   */
  public String getCEStamp()
  {
    return _ceStamp;
  }

  /**
   * Get the user sequence associated with this ObjectEvent.
   * @return    Sequence number of this ObjectEvent
   */

  public int getSequenceNumber()
  {
    return _sequence;
  }

  /**
   * Get the history sequence number associated with this ObjectEvent.
   * @return    Sequence number of this ObjectEvent
   */

  public int getHistorySequenceNumber()
    throws Exception
  {
    // This parses the admin details, so it throws for any event that is not an admin or content
    // event. That can happen even though the method only needs the history number.
    parseAdminDetails();
    return _historyNum;
  }

  /**
   * Get the ObjectWithSelect associated with this ObjectEvent.
   * @return ObjectWithSelect of this ObjectEvent.
   */
  public ObjectWithSelect getSelects()
  {
    return _selects;
  }

  /**
   * Returns true if this is a business object event, false otherwise.
   */
  public boolean isBusinessObjectEvent()
  {
    return isBusinessObjectEvent(_objectType);
  }

  /**
   * Returns true if this is a relationship event, false otherwise.
   */
  public boolean isRelationshipEvent()
  {
    return isRelationshipEvent(_objectType);
  }

  /**
   * Returns true if this is a transaction event, false otherwise.
   */
  public boolean isTransactionEvent()
  {
    return isTransactionEvent(_objectType);
  }

  /**
   * Returns true if this is a administration event, false otherwise.
   */
  public boolean isAdministrationObjectEvent()
  {
    return isAdministrationObjectEvent(_objectType);
  }

  /**
   * Returns true if this is a MIB administration object event, false otherwise.
   */
  public boolean isMIBAdministrationObjectEvent()
  {
    return isMIBAdministrationObjectEvent(_objectType);
  }

  /**
   * Returns true if this is a MIB content object event, false otherwise.
   */
  public boolean isMIBContentEvent()
  {
    return isMIBContentEvent(_objectType);
  }
  
  /**
   * Returns true if this is a transition event, false otherwise.
   */
  public boolean isTransitionEvent()
  {
    return isTransitionEvent(_objectType);
  }

  /**
   * Parses admin type, name, user and history sequence number from the
   * details of administration and content events.
   */
  private void parseAdminDetails()
    throws MatrixException
  {
    // Distinct events skip parsing, so the admin getters return the values set by initDetails:
    // empty strings, and -1 for the history number.
    if (_bDistinct)
      return;

    // Only administration, MIB administration and MIB content events carry admin details. Any
    // other object type throws, even when _details is non-null.
    if (!isAdministrationObjectEvent(_objectType) &&
          !isMIBAdministrationObjectEvent(_objectType) && !isMIBContentEvent(_objectType))
      throw new MatrixException("ObjectEvent is not for administration object or content event");

    // A non-null _splitDetails means the details were already parsed, so the admin fields are
    // reused as they are. The type check above still runs on every call.
    if (_splitDetails != null)
      return;

    // Details are cached after the first split. Because _splitDetails is shared with
    // parseBusRelDetails, whichever parser runs first fixes the split for both: on a space here,
    // on a pipe there.
    _splitDetails = _details.split(" ");
 
    // At least two space-separated tokens are required: type and name. The user token is optional
    // further down.
    if (_splitDetails.length < 2)
      throw new MatrixException("Admin ObjectEvent details truncated: " + _details);

    _adminType = _splitDetails[0];

    // ix walks the tokens left to right. Each section below consumes one or more tokens and leaves
    // ix on the next unread token.
    int ix = 1;

    // the name is quoted if it contains SPACE characters
    if (_splitDetails[ix].startsWith("\"")) {
        // A quoted name spans several tokens. The opening quote is stripped, and the single spaces
        // lost by split are put back between tokens. For example, the tokens "\"my", "form\""
        // rebuild to my form.
        _adminName = _splitDetails[ix++].substring(1);
        _adminName = _adminName + " ";
        for (;;)
        {
            // A quoted name with no closing quote before the tokens run out throws, rather than
            // indexing past the end of the array.
            if (_splitDetails.length < (ix + 1))
                throw new MatrixException("Invalid admin details (quoted name): " + _details);

            // A token ending in a quote closes the name. That quote character is dropped.
            if (_splitDetails[ix].endsWith("\""))
            {
                _adminName = _adminName + _splitDetails[ix].substring(0,_splitDetails[ix].length()-1);
                ix++;
                break;
            }
            else
            {
                _adminName = _adminName + _splitDetails[ix++];
                _adminName = _adminName + " ";
            }
        }
    }
    else
        _adminName = _splitDetails[ix++];

    // The user is optional. If no token is left after the name, the user stays empty and the
    // history number stays -1.
    _adminUser = "";
    if (_splitDetails.length < (ix + 1))
        return;

    // A token made of just two quote characters stands for an empty user, and ix still moves past
    // it.
    if (_splitDetails[ix].equals("\"\""))
    {
        _adminUser = "";
        ix++;
    }
    else if (_splitDetails[ix].startsWith("\""))
    {
        // A quoted user is rebuilt the same way as a quoted name: strip the opening quote, then
        // rejoin tokens with single spaces until a token ends in a quote.
        _adminUser = _splitDetails[ix++].substring(1);
        _adminUser = _adminUser + " ";
        for (;;)
        {
            if (_splitDetails.length < (ix + 1))
                throw new MatrixException("Invalid admin details (quoted name): " + _details);

            if (_splitDetails[ix].endsWith("\""))
            {
                _adminUser = _adminUser + _splitDetails[ix].substring(0,_splitDetails[ix].length()-1);
                ix++;
                break;
            }
            else
            {
                _adminUser = _adminUser + _splitDetails[ix++];
                _adminUser = _adminUser + " ";
            }
        }
    } else
        _adminUser = _splitDetails[ix++];

    // admin events other than delete may carry a history sequence number
    if (_objectType == TYPE_ADMINISTRATION_OBJECT && _eventType != EVENT_DELETE)
    {
      // The history number is optional even for admin events. A missing trailing token leaves
      // _historyNum at -1.
      if (ix >= _splitDetails.length)
            return;
      try {
            // A trailing token that is not an integer throws, and the message carries the token,
            // the full details and its index. Only plain administration objects reach this branch;
            // MIB types never set a history number.
            _historyNum = Integer.parseInt(_splitDetails[ix]);
      } catch (NumberFormatException nfe) {
            throw new MatrixException("bad history sequence number: " + 
                _splitDetails[ix] + "/" + _details + "/ ix = " + ix);
      }
    }
  }

  /**
   * Gets the type of administration object for this ObjectEvent.
   * @return		type of administration object for this object event
   * @exception		MatrixException if an internal error occurs
   */
  public String getAdminType()
    throws MatrixException
  {
    parseAdminDetails();
    return _adminType;
  }

  /**
   * Gets the name of the administration object for this ObjectEvent.
   * @return		name of administration object for this object event
   * @exception		MatrixException if an internal error occurs
   */
  public String getAdminName()
    throws MatrixException
  {
    parseAdminDetails();
    return _adminName;
  }

  /**
   * Gets the admin user (owner) of the administration object for this ObjectEvent.
   * Note: It is possible for there to not be an assigned user.  In this case the
   * user is an empty string.
   * @return		owner of administration object for this object event, empty if no user assigned
   * @exception		MatrixException if an internal error occurs
   */
  public String getAdminUser()
    throws MatrixException
  {
    parseAdminDetails();
    return _adminUser;
  }

  /**
   * Gets the timestamp for this transaction commit ObjectEvent.
   * @return		timestamp
   * @exception		MatrixException if an internal error occurs
   */
  public String getTransactionTimestamp()
    throws MatrixException
  {
    // Distinct events return an empty timestamp without checking whether the object type is a
    // transaction.
    if (_bDistinct)
      return "";

    if (!isTransactionEvent(_objectType))
      throw new MatrixException("ObjectEvent is not for administration object");
    // For commit events the details string itself is the transaction timestamp.
    return _details;
  }

  public static boolean isBusinessObjectEvent(int objectType)
  {
    switch(objectType)
    {
    case TYPE_BUSINESS_OBJECT:
      return true;
    }
    return false;
  }

  public static boolean isRelationshipEvent(int objectType)
  {
    switch(objectType)
    {
    case TYPE_RELATIONSHIP:
    case TYPE_STATIC_RELATIONSHIP:
    case TYPE_DYNAMIC_RELATIONSHIP:
      return true;
    }
    return false;
  }

  public static boolean isAdministrationObjectEvent(int objectType)
  {
    switch(objectType)
    {
    case TYPE_ADMINISTRATION_OBJECT:
      return true;
    }
    return false;
  }

  public static boolean isTransactionEvent(int objectType)
  {
    switch(objectType)
    {
    case TYPE_TRANSACTION:
      return true;
    }
    return false;
  }

  public static boolean isMIBContentEvent(int objectType)
  {
    switch(objectType)
    {
    case TYPE_MIBCONTENT_OBJECT:
      return true;
    }
    return false;
  }
  
  public static boolean isTransitionEvent(int objectType)
  {
    switch(objectType)
    {
    case TYPE_TRANSITION_OBJECT:
      return true;
    }
    return false;
  }

  /**
   * This returns a readable name for a flat event code. An unknown code gives text that starts
   * with a newline and includes the number.
   */
  public static String getEventType(int eventType)
  {
    if (eventType == BUSINESS_OBJECT_ADD_EVENT)
        return "businessobject add";
    if (eventType == (BUSINESS_OBJECT_DELETE_EVENT))
        return "businessobject delete";
    if (eventType == (BUSINESS_OBJECT_BESTSOFAR_EVENT))
        return "businessobject bestsofar";
    if (eventType == (BUSINESS_OBJECT_CUSTOM_EVENT))
        return "businessobject custom";
    if (eventType == (BUSINESS_OBJECT_MODIFY_EVENT))
        return "businessobject modify";
    if (eventType == (BUSINESS_OBJECT_CHECKIN_EVENT))
        return "businessobject checkin";
    if (eventType == (BUSINESS_OBJECT_SYNC_EVENT))
        return "businessobject sync";
    if (eventType == (BUSINESS_OBJECT_PURGE_EVENT))
        return "businessobject purge";
    if (eventType == (BUSINESS_OBJECT_OBSOLETEOV_EVENT))
        return "businessobject obsoleteov";
    if (eventType == (RELATIONSHIP_ADD_EVENT))
	return "relationship add";
    if (eventType == (RELATIONSHIP_DELETE_EVENT))
        return "relationship delete";
    if (eventType == (RELATIONSHIP_BESTSOFAR_EVENT))
        return "relationship bestsofar";
    if (eventType == (RELATIONSHIP_CUSTOM_EVENT))
        return "relationship custom";
    if (eventType == (RELATIONSHIP_MODIFY_EVENT))
        return "relationship modify";
    if (eventType == (RELATIONSHIP_MODIFYFROM_EVENT))
        return "relationship modifyfrom";
    if (eventType == (RELATIONSHIP_MODIFYTO_EVENT))
        return "relationship modifyto";
    if (eventType == (RELATIONSHIP_MODIFYTYPE_EVENT))
        return "relationship modifytype";
    if (eventType == (RELATIONSHIP_OBSOLETEOV_EVENT))
        return "relationship obsoleteov";
    if (eventType == (ADMINISTRATION_OBJECT_ADD_EVENT))
        return "admin add";
    if (eventType == (ADMINISTRATION_OBJECT_DELETE_EVENT))
        return "admin delete";
    if (eventType == (ADMINISTRATION_OBJECT_MODIFY_EVENT))
        return "admin modify";
    if (eventType == (ADMINISTRATION_OBJECT_RENAME_EVENT))
        return "admin rename";
    if (eventType == (TRANSACTION_COMMIT_EVENT))
        return "transaction commit";
    if (eventType == (FLATTABLEROW_OBJECT_ADD_EVENT))
        return "flattablerow add";
    if (eventType == (FLATTABLEROW_OBJECT_MODIFY_EVENT))
        return "flattablerow modify";
    if (eventType == (FLATTABLEROW_OBJECT_DELETE_EVENT))
        return "flattablerow delete";
    if (eventType == (FLATTABLEROW_OBJECT_PURGE_EVENT))
        return "flattablerow purge";
    if (eventType == (FLATTABLEROW_OBJECT_CHECKIN_EVENT))
        return "flattablerow checkin";
    if (eventType == (FLATTABLEROW_OBJECT_DELETEFILE_EVENT))
        return "flattablerow deletefile";
    if (eventType == (MIBADMIN_OBJECT_ADD_EVENT))
        return "mibadmin add";
    if (eventType == (MIBADMIN_OBJECT_MODIFY_EVENT))
        return "mibadmin modify";
    if (eventType == (MIBADMIN_OBJECT_DELETE_EVENT))
        return "mibadmin delete";
    if (eventType == (MIBADMIN_OBJECT_RENAME_EVENT))
        return "mibadmin rename";
    if (eventType == (MIBCONTENT_OBJECT_RESERVE_EVENT))
        return "mibcontent reserve";
    if (eventType == (MIBCONTENT_OBJECT_UNRESERVE_EVENT))
        return "mibcontent unreserve";
    if (eventType == (TRANSITION_INITIATE_EM_EVENT))
        return "transition initiatedem";
    if (eventType == (-1))
        return "all events";
    return "\nunknown event: " + eventType;
  }

  /**
   * This builds the name from the object type word followed by the event word. Unknown numbers are
   * printed as they are; an unknown object type is followed by two spaces.
   */
  public static String getEventType(int objectType, int eventType)
  {
    String objectTypeName;
    switch(objectType)
    {
      case -1:
        objectTypeName = "ALL ";
        break;
      case TYPE_BUSINESS_OBJECT:
        objectTypeName = "businessobject ";
        break;
      case TYPE_STATIC_RELATIONSHIP:
        objectTypeName = "relationship(s) ";
        break;
      case TYPE_DYNAMIC_RELATIONSHIP:
        objectTypeName = "relationship(d) ";
        break;
      case TYPE_RELATIONSHIP:
        objectTypeName = "relationship(ALL) ";
        break;
      case TYPE_ADMINISTRATION_OBJECT:
        objectTypeName = "admin ";
        break;
      case TYPE_MIBADMIN_OBJECT:
        objectTypeName = "mibadmin ";
        break;
      case TYPE_TRANSACTION:
        objectTypeName = "transaction ";
        break;
      case TYPE_FLATTABLEROW:
        objectTypeName = "flattablerow ";
        break;
      case TYPE_MIBCONTENT_OBJECT:
        objectTypeName ="mibcontent ";
        break;
      case TYPE_TRANSITION_OBJECT:
        objectTypeName = "transition ";
        break;
      default:
        // Two spaces end up between the number and the event word, because a second space is
        // appended after the first.
        objectTypeName = objectType + " ";
        objectTypeName += " ";
        break;
    }

    // There are no cases for the sync or modifyfrom/modifyto/modifytype codes, so those events
    // print as their bare numbers.
    switch(eventType)
    {
    case -1:
      objectTypeName += "ALL";
      break;
    case EVENT_ADD:
      objectTypeName += "add";
      break;
    case EVENT_DELETE:
      objectTypeName += "delete";
      break;
    case EVENT_BESTSOFAR:
      objectTypeName += "bestsofar";
      break;
    case EVENT_CUSTOM:
      objectTypeName += "custom";
      break;
    case EVENT_MODIFY:
      objectTypeName += "modify";
      break;
    case EVENT_CHECKIN:
      objectTypeName += "checkin";
      break;
    case EVENT_COMMIT:
      objectTypeName += "commit";
      break;
    case EVENT_RENAME:
      objectTypeName += "rename";
      break;
    case EVENT_PURGE:
      objectTypeName += "purge";
      break;
    case EVENT_RESERVE:
      objectTypeName += "reserve";
      break;
    case EVENT_UNRESERVE:
      objectTypeName += "unreserve";
      break;
    case EVENT_DELETEFILE:
      objectTypeName += "deletefile";
      break;
    case EVENT_OBSOLETEOV:
      objectTypeName += "obsoleteov";
      break;
    case EVENT_INITIATEDEM:
      objectTypeName += "initiatedem";
      break;
    default:
      objectTypeName += eventType;
      break;
    }
    return objectTypeName;
  }

  /**
   * This is the static form of getBasicEventType and uses the same mapping for a given pair, with
   * -1 for any pair it does not know.
   */
  public static int getBasicEventType(int objectType, int eventType)
  {
    switch(objectType)
    {
    case TYPE_RELATIONSHIP:
    case TYPE_STATIC_RELATIONSHIP:
    case TYPE_DYNAMIC_RELATIONSHIP:
      switch(eventType)
      {
      case EVENT_ADD:
	return RELATIONSHIP_ADD_EVENT; 
      case EVENT_DELETE:
	return RELATIONSHIP_DELETE_EVENT;
      case EVENT_BESTSOFAR:
	return RELATIONSHIP_BESTSOFAR_EVENT;
      case EVENT_MODIFY:
	return RELATIONSHIP_MODIFY_EVENT;
      case EVENT_MODIFYFROM:
	return RELATIONSHIP_MODIFYFROM_EVENT;
      case EVENT_MODIFYTO:
	return RELATIONSHIP_MODIFYTO_EVENT;
      case EVENT_MODIFYTYPE:
	return RELATIONSHIP_MODIFYTYPE_EVENT;
      case EVENT_OBSOLETEOV:
        return RELATIONSHIP_OBSOLETEOV_EVENT;
      case EVENT_CUSTOM:
	return RELATIONSHIP_CUSTOM_EVENT;
      default:
	return -1;	
      } 
    case TYPE_BUSINESS_OBJECT:
      switch(eventType)
      {
      case EVENT_ADD:
	return BUSINESS_OBJECT_ADD_EVENT; 
      case EVENT_DELETE:
	return BUSINESS_OBJECT_DELETE_EVENT;
      case EVENT_BESTSOFAR:
	return BUSINESS_OBJECT_BESTSOFAR_EVENT;
      case EVENT_CUSTOM:
	return BUSINESS_OBJECT_CUSTOM_EVENT;
      case EVENT_MODIFY:
	return BUSINESS_OBJECT_MODIFY_EVENT;
      case EVENT_CHECKIN:
	return BUSINESS_OBJECT_CHECKIN_EVENT;
      case EVENT_SYNC:
        return BUSINESS_OBJECT_SYNC_EVENT;
      case EVENT_PURGE:
        return BUSINESS_OBJECT_PURGE_EVENT;
      case EVENT_OBSOLETEOV:
        return BUSINESS_OBJECT_OBSOLETEOV_EVENT;
      default:
	return -1;
      } 
    case TYPE_ADMINISTRATION_OBJECT:
      switch(eventType)
      {
      case EVENT_ADD:
	return ADMINISTRATION_OBJECT_ADD_EVENT; 
      case EVENT_DELETE:
	return ADMINISTRATION_OBJECT_DELETE_EVENT;
      case EVENT_MODIFY:
	return ADMINISTRATION_OBJECT_MODIFY_EVENT;
      case EVENT_RENAME:
	return ADMINISTRATION_OBJECT_RENAME_EVENT;
      default:
	return -1;
      } 
    case TYPE_MIBADMIN_OBJECT:
      switch (eventType)
      {
      case EVENT_ADD:
        return MIBADMIN_OBJECT_ADD_EVENT;
      case EVENT_DELETE:
        return MIBADMIN_OBJECT_DELETE_EVENT;
      case EVENT_MODIFY:
        return MIBADMIN_OBJECT_MODIFY_EVENT;
      case EVENT_RENAME:
        return MIBADMIN_OBJECT_RENAME_EVENT;
      default:
        return -1;
      }
    case TYPE_TRANSACTION:
      switch(eventType)
      {
      case EVENT_COMMIT:
	return TRANSACTION_COMMIT_EVENT;
      default:
	return -1;
      } 
    case TYPE_FLATTABLEROW:
	switch (eventType)
        {
	case EVENT_ADD:
	    return FLATTABLEROW_OBJECT_ADD_EVENT;
	case EVENT_DELETE:
	    return FLATTABLEROW_OBJECT_DELETE_EVENT;
	case EVENT_PURGE:
	    return FLATTABLEROW_OBJECT_PURGE_EVENT;
	case EVENT_CHECKIN:
	    return FLATTABLEROW_OBJECT_CHECKIN_EVENT;
	case EVENT_DELETEFILE:
	    return FLATTABLEROW_OBJECT_DELETEFILE_EVENT;
	case EVENT_MODIFY:
	    return FLATTABLEROW_OBJECT_MODIFY_EVENT;
        default:
	    return -1;
        }
    case TYPE_MIBCONTENT_OBJECT:
      switch (eventType)
      {
      case EVENT_RESERVE:
        return MIBCONTENT_OBJECT_RESERVE_EVENT;
      case EVENT_UNRESERVE:
        return MIBCONTENT_OBJECT_UNRESERVE_EVENT;
      default:
        return -1;
      }
      case TYPE_TRANSITION_OBJECT:
        switch (eventType)
        {
        case EVENT_INITIATEDEM:
               return TRANSITION_INITIATE_EM_EVENT;
        default:
          return -1;
        }
  default:
      return -1;
    } 
  }

  /**
   * This parses the business object or relationship type out of _details, caching the split in
   * _splitDetails.
   */
  private void parseBusRelDetails()
    throws MatrixException
  {
    // The type check comes before the cache check, so a call on a non-bus/rel event always throws,
    // whatever was parsed earlier.
    if (!isBusinessObjectEvent(_objectType) && !isRelationshipEvent(_objectType))
      throw new MatrixException("ObjectEvent is not for business object or relationship");

    // This returns early if _splitDetails is already set. If parseAdminDetails split first, the
    // cached space-split tokens are read here instead.
    if (_splitDetails != null)
      return;

    // Business object and relationship details are split on the pipe character. split takes a
    // regex, so the pipe must be escaped.
    _splitDetails = _details.split("\\|");
 
    // String.split always returns at least one element, so this length check never fires. An empty
    // _details gives one empty token and therefore an empty type.
    if (_splitDetails.length < 1)
      throw new MatrixException("BusinessObject or Relationship ObjectEvent details truncated: " + _details);

    // CheckinEvent busrel type is in detailB. Object event details: [detailA|detailB]
    if (getBasicEventType() != BUSINESS_OBJECT_CHECKIN_EVENT )
    {
      _busRelType = _splitDetails[0];
    }
    else
    {
      // A checkin with no pipe-separated second field gives an empty type instead of an index
      // error.
      if (_splitDetails.length > 1)
      	_busRelType = _splitDetails[1];
      else
	_busRelType = "";
    }
  }

  /**
   * The type is parsed when first requested. The call throws for events that are neither business
   * object nor relationship events.
   */
  public String getBusRelType()
    throws MatrixException
  {
    parseBusRelDetails();
    return _busRelType;
  }

  public static boolean isMIBAdministrationObjectEvent(int objectType)
  {
    switch(objectType)
    {
    case TYPE_MIBADMIN_OBJECT:
      return true;
    }
    return false;
  }

}
