/*
 * Forwards operations on named attribute types to a matrix kernel as stateless calls made with the
 * session id. Every operation first binds its session to ms and sets or clears that session's
 * trace. It then encodes its arguments, dispatches op.bosAttributeType and decodes the reply from
 * the same MatrixSerializable. When origin tracing is on, the trace is cleared after the call on
 * both the success and the exception paths. Replies are decoded as an attribute structure, an
 * array of names, a single string or nothing.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAttributeType;
import com.calnera.jdl.bosAttributeTypeAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosAttributeTypeImpl extends bosErrorObjectImpl implements bosAttributeType {

    public bosAttributeTypeImpl(MatrixKernelRemote mp) throws RemoteException {
        super(mp);
    }
    /**
     * Returns the literal string "null"; the buffer is not touched.
     */
    protected String encodeArgs(MatrixSerializable inter) throws Exception
    {
        return "null";
    }

    protected String destructMethod()
    {
        return "null";
    }

public bosAttributeTypeImpl() {
}

public void setStackTrace(String trace) throws Exception
{
    if(ms != null) ms.setStackTrace(trace);
}

/**
 * Unlike the one-argument form, this can supply the session when none is bound yet.
 */
public void setStackTrace(MatrixSession session, String trace)
    throws Exception, RemoteException
{
    if(ms == null) ms = session;
    if(ms != null) ms.setStackTrace(trace);
}

public String getStackTrace()
    throws Exception
{
    if(ms == null)
        return "";
    else
        return ms.getStackTrace();
}

/**
 * Reads the flag from the bound session; false without one, so no clean-up happens then.
 */
public boolean getOriginTrace()
    throws Exception
{
    if(ms == null)
        return false;
    else
        return ms.getOriginTrace();
}

/**
 * No XML trace is stored and getXML returns false here, so the ternary in each operation picks
 * StackTrace.get().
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

public bosAttributeTypeAttrbSt open(MatrixSession session, String name)
    throws Exception, RemoteException
{
    // Assigning ms before getOriginTrace matters: that check reads the bound session, not the
    // parameter.
    ms = session;
    if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
    setStackTrace("");
    bosAttributeTypeAttrbSt result;
    try
    {
        MatrixSerializable m = new MatrixSerializable();
        m.encodeString(name);
        {
            // The boolean passed to doStatelessDispatch is true only outside JNI mode, where its
            // return value refills m; in JNI mode m is refilled by reset() with no argument.
            if(!session.getJNI())
                m.reset(super.kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosAttributeType", m.scan(), true));
            else
            {
                super.kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosAttributeType", m.scan(), false);
                m.reset();
            }
            // Decoding the structure from m works for both branches because each leaves the reply
            // in m.
            result = new bosAttributeTypeAttrbSt(m);
        }
    }
    catch(Exception e)
    {
        // On failure the trace is wiped before the exception is rethrown as is.
        if(getOriginTrace()) setStackTrace("");
        throw e;
    }
    if(getOriginTrace()) setStackTrace("");
    return result;
}

public void update(MatrixSession session, String name, bosAttributeTypeAttrbSt attributes)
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
        // The structure encodes itself into m after the name.
        attributes.encode(m);
        if(!session.getJNI())
            m.reset(super.kernel.doStatelessDispatch(session, session.getSessionId(), "update.bosAttributeType", m.scan(), true));
        else
        {
            super.kernel.doStatelessDispatch(session, session.getSessionId(), "update.bosAttributeType", m.scan(), false);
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
        // Removal sends only the name.
        m.encodeString(name);
        if(!session.getJNI())
            m.reset(super.kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosAttributeType", m.scan(), true));
        else
        {
            super.kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosAttributeType", m.scan(), false);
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
        m.encodeString(name);
        // newName goes second; the order of these two calls decides which name is the old one in
        // the payload.
        m.encodeString(newName);
        if(!session.getJNI())
            m.reset(super.kernel.doStatelessDispatch(session, session.getSessionId(), "rename.bosAttributeType", m.scan(), true));
        else
        {
            super.kernel.doStatelessDispatch(session, session.getSessionId(), "rename.bosAttributeType", m.scan(), false);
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

/**
 * Returns a single string decoded from the reply for the named type.
 */
public String getDimension(MatrixSession session, String name)
    throws Exception, RemoteException
{
    ms = session;
    if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
    setStackTrace("");
    String result;
    try
    {
        MatrixSerializable m = new MatrixSerializable();
        m.encodeString(name);
        String dimension;
        if(!session.getJNI())
        {
            m.reset(super.kernel.doStatelessDispatch(session, session.getSessionId(), "getDimension.bosAttributeType", m.scan(), true));
            {
                // Only this one string is decoded from m.
                dimension = m.decodeString();
                result = dimension;
            }
        }
        else
        {
            super.kernel.doStatelessDispatch(session, session.getSessionId(), "getDimension.bosAttributeType", m.scan(), false);
            m.reset();
            dimension = m.decodeString();
            result = dimension;
        }
    }
    catch(Exception e)
    {
        if(getOriginTrace()) setStackTrace("");
        throw e;
    }
    // Reached only when no exception escaped, so with origin tracing on the trace is cleared once
    // per call.
    if(getOriginTrace()) setStackTrace("");
    return result;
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
        // The flag is the whole payload for listing.
        m.encodeBoolean(showHidden);
        bosStringSt names[];
        if(!session.getJNI())
        {
            m.reset(super.kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosAttributeType", m.scan(), true));
            {
                // The name array is decoded by bosArrays.bosStringStArray from m.
                names = bosArrays.bosStringStArray(m);
                result = names;
            }
        }
        else
        {
            super.kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosAttributeType", m.scan(), false);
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
}
