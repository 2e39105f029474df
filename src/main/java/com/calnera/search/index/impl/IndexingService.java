/*
 * Wraps the ACI indexing service for one index host, with the port numbers and topology hosts
 * fixed at construction. makeIndexingService builds the connection from a Config, and addData and
 * replaceData turn the numeric IDs returned by the superclass into strings. The other methods each
 * send an empty-body HTTP request to a fixed action URL and read the reply line by line.
 * mergeConfig walks every topology host, merging a setting and then calling resetConfig on that
 * host before moving to the next.
 */
package com.calnera.search.index.impl;

import com.autonomy.aci.AciConnectionDetails;
import com.autonomy.aci.exceptions.IndexingException;
import com.calnera.search.index.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import matrix.util.MatrixException;

final class IndexingService extends com.autonomy.aci.services.IndexingService {
    
    /**
     * _indexPort is the port given to the superclass and used by syncData; _cfgPort is read only
     * by getConfig.
     */
    private int _indexPort, _cfgPort;
    /**
     * Host list from AutonomyAPI.getTopology, visited in order by mergeConfig.
     */
    private AutonomyAPI.Host[] hosts;


    /**
     * Private, so instances come only from makeIndexingService.
     */
    private IndexingService(AciConnectionDetails details, int _indexPort, int _cfgPort, AutonomyAPI.Host[] hosts) {
    	super(details, _indexPort);
    	this._indexPort = _indexPort;
    	this._cfgPort = _cfgPort;
    	this.hosts = hosts;
        setIndexEncoding("UTF8");
    }


    /**
     * config.idxport is used both as the connection port and as the index port, with a single
     * retry; getTopology may throw MatrixException before any service exists.
     */
    static IndexingService makeIndexingService(Config config) throws MatrixException {
    	
    	AciConnectionDetails conn_details = new AciConnectionDetails();
    	
    	conn_details.setHost(config.acihost);
    	conn_details.setPort(config.idxport);
    	conn_details.setRetries(1);
    	
    	AutonomyAPI.Host[] hosts = AutonomyAPI.getTopology(config);
    	
    	return new IndexingService(conn_details, config.idxport, config.cfgport, hosts);
    }


    /**
     * The long ID from dreAdd becomes its decimal text, e.g. 42 gives "42".
     */
    public String addData(String data, ArrayList params) throws IndexingException {
        return extractIndexID(super.dreAdd(data, params));
    }


    public String replaceData(String data, ArrayList params) throws IndexingException {
        return extractIndexID(super.dreReplace(data, params));
    }


    static String extractIndexID(long indexID) {
        return String.valueOf(indexID);
    }

    /**
     * docID is placed into the query string as given, with no URL encoding. The result is the
     * first response line with "INDEXID=" removed, e.g. "INDEXID=17 " gives "17". An empty
     * response makes readLine return null, and the replace then throws NullPointerException, which
     * is not turned into MatrixException.
     */
    public String deleteDoc(String docID) throws MatrixException {
    	URLConnection connection;
        try {
	    	connection = new URL( "http://" + getIndexHost() + ":" +  new Integer(getIndexPort()).toString() +
		        "/DREDELETEREF?docs=" + docID).openConnection();
	        
	        // With doOutput set, getOutputStream makes the HTTP connection send a POST, even
	        // though the body written is empty.
	        connection.setDoOutput(true);
	        
	        // Write request to execute method
	        OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
	        
	        writer.write("");
	        
	        writer.flush();
	        // getInputStream is where the request is actually exchanged, and an HTTP error status
	        // surfaces here as IOException.
	        BufferedReader reader = new BufferedReader(new InputStreamReader( connection.getInputStream()) );
	        try {
	        	String response = reader.readLine();
	        	return response.replace("INDEXID=", "").trim() ;
	        }
	        finally {
	        	// The writer is closed first; if that close throws, the reader is not closed.
	        	writer.close();
	        	reader.close();
	        }
        }
        catch(MalformedURLException e1) {
	        throw new MatrixException(e1.getMessage());
        }
        catch ( IOException e )  {
        	throw new MatrixException(e.getMessage());
        }
    }
    
    
    /**
     * Deletes the named database through DREDELDBASE on the index port; db goes into the URL
     * unencoded, and the reply is stripped of "INDEXID=" as in deleteDoc.
     */
    public String resetDb(String db) throws MatrixException {
    	URLConnection connection;
        try {
        	connection = new URL( "http://" + getIndexHost() + ":" +  new Integer(getIndexPort()).toString() +  "/DREDELDBASE?DREDbName=" + db ).openConnection();
	        
	        connection.setDoOutput(true);
	        
	        // Write request to execute method
	        OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
	        
	        writer.write("");
	        
	        writer.flush();
	        BufferedReader reader = new BufferedReader(new InputStreamReader( connection.getInputStream()) );
	        try {
	        	return reader.readLine().replace("INDEXID=", "").trim() ;
	        }
	        finally {
	        	writer.close();
	        	reader.close();
	        }
        }
        catch(MalformedURLException e1) {
	        throw new MatrixException(e1.getMessage());
        }
        catch ( IOException e )  {
        	throw new MatrixException(e.getMessage());
        }
    }

    
    

    /**
     * Reads the whole GetConfig reply from the config port and returns the value of the first line
     * starting with query, e.g. query "Port" and line "Port=9000" give "9000"; if no line matches,
     * it returns "".
     */
    public String getConfig(String query) throws MatrixException {
    	URLConnection connection;
        try {
        	connection = new URL( "http://" + getIndexHost() + ":" + new Integer(_cfgPort).toString() +
		        "/action=" + "GetConfig" ).openConnection();
	        
	        connection.setDoOutput(true);
	        
	        // Write request to execute method
	        OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
	        
	        writer.write("");
	        
	        writer.flush();
	        BufferedReader reader = new BufferedReader(new InputStreamReader( connection.getInputStream()) );
	        try {
	        	String response = null;
	            while ((response = reader.readLine()) != null) {
		            if (response.startsWith(query))
		                return response.replace(query + "=", "").trim() ;
	            }
	            return "";
	        }
	        finally {
	        	writer.close();
	        	reader.close();
	        }
        }
        catch(NumberFormatException e1) {
	        throw new MatrixException(e1.getMessage());
        }
        catch(MalformedURLException e1) {
	        throw new MatrixException(e1.getMessage());
        }
        catch ( IOException e )  {
        	throw new MatrixException(e.getMessage());
        }
    }
    
    
    /**
     * Sets Server/DelayedSync to FALSE on every topology host through mergeConfig.
     */
    public void disableDelayedSync() throws MatrixException {
    	mergeConfig("Server/DelayedSync", "FALSE");
    }
    
    
    public void enableDelayedSync() throws MatrixException {
    	mergeConfig("Server/DelayedSync", "TRUE");
    }
    
    
    /**
     * An exception on one host stops the loop, so later hosts keep their old setting and are not
     * reset.
     */
    public void mergeConfig(String name, String value) throws MatrixException {
    	for(int i = 0; i < hosts.length; i++) {
    		AutonomyAPI.mergeConfig(hosts[i], name, value);
    		resetConfig(hosts[i]);
    	}
    }
    
    

    /**
     * Sends DRESYNC to the index port and returns the first reply line trimmed; an empty reply
     * throws NullPointerException.
     */
    public String syncData() throws MatrixException {
    	URLConnection connection;
        try {
        	connection = new URL( "http://" + getIndexHost() + ":" + new Integer(_indexPort).toString() + "/DRESYNC").openConnection();
	        
	        connection.setDoOutput(true);
	        
	        // Write request to execute method
	        OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
	        
	        writer.write("");
	        
	        writer.flush();
	        
	        BufferedReader reader = new BufferedReader(new InputStreamReader( connection.getInputStream()) );
	        try {
	        	return reader.readLine().trim() ;
	        }
	        finally {
	        	writer.close();
	        	reader.close();
	        }
        }
        catch(NumberFormatException e1) {
	        throw new MatrixException(e1.getMessage());
        }
        catch(MalformedURLException e1) {
	        throw new MatrixException(e1.getMessage());
        }
        catch ( IOException e )  {
        	throw new MatrixException(e.getMessage());
        }
    }

    
    
    
    
    /**
     * Targets the host's port minus one, e.g. port 9001 gives 9000, so host.port must be above the
     * lowest valid port.
     */
    public String resetConfig(AutonomyAPI.Host host) throws MatrixException {
    	URLConnection connection;
        try {
        	connection = new URL( "http://" + host.name + ":" +  new Integer(host.port - 1).toString() +  "/DRERESET" ).openConnection();
	        
	        connection.setDoOutput(true);
	        
	        // Write request to execute method
	        OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
	        
	        writer.write("");
	        
	        writer.flush();
	        BufferedReader reader = new BufferedReader(new InputStreamReader( connection.getInputStream()) );
	        try {
	        	return reader.readLine().trim() ;
	        }
	        finally {
	        	writer.close();
	        	reader.close();
	        }
        }
        catch(NumberFormatException e1) {
	        throw new MatrixException(e1.getMessage());
        }
        catch(MalformedURLException e1) {
	        throw new MatrixException(e1.getMessage());
        }
        catch ( IOException e )  {
        	throw new MatrixException(e.getMessage());
        }
    }
}
