package com.calnera.jdl;

/** The bosTable interface is for remote table object manipulation. */
public interface bosTable extends bosErrorObject
{
    /**
     * Open a table
	 * @param vault the vault.
	 * @param table the table.
     * @return the table attributes.
     */
	public bosTableAttrbSt open(MatrixSession session, String vault, String table) throws Exception;

    /**
     * Remove a table.
	 * @param vault the vault.
	 * @param table the table.
     */
	public void Remove(MatrixSession session, String vault, String table) throws Exception;

    /**
     * Get a list of derivatives of the table.
	 * @param vault the vault.
	 * @param table the table.
     * @return the list of derivatives.
     */
	public String[] getDerivatives(MatrixSession session, String vault, 
	    String table) throws Exception;

    /**
     * Rename a table.
	 * @param vault the vault.
	 * @param oldtable the old (current) table name.
     * @param newtable the new table name.
     */
	public void rename(MatrixSession session, String vault, String oldtable, 
	    String newtable) throws Exception;

    /**
     * List all the available tables.
     * @param includeHidden true if the list should include hidden tables.
	 * @param session the session.
     * @return an array of table administrative object elements.
     */
	public bosAdminObjSt[] list(MatrixSession session, boolean includeHidden) 
	    throws Exception;

    /**
     * Create a new table.
	 * @param session the session.
	 * @param vault the vault.
	 * @param table the table.
	 * @param initialTable the table to create.
     */
	public void Create(MatrixSession session, String vault, String table, 
	    bosTableSt initialTable) throws Exception;

    /**
     * Return a copy of a table.
	 * @param session the session.
	 * @param vault the vault.
	 * @param table the table.
     * @param copyTable the copy table
     * @return the table details.
     */
	public bosTableSt createCopy(MatrixSession session, String vault, 
	    String table, String copyTable) throws Exception;

    /**
     * Determine if a table exists.
	 * @param session the session.
	 * @param vault the vault.
	 * @param table the table.
     * @return true if the table exists.
     */
	public boolean exists(MatrixSession session, String vault, String table) 
	    throws Exception;

    /**
     * Return information on a table.
	 * @param session the session.
	 * @param vault the vault.
	 * @param table the table.
     * @param returnSubTableInfo true if subtable info should be returned.
     * @return an array of the columns in the table.
     */
	public bosTableColumnSt[] getTableDefinition(MatrixSession session, 
	    String vault, String table, boolean returnSubTableInfo) 
	    throws Exception;

    /**
     * Populate a table.
	 * @param session the session.
     * @param tableIn a table (possibly just name is meaningful)
     * @param expressionIn the where expression.
     * @param activeVisualsIn defines the set of data.
     * @param namesDefinedIn a list of subtables type names to get data from
     * @return an array of data in return
     */
	public bosTableDataSt[] populate(MatrixSession session, 
	    bosTableSt tableIn, String expressionIn, 
	    bosActiveVisualsSt activeVisualsIn, String[] namesDefinedIn) 
	    throws Exception;

    /**
     * Populate a table.
	 * @param session the session.
     * @param table the table (see populate above)
     * @param whereExpression the where expression.
     * @param activeVisuals the active visuals.
     * @param relInstances a list of relationships to get the related
     * information thru.
     * @return the relationship data to return.
     */
	public bosTableRelationSt[] populateRel(MatrixSession session, 
	    bosTableSt table, String whereExpression, 
	    bosActiveVisualsSt activeVisuals, bosRelInstanceSt[] relInstances) 
	    throws Exception;

    /**
     * Expand and populate a table.
	 * @param session the session.
     * @param table the table (see populate above)
     * @param whereExpression the where expression.
     * @param activeVisuals the active visuals.
     * @param namesDefined a list of subtables type names
     * @param returnDescriptions indicates whether descrpitions are returned.
     * @param returnColumns indicates whether columns are returned.
     * @param returnSubTables indicates whether subtables are returned.
     * @param returnhidden indicates whether hidden items are returned.
     * @return the data returned.
     */
	public bosTableRelationSt[] expandAndPopulate(MatrixSession session, 
	    bosTableSt table, String whereExpression, 
	    bosActiveVisualsSt activeVisuals, String[] namesDefined, 
	    boolean returnDescriptions, boolean returnColumns, 
	    short returnSubTables, boolean returnhidden) throws Exception;

    /**
     * Edit a cell attribute.
	 * @param session the session.
     * @param vault the vault.
     * @param table the table.
     * @param activeVisuals the active visuals.
     * @param editAttr the attribute edit.
     * @return the cell data returned.
     */
	public bosTableCellDataSt editCellAttribute(MatrixSession session, 
	    String vault, String table, bosActiveVisualsSt activeVisuals, 
	    bosTableEditAttrSt editAttr) throws Exception;

    /**
     * Edit a cell description.
	 * @param session the session.
     * @param vault the vault.
     * @param table the table.
     * @param activeVisuals the active visuals.
     * @param editDescription the description edit.
     * @return the cell data returned.
     */
	public bosTableCellDataSt editCellDescription(MatrixSession session, 
	    String vault, String table, bosActiveVisualsSt activeVisuals, 
	    bosTableEditDescriptionSt editDescription) throws Exception;

    /**
     * Get a table.
	 * @param session the session.
     * @param vault the vault.
     * @param table the table.
     * @return the table.
     */
	public bosTableSt getTable(MatrixSession session, String vault, 
	    String table) throws Exception;

    /**
     * Set a table.
	 * @param session the session.
     * @param table the table.
     * @param attributes the table attributes.
     */
	public void setTable(MatrixSession session, bosTableSt table,
	    bosTableAttrbSt attributes) throws Exception;
}
