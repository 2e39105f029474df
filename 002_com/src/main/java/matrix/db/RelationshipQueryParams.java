/*
 * Relationship form of the shared params builder. exec builds a RelationshipQueryIterator and
 * wraps any constructor failure in MatrixException. addBasicSelects appends a fixed set of
 * relationship selects before returning through the base hook.
 */
package matrix.db;

import matrix.util.MatrixException;

/**
 * User-specifiable parameters used to construct a query that finds relationship Business Objects.
 */
public class RelationshipQueryParams extends QueryParamsBase<RelationshipQueryParams>{

	public RelationshipQueryIterator exec(Context context) throws MatrixException {
		try{
			return new RelationshipQueryIterator(context, this);
		}catch(Exception e){
			throw new MatrixException(e);
		}
	}

	public static RelationshipQueryParams getParams() {
		return new RelationshipQueryParams();
	}
	
	@Override
	public RelationshipQueryParams addBasicSelects() {
		// Selects already present are skipped, so repeated calls add nothing.
		setSelectStatements("physicalid"
							,"type"
							,"owner"
							,"totype"
							,"modified"
							,"originated"
							,"project"
							,"organization");
		return super.addBasicSelects();
	}
}
