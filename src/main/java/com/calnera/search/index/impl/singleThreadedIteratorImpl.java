package com.calnera.search.index.impl;

import com.calnera.search.index.Config;
import com.calnera.search.index.Config.boIndexedType;

import java.util.ArrayList;
import java.util.Map;

import matrix.db.BusinessObjectWithSelect;
import matrix.db.BusinessObjectWithSelectList;
import matrix.db.Context;
import matrix.db.Query;
import matrix.db.QueryIterator;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Walks the business objects of the indexed types in a vault: the ids come
 * from a query (ordered by order_by_field_name when one is given), and the
 * data of each chunk of ids is loaded by the DataLoader in the calling
 * thread. A chunk that fails to load is reported and skipped.
 */
final class singleThreadedIteratorImpl extends Iterator
{
	private final Context context;
	private final short chunk_size;
	private final QueryIterator ids;
	private final DataLoader loader;
	private BusinessObjectWithSelectList chunk = null;
	private int pos = 0;

	singleThreadedIteratorImpl( short chunk_size, Context context, Config config,
		String vault, String top_where, boIndexedType[] boTypes, String query_type,
		StringList accumulated_selectables, String order_by_field_name,
		Map config_map, DataLoader.Factory factory )
	throws MatrixException
	{
		this.context = context;
		this.chunk_size = chunk_size;
		this.ids = openIds(context, vault, top_where, boTypes, order_by_field_name, chunk_size);
		this.loader = factory.makeDataLoader(context, config, boTypes, accumulated_selectables, config_map);
	}

	/** Opens the query over the ids of the objects to index. */
	static QueryIterator openIds( Context context, String vault, String top_where,
		boIndexedType[] boTypes, String order_by_field_name, short chunk_size )
	throws MatrixException
	{
		Query query = new Query();
		// All indexed type names go into one comma-separated type pattern. setExpandType also
		// takes in their subtypes.
		query.setBusinessObjectType(joinNames(boTypes, ","));
		query.setBusinessObjectName("*");
		query.setBusinessObjectRevision("*");
		query.setVaultPattern(vault);
		query.setWhereExpression(generateWhereExpression(top_where, boTypes));
		query.setExpandType(true);
		query.setObjectLimit((short)0);
		StringList selects = new StringList();
		// Only ids are fetched here; the selected data is loaded later, chunk by chunk.
		selects.addElement("id");
		StringList orderbys = new StringList();
		// With no order field given, the order is left to the query.
		if (order_by_field_name != null && order_by_field_name.length() > 0) {
			orderbys.addElement(order_by_field_name);
		}
		// chunk_size also serves as the query iterator's page size.
		return query.getIterator(context, selects, chunk_size, orderbys);
	}

	/** The next chunk of ids of the query, empty at its end. */
	static String[] nextIds( QueryIterator ids, int chunk_size )
	throws MatrixException
	{
		ArrayList list = new ArrayList();
		// Stops at chunk_size ids or at the end of the query. A chunk_size of 0 or less gives an
		// empty array, which hasNext reads as the end.
		while (list.size() < chunk_size && ids.hasNext()) {
			list.add(ids.next().getObjectId());
		}
		return (String[])list.toArray(new String[list.size()]);
	}

	public boolean hasNext()
	throws MatrixException
	{
		// Loops past chunks that failed or loaded empty, until a loaded chunk has objects left or
		// the ids run out. Unlike boListIterator, there is no type filter.
		while (chunk == null || pos >= chunk.size()) {
			String[] next = nextIds(ids, chunk_size);
			if (next.length == 0) {
				return false;
			}
			pos = 0;
			try {
				chunk = loader.load(context, next);
			} catch (MatrixException x) {
				// With chunk null, the loop goes on to the next ids.
				chunk = null;
				report_errors(context, x, next);
			}
		}
		return true;
	}

	public BusinessObjectWithSelect next()
	throws MatrixException
	{
		if (!hasNext()) {
			throw new MatrixException("no more business objects");
		}
		// hasNext returning true guarantees pos < chunk.size().
		return chunk.getElement(pos++);
	}

	public boolean close()
	throws MatrixException
	{
		ids.close();
		loader.close(context);
		return super.close();
	}
}
