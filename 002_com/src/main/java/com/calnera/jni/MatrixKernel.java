/*
 * Reaches a kernel class loaded by name through reflection, keeping one lazily created instance.
 * Every call goes through invoke, which looks up a public method of that class by name once, from
 * the runtime types of the first call's arguments. It caches the Method and records the cause of
 * any failed call in _failedLoad. Dispatch calls expect a List whose first item is either the
 * reply bytes or a Throwable, and whose second item is a Long. A positive Long is passed to every
 * logger in loggerList. The static helpers use INSTANCE, so getKernel must be called before them.
 */
package com.calnera.jni;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.bosMonitorSt;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.JPOSupport;

/**
 * Java to kernel interface, delegating to the kernel class by reflection.
 */
public class MatrixKernel
{
    /**
     * Property naming the ini directory.
     */
    public static final String PROPERTY_INI_DIR = "enovia.inidir";

	/**
	 * Loaded with Class.forName in the private constructor; all reflective calls look up public
	 * methods on this class.
	 */
	private static final String ENOVIA_KERNEL_CLASS = "com.lanvebex.platform.ipmodeling.jni.EnoviaKernel";
	/**
	 * volatile so that the double-checked locking in getKernel publishes a fully constructed
	 * instance.
	 */
	static volatile MatrixKernel INSTANCE = null;

	/**
	 * Starts as an exception with message "unknown". invoke replaces it with the cause of each
	 * InvocationTargetException, and getFailedLoadException reports it.
	 */
	static Throwable _failedLoad = new Exception("unknown");

    // cache of reflected kernel methods by name
    final Map<String, Method> _methods = new HashMap<>();
    /**
     * Stays null if forName fails, in which case _kernel also stays null.
     */
    Class<?> _kernelClass;

	// internal: guards creation of the singleton instance
	static Object lock = new Object();
	boolean _startup = false;

	/**
	 * Receiver for every later invoke. It is obtained while _kernel is still null, which
	 * Method.invoke accepts only when the target method is static.
	 */
	private Object _kernel;

	boolean logging = false;

    /////////////////////////////////////////////////////////////////////////
    // KERNEL SPECIFIC
    /////////////////////////////////////////////////////////////////////////
    private MatrixKernel()
    {
        // Delegates to the loading constructor with loadImmediately set to true.
        this(true);
    }
    
    /**
     * False when construction failed at either step, since those exceptions are not rethrown.
     */
    public boolean gotKernelInstance() {
    	return _kernel != null;
    }
    
    public static Throwable getFailedLoadException() {
    	return _failedLoad;
    }
    
    private MatrixKernel(boolean loadImmediately)  {
    	try {
    		_kernelClass = Class.forName(ENOVIA_KERNEL_CLASS);
    		// loadImmediately is autoboxed to Boolean, so findMethod matches it to a boolean or
    		// Boolean parameter.
    		_kernel = invoke("getKernel",loadImmediately);
    	} catch (Exception e) {
    	}
    }

	public String computedClassPath() throws Exception {
		return invoke("computedClassPath");
	}

	/**
	 * The generic invoke casts the kernel's return value to String at this return.
	 */
	public String getEnvValue(String name) throws Exception {
		return invoke("getEnvValue",name);
	}

	public void dbShutdown() throws Exception {
		invoke("dbShutdown");
    }
    
    public byte[] doStatelessDispatch(MatrixSession clntSession, String svcName, String methodName,
        byte[] inBytes, boolean inputCompressed) throws java.rmi.RemoteException, Exception {
    	
 		List result = null;
 		boolean failed = false;
 	        try {
 	        	// The result is discarded here; after a failure the same call is read again, and
 	        	// each exception it returns is attached as suppressed.
 	        	JPOSupport.getExceptions();
 	        	// This class's loader is always the first argument to the kernel's dispatch.
 	        	result = (List) invoke("doStatelessDispatch", this.getClass().getClassLoader(), clntSession, svcName, methodName, inBytes, Boolean.valueOf(inputCompressed));
 				Object top = result.get(0);
 				if (top instanceof Throwable) {
 					failed = true;
 					Exception x = (Exception)top;
 					JPOSupport.getExceptions().stream().forEach(x1 -> x.addSuppressed(x1));
 					// The kernel's own exception is rethrown, carrying the JPOSupport exceptions
 					// as suppressed entries.
 					throw x;
 				} else {
 					return (byte[])top;
 				}
 			} finally {
 				// Runs on success and on failure. If invoke itself threw, result is null and end
 				// is 0, so nothing is logged; a Long of 12 would be logged with failed set as
 				// above.
 				long end = result != null ? (Long) result.get(1) : 0;
 				if (end > 0) {
 					logUsage(clntSession,methodName,end,failed);
 				}
 			}
    }
    
	/**
	 * Each registered logger gets the tenant and user name, or empty strings when there is no
	 * session.
	 */
	private void logUsage(MatrixSession clntSession, String methodName, long time, boolean failed) {
		for (KernelDispatchLogger klog : loggerList) {
			klog.log(clntSession != null  ? clntSession.getTenant() : "",clntSession != null ? clntSession.getUserName() : "",methodName, time, failed);
		}
		
	}

	
	/**
	 * Follows the same result-list contract as doStatelessDispatch. No method name is passed, so
	 * usage is logged under svcName.
	 */
	public byte[] doStatefulDispatch(MatrixSession clntSession, String svcName,
			byte[] inBytes, boolean inputCompressed)
			throws RemoteException, Exception {
		List result = null;
		boolean failed = false;
			try {
				JPOSupport.getExceptions();
				result = (List) invoke("doStatefulDispatch", this.getClass()
						.getClassLoader(), clntSession, svcName, inBytes,
						Boolean.valueOf(inputCompressed));
				Object top = result.get(0);
				if (top instanceof Throwable) {
					failed = true;
					Exception x = (Exception) top;
					JPOSupport.getExceptions().stream()
							.forEach(x1 -> x.addSuppressed(x1));
					throw x;
				} else {
					return (byte[]) top;
				}
			} finally {
				long end = result != null ? (Long) result.get(1) : 0;
				if (end > 0) {
					logUsage(clntSession, svcName, end, failed);
				}
			}
		}


		// generic invocation method for all remote calls.
		public <T> T invoke(final String name, final Object... args) throws Exception {
			T retval = null;
			Method m = null;

			// The lock on the cache ensures two first calls for one name cannot interleave the
			// lookup and the put.
			synchronized (_methods) {
				// Resolved only on the first call for a name. Later calls reuse that Method even
				// if their argument types differ, and a null argument is typed as Object. Example:
				// getResult with a byte[] and an Integer looks for parameters matching {byte[],
				// Integer}, which an int parameter accepts.
				if (!_methods.containsKey(name)) {
					// Could be a problem if there are medium + to long automatic unboxings involved in passing parameters.
					// Should be a short delay the first time a method is used.
					Class[] parameterTypes = new Class[args.length];
					int i = 0;
					for (Object arg : args) {
						parameterTypes[i++] = arg != null ? arg.getClass() : Object.class;
					} // end for
					
					_methods.put(name, findMethod(_kernelClass, name, parameterTypes));
				}
				m = _methods.get(name);
			} // end synchronized
			try {
				// The cast to T is unchecked, so a mismatched return type surfaces as a
				// ClassCastException where the caller assigns it.
				retval = (T) m.invoke(_kernel, args);
			} catch (InvocationTargetException e) {
				// The underlying cause is kept in _failedLoad, while the thrown Exception carries
				// only the target's message.
				if (e.getCause() != null) {
					_failedLoad = e.getCause();
				} else {
					_failedLoad = e;
				}
				throw new Exception(e.getTargetException().getMessage());
			}

			return retval;
		} // end invoke()

        // return Method for kernel
        static Method findMethod(Class<?> clazz, String methodName, Class<?>... argumentTypes) throws Exception {
                // Takes the first public method in getMethods order whose name and parameter count
                // match and whose parameters each accept their argument. argumentCount counts down
                // once per accepted parameter, and reaching zero means all parameters matched.
                for (Method method : clazz.getMethods()) {
                        // name must match
                        if (methodName.equals(method.getName())) {
                                // parameter length must match
                                int argumentCount = argumentTypes.length;
                                int parameterCount = method.getParameterTypes().length;

                                // same is good
                                if (argumentCount == 0 && parameterCount == 0) {
                                        return method;
                                } // end if

                                if (argumentCount == parameterCount) {
                                        // check each argument
                                        int i = 0;
                                        for (Class<?> parameterType : method.getParameterTypes()) {
                                                Class<?> argumentType = argumentTypes[i++];

                                                // if types match (or parameter is Object), we're good
                                                if (parameterType.isAssignableFrom(argumentType)) {
                                                        --argumentCount;
                                                } // end if
                                                // if parameter is primitive, check for equal wrapper class
                                                if (parameterType.isPrimitive() && parameterType == argumentType.getDeclaredField("TYPE").get(argumentType)) {
                                                        --argumentCount;
                                                } // end if
                                        } // end for

                                        // if everything matched
                                        if (argumentCount == 0) {
                                                // return it
                                                return method;
                                        } // end if
                                } // end if
                        } // end if
                } // end for

                // did not find
                throw new NoSuchMethodException(
                        clazz.getName() + '.' + methodName + argumentTypesToString(argumentTypes));
        } // end findMethod()

        // for an exception message
        private static String argumentTypesToString(Class<?>[] argumentTypes) {
                // Builds text such as "(java.lang.String, java.lang.Integer)"; null entries print
                // as "null", and a null array gives "()".
                StringBuilder buf = new StringBuilder();
                buf.append("(");
                if (argumentTypes != null) {
                        for (int i = 0; i < argumentTypes.length; ++i) {
                                if (i > 0) {
                                        buf.append(", ");
                                } // end if
                                Class<?> c = argumentTypes[i];
                                buf.append((c == null) ? "null" : c.getName());
                        } // end for
                } // end if
                buf.append(")");
                return buf.toString();
        } // end argumentTypesToString()
	
	public byte[] doAllocContext(String name, MatrixSession session)
	throws RemoteException,
	Exception
	{
		// The kernel's reply is returned as the encoded context bytes.
		return invoke("doAllocContext", this.getClass().getClassLoader(), name, session);
	}


	// doFreeContext function
	public void doFreeContext(MatrixSerializable encodedKernelContext, MatrixSession clntSession)
	throws RemoteException,
	Exception
	{
		// scan flushes the context's output stream and passes its current bytes.
		invoke("doFreeContext", this.getClass().getClassLoader(), encodedKernelContext.scan(), clntSession);
	}

	public void doGetKernel() throws Exception
	{
		// Called only to make sure the singleton exists; the instance is discarded.
		getKernel();
	}

    // Lazily created singleton kernel instance
    public static MatrixKernel getKernel(boolean loadImmediately){
    	
    	// The first check avoids locking once the instance exists. The second check, inside the
    	// lock, stops two threads from both constructing it. Only the first caller's
    	// loadImmediately value takes effect.
    	if (INSTANCE == null) {
    		synchronized(lock) {
    			if (INSTANCE == null) {
    				INSTANCE = new MatrixKernel(loadImmediately);
    			}
    		}
    	}
    	
    	return INSTANCE;
    }
    public static boolean isKernelLoaded(){
		return INSTANCE != null;
    }
    
    public static String getIniDirPath() {
    	// Returns null on any failure, including when no instance has been created yet.
    	return invokeStaticNoException("getIniDirPath");
    }
    
    public static void setIniDirPath(String path) {
    	invokeStaticNoException("setIniDirPath", path);
    }
    
    /**
     * Needs INSTANCE to be set; kernel failures propagate to the caller.
     */
    public static String getFreeSpace(String path) throws Exception {
    	// The path argument is passed to the kernel.
    	return INSTANCE.invoke("getFreeSpace", path);
    }
    
    private static <T> T invokeStaticNoException(final String name, final Object... args){
    	try {
    		return INSTANCE.<T>invoke(name,args);
    	} catch (Exception e) {
    	}
    	return null;
    }
    
    public static MatrixKernel getKernel() {
    		return getKernel(true);
    }
    
    /**
     * dataSize is autoboxed to Integer; any failure becomes an IOException carrying only the
     * message.
     */
    public int getResult(final byte[] buff, final int dataSize) throws IOException {
    	try {
			return this.<Integer>invoke("getResult", buff, dataSize);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
    }
    
    public static void gdbInit(String path) throws Exception {
    	INSTANCE.invoke("gdbInit",path);
    }
    
    /**
     * Static and shared by all callers; logUsage iterates it after each dispatch that reports a
     * positive time.
     */
    private static List<KernelDispatchLogger> loggerList = new ArrayList<>();
    
    public static void registerMonitor(KernelDispatchLogger kdl) {
    	// The default is 15. A non-empty MX_USER_LOGOUT_INTERVAL such as "30" gives init(30); a
    	// parse error or any other exception keeps 15.
    	int threshold = 15;
    	try {
			String val = MatrixKernel.getKernel().getEnvValue("MX_USER_LOGOUT_INTERVAL");
			if (!val.isEmpty()){
				threshold = Integer.parseInt(val);
			}
		} catch (Exception e) {
		}
    	// init runs before the logger is added, so it is initialised before it can receive log
    	// calls.
    	kdl.init(threshold);
    	loggerList.add(kdl);
    }
    
    public static void removeMonitor(KernelDispatchLogger kdl) {
    	loggerList.remove(kdl);
    }
    
    
	public bosMonitorSt getMonitorServer() throws Exception, java.rmi.RemoteException {
		try {
			// A fresh session and an empty buffer are used each time; scan of a new
			// MatrixSerializable yields zero bytes as the input.
			MatrixSession __session	= new MatrixSession();
			MatrixSerializable __out = new MatrixSerializable();
			// reset with the reply bytes switches __out to reading, which bosMonitorSt then relies
			// on.
			__out.reset(doMonitorServer(__session, __out.scan()));
			return new bosMonitorSt(__out);
		} catch (Exception __ex) {
			// Errors are printed and then rethrown unchanged, so callers still see the original
			// exception.
			System.out.println( __ex.getMessage());
			__ex.printStackTrace();
			throw __ex;
		}
	}
	
	public bosMonitorSt getMonitorContext( boolean details ) throws Exception, java.rmi.RemoteException {
		try {
			MatrixSession __session	= new MatrixSession();
			MatrixSerializable __out = new MatrixSerializable();
			// details is passed through to the kernel as a Boolean.
			__out.reset(doMonitorContext(__session, details, __out.scan()));
			return new bosMonitorSt(__out);
		} catch (Exception __ex) {
			System.out.println( __ex.getMessage());
			__ex.printStackTrace();
			throw __ex;
		}
	}

	public bosMonitorSt getMonitorMethod() throws Exception, java.rmi.RemoteException {
		try {
			MatrixSession __session	= new MatrixSession();
			MatrixSerializable __out = new MatrixSerializable();
			__out.reset(doMonitorMethod(__session, __out.scan()));
			return new bosMonitorSt(__out);
		} catch (Exception __ex) {
			System.out.println( __ex.getMessage());
			__ex.printStackTrace();
			throw __ex;
		}
	}
    
	/**
	 * Returns the kernel's reply bytes, which getMonitorServer decodes.
	 */
	public byte[] doMonitorServer(MatrixSession clntSession,byte[] input)
	throws java.rmi.RemoteException,
	Exception
	{
		return invoke("doMonitorServer", this.getClass().getClassLoader(), clntSession, input);
	}
	
	public byte[] doMonitorContext(MatrixSession clntSession,boolean details,byte[] input)
	throws java.rmi.RemoteException,
	Exception
	{
		// details is autoboxed, so the kernel method must take a boolean or Boolean in that
		// position.
		return invoke("doMonitorContext", this.getClass().getClassLoader(), clntSession, details, input);
	}
	public byte[] doMonitorMethod(MatrixSession clntSession,byte[] input)
	throws java.rmi.RemoteException,
	Exception
	{
		// Same shape as doMonitorServer, but under the kernel method name doMonitorMethod.
		return invoke("doMonitorMethod", this.getClass().getClassLoader(), clntSession, input);
	}
}
