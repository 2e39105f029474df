package matrix.db;

import com.calnera.jdl.bosMQLResultSt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

import matrix.util.JPOInvocationParams;
import matrix.util.MatrixException;
import matrix.util.Mime64;

/**
 * The JPO class invokes java program objects and packs the objects passed to them as arguments.
 */

public final class JPO
{
    /**
     * Packed arguments beginning with LOCAL_PREFIX have the form [prefix + class name, key]. The
     * key looks up an object held by reference in JPOSupport, not serialized data.
     */
    private static final String     LOCAL_TAG     = "$$MXRIP$$";
    private static final String     DELIMITER     = "|";
    
    /**
     * Zero-length, so sharing this one public instance cannot carry writes between callers.
     */
    public static final String[] NULL_ARGS = new String[0];

    private static final String     LOCAL_PREFIX  = LOCAL_TAG + DELIMITER;

    /**
     * Expects exactly the two elements produced by packArgs or packArgsRemote. A local key is read
     * with keepObject true, so the object stays stored after unpacking. A remote value must
     * deserialize to exactly the class named in args[0].
     */
    @SuppressWarnings("unchecked")
    public static <T> T unpackArgs(String[] args) throws Exception
    {
        if (args.length != 2)
            throw new Exception("The argument was not properly packed, count != 2");

        Object temp = null;

        // Check to see if this Object was packed for local invocation
        // We can do this by checking if the first argument contain the LOCAL_TAG
        if (args[0].startsWith(LOCAL_PREFIX))
        {
            temp = JPOSupport.getReference(args[1], true);
        }
        else
        {
			temp = JPO.getObject (args[1], Class.forName (args[0]));
        }

        return (T) temp;
    }
    
    /**
     * Called to pack an Object locally only so that it can be unpacked correctly when invoked remotely. If not objects
     * are being passed to the program being invoked, this method is not needed
     * 
     * @param obj
     *            java.lang.Object (must obey the same rules as RMI objects being passed to remote procedures)
     * @returns String[]
     */
    public static String[] packArgs(Object obj)
    {
        // Stores the object by reference and does not serialize it. invokePrivate converts these
        // arguments through fixArgs before a non-local call.
        return new String[] { LOCAL_PREFIX + obj.getClass().getName(), getString(obj) };
    }

    /**
     * Called to pack an Object independent of a progIO the object is then serialized in the process. This method is only
     * needed for remote invocation
     * 
     * @param obj
     *            java.lang.Object (must obey the same rules as RMI objects being passed to remote procedures)
     * @returns String[]
     */
    public static String[] packArgsRemote(Object obj) throws Exception
    {
        // The object is serialized to a string here also
        return new String[] { obj.getClass().getName(), writeObject(obj) };
    }

	/**
	 * With expectedClass set, only the first class resolved (the class of the top-level object)
	 * must match by name. Classes resolved after it are not checked. With expectedClass null, no
	 * class is checked at all.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T getObject (String progIO, final Class<?> expectedClass) throws Exception
	{
		// Get an ObjectInputStream for the Object passed to the JPO
		ByteArrayInputStream bis = new ByteArrayInputStream (Mime64.decode (progIO));

		// Override the ObjectInputStream
		ObjectInputStream ois = new ObjectInputStream (bis) {
			int _level = 0;

			@Override
			protected Class<?> resolveClass (ObjectStreamClass v)
					throws IOException, ClassNotFoundException
			{
				if (expectedClass != null)
				{
					if (_level == 0 && ! v.getName ().equals (expectedClass.getName ()))
						throw new ClassNotFoundException
								("Class: " + v.getName () + " not expected");
				}
				_level ++;

				return super.resolveClass (v);
			}
		};
		// Return the data object
		return (T) ois.readObject ();
	}

	private static String writeObject (Object obj) throws Exception
	{
		// Buffer receiving the serialized object
		ByteArrayOutputStream bos = new ByteArrayOutputStream ();

		// Stream writing the serialized object into the buffer
		ObjectOutputStream oos = new ObjectOutputStream (bos);

		// Serialize the object into a byte array to be passed as a string
		oos.writeObject (obj);
		// ObjectOutputStream buffers block data internally; without the flush the byte array can
		// miss the tail of the object.
		oos.flush ();

		// Mime64 turns the serialized bytes into text so they can travel as a String argument.
		return (Mime64.encode (bos.toByteArray ()));
	}

    /**
     * Converts an object to its String equivalent.
     */
    public static String getString(Object obj)
    {
        return JPOSupport.getString(obj);
    }

    /**
     * The invoke method used to obtain the result of a JPO that is of type "int" and executes
     * the specific method identified.
     * 
     * @param context
     *            The context object set for the request.
     * @param progClass
     *            The Class of the program used in the invoke call.
     * @param methodArgs
     *            is an array of Strings to be used as the arguments to the invoked method.
     * @return int value.
     */
    public static int invoke(final Context context, final Class<?> progClass, String... methodArgs)
                    throws MatrixException
    {
        // Calls the program named after the class's name, running "mxMain" with no constructor
        // arguments.
        return JPO.invoke(context, progClass.getName(), NULL_ARGS, "mxMain", methodArgs);
    }

    /**
     * The invoke method used to obtain the result of a JPO that returns the given Object
     * specified.
     * 
     * @param context
     *            The context object set for the request.
     * @param progClass
     *            The Class of the program used in the invoke call.
     * @param returnType
     *            The class of the return object.
     * @return returnType object.
     */
    public static <T> T invoke(Context context, final Class<?> progClass, final Class<T> returnType)
                    throws MatrixException
    {
        // Same call with no method arguments; the result is converted as in the general invoke.
        return JPO.<T> invoke(context, progClass.getName(), NULL_ARGS, "mxMain", NULL_ARGS,
                        returnType);
    }

    /**
     * The invoke method used to attach to a remote computer and obtain the result of a JPO that is
     * of type "int" and executes the specific method identified.
     * 
     * @param context
     *            The context object set for the connection.
     * @param progName
     *            The name of the program used in the invoke call.
     * @param constructArgs
     * @param methodName
     * @param methodArgs
     *            is an array of Strings to be used as the arguments to the invoked method.
     * @return int value.
     */
    public static int invoke(final Context context, final String progName,
                    final String[] constructArgs, final String methodName,
                    final String[] methodArgs) throws MatrixException
    {
        // Only the status of the call is returned; any result text is dropped.
        return invokePrivate(context, progName, constructArgs, methodName, methodArgs).status;
    }

    /**
     * The invoke method used to attach to a remote computer and obtain the result of a JPO that is
     * of a the specified type and executes the given method identified.
     * 
     * @param context
     *            The context object set for the connection.
     * @param progName
     *            The name of the program used in the invoke call.
     * @param constructArgs
     *            The arguments to use to construct the jpo, IF and ONLY if the JPO has been
     *            complied with arguments.
     * @param methodName
     *            The method to invoke.
     * @param methodArgs
     *            The arguments to use when invoking the method called in the JPO
     * @param returnType
     *            The returnType expected from the return call, null if no result is expected. The
     *            result will be converted to this object type and then passed back as the result
     *            of the call to the invoke. This only works on serializable object or Java
     *            Primitive Objects
     * @return java.lang.Object
     */
    @SuppressWarnings("unchecked")
    public static <T> T invoke(final Context context, final String progName,
                    final String[] constructArgs, final String methodName,
                    final String[] methodArgs, final Class<T> returnType) throws MatrixException

    {
        try
        {
            bosMQLResultSt resultSt = invokePrivate(context, progName, constructArgs, methodName,
                            methodArgs);

            // Convert the result array back to a single string
            String value = null;
            // An empty results array produces "", which makes this method return null below.
            if (resultSt.results.length == 1)
            {
                // No need to convert if not needed
                value = WideString.wideToString(resultSt.results[0]);
            }
            else
            {
                // Need to convert to a single string
                StringBuffer buff = new StringBuffer();
                for (int i = 0; i < resultSt.results.length; i++)
                    buff.append(WideString.wideToString(resultSt.results[i]));

                value = buff.toString();
            }

            // If JPO_RETURN_TAG exists let's operate only on the returned value
            String name = "$$JPORET:";
            // Only the text after the first marker is kept. For example, "trace$$JPORET:xyz"
            // becomes "xyz".
            int ix = value.indexOf(name);
            if (ix >= 0)
            {
                value = value.substring(ix + name.length());
            }

            // Return nothing if there is a request for an Object but no results found
            if (value.length() == 0)
                return null;

            // There was something on the stack, so we need to get it
            Object tempResult = null;
            
            // In the local case the text only decides whether a result exists. The object itself
            // is the one kept for this thread, and getResult() also forgets it.
            if (context.isLocal())
            {
                // If there is a progIO, then we need to get the object from the pool
                tempResult = JPOSupport.getResult();
            }
            else
            {
                // Convert the string result back to its object
                tempResult = getObject (value, null);
            }

            // A null returnType yields null even when a result exists. The cast is unchecked, so a
            // mismatched type fails only where the caller uses the value.
            return (returnType == null || tempResult == null) ? null : (T) tempResult;
        }
        catch (Throwable rhs)
        {
            // Every Throwable, including Errors and the MatrixException from invokePrivate, is
            // rethrown as a MatrixException carrying only its toString() text.
            throw new MatrixException(rhs.toString());
        }
    }

    private static bosMQLResultSt invokePrivate(Context context, String progName,
                    String[] constructArgs, String methodName, String[] methodArgs)
                    throws MatrixException
    {
        try
        {
            // Locally packed arguments hold only a reference key, which is meaningless on a
            // server. They are serialized here, and the caller's arrays are changed in place.
            if (!context.isLocal())
            {
                if (checkArgs(methodArgs))
                    methodArgs = fixArgs(methodArgs);
                if (checkArgs(constructArgs))
                    constructArgs = fixArgs(constructArgs);
            }

            // Dispatch the command to the server and get the results
            bosMQLResultSt resultSt = context.getSession().getInterface().invokeClass(context.getSession(), progName,
                            WideString.stringToWide(constructArgs), methodName,
                            WideString.stringToWide(methodArgs), context.isLocal());

            // Check to see if there were any errors
            StringBuffer errorsBuffer = new StringBuffer();
            for (int i = 0; i < resultSt.errors.length; i++)
                errorsBuffer.append(WideString.wideToString(resultSt.errors[i]));

            // Check to see if there were any errors detected
            if (errorsBuffer.length() > 0)
            {
                // Note: We do not immediately throw the exception in this case because there were
                // tasks pushed back to the client for this transaction. The exception must be
                // thrown after the tasks have been added.
                context.addClientTasks(new ClientTaskList(resultSt.tasks));

                // An error occured when executing the JPO, throw the exception
                throw new MatrixException(errorsBuffer.toString());
            }

            // If there are any task objects returned from the call
            context.addClientTasks(new ClientTaskList(resultSt.tasks));

            // The invocation completed with no error, return the result
            return resultSt;
        }
        catch (Exception rhs)
        {
            // The MatrixException thrown above for server errors also lands here. The client task
            // update is therefore posted on every failure, and that message is wrapped again.
            context.postClientTasksUpdate();

            // Need to report what error is encountered when a failure
            // is reported in the invokePrivate method
            throw new MatrixException(rhs.toString());
        }
    }

    private static boolean checkArgs(String[] args)
    {
        // Requires at least two elements and a first element that starts with LOCAL_PREFIX; null
        // arrays or elements give false.
        return (args != null && args.length > 1 && args[0] != null && args[0].startsWith(LOCAL_PREFIX));
    }

    /**
     * Turns [prefix + class name, key] into [class name, Mime64 serialized object], the same form
     * packArgsRemote produces. The referenced object stays stored.
     */
    private static String[] fixArgs(String[] args) throws Exception
    {
        args[0] = args[0].substring(LOCAL_PREFIX.length());
        args[1] = writeObject(JPOSupport.getReference(args[1], true));

        return args;
    }

    /**
     * The invokeLocal method is used to run a JPO locally on the server the driver is connect to.
     * This is similar to the invoke(...) but saves the additional processor costs in passing the
     * arguments to the server and back the calling program.
     * 
     * @param context
     *            A Context object.
     * @param progName
     *            The name of the program used in the invoke call
     * @param constructArgs
     *            The arguments to use to construct the jpo, IF and ONLY if the JPO has been
     *            complied with arguments.
     * @param methodName
     *            The method to invoke.
     * @param methodArgs
     *            is an array of Strings to be used as the arguments to the invoked method.
     * @exception Throwable
     *                java.lang.Throwable
     */
    public static int invokeLocal(Context context, String progName, String[] constructArgs,
                    String methodName, String[] methodArgs) throws Throwable

    {
        return LocalJPO.invokeLocal(context, progName, constructArgs, methodName, methodArgs);
    }

    /**
     * The invokeLocal method is used to run a JPO locally on the server the driver is connect to.
     * This is similar to the invoke(...) but saves the additional processor costs in passing the
     * arguments to the server and back the calling program.
     * 
     * @param context
     *            A Context object.
     * @param progName
     *            The name of the program used in the invoke call
     * @param constructArgs
     *            The arguments to use to construct the jpo, IF and ONLY if the JPO has been
     *            complied with arguments.
     * @param methodName
     *            The method to invoke.
     * @param methodArgs
     *            The arguments to use when invoking the method called in the JPO
     * @param returnType
     *            The returnType expected from the return call, null if no result is expected. The
     *            result will be converted to this object type and then passed back as the result
     *            of the call to the invoke. This only works on serializable object or Java
     *            Primitive Objects
     * @return java.lang.Object
     */
    public static Object invokeLocal(Context context, String progName, String[] constructArgs,
                    String methodName, String[] methodArgs, Class<?> returnType) throws Throwable
    {
        return LocalJPO.invokeLocal(context, progName, constructArgs, methodName, methodArgs, returnType);
    }

    /**
     * The invokeLocal method is used to run a JPO locally on the server the driver is connect to.
     * This is similar to the invoke(...) but saves the additional processor costs in passing the
     * arguments to the server and back the calling program.
     * 
     * @param context
     *            A Context object.
     * @param params
     *            the parameters of the invocation.
     * @return the result of the invoked method.
     * @exception Throwable
     *                java.lang.Throwable
     */
    public static Object invokeLocal(Context context, JPOInvocationParams params) throws Throwable
    {
        // An explicit class name wins. Otherwise the name is derived from the program name, which
        // throws MatrixException when that name is null or empty.
        String progName = params.getClassName();

        // If this is null, then we need to obtain the class name --- otherwise, use raw
        // classname supplied by user
        if (progName == null)
            progName = JPOSupport.getClassName(context, params.getProgName());

        // Check to see we got it back, otherwise default to the raw if it wasn't found
        if (progName == null || "".equals(progName))
            progName = params.getProgName();

        return invokeLocal(context, progName, params.getConstructArgs(), params.getMethodName(),
                        params.getMethodArgs(), params.getReturnClass());
    }

}
