/*
 * Client-side stubs for a fixed set of argument-free version and server queries. Each public
 * method stores the caller's session in the inherited field ms, then picks a stack-trace string.
 * It sends an empty MatrixSerializable buffer to kernel.doStatelessDispatch under a name of the
 * form method.bosVersion, and decodes one typed value from that buffer. Only ms.getJNI() changes
 * the path: when false the dispatch returns a string that is loaded into the buffer, and when true
 * the buffer is reset with no string before decoding. The stack trace set before the dispatch is
 * cleared in a finally block only when origin tracing is on.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosVersion;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
 * Every query below repeats the same sequence; only the dispatch name and the decode call differ,
 * so a new query must keep the name and the decoded type in step with the remote side.
 */
public class bosVersionImpl extends bosErrorObjectImpl implements
		bosVersion
{
		/**
		 * Returns the literal four-character text "null", not a null reference, whatever args
		 * holds; the query methods here build their payload with __args.scan() instead of calling
		 * this.
		 */
		protected String encodeArgs(MatrixSerializable args) throws Exception
		{
				return "null";
		}
		
		/**
		 * Also returns the text "null", not a null reference.
		 */
		protected String destructMethod()
		{
				return "null";
		}
		
		/**
		 * Hands the kernel handle to the superclass; every query dereferences the inherited kernel
		 * field, so a null kernel makes each dispatch throw NullPointerException.
		 */
		public bosVersionImpl(MatrixKernel imp) throws Exception
		{
				super(imp);
		}

		/**
		 * Leaves all setup to the superclass no-argument constructor.
		 */
		public bosVersionImpl()
		{
				super();
		}

		/**
		 * Template for all other queries: session, stack trace, dispatch, decode, trace cleanup.
		 */
		public String getVersion(MatrixSession s) throws Exception
		{
				// Must run first, because getJNI() and getSessionId() below are read from ms, not
				// from s; the field keeps this session after the call returns.
				ms = s;
				// Trace choice: in XML mode a non-empty XML trace wins, else StackTrace.get() if
				// origin tracing is on, else ""; e.g. XML on, empty XML trace, origin on gives
				// StackTrace.get(). Outside XML mode the XML trace is never consulted.
				if (getXML())
				{
						String h = getXMLStackTrace();
						setStackTrace(h.length() > 0 ? h
									: (getOriginTrace() ? StackTrace.get()
												: ""));
				}
				else
				{
						if (getOriginTrace()) setStackTrace(StackTrace.get());
						else setStackTrace("");
				}
				// The finally block runs whether the dispatch returns or throws, so trace cleanup
				// does not depend on success.
				try
				{
						// Nothing is added to the buffer, so scan() sends whatever an empty buffer
						// serializes to; this query has no arguments.
						MatrixSerializable __args = new MatrixSerializable();
						// The boolean passed to doStatelessDispatch matches this branch: true
						// where the string result is used, false where it is discarded.
						if (!ms.getJNI())
						{
								String __result = kernel.doStatelessDispatch(
											ms, ms.getSessionId(),
											"getVersion.bosVersion",
											__args.scan(), true);
								// Loads the returned text into the buffer so the decode call below
								// reads the reply from it.
								__args.reset(__result);
						}
						else
						{
								kernel.doStatelessDispatch(ms,
											ms.getSessionId(),
											"getVersion.bosVersion", 
											__args.scan(), false);
								// No string is passed here; the decode below reads whatever the
								// buffer holds after this reset.
								__args.reset();
						}
						// Reads exactly one string value; a reply of a different type or an empty
						// buffer is left to decodeString to handle.
						String __decode = __args.decodeString();
						return __decode;
				}
				finally
				{
						// Only origin tracing triggers cleanup: with XML mode on, a non-empty XML
						// trace and origin tracing off, that XML trace stays set after return.
						if (getOriginTrace()) setStackTrace("");
				}
		}
		
		/**
		 * Same sequence as getVersion, dispatched as "getServerName.bosVersion" and decoded as a
		 * string.
		 */
		public String getServerName(MatrixSession s) throws Exception
		{
				ms = s;
				if (getXML())
				{
						String h = getXMLStackTrace();
						setStackTrace(h.length() > 0 ? h
									: (getOriginTrace() ? StackTrace.get()
												: ""));
				}
				else
				{
						if (getOriginTrace()) setStackTrace(StackTrace.get());
						else setStackTrace("");
				}
				try
				{
						MatrixSerializable __args = new MatrixSerializable();
						if (!ms.getJNI())
						{
								String __result = kernel.doStatelessDispatch(
											ms, ms.getSessionId(),
											"getServerName.bosVersion",
											__args.scan(), true);
								__args.reset(__result);
						}
						else
						{
								kernel.doStatelessDispatch(ms,
											ms.getSessionId(),
											"getServerName.bosVersion", 
											__args.scan(), false);
								__args.reset();
						}
						String __decode = __args.decodeString();
						return __decode;
				}
				finally
				{
						if (getOriginTrace()) setStackTrace("");
				}
		}
		
		/**
		 * Same sequence, dispatched as "getServerVersion.bosVersion" and decoded as a string.
		 */
		public String getServerVersion(MatrixSession s) throws Exception
		{
				ms = s;
				if (getXML())
				{
						String h = getXMLStackTrace();
						setStackTrace(h.length() > 0 ? h
									: (getOriginTrace() ? StackTrace.get()
												: ""));
				}
				else
				{
						if (getOriginTrace()) setStackTrace(StackTrace.get());
						else setStackTrace("");
				}
				try
				{
						MatrixSerializable __args = new MatrixSerializable();
						if (!ms.getJNI())
						{
								String __result = kernel.doStatelessDispatch(
											ms, ms.getSessionId(),
											"getServerVersion.bosVersion",
											__args.scan(), true);
								__args.reset(__result);
						}
						else
						{
								kernel.doStatelessDispatch(ms,
											ms.getSessionId(),
											"getServerVersion.bosVersion", 
											__args.scan(), false);
								__args.reset();
						}
						String __decode = __args.decodeString();
						return __decode;
				}
				finally
				{
						if (getOriginTrace()) setStackTrace("");
				}
		}
		
		/**
		 * Same sequence, dispatched as "getDriverName.bosVersion" and decoded as a string.
		 */
		public String getDriverName(MatrixSession s) throws Exception
		{
				ms = s;
				if (getXML())
				{
						String h = getXMLStackTrace();
						setStackTrace(h.length() > 0 ? h
									: (getOriginTrace() ? StackTrace.get()
												: ""));
				}
				else
				{
						if (getOriginTrace()) setStackTrace(StackTrace.get());
						else setStackTrace("");
				}
				try
				{
						MatrixSerializable __args = new MatrixSerializable();
						if (!ms.getJNI())
						{
								String __result = kernel.doStatelessDispatch(
											ms, ms.getSessionId(),
											"getDriverName.bosVersion",
											__args.scan(), true);
								__args.reset(__result);
						}
						else
						{
								kernel.doStatelessDispatch(ms,
											ms.getSessionId(),
											"getDriverName.bosVersion", 
											__args.scan(), false);
								__args.reset();
						}
						String __decode = __args.decodeString();
						return __decode;
				}
				finally
				{
						if (getOriginTrace()) setStackTrace("");
				}
		}
		
		/**
		 * Same sequence, dispatched as "getDriverFlavor.bosVersion" and decoded as a string.
		 */
		public String getDriverFlavor(MatrixSession s) throws Exception
		{
				ms = s;
				if (getXML())
				{
						String h = getXMLStackTrace();
						setStackTrace(h.length() > 0 ? h
									: (getOriginTrace() ? StackTrace.get()
												: ""));
				}
				else
				{
						if (getOriginTrace()) setStackTrace(StackTrace.get());
						else setStackTrace("");
				}
				try
				{
						MatrixSerializable __args = new MatrixSerializable();
						if (!ms.getJNI())
						{
								String __result = kernel.doStatelessDispatch(
											ms, ms.getSessionId(),
											"getDriverFlavor.bosVersion",
											__args.scan(), true);
								__args.reset(__result);
						}
						else
						{
								kernel.doStatelessDispatch(ms,
											ms.getSessionId(),
											"getDriverFlavor.bosVersion", 
											__args.scan(), false);
								__args.reset();
						}
						String __decode = __args.decodeString();
						return __decode;
				}
				finally
				{
						if (getOriginTrace()) setStackTrace("");
				}
		}
		
		/**
		 * Same sequence, dispatched as "getDriverVersion.bosVersion" and decoded as a string.
		 */
		public String getDriverVersion(MatrixSession s) throws Exception
		{
				ms = s;
				if (getXML())
				{
						String h = getXMLStackTrace();
						setStackTrace(h.length() > 0 ? h
									: (getOriginTrace() ? StackTrace.get()
												: ""));
				}
				else
				{
						if (getOriginTrace()) setStackTrace(StackTrace.get());
						else setStackTrace("");
				}
				try
				{
						MatrixSerializable __args = new MatrixSerializable();
						if (!ms.getJNI())
						{
								String __result = kernel.doStatelessDispatch(
											ms, ms.getSessionId(),
											"getDriverVersion.bosVersion",
											__args.scan(), true);
								__args.reset(__result);
						}
						else
						{
								kernel.doStatelessDispatch(ms,
											ms.getSessionId(),
											"getDriverVersion.bosVersion", 
											__args.scan(), false);
								__args.reset();
						}
						String __decode = __args.decodeString();
						return __decode;
				}
				finally
				{
						if (getOriginTrace()) setStackTrace("");
				}
		}
		
		/**
		 * Same sequence, dispatched as "getHost.bosVersion" and decoded as a string.
		 */
		public String getHost(MatrixSession s) throws Exception
		{
				ms = s;
				if (getXML())
				{
						String h = getXMLStackTrace();
						setStackTrace(h.length() > 0 ? h
									: (getOriginTrace() ? StackTrace.get()
												: ""));
				}
				else
				{
						if (getOriginTrace()) setStackTrace(StackTrace.get());
						else setStackTrace("");
				}
				try
				{
						MatrixSerializable __args = new MatrixSerializable();
						if (!ms.getJNI())
						{
								String __result = kernel.doStatelessDispatch(
											ms, ms.getSessionId(),
											"getHost.bosVersion",
											__args.scan(), true);
								__args.reset(__result);
						}
						else
						{
								kernel.doStatelessDispatch(ms,
											ms.getSessionId(),
											"getHost.bosVersion", 
											__args.scan(), false);
								__args.reset();
						}
						String __decode = __args.decodeString();
						return __decode;
				}
				finally
				{
						if (getOriginTrace()) setStackTrace("");
				}
		}
		
		/**
		 * Same sequence, dispatched as "getUser.bosVersion" and decoded as a string.
		 */
		public String getUser(MatrixSession s) throws Exception
		{
				ms = s;
				if (getXML())
				{
						String h = getXMLStackTrace();
						setStackTrace(h.length() > 0 ? h
									: (getOriginTrace() ? StackTrace.get()
												: ""));
				}
				else
				{
						if (getOriginTrace()) setStackTrace(StackTrace.get());
						else setStackTrace("");
				}
				try
				{
						MatrixSerializable __args = new MatrixSerializable();
						if (!ms.getJNI())
						{
								String __result = kernel.doStatelessDispatch(
											ms, ms.getSessionId(),
											"getUser.bosVersion",
											__args.scan(), true);
								__args.reset(__result);
						}
						else
						{
								kernel.doStatelessDispatch(ms,
											ms.getSessionId(),
											"getUser.bosVersion", 
											__args.scan(), false);
								__args.reset();
						}
						String __decode = __args.decodeString();
						return __decode;
				}
				finally
				{
						if (getOriginTrace()) setStackTrace("");
				}
		}
		
        /**
         * Same sequence, but the reply is decoded as a short instead of a string.
         */
        public short  getServerType(MatrixSession s) throws Exception
		{
				ms = s;
				if (getXML())
				{
						String h = getXMLStackTrace();
						setStackTrace(h.length() > 0 ? h
									: (getOriginTrace() ? StackTrace.get()
												: ""));
				}
				else
				{
						if (getOriginTrace()) setStackTrace(StackTrace.get());
						else setStackTrace("");
				}
				try
				{
						MatrixSerializable __args = new MatrixSerializable();
						if (!ms.getJNI())
						{
								String __result = kernel.doStatelessDispatch(
											ms, ms.getSessionId(),
											"getServerType.bosVersion",
											__args.scan(), true);
								__args.reset(__result);
						}
						else
						{
								kernel.doStatelessDispatch(ms,
											ms.getSessionId(),
											"getServerType.bosVersion", 
											__args.scan(), false);
								__args.reset();
						}
						// decodeShort must match what the remote side encodes for this name;
						// decoding a string here would misread the buffer.
						short __decode = __args.decodeShort();
						return __decode;
				}
				finally
				{
						if (getOriginTrace()) setStackTrace("");
				}
		}
        
        /**
         * Same sequence, but the reply is decoded as an int through decodeInteger.
         */
        public int  getServerBits(MatrixSession s) throws Exception
		{
				ms = s;
				if (getXML())
				{
						String h = getXMLStackTrace();
						setStackTrace(h.length() > 0 ? h
									: (getOriginTrace() ? StackTrace.get()
												: ""));
				}
				else
				{
						if (getOriginTrace()) setStackTrace(StackTrace.get());
						else setStackTrace("");
				}
				try
				{
						MatrixSerializable __args = new MatrixSerializable();
						if (!ms.getJNI())
						{
								String __result = kernel.doStatelessDispatch(
											ms, ms.getSessionId(),
											"getServerBits.bosVersion",
											__args.scan(), true);
								__args.reset(__result);
						}
						else
						{
								kernel.doStatelessDispatch(ms,
											ms.getSessionId(),
											"getServerBits.bosVersion", 
											__args.scan(), false);
								__args.reset();
						}
						// The int is returned as decoded, with no range check or conversion.
						int __decode = __args.decodeInteger();
						return __decode;
				}
				finally
				{
						if (getOriginTrace()) setStackTrace("");
				}
		}
        
        /**
         * Same sequence, dispatched as "getLicenseApplication.bosVersion" and decoded as a string.
         */
        public String getLicenseApplication(MatrixSession s) throws Exception
		{
				ms = s;
				if (getXML())
				{
						String h = getXMLStackTrace();
						setStackTrace(h.length() > 0 ? h
									: (getOriginTrace() ? StackTrace.get()
												: ""));
				}
				else
				{
						if (getOriginTrace()) setStackTrace(StackTrace.get());
						else setStackTrace("");
				}
				try
				{
						MatrixSerializable __args = new MatrixSerializable();
						if (!ms.getJNI())
						{
								String __result = kernel.doStatelessDispatch(
											ms, ms.getSessionId(),
											"getLicenseApplication.bosVersion",
											__args.scan(), true);
								__args.reset(__result);
						}
						else
						{
								kernel.doStatelessDispatch(ms,
											ms.getSessionId(),
											"getLicenseApplication.bosVersion", 
											__args.scan(), false);
								__args.reset();
						}
						// As in every query here, one value is decoded and anything after it in
						// the buffer is ignored.
						String __decode = __args.decodeString();
						return __decode;
				}
				finally
				{
						// Same cleanup rule as getVersion: the trace is cleared only when origin
						// tracing is on.
						if (getOriginTrace()) setStackTrace("");
				}
		}
}
