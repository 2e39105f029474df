/*
 * Adapts a remote version-control server to the platform's VCS and external-file interfaces. Each
 * metadata operation reads a positional args array, whose layout differs for files (type "vcfile")
 * and folders, and turns it into a command-word array. It runs that array through callDesignSync,
 * or through the cached getFromDesignSync for read-only queries, and flattens the result maps into
 * strings separated by U+001E, newlines or '|'. Command URLs come from the settings given to
 * setInfo, which must run first because it also creates the cache. File transfer uses the
 * LocationInfo instead: getCheckoutStream returns an authenticated GET response stream, while
 * getCheckinStream opens a multipart POST whose body the caller fills before calling checkinEnd,
 * and decodeCheckinResponse later parses the reply.
 */
package com.calnera.client.designsync;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.fcs.ExternalFileSource;
import com.calnera.fcs.fcs.FcsContext;
import com.calnera.fcs.fcs.FcsServlet;
import com.calnera.fcs.fcs.Item;
import com.calnera.fcs.fcs.LocationInfo;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import matrix.db.Context;
import matrix.db.VcsIntegration;
import matrix.util.MatrixException;
import matrix.util.Mime64;
import matrix.util.MxHttpConnection;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Transfer state lives in instance fields, so one instance carries one check-in and one checkout
 * at a time.
 */
public class DesignSyncIntegration implements VcsIntegration, ExternalFileSource {

	/**
	 * _port and _path may be empty strings, and the URL builders then omit the ':port' or path
	 * part; a null fails their length() checks.
	 */
	protected String _path = null;
	protected String _host = null;
	protected String _port = null;
	protected String _user = null;
	protected String _pass = null;
	protected String _proto = null;
	/**
	 * Maps a key built from a command array to that command's result maps. It is created in
	 * setInfo, so an instance made with the no-argument constructor has no cache until setInfo
	 * runs.
	 */
	protected Map _cache;
	/**
	 * Chosen in getCheckinStream and reused by checkinEnd to write the closing delimiter.
	 */
	private String _boundary;

	/**
	 * Set by analyzeFnameForDownload and read by getCheckoutStream right after, as the url=
	 * parameter.
	 */
	private String _downloadUrl;

	/**
	 * Filled by the same parse. A branch selector ends in ':', optionally followed by the
	 * qualifier.
	 */
	private String _selector = null;

	/**
	 * Open upload connection. It is non-null after getCheckinStream gets past opening it, which
	 * checkinEnd checks before finishing.
	 */
	private MxHttpConnection _conn;

	private OutputStream _out;
    
    /**
     * The context is not used; configuration comes from args as in the array constructor.
     */
    public DesignSyncIntegration(Context ctx, String[] args) throws MatrixException  {
        this(args);
    }
    
    /**
     * Leaves every setting and the cache null, so setInfo must be called before any command or URL
     * is built.
     */
    public DesignSyncIntegration() throws MatrixException  {
    }
    
    /**
     * Expects at least six entries, in setInfo order: path, host, port, user, password, protocol.
     * A shorter array fails on indexing, and that error is rethrown as a MatrixException carrying
     * its text.
     */
    public DesignSyncIntegration(String [] args) throws MatrixException {
    	try {
            setInfo(args[0], args[1], args[2], args[3], args[4], args[5]);
    	} catch (Exception e) {
    		throw new MatrixException(e.toString());
    	}
    }
    
    public void setInfo(String path, String host, String port, String user, String password, String protocol) throws MatrixException {
	   _path = path;
	   _host = host;
	   _port = port;
	   _user = user;
	   _pass = password;
	   _proto = protocol;
	   
   	   // Each setInfo call replaces the cache with an empty one, which drops results fetched under
   	   // earlier settings.
   	   _cache = new HashMap();
   	}
   	
   public void init(LocationInfo locInfo, Element rootEl) {
   }


   private boolean analyzeFnameForDownload(String fName, String path) throws Exception {
   	   boolean isFolder = false;
   	   
       if (fName == null)
           throw new Exception("File name is null");

       // The file name is as follows dir/to/file@type@specifier@qualifier
       int index = fName.indexOf("@");
       // The part before the first '@' is the relative path. With no '@' at all, indexOf returns
       // -1 and the substring call below it throws.
       String rest = fName.substring(index + 1);
       fName = fName.substring(0,index);

       // Append the UNIX path to the file name
       fName = path + "/" + fName;

       index = rest.indexOf("@");

       if (index >= 0) {
       	   String spectype = rest.substring(0,index);
       	   // Folder specs keep the bare path. File specs get ';' appended, the same vault marker
       	   // that makeVaultUrl adds.
       	   if (spectype.equals("folder")) {
       	 		isFolder = true;
       	   } else {
       	   		isFolder = false;
       	   		fName += ";";
       	   }
           rest = rest.substring(index + 1);

           int index2 = rest.indexOf("@");

           if (index2 > -1) {
               _selector = rest.substring(0,index2);
           } else {
           	   _selector = rest;           	
           }
           
           // A branch specifier gets ':' so the selector names the branch. A qualifier, when
           // present, is appended after this step, e.g. "main:Latest"; otherwise the selector
           // stays "main:".
           if (spectype.equals("branchtag") || spectype.equals("branchid")) {
           	 	_selector += ":";
           }
           
           if (index2 > -1) {
           		_selector += rest.substring(index2+1);
           }
           // Nothing is placed between the slashes; the joined path follows directly.
           _downloadUrl = "sync:///" + fName;
           return (isFolder);
       }
       else throw new Exception("Internal error in specification of version to checkout.");
   }
   
   
   /**
    * Builds a GET query from the current item. Folders ask for a tar-gzip stream by tag, and files
    * ask for a single-file checkout by version. The returned stream is the live HTTP response
    * body, which the caller reads and closes.
    */
   public InputStream getCheckoutStream(FcsContext ctx, LocationInfo loc) throws FcsException {
   		try {
    	    Item item = ctx.getCurrentItem();
    	    String url = null;

    	    // Must run first: it sets _selector and _downloadUrl, which the query below reads.
    	    boolean isFolder = analyzeFnameForDownload(item.getHashName(), loc.getPath());
    	    
   		    if (isFolder) {
   		  	  url = loc.getProtocol()+"://"+loc.getHostName()+":"+loc.getPort()+"/scripts/isynch.dll?panel=DS_Download&command=Stream&format=tar-gzip&tag=";
   		    } else {
   		  	  url = loc.getProtocol()+"://"+loc.getHostName()+":"+loc.getPort()+"/scripts/isynch.dll?panel=DS_Download&command=CheckoutFile&version=";
   		    }
   		    
   		    // Both values contain ':', ';' or '/', so they are URL-encoded before being placed in
   		    // the query string.
   		    String selector = URLEncoder.encode(_selector, "UTF-8");    	    
   		    String downloadUrl = URLEncoder.encode(_downloadUrl, "UTF-8");
   		    
   		    url += selector + "&url=" + downloadUrl;
   		    
   		    if (ctx.getCurrentItem().getLock()) {
   		    	url += "&lock=1";
   		    }

   		    if (isFolder) {
   		    	url += "&omitStatusFile=1";
   		    }
   		    
   	        // Encoded twice, so the name is still URL-encoded after the query string is decoded
   	        // once, as callDesignSync also sends it.
   	        String userName = URLEncoder.encode(URLEncoder.encode(ctx.getCurrentItem().getUserName(), "UTF-8"), "UTF-8");
   	        url += "&user=" + userName;
   	        
    	    HttpURLConnection uc = (HttpURLConnection) (new URL(url).openConnection());
   	        // Basic authentication uses the location's credentials, not the _user and _pass from
   	        // setInfo.
   	        String user_and_pass = loc.getUserName() + ":" + loc.getPassword();
   	        uc.setRequestProperty("Authorization","Basic "+Mime64.encode(user_and_pass.getBytes()));
    	    uc.setDoOutput(false);
    	    uc.setDoInput(true);
    	    uc.setUseCaches (false);
    	    uc.setRequestMethod("GET");
    	    uc.connect();
    	    return uc.getInputStream();

		} catch (Exception ex) {
            // Every failure is wrapped in FcsException with the cause, including a parse error
            // from a malformed name or an HTTP error raised by getInputStream.
            throw new FcsException(ex);
        }
    }
        

	/**
	 * Flattens form arguments into [name, value] pairs. A String value gives one pair, and an
	 * ArrayList gives one pair per element (each element must be a String or the cast fails);
	 * values of other types are dropped. Pair order follows HashMap iteration, so field order in
	 * the request is not fixed.
	 */
	private static ArrayList parseFormParams(HashMap extraArgs) throws Exception {
        ArrayList ret = new ArrayList();

        Iterator iter = extraArgs.keySet().iterator();
        
        while (iter.hasNext()) {
            String key = (String) iter.next();
            Object value = extraArgs.get(key);
            
            if (value instanceof String) {
            	ret.add(new String[] { key, (String) value });
            } else if (value instanceof ArrayList) {
            	
            	Iterator iter2 = ((ArrayList) value).iterator();

            	while (iter2.hasNext()) {
            		String item = (String) iter2.next();
            		ret.add(new String[] { key, item });
            	}
            }
        }
        return ret;
    }
    
    /**
     * Multipart lines must end in CRLF. Text is sent as UTF-8 whatever the platform default is.
     */
    private static void writeln(OutputStream out, String line) throws Exception {
        out.write((line+"\r\n").getBytes("UTF8"));
    }
	

	/**
	 * Starts a multipart upload and returns the open request body, positioned where the file
	 * content begins. The caller writes the file bytes and must then call checkinEnd, which needs
	 * the _conn, _out and _boundary set here.
	 */
	public OutputStream getCheckinStream(FcsContext ctx, LocationInfo loc, String fileName) throws FcsException {
	    Item item = ctx.getCurrentItem();

	    String specifierType = item.getSpecifierType();
	    String qualifier = item.getQualifier();
	    String specifier = item.getSpecifier();
	    String userName = item.getUserName();
	    String comment = item.getComment();
	    String fName = item.getFileName();
	    String path = loc.getPath();
	    String vcPath = item.getVcPath();
	    
	    // Allowed types are any type starting with "branch", "selector", or the empty type used
	    // for folders. Version-level types are refused before any connection opens.
	    if (!specifierType.startsWith("branch") && !specifierType.equals("selector") && !specifierType.equals("")) {
	    	throw new FcsException("Can only checkin a branch to DesignSync.");
	    }
	    
	    // A branch check-in may only target the branch tip: the qualifier must be empty or exactly
	    // "Latest". The test is case-sensitive here, unlike makeSelector.
	    if (specifierType.startsWith("branch") && !qualifier.equals("Latest") && !qualifier.equals("")) {
	    	throw new FcsException("Cannot checkin to branch " + specifier + " with qualifier " + qualifier + " to DesignSync.");
	    }
	    
	    try {
	    	String url = loc.getProtocol() + "://" + loc.getHostName() + ":" + loc.getPort() + "/scripts/isynch.dll";
	    	_conn = new MxHttpConnection(new URL(url));
	        _conn.setRequestProperty("x-MxEncoding", "UTF8");
            _conn.setRequestProperty("Authorization","Basic " + Mime64.encode((loc.getUserName()+":"+loc.getPassword()).getBytes()));
            // The boundary is "mx" plus the millisecond clock. Per multipart rules, this string
            // must not appear inside the file content.
            _boundary = "mx"+System.currentTimeMillis();
	        _conn.setRequestProperty("Content-Type", "multipart/form-data; boundary="+_boundary);
	        _conn.setContentLength(-1);
	        _out = _conn.getOutputStream();
	        HashMap args = new HashMap();
	        args.put("panel", "Checkin");
            args.put("command", "Process");
        	args.put("Method", "upload");
        	// Encoded once here; parseFormParams and writeln pass the value through unchanged.
        	userName = URLEncoder.encode(userName, "UTF-8");
        	args.put("user", userName);
        	args.put("AllowNew", "1");
        	args.put("Version", specifier);
        	args.put("Comment", comment);
        	// An empty specifier type marks a folder check-in, which matches the validation above.
        	if (specifierType.equals("")) {
        		args.put("Type", "folder");
        	} else {
        		args.put("Type", "file");
        	}
        	
        	// Trims a trailing file name to leave the folder part, e.g. "a/b/f.txt" with file
        	// "f.txt" becomes "a/b/".
        	if (vcPath.endsWith(fName)) {
        		vcPath = vcPath.substring(0, vcPath.length()-fName.length());
        	}
        	// Built from the location's host, port, protocol and path rather than the setInfo
        	// settings, so the folder URL names the server being posted to.
        	String folderUrl = makeFolderUrlNoConfigFromStore(vcPath, path, loc.getHostName(), loc.getPort(), loc.getProtocol());
        	args.put("FolderUrl", folderUrl);
            // Each pair becomes one form-data part: boundary line, header, blank line, then the
            // value.
            Iterator iter = parseFormParams(args).iterator();

            while (iter.hasNext()) {
                String [] elements = (String []) iter.next();
                writeln(_out, "--"+_boundary);
                writeln(_out, "Content-Disposition: form-data; name=\""+elements[0]+"\"");
                writeln(_out, "");
                writeln(_out, elements[1]);
            }

            // The File part header is written last and left open. Everything the caller writes
            // next becomes file content until checkinEnd writes the closing boundary.
            writeln(_out, "--"+_boundary);
            writeln(_out, "Content-Disposition: form-data; name=\"File\"; filename=\"" + fName + "\"");
            writeln(_out, "Content-Type: text/plain");
            writeln(_out, "");
            return (_out);
	    } catch (Exception e) {
	    	// On failure, the exception is passed to FcsServlet.handleException and null is
	    	// returned, so callers must check for a null stream.
	    	FcsServlet.handleException(e);
	    	return null;
	    }
	}

	/**
	 * Completes the upload begun by getCheckinStream: it writes the closing delimiter, closes the
	 * stream, then reads the response. The server's reply text is returned, and
	 * decodeCheckinResponse later parses it for the tag and URL.
	 */
	public String checkinEnd() throws FcsException {
		try {
			if (_conn == null) {
				throw new Exception("Connection is null");
			}
			// Ends the last content line so that the closing delimiter starts on its own line.
			writeln(_out, "");
            String endBoundary = "--"+_boundary+"--";
            writeln(_out, endBoundary);

			_out.close();

			// The response is read only after the body has been fully written and closed.
			if (_conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception(_conn.getURL() + "  SYNC Server Failure\n" + _conn.getErrorString());
			}

			String response = _conn.getResultString();
			// A null or empty reply also counts as a failure, because decodeCheckinResponse needs
			// XML to parse.
			if (response == null || "".equals(response)) {
				throw new Exception("Designsync server failed to respond to checkin request.");
			}
			return (response);
		} catch (Exception ex) {
			// As in getCheckinStream, errors go to handleException and null is returned.
			FcsServlet.handleException(ex);
			return null;
		}
	}


	/**
	 * Parses the check-in reply as XML and returns the texts of the root's "tag" and "url"
	 * children, joined by U+001E. For example, <r><tag>1.3</tag><url>u</url></r> gives "1.3",
	 * U+001E, then "u". Folder replies come from args[4].
	 */
	public String decodeCheckinResponse(Context ctx, String [] args) throws MatrixException {
	    String output = "";

	    try {
	        String type = args[1];
	        String xmlInput = null;
	        if (type.equals("vcfile")) {
	            xmlInput = args[6];  // Note that this is not URL-decoded
	        } else {
	            xmlInput = args[4];
	        }
    	   	SAXBuilder builder = new SAXBuilder();
    	   	// Every external entity resolves to empty input, so a DOCTYPE or entity reference in
    	   	// the reply reads nothing from disk or network.
    	   	builder.setEntityResolver(new EntityResolver() {
    	   		public InputSource resolveEntity(String publicId, String systemId) {
    	   			return new InputSource(new StringReader(""));
    	   		}
    	   	});

    	   	Document doc = builder.build(new StringReader(xmlInput));

    	   	Element root = doc.getRootElement();
    	   	
    	   	// A missing child yields null, which the concatenation writes as the text "null".
    	   	output = root.getChildTextTrim("tag");
    	   	output += "\u001E";
    	   	output += root.getChildTextTrim("url");
    	   	
    	} catch (Exception ex) {
    	    throw new MatrixException(ex.toString());
    	}
    	
    	return(output);
	}

	
	
	/**
	 * Returns the last path segment: "a/b/f.txt" gives "f.txt". A path with no '/' is returned
	 * whole, because lastIndexOf gives -1 and the substring starts at 0.
	 */
	public String getName(Context ctx, String [] args) throws MatrixException { 
		String path = args[0];
		int index = path.lastIndexOf('/');
		return(path.substring(index+1));
	}
	
	public String getPath(Context ctx, String [] args) throws MatrixException {
		String path = args[0];
		return(path);
	}

	/**
	 * Locks the branch that holds the given item. It returns an empty string on success, and
	 * errors are thrown.
	 */
	public String lock(Context ctx, String [] args) throws MatrixException {
	    String line = "";

	    try {
	        String path = args[0];
    	    String specifierType = args[2];
    	    String specifier = args[3];
    	    String checkinTag = args[5];
    	    String url = makeVaultUrl(path);
    	    
    	    if (!(checkinTag.length() > 0) && (specifierType.equals("branchid") || specifierType.equals("branchtag"))) {
                // Branch level
            } else {
                // Version level, so get the branch
                specifier = getBranchId(ctx, args);
            }

    	    // The trailing ':' turns a branch id or tag into a branch selector, e.g. 1.2.1 becomes
    	    // 1.2.1:.
    	    specifier += ":";
    	    String [] dsArgs = new String[5];
    	    dsArgs[0] = "dsfa";
    	    dsArgs[1] = "lock";
            dsArgs[2] = "-branch";
            dsArgs[3] = specifier;
            dsArgs[4] = url;
            // The result maps are ignored; only a thrown error signals failure.
            callDesignSync(ctx, dsArgs);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    	return (line);
	}

	/**
	 * Tags the branch selected by the args. The four tag methods share one args layout (path,
	 * type, specifier type, specifier, qualifier, check-in tag, tag) and differ only in the
	 * -branch and -delete flags.
	 */
	public String addBranchTag(Context ctx, String [] args) throws MatrixException {
	    String line = "";

	    try {
	    	String path = args[0];
        	String specifierType = args[2];
        	String specifier = args[3];
        	String qualifier = args[4];
        	String checkinTag = args[5];
        	String tag = args[6];
	        // makeUrl appends the selector after ';', so the command addresses exactly that branch
	        // or version.
	        String url = makeUrl(path, specifierType, specifier, qualifier, checkinTag);
	        String [] dsArgs = new String[4];
	        dsArgs[0] = "vtag";
	        dsArgs[1] = "-branch";
	        dsArgs[2] = tag;
	        dsArgs[3] = url;
	        callDesignSync(ctx, dsArgs);	    
	    } catch (Exception ex) {
	        throw new MatrixException(ex.toString());
	    }
    	return (line);
	}
	
	/**
	 * Same as addBranchTag but without -branch, so the tag is applied to the selected version.
	 */
	public String addVersionTag(Context ctx, String [] args) throws MatrixException {
	    String line = "";

	    try {
	    	String path = args[0];
        	String specifierType = args[2];
        	String specifier = args[3];
        	String qualifier = args[4];
        	String checkinTag = args[5];
        	String tag = args[6];
	        String url = makeUrl(path, specifierType, specifier, qualifier, checkinTag);
	        String [] dsArgs = new String[3];
	        dsArgs[0] = "vtag";
	        dsArgs[1] = tag;
	        dsArgs[2] = url;
	        callDesignSync(ctx, dsArgs);	    
	    } catch (Exception ex) {
	        throw new MatrixException(ex.toString());
	    }
    	return (line);
	}
	
	
	/**
	 * Removes a branch tag; both -branch and -delete come before the tag name.
	 */
	public String removeBranchTag(Context ctx, String [] args) throws MatrixException {
	    String line = "";

	    try {
	    	String path = args[0];
        	String specifierType = args[2];
        	String specifier = args[3];
        	String qualifier = args[4];
        	String checkinTag = args[5];
        	String tag = args[6];
	        String url = makeUrl(path, specifierType, specifier, qualifier, checkinTag);
	        String [] dsArgs = new String[5];
	        dsArgs[0] = "vtag";
	        dsArgs[1] = "-branch";
	        dsArgs[2] = "-delete";
	        dsArgs[3] = tag;
	        dsArgs[4] = url;
	        callDesignSync(ctx, dsArgs);	    
	    } catch (Exception ex) {
	        throw new MatrixException(ex.toString());
	    }
    	return (line);
	}
	
	/**
	 * Removes a version tag from the version that the selector URL names.
	 */
	public String removeVersionTag(Context ctx, String [] args) throws MatrixException {
	    String line = "";

	    try {
	    	String path = args[0];
        	String specifierType = args[2];
        	String specifier = args[3];
        	String qualifier = args[4];
        	String checkinTag = args[5];
        	String tag = args[6];
	        String url = makeUrl(path, specifierType, specifier, qualifier, checkinTag);
	        String [] dsArgs = new String[4];
	        dsArgs[0] = "vtag";
	        dsArgs[1] = "-delete";
	        dsArgs[2] = tag;
	        dsArgs[3] = url;
	        callDesignSync(ctx, dsArgs);	    
	    } catch (Exception ex) {
	        throw new MatrixException(ex.toString());
	    }
    	return (line);
	}
	

	/**
	 * Creates a branch named by args[6], rooted at the version id that getVersionId resolves from
	 * the args.
	 */
	public String addBranch(Context ctx, String [] args) throws MatrixException {
	    String line = "";

    	try {
    	    String path = args[0];
    	    String connectionType = args[1];
    	    String tag = args[6];
            String url = makeVaultUrl(path);
            String [] dsArgs = new String[6];
            // Resolved before the command runs; the resolution may itself query the server through
            // the cache.
            String versionid = getVersionId(ctx, args);
            dsArgs[0] = "mkbranch";
            dsArgs[1] = "-version";
            dsArgs[2] = versionid;
            dsArgs[3] = "--";
            dsArgs[4] = tag;
            dsArgs[5] = url;
            callDesignSync(ctx, dsArgs);
    	} catch (Exception ex) {
    	    throw new MatrixException(ex.toString());
    	}
    	return (line);
	}


	/**
	 * Unlock addresses the full selector URL, whereas lock addresses the vault URL with a -branch
	 * option.
	 */
	public String unlock(Context ctx, String [] args) throws MatrixException {
	    String line = "";

    	try {
    	    String path = args[0];
    	    String specifierType = args[2];
    	    String specifier = args[3];
    	    String qualifier = args[4];
    	    String checkinTag = args[5];
            String url = makeUrl(path, specifierType, specifier, qualifier, checkinTag);
            String [] dsArgs = new String[2];
            dsArgs[0] = "unlock";
            dsArgs[1] = url;
            callDesignSync(ctx, dsArgs);
    	} catch (Exception ex) {
    	    throw new MatrixException(ex.toString());
    	}

    	return (line);
	}

	/**
	 * Copies a file or folder from another store into this one and returns the new tag and URL
	 * joined by U+001E. Files read the source host and port from args[6..8], the source path from
	 * args[11] and the selector parts from args[12..14]. Folders read the same values from
	 * args[4..6] and args[9], and take the config from args[10].
	 */
	public String copyFromStore(Context ctx, String [] args) throws MatrixException {
    	String output = "";

    	try {
    	    String path = args[0];
    	    String type = args[1];
    	    String from_store_path = null;
    	    String from_host = null;
    	    String from_port = null;
    	    String from_path = null;
    	    String from_url = null;
    	    String to_url = null;
    	    String from_version = null;
    	    String to_version = null;
    	    
    	    if (type.equals("vcfile")) {
            	from_store_path = args[6];
                from_host = args[7];
                from_port = args[8];
                from_path = args[11];
                // The source store uses its own host and port but this instance's protocol.
                from_url = makeVaultUrlFromStore(from_path, from_store_path, from_host, from_port);
                String specifierType = args[2];
                String specifier = args[3];
                String qualifier = args[4];
                String from_specifier_type = args[12];
                String from_specifier = args[13];
                String from_qualifier = args[14];
                // Both selectors are built with no check-in tag, so a branch specifier without a
                // qualifier gets ":Latest", e.g. main becomes main:Latest.
                from_version = makeSelector(from_specifier_type, from_specifier, from_qualifier, "");
                to_version = makeSelector(specifierType, specifier, qualifier, "");
            } else {
            	from_store_path = args[4];
                from_host = args[5];
                from_port = args[6];
                from_path = args[9];
                from_url = makeFolderUrlNoConfigFromStore(from_path, from_store_path, from_host, from_port, _proto);
                String config = args[2];
                String from_config = args[10];
                from_version = from_config;
                
                to_version = config;
            }

            // Copy into the parent folder
            if (type.equals("vcfile")) {
            	// For files the destination is the containing folder: "a/b/f.txt" gives "a/b", and
            	// a bare "f.txt" gives the store root.
            	int index = path.lastIndexOf('/');
            	if (index > -1) {
            		path = path.substring(0,index);
            	} else {
            		path = "";
            	}
            	to_url = makeFolderUrlNoConfig(path);
            } else {
                to_url = makeFolderUrlNoConfig(path);
            }

    	    String [] dsArgs = new String[12];
    	    dsArgs[0] = "dsfa";
    	    dsArgs[1] = "copyin";
    	    dsArgs[2] = "-type";
    	    if (type.equals("vcfile")) {
    	    	dsArgs[3] = "file";
    	    } else {
    	    	dsArgs[3] = "folder";
    	    }
    	    dsArgs[4] = "-fromurl";
    	    dsArgs[5] = from_url;
    	    dsArgs[6] = "-fromversion";
    	    dsArgs[7] = from_version;
    	    dsArgs[8] = "-tourl";
    	    dsArgs[9] = to_url;
    	    dsArgs[10] = "-toversion";
    	    dsArgs[11] = to_version;
            // Only the first result map is read, and its tag and url keys form the return value.
            // An empty result array fails here and is rethrown as a MatrixException.
            Map [] results = callDesignSync(ctx, dsArgs);
            output = (String) results[0].get("tag");
            output += "\u001E";
            output += (String) results[0].get("url");
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        
        return (output);
	}
	
	

	/**
	 * args[6] == "true" (any case) keeps the vault id. Otherwise -nokeepvid is passed.
	 */
	public String deleteFile(Context ctx, String [] args) throws MatrixException {
	    String line = "";

    	try {
    	    String path = args[0];
    	    String keepvid = args[6];
            String url = makeVaultUrl(path);
            // The three-slot array serves the -nokeepvid form. The keep branch replaces it with a
            // two-element array so that no null slot is sent.
            String [] dsArgs = new String[3];
            dsArgs[0] = "rmvault";

            if (keepvid.equalsIgnoreCase("true")) {
                dsArgs = new String[] { "rmvault", url };
            } else {
                dsArgs[1] = "-nokeepvid";
                dsArgs[2] = url;
            }

            callDesignSync(ctx, dsArgs);
    	} catch (Exception ex) {
    	    throw new MatrixException(ex.toString());
    	}
    	return (line);
	}


	public String deleteFileVersion(Context ctx, String [] args) throws MatrixException {
	    String line = "";

    	try {
    	    String path = args[0];
    	    String versionid = getVersionId(ctx, args);
            String url = makeUrl(path, "versionid", versionid, "", "");
            String [] dsArgs = new String[2];
            dsArgs[0] = "rmversion";
            dsArgs[1] = url;

            callDesignSync(ctx, dsArgs);
    	} catch (Exception ex) {
    	    throw new MatrixException(ex.toString());
    	}

    	return (line);
	}


	/**
	 * storeId and removeId differ only in the command word they pass on.
	 */
	public String storeId(Context ctx, String [] args) throws MatrixException {
	    return(storeOrRemoveIdInt(ctx, args, "addmxref"));
	}
	
	public String removeId(Context ctx, String [] args) throws MatrixException {
	    return(storeOrRemoveIdInt(ctx, args, "rmmxref"));
	}
	
	/**
	 * Links or unlinks an id for a file version or a folder configuration. Files address the vault
	 * URL with a full selector and take the id from args[6]. Folders use args[3] as the selector
	 * when it is non-empty, else args[2], and take the id from args[4].
	 */
	public String storeOrRemoveIdInt(Context ctx, String [] args, String operation) throws MatrixException {
	    String line = "";
	    
    	try {
    	    String path = args[0];
    	    String type = args[1];
    	    String url = null;
    	    String selector = null;
    	    String matrixId = null;
    	    if (type.equals("vcfile")) {
            	url = makeVaultUrl(path);
            	String specifierType = args[2];
            	String specifier = args[3];
            	String qualifier = args[4];
            	String checkinTag = args[5];
            	selector = makeSelector(specifierType, specifier, qualifier, checkinTag);
            	matrixId = args[6];
            } else {
            	if (args[3].length() > 0) {
            		selector = args[3];
            	} else {
            		selector = args[2];
            	}
            	url = makeFolderUrlNoConfig(path);
            	matrixId = args[4];
            }
    	    
    	    String [] dsArgs = new String[6];
    	    dsArgs[0] = "dsfa";
    	    dsArgs[1] = operation;
            dsArgs[2] = "-version";
    	    dsArgs[3] = selector;
    	    dsArgs[4] = url;
    	    dsArgs[5] = matrixId;
            callDesignSync(ctx, dsArgs);
    	} catch (Exception ex) {
    	    throw new MatrixException(ex.toString());
    	}

    	return (line);
	}
	

	/**
	 * Full form of getIdsInternal: each id is paired with its version and an EXACT or NOTEXACT
	 * flag.
	 */
	public String getIds(Context ctx, String [] args) throws MatrixException {
    	String output = "";

    	try {
    	    output = getIdsInternal(ctx, args, false);
    	} catch (Exception ex) {
    	    throw new MatrixException(ex.toString());
    	}

    	return (output);
	}


	/**
	 * Lists ids attached to a file version or folder. With justIds the ids are joined by '|'.
	 * Otherwise each entry is id, version, then EXACT when the version equals the computed
	 * selector, all joined by U+001E. Example: A, U+001E, 1.2, U+001E, EXACT, U+001E, B, U+001E,
	 * main:Latest, U+001E, NOTEXACT.
	 */
	public String getIdsInternal(Context ctx, String [] args, boolean justIds) throws MatrixException {
    	String output = "";

    	try {
    	    String path = args[0];
    	    String type = args[1];
    	    String url = null;
    	    String versionid = null;
    	    String selector = null;
    	    String ignoreVersion = null;
    	    
    	    if (type.equals("vcfile")) {
    	    	// Resolved for every file, even when args[6] later says to ignore the version.
    	    	versionid = getVersionId(ctx, args);
            	url = makeVaultUrl(path);
            	String specifierType = args[2];
            	String specifier = args[3];
            	String qualifier = args[4];
            	String checkinTag = args[5];
            	selector = makeSelector(specifierType, specifier, qualifier, checkinTag);
            	ignoreVersion = args[6];
            } else {
            	if (args[3].length() > 0) {
            		selector = args[3];
            	} else {
            		selector = args[2];
            	}
            	url = makeFolderUrlNoConfig(path);
            }
            
            String [] dsArgs = null;

            // Only the exact string "FALSE" in args[6] narrows the query to one version id; any
            // other value lists ids for the whole file. Folders never set ignoreVersion, and the
            // type test short-circuits before it is read.
            if (type.equals("vcfile") && ignoreVersion.equals("FALSE")) {
	            dsArgs = new String[5];
	    	    dsArgs[2] = "-versionid";
	    	    dsArgs[3] = versionid;
	    	    dsArgs[4] = url;
            } else {
    	    	dsArgs = new String[3];
    	    	dsArgs[2] = url;
            }
    	    // The command words are filled in last because the array length depends on the branch
    	    // above.
    	    dsArgs[1] = "getmxrefinfo";
    	    dsArgs[0] = "dsfa";
    	    
            // Goes straight to the server, bypassing the cache, so the list reflects any storeId
            // or removeId made earlier.
            Map [] results = callDesignSync(ctx, dsArgs);
            if (results.length > 0) {
            	String id = null;
            	String tag = null;
                for (int idx = 0;idx < results.length;idx++) {
            		id = (String) results[idx].get("name");
            		tag = (String) results[idx].get("version");

            		output += id;

            		if (justIds) {
    	            	if (idx < results.length-1) {
    	                    output += "|";
    	                }
            		} else {
	 	                output += "\u001E";
	 	                output += tag;
	 	                output += "\u001E";
	 	                if (selector.equals(tag)) {
	 	                	output += "EXACT";
	 	                } else {
	 	                	output += "NOTEXACT";
	 	                }
            		
		            	if (idx < results.length-1) {
		                    output += "\u001E";
		                }
            		}
            	}
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

    	return (output);
	}


	/**
	 * Returns "true" or "false" from the first result's exists flag. Files check the exact
	 * selector URL, and folders check the plain folder URL.
	 */
	public String exists(Context ctx, String [] args) throws MatrixException {
	    String line = "";
	    
    	try {
    	    String path = args[0];
    	    String type = args[1];
    	    String url = new String();
    	    if (type.equals("vcfile")) {
            	String specifierType =  args[2];
            	String specifier = args[3];
            	String qualifier = args[4];
            	String checkinTag = args[5];
            	url = makeUrl(path, specifierType, specifier, qualifier, checkinTag);
            } else {
            	url = makeFolderUrlNoConfig(path);
            }
    	    String [] dsArgs = new String[3];
    	    dsArgs[0] = "url";
    	    dsArgs[1] = "exists";
    	    dsArgs[2] = url;
            // Cached: a repeated check of the same URL within the cache's lifetime returns the
            // earlier answer without asking the server.
            Map [] results = getFromDesignSync(ctx, dsArgs);
            
            Boolean exists = (Boolean) results[0].get("exists");
            line = exists.toString();
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

    	return (line);
	}

    /**
     * A null branch map counts as not retired.
     */
    public String isRetired(Context ctx, String [] args) throws MatrixException {
	    String line = "";
	    
    	try {
            Map branchInfo = getBranchMap(ctx, args);
    		Boolean flag = null;

            if (branchInfo != null) {
            	flag = (Boolean) branchInfo.get("retired");
            } else {
                flag = new Boolean(false);
            }
            
            line = String.valueOf(flag);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

    	return (line);
	}


    /**
     * "true" only when the resolved version carries the "Latest" tag. Missing version info or
     * missing tags give "false".
     */
    public String isLatest(Context ctx, String [] args) throws MatrixException {
	    String line = "false";

    	try {
            Map versionInfo = getBranchVersionMap(ctx, args);
    		boolean isLatest = false;

            if (versionInfo != null) {
                String [] tags = (String []) versionInfo.get("tags");
                if (tags != null) {
                    for (int jdx = 0;jdx < tags.length;jdx++) {
                        if (tags[jdx].equals("Latest")) {
                        	isLatest = true;
                            break;
                        }
                    }
                }
            }
            
            if (isLatest) {
            	line = "true";
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        
    	return (line);
	}


	/**
	 * Returns a fixed string without contacting the server.
	 */
	public String getRoot(Context ctx, String [] args) throws MatrixException {
	    return ("1.1");
	}


	public String getBranchId(Context ctx, String [] args) throws MatrixException {
    	String branchid = "";

    	try {
    	    String versionid = getVersionId(ctx, args);
            int index = versionid.lastIndexOf('.');

            if (index >= 1) {
            	branchid = versionid.substring(0,index);
            }

        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        
        return (branchid);
	}


	/**
	 * Builds one record for the item's branch and all its versions, every field separated by
	 * U+001E. The branch part is version id, branch id, retired flag, comma-joined branch tags and
	 * locker. Each version adds id, derived_from, comment, author, date, newline-joined tags
	 * without Latest, the latest flag, and '|'-joined ids.
	 */
	public String getBranchVersionInfo(Context ctx, String [] args) throws MatrixException {
	    String output = null;

    	try {
    	    String path = args[0];
    	    String specifierType = args[2];
    	    String specifier = args[3];
    	    String qualifier = args[4];
    	    String checkinTag = args[5];
            String url = makeVaultUrl(path);

            //
            // Separate paramater used by specifier type to determine
            // what kind of specifier to use for vhistory calll.
            //
    	    output = new String();
            // A plain version id needs no lookup. Any tag or other specifier type is resolved
            // through getVersionId.
            if (!(checkinTag.length() > 0) && specifierType.equals("versionid")) {
            	output = specifier;
            } else {
                output = getVersionId(ctx, args);
            }

            int index = output.lastIndexOf('.');
            specifier = output.substring(0, index);
            
            output += "\u001E";
    	    output += specifier;

    	    String [] dsArgs = new String[4];
    	    dsArgs[0] = "vhistory";
            dsArgs[1] = "-branch";
            dsArgs[2] = specifier;
            dsArgs[3] = url;
            Map [] results = getFromDesignSync(ctx, dsArgs);
            
            // results[0] holds the branch-level fields (retired, tags, locker); version entries
            // start at index 1.
            if (results.length > 0) {
            	Boolean flag = (Boolean) results[0].get("retired");
                output += "\u001E";
                output += flag.toString();
                output += "\u001E";
            	String [] tmplist = (String []) results[0].get("tags");
            	if (tmplist != null) {
            		for (int jdx = 0;jdx < tmplist.length;jdx++) {
            			output += tmplist[jdx];
            			if (jdx < tmplist.length-1) {
            				output += ",";
            			}
            		}
            	}
            	
            	String tmp = (String) results[0].get("locker");
            	output += "\u001E";

                // Locker and author names are URL-decoded before output.
                tmp = URLDecoder.decode(tmp, "UTF-8");
            	
            	output += tmp;
            	String version = null;
            	
            	// For each version now we need to grab the other
            	// information about it.
            	String[] fileArgs = new String[7];
            	// fileArgs mimics a file args array with specifier type versionid and an empty
            	// qualifier and tag. getIdsInternal's getVersionId therefore returns args[3]
            	// directly, and "FALSE" narrows the id query to that one version.
            	fileArgs[0] = path;
            	fileArgs[1] = args[1];
            	fileArgs[2] = "versionid";
            	fileArgs[4] = "";
            	fileArgs[5] = "";
            	fileArgs[6] = "FALSE";
            	
            	for (int idx = 1;idx < results.length;idx++) {
            		version = (String) results[idx].get("version");

                    output += "\u001E";
                    output += version;

                    tmp = (String) results[idx].get("derived_from");

                    output += "\u001E";
                    output += tmp;
                    
                    tmp = (String) results[idx].get("comment");

                    output += "\u001E";
                    output += tmp;
                    
                    tmp = (String) results[idx].get("author");
                    output += "\u001E";
                    
                    tmp = URLDecoder.decode(tmp, "UTF-8");
                    
                    output += tmp;
                    GregorianCalendar tmpdate = (GregorianCalendar) results[idx].get("date");
                    output += "\u001E";
                    // The date becomes comma-separated year, month, day, hour, minute and second
                    // via getDateForMatrix.
                    String line = getDateForMatrix(tmpdate);
                    output += line;
                    
                    output += "\u001E";
                    
                    // Latest is reported as the separate flag, never inside the tag list.
                    boolean first = true;
                    boolean isLatest = false;
            		tmplist = (String []) results[idx].get("tags");
	    	        if (tmplist != null) {
	                    for (int jdx = 0;jdx < tmplist.length;jdx++) {
	                        if (!tmplist[jdx].equals("Latest")) {
	                            if (!first) {
	                                output += "\n";
	                            }
	                            output += tmplist[jdx];
	                            first = false;
	                        } else {
	                        	isLatest = true;
	                        }
	                    }
	                }
	                
	                output += "\u001E";
	                if (isLatest) {
	                	output += "true";
	                } else {
	                	output += "false";
	                }
	                
	                output += "\u001E";
	                fileArgs[3] = version;
	                // justIds mode returns only the '|'-joined ids for this version.
	                output += getIdsInternal(ctx, fileArgs, true);
                }
         	}
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

    	return (output);
	}


	/**
	 * Checks only that the server answers for the URL, with no item path involved. Any error,
	 * including a failed connection, returns "false" instead of throwing.
	 */
	public String serverExists(Context ctx, String [] args) throws MatrixException {
	    String output = "";
	    
	    // This is a very unique case because there is no file or folder
	    // to archive. You simply want to know if the host and path exist.
	    try {
	        // _path is cleared so that makeStartOfUrl yields only sync[s]://host[:port]/, then
	        // restored before the server call.
	        String savePath = _path;
	        _path = "";
	        String url = makeStartOfUrl();
	        _path = savePath;
    	    String [] dsArgs = new String[3];
    	    dsArgs[0] = "url";
    	    dsArgs[1] = "exists";
    	    dsArgs[2] = url;
            Map [] results = getFromDesignSync(ctx, dsArgs);
            Boolean exists = (Boolean) results[0].get("exists");
            output = exists.toString();
	    } catch (Exception ex) {
	        output = "false";
	    }

    	return (output);
	}

	
    /**
     * Returns id, derived_from, comment, author, date, locker, non-Latest tags and the latest flag
     * for one version, joined by U+001E. Returns "" when the version is not in the history.
     */
    public String getInfo(Context ctx, String [] args) throws MatrixException {
    	String output = "";

    	try {
    		String path = args[0];
    		String specifierType = args[2];
    		String specifier = args[3];
    		String qualifier = args[4];
    		String checkinTag = args[5];
    		String url = makeUrl(path, specifierType, specifier, qualifier, checkinTag);

	    	String[] dsArgs = new String[2];
	    	dsArgs[0] = "vhistory";
            dsArgs[1] = url;
            // The history is fetched before the id is resolved, and both calls go through the
            // cache.
            Map [] results = getFromDesignSync(ctx, dsArgs);

            // For tag, we need to CONVERT the tag to a versionid!!!
            if (checkinTag.length() > 0 || !specifierType.equals("versionid")) {
            	// Any tag or branch selector is turned into a version id, because findVersionmap
            	// matches only exact ids.
            	specifier = getVersionId(ctx, args);
            }
            
            // Find the version in the list of maps
            int index = findVersionmap(results, specifier);
            
            // findVersionmap searches from index 1, so a version id never matches the branch-level
            // entry.
            if (index >= 0) {
            	String tmp = (String) results[index].get("version");

                output += tmp;

            	tmp = (String) results[index].get("derived_from");

                output += "\u001E";
                output += tmp;
                
                tmp = (String) results[index].get("comment");

                output += "\u001E";
                output += tmp;
                
                tmp = (String) results[index].get("author");
                output += "\u001E";
                
                tmp = URLDecoder.decode(tmp, "UTF-8");
                
                output += tmp;
                GregorianCalendar tmpdate = (GregorianCalendar) results[index].get("date");
                output += "\u001E";
                output += getDateForMatrix(tmpdate);
                
                output += "\u001E";

            	// The locker comes from a separate branch-level history query, not from this
            	// version's map.
            	output += getLocker(ctx, args);

            	boolean isLatest = false;
            	output += "\u001E";
                boolean first = true;
            	String [] tmplist = (String []) results[index].get("tags");
                if (tmplist != null) {
                    for (int jdx = 0;jdx < tmplist.length;jdx++) {
                        if (!tmplist[jdx].equals("Latest")) {
                            if (!first) {
                                output += "\n";
                            }
                            output += tmplist[jdx];
                            first = false;
                        } else {
                        	isLatest = true;
                        }
                    }
                }
                
                output += "\u001E";
                if (isLatest) {
                	output += "true";
                } else {
                	output += "false";
                }
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

    	return (output);
	}


	/**
	 * Returns the URL-decoded author of the resolved version, or "" when the version is not found.
	 */
	public String getAuthor(Context ctx, String [] args) throws MatrixException {
	    String line = "";
	    
    	try {
            Map versionInfo = getBranchVersionMap(ctx, args);

            if (versionInfo != null) {
                line = (String) versionInfo.get("author");
                line = URLDecoder.decode(line, "UTF-8");
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

    	return (line);
	}


	/**
	 * Returns the URL-decoded locker of the branch holding the item, or "" when there is no branch
	 * map.
	 */
	public String getLocker(Context ctx, String [] args) throws MatrixException {
	    String line = "";
    	
    	try {
            Map branchInfo = getBranchMap(ctx, args);

            if (branchInfo != null) {
            	line = (String) branchInfo.get("locker");
            	line = URLDecoder.decode(line, "UTF-8");
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

    	return (line);
	}


	/**
	 * The comment is returned as stored, without the URL decoding applied to author and locker.
	 */
	public String getComment(Context ctx, String [] args) throws MatrixException {
	    String line = "";
	    
    	try {
            Map versionInfo = getBranchVersionMap(ctx, args);

            if (versionInfo != null) {
                line = (String) versionInfo.get("comment");
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        
    	return (line);
	}


	/**
	 * Returns the creation date in the comma-separated form from getDateForMatrix, or "" when the
	 * version is not found.
	 */
	public String getCreated(Context ctx, String [] args) throws MatrixException {
	    String line = "";
	    
        try {
            Map versionInfo = getBranchVersionMap(ctx, args);

            if (versionInfo != null) {
                GregorianCalendar tmpdate = (GregorianCalendar) versionInfo.get("date");
                line = getDateForMatrix(tmpdate);
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

    	return (line);
	}


	/**
	 * Turns the args into a concrete version id. A bare versionid with no check-in tag is returned
	 * as is. Otherwise the selector is resolved on the server, e.g. branch 1.2.1 with no qualifier
	 * asks for 1.2.1:Latest. Returns "" when the server gives no results.
	 */
	public String getVersionId(Context ctx, String [] args) throws MatrixException {
	    // If we have a version tag. then we need to use that, otherwise,
	    // we can get information from the specifier type, specifier and
	    // qualifier.
	    String specifierType = args[2];
	    String specifier = args[3];
	    String checkinTag = args[5];
	    
        if (!(checkinTag.length() > 0) && specifierType.equals("versionid")) {
            // Version level, so get the version number
            return(specifier);
        }
	    
    	String output = "";

        try {
        	String path = args[0];
        	String qualifier = args[4];
            String url = makeVaultUrl(path);
            String [] dsArgs = new String[5];
            dsArgs[0] = "url";
            dsArgs[1] = "resolvetag";
            dsArgs[2] = "-version";

            // The selector is built as in makeSelector: the check-in tag wins, a qualifier other
            // than Latest follows ':', and a bare branch gets ':Latest'.
            if (checkinTag.length() > 0) {
                dsArgs[3] = checkinTag;
            } else {
                dsArgs[3] = specifier;

                if (!qualifier.equals("") && !qualifier.equalsIgnoreCase("Latest")) {
                    dsArgs[3] += ":";
                    dsArgs[3] += qualifier;
                }
                else if ( (specifierType.equals("branchtag") || specifierType.equals("branchid")) ) {
                    dsArgs[3] += ":Latest";
                }
            }

            dsArgs[4] = url;
            // Cached, so resolving the same selector again within the cache's lifetime returns the
            // same id, even if the branch tip has since moved.
            Map [] results = getFromDesignSync(ctx, dsArgs);
            if (results.length > 0) {
            	output = (String) results[0].get("version");
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

    	return (output);
	}

	
	/**
	 * Returns the tags on the resolved version, newline-joined, with Latest left out;
	 * getBranchTags keeps every tag.
	 */
	public String getVersionTags(Context ctx, String [] args) throws MatrixException {
    	String output = "";
    
        try {
            Map versionInfo = getBranchVersionMap(ctx, args);

            if (versionInfo != null) {
                boolean first = true;
        		String [] tags = (String []) versionInfo.get("tags");
                if (tags != null) {
                    for (int jdx = 0;jdx < tags.length;jdx++) {
                        if (!tags[jdx].equals("Latest")) {
                            if (!first) {
                                output += "\n";
                            }
                            output += tags[jdx];
                            first = false;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

    	return (output);
	}


	/**
	 * Returns every tag of the branch, Latest included, newline-joined.
	 */
	public String getBranchTags(Context ctx, String [] args) throws MatrixException {
    	String output = "";

    	try {
            Map branchInfo = getBranchMap(ctx, args);

            if (branchInfo != null) {
        		String [] tags = (String []) branchInfo.get("tags");
                if (tags != null) {
                    for (int jdx = 0;jdx < tags.length;jdx++) {
                    	output += tags[jdx];
                        if (jdx < tags.length-1) {
                            output += "\n";
                        }
                    }
                }
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        
    	return (output);
	}


	/**
	 * Lists branches rooted at the resolved version. Each contents entry whose name has a ';'
	 * contributes the text after the last ';', e.g. "f.txt;1.2.1" gives "1.2.1". The names are
	 * newline-joined.
	 */
	public String getSubBranchIds(Context ctx, String [] args) throws MatrixException {
    	String output = "";

    	try {
    	    String path = args[0];
    	    String specifierType = args[2];
    	    String specifier = args[3];
    	    String checkinTag = args[5];
    	    
    	    // The query always uses an exact version id, so tags and branch selectors are resolved
    	    // first.
    	    if (checkinTag.length() > 0 || !specifierType.equals("versionid")) {
        	    specifier = getVersionId(ctx, args);
        	    specifierType = "versionid";
    	    }
    	    
    	    String url = makeUrl(path, specifierType, specifier, "", "");
    	    String [] dsArgs = new String[3];
    	    dsArgs[0] = "url";
    	    dsArgs[1] = "contents";
    	    dsArgs[2] = url;
            Map [] results = getFromDesignSync(ctx, dsArgs);
            if (results.length > 0) {
                String tmp = null;
                for (int idx = 0;idx < results.length;idx++) {
                    tmp = (String) results[idx].get("name");
                    if (tmp != null) {
                        int index = tmp.lastIndexOf(';');
                        if (index > -1) {
                            tmp = tmp.substring(index+1);
                            if (output.length() > 0) {
                                output += "\n";
                            }
                            output += tmp;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

    	return (output);
	}


	/**
	 * Returns the version ids on the item's branch, joined by U+001E, skipping results[0], which
	 * holds the branch entry.
	 */
	public String getBranchVersionIds(Context ctx, String [] args) throws MatrixException {
	    String output = new String();
    	
        try {
            String path = args[0];
            String specifierType = args[2];
            String specifier = args[3];
    	    String checkinTag = args[5];
            String url = makeVaultUrl(path);
            
            // By default, we assume it is a branch level type
            if (checkinTag.length() > 0 || (!specifierType.equals("branchid") && !specifierType.equals("branchtag"))) {
                // Version level, so get the branch
                specifier = getBranchId(ctx, args);
            }
            
            String [] dsArgs = new String[4];
            dsArgs[0] = "vhistory";
            dsArgs[1] = "-branch";
            dsArgs[2] = specifier;
            dsArgs[3] = url;
            Map [] results = getFromDesignSync(ctx, dsArgs);
            if (results.length > 0) {
                String tmp = null;
                for (int idx = 1;idx < results.length;idx++) {
                    tmp = (String) results[idx].get("version");
                    if (output.length() > 0) {
                        output += "\u001E";
                    }
                    output += tmp;
                }
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

    	return (output);
	}


	/**
	 * Folders and files are separated by the literal "^@^", and each side keeps its own
	 * U+001E-joined format.
	 */
	public String getSubFoldersAndFiles(Context ctx, String [] args) throws MatrixException {
    	String output = "";

    	try {
            output = getSubFolders(ctx, args);
            output += "^@^";
            output += getFiles(ctx, args);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        
    	return (output);
	}

	
	public String getFiles(Context ctx, String [] args) throws MatrixException {
	    String output = "";

        try {
            String path = args[0];
            String config = args[2];
            String checkinTag = args[3];
            String subfolder = null;
            if (args.length > 4) {
            	subfolder = args[4];
            }
            
            String selector = null;
            if (args.length > 5) {
            	selector = args[5];
            }
            
            // The subfolder is appended to the path, or replaces an empty path, before the URL is
            // built.
            if (subfolder != null && subfolder.length() > 0) {
                if (path.length() > 0) {
                    path += "/" + subfolder;
                } else {
                    path = subfolder;
                }
            }

            // Precedence: a non-empty selector, then a non-empty check-in tag, then args[2].
            if (selector != null && selector.length() > 0) {
            	config = selector; 
            } else if (checkinTag.length() > 0) {
                config = checkinTag;
            }

            String url = makeFolderUrlNoConfig(path);
            String [] dsArgs = new String[5];
            dsArgs[0] = "dsfa";
            dsArgs[1] = "contents";
            dsArgs[2] = "-config";
            dsArgs[3] = config;
            dsArgs[4] = url;
            Map [] results = getFromDesignSync(ctx, dsArgs);
            String tmp = null;
            for (int idx = 0;idx < results.length;idx++) {
            	if (output.length() > 0) {
            		output += "\u001E";
            	}
        		tmp = (String) results[idx].get("name");
        		// Only the last path segment of each entry is kept.
        		int index = tmp.lastIndexOf('/');
        		output += tmp.substring(index+1);

        		output += "@";        		
        		// The versiontag form is used only when the check-in tag is the config in use. A
        		// selector that overrides it switches the output back to version ids.
        		if (checkinTag.length() > 0 && config.equals(checkinTag)) {
        			output += "versiontag";
        			output += "@";
        			output += config;
        		} else {
        			output += "versionid";
        			output += "@";
        			output += (String) results[idx].get("version");
        		}
        		
        		String [] ids = (String []) results[idx].get("mxrefs");
        		if (ids != null) {
        			output += ";";
        			for (int jdx = 0;jdx < ids.length;jdx++) {
        				output += ids[jdx];
        				if (jdx < ids.length-1) {
        					output += "|";
        				}
        			}
        		}
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        
    	return (output);
	}


	/**
	 * Lists subfolders as paths relative to the store root, each followed by '@' and the chosen
	 * config, joined by U+001E. Entries ending in ';' are vault entries and are skipped.
	 */
	public String getSubFolders(Context ctx, String [] args) throws MatrixException {
	    String output = "";
    	
        try {
            String path = args[0];
            String config = args[2];
            String checkinTag = args[3];
            String subfolder = null;
            if (args.length > 4) {
                subfolder = args[4];
            }

            String selector = null;
            if (args.length > 5) {
            	selector = args[5];
            }

            if (subfolder != null && subfolder.length() > 0) {
                if (path.length() > 0) {
                    path += "/" + subfolder;
                } else {
                    path = subfolder;
                }
            }

            if (selector != null && selector.length() > 0) {
            	config = selector; 
            } else if (checkinTag.length() > 0) {
                config = checkinTag;
            }

            String url = makeFolderUrlNoConfig(path);
            String [] dsArgs = new String[3];
            dsArgs[0] = "url";
            dsArgs[1] = "contents";
            dsArgs[2] = url;
            // The contents query takes no config; the config only labels the output entries.
            Map [] results = getFromDesignSync(ctx, dsArgs);
            String tmp = null;
            String startOfUrl = makeStartOfUrl();
            if (!startOfUrl.endsWith("/")) {
            	startOfUrl += "/";
            }
            
            for (int idx = 0;idx < results.length;idx++) {
        		tmp = (String) results[idx].get("name");

            	if (!tmp.endsWith(";")) {
                	if (output.length() > 0) {
                		output += "\u001E";
                	}
            		tmp = tmp.replace(startOfUrl, "");
            		output += tmp;

            		output += "@";        		
            		output += config;
                }
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

    	return (output);
	}


	/**
	 * Returns the resolved version's derived_from value, or "" when the version is not found.
	 */
	public String getParent(Context ctx, String [] args) throws MatrixException {
		String output = "";
	    
        try {
    	    Map versionInfo = getBranchVersionMap(ctx, args);
            
            if (versionInfo != null) {
            	output = (String) versionInfo.get("derived_from");
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

    	return (output);
	}

	
	// Get the branch version id of the first revision on a lower branch
	public String getBranchParent(Context ctx, String [] args) throws MatrixException {
	    String output = new String();

    	try {
    	    String path = args[0];
    	    String specifierType = args[2];
    	    String specifier = args[3];
    	    String checkinTag = args[5];
            String url = makeVaultUrl(path);
            String branchid = null;
            
            // By default, we assume it is a branch level type
            if (checkinTag.length() > 0 || !(specifierType.equals("branchid"))) {
                // Version level, so get the branch
                branchid = getBranchId(ctx, args);
            } else {
            	// At branch level the specifier already is the branch id.
            	branchid = specifier;
            }

            // The start version must be a concrete id for findVersionmap to locate it.
            if (checkinTag.length() > 0 || !(specifierType.equals("versionid"))) {
	    	    specifier = getVersionId(ctx, args);
	        }
            
            String [] dsArgs = new String[3];
            dsArgs[0] = "vhistory";
            dsArgs[1] = "-all";
            dsArgs[2] = url;
            // -all returns history across every branch, which lets the backward walk leave the
            // item's branch.
            Map [] results = getFromDesignSync(ctx, dsArgs);

            // Now, find where this guy is in the list. Then go backwards to find
            // the first on a different branch
            int index = findVersionmap(results, specifier);
            if (index >= 0) {
                String tmp = null;
                for (int idx = index;idx >= 0;idx--) {
                    tmp = (String) results[idx].get("derived_from");
                    if (!tmp.startsWith(branchid)) {
                    	// We found the right branch
                        output = tmp;
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        
    	return (output);
	}


	/**
	 * Returns the path before the last '/': "a/b/f.txt" gives "a/b", and a path with no '/' gives
	 * "".
	 */
	public String getParentFolder(Context ctx, String [] args) throws MatrixException {
        String path = args[0];
        int index = path.lastIndexOf('/');
        if (index < 0) {
            return("");
        }
        return(path.substring(0, index));
	}
	

	
    public String getOtherConfigs(Context ctx, String [] args) throws MatrixException {
		String output = null;

        try {
            String path = args[0];
    	    String folder = args[1];
            String [] dsArgs = new String[4];
            String url = makeFolderUrlNoConfig(path);

            dsArgs[0] = "url";
            dsArgs[1] = "configs";
            dsArgs[2] = "--";
            dsArgs[3] = url;

            Map [] results = getFromDesignSync(ctx, dsArgs);
            output = new String();

            if (results.length > 0) {
                for (int i = 0; i < results.length; i++) {
                    String result = (String) results[i].get("name");
                    int index = result.indexOf("@");
                    result = result.substring(index+1,result.length());
                    output += result;
                    output += "\n";
                }
            }
            else output = "";
        }
        catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

        return output;
	}


	/**
	 * Reads the note Status property. When it is "FAILED", it appends U+001E and the note Body. If
	 * Body is missing, "FAILED" and U+001E are returned.
	 */
	public String getCheckinStatus(Context ctx, String [] args) throws MatrixException {
    	String output = null;

        try {
        	String path = args[0];
        	String type = args[1];
        	String note_url = null;
        	// Files keep the note URL in args[6], and folders keep it in args[4].
        	if (type.equals("vcfile")) {
        		note_url = args[6];
         	} else {
         		note_url = args[4];
         	}

            String [] dsArgs = new String[5];
    	    dsArgs[0] = "url";
    	    dsArgs[1] = "getprop";
    	    dsArgs[2] = "--";
    	    dsArgs[3] = note_url;
    	    dsArgs[4] = "Status";

            // Cached lookup: repeating the status check for the same note within the cache's
            // lifetime returns the first answer.
            Map [] results = getFromDesignSync(ctx, dsArgs);
            output = new String();

            if (results.length > 0) {
                String result = (String) results[0].get("strvalue");
                output = result;
            } else {
            	output = "";
            }
            
            if (output != null && output.equals("FAILED")) {
            	// Because of the note, we won't know if it failed
            	// unless we grab th other information from the note.
    	        dsArgs[4] = "Body";
                // The same array is reused with only the property name changed, so the Body query
                // gets its own cache key.
                results = getFromDesignSync(ctx, dsArgs);
                output += "\u001E";
	            if (results.length > 0) {
	                String result = (String) results[0].get("strvalue");
	                output += result;
	            }
	        }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

    	return (output);
	}




	/**
	 * Returns the index of the map whose version equals versionid, or -1. The search starts at 1
	 * because index 0 holds the branch-level entry in the histories read here.
	 */
	private int findVersionmap(Map [] maps, String versionid) {
	    int index = -1;

        for (int idx = 1;idx < maps.length;idx++) {
        	String tmp = (String) maps[idx].get("version");
        	if (tmp.equals(versionid)) {
        		index = idx;
        		break;
        	}
        }
        return(index);
	}


	private Map [] getFromDesignSync(Context ctx, String [] args) throws MatrixException {
	    try {
            String key = String.valueOf(args.length);
        	for (int idx = 0;idx < args.length;idx++) {
        		key += "|";
        		key += args[idx];
        	}

        	Map [] maps = (Map []) _cache.get(key);
        	
        	if (maps == null) {
        	    maps = callDesignSync(ctx, args);
        	    if (maps != null) {
            	    // At 100 entries the whole cache is emptied rather than a single entry being
            	    // evicted.
            	    if (_cache.size() == 100) {
            	    	_cache.clear();
            	    }

            	    // The key is rebuilt with the same recipe, so it equals the lookup key.
            	    key = String.valueOf(args.length);
            	    for (int idx = 0;idx < args.length;idx++) {
            		    key += "|";
            		    key += args[idx];
            	    }

            	    _cache.put(key, maps);
        	    }
        	}
        	return(maps);
	    } catch (Exception ex) {
	        throw new MatrixException(ex.toString());
	    }
	}

    /**
     * Formats a calendar as year,month,day,hour,minute,second with no zero padding. The month is
     * shifted from zero-based to 1–12. A 3 PM time has HOUR 3, and adding 12 for PM gives 15, so
     * hours run from 0 to 23.
     */
    private String getDateForMatrix(GregorianCalendar date) throws MatrixException {
        try {
            String line = String.valueOf(date.get(Calendar.YEAR));
            line += ",";
            int month = date.get(Calendar.MONTH)+1;
            line += String.valueOf(month);
            line += ",";
            line += String.valueOf(date.get(Calendar.DAY_OF_MONTH));
            line += ",";
            int hour = date.get(Calendar.HOUR);
            int pm = date.get(Calendar.AM_PM);
            if (pm == GregorianCalendar.PM) {
                hour += 12;
            }
            line += String.valueOf(hour);
            line += ",";
            line += String.valueOf(date.get(Calendar.MINUTE));
            line += ",";
            line += String.valueOf(date.get(Calendar.SECOND));
            return(line);
        } catch (Exception ex) {
    	    throw new MatrixException(ex.toString());
    	}
    }


	/**
	 * Runs one command with the setInfo credentials and returns the result maps from a new
	 * DesignSyncStub. Every call logs the server URL, the user and each argument under the "DS"
	 * trace.
	 */
	private Map [] callDesignSync(Context ctx, String [] args) throws MatrixException {
		try {
        	String serverURL = makeServerURL();

    	    ctx.printTrace("DS", "serverURL = " + serverURL);
    	    ctx.printTrace("DS", "  _user = " + _user);
    	    for (int idx = 0;idx < args.length;idx++) {
        	    ctx.printTrace("DS", "  args["+String.valueOf(idx)+"] = " + args[idx]);
    	    }
    	    
    	    // The acting user is the context user, URL-encoded once, and is separate from the
    	    // _user login.
    	    String userName = URLEncoder.encode(ctx.getUser(), "UTF-8");

    	    DesignSyncStub ds = new DesignSyncStub(serverURL, _user, _pass, userName);
            return ds.executeCommand(args);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }

	}
	
	
	/**
	 * Only exactly "https" selects https; any other value, including case variants, gives http. An
	 * empty port is left out.
	 */
	private String makeServerURL() {
		String url = null;
        if (_proto.equals("https")) {
            url = "https://" + _host;
        } else {
        	url = "http://" + _host;
        }

        if (_port.length() > 0) {
        	url = url + ":" + _port;
        }
        url = url + "/scripts/isynch.dll";
        return(url);
	}
	

	
	private String makeUrl(String path, String specifierType, String specifier, String qualifier, String checkinTag) {
		String url = "sync";
        if (_proto.equals("https")) {
            url += "s";
        }
        url += "://" + _host;
        
        if (_port.length() > 0) {
            url += ":" + _port;
        }
        
        url += "/";

        if (_path.length() > 0) {
        	url += _path;
        }
        
        if (path.length() > 0) {
            url += "/" + path;
            url += ";";
        }
        
        url += makeSelector(specifierType, specifier, qualifier, checkinTag);
        
        return(url);
	}

	
	private String makeSelector(String specifierType, String specifier, String qualifier, String checkinTag) {
		String selector = null;
    	if (checkinTag.length() > 0) {
    	    selector = checkinTag;
    	} else {
    	    selector = specifier;

    	    if (!qualifier.equals("") && !qualifier.equalsIgnoreCase("Latest")) {
    	        selector += ":";
    	        selector += qualifier;
    	    }
    	    else if ( (specifierType.equals("branchtag") || specifierType.equals("branchid")) ) {
    	        selector += ":Latest";
    	    }
    	}
    	return(selector);
	}
	


	/**
	 * Returns the store root URL with no item path; getSubFolders strips it from names, and
	 * serverExists queries it.
	 */
	private String makeStartOfUrl() {
		String url = "sync";
        if (_proto.equals("https")) {
            url += "s";
        }
        url += "://" + _host;
        
        if (_port.length() > 0) {
            url += ":" + _port;
        }
        
        url += "/";

        if (_path.length() > 0) {
        	url += _path;
        }

        return(url);
	}
	
	/**
	 * Returns the folder URL followed by "@" and the check-in tag, or the config when no tag is
	 * set.
	 */
	private String makeFolderUrl(String path, String config, String checkinTag) {
		String url = makeFolderUrlNoConfig(path);
		url += "@";
		if (checkinTag.length() > 0) {
			url += checkinTag;
		} else {
			url += config;
		}
		return(url);
	}

	private String makeFolderUrlNoConfig(String path) {
    	String url = makeFolderUrlNoConfigFromStore(path, _path, _host, _port, _proto);
		return(url);
	}
	
	/**
	 * A null or empty port, store path or path is each left out. Backslashes become '/', so paths
	 * written with '\' still form URLs.
	 */
	private String makeFolderUrlNoConfigFromStore(String path, String store_path, String store_host, String store_port, String proto) {
    	String url = "sync";
        if (proto.equals("https")) {
            url += "s";
        }
        url += "://" + store_host;

        if (store_port != null) {
	        if (store_port.length() > 0) {
	            url += ":" + store_port;
	        }
        }
        
        url += "/";

        if (store_path != null) {
	        if (store_path.length() > 0) {
	        	url += store_path;
	        }
        }
        
        if (path != null) {
	        if (path.length() > 0) {
	            url += "/" + path;
	        }
        }
        
        // We do not have to escape blanks. DesignSync takes care of that for us.
        return(url.replace('\\','/'));
	}
	
	/**
	 * The trailing ';' marks the file's vault. makeUrl puts selectors after the same ';', and
	 * getSubFolders skips names that end in it.
	 */
	private String makeVaultUrl(String path) {
		String url = makeFolderUrlNoConfig(path);
        url += ";";
		return(url);
	}

	/**
	 * Builds a vault URL in another store while keeping this instance's protocol.
	 */
	private String makeVaultUrlFromStore(String path, String store_path, String store_host, String store_port) {
    	String url = makeFolderUrlNoConfigFromStore(path, store_path, store_host, store_port, _proto);
        url += ";";
		return(url);
	}

	/**
	 * Gets the branch map information for the specified node in the history.
	 */
	public Map getBranchMap(Context ctx, String [] args) throws MatrixException {
	    // Branch-level args use the branch id directly; anything else resolves the branch from the
	    // version id. Returns the first history entry, which holds branch fields such as retired,
	    // tags and locker.
	    try {
    	    String path = args[0];
    	    String specifierType = args[2];
    	    String specifier = args[3];
    	    String checkinTag = args[5];

            String url = makeVaultUrl(path);
            
            // By default, we assume it is a branch level type.
            if (checkinTag.length() > 0 || (!specifierType.equals("branchid") && !specifierType.equals("branchtag"))) {
                // Version level, so get the branch
                specifier = getBranchId(ctx, args);
            }
            
    	    String [] dsArgs = new String[4];
    	    dsArgs[0] = "vhistory";
            dsArgs[1] = "-branch";
            dsArgs[2] = specifier;
            dsArgs[3] = url;
            Map [] results = getFromDesignSync(ctx, dsArgs);
            return(results[0]);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
	}

	/**
	 * Returns the history entry of the resolved version on its branch. Returns null when the
	 * version id has no branch part (no '.' past index 0) or is not in that branch's history.
	 */
	public Map getBranchVersionMap(Context ctx, String [] args) throws MatrixException {
	    try {
    	    String path = args[0];
    	    String specifierType = args[2];
    	    String specifier = args[3];
    	    String checkinTag = args[5];
            String url = makeVaultUrl(path);
    	    String versionid = null;

            // Get the version first
            if (checkinTag.length() > 0 || !(specifierType.equals("versionid"))) {
        	    // A tag or branch selector is resolved on the server; a bare versionid is used as
        	    // given.
        	    versionid = getVersionId(ctx, args);
            } else {
        	    versionid = specifier;
            }
            
            // Remember that the specifier type can either be a branch or versionId!!!
            if (checkinTag.length() > 0 || (!specifierType.equals("branchid") && !specifierType.equals("branchtag"))) {
                // A version specifier type was specified so find the parent branch.
                // Otherwise, use the branchid.
                int index = versionid.lastIndexOf('.');
                if (index < 1) {
                	return (null);
                }

                specifier = versionid.substring(0,index);
            }

    	    String [] dsArgs = new String[4];
    	    dsArgs[0] = "vhistory";
            dsArgs[1] = "-branch";
            dsArgs[2] = specifier;
            dsArgs[3] = url;
            Map [] results = getFromDesignSync(ctx, dsArgs);
            
            int index = findVersionmap(results, versionid);
            if (index < 0) {
            	return (null);
            }
            
            return(results[index]);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
	}
}
