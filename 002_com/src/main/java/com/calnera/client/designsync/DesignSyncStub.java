/*
 * Runs a command on a remote SOAP RPC service through an Axis call and returns the messages it
 * reports as an array of maps. The constructor parses the endpoint URL and keeps the credentials
 * and the masquerade user name. Each executeCommand call builds its own Call from the shared
 * Service, authenticates with the stored user name and password, and sends the masquerade name and
 * the command array as the operation's two input parameters. The fixed-arity overloads pack their
 * arguments into an array and delegate to the array version.
 */
package com.calnera.client.designsync;

import com.lanvebex.platform.ven.apache.axis.client.Call;
import com.lanvebex.platform.ven.apache.axis.client.Service;
import com.lanvebex.platform.ven.apache.axis.encoding.XMLType;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

class DesignSyncStub {

    /**
     * Namespace of the operation name and of the StringArray and Map XML types used in each call.
     */
    public static final String SERVICE_URI = "urn:synchronicity-com:DesignSync";

    private URL serverURL;

    private String username;

    private String password;

    /**
     * Sent as the "username" parameter of every call, separately from the user name used to
     * authenticate.
     */
    private String masqueradeAsUsername;

    private Service service;

    public DesignSyncStub(String serverUrlString, String username, String password, String masqueradeAsUsername) throws MalformedURLException {
        // Parsing here means a malformed address fails in the constructor instead of on the first
        // call.
        this.serverURL = new URL(serverUrlString);
        this.username = username;
        this.password = password;
        this.masqueradeAsUsername = masqueradeAsUsername;

        // Service is not associated with the endpoint; the endpoint is set on each call
        this.service = new Service();
    }

    /**
     * This method executes the program and options specified by the command
     * parameter and returns Map objects containing information about the
     * messages issued by the specified command.
     * 
     * @param command String[0] = executable/command string[1+] = optional
     *            arguments for command string[-1] = pathname
     * @return Map[]
     * @exception RemoteException if the remote call fails.
     * @exception ServiceException if the call cannot be created.
     */
    public Map[] executeCommand(String[] command)
			throws RemoteException, ServiceException {
        
        // A fresh Call per invocation keeps endpoint, parameters and type mappings from being
        // shared between calls.
        Call call = (Call) service.createCall();
        call.setUsername(this.username);
        call.setPassword(this.password);
        
        call.setTargetEndpointAddress(this.serverURL);
        call.setOperationName(new QName(SERVICE_URI, "executeCommand"));
        // The parameter order declared next must match the order of the values passed to invoke.
        call.removeAllParameters();
        call.addParameter("username", XMLType.XSD_STRING,
                javax.xml.rpc.ParameterMode.IN);
        call.addParameter("command", new QName(SERVICE_URI, "StringArray"),
                String[].class, javax.xml.rpc.ParameterMode.IN);
        call.setReturnClass(Map[].class);
        // Lets response elements typed Map in the service namespace be deserialized into Map
        // objects; no serializer factory is given, so maps are only read, never sent.
        call.getTypeMapping().register(Map.class, new QName(SERVICE_URI, "Map"), null, new MapDeserializerFactory());

        // The first value fills "username" and the second fills "command", following the
        // addParameter order above.
        return(Map[])call.invoke( new Object[]{masqueradeAsUsername, command} );
    }

    /**
     * Each overload builds the array in argument order, so executeCommand("ls", "-l", "/path")
     * sends {"ls", "-l", "/path"}, with the path last as the array version expects.
     */
    public Map[] executeCommand(String p0, String p1) throws RemoteException, ServiceException {
        return executeCommand(new String[] { p0, p1 });
    }
    public Map[] executeCommand(String p0, String p1, String p2) throws RemoteException, ServiceException {
        return executeCommand(new String[] { p0, p1, p2 });
    }
    public Map[] executeCommand(String p0, String p1, String p2, String p3) throws RemoteException, ServiceException {
        return executeCommand(new String[] { p0, p1, p2, p3 });
    }
    public Map[] executeCommand(String p0, String p1, String p2, String p3, String p4) throws RemoteException, ServiceException {
        return executeCommand(new String[] { p0, p1, p2, p3, p4 });
    }
    public Map[] executeCommand(String p0, String p1, String p2, String p3, String p4, String p5) throws RemoteException, ServiceException {
        return executeCommand(new String[] { p0, p1, p2, p3, p4, p5 });
    }
    public Map[] executeCommand(String p0, String p1, String p2, String p3, String p4, String p5, String p6) throws RemoteException, ServiceException {
        return executeCommand(new String[] { p0, p1, p2, p3, p4, p5, p6 });
    }
    public Map[] executeCommand(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7) throws RemoteException, ServiceException {
        return executeCommand(new String[] { p0, p1, p2, p3, p4, p5, p6, p7 });
    }
    public Map[] executeCommand(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8) throws RemoteException, ServiceException {
        return executeCommand(new String[] { p0, p1, p2, p3, p4, p5, p6, p7, p8 });
    }
    public Map[] executeCommand(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9) throws RemoteException, ServiceException {
        return executeCommand(new String[] { p0, p1, p2, p3, p4, p5, p6, p7, p8, p9});
    }
}
