/*
 * Serves as a client-side handle to one remote form, turning each method call into a nested XML
 * request on the held session and reading results from the reply. Every operation opens a
 * "bosForm" element, writes the object reference through encodeReference, and opens an element
 * named for the operation. It then writes the arguments and a stackTrace string, calls reset(),
 * and decodes the reply. Each reply may also carry remoteRef, which is stored only while the field
 * is still null, so the first value received is the one kept. finalize sends a "freeForm" request
 * for that reference and clears it.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosForm;
import com.calnera.jdl.bosFrameSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosRPESt;
import com.calnera.jdl.bosStringSt;

public class bosFormImpl extends bosBaseObjectImpl implements bosForm {

    /**
     * Keeps the session in ms and records the form's name as the single name/value pair. Because
     * of the ""+name concatenation, a null name is stored as the text "null".
     */
    public bosFormImpl(MatrixSession session, int port, String name) throws Exception {
      ms=session;
      names=new String[1];values=new String[1];
      names[0]="name";values[0]=""+name;
    }

    /**
     * Does nothing when no session is held.
     */
    public void setStackTrace(String trace) throws Exception {
	if (ms != null) {
	    ms.setStackTrace(trace);
	}
    }

    /**
     * The given session is taken only when ms is null, so a session passed to the constructor is
     * never replaced here.
     */
    public void setStackTrace(MatrixSession session, String trace) throws Exception {
	if (ms == null) {
	    ms = session;
	}
	if (ms != null) {
	    ms.setStackTrace(trace);
	}
    }

    /**
     * Returns an empty string rather than null when there is no session.
     */
    public String getStackTrace() throws Exception {
	if (ms == null) {
	    return "";
	}
	return ms.getStackTrace();
    }

    /**
     * Origin tracing reads as off when there is no session.
     */
    public boolean getOriginTrace() throws Exception {
	if (ms == null) {
	    return false;
	}
	return ms.getOriginTrace();
    }

    /**
     * These XML accessors hold no state: the getters return fixed values and the setters ignore
     * their argument.
     */
    public String getXMLStackTrace() throws Exception {
	return "";
    }

    public void setXMLStackTrace(String trace) throws Exception { }

    public boolean getXML() throws Exception {
	return false;
    }

    public void setXML(boolean set) throws Exception { }

    /**
     * Runs only after a reply has set remoteRef. The release request is wrapped in "bosInterface"
     * rather than "bosForm" and always carries the current stack trace, unlike the operation
     * methods. remoteRef is cleared after the reply is read, so a repeated call sends nothing. Any
     * exception is swallowed and leaves remoteRef set.
     */
    public void finalize() { if (remoteRef != null) { try {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int tagLevel = 0;
	inter.encodeStart("bosInterface",null,tagLevel++);
	    inter.encodeStart("freeForm", null, tagLevel++);
		// Here the reference is written at depth 2, inside freeForm, whereas the operation methods
		// write it at depth 1 beside the operation element.
		encodeReference(inter, tagLevel, "bosForm");
		inter.encodeString("stackTrace", tagLevel, StackTrace.get());
	    tagLevel--; inter.encodeEnd("freeForm", tagLevel);
	tagLevel--; inter.encodeEnd("bosInterface", tagLevel);
	inter.reset();
	inter.decodeStart("bosInterface", tagLevel++);
	tagLevel--; inter.decodeEnd("bosInterface", tagLevel);
	remoteRef = null;
    } catch (Exception e) {}}}


    /**
     * Outer element name for every request and reply built by the operation methods.
     */
    private final String cls = "bosForm";

    /**
     * Writes the types array under "types" at depth 2 through bosArrays. When there is no session
     * or origin tracing is off, the literal "NOTHING" is sent as the trace instead of an empty
     * string. ms is null-checked before getOriginTrace is called.
     */
    public void set_types(bosStringSt[] types) throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(ms);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    // The reference is written at depth 1, before the operation element opens.
	    encodeReference(inter,tagLevel,"bosForm");
	    inter.encodeStart("set_types",null,tagLevel++);
		bosArrays.bosStringStArray(inter,"types",tagLevel,types);
		inter.encodeString("stackTrace",tagLevel,ms!=null&&ms.getOriginTrace()?StackTrace.get():"NOTHING");
	    tagLevel--;inter.encodeEnd("set_types",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	    // remoteRef is decoded only while the field is null; once set, it is not replaced by later
	    // replies.
	    if (remoteRef==null) remoteRef=inter.decodeString("remoteRef",tagLevel);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
    }


    public bosStringSt[] get_types() throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(ms);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    encodeReference(inter,tagLevel,"bosForm");
	    inter.encodeStart("get_types",null,tagLevel++);
		inter.encodeString("stackTrace",tagLevel,ms!=null&&ms.getOriginTrace()?StackTrace.get():"NOTHING");
	    tagLevel--;inter.encodeEnd("get_types",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	  // The result array is decoded first and remoteRef after it, both at depth 1 inside the
	  // reply's bosForm element.
	  bosStringSt[] types=bosArrays.bosStringStArray(inter,"types",tagLevel);
	  if (remoteRef==null) remoteRef=inter.decodeString("remoteRef",tagLevel);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
	return types;
    }


    /**
     * open, update and Remove send only the reference and the stack trace; their reply yields
     * nothing but a possible remoteRef.
     */
    public void open() throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(ms);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    encodeReference(inter,tagLevel,"bosForm");
	    inter.encodeStart("open",null,tagLevel++);
		inter.encodeString("stackTrace",tagLevel,ms!=null&&ms.getOriginTrace()?StackTrace.get():"NOTHING");
	    tagLevel--;inter.encodeEnd("open",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	if (remoteRef==null) remoteRef=inter.decodeString("remoteRef",tagLevel);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
    }


    public void update() throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(ms);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    encodeReference(inter,tagLevel,"bosForm");
	    inter.encodeStart("update",null,tagLevel++);
		inter.encodeString("stackTrace",tagLevel,ms!=null&&ms.getOriginTrace()?StackTrace.get():"NOTHING");
	    tagLevel--;inter.encodeEnd("update",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	if (remoteRef==null) remoteRef=inter.decodeString("remoteRef",tagLevel);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
    }


    public void Remove() throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(ms);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    encodeReference(inter,tagLevel,"bosForm");
	    inter.encodeStart("remove",null,tagLevel++);
		inter.encodeString("stackTrace",tagLevel,ms!=null&&ms.getOriginTrace()?StackTrace.get():"NOTHING");
	    tagLevel--;inter.encodeEnd("remove",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	if (remoteRef==null) remoteRef=inter.decodeString("remoteRef",tagLevel);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
    }


    /**
     * newname is the only argument besides the stack trace.
     */
    public void rename(String newname) throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(ms);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    encodeReference(inter,tagLevel,"bosForm");
	    inter.encodeStart("rename",null,tagLevel++);
		inter.encodeString("newname",tagLevel,newname);
		inter.encodeString("stackTrace",tagLevel,ms!=null&&ms.getOriginTrace()?StackTrace.get():"NOTHING");
	    tagLevel--;inter.encodeEnd("rename",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	if (remoteRef==null) remoteRef=inter.decodeString("remoteRef",tagLevel);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
    }


    public bosStringSt[] getForms(boolean showHidden, boolean nonWeb, boolean web) throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(ms);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    encodeReference(inter,tagLevel,"bosForm");
	    inter.encodeStart("getForms",null,tagLevel++);
		// The three flags are written in the order showHidden, nonWeb, web, each at depth 2.
		inter.encodeBoolean("showHidden",tagLevel,showHidden);
		inter.encodeBoolean("nonWeb",tagLevel,nonWeb);
		inter.encodeBoolean("web",tagLevel,web);
		inter.encodeString("stackTrace",tagLevel,ms!=null&&ms.getOriginTrace()?StackTrace.get():"NOTHING");
	    tagLevel--;inter.encodeEnd("getForms",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	    bosStringSt[] returnVal=bosArrays.bosStringStArray(inter,"returnVal",tagLevel);
	    if (remoteRef==null) remoteRef=inter.decodeString("remoteRef",tagLevel);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
	return returnVal;
    }


    /**
     * The form names go under "forms" with the vault name after them. The reply's returnVal array
     * is built by bosArrays.bosIconStArray before remoteRef is read.
     */
    public bosIconSt[] getIcons(bosStringSt[] forms, String vault) throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(ms);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    encodeReference(inter,tagLevel,"bosForm");
	    inter.encodeStart("getIcons",null,tagLevel++);
		bosArrays.bosStringStArray(inter,"forms",tagLevel,forms);
		inter.encodeString("vault",tagLevel,vault);
		inter.encodeString("stackTrace",tagLevel,ms!=null&&ms.getOriginTrace()?StackTrace.get():"NOTHING");
	    tagLevel--;inter.encodeEnd("getIcons",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	    bosIconSt[] returnVal=bosArrays.bosIconStArray(inter,"returnVal",tagLevel);
	    if (remoteRef==null) remoteRef=inter.decodeString("remoteRef",tagLevel);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
	return returnVal;
    }


    /**
     * readOnly is written as a boolean after targetID, and the frame is built from returnVal by
     * the bosFrameSt constructor.
     */
    public bosFrameSt generate(String targetID, boolean readOnly) throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(ms);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    encodeReference(inter,tagLevel,"bosForm");
	    inter.encodeStart("generate",null,tagLevel++);
		inter.encodeString("targetID",tagLevel,targetID);
		inter.encodeBoolean("readOnly",tagLevel,readOnly);
		inter.encodeString("stackTrace",tagLevel,ms!=null&&ms.getOriginTrace()?StackTrace.get():"NOTHING");
	    tagLevel--;inter.encodeEnd("generate",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	    bosFrameSt returnVal=new bosFrameSt(inter,"returnVal",tagLevel);
	    if (remoteRef==null) remoteRef=inter.decodeString("remoteRef",tagLevel);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
	return returnVal;
    }


    /**
     * The field entries are sent as an array under "fields" after targetID, and only remoteRef may
     * come back.
     */
    public void applyChanges(String targetID, bosRPESt[] fields) throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(ms);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    encodeReference(inter,tagLevel,"bosForm");
	    inter.encodeStart("applyChanges",null,tagLevel++);
		inter.encodeString("targetID",tagLevel,targetID);
		bosArrays.bosRPEStArray(inter,"fields",tagLevel,fields);
		inter.encodeString("stackTrace",tagLevel,ms!=null&&ms.getOriginTrace()?StackTrace.get():"NOTHING");
	    tagLevel--;inter.encodeEnd("applyChanges",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	if (remoteRef==null) remoteRef=inter.decodeString("remoteRef",tagLevel);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
    }

}
