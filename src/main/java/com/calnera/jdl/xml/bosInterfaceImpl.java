/*
 * Exposes the bosInterface calls. Most methods write their arguments into a new
 * MatrixXMLSerializable built on the caller's MatrixSession, then read a typed result back from
 * that same object. The alloc methods build local *Impl objects, and the free methods have empty
 * bodies. Each request nests an element named by cls around an element named after the method,
 * with the arguments and a stackTrace string inside it. The code calls reset after the last write
 * and before the first read. The inherited session field ms is used only by the stack-trace
 * accessors; the remote methods use the session argument, which shadows it.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActivity;
import com.calnera.jdl.bosAddPathParamsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAssociation;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosAttributeType;
import com.calnera.jdl.bosBusinessInterface;
import com.calnera.jdl.bosBusinessObject;
import com.calnera.jdl.bosBusinessObjectFile;
import com.calnera.jdl.bosBusinessType;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosCloneRelInfoSt;
import com.calnera.jdl.bosComposeePropertySt;
import com.calnera.jdl.bosContext;
import com.calnera.jdl.bosCue;
import com.calnera.jdl.bosDimension;
import com.calnera.jdl.bosExpandIterator;
import com.calnera.jdl.bosExpression;
import com.calnera.jdl.bosFilter;
import com.calnera.jdl.bosFlatTableQueryIterator;
import com.calnera.jdl.bosFlatTableRow;
import com.calnera.jdl.bosForm;
import com.calnera.jdl.bosFormat;
import com.calnera.jdl.bosGlobalCloneInfoSt;
import com.calnera.jdl.bosGroup;
import com.calnera.jdl.bosIconMail;
import com.calnera.jdl.bosIntegerSt;
import com.calnera.jdl.bosInterface;
import com.calnera.jdl.bosJavaMailSt;
import com.calnera.jdl.bosLattice;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosLicense;
import com.calnera.jdl.bosLicenseMonitor;
import com.calnera.jdl.bosLocation;
import com.calnera.jdl.bosMQLCommand;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jdl.bosMonitor;
import com.calnera.jdl.bosNameValueSt;
import com.calnera.jdl.bosNamedUserLicense;
import com.calnera.jdl.bosObjectCloneInfoSt;
import com.calnera.jdl.bosObjectEventsIterator;
import com.calnera.jdl.bosObjectReviseInfoSt;
import com.calnera.jdl.bosPageObject;
import com.calnera.jdl.bosPathElementSt;
import com.calnera.jdl.bosPathQueryIterator;
import com.calnera.jdl.bosPathType;
import com.calnera.jdl.bosPathTypeSt;
import com.calnera.jdl.bosPerson;
import com.calnera.jdl.bosPolicy;
import com.calnera.jdl.bosProgram;
import com.calnera.jdl.bosQuery;
import com.calnera.jdl.bosQueryIterator;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosRelationship;
import com.calnera.jdl.bosRelationshipQueryIterator;
import com.calnera.jdl.bosRelationshipType;
import com.calnera.jdl.bosReport;
import com.calnera.jdl.bosResourceObject;
import com.calnera.jdl.bosReviseRelInfoSt;
import com.calnera.jdl.bosRole;
import com.calnera.jdl.bosSelectDataLoader;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSet;
import com.calnera.jdl.bosStore;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosStructure;
import com.calnera.jdl.bosTable;
import com.calnera.jdl.bosTip;
import com.calnera.jdl.bosToolSet;
import com.calnera.jdl.bosTransport;
import com.calnera.jdl.bosTypeInfoSt;
import com.calnera.jdl.bosUniqueKeySt;
import com.calnera.jdl.bosVersion;
import com.calnera.jdl.bosView;
import com.calnera.jdl.bosWebReport;

/**
 * The only field declared here is cls. The session field ms that the stack-trace accessors read
 * and assign comes from bosErrorObjectImpl. In the methods that take a MatrixSession parameter
 * named ms, that parameter hides the field, so those methods never touch the attached session.
 */
public class bosInterfaceImpl extends bosErrorObjectImpl implements bosInterface {
	/**
	 * Only runs the superclass constructor and attaches no session. Until the two-argument
	 * setStackTrace adopts one, the stack-trace accessors fall back to their no-session results if
	 * the superclass leaves ms null.
	 */
	public bosInterfaceImpl() throws Exception {
		super();
	}

	/**
	 * With no attached session the trace is silently dropped rather than raising an error.
	 * Otherwise it is handed to the session, which getStackTrace later asks for the current value.
	 */
	public void setStackTrace(String trace) throws Exception {
		if (ms != null)
			ms.setStackTrace(trace);
	}

	/**
	 * Lets a caller both attach a session and record a trace in one call. An already attached
	 * session is kept even when a different one is passed in.
	 */
	public void setStackTrace(MatrixSession session, String trace) throws Exception {
		// adopt the given session if none is attached yet
		if (ms == null)
			ms = session;
		// Still needed after the adoption step, because the passed session may itself be null. In
		// that case ms stays null and the trace is dropped.
		if (ms != null)
			ms.setStackTrace(trace);
	}

	/**
	 * Yields the empty string, never null, when no session is attached. Callers can therefore
	 * concatenate or compare the result without a null check.
	 */
	public String getStackTrace() throws Exception {
		if (ms == null)
			return "";
		return ms.getStackTrace();
	}

	/**
	 * With no session the answer is false. The remote methods use this same flag on their own
	 * session argument to decide whether to send a real stack trace.
	 */
	public boolean getOriginTrace() throws Exception {
		if (ms == null)
			return false;
		return ms.getOriginTrace();
	}

	/**
	 * Returns the empty string whatever setXMLStackTrace was given, since nothing in this class
	 * keeps that value.
	 */
	public String getXMLStackTrace() throws Exception {
		return "";
	}

	/**
	 * The argument is ignored. A later getXMLStackTrace call still returns the empty string.
	 */
	public void setXMLStackTrace(String trace) throws Exception {
	}

	/**
	 * Gives false in every case, independent of any earlier setXML call.
	 */
	public boolean getXML() throws Exception {
		return false;
	}

	/**
	 * The flag is discarded and no state changes, so getXML keeps answering false.
	 */
	public void setXML(boolean set) throws Exception {
	}

	/**
	 * Name of the outer element that every request is written under and every reply is decoded
	 * from. Changing it changes the first tag in all requests and replies of this class.
	 */
	private final String cls = "bosInterface";

	/**
	 * Sends an argument-free initInterface request, apart from the trace, and returns the string
	 * decoded from returnVal. It shows the template that the other remote methods repeat.
	 */
	public String initInterface(MatrixSession ms) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		// l tracks nesting depth. The post-increments put cls at depth 0 and the method element at
		// depth 1, so arguments go at depth 2. The two pre-decrements bring l back to 0 for
		// decodeStart, which raises it to 1 for reading returnVal.
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("initInterface", null, l++);
		// The caller's Java stack is captured only when the session's getOriginTrace is true.
		// Otherwise an empty string is written, so the stackTrace element is present in either
		// case. The session must be non-null because getOriginTrace is called on it.
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		// The inner method element is closed before cls, mirroring the order they were opened.
		// Swapping the two encodeEnd calls would close the tags out of order.
		inter.encodeEnd("initInterface", l);
		--l;
		inter.encodeEnd(cls, l);
		// reset separates writing from reading on the same object. Every remote method here calls
		// it right after closing cls and before decodeStart.
		inter.reset();
		// Decoding opens cls at the same depth 0 used for writing and reads the result one level
		// inside it.
		inter.decodeStart(cls, l++);
		String v = inter.decodeString("returnVal", l);
		--l;
		inter.decodeEnd(cls, l);
		return v;
	}

	/**
	 * Writes flag as a boolean ahead of the trace string. The reply's cls element is opened and
	 * closed without reading any value, so the caller gets nothing back.
	 */
	public void quiesce(MatrixSession ms, boolean flag) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("quiesce", null, l++);
		inter.encodeBoolean("flag", l, flag);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("quiesce", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		// Even with no result to read, decodeStart and decodeEnd are called as a pair at depth 0,
		// the same shape used by the other void methods.
		inter.decodeStart(cls, l++);
		--l;
		inter.decodeEnd(cls, l);
	}

	/**
	 * Has no arguments beyond the trace. The reply's returnVal is read with decodeShort, so the
	 * result is limited to the short range.
	 */
	public short getIDL(MatrixSession ms) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("getIDL", null, l++);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("getIDL", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		short v = inter.decodeShort("returnVal", l);
		--l;
		inter.decodeEnd(cls, l);
		return v;
	}

	/**
	 * Same request shape as getIDL under the element name getSSL. returnVal is again decoded as a
	 * short.
	 */
	public short getSSL(MatrixSession ms) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("getSSL", null, l++);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("getSSL", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		short v = inter.decodeShort("returnVal", l);
		--l;
		inter.decodeEnd(cls, l);
		return v;
	}

	/**
	 * The bosStringSt names go through the bosArrays helper under the tag typeNames, followed by
	 * vault as a plain string. The reply array is rebuilt by the matching bosArrays decoder.
	 */
	public bosTypeInfoSt[] getTypeInfo(MatrixSession ms, bosStringSt[] names, String vault)
			throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("getTypeInfo", null, l++);
		bosArrays.bosStringStArray(inter, "typeNames", l, names);
		inter.encodeString("vault", l, vault);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("getTypeInfo", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		// The returned array comes straight from bosArrays.bosTypeInfoStArray reading returnVal at
		// depth 1; its length is whatever that helper decodes.
		bosTypeInfoSt[] v = bosArrays.bosTypeInfoStArray(inter, "returnVal", l);
		--l;
		inter.decodeEnd(cls, l);
		return v;
	}

	/**
	 * The plain String ids are written with encodeStringArray, while the bosStringSt select
	 * statements use the bosArrays helper. The result object is built by the
	 * bosSelectObjectsDataSt constructor, which reads returnVal itself.
	 */
	public bosSelectObjectsDataSt getSelectBusinessObjectData(MatrixSession ms, String[] objects,
			bosStringSt[] names) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("getSelectBusinessObjectData", null, l++);
		inter.encodeStringArray("objects", l, objects);
		bosArrays.bosStringStArray(inter, "selectStmts", l, names);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("getSelectBusinessObjectData", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		bosSelectObjectsDataSt v = new bosSelectObjectsDataSt(inter, "returnVal", l);
		--l;
		inter.decodeEnd(cls, l);
		return v;
	}

	/**
	 * Writes exactly the same tags as getSelectBusinessObjectData, objects and selectStmts. Only
	 * the method element name differs, and the reply is decoded the same way.
	 */
	public bosSelectObjectsDataSt getSelectRelationshipData(MatrixSession ms, String[] objects,
			bosStringSt[] names) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("getSelectRelationshipData", null, l++);
		inter.encodeStringArray("objects", l, objects);
		bosArrays.bosStringStArray(inter, "selectStmts", l, names);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("getSelectRelationshipData", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		bosSelectObjectsDataSt v = new bosSelectObjectsDataSt(inter, "returnVal", l);
		--l;
		inter.decodeEnd(cls, l);
		return v;
	}

	/**
	 * Maps the parameters to tags in this order: pattern to relPattern, vname to vaultPattern,
	 * where to relExpr, names to selectStmts, max to nlimit and names1 to orderbys. max is written
	 * with encodeShort, so it carries the short range, for example 100 is sent as 100.
	 */
	public bosSelectObjectsDataSt queryRelationshipData(MatrixSession ms, String pattern,
			String vname, String where, bosStringSt[] names, short max, bosStringSt[] names1)
			throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("queryRelationshipData", null, l++);
		inter.encodeString("relPattern", l, pattern);
		inter.encodeString("vaultPattern", l, vname);
		inter.encodeString("relExpr", l, where);
		bosArrays.bosStringStArray(inter, "selectStmts", l, names);
		inter.encodeShort("nlimit", l, max);
		bosArrays.bosStringStArray(inter, "orderbys", l, names1);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("queryRelationshipData", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		bosSelectObjectsDataSt v = new bosSelectObjectsDataSt(inter, "returnVal", l);
		--l;
		inter.decodeEnd(cls, l);
		return v;
	}

	/**
	 * Sends the object ids under objects and returns the bosClientTaskSt array decoded from
	 * returnVal. An empty result array comes back only if the decoder yields one.
	 */
	public bosClientTaskSt[] lockBusinessObjectForUpdate(MatrixSession ms, String[] objects)
			throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("lockBusinessObjectForUpdate", null, l++);
		inter.encodeStringArray("objects", l, objects);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("lockBusinessObjectForUpdate", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		bosClientTaskSt[] v = bosArrays.bosClientTaskStArray(inter, "returnVal", l);
		--l;
		inter.decodeEnd(cls, l);
		return v;
	}

	/**
	 * Same layout as lockBusinessObjectForUpdate, with the same objects tag and the same reply
	 * decoding. Only the method element name differs.
	 */
	public bosClientTaskSt[] lockRelationshipForUpdate(MatrixSession ms, String[] objects)
			throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("lockRelationshipForUpdate", null, l++);
		inter.encodeStringArray("objects", l, objects);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("lockRelationshipForUpdate", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		bosClientTaskSt[] v = bosArrays.bosClientTaskStArray(inter, "returnVal", l);
		--l;
		inter.decodeEnd(cls, l);
		return v;
	}

	/**
	 * No request is encoded here. The context is constructed locally from the session, the literal
	 * 0, the session id and the stack trace string, passed through unchanged.
	 */
	public bosContext allocExternalContext(MatrixSession ms, String sessionId, String stackTrace)
			throws Exception {
		return new bosContextImpl(ms, 0, sessionId, stackTrace);
	}

	/**
	 * Passes all six credential and locale strings straight to bosContextImpl together with the
	 * session and 0. Nothing is sent from this method itself.
	 */
	public bosContext allocContext(MatrixSession ms, String user, String password, String lattice,
			String lang, String os, String tz) throws Exception {
		return new bosContextImpl(ms, 0, user, password, lattice, lang, os, tz);
	}

	/**
	 * Empty body: the context is neither inspected nor released, so passing null or freeing the
	 * same context twice has no effect here.
	 */
	public void freeContext(MatrixSession ms, bosContext context) throws Exception {
	}

	/**
	 * Forwards the five strings, in the same order as the parameters, to bosActivityImpl along
	 * with the session and 0.
	 */
	public bosActivity allocActivity(MatrixSession ms, String nodetype, String name, String process,
			String vault, String objectid) throws Exception {
		return new bosActivityImpl(ms, 0, nodetype, name, process, vault, objectid);
	}

	public void freeActivity(MatrixSession ms, bosActivity activity) throws Exception {
	}

	/**
	 * Builds the implementation with its no-argument constructor. The session argument is not
	 * passed on and plays no part.
	 */
	public bosAssociation allocAssociation(MatrixSession ms) throws Exception {
		return new bosAssociationImpl();
	}

	/**
	 * Has no body, so nothing is released and the association argument may be anything, including
	 * null.
	 */
	public void freeAssociation(MatrixSession ms, bosAssociation association) throws Exception {
	}

	/**
	 * Returns a fresh bosAttributeTypeImpl on each call, built without the session.
	 */
	public bosAttributeType allocAttributeType(MatrixSession ms) throws Exception {
		return new bosAttributeTypeImpl();
	}

	public void freeAttributeType(MatrixSession ms, bosAttributeType type) throws Exception {
	}

	/**
	 * Each call yields a new bosBusinessObjectImpl built by its no-argument constructor, so the
	 * session is not stored in it by this method.
	 */
	public bosBusinessObject allocBusinessObject(MatrixSession ms) throws Exception {
		return new bosBusinessObjectImpl();
	}

	public void freeBusinessObject(MatrixSession ms, bosBusinessObject object) throws Exception {
	}

	/**
	 * Unlike most alloc methods here, it hands the session, 0 and the file name to the
	 * implementation's constructor.
	 */
	public bosBusinessObjectFile allocBusinessObjectFile(MatrixSession ms, String name)
			throws Exception {
		return new bosBusinessObjectFileImpl(ms, 0, name);
	}

	public void freeBusinessObjectFile(MatrixSession ms, bosBusinessObjectFile file)
			throws Exception {
	}

	/**
	 * Creates the business interface object with no session attached by this method.
	 */
	public bosBusinessInterface allocBusinessInterface(MatrixSession ms) throws Exception {
		return new bosBusinessInterfaceImpl();
	}

	public void freeBusinessInterface(MatrixSession ms, bosBusinessInterface businessInterface)
			throws Exception {
	}

	public bosBusinessType allocBusinessType(MatrixSession ms) throws Exception {
		return new bosBusinessTypeImpl();
	}

	public void freeBusinessType(MatrixSession ms, bosBusinessType type) throws Exception {
	}

	public bosCue allocCue(MatrixSession ms) throws Exception {
		return new bosCueImpl();
	}

	public void freeCue(MatrixSession ms, bosCue cue) throws Exception {
	}

	public bosFilter allocFilter(MatrixSession ms) throws Exception {
		return new bosFilterImpl();
	}

	public void freeFilter(MatrixSession ms, bosFilter filter) throws Exception {
	}

	/**
	 * Passes the session, 0 and the form name to bosFormImpl, the same three-argument pattern as
	 * allocBusinessObjectFile.
	 */
	public bosForm allocForm(MatrixSession ms, String name) throws Exception {
		return new bosFormImpl(ms, 0, name);
	}

	public void freeForm(MatrixSession ms, bosForm form) throws Exception {
	}

	/**
	 * No-argument construction; both the format and the session argument stay unconnected here.
	 */
	public bosFormat allocFormat(MatrixSession ms) throws Exception {
		return new bosFormatImpl();
	}

	public void freeFormat(MatrixSession ms, bosFormat format) throws Exception {
	}

	public bosGroup allocGroup(MatrixSession ms) throws Exception {
		return new bosGroupImpl();
	}

	public void freeGroup(MatrixSession ms, bosGroup group) throws Exception {
	}

	/**
	 * Builds the mail object from the session and 0 only. allocIconMailWithNumber is the variant
	 * that also takes a number and a server.
	 */
	public bosIconMail allocIconMail(MatrixSession ms) throws Exception {
		return new bosIconMailImpl(ms, 0);
	}

	/**
	 * Forwards number and server after the session and 0. The int is passed as is, with no range
	 * check in this method.
	 */
	public bosIconMail allocIconMailWithNumber(MatrixSession ms, int number, String server)
			throws Exception {
		return new bosIconMailImpl(ms, 0, number, server);
	}

	public void freeIconMail(MatrixSession ms, bosIconMail mail) throws Exception {
	}

	/**
	 * Returns a new bosLatticeImpl built without the session.
	 */
	public bosLattice allocLattice(MatrixSession ms) throws Exception {
		return new bosLatticeImpl();
	}

	public void freeLattice(MatrixSession ms, bosLattice lattice) throws Exception {
	}

	public bosLicense allocLicense(MatrixSession ms) throws Exception {
		return new bosLicenseImpl();
	}

	public void freeLicense(MatrixSession ms, bosLicense license) throws Exception {
	}

	/**
	 * Builds the license monitor with its no-argument constructor; the session is unused.
	 */
	public bosLicenseMonitor allocLicenseMonitor(MatrixSession ms) throws Exception {
		return new bosLicenseMonitorImpl();
	}

	public void freeLicenseMonitor(MatrixSession ms, bosLicenseMonitor moniter) throws Exception {
	}

	/**
	 * The command object is created empty. This method sends no MQL and does not use the session.
	 */
	public bosMQLCommand allocMQLCommand(MatrixSession ms) throws Exception {
		return new bosMQLCommandImpl();
	}

	public void freeMQLCommand(MatrixSession ms, bosMQLCommand command) throws Exception {
	}

	/**
	 * One of the allocs that keeps the session: the location implementation receives the session
	 * and 0.
	 */
	public bosLocation allocLocation(MatrixSession ms) throws Exception {
		return new bosLocationImpl(ms, 0);
	}

	public void freeLocation(MatrixSession ms, bosLocation location) throws Exception {
	}

	/**
	 * No-argument construction of bosPageObjectImpl; the session is ignored.
	 */
	public bosPageObject allocPageObject(MatrixSession ms) throws Exception {
		return new bosPageObjectImpl();
	}

	public void freePageObject(MatrixSession ms, bosPageObject page) throws Exception {
	}

	/**
	 * Creates a bosPersonImpl each call without handing it the session.
	 */
	public bosPerson allocPerson(MatrixSession ms) throws Exception {
		return new bosPersonImpl();
	}

	public void freePerson(MatrixSession ms, bosPerson person) throws Exception {
	}

	/**
	 * Returns a fresh bosPolicyImpl built without using the session.
	 */
	public bosPolicy allocPolicy(MatrixSession ms) throws Exception {
		return new bosPolicyImpl();
	}

	public void freePolicy(MatrixSession ms, bosPolicy policy) throws Exception {
	}

	/**
	 * Passes the session, 0 and the program name to bosProgramImpl. This is the shortest of three
	 * program constructors used here.
	 */
	public bosProgram allocProgram(MatrixSession ms, String name) throws Exception {
		return new bosProgramImpl(ms, 0, name);
	}

	/**
	 * Adds type, namex and rev after name, in that order. The order must match the bosProgramImpl
	 * constructor, since all four are Strings and a swap would still compile.
	 */
	public bosProgram allocProgramBO(MatrixSession ms, String name, String type, String namex,
			String rev) throws Exception {
		return new bosProgramImpl(ms, 0, name, type, namex, rev);
	}

	/**
	 * Extends allocProgramBO with rel and dir as the last two strings. As with the other
	 * String-only calls, the argument order is the only thing tying each value to its meaning.
	 */
	public bosProgram allocProgramBORel(MatrixSession ms, String name, String type, String namex,
			String rev, String rel, String dir) throws Exception {
		return new bosProgramImpl(ms, 0, name, type, namex, rev, rel, dir);
	}

	public void freeProgram(MatrixSession ms, bosProgram program) throws Exception {
	}

	/**
	 * Creates an empty query implementation; the session is not used.
	 */
	public bosQuery allocQuery(MatrixSession ms) throws Exception {
		return new bosQueryImpl();
	}

	public void freeQuery(MatrixSession ms, bosQuery query) throws Exception {
	}

	/**
	 * The page size is passed through as a short together with the session and 0, with no check in
	 * this method on zero or negative values.
	 */
	public bosQueryIterator allocQueryIterator(MatrixSession ms, short pageSize) throws Exception {
		return new bosQueryIteratorImpl(ms, 0, pageSize);
	}

	public void freeQueryIterator(MatrixSession ms, bosQueryIterator iterator) throws Exception {
	}

	/**
	 * Same construction as allocQueryIterator, for relationships: the session, 0 and the short
	 * page size.
	 */
	public bosRelationshipQueryIterator allocRelationshipQueryIterator(MatrixSession ms, short pageSize)
			throws Exception {
		return new bosRelationshipQueryIteratorImpl(ms, 0, pageSize);
	}

	public void freeRelationshipQueryIterator(MatrixSession ms,
			bosRelationshipQueryIterator iterator) throws Exception {
	}

	/**
	 * Builds the expand iterator from the session, 0 and pageSize, like the other iterator
	 * allocators here.
	 */
	public bosExpandIterator allocExpandIterator(MatrixSession ms, short pageSize) throws Exception {
		return new bosExpandIteratorImpl(ms, 0, pageSize);
	}

	public void freeExpandIterator(MatrixSession ms, bosExpandIterator iterator) throws Exception {
	}

	/**
	 * Returns a fresh bosRelationshipImpl built without using the session.
	 */
	public bosRelationship allocRelationship(MatrixSession ms) throws Exception {
		return new bosRelationshipImpl();
	}

	public void freeRelationship(MatrixSession ms, bosRelationship relationship) throws Exception {
	}

	public bosRelationshipType allocRelationshipType(MatrixSession ms) throws Exception {
		return new bosRelationshipTypeImpl();
	}

	public void freeRelationshipType(MatrixSession ms, bosRelationshipType type) throws Exception {
	}

	public bosReport allocReport(MatrixSession ms) throws Exception {
		return new bosReportImpl();
	}

	public void freeReport(MatrixSession ms, bosReport report) throws Exception {
	}

	public bosResourceObject allocResourceObject(MatrixSession ms) throws Exception {
		return new bosResourceObjectImpl();
	}

	public void freeResourceObject(MatrixSession ms, bosResourceObject resourceObject)
			throws Exception {
	}

	/**
	 * Creates a bosRoleImpl with its no-argument constructor; the session is ignored.
	 */
	public bosRole allocRole(MatrixSession ms) throws Exception {
		return new bosRoleImpl();
	}

	public void freeRole(MatrixSession ms, bosRole role) throws Exception {
	}

	public bosSet allocSet(MatrixSession ms) throws Exception {
		return new bosSetImpl();
	}

	public void freeSet(MatrixSession ms, bosSet set) throws Exception {
	}

	/**
	 * Returns a new bosStoreImpl without passing the session.
	 */
	public bosStore allocStore(MatrixSession ms) throws Exception {
		return new bosStoreImpl();
	}

	public void freeStore(MatrixSession ms, bosStore store) throws Exception {
	}

	public bosStructure allocStructure(MatrixSession ms) throws Exception {
		return new bosStructureImpl();
	}

	public void freeStructure(MatrixSession ms, bosStructure structure) throws Exception {
	}

	/**
	 * The table implementation is created with no arguments and no link to the session.
	 */
	public bosTable allocTable(MatrixSession ms) throws Exception {
		return new bosTableImpl();
	}

	public void freeTable(MatrixSession ms, bosTable table) throws Exception {
	}

	public bosTip allocTip(MatrixSession ms) throws Exception {
		return new bosTipImpl();
	}

	public void freeTip(MatrixSession ms, bosTip tip) throws Exception {
	}

	public bosToolSet allocToolSet(MatrixSession ms) throws Exception {
		return new bosToolSetImpl();
	}

	public void freeToolSet(MatrixSession ms, bosToolSet toolset) throws Exception {
	}

	public bosVersion allocVersion(MatrixSession ms) throws Exception {
		return new bosVersionImpl();
	}

	public void freeVersion(MatrixSession ms, bosVersion version) throws Exception {
	}

	/**
	 * Builds the view from the session and 0 only. allocView is the variant that also passes a
	 * name and an owner.
	 */
	public bosView allocDefaultView(MatrixSession ms) throws Exception {
		return new bosViewImpl(ms, 0);
	}

	/**
	 * Forwards name and then owner after the session and 0; both are Strings, so their order must
	 * match the constructor.
	 */
	public bosView allocView(MatrixSession ms, String name, String owner) throws Exception {
		return new bosViewImpl(ms, 0, name, owner);
	}

	public void freeView(MatrixSession ms, bosView view) throws Exception {
	}

	/**
	 * Sends str under the tag xmldoc and returns the result built by the bosMQLResultSt
	 * constructor from returnVal. The string is written as given; this method does not parse or
	 * check it.
	 */
	public bosMQLResultSt XMLExchange(MatrixSession ms, String str) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("XMLExchange", null, l++);
		inter.encodeString("xmldoc", l, str);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("XMLExchange", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		bosMQLResultSt v = new bosMQLResultSt(inter, "returnVal", l);
		--l;
		inter.decodeEnd(cls, l);
		return v;
	}

	/**
	 * Returns a new bosTransportImpl built without the session.
	 */
	public bosTransport allocTransport(MatrixSession ms) throws Exception {
		return new bosTransportImpl();
	}

	public void freeTransport(MatrixSession ms, bosTransport transport) throws Exception {
	}

	/**
	 * No-argument construction of the expression implementation; the session plays no part.
	 */
	public bosExpression allocExpression(MatrixSession ms) throws Exception {
		return new bosExpressionImpl();
	}

	public void freeExpression(MatrixSession ms, bosExpression expression) throws Exception {
	}

	/**
	 * Creates a bosWebReportImpl each call, independent of the session argument.
	 */
	public bosWebReport allocWebReport(MatrixSession ms) throws Exception {
		return new bosWebReportImpl();
	}

	public void freeWebReport(MatrixSession ms, bosWebReport report) throws Exception {
	}

	/**
	 * Returns a fresh bosDimensionImpl; the session is not used.
	 */
	public bosDimension allocDimension(MatrixSession ms) throws Exception {
		return new bosDimensionImpl();
	}

	public void freeDimension(MatrixSession ms, bosDimension dimension) throws Exception {
	}

	/**
	 * Writes str under the tag str, then opens and closes the reply without reading anything, so
	 * this method returns no data.
	 */
	public void writeString(MatrixSession ms, String str) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("writeString", null, l++);
		inter.encodeString("str", l, str);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("writeString", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		--l;
		inter.decodeEnd(cls, l);
	}

	/**
	 * Sends the class name under the tag className and returns the bytes read by decodeByteArray
	 * from returnVal.
	 */
	public byte[] classLoader(MatrixSession ms, String classname) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("classLoader", null, l++);
		inter.encodeString("className", l, classname);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("classLoader", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		byte[] v = inter.decodeByteArray("returnVal", l);
		--l;
		inter.decodeEnd(cls, l);
		return v;
	}

	/**
	 * Writes the arguments in this order: className, then construct, methodName, params and local.
	 * The two bosStringSt arrays use the bosArrays helper. The result is a bosMQLResultSt decoded
	 * from returnVal.
	 */
	public bosMQLResultSt invokeClass(MatrixSession ms, String classname,
			bosStringSt[] constructor, String method, bosStringSt[] params, boolean local)
			throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("invokeClass", null, l++);
		inter.encodeString("className", l, classname);
		bosArrays.bosStringStArray(inter, "construct", l, constructor);
		inter.encodeString("methodName", l, method);
		bosArrays.bosStringStArray(inter, "params", l, params);
		inter.encodeBoolean("local", l, local);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("invokeClass", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		bosMQLResultSt v = new bosMQLResultSt(inter, "returnVal", l);
		--l;
		inter.decodeEnd(cls, l);
		return v;
	}

	/**
	 * The name parameter travels under the tag key, and the reply's returnVal string is returned
	 * as is.
	 */
	public String getEnvValue(MatrixSession ms, String name) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("getEnvValue", null, l++);
		inter.encodeString("key", l, name);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("getEnvValue", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		String v = inter.decodeString("returnVal", l);
		--l;
		inter.decodeEnd(cls, l);
		return v;
	}

	/**
	 * Same shape as writeString, including the str tag, under the element name logString. The
	 * reply is opened and closed but nothing is read from it.
	 */
	public void logString(MatrixSession ms, String str) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("logString", null, l++);
		inter.encodeString("str", l, str);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("logString", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		--l;
		inter.decodeEnd(cls, l);
	}

	/**
	 * Sends only the trace and returns the returnVal string.
	 */
	public String getComputedClassPath(MatrixSession ms) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("getComputedClassPath", null, l++);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("getComputedClassPath", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		String v = inter.decodeString("returnVal", l);
		--l;
		inter.decodeEnd(cls, l);
		return v;
	}

	/**
	 * Argument-free apart from the trace; returnVal is decoded as a boolean.
	 */
	public boolean isJPOTrace(MatrixSession ms) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("isJPOTrace", null, l++);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("isJPOTrace", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		boolean v = inter.decodeBoolean("returnVal", l);
		--l;
		inter.decodeEnd(cls, l);
		return v;
	}

	/**
	 * Writes the five address lists in the fixed order fromList, toList, ccList, bccList,
	 * replyToList, each through the bosArrays helper. The bosJavaMailSt constructor then reads
	 * returnVal.
	 */
	public bosJavaMailSt getJavaMailInfo(MatrixSession ms, bosStringSt[] froms, bosStringSt[] tos,
			bosStringSt[] ccs, bosStringSt[] bccs, bosStringSt[] replys) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int l = 0;
		inter.encodeStart(cls, null, l++);
		inter.encodeStart("getJavaMailInfo", null, l++);
		bosArrays.bosStringStArray(inter, "fromList", l, froms);
		bosArrays.bosStringStArray(inter, "toList", l, tos);
		bosArrays.bosStringStArray(inter, "ccList", l, ccs);
		bosArrays.bosStringStArray(inter, "bccList", l, bccs);
		bosArrays.bosStringStArray(inter, "replyToList", l, replys);
		inter.encodeString("stackTrace", l, ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get()
				: "");
		--l;
		inter.encodeEnd("getJavaMailInfo", l);
		--l;
		inter.encodeEnd(cls, l);
		inter.reset();
		inter.decodeStart(cls, l++);
		bosJavaMailSt v = new bosJavaMailSt(inter, "returnVal", l);
		--l;
		inter.decodeEnd(cls, l);
		return v;
	}

    /**
     * Uses the same request and reply shape as the earlier methods, with the depth counter named
     * tagLevel and decremented inline. pathids go through encodeStringArray, selectStmtArr through
     * bosArrays.bosStringArray, and the boolean goes under the tag substitute.
     */
    public bosSelectObjectsDataSt  getSelectPathData
    (MatrixSession xContext,java.lang.String [] pathids, java.lang.String [] selectStmtArr, boolean substituteBOForRel) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("getSelectPathData", null, tagLevel++);
          xArgs.encodeStringArray("objects", tagLevel, pathids);
          // Two different helpers write the two String arrays. Keeping each helper as it is keeps
          // the encoding of each tag unchanged.
          bosArrays.bosStringArray (xArgs,"selectStmts", tagLevel, selectStmtArr);
        xArgs.encodeBoolean ("substitute", tagLevel, substituteBOForRel); 
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             // The pre-decrement takes tagLevel from 2 to 1 before closing the method element, the
             // same effect as the separate decrement lines in the methods above.
             xArgs.encodeEnd ("getSelectPathData", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    // tagLevel is back to 0 here, so cls is opened at the depth it was written at, and returnVal
    // is read at 1.
    xArgs.decodeStart (cls, tagLevel++);
    bosSelectObjectsDataSt returnValBosSelectObjectsDataSt= new bosSelectObjectsDataSt
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBosSelectObjectsDataSt);

}

    /**
     * Builds the monitor with no arguments; xContext is not used.
     */
    public bosMonitor  allocMonitor
    (MatrixSession xContext) throws Exception
{


        return new bosMonitorImpl ();

}

    /**
     * Passes xContext, 0 and the short page size, matching the other iterator allocators.
     */
    public bosPathQueryIterator  allocPathQueryIterator
    (MatrixSession xContext,short pageSize) throws Exception
{


        return new bosPathQueryIteratorImpl (xContext, 0, pageSize);

}

    /**
     * Returns a new bosPathTypeImpl built without the session.
     */
    public bosPathType  allocPathType
    (MatrixSession xContext) throws Exception
{


        return new bosPathTypeImpl ();

}

    /**
     * No-argument construction of the named user license implementation; the session is ignored.
     */
    public bosNamedUserLicense  allocNamedUserLicense
    (MatrixSession xContext) throws Exception
{


        return new bosNamedUserLicenseImpl ();

}

    /**
     * Sends the trace name under the tag iTraceName and returns the returnVal boolean.
     */
    public boolean getMxTraceFlag
    (MatrixSession xContext,java.lang.String iTraceName) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("getMxTraceFlag", null, tagLevel++);
        xArgs.encodeString ("iTraceName", tagLevel, iTraceName);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getMxTraceFlag", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    boolean returnValBoolean=xArgs.decodeBoolean ("returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBoolean);

}

    /**
     * Sends nothing but the trace string and returns the returnVal string unchanged.
     */
    public java.lang.String getCurrentTime
    (MatrixSession xContext) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("getCurrentTime", null, tagLevel++);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getCurrentTime", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    java.lang.String returnValStr=xArgs.decodeString ("returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValStr);

}

    /**
     * The localDateString parameter is sent under the tag iTimeValInServerTZ. The returned string
     * is whatever returnVal decodes to.
     */
    public java.lang.String convertServerTime
    (MatrixSession xContext,java.lang.String localDateString) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("convertServerTime", null, tagLevel++);
        xArgs.encodeString ("iTimeValInServerTZ", tagLevel, localDateString);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("convertServerTime", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    java.lang.String returnValStr=xArgs.decodeString ("returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValStr);

}

    /**
     * The ids go under boList, typeCheck is written under the tag noerror and purge under
     * allDeletes. These tag strings, not the parameter names, are what the request carries. The
     * result is decoded by the bosLatticeObjectsSt constructor.
     */
    public bosLatticeObjectsSt  removeLatticeObjects
    (MatrixSession xContext,java.lang.String [] linearIDs, boolean typeCheck, boolean purge) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("removeLatticeObjects", null, tagLevel++);
          xArgs.encodeStringArray("boList", tagLevel, linearIDs);
        xArgs.encodeBoolean ("noerror", tagLevel, typeCheck); 
        xArgs.encodeBoolean ("allDeletes", tagLevel, purge); 
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("removeLatticeObjects", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    bosLatticeObjectsSt returnValBosLatticeObjectsSt= new bosLatticeObjectsSt
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBosLatticeObjectsSt);

}

    /**
     * Builds the iterator from xContext and 0, with no page size, unlike the other iterator
     * allocators.
     */
    public bosObjectEventsIterator  allocObjectEventsIterator
    (MatrixSession xContext) throws Exception
{


        return new bosObjectEventsIteratorImpl (xContext, 0);

}

    /**
     * Writes eventMonitor first, then five arrays in this order: physicalIds, objectTypes,
     * eventTypes, eventTimestamp, eventDetails. startTimeStamps goes under eventTimestamp and
     * purgeTimeStamps under eventDetails. The reply carries no value.
     */
    public void purge
    (MatrixSession xContext,java.lang.String assignedCompName, java.lang.String [] objectIds, bosIntegerSt[] objectTypes, bosIntegerSt[] eventTypes, java.lang.String [] startTimeStamps, java.lang.String [] purgeTimeStamps) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("purge", null, tagLevel++);
        xArgs.encodeString ("eventMonitor", tagLevel, assignedCompName);
          bosArrays.bosStringArray (xArgs,"physicalIds", tagLevel, objectIds);
          bosArrays.bosIntegerStArray (xArgs,"objectTypes", tagLevel, objectTypes);
          bosArrays.bosIntegerStArray (xArgs,"eventTypes", tagLevel, eventTypes);
          bosArrays.bosStringArray (xArgs,"eventTimestamp", tagLevel, startTimeStamps);
          bosArrays.bosStringArray (xArgs,"eventDetails", tagLevel, purgeTimeStamps);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("purge", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);

     xArgs.decodeEnd (cls, --tagLevel);

}

    /**
     * Sends the component name under eventMonitor and the single stamp under ceStamp. Nothing is
     * read from the reply.
     */
    public void purgeCEStamp
    (MatrixSession xContext,java.lang.String assignedCompName, java.lang.String CEStamp) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("purgeCEStamp", null, tagLevel++);
        xArgs.encodeString ("eventMonitor", tagLevel, assignedCompName);
        xArgs.encodeString ("ceStamp", tagLevel, CEStamp);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("purgeCEStamp", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);

     xArgs.decodeEnd (cls, --tagLevel);

}

    /**
     * Plural form of purgeCEStamp: the stamps go through bosArrays.bosStringArray under
     * ceStampList. The reply is only opened and closed.
     */
    public void purgeCEStamps
    (MatrixSession xContext,java.lang.String assignedCompName, java.lang.String [] CEStamps) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("purgeCEStamps", null, tagLevel++);
        xArgs.encodeString ("eventMonitor", tagLevel, assignedCompName);
          bosArrays.bosStringArray (xArgs,"ceStampList", tagLevel, CEStamps);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("purgeCEStamps", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);

     xArgs.decodeEnd (cls, --tagLevel);

}

    /**
     * Takes no arguments. The three-argument bosStringArray overload reads the returnVal array,
     * while the four-argument form in other methods writes one.
     */
    public java.lang.String []  listAllUniqueKeys
    (MatrixSession xContext) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("listAllUniqueKeys", null, tagLevel++);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("listAllUniqueKeys", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    java.lang.String [] returnValStringArray=bosArrays.bosStringArray
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValStringArray);

}

    /**
     * keyName is sent under name, getKeyNames under flag and isStored under derived, in that
     * order. The String array result is decoded by bosArrays.
     */
    public java.lang.String []  listUniqueKeys
    (MatrixSession xContext,java.lang.String keyName, boolean getKeyNames, boolean isStored) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("listUniqueKeys", null, tagLevel++);
        xArgs.encodeString ("name", tagLevel, keyName);
        xArgs.encodeBoolean ("flag", tagLevel, getKeyNames); 
        xArgs.encodeBoolean ("derived", tagLevel, isStored); 
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("listUniqueKeys", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    java.lang.String [] returnValStringArray=bosArrays.bosStringArray
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValStringArray);

}

    /**
     * Writes id and then name as plain strings and returns the bosClientTaskSt array from
     * returnVal.
     */
    public bosClientTaskSt []  addInterface
    (MatrixSession xContext,java.lang.String id, java.lang.String name) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("addInterface", null, tagLevel++);
        xArgs.encodeString ("id", tagLevel, id);
        xArgs.encodeString ("name", tagLevel, name);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("addInterface", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    bosClientTaskSt [] returnValBosClientTaskStArray=bosArrays.bosClientTaskStArray
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBosClientTaskStArray);

}

    /**
     * Same id and name tags as addInterface under the element removeInterface, with the same array
     * result.
     */
    public bosClientTaskSt []  removeInterface
    (MatrixSession xContext,java.lang.String id, java.lang.String name) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("removeInterface", null, tagLevel++);
        xArgs.encodeString ("id", tagLevel, id);
        xArgs.encodeString ("name", tagLevel, name);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("removeInterface", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    bosClientTaskSt [] returnValBosClientTaskStArray=bosArrays.bosClientTaskStArray
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBosClientTaskStArray);

}

    /**
     * flatTableKind is written with encodeInteger between the type string and the row identities.
     * The identities go under the tag objects, the same tag used by the other lock methods.
     */
    public bosClientTaskSt []  lockFlatTableRowForUpdate
    (MatrixSession xContext,java.lang.String flatTableType, int flatTableKind, java.lang.String [] flatTableRowIdentities) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("lockFlatTableRowForUpdate", null, tagLevel++);
        xArgs.encodeString ("flatTableType", tagLevel, flatTableType);
        xArgs.encodeInteger ("flatTableKind", tagLevel, flatTableKind); 
          xArgs.encodeStringArray("objects", tagLevel, flatTableRowIdentities);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("lockFlatTableRowForUpdate", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    bosClientTaskSt [] returnValBosClientTaskStArray=bosArrays.bosClientTaskStArray
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBosClientTaskStArray);

}

    /**
     * Creates a bosFlatTableRowImpl without the session.
     */
    public bosFlatTableRow  allocFlatTableRow
    (MatrixSession xContext) throws Exception
{


        return new bosFlatTableRowImpl ();

}

    /**
     * Passes xContext, 0 and the short page size, like the query and path iterators.
     */
    public bosFlatTableQueryIterator  allocFlatTableQueryIterator
    (MatrixSession xContext,short pageSize) throws Exception
{


        return new bosFlatTableQueryIteratorImpl (xContext, 0, pageSize);

}

    /**
     * Sends six separate integers under the tags year, month, day, hours, minutes and seconds. The
     * method does no range checks, so a value such as month 13 or second 75 is written unchanged
     * and handled only by whatever reads the request. The converted time comes back as the
     * returnVal string.
     */
    public java.lang.String convertTime
    (MatrixSession xContext,int year, int month, int day, int hour, int minute, int sec) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("convertTime", null, tagLevel++);
        xArgs.encodeInteger ("year", tagLevel, year); 
        xArgs.encodeInteger ("month", tagLevel, month); 
        xArgs.encodeInteger ("day", tagLevel, day); 
        xArgs.encodeInteger ("hours", tagLevel, hour); 
        xArgs.encodeInteger ("minutes", tagLevel, minute); 
        xArgs.encodeInteger ("seconds", tagLevel, sec); 
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("convertTime", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    java.lang.String returnValStr=xArgs.decodeString ("returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValStr);

}

    /**
     * Builds the loader from xContext and 0.
     */
    public bosSelectDataLoader  allocSelectDataLoader
    (MatrixSession xContext) throws Exception
{


        return new bosSelectDataLoaderImpl (xContext, 0);

}

    /**
     * Writes typeName, kind, isMaster, objects, selectStmts and substitute in that order.
     * isRowPhysicalId goes under isMaster and substituteRel under substitute. The identities use
     * encodeStringArray and the selectables use bosArrays.bosStringArray.
     */
    public bosSelectObjectsDataSt  getSelectFlatTableRowData
    (MatrixSession xContext,java.lang.String flatTableType, int flatTableKind, boolean isRowPhysicalId, java.lang.String [] flatTableRowIdentities, java.lang.String [] selectable, boolean substituteRel) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("getSelectFlatTableRowData", null, tagLevel++);
        xArgs.encodeString ("typeName", tagLevel, flatTableType);
        xArgs.encodeInteger ("kind", tagLevel, flatTableKind); 
        xArgs.encodeBoolean ("isMaster", tagLevel, isRowPhysicalId); 
          xArgs.encodeStringArray("objects", tagLevel, flatTableRowIdentities);
          bosArrays.bosStringArray (xArgs,"selectStmts", tagLevel, selectable);
        xArgs.encodeBoolean ("substitute", tagLevel, substituteRel); 
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getSelectFlatTableRowData", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    bosSelectObjectsDataSt returnValBosSelectObjectsDataSt= new bosSelectObjectsDataSt
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBosSelectObjectsDataSt);

}

    /**
     * The timestamp string is sent under the tag modified after vaultPattern. The
     * bosLatticeObjectsSt constructor decodes the result.
     */
    public bosLatticeObjectsSt  getDeletedBusinessObjects
    (MatrixSession xContext,java.lang.String vaultPattern, java.lang.String timeStampString) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("getDeletedBusinessObjects", null, tagLevel++);
        xArgs.encodeString ("vaultPattern", tagLevel, vaultPattern);
        xArgs.encodeString ("modified", tagLevel, timeStampString);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getDeletedBusinessObjects", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    bosLatticeObjectsSt returnValBosLatticeObjectsSt= new bosLatticeObjectsSt
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBosLatticeObjectsSt);

}

    /**
     * Sends the path id under pathOid and noDependencyCheck under the tag noError. The reply is
     * only opened and closed.
     */
    public void deletePath
    (MatrixSession xContext,java.lang.String pathid, boolean noDependencyCheck) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("deletePath", null, tagLevel++);
        xArgs.encodeString ("pathOid", tagLevel, pathid);
        xArgs.encodeBoolean ("noError", tagLevel, noDependencyCheck); 
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("deletePath", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);

     xArgs.decodeEnd (cls, --tagLevel);

}

    /**
     * elementList is written under the tag srval and attributeList under list, each by its own
     * bosArrays helper. No value is read back.
     */
    public void modifyPath
    (MatrixSession xContext,java.lang.String id, bosPathElementSt[] elementList, bosAttrLiteSt[] attributeList) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("modifyPath", null, tagLevel++);
        xArgs.encodeString ("pathOid", tagLevel, id);
          bosArrays.bosPathElementStArray (xArgs,"srval", tagLevel, elementList);
          bosArrays.bosAttrLiteStArray (xArgs,"list", tagLevel, attributeList);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("modifyPath", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);

     xArgs.decodeEnd (cls, --tagLevel);

}

    /**
     * The key name goes under name, and the result is built by the bosUniqueKeySt constructor from
     * returnVal.
     */
    public bosUniqueKeySt  openUniqueKey
    (MatrixSession xContext,java.lang.String keyName) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("openUniqueKey", null, tagLevel++);
        xArgs.encodeString ("name", tagLevel, keyName);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("openUniqueKey", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    bosUniqueKeySt returnValBosUniqueKeySt= new bosUniqueKeySt
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBosUniqueKeySt);

}

    /**
     * Writes kind, name and showHidden, then decodes a String array from returnVal.
     */
    public java.lang.String []  getAttributes
    (MatrixSession xContext,java.lang.String kind, java.lang.String name, boolean showHidden) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("getAttributes", null, tagLevel++);
        xArgs.encodeString ("kind", tagLevel, kind);
        xArgs.encodeString ("name", tagLevel, name);
        xArgs.encodeBoolean ("showHidden", tagLevel, showHidden); 
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getAttributes", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    java.lang.String [] returnValStringArray=bosArrays.bosStringArray
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValStringArray);

}

    /**
     * Same kind and name tags as getAttributes, without showHidden. The answer is the returnVal
     * boolean.
     */
    public boolean hasChildren
    (MatrixSession xContext,java.lang.String kind, java.lang.String name) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("hasChildren", null, tagLevel++);
        xArgs.encodeString ("kind", tagLevel, kind);
        xArgs.encodeString ("name", tagLevel, name);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("hasChildren", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    boolean returnValBoolean=xArgs.decodeBoolean ("returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBoolean);

}

    /**
     * Sends name and showHidden, and decodes the result with bosArrays.bosPathTypeStArray.
     */
    public bosPathTypeSt []  getPathChildren
    (MatrixSession xContext,java.lang.String name, boolean showHidden) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("getPathChildren", null, tagLevel++);
        xArgs.encodeString ("name", tagLevel, name);
        xArgs.encodeBoolean ("showHidden", tagLevel, showHidden); 
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getPathChildren", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    bosPathTypeSt [] returnValBosPathTypeStArray=bosArrays.bosPathTypeStArray
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBosPathTypeStArray);

}

    /**
     * Request layout identical to getAttributes, namely kind, name and showHidden, under the
     * element getParents, with a String array result.
     */
    public java.lang.String []  getParents
    (MatrixSession xContext,java.lang.String kind, java.lang.String name, boolean showHidden) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("getParents", null, tagLevel++);
        xArgs.encodeString ("kind", tagLevel, kind);
        xArgs.encodeString ("name", tagLevel, name);
        xArgs.encodeBoolean ("showHidden", tagLevel, showHidden); 
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getParents", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    java.lang.String [] returnValStringArray=bosArrays.bosStringArray
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValStringArray);

}

    /**
     * The id is followed by the attribute array under attributes. The tasks come back as a
     * bosClientTaskSt array.
     */
    public bosClientTaskSt []  setAttributeValues
    (MatrixSession xContext,java.lang.String id, bosAttrLiteSt[] attrLites) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("setAttributeValues", null, tagLevel++);
        xArgs.encodeString ("id", tagLevel, id);
          bosArrays.bosAttrLiteStArray (xArgs,"attributes", tagLevel, attrLites);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("setAttributeValues", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    bosClientTaskSt [] returnValBosClientTaskStArray=bosArrays.bosClientTaskStArray
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBosClientTaskStArray);

}

    /**
     * count is sent under requestedCount as an int. The method checks neither zero nor negative
     * values, and the returned array length is set only by what returnVal decodes to.
     */
    public java.lang.String []  generateUUIDList
    (MatrixSession xContext,int count) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("generateUUIDList", null, tagLevel++);
        xArgs.encodeInteger ("requestedCount", tagLevel, count); 
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("generateUUIDList", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    java.lang.String [] returnValStringArray=bosArrays.bosStringArray
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValStringArray);

}

    /**
     * exSt encodes itself under params, so it must be non-null. Then come orderbys, the two page
     * sizes as shorts, className, methodName, correlationId under correlationInfo, and
     * isBusinessObject under isBusObj.
     */
    public bosClientTaskSt []  updateAccessList
    (MatrixSession xContext,bosQuerySt exSt, java.lang.String [] orderByArr, short pageSize, short pageSizeCallback, java.lang.String className, java.lang.String methodName, java.lang.String correlationId, boolean isBusinessObject) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("updateAccessList", null, tagLevel++);
          exSt.encode (xArgs, "params", tagLevel);
          bosArrays.bosStringArray (xArgs,"orderbys", tagLevel, orderByArr);
        xArgs.encodeShort ("pageSize", tagLevel, pageSize); 
        xArgs.encodeShort ("pageSizeCallback", tagLevel, pageSizeCallback); 
        xArgs.encodeString ("className", tagLevel, className);
        xArgs.encodeString ("methodName", tagLevel, methodName);
        xArgs.encodeString ("correlationInfo", tagLevel, correlationId);
        xArgs.encodeBoolean ("isBusObj", tagLevel, isBusinessObject); 
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("updateAccessList", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    bosClientTaskSt [] returnValBosClientTaskStArray=bosArrays.bosClientTaskStArray
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBosClientTaskStArray);

}

    /**
     * Same tags as getDeletedBusinessObjects, vaultPattern and modified, under the element
     * getDeletedRelationships, with a bosLatticeObjectsSt result.
     */
    public bosLatticeObjectsSt  getDeletedRelationships
    (MatrixSession xContext,java.lang.String vaultPattern, java.lang.String timeStampString) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("getDeletedRelationships", null, tagLevel++);
        xArgs.encodeString ("vaultPattern", tagLevel, vaultPattern);
        xArgs.encodeString ("modified", tagLevel, timeStampString);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getDeletedRelationships", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    bosLatticeObjectsSt returnValBosLatticeObjectsSt= new bosLatticeObjectsSt
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBosLatticeObjectsSt);

}

    /**
     * Writes id, the timestamp under ceStamp and the isBusObj flag. The boolean result is read
     * from returnVal.
     */
    public boolean checkCEStampOnLatticeObject
    (MatrixSession xContext,java.lang.String id, java.lang.String timeStampString, boolean isBusinessObject) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("checkCEStampOnLatticeObject", null, tagLevel++);
        xArgs.encodeString ("id", tagLevel, id);
        xArgs.encodeString ("ceStamp", tagLevel, timeStampString);
        xArgs.encodeBoolean ("isBusObj", tagLevel, isBusinessObject); 
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("checkCEStampOnLatticeObject", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    boolean returnValBoolean=xArgs.decodeBoolean ("returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBoolean);

}

    /**
     * Batch form of the single-object check: both arrays use encodeStringArray, ids under objects
     * and timestamps under ceStamps. The method does not check that the two arrays are the same
     * length.
     */
    public bosLatticeObjectsSt  checkCEStampOnLatticeObjects
    (MatrixSession xContext,java.lang.String [] idsArr, java.lang.String [] timeStampsArr, boolean isBusinessObjects) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("checkCEStampOnLatticeObjects", null, tagLevel++);
          xArgs.encodeStringArray("objects", tagLevel, idsArr);
          xArgs.encodeStringArray("ceStamps", tagLevel, timeStampsArr);
        xArgs.encodeBoolean ("isBusObj", tagLevel, isBusinessObjects); 
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("checkCEStampOnLatticeObjects", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    bosLatticeObjectsSt returnValBosLatticeObjectsSt= new bosLatticeObjectsSt
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBosLatticeObjectsSt);

}

    /**
     * Sends id and isBusObj only, with no timestamp. Nothing is read back.
     */
    public void updateCEStampOnLatticeObject
    (MatrixSession xContext,java.lang.String id, boolean isBusinessObject) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("updateCEStampOnLatticeObject", null, tagLevel++);
        xArgs.encodeString ("id", tagLevel, id);
        xArgs.encodeBoolean ("isBusObj", tagLevel, isBusinessObject); 
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("updateCEStampOnLatticeObject", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);

     xArgs.decodeEnd (cls, --tagLevel);

}

    /**
     * The timestamp goes under updateStamp between id and isBusObj. The reply carries no value.
     */
    public void setUpdateStampOnLatticeObject
    (MatrixSession xContext,java.lang.String id, java.lang.String timestamp, boolean isBusinessObject) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("setUpdateStampOnLatticeObject", null, tagLevel++);
        xArgs.encodeString ("id", tagLevel, id);
        xArgs.encodeString ("updateStamp", tagLevel, timestamp);
        xArgs.encodeBoolean ("isBusObj", tagLevel, isBusinessObject); 
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("setUpdateStampOnLatticeObject", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);

     xArgs.decodeEnd (cls, --tagLevel);

}

    /**
     * addPathParams encodes itself under addParams, so it must be non-null. The new path's
     * identifier comes back as the returnVal string.
     */
    public java.lang.String addPath
    (MatrixSession xContext,bosAddPathParamsSt addPathParams) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("addPath", null, tagLevel++);
          addPathParams.encode (xArgs, "addParams", tagLevel);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("addPath", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    java.lang.String returnValStr=xArgs.decodeString ("returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValStr);

}

    /**
     * Writes id, the pathType under the lowercase tag pathtype, and isBusObj. Nothing is decoded
     * from the reply.
     */
    public void deleteAllPaths
    (MatrixSession xContext,java.lang.String id, java.lang.String pathType, boolean isBusinessObject) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("deleteAllPaths", null, tagLevel++);
        xArgs.encodeString ("id", tagLevel, id);
        xArgs.encodeString ("pathtype", tagLevel, pathType);
        xArgs.encodeBoolean ("isBusObj", tagLevel, isBusinessObject); 
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("deleteAllPaths", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);

     xArgs.decodeEnd (cls, --tagLevel);

}

    /**
     * The mode name is sent under the tag iIndexConfig. No value is read back.
     */
    public void setIndexConfig
    (MatrixSession xContext,java.lang.String indexModeName) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("setIndexConfig", null, tagLevel++);
        xArgs.encodeString ("iIndexConfig", tagLevel, indexModeName);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("setIndexConfig", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);

     xArgs.decodeEnd (cls, --tagLevel);

}

    /**
     * Uses the same iIndexConfig tag as setIndexConfig. Only the method element name tells the two
     * requests apart.
     */
    public void setIndexConfigCustom
    (MatrixSession xContext,java.lang.String isCustomName) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("setIndexConfigCustom", null, tagLevel++);
        xArgs.encodeString ("iIndexConfig", tagLevel, isCustomName);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("setIndexConfigCustom", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);

     xArgs.decodeEnd (cls, --tagLevel);

}

    /**
     * Argument-free apart from the trace, with a single string result.
     */
    public java.lang.String getTraceTypes
    (MatrixSession xContext) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("getTraceTypes", null, tagLevel++);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getTraceTypes", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    java.lang.String returnValStr=xArgs.decodeString ("returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValStr);

}

    /**
     * sequenceDefinition is written first, then itemName under item. The reply is read as a
     * boolean.
     */
    public boolean validateItemInSequence
    (MatrixSession xContext,java.lang.String sequenceDefinition, java.lang.String itemName) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("validateItemInSequence", null, tagLevel++);
        xArgs.encodeString ("sequenceDefinition", tagLevel, sequenceDefinition);
        xArgs.encodeString ("item", tagLevel, itemName);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("validateItemInSequence", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    boolean returnValBoolean=xArgs.decodeBoolean ("returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBoolean);

}

    /**
     * Sends only the trace and decodes nothing. Any information this call produces does not reach
     * the caller through this method.
     */
    public void getJdbcInfo
    (MatrixSession xContext) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("getJdbcInfo", null, tagLevel++);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getJdbcInfo", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);

     xArgs.decodeEnd (cls, --tagLevel);

}

    /**
     * Writes sixteen values in a fixed order. The object ids and per-object inputs, props,
     * attIndex and atts come first. Then relMode and the relationship lists follow, then the
     * partial-composition settings and the relationship props and attributes, with globalInfo
     * last. The result is a bosNameValueSt array.
     */
    public bosNameValueSt []  batchClone
    (MatrixSession xContext,java.lang.String [] busIds, bosObjectCloneInfoSt[] busInfo, bosComposeePropertySt[] busProps, bosIntegerSt[] busAttrIndex, bosAttrLiteSt[] busAtts, int cloneType, java.lang.String [] vectorOfLinearIdsOfRelationshipToCloned, bosCloneRelInfoSt[] vectorOfRelationshipsCloneInfo, java.lang.String [] partialCopyRelPatterns, int partialCompositionListIsForExclude, java.lang.String [] partialCompositionRelPatterns, java.lang.String [] scalarAttrIdArr, bosComposeePropertySt[] relProps, bosIntegerSt[] intList, bosAttrLiteSt[] attrList, bosGlobalCloneInfoSt globalInfo) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("batchClone", null, tagLevel++);
          bosArrays.bosStringArray (xArgs,"ids", tagLevel, busIds);
          bosArrays.bosObjectCloneInfoStArray (xArgs,"inputs", tagLevel, busInfo);
          bosArrays.bosComposeePropertyStArray (xArgs,"props", tagLevel, busProps);
          bosArrays.bosIntegerStArray (xArgs,"attIndex", tagLevel, busAttrIndex);
          bosArrays.bosAttrLiteStArray (xArgs,"atts", tagLevel, busAtts);
        // cloneType travels under relMode as an int, between the object-level arrays and the
        // relationship ids.
        xArgs.encodeInteger ("relMode", tagLevel, cloneType); 
          bosArrays.bosStringArray (xArgs,"relIds", tagLevel, vectorOfLinearIdsOfRelationshipToCloned);
          bosArrays.bosCloneRelInfoStArray (xArgs,"relInputs", tagLevel, vectorOfRelationshipsCloneInfo);
          bosArrays.bosStringArray (xArgs,"partialRels", tagLevel, partialCopyRelPatterns);
        // partialCompositionListIsForExclude is written as an int under typeCompMode, just before
        // the composition patterns in partialCompRels.
        xArgs.encodeInteger ("typeCompMode", tagLevel, partialCompositionListIsForExclude); 
          bosArrays.bosStringArray (xArgs,"partialCompRels", tagLevel, partialCompositionRelPatterns);
          // scalarAttrIdArr is sent under the tag includedIds.
          bosArrays.bosStringArray (xArgs,"includedIds", tagLevel, scalarAttrIdArr);
          bosArrays.bosComposeePropertyStArray (xArgs,"relProps", tagLevel, relProps);
          bosArrays.bosIntegerStArray (xArgs,"relAttIndex", tagLevel, intList);
          bosArrays.bosAttrLiteStArray (xArgs,"relAtts", tagLevel, attrList);
          // globalInfo encodes itself, so it must be non-null. Null arrays are passed to the
          // bosArrays helpers, and how those helpers treat null is decided inside bosArrays.
          globalInfo.encode (xArgs,"globalInfo", tagLevel);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("batchClone", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    bosNameValueSt [] returnValBosNameValueStArray=bosArrays.bosNameValueStArray
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBosNameValueStArray);

}

    /**
     * Uses the same tag sequence as batchClone under the element batchRevise. The differences are
     * the revise info types written under inputs and relInputs, and reviseType sent under relMode.
     */
    public bosNameValueSt []  batchRevise
    (MatrixSession xContext,java.lang.String [] busIds, bosObjectReviseInfoSt[] busInfo, bosComposeePropertySt[] busProps, bosIntegerSt[] busAttrIndex, bosAttrLiteSt[] busAtts, int reviseType, java.lang.String [] vectorOfLinearIdsOfRelationshipToRevised, bosReviseRelInfoSt[] vectorOfRelationshipsReviseInfo, java.lang.String [] partialCopyRelPatterns, int partialCompositionListIsForExclude, java.lang.String [] partialCompositionRelPatterns, java.lang.String [] scalarAttrIdArr, bosComposeePropertySt[] relProps, bosIntegerSt[] intList, bosAttrLiteSt[] attrList, bosGlobalCloneInfoSt globalInfo) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("batchRevise", null, tagLevel++);
          bosArrays.bosStringArray (xArgs,"ids", tagLevel, busIds);
          bosArrays.bosObjectReviseInfoStArray (xArgs,"inputs", tagLevel, busInfo);
          bosArrays.bosComposeePropertyStArray (xArgs,"props", tagLevel, busProps);
          bosArrays.bosIntegerStArray (xArgs,"attIndex", tagLevel, busAttrIndex);
          bosArrays.bosAttrLiteStArray (xArgs,"atts", tagLevel, busAtts);
        xArgs.encodeInteger ("relMode", tagLevel, reviseType); 
          bosArrays.bosStringArray (xArgs,"relIds", tagLevel, vectorOfLinearIdsOfRelationshipToRevised);
          // Revise relationship inputs reuse the relInputs tag that batchClone uses for clone
          // inputs; only the element type and its bosArrays helper differ.
          bosArrays.bosReviseRelInfoStArray (xArgs,"relInputs", tagLevel, vectorOfRelationshipsReviseInfo);
          bosArrays.bosStringArray (xArgs,"partialRels", tagLevel, partialCopyRelPatterns);
        xArgs.encodeInteger ("typeCompMode", tagLevel, partialCompositionListIsForExclude); 
          bosArrays.bosStringArray (xArgs,"partialCompRels", tagLevel, partialCompositionRelPatterns);
          bosArrays.bosStringArray (xArgs,"includedIds", tagLevel, scalarAttrIdArr);
          bosArrays.bosComposeePropertyStArray (xArgs,"relProps", tagLevel, relProps);
          bosArrays.bosIntegerStArray (xArgs,"relAttIndex", tagLevel, intList);
          bosArrays.bosAttrLiteStArray (xArgs,"relAtts", tagLevel, attrList);
          // As in batchClone, globalInfo is a bosGlobalCloneInfoSt and must be non-null because
          // its encode method is called directly.
          globalInfo.encode (xArgs,"globalInfo", tagLevel);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("batchRevise", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    bosNameValueSt [] returnValBosNameValueStArray=bosArrays.bosNameValueStArray
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBosNameValueStArray);

}

    /**
     * A shorter variant of batchClone. Parent names go under rels right after ids, and
     * compositionRelation goes under targetComposer before relMode. There is no typeCompMode,
     * partialCompRels, includedIds or globalInfo. The reply is decoded as a bosNameValueSt array.
     */
    public bosNameValueSt []  batchCloneUnder
    (MatrixSession xContext,java.lang.String [] busIds, java.lang.String [] vectorOfParentNames, bosObjectCloneInfoSt[] busInfo, bosComposeePropertySt[] busProps, bosIntegerSt[] busAttrIndex, bosAttrLiteSt[] busAtts, java.lang.String compositionRelation, int cloneType, java.lang.String [] vectorOfLinearIdsOfRelationshipToCloned, bosCloneRelInfoSt[] vectorOfRelationshipsCloneInfo, java.lang.String [] partialCopyRelPatterns, bosComposeePropertySt[] relProps, bosIntegerSt[] intList, bosAttrLiteSt[] attrList) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int tagLevel = 0;

    xArgs.encodeStart (cls, null, tagLevel++);

             xArgs.encodeStart ("batchCloneUnder", null, tagLevel++);
          bosArrays.bosStringArray (xArgs,"ids", tagLevel, busIds);
          bosArrays.bosStringArray (xArgs,"rels", tagLevel, vectorOfParentNames);
          bosArrays.bosObjectCloneInfoStArray (xArgs,"inputs", tagLevel, busInfo);
          bosArrays.bosComposeePropertyStArray (xArgs,"props", tagLevel, busProps);
          bosArrays.bosIntegerStArray (xArgs,"attIndex", tagLevel, busAttrIndex);
          bosArrays.bosAttrLiteStArray (xArgs,"atts", tagLevel, busAtts);
        // The composition relation is the only plain string argument in this request besides the
        // trace, written after the object-level arrays.
        xArgs.encodeString ("targetComposer", tagLevel, compositionRelation);
        xArgs.encodeInteger ("relMode", tagLevel, cloneType); 
          bosArrays.bosStringArray (xArgs,"relIds", tagLevel, vectorOfLinearIdsOfRelationshipToCloned);
          bosArrays.bosCloneRelInfoStArray (xArgs,"relInputs", tagLevel, vectorOfRelationshipsCloneInfo);
          bosArrays.bosStringArray (xArgs,"partialRels", tagLevel, partialCopyRelPatterns);
          bosArrays.bosComposeePropertyStArray (xArgs,"relProps", tagLevel, relProps);
          bosArrays.bosIntegerStArray (xArgs,"relAttIndex", tagLevel, intList);
          bosArrays.bosAttrLiteStArray (xArgs,"relAtts", tagLevel, attrList);
        xArgs.encodeString ("stackTrace", tagLevel, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("batchCloneUnder", --tagLevel);


    xArgs.encodeEnd (cls, --tagLevel);

    xArgs.reset ();

    xArgs.decodeStart (cls, tagLevel++);
    // The name-value pairs are read by the same bosArrays decoder used by batchClone and
    // batchRevise, so all three return the same result type.
    bosNameValueSt [] returnValBosNameValueStArray=bosArrays.bosNameValueStArray
    (xArgs, "returnVal", tagLevel);

     xArgs.decodeEnd (cls, --tagLevel);

    return (returnValBosNameValueStArray);

}
}
