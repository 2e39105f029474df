package matrix.db;

import com.calnera.jdl.bosSelectableMapSt;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import matrix.util.MatrixException;
import matrix.util.Pair;
import matrix.util.StringList;

public class DataLoaderParams extends QueryParamsBase<DataLoaderParams>
{
	List<bosSelectableMapSt> typeMap = new ArrayList<>();
	private boolean _isBus = true;

	public List<bosSelectableMapSt> getTypeMap()
	{
		return typeMap;
	}

	public static DataLoaderParams getParams()
	{
		return new DataLoaderParams();
	}

	public DataLoaderIter exec(Context ctx) throws MatrixException
	{
		return new DataLoaderIter(ctx, this);
	}

	public DataLoaderParams addTypeMap(StringList keys, StringList lines)
	{
		typeMap.add(new bosSelectableMapSt(keys.toStringArray(), lines.toStringArray()));
		return this;
	}


	// joins each key/value pair with a BEL character
	public DataLoaderParams setIds(List<Pair<String, String>> ids)
	{
		return super.setIds(ids.stream().map( p -> p.getKey() + "\u0007" + p.getValue()).collect(Collectors.toCollection(StringList::new)));
	}

	public boolean isBus()
	{
		return _isBus;
	}

	public DataLoaderParams setIsBus(boolean b)
	{
		_isBus = b;
		return this;
	}
}
