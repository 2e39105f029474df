package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAccessDelegationSt;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObject;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jni.MatrixSerializable;

/**
 * Client-side stub whose methods all follow one pattern: pick a stack trace, serialize the
 * arguments into a MatrixSerializable, dispatch by name to the server, then decode the reply from
 * the same buffer. The argument order written here must match the order the server reads, so
 * reordering or adding an encode call breaks the call.
 */
public class bosBusinessObjectImpl extends bosErrorObjectImpl implements bosBusinessObject
{
	/**
	 * Asks the server for the revision before the given object and decodes one bosBusinessObjectSt
	 * from the reply.
	 */
	@Override
	public bosBusinessObjectSt previousRevision(MatrixSession parentMs, String theObjectId, bosActiveVisualsSt theActiveVisuals) throws Exception
	{
		bosBusinessObjectSt result = null;

		ms = parentMs;

		String theTrace = "";

		// An XML stack trace, when non-empty, takes priority; otherwise a fresh trace is captured
		// only when origin tracing is on, else the empty string is sent. The empty statement after
		// the inner if is what keeps the XML trace unchanged.
		if (getXML()) 

			if ((theTrace = getXMLStackTrace()).length() > 0);
			else theTrace = getOriginTrace() ? StackTrace.get() : "";

		else	theTrace = getOriginTrace() ? StackTrace.get() : "";

	// The trace is set before serialization so it is in place for the dispatch below.
	setStackTrace(theTrace);

		try {
			MatrixSerializable buffer = new MatrixSerializable();

			/* Serialize the method arguments */
			buffer.encodeString(theObjectId);
			// The visuals struct writes itself after the object id; the server reads the two in
			// this order.
			theActiveVisuals.encode(buffer);

			/* Send the method data to the server */
			if (! ms.getJNI())
				buffer.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "previousRevision.bosBusinessObject", buffer.scan(), true));
			else
			{
				// With JNI the reply is left in place by the dispatch rather than returned, so the
				// buffer is only rewound to read it; the final false argument selects this mode,
				// while true makes the call return the reply bytes that reset(...) loads.
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "previousRevision.bosBusinessObject", buffer.scan(), false);
				buffer.reset();
			}

			/* Unserialize the return from the server */
			result = new bosBusinessObjectSt(buffer);
		}
		catch (Exception ex) { if (getOriginTrace()) setStackTrace(""); throw ex; }

		// The trace is cleared only when it was generated here under origin tracing; the catch
		// block does the same before rethrowing so a failed call does not leave a stale trace
		// behind.
		if (getOriginTrace()) setStackTrace("");

		return result;
	}

	/**
	 * Same exchange as previousRevision, but for the following revision.
	 */
	@Override
	public bosBusinessObjectSt nextRevision(MatrixSession parentMs, String theObjectId, bosActiveVisualsSt theActiveVisuals) throws Exception
	{
		bosBusinessObjectSt result = null;

		ms = parentMs;

		String theTrace = "";

		if (getXML()) 

			if ((theTrace = getXMLStackTrace()).length() > 0);
			else theTrace = getOriginTrace() ? StackTrace.get() : "";

		else	theTrace = getOriginTrace() ? StackTrace.get() : "";

	setStackTrace(theTrace);

		try {
			MatrixSerializable buffer = new MatrixSerializable();

			/* Serialize the method arguments */
			buffer.encodeString(theObjectId);
			theActiveVisuals.encode(buffer);

			/* Send the method data to the server */
			if (! ms.getJNI())
				buffer.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "nextRevision.bosBusinessObject", buffer.scan(), true));
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "nextRevision.bosBusinessObject", buffer.scan(), false);
				buffer.reset();
			}

			/* Unserialize the return from the server */
			result = new bosBusinessObjectSt(buffer);
		}
		catch (Exception ex) { if (getOriginTrace()) setStackTrace(""); throw ex; }

		if (getOriginTrace()) setStackTrace("");

		return result;
	}

	/**
	 * Returns the whole revision list; the reply is decoded as an array, so its length comes from
	 * the server's encoding.
	 */
	@Override
	public bosBusinessObjectSt[] revisions(MatrixSession parentMs, String theObjectId, bosActiveVisualsSt theActiveVisuals) throws Exception
	{
		bosBusinessObjectSt[] result = null;

		ms = parentMs;

		String theTrace = "";

		if (getXML()) 

			if ((theTrace = getXMLStackTrace()).length() > 0);
			else theTrace = getOriginTrace() ? StackTrace.get() : "";

		else	theTrace = getOriginTrace() ? StackTrace.get() : "";

	setStackTrace(theTrace);

		try {
			MatrixSerializable buffer = new MatrixSerializable();

			/* Serialize the method arguments */
			buffer.encodeString(theObjectId);
			theActiveVisuals.encode(buffer);

			/* Send the method data to the server */
			if (! ms.getJNI())
				buffer.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "revisions.bosBusinessObject", buffer.scan(), true));
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "revisions.bosBusinessObject", buffer.scan(), false);
				buffer.reset();
			}

			/* Unserialize the return from the server */
			result = bosArrays.bosBusinessObjectStArray(buffer);
		}
		catch (Exception ex) { if (getOriginTrace()) setStackTrace(""); throw ex; }

		if (getOriginTrace()) setStackTrace("");

		return result;
	}

	/**
	 * Returns the next minor sequence string for the object; the reply holds a single encoded
	 * string.
	 */
	@Override
	public String nextMinorSequence(MatrixSession parentMs, String theObjectId) throws Exception
	{
		String result = null;

		ms = parentMs;

		String theTrace = "";

		if (getXML()) 

			if ((theTrace = getXMLStackTrace()).length() > 0);
			else theTrace = getOriginTrace() ? StackTrace.get() : "";

		else	theTrace = getOriginTrace() ? StackTrace.get() : "";

	setStackTrace(theTrace);

		try {
			MatrixSerializable buffer = new MatrixSerializable();

			/* Serialize the method arguments */
			buffer.encodeString(theObjectId);

			/* Send the method data to the server */
			if (! ms.getJNI())
				buffer.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "nextMinorSequence.bosBusinessObject", buffer.scan(), true));
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "nextMinorSequence.bosBusinessObject", buffer.scan(), false);
				buffer.reset();
			}

			/* Unserialize the return from the server */
			result = buffer.decodeString();
		}
		catch (Exception ex) { if (getOriginTrace()) setStackTrace(""); throw ex; }

		if (getOriginTrace()) setStackTrace("");

		return result;
	}

	/**
	 * Same as nextMinorSequence but for the major sequence.
	 */
	@Override
	public String nextMajorSequence(MatrixSession parentMs, String theObjectId) throws Exception
	{
		String result = null;

		ms = parentMs;

		String theTrace = "";

		if (getXML()) 

			if ((theTrace = getXMLStackTrace()).length() > 0);
			else theTrace = getOriginTrace() ? StackTrace.get() : "";

		else	theTrace = getOriginTrace() ? StackTrace.get() : "";

	setStackTrace(theTrace);

		try {
			MatrixSerializable buffer = new MatrixSerializable();

			/* Serialize the method arguments */
			buffer.encodeString(theObjectId);

			/* Send the method data to the server */
			if (! ms.getJNI())
				buffer.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "nextMajorSequence.bosBusinessObject", buffer.scan(), true));
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "nextMajorSequence.bosBusinessObject", buffer.scan(), false);
				buffer.reset();
			}

			/* Unserialize the return from the server */
			result = buffer.decodeString();
		}
		catch (Exception ex) { if (getOriginTrace()) setStackTrace(""); throw ex; }

		if (getOriginTrace()) setStackTrace("");

		return result;
	}

	/**
	 * Adds a major revision using a sequence the caller supplies, for example one obtained from
	 * nextMajorSequence.
	 */
	@Override
	public bosBusinessObjectReturnSt addAsMajorRevision(MatrixSession parentMs, String theObjectId, String theNextMajorSequence, int isPromoted) throws Exception
	{
		bosBusinessObjectReturnSt result = null;

		ms = parentMs;

		String theTrace = "";

		if (getXML()) 

			if ((theTrace = getXMLStackTrace()).length() > 0);
			else theTrace = getOriginTrace() ? StackTrace.get() : "";

		else	theTrace = getOriginTrace() ? StackTrace.get() : "";

	setStackTrace(theTrace);

		try {
			MatrixSerializable buffer = new MatrixSerializable();

			/* Serialize the method arguments */
			buffer.encodeString(theObjectId);
			buffer.encodeString(theNextMajorSequence);
			// isPromoted is sent as an int, not a boolean, so whatever values the server accepts
			// must be passed as they are.
			buffer.encodeInteger(isPromoted);

			/* Send the method data to the server */
			if (! ms.getJNI())
				buffer.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "addAsMajorRevision.bosBusinessObject", buffer.scan(), true));
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "addAsMajorRevision.bosBusinessObject", buffer.scan(), false);
				buffer.reset();
			}

			/* Unserialize the return from the server */
			result = new bosBusinessObjectReturnSt(buffer);
		}
		catch (Exception ex) { if (getOriginTrace()) setStackTrace(""); throw ex; }

		if (getOriginTrace()) setStackTrace("");

		return result;
	}

	/**
	 * Minor-revision counterpart of addAsMajorRevision with the same argument layout: id,
	 * sequence, then the promotion flag.
	 */
	@Override
	public bosBusinessObjectReturnSt addAsMinorRevision(MatrixSession parentMs, String theObjectId, String theNextMinorSequence, int isPromoted) throws Exception
	{
		bosBusinessObjectReturnSt result = null;

		ms = parentMs;

		String theTrace = "";

		if (getXML()) 

			if ((theTrace = getXMLStackTrace()).length() > 0);
			else theTrace = getOriginTrace() ? StackTrace.get() : "";

		else	theTrace = getOriginTrace() ? StackTrace.get() : "";

	setStackTrace(theTrace);

		try {
			MatrixSerializable buffer = new MatrixSerializable();

			/* Serialize the method arguments */
			buffer.encodeString(theObjectId);
			buffer.encodeString(theNextMinorSequence);
			buffer.encodeInteger(isPromoted);

			/* Send the method data to the server */
			if (! ms.getJNI())
				buffer.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "addAsMinorRevision.bosBusinessObject", buffer.scan(), true));
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "addAsMinorRevision.bosBusinessObject", buffer.scan(), false);
				buffer.reset();
			}

			/* Unserialize the return from the server */
			result = new bosBusinessObjectReturnSt(buffer);
		}
		catch (Exception ex) { if (getOriginTrace()) setStackTrace(""); throw ex; }

		if (getOriginTrace()) setStackTrace("");

		return result;
	}

	/**
	 * Takes one object out of its revision chain; the result comes back as a return struct rather
	 * than a business object.
	 */
	@Override
	public bosBusinessObjectReturnSt removeRevisionFromChain(MatrixSession parentMs, String theObjectId) throws Exception
	{
		bosBusinessObjectReturnSt result = null;

		ms = parentMs;

		String theTrace = "";

		if (getXML()) 

			if ((theTrace = getXMLStackTrace()).length() > 0);
			else theTrace = getOriginTrace() ? StackTrace.get() : "";

		else	theTrace = getOriginTrace() ? StackTrace.get() : "";

	setStackTrace(theTrace);

		try {
			MatrixSerializable buffer = new MatrixSerializable();

			/* Serialize the method arguments */
			buffer.encodeString(theObjectId);

			/* Send the method data to the server */
			if (! ms.getJNI())
				buffer.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "removeRevisionFromChain.bosBusinessObject", buffer.scan(), true));
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "removeRevisionFromChain.bosBusinessObject", buffer.scan(), false);
				buffer.reset();
			}

			/* Unserialize the return from the server */
			result = new bosBusinessObjectReturnSt(buffer);
		}
		catch (Exception ex) { if (getOriginTrace()) setStackTrace(""); throw ex; }

		if (getOriginTrace()) setStackTrace("");

		return result;
	}

	/**
	 * Revokes all access on each listed object and returns one client-task array for the whole
	 * batch.
	 */
	@Override
	public bosClientTaskSt[] revokeAll(MatrixSession parentMs, String[] theObjectIds) throws Exception
	{
		bosClientTaskSt[] result = null;

		ms = parentMs;

		String theTrace = "";

		if (getXML()) 

			if ((theTrace = getXMLStackTrace()).length() > 0);
			else theTrace = getOriginTrace() ? StackTrace.get() : "";

		else	theTrace = getOriginTrace() ? StackTrace.get() : "";

	setStackTrace(theTrace);

		try {
			MatrixSerializable buffer = new MatrixSerializable();

			/* Serialize the method arguments */
			buffer.encodeStringArray(theObjectIds);

			/* Send the method data to the server */
			if (! ms.getJNI())
				buffer.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "revokeAll.bosBusinessObject", buffer.scan(), true));
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "revokeAll.bosBusinessObject", buffer.scan(), false);
				buffer.reset();
			}

			/* Unserialize the return from the server */
			result = bosArrays.bosClientTaskStArray(buffer);
		}
		catch (Exception ex) { if (getOriginTrace()) setStackTrace(""); throw ex; }

		if (getOriginTrace()) setStackTrace("");

		return result;
	}

	/**
	 * Sends organization ids followed by delegation structs; both arrays are encoded in that fixed
	 * order.
	 */
	@Override
	public bosClientTaskSt[] grant(MatrixSession parentMs, String[] theOrganizationIds, bosAccessDelegationSt[] theDelegations) throws Exception
	{
		bosClientTaskSt[] result = null;

		ms = parentMs;

		String theTrace = "";

		if (getXML()) 

			if ((theTrace = getXMLStackTrace()).length() > 0);
			else theTrace = getOriginTrace() ? StackTrace.get() : "";

		else	theTrace = getOriginTrace() ? StackTrace.get() : "";

	setStackTrace(theTrace);

		try {
			MatrixSerializable buffer = new MatrixSerializable();

			/* Serialize the method arguments */
			buffer.encodeStringArray(theOrganizationIds);
			// The array helper writes the delegations into the buffer after the organization ids.
			bosArrays.bosAccessDelegationStArray(buffer, theDelegations);

			/* Send the method data to the server */
			if (! ms.getJNI())
				buffer.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "grant.bosBusinessObject", buffer.scan(), true));
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "grant.bosBusinessObject", buffer.scan(), false);
				buffer.reset();
			}

			/* Unserialize the return from the server */
			result = bosArrays.bosClientTaskStArray(buffer);
		}
		catch (Exception ex) { if (getOriginTrace()) setStackTrace(""); throw ex; }

		if (getOriginTrace()) setStackTrace("");

		return result;
	}

	/**
	 * The object ids are written with the bosArrays helper, while the organization ids use
	 * encodeStringArray; the two encodings must stay as the server expects.
	 */
	@Override
	public bosClientTaskSt[] revoke(MatrixSession parentMs, String[] theOrganizationIds, String[] objectIds) throws Exception
	{
		bosClientTaskSt[] result = null;

		ms = parentMs;

		String theTrace = "";

		if (getXML()) 

			if ((theTrace = getXMLStackTrace()).length() > 0);
			else theTrace = getOriginTrace() ? StackTrace.get() : "";

		else	theTrace = getOriginTrace() ? StackTrace.get() : "";

	setStackTrace(theTrace);

		try {
			MatrixSerializable buffer = new MatrixSerializable();

			/* Serialize the method arguments */
			buffer.encodeStringArray(theOrganizationIds);
			bosArrays.bosStringArray(buffer, objectIds);

			/* Send the method data to the server */
			if (! ms.getJNI())
				buffer.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "revoke.bosBusinessObject", buffer.scan(), true));
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "revoke.bosBusinessObject", buffer.scan(), false);
				buffer.reset();
			}

			/* Unserialize the return from the server */
			result = bosArrays.bosClientTaskStArray(buffer);
		}
		catch (Exception ex) { if (getOriginTrace()) setStackTrace(""); throw ex; }

		if (getOriginTrace()) setStackTrace("");

		return result;
	}

	/**
	 * Uses the same argument layout as grant, but dispatches under revokeAccesses.
	 */
	@Override
	public bosClientTaskSt[] revokeAccesses(MatrixSession parentMs, String[] theOrganizationIds, bosAccessDelegationSt[] theDelegations) throws Exception
	{
		bosClientTaskSt[] result = null;

		ms = parentMs;

		String theTrace = "";

		if (getXML()) 

			if ((theTrace = getXMLStackTrace()).length() > 0);
			else theTrace = getOriginTrace() ? StackTrace.get() : "";

		else	theTrace = getOriginTrace() ? StackTrace.get() : "";

	setStackTrace(theTrace);

		try {
			MatrixSerializable buffer = new MatrixSerializable();

			/* Serialize the method arguments */
			buffer.encodeStringArray(theOrganizationIds);
			bosArrays.bosAccessDelegationStArray(buffer, theDelegations);

			/* Send the method data to the server */
			if (! ms.getJNI())
				buffer.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "revokeAccesses.bosBusinessObject", buffer.scan(), true));
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "revokeAccesses.bosBusinessObject", buffer.scan(), false);
				buffer.reset();
			}

			/* Unserialize the return from the server */
			result = bosArrays.bosClientTaskStArray(buffer);
		}
		catch (Exception ex) { if (getOriginTrace()) setStackTrace(""); throw ex; }

		if (getOriginTrace()) setStackTrace("");

		return result;
	}

	/**
	 * Returns every access delegation recorded on the object.
	 */
	@Override
	public bosAccessDelegationSt[] getAccessAll(MatrixSession parentMs, String theObjectId) throws Exception
	{
		bosAccessDelegationSt[] result = null;

		ms = parentMs;

		String theTrace = "";

		if (getXML()) 

			if ((theTrace = getXMLStackTrace()).length() > 0);
			else theTrace = getOriginTrace() ? StackTrace.get() : "";

		else	theTrace = getOriginTrace() ? StackTrace.get() : "";

	setStackTrace(theTrace);

		try {
			MatrixSerializable buffer = new MatrixSerializable();

			/* Serialize the method arguments */
			buffer.encodeString(theObjectId);

			/* Send the method data to the server */
			if (! ms.getJNI())
				buffer.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAccessAll.bosBusinessObject", buffer.scan(), true));
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAccessAll.bosBusinessObject", buffer.scan(), false);
				buffer.reset();
			}

			/* Unserialize the return from the server */
			result = bosArrays.bosAccessDelegationStArray(buffer);
		}
		catch (Exception ex) { if (getOriginTrace()) setStackTrace(""); throw ex; }

		if (getOriginTrace()) setStackTrace("");

		return result;
	}

	/**
	 * Like getAccessAll, but narrowed to a single grantor id that is sent after the object id.
	 */
	@Override
	public bosAccessDelegationSt[] getAccessForGrantor(MatrixSession parentMs, String theObjectId, String theGrantorId) throws Exception
	{
		bosAccessDelegationSt[] result = null;

		ms = parentMs;

		String theTrace = "";

		if (getXML()) 

			if ((theTrace = getXMLStackTrace()).length() > 0);
			else theTrace = getOriginTrace() ? StackTrace.get() : "";

		else	theTrace = getOriginTrace() ? StackTrace.get() : "";

	setStackTrace(theTrace);

		try {
			MatrixSerializable buffer = new MatrixSerializable();

			/* Serialize the method arguments */
			buffer.encodeString(theObjectId);
			buffer.encodeString(theGrantorId);

			/* Send the method data to the server */
			if (! ms.getJNI())
				buffer.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAccessForGrantor.bosBusinessObject", buffer.scan(), true));
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAccessForGrantor.bosBusinessObject", buffer.scan(), false);
				buffer.reset();
			}

			/* Unserialize the return from the server */
			result = bosArrays.bosAccessDelegationStArray(buffer);
		}
		catch (Exception ex) { if (getOriginTrace()) setStackTrace(""); throw ex; }

		if (getOriginTrace()) setStackTrace("");

		return result;
	}

	/**
	 * Like getAccessForGrantor, but filtered by grantee instead of grantor.
	 */
	@Override
	public bosAccessDelegationSt[] getAccessForGrantee(MatrixSession parentMs, String theObjectId, String theGranteeId) throws Exception
	{
		bosAccessDelegationSt[] result = null;

		ms = parentMs;

		String theTrace = "";

		if (getXML()) 

			if ((theTrace = getXMLStackTrace()).length() > 0);
			else theTrace = getOriginTrace() ? StackTrace.get() : "";

		else	theTrace = getOriginTrace() ? StackTrace.get() : "";

	setStackTrace(theTrace);

		try {
			MatrixSerializable buffer = new MatrixSerializable();

			/* Serialize the method arguments */
			buffer.encodeString(theObjectId);
			buffer.encodeString(theGranteeId);

			/* Send the method data to the server */
			if (! ms.getJNI())
				buffer.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAccessForGrantee.bosBusinessObject", buffer.scan(), true));
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAccessForGrantee.bosBusinessObject", buffer.scan(), false);
				buffer.reset();
			}

			/* Unserialize the return from the server */
			result = bosArrays.bosAccessDelegationStArray(buffer);
		}
		catch (Exception ex) { if (getOriginTrace()) setStackTrace(""); throw ex; }

		if (getOriginTrace()) setStackTrace("");

		return result;
	}

}
