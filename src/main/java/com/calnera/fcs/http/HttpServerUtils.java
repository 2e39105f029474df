/*
 * Helpers shared by the HTTP entry points: building the server's base URL, attaching the request
 * cookies to a ticket when Resources says to, and answering with a small HTML page whose script
 * redirects the browser. When the class is first loaded, it hands the framework properties to
 * Resources.
 */
package com.calnera.fcs.http;

import com.calnera.fcs.common.Resources;
import com.calnera.servlet.Framework;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.TicketParam;

public class HttpServerUtils
{

    static
    {
        // Runs once, when the class is first loaded.
        Resources.setExtraProps(Framework.getProperties());
    }

    public static String getURL(HttpServletRequest req)
    {
        int port = req.getServerPort();

        String hostStr = "http" + (req.isSecure() ? "s" : "") + "://" + req.getServerName();

        if ((req.isSecure() || port != 80) && (!req.isSecure() || port != 443))
        {
            hostStr = hostStr + ":" + port;
        }

        try
        {
            // The result always ends in "/ematrix" after the scheme, host and any port.
            String ret = hostStr + "/ematrix";

            return (ret);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return (null);
    }

    protected static void appendLine(StringBuffer sb, String line)
    {
        sb.append(line + "\n");
    }

    public static TicketParam doCookies(HttpServletRequest req, TicketParam param)
    {
        if (Resources.packageCookies())
        {
            // The raw Cookie header is copied as is, null when the request has none.
            param.setCookieString(req.getHeader("Cookie"));
        }
        return (param);
    }

    public static void sendResponse(String targetPage, HttpServletRequest req,
            HttpServletResponse resp)
            throws IOException
    {
        resp.setContentType("text/html");

        StringBuffer sb = new StringBuffer();

        appendLine(sb, "<html><body>");
        appendLine(sb, "<script>");
        // The target is escaped because it lands inside a single-quoted script string.
        appendLine(sb, "document.location='" + escapeScriptString(targetPage) + "';");
        appendLine(sb, "</script>");
        PrintWriter out = resp.getWriter();
        out.print(sb.toString());
    }

    // Escapes a value for use inside a single-quoted script string
    private static String escapeScriptString(String value)
    {
        if (value == null)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                // '<' becomes \x3c, so a value containing "</script>" cannot end the script block
                // early.
                case '<': sb.append("\\x3c"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
