package com.calnera.search;

import com.autonomy.aci.AciAction;
import com.autonomy.aci.AciConnection;
import com.autonomy.aci.AciResponse;
import com.autonomy.aci.AciResponseChecker;
import com.autonomy.aci.ActionParameter;
import com.calnera.search.index.Config;

public abstract class AutonomyUtils {
    /**
     * Gets a connection to an Autonomy server
     */
    public static AciConnection getConnection(String host, int port) {
        // Each call opens a new connection object; nothing is pooled or cached.
        AciConnection aciConn = new AciConnection(host, port);
        // A single retry; a timeout of 0 is handed straight to the library as written.
        aciConn.setRetries(1);
        aciConn.setTimeout(0);
        aciConn.setCharacterEncoding("UTF8");
        return aciConn;
    }

    /** Checks against the AciResponseChecker for an error */
    public static boolean checkResponse(AciResponse rsp) throws Exception {
        // The checker throws on an error response before the SUCCESS test runs.
        AciResponseChecker.check(rsp);
        return rsp.checkForSuccess();
    }

    /**
     * Gets the full status of the Autonomy server
     */
    public static String getFullServerStatus(String host, int port) {
        String retVal = "";
        try {
            AciAction action = new AciAction("GetStatus");
            AciResponse aResponse = getConnection(host, port).aciActionExecute(action);
            if (aResponse != null) retVal = aResponse.toHTMLString();
        } catch (Exception e) {
        }
        return retVal;
    }

    /**
     * Utility method used to help to verify if the server is up and running
     */
    public static boolean getServerStatus(String host, int port) {
        try {
            AciAction action = new AciAction("GetStatus");
            AciResponse aResponse = getConnection(host, port).aciActionExecute(action);
            // Any failure, including a null response, counts as "server down".
            return checkResponse(aResponse);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reports the Index server part of the Autonomy package as running; no check is
     * performed.
     */
    public static boolean getIndexServerStatus(String host, int port) {
        // Always returns true without contacting the host.
        return true;
    }

    /**
     * Utility method used to help to verify if the Service Control Manager part of
     * the Autonomy package is configured and running
     */
    public static boolean getConfigServerStatus(String host, int port) {
        boolean retVal = false;
        try {
            AciAction action = new AciAction("GetStatus");
            AciResponse aResponse = getConnection(host, port).aciActionExecute(action);
            // A plain substring match on the printed response; a null response throws
            // NullPointerException, which is caught and gives false.
            if (aResponse.toString().indexOf("Running") > -1) retVal = true;
        } catch (Exception e) {
            retVal = false;
        }
        return retVal;
    }

    /**
     * Get the Content action for a search, fetching the specified field in the request
     * field.
     * 
     * @param reference -
     *            String reference to retrieve the content.
     * @param requestedField -
     *            The field to retrieve from the passed in reference.
     * @return String The contents of the requestField.
     */
    public static String getContent(Config config, String reference, String requestedField) throws Exception {
        AciAction action = new AciAction("GetContent");
        // The stored reference carries a "B" prefix, so the caller passes it without one.
        action.setParameter(new ActionParameter("Reference", "B" + reference));
        action.setParameter(new ActionParameter("PrintFields", requestedField));

        // A null or empty dbname skips DatabaseMatch, and every database is searched.
        if (config.dbname != null && config.dbname.length() > 0)
            action.setParameter(new ActionParameter("DatabaseMatch", config.dbname));
        AciConnection conn = getConnection(config.acihost, config.aciport);
        AciResponse rsp = conn.aciActionExecute(action);
        if (checkResponse(rsp) == false) throw new Exception("There was a problem with the search <<" + rsp.toString()
                + ">>");
        // "*" returns the whole response as text instead of a single field.
        if ("*".equals(requestedField)) return rsp.toString();
        return rsp.getTagValue(requestedField);
    }

    /**
     * Gets a list of all the entities that are searchable from the spec.
     * 
     * @param maxResults -
     *            String max number of result to return.
     */
    public static String getList(Config config, String maxResults) throws Exception {
        AciAction action = new AciAction("LIST");
        action.setParameter(new ActionParameter("MaxResults", maxResults));
        if (config.dbname != null && config.dbname.length() > 0)
            action.setParameter(new ActionParameter("DatabaseMatch", config.dbname));
        AciConnection conn = getConnection(config.acihost, config.aciport);
        AciResponse rsp = conn.aciActionExecute(action);
        if (checkResponse(rsp) == false) throw new Exception("There was a problem with the search <<" + rsp.toString()
                + ">>");
        return rsp.toString();
    }
}
