package com.calnera.jdl;

/** The FTR interface. 
 * @see bosErrorObject */
public interface bosFlatTableRow extends bosErrorObject {
	
	/** Selects data from a FlatTable Row on the Matrix server.
	 * @param session a MatrixSession
	 * @param id the specifier for the table row being selected.
	 * @param typePattern the types to select for.
	 * @param recurse the recursion level for selected relationships and subObjects.
	 * @param buses A String array of business type or object selectables.
	 * @param includeSystem set to true to include system selectables, false otherwise.
	 * @return The selected data.
	 * @throws Exception on errors.
	 */
	public bosSelectObjectsSt select(MatrixSession session, String id, String typePattern, int recurse, String[] buses, boolean includeSystem) throws Exception;
	
	/** Lock a file for update.
	 * @param session a MatrixSession
	 * @param id the specifier for the table row being selected.
 	 * @param lockType type of the lock.
	 * @param fileName name of the file to be locked.
	 * @return an array of FCS client Task objects.
	 * @throws Exception on errors.
	 */
	public bosClientTaskSt[] lockForUpdate(MatrixSession session, String id, int lockType, String fileName) throws Exception;
	
}
