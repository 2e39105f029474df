/*
 * Client-side proxy for a program object held by a server session: every operation except finalize
 * writes an XML request through a fresh MatrixXMLSerializable, then reads the reply from that same
 * object and returns what it decodes. A request wraps one method element, which holds the
 * arguments and a stackTrace string, inside a class element that also carries the object reference
 * written by encodeReference. The reply is decoded inside a matching class element. The
 * constructors fill the inherited names/values pairs and the session ms, and the first reply that
 * yields a remoteRef fills that field for all later calls. Stack trace accessors delegate to the
 * session, and finalize sends a freeProgram request while a remoteRef is held.
 */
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
import com.calnera.jdl.bosStringSt;

/**
 * Uses ms, names, values and remoteRef inherited from bosBaseObjectImpl; names and values are
 * parallel arrays in which entry k of names labels entry k of values.
 */
public class bosProgramImpl extends bosBaseObjectImpl implements bosProgram {

    /**
     * Identifies the program by name alone with one pair, name → pName; the "" + concatenation
     * turns a null pName into the text "null" instead of storing null.
     */
    public bosProgramImpl(MatrixSession ms, int bosp, String pName) throws Exception {
        this.ms = ms;
        names = new String[1];
        values = new String[1];
        names[0] = "name";
        values[0] = "" + pName;
    }

    /**
     * Adds the business object's type, name and revision after the name pair, giving arrays of
     * length 4 with pairs in the order name, boType, boName, boRev.
     */
    public bosProgramImpl(MatrixSession ms, int bosp, String pName, String type, String boName, String boRev) throws Exception {
        this.ms = ms;
        names = new String[4];
        values = new String[4];
        names[0] = "name";
        values[0] = "" + pName;
        names[1] = "boType";
        values[1] = "" + type;
        names[2] = "boName";
        values[2] = "" + boName;
        names[3] = "boRev";
        values[3] = "" + boRev;
    }

    /**
     * Extends the four-pair form with relId and relDir at indexes 4 and 5; any null argument is
     * stored as the text "null" through the concatenation.
     */
    public bosProgramImpl(MatrixSession ms, int bosp, String pName, String type, String boName, String boRev, String relId, String relDir) throws Exception {
        this.ms = ms;
        names = new String[6];
        values = new String[6];
        names[0] = "name";
        values[0] = "" + pName;
        names[1] = "boType";
        values[1] = "" + type;
        names[2] = "boName";
        values[2] = "" + boName;
        names[3] = "boRev";
        values[3] = "" + boRev;
        names[4] = "relId";
        values[4] = "" + relId;
        names[5] = "relDir";
        values[5] = "" + relDir;
    }

    /**
     * Forwards to the session; with no session the new trace is dropped without error.
     */
    public void setStackTrace(String newStackTrace) throws Exception {
        if (ms != null) {
            ms.setStackTrace(newStackTrace);
        }
    }

    /**
     * Adopts the given session only when this object has none, so an existing session is kept and
     * the argument ignored; if both are null nothing is stored.
     */
    public void setStackTrace(MatrixSession ms, String newStackTrace) throws Exception {
        if (this.ms == null) {
            this.ms = ms;
        }
        if (this.ms != null) {
            this.ms.setStackTrace(newStackTrace);
        }
    }

    /**
     * Returns an empty string rather than failing when no session is attached.
     */
    public String getStackTrace() throws Exception {
        if (ms == null) {
            return "";
        }
        return ms.getStackTrace();
    }

    /**
     * Reports false without a session; this flag decides whether each request below carries a real
     * stack trace or a placeholder.
     */
    public boolean getOriginTrace() throws Exception {
        if (ms == null) {
            return false;
        }
        return ms.getOriginTrace();
    }

    /**
     * Returns a fixed empty string that setXMLStackTrace does not change.
     */
    public String getXMLStackTrace() throws Exception {
        return "";
    }

    public void setXMLStackTrace(String newXMLStackTrace) throws Exception {
    }

    /**
     * Returns a fixed false that setXML does not change.
     */
    public boolean getXML() throws Exception {
        return false;
    }

    public void setXML(boolean boolsetXML) throws Exception {
    }

    /**
     * Sends the free request only while a remoteRef is held, so an object that never received a
     * reference from a reply sends nothing.
     */
    public void finalize() {
        if (remoteRef != null) {
            try {
                MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
                int i = 0;
                // Depth trace: bosInterface opens at 0 and i becomes 1, freeProgram opens at 1 and
                // i becomes 2, so the reference and stackTrace sit at depth 2 inside freeProgram,
                // unlike the other methods, where the reference sits beside the method element.
                inter.encodeStart("bosInterface", null, i++);
                inter.encodeStart("freeProgram", null, i++);
                encodeReference(inter, i, "bosProgram");
                // The trace is sent whatever getOriginTrace says, unlike the operations below,
                // which fall back to a placeholder.
                inter.encodeString("stackTrace", i, com.calnera.jdl.StackTrace.get());
                i--;
                inter.encodeEnd("freeProgram", i);
                i--;
                inter.encodeEnd("bosInterface", i);
                // Only the bosInterface envelope of the reply is opened and closed, at depth 0;
                // nothing is decoded from inside it.
                inter.reset();
                inter.decodeStart("bosInterface", i++);
                i--;
                inter.decodeEnd("bosInterface", i);
                // Reached only when every call above returned normally, because the empty catch
                // skips it; after a failed exchange remoteRef stays set.
                remoteRef = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Element name for the outer request and reply tags of every operation; exists and
     * isEklProgram pass the same text to encodeReference as a literal.
     */
    private final String cls = "bosProgram";

/**
 * Depth trace shared by all operations: the class opens at 0 (i → 1), the reference goes at 1, the
 * method element opens at 1 (i → 2), the arguments go at 2, and then two decrements close the
 * method at 1 and the class at 0. The reply is then opened at 0 (i → 1), read at 1, and closed at
 * 0. Each open must be matched by a close at the same depth.
 */
public void set_code(String code) throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("set_code", null, i++);
	inter.encodeString("code", i, code);
	// Sends the real stack trace only when a session exists and its origin trace flag is on;
	// otherwise the fixed text "NOTHING" is sent, and a null session never reaches getOriginTrace.
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("set_code", i);
	i--;
	inter.encodeEnd(cls, i);
	// Ends writing so that the same object can decode the reply; the decode calls below depend on
	// this step coming first.
	inter.reset();
	inter.decodeStart(cls, i++);
	// The reference is taken only from the first reply that supplies one; after that, a remoteRef
	// in any later reply is not read.
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
} public String get_code() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("get_code", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("get_code", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	// The result is decoded before remoteRef, the same order every value-returning operation here
	// uses.
	String returnVal = inter.decodeString("code", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public void open() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("open", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("open", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
} public void update() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("update", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("update", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
} public void Remove() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("remove", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("remove", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
} public void rename(String newname) throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("rename", null, i++);
	inter.encodeString("newname", i, newname);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("rename", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
} public bosProgramSt[] list(boolean showHidden) throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("list", null, i++);
	inter.encodeBoolean("showHidden", i, showHidden);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("list", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	// The reply array is decoded by the bosArrays helper from the element "returnVal" at depth 1.
	bosProgramSt[] returnVal = bosArrays.bosProgramStArray(inter, "returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public bosIconSt[] getIcons(bosStringSt programs[], String vault) throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("getIcons", null, i++);
	// This four-argument bosArrays overload writes the given array, while the three-argument forms
	// used on replies read one.
	bosArrays.bosStringStArray(inter, "programs", i, programs);
	inter.encodeString("vault", i, vault);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("getIcons", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	bosIconSt[] returnVal = bosArrays.bosIconStArray(inter, "returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public boolean isJavaProgram() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("isJavaProgram", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("isJavaProgram", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	boolean returnVal = inter.decodeBoolean("returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public boolean isMqlProgram() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("isMqlProgram", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("isMqlProgram", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	boolean returnVal = inter.decodeBoolean("returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public boolean doesNeedContext() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("doesNeedContext", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("doesNeedContext", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	boolean returnVal = inter.decodeBoolean("returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public boolean isExecuting() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("isExecuting", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("isExecuting", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	boolean returnVal = inter.decodeBoolean("returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public boolean isFrameProgram() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("isFrameProgram", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("isFrameProgram", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	boolean returnVal = inter.decodeBoolean("returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public boolean isBusinessWizard() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("isBusinessWizard", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("isBusinessWizard", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	boolean returnVal = inter.decodeBoolean("returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public boolean doesUseExternalInterface() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("doesUseExternalInterface", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("doesUseExternalInterface", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	boolean returnVal = inter.decodeBoolean("returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public boolean isMethod() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("isMethod", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("isMethod", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	boolean returnVal = inter.decodeBoolean("returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public boolean isFunction() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("isFunction", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("isFunction", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	boolean returnVal = inter.decodeBoolean("returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public boolean hasMasterFrame() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("hasMasterFrame", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("hasMasterFrame", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	boolean returnVal = inter.decodeBoolean("returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public boolean hasStatusFrame() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("hasStatusFrame", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("hasStatusFrame", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	boolean returnVal = inter.decodeBoolean("returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public bosFrameSt startWizard(bosStringSt argList[]) throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("startWizard", null, i++);
	bosArrays.bosStringStArray(inter, "argList", i, argList);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("startWizard", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	// The frame is built by its own constructor, which reads the "returnVal" element at depth 1
	// from the decoder.
	bosFrameSt returnVal = new bosFrameSt(inter, "returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public bosFrameSt getNextFrame(bosRPESt rpe[]) throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("getNextFrame", null, i++);
	bosArrays.bosRPEStArray(inter, "rpe", i, rpe);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("getNextFrame", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	bosFrameSt returnVal = new bosFrameSt(inter, "returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public bosFrameSt getPreviousFrame(bosRPESt rpe[]) throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("getPreviousFrame", null, i++);
	bosArrays.bosRPEStArray(inter, "rpe", i, rpe);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("getPreviousFrame", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	bosFrameSt returnVal = new bosFrameSt(inter, "returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public bosFrameSt reloadCurrentFrame() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("reloadCurrentFrame", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("reloadCurrentFrame", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	bosFrameSt returnVal = new bosFrameSt(inter, "returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public bosFrameSt getMasterFrame() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("getMasterFrame", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("getMasterFrame", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	bosFrameSt returnVal = new bosFrameSt(inter, "returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public bosFrameSt getStatusFrame() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("getStatusFrame", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("getStatusFrame", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	bosFrameSt returnVal = new bosFrameSt(inter, "returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public bosFrameSt executeButton(String buttonName, bosRPESt rpe[]) throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("executeButton", null, i++);
	inter.encodeString("buttonName", i, buttonName);
	bosArrays.bosRPEStArray(inter, "rpe", i, rpe);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("executeButton", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	bosFrameSt returnVal = new bosFrameSt(inter, "returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public void setRPE(bosRPESt rpe[]) throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("setRPE", null, i++);
	bosArrays.bosRPEStArray(inter, "rpe", i, rpe);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("setRPE", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
} public void setRPEValue(bosRPESt rpe[]) throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("setRPEValue", null, i++);
	bosArrays.bosRPEStArray(inter, "rpe", i, rpe);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("setRPEValue", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
} public void associateBusinessObject(String type, String boName, String rev) throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("associateBusinessObject", null, i++);
	inter.encodeString("type", i, type);
	inter.encodeString("boName", i, boName);
	inter.encodeString("rev", i, rev);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("associateBusinessObject", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
} public bosIconSt getFrameImage (String frameName, String fieldId) throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("getFrameImage", null, i++);
	inter.encodeString("frameName", i, frameName);
	inter.encodeString("fieldId", i, fieldId);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("getFrameImage", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	bosIconSt returnVal = new bosIconSt(inter, "returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public bosStatusSt execute() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("execute", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("execute", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	bosStatusSt returnVal = new bosStatusSt(inter, "returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public bosProgramStatusSt executeWithArgs(bosStringSt inputArgs[]) throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("executeWithArgs", null, i++);
	bosArrays.bosStringStArray(inter, "inputArgs", i, inputArgs);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("executeWithArgs", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	bosProgramStatusSt returnVal = new bosProgramStatusSt(inter, "returnVal", i);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
	return returnVal;
} public void close() throws Exception {
	MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
	int i = 0;
	inter.encodeStart(cls, null, i++);
	encodeReference(inter, i, cls);
	inter.encodeStart("close", null, i++);
	inter.encodeString("stackTrace", i, ((ms!=null?ms.getOriginTrace():false))?com.calnera.jdl.StackTrace.get():"NOTHING");
	i--;
	inter.encodeEnd("close", i);
	i--;
	inter.encodeEnd(cls, i);
	inter.reset();
	inter.decodeStart(cls, i++);
	if (remoteRef == null) {
		remoteRef = inter.decodeString("remoteRef", i);
	}
	i--;
	inter.decodeEnd(cls, i);
}

	/**
	 * Same exchange as the operations above, written with pre-decrements: the method element
	 * closes at 1 and the class at 0, matching the two increments.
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

		// Reads the boolean before remoteRef, in the same order as the other boolean queries.
		boolean retVal = xml.decodeBoolean("returnVal", depth);

		//Get the remote object reference.
		if (remoteRef == null)
			remoteRef = xml.decodeString("remoteRef", depth);

		// Conclude decoding
		xml.decodeEnd(cls, --depth);
		return retVal;
	}

	/**
	 * Boolean query with the same structure and the same empty-string trace fallback as exists,
	 * under the element "isEklProgram".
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
}
