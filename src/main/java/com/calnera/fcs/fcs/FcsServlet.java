/*
 * Routes each HTTP request to an action class chosen by the first segment of its path info, such
 * as "checkin" in "/checkin/x". The class is instantiated per request and given the servlet and a
 * fresh FcsContext. Its receipt is sent back as a self-submitting HTML form for browser agents or
 * as plain text otherwise. On any failure the context's open file is closed and the items it
 * recorded are removed before an error reply is sent. The context is disposed after every request.
 */
package com.calnera.fcs.fcs;

import com.calnera.client.fcs.FcsClient;
import com.calnera.client.fcs.FcsVersion;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.common.MCSInfo;
import com.calnera.fcs.common.Resources;
import com.calnera.servlet.Framework;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This servlet handles all web based file exchange traffic
 * (checkin, checkout and about).
 */
public class FcsServlet extends HttpServlet {

	/**
	 * Maps each action name to its handler class; filled once when the class is loaded and only
	 * read afterwards.
	 */
	private static final HashMap dispatchTargets = new HashMap();
	/**
	 * Character codes htmlRef replaces with numeric entities, for example 39 becomes "&#39;".
	 */
	private static final int[] replaceChar = { 39, // single quote
			34, // double quote
			38, // ampersand
			60, // less than
			62 // greater than
	};

	/**
	 * Slots the static block assigns on first use of each core action's class.
	 */
	static Class checkoutClass, checkinClass, copyClass, checkoutAndCheckinClass, aboutClass, dynamicImageClass,
			execProgClass;

	static {
		// Each entry loads its class through loadClass, so a missing handler class stops this
		// servlet class from initializing at all.
		dispatchTargets.put("checkout", checkoutClass == null ? (checkoutClass = loadClass("com.calnera.fcs.fcs.Checkout"))
				: checkoutClass);
		dispatchTargets.put("checkin", checkinClass == null ? (checkinClass = loadClass("com.calnera.fcs.fcs.Checkin"))
				: checkinClass);
		dispatchTargets.put("copy", copyClass == null ? (copyClass = loadClass("com.calnera.fcs.fcs.Copy"))
				: copyClass);
		dispatchTargets.put(
				"checkoutAndCheckin",
				checkoutAndCheckinClass == null ? (checkoutAndCheckinClass = loadClass("com.calnera.fcs.fcs.CheckoutAndCheckin"))
						: checkoutAndCheckinClass);
		dispatchTargets.put("about", aboutClass == null ? (aboutClass = loadClass("com.calnera.fcs.fcs.About"))
				: aboutClass);
		dispatchTargets.put(
				"dynamicImage",
				dynamicImageClass == null ? (dynamicImageClass = loadClass("com.calnera.fcs.fcs.DynamicImage"))
						: dynamicImageClass);
		dispatchTargets.put("exec", execProgClass == null ? (execProgClass = loadClass("com.calnera.fcs.fcs.ExecProg"))
				: execProgClass);
		// The actions the back end sends its own tickets to (key exchange, file checks, tenants),
		// and the one its static file URLs name.
		dispatchTargets.put("getpublickey", loadClass("com.calnera.fcs.fcs.GetPublicKey"));
		dispatchTargets.put("media", loadClass("com.calnera.fcs.fcs.Media"));
		dispatchTargets.put("filePing", loadClass("com.calnera.fcs.fcs.FilePing"));
		dispatchTargets.put("rechecksum", loadClass("com.calnera.fcs.fcs.Rechecksum"));
		dispatchTargets.put("copyTenantFiles", loadClass("com.calnera.fcs.fcs.CopyTenantFiles"));
		dispatchTargets.put("deleteTenantFiles", loadClass("com.calnera.fcs.fcs.DeleteTenantFiles"));
		dispatchTargets.put("delete", loadClass("com.calnera.fcs.fcs.Delete"));
		// Large files, moved through a staging folder that the client and the FCS share.
		dispatchTargets.put("checkinLargeFile", loadClass("com.calnera.fcs.fcs.CheckinLargeFile"));
		dispatchTargets.put("checkoutLargeFile", loadClass("com.calnera.fcs.fcs.CheckoutLargeFile"));
		// The PLM index's requests, answered without an MCS.
		dispatchTargets.put("mcsEmulation", loadClass("com.calnera.fcs.fcs.PLMIndexMcsEmulation"));
	}

	/**
	 * Hands the servlet context to Resources before any request is served.
	 */
	public void init(ServletConfig config) throws ServletException {
		Resources.setServletContext(config.getServletContext());
	}

	/**
	 * Answers HEAD with an empty response and runs no action.
	 */
	public void doHead(HttpServletRequest req, HttpServletResponse resp) {
		// HEAD requests return nothing
	}

	/**
	 * GET and POST share one dispatch path, so parameters may arrive either way.
	 */
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		doPost(req, resp);
	}

	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		// The context is built from the request and response and is shared with the action for its
		// whole run.
		FcsContext fcsContext = new FcsContext(req, resp);
		// Every reply, error replies included, carries the server's version in this header.
		resp.setHeader("ds_fcsversion", FcsVersion.getCurrentVersion().getVersionString());
		try {
			// With no path info there is no action name, so the reply is a 400 error.
			String actionVerb = req.getPathInfo();
			if (actionVerb == null) {
				handleError(req, resp, "Missing action");
				return;
			}
			// Check the action verb
			actionVerb = actionVerb.substring(1);
			// Keeps only the first segment: "/checkout/a.txt" becomes "checkout/a.txt", p is 8,
			// and the verb is "checkout".
			int p = actionVerb.indexOf("/");
			if (p > 0) {
				actionVerb = actionVerb.substring(0, p);
			}
			// The built-in class from the map is passed as the default to a lookup under the
			// "ematrix.fcs.action" key, which may yield another class or null.
			Class actionCls = Resources.findExtensionClass("ematrix.fcs.action", actionVerb,
					(Class) dispatchTargets.get(actionVerb));
			if (actionCls == null) {
				handleError(req, resp, new StringBuffer().append("Missing action handler for ").append(actionVerb)
						.toString());
				return;
			}
			// A new instance per request, so handlers keep no state between requests; the class
			// needs a public no-argument constructor.
			Dispatche action = (Dispatche) actionCls.newInstance();
			JobReceipt receipt = action.doIt(this, actionVerb, fcsContext, req, resp);
			// A null receipt means the action has written its own response.
			if (receipt != null) {
				sendResponse(req, resp, receipt);
			}
		} catch (Exception ex) {
			// Rollback: close the protocol's current file, then remove each item recorded in the
			// context, ignoring failures so the error reply is still sent.
			try {
				fcsContext.getProtocol().closeFile();
				Iterator iter = fcsContext.getItems().iterator();
				while (iter.hasNext()) {
					Item item = (Item) iter.next();
					try {
						item.remove();
					} catch (Exception ex2) {
					}
				}
			} catch (Exception ex3) {
			}
			handleError(req, resp, ex, fcsContext);
		} finally {
			fcsContext.dispose();
			fcsContext = null;
		}
	}

	/** Returns the boolean value for the parameter */
	public static boolean getParamBoolean(HttpServletRequest req, String key, boolean deflt) {
		// Missing and empty values both fall back to the default; any other value is true only for
		// "true" in any case.
		String value = getParam(req, key, "");
		if (value == "")
			return deflt;
		return value.equalsIgnoreCase("true");
	}

	/**
	 * This method should be used to return the value of a parameter. This
	 * method will lookup for the FCS namespaced parameter first and if it find
	 * one returns if Otherwise, returns the non namespaced parameter.
	 */
	public static String getParam(HttpServletRequest req, String key, String deflt) {
		// The FCS namespaced name is tried first, then the bare key; an empty value counts as
		// absent at each step.
		String ret = req.getParameter(FcsClient.resolveFcsParam(key));
		if (ret == null || ret.equals("")) {
			ret = req.getParameter(key);
		}
		if (ret == null || ret.equals("")) {
			return deflt;
		}
		return ret;
	}

	/**
	 * Logs the exception, then sends a page whose script sends the browser to the context's error
	 * page with the encoded message, or a plain 400 reply when there is no error page.
	 */
	protected void handleError(HttpServletRequest req, HttpServletResponse resp, Exception e, FcsContext fcsContext)
			throws IOException, ServletException {
		try {
			System.out.println(e.getMessage());
			e.printStackTrace(System.out);
			String errorPage = fcsContext.getErrorPage();
			String msg = e.getMessage();
			if (msg == null) {
				msg = "Unknown error";
			}
			if (errorPage != "") {
				errorPage = new StringBuffer().append(errorPage).append("?ErrorMessage=").append(Resources.encode(msg))
						.toString();
				StringBuffer sb = new StringBuffer();
				appendLine(sb, "<html>");
				appendLine(sb, "<body>");
				appendLine(sb, "<script>");
				appendLine(sb, new StringBuffer().append("document.location='").append(errorPage).append("';")
						.toString());
				appendLine(sb, "</script>");
				appendLine(sb, "</body>");
				appendLine(sb, "</html>");
				resp.setContentType("text/html");
				PrintWriter out = resp.getWriter();
				out.print(sb.toString());
			} else {
				resp.sendError(HttpServletResponse.SC_BAD_REQUEST, msg);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Used for errors found before any action runs, such as a missing or unknown verb.
	 */
	protected void handleError(HttpServletRequest req, HttpServletResponse resp, String msg) throws IOException,
			ServletException {
		Logger.log(msg);
		resp.setContentType("text/plain");
		resp.sendError(HttpServletResponse.SC_BAD_REQUEST, msg);
	}

	/**
	 * Browser clients get an HTML form that posts the receipt, the response count and each user
	 * parameter to the processing URL and submits itself; other clients get the receipt text as
	 * the whole body.
	 */
	private void sendResponse(HttpServletRequest req, HttpServletResponse resp, JobReceipt receipt) throws Exception {
		Logger.log("FcsServlet is done, returning receipt");
		// The receipt is passed back in the response body
		String receiptValue = receipt.getExportStr();
		Logger.log(new StringBuffer().append("Receipt:").append(receipt).toString());
		StringBuffer sb = new StringBuffer();
		MCSInfo mcsInfo = receipt.getMCSInfo();
		String encoding = Framework.getCharacterEncoding(req);
		if (mcsInfo.isBrowserAgent()) {
			appendLine(sb, "<html><body>");
			appendLine(sb, new StringBuffer().append("<form action='").append(htmlRef(mcsInfo.getProcessingURL())).append(
					"' method='post' name='responseForm'>").toString());
			appendLine(sb, new StringBuffer().append("<input type='hidden' name='")
					.append(htmlRef(FcsClient.resolveFcsParam("jobReceipt"))).append("' value='").append(htmlRef(receiptValue)).append(
							"'>").toString());
			appendLine(sb, new StringBuffer().append("<input type='hidden' name='")
					.append(htmlRef(FcsClient.resolveFcsParam("itemCount"))).append("' value='").append(
							receipt.getResponses().size()).append("'>").toString());
			Iterator iter = receipt.getUserParams().iterator();
			while (iter.hasNext()) {
				JobReceipt.UserParam userParam = (JobReceipt.UserParam) iter.next();
				appendLine(sb, new StringBuffer().append("<input type='hidden' name='").append(htmlRef(userParam.getName()))
						.append("' value='").append(htmlRef(userParam.getValue())).append("'>").toString());
			}
			appendLine(sb, "</form>");
			appendLine(sb, "<script>");
			appendLine(sb, "document.forms['responseForm'].submit();");
			appendLine(sb, "</script>");
			appendLine(sb, "</body></html>");
			resp.setContentType(new StringBuffer().append("text/html; charset=").append(encoding).toString());
		} else {
			appendLine(sb, receiptValue);
			resp.setContentType("text/plain");
		}
		// The content length is the byte count of the body in the request's character encoding.
		byte[] bytes = sb.toString().getBytes(encoding);
		resp.setContentLength(bytes.length);
		PrintWriter out = resp.getWriter();
		out.print(sb.toString());
	}

	private static void appendLine(StringBuffer sb, String line) {
		sb.append(new StringBuffer().append(line).append("\n").toString());
	}

	/**
	 * Escapes the characters in replaceChar so values can sit inside single-quoted HTML
	 * attributes; "a'b" becomes "a&#39;b", and null yields an empty string.
	 */
	private String htmlRef(String str) {
		StringBuffer buf = new StringBuffer();
		if (str != null) {
			for (int indx = 0; indx < str.length(); indx++) {
				char chr = str.charAt(indx);

				int indy = 0;
				for (; indy < replaceChar.length; indy++) {
					if (replaceChar[indy] == chr) {
						buf.append(new StringBuffer().append("&#").append(replaceChar[indy]).append(";").toString());
						break;
					}
				}

				// The inner loop runs to the end only when no character matched, so the character
				// is copied unchanged.
				if (indy == replaceChar.length) {
					buf.append(chr);
				}
			}
		}
		return buf.toString();
	}

	/**
	 * Rethrows an FcsException as it is and wraps any other exception, so callers deal with one
	 * exception type.
	 */
	public static void handleException(Exception ex) throws FcsException {
		if (ex instanceof FcsException) {
			throw (FcsException) ex;
		}
		throw new FcsException(ex);
	}

	/**
	 * Turns a missing class into an Error, which during static initialization makes the whole
	 * servlet class unusable.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
