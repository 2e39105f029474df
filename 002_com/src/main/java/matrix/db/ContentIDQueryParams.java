/*
 * Holds the settings for a content ID query and creates the ContentIDQueryIterator in exec. The
 * kind defaults to bocontent. Each setter adds one value per call and returns this, so calls can
 * be chained. Physical IDs cannot be combined with type filters, whichever is set first.
 */
package matrix.db;

import matrix.util.MatrixException;
import matrix.util.StringList;

public class ContentIDQueryParams extends QueryParamsBase<ContentIDQueryParams> {


	ContentIDQueryIterator.QueryKind _queryKind = ContentIDQueryIterator.QueryKind.bocontent;
	StringList _pids = new StringList();
	StringList _inc = new StringList();
	StringList _exc = new StringList();

	public static ContentIDQueryParams getParams() {
		return new ContentIDQueryParams();
	}

	/**
	 * Any exception from building the iterator, including its scope check, comes back as a
	 * MatrixException.
	 */
	public ContentIDQueryIterator exec(Context ctx) throws MatrixException {
		try
		{
			return new ContentIDQueryIterator(ctx, this);
		}
		catch(Exception e)
		{
			throw new MatrixException(e);
		}
	}

	public ContentIDQueryParams setKind(ContentIDQueryIterator.QueryKind kind)
	{
		_queryKind = kind;
		return this;
	}

	public ContentIDQueryIterator.QueryKind getKind()
	{
		return _queryKind;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it reach the query.
	 */
	public StringList getPhysicalIDs() {
		return _pids;
	}

	/**
	 * Fails if any inclusion or exclusion type was already added.
	 */
	public ContentIDQueryParams setPhysicalID(String pid) throws MatrixException {
		if (_inc.size() > 0)
			throw new MatrixException("Inclusion is already set");
		if (_exc.size() > 0)
			throw new MatrixException("Exclusion is already set");
		_pids.add(pid); return this;
	}

	/**
	 * Fails once a physical ID was added.
	 */
	public ContentIDQueryParams setExclusionTypes(String exc) throws MatrixException {
		if (_pids.size() > 0)
			throw new MatrixException("ByPhysicalid is already set");
		this._exc.add(exc);
		return this;
	}

	public StringList getExclusionTypes() {
		return _exc;
	}

	public ContentIDQueryParams setInclusionTypes(String inc) throws MatrixException {
		if (_pids.size() > 0)
			throw new MatrixException("ByPhysicalid is already set");
		this._inc.add(inc);
		return this;
	}

	public StringList getInclusionTypes() {
		return _inc;
	}
}
