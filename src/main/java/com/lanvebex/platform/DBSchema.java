package com.lanvebex.platform;

import com.lanvebex.platform.schema.Column;
import com.lanvebex.platform.schema.Table;
import com.lanvebex.platform.schema.Tables;

import java.io.StringReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

/**
 * Holds the database schema read once from the server and resolves the fixed system tables and
 * their columns by name. Column positions returned here are 1-based so they match JDBC ResultSet
 * indexing.
 */
public class DBSchema
{
    public static int cOidInvalid = 0;

    public static int cOidNothing = 1;

    public static final String ADMIN_VAULTNAME = "ADMINISTRATION";

    public static final VaultInfo ADMIN_VAULT = new VaultInfo(ADMIN_VAULTNAME, "", "1");

    public static final String ADMIN_TENANTNAME = "ADMINISTRATION";

    public static final String ADMIN_TENANT_PREFIX = "tenant_";

    public static final String ADMIN_TENANT_FILEPATH = ADMIN_TENANT_PREFIX + "global";

    public static final List<VaultInfo> ADMIN_VAULTS = Collections.singletonList(ADMIN_VAULT);

    public static final String MXTENANT_TABLE_NAME = "mxTenant";

    public static final String MXOID_TABLE_NAME = "mxOid";

    public static final String LXOID_TABLE_NAME = "lxOid_%s";

    public static final String MXDESC_TABLE_NAME = "mxDesc";

    public static final String MXHIST_TABLE_NAME = "mxHist";

    public static final String MXINDEX_TABLE_NAME = "mxIndex";

    public static final String MXPROPERTY_TABLE_NAME = "mxProperty";

    public static final String MXSCHEMA_TABLE_NAME = "mxSchema";

    public static final String MXSET_TABLE_NAME = "mxSet";

    public static final String MXSETOBJ_TABLE_NAME = "mxSetObj";

    public static final String MXSTORE_TABLE_NAME = "mxStore";

    public static final String MXVER_TABLE_NAME = "mxVer6";

    public static final String LXFILE_TABLE_NAME = "lxFile_%s";

    public static final String MXIDENT_TABLE_NAME = "mxIdent";

    public static final String MXADMIN_TABLE_NAME = "mxAdmin";

    public static final String MXNAMEDLONG_TABLE_NAME = "mxNamedLong";

    public final Table MXOID_TABLE;

    public final Table LXOID_TABLE;

    public final Table MXDESC_TABLE;

    public final Table MXHIST_TABLE;

    public final Table MXINDEX_TABLE;

    public final Table MXPROPERTY_TABLE;

    public final Table MXSET_TABLE;

    public final Table MXSETOBJ_TABLE;

    public final Table MXSTORE_TABLE;

    public final Table LXFILE_TABLE;

    public final Table MXIDENT_TABLE;

    public final Table MXADMIN_TABLE;

    public final Table MXNAMEDLONG_TABLE;

    /**
     * Public constructor - Must query database tables informations
     * @param context working context
     * @throws Exception Thrown in case of error
     */
    public DBSchema(Context context) throws Exception
    {
        // JAXB is bound to the whole package of Tables, so every generated schema class in that
        // package can be unmarshalled.
        JAXBContext ctx = JAXBContext.newInstance(Tables.class.getPackage().getName());
        
        Unmarshaller load = ctx.createUnmarshaller();
        
        // The schema comes from the XML printed by the server; any failure in the command or in
        // parsing aborts construction.
        _dbTables = (Tables) load.unmarshal( new StringReader(MQLCommand.exec(context, "print system database")));
        
        // These lookups use suffix matching, so a name is found even when the server reports it
        // with a prefix; a table that is absent leaves the field null instead of throwing.
        MXOID_TABLE = findTableByName(MXOID_TABLE_NAME);
        // The name is still the raw pattern with "%s", so only a table whose name itself ends with
        // that pattern text is matched.
        LXOID_TABLE = findTableByName(LXOID_TABLE_NAME);
        MXDESC_TABLE = findTableByName(MXDESC_TABLE_NAME);
        MXHIST_TABLE = findTableByName(MXHIST_TABLE_NAME);
        MXINDEX_TABLE = findTableByName(MXINDEX_TABLE_NAME);
        MXPROPERTY_TABLE = findTableByName(MXPROPERTY_TABLE_NAME);
        MXSET_TABLE = findTableByName(MXSET_TABLE_NAME);
        MXSETOBJ_TABLE = findTableByName(MXSETOBJ_TABLE_NAME);
        MXSTORE_TABLE = findTableByName(MXSTORE_TABLE_NAME);
        LXFILE_TABLE = findTableByName(LXFILE_TABLE_NAME);
        MXIDENT_TABLE = findTableByName(MXIDENT_TABLE_NAME);
        MXADMIN_TABLE = findTableByName(MXADMIN_TABLE_NAME);
        MXNAMEDLONG_TABLE = findTableByName(MXNAMEDLONG_TABLE_NAME);
    }

    /**
     * Get the first Table object whose name ends with the specified name
     * @param name Table name - Not case-sensitive
     * @return Requested Table object or null if not found
     * @throws Exception Thrown in case of error
     */
    public Table findTableByName(String name) throws Exception
    {
        if(name == null || name.isEmpty())
            return null;

        // The first match in document order wins, so a short name that is also the tail of a
        // longer table name can return the longer table if it comes first.
        for(Table T : _dbTables.getTable())
            if(T.getName().toUpperCase().endsWith(name.toUpperCase()))
                return T;

        return null;
    }

    /**
     * Get table tenant column
     * @param T Table from which get the column
     * @return Column object
     * @throws Exception Thrown In case of error
     */
    public static Column findTenantColumn(Table T) throws Exception
    {
        // Throws if the table declares a tenant column name that its column list does not contain.
        return findTableColumnByName(T, T.getTenantColumn());
    }

    /**
     * Get the Oid column of a table for the specified vault
     * @param T Table from which get the column
     * @param vault Owner Vault
     * @return Column object
     * @throws Exception Thrown in case of error
     */
    public static Column findOidColumn(Table T, VaultInfo vault) throws Exception
    {
        // The column name depends on the vault kind: "mxOid" for a vault without suffix, "lxOid"
        // otherwise.
        return findTableColumnByName(T, vault.getOidColumnName());
    }


    /**
     * Get whatever column from specified table
     * @param T Table in which search for the column
     * @param vault Owner Vault
     * @param name Column name
     * @return Requested Column object
     * @throws Exception Thrown in case of error or if requested column is not found
     */
    public static Column findTableColumnByName(Table T, VaultInfo vault, String name) throws Exception
    {
        // The vault only chooses the "mx" or "lx" prefix; the table itself is not switched.
        return findTableColumnByName(T, vault.getColumnName(name));
    }
    /**
     * Get table objects found in this subset
     * @return Tables's list
     */
    public List<Table> getTables()
    {
        return _dbTables.getTable();
    }

    /**
     * Get whatever column from specified table
     * @param T Table in which search for the column
     * @param name Column name
     * @return Requested Column object
     * @throws Exception Thrown in case of error or if requested column is not found
     */
    public static Column findTableColumnByName(Table T, String name) throws Exception
    {
        Column C = checkTableColumnByName(T, name);

        // Unlike checkTableColumnByName, a missing column is an error here.
        if(C == null)
            throw new Exception("Can't find column: " + name + " in table " + T.getName());

        return C;
    }

    /**
     * Get whatever column from specified table
     * @param T Table in which search for the column
     * @param name Column name
     * @return Requested Column object if found or else null
     */
    public static Column checkTableColumnByName(Table T, String name)
    {
        // Comparison ignores case; with duplicate names the first one listed wins.
        for(Column C : T.getColumn())
            if(C.getName().equalsIgnoreCase(name))
                return C;

        return null;
    }

    /**
     * Get Oid table corresponding to the specified Vault
     * @param vault Owner vault
     * @return Requested table or null if not found
     */
    public Table findOidTable(VaultInfo vault)
    {
        String suffix = vault.getSuffix();
        // A vault with a non-empty suffix uses the per-vault table pattern, and an empty or null
        // suffix uses the shared table; either result can be null if the schema lacks it.
        return (suffix != null && !suffix.isEmpty()) ? LXOID_TABLE :  MXOID_TABLE;
    }

    /**
     * Get index of specified Column in table
     * @param T Table in which search for the column index
     * @param C Searched column
     * @return Column Index - First index is 1
     * @throws Exception Thrown in case of error or if requested column is not found
     */
    public static int findTableColumnId(Table T, Column C) throws Exception
    {
        // Starts at 1 to match JDBC column numbering; the third column returns 3.
        int id = 1;
        for(Column colTmp : T.getColumn())
        {
            if(colTmp.getName().equalsIgnoreCase(C.getName()))
                return id;
            id++;
        }
        throw new Exception("Can't find column: " + C.getName() + " in table " + T.getName());
    }

    /**
     * Get index of whatever column in table
     * @param T Table in which search for the column index
     * @param columnName Name of searched column
     * @return Column Index - First index is 1
     * @throws Exception Thrown in case of error or if requested column is not found
     */
    public static int findTableColumnId(Table T, String columnName) throws Exception
    {
        // Same 1-based rule as the Column overload; matching is case-insensitive.
        int id = 1;       
        for(Column colTmp : T.getColumn())
        {
            if(colTmp.getName().equalsIgnoreCase(columnName))
                return id;
            id++;
        }
        throw new Exception("Can't find column: " + columnName + " in table " + T.getName());
    }

    /**
     * Get all non-interface vaults together with their path vaults.
     *
     * @param context MQL context
     * @return VaultInfo List
     * @throws MatrixException
     */
    public static List<VaultInfo> getAllVaults(Context context) throws MatrixException 
    {
        return VaultInfo.getAllVaults(context);
    }

    /**
     * Get table's values for the specified columns from current ResultSet's line
     * @param result SQL ResultSet
     * @param columns Columns list for which get values
     * @return Values List
     * @throws SQLException
     */
    public static List<String> getColumnValues(ResultSet result, List<Column> columns) throws SQLException
    {
        List<String> values = new ArrayList<>();

        // Values are read by column name, so the ResultSet must expose each column under that
        // label; SQL NULL comes back as a null entry.
        for(Column C : columns)
             values.add(result.getString(C.getName()));

        return values;
    }

    /**
     * _dbTables Database schema root instance
     */
    protected final Tables _dbTables;

    /**
     * Instance attribute table name patterns
     */
    protected static Set<String> INSTANCEATTRTABLE = new HashSet<>();
    /**
     * Each pattern takes a vault suffix through String.format, for example "lxint_%s" becomes
     * "lxint_0000002a" for oid 42.
     */
    static
    {
        INSTANCEATTRTABLE.add("lxstring_%s");
        INSTANCEATTRTABLE.add("lxdate_%s");
        INSTANCEATTRTABLE.add("lxinter_%s");
        INSTANCEATTRTABLE.add("lxint_%s");
        INSTANCEATTRTABLE.add("lxreal_%s");
        INSTANCEATTRTABLE.add("lxbinary_%s");
        INSTANCEATTRTABLE.add("lxbool_%s");
        INSTANCEATTRTABLE.add("lxmbool_%s");
        INSTANCEATTRTABLE.add("lxmdate_%s");
        INSTANCEATTRTABLE.add("lxmint_%s");
        INSTANCEATTRTABLE.add("lxmreal_%s");
        INSTANCEATTRTABLE.add("lxmstr_%s");
    }
}
