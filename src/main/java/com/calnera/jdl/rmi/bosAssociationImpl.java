/*
 * Forwards operations on named associations to a matrix kernel as stateless calls keyed by the
 * session id. Each operation binds its session to the inherited ms field and records or clears
 * that session's stack trace. It then encodes its arguments into a MatrixSerializable in a fixed
 * order, dispatches a method name of the form op.bosAssociation and decodes any reply from the
 * same buffer. With origin tracing on, the trace is cleared again whether the call succeeds or
 * throws. The trace helpers read ms, so with no session bound they do nothing, report an empty
 * trace or report false.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAssociation;
import com.calnera.jdl.bosAssociationAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosAssociationImpl extends bosErrorObjectImpl implements bosAssociation {

    public bosAssociationImpl(MatrixKernelRemote mp) throws RemoteException {
        super(mp);
    }
    /**
     * Returns the literal string "null" whatever buffer is passed; inter is not read.
     */
    protected String encodeArgs(MatrixSerializable inter) throws Exception
    {
        return "null";
    }

    protected String destructMethod()
    {
        return "null";
    }

public bosAssociationImpl() {
}

/**
 * Does nothing until a session is bound to ms, which happens in the two-argument overload or at
 * the start of each operation below.
 */
public void setStackTrace(String trace) throws Exception
{
    if(ms != null) ms.setStackTrace(trace);
}

public void setStackTrace(MatrixSession session, String trace)
    throws Exception, RemoteException
{
    // A session already bound is kept; session is only used when none has been set yet.
    if(ms == null) ms = session;
    if(ms != null) ms.setStackTrace(trace);
}

public String getStackTrace()
    throws Exception
{
    // An unbound instance reports an empty trace instead of failing.
    if(ms == null)
        return "";
    else
        return ms.getStackTrace();
}

public boolean getOriginTrace()
    throws Exception
{
    // False when no session is bound, which makes the operations skip their trace clean-up.
    if(ms == null)
        return false;
    else
        return ms.getOriginTrace();
}

/**
 * This class keeps no XML trace: this getter and getXML return fixed values and both setters
 * ignore their argument, so the operations take the trace from StackTrace.get().
 */
public String getXMLStackTrace() throws Exception, RemoteException
{
    return "";
}

public void setXMLStackTrace(String trace) throws Exception, RemoteException
{
}

public boolean getXML() throws Exception, RemoteException
{
    return false;
}

public void setXML(boolean enabled) throws Exception, RemoteException
{
}

public bosAssociationAttrbSt open(MatrixSession session, String name)
    throws Exception, RemoteException
{
    // The session must be bound before the trace calls below, because getOriginTrace and
    // setStackTrace read ms; without this they would act on an earlier session or on none.
    ms = session;
    // With origin tracing on, the caller's stack is stored on the session while the call runs;
    // otherwise any earlier trace is cleared first.
    if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
    setStackTrace("");
    bosAssociationAttrbSt result;
    try
    {
        MatrixSerializable m = new MatrixSerializable();
        m.encodeString(name);
        {
            // Outside JNI mode the dispatch result is loaded into m through reset(...); in JNI
            // mode the dispatch result is ignored and m is reset with no argument, so both paths
            // decode the reply from m.
            if(!session.getJNI())
                m.reset(super.kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosAssociation", m.scan(), true));
            else
            {
                super.kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosAssociation", m.scan(), false);
                m.reset();
            }
            // The attribute structure is read from m in whichever state the branch above left it.
            result = new bosAssociationAttrbSt(m);
        }
    }
    catch(Exception e)
    {
        // Clearing before the rethrow keeps a failed call from leaving a stale trace on the
        // session; the exception itself passes on unchanged.
        if(getOriginTrace()) setStackTrace("");
        throw e;
    }
    if(getOriginTrace()) setStackTrace("");
    return result;
}

public void update(MatrixSession session, String name, bosAssociationAttrbSt attributes)
    throws Exception, RemoteException
{
    ms = session;
    if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
    setStackTrace("");
    try
    {
        MatrixSerializable m = new MatrixSerializable();
        m.encodeString(name);
        // The payload carries the name first and the attributes second.
        attributes.encode(m);
        // The reply is loaded into m but nothing is decoded from it, so update reports only by
        // completing or throwing.
        if(!session.getJNI())
            m.reset(super.kernel.doStatelessDispatch(session, session.getSessionId(), "update.bosAssociation", m.scan(), true));
        else
        {
            super.kernel.doStatelessDispatch(session, session.getSessionId(), "update.bosAssociation", m.scan(), false);
            m.reset();
        }
    }
    catch(Exception e)
    {
        if(getOriginTrace()) setStackTrace("");
        throw e;
    }
    if(getOriginTrace()) setStackTrace("");
}

public void Remove(MatrixSession session, String name)
    throws Exception, RemoteException
{
    ms = session;
    if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
    setStackTrace("");
    try
    {
        MatrixSerializable m = new MatrixSerializable();
        m.encodeString(name);
        if(!session.getJNI())
            m.reset(super.kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosAssociation", m.scan(), true));
        else
        {
            super.kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosAssociation", m.scan(), false);
            m.reset();
        }
    }
    catch(Exception e)
    {
        if(getOriginTrace()) setStackTrace("");
        throw e;
    }
    if(getOriginTrace()) setStackTrace("");
}

public void rename(MatrixSession session, String name, String newName)
    throws Exception, RemoteException
{
    ms = session;
    if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
    setStackTrace("");
    try
    {
        MatrixSerializable m = new MatrixSerializable();
        // The current name is encoded before the new one; swapping these two lines would swap
        // their roles in the payload.
        m.encodeString(name);
        m.encodeString(newName);
        if(!session.getJNI())
            m.reset(super.kernel.doStatelessDispatch(session, session.getSessionId(), "rename.bosAssociation", m.scan(), true));
        else
        {
            super.kernel.doStatelessDispatch(session, session.getSessionId(), "rename.bosAssociation", m.scan(), false);
            m.reset();
        }
    }
    catch(Exception e)
    {
        if(getOriginTrace()) setStackTrace("");
        throw e;
    }
    if(getOriginTrace()) setStackTrace("");
}

public bosStringSt[] list(MatrixSession session, boolean showHidden)
    throws Exception, RemoteException
{
    ms = session;
    if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
    setStackTrace("");
    bosStringSt result[];
    try
    {
        MatrixSerializable m = new MatrixSerializable();
        // Listing sends only the showHidden flag; no name is encoded.
        m.encodeBoolean(showHidden);
        bosStringSt names[];
        if(!session.getJNI())
        {
            m.reset(super.kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosAssociation", m.scan(), true));
            {
                // bosArrays.bosStringStArray reads the array of names out of the reply held in m.
                names = bosArrays.bosStringStArray(m);
                result = names;
            }
        }
        else
        {
            super.kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosAssociation", m.scan(), false);
            m.reset();
            names = bosArrays.bosStringStArray(m);
            result = names;
        }
    }
    catch(Exception e)
    {
        if(getOriginTrace()) setStackTrace("");
        throw e;
    }
    if(getOriginTrace()) setStackTrace("");
    return result;
}

public bosStringSt[] getPeopleInAssociation(MatrixSession session, String name, boolean expand)
    throws Exception, RemoteException
{
    ms = session;
    if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
    setStackTrace("");
    bosStringSt result[];
    try
    {
        MatrixSerializable m = new MatrixSerializable();
        m.encodeString(name);
        // expand follows the name in the payload and is only passed through here.
        m.encodeBoolean(expand);
        bosStringSt people[];
        if(!session.getJNI())
        {
            m.reset(super.kernel.doStatelessDispatch(session, session.getSessionId(), "getPeopleInAssociation.bosAssociation", m.scan(), true));
            {
                people = bosArrays.bosStringStArray(m);
                result = people;
            }
        }
        else
        {
            super.kernel.doStatelessDispatch(session, session.getSessionId(), "getPeopleInAssociation.bosAssociation", m.scan(), false);
            m.reset();
            people = bosArrays.bosStringStArray(m);
            result = people;
        }
    }
    catch(Exception e)
    {
        if(getOriginTrace()) setStackTrace("");
        throw e;
    }
    if(getOriginTrace()) setStackTrace("");
    return result;
}
}
