/*
 * Client-side stubs for named-user license operations, each sent as an XML message through
 * MatrixXMLSerializable. Every operation method encodes an element named after this class, with a
 * nested element named after the operation. The arguments and a stack-trace string go inside that,
 * then the same serializer is reset and the reply is read back, with any result taken from a
 * "returnVal" element. The stack-trace accessors delegate to the session field ms inherited from
 * the base class, and the XML-flag accessors are fixed stubs.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosLicenseInfoSt;
import com.calnera.jdl.bosLicenseSt;
import com.calnera.jdl.bosLicenseUsageSt;
import com.calnera.jdl.bosNamedUserLicense;

/**
 * Stack-trace state lives in the inherited session field, so an instance without a session
 * silently drops traces and reports empty or false values.
 */
public class bosNamedUserLicenseImpl extends bosErrorObjectImpl implements
		bosNamedUserLicense
{

	public bosNamedUserLicenseImpl() throws Exception
	{}

	@Override
	public void setStackTrace(String stackTrace) throws Exception
	{
		// With no session attached the trace is discarded instead of stored anywhere locally.
		if(ms != null)
			ms.setStackTrace(stackTrace);
	}

	@Override
	public void setStackTrace(MatrixSession ms, String stackTrace) throws Exception
	{
		// Only the first non-null session is adopted; a later call with a different session still
		// writes to the one already held.
		if(this.ms == null)
		{
			this.ms = ms;
		}
		if(this.ms != null)
			this.ms.setStackTrace(stackTrace);
	}

	@Override
	public String getStackTrace() throws Exception
	{
		// An empty string stands in for the trace whenever no session is attached.
		if(ms == null)
			return ("");
		return ms.getStackTrace();
	}

	/**
	 * Defaults to false without a session, which callers treat as "do not capture origin traces".
	 */
	@Override
	public boolean getOriginTrace() throws Exception
	{
		if(ms == null)
			return false;
		return ms.getOriginTrace();
	}

	/**
	 * This class keeps no XML-specific trace, so the getter always yields an empty string and the
	 * setter below ignores its argument.
	 */
	@Override
	public String getXMLStackTrace() throws Exception
	{
		return "";
	}

	@Override
	public void setXMLStackTrace(String stackTrace) throws Exception
	{}

	/**
	 * Always reports false, and setXML below does not change that.
	 */
	@Override
	public boolean getXML() throws Exception
	{
		return false;
	}

	@Override
	public void setXML(boolean xml) throws Exception
	{}

	/**
	 * Outer element name for every request and reply built here; the server side must use the same
	 * name for the decodeStart and decodeEnd calls to match.
	 */
	private final String cls = "bosNamedUserLicense";

	/**
	 * Sends a transfer request carrying both user names, two tenant values and the license server
	 * name, and returns nothing. The decode pair only consumes the reply envelope.
	 */
	public void transferLicenses(MatrixSession ms, String oldUser, String newUser, String waTenant, String wuTenant, String licenseServerName) throws Exception
	{
		// The method parameter ms shadows the inherited field, so the serializer and the
		// getOriginTrace check below use the caller's session; a null ms fails at getOriginTrace
		// with a NullPointerException.
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		// n is the nesting depth passed to each encode and decode call: post-increment after a
		// start, pre-decrement before an end.
		int n = 0;String bytes = null;
		// Depth trace: the class start is written at 0 and n becomes 1, then the operation start
		// at 1 and n becomes 2, so every argument is encoded at depth 2.
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("transferLicenses", bytes, n++);
		// All argument strings sit at the same depth as siblings; their order here is the order
		// the receiver sees them in.
		xm.encodeString( "oldUserName", n, oldUser);
		xm.encodeString( "newUserName", n, newUser);
		xm.encodeString( "waTenant", n, waTenant);
		xm.encodeString( "wuTenant", n, wuTenant);
		xm.encodeString( "licServerName", n, licenseServerName);
		// The caller's stack is captured only when the session asks for origin tracing; otherwise
		// an empty string keeps the element present, so the message shape does not change.
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		// Closing steps mirror the opening ones: --n makes the operation end 1 and the class end
		// 0, so n is back to 0 before decoding.
		xm.encodeEnd("transferLicenses", --n);
		xm.encodeEnd(cls, --n);
		// The reply is read through this same object after reset, and decoding starts from depth 0
		// again.
		xm.reset();
		// The reply's class element opens at 0, so any returned value is read at depth 1 before
		// the close at 0.
		xm.decodeStart(cls, n++);
		xm.decodeEnd(cls, --n);
	}

	/**
	 * Sends the instance name, the license names and the server name. It decodes a
	 * bosLicenseInfoSt array from "returnVal" at depth 1.
	 */
	@Override
	public bosLicenseInfoSt[] getLicenseInfo(MatrixSession ms, String name, String licenses[], String licenseServerName) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("getLicenseInfo", bytes, n++);
		xm.encodeString( "onlineInstance", n, name);
		// Array arguments are encoded through the bosArrays helper at the same depth as the scalar
		// arguments, between the instance name and the server name.
		bosArrays.bosStringArray( xm , "licenses", n, licenses);
		xm.encodeString( "licServerName", n, licenseServerName);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("getLicenseInfo", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		// The bosArrays overload that takes no value argument is used here for decoding the reply,
		// unlike the encoding call above.
		bosLicenseInfoSt _returnVal[] = bosArrays.bosLicenseInfoStArray( xm, "returnVal", n);
		xm.decodeEnd(cls, --n);
		return (_returnVal);
	}

	/**
	 * Same wire shape and result type as getLicenseInfo. Only the operation element name differs,
	 * so the receiver tells the two apart by that name alone.
	 */
	public bosLicenseInfoSt[] getTokenInfo(MatrixSession ms, String name, String licenses[], String licenseServerName) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("getTokenInfo", bytes, n++);
		xm.encodeString( "onlineInstance", n, name);
		bosArrays.bosStringArray( xm , "licenses", n, licenses);
		xm.encodeString( "licServerName", n, licenseServerName);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("getTokenInfo", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		bosLicenseInfoSt _returnVal[] = bosArrays.bosLicenseInfoStArray( xm, "returnVal", n);
		xm.decodeEnd(cls, --n);
		return (_returnVal);
	}

	/**
	 * Sends the user name, the instance name and a rich-client flag, and decodes an array of
	 * bosLicenseSt from the reply.
	 */
	@Override
	public bosLicenseSt[] getAssignedProducts(MatrixSession ms, String userName, String onlineInstance, boolean richClient) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("getAssignedProducts", bytes, n++);
		xm.encodeString( "userName", n, userName);
		xm.encodeString( "onlineInstance", n, onlineInstance);
		// Boolean arguments use encodeBoolean rather than being turned into strings, so the
		// receiver must read this element as a boolean.
		xm.encodeBoolean( "richClient", n, richClient);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("getAssignedProducts", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		bosLicenseSt _returnVal[] = bosArrays.bosLicenseStArray( xm, "returnVal", n);
		xm.decodeEnd(cls, --n);
		return (_returnVal);
	}

	@Override
	public bosLicenseSt[] getAssignedApps(MatrixSession ms, String userName, String onlineInstance, boolean richClient) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("getAssignedApps", bytes, n++);
		xm.encodeString( "userName", n, userName);
		xm.encodeString( "onlineInstance", n, onlineInstance);
		xm.encodeBoolean( "richClient", n, richClient);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("getAssignedApps", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		bosLicenseSt _returnVal[] = bosArrays.bosLicenseStArray( xm, "returnVal", n);
		xm.decodeEnd(cls, --n);
		return (_returnVal);
	}

	/**
	 * Sends only the expansion flag and the trace, and returns the string array decoded from
	 * "returnVal".
	 */
	@Override
	public String[] getAuthorizedProducts(MatrixSession ms, boolean isExpanded) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("getAuthorizedProducts", bytes, n++);
		xm.encodeBoolean( "isExpanded", n, isExpanded);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("getAuthorizedProducts", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		String _returnVal[] = bosArrays.bosStringArray( xm, "returnVal", n);
		xm.decodeEnd(cls, --n);
		return (_returnVal);
	}

	/**
	 * Carries no arguments beyond the trace, and the reply body is not read, so success is shown
	 * only by the decode pair completing.
	 */
	@Override
	public void refreshAuthorizedProducts(MatrixSession ms) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("refreshAuthorizedProducts", bytes, n++);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("refreshAuthorizedProducts", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		xm.decodeEnd(cls, --n);
	}

	/**
	 * Sends the instance name, the license name and the server name, and decodes usage records.
	 * getUserLicenseUsage below differs by sending a user name in place of the license name.
	 */
	@Override
	public bosLicenseUsageSt[] getLicenseUsage(MatrixSession ms, String name, String licName, String licenseServerName) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("getLicenseUsage", bytes, n++);
		xm.encodeString( "onlineInstance", n, name);
		xm.encodeString( "licName", n, licName);
		xm.encodeString( "licServerName", n, licenseServerName);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("getLicenseUsage", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		bosLicenseUsageSt _returnVal[] = bosArrays.bosLicenseUsageStArray( xm, "returnVal", n);
		xm.decodeEnd(cls, --n);
		return (_returnVal);
	}

	/**
	 * The parameter name is encoded under "onlineInstance", not under "name", so the element names
	 * do not follow the Java parameter names.
	 */
	@Override
	public bosLicenseUsageSt[] getUserLicenseUsage(MatrixSession ms, String userName, String name, String licenseServerName) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("getUserLicenseUsage", bytes, n++);
		xm.encodeString( "userName", n, userName);
		xm.encodeString( "onlineInstance", n, name);
		xm.encodeString( "licServerName", n, licenseServerName);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("getUserLicenseUsage", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		bosLicenseUsageSt _returnVal[] = bosArrays.bosLicenseUsageStArray( xm, "returnVal", n);
		xm.decodeEnd(cls, --n);
		return (_returnVal);
	}

	/**
	 * releaseLicenses, isLicenseReleasable and reserveLicenses encode the same five elements in
	 * the same order, and none of them returns a value.
	 */
	@Override
	public void releaseLicenses(MatrixSession ms, String userName, String name, String licenses[], String licenseServerName) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("releaseLicenses", bytes, n++);
		xm.encodeString( "userName", n, userName);
		xm.encodeString( "onlineInstance", n, name);
		bosArrays.bosStringArray( xm , "licenses", n, licenses);
		xm.encodeString( "licServerName", n, licenseServerName);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("releaseLicenses", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		xm.decodeEnd(cls, --n);
	}

	/**
	 * Despite returning void, this method still makes a full round trip; the check's outcome is
	 * not decoded from the reply, so it can only show up through an exception thrown by the
	 * serializer calls.
	 */
	public void isLicenseReleasable(MatrixSession ms, String userName, String name, String licenses[], String licenseServerName) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("isLicenseReleasable", bytes, n++);
		xm.encodeString( "userName", n, userName);
		xm.encodeString( "onlineInstance", n, name);
		bosArrays.bosStringArray( xm , "licenses", n, licenses);
		xm.encodeString( "licServerName", n, licenseServerName);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("isLicenseReleasable", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		xm.decodeEnd(cls, --n);
	}

	/**
	 * Uses the same argument layout as releaseLicenses, so the operation element name is the only
	 * thing that sets a reservation apart from a release.
	 */
	@Override
	public void reserveLicenses(MatrixSession ms, String userName, String name, String licenses[], String licenseServerName) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("reserveLicenses", bytes, n++);
		xm.encodeString( "userName", n, userName);
		xm.encodeString( "onlineInstance", n, name);
		bosArrays.bosStringArray( xm , "licenses", n, licenses);
		xm.encodeString( "licServerName", n, licenseServerName);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("reserveLicenses", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		xm.decodeEnd(cls, --n);
	}

	/**
	 * Sends a product name array and returns the string array the reply holds under "returnVal".
	 */
	public String[] validateProducts(MatrixSession ms, String products[]) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("validateProducts", bytes, n++);
		bosArrays.bosStringArray( xm , "products", n, products);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("validateProducts", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		String _returnVal[] = bosArrays.bosStringArray( xm, "returnVal", n);
		xm.decodeEnd(cls, --n);
		return (_returnVal);
	}

	/**
	 * The integer type follows the list and is encoded with encodeInteger at depth 2. Swapping
	 * these two lines would change the element order the receiver reads.
	 */
	@Override
	public String[] validateAuthorization(MatrixSession ms, String list[], int type) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("validateAuthorization", bytes, n++);
		bosArrays.bosStringArray( xm , "list", n, list);
		xm.encodeInteger( "type", n, type);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("validateAuthorization", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		String _returnVal[] = bosArrays.bosStringArray( xm, "returnVal", n);
		xm.decodeEnd(cls, --n);
		return (_returnVal);
	}

	/**
	 * The product name and the integer mask are passed through unchanged, and the result is a
	 * string array; getIncludedInProducts below uses the identical layout under its own operation
	 * name.
	 */
	public String[] getDerivativeProducts(MatrixSession ms, String product, int mask) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("getDerivativeProducts", bytes, n++);
		xm.encodeString( "product", n, product);
		xm.encodeInteger( "mask", n, mask);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("getDerivativeProducts", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		String _returnVal[] = bosArrays.bosStringArray( xm, "returnVal", n);
		xm.decodeEnd(cls, --n);
		return (_returnVal);
	}

	@Override
	public String[] getIncludedInProducts(MatrixSession ms, String product, int mask) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("getIncludedInProducts", bytes, n++);
		xm.encodeString( "product", n, product);
		xm.encodeInteger( "mask", n, mask);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("getIncludedInProducts", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		String _returnVal[] = bosArrays.bosStringArray( xm, "returnVal", n);
		xm.decodeEnd(cls, --n);
		return (_returnVal);
	}

	/**
	 * Only the server name and the trace are sent, and the reply is decoded as a string array.
	 */
	public String[] getLicenseServerInfo(MatrixSession ms, String licenseServerName) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("getLicenseServerInfo", bytes, n++);
		xm.encodeString( "licServerName", n, licenseServerName);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("getLicenseServerInfo", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		String _returnVal[] = bosArrays.bosStringArray( xm, "returnVal", n);
		xm.decodeEnd(cls, --n);
		return (_returnVal);
	}

	/**
	 * The result is a single string decoded with decodeString, not an array, read at depth 1
	 * inside the class element.
	 */
	public String getDefaultLicenseServerName(MatrixSession ms) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("getDefaultLicenseServerName", bytes, n++);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("getDefaultLicenseServerName", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		String _returnVal = xm.decodeString("returnVal",n);
		xm.decodeEnd(cls, --n);
		return (_returnVal);
	}

	/**
	 * Adds the user name to the request of getDefaultLicenseServerName and decodes a single string
	 * in the same way.
	 */
	public String getUserDefaultLicenseServerName(MatrixSession ms, String userName) throws Exception
	{
		MatrixXMLSerializable xm = new MatrixXMLSerializable(ms);
		int n = 0;String bytes = null;
		xm.encodeStart(cls, bytes, n++);
		xm.encodeStart("getUserDefaultLicenseServerName", bytes, n++);
		xm.encodeString( "userName", n, userName);
		xm.encodeString( "stackTrace", n, (ms.getOriginTrace() ? StackTrace.get() : ""));
		xm.encodeEnd("getUserDefaultLicenseServerName", --n);
		xm.encodeEnd(cls, --n);
		xm.reset();
		xm.decodeStart(cls, n++);
		String _returnVal = xm.decodeString("returnVal",n);
		xm.decodeEnd(cls, --n);
		return (_returnVal);
	}

}
