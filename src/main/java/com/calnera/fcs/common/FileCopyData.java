package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

import java.util.HashMap;

/**
 * Checkin data with root tag multiCopy. Under the root it holds srcLocation and a filesMap
 * element, which gets one copyItem child per file added.
 */
public final class FileCopyData extends CheckinData {
	
	// the file map element:
	protected final Element _filesMap; 
	// all boids 
	protected StringBuffer immutable =	new StringBuffer();

	/**
	 * Constructor to create checkin data for FileCopy
	 * @param srcLocation The srcLocation
	 * @param hashName NOT USED
	 * @param userObject User object passed to the checkin data
	 * @param ticket The ticket.
	 */
	public FileCopyData(String srcLocation, String hashName, String userObject, String ticket)		throws FcsException 	{
		super(userObject, ticket);
		
		// add the filesMap element:
		Element root = getRoot();
		// The filesMap element is attached to the root here, so copyItems appended later are part
		// of the request without further steps.
		_filesMap = new Element("filesMap");
		root.addContent(_filesMap);

		// add the srcLocation element
		MxXMLUtils.setElementValue(root, "srcLocation", srcLocation);
	}

	
	/**
	 * Constructor for a FileCopyData object from a dom.
	 * @param root The jdom root element.
	 */
	public FileCopyData(Element root) {
		super(root);
		// This is null when the DOM has no filesMap child, and addToFilesMap needs it to be
		// present.
		_filesMap = getRoot().getChild("filesMap");
	}
	
	
	/**
	 * Add a copyItem element to the files map element.
	 * @param filename The name of the file.
	 * @param destLocation The hash name of the destination file.
	 * @param size The size of the file.
	 * @param boid The business object id.
	 * @param format The format.
	 * @param dbChecksum The checksum stored in the database.
	 * @param dbChecksumWarnOnly True if a checksum mismatch only warns.
	 * @param dbChecksumEnabled True if the database checksum is enabled.
	 */
	public void addToFilesMap(String filename,   			
		String destLocation,
		long size,
		String boid,
		String format,
		String dbChecksum,
		boolean dbChecksumWarnOnly,
		boolean dbChecksumEnabled) 
	{
		// add the copyItem element to the filesMap
		Element eCopyItem = new Element("copyItem");
		// The copyItem is attached first and filled afterwards. FileMapItemIterator reads these
		// same child names back.
		_filesMap.addContent(eCopyItem);
		
		// add the destLocation to the copyItem element
		setHashName(eCopyItem, destLocation);
		
		//			add the filename element to the copyItem element
		MxXMLUtils.setElementValue(eCopyItem, "fileName", filename);
		
		// add the size parm
		MxXMLUtils.setElementValue(eCopyItem, "size", size);
		
		// add the boid to the copyItem
		MxXMLUtils.setElementValue(eCopyItem, "boid", boid);
		
		// add the format to the copyItem
		MxXMLUtils.setElementValue(eCopyItem, "format", format);
		
	    // add the db checksum info to the copyItem	
		MxXMLUtils.setElementValue(eCopyItem, "dbchecksum", dbChecksum);

		// add the db checksum warning info to the copyItem	
		MxXMLUtils.setElementValue(eCopyItem, "dbchecksumwarnonly", dbChecksumWarnOnly);

		// add the db checksum enabled flag to the copyItem	
		MxXMLUtils.setElementValue(eCopyItem, "dbChecksumEnabled", dbChecksumEnabled);

		// add the append flag true
		MxXMLUtils.setElementValue(eCopyItem, "append", true);
		
		// accumulate boids
		if (!Resources.isNull(boid)) {
			// Boids are concatenated with no separator: "A1" then "B2" gives "A1B2". Only boids
			// added through this instance are collected, not ones already in a DOM passed to the
			// other constructor.
			immutable.append(boid);
		}			
	}
	
	/**
	 * Sets the tickets the copy goes on with (the checkout ticket and its URL, the FileURL,
	 * whether zipped), as names and values.
	 */
	public void setEmbededTicket(HashMap ticket) throws Exception {
		// The map goes under the embededTicket element and is read back by getEmbededTicketMap.
		MxXMLUtils.setElementValue(getRoot(), "embededTicket", ticket);
	}

	/** The map setEmbededTicket stored, empty when none was. */
	public HashMap getEmbededTicketMap() {
		HashMap map = (HashMap) MxXMLUtils.getElementValueObject(getRoot(), "embededTicket");
		// A fresh empty map stands in when nothing was stored, so callers need no null check.
		// Changes made to that empty map are not stored back.
		return map == null ? new HashMap() : map;
	}

	/**
	 * Set the hashName element.
	 */
	protected void setHashName(Element item, String hashFileName) {
		MxXMLUtils.setElementValue(item, "hashName", hashFileName);
	}
	
	
	/**
	 * Get the name of the srcLocation.
	 * @return The name of the srcLocation.
	 */
	public String getSrcLocationName() 	{
		Element root = getRoot();
		return MxXMLUtils.getElementValue(root, "srcLocation");
	}
	
	/*
	* routine to return the tag for checkin
	* @return The tag for the checkin operation.
	*/
	@Override
	public String getRootTag() {
		// FileMapItemIterator finds the filesMap directly under this root.
		return "multiCopy";
	}
	
	@Override
	public String getImmutable() {
		return immutable.toString();
	}
}
