/*
 * At servlet startup, when the ematrix.audit.log property is true, opens a Context to the
 * configured server host and writes the JVM system properties and the library version to its trace
 * under the MXAUDIT tag. When isRMID also holds, it runs an external audit command with the
 * version string and traces that command's output through the same Context. Any exception is only
 * written to the debug log, so an audit failure does not stop the servlet from loading.
 */
package com.calnera.servlet;

import com.calnera.jdl.MatrixSession;

import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Properties;

import matrix.db.Context;
import matrix.util.Version;

@WebServlet(urlPatterns = { "/servlet/audit" }, loadOnStartup = 2)
public final class AuditServlet extends FrameworkServlet {
	public static final String PROPERTY_AUDIT_LOG = "ematrix.audit.log";

	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		try {
			if (getPropertyBoolean("ematrix.audit.log")) {
				debug("Audit Servlet: init");

				String url = getServerHost();
				String sysProps = getSystemProps();
				// The Context is opened with try-with-resources, so it is closed after both traces
				// even when the second one throws.
				try (Context context = new Context(url);) {
					context.printTrace("MXAUDIT", sysProps);
					if (isRMID()) {
						sysProps = exec(new String[] { "audit", Version.getVersionString() });
						context.printTrace("MXAUDIT", sysProps);
					}
				}
			}
		} catch (Exception e) {
			debug("AuditServlet Exception: " + e.toString());
		}
	}

	private String getSystemProps() {
		// Builds one name=value line per system property and then appends the version line with no
		// trailing newline; for example, properties a=1 and b=2 give
		// "a=1\nb=2\nmatrix.util.version=...".
		String sysProps = "";
		String versionStr = "matrix.util.version=" + Version.getVersionString();
		Properties props = System.getProperties();
		Enumeration propNames = props.propertyNames();
		while (propNames.hasMoreElements()) {
			String name = (String) propNames.nextElement();
			String val = props.getProperty(name);
			sysProps = sysProps + name;
			sysProps = sysProps + "=";
			sysProps = sysProps + val;
			sysProps = sysProps + "\n";
		}
		sysProps = sysProps + versionStr;
		return sysProps;
	}

	private String exec(String[] cmd) throws Exception {
		String resultStr = "";
		StringBuffer sb = new StringBuffer();
		// Only standard output is read; readLine strips each line terminator, so a newline is
		// appended back, and the process is destroyed once its output reaches end of stream.
		Process p = Runtime.getRuntime().exec(cmd);

		BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
		String lineStr;

		for (; (lineStr = in.readLine()) != null;) {
			sb.append(lineStr);
			sb.append("\n");
		}
		resultStr = sb.toString();
		p.destroy();
		return resultStr;
	}

	private boolean isRMID() {
		boolean result = false;
		if (MatrixSession.getServerType() == 3) {
			String url = getServerHost();
			// True only when the server type is 3 and the host is neither "localhost" nor blank.
			if ((!url.equals("localhost")) && (!url.trim().equals(""))) {
				debug("Audit Servlet: Server Type RMI " + url);

				result = true;
			}
		}
		return result;
	}
}
