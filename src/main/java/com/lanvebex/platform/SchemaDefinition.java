package com.lanvebex.platform;

import com.lanvebex.platform.schema.Column;
import com.lanvebex.platform.schema.Table;
import com.lanvebex.platform.schema.TableType;
import com.lanvebex.platform.schema.Tables;
import com.lanvebex.platform.schema.TenantUtilsType;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import java.io.StringReader;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import matrix.db.Context;
import matrix.db.Environment;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

/**
 * Container and helper methods for database schema definition.
 *
 */
public class SchemaDefinition {
    /**
     * Supplies the MQL connection used once by the constructor and the context for later calls;
     * queries are not repeated after construction.
     */
    private final Context _context;
    private final Tables _dbTables;

    public static final String ADMIN_NAME = "ADMINISTRATION";
    public static final String MXVER_TABLE_NAME = "mxVer6";
    public static final VaultInfo ADMIN_VAULT = new VaultInfo(ADMIN_NAME, "", "1");
    public static final List<VaultInfo> ADMIN_VAULTS = Collections.singletonList(ADMIN_VAULT);

    public static final String MXOID_TABLE_NAME = "mxOid";
    public static final String MXTYPE_COLUMN_NAME = "mxType";
    public static final String LXOID_TABLE_NAME = "lxOid_%s";
    private static final String MXOID = "mxoid";
    private static final String LXOID = "lxoid";
    private static final String CESTAMP = "cestamp";
    public final Table MXOID_TABLE;
    public final Table LXOID_TABLE;
    public static int cOidInvalid = 0;		// an invalid OID
    public static int cOidNothing = 1;		// an OID that references "nothing"
    public static final String TENANT_TEMPLATE_STATUS_PROPERTY_NAME = "tenant_template_info";
    public static final String TEMPLATE_TABLE_PREFIX = "TU";
    public static final int GENERATE_OID_TRIES = 100;
    public static final int CREATE_OID_MAP_TRIES = 3;
    public static final String GLOBAL_TENANTUID = "tenant_global";
    public static final String TENANT2DOT0_ENVVAR = "MX_SHARED_TENANT";

    private int oidBase = 0;
    /**
     * Stays at -1 unless MXTYPE_THRESHOLD holds an integer; -1 turns off stack-trace logging in
     * updateAdminCache.
     */
    private static int mxTypeThreshold = -1;

    static {
        String mxTypeThresholdStr = "";
        // A value that is not an integer is swallowed here, so the threshold stays at -1 instead
        // of failing class loading.
        try {
            mxTypeThresholdStr = System.getenv("MXTYPE_THRESHOLD");
            if (mxTypeThresholdStr != null) {
                mxTypeThreshold = Integer.valueOf(mxTypeThresholdStr);
            }
        } catch (Exception e) { }
    }

    final Random random = new SecureRandom();

    /**
     * Loads the database schema description from the server.
     * @param context
     * @throws Exception
     */
    public SchemaDefinition(Context context) throws Exception
    {
        super();

        _context = context;
        final JAXBContext jaxbContext = JAXBContext.newInstance(Tables.class.getPackage().getName(), this.getClass().getClassLoader());
        final Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        // The schema is read once from "print system database" and unmarshalled into Tables; later
        // changes on the server are not seen by this instance.
        _dbTables = (Tables)(unmarshaller.unmarshal(new StringReader(MQLCommand.exec(_context, "print system database"))));
        MXOID_TABLE = findTableByName(MXOID_TABLE_NAME);
        // LXOID_TABLE_NAME still holds the "%s" placeholder, so the suffix match in
        // findTableByName runs against the literal "lxOid_%s".
        LXOID_TABLE = findTableByName(LXOID_TABLE_NAME);
        // Starts at a random int so that separate instances do not hand out the same OID sequence.
        this.oidBase = random.nextInt();
    }
    
    /**
     * 
     * Given a list of Tables that can have FK relationships between them, sort them so that if they are built
     * in the order they are returned, the relationship (either within a tenant, or via the mxOid table) is resolved.
     * @param tableUtilsTableList
     * @return List<Table>
     */
    public static List<Table> sortTableInsertOrder(final List<Table> tableUtilsTableList) {

    	List<Table> sourceList = new ArrayList<>();
    	List<Table> returnList = new ArrayList<>();
    	Set<String>built = new HashSet<>();
    	Set<String> tableNames = new HashSet<>();
    	for (Table table : tableUtilsTableList) {
    		sourceList.add(table);
    		tableNames.add(table.getName());
    	}
    	// Simple top-sort - loop over all tables until all are added to the output list.
    	// Once a table's relationship parents are all in the built list, it is added to the returnList.
    	for (int index = 0; (sourceList.size() > 0); ) {
    		if (index == sourceList.size()) {
    			index = 0;
    		}
    		boolean canBuild = true;
    		final Table fromTable = sourceList.get(index);
    		// scan columns of fromTable for a column with a reftable on a table in the source list.
    		// if the referenced table is not in the built set, we cannot build this table.
    		for (Column column : fromTable.getColumn()) {
    			final String referencedTableName = column.getRefTable(); // what table does this column reference?
    			if (referencedTableName != null) {
    				final String referencedTableNameLower = referencedTableName.toLowerCase();
    				// The referenced name and the constants are both lower-cased before comparing.
    				// The self-reference test lower-cases both sides.
    				if (!(referencedTableNameLower.equals(MXOID_TABLE_NAME.toLowerCase()))
    					&& !(referencedTableNameLower.equals(LXOID_TABLE_NAME.toLowerCase()))
    					&& !(referencedTableNameLower.equals(fromTable.getName().toLowerCase()))) {
    					// References to tables outside the input list are ignored, so they never
    					// block a table. The built check uses the exact-case name.
    					if (!built.contains(column.getRefTable()) && tableNames.contains(referencedTableName)) {
    						// the table that the column references is not in the built list
    						canBuild = false;
    						break;
    					}
    				}
    			}
    		}
    		if (canBuild) {
    			returnList.add(fromTable);
    			built.add(fromTable.getName());
    			// A single pass that removes a table does not restart at 0, so tables earlier in
    			// the list are checked again only after the wrap.
    			sourceList.remove(index);
    		} else {
    			index++;	// check next table
    		}
    	}

		return returnList;
    }
    
    /**
     * 
     * Does the same thing as sortTableInsertOrder() but reverses the list.
     * @param tableUtilsTableList
     * @return List<Table>
     */
    public static List<Table> sortTableDeleteOrder(final List<Table> tableUtilsTableList) {

    	// Get inserted list (order we need to delete in)
    	List<Table> returnList = sortTableInsertOrder(tableUtilsTableList);
    	// reverse order
    	Collections.reverse(returnList);
    	
    	return returnList;
    }


    /**
     * 
     * This function gets all tables from the XML file.
     *
     * @return should return all tables.
     */
    public List<Table> getAllTables()
    {
        // Returns the unmarshalled list itself, not a copy, so changes to it change this schema.
        return _dbTables.getTable();
    }

 
    /**
     * This function gets all the XML tables that are not views and
     * have the MIXED or NONSHARED utils type.
     *
     * @return              The list of template tables.
     */
    public List<Table> getTemplateTables() 
    {
    	List<Table> list = new ArrayList<>();
        for(Table table:_dbTables.getTable())
        {
        	// Do nothing on tables that are views.
        	if(!table.isView()) {
	            if ( table.getUtilsType() == TenantUtilsType.MIXED ||
		             table.getUtilsType() == TenantUtilsType.NONSHARED) {
	               list.add(table);
	            }
        	}
        }
 
        return list;
    }

    /**
     * This function gets all the XML tables that are not views and
     * have the PLATFORM, MIXED or SHARED utils type.
     *
     * @return              The list of tables to reconcile.
     */
    public List<Table> getReconcilTables() 
    {
    	List<Table> list = new ArrayList<>();
	      for(Table table:_dbTables.getTable())
	{
	    	// Do nothing on tables that are views
	    	if(!table.isView()) {
		    if (table.getUtilsType() == TenantUtilsType.PLATFORM || 
                        table.getUtilsType() == TenantUtilsType.MIXED||
                        table.getUtilsType() == TenantUtilsType.SHARED) {
		        list.add(table);
	            }
	    	}
	}
        return list;
    }
   
    
    /**
     * This function gets all the XML tables that are not views and
     * have the NONSHARED, MIXED or SHARED utils type.
     *
     * @return              The list of tables to transfer.
     */
    public List<Table> getTransferTables() 
    {
    	List<Table> list = new ArrayList<>();
	      for(Table table:_dbTables.getTable())
	{
		    // Do nothing on tables that are views.
		    if(!table.isView()) {
			    if (table.getUtilsType() == TenantUtilsType.NONSHARED ||
	                        table.getUtilsType() == TenantUtilsType.MIXED ||
	                        table.getUtilsType() == TenantUtilsType.SHARED) {
			        list.add(table);
	              }
	    	}
            }
	    
        return list;
    }

    /**
     * This function gets all the XML admin tables that are not views and
     * have the NONSHARED, MIXED, SHARED or SKIPCREATED utils type.
     *
     * @return              The list of tables to delete.
     */
    public List<Table> getDeleteTables() 
    {
    	List<Table> list = new ArrayList<>();
	for(Table table:_dbTables.getTable())
	{
            // Do nothing on tables that are not meant to be deleted, 
			// and views.
	    	if(!table.isView() && table.getType() == TableType.ADMIN) {
	            if (table.getUtilsType() == TenantUtilsType.NONSHARED ||
		          table.getUtilsType() == TenantUtilsType.MIXED ||
                          table.getUtilsType() == TenantUtilsType.SHARED||
			  table.getUtilsType() == TenantUtilsType.SKIPCREATED) {
			        list.add(table);
	             }
	    	}
            }
        return list;
    }


     /**
      * util function.
      * This function gets a single table given its table name.
      *
      * @param  tableName    Name of the table to be retrieved.
      * @return              Table object for the given table name.
      */
    public Table findTableByName(String tableName) throws Exception
    {
        if ((tableName == null) || tableName.isEmpty())
        {
            return null;
        }
        for(Table table:_dbTables.getTable())
        {
            // This is a case-insensitive suffix match that returns the first hit, so "mxOid" also
            // matches any table whose name ends in "mxoid". An empty or null name gives null.
            if (table.getName().toUpperCase().endsWith(tableName.toUpperCase()))
            {
                return table;
            }
        }
        return null;
    }

    /**
     * @param kind
     * @return
     */
    public Table findTableByKind(Integer kind)
    {
        for(Table table:_dbTables.getTable())
        {
            // kind is boxed, so equals compares values. A null getId() would throw here.
            if (table.getId().equals(kind))
            {
                return table;
            }
        }
        return null;
    }
    
    /**
     * This function generates the next OID.
     *
     */
    public synchronized int newOid(){
    	// The step is 1 to 4096, so OIDs strictly increase until int overflow wraps them around.
    	// The method is synchronized so concurrent callers never read the same base.
    	oidBase = oidBase + random.nextInt(4096) + 1;
        return oidBase;
    }

	public boolean isOidTable(final Table table) {
		
		return (table == null) ? false : (table.equals(MXOID_TABLE) || table.equals(LXOID_TABLE));
	}

	public static boolean isTenantColumn(final Table  table, final Column column) {
	
		// Calls getTenantColumn only when the table is tenant enabled, which avoids a null column
		// name on other tables.
		return table.isTenantEnabled() && table.getTenantColumn().equals(column.getName()); 
	}
	
	public static boolean isTenantPartitionColumn(final Table  table, final Column column) {
		
		return table.isTenantPartitioned() && table.getTenantPartitionColumn().equals(column.getName()); 
	}

	public static boolean isOidColumn(final Column column) {
		// lower case names here, this is column names that point to oid tables
		return ((column.getRefTable() != null)
			|| (column.getName().toLowerCase().equals(MXOID))
			|| (column.getName().toLowerCase().equals(LXOID))
			|| (column.isXpathvaultfk())
			);
	}

	public static boolean isOidOwningColumn(final Column column) {
		// lower case names here, this is the code that is identifying the column that the table is using to own a mapping
		// specifically "Oid" is not a constant, hence the doubling of the check. if there are other oid owning columns where
		// that is not the name, then this will have to be corrected.
		return ((column.getName().toLowerCase().equals(MXOID)) || (column.getName().toLowerCase().equals("oid")));
	}

	public static Column getGoverningColumn(final Table table) throws MatrixException {

		// tenant enabled tables other than the lattice table have no governing column
		if (table.isTenantEnabled() && (table.getType() != TableType.LATTICE)) {
			throw new MatrixException("tenant enabled table has no governing column: " + table.getName());
		}
		List<Column> pcols = new ArrayList<>();
		for (Column column: table.getColumn()) {
			if(column.isGoverning()) {
				// if a column is marked as governing then that takes precedence
				return column;
			}
			if (column.isPrimary() && column.getRefTable() != null) {
				// collect all the primary columns that make a reference (to another table)
				// this enables exceptional cases where a primary key is made up of two(or more) columns and one of those is a reference    
				pcols.add(column);
			}
		}
		// Exactly one referencing primary column is taken as is. With zero of them the fallback
		// loop below finds nothing and the method throws.
		if (pcols.size() == 1) {
			// There is only one referential primary column, use this
			return pcols.get(0);
		}
		// there is more than one primary column or none

		// Fall back to the common oid column names.
		for (Column column : pcols)
		{
			// Used only when two or more primary columns reference other tables. The first one
			// named cestamp, lxoid or mxoid wins, in column order.
			if (column.getName().toLowerCase().equals(CESTAMP) || column.getName().toLowerCase().equals(LXOID) || column.getName().toLowerCase().equals(MXOID))
			{
				return column;
			}
		}
		
		throw new MatrixException("governing column missing: " + table.getName());
	}

	public static List<Column> getPrimaryColumns(final Table table) {

		List<Column>	pcols = new ArrayList<>();

		for (Column column: table.getColumn()) {
			if(column.isPrimary()) {
				pcols.add(column);
			}
		}

		return (pcols);

	}

	public static int getNameColumnIndex(final Table table) {

		List<Column> cols = table.getColumn();
		for (int index = 0; (index < cols.size()); index++) {
			String colname = cols.get(index).getName().toLowerCase();
			if (colname.equals("mxname") || colname.equals("name")) {
// 1-based column index
				return (index+1);
			}
		}
// 0 when not found
		return (0);

	}

	public static int getParentColumnIndex(final Table table) {

		List<Column> cols = table.getColumn();
		for (int index = 0; (index < cols.size()); index++) {
			// This is the first indexed column that is neither the tenant column nor a name
			// column. The result is 1-based for JDBC, and 0 means none.
			if (cols.get(index).isIndex()) {
				String colname = cols.get(index).getName();
				if (!isTenantColumn(table, cols.get(index))) {
					colname = colname.toLowerCase();
					if (!colname.equals("mxname") && !colname.equals("name")) {
// 1-based column index
						return (index+1);
					}
				}
			}
		}
// 0 when not found
		return (0);

	}

	// there should only be one columns and that should be either (mx)?oid
	public static int getOidColumnIndex(final Table table) {

		List<Column> cols = table.getColumn();
		for (int index = 0; (index < cols.size()); index++) {
			if (isOidOwningColumn(cols.get(index))) {
// 1-based column index
				return (index+1);
			}
		}
// 0 when not found
		return (0);

	}

	public static String getFlagColumnName(final Table table) {

		List<Column> cols = table.getColumn();
		for (int index = 0; (index < cols.size()); index++) {
			String colname = cols.get(index).getName();
			String lcolname = colname.toLowerCase();
			if (lcolname.equals("mxflags") || lcolname.equals("flags")) {
				return (colname);
			}
		}

		// Callers get an empty string, not null, when the table has no flags column.
		return ("");

	}

	public static boolean isLocalEnvTenantEnabled(final Context context) {

		try {
			String value = Environment.getValue(context, "MX_IS_MULTI_TENANT_SYSTEM");
			// Any MatrixException while reading the environment counts as not multi-tenant.
			return ((value != null  && value.equalsIgnoreCase("true")) ? true : false);
		} catch (MatrixException ex) { }
		
		return (false);
		
	}

	public static List<VaultInfo> getSkipVaults( final Context context ) throws MatrixException {

		List<VaultInfo> vaultcollection = new ArrayList<>();
		List<Map<String,String>> vaults = MQLCommand.execWithBindList(context, "list vault $1", new String[] { "*" }, "name", "oid", "suffix", "interface");
		for (Map vaultinfo : vaults) {
			// Only interface vaults are collected. An absent "interface" key would throw a
			// NullPointerException on isEmpty.
			if (!((String)vaultinfo.get("interface")).isEmpty()) {
				vaultcollection.add(new VaultInfo((String)vaultinfo.get("name"), (String)vaultinfo.get("suffix"), (String)vaultinfo.get("oid")));
			}
		}

		return vaultcollection;

	}

	public static boolean isSkipVault( final List<VaultInfo> vaultinfo, final int oid) {

		for(VaultInfo info : vaultinfo) {
			// VaultInfo stores the oid as a long, so the int argument is widened before comparing.
			if (info.getOid() == oid) {
				return (true);
			}
		}

		return false;

	}

	  // Increment each column in table mxVer6 , update in the db
	public void updateAdminCache(final Context ctx, final Connection cxn) throws Exception
	{
		final Table mxver = findTableByName(MXVER_TABLE_NAME);
		String mxTypeColumn = SchemaDefinition.MXTYPE_COLUMN_NAME;
		// The version row is always the one with mxOid=1.
		final String mxverSQLToNary = "select * from mxVer6 where mxOid=1";
		ctx.printTrace("SQL", mxverSQLToNary);

		// read row 1
		try (PreparedStatement stmt = cxn.prepareStatement(mxverSQLToNary);)
		{
			ResultSet rs = stmt.executeQuery();
			final StringBuilder buf = new StringBuilder("update mxVer6 set ");
			boolean frst= true;
			if (rs.next()) {
				for (Column col : mxver.getColumn()) {
					// The column compare is exact-case; mxOid is the key and is not incremented.
					if (col.getName().equals("mxOid")) {
						continue;
					}
					// incr col and append to stmt buf
					int val = rs.getInt(col.getName());
					// log stack trace if mxType is above the threshold value
					if (mxTypeColumn.equals(col.getName()) && mxTypeThreshold > -1 && val >= mxTypeThreshold) {
						String stackTrace = "\n\t";
						for (StackTraceElement elem : Thread.currentThread().getStackTrace()) {
							stackTrace += elem.toString() + "\n\t";
						}
						ctx.mxtraceLog(Context.ErrorLevel.NO_ERROR, 
								"mxVer6 " + mxTypeColumn + " column update from " + val + " to " + (val+1) + " from updateAdminCache here:\n" + stackTrace);
					}
					if (!frst) {
						buf.append(",");
					}
					else {
						frst = false;
					}
					// Values are read as int and written back plus one, so 3 becomes 4. A value at
					// Integer.MAX_VALUE wraps to a negative number.
					buf.append(col.getName() + "=" + (val + 1));
				}
			}

			// If row 1 is missing, nothing is appended after "set" and the statement that runs is
			// not valid SQL.
			buf.append(" where mxOid = 1");
			// store back

			ctx.printTrace("SQL", buf.toString());
			try (PreparedStatement prepareStatement = cxn.prepareStatement(buf.toString());) {
				prepareStatement.executeUpdate();
			}
			// if in autocommit cxn.commit() throws an exception so only
			// call if in manual commit mode
			if (cxn.getAutoCommit() == false) {
				cxn.commit();
			}
			
		}
		return;
	}


	public static String getNameColumnName(final Table table) {

		List<Column> cols = table.getColumn();
		for (int index = 0; (index < cols.size()); index++) {
			String colname = cols.get(index).getName();
			String lcolname = colname.toLowerCase();
			if (lcolname.equals("mxname") || lcolname.equals("name")) {
				return (colname);
			}
		}

		return ("");

	}


}
