package matrix.db;

import com.calnera.jdl.bosSelectDataLoader;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSelectableMapSt;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import matrix.util.MatrixException;
import matrix.util.ObjectWithSelectDataHolder;
import matrix.util.StringList;

public class DataLoaderIter extends IteratorBase<ObjectWithSelect, List<ObjectWithSelect>, bosSelectDataLoader, DataLoaderParams>
{

	public DataLoaderIter(Context ctx, DataLoaderParams params) throws MatrixException
	{
		super(ctx, params);
	}

	@Override
	protected void init() throws Exception
	{
		_buf = new ArrayList<>();
		_itr = _ctx.getInterface().allocSelectDataLoader(_ctx.getSession());
		_itr.init(_params.isBus(),_params.getTypeMap().toArray(new bosSelectableMapSt[0]),_params.isSubstitute());
	}

	@Override
	void loadNextPage() throws MatrixException
	{
		try
		{
			if (!_buf.isEmpty())
				return;
			// each id entry holds a key/value pair joined by a BEL character
			StringList sl = nextIdPage().stream()
			                            .flatMap( o ->
				                                      Stream.of(o.split("\u0007")))
			                            .collect(Collectors.toCollection(StringList::new));
			
			
			if (sl.isEmpty())
				return;

			bosSelectObjectsDataSt ids = _itr.load(sl.toStringArray());
			ClientTaskList ctl = new ClientTaskList(ids.tasks);
			_ctx.addClientTasks(ctl);
			_buf = ObjectWithSelectDataHolder.create(ObjectWithSelect.Kind.GENERIC, ids);
			_initialLoadSize = _buf.size();

		}
		catch (Exception e)
		{
			throw MatrixException.wrapIfNeeded(e);
		}
	}
}
