package com.calnera.search.index.impl;

import com.calnera.search.index.Config;

import java.util.Map;

import matrix.db.BusinessObjectWithSelectList;
import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Loads the selected data of business objects for indexing; subclasses are made through a Factory.
 */
public abstract class DataLoader
{
	/**
	 * The Factory interface is used to make a DataLoader.
	 */
	public interface Factory
	{
		/**
		 * The types, attributes and business-object map are passed straight to the loader being
		 * made.
		 */
		public abstract DataLoader makeDataLoader(Context context, Config config, Config.boIndexedType[] types, StringList mqlAttrs, Map distribIndexBOs)
		throws MatrixException;
	}

	/**
	 * This implementation of the Factory interface is used to
	 * construct a jdlDataLoader.
	 */
	public static final class jdlFactory implements Factory
	{
		public DataLoader makeDataLoader(Context context, Config config, Config.boIndexedType[] types, StringList mqlAttrs, Map distribIndexBOs)
		throws MatrixException
		{
			return new jdlDataLoader(context, config, types, mqlAttrs, distribIndexBOs);
		}
	}

	/**
	 * To be defined in subclasses.
	 * Loads the data of business objects.
     * @param busIds ids of the business objects to load
	 */
	public abstract BusinessObjectWithSelectList load(Context context, String [] busIds)
	throws MatrixException;

    /**
     * Called when an indexing operation is closed
     * @param context
     * @throws MatrixException
     */
    public abstract void close(Context context)
    throws MatrixException;
}
