package com.calnera.jdl;

/** The FMT interface. 
 * @see bosErrorObject */
public interface bosFormat extends bosErrorObject {
	/** list.
	 * @param session MatrixSession.
	 * @param includeHidden Include hidden.
	 * @return Array of bosAdminObjSt.
	 * @exception Exception for errors.*/
	bosAdminObjSt[] list(MatrixSession session, boolean includeHidden) 
	throws Exception;
}
