package com.calnera.servlet;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.IOException;

/**
 * provides a generic Servlet to redirect a call to another page without
 * changing the urls
 */
public class ServerSideRedirectServlet extends HttpServlet {
	private static final long serialVersionUID = -7761635335350814048L;

	// We should point this to a jsp or a servlet.
	private String _targetPage = "/";

	@Override
	public void init(ServletConfig config) throws ServletException {
		// Calling super.init keeps getServletConfig() and getInitParameter() working for this
		// servlet.
		super.init(config);
		_targetPage = config.getInitParameter("targetPage");
		// A missing or empty targetPage init parameter falls back to the site root.
		if ((_targetPage == null) || (_targetPage.isEmpty()))
			_targetPage = "/";
	}

	// doGet
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		doServerSideRedirect(request, response);
	}

	// doPost
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		doServerSideRedirect(request, response);
	}

	// doServerSideRedirect
	private void doServerSideRedirect(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// GET and POST both arrive here, so the target page must accept either method.
		Framework.serverSideRedirect(_targetPage, request, response);
	}

}
