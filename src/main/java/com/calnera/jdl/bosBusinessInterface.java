package com.calnera.jdl;

import java.rmi.RemoteException;

/**
 * Interface for interacting with businesstype objects on the Matrix server.
 * 
 */
public interface bosBusinessInterface extends bosErrorObject {
	/**
	 * Sets the server-side stack trace mode for this session.
	 * <p>
	 * 
	 * @param stack
	 *            String objectify trace on (if "ON");trace off (if "OFF").
	 */
	public void setStackTrace(String stack) throws Exception, RemoteException;

	/**
	 * Sets the server-side stack trace mode for this session.
	 * <p>
	 * 
	 * @param session
	 *            The server session for this interface.
	 * @param stack
	 *            String Trace flag.
	 */
	public void setStackTrace(MatrixSession session, String stack) throws Exception, RemoteException;

	/**
	 * Gets the server-side stack trace mode for this session.
	 * <p>
	 * 
	 * @return String trace mode state.
	 */
	public String getStackTrace() throws Exception, RemoteException;

	/**
	 * Get the server-side stack trace mode for this session.
	 * <p>
	 * 
	 * @return boolean true if stack trace is enabled; false if it is not
	 *         enabled.
	 */
	public boolean getOriginTrace() throws Exception, RemoteException;

	/**
	 * Get the XML stacktrace output for this session
	 * 
	 * @return string stack trace
	 */
	public String getXMLStackTrace() throws Exception, RemoteException;

	/**
	 * Set the XML stacktrace output for this session
	 * 
	 * @param stack
	 *            string stack trace
	 */
	public void setXMLStackTrace(String stack) throws Exception, RemoteException;

	/**
	 * Get the XML mode for this session
	 * 
	 * @return boolean XML mode on/off
	 */
	public boolean getXML() throws Exception, RemoteException;

	/**
	 * Set the XML mode for this session
	 * 
	 * @param xml
	 *            boolean XML mode on/off
	 */
	public void setXML(boolean xml) throws Exception, RemoteException;

	/**
	 * Opens a businesstype object.
	 * 
	 * @param session
	 *            The server session for this interface.
	 * @param name
	 *            Name of the businesstype object to open.
	 * @param revision
	 *            Revision string of the businesstype object.
	 * @return A BusinessTypeAttrbSt object describing the businesstype's
	 *         basic attributes.
	 */
	public bosBusinessTypeAttrbSt open(MatrixSession session, String name, String revision)
			throws Exception, RemoteException;

	/**
	 * Gets all of the businesstype objects that match the
	 * given name pattern.
	 * 
	 * @param session
	 *            The server session for this interface.
	 * @param namePattern
	 *            Pattern of the desired businesstype name.
	 * @return An array of businesstypes.
	 */
	public bosBusinessTypeSt[] list(MatrixSession session, String namePattern, boolean includeHidden)
			throws Exception, RemoteException;

	/**
	 * Gets only the top-most businesstype objects that match the given name
	 * pattern.
	 * 
	 * @param session
	 *            The server session for this interface.
	 * @param namePattern
	 *            Pattern of the desired businesstype name.
	 * @return An array of businesstypes.
	 */
	public bosBusinessTypeSt[] listTopLevel(MatrixSession session, String namePattern, boolean includeHidden) 
			throws Exception, RemoteException;

	/**
	 * Gets icon data for an array of businesstype objects.
	 * <p>
	 * 
	 * @param session
	 *            The server session object for this interface.
	 * @param types
	 *            An array of BostringSt structs naming the businesstypes that
	 *            you want icons from.
	 * @param iconPath
	 *            Path of the icon directory. If null, filename resolution will
	 *            occur on directories specified by the $MATRIXHOME environment
	 *            variable. Otherwise, the supplied path will be used for
	 *            filename resolution.
	 * @return An array of IconSt structs representing icon data for each object
	 *         in the types parameter.
	 */
	public bosIconSt[] getIcons(MatrixSession session, bosStringSt[] types, String iconPath)
			throws Exception, RemoteException;

	/**
	 * Gets the children of a businesstype.
	 * 
	 * @param session
	 *            The server session for this interface.
	 * @param name
	 *            Name of the businesstype object.
	 * @param revision
	 *            Revision of the businesstype object.
	 * @param recursive
	 *            Set to true to return all levels, and false to return the
	 *            local level only.
	 * @return An array of businesstypes
	 */
	public bosBusinessTypeSt[] getChildren(MatrixSession session, String name, String revision, boolean recursive)
			throws Exception, RemoteException;

	/**
	 * Gets the parents of a businesstype.
	 * 
	 * @param session
	 *            The Server session for this interface.
	 * @param name
	 *            Name of the businesstype object.
	 * @param revision
	 *            Revision of the businesstype object.
	 * @param recursive
	 *            Set to true to return all levels, and false to return the
	 *            local level only.
	 * @return an array of parent names
	 */
	public bosStringSt[] getParents(MatrixSession session, String name, String revision, boolean recursive)
			throws Exception, RemoteException;

	/**
	 * Gets whether or not this businesstype has children.
	 * 
	 * @param session
	 *            The server session for this interface.
	 * @param name
	 *            Name of the businesstype.
	 * @param revision
	 *            Revision of the businesstype.
	 * @return true if businesstype has children, or false is businesstype does
	 *         not have children.
	 */
	public boolean hasChildren(MatrixSession session, String name, String revision)
			throws Exception, RemoteException;

	/**
	 * Gets whether or not this businesstype is abstract.
	 * 
	 * @param session
	 *            The server session for this interface.
	 * @param name
	 *            Name of the businesstype.
	 * @param revision
	 *            Revision of the businesstype.
	 * @return true if businesstype is abstract, or false is businesstype is not
	 *         abstract.
	 */
	public boolean isAbstract(MatrixSession session, String name, String revision)
			throws Exception, RemoteException;

	/**
	 * Gets an array of JPOs (Java Program Objects) that are methods for this
	 * businesstype.
	 * 
	 * @param session
	 *            The server session for this interface.
	 * @param name
	 *            Name of the businesstype.
	 * @param revision
	 *            Revision of the businesstype.
	 * @param ancestor
	 *            Set to true to return method of ancestor(parent) businesstype,
	 *            set to false to excluded method of direct parent businesstype.
	 * @param application
	 *            Set to true to return method for all applications,set to false
	 *            to return method for current applications.
	 * @return An array of a ProgramSt struct, which contains one or more JPOs.
	 */
	public bosProgramSt[] getMethods(MatrixSession session, String name, String revision,
			boolean ancestor, boolean application) throws Exception, RemoteException;

	/**
	 * Gets an array of the strings which are a names of the attributes that are
	 * on the BusinessObject.
	 * 
	 * @param session
	 *            The server session for this interface.
	 * @param name
	 *            Name of the businesstype.
	 * @param revision
	 *            Revision of the businesstype.
	 * @param ancestor
	 *            Set to true to return attribute names of ancestor(parent)
	 *            businesstype,set to false to return attribute names of direct
	 *            parent businesstype.
	 * @return A list of attribute name strings types.
	 */
	public bosStringSt[] getAttributes(MatrixSession session, String name, String revision,
			boolean ancestor) throws Exception, RemoteException;

	/**
	 * Gets an array of the forms for this businesstype.
	 * 
	 * @param session
	 *            The server session for this interface.
	 * @param name
	 *            Name of the businesstype.
	 * @param revision
	 *            Revision of the businesstype.
	 * @param ancestor
	 *            The boolean state indicates whether or not ancestor forms are
	 *            included.
	 * @param application
	 *            The boolean state indicates whether or not application forms
	 *            are included.
	 * @param hidden
	 *            The boolean state indicates whether or not hidden forms are
	 *            included.
	 * @return An array of forms;the array's information indicates the form
	 *         names; the array's state information indicates whether the form
	 *         is created with Forms Editor.
	 */
	public bosFormSt[] getForms(MatrixSession session, String name, String revision,
			boolean ancestor, boolean application, boolean hidden)
			throws Exception, RemoteException;

	/**
	 * Get information needed to create a Find Like object for this
	 * BusinessType.
	 * 
	 * @param session
	 *            The server session for this interface.
	 * @param name
	 *            Name of object to be found.
	 * @param revision
	 *            Revision of object type to be found.
	 * @param useActual
	 *            boolean indicates to include ancestors.
	 * @return A FindLikeSt struct containing the BusinessType list, Field
	 *         labels and selectables.
	 */
	public com.calnera.jdl.bosFindLikeSt getFindLikeInfo(
			MatrixSession session, java.lang.String name, java.lang.String revision, boolean useActual)
			throws Exception, RemoteException;

}
