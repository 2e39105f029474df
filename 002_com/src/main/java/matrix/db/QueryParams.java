package matrix.db;

import com.calnera.jdl.bosQuerySt;

import matrix.util.MatrixException;

/**
 * User-specifiable parameters used to construct a query that finds Business Objects.
 */
public class QueryParams extends QueryParamsBase<QueryParams>{

	private QueryParams() {
		super();
	}
	
	public static QueryParams getParams() {
		return new QueryParams();
	}

	/**
	 * The where params are not carried over, only the expression; order-bys, selects and page size
	 * keep their defaults.
	 */
	static QueryParams getParams(bosQuerySt bos) {
		QueryParams params = QueryParams.getParams();
		params.setTypePattern(bos.clause.typePattern);
		params.setNamePattern(bos.clause.namePattern);
		params.setRevisionPattern(bos.clause.revisionPattern);
		params.setVaultPattern(bos.clause.latticePattern);
		params.setOwnerPattern(bos.clause.ownerPattern);
		params.setWhereExpression(bos.clause.where);
		params.setFindLimit(bos.limit);
		params.setExpandTypes(bos.expandTypes);
		params.setSearchText(bos.fullTextSearch);
		params.setSearchFormat(bos.fullTextFormat);
		params.setIncludeAdaplet(bos.includeAdaplet);
		params.setCheckWhereParams(bos.checkWhereParams);
		return params;
	}

	/**
	 * Find objects using the filter criteria specified in this object.
	 *
	 * @param context     Context to use as the iterator looks up objects
	 * @return            An iterator to the sequence of found objects
	 * @throws            MatrixException if operation fails
	 */
	public QueryIterator exec(Context context) throws MatrixException {
		try{
			// Building the iterator runs the query at once, so failures surface here, wrapped as
			// MatrixException.
			return new QueryIterator(context, this);
		}catch(Exception e){
			throw new MatrixException(e);
		}
	}

	@Override
	public QueryParams addBasicSelects() {
		// Duplicates are skipped, so any selects already set stay and keep their order.
		setSelectStatements("physicalid"
						,"type"
						,"name"
						,"revision"
						,"owner"
						,"modified"
						,"originated"
						,"policy"
						,"project"
						,"organization");
		return super.addBasicSelects();
	}
}
