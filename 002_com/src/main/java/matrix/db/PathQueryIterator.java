/*
 * Fetches path query results one page at a time into a buffer, either through a server-side
 * iterator built from the query criteria or, when ids were given, by fetching select data for the
 * next page of ids.
 */
package matrix.db;

import com.calnera.jdl.bosPathQueryIterator;
import com.calnera.jdl.bosSelectObjectsDataSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/** A paginated query iterator for paths. */
public final class PathQueryIterator  extends IteratorBase<PathWithSelect, PathWithSelectList, bosPathQueryIterator, PathQueryParams> {

	PathQueryIterator(Context ctx, PathQueryParams params) throws MatrixException {
		super(ctx, params);
	}


	@Override
	protected void init () throws Exception  {

		_buf = new PathWithSelectList();
		
		// The server-side iterator is allocated only when no id list was set and no query handler
		// exists; otherwise _itr stays null and loadNextPage pages through ids instead.
		if (!(_params._idListIsSet) && _params.getQueryHandler() == null) {
		
			_itr =  _ctx.getInterface().allocPathQueryIterator(_ctx.getSession(), _params.getPageSize());
	        
			bosSelectObjectsDataSt set = _itr.start(
					_params.getPathBosQuery(),
					_params.getSelectStatements().toStringArray(),
					_params.getOrderbys().toStringArray());
			
	        _buf.addAll(set.objects);
	        
	        initiallyEmpty = _buf.isEmpty();	
		}
	}

	@Override
	void loadNextPage() throws MatrixException {

		try {
			// A new page is fetched only after the buffer has been drained, so calling this again
			// before the buffer is consumed fetches nothing.
			if (!_buf.isEmpty()) {
				// buffered data still exists
				return;
			}

			bosSelectObjectsDataSt set;

			if (_itr != null) {
				// paginated results from the DB
				set = _itr.next();
			} else {
				// specified ids, paginate manually
				StringList ids = nextIdPage();
				if (ids.isEmpty()) {
					return;
				}

				set = _ctx.getInterface().getSelectPathData(_ctx.getSession(), ids.toStringArray(), _params.getSelectStatements().toStringArray(),
						_params.getBosQuery().substituteIndxName);
			}

			_buf.addAll(set.objects);

		} catch (Exception ex) {
			throw MatrixException.wrapIfNeeded(ex);
		}

	}


}
