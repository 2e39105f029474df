package com.lanvebex.fcs.syncserver;

import java.util.List;

import matrix.db.Context;

/**
 * Holds no state, and each call of getGUIModel returns a new instance.
 */
public final class FCSSyncRulesGUIModel {
	
	private FCSSyncRulesGUIModel() {
		
	}

	/**
	 * The constructor is private, so this is the only way to obtain a model.
	 */
	public static FCSSyncRulesGUIModel getGUIModel()	{
		return new FCSSyncRulesGUIModel();
	}
	
	/**
	 * Placeholder: always returns null.
	 * @param context
	 * @return null
	 */
	public List<String> getStores(Context context) {
		return null;
	}

	
	/**
	 * Placeholder: always returns null.
	 * @param context
	 * @param storeName
	 * @return null
	 */
	public List<SyncView> getStoreSynchroViews(Context context, String storeName) {
		return null;
	}
	
	/**
	 * Placeholder: always returns null.
	 * @param context
	 * @param storeName
	 * @param location
	 * @return null
	 */
	public List<SyncView> getStoreSynchroViews(Context context, String storeName, String location) {
		return null;
	}
	
}
