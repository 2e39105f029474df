/*
 * Pages the results of a business-object query into a buffer of BusinessObjectWithSelect rows.
 * Rows come from one of two sources. The first is a server-side query iterator, allocated only
 * when the params have no id list and no query handler. Otherwise, pages of ids come from
 * nextIdPage, and their select data is fetched directly. init loads the first page, and
 * loadNextPage refills the buffer only once it is empty; each fetched page's client tasks are
 * queued on the context. _initialLoadSize holds the size of the page just loaded, which the
 * deprecated nextPage checks.
 */
package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosQueryIterator;
import com.calnera.jdl.bosSelectObjectsDataSt;

import java.util.stream.Collectors;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * An iterator for a query.
 *
 */
public final class QueryIterator extends IteratorBase<BusinessObjectWithSelect, BusinessObjectWithSelectList, bosQueryIterator, QueryParams>
{
	QueryIterator()
	{
	}
	
	QueryIterator(Context ctx, QueryParams params) throws MatrixException
	{
		super(ctx,params);
	}
	
	protected void init() throws Exception {
		bosSelectObjectsDataSt selectResult = null;
		_buf = new BusinessObjectWithSelectList();
		// With an id list or a query handler set, init allocates no server iterator and leaves the
		// buffer empty, so rows arrive only through later loads.
		if(!_params._idListIsSet && _params.getQueryHandler() == null){
			_itr = _ctx.getInterface().allocQueryIterator(_ctx.getSession(), _params.getPageSize());
			// The page size is fixed when the iterator is allocated; start sends the query,
			// selects and order-by clauses and returns the first page.
			selectResult = _itr.start(_params.getBosQuery(), _params.getSelectStatements().toStringArray(), _params.getOrderbys().toStringArray());
			_ctx.addClientTasks(new ClientTaskList(selectResult.tasks));
			_buf.addAll(selectResult.objects);
			_initialLoadSize = _buf.size();
			// Recorded once, from the first page only.
			initiallyEmpty = _buf.isEmpty();
		}
	}

	void loadNextPage() throws MatrixException {
		try{
			// A call while rows remain does nothing, so unread rows are never replaced.
			if(_buf.isEmpty()){
				bosSelectObjectsDataSt selectResult = null;
				if(_itr != null){
					selectResult = _itr.next();
				} else {
					StringList ids = nextIdPage();
					// An empty id page returns without a server call and leaves the buffer empty.
					if(ids.isEmpty()){
						return;
					}
					// The substitute flag is read from a freshly built bosQuerySt, which copies it
					// from the params' substitute setting.
					selectResult = _ctx.getInterface().getSelectBusinessObjectData(_ctx.getSession(),
							ids.toStringArray(),
							_params.getSelectStatements().toStringArray(),
							_params.getBosQuery().substituteIndxName);
				}
				_ctx.addClientTasks(new ClientTaskList(selectResult.tasks));
				_buf.addAll(selectResult.objects);
				_initialLoadSize = _buf.size();
			}
		}catch (Exception e) {
			throw MatrixException.wrapIfNeeded(e);
		}
	}

	@Deprecated
	public BusinessObjectWithSelectList drainPage() throws MatrixException {
		KNLDeprecated.check(KNLDeprecated.Category.MX_OBSOLETE_METHOD);
		checkPageEligiable();
		// The caller gets its own copy and the buffer is cleared, so the next loadNextPage fetches
		// again.
		BusinessObjectWithSelectList rtrn = _buf.stream()
			.collect(Collectors.toCollection(BusinessObjectWithSelectList::new));
		_buf.clear();
		return(rtrn);
	}
		
	@Deprecated
	public void nextPage() throws MatrixException{
		KNLDeprecated.check(KNLDeprecated.Category.MX_OBSOLETE_METHOD);
		// Only at the start of a page: none of its rows read yet, or all of them drained.
		if(_buf.size() != 0 && _buf.size() != _initialLoadSize){
			throw new MatrixException("NextPage only allowed at start of page");
		}
		try{
			_buf.clear();
			if(_itr != null ){
				_buf.addAll(_itr.next().objects);
			}else{
				_buf.addAll(_ctx.getInterface().getSelectBusinessObjectData(_ctx.getSession(),
							nextIdPage().toStringArray(),
							_params.getSelectStatements().toStringArray(),
							_params.getBosQuery().substituteIndxName).objects);
			}
			// Resetting this lets the following nextPage call pass its start-of-page check.
			_initialLoadSize = _buf.size();
			
		}catch (Exception e) {
			throw MatrixException.wrapIfNeeded(e);
		}
	}
}
