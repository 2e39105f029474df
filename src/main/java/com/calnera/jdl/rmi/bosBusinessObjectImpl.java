package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAccessDelegationSt;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosAttributeSt;
import com.calnera.jdl.bosBusObjAttributeSt;
import com.calnera.jdl.bosBusObjAttributeWithUnitsSt;
import com.calnera.jdl.bosBusObjBasicsSt;
import com.calnera.jdl.bosBusObjOwnerSt;
import com.calnera.jdl.bosBusinessObject;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosComposeeEntrySt;
import com.calnera.jdl.bosCreateBusinessObjectSt;
import com.calnera.jdl.bosCreateComposeeSt;
import com.calnera.jdl.bosCreateConnectionSt;
import com.calnera.jdl.bosExpansionSt;
import com.calnera.jdl.bosFileSt;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosGlobalCloneInfoSt;
import com.calnera.jdl.bosHistorySt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosObjectCloneInfoSt;
import com.calnera.jdl.bosObjectReviseInfoSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosRelationshipReturnSt;
import com.calnera.jdl.bosRelationshipSt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosSelectObjectsSt;
import com.calnera.jdl.bosSignatureSt;
import com.calnera.jdl.bosStateSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosVcFileBranchVersionInfoSt;
import com.calnera.jdl.bosVcFileSubBranchInfoSt;
import com.calnera.jdl.bosVcFileVersionInfoSt;
import com.calnera.jdl.bosVcModuleBranchInfoSt;
import com.calnera.jdl.bosVcModuleHrefInfoSt;
import com.calnera.jdl.bosVcModuleInfoSt;
import com.calnera.jdl.bosVcModuleVersionInfoSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * Server-side implementation of bosBusinessObject. Every remote method follows one pattern: bind
 * the caller's session to ms, set the stack trace, encode the arguments in a fixed order, dispatch
 * by task name, then decode the reply from the same MatrixSerializable buffer.
 */
public class bosBusinessObjectImpl extends bosErrorObjectImpl implements bosBusinessObject
{
	/**
	 * Returns the literal text "null" and ignores its argument.
	 */
	protected String encodeArgs(MatrixSerializable inter) throws Exception
	{
		return "null";
	}
	
	/**
	 * Returns the literal text "null".
	 */
	protected String destructMethod()
	{
		return "null";
	}
	
	public bosBusinessObjectImpl(MatrixKernelRemote lkernel) throws RemoteException
	{
		super(lkernel);
	}
	
	/**
	 * Creates an instance with no kernel; kernel is then not set by this class.
	 */
	public bosBusinessObjectImpl()
	{
	}
	
	/**
	* Set Stack Trace
	* @param trace Stack Trace
	* @throws Exception
	*/
	public void setStackTrace(String trace) throws Exception
	{
		if (ms != null) 
			ms.setStackTrace(trace);
	}
	
	/**
	* Set Stack Trace
	* @param session RMI session object
	* @param trace   Stack Trace
	* @throws Exception
	* @throws RemoteException
	*/
	public void setStackTrace(MatrixSession session, String trace)  throws Exception, RemoteException
	{
		if (ms == null)
			ms = session;
			
		if (ms != null) 
			ms.setStackTrace(trace);
	}
	
	/**
	* Get Stack Trace
	* @throws Exception
	*/
	public String getStackTrace() throws Exception
	{
		if( ms == null ) return "";
		return ms.getStackTrace();
	}

	/**
	* Get OriginTrace
	* @throws Exception
	*/
	public boolean getOriginTrace() throws Exception
	{
		if( ms == null ) return false;
		return ms.getOriginTrace();
	}
	
	/**
	* Get XML Stack Trace
	* @throws Exception
	* @throws RemoteException
	*/
	public String getXMLStackTrace() throws Exception, RemoteException
	{
		return "";
	}
	
	/**
	* Set XML Stack Trace
	* @param trace XML Stack Trace
	* @throws Exception
	* @throws RemoteException
	*/
	public void setXMLStackTrace(String trace) throws Exception, RemoteException
	{
	}
	
	/**
	* Get XML status
	* @throws Exception
	* @throws RemoteException
	*/
	public boolean getXML() throws Exception, RemoteException
	{
		return false;
		
	}
	
	/**
	* Set XML status
	* @param set XML Status
	* @throws Exception
	* @throws RemoteException
	*/
	public void setXML(boolean set) throws Exception, RemoteException
	{
	}
	
	/**
	* Opens a business object.
	* @param session	RMI Session object
	* @param id   the business object ID string
	* @param visual visual attributes required on the object for the UI
	* @return BusinessObjectSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusinessObjectSt open(MatrixSession session, String id, bosActiveVisualsSt visual) throws Exception, RemoteException
	{
		// Rebinds ms to the caller's session on every call. The stack-trace helpers below act on
		// whichever session called last, not on one fixed at construction.
		ms = session;
		
		// Captures the current call stack only when the session asks for origin tracing. Otherwise
		// the trace is cleared, so a trace left over from an earlier call is not reported against
		// this one.
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusinessObjectSt returnVal;
		try
		{
			String task = "open.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			// The argument order is part of the wire format for this task name. Reordering or
			// adding an encode call must be matched on the dispatch side, or decoding there goes
			// out of step.
			inter.encodeString(id);
			visual.encode(inter);
			// With getJNI false, the dispatch returns the reply and reset loads it into inter,
			// ready for decoding. With getJNI true, the dispatch is called with false, its return
			// value is ignored, and inter is reset with no argument before decoding.
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			// The reply is decoded from the start of inter. This depends on the reset above in
			// both branches.
			returnVal = new bosBusinessObjectSt(inter);
		}
		catch (Exception e)
		{
			// Clears the trace before rethrowing so a failed call does not leave its captured
			// stack on the session. The original exception is rethrown unchanged.
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		// Clears the captured trace after a successful call as well, so each call's trace lives
		// only for the length of that call.
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Opens a business object, given type, name and revision
	* @param session	RMI Session object
	* @param name     name of business object to open
	* @param type     type of business object to open
	* @param revision revision of the business object to open
	* @param visual   visual attributes required on the object for the UI
	* @return BusinessObjectSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusinessObjectSt openTNR(MatrixSession session, String name, String type, String revision, bosActiveVisualsSt visual) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusinessObjectSt returnVal;
		try
		{
			String task = "openTNR.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			// Name is encoded before type here, while getObjectId and exists send type first. Each
			// task expects its own order.
			inter.encodeString(name);
			inter.encodeString(type);
			inter.encodeString(revision);
			visual.encode(inter);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusinessObjectSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Opens a business object, given type, name, revision, and vault
	* @param session	RMI Session object
	* @param name     name of business object to open
	* @param type     type of business object to open
	* @param revision revision of the business object to open
	* @param vault    vault of business object
	* @param visual   visual attributes required on the object for the UI
	* @return BusinessObjectSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusinessObjectSt openTNRV(MatrixSession session, String name, String type, String revision, String vault, bosActiveVisualsSt visual) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusinessObjectSt returnVal;
		try
		{
			String task = "openTNRV.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(type);
			inter.encodeString(revision);
			inter.encodeString(vault);
			visual.encode(inter);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusinessObjectSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Return the object id for a given object.
	* @param session	RMI Session object
	* @param type     type
	* @param name     name
	* @param revision revision
	* @param vault    vault
	* @return Object Id String
	* @throws Exception
	* @throws RemoteException
	*/
	public String getObjectId(MatrixSession session, String type, String name, String revision, String vault) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		String returnVal;
		try
		{
			String task = "getObjectId.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			// Type comes first here, unlike openTNR, which encodes name first.
			inter.encodeString(type);
			inter.encodeString(name);
			inter.encodeString(revision);
			inter.encodeString(vault);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			// A single string is decoded from the reply.
			returnVal = inter.decodeString();
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Returns the icon for a given object
	* @param session	RMI Session object
	* @param id object id
	* @return bosIconSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosIconSt getIcon(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosIconSt returnVal;
		try
		{
			String task = "getIcon.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosIconSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Returns the image of a given object
	* @param session	RMI Session object
	* @param id object id
	* @return bosIconSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosIconSt getImage(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosIconSt returnVal;
		try
		{
			String task = "getImage.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosIconSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Returns the owner of a business object.
	* @param session	RMI Session object
	* @param id object id
	* @return bosBusObjOwnerSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusObjOwnerSt getOwner(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusObjOwnerSt returnVal;
		try
		{
			String task = "getOwner.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusObjOwnerSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Returns the first alternate owner.
	* @param session	RMI Session object
	* @param id object id
	* @return bosBusObjOwnerSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusObjOwnerSt getAltOwner1(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusObjOwnerSt returnVal;
		try
		{
			String task = "getAltOwner1.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusObjOwnerSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Returns the second alternate owner.
	* @param session	RMI Session object
	* @param id object id
	* @return bosBusObjOwnerSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusObjOwnerSt getAltOwner2(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusObjOwnerSt returnVal;
		try
		{
			String task = "getAltOwner2.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusObjOwnerSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Returns the basic information on a business object.
	* @param session	RMI Session object
	* @param id object id
	* @return bosBusObjBasicsSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusObjBasicsSt getBasics(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusObjBasicsSt returnVal;
		try
		{
			String task = "getBasics.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusObjBasicsSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Apply changes to the business object based on a bosBusObjBasicsSt.
	* @param session	RMI Session object
	* @param id      id of business object
	* @param attr    bosBusObjBasicsSt containing new basics
	* @return list of tasks created
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] update(MatrixSession session, String id, bosBusObjBasicsSt attr) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "update.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			attr.encode(inter);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}
	
	/**
	* Return the attribute values for an object
	* @param session	RMI Session object
	* @param id         object id
	* @param getHidden  if true return hidden attributes
	* @return bosBusObjAttributeSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusObjAttributeSt getAttributes(MatrixSession session, String id, boolean getHidden) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusObjAttributeSt returnVal;
		try
		{
			String task = "getAttributes.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			// The boolean goes after the id. The dispatch side reads the same positions.
			inter.encodeBoolean(getHidden);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusObjAttributeSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}
	
	/**
	* Return the attribute values for an object, for a list of attributes
	* @param session	RMI Session object
	* @param id         object id
	* @param names      list of attribute names
	* @param getHidden  if true return hidden attributes
	* @return bosBusObjAttributeSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusObjAttributeSt getAttributesFromList(MatrixSession session, String id, bosStringSt[] names, boolean getHidden) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusObjAttributeSt returnVal;
		try
		{
			String task = "getAttributesFromList.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			// The attribute names are encoded with the bosArrays helper, between the id and the
			// flag.
			bosArrays.bosStringStArray(inter, names);
			inter.encodeBoolean(getHidden);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusObjAttributeSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}
	
	/**
	* Return the attribute values for an object, including dimension and unit values
	* @param session	 RMI Session object
	* @param id          object id
	* @param getHidden   if true return hidden attributes
	* @param unitSysName name of unit system
	* @return bosBusObjAttributeWithUnitsSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusObjAttributeWithUnitsSt getAttributesWithUnits(MatrixSession session, String id, boolean getHidden, String unitSysName) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusObjAttributeWithUnitsSt returnVal;
		try
		{
			String task = "getAttributesWithUnits.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeBoolean(getHidden);
			// The unit system name comes last, after the hidden flag.
			inter.encodeString(unitSysName);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusObjAttributeWithUnitsSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}
	
	/**
	* Return the attribute values for an object, for a list of attributes, 
	* including dimension and unit values
	* @param session	 RMI Session object
	* @param id          object id
	* @param names       list of attribute names
	* @param getHidden   if true return hidden attributes
	* @param unitSysName name of unit system
	* @return bosBusObjAttributeWithUnitsSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusObjAttributeWithUnitsSt getAttributesWithUnitsFromList(MatrixSession session, String id, bosStringSt[] names, boolean getHidden, String unitSysName) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusObjAttributeWithUnitsSt returnVal;
		try
		{
			String task = "getAttributesWithUnitsFromList.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			bosArrays.bosStringStArray(inter, names);
			inter.encodeBoolean(getHidden);
			inter.encodeString(unitSysName);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusObjAttributeWithUnitsSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

    /**
     * Arguments are encoded in a fixed order: name, data array, units flag, list. The receiver
     * reads them positionally, so reordering, adding or dropping a field changes the wire format.
     */
    public bosBusObjAttributeWithUnitsSt getAttributesWithUnitsFromList(MatrixSession ms,
		String name,
		String[] data,
		boolean units,
		String list
		)
	throws Exception {

			// The session is stored on the instance, so after this call the field holds the
			// session of the most recent call, not the first one.
			this.ms = ms;

			 // Picks the stack trace sent with the request. A non-empty XML trace wins. Otherwise
			 // the current trace is captured only when origin tracing is on; when it is off the
			 // trace is set to "".
			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosBusObjAttributeWithUnitsSt result;
        try
        {

            // A fresh serializer per call keeps request bytes from an earlier call out of this
            // request.
            MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(name);
			// The data array goes through bosArrays, so its length framing matches what the
			// bosArrays decoders expect.
			bosArrays.bosStringArray(ser,data);
			ser.encodeBoolean(units);
			ser.encodeString(list);

			// In non-JNI mode the dispatch returns the reply and the serializer is reset onto it.
			// In JNI mode that return value is ignored and reset() is called with no argument
			// before decoding. The last argument tells doStatelessDispatch which of these two
			// modes applies.
			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"getAttributesWithUnitsFromList.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"getAttributesWithUnitsFromList.bosBusinessObject",ser.scan(),false); ser.reset(); }

			// Decoding must follow the reply layout exactly, because nothing else in this method
			// checks the reply.
			result = new bosBusObjAttributeWithUnitsSt(ser);

        }
        catch (Exception _exc)
        {
            // The origin trace is cleared before rethrowing, so the captured trace does not carry
            // over into the next call on this object.
            if (getOriginTrace())
                setStackTrace("");
            // The exception is rethrown unchanged and no partial result is returned.
            throw _exc;
        }

        // The same clearing happens on success. Both paths must clear only when origin tracing is
        // on, because that is the only case in which a trace was captured here.
        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

	/**
	* Set the attribute values for the object
	* @param session	RMI Session object
	* @param id object id
	* @param attr list bosAttributeSt objects
	* @return list of bosClientTaskSt  objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] setAttributes(MatrixSession session, String id, bosAttributeSt[] attr) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "setAttributes.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			// The attribute array is encoded after the id. The reply is an array of client tasks.
			bosArrays.bosAttributeStArray(inter, attr);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}
	
	/**
	* Return the values of the given attributes for an object.
	* @param session	RMI Session object
	* @param id          object id
	* @param names       list of attribute names
	* @param getHidden   if true return hidden attributes
	* @return list of bosAttrLiteSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosAttrLiteSt[] getAttributeValues(MatrixSession session, String id, bosStringSt[] names, boolean getHidden) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosAttrLiteSt[] returnVal;
		try
		{
			String task = "getAttributeValues.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			bosArrays.bosStringStArray(inter, names);
			inter.encodeBoolean(getHidden);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosAttrLiteStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

    /**
     * Fetches attribute values for the names in data. The units flag is passed through to the
     * server.
     */
    public bosAttrLiteSt[] getAttributeValues(MatrixSession ms,
		String name,
		String[] data,
		boolean units
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosAttrLiteSt[] result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(name);
			bosArrays.bosStringArray(ser,data);
			// The units flag comes last in this request. Its position relative to name and data is
			// part of the wire format.
			ser.encodeBoolean(units);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"getAttributeValues.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"getAttributeValues.bosBusinessObject",ser.scan(),false); ser.reset(); }

			result = bosArrays.bosAttrLiteStArray(ser);

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

	
	/**
	* Set the given attribute values for the object.
	* @param session	RMI Session object
	* @param id object id
	* @param attr list bosAttrLiteSt objects
	* @return list of bosClientTaskSt  objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] setAttributeValues(MatrixSession session, String id, bosAttrLiteSt[] attr) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "setAttributeValues.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			bosArrays.bosAttrLiteStArray(inter, attr);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Gets the methods for the business object
	* @param session	RMI Session object
	* @param id         id of the business object
	* @param showHidden if hidden functions are supposed to be viewed
	* @return list of bosProgramSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosProgramSt[] getMethods(MatrixSession session, String id, boolean showHidden) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosProgramSt[] returnVal;
		try
		{
			String task = "getMethods.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeBoolean(showHidden);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosProgramStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Gets the forms for the business object
	* @param session	 RMI Session object
	* @param id          id of the business object
	* @param showHidden  if true also return hidden forms
	* @param nonWeb      if true return non-web forms
	* @param web         if true return web forms
	* @return list of bosFormSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosFormSt[] getForms(MatrixSession session, String id, boolean showHidden, boolean nonWeb, boolean web) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosFormSt[] returnVal;
		try
		{
			String task = "getForms.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			// The three flags are sent in the order showHidden, nonWeb, web. Swapping two of them
			// would change the query without any error.
			inter.encodeBoolean(showHidden);
			inter.encodeBoolean(nonWeb);
			inter.encodeBoolean(web);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosFormStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Checks if a given object exists in database
	* @param session	RMI Session object
	* @param type type of the business object
	* @param name name of the business object
	* @param revision revision of the business object
	* @param vault vault of the business object
	* @return flag if object exists in database or not
	* @throws Exception
	* @throws RemoteException
	*/
	public boolean exists(MatrixSession session, String type, String name, String revision, String vault) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		boolean returnVal;
		try
		{
			String task = "exists.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(type);
			inter.encodeString(name);
			inter.encodeString(revision);
			inter.encodeString(vault);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			// Decoded as a boolean. Any failure during dispatch or decoding is rethrown instead of
			// reported as false.
			returnVal = inter.decodeBoolean();
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Create a new business object
	* @param session	 RMI Session object
	* @param type        type of business object to create
	* @param name        name of business object to create
	* @param revision    revision of business object to create
	* @param vault       vault of business object to create
	* @param visual      visual attributes required on the object for the UI
	* @param policy      policy of business object to create
	* @return bosBusinessObjectReturnSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusinessObjectReturnSt Create(MatrixSession session, String type, String name, String revision, String vault, bosActiveVisualsSt visual, String policy) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusinessObjectReturnSt returnVal;
		try
		{
			String task = "create.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(type);
			inter.encodeString(name);
			inter.encodeString(revision);
			inter.encodeString(vault);
			// The visual attributes are encoded between vault and policy, so policy is the last
			// field of the request.
			visual.encode(inter);
			inter.encodeString(policy);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusinessObjectReturnSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Remove the given business object.
	* @param session	 RMI Session object
	* @param id object id
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] Remove(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "remove.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

    /**
     * The method is named Remove, but the operation string sent is "remove.bosBusinessObject" in
     * lower case. The server matches on that string, not on the Java method name.
     */
    public bosClientTaskSt[] Remove(MatrixSession ms,
		String name,
		boolean disconnect
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosClientTaskSt[] result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(name);
			// The disconnect flag follows the name.
			ser.encodeBoolean(disconnect);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"remove.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"remove.bosBusinessObject",ser.scan(),false); ser.reset(); }

			result = bosArrays.bosClientTaskStArray(ser);

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

	/**
	* Renames the given business object.
	* @param session	 RMI Session object
	* @param id id of business object
	* @param newtype new type
	* @param newname new name
	* @param newrevision new revision
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] rename(MatrixSession session, String id, String newtype, String newname, String newrevision) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "rename.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(newtype);
			inter.encodeString(newname);
			inter.encodeString(newrevision);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Changes the type, name, revision, vault, policy and/or icon of the business object.
	* @param session	 RMI Session object
	* @param id object id
	* @param visual          visual attributes required on the object for the UI
	* @param newtype         new type
	* @param newname         new name
	* @param newrevision     new revision
	* @param newvault        new vault
	* @param newpolicy       new policy
	* @param icon            new icon
	* @return bosBusinessObjectReturnSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusinessObjectReturnSt change(MatrixSession session, String id, bosActiveVisualsSt visual, String newtype, String newname, String newrevision, String newvault, String newpolicy, byte[] icon) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusinessObjectReturnSt returnVal;
		try
		{
			String task = "change.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			visual.encode(inter);
			inter.encodeString(newtype);
			inter.encodeString(newname);
			inter.encodeString(newrevision);
			inter.encodeString(newvault);
			inter.encodeString(newpolicy);
			// The icon bytes are sent last, after the policy name.
			inter.encodeByteArray(icon);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusinessObjectReturnSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Creates a copy of the business object.
	* @param session	 RMI Session object
	* @param id object id
	* @param visual          visual attributes required on the object for the UI
	* @param newname         name of the copy
	* @param newrevision     revision of the copy
	* @param newvault        vault of the copy
	* @param copyFiles       if true also copy all files
	* @param copyHistory     if true also copy history
	* @return bosBusinessObjectReturnSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusinessObjectReturnSt createCopy(MatrixSession session, String id, bosActiveVisualsSt visual, String newname, String newrevision, String newvault, boolean copyFiles, boolean copyHistory) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusinessObjectReturnSt returnVal;
		try
		{
			String task = "createCopy.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			visual.encode(inter);
			inter.encodeString(newname);
			inter.encodeString(newrevision);
			inter.encodeString(newvault);
			// The two flags are sent in the order copyFiles, copyHistory.
			inter.encodeBoolean(copyFiles);
			inter.encodeBoolean(copyHistory);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusinessObjectReturnSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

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

	/**
	* Return the security lattice for a given business object.
	* @param session	 RMI Session object
	* @param id id of the business object
	* @return security lattice
	* @throws Exception
	* @throws RemoteException
	*/
	public String getLattice(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		String returnVal;
		try
		{
			String task = "getLattice.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = inter.decodeString();
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Set the security lattice for a given business object.
	* @param session	 RMI Session object
	* @param id id of the business object
	* @param lattice new security lattice
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] setLattice(MatrixSession session, String id, String lattice) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "setLattice.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(lattice);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Connects a business object to the current business object.
	* @param session	 RMI Session object
	* @param id object id
	* @param visual          visual attributes required on the relationship for the UI
	* @param relation        name of relationship
	* @param from            direction of the connection
	* @param targetID        object id of connecting business object
	* @return bosRelationshipReturnSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosRelationshipReturnSt connect(MatrixSession session, String id, bosActiveVisualsSt visual, String relation, boolean from, String targetID) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosRelationshipReturnSt returnVal;
		try
		{
			String task = "connect.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			visual.encode(inter);
			inter.encodeString(relation);
			// The direction flag sits between the relationship name and the target id.
			inter.encodeBoolean(from);
			inter.encodeString(targetID);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosRelationshipReturnSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Disconnects a business object from the current business object.
	* @param session	 RMI Session object
	* @param id id of business object
	* @param relation name of relationship
	* @param from direction of the connection
	* @param targetID object id of disconnecting business object
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] disconnect(MatrixSession session, String id, String relation, boolean from, String targetID) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "disconnect.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(relation);
			inter.encodeBoolean(from);
			inter.encodeString(targetID);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Disconnects a business object from the current business object, given a relationship id.
	* @param session	 RMI Session object
	* @param id id of business object
	* @param relId id of relationship
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] disconnectRelID(MatrixSession session, String id, String relId) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "disconnectRelID.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(relId);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* DropConnects a business object to the current business object.
	* @param session	 RMI Session object
	* @param id id of business object
	* @param visual          visual attributes required on the relationship for the UI
	* @param relation        name of relationship
	* @param from            direction of the connection
	* @param targetID        object id of dropConnecting business object
	* @param relID           id of relationship
	* @return bosRelationshipReturnSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosRelationshipReturnSt dropConnect(MatrixSession session, String id, bosActiveVisualsSt visual, String relation, boolean from, String targetID, String relID) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosRelationshipReturnSt returnVal;
		try
		{
			String task = "dropConnect.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			visual.encode(inter);
			inter.encodeString(relation);
			inter.encodeBoolean(from);
			inter.encodeString(targetID);
			// The relationship id comes after the target id, the only difference from connect in
			// the request layout.
			inter.encodeString(relID);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosRelationshipReturnSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Creates a new revision of the object.
	* @param session	 RMI Session object
	* @param id id of business object
	* @param visual          visual attributes required on the object for the UI
	* @param newrevision     new revision of the object
	* @param newvault        new vault of the object
	* @param inheritFiles    if true, files are inherited
	* @return bosBusinessObjectReturnSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusinessObjectReturnSt revise(MatrixSession session, String id, bosActiveVisualsSt visual, String newrevision, String newvault, boolean inheritFiles) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusinessObjectReturnSt returnVal;
		try
		{
			String task = "revise.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			visual.encode(inter);
			inter.encodeString(newrevision);
			inter.encodeString(newvault);
			inter.encodeBoolean(inheritFiles);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusinessObjectReturnSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	 * Revises the object using the given revise info and returns the new business object result.
	 */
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
	* Revises the object to the given existing object.
	* @param session	 RMI Session object
	* @param id id of business object
	* @param visual          visual attributes required on the object for the UI
	* @param newid           id of the object that becomes the new revision
	* @param inheritFiles    if true, files are inherited
	* @return bosBusinessObjectReturnSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusinessObjectReturnSt reviseToObject(MatrixSession session, String id, bosActiveVisualsSt visual, String newid, boolean inheritFiles) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusinessObjectReturnSt returnVal;
		try
		{
			String task = "reviseToObject.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			visual.encode(inter);
			inter.encodeString(newid);
			inter.encodeBoolean(inheritFiles);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusinessObjectReturnSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	 * Revises to a named revision with the given composee entries and copy flags.
	 */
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
	* Promotes an object.
	* @param session	 RMI Session object
	* @param id id of business object
	* @return list of tasks created
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] promote(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "promote.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Demotes an object.
	* @param session	 RMI Session object
	* @param id id of business object
	* @return list of tasks created
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] demote(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "demote.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Overrides the current state of the object.
	* @param session	 RMI Session object
	* @param id id of business object
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] override(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "override.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Enables the given state of the object.
	* @param session	 RMI Session object
	* @param id id of business object
	* @param state name of state
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] enable(MatrixSession session, String id, String state) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "enable.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(state);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Disables the given state of the object.
	* @param session	 RMI Session object
	* @param id id of business object
	* @param state name of state
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] disable(MatrixSession session, String id, String state) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "disable.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(state);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Signs the object with "approved".
	* @param session	 RMI Session object
	* @param id id of business object
	* @param signature controlling signature
	* @param comments comments for signature
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] approve(MatrixSession session, String id, String signature, String comments) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "approve.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(signature);
			inter.encodeString(comments);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Signs the object with "ignore".
	* @param session	 RMI Session object
	* @param id id of business object
	* @param signature controlling signature
	* @param comments comments for signature
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] ignore(MatrixSession session, String id, String signature, String comments) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "ignore.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(signature);
			inter.encodeString(comments);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Signs the object with "reject".
	* @param session	 RMI Session object
	* @param id id of business object
	* @param signature controlling signature
	* @param comments comments for signature
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] reject(MatrixSession session, String id, String signature, String comments) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "reject.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(signature);
			inter.encodeString(comments);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Sets the scheduled date for the given state.
	* @param session	 RMI Session object
	* @param id id of business object
	* @param state name of state
	* @param scheduleDate scheduled date
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] schedule(MatrixSession session, String id, String state, String scheduleDate) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "schedule.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(state);
			inter.encodeString(scheduleDate);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Adds the given interface to the business object.
	* @param session	 RMI Session object
	* @param id id of business object
	* @param interfaceName name of interface
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] addInterface(MatrixSession session, String id, String interfaceName) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "addInterface.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(interfaceName);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Removes the given interface from the business object.
	* @param session	 RMI Session object
	* @param id id of business object
	* @param interfaceName name of interface
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] removeInterface(MatrixSession session, String id, String interfaceName) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "removeInterface.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(interfaceName);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Locks the given business object.
	* @param session	 RMI Session object
	* @param id id of business object
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] lock(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "lock.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Unlocks the given business object.
	* @param session	 RMI Session object
	* @param id id of business object
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] unlock(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "unlock.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Reserves the given business object.
	* @param session	 RMI Session object
	* @param id id of business object
	* @param comment reservation comment
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] reserve(MatrixSession session, String id, String comment) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "reserve.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(comment);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Unreserves the given business object.
	* @param session	 RMI Session object
	* @param id id of business object
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] unreserve(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "unreserve.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Locks the given business object for update.
	* @param session	 RMI Session object
	* @param id id of business object
	* @return list of bosClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] lockForUpdate(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "lockForUpdate.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Executes the given method in the context of the object
	* @param session	 RMI Session object
	* @param id id of business object
	* @param program name of method to run
	* @throws Exception
	* @throws RemoteException
	*/
	public void execute(MatrixSession session, String id, String program) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		// The method returns nothing. The reply is loaded into inter but never decoded.
		try
		{
			String task = "execute.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(program);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
	}


	/**
	* Get the default file format for the object
	* @param session	 RMI Session object
	* @param id id of business object
	* @return default format name
	* @throws Exception
	* @throws RemoteException
	*/
	public String getDefaultFormat(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		String returnVal;
		try
		{
			String task = "getDefaultFormat.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = inter.decodeString();
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Sets the given state as current
	* @param session	 RMI Session object
	* @param id          id of business object
	* @param stateName   name of state
	* @return ClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] current(MatrixSession session, String id, String stateName) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "current.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(stateName);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Set the actual date for given state
	* @param session	 RMI Session object
	* @param id          id of business object
	* @param stateName   name of state
	* @param date        date
	* @return ClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] actual(MatrixSession session, String id, String stateName, String date) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "actual.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(stateName);
			inter.encodeString(date);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}
	
	/**
	* Set the start date for given state
	* @param session	 RMI Session object
	* @param id          id of business object
	* @param stateName   name of state
	* @param date        date
	* @return ClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] start(MatrixSession session, String id, String stateName, String date) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "start.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(stateName);
			inter.encodeString(date);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Set the end date for given state
	* @param session	 RMI Session object
	* @param id          id of business object
	* @param stateName   name of state
	* @param date        date
	* @return ClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] end(MatrixSession session, String id, String stateName, String date) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "end.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(stateName);
			inter.encodeString(date);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Set the duration for given state
	* @param session	 RMI Session object
	* @param id          id of business object
	* @param stateName   name of state
	* @param duration    duration
	* @return ClientTaskSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] duration(MatrixSession session, String id, String stateName, String duration) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "duration.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(stateName);
			inter.encodeString(duration);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Get access for the business object.
	* @param session	 RMI Session object
	* @param id          id of business object
	* @return StringSt array
	* @throws Exception
	* @throws RemoteException
	*/
	public bosStringSt[] access(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosStringSt[] returnVal;
		try
		{
			String task = "access.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosStringStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Get access for the business object for a given state.
	* @param session	 RMI Session object
	* @param id          id of business object
	* @param state		 State string
	* @return StringSt array
	* @throws Exception
	* @throws RemoteException
	*/
	public bosStringSt[] stateAccess(MatrixSession session, String id, String state) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosStringSt[] returnVal;
		try
		{
			String task = "stateAccess.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(state);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosStringStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Get information about the states of the object
	* @param session	 RMI Session object
	* @param id          id of business object
	* @return list of bosStateSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosStateSt[] states(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosStateSt[] returnVal;
		try
		{
			String task = "states.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosStateStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* List signatures of the given object
	* @param session	 RMI Session object
	* @param id          id of business object
	* @param fromState   signature state "from"
	* @param toState     signature state "to"
	* @return list of bosSignatureSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosSignatureSt[] signatures(MatrixSession session, String id, String fromState, String toState) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosSignatureSt[] returnVal;
		try
		{
			String task = "signatures.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(fromState);
			inter.encodeString(toState);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosSignatureStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* List attached files to the given object
	* @param session	 RMI Session object
	* @param id          id of business object
	* @return list of bosFileSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosFileSt[] files(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosFileSt[] returnVal;
		try
		{
			String task = "files.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosFileStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Returns related objects on the "from" side.
	* @param session	 RMI Session object
	* @param id          id of business object
	* @param visual      visual attributes required on the object for the UI
	* @param limit       limit on returned number of objects
	* @param checkHidden hidden check flag
	* @return list of bosRelationshipSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosRelationshipSt[] relationsFrom(MatrixSession session, String id, bosActiveVisualsSt visual, short limit, boolean checkHidden) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosRelationshipSt[] returnVal;
		try
		{
			String task = "relationsFrom.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			visual.encode(inter);
			// The limit is a short, so it can hold at most 32767.
			inter.encodeShort(limit);
			inter.encodeBoolean(checkHidden);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosRelationshipStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Returns related objects on the "to" side.
	* @param session	 RMI Session object
	* @param id          id of business object
	* @param visual      visual attributes required on the object for the UI
	* @param limit       limit on returned number of objects
	* @param checkHidden hidden check flag
	* @return list of bosRelationshipSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosRelationshipSt[] relationsTo(MatrixSession session, String id, bosActiveVisualsSt visual, short limit, boolean checkHidden) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosRelationshipSt[] returnVal;
		try
		{
			String task = "relationsTo.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			visual.encode(inter);
			inter.encodeShort(limit);
			inter.encodeBoolean(checkHidden);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosRelationshipStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Returns related objects on both the "to" and "from" sides.
	* @param session	 RMI Session object
	* @param id          id of business object
	* @param visual      visual attributes required on the object for the UI
	* @param limit       limit on returned number of objects
	* @param checkHidden hidden check flag
	* @return list of bosRelationshipSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosRelationshipSt[] relationsAll(MatrixSession session, String id, bosActiveVisualsSt visual, short limit, boolean checkHidden) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosRelationshipSt[] returnVal;
		try
		{
			String task = "relationsAll.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			visual.encode(inter);
			inter.encodeShort(limit);
			inter.encodeBoolean(checkHidden);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosRelationshipStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* List the history of the object
	* @param session	 RMI Session object
	* @param id          id of business object
	* @return list of bosStringSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosStringSt[] history(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosStringSt[] returnVal;
		try
		{
			String task = "history.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosStringStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Tells if the object can be promoted.
	* @param session	 RMI Session object
	* @param id          id of business object
	* @return can object be promoted
	* @throws Exception
	* @throws RemoteException
	*/
	public boolean promotable(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		boolean returnVal;
		try
		{
			String task = "promotable.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = inter.decodeBoolean();
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Gets the previous revision of the object.
	* @param session	 RMI Session object
	* @param id          id of business object
	* @param visual      visual attributes required on the object for the UI
	* @return BusinessObjectSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusinessObjectSt previousRevision(MatrixSession session, String id, bosActiveVisualsSt visual) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusinessObjectSt returnVal;
		try
		{
			String task = "previousRevision.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			visual.encode(inter);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusinessObjectSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Gets the next revision of the object.
	* @param session	 RMI Session object
	* @param id          id of business object
	* @param visual      visual attributes required on the object for the UI
	* @return BusinessObjectSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusinessObjectSt nextRevision(MatrixSession session, String id, bosActiveVisualsSt visual) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusinessObjectSt returnVal;
		try
		{
			String task = "nextRevision.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			visual.encode(inter);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosBusinessObjectSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Get all revisions of an object
	* @param session	 RMI Session object
	* @param id          id of business object
	* @param visual      visual attributes required on the object for the UI
	* @return list of BusinessObjectSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusinessObjectSt[] revisions(MatrixSession session, String id, bosActiveVisualsSt visual) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusinessObjectSt[] returnVal;
		try
		{
			String task = "revisions.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			visual.encode(inter);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosBusinessObjectStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Gets the next revision in the sequence of the object
	* @param session	 RMI Session object
	* @param id    id of business object
	* @return next String in a sequence
	* @throws Exception
	* @throws RemoteException
	*/
	public String nextSequence(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		String returnVal;
		try
		{
			String task = "nextSequence.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = inter.decodeString();
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Revokes all access grants on the business objects.
	* @param session	 RMI Session object
	* @param objectList list of objects
	* @return list of ClientTaskSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] revokeAll(MatrixSession session, String[] objectList) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "revokeAll.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			// Plain String[] encoding is used here, unlike the bosStringSt arrays of other tasks.
			inter.encodeStringArray(objectList);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Grants access on the business objects.
	* @param session	RMI Session object
	* @param objectList list of objects
	* @param grants list of bosAccessDelegationSt 
	* @return list of ClientTaskSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] grant(MatrixSession session, String[] objectList, bosAccessDelegationSt[] grants) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "grant.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeStringArray(objectList);
			// The grants are encoded after the object list, and this order must match the dispatch
			// side.
			bosArrays.bosAccessDelegationStArray(inter, grants);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Revokes access on the business objects for the given grantees.
	* @param session	RMI Session object
	* @param objectList list of objects
	* @param grants list of grantee names
	* @return list of ClientTaskSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] revoke(MatrixSession session, String[] objectList, bosStringSt[] grants) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "revoke.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeStringArray(objectList);
			bosArrays.bosStringStArray(inter, grants);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	 * The object ids are written with the bosArrays helper, while the organization ids use
	 * encodeStringArray; the two encodings must stay as the server expects.
	 */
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
	* Revokes the given accesses on the business objects.
	* @param session	RMI Session object
	* @param objectList list of objects
	* @param grants list of bosAccessDelegationSt 
	* @return list of ClientTaskSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosClientTaskSt[] revokeAccesses(MatrixSession session, String[] objectList, bosAccessDelegationSt[] grants) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosClientTaskSt[] returnVal;
		try
		{
			String task = "revokeAccesses.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeStringArray(objectList);
			bosArrays.bosAccessDelegationStArray(inter, grants);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosClientTaskStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	
	/**
	* List all grant relationships on the business object.
	* @param session	RMI Session object
	* @param id	id of business Object
	* @return list of bosAccessDelegationSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosAccessDelegationSt[] getAccessAll(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosAccessDelegationSt[] returnVal;
		try
		{
			String task = "getAccessAll.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosAccessDelegationStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Get access relationships granted by the given grantor, on the given business object. 
	* @param session	RMI Session object
	* @param grantorName       name of grantor
	* @param id   id of business object
	* @return list of bosAccessDelegationSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosAccessDelegationSt[] getAccessForGrantor(MatrixSession session, String grantorName, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosAccessDelegationSt[] returnVal;
		try
		{
			String task = "getAccessForGrantor.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			// Grantor name comes before the id here, unlike most tasks, which send the id first.
			inter.encodeString(grantorName);
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosAccessDelegationStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Get access relationships granted to the given grantee, on the given business object. 
	* @param session	RMI Session object
	* @param granteeName       name of grantee
	* @param id   id of business object
	* @return list of bosAccessDelegationSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosAccessDelegationSt[] getAccessForGrantee(MatrixSession session, String granteeName, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosAccessDelegationSt[] returnVal;
		try
		{
			String task = "getAccessForGrantee.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(granteeName);
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosAccessDelegationStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Get access relationships for the given grant key, on the given business object.
	* @param session	RMI Session object
	* @param grantKey       grant key
	* @param id   id of business object
	* @return list of bosAccessDelegationSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosAccessDelegationSt[] getAccessForGrantKey(MatrixSession session, String grantKey, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosAccessDelegationSt[] returnVal;
		try
		{
			String task = "getAccessForGrantKey.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(grantKey);
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosAccessDelegationStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}


	/**
	* Get access relationship granted by the given grantor, on the given object, to the given grantee. 
	* @param session	RMI Session object
	* @param granteeName       name of grantee
	* @param grantorName       name of grantor
	* @param id   id of business object
	* @return an bosAccessDelegationSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosAccessDelegationSt getAccessForGranteeGrantor(MatrixSession session, String granteeName, String grantorName, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosAccessDelegationSt returnVal;
		try
		{
			String task = "getAccessForGranteeGrantor.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			// Grantee is encoded before grantor.
			inter.encodeString(granteeName);
			inter.encodeString(grantorName);
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			// Decodes a single delegation; getAccessesForGranteeGrantor decodes an array for the
			// same arguments.
			returnVal = new bosAccessDelegationSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* List all access relationships granted by the given grantor, on the given object, to the given grantee. 
	* @param session	RMI Session object
	* @param granteeName       name of grantee
	* @param grantorName       name of grantor
	* @param id   id of business object
	* @return an array of bosAccessDelegationSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosAccessDelegationSt[] getAccessesForGranteeGrantor(MatrixSession session, String granteeName, String grantorName, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosAccessDelegationSt[] returnVal;
		try
		{
			String task = "getAccessesForGranteeGrantor.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(granteeName);
			inter.encodeString(grantorName);
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session,  session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosAccessDelegationStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Get all grantees on the business object.
	* @param session	RMI Session object
	* @param id   id of business object
	* @return list of all grantees
	* @throws Exception
	* @throws RemoteException
	*/
	public bosStringSt[] getGrantees(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosStringSt[] returnVal;
		try
		{
			String task = "getGrantees.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosStringStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}


	/**
	* Get all grantors on the business object.
	* @param session	RMI Session object
	* @param id   id of business object
	* @return list of all grantors
	* @throws Exception
	* @throws RemoteException
	*/
	public bosStringSt[] getGrantors(MatrixSession session, String id) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosStringSt[] returnVal;
		try
		{
			String task = "getGrantors.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosStringStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Select a list of object attributes from the business object.
	* @param session	RMI Session object
	* @param id		object id
	* @param select		list of selectors
	* @return bosSelectObjectsSt object
	* @throws Exception
	* @throws RemoteException
	*/
	public bosSelectObjectsSt select(MatrixSession session, String id, bosStringSt[] select) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosSelectObjectsSt returnVal;
		try
		{
			String task = "select.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			bosArrays.bosStringStArray(inter, select);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosSelectObjectsSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

  public bosSelectObjectsSt select(MatrixSession ms, java.lang.String p1, java.lang.String[] p2, boolean p3)
    throws java.lang.Exception
  {
    this.ms = ms;
bosSelectObjectsSt _jni_object;
String saveStackTrace = "";
    if (getXML()) {
  String xmlStackTrace = getXMLStackTrace();
      if (xmlStackTrace.length() > 0) {
        setStackTrace(xmlStackTrace);
      } else if (getOriginTrace()) {
        setStackTrace(StackTrace.get());
      } else {
        setStackTrace("");
      }
    } else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable serial = new MatrixSerializable();
  serial.encodeString(p1);
  // The string array is written by bosArrays, which carries its own length, between the leading
  // string and the trailing boolean.
  bosArrays.bosStringArray(serial, p2);
  serial.encodeBoolean(p3);
  if (!ms.getJNI())
{
  serial.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "select.bosBusinessObject", serial.scan(), true));
} else {
  kernel.doStatelessDispatch(ms, ms.getSessionId(), "select.bosBusinessObject", serial.scan(), false);
  serial.reset();
}
  // The reply is read into bosSelectObjectsSt, whose constructor consumes the rest of the
  // serializer.
  _jni_object = new bosSelectObjectsSt(serial);
    } catch (Exception executeException) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw executeException;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }
return _jni_object;
  }

	/**
	* Gets a list of objects related to the given object.
	* @param session			RMI Session object
	* @param id					object id
	* @param levels				expand levels
	* @param objectWhere		expression condition
	* @param relationshipWhere	expression condition
	* @param limit              limit to restrict size of returned results
	* @param checkHidden		hidden check flag
	* @param visual				list of required visual attributes
	* @return ExpansionSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosExpansionSt expand(MatrixSession session, String id, short levels, String objectWhere, 
									String relationshipWhere, short limit, boolean checkHidden, bosActiveVisualsSt visual) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosExpansionSt returnVal;
		try
		{
			String task = "expand.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			// levels and limit are both shorts and are sent in different positions. Mixing them up
			// would still type-check.
			inter.encodeShort(levels);
			inter.encodeString(objectWhere);
			inter.encodeString(relationshipWhere);
			inter.encodeShort(limit);
			inter.encodeBoolean(checkHidden);
			visual.encode(inter);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosExpansionSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Expand object table
	* @param session			RMI Session object
	* @param id         object id
	* @param levels     expand levels
	* @param objectWhere      expression condition
	* @param relationshipWhere          expression condition
	* @param name       table name
	* @param workspaceUser user workspace
	* @param limit limit to restrict size of returned results
	* @param checkHidden hidden check flag
	* @param visual     list of required visual attributes
	* @return ExpansionSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosExpansionSt expandTable(MatrixSession session, String id, short levels, String objectWhere, 
										String relationshipWhere, String name, String workspaceUser, short limit, boolean checkHidden,
										bosActiveVisualsSt visual) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosExpansionSt returnVal;
		try
		{
			String task = "expandTable.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeShort(levels);
			inter.encodeString(objectWhere);
			inter.encodeString(relationshipWhere);
			inter.encodeString(name);
			inter.encodeString(workspaceUser);
			inter.encodeShort(limit);
			inter.encodeBoolean(checkHidden);
			visual.encode(inter);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosExpansionSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Expands from an object and its relationships and returns the selected data of the 
	* related business objects and relationships.
	* @param session			RMI Session object
	* @param id					object id
	* @param relPattern			relationship pattern
	* @param typePattern		type pattern
	* @param objectSelect		list of object selectors
	* @param relSelect			list of relationship selectors
	* @param getTo				expand to the "to" side
	* @param getFrom			expand to the "from" side
	* @param recurse			number of levels to expand
	* @param objectWhere		expression condition
	* @param relationshipWhere	expression condition
	* @param limit				limit to restrict size of returned results
	* @param checkHidden		hidden check flag
 	* @return SelectExpandSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosSelectExpandSt expandSelect(MatrixSession session, String id, String relPattern, String typePattern, 
											bosStringSt[] objectSelect, bosStringSt[] relSelect, boolean getTo, boolean getFrom, 
											short recurse, String objectWhere, String relationshipWhere, short limit, boolean checkHidden) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosSelectExpandSt returnVal;
		try
		{
			String task = "expandSelect.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(relPattern);
			inter.encodeString(typePattern);
			// The object selectors are encoded before the relationship selectors, then getTo
			// before getFrom.
			bosArrays.bosStringStArray(inter, objectSelect);
			bosArrays.bosStringStArray(inter, relSelect);
			inter.encodeBoolean(getTo);
			inter.encodeBoolean(getFrom);
			inter.encodeShort(recurse);
			inter.encodeString(objectWhere);
			inter.encodeString(relationshipWhere);
			inter.encodeShort(limit);
			inter.encodeBoolean(checkHidden);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosSelectExpandSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

  public bosSelectExpandSt expandSelect(MatrixSession ms, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String[] p4, java.lang.String[] p5, boolean p6, boolean p7, short p8, java.lang.String p9, java.lang.String p10, short p11, boolean p12)
    throws java.lang.Exception
  {
    this.ms = ms;
bosSelectExpandSt _jni_object;
String saveStackTrace = "";
    if (getXML()) {
  String xmlStackTrace = getXMLStackTrace();
      if (xmlStackTrace.length() > 0) {
        setStackTrace(xmlStackTrace);
      } else if (getOriginTrace()) {
        setStackTrace(StackTrace.get());
      } else {
        setStackTrace("");
      }
    } else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable serial = new MatrixSerializable();
  serial.encodeString(p1);
  serial.encodeString(p2);
  serial.encodeString(p3);
  // The two string arrays are written back to back; each carries its own length, so an empty array
  // still takes up a slot in the stream.
  bosArrays.bosStringArray(serial, p4);
  bosArrays.bosStringArray(serial, p5);
  serial.encodeBoolean(p6);
  serial.encodeBoolean(p7);
  serial.encodeShort(p8);
  serial.encodeString(p9);
  serial.encodeString(p10);
  serial.encodeShort(p11);
  serial.encodeBoolean(p12);
  if (!ms.getJNI())
{
  serial.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "expandSelect.bosBusinessObject", serial.scan(), true));
} else {
  kernel.doStatelessDispatch(ms, ms.getSessionId(), "expandSelect.bosBusinessObject", serial.scan(), false);
  serial.reset();
}
  // This is the only method here that decodes into bosSelectExpandSt.
  _jni_object = new bosSelectExpandSt(serial);
    } catch (Exception executeException) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw executeException;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }
return _jni_object;
  }

	/**
	* Expands from an object and its relationships into a structured set.
	* @param session			RMI Session object
	* @param id					object id
	* @param structureName      name of structure
	* @param levels				expand levels
	* @param objectWhere		expression condition
	* @param relationshipWhere	expression condition
	* @param visual				list of required visual attributes
	* @return ExpansionSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosExpansionSt expandIntoStructuredSet(MatrixSession session, String id, String structureName, short levels, 
													String objectWhere, String relationshipWhere, bosActiveVisualsSt visual) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosExpansionSt returnVal;
		try
		{
			String task = "expandIntoStructuredSet.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(structureName);
			inter.encodeShort(levels);
			inter.encodeString(objectWhere);
			inter.encodeString(relationshipWhere);
			visual.encode(inter);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosExpansionSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Expands from an object one level into a sorted structured set.
	* @param session			RMI Session object
	* @param id					object id
	* @param sName      name of structure
	* @param objWhere				expression condition
	* @param relWhere	expression condition
	* @param sortObjectType         sortObjectType
	* @param sortDataType           sortDataType
	* @param sortDirection          sortDirection
	* @param sortBySelect           sortBySelect
	* @param visual				list of required visual attributes
	* @return ExpansionSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosExpansionSt expandIntoStructuredSetOneLevelSort(MatrixSession session, String id, String sName, 
													String objWhere, String relWhere, short sortObjectType, 
													short sortDataType, short sortDirection, String sortBySelect, 
													bosActiveVisualsSt visual) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosExpansionSt returnVal;
		try
		{
			String task = "expandIntoStructuredSetOneLevelSort.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(sName);
			inter.encodeString(objWhere);
			inter.encodeString(relWhere);
			// The three sort values are shorts sent in the order object type, data type,
			// direction, followed by the select string.
			inter.encodeShort(sortObjectType);
			inter.encodeShort(sortDataType);
			inter.encodeShort(sortDirection);
			inter.encodeString(sortBySelect);
			visual.encode(inter);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosExpansionSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Returns the business interfaces of the business object.
	* @param session			RMI Session object
	* @param id					object id
	* @param getHidden if true also return hidden interfaces
	* @return list of BusinessTypeSt objects
	* @throws Exception
	* @throws RemoteException
	*/
	public bosBusinessTypeSt[] getBusinessInterfaces(MatrixSession session, String id, boolean getHidden) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosBusinessTypeSt[] returnVal;
		try
		{
			String task = "getBusinessInterfaces.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeBoolean(getHidden);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosBusinessTypeStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Checks whether a given access is granted on the business object
	* @param session			RMI Session object
	* @param id					object id
	* @param accessType			type of access
	* @return boolean
	* @throws Exception
	* @throws RemoteException
	*/
	public boolean checkAccess(MatrixSession session, String id, short accessType) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		boolean returnVal;
		try
		{
			String task = "checkAccess.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			// The access type is sent as a short, and the answer is decoded as a boolean.
			inter.encodeShort(accessType);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = inter.decodeBoolean();
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Gets the access bit mask of a user for the object and an optional state.
	* @param session
	* @param id object id
	* @param userName user name
	* @param stateName optional state
	* @return access bit mask
	* @throws Exception
	* @throws RemoteException
	*/
	public int getAccessMask(MatrixSession session, String id, String userName, String stateName) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		int returnVal;
		try
		{
			String task = "getAccessMask.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeString(userName);
			inter.encodeString(stateName);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			// The access mask is decoded as an int.
			returnVal = inter.decodeInteger();
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Get the VC file branch version information of the object.
	* @param session
	* @param id Object Id
	* @param flags flags
	* @return list of bosVcFileBranchVersionInfoSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosVcFileBranchVersionInfoSt[] getAllVcFileBranchVersionInfo(MatrixSession session, String id, short flags) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosVcFileBranchVersionInfoSt[] returnVal;
		try
		{
			String task = "getAllVcFileBranchVersionInfo.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeShort(flags);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosVcFileBranchVersionInfoStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Get the VC file version information of the object.
	* @param session
	* @param id Object Id
	* @param flags flags
	* @return list of bosVcFileVersionInfoSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosVcFileVersionInfoSt[] getAllVcFileVersionInfo(MatrixSession session, String id, short flags) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosVcFileVersionInfoSt[] returnVal;
		try
		{
			String task = "getAllVcFileVersionInfo.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeShort(flags);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosVcFileVersionInfoStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Gets the file information of a VC folder.
	* @param session
	* @param id Object Id
	* @param flags flags
	* @param vcindex VC index
	* @param subfolder sub folder
	* @param specification file specification
	* @return list of bosVcFileVersionInfoSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosVcFileVersionInfoSt[] getVcFolderFileInfo(MatrixSession session, String id, short flags, int vcindex,  String subfolder, String specification) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosVcFileVersionInfoSt[] returnVal;
		try
		{
			String task = "getVcFolderFileInfo.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeShort(flags);
			// vcindex is an int, while flags before it is a short. The widths must match what the
			// dispatch side reads.
			inter.encodeInteger(vcindex);
			inter.encodeString(subfolder);
			inter.encodeString(specification);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosVcFileVersionInfoStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Get the branch version information of a VC file.
	* @param session
	* @param id Object Id
	* @param flags flags
	* @param vcindex VC index
	* @param specification file specification
	* @return bosVcFileBranchVersionInfoSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosVcFileBranchVersionInfoSt getVcFileBranchVersionInfo(MatrixSession session, String id, short flags, int vcindex, String specification) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosVcFileBranchVersionInfoSt returnVal;
		try
		{
			String task = "getVcFileBranchVersionInfo.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeShort(flags);
			inter.encodeInteger(vcindex);
			inter.encodeString(specification);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosVcFileBranchVersionInfoSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}


	/**
	* Get the branch version information of a file in a VC folder.
	* @param session
	* @param id Object Id
	* @param flags flags
	* @param vcindex VC index
	* @param subfolder sub folder
	* @param filename filename
	* @param specification file specification
	* @return bosVcFileBranchVersionInfoSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosVcFileBranchVersionInfoSt getVcFolderBranchVersionInfo(MatrixSession session, String id, short flags, int vcindex, String subfolder, String filename, String specification) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosVcFileBranchVersionInfoSt returnVal;
		try
		{
			String task = "getVcFolderBranchVersionInfo.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeShort(flags);
			inter.encodeInteger(vcindex);
			inter.encodeString(subfolder);
			inter.encodeString(filename);
			inter.encodeString(specification);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = new bosVcFileBranchVersionInfoSt(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Get the sub branch information of a VC file.
	* @param session
	* @param id Object Id
	* @param flags flags
	* @param vcindex VC index
	* @param specification file pattern or sub branch name
	* @return list of bosVcFileSubBranchInfoSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosVcFileSubBranchInfoSt[] getVcFileSubBranchInfo(MatrixSession session, String id, short flags, int vcindex, String specification) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosVcFileSubBranchInfoSt[] returnVal;
		try
		{
			String task = "getVcFileSubBranchInfo.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeShort(flags);
			inter.encodeInteger(vcindex);
			inter.encodeString(specification);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(),  task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosVcFileSubBranchInfoStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* List the sub branch information of VC files in a given folder.
	* @param session
	* @param id folder object id
	* @param flags flags
	* @param vcindex VC index
	* @param subfolder sub folder
	* @param filename filename
	* @param specification pattern or sub branch name
	* @return list of bosVcFileSubBranchInfoSt
	* @throws Exception
	* @throws RemoteException
	*/
	public bosVcFileSubBranchInfoSt[] getVcFolderSubBranchInfo(MatrixSession session, String id, short flags, int vcindex, String subfolder, String filename, String specification) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosVcFileSubBranchInfoSt[] returnVal;
		try
		{
			String task = "getVcFolderSubBranchInfo.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			inter.encodeShort(flags);
			inter.encodeInteger(vcindex);
			inter.encodeString(subfolder);
			inter.encodeString(filename);
			inter.encodeString(specification);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosVcFileSubBranchInfoStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	/**
	* Get the asynchronous status of the object.
	* @param session
	* @param id object id
	* @param vcindex the VC index
	* @return list of status strings
	* @throws Exception
	* @throws RemoteException
	*/
	public bosStringSt[] getAsynchronousStatus(MatrixSession session, String id, int vcindex) throws Exception, RemoteException
	{
		ms = session;
		
		if (getOriginTrace())
			setStackTrace( (getXML()) ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
			
		bosStringSt[] returnVal;
		try
		{
			String task = "getAsynchronousStatus.bosBusinessObject";
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(id);
			// vcindex is sent as an int after the id.
			inter.encodeInteger(vcindex);
			if( !session.getJNI() )
				inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), true));
			else
			{
				kernel.doStatelessDispatch(session, session.getSessionId(), task, inter.scan(), false);
				inter.reset();
			}
			
			returnVal = bosArrays.bosStringStArray(inter);
		}
		catch (Exception e)
		{
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

    /**
     * The whole request body comes from data.encode, so the field order is defined by
     * bosCreateBusinessObjectSt.
     */
    public bosBusinessObjectReturnSt createWith(MatrixSession ms,
		bosCreateBusinessObjectSt data
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosBusinessObjectReturnSt result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			// No name string precedes the payload here, unlike most other operations in this
			// class.
			data.encode(ser);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"createWith.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"createWith.bosBusinessObject",ser.scan(),false); ser.reset(); }

			result = new bosBusinessObjectReturnSt(ser);

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

    /**
     * Same shape as createWith, but the payload is a bosCreateComposeeSt and the operation name
     * differs.
     */
    public bosBusinessObjectReturnSt createComposeeWith(MatrixSession ms,
		bosCreateComposeeSt data
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosBusinessObjectReturnSt result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			data.encode(ser);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"createComposeeWith.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"createComposeeWith.bosBusinessObject",ser.scan(),false); ser.reset(); }

			result = new bosBusinessObjectReturnSt(ser);

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

    /**
     * Removal variant whose reply is a bosLatticeObjectsSt instead of a task list. The query flag
     * follows the name.
     */
    public bosLatticeObjectsSt removeGetAllObjects(MatrixSession ms,
		String name,
		boolean query
		)
	throws Exception {

			this.ms = ms;

			 if(getXML()){
            String temp = getXMLStackTrace();
            if(temp.length() > 0)
                setStackTrace(temp);
            else
                if(getOriginTrace())
                    setStackTrace(StackTrace.get());
                else
                    setStackTrace("");
        }
        else
        if(getOriginTrace())
            setStackTrace(StackTrace.get());
        else
            setStackTrace("");

        bosLatticeObjectsSt result;
        try
        {

            MatrixSerializable ser = new MatrixSerializable();
			ser.encodeString(name);
			ser.encodeBoolean(query);

			if(!ms.getJNI()) { ser.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"removeGetAllObjects.bosBusinessObject",ser.scan(),true)); }
			else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"removeGetAllObjects.bosBusinessObject",ser.scan(),false); ser.reset(); }

			result = new bosLatticeObjectsSt(ser);

        }
        catch (Exception _exc)
        {
            if (getOriginTrace())
                setStackTrace("");
            throw _exc;
        }

        if (getOriginTrace())
            setStackTrace("");

        return result;
    }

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
	 * Creates a relationship from the object with the given ID, as described by the connection
	 * structure, and returns the relationship result.
	 */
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
	 * Inserts a new revision ahead of the object with the given ID.
	 */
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
     * The eleven parameters are encoded strictly in signature order. Dates travel as strings, each
     * followed by its own relative flag, so swapping two adjacent string fields would still encode
     * and dispatch but would be read on the other side as the wrong fields.
     */
    public bosHistorySt[] filteredHistory(MatrixSession ms, String id, String[] actions, boolean include, String userrole,
            String userType, String beginningDate, boolean beginningDateRelative, String endingDate,
            boolean endingDateRelative, int countBack) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosHistorySt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(id);
            // The actions array is written with the bosArrays helper rather than encodeString. It
            // is the same helper family the other methods use to decode string arrays, so the
            // layout matches on both sides.
            bosArrays.bosStringArray(ms2, actions);
            ms2.encodeBoolean(include);
            ms2.encodeString(userrole);
            ms2.encodeString(userType);
            ms2.encodeString(beginningDate);
            ms2.encodeBoolean(beginningDateRelative);
            ms2.encodeString(endingDate);
            ms2.encodeBoolean(endingDateRelative);
            // countBack goes last as an int; it is passed through unchecked, so zero or negative
            // values reach the receiving side as given.
            ms2.encodeInteger(countBack);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "filteredHistory.bosBusinessObject", ms2.scan(),
                        true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "filteredHistory.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            result = bosArrays.bosHistoryStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

	/**
	 * Returns the next minor sequence string for the object; the reply holds a single encoded
	 * string.
	 */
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

    public bosVcModuleInfoSt[] getModuleInfo(MatrixSession ms, int numComponent, java.lang.String stringDepth, java.lang.String relPath, boolean includeFiles, java.lang.String relFilenamePattern) throws Exception
        {
        this.ms=ms;
bosVcModuleInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // The three module queries share this layout: numComponent as an int, stringDepth, relPath,
    // includeFiles as a boolean, then relFilenamePattern. Each differs only in its dispatch name
    // and decoder.
    request.encodeInteger(numComponent);
        request.encodeString(stringDepth);
        request.encodeString(relPath);
        request.encodeBoolean(includeFiles);
        request.encodeString(relFilenamePattern);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcModuleInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcModuleInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }

    public bosVcModuleBranchInfoSt[] getModuleBranchInfo(MatrixSession ms, int numComponent, java.lang.String stringDepth, java.lang.String relPath, boolean includeFiles, java.lang.String relFilenamePattern) throws Exception
        {
        this.ms=ms;
bosVcModuleBranchInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    request.encodeInteger(numComponent);
        request.encodeString(stringDepth);
        request.encodeString(relPath);
        request.encodeBoolean(includeFiles);
        request.encodeString(relFilenamePattern);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleBranchInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcModuleBranchInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleBranchInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcModuleBranchInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }

    public bosVcModuleVersionInfoSt[] getModuleVersionInfo(MatrixSession ms, int numComponent, java.lang.String stringDepth, java.lang.String relPath, boolean includeFiles, java.lang.String relFilenamePattern) throws Exception
        {
        this.ms=ms;
bosVcModuleVersionInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    request.encodeInteger(numComponent);
        request.encodeString(stringDepth);
        request.encodeString(relPath);
        request.encodeBoolean(includeFiles);
        request.encodeString(relFilenamePattern);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleVersionInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcModuleVersionInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleVersionInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcModuleVersionInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }

    public bosVcModuleHrefInfoSt[] getModuleHrefInfo(MatrixSession ms, int numHref, java.lang.String stringDepth, java.lang.String relPath, java.lang.String relFilenamePattern, boolean globalHref) throws Exception
        {
        this.ms=ms;
bosVcModuleHrefInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // Unlike the other module queries, relFilenamePattern comes before the boolean here, and the
    // boolean is globalHref. The order must match the server, not the sibling methods.
    request.encodeInteger(numHref);
        request.encodeString(stringDepth);
        request.encodeString(relPath);
        request.encodeString(relFilenamePattern);
        request.encodeBoolean(globalHref);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleHrefInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcModuleHrefInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleHrefInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcModuleHrefInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }

/** Gets information about the organization with which the specified business object is associated.
  *
  *@param ms The session to use for the request.
  *@param objectId The ObjectID of the object whose organization info you want returned.
  *@return object organization information.
  *@see com.calnera.jdl.bosBusObjOwnerSt
  **/
  public bosBusObjOwnerSt getOrganization( MatrixSession ms, String objectId ) throws Exception
  {
    this.ms = ms;

    String outerTrace = "";
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      MatrixSerializable args = new MatrixSerializable();
      // The request is identical to getOwner's; only the method name differs.
      args.encodeString( objectId );
      
      String methodName = "getOrganization.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
      bosBusObjOwnerSt owningOrganization = new bosBusObjOwnerSt( args );

      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return owningOrganization;
    }
    catch( Exception e )
    {
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      throw e;
    }
  }

/** Gets information about the project with which the specified business object is associated.
  *
  *@param ms The session to use for the request.
  *@param objectId The ObjectID of the object whose project info you want returned.
  *@return object project information.
  *@see com.calnera.jdl.bosBusObjOwnerSt
  **/
  public bosBusObjOwnerSt getProject( MatrixSession ms, String objectId ) throws Exception
  {
    this.ms = ms;

    String outerTrace = "";
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      MatrixSerializable args = new MatrixSerializable();
      // The request is identical to getOwner's; only the method name differs.
      args.encodeString( objectId );
      
      String methodName = "getProject.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
      bosBusObjOwnerSt owningProject = new bosBusObjOwnerSt( args );

      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return owningProject;
    }
    catch( Exception e )
    {
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      throw e;
    }
  }
}
