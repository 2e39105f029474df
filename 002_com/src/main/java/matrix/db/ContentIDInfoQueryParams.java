/*
 * Collects a content kind and a list of UUIDs for ContentIDInfoQueryIterator. The iterator joins
 * the UUIDs with commas to form the argument of its list contentid command. exec wraps any failure
 * during construction in a MatrixException.
 */
package matrix.db;

import matrix.util.MatrixException;
import matrix.util.StringList;

public class ContentIDInfoQueryParams extends QueryParamsBase<ContentIDInfoQueryParams>
{
	ContentIDInfoQueryIterator.QueryKind _queryKind = ContentIDInfoQueryIterator.QueryKind.bocontent;
	StringList _uuids = new StringList();

	public static ContentIDInfoQueryParams getParams(){
		return new ContentIDInfoQueryParams();
	}

	public ContentIDInfoQueryIterator exec(Context ctx) throws MatrixException
	{
		try
		{
			return new ContentIDInfoQueryIterator(ctx, this);
		}
		catch (Exception ex)
		{
			throw new MatrixException(ex);
		}
	}

	public ContentIDInfoQueryParams setKind(ContentIDInfoQueryIterator.QueryKind kind)
	{
		_queryKind = kind;
		return this;
	}

	public ContentIDInfoQueryIterator.QueryKind getKind()
	{
		return _queryKind;
	}
	public StringList getUUIDs()
	{
		return _uuids;
	}
	/**
	 * Adds to the list and keeps duplicates, so the same UUID given twice is sent twice.
	 */
	public ContentIDInfoQueryParams setUUID(String uuid)
	{
		_uuids.add(uuid);
		return this;
	}
}
