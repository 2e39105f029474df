/*
 * Removes, or with simul only counts, mxObjEventLog rows that belong to chosen event monitors but
 * to tenants other than '1'. It runs only when the session tenant id is 1. Monitor names come from
 * the monitor argument and, with "all", also from the MQL list of every event monitor. Each name
 * becomes an OID via MQL, and one SQL statement per OID is run on the supplied JDBC connection.
 */
package com.lanvebex.platform.tools;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import matrix.db.Context;
import matrix.db.JPOJDBCConnection;
import matrix.db.MQLCommand;
import matrix.util.StdArgs;
import matrix.util.StringList;

public class CleanGlobalEventMonitors {

    public CleanGlobalEventMonitors() {
    }

    public static void mxMain(Context context, @JPOJDBCConnection Connection connection , String... args) throws Exception {
        StdArgs stdArgs = new StdArgs(CleanGlobalEventMonitors.class);
        stdArgs.addStringList("monitor", "Comma separated list of monitor names.", false);
        stdArgs.addBoolean("all", "Clean all global monitors.", false);
        stdArgs.addBoolean("simul", "Return count of rows to be deleted", false).setDefault(false);;
        stdArgs.addBoolean("help", "Show usage", false).setDefault(false);
        if (!stdArgs.process(args)) {
        	return;
        }
        StringList monitors = (StringList)stdArgs.getValueList("monitor", "____DEFAULT___STRING____!!!!@@@", new String[] {});
        Boolean simulOnly = (Boolean)stdArgs.getValue("simul");
        Boolean allMonitors = (Boolean)stdArgs.getValue("all");

        int tenantId = context.getSession().getTenantId();
    	// Any other tenant stops here with a banner, before any MQL or SQL runs.
    	if(tenantId != 1) {
    		System.out.println("***");
    		System.out.println("* CleanGlobalEventMonitors cannot be run in a tenant context.");
    		System.out.println("***");
    		return;
    	}

        if(allMonitors) {
        	String mql = "list eventmonitor";
        	String result = MQLCommand.exec(context, mql);
        	// The list output is split into one name per line, and each line is appended to the
        	// names given with monitor.
        	for(String kv: result.split("\n")) {
        		monitors.add(kv);
        	}
        }
        
        // Convert monitor names to OIDs
        StringList oids = new StringList();
        for (String mon : monitors) {
        	String oid = MQLCommand.exec(context, "print eventmonitor $1 select oid dump", mon);
        	oids.add(oid);
        }
        
        String sql = "";
        // With an empty list, the placeholder "1" keeps one pass, which filters on MXEMOID like
        // '1'.
        if(oids.size() == 0) oids.add("1");
        
        Integer totalToBeDeletedRowsCount = 0;
        for (String oid : oids) {
        	if(simulOnly) {
		        // There is no date limit here: every row of the monitor outside tenant 1 is
		        // counted, and the same rows are deleted below.
		        sql = String.format("select count(MXOID) AS cnt from mxObjEventLog where MXEMOID like '" + oid + "' and mxTenant not like '1'");
                System.out.println("SQL : " + sql);
                ResultSet resultSet = connection.createStatement().executeQuery(sql);
                if (resultSet.next()) {
                	int count = resultSet.getInt("cnt");
                	totalToBeDeletedRowsCount += count;
                    System.out.println("mxObjEventLog rows to be deleted : " + count);
                }
                continue;
        	}

	        // This uses the same conditions as the count, so simul output tells how many rows are
	        // removed per monitor.
	        sql = String.format("delete from mxObjEventLog where MXEMOID like '" + oid + "' and mxTenant not like '1'");
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                int rows = statement.executeUpdate();
                System.out.println("Event Log " + rows + " rows deleted.");
            }
        }
        if(simulOnly) {
            System.out.println("Total rows to be deleted : " + totalToBeDeletedRowsCount);
        }
    }

}
