package com.calnera.fcs.mcs;

import com.calnera.client.fcs.FcsClient;

import com.calnera.fcs.copy.FcsXMLUtils;

import java.util.HashMap;

import org.w3c.dom.Element;

import matrix.db.Context;
import matrix.db.JPO;

/**
 * Shared support for calls to the FCS server backend.
 * 
 */
public class McsBase {
	/**
	 * The backend JPO class that every serverInvoke call is sent to.
	 */
	public static final String SUPPORT_CLASS = "com.calnera.fcs.mcs.BackEndSupport";
	/**
	 * The backend class of the functions every FCS server offers.
	 */
	public static final String COMMON_FUNCTIONS = "com.calnera.fcs.backend.CommonFunctions";
	/**
	 * The backend class of checkin.
	 */
	public static final String CHECKIN_HANDLER = "com.calnera.fcs.backend.CheckinHandler";
	public static final String PARAM = "params";
	public static final String STORE = "store";
	public static final String COUNT = "count";
	public static final String LIST ="list";
	public static final String LIGHTWEIGHT = "lightweight";
	public static final String LISTURL = "listURL";
	public static final String OUTBOP = "outbop";
	public static final String RECEIPT = "receipt";
	public static final String EXPORT_TICKET = "exportString";
	public static final String ACTION_URL = "actionUrl";
	public static final String OUT_FILE_NAME = "outFileName";
	public static final String ZIP_OUTPUT = "zipOutput";
	public static final String EXEC_ARGS = "execArgs";
	/**
	 * The spelling "corelate" is the wire key the server reads, so changing it breaks the link
	 * with the server.
	 */
	public static final String CORRELATE="corelate";
	public static final String LOCATION_OVERRIDE="locationOverride";
	public static final String LOCATION_NAME="locationName";
	public static final String DEST_NAME="destName";
	public static final String DEST_IS_STORE="isStore";
	
	public static String resolveFcsParam(String paramName) {
		return FcsClient.resolveFcsParam(paramName);
	}
	
		/**
		 * Append the supplied text to the string buffer appending a line feed.
		 * @param data  The string buffer data to append line to.
		 * @param line  The text line to append.
		 */
		protected static void appendLine(StringBuffer data, String line) {
			// Always appends "\n", whatever the platform line separator is.
			data.append(line + "\n");
		}

		/**
		 * Invoke function on server backend.
		 * @param ctx user context
		 * @param methodName the method to execute on server
		 * @param passParams the parameters to pass to server
		 * @param returnType the expected return type
		 * @return the return value
		 * @throws Exception any error thrown during execution
		 */
		public static Object  serverInvoke(Context ctx, String methodName,  HashMap passParams, Class returnType) throws Exception {
			// Every call goes through the same JPO class with no constructor arguments, and the
			// parameters are packed into one map argument; the map keys are the constants above.
			return(JPO.invoke(ctx, SUPPORT_CLASS, new String[0], methodName, JPO.packArgs(passParams), returnType));
		}
		
		
		/**
		 * Invoke a function of a server backend class, passing the XML element as text.
		 */
		public static <T> T serverInvoke(Context ctx, String methodName, Element xmlArgs, Class<T> returnType, String programName) throws Exception {
			return JPO.invoke(ctx, programName, new String[0], methodName, new String[]{FcsXMLUtils.toString(xmlArgs, true)}, returnType);
		}

		/**
		 * Builds the request parameter name for comment position pos, for example pos 3 gives
		 * "_comment_3".
		 */
		public static String getCommentParamName(int pos) {
	    		StringBuffer key = new StringBuffer();
	    		key.append("_comment_"); key.append(pos);
	    		return(key.toString());
		}
		

        
}
