/*
 * Client-side proxy for an activity object held on a remote server: each operation becomes an XML
 * request written through a MatrixXMLSerializable built on the session, and the reply is decoded
 * from that same serializer. Every operation method follows the same shape. It opens a bosActivity
 * element and writes the object reference. It then writes a child element named after the
 * operation, holding any arguments and a stack trace, and closes both elements. After calling
 * reset it decodes a reply wrapped in another bosActivity element. The inherited session field ms
 * and the inherited reference string remoteRef are the only shared state: ms carries every
 * request, and remoteRef is filled from the first reply that arrives while it is still null.
 * finalize checks remoteRef to decide whether a release request has to be sent.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActivity;
import com.calnera.jdl.bosActivitySt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAttributeSt;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosInteractiveActivitySt;
import com.calnera.jdl.bosProgramSt;

/**
 * Implements bosActivity over the XML channel; apart from the name/value pairs the constructor
 * sets up, the object keeps no state of its own beyond ms and remoteRef, and each method below is
 * a self-contained request and reply round trip.
 */
public class bosActivityImpl extends bosBaseObjectImpl implements bosActivity {
    public bosActivityImpl(MatrixSession session, int port,
                           String nodetype, String name, String process,
                           String vault, String objectid)
    throws Exception
    {
	// The constructor only stores the session and the five descriptive pairs; it sends no request,
	// so remoteRef stays as the base class leaves it until the first operation's reply supplies
	// one.
	this.ms = session;
        // names and values are parallel arrays of length five, so names[i] labels values[i]; any
        // code reading them must keep that pairing and the fixed order nodetype, name, process,
        // vault, objectid.
        names = new String[5];
        values = new String[5];
	names[0] = "nodetype";
	// Concatenating with an empty string turns a null argument into the four-character text null
	// rather than a null entry, so none of the five values is ever null.
	values[0] = "" + nodetype;
	names[1] = "name";
	values[1] = "" + name;
	names[2] = "process";
	values[2] = "" + process;
	names[3] = "vault";
	values[3] = "" + vault;
	names[4] = "objectid";
	values[4] = "" + objectid;
    }
        
    /**
     * Forwards the trace to the held session; when no session is held the call does nothing and
     * raises no error.
     */
    public void setStackTrace(String stackTrace) throws Exception{
	if(ms!=null)
	    ms.setStackTrace(stackTrace);
    }
    
    public void setStackTrace(MatrixSession session,String stackTrace) throws Exception{
	// The given session is adopted only when none is held, so an existing session is never
	// replaced; the trace then goes to whichever session is held, and if both are null nothing
	// happens.
	if(ms==null)
	    ms = session;

	if(ms!=null)
	    ms.setStackTrace(stackTrace);
    }

    public String getStackTrace() throws Exception{
	// Without a session this returns an empty string rather than null, so callers can use the
	// result without a null check.
	if(ms==null) return "";
	return ms.getStackTrace();    
    }

    public boolean getOriginTrace() throws Exception{
	// This is the same origin-trace flag each operation consults when choosing between a real
	// stack trace and the literal NOTHING; with no session it reads as false.
	if(ms==null) return false;
	return ms.getOriginTrace();    
    }

    public String getXMLStackTrace() throws Exception
    {
	// Answered locally with an empty string; no request is sent and the session is not consulted.
	return "";
    }

    public void setXMLStackTrace(String trace) throws Exception
    {
    }

    public boolean getXML() throws Exception
    {
	// Answered locally with false and no request; setXML below discards whatever flag it is given.
	return false;
    }

    public void setXML(boolean flag) throws Exception
    {
    }


    // Releases the remote object on the server, if one is referenced.
    public void finalize() {
        // remoteRef is only filled in from a reply, so an activity whose operations were never
        // called sends no release request at all.
        if (remoteRef==null) return;
        try {
	    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	    int iTag = 0;
	    // Unlike the operation methods, the release request uses a bosInterface outer element with
	    // a freeActivity child, and the reference is written inside freeActivity at depth 2
	    // instead of beside the operation element at depth 1.
	    inter.encodeStart("bosInterface", (String)null, iTag++);
	    inter.encodeStart("freeActivity", (String)null, iTag++);
	    encodeReference(inter, iTag, "bosActivity");
	    // The full stack trace is sent here without the origin-trace check that every operation
	    // method makes, so the NOTHING placeholder is never used for a release.
	    inter.encodeString("stackTrace" , iTag  , StackTrace.get());
	    iTag--;
	    inter.encodeEnd("freeActivity", iTag);
	    iTag--;
	    inter.encodeEnd("bosInterface", iTag);
	    inter.reset();

	    // The reply is taken to be a bosInterface element with no fields; only its start and end
	    // are decoded.
	    inter.decodeStart("bosInterface", iTag++);

	    iTag--;
	    inter.decodeEnd("bosInterface", iTag);
	    // remoteRef is cleared only after the reply decodes, and any exception is caught and
	    // dropped by the empty catch block, so a release that fails leaves remoteRef set and
	    // nothing is reported.
	    remoteRef = null;
        } catch (Exception e) {
        }
    }

    private final String cls = "bosActivity";

    //=========================
    //Function: get_processName
    //=========================
    //Purpose:   Returns the name of a Process associated with an Activity.
    //Input:	
    //Returns:	A String containing the Process name.  
    public String get_processName() throws Exception { 
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	// iTag tracks nesting depth for the encoder. bosActivity opens at 0, then the reference and
	// the get_processName element sit at depth 1, and the stack trace inside get_processName sits
	// at 2. The two decrements bring iTag back to 1 and then 0, so each end call gets the same
	// depth as its start. Every operation below repeats this sequence.
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("get_processName", (String)null, iTag++);
	// The caller's stack trace is sent only when a session exists and asks for origin traces;
	// otherwise the literal NOTHING is sent, and the null check keeps a missing session from being
	// called.
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("get_processName", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	// All encoding is finished before reset is called and all decoding comes after it; the reply
	// is read from the same serializer object that built the request.
	inter.reset();

	// Reply decoding reuses depth 0 for the bosActivity wrapper and depth 1 for its fields, so
	// iTag is 1 while processName and remoteRef are read and returns to 0 for decodeEnd.
	inter.decodeStart("bosActivity", iTag++);
	String returnVal = (inter.decodeString("processName", iTag ));
	// remoteRef is read only while none is held: the first successful call stores the server's
	// reference, later replies leave it unchanged, and that stored value is what finalize later
	// checks before releasing.
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

        return returnVal;
    }
    
    //=========================
    // Function:	get_activityType
    //=========================
    // Purpose:		Returns a short integer indicating the type of the Activity.
    // Inputs:		None
    public short get_activityType() throws Exception {
	short returnVal = 0;
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("get_activityType", (String)null, iTag++);
	// Same request as get_processName apart from the operation element name; the reply differs
	// only in the field read and its type.
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("get_activityType", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// The short comes from the reply's activityType field at depth 1, read before the optional
	// remoteRef, and replaces the initial 0.
	returnVal = (inter.decodeShort("activityType", iTag ));
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

	return returnVal;
    }
    
    //=========================
    // Function:	get_activityState
    //=========================
    // Purpose:		Returns a short integer indicating the state of the Activity.
    // Inputs:		None
    public short get_activityState() throws Exception {
	short returnVal = 0;
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("get_activityState", (String)null, iTag++);
	// Identical request shape to get_activityType; only the operation name and the reply field
	// activityState differ.
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("get_activityState", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// decodeShort reads activityState at depth 1; as in the other getters, the result is read
	// before remoteRef.
	returnVal = (inter.decodeShort("activityState", iTag ));
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

	return returnVal;
    }
    
    //=========================
    // Function:	get_isResolved
    //=========================
    // Purpose:		Returns a boolean indicating whether or not the Activity
    //			has been resolved.
    // Inputs:		None
    public boolean get_isResolved() throws Exception {
	boolean returnVal = false;
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("get_isResolved", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("get_isResolved", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// decodeBoolean reads the isResolved field; returnVal starts as false and is replaced by the
	// decoded value.
	returnVal = (inter.decodeBoolean("isResolved", iTag ));
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

	return returnVal;
    }
    
    //=========================
    // Function:	get_assignee
    //=========================
    // Purpose:		Returns a String indicating the user name to whom the Activity
    //			has been assigned.
    // Inputs:		None
    public String get_assignee() throws Exception {
	String returnVal = null;
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("get_assignee", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("get_assignee", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// The assignee string is returned exactly as decoded, and no check is made on it here;
	// returnVal's initial null is replaced by this assignment.
	returnVal = (inter.decodeString("assignee", iTag ));
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

	return returnVal;
    }
    
    //=========================
    // Function:	set_attributes
    //=========================
    // Purpose:		Sets the attributes for the Activity.
    // Inputs:		A array of bosAttributeSt
    public void set_attributes(bosAttributeSt value[]) throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("set_attributes", (String)null, iTag++);
	// The attribute array is written inside the set_attributes element at depth 2, ahead of the
	// stack trace. The four-argument bosArrays overload encodes, while the three-argument overload
	// in get_attributes decodes.
	bosArrays.bosAttributeStArray(inter,"attributes", iTag,value);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("set_attributes", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	// A setter's reply carries no result value, so the only field that may be read from it is
	// remoteRef.
	inter.decodeStart("bosActivity", iTag++);
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);
    }
    
    //=========================
    // Function:	get_attributes
    //=========================
    // Purpose:		Returns an array of bosAttributeSt containing the
    //			Activity's Attributes and values.
    public bosAttributeSt[] get_attributes()  throws Exception { 
	bosAttributeSt[] returnVal = null;
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("get_attributes", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("get_attributes", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// The three-argument bosArrays overload rebuilds the attributes array from the reply at depth
	// 1, and its result is returned as is.
	returnVal = bosArrays.bosAttributeStArray(inter,"attributes", iTag);
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

	return returnVal;
    }
    
    //=========================
    // Function:	set_attachments
    //=========================
    // Purpose:		Sets the Activity's attachments.
    // Inputs:		A sequence of bosBusinessObjectSt
    public void set_attachments(bosBusinessObjectSt value[]) throws Exception { 
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("set_attachments", (String)null, iTag++);
	// The attachments array is written at depth 2 ahead of the stack trace, in the same way
	// set_attributes writes its attributes.
	bosArrays.bosBusinessObjectStArray(inter,"attachments", iTag,value);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("set_attachments", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	// As with set_attributes, the reply is decoded only to pick up remoteRef when none is held
	// yet.
	inter.decodeStart("bosActivity", iTag++);
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);
    }
    
    //=========================
    // Function:	get_attachments
    //=========================
    // Purpose:		Returns an array of bosBusinessObjectSt containing all
    //			attachments for the Activity.
    public bosBusinessObjectSt[] get_attachments() throws Exception { 
	bosBusinessObjectSt[] returnVal = null;
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("get_attachments", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("get_attachments", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// bosBusinessObjectStArray decodes the attachments field from the reply at depth 1 before the
	// optional remoteRef.
	returnVal = bosArrays.bosBusinessObjectStArray(inter,"attachments", iTag);
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

	return returnVal;
    }
    
    //=========================
    // Function:	get_tools
    //=========================
    // Purpose:		Returns an array of bosProgramSt containing all the tools used
    //			by the Activity.
    // Inputs:		None
    public bosProgramSt[] get_tools() throws Exception {
	bosProgramSt[] returnVal = null;
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("get_tools", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("get_tools", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// The tools list is decoded by bosProgramStArray from the tools field, using the same decode
	// depth as the other array getters.
	returnVal = bosArrays.bosProgramStArray(inter,"tools", iTag);
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

	return returnVal;
    }
    
    //=========================
    // Function:	get_instructions
    //=========================
    // Purpose:		Returns a String containing the instructions for this Activity.
    // Inputs:		None
    public String get_instructions() throws Exception {
	String returnVal = null;
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("get_instructions", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("get_instructions", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// The instructions text is read from the reply's instructions field at depth 1 and returned
	// unchanged.
	returnVal = (inter.decodeString("instructions", iTag ));
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

	return returnVal;
    }
    
    //=========================
    // Function:	get_priority
    //=========================
    // Purpose:		Returns a short integer that specifies the priority of the Activity.
    // Inputs:		None
    public short get_priority() throws Exception {
	short returnVal = 0;
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("get_priority", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("get_priority", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// The priority short replaces the initial 0 from the reply's priority field, decoded exactly
	// like activityType and activityState.
	returnVal = (inter.decodeShort("priority", iTag ));
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

	return returnVal;
    }
    
    //=========================
    // Function:	get_duration
    //=========================
    // Purpose:		Returns a String that indicates the duration of the Activity.
    // Inputs:		None
    public String get_duration() throws Exception {
	String returnVal = null;
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("get_duration", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("get_duration", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// The duration is returned as the text the reply holds; no parsing into a number or time value
	// is done here.
	returnVal = (inter.decodeString("duration", iTag ));
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

	return returnVal;
    }
    
    //=========================
    // Function:	get_rate
    //=========================
    // Purpose:		Returns a String that indicates the rate of the Activity.
    // Inputs:		None
    public String get_rate() throws Exception {
	String returnVal = null;
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("get_rate", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("get_rate", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// The rate is handled like duration: it is kept as the string decoded from the rate field.
	returnVal = (inter.decodeString("rate", iTag ));
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

	return returnVal;
    }
    
    //=========================
    // Function:	get_program
    //=========================
    // Purpose:		Returns a String that contains the name of the program associated with
    //			the Activity.
    // Inputs:		None
    public String get_program() throws Exception {
	String returnVal = null;
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("get_program", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("get_program", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// The program name comes back as a plain string from the program field; get_programInput below
	// uses the same shape for its input.
	returnVal = (inter.decodeString("program", iTag ));
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

	return returnVal;
    }
    
    //=========================
    // Function:	get_programInput
    //=========================
    // Purpose:		Returns a String that contains the input for the program associated
    //			with the Activity.
    // Inputs:		None
    public String get_programInput() throws Exception {
	String returnVal = null;
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("get_programInput", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("get_programInput", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// Only the operation name and the field programInput differ from get_program.
	returnVal = (inter.decodeString("programInput", iTag ));
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

	return returnVal;
    }
    
    //=========================
    // Function:	open
    //=========================
    public void open() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("open", (String)null, iTag++);
	// open sends nothing but the reference and stack trace, and its method returns no value, so
	// the reply is only inspected for remoteRef.
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("open", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);
    }
    
    //=========================
    // Function:	exists
    //=========================
    public boolean exists() throws Exception {
	boolean returnVal = false;
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("exists", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("exists", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// Unlike the attribute getters, this answer is read from a field named returnVal rather than
	// one named after the property.
	returnVal = (inter.decodeBoolean("returnVal", iTag ));
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

	return returnVal;
    }
    
    //=========================
    // Function:	update
    //=========================
    public void update() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("update", (String)null, iTag++);
	// update carries no arguments; whatever it changes on the server, this method only picks up
	// remoteRef from the reply.
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("update", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);
    }
    
    //=========================
    // Function:	getBasicContent
    //=========================
    // Purpose:		Returns a bosActivitySt with the basic information
    //			of the Activity.
    public bosActivitySt getBasicContent() throws Exception  {
	bosActivitySt returnVal = null;
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("getBasicContent", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("getBasicContent", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// bosActivitySt builds itself straight from the serializer, reading the returnVal element at
	// depth 1; remoteRef is read only after that constructor has finished its decoding.
	returnVal = new bosActivitySt(inter, "returnVal", iTag);
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

	return returnVal;
    }
    
    //=========================
    // Function:	getInteractiveContent
    //=========================
    // Purpose:		Returns a bosInteractiveActivitySt with the interactive
    //			information of the Activity.
    public bosInteractiveActivitySt getInteractiveContent() throws Exception {
	bosInteractiveActivitySt returnVal = null;
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("getInteractiveContent", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("getInteractiveContent", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// Same pattern as getBasicContent: bosInteractiveActivitySt decodes itself from the returnVal
	// element, and remoteRef is read afterwards.
	returnVal = new bosInteractiveActivitySt(inter, "returnVal", iTag);
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);

	return returnVal;
    }
    
    //=========================
    // Function:	activate
    //=========================
    public void activate() throws Exception{
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("activate", (String)null, iTag++);
	// activate sends only the reference and stack trace, and reads back nothing but the optional
	// remoteRef.
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("activate", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);
    }
    
    //=========================
    // Function:	complete
    //=========================
    public void complete() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("complete", (String)null, iTag++);
	// complete has the same request and reply shape as activate, differing only in the operation
	// element name.
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("complete", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);
    }
    
    //=========================
    // Function:	suspend
    //=========================
    public void suspend() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("suspend", (String)null, iTag++);
	// suspend follows the same argument-free shape; resume below sends an identical request under
	// its own operation name.
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("suspend", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);
    }
    
    //=========================
    // Function:	resume
    //=========================
    public void resume() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("resume", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("resume", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// As in every operation, remoteRef is taken from this reply only when no earlier call has
	// already set it.
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);
    }
    
    //=========================
    // Function:	reassign
    //=========================
    public void reassign(String person) throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	inter.encodeStart("reassign", (String)null, iTag++);
	// The new assignee is written as the person field at depth 2, before the stack trace; the
	// string is passed to encodeString exactly as given, with no check.
	inter.encodeString("person", iTag, person);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("reassign", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);
    }
    
    //=========================
    // Function:	override
    //=========================
    public void override() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	// override sends no arguments beyond the reference and stack trace; its reply is only
	// inspected for remoteRef.
	inter.encodeStart("override", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("override", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);
    }
    
    //=========================
    // Function:	rescind
    //=========================
    public void rescind() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	// rescind has the same argument-free request as override and reads only remoteRef from its
	// reply.
	inter.encodeStart("rescind", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("rescind", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);
    }
    
    //=========================
    // Function:	accept
    //=========================
    public void accept() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int iTag = 0;
	inter.encodeStart("bosActivity", (String)null, iTag++);
	encodeReference(inter, iTag,"bosActivity");
	// accept repeats the argument-free request shape under its own operation element name.
	inter.encodeStart("accept", (String)null, iTag++);
	inter.encodeString("stackTrace" , iTag  , (ms!=null && ms.getOriginTrace())?StackTrace.get():"NOTHING");
	iTag--;
	inter.encodeEnd("accept", iTag);
	iTag--;
	inter.encodeEnd("bosActivity", iTag);
	inter.reset();

	inter.decodeStart("bosActivity", iTag++);
	// With this last operation too, a reply only fills remoteRef while it is still null, so the
	// first successful call on this object is the one that sets the reference finalize relies on.
	if (remoteRef==null)
	    remoteRef = (inter.decodeString("remoteRef"	 , iTag ));
	iTag--;
	inter.decodeEnd("bosActivity", iTag);
    }
    
}
