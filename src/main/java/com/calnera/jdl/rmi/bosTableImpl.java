/*
 * Client-side stub for table operations: each call is sent to the kernel as a named stateless
 * dispatch, and the reply is decoded into structure objects. Every public operation runs the same
 * sequence. It stores the session in ms, sets or clears the session's stack trace from its
 * origin-trace flag, encodes the arguments into a fresh MatrixSerializable in a fixed order, and
 * dispatches under a "<operation>.bosTable" key. It then decodes the result from the same buffer.
 * session.getJNI() chooses between taking the dispatch's returned bytes and only resetting the
 * buffer; either way, the trace is cleared again when origin tracing is on.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosRelInstanceSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosTable;
import com.calnera.jdl.bosTableAttrbSt;
import com.calnera.jdl.bosTableCellDataSt;
import com.calnera.jdl.bosTableColumnSt;
import com.calnera.jdl.bosTableDataSt;
import com.calnera.jdl.bosTableEditAttrSt;
import com.calnera.jdl.bosTableEditDescriptionSt;
import com.calnera.jdl.bosTableRelationSt;
import com.calnera.jdl.bosTableSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * Relies on the kernel and ms fields it inherits. ms is overwritten at the start of each
 * operation, so the stack-trace helpers act on whichever session made the most recent call on this
 * instance.
 */
public class bosTableImpl extends bosErrorObjectImpl implements bosTable {
    /**
     * Supplies the remote kernel that every doStatelessDispatch call below goes through.
     */
    public bosTableImpl(MatrixKernelRemote kernel) throws java.rmi.RemoteException {
        super(kernel);
    }

    /**
     * Returns the four-character text "null", not a null reference, and ignores whatever inter
     * holds.
     */
    protected String encodeArgs(MatrixSerializable inter) throws Exception {
        return "null";
    }

    /**
     * Likewise returns the text "null" rather than a null reference.
     */
    protected String destructMethod() {
        return "null";
    }

	/**
	 * Sets no kernel of its own; whatever the superclass no-argument constructor leaves in kernel
	 * is what the dispatches below will call.
	 */
	public  bosTableImpl()
	{
		super();
	}

	/**
	 * Does nothing while no session is stored, so a trace set before the first operation is
	 * dropped rather than kept.
	 */
	public void setStackTrace(String stack)throws Exception {
		if (ms != null)
			ms.setStackTrace(stack);
	}

	/**
	 * Adopts session only when ms is still null. For example, if ms already holds session A,
	 * calling this with session B writes the trace to A and leaves ms unchanged.
	 */
	public void setStackTrace(MatrixSession session, String stack)throws Exception, RemoteException {
		if (ms == null)
			ms = session;
		if (ms != null)
			ms.setStackTrace(stack);
	}

	/**
	 * Returns the empty string when no session is stored, so an empty result can mean either "no
	 * session" or "no trace recorded".
	 */
	public String getStackTrace()throws Exception {
		if (ms == null) return ("");
		return (ms.getStackTrace());
	}

	/**
	 * Origin tracing counts as off until a session is stored. Each operation stores its session
	 * first, so inside an operation this reports that session's own flag.
	 */
	public boolean getOriginTrace() throws Exception {
		if (ms == null) return(false);
		return (ms.getOriginTrace());
	}

	/**
	 * Always empty. Because getXML always returns false, the ternaries in the operations never
	 * actually pick this value.
	 */
	public String getXMLStackTrace() throws Exception, RemoteException {
		return("");
	}

	/**
	 * Discards stack; no XML trace is held anywhere in this class.
	 */
	public void setXMLStackTrace(String stack) throws Exception,
			RemoteException {
				return;
	}

	/**
	 * Constant false, so every operation records StackTrace.get() whenever origin tracing is on.
	 */
	public boolean getXML() throws Exception, RemoteException {
		return(false);
	}

	/**
	 * Ignores xml; getXML keeps returning false whatever is passed here.
	 */
	public void setXML(boolean xml) throws Exception, RemoteException {
		return;
	}

    /**
     * Sends the table name and workspace user under "open.bosTable" and builds a bosTableAttrbSt
     * from the reply.
     */
    public bosTableAttrbSt open(MatrixSession session, java.lang.String name, java.lang.String workspaceUser) throws java.lang.Exception, java.rmi.RemoteException {
        bosTableAttrbSt returnVal;

		// Has to come before getOriginTrace, because that call and setStackTrace both read ms;
		// storing the session first lets this session's flag decide what gets recorded.
		ms = session;

		// With tracing on, the caller's stack is stored on the session for the duration of the
		// dispatch. With tracing off, the trace is cleared so a trace from an earlier call does
		// not linger.
		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			// A new buffer per call; the order of the encode calls is the request layout, so
			// reordering them changes what the receiver decodes as the name and the workspace
			// user.
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);

			// Non-JNI path: the dispatch is asked to return the reply (true), and those bytes are
			// loaded into inter. JNI path: it passes false, ignores the return value and calls
			// reset() with no argument. Decoding then reads from inter in both cases.
			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosTable", inter.scan(), false);
				inter.reset();
			}        returnVal = new bosTableAttrbSt(inter);
		}
		catch (Exception ex) {

			// On failure the trace is cleared before the same exception object is rethrown, so a
			// failed call does not leave its trace on the session.
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		// The success path clears as well. A tracing-on call therefore ends with an empty trace on
		// both paths, just as a tracing-off call does after the clear at the start.
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return returnVal;
    }


    /**
     * Writes back attributes for a named table; nothing is decoded from the reply, so success
     * shows only as the absence of an exception.
     */
    public void update(MatrixSession session, java.lang.String name, java.lang.String workspaceUser, bosTableAttrbSt att) throws java.lang.Exception, java.rmi.RemoteException {


		ms = session;

		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);
			// att is encoded after the two strings. A null att throws NullPointerException inside
			// the try, so the trace is still cleared before the exception leaves.
			att.encode(inter);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "update.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "update.bosTable", inter.scan(), false);
				inter.reset();
			}        }
		catch (Exception ex) {

			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return;
    }


    /**
     * Dispatches under the lowercase key "remove.bosTable". The call returns normally unless
     * encoding or the dispatch throws.
     */
    public void Remove(MatrixSession session, java.lang.String name, java.lang.String workspaceUser) throws java.lang.Exception, java.rmi.RemoteException {


		ms = session;

		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);

			if (!session.getJNI()) {
				// Even on the non-JNI path the reply is loaded into inter but never read, since
				// this operation returns nothing.
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosTable", inter.scan(), false);
				inter.reset();
			}        }
		catch (Exception ex) {

			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return;
    }


    /**
     * Same request layout as open; the reply is decoded as an array of bosStringSt through
     * bosArrays.bosStringStArray.
     */
    public bosStringSt[] getDerivatives(MatrixSession session, java.lang.String name, java.lang.String workspaceUser) throws java.lang.Exception, java.rmi.RemoteException {
        bosStringSt[] returnVal;

		ms = session;

		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getDerivatives.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "getDerivatives.bosTable", inter.scan(), false);
				inter.reset();
			}        returnVal = bosArrays.bosStringStArray(inter);
		}
		catch (Exception ex) {

			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return returnVal;
    }


    /**
     * Encodes three strings in the order current name, workspace user, new name; no result is
     * decoded.
     */
    public void rename(MatrixSession session, java.lang.String name, java.lang.String workspaceUser, java.lang.String newname) throws java.lang.Exception, java.rmi.RemoteException {


		ms = session;

		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);
			inter.encodeString(newname);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "rename.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "rename.bosTable", inter.scan(), false);
				inter.reset();
			}        }
		catch (Exception ex) {

			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return;
    }


    /**
     * The only request field is showHidden; no table name or workspace user is sent, so the reply
     * is not tied to one table.
     */
    public bosStringSt[] list(MatrixSession session, boolean showHidden) throws java.lang.Exception, java.rmi.RemoteException {
        bosStringSt[] returnVal;

		ms = session;

		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			MatrixSerializable inter = new MatrixSerializable();
			// A single boolean is the whole request, so the "list.bosTable" receiver gets a
			// one-field payload.
			inter.encodeBoolean(showHidden);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosTable", inter.scan(), false);
				inter.reset();
			}        returnVal = bosArrays.bosStringStArray(inter);
		}
		catch (Exception ex) {

			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return returnVal;
    }


    /**
     * Creates a table under the key "create.bosTable" from a name, a workspace user and a full
     * bosTableSt.
     */
    public void Create(MatrixSession session, java.lang.String name, java.lang.String workspaceUser, bosTableSt table) throws java.lang.Exception, java.rmi.RemoteException {


		ms = session;

		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);
			// table is encoded after the strings. A null table fails here inside the try, which
			// clears the trace and rethrows.
			table.encode(inter);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "create.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "create.bosTable", inter.scan(), false);
				inter.reset();
			}        }
		catch (Exception ex) {

			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return;
    }


    /**
     * Uses the same three-string layout as rename but decodes a bosTableSt from the reply, so the
     * caller gets the copied table's structure.
     */
    public bosTableSt createCopy(MatrixSession session, java.lang.String name, java.lang.String workspaceUser, java.lang.String newname) throws java.lang.Exception, java.rmi.RemoteException {
        bosTableSt returnVal;

		ms = session;

		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);
			inter.encodeString(newname);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "createCopy.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "createCopy.bosTable", inter.scan(), false);
				inter.reset();
			}        returnVal = new bosTableSt(inter);
		}
		catch (Exception ex) {

			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return returnVal;
    }


    /**
     * The reply holds a single boolean, read with decodeBoolean; any failure surfaces as an
     * exception rather than a false result.
     */
    public boolean exists(MatrixSession session, java.lang.String name, java.lang.String workspaceUser) throws java.lang.Exception, java.rmi.RemoteException {
        boolean returnVal;

		ms = session;

		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "exists.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "exists.bosTable", inter.scan(), false);
				inter.reset();
			}        returnVal = inter.decodeBoolean();
		}
		catch (Exception ex) {

			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return returnVal;
    }


    /**
     * showHidden is encoded last, after the name and the workspace user; the reply is decoded as
     * an array of bosTableColumnSt.
     */
    public bosTableColumnSt[] getTableDefinition(MatrixSession session, java.lang.String name, java.lang.String workspaceUser, boolean showHidden) throws java.lang.Exception, java.rmi.RemoteException {
        bosTableColumnSt[] returnVal;

		ms = session;

		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);
			inter.encodeBoolean(showHidden);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getTableDefinition.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "getTableDefinition.bosTable", inter.scan(), false);
				inter.reset();
			}        returnVal = bosArrays.bosTableColumnStArray(inter);
		}
		catch (Exception ex) {

			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return returnVal;
    }


    /**
     * Unlike the name-based operations, this one identifies the table by encoding the whole
     * bosTableSt first. It then sends the workspace user, the visuals and the boList strings, and
     * decodes an array of bosTableDataSt.
     */
    public bosTableDataSt[] populate(MatrixSession session, bosTableSt table, java.lang.String workspaceUser, bosActiveVisualsSt visuals, java.lang.String[] boList) throws java.lang.Exception, java.rmi.RemoteException {
        bosTableDataSt[] returnVal;

		ms = session;

		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			MatrixSerializable inter = new MatrixSerializable();
			// Order here is table, workspace user, visuals, string list; visuals and table must be
			// non-null, or the encode call on them throws.
			table.encode(inter);
			inter.encodeString(workspaceUser);
			visuals.encode(inter);
			inter.encodeStringArray(boList);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "populate.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "populate.bosTable", inter.scan(), false);
				inter.reset();
			}        returnVal = bosArrays.bosTableDataStArray(inter);
		}
		catch (Exception ex) {

			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return returnVal;
    }


    /**
     * Same leading fields as populate, but the relIdList array takes the place of boList, and the
     * reply is decoded as bosTableRelationSt entries.
     */
    public bosTableRelationSt[] populateRel(MatrixSession session, bosTableSt table, java.lang.String workspaceUser, bosActiveVisualsSt visuals, bosRelInstanceSt[] relIdList) throws java.lang.Exception, java.rmi.RemoteException {
        bosTableRelationSt[] returnVal;

		ms = session;

		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			MatrixSerializable inter = new MatrixSerializable();
			table.encode(inter);
			inter.encodeString(workspaceUser);
			visuals.encode(inter);
			// relIdList is passed to bosArrays together with the request buffer before dispatch,
			// completing the request payload.
			bosArrays.bosRelInstanceStArray(inter, relIdList);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "populateRel.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "populateRel.bosTable", inter.scan(), false);
				inter.reset();
			}        returnVal = bosArrays.bosTableRelationStArray(inter);
		}
		catch (Exception ex) {

			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return returnVal;
    }


    /**
     * Sends nine fields in this order: table, workspace user, visuals, bo strings, expandTo,
     * expandFrom, limit, checkHidden. The reply is decoded as bosTableRelationSt entries, like
     * populateRel.
     */
    public bosTableRelationSt[] expandAndPopulate(MatrixSession session, bosTableSt table, java.lang.String workspaceUser, bosActiveVisualsSt visuals, java.lang.String[] bo, boolean expandTo, boolean expandFrom, short limit, boolean checkHidden) throws java.lang.Exception, java.rmi.RemoteException {
        bosTableRelationSt[] returnVal;

		ms = session;

		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			MatrixSerializable inter = new MatrixSerializable();
			table.encode(inter);
			inter.encodeString(workspaceUser);
			visuals.encode(inter);
			inter.encodeStringArray(bo);
			inter.encodeBoolean(expandTo);
			inter.encodeBoolean(expandFrom);
			// limit travels as a short, so it is confined to -32768 through 32767 by its Java type
			// before it is encoded.
			inter.encodeShort(limit);
			inter.encodeBoolean(checkHidden);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "expandAndPopulate.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "expandAndPopulate.bosTable", inter.scan(), false);
				inter.reset();
			}        returnVal = bosArrays.bosTableRelationStArray(inter);
		}
		catch (Exception ex) {

			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return returnVal;
    }


    /**
     * Encodes name, workspace user, visuals and a bosTableEditAttrSt, then decodes a single
     * bosTableCellDataSt from the reply.
     */
    public bosTableCellDataSt editCellAttribute(MatrixSession session, java.lang.String name, java.lang.String workspaceUser, bosActiveVisualsSt visuals, bosTableEditAttrSt instance) throws java.lang.Exception, java.rmi.RemoteException {
        bosTableCellDataSt returnVal;

		ms = session;

		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);
			visuals.encode(inter);
			instance.encode(inter);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "editCellAttribute.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "editCellAttribute.bosTable", inter.scan(), false);
				inter.reset();
			}        returnVal = new bosTableCellDataSt(inter);
		}
		catch (Exception ex) {

			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return returnVal;
    }


    /**
     * Same layout and result type as editCellAttribute; only the instance type and the
     * "editCellDescription.bosTable" key differ.
     */
    public bosTableCellDataSt editCellDescription(MatrixSession session, java.lang.String name, java.lang.String workspaceUser, bosActiveVisualsSt visuals, bosTableEditDescriptionSt instance) throws java.lang.Exception, java.rmi.RemoteException {
        bosTableCellDataSt returnVal;

		ms = session;

		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);
			visuals.encode(inter);
			instance.encode(inter);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "editCellDescription.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "editCellDescription.bosTable", inter.scan(), false);
				inter.reset();
			}        returnVal = new bosTableCellDataSt(inter);
		}
		catch (Exception ex) {

			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return returnVal;
    }


    /**
     * Same request as open, but the reply is decoded into a full bosTableSt instead of a
     * bosTableAttrbSt.
     */
    public bosTableSt getTable(MatrixSession session, java.lang.String name, java.lang.String workspaceUser) throws java.lang.Exception, java.rmi.RemoteException {
        bosTableSt returnVal;

		ms = session;

		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getTable.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "getTable.bosTable", inter.scan(), false);
				inter.reset();
			}        returnVal = new bosTableSt(inter);
		}
		catch (Exception ex) {

			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return returnVal;
    }


    /**
     * Identifies the table by its encoded bosTableSt rather than by name, followed by att; nothing
     * is decoded from the reply.
     */
    public void setTable(MatrixSession session, bosTableSt table, bosTableAttrbSt att) throws java.lang.Exception, java.rmi.RemoteException {


		ms = session;

		if (getOriginTrace()) {  // set stack trace to origin code if session.setOriginTrace is true
			setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
		}
		else {
			setStackTrace("");
		}
		try {
			MatrixSerializable inter = new MatrixSerializable();
			// table is encoded before att; swapping these two lines would change the request
			// layout.
			table.encode(inter);
			att.encode(inter);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "setTable.bosTable", inter.scan(), true));
			}
			else {
				kernel.doStatelessDispatch(session, session.getSessionId(), "setTable.bosTable", inter.scan(), false);
				inter.reset();
			}        }
		catch (Exception ex) {

			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw(ex);
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
        return;
    }

}
