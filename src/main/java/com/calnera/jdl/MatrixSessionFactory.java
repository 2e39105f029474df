/*
 * Builds MatrixSession instances by reflection, choosing the implementation class from the server
 * string. Both public factory methods go through the lazily created singleton from getHandle, then
 * call the chosen class's one-argument constructor. Class objects are cached in static fields on
 * first use.
 */
package com.calnera.jdl;

import java.lang.reflect.Constructor;

public class MatrixSessionFactory
{
	private static MatrixSessionFactory _handle = null;

	/**
	 * The check is repeated inside the lock on the factory's Class object, so two threads racing
	 * past the first test still build only one instance.
	 */
	private static MatrixSessionFactory getHandle() {
		if(_handle == null) {
			if (factoryClass == null)
				factoryClass = loadClass("com.calnera.jdl.MatrixSessionFactory");
			
			synchronized(factoryClass) {
				if(_handle == null)
					_handle = new MatrixSessionFactory();
			}
		}
		return _handle;
	}
	public static MatrixSession create(String server) throws Exception {
		return getHandle().buildSession(getSession(server),
			   	server, stringClass  == null ?
				stringClass = loadClass("java.lang.String") : stringClass);
	}
	public static MatrixSession createJNISession(MatrixSession session) throws Exception {
		return getHandle().buildSession(findClass("MatrixJNISession"),
			   	session, sessionClass == null ?
			   	sessionClass = loadClass("com.calnera.jdl.MatrixSession") :
			   	sessionClass);
	}

	private MatrixSessionFactory() {}
	
	private static Class getSession(String server) throws Exception {
		// A null server takes the else branch, like a plain host name.
		if(server != null && server.startsWith("http")){
			try{
				return findClass("MatrixXMLSession");
			}
			catch(Throwable ex){
				ex.printStackTrace();
				throw new RuntimeException("Can't find a suitable session implementation class for " + server);
			}
		}else{
			try{
				return findClass("MatrixRMISession");
			}catch(Exception ex){
				try{
					return findClass("MatrixXMLSession");
				}catch(Exception ex1){
					throw new RuntimeException("Can't find a suitable session implementation class");
				}
			}
		}
	}
	private static Class findClass(String name) throws Exception {
		return Class.forName("com.calnera.jdl" + '.' + name);
	}
	private MatrixSession buildSession(Class cls, Object args, Class type)
			throws Exception {
		// getConstructor finds only a public constructor whose single parameter type is exactly
		// type.
		Constructor construct = cls.getConstructor(new Class[] {type});
		return (MatrixSession) construct.newInstance(new Object[] {args});
	}

	static Class factoryClass, stringClass, sessionClass;

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Rethrown as an unchecked Error, so callers need no checked handling.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
}
