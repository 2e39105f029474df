package matrix.db;

import com.calnera.jdl.bosMonitor;
import com.calnera.jdl.bosMonitorResultSt;

import matrix.util.MatrixException;

/**
 * The <b>Monitor</b> class retrieves server and context monitoring data as XML and XSD documents.
 *
 * @exclude
 */

public final class Monitor
{
    private static int MONITOR_NONE = 0;
    private static int MONITOR_SERVER = 1;
    private static int MONITOR_CONTEXT = 2;

    private String _monitorXML = "";
    private String _monitorXSD = "";
    private bosMonitor _object;
    private int _monitorType = MONITOR_NONE;

    /**
     * Checks if Monitor is a server Monitor. Returns true if it is.
     * @return boolean
     */
    public boolean isMonitorServer()
    {
        return _monitorType == MONITOR_SERVER;
    }

    /**
     * Checks if Monitor is a context Monitor. Returns true if it is.
     * @return boolean
     */
    public boolean isMonitorContext()
    {
        return _monitorType == MONITOR_CONTEXT;
    }

    /**
     * Monitors server.
     * @param context the <b>Context</b> object
     * @return boolean
     * @throws MatrixException If operation fails
     */
    public boolean monitorServer(Context context) throws MatrixException
    {
        return monitorServer(context, false);
    }

    /**
     * Monitors server.
     * @param context the <b>Context</b> object
     * @param mask flag passed on to the server monitor request
     * @return boolean
     * @throws MatrixException If operation fails
     */
    public boolean monitorServer(Context context, boolean mask) throws MatrixException
    {
        short status;

        try {
              bosMonitorResultSt result = getMonitor(context).monitorServer(context.getSession(), mask);

              // The capacity is only a size hint, assuming about 80 characters per fragment. For
              // example, 10 fragments reserve 800 characters; longer fragments just grow the
              // buffer.
              StringBuffer sb = new StringBuffer(80 * result.xml.length);
            for (int i = 0; i < result.xml.length; i++) {
                  sb.append(result.xml[i]);
            }
            _monitorXML = sb.toString();

            // The same buffer is reused for the XSD. Resetting the length first keeps the XML text
            // out of the schema.
            sb.setLength(0);
            sb.ensureCapacity(50 * result.xsd.length);
            for (int i = 0; i < result.xsd.length; i++) {
                  sb.append(result.xsd[i]);
            }
            _monitorXSD = sb.toString();

            context.addClientTasks(new ClientTaskList(result.tasks));
            status = result.status;

            // The monitor type is set only on success. A failed call keeps the previous type, and
            // the XML and XSD still hold the new result.
            if (status == 1)
            {
                _monitorType = MONITOR_SERVER;
            }
        } catch (Exception e) {
            // The client-task update is posted before wrapping the exception, so the failure path
            // still posts it.
            context.postClientTasksUpdate();

            throw new MatrixException(e);
        }
        return status == 1;
    }

    /**
     * Monitors context.
     * @param context the <b>Context</b> object
     * @return boolean
     * @throws MatrixException If operation fails
     */
    public boolean monitorContext(Context context) throws MatrixException
    {
        return monitorContext(context, false);
    }

    /**
     * Retrieves the explicit transaction count via monitor context.
     * @param context the <b>Context</b> object
     * @return int explicit transaction count
     * @throws MatrixException If operation fails
     */
    public int getExplicitTransactionCount(Context context) throws MatrixException
    {
        int explicitTxnCount=0;
        try {
            // The mask is always false here. Unlike monitorContext, this call stores neither XML
            // nor XSD, adds no client tasks and leaves the monitor type unchanged.
            bosMonitorResultSt result = getMonitor(context).monitorContext(context.getSession(), false);

              StringBuffer sb = new StringBuffer(80 * result.xml.length);
            for (int i = 0; i < result.xml.length; i++)
            {
                sb.append(result.xml[i]);
            }
            String monitorXMLOutput = sb.toString();

            String explicitTxnSubstring="<explicit>true</explicit>";
            int substSize = (explicitTxnSubstring).length();
            int hasExplictTransction = 0;

            hasExplictTransction = monitorXMLOutput.indexOf(explicitTxnSubstring);
            // Counts every non-overlapping occurrence of the literal tag. Any other spelling, such
            // as added whitespace or a different case, is not counted. An empty document gives
            // zero.
            while(hasExplictTransction > (-1))
            {
                explicitTxnCount++;
                // Moves past the match plus one extra character before searching again; the tag is
                // never adjacent to itself, so no match is skipped. Example: a match at 10 with a
                // 25-character tag resumes the search at 36.
                monitorXMLOutput=monitorXMLOutput.substring(hasExplictTransction+substSize+1);
                hasExplictTransction = monitorXMLOutput.indexOf(explicitTxnSubstring);
            }

        } catch (Exception e) {
            context.postClientTasksUpdate();
            throw new MatrixException(e);
        }
        return explicitTxnCount;
    }

    /**
     * Monitors context.
     * @param context the <b>Context</b> object
     * @param mask flag passed on to the context monitor request
     * @return boolean
     * @throws MatrixException If operation fails
     */
    public boolean monitorContext(Context context, boolean mask) throws MatrixException
    {
        short status;

        try {
            bosMonitorResultSt result = getMonitor(context).monitorContext(context.getSession(), mask);

            StringBuffer sb = new StringBuffer(80 * result.xml.length);
            for (int i = 0; i < result.xml.length; i++) {
                sb.append(result.xml[i]);
            }
            _monitorXML = sb.toString();

            sb.setLength(0);
            sb.ensureCapacity(50 * result.xsd.length);
            for (int i = 0; i < result.xsd.length; i++) {
                sb.append(result.xsd[i]);
            }
            _monitorXSD = sb.toString();

            context.addClientTasks(new ClientTaskList(result.tasks));
            status = result.status;

            // As in monitorServer, only status 1 marks this as a context monitor and makes the
            // method return true.
            if (status == 1)
            {
                _monitorType = MONITOR_CONTEXT;
            }
        } catch (Exception e) {
            context.postClientTasksUpdate();

            throw new MatrixException(e);
        }
        return status == 1;
    }

    /**
     * Retrieves the "Monitor" XML document.
     * @return String
     */
    public String getXML()
    {
        // Each document is handed out once; a second call returns null until the next monitor call
        // fills it again.
        String ret = _monitorXML;
        _monitorXML = null;
        return ret;
    }

    /**
     * Retrieves the "Monitor" XSD document.
     * @return String
     */
    public String getXSD()
    {
        String ret = _monitorXSD;
        _monitorXSD = null;
         return ret;
    }

    /**
     * Does nothing; the monitor is allocated on first use.
     * @param context the <b>Context</b> object
     * @throws MatrixException If operation fails
     */
    public void open(Context context) throws MatrixException
    {
    }

    /**
     * Close and release the allocated resources.
     * @param context the <b>Context</b> object
     * @throws MatrixException If operation fails
     */
    public void close(Context context) throws MatrixException
    {
        // Dropping the reference makes the next monitor call allocate a new server monitor through
        // getMonitor.
        _object = null;
    }

    // Alloc the resources and return the current instance.
    private bosMonitor getMonitor(Context context) throws Exception
    {
        // The monitor is allocated on first use and reused until close clears it.
        if (_object == null) {
            _object = context.getInterface().allocMonitor(context.getSession());
        }
        return _object;
    }
}
