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
import matrix.util.StringList;

/**
 * The JPO class provides methods for invoking Java programs in
 * Matrix. It also provides helper methods for object encoding and decoding.
 */
public final class JPO
{
    // tag to preceed JPO Runtime Input Parameter Java Object
    private static final String LOCAL_TAG = "$$MXRIP$$";
    private static final String DELIMITER = "|";

    /**
     * Empty argument array.
     */
    public static final String[] NULL_ARGS = new String[0];

    /**
     * This prefix on args[0] marks the payload in args[1] as an id in the local DEFAULT bucket,
     * not serialized data.
     */
    private static final String LOCAL_PREFIX = LOCAL_TAG + DELIMITER;
    private static boolean RETAIN_AFTER_UNPACK = true;

    static
    {
        try
        {
            // If reading the environment fails, the default of true is kept.
            RETAIN_AFTER_UNPACK = Environment.getValueBoolean( Context.getAnonymousContext(), "MX_RETAIN_OBJECT_AFTER_UNPACK", true );
        }
        catch (MatrixException e){}
    }
    
    /**
     * Unpacks method input parameters received from a packArgs() and
     * packArgsRemote() method. Returns the Java object as a parameterized type
     * based on the inferred return type. For example:
     * <p/>
     * <blockquote/>
     * <pre>
     * String[] args;
     * ...
     * String arg1 = unpackArgs( args );
     * </pre>
     * </blockquote>
     *
     * @param args the string array of method arguments to be unpacked.
     *
     * @param holdArgs whether to retain the "JPO Runtime Input Parameter Java Object" 
     * in the bucket for use by other methods.
     * 
     * @return the unpacked object, in the form of a parameterized object.
     * @throws Exception
     */
    public static <T> T unpackArgs( String[] args, boolean holdArgs ) throws Exception
    {
        // Packed arguments are always exactly two entries: a class name (prefixed when local) and
        // the payload.
        if ( args.length != 2 )
            throw new Exception( "The argument was not properly packed, count != 2" );

        // With the prefix, args[1] is an id looked up in the DEFAULT bucket, and holdArgs decides
        // whether the entry is kept. Without it, args[1] is Base64 serialized data whose top-level
        // class must equal the class named in args[0].
        final Object ret = args[0].startsWith(LOCAL_PREFIX) ? JPOSupport.getReference(JPOSupport.Bucket.DEFAULT,args[1], holdArgs) : getObject(args[1], Class.forName(args[0]) );
        return (T) ret;
    }
    
    /**
     * Unpacks method input parameters received from a packArgs() and
     * packArgsRemote() method. Returns the Java object as a parameterized type
     * based on the inferred return type. For example:
     * <p/>
     * <blockquote/>
     * <pre>
     * String[] args;
     * ...
     * String arg1 = unpackArgs( args );
     * </pre>
     * </blockquote>
     *
     * @param args the string array of method arguments to be unpacked.
     * @return the unpacked object, in the form of a parameterized object.
     * @throws Exception
     */
    public static <T> T unpackArgs( String[] args ) throws Exception
    {
        return unpackArgs(args,RETAIN_AFTER_UNPACK);
    }

    /**
     * Packs Java method input parameters, for sending to the Matrix Server to be invoked.
     *
     * @param obj the object to be packed
     *
     * @return - a string array containing the packed representation
     * of the Java object.
     */
    public static String[] packArgs( Object obj )
    {
        // Only a bucket id is sent, not serialized data; invokePrivate serializes such arguments
        // when the context is not local.
        return new String[] { LOCAL_PREFIX + obj.getClass().getName(), getString( obj ) };
    }

    /**
     * Packs Java method input parameters, encoding them for transmission. Encoding is transparent
     * to the using application.
     *
     * @param obj the object to be packed
     *
     * @return - a string array containing the packed representation
     * of the Java object.
     * @throws Exception
     */
    public static String[] packArgsRemote( Object obj ) throws Exception
    {
        // The object must be Serializable, or ObjectOutputStream throws NotSerializableException.
        return new String[] { obj.getClass().getName(), writeObject( obj ) };
    }

    /**
     * Read BASE64 encoded serialized object.
     * 
     * @param data          BASE64 encoded serialized byte stream.
     * @param expectedClass the class that is expected to be serialized, or null for any.
     *
     * @return - the object.
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    private static <T> T getObject( String data, Class<?> expectedClass ) throws Exception
    {
        ByteArrayInputStream instream = new ByteArrayInputStream( Mime64.decode( data ) );
        ObjectInputStream ois = new ObjectInputStream( instream ){
            // Counts resolveClass calls, so only the first one, for the top-level object's class,
            // is compared with expectedClass.
            int _level = 0;
            @Override
            protected Class<?> resolveClass( ObjectStreamClass desc ) throws IOException, ClassNotFoundException
            {
                
                if ( expectedClass != null && _level == 0 )
                {
                    if ( !desc.getName().equals( expectedClass.getName() ) )
                        throw new ClassNotFoundException( "Class: " + desc.getName() + " not expected" );
                }
                ++_level;
                return super.resolveClass( desc );
            }
        };
        // The cast is unchecked; a type mismatch surfaces only where the caller uses the result.
        return (T) ois.readObject();
    }

    /**
     * Write BASE64 encoded serialized version of object.
     * 
     * @param obj Java object to be serialized and encoded.
     *
     * @return BASE64 encoded serialized byte stream.
     * @throws Exception
     */
    private static String writeObject( Object obj ) throws Exception
    {
        ByteArrayOutputStream outstream = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream( outstream );
        oos.writeObject( obj );
        oos.flush();

        return Mime64.encode( outstream.toByteArray() );
    }

    /**
     * Stores the object in the local reference bucket and returns its ID.
     *
     * @param obj to be local string-encoded
     * @return encoded object
     */
    public static String getString( Object obj )
    {
        return JPOSupport.setObject(JPOSupport.Bucket.DEFAULT,obj);
    }

    /**
     * call main in an anonymous instance of class.
     * 
     * @param con the matrix Context within which to call main()
     * @param clazz class to instantiate
     * @param mainArgs arguments to main
     * @return exit status returned from main. Traditionally zero (0).
     * @throws MatrixException
     * 
     * @exclude
     */
    public static int invoke(Context con, Class<?> clazz, String... mainArgs) throws MatrixException{
    	
    	// Calls the method "mxMain" with no constructor arguments.
    	return invoke(con, clazz.getName(), NULL_ARGS, "mxMain", (String[])mainArgs);
    }
    
    /**
     * Invokes a method of a Java object in Matrix without returning a value.
     *
     * @param con the matrix Context to invoke the Java object in
     * @param progname the name of the Java object to invoke
     * @param params array to of Strings to pass as arguments to the constructor
     * @param methodname the name of the method to invoke.
     * @param args the method arguments to be passed to the program
     *
     * @return the status of the invocation
     * @throws MatrixException
     */
    public static int invoke( Context con, String progname, String[]params,
    		                  String methodname, String... args ) throws MatrixException
    {
        return invokePrivate(con, JPOInvocationParams.getParams()
                                                     .setClassName(progname)
                                                     .setConstructorArgs(params)
                                                     .setMethodName(methodname)
                                                     .setMethodArgs(args)).status;
    }
   
    /**
     * Invokes a method of a Java object in Matrix and returns its value.
     *
     * @param con    the Matrix Context to invoke the Java object in
     * @param progname the name of the Java object to invoke
     * @param params   arguments to pass to the constructor
     * @param methodname the name of the method to invoke.
     * @param args     list of arguments to pass
     * @param returnType requested return type
     * @return requested return value
     * @throws MatrixException
     */
    public static <T> T invoke( Context con, String progname, String[] params,
                                String methodname, String[] args, Class<T> returnType )
                                throws MatrixException
    {
        return JPOInvocationParams.getParams().setClassName(progname)
                                              .setMethodName(methodname)
                                              .setConstructorArgs(StringList.create(params))
                                              .setMethodArgs(StringList.create(args))
                                              .setConstructorArgs(params)
                                              .exec(con);
    }


    /**
     * Invokes a method of a Java object in Matrix and returns its value.
     * 
     * @param con the matrix Context to invoke the Java object in
     * @param params parameter bundle describing the JPO to invoke 
     *                       
     * @return the requested return value, or {@code null} if there is none
     * @throws MatrixException
    */
    public static <T> T invoke( Context con, JPOInvocationParams params ) throws MatrixException
    {
        try {

            bosMQLResultSt result = invokePrivate(con, params);
            String resultStr = null;
            // Several result strings are joined in order into one text.
            if ( result.results.length == 1 )
                resultStr = result.results[0];
            else
            {
                StringBuffer sbuf = new StringBuffer();
                for ( int i = 0; i < result.results.length; i++ )
                    sbuf.append( result.results[i] );
                resultStr = sbuf.toString();
            }

            // Everything before the marker is dropped and the rest trimmed; for example, "log
            // $$JPORET: abc " gives "abc". A text that becomes empty returns null.
            String tok = "$$JPORET:";
            int pos = resultStr.indexOf(tok);
            if ( pos >= 0 )
                resultStr = resultStr.substring(pos + tok.length()).trim();
            if ( resultStr.length() == 0 )
                return null;

            T obj = null;
            // Locally, the text is an id into the JPOSupport results. Remotely, it is Base64
            // serialized data, and any class is accepted.
            if ( con.isLocal() )
                obj = (T) JPOSupport.getResult(resultStr);
            else
                obj = (T) getObject( resultStr, null );
            return obj;
        } catch( Throwable ex ) {
            throw new MatrixException(ex);
        }

    }

    
    private static bosMQLResultSt invokePrivate(Context con, JPOInvocationParams params) throws MatrixException
    {
        try {
            if(!con.isLocal() ) {
                // arguments packed with packArgs() refer to local objects;
                // serialize them before sending them to a remote server.
                if ( checkArgs(params.getMethodArgs()) )
                    params.setMethodArgs(fixArgs(params.getMethodArgs()));
                // Constructor arguments get the same conversion as the method arguments.
                if(checkArgs(params.getConstructArgs()) )
                    params.setConstructorArgs(fixArgs(params.getConstructArgs()));
            }
            bosMQLResultSt result = con.getSession().getInterface().invokeClass(con.getSession(),
                                                                                params.getClassName(),
                                                                                params.getConstructArgs(),
                                                                                params.getMethodName(),
                                                                                params.getMethodArgs(),
                                                                                con.isLocal());

            StringBuffer sbuf = new StringBuffer();
            for ( int i = 0; i < result.errors.length; i++ )
                sbuf.append( result.errors[i] );
            // All error strings are joined into one message; client tasks are queued whether or
            // not the call failed.
            if ( sbuf.length() > 0 )
            {
                con.addClientTasks( new ClientTaskList( result.tasks ) );
                throw new MatrixException( sbuf.toString() );
            }

            con.addClientTasks( new ClientTaskList( result.tasks ) );
            return result;
        } catch ( Exception ex )
        {
            // On every failure, including the error thrown above, a client task update is posted
            // before the exception is wrapped again.
            con.postClientTasksUpdate();
            throw new MatrixException( ex );
        }
    }

    private static boolean checkArgs( String[] args )
    {
        // Needs at least the class name and the payload, with a non-null first entry.
        if ( args == null || args.length <= 1 || args[0] == null )
            return false;
        if ( args[0].startsWith(LOCAL_PREFIX) )
            return true;
        return false;
    }

    private static String[] fixArgs( String[] args ) throws Exception
    {
        // Changes the given array in place. For example, "$$MXRIP$$|java.lang.String" becomes
        // "java.lang.String", and the bucket entry is kept while its object is serialized.
        args[0] = args[0].substring(LOCAL_PREFIX.length());
        args[1] = writeObject( JPOSupport.getReference(JPOSupport.Bucket.DEFAULT,args[1], true ) );
        return args;
    }

    /**
     * invoke a java object in Matrix locally.
     * <p/>
     * Method arguments, and the return value, are all passed by reference.
     * No copies will be made.
     *
     * @param con        the matrix Context to invoke the Java object in
     * @param progname   the name of the Java object to invoke
     * @param params     arguments to pass to the constructor
     * @param methodname the name of the method to invoke.
     * @param args       list of method arguments
     * @exclude
     */
    public static int invokeLocal(Context con, String progname, String[] params, String methodname, String[] args) throws Throwable
    {
       return LocalJPO.invokeLocal(con,progname,params,methodname,args);
    }

    /**
     * invoke a java object in Matrix locally.
     * <p/>
     * Method arguments, and the return value, are all passed by reference.
     * No copies will be made.
     *
     * @param con        the matrix Context to invoke the Java object in
     * @param progname   the name of the Java object to invoke
     * @param params     arguments to pass to the constructor
     * @param methodname the name of the method to invoke.
     * @param args       list of method arguments
     * @param returnType requested return type
     * @return requested return value, or {@code null}
     * @exclude
     */
    public static <T> T invokeLocal( Context con, String progname, String[] params, String methodname, String[] args, Class<?> returnType ) throws Throwable
    {
        return invokeLocal(con,JPOInvocationParams.getParams().setClassName(progname )
                .setConstructorArgs(params)
                .setMethodName(methodname)
                .setMethodArgs(args));
    }

    /**
     * invoke a java object in Matrix locally.
     * <p/>
     * Method arguments, and the return value, are all passed by reference.
     * No copies will be made.
     *
     * @param con        the matrix Context to invoke the Java object in
     * @param params parameters describing the JPO to invoke
     *
     * @return requested return value, or {@code null}
     * @exclude
     */
    public static <T> T invokeLocal( Context con, JPOInvocationParams params ) throws Throwable
    {
        return LocalJPO.invokeLocal(con,params);
    }

    /**
     * invoke the given JPO class in Matrix.
     *
     * @param con        the matrix Context
     * @param jpoClass   JPO class to work with
     * @param returnType requested return type
     * @return requested return value
     * @throws MatrixException
     * @throws ClassCastException
     * 
     * @exclude
     */
    public static <T> T invoke(Context con,Class<?> jpoClass,Class<?> returnType) throws MatrixException {
        return JPOInvocationParams.getParams().setClass(jpoClass).exec(con);
    }
}
