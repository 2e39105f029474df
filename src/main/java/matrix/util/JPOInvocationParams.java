package matrix.util;

import java.io.Serializable;

import matrix.db.Context;
import matrix.db.JPOSupport;

/**
 * Serializable holder for the program name, class, method, arguments and return class of one JPO
 * call.
 */
public class JPOInvocationParams implements Serializable
{
    private String         _methodName;
    private String []      _constructArgs = new String[] {};
    private String []      _methodArgs = new String[] {};
    private Class          _returnClass;
    private String         _className;
    
    private String       _progName;

    /**
     * Construct an object containing the parameters for a JPO invokation
     * @param ctx Context
     * @param progName String Name of program object
     * @param constructArgs String[] args for constructor or null
     * @param methodName method name to call in JPO
     * @param methodArgs args to use for method call or null
     * @param returnClass implementation class for return value
     * @throws MatrixException in underlying Matrix calls
     */
    public JPOInvocationParams(Context ctx, String progName, String[] constructArgs, String methodName, String[] methodArgs, Class returnClass) throws MatrixException
    {
      this(progName, constructArgs, methodName, methodArgs, returnClass);
      // Only this constructor resolves the class name; the other leaves getClassName null.
      _className = JPOSupport.getClassName( ctx, progName );
    }

    /**
     * Turns null into an empty array so that callers never see a null argument list.
     */
    private String [] notNull(String [] args)
    {
      if (args == null)
        return new String[] {};
      return args;
    }

    public JPOInvocationParams(String progName, String[] constructArgs, String methodName, String[] methodArgs, Class returnClass)
    {
      _progName = progName;
      // The caller's arrays are stored as given, not copied, so later changes to them are visible
      // here.
      _constructArgs = notNull(constructArgs);
      _methodName = methodName;
      _methodArgs = notNull(methodArgs);
      _returnClass = returnClass;
    }

    public String [] getConstructArgs()
    {
      return notNull(_constructArgs);
    }

    public String [] getMethodArgs()
    {
      return notNull(_methodArgs);
    }

    public String getMethodName()
    {
      return _methodName;
    }

    public String getClassName()
    {
      return _className;
    }

    public Class getReturnClass()
    {
      return _returnClass;
    }

    public String getProgName()
    {
      return _progName;
    }
}
