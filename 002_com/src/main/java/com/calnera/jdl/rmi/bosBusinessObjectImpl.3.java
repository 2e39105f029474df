package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObject;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosComposeeEntrySt;
import com.calnera.jdl.bosCreateConnectionSt;
import com.calnera.jdl.bosGlobalCloneInfoSt;
import com.calnera.jdl.bosObjectCloneInfoSt;
import com.calnera.jdl.bosObjectReviseInfoSt;
import com.calnera.jdl.bosRelationshipReturnSt;
import com.calnera.jni.MatrixSerializable;

/**
 * Client stub for business object operations. Each method encodes its arguments into a
 * MatrixSerializable, dispatches them by a "name.bosBusinessObject" string, and decodes the reply
 * from the same serializable.
 */
public class bosBusinessObjectImpl extends bosErrorObjectImpl implements
		bosBusinessObject {

	@Override
	public bosBusinessObjectReturnSt createCopy(MatrixSession ms,
			String ID, bosActiveVisualsSt bosActiveVisualsSt, String name,
			String revision, String description, String quickPolicy,
			String toType, String vault, String changeDescription,
			boolean includingFiles, boolean includingChildren) throws Exception {
		// The session is stored on the shared field before dispatch, so concurrent calls on one
		// instance with different sessions overwrite each other's value.
		this.ms = ms;
		String stackTrace = "";
		// Stack trace rule: in XML mode a non-empty XML trace wins; if it is empty, a fresh trace
		// is captured only when origin tracing is on, otherwise the empty string is sent. Without
		// XML mode a trace is captured only when origin tracing is on.
		if (getXML()) {
			stackTrace = getXMLStackTrace();
			stackTrace = (stackTrace.length() > 0) ? stackTrace : getOriginTrace() ? StackTrace.get() : "";
		} else if (getOriginTrace()) {
			stackTrace = StackTrace.get();
		}
		// The trace is stored on this object before the request is built, so it travels with the
		// dispatch below; every method in this class repeats this same preamble.
		setStackTrace(stackTrace);
		try {
			MatrixSerializable ser = new MatrixSerializable();
			// The kernel reads arguments positionally, so the encode order here must match what
			// "createCopy.bosBusinessObject" expects: ID, visuals, name, revision, description,
			// policy, type, vault, change description, then the two flags. Reordering or inserting
			// a field breaks the call.
			ser.encodeString(ID);
			bosActiveVisualsSt.encode(ser);
			ser.encodeString(name);
			ser.encodeString(revision);
			ser.encodeString(description);
			ser.encodeString(quickPolicy);
			ser.encodeString(toType);
			ser.encodeString(vault);
			ser.encodeString(changeDescription);
			ser.encodeBoolean(includingFiles);
			ser.encodeBoolean(includingChildren);
			// Check to see if we want the JNI option, another way to talk to the
			// kernel
			if (!ms.getJNI()) {
				// We're not using JNI so send the stream over the network
				byte obuf[] = ser.scan();
				// Now call dispatch
				byte ibuf[] = kernel.doStatelessDispatch(ms, ms.getSessionId(), "createCopy.bosBusinessObject", obuf, true);
				// Reset the serializable to deal with the input stream
				ser.reset(ibuf);
			} else {
				// We're using JNI
				byte obuf[] = ser.scan();
				// Now call dispatch without a returned stream
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "createCopy.bosBusinessObject", obuf, false);
				// Reset the serializable
				ser.reset();
			}
			// The same serializable is reused for the reply. Over the network it has been reset
			// onto the returned bytes; under JNI it was reset with no buffer, so the reply is
			// expected to be readable from it after the dispatch that returns no stream.
			return new bosBusinessObjectReturnSt(ser);
		} catch (Exception e) {
			// throw the exception up to the caller
			throw e;
		} finally {
			// Only the captured origin trace is cleared here. A trace taken from
			// getXMLStackTrace() while origin tracing is off stays set after the call returns.
			if (getOriginTrace()) {
				setStackTrace("");
			}
		}
	}

	@Override
	public bosBusinessObjectReturnSt createLogicalCopy(MatrixSession ms,
			String ID, bosActiveVisualsSt bosActiveVisualsSt,
			bosObjectCloneInfoSt bosObjectCloneInfoSt,
			bosGlobalCloneInfoSt bosGlobalCloneInfoSt) throws Exception {
		// Same preamble as createCopy; the trace is set before dispatch and cleared afterwards
		// only when origin tracing is on.
		this.ms = ms;
		String stackTrace = "";
		if (getXML()) {
			stackTrace = getXMLStackTrace();
			stackTrace = (stackTrace.length() > 0) ? stackTrace : getOriginTrace() ? StackTrace.get() : "";
		} else if (getOriginTrace()) {
			stackTrace = StackTrace.get();
		}
		setStackTrace(stackTrace);
		try {
			MatrixSerializable ser = new MatrixSerializable();
			// Encode order must match the kernel side: ID, visuals, object clone info, then global
			// clone info.
			ser.encodeString(ID);
			bosActiveVisualsSt.encode(ser);
			bosObjectCloneInfoSt.encode(ser);
			bosGlobalCloneInfoSt.encode(ser);
			// Check to see if we want the JNI option, another way to talk to the
			// kernel
			if (!ms.getJNI()) {
				// We're not using JNI so send the stream over the network
				byte obuf[] = ser.scan();
				// Now call dispatch
				byte ibuf[] = kernel.doStatelessDispatch(ms, ms.getSessionId(), "createLogicalCopy.bosBusinessObject", obuf, true);
				// Reset the serializable to deal with the input stream
				ser.reset(ibuf);
			} else {
				// We're using JNI
				byte obuf[] = ser.scan();
				// Now call dispatch without a returned stream
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "createLogicalCopy.bosBusinessObject", obuf, false);
				// Reset the serializable
				ser.reset();
			}
			return new bosBusinessObjectReturnSt(ser);
		} catch (Exception e) {
			// throw the exception up to the caller
			throw e;
		} finally {
			if (getOriginTrace()) {
				setStackTrace("");
			}
		}
	}

	/**
	 * Returns the lattice of the object with the given ID as a single decoded string.
	 */
	@Override
	public String getLattice(MatrixSession ms, String ID) throws Exception {
		this.ms = ms;
		String stackTrace = "";
		if (getXML()) {
			stackTrace = getXMLStackTrace();
			stackTrace = (stackTrace.length() > 0) ? stackTrace : getOriginTrace() ? StackTrace.get() : "";
		} else if (getOriginTrace()) {
			stackTrace = StackTrace.get();
		}
		setStackTrace(stackTrace);
		try {
			MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(ID);
			// Check to see if we want the JNI option, another way to talk to the
			// kernel
			if (!ms.getJNI()) {
				// We're not using JNI so send the stream over the network
				byte obuf[] = ser.scan();
				// Now call dispatch
				byte ibuf[] = kernel.doStatelessDispatch(ms, ms.getSessionId(), "getLattice.bosBusinessObject", obuf, true);
				// Reset the serializable to deal with the input stream
				ser.reset(ibuf);
			} else {
				// We're using JNI
				byte obuf[] = ser.scan();
				// Now call dispatch without a returned stream
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "getLattice.bosBusinessObject", obuf, false);
				// Reset the serializable
				ser.reset();
			}
			return ser.decodeString();
		} catch (Exception e) {
			// throw the exception up to the caller
			throw e;
		} finally {
			if (getOriginTrace()) {
				setStackTrace("");
			}
		}
	}

	/**
	 * Sends the new lattice for the object and returns the client tasks that the kernel reports
	 * back.
	 */
	@Override
	public bosClientTaskSt[] setLattice(MatrixSession ms, String ID,
			String lattice) throws Exception {
		this.ms = ms;
		String stackTrace = "";
		if (getXML()) {
			stackTrace = getXMLStackTrace();
			stackTrace = (stackTrace.length() > 0) ? stackTrace : getOriginTrace() ? StackTrace.get() : "";
		} else if (getOriginTrace()) {
			stackTrace = StackTrace.get();
		}
		setStackTrace(stackTrace);
		try {
			MatrixSerializable ser = new MatrixSerializable();
			// ID first, then lattice; the kernel reads the two strings in this order.
			ser.encodeString(ID);
			ser.encodeString(lattice);
			// Check to see if we want the JNI option, another way to talk to the
			// kernel
			if (!ms.getJNI()) {
				// We're not using JNI so send the stream over the network
				byte obuf[] = ser.scan();
				// Now call dispatch
				byte ibuf[] = kernel.doStatelessDispatch(ms, ms.getSessionId(), "setLattice.bosBusinessObject", obuf, true);
				// Reset the serializable to deal with the input stream
				ser.reset(ibuf);
			} else {
				// We're using JNI
				byte obuf[] = ser.scan();
				// Now call dispatch without a returned stream
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "setLattice.bosBusinessObject", obuf, false);
				// Reset the serializable
				ser.reset();
			}
			return bosArrays.bosClientTaskStArray(ser);
		} catch (Exception e) {
			// throw the exception up to the caller
			throw e;
		} finally {
			if (getOriginTrace()) {
				setStackTrace("");
			}
		}
	}

	/**
	 * Creates a relationship from the object with the given ID, as described by the connection
	 * structure, and returns the relationship result.
	 */
	@Override
	public bosRelationshipReturnSt connectWith(MatrixSession ms,
			String ID, bosCreateConnectionSt bosCreateConnectionSt)
			throws Exception {
		this.ms = ms;
		String stackTrace = "";
		if (getXML()) {
			stackTrace = getXMLStackTrace();
			stackTrace = (stackTrace.length() > 0) ? stackTrace : getOriginTrace() ? StackTrace.get() : "";
		} else if (getOriginTrace()) {
			stackTrace = StackTrace.get();
		}
		setStackTrace(stackTrace);
		try {
			MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(ID);
			bosCreateConnectionSt.encode(ser);
			// Check to see if we want the JNI option, another way to talk to the
			// kernel
			if (!ms.getJNI()) {
				// We're not using JNI so send the stream over the network
				byte obuf[] = ser.scan();
				// Now call dispatch
				byte ibuf[] = kernel.doStatelessDispatch(ms, ms.getSessionId(), "connectWith.bosBusinessObject", obuf, true);
				// Reset the serializable to deal with the input stream
				ser.reset(ibuf);
			} else {
				// We're using JNI
				byte obuf[] = ser.scan();
				// Now call dispatch without a returned stream
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "connectWith.bosBusinessObject", obuf, false);
				// Reset the serializable
				ser.reset();
			}
			return new bosRelationshipReturnSt(ser);
		} catch (Exception e) {
			// throw the exception up to the caller
			throw e;
		} finally {
			if (getOriginTrace()) {
				setStackTrace("");
			}
		}
	}

	/**
	 * Removes one relationship and returns the resulting client tasks.
	 */
	@Override
	public bosClientTaskSt[] disconnect(MatrixSession ms, String ID,
			String relationshipId, boolean disconnectFromObject,
			String disconnectInformation) throws Exception {
		this.ms = ms;
		String stackTrace = "";
		if (getXML()) {
			stackTrace = getXMLStackTrace();
			stackTrace = (stackTrace.length() > 0) ? stackTrace : getOriginTrace() ? StackTrace.get() : "";
		} else if (getOriginTrace()) {
			stackTrace = StackTrace.get();
		}
		setStackTrace(stackTrace);
		try {
			MatrixSerializable ser = new MatrixSerializable();
			// Order: ID, relationship ID, direction flag, then disconnect information.
			ser.encodeString(ID);
			ser.encodeString(relationshipId);
			ser.encodeBoolean(disconnectFromObject);
			ser.encodeString(disconnectInformation);
			// Check to see if we want the JNI option, another way to talk to the
			// kernel
			if (!ms.getJNI()) {
				// We're not using JNI so send the stream over the network
				byte obuf[] = ser.scan();
				// Now call dispatch
				byte ibuf[] = kernel.doStatelessDispatch(ms, ms.getSessionId(), "disconnect.bosBusinessObject", obuf, true);
				// Reset the serializable to deal with the input stream
				ser.reset(ibuf);
			} else {
				// We're using JNI
				byte obuf[] = ser.scan();
				// Now call dispatch without a returned stream
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "disconnect.bosBusinessObject", obuf, false);
				// Reset the serializable
				ser.reset();
			}
			return bosArrays.bosClientTaskStArray(ser);
		} catch (Exception e) {
			// throw the exception up to the caller
			throw e;
		} finally {
			if (getOriginTrace()) {
				setStackTrace("");
			}
		}
	}

	/**
	 * The relationship IDs go over as one string, so any separator format is left to the kernel.
	 */
	@Override
	public bosClientTaskSt[] disconnectRelID(MatrixSession ms,
			String ID, String relationshipIds) throws Exception {
		this.ms = ms;
		String stackTrace = "";
		if (getXML()) {
			stackTrace = getXMLStackTrace();
			stackTrace = (stackTrace.length() > 0) ? stackTrace : getOriginTrace() ? StackTrace.get() : "";
		} else if (getOriginTrace()) {
			stackTrace = StackTrace.get();
		}
		setStackTrace(stackTrace);
		try {
			MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(ID);
			ser.encodeString(relationshipIds);
			// Check to see if we want the JNI option, another way to talk to the
			// kernel
			if (!ms.getJNI()) {
				// We're not using JNI so send the stream over the network
				byte obuf[] = ser.scan();
				// Now call dispatch
				byte ibuf[] = kernel.doStatelessDispatch(ms, ms.getSessionId(), "disconnectRelID.bosBusinessObject", obuf, true);
				// Reset the serializable to deal with the input stream
				ser.reset(ibuf);
			} else {
				// We're using JNI
				byte obuf[] = ser.scan();
				// Now call dispatch without a returned stream
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "disconnectRelID.bosBusinessObject", obuf, false);
				// Reset the serializable
				ser.reset();
			}
			return bosArrays.bosClientTaskStArray(ser);
		} catch (Exception e) {
			// throw the exception up to the caller
			throw e;
		} finally {
			if (getOriginTrace()) {
				setStackTrace("");
			}
		}
	}

	/**
	 * Combines a disconnect with change details and returns a relationship result rather than a
	 * list of tasks.
	 */
	@Override
	public bosRelationshipReturnSt dropConnect(MatrixSession ms,
			String ID, bosActiveVisualsSt bosActiveVisualsSt,
			String relationshipId, boolean disconnectFromObject,
			String disconnectInformation, String changeDescription)
			throws Exception {
		this.ms = ms;
		String stackTrace = "";
		if (getXML()) {
			stackTrace = getXMLStackTrace();
			stackTrace = (stackTrace.length() > 0) ? stackTrace : getOriginTrace() ? StackTrace.get() : "";
		} else if (getOriginTrace()) {
			stackTrace = StackTrace.get();
		}
		setStackTrace(stackTrace);
		try {
			MatrixSerializable ser = new MatrixSerializable();
			// Order: ID, visuals, relationship ID, flag, disconnect information, then change
			// description.
			ser.encodeString(ID);
			bosActiveVisualsSt.encode(ser);
			ser.encodeString(relationshipId);
			ser.encodeBoolean(disconnectFromObject);
			ser.encodeString(disconnectInformation);
			ser.encodeString(changeDescription);
			// Check to see if we want the JNI option, another way to talk to the
			// kernel
			if (!ms.getJNI()) {
				// We're not using JNI so send the stream over the network
				byte obuf[] = ser.scan();
				// Now call dispatch
				byte ibuf[] = kernel.doStatelessDispatch(ms, ms.getSessionId(), "dropConnect.bosBusinessObject", obuf, true);
				// Reset the serializable to deal with the input stream
				ser.reset(ibuf);
			} else {
				// We're using JNI
				byte obuf[] = ser.scan();
				// Now call dispatch without a returned stream
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "dropConnect.bosBusinessObject", obuf, false);
				// Reset the serializable
				ser.reset();
			}
			return new bosRelationshipReturnSt(ser);
		} catch (Exception e) {
			// throw the exception up to the caller
			throw e;
		} finally {
			if (getOriginTrace()) {
				setStackTrace("");
			}
		}
	}

	/**
	 * Revises the object using the given revise info and returns the new business object result.
	 */
	@Override
	public bosBusinessObjectReturnSt revise(MatrixSession ms,
			String ID, bosActiveVisualsSt bosActiveVisualsSt,
			bosObjectReviseInfoSt bosObjectReviseInfoSt) throws Exception {
		this.ms = ms;
		String stackTrace = "";
		if (getXML()) {
			stackTrace = getXMLStackTrace();
			stackTrace = (stackTrace.length() > 0) ? stackTrace : getOriginTrace() ? StackTrace.get() : "";
		} else if (getOriginTrace()) {
			stackTrace = StackTrace.get();
		}
		setStackTrace(stackTrace);
		try {
			MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(ID);
			bosActiveVisualsSt.encode(ser);
			bosObjectReviseInfoSt.encode(ser);
			// Check to see if we want the JNI option, another way to talk to the
			// kernel
			if (!ms.getJNI()) {
				// We're not using JNI so send the stream over the network
				byte obuf[] = ser.scan();
				// Now call dispatch
				byte ibuf[] = kernel.doStatelessDispatch(ms, ms.getSessionId(), "revise.bosBusinessObject", obuf, true);
				// Reset the serializable to deal with the input stream
				ser.reset(ibuf);
			} else {
				// We're using JNI
				byte obuf[] = ser.scan();
				// Now call dispatch without a returned stream
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "revise.bosBusinessObject", obuf, false);
				// Reset the serializable
				ser.reset();
			}
			return new bosBusinessObjectReturnSt(ser);
		} catch (Exception e) {
			// throw the exception up to the caller
			throw e;
		} finally {
			if (getOriginTrace()) {
				setStackTrace("");
			}
		}
	}

	/**
	 * Revises to a named revision with the given composee entries and copy flags.
	 */
	@Override
	public bosBusinessObjectReturnSt reviseToObject(MatrixSession ms,
			String ID, bosActiveVisualsSt bosActiveVisualsSt, String revision,
			boolean resetSourceCloneRevisions,
			bosComposeeEntrySt[] clonedComposees,
			boolean copyInterfaceObjectFiles, boolean copyInterfaces)
			throws Exception {
		this.ms = ms;
		String stackTrace = "";
		if (getXML()) {
			stackTrace = getXMLStackTrace();
			stackTrace = (stackTrace.length() > 0) ? stackTrace : getOriginTrace() ? StackTrace.get() : "";
		} else if (getOriginTrace()) {
			stackTrace = StackTrace.get();
		}
		setStackTrace(stackTrace);
		try {
			MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(ID);
			bosActiveVisualsSt.encode(ser);
			ser.encodeString(revision);
			ser.encodeBoolean(resetSourceCloneRevisions);
			// The composee array is written through bosArrays between the reset flag and the copy
			// flags; this position in the stream is fixed.
			bosArrays.bosComposeeEntryStArray(ser, clonedComposees);
			ser.encodeBoolean(copyInterfaceObjectFiles);
			ser.encodeBoolean(copyInterfaces);
			// Check to see if we want the JNI option, another way to talk to the
			// kernel
			if (!ms.getJNI()) {
				// We're not using JNI so send the stream over the network
				byte obuf[] = ser.scan();
				// Now call dispatch
				byte ibuf[] = kernel.doStatelessDispatch(ms, ms.getSessionId(), "reviseToObject.bosBusinessObject", obuf, true);
				// Reset the serializable to deal with the input stream
				ser.reset(ibuf);
			} else {
				// We're using JNI
				byte obuf[] = ser.scan();
				// Now call dispatch without a returned stream
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "reviseToObject.bosBusinessObject", obuf, false);
				// Reset the serializable
				ser.reset();
			}
			return new bosBusinessObjectReturnSt(ser);
		} catch (Exception e) {
			// throw the exception up to the caller
			throw e;
		} finally {
			if (getOriginTrace()) {
				setStackTrace("");
			}
		}
	}

	/**
	 * Inserts a new revision ahead of the object with the given ID.
	 */
	@Override
	public bosBusinessObjectReturnSt insertRevisionBeforeObject(
			MatrixSession ms, String ID,
			String revision, boolean copyInterfaceObjectFiles)
			throws Exception {
		this.ms = ms;
		String stackTrace = "";
		if (getXML()) {
			stackTrace = getXMLStackTrace();
			stackTrace = (stackTrace.length() > 0) ? stackTrace : getOriginTrace() ? StackTrace.get() : "";
		} else if (getOriginTrace()) {
			stackTrace = StackTrace.get();
		}
		setStackTrace(stackTrace);
		try {
			MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(ID);
			ser.encodeString(revision);
			ser.encodeBoolean(copyInterfaceObjectFiles);
			// Check to see if we want the JNI option, another way to talk to the
			// kernel
			if (!ms.getJNI()) {
				// We're not using JNI so send the stream over the network
				byte obuf[] = ser.scan();
				// Now call dispatch
				byte ibuf[] = kernel.doStatelessDispatch(ms, ms.getSessionId(), "insertRevisionBeforeObject.bosBusinessObject", obuf, true);
				// Reset the serializable to deal with the input stream
				ser.reset(ibuf);
			} else {
				// We're using JNI
				byte obuf[] = ser.scan();
				// Now call dispatch without a returned stream
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "insertRevisionBeforeObject.bosBusinessObject", obuf, false);
				// Reset the serializable
				ser.reset();
			}
			return new bosBusinessObjectReturnSt(ser);
		} catch (Exception e) {
			// throw the exception up to the caller
			throw e;
		} finally {
			if (getOriginTrace()) {
				setStackTrace("");
			}
		}
	}

	/**
	 * Promote, demote and override each send only the ID and return the client tasks decoded from
	 * the reply.
	 */
	@Override
	public bosClientTaskSt[] promote(MatrixSession ms, String ID)
			throws Exception {
		this.ms = ms;
		String stackTrace = "";
		if (getXML()) {
			stackTrace = getXMLStackTrace();
			stackTrace = (stackTrace.length() > 0) ? stackTrace : getOriginTrace() ? StackTrace.get() : "";
		} else if (getOriginTrace()) {
			stackTrace = StackTrace.get();
		}
		setStackTrace(stackTrace);
		try {
			MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(ID);
			// Check to see if we want the JNI option, another way to talk to the
			// kernel
			if (!ms.getJNI()) {
				// We're not using JNI so send the stream over the network
				byte obuf[] = ser.scan();
				// Now call dispatch
				byte ibuf[] = kernel.doStatelessDispatch(ms, ms.getSessionId(), "promote.bosBusinessObject", obuf, true);
				// Reset the serializable to deal with the input stream
				ser.reset(ibuf);
			} else {
				// We're using JNI
				byte obuf[] = ser.scan();
				// Now call dispatch without a returned stream
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "promote.bosBusinessObject", obuf, false);
				// Reset the serializable
				ser.reset();
			}
			return bosArrays.bosClientTaskStArray(ser);
		} catch (Exception e) {
			// throw the exception up to the caller
			throw e;
		} finally {
			if (getOriginTrace()) {
				setStackTrace("");
			}
		}
	}

	@Override
	public bosClientTaskSt[] demote(MatrixSession ms, String ID)
			throws Exception {
		this.ms = ms;
		String stackTrace = "";
		if (getXML()) {
			stackTrace = getXMLStackTrace();
			stackTrace = (stackTrace.length() > 0) ? stackTrace : getOriginTrace() ? StackTrace.get() : "";
		} else if (getOriginTrace()) {
			stackTrace = StackTrace.get();
		}
		setStackTrace(stackTrace);
		try {
			MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(ID);
			// Check to see if we want the JNI option, another way to talk to the
			// kernel
			if (!ms.getJNI()) {
				// We're not using JNI so send the stream over the network
				byte obuf[] = ser.scan();
				// Now call dispatch
				byte ibuf[] = kernel.doStatelessDispatch(ms, ms.getSessionId(), "demote.bosBusinessObject", obuf, true);
				// Reset the serializable to deal with the input stream
				ser.reset(ibuf);
			} else {
				// We're using JNI
				byte obuf[] = ser.scan();
				// Now call dispatch without a returned stream
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "demote.bosBusinessObject", obuf, false);
				// Reset the serializable
				ser.reset();
			}
			return bosArrays.bosClientTaskStArray(ser);
		} catch (Exception e) {
			// throw the exception up to the caller
			throw e;
		} finally {
			if (getOriginTrace()) {
				setStackTrace("");
			}
		}
	}

	@Override
	public bosClientTaskSt[] override(MatrixSession ms, String ID)
			throws Exception {
		this.ms = ms;
		String stackTrace = "";
		if (getXML()) {
			stackTrace = getXMLStackTrace();
			stackTrace = (stackTrace.length() > 0) ? stackTrace : getOriginTrace() ? StackTrace.get() : "";
		} else if (getOriginTrace()) {
			stackTrace = StackTrace.get();
		}
		setStackTrace(stackTrace);
		try {
			MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(ID);
			// Check to see if we want the JNI option, another way to talk to the
			// kernel
			if (!ms.getJNI()) {
				// We're not using JNI so send the stream over the network
				byte obuf[] = ser.scan();
				// Now call dispatch
				byte ibuf[] = kernel.doStatelessDispatch(ms, ms.getSessionId(), "override.bosBusinessObject", obuf, true);
				// Reset the serializable to deal with the input stream
				ser.reset(ibuf);
			} else {
				// We're using JNI
				byte obuf[] = ser.scan();
				// Now call dispatch without a returned stream
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "override.bosBusinessObject", obuf, false);
				// Reset the serializable
				ser.reset();
			}
			return bosArrays.bosClientTaskStArray(ser);
		} catch (Exception e) {
			// throw the exception up to the caller
			throw e;
		} finally {
			if (getOriginTrace()) {
				setStackTrace("");
			}
		}
	}

}
