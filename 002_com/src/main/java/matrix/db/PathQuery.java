package matrix.db;

import java.util.List;
import java.util.stream.Collectors;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Performs matrix db path searches.
 * 
 *
 */
public final class PathQuery
{

    /**
     * Every setter writes straight into these params, so settings build up across calls and later
     * iterators.
     */
    PathQueryParams _params;

    /**
     * Kinds of data searches to be performed
     *
     */
	 public enum QueryKind {
	        /** starts with the strings in the array. **/
	        STARTS_WITH(0),

	        /** starts with any of the strings in the array. **/
	        STARTS_WITH_ANY(3),

	        /** starts with the strings in the array in sequence. **/
	        STARTS_WITH_SEQUENCE(4),

	        /** starts with any connections of the business type. **/
	        STARTS_WITH_BUS_TYPE(9),

	        /**  starts with any connections of the relationship type. **/
	        STARTS_WITH_REL_TYPE(10),

	        /** contains any element of the strings in the array. **/
	        CONTAINS(1),

	        /** contains any element of any of the strings in the array. **/
	        CONTAINS_ANY(7),

	        /** contains the strings in the array in sequence. **/
	        CONTAINS_SEQUENCE(8),

	        /** ends with any element of the strings in the array. **/
	        ENDS_WITH(2),

	        /** ends with any element of any of the strings in the array. **/
	        ENDS_WITH_ANY(5),

	        /** ends with the strings in the array in sequence. **/
	        ENDS_WITH_SEQUENCE(6),

	        /** ends with any business objects of the business object type. **/
	        ENDS_WITH_BUS_TYPE(11),

	        /** ends with any business objects connected via the relationship type. **/
	        ENDS_WITH_REL_TYPE(12),

	        /** UNKNOWN is used for query validation.  No query can ever be executed on UNKNOWN type. **/
	        UNKNOWN(1);
	        
	        private int _val;
	        
	        private QueryKind(int val) {
				this._val = val;
			}
	        
	        /**
	         * Gives the numeric value with surrounding newlines, not the constant name.
	         */
	        public String toString(){
	        	StringBuffer result = new StringBuffer();
	        	result.append("\nQueryKind: " + this._val + "\n");
	        	return result.toString();
	        }

	        int getValue(){
	        	return _val;
	        }
	    }

	    /** starts with the strings in the array. **/
	    @Deprecated
	    public static QueryKind STARTS_WITH = QueryKind.STARTS_WITH;

	    /** starts with any of the strings in the array. **/
	    @Deprecated
	    public static QueryKind STARTS_WITH_ANY = QueryKind.STARTS_WITH_ANY;

	    /** starts with the strings in the array in sequence. **/
	    @Deprecated
	    public static QueryKind STARTS_WITH_SEQUENCE= QueryKind.STARTS_WITH_SEQUENCE;

	    /** starts with any connections of the business type. **/
	    @Deprecated
	    public static QueryKind STARTS_WITH_BUS_TYPE= QueryKind.STARTS_WITH_BUS_TYPE;

	    /**  starts with any connections of the relationship type. **/
	    @Deprecated
	    public static QueryKind STARTS_WITH_REL_TYPE= QueryKind.STARTS_WITH_REL_TYPE;

	    /** contains any element of the strings in the array. **/
	    @Deprecated
	    public static QueryKind CONTAINS= QueryKind.CONTAINS;

	    /** contains any element of any of the strings in the array. **/
	    @Deprecated
	    public static QueryKind CONTAINS_ANY= QueryKind.CONTAINS_ANY;

	    /** contains the strings in the array in sequence. **/
	    @Deprecated
	    public static QueryKind CONTAINS_SEQUENCE= QueryKind.CONTAINS_SEQUENCE;

	    /** ends with any element of the strings in the array. **/
	    @Deprecated
	    public static QueryKind ENDS_WITH= QueryKind.ENDS_WITH;

	    /** ends with any element of any of the strings in the array. **/
	    @Deprecated
	    public static QueryKind ENDS_WITH_ANY= QueryKind.ENDS_WITH_ANY;

	    /** ends with the strings in the array in sequence. **/
	    @Deprecated
	    public static QueryKind ENDS_WITH_SEQUENCE= QueryKind.ENDS_WITH_SEQUENCE;

	    /** ends with any business objects of the business object type. **/
	    @Deprecated
	    public static QueryKind ENDS_WITH_BUS_TYPE= QueryKind.ENDS_WITH_BUS_TYPE;

	    /** ends with any business objects connected via the relationship type. **/
	    @Deprecated
	    public static QueryKind ENDS_WITH_REL_TYPE= QueryKind.ENDS_WITH_REL_TYPE;

	    /** UNKNOWN is used for query validation.  No query can ever be executed on UNKNOWN type. **/
	    @Deprecated
	    public static QueryKind UNKNOWN= QueryKind.UNKNOWN;


	public PathQuery()
	{
		// A fresh params object starts with kind UNKNOWN and no criteria.
		_params = PathQueryParams.getParams();
	}

	/**
	 * Set the relationship type criteria for the query.  Example: "connection".  The
	 * type criteria returns no results if not set. The type pattern can be a comma separated
	 * list of relationship type names.
	 *
	 *
	 * @param relType
	 */
	public void setPathType(String relType)
	{
		_params.setTypePattern(relType);
	}


	/**
	 * Set the vault criteria for the query.  Does it need to be within the current context user's
	 * default vault, one of their defaults, or any?
	 *
	 *
	 * @param vaultPattern
	 */
	public void setVaultPattern(String vaultPattern)
	{
        _params.setVaultPattern(vaultPattern);
	}

	/**
	 * Set the where expression for the criteria.
	 *
	 * @param where
	 */
	public void setWhereExpression(String where)
	{
        _params.setWhereExpression(where);
	}

	/**
	 * Used to supply the where parameters to a where expr.
	 *
	 * @param items
	 */
	public void setWhereParams(StringList items)
	{
        _params.setWhereParams(items);
	}
    /**
	 * Set the where parameters for any where expr.
	 *
	 * @param strings
	 */
	public void setWhereParams(String...strings)
	{
        _params.setWhereParams(strings);
	}

	/**
	 * Set the where mask.
	 *
	 * @param mask
	 */
	@Deprecated
	public void setWhereMask(String mask)
	{
        _params.setWhereMask(mask);
	}

	/**
	 * Sets the maximum number of relationships to return.
	 *
	 * @param count
	 */
	public void setObjectLimit(short count)
	{
        // Stored as the find limit of the query; the short type caps it at 32767.
        _params.setFindLimit(count);
	}

	/**
	 * Whether or not to include the Model Paths
	 *
	 * @param include true or false
	 */
	public void setIncludeAdaplet(boolean include)
	{
        _params.setIncludeAdaplet(include);
	}

	/**
	 * Set the scope of the query, either local, remote or both.
	 *
	 * @param scope
	 */
	public void setQueryScope(QueryParamsBase.QueryScope scope)
	{
        _params.setQueryScope(scope);
	}

	/**
	 * Get the scope of the query, either all, local or remote.
	 *
	 * @return The scope of the query
	 */
	public QueryParamsBase.QueryScope getQueryScope()
    {
        return _params.getQueryScope();
    }

	/**
	 * Get the relationship type being used as criteria for the query.
	 *
	 * @return
	 */
	public String getRelationshipType()
	{
		return _params.getTypePattern();
	}

	/**
	 * Get the vault criteria for the query.
	 *
	 * @return
	 */
	public String getVaultPattern()
	{
		return _params.getVaultPattern();
	}

	/**
	 * Get the where expression being used as criteria for the query.
	 *
	 * @return
	 */
	public String getWhereExpression()
	{
		return _params.getWhereExpression();
	}

	/**
	 * Get a list of the parameters for the where expression, if one was given.
	 *
	 * @return
	 */
	public StringList getWhereParams()
	{
		return _params.getWhereParams();
	}

	/**
	 * Get the maximum number of objects expected to be returned.
	 *
	 * @return
	 */
	public short getObjectLimit()
	{
		return _params.getFindLimit();
	}

	/**
	 * Whether adaplet data is included.
	 *
	 * @return
	 */
	public boolean isIncludeAdaplet()
	{
		return _params.isIncludeAdaplet();
	}

	/**
	 * Set the criterion to be used for the search.
	 * A convenience method used if there is only one criterion, i.e. only one key=value pair having
	 * only one value.
	 * @param kind search method
	 * @param criteria list containing one item, the param from the criteria
	 *
	 */
	public void setCriterion(PathQuery.QueryKind kind, List<String> criteria)
	{
        // The single list becomes one criteria row; for the "any" kinds one row is kept as it is.
        _params.setCriteria(kind, StringList.create(criteria));
	}

	/**
	 * Set the list of criteria to be used for the search.
	 *
	 * @param kind search method
	 * @param items list of lists, each list a row in the search
	 *
	 */
	public void setCriteria(PathQuery.QueryKind kind, List<List<String>> items)
	{
		// Each inner list is copied into a StringList row before it is stored.
		List<StringList> strs = items.stream().map(l -> new StringList(l)).collect(Collectors.toList());
        _params.setCriteria(kind, strs);
	}

    /**
     * Get the iterator used to retrieve and loop through the results.
     *
     * @param context context in which to do search
     * @param selectables StringList of selectables
     * @param blockSize how many results should be fetched at a time
     * @param busSelectables StringList of order-by clauses
     * @return iterator to the results
     * @exception MatrixException if operation fails
     */
    public PathQueryIterator getIterator(Context context,
                                             StringList selectables,
                                             short blockSize,
                                             StringList busSelectables)
      throws MatrixException
    {
    	return getIterator(context, selectables, blockSize, busSelectables, false);
    }

    /**
     * Get the iterator used to retrieve and loop through the results.
     *
     * @param context context in which to do search
     * @param selectables StringList of selectables
     * @param blockSize how many results should be fetched at a time
     * @param busSelectables StringList of order-by clauses
     * @param substitute If the import-export has been used to set the Key field to another value, the key will be
     * used instead of indx_name
     * @return iterator to the results
     * @exception MatrixException if operation fails
     */
    public PathQueryIterator getIterator(Context context,
            StringList selectables,
            short blockSize,
            StringList busSelectables,
            boolean substitute)
    throws MatrixException
    {

    	// These settings stay in _params, so a later getIterator(context) reuses them.
    	_params.setSelectStatements(selectables)
				.setPageSize(blockSize)
				.setOrderbys(busSelectables)
				.setSubstitute(substitute);
    	return getIterator(context);

    }

    /**
     * Get the iterator used to retrieve and loop through the results. Selectables,
     * block size and order-by clauses must have been set before to be used with this method.
     *
     * @param context context in which to do search
     * @return iterator to the results
     * @exception MatrixException if operation fails
     */
    public PathQueryIterator getIterator(Context context) throws MatrixException
    {
    	// Every call runs a new execution with the current params, giving an independent iterator.
    	return _params.exec(context);
    }

    /**
     * Does nothing.
     *
     * @param context database context
     * @throws MatrixException on failure
     *
     */
    @Deprecated
    public void close(Context context) throws MatrixException
    {
    }

}
