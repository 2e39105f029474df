/*
 * Lets a deployment override pages: for each request it builds an alternate path by adding a
 * file-name prefix, then one by inserting a directory, and forwards or includes to the first one
 * that exists as a web resource. When neither exists, or neither init parameter is set, the
 * request passes down the filter chain unchanged. The two names come from the
 * ematrix.customFilePrefix and ematrix.customDirName init parameters, which ourInit reads from
 * either init or setFilterConfig.
 */
package com.calnera.servlet;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import java.io.IOException;

public class CustomFilter implements Filter {
	/**
	 * Wraps the request handed to the alternate page and reports the query string captured from
	 * the incoming request at construction.
	 */
	public class FilterRequestWrapper extends HttpServletRequestWrapper implements ServletRequest {
		private String _queryString;

		public String getQueryString() {
			return this._queryString;
		}

		public FilterRequestWrapper(HttpServletRequest httpservletrequest) {
			super(httpservletrequest);
			this._queryString = httpservletrequest.getQueryString();
		}
	}

	private FilterConfig filterConfig = null;

	private String customDirName = "";

	private String customFilePrefix = "";

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		String uri = ((HttpServletRequest) request).getServletPath();
		// For an include, the servlet path names the including page, so the included page's URI is
		// taken from the include request_uri attribute when it is present.
		if (request.getDispatcherType() == DispatcherType.INCLUDE) {
			String t = (String) request.getAttribute("javax.servlet.include.request_uri");
			if (t != null) {
				uri = t;
			}
		}
		if (filterPrefix(request, response, uri)) {
			return;
		}
		if (filterDirectory(request, response, uri)) {
			return;
		}
		handleDefault(chain, request, response);
	}

	private boolean filterPrefix(ServletRequest request, ServletResponse response, String uri)
			throws IOException, ServletException {
		int i;
		if ((this.customFilePrefix.length() != 0) && (uri != null)) {
			i = uri.lastIndexOf("/");
			if ((i < 0) || (uri.length() <= i)) {
				return false;
			}
		} else {
			return false;
		}
		StringBuffer sb = new StringBuffer(uri);

		// Inserts the prefix right after the last slash: "/app/page.jsp" with prefix "x_" becomes
		// "/app/x_page.jsp".
		sb.insert(i + 1, this.customFilePrefix);
		return alternatePageExists(request, response, sb.toString());
	}

	private boolean filterDirectory(ServletRequest request, ServletResponse response, String uri)
			throws IOException, ServletException {
		int i;
		if ((this.customDirName.length() != 0) && (uri != null)) {
			i = uri.lastIndexOf("/");
			if ((i < 0) || (uri.length() <= i)) {
				return false;
			}
		} else {
			return false;
		}
		StringBuffer sb = new StringBuffer(uri);

		// Inserts the name just before the last slash, so it should begin with a slash:
		// "/app/page.jsp" with "/custom" becomes "/app/custom/page.jsp".
		sb.insert(i, this.customDirName);
		return alternatePageExists(request, response, sb.toString());
	}

	private boolean alternatePageExists(ServletRequest request, ServletResponse response, String altUri)
			throws IOException, ServletException {
		RequestDispatcher dispatcher = null;
		ServletContext ctx = this.filterConfig.getServletContext();
		String contextStr = ctx.getContextPath();
		// Include URIs carry the context path, while getResource and getRequestDispatcher take
		// context-relative paths, so the context path is stripped for any non-REQUEST dispatch.
		if ((altUri.startsWith(contextStr)) && (request.getDispatcherType() != DispatcherType.REQUEST)) {
			altUri = altUri.substring(contextStr.length());
		}
		if ((altUri != null) && (ctx.getResource(altUri) != null)) {
			dispatcher = ctx.getRequestDispatcher(altUri);
		}
		// Returning true tells doFilter that the response was already produced, so the chain is
		// skipped.
		if (dispatcher != null) {
			HttpServletRequest httpRequest = (HttpServletRequest) request;
			if (request.getDispatcherType() == DispatcherType.INCLUDE) {
				dispatcher.include(new FilterRequestWrapper(httpRequest), response);
			} else {
				dispatcher.forward(new FilterRequestWrapper(httpRequest), response);
			}
			return true;
		}
		return false;
	}

	private void handleDefault(FilterChain chain, ServletRequest request, ServletResponse response)
			throws IOException, ServletException {
		// Any throwable from the chain is printed; ServletException and IOException are rethrown
		// as they are, and everything else, including runtime exceptions and errors, is wrapped in
		// a ServletException.
		Throwable problem = null;
		try {
			chain.doFilter(request, response);
		} catch (Throwable t) {
			problem = t;
			t.printStackTrace();
		}
		if (problem == null) {
			return;
		}
		if ((problem instanceof ServletException)) {
			throw ((ServletException) problem);
		}
		if ((problem instanceof IOException)) {
			throw ((IOException) problem);
		}
		System.err.println("ProcessingError");
		throw new ServletException(problem);
	}

	public FilterConfig getFilterConfig() {
		return this.filterConfig;
	}

	public void setFilterConfig(FilterConfig filterConfig) {
		this.filterConfig = filterConfig;
		ourInit();
	}

	public void destroy() {
	}

	private void ourInit() {
		String ns = this.filterConfig.getInitParameter("ematrix.customDirName");
		if (ns != null) {
			this.customDirName = ns;
		}
		ns = this.filterConfig.getInitParameter("ematrix.customFilePrefix");
		if (ns != null) {
			this.customFilePrefix = ns;
		}
	}

	public void init(FilterConfig filterConfig) {
		this.filterConfig = filterConfig;
		ourInit();
	}

	public String toString() {
		if (this.filterConfig == null) {
			return "CustomFilter()";
		}
		StringBuffer sb = new StringBuffer("CustomFilter(");

		sb.append(this.filterConfig);
		sb.append(")");
		return sb.toString();
	}

	public void log(String msg) {
		this.filterConfig.getServletContext().log(msg);
	}
}
