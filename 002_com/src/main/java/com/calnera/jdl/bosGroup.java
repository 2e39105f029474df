package com.calnera.jdl;

/** The GRP interface. 
 * @see bosErrorObject */
public interface bosGroup extends bosErrorObject {
	/** open.
	 * @param session MatrixSession.
	 * @param name Name.
	 * @param allowUpdate Allow update.
	 * @return bosGroupAttrbSt.
	 * @exception Exception for errors*/
	public bosGroupAttrbSt open(MatrixSession session, String name, boolean allowUpdate) throws Exception;
	/** list.
	 * @param session MatrixSession.
	 * @param includeHidden Include hidden.
	 * @return bosAdminObjSt.
	 * @exception Exception for errors*/
	public bosAdminObjSt[] list(MatrixSession session, boolean includeHidden) throws Exception;
	/** listTopLevel.
	 * @param session MatrixSession.
	 * @param recursive Recurse.
	 * @return array of strings for names.
	 * @exception Exception for errors*/
	public String[] listTopLevel(MatrixSession session, boolean recursive) throws Exception;
	/** hasChildren.
	 * @param session MatrixSession.
	 * @param name Name.
	 * @return A boolean indicating whether this group has children or not.
	 * @exception Exception for errors*/
	public boolean hasChildren(MatrixSession session, String name) throws Exception;
	/** getAssignments.
	 * @param session MatrixSession.
	 * @param name Name.
	 * @param includeInherited Include inherited.
	 * @return array of bosAssignmentSt 
	 * @exception Exception for errors*/
	public bosAssignmentSt[] getAssignments(MatrixSession session, String name, boolean includeInherited) throws Exception;
}
