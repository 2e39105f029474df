/*
 * Deletes, or with the simul flag only counts, mxObjEventLog rows whose MXEVENTDATE is before a
 * given day. mxMain reads the arguments, parses the date and turns each named event monitor into
 * its OID through an MQL print. It then runs one SQL statement per OID on the supplied JDBC
 * connection. The statement is narrowed by monitor OID unless all monitors are cleaned, and by the
 * session's tenant unless that tenant is id 1. In simul mode each per-OID count is printed,
 * followed by a total.
 */
package com.lanvebex.platform.tools;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import matrix.db.Context;
import matrix.db.JPOJDBCConnection;
import matrix.db.MQLCommand;
import matrix.util.StdArgs;
import matrix.util.StringList;

public class CleanEventMonitor {

    public CleanEventMonitor() {
    }

    /**
     * The "from" argument is required; when stdArgs.process returns false, for example for bad
     * arguments or help, the method returns without touching the database.
     */
    public static void mxMain(Context context, @JPOJDBCConnection Connection connection , String... args) throws Exception {
        final String timeSuffix = " 00:00:00"; // Without HOUR specs, the date means time equals to 0:00
        
        StdArgs stdArgs = new StdArgs(CleanEventMonitor.class);
        stdArgs.addString("from", "Delete Event Monitor entries prior to date.", true);
        stdArgs.addStringList("monitor", "Comma separated list of monitor names.", false);
        stdArgs.addBoolean("all", "Clean all monitors.", false);
        stdArgs.addBoolean("simul", "Return count of rows to be deleted", false).setDefault(false);;
        stdArgs.addBoolean("help", "Show usage", false).setDefault(false);
        if (!stdArgs.process(args)) {
        	return;
        }
        String strDate = (String)stdArgs.getValue("from");
        // The empty array passed here is the fallback when no monitor argument is given.
        StringList monitors = (StringList)stdArgs.getValueList("monitor", "____DEFAULT___STRING____!!!!@@@", new String[] {});
        Boolean simulOnly = (Boolean)stdArgs.getValue("simul");
        Boolean allMonitors = (Boolean)stdArgs.getValue("all");
        
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd"); 
        Date date = null;
        try {
            // A value that does not start with a yyyy-MM-dd date lands in the catch, which prints
            // the expected format and ends the run before any MQL or SQL is issued.
            date = dateFormat.parse(strDate);
        } catch (Exception ex) {
            System.out.println("Invalid date : " + strDate);
            System.out.println("	Use YYYY-MM-DD format.");
            // Stops this method only.
            return;
        }
        
        // Tenant id 1 is handled as the system tenant: its statements carry no mxTenant filter and
        // so reach rows of every tenant, while any other tenant adds mxTenant like its own id.
        Boolean systemTenant = false;
        int tenantId = context.getSession().getTenantId();
    	if(tenantId == 1) {
    		systemTenant = true;
    	}
    	
       	// Re-format the parsed date so only a well-formed value is put into the SQL
       	String cleanDate = dateFormat.format(date) + timeSuffix;
    	
        // Convert monitor names to OIDs
        StringList oids = new StringList();
        for (String mon : monitors) {
        	// One MQL call is made per name, and the dumped oid text is used as-is in the MXEMOID
        	// filter.
        	String oid = MQLCommand.exec(context, "print eventmonitor $1 select oid dump", mon);
        	oids.add(oid);
        }
        
        String sql = "";
        // With no monitors the loop still needs one pass, so "1" is added. In "all" mode the OID
        // is not part of the SQL, so this yields exactly one statement; without monitors and
        // without "all", the statement filters on MXEMOID like '1'.
        if(oids.size() == 0) oids.add("1");
        
        Integer totalToBeDeletedRowsCount = 0;
        for (String oid : oids) {
        	// Simul mode never deletes. It counts rows under the same conditions as the delete
        	// below, adds them to the total and skips to the next OID; for example, two monitors
        	// matching 10 and 5 rows print 10, then 5, then a total of 15.
        	if(simulOnly) {
            	if(allMonitors) {
            		if(systemTenant) {
                        sql = String.format("select count(MXOID) AS cnt from mxObjEventLog where MXEVENTDATE < '" + cleanDate + "';");
            		} else {
                        sql = String.format("select count(MXOID) AS cnt from mxObjEventLog where MXEVENTDATE < '" + cleanDate + "' and mxTenant like '" + tenantId + "';");
            		}
            	} else {
            		if(systemTenant) {
                        sql = String.format("select count(MXOID) AS cnt from mxObjEventLog where MXEVENTDATE < '" + cleanDate + "' and MXEMOID like '" + oid + "';");
            		} else {
                        sql = String.format("select count(MXOID) AS cnt from mxObjEventLog where MXEVENTDATE < '" + cleanDate + "' and MXEMOID like '" + oid + "' and mxTenant like '" + tenantId + "';");
            		}
            	}
                System.out.println("SQL : " + sql);
                ResultSet resultSet = connection.createStatement().executeQuery(sql);
                if (resultSet.next()) {
                	int count = resultSet.getInt("cnt");
                	totalToBeDeletedRowsCount += count;
                    System.out.println("mxObjEventLog rows to be deleted : " + count);
                }
                continue;
        	}

        	// Each branch mirrors the count query above with delete in place of select count, so
        	// simul output predicts what is removed. For example, a non-system tenant 7 with one
        	// monitor filters on the date, on MXEMOID and on mxTenant like '7'.
        	if(allMonitors) {
        		if(systemTenant) {
                    sql = String.format("delete from mxObjEventLog where MXEVENTDATE < '" + cleanDate + "';");
        		} else {
                    sql = String.format("delete from mxObjEventLog where MXEVENTDATE < '" + cleanDate + "' and mxTenant like '" + tenantId + "';");
        		}
        	} else {
        		if(systemTenant) {
                    sql = String.format("delete from mxObjEventLog where MXEVENTDATE < '" + cleanDate + "' and MXEMOID like '" + oid + "';");
        		} else {
                    sql = String.format("delete from mxObjEventLog where MXEVENTDATE < '" + cleanDate + "' and MXEMOID like '" + oid + "' and mxTenant like '" + tenantId + "';");
        		}
        	}
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                // executeUpdate returns the number of rows removed by this OID's statement, and
                // that number is printed per statement.
                int rows = statement.executeUpdate();
                System.out.println("Event Log " + rows + " rows deleted.");
            }
        }
        // Only simul mode prints a grand total; real deletions are reported per statement only.
        if(simulOnly) {
            System.out.println("Total rows to be deleted : " + totalToBeDeletedRowsCount);
        }
    }

}
