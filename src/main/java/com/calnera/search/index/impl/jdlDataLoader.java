package com.calnera.search.index.impl;

import com.calnera.search.index.Config;

import java.util.Map;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectWithSelectList;
import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Loads the selected data of business objects through the database API, one
 * call per chunk of object ids.
 */
final class jdlDataLoader extends DataLoader
{
	private final StringList selects;

	jdlDataLoader(Context context, Config config, Config.boIndexedType[] types, StringList mqlAttrs, Map distribIndexBOs)
	{
		this.selects = mqlAttrs;
	}

	public BusinessObjectWithSelectList load(Context context, String[] busIds)
	throws MatrixException
	{
		// One database call per chunk of ids. A MatrixException goes to the calling iterator,
		// which reports the chunk and skips it.
		return BusinessObject.getSelectBusinessObjectData(context, busIds, selects);
	}

	/**
	 * This loader holds nothing, so closing does nothing.
	 */
	public void close(Context context)
	throws MatrixException
	{
	}
}
