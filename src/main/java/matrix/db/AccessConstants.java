/*
 * Assigns integer codes to the kinds of business object access and builds accessToFlag, a table
 * that turns a code into its bit flag when the code is used as the index, so
 * accessToFlag[cCheckin] is 1 << 4 = 16. The table has 34 entries, indexed 0 to 33, and each index
 * matches the code of the same name. Codes 0 to 31 each own a single bit, while cAll and cNone at
 * the end stand for every bit and for no bit.
 */
package matrix.db;

//////////////////////////////////////////////////////////////////////
/**
 * <code>AccessConstants</code> contains the Business Access enum constants
 *
 */
public class AccessConstants
{
////////////// Business Access Enum Constants //////////////////////////////////
public final static int cRead               = 0;
public final static int cModify             = 1;
public final static int cDelete             = 2;
public final static int cCheckout           = 3;
public final static int cCheckin            = 4;
public final static int cLock               = 5;
public final static int cUnLock             = 6;
public final static int cGrant              = 7;
public final static int cRevoke             = 8;
public final static int cChangeOwner        = 9;
public final static int cCreate             = 10;
public final static int cPromote            = 11;
public final static int cDemote             = 12;
public final static int cEnable             = 13;
public final static int cDisable            = 14;
public final static int cOverride           = 15;
public final static int cSchedule           = 16;
public final static int cRevise             = 17;
/**
 * cChangeVault and cChangeLattice share code 18, so both read the same entry, 1 << 18, from
 * accessToFlag, and the table holds only one entry for the two.
 */
public final static int cChangeVault        = 18;
public final static int cChangeLattice      = 18;
/**
 * cChangeName takes 19 right after the shared 18, which keeps the code values and the table
 * positions in step from here to the end.
 */
public final static int cChangeName         = 19;
public final static int cChangePolicy       = 20;
public final static int cChangeType         = 21;
public final static int cFromConnect        = 22;
public final static int cToConnect          = 23;
public final static int cFromDisconnect     = 24;
public final static int cToDisconnect       = 25;
public final static int cFreeze             = 26;
public final static int cThaw               = 27;
public final static int cExecute            = 28;
public final static int cModifyForm         = 29;
public final static int cViewForm           = 30;
/**
 * cShow is 31, so its flag 1 << 31 sets the sign bit and reads as a negative int.
 */
public final static int cShow               = 31;
/**
 * The cAll entry in accessToFlag is -1, with all 32 bits set, which covers the flags of every code
 * from cRead through cShow at once.
 */
public final static int cAll                = 32;
/**
 * The cNone entry in accessToFlag is 0, a flag with no bits set.
 */
public final static int cNone               = 33;

////////////////////////////////////////////////////////////////////////////////
/**
 * list of underlying flag implementation for the access constants.
 */
static public final int[] accessToFlag
    = { (1 << cRead),
        (1 << cModify),
        (1 << cDelete),
        (1 << cCheckout),
        (1 << cCheckin),         //* cCheckin        4 *
        (1 << cLock),
        (1 << cUnLock),
        (1 << cGrant),
        (1 << cRevoke),
        (1 << cChangeOwner),     //* cChangeOwner    9 *
        (1 << cCreate),
        (1 << cPromote),
        (1 << cDemote),
        (1 << cEnable),
        (1 << cDisable),         //* cDisable       14 *
        (1 << cOverride),
        (1 << cSchedule),
        (1 << cRevise),
        (1 << cChangeVault),     //* cChangeVault   18 *
        (1 << cChangeName),
        (1 << cChangePolicy),
        (1 << cChangeType),      //* cChangeType    21 *
        (1 << cFromConnect),
        (1 << cToConnect),
        (1 << cFromDisconnect),
        (1 << cToDisconnect),
        (1 << cFreeze),
        (1 << cThaw),            //* cThaw          27 *
        (1 << cExecute),         //* cExecute       28 *
        (1 << cModifyForm),      //* cModifyForm    29 *
        (1 << cViewForm),
        (1 << cShow),
        (-1),                    //* cAll           32 *
        (0)                      //* cNone          33 *
    };

}
