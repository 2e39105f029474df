/*
 * Holds the path-specific query criteria, a query kind plus rows of item strings, on top of the
 * shared query settings. It converts them into the bosPathQuerySt sent to the server and creates
 * the iterator that runs the query. Instances come only from getParams, and the setters return
 * this so calls can be chained.
 */
package matrix.db;

import com.calnera.jdl.bosPathQueryItems;
import com.calnera.jdl.bosPathQuerySt;
import com.calnera.jdl.bosQueryClauseSt;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import matrix.util.MatrixException;
import matrix.util.StringList;

public class PathQueryParams extends QueryParamsBase<PathQueryParams> {

	private PathQuery.QueryKind _kind;
	private List<StringList> _items;
	
	private PathQueryParams() {
		// Stays UNKNOWN until setCriteria is called, and its value is sent as queryKind.
		_kind = PathQuery.QueryKind.UNKNOWN;
		_items = new ArrayList<StringList>();
	}

	
	/**
	 * Get a new instance of params
	 * 
	 * @return new params
	 */
	public static PathQueryParams getParams() {
		return new PathQueryParams();
	}
	
	public bosPathQuerySt getPathBosQuery(){
		// Each criteria row becomes one bosPathQueryItems, and row order is kept.
		bosPathQueryItems[] cItems =
				_items.stream().map(s -> new bosPathQueryItems(s.toStringArray())).collect(Collectors.toList())
					.toArray(new bosPathQueryItems[] {});

		bosPathQuerySt bosQuery = new bosPathQuerySt();
		bosQuery.clause = new bosQueryClauseSt();
		bosQuery.clause.typePattern = _typePattern;
		bosQuery.clause.latticePattern = _vaultPattern;
		bosQuery.clause.where = getWhereExpression();
		bosQuery.clause.whereValues = _whereParams.toStringArray();
		bosQuery.limit = _findLimit;
		// The kind's numeric code is narrowed to short, so STARTS_WITH_BUS_TYPE is sent as 9.
		bosQuery.queryKind = (short) _kind.getValue();
		bosQuery.items = cItems;
		bosQuery.substituteIndxName = _substitute;
		bosQuery.includeAdaplet = _includeAdaplet;
		bosQuery.scope = (short)_scope.getValue();
		bosQuery.checkWhereParams = _checkWhereParams;

		return bosQuery;
	}


	public PathQueryParams setCriteria(PathQuery.QueryKind kind, StringList criteria){
		List<StringList> singular = new ArrayList<StringList>();
		// Wraps the single list as a one-row criteria set.
		singular.add(StringList.create(criteria));
		return setCriteria(kind, singular);
	}

	public PathQueryParams setCriteria(PathQuery.QueryKind kind, List<StringList> items){

		// the "any" kinds take all values merged into a single item list
		Boolean convertToSingular = false;
		if (kind == PathQuery.QueryKind.STARTS_WITH_ANY) {
			convertToSingular = true;
		}
		if (kind == PathQuery.QueryKind.CONTAINS_ANY) {
			convertToSingular = true;
		}
		if (kind == PathQuery.QueryKind.ENDS_WITH_ANY) {
			convertToSingular = true;
		}

		// With zero or one row there is nothing to merge, so the rows are kept as given.
		if (convertToSingular && items.size() <= 1) {
			convertToSingular = false;
		}

		// Flattens all rows into one row in order, so CONTAINS_ANY with rows [a,b] and [c] becomes
		// the single row [a,b,c].
		if (convertToSingular){
			StringList singular = new StringList();
			for(int i =0; i<items.size(); i++){
				StringList temp = items.get(i);
				for(int j = 0; j<temp.size(); j++){
					singular.add(temp.get(j));
				}
			}
			_kind = kind;
			List<StringList> singularList = new ArrayList<StringList>();
			singularList.add(StringList.create(singular));
			_items = singularList;
			return this;
		}
	
		_kind = kind;
		_items = items;
		return this;
	}
	
	public PathQueryIterator exec(Context ctx) throws MatrixException{
		  try {
			return new PathQueryIterator(ctx, this);
		} catch (Exception ex) {
			throw new MatrixException(ex);
		}
	}
	
	
}
