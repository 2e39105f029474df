package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFrameSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosProgram;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosProgramStatusSt;
import com.calnera.jdl.bosRPESt;
import com.calnera.jdl.bosStatusSt;

/**
 * Client-side proxy for a program held by the server. Each call writes one XML request, then reads
 * the reply from the same MatrixXMLSerializable. The server-side object is named by the
 * names/values pairs set in the constructor until the first reply supplies remoteRef.
 */
public class bosProgramImpl extends bosBaseObjectImpl implements bosProgram 
{
	/************************************************************************************
	 * This section is unique to bosProgram.
	 *
	 ************************************************************************************/

	public bosProgramImpl(MatrixSession c, int ref, String name) throws Exception {
		// names and values are parallel arrays, so values[i] belongs to names[i]. This form sends
		// only the program name. The ref argument is not stored.
		ms = c;
		names = new String[1];
		values = new String[1];

		names[0] = "name";
		// The ""+ concatenation always yields a String, so a null name is sent as the text "null"
		// and never as a missing value.
		values[0] = ""+name;
	}
	
	public bosProgramImpl(MatrixSession c, int ref, String type, String t, String n, String r) throws Exception {
		// This form ties the program to a business object given as type, name and revision. The
		// four pairs must stay in this index order, since names and values are matched only by
		// position.
		ms = c;
		names = new String[4];
		values = new String[4];

		names[0] = "name";
		values[0] = ""+type;
		names[1] = "boType";
		values[1] = ""+t;
		names[2] = "boName";
		values[2] = ""+n;
		names[3] = "boRev";
		values[3] = ""+r;
	}
	
	public bosProgramImpl(MatrixSession c, int ref, String type, String t, String n, String r, String id, String direction) throws Exception {
		// This form adds a relationship id and direction to the business object triple, giving six
		// positional pairs. As in the other constructors, ""+ turns any null argument into the
		// text "null".
		ms = c;
		names = new String[6];
		values = new String[6];

		names[0] = "name";
		values[0] = ""+type;
		names[1] = "boType";
		values[1] = ""+t;
		names[2] = "boName";
		values[2] = ""+n;
		names[3] = "boRev";
		values[3] = ""+r;
		names[4] = "relId";
		values[4] = ""+id;
		names[5] = "relDir";
		values[5] = ""+direction;
	}
	
	public void finalize() {
		// The free request is sent only while a remote reference is held. Because remoteRef is
		// cleared below, a second finalize sends nothing.
		if (remoteRef != null) {
			try {
				int depth = 0;
				MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
				// Start the XML message and tag it as freeProgram for the server.
				xml.encodeStart("bosInterface", null, depth++);
				// The root element here is "bosInterface" and not cls. The stack trace is always
				// sent, unlike the other calls, which depend on getOriginTrace.
				xml.encodeStart("freeProgram", null, depth++);
				// encodeReference runs at depth 2, inside freeProgram. In every other method it
				// runs at depth 1, before the function element opens.
				encodeReference(xml, depth, "bosProgram");
				xml.encodeString("stackTrace", depth, StackTrace.get());
				// Each pre-increment on the way in is matched by a pre-decrement on the way out,
				// so depth is back to 0 before reset().
				xml.encodeEnd("freeProgram", --depth);
				xml.encodeEnd("bosInterface", --depth);

				// Switch from writing the request to reading the reply
				xml.reset();

				// Start the tagged element for decoding.
				xml.decodeStart("bosInterface", depth++);
				// remoteRef is cleared after decodeStart succeeds and before decodeEnd. A reply
				// that fails at decodeStart leaves the reference set.
				remoteRef = null;
				xml.decodeEnd("bosInterface", --depth);
			} catch (Exception e) {
			}
		}
	}

	/************************************************************************************
	 * This section is for bosProgram.
	 *
	 ************************************************************************************/
	private final String cls = "bosProgram";
	
	/**
	 * Every method below follows one shape. It opens cls at depth 0, writes the object reference
	 * at depth 1, and opens the function element at depth 1. Parameters and the stackTrace go at
	 * depth 2, then both elements are closed. After reset() it decodes inside cls at depth 1.
	 * Changing any depth step or element name changes the message the server receives.
	 */
	public void set_code(String code) throws Exception 
	{
		// depth counts the open elements: 0 before cls, 1 inside cls, and 2 inside the function
		// element.
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		// The reference is written before the function element is opened, so it sits beside that
		// element inside cls and not inside it.
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("set_code", null, depth++);
		// Encode the parameters
		xml.encodeString("code", depth, code);
		// The stackTrace element is always written. It holds the empty string when there is no
		// session or when origin tracing is off, so the element count of the request does not
		// depend on those settings.
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("set_code", --depth);
		// After this line depth is 0 again. The decode side reuses the same variable and counts up
		// from there.
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
	}
	/**
	 * Sends get_code and returns the value of the "code" element from the reply.
	 */
	public String get_code() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("get_code", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("get_code", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		// The result is read before remoteRef. Every returning method here reads "returnVal" (here
		// "code") first, and then remoteRef.
		String retVal = xml.decodeString("code", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		// retVal is returned only after decodeEnd has succeeded, so an error while closing the
		// reply element throws instead of returning.
		return retVal;
	}
	/**
	 * Sends open. The only thing taken from the reply is remoteRef, and only while none is held
	 * yet.
	 */
	public void open() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("open", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("open", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
	}
	/**
	 * Sends update. Nothing is read back except a first remoteRef.
	 */
	public void update() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("update", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("update", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
	}
	/**
	 * The method is named Remove, but the function element written is the lowercase "remove".
	 */
	public void Remove() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		// This tag is "remove" in lowercase even though the Java method is Remove.
		xml.encodeStart("remove", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("remove", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
	}
	/**
	 * Sends rename. The new name travels in the "newname" element.
	 */
	public void rename(String newname) throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("rename", null, depth++);
		// Encode the parameters
		xml.encodeString("newname", depth, newname);
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("rename", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
	}


	/**
	 * Returns the "returnVal" boolean from the reply. The same single-boolean pattern is used by
	 * the is*, does* and has* methods that follow.
	 */
	public boolean exists() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("exists", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("exists", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		boolean retVal = xml.decodeBoolean("returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * The showhidden flag goes out as the "showHidden" element. The reply array is built by
	 * bosArrays from "returnVal".
	 */
	public bosProgramSt[] list(boolean showhidden) throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("list", null, depth++);
		// Encode the parameters
		xml.encodeBoolean("showHidden", depth, showhidden);
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("list", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		bosProgramSt[] retVal = (bosArrays.bosProgramStArray(xml, "returnVal", depth));

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * The programs array is written as a string array under "programs", followed by the vault
	 * name. The result is an array of icons.
	 */
	public bosIconSt[] getIcons(String[] programs, String vault) throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("getIcons", null, depth++);
		// Encode the parameters
		bosArrays.bosStringArray(xml, "programs", depth, programs);
		xml.encodeString("vault", depth, vault);
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("getIcons", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		bosIconSt[] retVal = (bosArrays.bosIconStArray(xml, "returnVal", depth));

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Returns the "returnVal" boolean for the isJavaProgram query.
	 */
	public boolean isJavaProgram() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("isJavaProgram", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("isJavaProgram", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		boolean retVal = xml.decodeBoolean("returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Returns the "returnVal" boolean for the isEklProgram query.
	 */
	public boolean isEklProgram() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("isEklProgram", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("isEklProgram", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		boolean retVal = xml.decodeBoolean("returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Returns the "returnVal" boolean for the isMqlProgram query.
	 */
	public boolean isMqlProgram() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("isMqlProgram", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("isMqlProgram", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		boolean retVal = xml.decodeBoolean("returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Returns the "returnVal" boolean for the doesNeedContext query.
	 */
	public boolean doesNeedContext() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("doesNeedContext", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("doesNeedContext", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		boolean retVal = xml.decodeBoolean("returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Returns the "returnVal" boolean for the isExecuting query.
	 */
	public boolean isExecuting() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("isExecuting", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("isExecuting", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		boolean retVal = xml.decodeBoolean("returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Returns the "returnVal" boolean for the isFrameProgram query.
	 */
	public boolean isFrameProgram() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("isFrameProgram", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("isFrameProgram", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		boolean retVal = xml.decodeBoolean("returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Returns the "returnVal" boolean for the isBusinessWizard query.
	 */
	public boolean isBusinessWizard() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("isBusinessWizard", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("isBusinessWizard", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		boolean retVal = xml.decodeBoolean("returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Returns the "returnVal" boolean for the doesUseExternalInterface query.
	 */
	public boolean doesUseExternalInterface() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("doesUseExternalInterface", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("doesUseExternalInterface", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		boolean retVal = xml.decodeBoolean("returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Returns the "returnVal" boolean for the isMethod query.
	 */
	public boolean isMethod() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("isMethod", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("isMethod", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		boolean retVal = xml.decodeBoolean("returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Returns the "returnVal" boolean for the isFunction query.
	 */
	public boolean isFunction() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("isFunction", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("isFunction", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		boolean retVal = xml.decodeBoolean("returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Returns the "returnVal" boolean for the hasMasterFrame query.
	 */
	public boolean hasMasterFrame() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("hasMasterFrame", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("hasMasterFrame", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		boolean retVal = xml.decodeBoolean("returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Returns the "returnVal" boolean for the hasStatusFrame query.
	 */
	public boolean hasStatusFrame() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("hasStatusFrame", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("hasStatusFrame", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		boolean retVal = xml.decodeBoolean("returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Sends the argument list as a string array and decodes a single bosFrameSt from "returnVal".
	 */
	public bosFrameSt startWizard(String[] argList) throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("startWizard", null, depth++);
		// Encode the parameters
		bosArrays.bosStringArray(xml, "argList", depth, argList);
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("startWizard", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		// The frame is built directly from the reply stream at the current depth. This must happen
		// before remoteRef is read.
		bosFrameSt retVal = new bosFrameSt(xml, "returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * The rpe array is sent and one frame is returned. getPreviousFrame has the same shape.
	 */
	public bosFrameSt getNextFrame(bosRPESt[] rpe) throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("getNextFrame", null, depth++);
		// Encode the parameters
		bosArrays.bosRPEStArray(xml, "rpe", depth, rpe);
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("getNextFrame", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		bosFrameSt retVal = new bosFrameSt(xml, "returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Same request shape as getNextFrame, differing only in the function element name.
	 */
	public bosFrameSt getPreviousFrame(bosRPESt[] rpe) throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("getPreviousFrame", null, depth++);
		// Encode the parameters
		bosArrays.bosRPEStArray(xml, "rpe", depth, rpe);
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("getPreviousFrame", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		bosFrameSt retVal = new bosFrameSt(xml, "returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Takes no parameters beyond the stackTrace and returns one frame.
	 */
	public bosFrameSt reloadCurrentFrame() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("reloadCurrentFrame", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("reloadCurrentFrame", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		bosFrameSt retVal = new bosFrameSt(xml, "returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Returns one frame from "returnVal".
	 */
	public bosFrameSt getMasterFrame() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("getMasterFrame", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("getMasterFrame", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		bosFrameSt retVal = new bosFrameSt(xml, "returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Returns one frame from "returnVal".
	 */
	public bosFrameSt getStatusFrame() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("getStatusFrame", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("getStatusFrame", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		bosFrameSt retVal = new bosFrameSt(xml, "returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * The command name goes out under the element "buttonName", not "commandName". The rpe array
	 * follows it.
	 */
	public bosFrameSt executeButton(String commandName, bosRPESt[] rpe) throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("executeButton", null, depth++);
		// Encode the parameters
		xml.encodeString("buttonName", depth, commandName);
		bosArrays.bosRPEStArray(xml, "rpe", depth, rpe);
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("executeButton", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		bosFrameSt retVal = new bosFrameSt(xml, "returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	/**
	 * Sends the rpe array and reads back only a first remoteRef. setRPEValue differs only in its
	 * function element name.
	 */
	public void setRPE(bosRPESt[] rpe) throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("setRPE", null, depth++);
		// Encode the parameters
		bosArrays.bosRPEStArray(xml, "rpe", depth, rpe);
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("setRPE", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
	}
	/**
	 * Same request shape as setRPE under the element "setRPEValue".
	 */
	public void setRPEValue(bosRPESt[] rpe) throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("setRPEValue", null, depth++);
		// Encode the parameters
		bosArrays.bosRPEStArray(xml, "rpe", depth, rpe);
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("setRPEValue", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
	}
	/**
	 * The triple goes out as "type", "boName" and "rev". These wire names differ from the boType
	 * and boRev parameter names.
	 */
	public void associateBusinessObject(String boType, String boName, String boRev) throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("associateBusinessObject", null, depth++);
		// Encode the parameters
		xml.encodeString("type", depth, boType);
		xml.encodeString("boName", depth, boName);
		xml.encodeString("rev", depth, boRev);
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("associateBusinessObject", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
	}
	/**
	 * The inputfields argument is sent under the element "frameName". The element name, not the
	 * parameter name, is what the request carries.
	 */
	public bosIconSt getFrameImage(String inputfields, String fieldId) throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("getFrameImage", null, depth++);
		// Encode the parameters
		xml.encodeString("frameName", depth, inputfields);
		xml.encodeString("fieldId", depth, fieldId);
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("getFrameImage", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		// A single icon is decoded from "returnVal". Compare getIcons, which decodes an array.
		bosIconSt retVal = new bosIconSt(xml,"returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}
	
	/**
	 * Sends execute with no arguments and decodes a bosStatusSt from "returnVal".
	 */
	public bosStatusSt execute() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("execute", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("execute", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		bosStatusSt retVal = new bosStatusSt(xml,"returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}

	/**
	 * Sends the arguments under "inputArgs" and decodes a bosProgramStatusSt. This is a different
	 * result type from execute.
	 */
	public bosProgramStatusSt executeWithArgs(String[] args) throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("executeWithArgs", null, depth++);
		// Encode the parameters
		bosArrays.bosStringArray(xml, "inputArgs", depth, args);
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("executeWithArgs", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		bosProgramStatusSt retVal = new bosProgramStatusSt(xml,"returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}

	/**
	 * Sends close. Like every call here, it can set remoteRef from the reply when none is held
	 * yet. It does not clear remoteRef, so finalize may still send freeProgram afterwards.
	 */
	public void close() throws Exception 
	{
		int depth = 0;
		MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
		// Start the XML message and tag it with class and function for the server.
		xml.encodeStart(cls, null, depth++);
		encodeReference(xml, depth, "bosProgram");
		xml.encodeStart("close", null, depth++);
		// Encode the parameters
		xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));
		xml.encodeEnd("close", --depth);
		xml.encodeEnd(cls, --depth);

		// Switch from writing the request to reading the reply
		xml.reset();

		// Start the tagged element for decoding.
		xml.decodeStart(cls, depth++);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
	}
}
