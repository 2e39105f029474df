package matrix.db;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Identification and selection of relationships
 * in the database based on name, state and where clause.
 *
 */
public final class RelationshipQuery extends ErrorObject<RelationshipQuery>{

	/**
	 * Every getter and setter here delegates to this one params object, so its state persists
	 * across getIterator calls.
	 */
	private RelationshipQueryParams _params = RelationshipQueryParams.getParams();

	/**
	 * Set the relationship type pattern for a query. The method allows
	 * the use of * to match zero or more characters, and the use of ? to
	 * match exactly one character. The default is *.
	 *
	 * @param relType a string specifying the relationship type pattern
	 */
	public void setRelationshipType(String relType)
	{
		_params.setTypePattern(relType);
	}
	
	/**
	 * Set the vault pattern for a query. The method allows
	 * the use of * to match zero or more characters, and the use of ? to
	 * match exactly one character. The default is *.
	 *
	 * @param vaultName a string specifying the vault pattern
	 */
	public void setVaultPattern(String vaultName)
	{
		_params.setVaultPattern(vaultName);
	}


	/**
	 * Set the where clause for a query. The default is "".
	 *
	 * @param whereClause a where expression
	 */
	public void setWhereExpression(String whereClause)
	{
		_params.setWhereExpression(whereClause);
	}
	
	/**
	 * Set the values required by the where clause mask.
	 *
	 * @param whereParams
	 */
	public void setWhereParams(String... whereParams)
	{
		_params.setWhereParams(whereParams);
	}
	
	/**
	 * Set the where clause mask.
	 *
	 * @param mask
	 */
	@Deprecated
	public void setWhereMask(String mask)
	{
		_params.setWhereMask(mask);
	}
	
	/**
	 * Set the list of values required by the where clause mask.
	 *
	 * @param whereValues
	 */
	public void setWhereParams(StringList whereValues)
	{
		_params.setWhereParams(whereValues);
	}

	/**
	 * Set a limit to the maximum number of objects returned by a query
	 * The objectLimit can be any integer between 0 and 32767.
	 * A 0 signifies no limit and is the default value.
	 *
	 * @param ol the maximum number of objects to be returned by a query
	 */
	public void setObjectLimit(short ol)
	{
		_params.setFindLimit(ol);
	}
	
	/*
	 * Setting this flag to true tells the kernel that this
	 * particular query must be run in a case sensitive manner
	 * even if the case insensitive search property is set to true
	 */
	public void setCaseSensitiveOverride(boolean caseSensitiveOverride){
		_params.setCaseSensitiveOverride(caseSensitiveOverride);
	}
	
	/**
	 * Set whether or not to include the adaplet in the query. It is 
	 * highly recommended that you only use this as a boolean and not 
	 * in the where clause.
	 *
	 * @param includeAdaplet boolean as to whether to include adaplet	 
	 */
	public void setIncludeAdaplet(boolean includeAdaplet){
		_params.setIncludeAdaplet(includeAdaplet);
	}
	
	public void setQueryScope(QueryParamsBase.QueryScope scope){
		_params.setQueryScope(scope);
	}

	/**
	 * Get the relationship type pattern for a query.
	 *
	 * @return the relationship type pattern
	 */
	public String getRelationshipType()
	{
		return(_params.getTypePattern());
	}
	
	/**
	 * Get the vault pattern for a query.
	 *
	 * @return the vault pattern
	 */
	public String getVaultPattern()
	{
		return(_params.getVaultPattern());
	}

	/**
	 * Get the where clause for a query.
	 *
	 * @return the where clause
	 */
	public String getWhereExpression()
	{
		return(_params.getWhereExpression());
	}

	/**
	 * Get the values required by the where clause mask.
	 */
	public StringList getWhereParams(){
		return(_params.getWhereParams());
	}
	
	/**
	 * Get the limit to the maximum number of rows returned by a query.
	 * The objectLimit can be any integer between 0 and 32767.
	 * A 0 signifies no limit and is the default value.
	 *
	 * @return the maximum number of objects to be returned by a query
	 */
	public short getObjectLimit()
	{
		return(_params.getFindLimit());
	}
	
	/**
	 * Get whether or not to include the adaplet in the query. It is 
	 * highly recommended that you only use this as a boolean and not 
	 * in the where clause.
	 *
	 * @return whether the adaplet is included
	 */
	public boolean isIncludeAdaplet()
	{
		return(_params.isIncludeAdaplet());
	}
	
	public QueryParamsBase.QueryScope getQueryScope(){
		return(_params.getQueryScope());
	}


	@Deprecated
	public void open(Context context) throws MatrixException{}

	@Deprecated
	public void close(Context context) throws MatrixException
	{
		setObject(null);
	}


	public RelationshipQueryIterator getIterator(Context context, StringList selects, short limit) throws MatrixException{
		// Selects accumulate across calls, since setSelectStatements appends rather than replaces.
		_params.setSelectStatements(selects);
		// The limit sets the page size per server fetch, not the object limit.
		_params.setPageSize(limit);
		return(getIterator(context));
	}

	public RelationshipQueryIterator getIterator(Context context, StringList selects, short limit, StringList orderby) throws MatrixException{
		_params.setSelectStatements(selects);
		_params.setPageSize(limit);
		// Order-bys replace any earlier ones; null becomes an empty list.
		_params.setOrderbys(orderby);
		return(getIterator(context));
	}


	public RelationshipQueryIterator getIterator(Context context, StringList selects, short limit, StringList orderby, boolean substitute) throws MatrixException{
		_params.setSelectStatements(selects);
		_params.setPageSize(limit);
		_params.setOrderbys(orderby);
		// The substitute flag is sent along with each id-based fetch of the selected data.
		_params.setSubstitute(substitute);
		return(getIterator(context));
	}
	/**
	 * Run the query and get an iterator over the found relationships.
	 *
	 * @param context the context to run the query in
	 * @return an iterator to the sequence of found relationships
	 */
	public RelationshipQueryIterator getIterator(Context context) throws MatrixException{
		// Each call runs the query anew with the current params.
		return(_params.exec(context));
	}

	/**
	 * @exclude
	 */

	protected String getClassName()
	{
		return("relationship.query");
	}

}
