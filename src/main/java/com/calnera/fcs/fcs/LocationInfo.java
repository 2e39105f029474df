package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.Security;
import com.calnera.jdl.bosLocationSt;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import com.calnera.util.MxXMLUtils;

import java.io.StringReader;

/**
 * LocationInfo encapsulates all of the location information for a given vault.
 * It provides the required information for logging on and connecting to the
 * vault.
 */

public class LocationInfo {

	private String _name;
	private String _hostName;
	private String _ftpUser;
	private String _ftpPassword;
	private String _path;
	private String _protocol;
	private String _port;
	private String _searchURL;
	private boolean _isSingleDir;
	private ExternalFileSource _externalFileSource = null;
	private FCSStreamFilter _filter;

	/**
	 * LocationInfo constructor. Location Information is loaded from the
	 * context's ticket based on the location name.
	 * 
	 * @param fcsContext
	 *            the context object
	 * @param name
	 *            Location name
	 * @throws FcsException
	 *             if it can not load the location
	 */
	protected LocationInfo(FcsContext fcsContext, String name)
			throws FcsException {
		_name = name;
		getLocationInfo(fcsContext.getTicket().getLocationInfo(_name), false);
	}

	/** The information given whole; the FTP password is encrypted unless passwordInClear. */
	protected LocationInfo(bosLocationSt info, boolean passwordInClear) throws FcsException {
		_name = info.locationName;
		getLocationInfo(info, passwordInClear);
	}

	private void getLocationInfo(bosLocationSt info, boolean passwordInClear) throws FcsException {
		_path = info.pathName;
		_hostName = info.hostName;
		_ftpUser = info.ftpUser;
		// The ticket holds the password encrypted; it is decrypted once here.
		_ftpPassword = passwordInClear ? new String(info.ftpPassword) : new String(Security.deCrypt(info.ftpPassword));
		_protocol = info.protocol;
		_port = info.port;
		_searchURL = info.searchURL;
		_isSingleDir = info.isSingleDir;
		String externalClass = info.externalClassName;
		try {

			Element root = null;
			Document doc = null;
			// externalParams is an XML document that can carry both externalParams and
			// filterParams sections.
			if (info.externalParams != null && !"".equals(info.externalParams)) {
				SAXBuilder builder = new SAXBuilder();
				// external entities are never resolved
				builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				doc = builder.build(new StringReader(info.externalParams));
			}

			// For external locations an implementationClass in the XML overrides the ticket's
			// class name. If both are empty, ExternalFileSourceImpl is used.
			if (info.isExternal) {
				if (doc != null) {
					root = doc.getRootElement().getChild("externalParams");
					if (root != null) {
						externalClass = MxXMLUtils.getElementValue(root,
								"implementationClass");
					}
				}
				// A null or empty class name falls back to ExternalFileSourceImpl.
				if (externalClass == null || "".equals(externalClass)) {
					externalClass = (externalFileSourceImplClass == null 
							? externalFileSourceImplClass = classForName("com.calnera.fcs.fcs.ExternalFileSourceImpl")
							: externalFileSourceImplClass).getName();
				}
			}

			// The external source always gets an element, created empty if the XML had none.
			if (externalClass != null && !"".equals(externalClass)) {
				if (root == null)
					root = new Element("externalParams");

				_externalFileSource = (ExternalFileSource) Class.forName(
						externalClass).newInstance();
				_externalFileSource.init(this, root);

			}
			// The filter is built reflectively and given its filterParams section, or an empty
			// element if none was given.
			if ((info.filterImplClass != null) && (!"".equals(info.filterImplClass))) {
				if ((info.filterImplClass != null)
						&& (!"".equals(info.filterImplClass))) {
					root = null;
					if (doc != null)
						root = doc.getRootElement().getChild("filterParams");
					if (root == null)
						root = new Element("filterParams");
					_filter = (FCSStreamFilter) Class.forName(
							info.filterImplClass).newInstance();

					if (doc != null)
						root = doc.getRootElement().getChild("filterParams");
					if (root == null)
						root = new Element("filterParams");
					_filter.init(this, root);
				}

			}
		} catch (Exception e) {
			// Any parse, class-loading or init error becomes an FcsException.
			throw new FcsException(e);
		}
	}
    /**
     * returns the search URL for this Location
     * @return Search URL string
     */
	public String getSearchURL() {
		return _searchURL;
	}
    /**
     * checks if there has been a search URL set for this location
     * @return boolean true if there was a Search URL set
     */
	public boolean hasSearchURL() {
		return ((_searchURL != null) && (!_searchURL.equals("")));
	}

	  /**
	   * gets a LocationInfo object
	   * @param fcsContext the context object 
	   * @param locationName Name of the location
	   * @return LocationInfo object for the location
	   * @throws FcsException when the LocationInfo constructor
	   * fails
	   */
	public static LocationInfo get(FcsContext fcsContext, String locationName)
			throws FcsException {
		return new LocationInfo(fcsContext, locationName);
	}
    /**
     * returns the Password required for logon to the vault
     * @return String password
     */
	public String getPassword() {
		return _ftpPassword;
	}
    /**
     * returns the port for the connection to the vault
     * @return port string
     */
	public String getPort() {
		return _port;
	}
    /**
     * gets the User name, used for logon to vault
     * @return the user name string
     */
	public String getUserName() {
		return _ftpUser;
	}
    /**
     * gets the Host name for the vault
     * @return the server name or IP for the vault
     */
	public String getHostName() {
		return _hostName;
	}
    /**
     * returns the name of the location
     * @return returns the Location name string
     */
	public String getName() {
		return _name;
	}
    /**
     * returns the file base directory for the vault
     * @return String base path for the vault
     */
	public String getPath() {
		return _path;
	}
    /**
     * returns the protocol that needs to be used for access to the vault
     * @return string for the protocol
     */
	public String getProtocol() {
		return _protocol;
	}
	/**
     * returns an indication of whether the vault is one single directory or a complicated Hierarchy.
     * @return boolean true if it is a single directory 
     */
	public boolean isSingleDirectory() {
		return _isSingleDir;
	}

	public ExternalFileSource getExternalIntegration() {
		return _externalFileSource;
	}
    /**
     * gets the stream filter for the vault
     * @return FCSStreamFilter filter for the vault 
     */
    public FCSStreamFilter getFilter () {
    	return _filter;
    }
    private static Class externalFileSourceImplClass = null;
    /**
     * A missing class is turned into an unchecked NoClassDefFoundError.
     */
    static Class classForName (String className) {
    	try {
			return Class.forName (className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError (e.getMessage());
		}
	}
}
