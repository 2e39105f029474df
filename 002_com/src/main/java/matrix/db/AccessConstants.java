/*
 * Gives each access right a small integer index into accessToFlag, which turns that index into a
 * long bit mask. Single rights get one distinct bit each, so any set of rights can be OR-ed into
 * one long and tested with AND. For example, cRead and cModify give 1L | 2L = 3L.
 */
package matrix.db;

/**
 * With an abstract class and a package-private constructor, nothing can be created from it, and
 * only classes in matrix.db can extend it.
 */
public abstract class AccessConstants
{
    AccessConstants()
    {
    }

    public static final int cRead = 0;
    public static final int cModify = 1;
    public static final int cDelete = 2;
    public static final int cCheckout = 3;
    public static final int cCheckin = 4;
    public static final int cLock = 5;
    public static final int cUnLock = 6;
    public static final int cGrant = 7;
    public static final int cRevoke = 8;
    public static final int cChangeOwner = 9;
    public static final int cCreate = 10;
    public static final int cPromote = 11;
    public static final int cDemote = 12;
    public static final int cEnable = 13;
    public static final int cDisable = 14;
    public static final int cOverride = 15;
    public static final int cSchedule = 16;
    public static final int cRevise = 17;
    public static final int cChangeVault = 18;
    /**
     * Shares index 18 with cChangeVault, so both rights look up the same flag, 262144L.
     */
    public static final int cChangeLattice = 18;
    public static final int cChangeName = 19;
    public static final int cChangePolicy = 20;
    public static final int cChangeType = 21;
    public static final int cFromConnect = 22;
    public static final int cToConnect = 23;
    public static final int cFromDisconnect = 24;
    public static final int cToDisconnect = 25;
    public static final int cFreeze = 26;
    public static final int cThaw = 27;
    public static final int cExecute = 28;
    public static final int cModifyForm = 29;
    public static final int cViewForm = 30;
    public static final int cShow = 31;
    public static final int cMajorRevise = 32;
    public static final int cApprove = 33;
    public static final int cReject = 34;
    public static final int cIgnore = 35;
    public static final int cReserve = 36;
    public static final int cUnreserve = 37;
    public static final int cChangeSOV = 38;
    public static final int cAddInterface = 39;
    public static final int cRemoveInterface = 40;
    public static final int cBranchChangeName = 41;
    public static final int cBranchInit = 42;
    public static final int cBranchDelete = 43;
    public static final int cBranchModify = 44;
    public static final int cBranchFrom = 45;
    public static final int cBranchRestore = 46;
    public static final int cBranchMerge = 47;
    public static final int cContentReserve = 48;
    public static final int cContentUnreserve = 49;
    public static final int cBranchActivate = 50;
    public static final int cBranchDeactivate = 51;
    /**
     * cAll and cNone are indexes 52 and 53. They map to -1L, with every bit set, and to 0L, with
     * no bit set, instead of to a single bit.
     */
    public static final int cAll = 52;
    public static final int cNone = 53;
    /**
     * Entries 0 through 51 hold 1L << i, so cModify (1) gives 2L and cShow (31) gives 2147483648L.
     * The order must stay in step with the index constants above.
     */
    public static final long [] accessToFlag = {1L, 2L, 4L, 8L, 16L, 32L, 64L, 128L, 256L, 512L, 1024L, 2048L, 4096L, 8192L, 16384L, 32768L, 65536L, 131072L, 262144L, 524288L, 1048576L, 2097152L, 4194304L, 8388608L, 16777216L, 33554432L, 67108864L, 134217728L, 268435456L, 536870912L, 1073741824L, 2147483648L, 4294967296L, 8589934592L, 17179869184L, 34359738368L, 68719476736L, 137438953472L, 274877906944L, 549755813888L, 1099511627776L, 2199023255552L, 4398046511104L, 8796093022208L, 17592186044416L, 35184372088832L, 70368744177664L, 140737488355328L, 281474976710656L, 562949953421312L, 1125899906842624L, 2251799813685248L, -1L, 0L};
    /**
     * Equals 2^52 - 1, which sets bits 0 through 51. That is the OR of the flags from cRead
     * through cBranchDeactivate, cShow included, and unlike cAll's -1L it leaves bits 52 to 63
     * clear.
     */
    protected static final long cEveryWithShowAccess = 4503599627370495L;
}
