/*
 * Declares the remote operations on a business object's files and their content: whole-file
 * checkin and checkout, block-by-block transfer through bosFileTransportSt values, and the
 * FCS-named calls that return bosFCSReturnSt and bosLocationSt results, plus stack-trace and
 * XML-flag accessors. Every method except setId declares both Exception and
 * java.rmi.RemoteException. Several checkin and checkout calls return bosClientTaskSt arrays
 * instead of a plain status. As an interface it enforces no call order; the start, next-block and
 * end names are the only sign of a sequence.
 */
package com.calnera.jdl;

/**
 * Implementations must supply every method below as well as those inherited from bosErrorObject.
 */
public interface bosBusinessObjectFile extends bosErrorObject {
	public void setStackTrace(String stacktrace) throws Exception,
			java.rmi.RemoteException;

	public void setStackTrace(MatrixSession session, String stacktrace)
			throws Exception, java.rmi.RemoteException;

	public String getStackTrace() throws Exception, java.rmi.RemoteException;

	public boolean getOriginTrace() throws Exception, java.rmi.RemoteException;

	public String getXMLStackTrace() throws Exception, java.rmi.RemoteException;

	public void setXMLStackTrace(String xmlstring) throws Exception,
			java.rmi.RemoteException;

	public boolean getXML() throws Exception, java.rmi.RemoteException;

	public void setXML(boolean xml) throws Exception, java.rmi.RemoteException;

	/**
	 * Returns a bosClientTaskSt array rather than a status; each element holds a short reason and
	 * a taskData string.
	 */
	public bosClientTaskSt[] checkinFromServer(boolean refresh,
			boolean isFolder, String path, String fullName, bosStringSt files[])
			throws Exception, java.rmi.RemoteException;

	public bosClientTaskSt[] checkoutToServer(boolean refresh, String format,
			bosStringSt files[], String path) throws Exception,
			java.rmi.RemoteException;

	public bosStringReturnSt checkoutForView(boolean refresh, String format,
			bosStringSt files[], String path) throws Exception,
			java.rmi.RemoteException;

	public bosFileInfoSt startCheckout(String fullName, String path,
			boolean isFolder) throws Exception, java.rmi.RemoteException;

	/**
	 * startFileCheckout and getNextBlock share the bosFileTransportSt return type, while
	 * startFileCheckin and putNextBlock each take one as an argument.
	 */
	public bosFileTransportSt startFileCheckout(String fileName)
			throws Exception, java.rmi.RemoteException;

	public bosFileTransportSt getNextBlock() throws Exception,
			java.rmi.RemoteException;

	public bosClientTaskSt[] endCheckout(String format, boolean refresh)
			throws Exception, java.rmi.RemoteException;

	/**
	 * startCheckin returns a bare int; its meaning is left to the implementation.
	 */
	public int startCheckin(String format, boolean isFolder) throws Exception,
			java.rmi.RemoteException;

	public void startFileCheckin(String fileName,
			bosFileTransportSt transportfile) throws Exception,
			java.rmi.RemoteException;

	public void putNextBlock(bosFileTransportSt transportfile)
			throws Exception, java.rmi.RemoteException;

	public bosClientTaskSt[] endCheckin(String format, String vault,
			String checkinPath, String fileName, boolean isFolder,
			boolean refresh) throws Exception, java.rmi.RemoteException;

	public bosFCSReturnSt checkoutFCS(boolean refresh, String format,
			String path, String fileName, boolean overwite) throws Exception,
			java.rmi.RemoteException;

	/**
	 * checkoutVcFCS takes an int version where checkoutFCS takes a format and a file name.
	 */
	public bosFCSReturnSt checkoutVcFCS(boolean refresh, int version,
			String path, String document, boolean overwite) throws Exception,
			java.rmi.RemoteException;

	public bosFCSReturnSt checkinFCSBegin(boolean refresh, String fileName,
			String docPath, String document) throws Exception,
			java.rmi.RemoteException;

	/**
	 * checkinFCSEnd has two overloads: this one with ten explicit arguments, and a later one
	 * taking a server-side proxy and an error flag.
	 */
	public bosFCSReturnSt checkinFCSEnd(boolean nodeDelete,
			boolean overwriteOkay, boolean refresh, String nodeName,
			String format, String revision, String vault, String fileName,
			String docPath, String document) throws Exception,
			java.rmi.RemoteException;

	public bosFCSReturnSt checkinFCS(boolean nodeDelete, boolean overWrite,
			String nodeName, String format, String revision, String vault,
			String path, String fileName) throws Exception,
			java.rmi.RemoteException;

	public bosFCSReturnSt checkinVcFCSBegin(String path, int version)
			throws Exception, java.rmi.RemoteException;

	public bosLocationSt getCheckoutFCSLocation(String path, String document,
			String fileName) throws Exception, java.rmi.RemoteException;

	public bosLocationSt getVcFCSLocation(int version, String path)
			throws Exception, java.rmi.RemoteException;

	public bosLocationSt getCheckinFCSLocation(String path, String fullName)
			throws Exception, java.rmi.RemoteException;

	public bosStringReturnSt openForView() throws Exception,
			java.rmi.RemoteException;

	public bosStringReturnSt openForEdit() throws Exception,
			java.rmi.RemoteException;
	public bosCopyOnWriteCheckSt copyOnWrite(bosBusinessObjectProxySt[] BusinessObjectTransportSt_srcObject, bosBusinessObjectProxySt[] BusinessObjectTransportSt_destObject) throws Exception, java.rmi.RemoteException;
	public bosBusinessObjectProxySt[] doubleCheckDelete(String DNSNames[], String Directory, String Name, boolean ForOwnershipTransfer) throws Exception, java.rmi.RemoteException;
	public void printmessage(String message) throws Exception, java.rmi.RemoteException;
	public bosBusinessObjectProxySt[] retrievePhysicals(String filter) throws Exception, java.rmi.RemoteException;
	public bosReplicationCheckSt checkReplicationStatus(bosBusinessObjectProxySt[] inputProxies, boolean checkAll) throws Exception, java.rmi.RemoteException;
	public bosFCSReturnSt[] checkoutFCSList(bosBusinessObjectProxySt[] inputProxies, boolean changeable) throws Exception, java.rmi.RemoteException;
	public bosFCSReturnSt checkoutFCSNew(bosBusinessObjectProxySt inputProxy, boolean changeable) throws Exception, java.rmi.RemoteException;
	public void invalidate(bosBusinessObjectProxySt proxy) throws Exception, java.rmi.RemoteException;
	public void syncMetadata(bosBusinessObjectProxySt proxy) throws Exception, java.rmi.RemoteException;
	/**
	 * Overloads the earlier checkinFCSBegin, and Java picks by argument types: (boolean, String,
	 * String, String, boolean) selects this one, while (boolean, String, String, String) selects
	 * the earlier one.
	 */
	public bosFCSReturnSt checkinFCSBegin(boolean Versioning, String SessionId, String Format, String FileRole, boolean DoNotUnlock) throws Exception, java.rmi.RemoteException;
	public bosFCSReturnSt checkinFCSEnd(bosBusinessObjectProxySt ServerSideBos, boolean HasError) throws Exception, java.rmi.RemoteException;
	public void registerPostCommitHandler() throws Exception, java.rmi.RemoteException;
	public void updateAccessDate(String fileRole, String fileNameSuffix, String locationOverride, String objectSessionId, boolean forVersion) throws Exception, java.rmi.RemoteException;

    /**
     * Declares only Exception, but java.rmi.RemoteException is a subclass of Exception, so an
     * implementation can still throw it here.
     */
    public void setId(String id) throws Exception;
}
