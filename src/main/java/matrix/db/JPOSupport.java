package matrix.db;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import matrix.util.MatrixException;
import matrix.util.ThreadMap;

/**
 * Runtime support of Java Program Objects (JPOs): loads their classes through the
 * MatrixClassLoader, constructs and invokes them with the caller's Context, and keeps the
 * objects that a caller hands to a JPO (or gets back from it) by reference.
 * <p>
 * A JPO class is built from the program of the same name plus "_mxJPO". It has a constructor
 * (Context, String[]) and its methods take (Context, String[]).
 */
public final class JPOSupport
{
    /**
     * Storage areas of the objects passed by reference.
     */
    public enum Bucket { DEFAULT, INTERNAL }

    /**
     * Suffix of the class compiled from a program.
     */
    private static final String JPO_SUFFIX = "_mxJPO";

    /**
     * Threads running a JPO, with the Context they run under.
     */
    static final Map<Thread, ContextHolder> _activeThreads = new ConcurrentHashMap<Thread, ContextHolder>();

    /**
     * Result of the last invocation that asked for it to be kept, per thread.
     */
    private static final ThreadLocal<Object> _result = new ThreadLocal<Object>();

    /**
     * Only static members; not meant to be instantiated.
     */
    private JPOSupport()
    {
    }

    /**
     * Returns true while the current thread runs a JPO.
     */
    public static boolean isJPOThread()
    {
        return _activeThreads.containsKey(Thread.currentThread());
    }

    /**
     * Returns the Context the current JPO runs under, null outside a JPO.
     */
    public static Context getContext()
    {
        ContextHolder holder = _activeThreads.get(Thread.currentThread());
        return (holder == null) ? null : holder.getContext();
    }

    /**
     * Returns the class name of the JPO built from the given program. A name that already
     * is a JPO class name or a qualified Java class name is returned as it is.
     */
    public static String getClassName(Context context, String progName) throws MatrixException
    {
        // Rejects a null or empty name. For example, "Foo" becomes "Foo_mxJPO", while "Foo_mxJPO"
        // and "a.Foo" are returned unchanged.
        if (progName == null || progName.length() == 0)
            throw new MatrixException("No program name given");
        if (progName.endsWith(JPO_SUFFIX) || progName.indexOf('.') >= 0)
            return progName;
        return progName + JPO_SUFFIX;
    }

    public static Class newClass(Context context, String className) throws Exception
    {
        // Defaults to partition 0, static initializers run, and debug off.
        return newClass(context, className, 0);
    }

    public static Class newClass(Context context, String className, int partition) throws Exception
    {
        return newClass(context, className, partition, true, false);
    }

    public static Class newClass(Context context, String className, int partition, boolean initialize)
        throws Exception
    {
        return newClass(context, className, partition, initialize, false);
    }

    /**
     * Loads a class through the class loader of the given partition: classes of the class path
     * first, then the classes held in the database.
     */
    public static Class newClass(Context context, String className, int partition, boolean initialize,
                                 boolean debug) throws Exception
    {
        MatrixClassLoader loader = MatrixClassLoader.getLoader(context, partition, debug);
        // With initialize false the class is loaded but its static initializers are not run yet.
        return Class.forName(className, initialize, loader);
    }

    /**
     * Constructs a JPO: through its (Context, String[]) constructor when it has one, else through
     * its constructor without arguments.
     */
    public static Object construct(Context context, String[] args, Class jpoClass) throws Exception
    {
        // The thread is registered before construction so getContext() returns this context inside
        // the constructor. It is unregistered in finally even when construction fails.
        ContextHolder holder = enter(context);
        try {
            Constructor ctor;
            try {
                ctor = jpoClass.getConstructor(new Class[] { Context.class, String[].class });
            } catch (NoSuchMethodException ex) {
                // Exceptions from the no-argument constructor are unwrapped by the same catch
                // below.
                return jpoClass.getConstructor(new Class[0]).newInstance(new Object[0]);
            }
            // A null args array is passed as an empty array, so the constructor never receives
            // null.
            return ctor.newInstance(new Object[] { context, (args == null) ? new String[0] : args });
        } catch (InvocationTargetException ex) {
            throw unwrap(ex);
        } finally {
            holder.unregister();
        }
    }

    public static Object newInstance(String className, Context context, String[] args, Integer partition,
                                     Boolean initialize, Boolean debug) throws Exception
    {
        // Unboxing throws NullPointerException if partition, initialize or debug is null.
        Class jpoClass = newClass(context, className, partition.intValue(), initialize.booleanValue(),
                                  debug.booleanValue());
        return construct(context, args, jpoClass);
    }

    /**
     * Invokes a method (Context, String[]) of a JPO, the current thread counting as a JPO thread
     * meanwhile. With keepResult the result is also kept for getResult().
     */
    public static Object invokeObject(Object instance, String methodName, Context context, String[] args,
                                      boolean keepResult) throws Exception
    {
        // The method is looked up before registering, so a missing method leaves the thread's
        // registration untouched. getMethod finds public methods only.
        Method method = instance.getClass().getMethod(methodName, new Class[] { Context.class, String[].class });
        ContextHolder holder = enter(context);
        try {
            Object result = method.invoke(instance, new Object[] { context, (args == null) ? new String[0] : args });
            // When the method throws, nothing is stored, and a result kept earlier on this thread
            // stays until getResult() is called.
            if (keepResult)
                _result.set(result);
            return result;
        } catch (InvocationTargetException ex) {
            throw unwrap(ex);
        } finally {
            holder.unregister();
        }
    }

    /**
     * Returns, and forgets, the result kept by the last invocation on this thread.
     */
    public static Object getResult()
    {
        // A second call without a new kept result returns null.
        Object result = _result.get();
        _result.remove();
        return result;
    }

    /**
     * Keeps an object and returns the key that gets it back.
     */
    public static String getString(Object obj)
    {
        return setObject(Bucket.DEFAULT, obj);
    }

    public static <T> String setObject(Bucket bucket, T obj)
    {
        return ThreadMap.setObject(bucket, obj);
    }

    /**
     * Returns the object kept under the key; keepObject false also forgets it.
     */
    public static <T> T getReference(String key, boolean keepObject)
    {
        return getReference(Bucket.DEFAULT, key, keepObject);
    }

    public static <T> T getReference(Bucket bucket, String key, boolean keepObject)
    {
        return ThreadMap.getReference(bucket, key, keepObject);
    }

    public static void clearReference(Bucket bucket, String key)
    {
        ThreadMap.clearReference(bucket, key);
    }

    /**
     * Opens a JDBC connection to the URL that the MX_JDBC_URL setting names, null when it is unset.
     */
    public static Connection getJdbcConnection(Context context) throws Exception
    {
        // An unset or blank setting gives null instead of an exception.
        String url = Environment.getValue(context, "MX_JDBC_URL");
        if (url == null || url.trim().length() == 0)
            return null;
        url = url.trim();
        // The setting may be stored quoted.
        if (url.length() > 1 && url.startsWith("'") && url.endsWith("'"))
            url = url.substring(1, url.length() - 1);
        return DriverManager.getConnection(url);
    }

    /**
     * A resource named like a file of a package ("a/b/c.properties") is held in the database as
     * the program of its simple name; any other name is left as it is.
     */
    public static String getPropertyFileName(String name)
    {
        if (name == null || !name.endsWith(".properties"))
            return name;
        // With no '/' in the name, lastIndexOf gives -1 and the whole name is kept. For example,
        // "a/b/c.properties" becomes "c.properties".
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * Returns the code of a class held in the database as a program of the class's name.
     */
    public static byte[] getBytes(String className) throws Exception
    {
        // The context comes from the JPO thread registration. Outside a JPO, and for a missing or
        // empty program, this throws ClassNotFoundException.
        Context context = getContext();
        if (context == null)
            throw new ClassNotFoundException(className);
        // The program holds the class file encoded in Mime64.
        String code = programCode(context, className);
        if (code == null || code.length() == 0)
            throw new ClassNotFoundException(className);
        return matrix.util.Mime64.decode(code);
    }

    /**
     * Returns the text of a program as a stream, null when there is no such program.
     */
    public static InputStream getResourceAsStream(String name)
    {
        Context context = getContext();
        if (context == null)
            return null;
        try {
            String code = programCode(context, name);
            // The program text is encoded as UTF-8. Any failure is reported as null, the same as a
            // missing program.
            return (code == null) ? null : new java.io.ByteArrayInputStream(code.getBytes("UTF-8"));
        } catch (Exception ex) {
            return null;
        }
    }

    public static void debug(Context context, boolean debug, String message)
    {
        if (!debug || context == null)
            return;
        try {
            context.printTrace("JPO", message);
        } catch (Exception ex) {
            // Tracing never stops the caller.
        }
    }

    public static void debug(String message)
    {
        // Uses the current JPO context, so outside a JPO thread the message is dropped.
        debug(getContext(), true, message);
    }

    private static String programCode(Context context, String name) throws MatrixException
    {
        Program program = new Program(name, false, false, false, false);
        // close runs in finally once open has succeeded; if open throws, close is not called.
        program.open(context);
        try {
            return program.getCode(context);
        } finally {
            program.close(context);
        }
    }

    private static ContextHolder enter(Context context) throws Exception
    {
        Thread current = Thread.currentThread();
        // The map is keyed by the current thread, so only this thread inserts its own entry, and
        // the get-then-put needs no atomic step.
        ContextHolder holder = _activeThreads.get(current);
        if (holder == null) {
            holder = new ContextHolder();
            _activeThreads.put(current, holder);
        }
        // One holder per thread is reused across nested calls. Each register here is paired with
        // the unregister in the caller's finally.
        holder.register(context);
        return holder;
    }

    private static Exception unwrap(InvocationTargetException ex)
    {
        // Exceptions are returned for the caller to throw and Errors are thrown directly. A null
        // or other cause returns the InvocationTargetException itself.
        Throwable cause = ex.getCause();
        if (cause instanceof Exception)
            return (Exception) cause;
        if (cause instanceof Error)
            throw (Error) cause;
        return ex;
    }
}
