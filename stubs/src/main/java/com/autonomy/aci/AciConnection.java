// Stand-in for the Autonomy ACI client library (no registry serves it): sends an ACI action and
// its parameters over HTTP to the host and port of its connection details and parses the XML
// answer into an AciResponse.
package com.autonomy.aci;

import com.autonomy.aci.exceptions.AciException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

public class AciConnection {
    private final AciConnectionDetails details;

    public AciConnection(String host, int port) {
        details = new AciConnectionDetails();
        details.setHost(host);
        details.setPort(port);
    }

    public AciConnection(AciConnectionDetails details) {
        this.details = details;
    }

    public void setRetries(int retries) {
        details.setRetries(retries);
    }

    public void setTimeout(int timeout) {
        details.setTimeout(timeout);
    }

    public void setCharacterEncoding(String encoding) {
        details.setCharacterEncoding(encoding);
    }

    public AciResponse aciActionExecute(AciAction action) throws AciException {
        byte[] body = sendRequest(action);
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(false);
            return new AciResponse(f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement());
        } catch (Exception e) {
            throw new AciException("unreadable ACI response: " + e.getMessage(), e);
        }
    }

    private byte[] sendRequest(AciAction action) throws AciException {
        String query = action.toString(details.getCharacterEncoding());
        IOException last = null;
        // the first try plus the configured retries
        for (int attempt = 0; attempt <= Math.max(0, details.getRetries()); attempt++) {
            try {
                String base = "http://" + details.getHost() + ":" + details.getPort() + "/";
                HttpURLConnection conn = (HttpURLConnection) new URL(action.isPostHTTPMethod() ? base : base + query).openConnection();
                conn.setConnectTimeout(details.getTimeout());
                conn.setReadTimeout(details.getTimeout());
                if (action.isPostHTTPMethod()) {
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = conn.getOutputStream();
                    out.write(query.getBytes("ISO-8859-1"));
                    out.close();
                }
                InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] b = new byte[8192];
                    for (int n; (n = in.read(b)) > 0;) buf.write(b, 0, n);
                    in.close();
                }
                return buf.toByteArray();
            } catch (IOException e) {
                last = e;
            }
        }
        throw new AciException("cannot reach ACI server " + details.getHost() + ":" + details.getPort() + ": " + last, last);
    }
}
