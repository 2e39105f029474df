/*
 * Helpers shared by the servlet wrappers. doCookies copies the browser's Cookie header into a
 * ticket when FcsResources allows it. sendResponse writes a small HTML page whose script moves the
 * browser to a given URL. The static block runs once at class load, before either helper, and
 * hands the framework properties to FcsResources, which packageCookies then consults.
 */
package com.calnera.fcs.http;

import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.fcs.common.FcsResources;
import com.calnera.servlet.Framework;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

public class HttpServerUtils {
    
    static {
        FcsResources.setExtraProps(Framework.getProperties());
    }
    
    protected static void appendLine(StringBuffer sb, String text) {
        sb.append(text + "\n");
    }
    
    public static TicketParam doCookies(HttpServletRequest request, TicketParam ticketParam) {
        if (FcsResources.packageCookies()){
            // The whole Cookie header goes in, not just a session id. With no header, getHeader
            // returns null, and that null is what gets stored.
            String sessionId = request.getHeader("Cookie");         
            ticketParam.setCookieString(sessionId);
        }
        return ticketParam;
    }
    
    public static void sendResponse(String url, HttpServletRequest request, HttpServletResponse response) throws IOException {
        response.setContentType("text/html");
        StringBuffer sb = new StringBuffer();
        appendLine(sb, "<html><body>");
        appendLine(sb, "<script>");
        // The URL is escaped before it is placed in the quoted script string, so a quote or a
        // closing script tag in it cannot end the string or the block. For example, it's becomes
        // it\'s.
        appendLine(sb, "document.location='" + escapeJsString(url) +"';");
        appendLine(sb, "</script>");       
        response.getWriter().print(sb.toString());        
    }

    // Escapes text for use inside a single-quoted JavaScript string within a script block
    private static String escapeJsString(String text) {
        if (text == null) return null;
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': escaped.append("\\\\"); break;
                case '\'': escaped.append("\\'"); break;
                case '"': escaped.append("\\\""); break;
                // The angle brackets become hex escapes, so the text cannot form a tag inside the
                // script block.
                case '<': escaped.append("\\x3C"); break;
                case '>': escaped.append("\\x3E"); break;
                case '\n': escaped.append("\\n"); break;
                case '\r': escaped.append("\\r"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
