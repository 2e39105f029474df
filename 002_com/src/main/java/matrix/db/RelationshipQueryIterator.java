/*
 * Pages the results of a relationship query into a buffer of RelationshipWithSelect rows, in the
 * same shape as the business-object iterator. A server-side relationship iterator is allocated
 * only when the params carry no id list and no query handler. Otherwise, loadNextPage asks for
 * relationship select data for each page of ids. The buffer is refilled only after it has been
 * emptied, and each page's client tasks go to the context. _initialLoadSize records each loaded
 * page's size for the deprecated nextPage check.
 */
package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosRelationshipQueryIterator;
import com.calnera.jdl.bosSelectObjectsDataSt;

import java.util.stream.Collectors;

import matrix.util.MatrixException;
import matrix.util.StringList;

/*
 * Iterator used while iterating through a result set of a relationship query
 * 
 */
public final class RelationshipQueryIterator extends IteratorBase<RelationshipWithSelect, RelationshipWithSelectList, bosRelationshipQueryIterator, RelationshipQueryParams>
{
	RelationshipQueryIterator(Context ctx, RelationshipQueryParams parms) throws MatrixException
	{
		super(ctx,parms);
	}
	
	protected void init() throws Exception {
		_buf = new RelationshipWithSelectList();
		// Without this branch the buffer starts empty and no iterator exists, so the id path is
		// taken later.
		if(!_params._idListIsSet && _params.getQueryHandler() == null){
			_itr = _ctx.getInterface().allocRelationshipQueryIterator(_ctx.getSession(), _params.getPageSize());
			bosSelectObjectsDataSt selectResult = _itr.start(_params.getBosQuery(), _params.getSelectStatements().toStringArray(), _params.getOrderbys().toStringArray());
			// As for later pages, client tasks from this first page are queued on the context.
			_ctx.addClientTasks(new ClientTaskList(selectResult.tasks));
			_buf.addAll(selectResult.objects);
			_initialLoadSize = _buf.size();
			// Marks whether the very first page came back with no rows.
			initiallyEmpty = _buf.isEmpty();
		}
	}
	
	void loadNextPage() throws MatrixException {
	try{
			// Rows still unread make this a no-op, which keeps a partly read page intact.
			if(_buf.isEmpty()){
				bosSelectObjectsDataSt selectResult = null;
				if(_itr != null){
					selectResult = _itr.next();
				} else {
					StringList ids = nextIdPage();
					// No more ids means no server call, and the buffer stays empty.
					if(ids.isEmpty()){
						return;
					}
					// The same select statements are used as on the iterator path, and the
					// substitute flag comes from the params through getBosQuery.
					selectResult = _ctx.getInterface().getSelectRelationshipData(_ctx.getSession(),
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
	public RelationshipWithSelectList drainPage() throws MatrixException {
		KNLDeprecated.check(KNLDeprecated.Category.MX_OBSOLETE_METHOD);
		checkPageEligiable();
		// The copy is handed to the caller and the buffer cleared, so the next load fetches a
		// fresh page.
		RelationshipWithSelectList rtrn = _buf.stream()
				.collect(Collectors.toCollection(RelationshipWithSelectList::new));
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
				_buf.addAll(_ctx.getInterface().getSelectRelationshipData(_ctx.getSession(),
							nextIdPage().toStringArray(),
							_params.getSelectStatements().toStringArray(),
							_params.getBosQuery().substituteIndxName).objects);
			}
			// Records the new page's size so that a further nextPage call is allowed.
			_initialLoadSize = _buf.size();
			
		}catch (Exception e) {
			throw MatrixException.wrapIfNeeded(e);
		}
	}
}
