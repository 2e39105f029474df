/*
 * Describes one call of a method on a named class through JPO: the class name, the constructor
 * arguments and method arguments as string lists, and a method name that falls back to mxMain. An
 * instance is built either with the full constructor or with getParams() followed by chained
 * setters, each of which returns this. exec then passes the whole object to JPO.invoke. lExec does
 * the same but turns the checked MatrixException into an unchecked one.
 */
package matrix.util;

import java.io.Serializable;

import matrix.db.Context;
import matrix.db.JPO;

/**
 * Parameters for invoking a JPO method.
 */
public class JPOInvocationParams implements Serializable {
  
  private static final long serialVersionUID = 1L;

  /**
   * Used whenever no method name or an empty one is supplied, because setMethodName keeps the
   * current value in those cases.
   */
  private static final String DEFAULT_METHOD = "mxMain";
  
  private StringList _constructArgs = StringList.EMPTY;
  private String _methodName = DEFAULT_METHOD;
  private StringList _methodArgs = StringList.EMPTY;
  
  /**
   * Stays null on the getParams path until setClassName or setClass is called; it is the only
   * field without a default.
   */
  private String _className;
  
  public JPOInvocationParams(String className, String[] constructLevelParams, String methodName, String[] levelParams, Class<?> jpoClass)
  {
    super();
    _className = className;
    setConstructorArgs(constructLevelParams);
    setMethodName(methodName);
    setMethodArgs(levelParams);
  }
  
  private JPOInvocationParams() {
    super();
  }
  
  public String[] getConstructArgs() {
    return _constructArgs.toStringArray();
  }

  public String[] getMethodArgs() {
    return _methodArgs.toStringArray();
  }

  public String getMethodName() {
    return _methodName;
  }
  
  /**
   * Starting point for chained setters: the returned object has empty argument lists, method
   * mxMain and no class name.
   */
  public static JPOInvocationParams getParams() {
    return new JPOInvocationParams();
  }
  
  public JPOInvocationParams setConstructorArgs(StringList args) {
    _constructArgs = args;
    return this;
  }
  
  public JPOInvocationParams setConstructorArgs(String... args) {
    return setConstructorArgs(StringList.create(args));
  }

  public JPOInvocationParams setMethodArgs(String... args) {
    return setMethodArgs(StringList.create(args));
  }
  
  public JPOInvocationParams setMethodArgs(StringList args) {
    _methodArgs = args;
    return this;
  }
  
  @Override
  public JPOInvocationParams clone() {
    return (JPOInvocationParams)ParamsBase.clone(this);
  }

  public JPOInvocationParams setClassName(String className) {
    _className = className;
    return this;
  }

  public JPOInvocationParams setClass(Class<?> clazz) {
    return setClassName(clazz.getName());
  }

  public JPOInvocationParams setClass(Object object) {
    return setClass(object.getClass());
  }

  public JPOInvocationParams setMethodName(String name) {
    if(name != null && !name.isEmpty()) {
      _methodName = name;
    }
    return this;
  }

  public String getClassName() {
    return _className;
  }
  
  public <T> T exec(Context context) throws MatrixException {
    return JPO.<T>invoke(context, this);
  }
  
  /**
   * Same as exec but rethrows a failure as the unchecked exception that getRuntime supplies, so
   * callers need no throws clause.
   */
  public <T> T lExec(Context context) {
    try {
      return exec(context);
    } catch (MatrixException e) {
      throw e.getRuntime();
    }
  }

  /**
   * Packs an arbitrary object with JPO.packArgs and stores the result as the method arguments,
   * replacing any earlier ones.
   */
  public JPOInvocationParams setMethodArgs(Object params) {
    return setMethodArgs(JPO.packArgs(params));
  }
}
