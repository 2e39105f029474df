package matrix.db;

import java.io.InputStream;
import java.util.Vector;

public class MatrixClassLoader extends ClassLoader {

    private static Vector _loaders = new Vector();
    private boolean _debug = false;
    private Context _context;
    
    public MatrixClassLoader(ClassLoader parent)
    {
	super(parent);
    }

    protected Class findClass(String className)
            throws ClassNotFoundException {
        // Names ending in "_mxJPO" are never defined by this loader, so such lookups always fail
        // here.
        if (className.endsWith("_mxJPO"))
	{
            throw new ClassNotFoundException();
	}
	debug("Looking for class in find class: " + className);
	// Only names that getPropertyFileName leaves unchanged are defined here; any other name is
	// refused.
	if (!JPOSupport.getPropertyFileName(className).equals(className)) {
	    throw new ClassNotFoundException();
	}
	try { 
	    byte[] b = JPOSupport.getBytes(className);
	    Class foundClass = null;
	    // findLoadedClass is checked first because defining the same name twice in one loader
	    // throws.
	    if ((foundClass = findLoadedClass(className)) == null) {
	    	foundClass = defineClass(className, b, 0, b.length);
	    }
	    return (foundClass);
	} catch (Exception e) {
	    throw new ClassNotFoundException(e.toString());
	}
    }

    private void debug(String string) {
	JPOSupport.debug(_context, _debug, string);
    }

    public InputStream getResourceAsStream(String name)
     {
	// The name is mapped once and the same mapped name is used for the parent lookup and the
	// fallback.
	name = JPOSupport.getPropertyFileName(name);
	InputStream ret = super.getResourceAsStream(name);
	if (ret != null) return ret;
	return JPOSupport.getResourceAsStream(name);
    }

    /**
     * Returns the loader of the first partition, without debug trace.
     */
    public static MatrixClassLoader getLoader(Context ctx) {
	return getLoader(ctx, 0, false);
    }

    /**
     * Loaders are kept per partition in a shared list that grows on demand; asking for partition 3
     * on an empty list creates loaders 0 to 3. The list is never shrunk, and each call replaces
     * the loader's debug flag and context.
     */
    public static MatrixClassLoader getLoader(Context ctx, int partition, boolean debug) {
	// A negative partition makes no new loader and then fails in elementAt.
	while (_loaders.size() < partition + 1) {
	    MatrixClassLoader ldr = new MatrixClassLoader(ctx.getClass().getClassLoader());
	    _loaders.add(ldr);
	}
	MatrixClassLoader ldr = (MatrixClassLoader) _loaders.elementAt(partition);
	ldr._debug = debug;
	ldr._context = ctx;
	return ldr;
    }
    
    /**
    * an easy way to get a Class
    * for an external JPO 
    * @param    context - the Context object with which to instantiate the Class
    * @param    className - the fully qualified name of the JPO
    * @param    partition - the loader partition to use
    * @exception        Exception
    * @return new Class
    */   
    public static Class newClass(Context context, String className, int partition) 
    throws Exception
    {
	return JPOSupport.newClass(context, className, partition, false);
    }	
    
    public static boolean isJPOThread() {
	return JPOSupport.isJPOThread();
    }
}
