/*
 * Reads and writes the name, description and icon of an object already bound to a session, as
 * stateful kernel calls. These methods take no session parameter: they use the inherited ms field,
 * which must be set beforehand, for example through setStackTrace(session, trace). Every payload
 * starts with the byte arrays from getCntx() and getIor(), followed by the method's own argument
 * if it has one. Setters decode nothing from the reply; getters decode a single string or byte
 * array from it.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosBaseObject;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosBaseObjectImpl extends bosErrorObjectImpl implements bosBaseObject {

    public bosBaseObjectImpl(MatrixKernelRemote mp) throws RemoteException {
        super(mp);
    }
    /**
     * Returns null for any args: the switch has only a default case, and with args null it is
     * skipped.
     */
    protected String encodeArgs(MatrixSerializable inter) throws Exception
    {
	String method = null;
        if (args != null) {
            switch (args.length) {
	    default:
		break;
	    }
        }

	return method;
    }

    protected String destructMethod()
    {
        return "null";
    }

public bosBaseObjectImpl() {
}

public void setStackTrace(String trace) throws Exception
{
    if(ms != null) ms.setStackTrace(trace);
}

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

public boolean getOriginTrace()
    throws Exception
{
    if(ms == null)
        return false;
    else
        return ms.getOriginTrace();
}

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

/**
 * No session parameter is taken; ms must already hold one, or the trace steps are skipped.
 */
public void set_name(String name)
    throws Exception, RemoteException
{
    // Trace handling follows the same steps as in the stateless classes but uses the already bound
    // session.
    if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
    setStackTrace("");
    try
    {
        MatrixSerializable m = new MatrixSerializable();
	// getCntx() and getIor() open every payload in this class, ahead of the value being set, or
	// alone for a getter.
	m.encodeByteArray(getCntx()); 
	m.encodeByteArray(getIor()); 
        m.encodeString(name);
        // With ms null the else branch runs, so doStatefulDispatch receives a null session and
        // false; only a bound non-JNI session has its result loaded into m through reset(...).
        if((ms != null) && !ms.getJNI())
            m.reset(super.kernel.doStatefulDispatch(ms, "set_name.bosBaseObject", m.scan(), true));
        else
        {
            super.kernel.doStatefulDispatch(ms, "set_name.bosBaseObject", m.scan(), false);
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

public String get_name()
    throws Exception, RemoteException
{
    if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
    setStackTrace("");
    String result;
    try
    {
        MatrixSerializable m = new MatrixSerializable();
	m.encodeByteArray(getCntx()); 
	m.encodeByteArray(getIor()); 
        String name;
        // Same branch choice as in set_name.
        if((ms != null) && !ms.getJNI())
        {
            m.reset(super.kernel.doStatefulDispatch(ms, "get_name.bosBaseObject", m.scan(), true));
            {
                // The name is the only value decoded from the reply.
                name = m.decodeString();
                result = name;
            }
        }
        else
        {
            super.kernel.doStatefulDispatch(ms, "get_name.bosBaseObject", m.scan(), false);
            m.reset();
            name = m.decodeString();
            result = name;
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

public void set_description(String description)
    throws Exception, RemoteException
{
    if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
    setStackTrace("");
    try
    {
        MatrixSerializable m = new MatrixSerializable();
	m.encodeByteArray(getCntx()); 
	m.encodeByteArray(getIor()); 
        // The description string follows the two identifying arrays.
        m.encodeString(description);
        if((ms != null) && !ms.getJNI())
            m.reset(super.kernel.doStatefulDispatch(ms, "set_description.bosBaseObject", m.scan(), true));
        else
        {
            super.kernel.doStatefulDispatch(ms, "set_description.bosBaseObject", m.scan(), false);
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

public String get_description()
    throws Exception, RemoteException
{
    if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
    setStackTrace("");
    String result;
    try
    {
        MatrixSerializable m = new MatrixSerializable();
	m.encodeByteArray(getCntx()); 
	m.encodeByteArray(getIor()); 
        String description;
        if((ms != null) && !ms.getJNI())
        {
            m.reset(super.kernel.doStatefulDispatch(ms, "get_description.bosBaseObject", m.scan(), true));
            {
                // The description is the only value decoded from the reply.
                description = m.decodeString();
                result = description;
            }
        }
        else
        {
            super.kernel.doStatefulDispatch(ms, "get_description.bosBaseObject", m.scan(), false);
            m.reset();
            description = m.decodeString();
            result = description;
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

public void set_icon(byte icon[])
    throws Exception, RemoteException
{
    if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
    setStackTrace("");
    try
    {
        MatrixSerializable m = new MatrixSerializable();
	m.encodeByteArray(getCntx()); 
	m.encodeByteArray(getIor()); 
        // The icon goes as one byte array after the two identifying arrays; the array is passed to
        // encodeByteArray as given.
        m.encodeByteArray(icon);
        if((ms != null) && !ms.getJNI())
            m.reset(super.kernel.doStatefulDispatch(ms, "set_icon.bosBaseObject", m.scan(), true));
        else
        {
            super.kernel.doStatefulDispatch(ms, "set_icon.bosBaseObject", m.scan(), false);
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

public byte[] get_icon()
    throws Exception, RemoteException
{
    if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
    setStackTrace("");
    byte result[];
    try
    {
        MatrixSerializable m = new MatrixSerializable();
	m.encodeByteArray(getCntx()); 
	m.encodeByteArray(getIor()); 
        byte icon[];
        if((ms != null) && !ms.getJNI())
        {
            m.reset(super.kernel.doStatefulDispatch(ms, "get_icon.bosBaseObject", m.scan(), true));
            {
                // decodeByteArray yields the icon bytes returned to the caller.
                icon = m.decodeByteArray();
                result = icon;
            }
        }
        else
        {
            super.kernel.doStatefulDispatch(ms, "get_icon.bosBaseObject", m.scan(), false);
            m.reset();
            // In the JNI or unbound case the bytes are read after a plain reset().
            icon = m.decodeByteArray();
            result = icon;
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
