package com.calnera.fcs.common.plugins;

import matrix.db.Context;

// --------------------------------------------------
// This plugin Interface is where a third party can
// return change a non-matrix type,name to a matrix
// friendly name.
public interface IMappingPlugin
{
	public void init(Context context) throws Exception;
	public String mapToMXName(String entityType,String entityName) throws Exception;
	public String mapToMXType(String entityType) throws Exception;
}
