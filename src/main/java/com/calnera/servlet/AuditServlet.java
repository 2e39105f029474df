/*
 * Runs an audit step when the servlet starts, but only if the ematrix.audit.log property is true.
 * It opens a Context to the configured server host and writes every JVM system property, plus a
 * matrix.util.version line, as an "MXAUDIT" trace. When isRMID reports a remote type-3 server, it
 * also runs an external "audit" command and traces that command's standard output. Any exception
 * in this step goes to debug only, so auditing never makes init fail once the framework init has
 * completed.
 */
package com.calnera.servlet;

import com.calnera.jdl.MatrixSession;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import matrix.db.Context;

public class AuditServlet extends FrameworkServlet
{

    public static final String PROPERTY_AUDIT_LOG="ematrix.audit.log";

    public void init(ServletConfig config) throws ServletException
    {
	super.init(config);

        try
        {
           if( getPropertyBoolean(PROPERTY_AUDIT_LOG) )
            {
                debug("Audit Servlet: init");
                String serverHost = getServerHost();
                Context context = new Context( serverHost );
                String sysprops = getSystemProps();
                context.printTrace("MXAUDIT", sysprops);

                if( isRMID() )
                {
                    context.printTrace("MXAUDIT", exec( new String[] { "audit", "10.8.1.0" }));
                }
            }
        }
        catch (Exception ex)
        {
            debug( "AuditServlet Exception: " + ex.toString() );
        }
    }


    /**
     * Builds one newline-terminated key=value line per system property, then appends the version
     * line without a trailing newline. For example, properties a=1 and b=2 give
     * "a=1\nb=2\nmatrix.util.version=…".
     */
    private String getSystemProps(){
        String props = "";
        String jarversion = "matrix.util.version=";
        jarversion += "10.8.1.0";

        Properties sys = System.getProperties();
        for( Enumeration e = sys.propertyNames(); e.hasMoreElements(); )
        {
                String key = (String)(e.nextElement());
                String value = sys.getProperty(key);
                props += key;
                props += "=";
                props += value;
                props += "\n";
        }
        props += jarversion;
        return props;
    }


    /**
     * Collects the command's standard output one line at a time, appending "\n" after each, until
     * the stream ends; the process is then destroyed. Standard error and the exit code play no
     * part in the result.
     */
    private String exec(String[] cmd) throws Exception
    {
        StringBuffer sb = new StringBuffer();
        Process p = null;
        p = Runtime.getRuntime().exec(cmd);

        BufferedReader br = new BufferedReader(new InputStreamReader(
                        p.getInputStream()));
        String line;
        while ((line = br.readLine()) != null)
        {
            sb.append(line);
            sb.append("\n");
        }
        p.destroy();
        return sb.toString();
    }


    private boolean isRMID()
    {
        int type = MatrixSession.getServerType();

        // only server type 3 with a remote host counts as RMI
        if( type == 3 )
       	{
            if( getServerHost().equals("localhost") || getServerHost().trim().equals("") )
            {
                return false;
            }
            else
            {
                debug("Audit Servlet: Server Type RMI " + getServerHost() );
                return true;
            }
        }
	return false;
    }

}
