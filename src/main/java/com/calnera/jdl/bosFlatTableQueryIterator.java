package com.calnera.jdl;

/** The OTQ interface. 
 * @see bosErrorObject */
public interface bosFlatTableQueryIterator extends bosErrorObject {
	/** get_pageSize.
	 * @return The page size.
	 * @exception Exception for errors.*/
	short get_pageSize() throws Exception;
	/** start.
	 * @param params input
	 * @param kindArgs input
	 * @param killwhere input
	 * @param selectTypes input
	 * @param errors input
	 * @return The nested structure for selects and relationships.
	 * @exception Exception for errors.*/
	public bosSelectObjectsDataSt start(bosFlatTableQueryParamsSt params, String kindArgs[], String killwhere[], String selectTypes[], String errors[]) throws Exception;
	/** next.
	 * @return The nested structure for selects and relationships.
	 * @exception Exception for errors.*/
	bosSelectObjectsDataSt next() throws Exception;
}
