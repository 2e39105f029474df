/*
 * Holds a credentials XML document read from a file, optionally decrypted, and answers lookups
 * that pick a username and password by the attributes of an authentication request. The
 * constructor reads and parses the text at once and fails if it is not well-formed XML, so
 * getCredential always has a parsed document to query. Each lookup builds an XPath expression in
 * which every attribute must either equal the request's value or be the wildcard '*'. The text can
 * also be written back out, plain or encrypted.
 */
package com.calnera.fcs.common;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;
import com.calnera.util.MxXMLUtils;
import com.calnera.util.Security;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class FcsCredentials {

	private static final String USERNAME = "username";
	private static final String PASSWORD = "password";
	private String _credentialsStr = null;
	private byte[] _credentialsBytes = null;
	private Document docXML = null;
	private static String AND = " and ";
	
	public FcsCredentials(String credentialsFileName, boolean encrypted) throws Exception {
		byte[] fileBytes = Resources.readFile(credentialsFileName);
		if (encrypted) {
			// Bytes are turned into text with the platform default charset, both here and when the
			// text is exported.
			_credentialsStr = new String(Security.deCrypt(fileBytes));
		} else {
			_credentialsStr = new String(fileBytes);
		}
		Logger.log("Fcs FcsCredentials : credentials loaded");
		if (!validate()) {
			throw new FcsException("FcsCredentials: Validate Credential Failed.");
		}
	}
	
	public boolean validate() {
		if (docXML == null) {
			try {
				// Parsing happens only on the first call; later calls reuse the cached document
				// and return true.
				docXML = MxXMLUtils.getSAXBuilder().build(new StringReader(_credentialsStr));
			} catch (Exception e) {
				return false;
			}	
		}
		return true;
	}
	
	// Builds an XPath string literal that stays valid when the value contains quotes.
	private static String quote(String value) {
		if (value.indexOf('\'') < 0) {
			return "'" + value + "'";
		}
		if (value.indexOf('"') < 0) {
			return "\"" + value + "\"";
		}
		// A value with both kinds of quote is split at each apostrophe, so a'b"c becomes
		// concat('a',"'",'b"c').
		return "concat('" + value.replace("'", "',\"'\",'") + "')";
	}
	
	private String getExpression(String host, int port, String prompt, 
			String protocol, String scheme, String site, String url, String type) {
		StringBuffer sb = new StringBuffer("//auth/*[");
		
		// A null attribute drops its equality test, leaving only '*' entries to match. For
		// example, host h1, port 80 and every other attribute null give host='*' or host='h1',
		// port='*' or port='80', and '*' for each remaining field.
		sb.append("(host='*'" + (host == null ? "" : " or host=" + quote(host)) + ")");
		sb.append(AND);
		sb.append("(port='*' or port='" + port + "'" + ")");
		sb.append(AND);
		sb.append("(prompt='*'" + (prompt == null ? "" : " or prompt=" + quote(prompt)) + ")");
		sb.append(AND);
		sb.append("(protocol='*'" + (protocol == null ? "" : " or protocol=" + quote(protocol)) + ")");
		sb.append(AND);
		sb.append("(scheme='*'" + (scheme == null ? "" : " or scheme=" + quote(scheme)) + ")");		
		sb.append(AND);
		sb.append("(site='*'" + (site == null ? "" : " or site=" + quote(site)) + ")");
		sb.append(AND);
		sb.append("(url='*'" + (url == null ? "" : " or url=" + quote(url)) + ")");
		sb.append(AND);
		sb.append("(type='*'" + (type == null ? "" : " or type=" + quote(type)) + ")");
		sb.append("]");
		return sb.toString();
	}

	public ArrayList<String> getCredential(String host, int port, String prompt, 
			String protocol, String scheme, String site, String url, String type) throws FcsException {
		String expression = getExpression(host, port, prompt, protocol, scheme, site, url, type);
		Logger.log("Fcs FcsCredentials : xpath Expression = " + expression);
		List authElements;
		try {
			authElements = XPath.newInstance(expression).selectNodes(docXML);
		} catch (JDOMException e) {
			throw new FcsException(e);
		}

		// If no auth child matches, this throws, and FcsAuthenticator turns that into a null
		// authentication.
		if (authElements.size() < 1) {
			throw new FcsException("FcsCredentials: No Suitable Credential for"
					+ " host = " + host
	                + " port = " + port
	                + " prompt = " + prompt
	                + " protocol = " + protocol
	                + " scheme = " + scheme
	                + " site = " + (site == null ? site : site.toString())
	                + " url = " + (url == null ? url : url.toString())
	                + " type = " + type
	                );
		}
		if (authElements.size() > 1) {
			Logger.log("FcsCredentials: Multiple Suitable Credentials.", 3);
		}
		
		// When several entries match, the first one returned wins; only a log line hints at the
		// ambiguity.
		Element authElement = (Element)authElements.get(0);
		
		ArrayList<String> creden = new ArrayList<String>();
		// The username is always at index 0 and the password at index 1, the order in which
		// FcsAuthenticator reads them.
		creden.add(MxXMLUtils.getElementValue(authElement, USERNAME));
		creden.add(MxXMLUtils.getElementValue(authElement, PASSWORD));
		
		return creden;
	}
	
	private void encrypt() throws Exception {
		_credentialsBytes = Security.encrypt(_credentialsStr.getBytes());
	}

	public void exportPlain(String fileName) throws Exception {
		Resources.writeFile(fileName, _credentialsStr.getBytes());
	}
	
	public void exportEncrypted(String fileName) throws Exception {
		// Encryption runs once and its bytes are cached, so later exports write the same bytes.
		if (_credentialsBytes == null) {
			encrypt();
		}
		Resources.writeFile(fileName, _credentialsBytes);
	}
	
}
