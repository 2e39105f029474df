/*
 * Names the XML element tags used in the FCS protocol's ticket, request and response documents.
 * RequestData and RequestResponse implement this interface so they and their subclasses can use
 * the names without qualification. Each value is the literal element name passed to JDOM, so
 * changing a string changes the XML that is written and what is found when reading.
 */
package com.calnera.fcs.common;

/**
 * Common XML tag definitions for the FCS protocol
 */
public interface XMLTags 
{
    public static final String COOKIE_TAG = "cookies";
    public static final String INTERFACE_REQUEST_TAG = "interfaceRequest";

	public static final String FCS_TAG = "fcs";
	/**
	 * RequestData.getRequestID reads the trimmed text of the request's child with this name.
	 */
	public static final String ID_TAG = "id";
	public static final String FCS_RESPONSE_TAG = "receipt";
	/**
	 * Has the same value as TICKET_TAG, so both constants name the same element.
	 */
	public static final String FCS_REQUEST_TAG = "ticket";
	public static final String MCS_TAG = "mcs";
	public static final String TARGET_PAGE_TAG = "targetPage";
	public static final String ERROR_PAGE_TAG = "errorPage";
	public static final String PROCESSING_PAGE_TAG = "processingPage";
	public static final String CONTEXT_CONNECT_TAG = "contextConnect";
	public static final String URL_TAG = "url";
	public static final String TIME_STAMP_TAG = "timeStamp";

	/**
	 * The String constructor of RequestData writes this as a child of a new request, and the
	 * two-argument constructor adds STORE_NAME_TAG; getLocationName and getStoreName read them
	 * back.
	 */
	public static final String LOCATION_NAME_TAG = "location";
	/**
	 * Optional: only the two-argument RequestData constructor sets it.
	 */
	public static final String STORE_NAME_TAG = "store";
	public static final String LOCATIONS_TAG = "locations";
	public static final String BUSINESS_OBJECT_ID_TAG = "boid";
	public static final String FORMAT_TAG = "format";
	public static final String APPEND_TAG = "append";
	public static final String UNLOCK_TAG = "unlock";
	public static final String LOCK_TAG = "lock";
	public static final String OVERRIDE_TAG = "overide";
	public static final String REQUEST_DATA_TAG = "request-data";
	/**
	 * RequestResponse's no-argument constructor makes its root element with this tag.
	 */
	public static final String RESPONSE_DATA_TAG = "response-data";
	public static final String ACTION_TAG = "action";
	public static final String HASH_NAME_TAG = "hashName";
	public static final String FILE_NAME_TAG = "fileName";
	public static final String SIZE_TAG = "size";
	public static final String ATTACHMENT_TAG = "attachment";
	public static final String CHECKIN_DATA_TAG = "checkin";
	public static final String CHECKOUT_DATA_TAG = "checkout";
	public static final String COPY_DATA_TAG = "copy";
	public static final String STREAM_HANDLER_TYPE_TAG = "streamHandler";
	public static final String OUT_FILE_NAME_TAG = "outFileName";
	public static final String NAME_TAG = "name";
	public static final String VALUE_TAG = "value";
	public static final String VCINDEX_TAG = "vcindex";
	public static final String PATH_TAG = "path";
	public static final String COMMENT_TAG = "comment";
	public static final String SPECIFIER_TAG = "specifierTag";
	public static final String SPECIFIER_TYPE_TAG = "specifierTypeTag";
	public static final String QUALIFIER_TAG = "qualifierTag";
	public static final String USER_NAME_TAG = "username";
	/**
	 * Same string as FCS_REQUEST_TAG.
	 */
	public static final String TICKET_TAG = "ticket";
	public static final String EXEC_ARGS_TAG = "execArgs"; // args to be used for a call to frame work invoke exec
	public static final String EXEC_DATA_TAG = "execData"; // data to write to the stream when invoking exec
	public static final String RECHECKSUM_DATA_TAG = "rechecksum";
	public static final String DBCHECKSUM_TAG = "dbchecksum";
	public static final String CORELATION_TAG = "corelation";
	public static final String REF_FILE_DATA_TAG = "refFile";
	public static final String EXEC_RESPONSE_TAG = "execResponse"; // response to an execution
    
	
}
