package com.calnera.jdl;

/** The ENO interface. 
 * @see bosErrorObject */
public interface bosExpression extends bosErrorObject {
	/** open.
	 * @param session MatrixSession.
	 * @param name Name.
	 * @return bosExpressionSt.
	 * @exception Exception for errors.*/
	public bosExpressionSt open(MatrixSession session, String name) throws Exception;
	/** update.
	 * @param session MatrixSession.
	 * @param name Name.
	 * @param description Description.
	 * @param expression Expression.
	 * @exception Exception for errors*/
	public void update(MatrixSession session, String name, String description, String expression) throws Exception;
	/** Create.
	 * @param session MatrixSession.
	 * @param name name.
	 * @exception Exception for errors*/
	public void Create(MatrixSession session, String name) throws Exception;
	/** Remove.
	 * @param session MatrixSession.
	 * @param name Name
	 * @exception Exception for errors*/
	public void Remove(MatrixSession session, String name) throws Exception;
	/** rename.
	 * @param session MatrixSession.
	 * @param oldName Old name.
	 * @param newName New name.
	 * @exception Exception for errors*/
	public void rename(MatrixSession session, String oldName, String newName) throws Exception;
	/** createCopy.
	 * @param session MatrixSession.
	 * @param copied Copied.
	 * @param copy Copy.
	 * @exception Exception for errors*/
	public void createCopy(MatrixSession session, String copied, String copy) throws Exception;
	/** list.
	 * @param session MatrixSession.
	 * @param includeHidden Include hidden.
	 * @param hiddenAgents Hidden agents.
	 * @return An array of bosExpressionNameSt.
	 * @exception Exception for errors*/
	public bosExpressionNameSt[] list(MatrixSession session, boolean includeHidden, String[] hiddenAgents) throws Exception;
}
