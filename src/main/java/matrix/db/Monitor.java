package matrix.db;

import com.calnera.jdl.bosMonitor;
import com.calnera.jdl.bosMonitorResultSt;

import matrix.util.MatrixException;

/**
* a session-level monitoring device for the server or a context
*/
public final class Monitor {
    private static int MONITOR_NONE = 0;
    private static int MONITOR_SERVER = 1;
    private static int MONITOR_CONTEXT = 2;

    private String _monitorXML;
    private String _monitorXSD;
    private bosMonitor _object;
    private int _monitorType;

    /**
    * constructs an object
    */
    public Monitor() {
        _monitorXML = "";
        _monitorXSD = "";
        _monitorType = MONITOR_NONE;
    }

    /**
    * returns if server has been monitored
    * @return true if server is monitored, false otherwise
    */
    public boolean isMonitorServer() {
        return _monitorType == MONITOR_SERVER;
    }

    /**
    * returns if context has been monitored
    * @return true if context is monitored, false otherwise
    */
    public boolean isMonitorContext() {
        return _monitorType == MONITOR_CONTEXT;
    }

    /**
    * monitor the server
    * @param context   the Context object
    * @exception MatrixException if the operation fails
    */
    public boolean monitorServer(Context context) throws MatrixException {
        return monitorServer(context, false);
    }

    /**
    * monitor the server
    * @param context   the Context object
    * @param isRestart the restart flag passed to the server
    * @exception MatrixException if the operation fails
    */
    public boolean monitorServer(Context context, boolean isRestart) throws MatrixException {
        short ret;
        try {
            bosMonitorResultSt result = getMonitor(context).monitorServer(context.getSession(), isRestart);

            // Capacity is only a size guess of 80 characters per returned XML fragment; the buffer
            // grows if the fragments are longer. Two fragments reserve 160.
            StringBuffer buf = new StringBuffer(result.xml.length * 80);
            for (int i = 0; i < result.xml.length; i++) {
                buf.append(result.xml[i]);
            }
            _monitorXML = buf.toString();

            // The buffer is reused for the XSD. Resetting the length keeps the XML already copied
            // into _monitorXML, because toString made its own string.
            buf.setLength(0);
            buf.ensureCapacity(result.xsd.length * 50);
            for (int i = 0; i < result.xsd.length; i++) {
                buf.append(result.xsd[i]);
            }
            _monitorXSD = buf.toString();

            // Client tasks from the server are queued before the status is checked, so they are
            // kept even when monitoring was refused.
            context.addClientTasks(new ClientTaskList(result.tasks));
            ret = result.status;
            // Only status 1 marks the server as monitored. Any other status leaves _monitorType as
            // it was and makes this method return false.
            if (ret == 1) {
                _monitorType = MONITOR_SERVER;
            }
        } catch (Exception e) {
            // On failure, any pending client task update is posted while the connection is still
            // up, then the error is rethrown as a MatrixException with only the cause's text.
            if (context.isConnected()) {
                context.postClientTasksUpdate();
            }

            throw new MatrixException(e.toString());
        }
        return ret == 1;
    }

    /**
    * monitor the context
    * @param context   the Context object
    * @exception MatrixException if the operation fails
    */
    public boolean monitorContext(Context context) throws MatrixException {
        return monitorContext(context, false);
    }

    /**
    * monitor the context
    * @param context   the Context object
    * @param isRestart the restart flag passed to the server
    * @exception MatrixException if the operation fails
    */
    public boolean monitorContext(Context context, boolean isRestart) throws MatrixException {
        short ret;
        try {
            bosMonitorResultSt result = getMonitor(context).monitorContext(context.getSession(), isRestart);

            // Same layout as monitorServer: about 80 characters reserved per XML fragment and 50
            // per XSD fragment.
            StringBuffer buf = new StringBuffer(result.xml.length * 80);
            for (int i = 0; i < result.xml.length; i++) {
                buf.append(result.xml[i]);
            }
            _monitorXML = buf.toString();

            buf.setLength(0);
            buf.ensureCapacity(result.xsd.length * 50);
            for (int i = 0; i < result.xsd.length; i++) {
                buf.append(result.xsd[i]);
            }
            _monitorXSD = buf.toString();

            context.addClientTasks(new ClientTaskList(result.tasks));
            ret = result.status;
            // Status 1 switches the type to context monitoring, replacing any earlier server
            // state, since only one type is held.
            if (ret == 1) {
                _monitorType = MONITOR_CONTEXT;
            }
        } catch (Exception e) {
            if (context.isConnected()) {
                context.postClientTasksUpdate();
            }

            throw new MatrixException(e.toString());
        }
        return ret == 1;
    }

    /**
    * returns the XML from the invocation and clears it
    * @return the XML from the invocation
    */
    public String getXML() {
        // This read is one-shot: the field is nulled, so a second call returns null until
        // monitorServer or monitorContext runs again.
        String ret = _monitorXML;
        _monitorXML = null;
        return ret;
    }

    /**
    * returns the XSD from the invocation and clears it
    * @return the XSD from the invocation
    */
    public String getXSD() {
        // This read is one-shot, like getXML: a second call returns null until the next monitor
        // call.
        String ret = _monitorXSD;
        _monitorXSD = null;
        return ret;
    }

    /**
    * opens this resource
    * @param context   the Context object
    * @exception MatrixException if the operation fails
    */
    public void open(Context context) throws MatrixException {
    }

    /**
    * closes this resource
    * @param context   the Context object
    * @exception MatrixException if the operation fails
    */
    public void close(Context context) throws MatrixException {
        // Dropping the handle makes the next monitor call allocate a new one through getMonitor.
        // Nothing is released on the server here.
        _object = null;
    }

    private bosMonitor getMonitor(Context context) throws Exception {
        // The monitor is allocated lazily on first use, then reused on later calls until close.
        if (_object == null) {
            _object = context.getInterface().allocMonitor(context.getSession());
        }
        return _object;
    }
}
