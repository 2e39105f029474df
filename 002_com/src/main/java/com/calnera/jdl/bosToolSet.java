package com.calnera.jdl;

/** The bosToolSet interface is used for remote tool set object manipulation. */
public interface bosToolSet extends bosErrorObject
{
    /**
     * Open a tool set.
	 * @param session the session.
	 * @param vault the vault.
	 * @param tset the tool set.
     * @return the tool set attributes.
     */
	public bosToolSetAttrbSt open(MatrixSession session, String vault, String tset) throws Exception;

    /**
     * Remove a tool set.
	 * @param session the session.
	 * @param vault the vault.
	 * @param tset the tool set.
     */
	public void Remove(MatrixSession session, String vault, String tset) throws Exception;

    /**
     * Rename a tool set.
	 * @param oldName the old (current) tool set name.
     * @param newName the new tool set name.
	 * @param session the session.
	 * @param vault the vault.
     */
	public void rename(MatrixSession session, String vault, String oldName,
	    String newName) throws Exception;

    /**
     * Create a new tool set.
	 * @param session the session.
	 * @param vault the vault.
	 * @param tset the tool set.
     * @param org the initial tool set.
     */
	public void Create(MatrixSession session, String vault, String tset, 
	    bosToolSetSt org) throws Exception;

    /**
     * Return a copy of a tool set.
	 * @param session the session.
	 * @param vault the vault.
	 * @param tset the tool set.
     * @param copy the copy tool set
     * @return the tool set.
     */
	public bosToolSetSt createCopy(MatrixSession session, String vault, 
	    String tset, String copy) throws Exception;

    /**
     * Determine if a tool set exists.
	 * @param session the session.
	 * @param vault the vault.
	 * @param tset the tool set.
     */
	public boolean exists(MatrixSession session, String vault, String tset) throws Exception;

    /**
     * Set a tool set's members.
	 * @param session the session.
	 * @param vault the vault.
	 * @param tset the tool set.
     * @param programs the list of programs.
     */
	public void setMembers(MatrixSession session, String vault, String tset, 
	    bosProgramSt[] programs)  throws Exception;

    /**
     * Return a tool set's members.
	 * @param session the session.
	 * @param vault the vault.
	 * @param tset the tool set.
     * @param returnHidden true if hidden programs should be returned.
     * @return the list of programs.
     */
	public bosProgramSt[] getMembers(MatrixSession session, String vault, 
	    String tset, boolean returnHidden) throws Exception;

    /**
     * Get a tool set.
	 * @param session the session.
	 * @param vault the vault.
	 * @param tset the tool set.
     * @return the tool set details.
     */
	public bosToolSetSt getToolSet(MatrixSession session, String vault, 
	    String tset) throws Exception;

    /**
     * List all the available tool sets.
     * @param includeHidden true if the list should include hidden tool sets.
	 * @param session the session.
	 * @return The list of tool set administrative object elements.
     */
	public bosAdminObjSt[] list(MatrixSession session, boolean includeHidden) 
	    throws Exception;

    /**
     * Set a tool set.
	 * @param session the session.
	 * @param toolSet the tool set.
     */
	public void setToolSet(MatrixSession session, bosToolSetSt toolSet) 
	    throws Exception;
}
