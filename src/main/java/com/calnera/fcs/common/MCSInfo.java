/*
 * Wraps the 'mcs' XML element that travels inside tickets and receipts, holding the server URL,
 * page names, cookies and connect string. It uses these to open a database Context and run JPO
 * programs. The connect string doubles as the agent id that JobBase groups processed tickets by,
 * and a url marks the caller as a browser. Each page name becomes a full URL by joining it to that
 * url.
 */
package com.calnera.fcs.common;

import com.calnera.fcs.fcs.FcsContext;
import org.jdom.Element;
import com.calnera.servlet.Framework;
import com.calnera.util.MxXMLUtils;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.util.JPOInvocationParams;

public class MCSInfo implements Serializable, XMLTags {

	private static final long serialVersionUID = 1L;

	private Element _root;

	public MCSInfo() {
		_root = new Element("mcs");
	}

	public MCSInfo(Element mcsInfo) {
		// Keeps the given element itself, so the setters change that tree in place.
		_root = mcsInfo;
	}

	public boolean isBrowserAgent() {
		String url = getURL();
		// An empty url counts the same as none.
		return (url != null) && (!url.equals(""));
	}

	public void setUserName(String userName) {
		MxXMLUtils.setElementValue(_root, "username", userName);
	}

	public String getUserName() {
		return MxXMLUtils.getElementValue(_root, "username");
	}

	public String getID() {
		// The agent id is the contextConnect value, so jobs through one connection share one Agent
		// and processed list; setID writes a separate id element that this does not read.
		return getContextConnect();

	}

	public String getTargetPage() {
		return MxXMLUtils.getElementValue(_root, "targetPage");
	}

	public String getErrorPage() {
		return MxXMLUtils.getElementValue(_root, "errorPage");
	}

	public String getProcessingPage() {
		return MxXMLUtils.getElementValue(_root, "processingPage");
	}

	public String getContextConnect() {
		return MxXMLUtils.getElementValue(_root, "contextConnect");
	}

	public String getCookieString() {
		return MxXMLUtils.getElementValue(_root, "cookies");
	}

	public String getURL(String target) {
		return MxXMLUtils.buildURL(getURL(), target);
	}
	public String getURL() {
		return MxXMLUtils.getElementValue(_root,"url");
	}
	public void setID(String value) {
		MxXMLUtils.setElementValue(_root, "id", value);
	}
	public void setURL(String value) {
		MxXMLUtils.setElementValue(_root, "url", value);
	}
	public void setTargetPage(String value) {
		MxXMLUtils.setElementValue(_root, "targetPage", value);
	}
	public void setProcessingPage(String value) {
		MxXMLUtils.setElementValue(_root, "processingPage", value);
	}
	public void setCookieString(String value) {
		MxXMLUtils.setElementValue(_root, "cookies", value);
	}
	public void setErrorPage(String value) {
		MxXMLUtils.setElementValue(_root, "errorPage", value);
	}
	public void setContextConnect(String value) {
		MxXMLUtils.setElementValue(_root, "contextConnect", value);
	}

	public String getTargetURL() {
		return getURL(getTargetPage());
	}

	public String getErrorURL() {
		return getURL(getErrorPage());
	}

	public String getProcessingURL() {
		return getURL(getProcessingPage());
	}

	public Element getRoot() {
		return _root;
	}

	public String toString() {
		return MxXMLUtils.toString(_root, false);
	}

	public Context connect(FcsContext fcsContext) throws Exception {
		return connect(getContextConnect(), getCookieString(),fcsContext,null);

	}

	/**
	 * Tries each source in turn and stops at the first that yields a context: the logged-in
	 * session of the request, the stored cookie string, the request's cookies, then a last attempt
	 * with the external cookies if given. Failures in the middle two are swallowed; only a failure
	 * of the last attempt propagates. The winner is replaced by its MCSInfo frame context, which
	 * is connected again.
	 */
	public static Context connect(String mcsURL, String mcsCookies,FcsContext fcsContext,String externalCookies) throws Exception {
		Context ret = null;
		HttpServletRequest req = (fcsContext != null) ? fcsContext.getRequestObject() : null;
		if ((req != null)&&Framework.isLoggedIn(req)) {

			ret = Framework.getMainContext(req.getSession(true));

		}
		if (ret == null && (mcsCookies != null) && (!mcsCookies.equals(""))) {
			Context ctx = new Context(mcsURL);
			ctx.getSession().setCookieString(mcsCookies);
			try {
				ctx.connect();
				ret = ctx;
			} catch (Exception ex) {
				// Don't care if this failed, just not connected
			}
		}

		if (ret == null && fcsContext != null) {
			Context ctx = new Context(mcsURL);
			ctx.getSession().setCookies(fcsContext.getCookies());
			try {
				ctx.connect();
				ret = ctx;
			} catch (Exception ex) {
				// Don't care if this failed, just not connected
			}
		}
		if(ret == null) {
			Context ctx = new Context(mcsURL);
			if (externalCookies != null && (!externalCookies.equals(""))) {
				ctx.setCookies(externalCookies);
			}
			ctx.connect();
			ret = ctx;
		}
		if (ret != null) {
			ret = ret.getFrameContext("MCSInfo");
			ret.connect();
		}
		return ret;
	}

	public static Object execJPO(HttpServletRequest req, String mcsUrl, String cookies,JPOInvocationParams params) throws FcsException {
		MCSInfo mcs = new MCSInfo();
		mcs.setContextConnect(mcsUrl);
		mcs.setCookieString(cookies);
		// A throwaway MCSInfo holding only the url and cookies, so that connect can also try the
		// request's session and cookies.
		return mcs.execJPO(new FcsContext(req, null), params);
	}

	public Object execJPO(FcsContext fcsContext, JPOInvocationParams invocationParams) throws FcsException {

		Context ctx = null;
		// Any failure, Errors included, is wrapped in FcsException. The context is destroyed in
		// finally, and a failure there replaces whatever the try block returned or threw.
		try {
			ctx = connect(fcsContext);
			return JPO.invoke(ctx, invocationParams.getProgName(), invocationParams.getConstructArgs(), invocationParams.getMethodName(), invocationParams.getMethodArgs(),
					invocationParams.getReturnClass());
		} catch (Throwable e) {
			throw new FcsException(e);
		} finally {
			if (ctx != null) {
				try {
					ctx.destroy();
				} catch (Exception e) {
					throw new FcsException(e);
				}
			}
		}
	}

	/**
	 * The context opened here is destroyed afterwards.
	 */
	public Object execJPOLocal(HttpServletRequest req, FcsContext fcsContext, JPOInvocationParams invocationParams) throws Throwable {
		// Unlike execJPO, failures from connect or the invocation propagate unwrapped.
		Context ctx = connect(fcsContext);
		try {
			return JPO.invokeLocal(ctx, invocationParams);
		} finally {
			ctx.destroy();
		}
	}

}
