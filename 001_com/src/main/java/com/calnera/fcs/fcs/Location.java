package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;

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
}
