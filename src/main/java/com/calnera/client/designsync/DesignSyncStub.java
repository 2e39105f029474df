/*
 * Sends DesignSync commands to a server as SOAP "executeCommand" calls through Apache Axis and
 * returns the reply as an array of maps. The constructor stores the endpoint, the login
 * credentials and the user to masquerade as. Each call builds a fresh Axis Call from the shared
 * Service and declares two inputs: the masquerade user and the command words. It also registers
 * MapDeserializerFactory so that Map-typed reply elements become HashMaps. The fixed-arity
 * overloads only pack their strings into an array and delegate.
 */
package com.calnera.client.designsync;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

/**
 * Stub for accessing the DesignSync app
 * 
 * 
 */
/*package*/
class DesignSyncStub {
	
	public static final String SERVICE_URI = "urn:synchronicity-com:DesignSync";

	private URL serverURL;
	private String username;
	private String password;
	private String masqueradeAsUsername;

	private org.apache.axis.client.Service service;

	/**
	 * Create DesignSync stub
	 *
	 * @param serverURL the url of the server
	 * @param username username
	 * @param password password
	 * @param masqueradeAsUsername the user to masquerade as
	 * @throws MalformedURLException
	 */
	public DesignSyncStub(String serverURL, String username, String password,
	                   String masqueradeAsUsername) throws MalformedURLException {
		// The URL is parsed here, so a malformed address fails at construction with
		// MalformedURLException rather than on the first command.
		this.serverURL = new java.net.URL(serverURL);
		this.username = username;
		this.password = password;
		this.masqueradeAsUsername = masqueradeAsUsername;
		// One Service is kept for the stub's lifetime, and every executeCommand creates its own
		// Call from it.
		this.service = new org.apache.axis.client.Service();
	}
	
	public Map[] executeCommand(String[] command) throws RemoteException, javax.xml.rpc.ServiceException {
		// Because the Call is new on every invocation, the credentials, parameters, return class
		// and Map registration below must all be set again each time.
		org.apache.axis.client.Call _call = (org.apache.axis.client.Call)  service.createCall();
		// Axis sends these as HTTP basic authentication; they are the login credentials, not the
		// user the command runs as.
		_call.setUsername(this.username);
		_call.setPassword(this.password);
		_call.setTargetEndpointAddress(serverURL);
		_call.setOperationName(new javax.xml.namespace.QName("urn:synchronicity-com:DesignSync", "executeCommand"));
		_call.removeAllParameters();
		// The "username" parameter carries masqueradeAsUsername, not this.username. Parameter
		// order here must match the argument order passed to invoke.
		_call.addParameter("username", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
		// The String[] class is looked up by its JVM name once, then reused from the static cache.
		_call.addParameter("command", new QName(SERVICE_URI, "StringArray"), 
				(stringArrayClass == null) ? (stringArrayClass=loadClass("[Ljava.lang.String;")) : stringArrayClass,
				javax.xml.rpc.ParameterMode.IN);
	    _call.setReturnClass((mapArrayClass == null) ? (mapArrayClass=loadClass("[Ljava.util.Map;")) : mapArrayClass);
	 	// The Map registration goes into this Call's type mapping, so elements typed as the
	 	// service's Map are read by MapDeserializer.
	 	org.apache.axis.encoding.TypeMapping tm =  _call.getTypeMapping();
			
		//  Note that we need to register the Map type
		tm.register((mapClass == null) ? (mapClass=loadClass("java.util.Map")) : mapClass,
		                new QName(SERVICE_URI, "Map"), null,
		                new MapDeserializerFactory());
			
		// The arguments are in declared order, masquerade user first and then the command words.
		// For example, executeCommand("ls", "-report") sends {masqueradeAsUsername, ["ls",
		// "-report"]}.
		return (java.util.Map[]) _call.invoke( new Object[] {masqueradeAsUsername, command});
	}

	/**
	 * Each overload of this kind copies its arguments in order into a new array, so
	 * executeCommand("a", "b") is the same as executeCommand(new String[] {"a", "b"}).
	 */
	public Map[] executeCommand(String a1, String a2) throws RemoteException, javax.xml.rpc.ServiceException{
		String[] cmd = new String[] { a1, a2 };
		return executeCommand(cmd);
	}

	public Map[] executeCommand(String s1, String s2, String s3) throws RemoteException, ServiceException {
		String[] cmd = new String[] { s1, s2, s3 };
		return executeCommand(cmd);
	}

	public Map[] executeCommand(String s1, String s2, String s3, String s4) throws RemoteException, ServiceException {
		String[] cmd = new String[] { s1, s2, s3, s4 };
		return executeCommand(cmd);
	}

	public Map[] executeCommand(String s1, String s2, String s3, String s4, String s5) throws RemoteException, ServiceException {
		String[] cmd = new String[] { s1, s2, s3, s4, s5 };
		return executeCommand(cmd);
	}

	public Map[] executeCommand(String s1, String s2, String s3, String s4, String s5, String s6) throws RemoteException, ServiceException {
		String[] cmd = new String[] { s1, s2, s3, s4, s5, s6 };
		return executeCommand(cmd);
	}

	public Map[] executeCommand(String s1, String s2, String s3, String s4, String s5, String s6,
					   String s7) throws RemoteException, ServiceException {
		String[] cmd = new String[] { s1, s2, s3, s4, s5, s6, s7 };
		return executeCommand(cmd);
	}

	public Map[] executeCommand(String s1, String s2, String s3, String s4, String s5, String s6,
					   String s7, String s8) throws RemoteException, ServiceException {
		String[] cmd = new String[] { s1, s2, s3, s4, s5, s6, s7, s8 };
		return executeCommand(cmd);
	}

	public Map[] executeCommand(String s1, String s2, String s3, String s4, String s5, String s6,
					   String s7, String s8, String s9) throws RemoteException, ServiceException {
		String[] cmd = new String[] { s1, s2, s3, s4, s5, s6, s7, s8, s9 };
		return executeCommand(cmd);
	}

	public Map[] executeCommand(String s1, String s2, String s3, String s4, String s5, String s6,
					   String s7, String s8, String s9, String s10) throws RemoteException, ServiceException {
		String[] cmd = new String[] { s1, s2, s3, s4, s5, s6, s7, s8, s9, s10 };
		return executeCommand(cmd);
	}
	
	/**
	 * A missing class becomes NoClassDefFoundError, an unchecked Error, so the lazy lookups inside
	 * executeCommand need no extra checked exception.
	 */
	static Class loadClass(String className)
    {
	    try
	    {
	        return Class.forName(className);
	    }
	    catch (ClassNotFoundException e)
	    {
	        throw new NoClassDefFoundError(e.getMessage());
	    }
	}
	
	/**
	 * These stay null until the first executeCommand fills them.
	 */
	static Class stringArrayClass = null;
	static Class mapArrayClass = null;
	static Class mapClass = null;

}
