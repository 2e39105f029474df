/*
 * Turns each business-type query into a named stateless call on a MatrixKernel and decodes the
 * reply into result structures, strings or booleans. Every public method takes the same path:
 * store the session, choose the stack trace to attach, write the arguments into a
 * MatrixSerializable in parameter order, dispatch under a name of the form
 * "method.bosBusinessInterface", then decode the result from that same buffer. The session's JNI
 * flag decides whether the reply comes back as the dispatch's return value or is read from the
 * buffer after reset(). The session, kernel and stack-trace settings are instance state declared
 * in bosErrorObjectImpl and shared by all methods.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessInterface;
import com.calnera.jdl.bosBusinessTypeAttrbSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosFindLikeSt;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
 * Takes kernel, ms and the trace and XML settings from bosErrorObjectImpl; none of them is
 * declared in this class.
 */
public class bosBusinessInterfaceImpl extends bosErrorObjectImpl implements bosBusinessInterface
{
	/**
	 * Hands the kernel to the base constructor; every method below dispatches through the kernel
	 * field.
	 */
	public bosBusinessInterfaceImpl(MatrixKernel kernel) throws Exception 
	{
		super(kernel);
	}

        /**
         * Creates an instance without passing a kernel, so the dispatch calls below rely on kernel
         * being set some other way.
         */
        public bosBusinessInterfaceImpl()
	{
	}


	/**
	 * Sends two strings under "open.bosBusinessInterface" and builds one bosBusinessTypeAttrbSt
	 * from the reply buffer.
	 */
	public bosBusinessTypeAttrbSt open(MatrixSession ms,
		String u0,
		String u1
	) 
		throws Exception
	{

		// The session is stored before any encoding or dispatch, so it is set on the instance even
		// if a later step throws.
		this.ms = ms;
		String stackTrace = "";
		// Trace precedence: in XML mode a non-empty XML trace wins, otherwise the current stack is
		// used when origin tracing is on, else the trace is empty. For example, XML on, XML trace
		// "" and origin on gives StackTrace.get(); XML on with origin off and an empty XML trace
		// gives "".
		if (getXML())
		{
			String xmlStackTrace = getXMLStackTrace();
			setStackTrace(xmlStackTrace.length()>0 ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : ""));
		}
		else if (getOriginTrace())
		{
			setStackTrace(StackTrace.get());
		}
		else
		{
			// Clears any trace an earlier call left on this instance, so it is not attached to
			// this dispatch.
			setStackTrace("");
		}
		try
		{
			// A new buffer for each call carries the request and, after reset, the reply.
			MatrixSerializable	args = new MatrixSerializable();
	
			// Arguments are written in parameter order and handed over as one sequence by
			// args.scan(), so reordering these calls changes the request.
			args.encodeString(u0);
	
			args.encodeString(u1);
	
	
			// Non-JNI sessions pass true and load the returned data back into args. JNI sessions
			// pass false, ignore the return value and call reset() on args. In both branches the
			// decode below reads from args.
			if (!ms.getJNI())
			{
				args.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "open.bosBusinessInterface", args.scan(), true));
			}
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "open.bosBusinessInterface", args.scan(), false);
				args.reset();
			}
			// The attribute structure decodes itself from the buffer in its constructor.
			return new bosBusinessTypeAttrbSt(args);
		}
		finally
		{
			// The trace is cleared only when origin tracing is on. In XML mode with origin tracing
			// off, a trace set above stays on the instance after this method returns or throws.
			if (getOriginTrace())
			{
				setStackTrace("");
			}
		}
	}

	/**
	 * Sends one string and one flag and decodes the reply as an array of business types through
	 * bosArrays.bosBusinessTypeStArray.
	 */
	public bosBusinessTypeSt[] list(MatrixSession ms,
		String u0,
		boolean u1
	) 
		throws Exception
	{

		this.ms = ms;
		String stackTrace = "";
		if (getXML())
		{
			String xmlStackTrace = getXMLStackTrace();
			setStackTrace(xmlStackTrace.length()>0 ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : ""));
		}
		else if (getOriginTrace())
		{
			setStackTrace(StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		try
		{
			MatrixSerializable	args = new MatrixSerializable();
	
			args.encodeString(u0);
	
			args.encodeBoolean(u1);
	
	
			if (!ms.getJNI())
			{
				// Same dispatch split as in open; only the method name in the dispatch string
				// differs.
				args.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "list.bosBusinessInterface", args.scan(), true));
			}
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "list.bosBusinessInterface", args.scan(), false);
				args.reset();
			}
			return bosArrays.bosBusinessTypeStArray(args);
		}
		finally
		{
			if (getOriginTrace())
			{
				setStackTrace("");
			}
		}
	}

	/**
	 * Same argument layout and decoder as list; only the dispatch name
	 * "listTopLevel.bosBusinessInterface" differs.
	 */
	public bosBusinessTypeSt[] listTopLevel(MatrixSession ms,
		String u0,
		boolean u1
	) 
		throws Exception
	{

		this.ms = ms;
		String stackTrace = "";
		if (getXML())
		{
			String xmlStackTrace = getXMLStackTrace();
			setStackTrace(xmlStackTrace.length()>0 ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : ""));
		}
		else if (getOriginTrace())
		{
			setStackTrace(StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		try
		{
			MatrixSerializable	args = new MatrixSerializable();
	
			args.encodeString(u0);
	
			args.encodeBoolean(u1);
	
	
			if (!ms.getJNI())
			{
				args.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "listTopLevel.bosBusinessInterface", args.scan(), true));
			}
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "listTopLevel.bosBusinessInterface", args.scan(), false);
				args.reset();
			}
			return bosArrays.bosBusinessTypeStArray(args);
		}
		finally
		{
			if (getOriginTrace())
			{
				setStackTrace("");
			}
		}
	}

	/**
	 * Sends a string array followed by a string and decodes an array of bosIconSt.
	 */
	public bosIconSt[] getIcons(MatrixSession ms,
		String[] u0,
		String u1
	) 
		throws Exception
	{

		this.ms = ms;
		String stackTrace = "";
		if (getXML())
		{
			String xmlStackTrace = getXMLStackTrace();
			setStackTrace(xmlStackTrace.length()>0 ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : ""));
		}
		else if (getOriginTrace())
		{
			setStackTrace(StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		try
		{
			MatrixSerializable	args = new MatrixSerializable();
	
			// The two-argument bosStringArray writes the array into args. It is the encoding
			// counterpart of the one-argument form that decodes string arrays in getParents and
			// getAttributes.
			bosArrays.bosStringArray(args, u0);
	
			args.encodeString(u1);
	
	
			if (!ms.getJNI())
			{
				args.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getIcons.bosBusinessInterface", args.scan(), true));
			}
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "getIcons.bosBusinessInterface", args.scan(), false);
				args.reset();
			}
			// The icon array decoder reads from the buffer that the dispatch step refilled or
			// reset.
			return bosArrays.bosIconStArray(args);
		}
		finally
		{
			if (getOriginTrace())
			{
				setStackTrace("");
			}
		}
	}

	/**
	 * Two strings then a flag; the reply is decoded as a business-type array, as in list.
	 */
	public bosBusinessTypeSt[] getChildren(MatrixSession ms,
		String u0,
		String u1,
		boolean u2
	) 
		throws Exception
	{

		this.ms = ms;
		String stackTrace = "";
		if (getXML())
		{
			String xmlStackTrace = getXMLStackTrace();
			setStackTrace(xmlStackTrace.length()>0 ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : ""));
		}
		else if (getOriginTrace())
		{
			setStackTrace(StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		try
		{
			MatrixSerializable	args = new MatrixSerializable();
	
			args.encodeString(u0);
	
			args.encodeString(u1);
	
			args.encodeBoolean(u2);
	
	
			if (!ms.getJNI())
			{
				args.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getChildren.bosBusinessInterface", args.scan(), true));
			}
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "getChildren.bosBusinessInterface", args.scan(), false);
				args.reset();
			}
			return bosArrays.bosBusinessTypeStArray(args);
		}
		finally
		{
			if (getOriginTrace())
			{
				setStackTrace("");
			}
		}
	}

	/**
	 * Same request layout as getChildren, but the reply is decoded as plain strings rather than
	 * structures.
	 */
	public String[] getParents(MatrixSession ms,
		String u0,
		String u1,
		boolean u2
	) 
		throws Exception
	{

		this.ms = ms;
		String stackTrace = "";
		if (getXML())
		{
			String xmlStackTrace = getXMLStackTrace();
			setStackTrace(xmlStackTrace.length()>0 ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : ""));
		}
		else if (getOriginTrace())
		{
			setStackTrace(StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		try
		{
			MatrixSerializable	args = new MatrixSerializable();
	
			args.encodeString(u0);
	
			args.encodeString(u1);
	
			args.encodeBoolean(u2);
	
	
			if (!ms.getJNI())
			{
				args.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getParents.bosBusinessInterface", args.scan(), true));
			}
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "getParents.bosBusinessInterface", args.scan(), false);
				args.reset();
			}
			// Decodes a string array from the reply buffer.
			return bosArrays.bosStringArray(args);
		}
		finally
		{
			if (getOriginTrace())
			{
				setStackTrace("");
			}
		}
	}

	/**
	 * The reply is a single boolean read with decodeBoolean.
	 */
	public boolean hasChildren(MatrixSession ms,
		String u0,
		String u1
	) 
		throws Exception
	{

		this.ms = ms;
		String stackTrace = "";
		if (getXML())
		{
			String xmlStackTrace = getXMLStackTrace();
			setStackTrace(xmlStackTrace.length()>0 ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : ""));
		}
		else if (getOriginTrace())
		{
			setStackTrace(StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		try
		{
			MatrixSerializable	args = new MatrixSerializable();
	
			args.encodeString(u0);
	
			args.encodeString(u1);
	
	
			if (!ms.getJNI())
			{
				args.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "hasChildren.bosBusinessInterface", args.scan(), true));
			}
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "hasChildren.bosBusinessInterface", args.scan(), false);
				args.reset();
			}
			// Reads exactly one boolean, so the reply buffer must begin with that value.
			return args.decodeBoolean();
		}
		finally
		{
			if (getOriginTrace())
			{
				setStackTrace("");
			}
		}
	}

	/**
	 * Same request shape and boolean reply as hasChildren, under
	 * "isAbstract.bosBusinessInterface".
	 */
	public boolean isAbstract(MatrixSession ms,
		String u0,
		String u1
	) 
		throws Exception
	{

		this.ms = ms;
		String stackTrace = "";
		if (getXML())
		{
			String xmlStackTrace = getXMLStackTrace();
			setStackTrace(xmlStackTrace.length()>0 ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : ""));
		}
		else if (getOriginTrace())
		{
			setStackTrace(StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		try
		{
			MatrixSerializable	args = new MatrixSerializable();
	
			args.encodeString(u0);
	
			args.encodeString(u1);
	
	
			if (!ms.getJNI())
			{
				args.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "isAbstract.bosBusinessInterface", args.scan(), true));
			}
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "isAbstract.bosBusinessInterface", args.scan(), false);
				args.reset();
			}
			return args.decodeBoolean();
		}
		finally
		{
			if (getOriginTrace())
			{
				setStackTrace("");
			}
		}
	}

	/**
	 * Two strings followed by two flags, written u2 then u3. Both are booleans, so swapping the
	 * arguments at a call site still compiles but sends a different request.
	 */
	public bosProgramSt[] getMethods(MatrixSession ms,
		String u0,
		String u1,
		boolean u2,
		boolean u3
	) 
		throws Exception
	{

		this.ms = ms;
		String stackTrace = "";
		if (getXML())
		{
			String xmlStackTrace = getXMLStackTrace();
			setStackTrace(xmlStackTrace.length()>0 ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : ""));
		}
		else if (getOriginTrace())
		{
			setStackTrace(StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		try
		{
			MatrixSerializable	args = new MatrixSerializable();
	
			args.encodeString(u0);
	
			args.encodeString(u1);
	
			args.encodeBoolean(u2);
	
			args.encodeBoolean(u3);
	
	
			if (!ms.getJNI())
			{
				args.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getMethods.bosBusinessInterface", args.scan(), true));
			}
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "getMethods.bosBusinessInterface", args.scan(), false);
				args.reset();
			}
			// Decodes an array of bosProgramSt from the reply.
			return bosArrays.bosProgramStArray(args);
		}
		finally
		{
			if (getOriginTrace())
			{
				setStackTrace("");
			}
		}
	}

	/**
	 * Sends two strings and a flag and decodes the reply as an array of strings.
	 */
	public String[] getAttributes(MatrixSession ms,
		String u0,
		String u1,
		boolean u2
	) 
		throws Exception
	{

		this.ms = ms;
		String stackTrace = "";
		if (getXML())
		{
			String xmlStackTrace = getXMLStackTrace();
			setStackTrace(xmlStackTrace.length()>0 ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : ""));
		}
		else if (getOriginTrace())
		{
			setStackTrace(StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		try
		{
			MatrixSerializable	args = new MatrixSerializable();
	
			args.encodeString(u0);
	
			args.encodeString(u1);
	
			args.encodeBoolean(u2);
	
	
			if (!ms.getJNI())
			{
				args.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAttributes.bosBusinessInterface", args.scan(), true));
			}
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAttributes.bosBusinessInterface", args.scan(), false);
				args.reset();
			}
			return bosArrays.bosStringArray(args);
		}
		finally
		{
			if (getOriginTrace())
			{
				setStackTrace("");
			}
		}
	}

	/**
	 * Sends two strings and three flags in the order u2, u3, u4. Only their position in the buffer
	 * tells the three booleans apart.
	 */
	public bosFormSt[] getForms(MatrixSession ms,
		String u0,
		String u1,
		boolean u2,
		boolean u3,
		boolean u4
	) 
		throws Exception
	{

		this.ms = ms;
		String stackTrace = "";
		if (getXML())
		{
			String xmlStackTrace = getXMLStackTrace();
			setStackTrace(xmlStackTrace.length()>0 ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : ""));
		}
		else if (getOriginTrace())
		{
			setStackTrace(StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		try
		{
			MatrixSerializable	args = new MatrixSerializable();
	
			args.encodeString(u0);
	
			args.encodeString(u1);
	
			args.encodeBoolean(u2);
	
			args.encodeBoolean(u3);
	
			args.encodeBoolean(u4);
	
	
			if (!ms.getJNI())
			{
				args.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getForms.bosBusinessInterface", args.scan(), true));
			}
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "getForms.bosBusinessInterface", args.scan(), false);
				args.reset();
			}
			// Decodes an array of bosFormSt from the reply.
			return bosArrays.bosFormStArray(args);
		}
		finally
		{
			if (getOriginTrace())
			{
				setStackTrace("");
			}
		}
	}

	/**
	 * Same request layout as getChildren, but the reply is decoded as a single bosFindLikeSt.
	 */
	public bosFindLikeSt getFindLikeInfo(MatrixSession ms,
		String u0,
		String u1,
		boolean u2
	) 
		throws Exception
	{

		this.ms = ms;
		String stackTrace = "";
		if (getXML())
		{
			String xmlStackTrace = getXMLStackTrace();
			setStackTrace(xmlStackTrace.length()>0 ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : ""));
		}
		else if (getOriginTrace())
		{
			setStackTrace(StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		try
		{
			MatrixSerializable	args = new MatrixSerializable();
	
			args.encodeString(u0);
	
			args.encodeString(u1);
	
			args.encodeBoolean(u2);
	
	
			if (!ms.getJNI())
			{
				args.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getFindLikeInfo.bosBusinessInterface", args.scan(), true));
			}
			else
			{
				kernel.doStatelessDispatch(ms, ms.getSessionId(), "getFindLikeInfo.bosBusinessInterface", args.scan(), false);
				args.reset();
			}
			// The find-like structure decodes itself from the buffer in its constructor.
			return new bosFindLikeSt(args);
		}
		finally
		{
			if (getOriginTrace())
			{
				setStackTrace("");
			}
		}
	}

	/**
	 * Returns the four-character string "null", not a null reference, and writes nothing into
	 * args.
	 */
	protected String encodeArgs(MatrixSerializable args) throws Exception
	{
		return "null";
	}

	/**
	 * Also returns the string "null" rather than a null reference.
	 */
	protected String destructMethod()
	{
		return "null";
	}

}
