/*
 * Resolves the URL for a store or location from its properties through MQL. It first reads the
 * GLOBAL property value. When the context has a tenant, it then reads the property named by the
 * tenant ID. A non-empty tenant value is returned; otherwise GLOBAL is returned. getType decides
 * whether the name is printed as a store or a location.
 */
package com.calnera.fcs.backend;

import com.calnera.fcs.common.FcsResources;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.mcs.IURLSolver;

import java.util.Iterator;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.db.Store;
import matrix.util.MatrixException;

/**
 * Resolves the URL of a store or location from its per-tenant property,
 * falling back to the GLOBAL property.
 */
public class CloudURLSolver
		implements IURLSolver
{
	@Override
	public String doSolve(Context context, String url, boolean originserver, String storeName, String pathName, String filename)
			throws MatrixException
	{
		String type = getType(context, storeName);
		// GLOBAL is read first because it is the result both when no tenant is set and when the
		// tenant has no value; the dump output is trimmed.
		String global = MQLCommand.exec(context, "print " + type + " $1 select $2 dump", new String[] {
				storeName, "property[GLOBAL].value"
		}).trim();
		final String tenantID = context.getTenant();

		if (FcsResources.isNull(tenantID)) { // No tenant defined. Use GLOBAL
			Logger.log("CloudURLSolver with no tenant => " + global);
			return global;
		}

		// For a tenant ID of T1 the selectable becomes property[T1].value.
		String loc = MQLCommand.exec(context, "print " + type + " $1 select $2 dump", new String[] {
				storeName, "property[" + tenantID + "].value"
		}).trim();

		if (FcsResources.isNull(loc)) { // tenant has no property of its own, use GLOBAL.
			Logger.log("CloudURLSolver with non registerer tenant " + tenantID + " => " + global);
			return global;
		}

		Logger.log("CloudURLSolver with registerer tenant " + tenantID + " => " + loc);
		return loc;
	}

	private String getType(Context context, String storeName) throws MatrixException
	{
		// Linear scan over all stores by exact name; any name not found, including an unknown one,
		// is treated as a location.
		for (Iterator iterator = Store.getStores(context).iterator(); iterator.hasNext();) {
			Store store = (Store) iterator.next();
			if (storeName.equals(store.getName())) {
				return "store";
			}

		}

		return "location";
	}
}
