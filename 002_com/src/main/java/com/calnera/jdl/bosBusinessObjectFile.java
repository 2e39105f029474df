/*
 * Declares file operations on a business object's files. None of the methods takes a MatrixSession
 * or an object id, so their context must live in the implementing object. Whole-file calls move
 * files between the object and a server directory. Block-wise calls stream bosFileTransportSt
 * blocks through paired start and end calls. The FCS calls exchange bosBusinessObjectProxySt
 * descriptions of session files.
 */
package com.calnera.jdl;

/**
 * bosBusinessObjectFile interface is used to interact
 * with business object files.
 */
public interface bosBusinessObjectFile extends bosErrorObject {

    /**
     * filePath is an array, so one call can check in several files under the same format and
     * flags.
     */
    public bosClientTaskSt[] checkinFromServer(
            boolean createVersion,
            boolean doNotUnlock,
            String type,
            String format,
            String filePath[]
            ) throws Exception;

    public bosClientTaskSt[] checkoutToServer(
            boolean createVersion,
            String format,
            String filePath[],
            String serverDirectory
            ) throws Exception;

    public bosStringReturnSt checkoutForView(
            boolean binary,
            String format,
            String filePath[]
            )
            throws Exception;
    
    // Block-wise checkout and checkin operations.
    
    public bosFileInfoSt startCheckout(
            String fullPath,
            String Name,
            boolean changeable)
            throws Exception;

    public bosFileTransportSt startFileCheckout(
            String fileSessionId)
            throws Exception;

    /**
     * getNextBlock takes no arguments, so the file it reads from must be held by the implementing
     * object between calls.
     */
    public bosFileTransportSt getNextBlock() throws Exception;

    /**
     * Takes the same fileSessionId used to start the transfer, plus an isSuccessful flag that
     * tells the implementation how the transfer ended.
     */
    public bosClientTaskSt[] endCheckout(
            String fileSessionId,
            boolean isSuccessful)
            throws Exception;

    public int startCheckin(String fullPath)
            throws Exception;

    /**
     * startFileCheckin and putNextBlock return void, so a failure in either is reported only by
     * the thrown exception.
     */
    public void startFileCheckin(
            String fullPath,
            bosFileTransportSt fileInfo
            )
            throws Exception;

    public void putNextBlock(
            bosFileTransportSt fileInfo)
            throws Exception;

    public bosClientTaskSt[] endCheckin(
            String fileSessionId,
            String nameSuffix,
            String objectSessionId,
            String fileRole,
            boolean forVersion,
            boolean changeable
            )
            throws Exception;

    public bosStringReturnSt openForView()
            throws Exception;

    public bosFCSReturnSt[] checkoutFCSList(
            bosBusinessObjectProxySt[] inputProxies,
            boolean changeable
            )
            throws Exception;

    /**
     * checkinFCSBegin and checkinFCSEnd bracket one FCS checkin. The end call carries a HasError
     * flag rather than a session id.
     */
    public bosFCSReturnSt checkinFCSBegin(
            boolean Versioning,
            String SessionId,
            String Format,
            String FileRole,
            boolean DoNotUnlock
            )
            throws Exception;

    public bosFCSReturnSt checkinFCSEnd(
            bosBusinessObjectProxySt ServerSideBos,
            boolean HasError
            )
            throws Exception;

    public bosReplicationCheckSt checkReplicationStatus(
            bosBusinessObjectProxySt[] inputProxies,
            boolean checkAll
            )
            throws Exception;

    public bosCopyOnWriteCheckSt copyOnWrite(
            bosBusinessObjectProxySt[] BusinessObjectTransportSt_srcObject,
            bosBusinessObjectProxySt[] BusinessObjectTransportSt_destObject
            )
            throws Exception;

    public void syncMetadata(
            bosBusinessObjectProxySt proxy)
            throws Exception;

    public bosFCSReturnSt checkinVcFCSBegin(
            String SessionId,
            int BranchId)
            throws Exception;

    public bosLocationSt getCheckoutFCSLocation(
            String SessionId,
            String fileRole,
            String fileNameSuffix)
            throws Exception;

    public bosLocationSt getVcFCSLocation(
            int BranchId,
            String FileName)
            throws Exception;

    public bosLocationSt getCheckinFCSLocation(
            String fileName,
            String directoryLocation)
            throws Exception;

    public bosBusinessObjectProxySt[] doubleCheckDelete(
            String DNSNames[],
            String Directory,
            String Name,
            boolean ForOwnershipTransfer
            )
            throws Exception;

    public void printmessage(String message) throws Exception;

    public bosBusinessObjectProxySt[] retrievePhysicals(String filter)
            throws Exception;

    /**
     * invalidate and syncMetadata each take a single proxy, while most other FCS calls take an
     * array of them.
     */
    public void invalidate(bosBusinessObjectProxySt proxy) throws Exception;

    public void setId(String id) throws Exception;

    public void registerPostCommitHandler() throws Exception;

    public void updateAccessDate(
            String fileRole,
            String fileNameSuffix,
            String locationOverride,
            String objectSessionId,
            boolean forVersion)
            throws Exception;
}
