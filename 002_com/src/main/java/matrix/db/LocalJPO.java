package matrix.db;

import matrix.util.JPOInvocationParams;

/**
 * <b>LocalJPO</b> class provides static methods to invoke java objects
 * locally.
 */

public final class LocalJPO
{
    /**
     * Runs a method on a class and returns its result as an int.
     * A null result is returned as 0.
     * 
     * @param ctx
     *            Client context
     * @param klass
     *            The name of the class
     * @param constructorArgTypes
     *            The constructor arguments
     * @param methodName
     *            The name of the method
     * @param methodArgTypes
     *            The method arguments
     * @return <b>int</b> the method's result, or 0 if it returned null
     * @throws Throwable
     *            if creating the object or invoking the method fails
     */
    public static int invokeLocal(Context ctx, 
                                  String klass, 
                                  String[] constructorArgTypes, 
                                  String methodName, 
                                  String[] methodArgTypes) throws Throwable
    {
        // The generic overload infers T as Integer from this cast, so a method returning a
        // non-Integer value throws ClassCastException at this point.
        Integer intObj = (Integer) invokeLocal(ctx, 
                JPOInvocationParams.getParams()
                                       .setClassName(klass)
                                       .setConstructorArgs(constructorArgTypes)
                                       .setMethodName(methodName)
                                       .setMethodArgs(methodArgTypes));
        // Unboxing a null Integer would throw NullPointerException, so a null or void result is
        // mapped to 0 before conversion.
        if(intObj == null) intObj = 0;
        return intObj.intValue();
    }
    
    /**
     * Runs a method on a class and returns its result unchanged.
     * The class argument is not used.
     */
    public static Object invokeLocal(Context ctx, 
            String klass, 
            String[] constructorArgTypes, 
            String methodName, 
            String[] methodArgTypes,
            Class<?> obj) throws Throwable
	{
		// The obj argument is ignored; the result comes back as whatever the invoked method
		// returned, including null.
		return invokeLocal(ctx, 
				JPOInvocationParams.getParams()
					   .setClassName(klass)
					   .setConstructorArgs(constructorArgTypes)
					   .setMethodName(methodName)
					   .setMethodArgs(methodArgTypes));
	}

    /**
     * Creates an instance of the class named in the parameters and
     * invokes the given method on it.
     * 
     * @param ctx
     *            Client context
     * @param params
     *            JPO Invocation parameters
     * @return the method's result
     * @throws Throwable
     *            if creating the object or invoking the method fails
     */
    @SuppressWarnings("unchecked")
	public static <T> T invokeLocal(final Context ctx, 
                                         final JPOInvocationParams params) throws Throwable
    {
        // The instance is created fresh on every call, so no state carries over between
        // invocations of the same class.
        final Object obj = JPOSupport.newInstance(params.getClassName(), ctx, params.getConstructArgs(), true, false);
        // The unchecked cast to T is not checked here; a wrong result type surfaces as a
        // ClassCastException at the caller's assignment, not inside this method.
        return (T) JPOSupport.invokeObject(obj, params.getMethodName(), ctx, params.getMethodArgs(), false);
    }
}
