package com.calnera.jdl;

/** The FIL interface. 
 * @see bosErrorObject */
public interface bosFilter extends bosErrorObject {
	/** open.
	 * @param session MatrixSession.
	 * @param name Name.
	 * @param type Type.
	 * @return A bosFilterAttrbSt.
	 * @exception Exception for errors.*/
	public bosFilterAttrbSt open(MatrixSession session, String name, String type) 
	throws Exception;
	/** Remove.
	 * @param session MatrixSession.
	 * @param name Name.
	 * @param type Type.
	 * @exception Exception for errors.*/
	public void Remove(MatrixSession session, String name, String type) 
	throws Exception;
	/** rename.
	 * @param session MatrixSession.
	 * @param name Name.
	 * @param type Type.
	 * @param newName newName. 
	 * @exception Exception for errors.*/
	public void rename(MatrixSession session, String name, String type, 
			String newName) 
	throws Exception;
	/** list.
	 * @param session MatrixSession.
	 * @param includeHidden Include hidden.
	 * @return An array of bosAdminObjSt.
	 * @exception Exception for errors.*/
	public bosAdminObjSt[] list(MatrixSession session, boolean includeHidden) 
	throws Exception;
	/** Creates a referenced filter on the Matrix server.
	 * @param session a MatrixSession
	 * @param name filter name
	 * @param type filter type
	 * @param filter a bosFilterSt with filter details.
	 * @throws Exception on errors.
	 */
	public void Create(MatrixSession session, String name, String type, bosFilterSt filter) 
	throws Exception;
	/**
	 * Creates a copy of a referenced filter on the Matrix server.
	 * @param session A MatrixSession.
	 * @param name Name.
	 * @param copyOf Copied filter.
	 * @param copy Copy.
	 * @return A bosFilterSt with filter details.
	 * @exception Exception on errors.
	 */
	public bosFilterSt createCopy(MatrixSession session, String name, String copyOf, String copy) 
	throws Exception;
	
	/**
	 * Check if a particular filter exists.
	 * @param name Name.
	 * @param type Type.
	 * @param session  A MatrixSession.
	 * @return A boolean; true if the filter exists, false otherwise.
	 * @throws Exception on errors.
	 */
	public boolean exists(MatrixSession session, String name, String type) 
	throws Exception;
	
	/** Retrieves a referenced filter (all fields) on the Matrix server.
	 * @param session a MatrixSession
	 * @param name filter name
	 * @param type filter type
	 * @return A bosFilterSt with filter details. 
	 * @throws Exception on errors.
	 */
	public bosFilterSt getFilter(MatrixSession session, String name, String type) throws Exception;

	/** Updates a referenced filter on the Matrix server.
	 * @param session a MatrixSession
	 * @param filter the bosFilterSt filter details to update.
	 * @throws Exception on errors.
	 */
	public void setFilter(MatrixSession session, bosFilterSt filter) throws Exception;

}
