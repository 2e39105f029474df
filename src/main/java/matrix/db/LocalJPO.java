/*
 * Builds an instance of a named class through JPOSupport, calls a named method on it, and checks
 * the result against an expected type.
 */
package matrix.db;

public final class LocalJPO
{
    public static int invokeLocal(Context context, String className, String[] constructorArgs, String methodName, String[] methodArgs)
        throws Throwable
    {
        // With Number.class, a null or non-numeric result becomes 0.
        return ((Number)invokeLocal(context, className, constructorArgs, methodName, methodArgs, Number.class)).intValue();
    }

    public static Object invokeLocal(Context context, String className, String[] constructorArgs, String methodName, String[] methodArgs, Class<?> resultType)
        throws Throwable
    {
        Object instance = JPOSupport.newInstance(className, context, constructorArgs, Integer.valueOf(0), Boolean.valueOf(true), Boolean.valueOf(false));
        Object result = JPOSupport.invokeObject(instance, methodName, context, methodArgs, false);
        if ((resultType != null) && (instance != null))
        {
            // Object.class also qualifies, since Object is assignable from Number.
            if ((resultType.isAssignableFrom(Number.class)) && ((result == null) || (!resultType.isInstance(result))))
                return Integer.valueOf(0);
            if (!resultType.isInstance(result))
                throw new ClassCastException();
            return result;
        }
        // With no result type or no instance, the method's result is dropped.
        return null;
    }
}
