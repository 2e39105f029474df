/*
 * Supplies a username and password to Java's networking layer when a server or proxy asks for
 * authentication, by looking them up in a credentials file through FcsCredentials. The file is
 * loaded once in the constructor, either from an explicit path or from the etc folder under the
 * install directory, so later lookups only query the parsed document. getPasswordAuthentication
 * passes every attribute of the request to the lookup and turns any failure into a null result.
 */
package com.calnera.fcs.common;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.ArrayList;

import matrix.db.Context;
import matrix.db.Environment;

public class FcsAuthenticator extends Authenticator {

	private static final String CREDENTIALSFILEPATH = "etc"; 
	public static final String CREDENTIALSFILENAME = "mxNetworkCredentials.xml";
	public static final String ENCRYPTEDCREDENTIALSFILENAME = "mxNetworkCredentials.epf";
	private String _matrixInstall = "";
	private FcsCredentials _credentials;

	public FcsAuthenticator(Context context, boolean encrypted) throws Exception {
		super();
		if (context != null) {
			// With a Context, the install directory comes from the MATRIXINSTALL environment
			// value, and otherwise from the MX_MATRIXINSTALL property; if either is missing,
			// construction stops with an FcsException.
			_matrixInstall = Environment.getValue(context, "MATRIXINSTALL");
			if (_matrixInstall == null) {
				throw new FcsException("Environment Variable MATRIXINSTALL is undefined. It is needed by FcsAuthenticator.");
			}
		}
		else {
			_matrixInstall = (String)Resources.getProperties().get("MX_MATRIXINSTALL");
			if (Resources.isNull(_matrixInstall)) {
				throw new FcsException("MX_MATRIXINSTALL is undefined. It is needed by FcsAuthenticator.");
			}
		}
			
		// For example, an install directory of /opt/mx with encrypted true reads
		// /opt/mx/etc/mxNetworkCredentials.epf and decrypts it.
		_credentials = new FcsCredentials(encrypted ? getEncryptedCredentialsFileName() : getCredentialsFileName(), encrypted);
	}
	
    /**
     * Reads plain credentials from the given file.
     */
    public FcsAuthenticator(String credentialsFileName) throws Exception {
        // _matrixInstall stays empty here; only the other constructor uses the file-name helpers.
        _credentials = new FcsCredentials(credentialsFileName, false);
    }

	
    private String getEncryptedCredentialsFileName() throws Exception {
		return _matrixInstall + "/" + CREDENTIALSFILEPATH + "/" + ENCRYPTEDCREDENTIALSFILENAME ;
	}
	
	private String getCredentialsFileName() throws Exception {
		return _matrixInstall + "/" + CREDENTIALSFILEPATH + "/" + CREDENTIALSFILENAME ;
	}
		
	/* (non-Javadoc)
	 * @see java.net.Authenticator#getPasswordAuthentication()
	 */
	@Override
	public PasswordAuthentication getPasswordAuthentication() {
		PasswordAuthentication ret = null;
		try {
			String hostName = getRequestingHost();
			int port = getRequestingPort();
			String prompt = getRequestingPrompt();
			String protocol = getRequestingProtocol();
			String scheme = getRequestingScheme();
			String site = getRequestingSite() == null ? null : getRequestingSite().toString();
			String url = getRequestingURL() == null ? null : getRequestingURL().toExternalForm();
			// A null requestor type stays null, so the lookup then matches only entries whose type
			// is '*'; otherwise SERVER maps to "server" and anything else to "proxy".
			String type = getRequestorType() == null ? null : getRequestorType() == RequestorType.SERVER ? "server" : "proxy";
			ArrayList<String> credentials = _credentials.getCredential(hostName, port, prompt, protocol, scheme, site, url, type);
			String username = credentials.get(0);
			String password = credentials.get(1);
		    ret = new PasswordAuthentication(username, password.toCharArray());
		    Logger.log("Fcs FcsAuthenticator : mapping "
		    		        + " host = " + hostName
		    		        + ", port = " + port
		    		        + ", prompt = " + prompt
		    		        + ", protocol = " + protocol
		    		        + ", scheme = " + scheme
		    		        + ", site = " + site
		    		        + ", url = " + url
		    		        + ", type = " + type
		    		        + " to" + 
		    		        " username=" + username + ", password=****");
		} catch (Exception e) {
			// ignore any exception, this function must not throw any exception
		} 
		
		// Returning null tells Authenticator that no credentials are available, so a failed
		// lookup, such as one with no matching entry, yields null instead of an exception.
		return ret;
	}

}
