package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.jdl.bosLocationSt;

import java.util.HashMap;

/**
 * Location is used to hold the information of the vault to be connected to. 
 *
 */
public class Location {
	protected String _name;
	/**
	 * LocationInfo provides the required location information for logging on and connecting to the vault.
	 */
	
	protected LocationInfo _info;
	protected FcsContext _fcsContext;
/**
 * constructor for location
 * @param fcsContext the context object 
 * @param name Name of the location
 * @throws FcsException thrown for all errors
 */
	public Location(FcsContext fcsContext, String name) throws FcsException {
		// Location info is loaded right away, so a bad location name fails at construction time.
		_fcsContext = fcsContext;
		_name = name;
		setInfo();

	}
	/**
	 * A location given whole (as a FileURL carries it) instead of named in the ticket; its FTP
	 * password is encrypted unless passwordInClear.
	 */
	public Location(bosLocationSt info, boolean passwordInClear) throws FcsException {
		_name = info.locationName;
		_info = new LocationInfo(info, passwordInClear);
	}

	public String getPath() {
		return _info.getPath();
	}

	public FCSStreamFilter getFilter() {
		return _info.getFilter();
	}

    /**
     * loads and sets the LocationInfo object 
     * @throws FcsException thrown when the information method fails
     */
	protected void setInfo() throws FcsException {
		// Builds a new LocationInfo from the ticket on every call; nothing is cached here.
		_info = LocationInfo.get(_fcsContext, _name);
	}
    /**
     * returns the LocationInfo for this object
     * @return LocationInfo object
     */
	public LocationInfo getInfo() {
		return _info;
	}
    /**
     * returns the Location Name
     * @return the name of the Location
     */
	public String getName() {
		return _name;
	}

	/**
	 * The fields of a location as a map, the form a FileURL carries it in, so that a server
	 * without this class's version of bosLocationSt can read it.
	 */
	public static HashMap bosLocationHashMapExport(bosLocationSt loc) {
		HashMap ret = new HashMap();
		ret.put("isFCSLocation", Boolean.valueOf(loc.isFCSLocation));
		ret.put("isStore", Boolean.valueOf(loc.isStore));
		ret.put("isExternal", Boolean.valueOf(loc.isExternal));
		ret.put("locationName", loc.locationName);
		ret.put("storeName", loc.storeName);
		ret.put("pathName", loc.pathName);
		ret.put("hostName", loc.hostName);
		ret.put("ftpUser", loc.ftpUser);
		ret.put("ftpPassword", loc.ftpPassword);
		ret.put("protocol", loc.protocol);
		ret.put("port", loc.port);
		ret.put("searchURL", loc.searchURL);
		ret.put("fcsURL", loc.fcsURL);
		ret.put("isSingleDir", Boolean.valueOf(loc.isSingleDir));
		ret.put("externalClassName", loc.externalClassName);
		ret.put("externalParams", loc.externalParams);
		ret.put("filterImplClass", loc.filterImplClass);
		return ret;
	}

	/**
	 * The location a map of bosLocationHashMapExport holds; missing flags read false.
	 */
	public static bosLocationSt bosLocationHashMapImport(HashMap map) {
		bosLocationSt loc = new bosLocationSt();
		loc.isFCSLocation = Boolean.TRUE.equals(map.get("isFCSLocation"));
		loc.isStore = Boolean.TRUE.equals(map.get("isStore"));
		loc.isExternal = Boolean.TRUE.equals(map.get("isExternal"));
		loc.locationName = (String) map.get("locationName");
		loc.storeName = (String) map.get("storeName");
		loc.pathName = (String) map.get("pathName");
		loc.hostName = (String) map.get("hostName");
		loc.ftpUser = (String) map.get("ftpUser");
		loc.ftpPassword = (byte[]) map.get("ftpPassword");
		loc.protocol = (String) map.get("protocol");
		loc.port = (String) map.get("port");
		loc.searchURL = (String) map.get("searchURL");
		loc.fcsURL = (String) map.get("fcsURL");
		loc.isSingleDir = Boolean.TRUE.equals(map.get("isSingleDir"));
		loc.externalClassName = (String) map.get("externalClassName");
		loc.externalParams = (String) map.get("externalParams");
		loc.filterImplClass = (String) map.get("filterImplClass");
		return loc;
	}
}
