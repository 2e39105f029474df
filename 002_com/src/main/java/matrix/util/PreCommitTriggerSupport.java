package matrix.util;

import com.calnera.jni.MatrixSerializable;

import matrix.db.CloneParameters;
import matrix.db.ComposeeParameters;
import matrix.db.ConnectParameters;
import matrix.db.Context;
import matrix.db.CreateParameters;
import matrix.db.JPO;
import matrix.db.JPOSupport;
import matrix.db.ReviseParameters;

/**
 * Worker for pre commit trigger invocations
 */
public class PreCommitTriggerSupport {
    /*************** PCT types *******************************/
    /**
     * PCT none
     */
    private static final int PCT_NONE = 0;
    /**
     * businessobject create
     */
    private static final int PCT_BUSINESSOBJECT_CREATE = 1;
    /**
     * businessobject create composee
     */
    private static final int PCT_BUSINESSOBJECT_CREATE_COMPOSEE = 2; // businessobject create composee
    /**
     * businessobject connect
     */
    private static final int PCT_BUSINESSOBJECT_CONNECT = 3; // businessobject connect
    /**
     * businessobject clone
     */
    private static final int PCT_BUSINESSOBJECT_CLONE = 4; // businessobject clone
    /**
     * businessobject revise
     */
    private static final int PCT_BUSINESSOBJECT_REVISE = 5; // businessobject revise
    /**
     * relationship create
     */
    private static final int PCT_CONNECTION_CREATE = 6; // relationship create

    /*************** PCT types *******************************/

    /**
     * Invoke precreate trigger routine
     *
     * @param context    <code>context</code> object
     * @param pemPCTType a integer indicating the PEM PCT Type
     * @param paramBytes The PEM bytes to send to the callback
     * @param className  The JPO class name
     * @param methodName The JPO method name
     * @param objdestroy A flag passed by the caller; not used here
     * @return the return bytes from the PCT callback, or null if the callback returned null
     * @throws Throwable the throwable
     */
    public static byte[] invokePrecreateTrigger(Context context, int pemPCTType, byte[] paramBytes,
                                                String className, String methodName, boolean objdestroy)
        throws Throwable {
        String triggerType = getPrecreateTriggerType(pemPCTType);
        debug("Invoking Precreate Trigger: " + className + ":" + methodName + ", triggerType="
            + triggerType);

        MatrixSerializable ms = new MatrixSerializable();
        // The stream is loaded with the incoming bytes first, because each param.init(ms) below
        // decodes its parameters from it.
        ms.reset(paramBytes);

        // Null is returned for PCT_NONE, for unknown types, and when the callback returns null.
        byte ret[] = null;
        boolean callClear = false;

        switch (pemPCTType) {
        case PCT_NONE: // none (not used)
            break;
        case PCT_BUSINESSOBJECT_CREATE: // businessobject create
        {
            CreateParameters param = new CreateParameters();

            CreateParameters result = (CreateParameters) JPO.invokeLocal(context,
                JPOInvocationParams.getParams().setClassName(className).setMethodName(methodName)
                    .setMethodArgs(JPO.packArgs(param.init(ms))));

            // The stream must be cleared after decoding and before encoding, so that the returned
            // bytes hold only the callback's result.
            ms.clear();
            debug("Invoking Precreate Trigger(" + triggerType + "): cleared"
                + (result == null ? (", null ret") : ""));

            if (result != null) {
                result.getBosCreateBusinessObjectSt().encode(ms);
            } else {
                // a null result returns no bytes
                callClear = true;
            }
            break;
        }
        case PCT_BUSINESSOBJECT_CREATE_COMPOSEE: // businessobject create composee
        {
            ComposeeParameters param = new ComposeeParameters();

            ComposeeParameters result = (ComposeeParameters) JPO.invokeLocal(context,
                JPOInvocationParams.getParams().setClassName(className).setMethodName(methodName)
                    .setMethodArgs(JPO.packArgs(param.init(ms))));

            ms.clear();
            debug("Invoking Precreate Trigger(" + triggerType + "): cleared"
                + (result == null ? (", null ret") : ""));

            if (result != null) {
                result.getBosCreateComposeeSt().encode(ms);
            } else {
                // a null result returns no bytes
                callClear = true;
            }
            break;
        }
        case PCT_BUSINESSOBJECT_CONNECT: // businessobject connect
        {
            ConnectParameters param = new ConnectParameters();

            ConnectParameters result = (ConnectParameters) JPO.invokeLocal(context,
                JPOInvocationParams.getParams().setClassName(className).setMethodName(methodName)
                    .setMethodArgs(JPO.packArgs(param.init(ms))));

            ms.clear();
            debug("Invoking Precreate Trigger(" + triggerType + "): cleared"
                + (result == null ? (", null ret") : ""));

            if (result != null) {
                result.getBosCreateConnectionSt().encode(ms);
            } else {
                // a null result returns no bytes
                callClear = true;
            }
            break;
        }
        case PCT_BUSINESSOBJECT_CLONE: // businessobject clone
        {
            CloneParameters param = new CloneParameters();

            CloneParameters result = (CloneParameters) JPO.invokeLocal(context,
                JPOInvocationParams.getParams().setClassName(className).setMethodName(methodName)
                    .setMethodArgs(JPO.packArgs(param.init(ms))));
            ms.clear();
            debug("Invoking Precreate Trigger(" + triggerType + "): cleared"
                + (result == null ? (", null ret") : ""));

            if (result != null) {
                result.getBosObjectCloneInfoSt().encode(ms);
            } else {
                // a null result returns no bytes
                callClear = true;
            }
            break;
        }
        case PCT_BUSINESSOBJECT_REVISE: // businessobject revise
        {
            ReviseParameters param = new ReviseParameters();

            ReviseParameters result = (ReviseParameters) JPO.invokeLocal(context,
                JPOInvocationParams.getParams().setClassName(className).setMethodName(methodName)
                    .setMethodArgs(JPO.packArgs(param.init(ms))));
            ms.clear();
            debug("Invoking Precreate Trigger(" + triggerType + "): cleared"
                + (result == null ? (", null ret") : ""));

            if (result != null) {
                result.getBosObjectReviseInfoSt().encode(ms);
            } else {
                // a null result returns no bytes
                callClear = true;
            }
            break;
        }
        case PCT_CONNECTION_CREATE: // relationship create
        {
            // Relationship create uses the same ConnectParameters structure as businessobject
            // connect.
            ConnectParameters param = new ConnectParameters();

            ConnectParameters result = (ConnectParameters) JPO.invokeLocal(context,
                JPOInvocationParams.getParams().setClassName(className).setMethodName(methodName)
                    .setMethodArgs(JPO.packArgs(param.init(ms))));
            ms.clear();
            debug("Invoking Precreate Trigger(" + triggerType + "): cleared"
                + (result == null ? (", null ret") : ""));

            if (result != null) {
                result.getBosCreateConnectionSt().encode(ms);
            } else {
                // a null result returns no bytes
                callClear = true;
            }
            break;
        }
        // For PCT_NONE and unknown types nothing is cleared, so ms.scan() below gives back
        // whatever the stream holds from the incoming bytes.
        default:
            break;
        }

        // A scan happens only when the callback returned a result, or when no callback ran at all.
        if (callClear == false) {
            ret = ms.scan();
            if (ret != null) {
                debug("Invoking Precreate Trigger(" + triggerType + "): ret " + ret.length
                    + " bytes");
            }
        }

        return ret;
    }

    private static void debug(String msg) {
        JPOSupport.debug(msg);
    }

    private static String getPrecreateTriggerType(int pemPCTType) {
        switch (pemPCTType) {
        case PCT_NONE: // none (not used)
            break;
        case PCT_BUSINESSOBJECT_CREATE: // businessobject create
            return "businessobject create (" + pemPCTType + ")";
        case PCT_BUSINESSOBJECT_CREATE_COMPOSEE: // businessobject create composee
            return "businessobject create composee (" + pemPCTType + ")";
        case PCT_BUSINESSOBJECT_CONNECT: // businessobject connect
            return "businessobject connect (" + pemPCTType + ")";
        case PCT_BUSINESSOBJECT_CLONE: // businessobject clone
            return "businessobject clone (" + pemPCTType + ")";
        case PCT_BUSINESSOBJECT_REVISE: // businessobject revise
            return "businessobject revise (" + pemPCTType + ")";
        case PCT_CONNECTION_CREATE: // relationship create
            return "relationship create (" + pemPCTType + ")";
        default:
            break;
        }
        // PCT_NONE also falls through to here and is reported as unknown.
        return "unknown trigger type (" + pemPCTType + ")";
    }
}
