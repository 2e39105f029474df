/*
 * Static helpers that read settings for the session held by a Context: getValue asks the session's
 * interface for one environment value by key, getComputedClassPath for the computed class path,
 * and isJPOTrace for whether JPO tracing is on. Each call fetches the session from the context and
 * goes through session.getInterface(), so nothing is cached in this class between calls. Any
 * exception raised on the way, including one from a null context, is turned into a MatrixException
 * carrying only the exception's toString text.
 */
package matrix.db;

import com.calnera.jdl.MatrixSession;

import java.io.Serializable;

import matrix.util.MatrixException;

/**
 * Allow MQL Environment access.
 */
public class Environment
	     implements Serializable
{

    /**
     * Key names for getValue; each string equals its own constant name, and with no access
     * modifier they are visible only inside matrix.db. Nothing in this class reads them itself.
     */
    final static String MATRIXHOME          = "MATRIXHOME";
    final static String PIXMAPPATH          = "PIXMAPPATH";
    final static String COLORPATH           = "COLORPATH";
    final static String HOMELATTICE         = "HOMELATTICE";
    final static String SMTPHOST            = "SMTPHOST";
    final static String SMTPTIMEOUT         = "SMTPTIMEOUT";
    final static String SMTPDEBUG           = "SMTPDEBUG";
    final static String SENDMAIL            = "SENDMAIL";
    final static String NFSMAXDATA          = "NFSMAXDATA";
    final static String LOCKWAIT            = "LOCKWAIT";
    final static String REMOTETIMEOUT       = "REMOTETIMEOUT";
    final static String READMROW            = "READMROW";
    final static String UPDATEMROW          = "UPDATEMROW";
    final static String RPCTIMEOUT          = "RPCTIMEOUT";
    final static String MXTRACEPATH         = "MXTRACEPATH";
    final static String MXTRANSLOG          = "MXTRANSLOG";
    final static String MXCHECKMAIL         = "MXCHECKMAIL";
    final static String TRACKEDNOHOST       = "TRACKEDNOHOST";
    final static String NORMALDATETIMEFORMAT= "NORMALDATETIMEFORMAT";
    final static String TERSEDATETIMEFORMAT = "TERSEDATETIMEFORMAT";
    final static String NORMALDATEFORMAT    = "NORMALDATEFORMAT";
    final static String TERSEDATEFORMAT     = "TERSEDATEFORMAT";
    final static String NORMALTIMEFORMAT    = "NORMALTIMEFORMAT";
    final static String TERSETIMEFORMAT     = "TERSETIMEFORMAT";
    final static String DECIMALSYMBOL       = "DECIMALSYMBOL";
    final static String DOCUMENTROOT        = "DOCUMENTROOT";
    final static String WORKSPACE           = "WORKSPACE";
    final static String BOSDIAGNOSTICS      = "BOSDIAGNOSTICS";
    final static String BOSLOGDIR           = "BOSLOGDIR";
    final static String BOSBLOCKSIZE        = "BOSBLOCKSIZE";
    final static String BOSENCRYPTION       = "BOSENCRYPTION";
    final static String BOSFINDLIMIT        = "BOSFINDLIMIT";
    final static String BOSEXPANDLIMIT      = "BOSEXPANDLIMIT";
    final static String TCLPOOLSIZE         = "TCLPOOLSIZE";
    final static String MXTRIGGERTRACE      = "MXTRIGGERTRACE";
    final static String MXTCLSTRIPNEWLINE   = "MXTCLSTRIPNEWLINE";
    final static String MXTCLANSINUMERIC    = "MXTCLANSINUMERIC";
    final static String MXTCLTHREADLOCKOFF  = "MXTCLTHREADLOCKOFF";
    final static String SESSIONSILENTTIMEOUT = "SESSIONSILENTTIMEOUT";
    final static String SESSIONTIMEOUT  = "SESSIONTIMEOUT";
    final static String MXRESTRICTEXPAND = "MXRESTRICTEXPAND";
    final static String MXEXPANDALL = "MXEXPANDALL";
    final static String MXLANGUAGEALIASING = "MXLANGUAGEALIASING";
    final static String MXLANGUAGECHOICE = "MXLANGUAGECHOICE";
    final static String MXLANGUAGEPREFERENCE = "MXLANGUAGEPREFERENCE";
    final static String MXALIASNAMEPREFERENCE = "MXALIASNAMEPREFERENCE";
    final static String MXTRIGGERRECURSIONDETECTION = "MXTRIGGERRECURSIONDETECTION";
    final static String MXRESTORECONTEXT = "MXRESTORECONTEXT";
    final static String MXRESTORETRIGGERS = "MXRESTORETRIGGERS";
    final static String MXRESTOREHISTORYON = "MXRESTOREHISTORYON";
    final static String MXABORTDANGLINGTRANSACTION = "MXABORTDANGLINGTRANSACTION";
    final static String MXLCDEXTERNALAUTHENTICATION = "MXLCDEXTERNALAUTHENTICATION";
    final static String MXPAMPERSONCREATE   = "MXPAMPERSONCREATE";
    final static String MXPAMAUTHENTICATECLASS = "MXPAMAUTHENTICATECLASS";
    final static String MXPAMAUTHENTICATEARG = "MXPAMAUTHENTICATEARG";
    final static String MXSITEPREFERENCE  = "MXSITEPREFERENCE";
    final static String CONVERTUTF = "CONVERTUTF";
    final static String REPORTTYPE = "REPORTTYPE";
    final static String ATTACHMENTTYPE = "ATTACHMENTTYPE";
    final static String ANNOTATIONTYPE = "ANNOTATIONTYPE";
    final static String USERHOME            = "USERHOME";
    final static String USERNAME            = "USERNAME";
    final static String DEFAULTUSERNAME     = "DEFAULTUSERNAME";
    final static String BOOTPATH            = "BOOTPATH";
    final static String INIFILENAME         = "INIFILENAME";
    final static String LANGPATH            = "LANGPATH";
    final static String HOSTNAME            = "HOSTNAME";
    final static String TEMPPATH            = "TEMPPATH";

    /**
     * Get a environment value.
     *
     * @param context The context of the transaction
     * @param key The environment variable key name
     */
    public static String getValue(Context context, String key) 
        throws MatrixException
    {

        // The session lookup sits inside the try, so a failing or null context also surfaces as
        // MatrixException rather than as a runtime exception.
        try {
    	    MatrixSession session = context.getSession();
	    // The session object supplies the interface and is also passed to it as the first
	    // argument, along with the key unchanged.
	    return session.getInterface().getEnvValue(session, key);
	} catch (Exception ex) {
	    // Only the message text survives; the original exception is not attached as a cause, so
	    // its stack trace does not travel with the new one.
	    throw new MatrixException(ex.toString());
	}
    }


    /**
     * Get computed classpath.
     */
    public static String getComputedClassPath(Context context)
        throws MatrixException
    {
        // Same pattern as getValue: session from the context, then one interface call, with any
        // failure rethrown as MatrixException.
        try {
            MatrixSession session = context.getSession();
            // The returned string comes straight from the interface with no processing here.
            return session.getInterface().getComputedClassPath(session);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    
    /**
     * Get status on JPO Tracing.
     * return - true if JPO Tracing is on
     */
    public static boolean isJPOTrace(Context context)
        throws MatrixException
    {
        try {
            MatrixSession session = context.getSession();
            // The flag is queried for this context's session on every call rather than stored.
            return session.getInterface().isJPOTrace(session);
        } catch (Exception ex) {
            // A failure to reach the session is thrown, never reported as false.
            throw new MatrixException(ex.toString());
        }
    }
}
