/*
 * Carries the query settings that ContentDeltaQueryIterator reads: the content kind, module,
 * branch, from and to iteration range, and the include and exclude type lists. The fields are
 * package-private, so the iterator reads _module, _branch, _from and _to directly rather than
 * through the getters. exec builds the iterator around this object.
 */
package matrix.db;

import matrix.util.MatrixException;
import matrix.util.StringList;

public class ContentDeltaQueryParams extends QueryParamsBase<ContentDeltaQueryParams>
{
	ContentDeltaQueryIterator.QueryKind _queryKind = ContentDeltaQueryIterator.QueryKind.bocontent;
	String _module;
	String _branch;
	String _from;
	String _to;
	/**
	 * Each set call adds one entry and never replaces the list, so two calls filter on both types.
	 * If a list is still empty, the iterator's getAllTypes returns null and that side of the
	 * filter is skipped.
	 */
	StringList _inc = new StringList();
	StringList _exc = new StringList();

	public static ContentDeltaQueryParams getParams(){
		return new ContentDeltaQueryParams();
	}

	/**
	 * Any exception thrown while the iterator is built, including its internal-use check, is
	 * rethrown wrapped in a MatrixException.
	 */
	public ContentDeltaQueryIterator exec(Context ctx) throws MatrixException
	{
		try
		{
			return new ContentDeltaQueryIterator(ctx, this);
		}
		catch (Exception ex)
		{
			throw new MatrixException(ex);
		}
	}

	/**
	 * setKind and setQueryKind write the same field, so either one can be used.
	 */
	public ContentDeltaQueryParams setKind(ContentDeltaQueryIterator.QueryKind kind)
	{
		_queryKind = kind;
		return this;
	}

	public ContentDeltaQueryIterator.QueryKind getKind()
	{
		return _queryKind;
	}
	public ContentDeltaQueryIterator.QueryKind getQueryKind()
	{
		return _queryKind;
	}
	public ContentDeltaQueryParams setQueryKind(ContentDeltaQueryIterator.QueryKind kind)
	{
		_queryKind = kind;
		return this;
	}

	public String getModule()
	{
		return _module;
	}
	public ContentDeltaQueryParams setModule(String module)
	{
		_module = module;
		return this;
	}

	public String getBranch()
	{
		return _branch;
	}

	public ContentDeltaQueryParams setBranch(String branch)
	{
		_branch = branch;
		return this;
	}
	public String getFromIteration()
	{
		return _from;
	}
	public ContentDeltaQueryParams setFromIteration(String from)
	{
		_from = from;
		return this;
	}
	public String getToIteration()
	{
		return _to;
	}
	public ContentDeltaQueryParams setToIteration(String to)
	{
		_to = to;
		return this;
	}
	public ContentDeltaQueryParams setExclusionTypes(String type)
	{
		_exc.add(type);
		return this;
	}
	public StringList getExclusionTypes()
	{
		return _exc;
	}
	public ContentDeltaQueryParams setInclusionTypes(String type)
	{
		_inc.add(type);
		return this;
	}
	public StringList getInclusionTypes()
	{
		return _inc;
	}
}
