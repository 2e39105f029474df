package com.lanvebex.platform;

import com.lanvebex.platform.schema.Table;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.db.ServerVersion;
import matrix.util.MQLExecWithBindParams;
import matrix.util.MatrixException;
import matrix.util.Pair;
import matrix.util.StringList;

public class VaultInfo {
	private String _name;
	private String _suffix;
	private long _oid;
	private VaultInfo _owner;

	public VaultInfo(final String name, final String oid) {
		// The suffix is derived from the oid, for example oid "255" gives suffix "000000ff".
		this(name, makeSuffix(oid), oid);
	}

	public VaultInfo(final String name, final String suffix, final String oid) {
		_name = name;
		_suffix = suffix;
		// The oid is parsed as an int, so text beyond int range throws even though the field is a
		// long.
		_oid = Integer.parseInt(oid);
	}

	public String getName() {
		return _name;
	}

	public String getSuffix() {
		return _suffix;
	}

	public long getOid() {
		return _oid;
	}

	public String getTableName(final String tableName) {
		// The suffix is substituted only into names that hold a format placeholder, for example
		// "lxOid_%s" with suffix "000000ff" gives "lxOid_000000ff". With an empty suffix the name
		// is returned unchanged.
		return ((!_suffix.isEmpty() && tableName.contains("%")) ? String.format(tableName, _suffix) : tableName);
	}

	public String getOidColumnName() {
		return (getColumnName("Oid"));
	}

	public String getTableName(final Table table) {
		return (getTableName(table.getName()));
	}

	public String getColumnName(final String columnName) {
		// A vault with no suffix, such as ADMINISTRATION, uses "mx" column names. Any other vault
		// uses "lx", for example "lxOid".
		return ((_suffix.isEmpty() ? "mx" : "lx") + columnName);
	}

	public static List<VaultInfo> getAllVaults(final Context context) throws MatrixException {
		return getAllVaults(context, Arrays.asList("*"), false);
	}

	public static List<VaultInfo> getAllVaults(final Context context, final boolean excludeSystemVault) throws MatrixException {
		return getAllVaults(context, Arrays.asList("*"), excludeSystemVault);
	}

	public static List<VaultInfo> getAllVaults(final Context context, final List<String> vaultfilter) throws MatrixException {
		return getAllVaults(context, vaultfilter, false);
	}

	public static List<VaultInfo> getAllVaults(final Context context, final List<String> vaultfilter, final boolean excludeSystemVault) throws MatrixException {
		List<String> filter = vaultfilter.stream().map(x -> x.trim()).collect(Collectors.toList());
		MQLExecWithBindParams mqlParams = MQLExecWithBindParams.getParams();

		if ( excludeSystemVault ){
			// The shared==FALSE where mask is what implements excludeSystemVault on this path. The
			// name argument is always "*", and the filter list is applied afterwards in Java.
			mqlParams.setCmd("list vault ${nameFilter} where <bound> includesystemvault")
					 .setArgsMap( Pair.mapOf( Pair.make("nameFilter", "*")) )
					 .setWhereMask( "shared==${sharedFilter}" )
					 .setWhereParams( Pair.mapOf( Pair.make("sharedFilter", "FALSE") ))
					 .setSelects( StringList.create("name", "oid", "suffix", "interface", "pathvault.name") );
		}
		else{
			mqlParams.setCmd("list vault ${nameFilter} includesystemvault" )
			         .setArgsMap( Pair.mapOf( Pair.make("nameFilter", "*")) )
			         .setSelects( StringList.create("name", "oid", "suffix", "interface", "pathvault.name") );
		}
		List<VaultInfo> vaultcollection = new ArrayList<>();
		List<Map<String,String>> vaults = mqlParams.execList(context);

		for (Map vaultinfo : vaults) {

// skip interface vaults
			if (!((String)vaultinfo.get("interface")).isEmpty()) {
				continue;
			}

// skip vault that is not used in the filter
			VaultInfo vault = new VaultInfo((String)vaultinfo.get("name"), (String)vaultinfo.get("suffix"), (String)vaultinfo.get("oid"));
			String vaultName = ((String)vaultinfo.get("name")).trim();
			if (!(filter.contains("*") || filter.contains(vaultName))) {
				continue;
			}

			vaultcollection.add(vault);
			// A path vault is added right after its owner and linked to it by setOwner. It does
			// not go through the name filter itself.
			if (!((String)vaultinfo.get("pathvault.name")).isEmpty()) {
				String pathvaultname= (String)vaultinfo.get("pathvault.name");
				Map pathvaultinfo= MQLCommand.execWithBind(context, "print vault $1", new String[] { pathvaultname }, "name", "oid", "suffix");
				VaultInfo pathvault = new VaultInfo((String)pathvaultinfo.get("name"), (String)pathvaultinfo.get("suffix"), (String)pathvaultinfo.get("oid"));
				pathvault.setOwner(vault);
				vaultcollection.add(pathvault);
			}

		}
		
		return vaultcollection;
	}
	
	/**
	 * This method gets all vaults from the system but it required an SQL
	 * connection to do so.
	 *
	 * excludeSystemVault is implemented by querying with SQL for flags in 
	 * mxlattice table for the rows whose bit that indicates "System vault" is off. 
	 *
	 * @param cxn           A JDBC open connection to the database.
	 * @param context       The mainframe context 
	 * 
	 * @return              The list of vaults
	 */
	public static List<VaultInfo> getAllVaults(final Connection cxn, Context context ) throws MatrixException, SQLException {
			return getAllVaults(cxn, context, false );
	}

	public static List<VaultInfo> getAllVaults(final Connection cxn, Context context, boolean excludeSystemVault) throws MatrixException, SQLException {
		List<VaultInfo> vaults = new ArrayList<>();
		// The interface test is grouped, so the mxkind test and an appended system-vault clause
		// apply to both interface branches.
		String vaultSQLQuery = "select mxname, mxoid, mxpathvaultoid from mxlattice where mxkind !=3 and (mxinterface is null or mxinterface = '')";

		if ( excludeSystemVault ){
			// leave out system vaults in mxlattice table by testing the corresponding bit in mxflags column
			// different databases implements bitwise AND as a function or alias or operator
			ServerVersion serverVersion = new ServerVersion();
			serverVersion.open(context);
			String databaseDriver = serverVersion.getDatabaseDriverName(context);

			String systemVaultWhereClause = "";
			final int systemVaultFlag = 1; //identifies system vault in mxlattice.mxflags
			// Oracle's OCI driver needs bitand() for a bitwise test. Other drivers use the &
			// operator.
			if ( databaseDriver.equals("OCI") )
				systemVaultWhereClause = " and bitand(mxflags," + systemVaultFlag + ") = 0";
			else
				systemVaultWhereClause = " and mxFlags & " + systemVaultFlag + " = 0" ;
			vaultSQLQuery += systemVaultWhereClause;
		}
		
		context.printTrace("SQL", vaultSQLQuery);
		try (Statement stmt = cxn.createStatement();
			 ResultSet rs = stmt.executeQuery(vaultSQLQuery);) {
			while (rs.next()) {
				final String name = rs.getString(1);
				if (SchemaDefinition.ADMIN_VAULT.getName().equalsIgnoreCase(name)) {
					// Skip the administration vault.
					continue;
				}
				final String oid = rs.getString(2);
				VaultInfo vault = new VaultInfo(name, oid);
				vaults.add(vault);
				int vpoid = rs.getInt(3);
				// A path vault oid equal to cOidNothing (1) means this vault owns no path vault.
				if (vpoid != SchemaDefinition.cOidNothing) {
					// add the path vault owned by this vault
                    vaultSQLQuery = "select mxname, mxoid from mxlattice where (mxoid = " + vpoid + " and (mxinterface is null or mxinterface = ''))";
                    try (Statement s2tmt = cxn.createStatement();
                         ResultSet vprs = s2tmt.executeQuery(vaultSQLQuery);) {
                        if (vprs != null) {
                            // If the lookup returns no row, next() returns false and the getString
                            // call that follows throws.
                            vprs.next();
                            final String vpname = vprs.getString(1);
                            final String vpoidval = vprs.getString(2);
                            VaultInfo vpvault = new VaultInfo(vpname, vpoidval);
                            vpvault.setOwner(vault);
                            vaults.add(vpvault);
						}
                    }
				}
			}
		}
		
		return vaults;
	}

	/**
	 * This method creates the table suffix from the oid of the vault.
	 *
	 * @param oid The oid in integer form to convert to a suffix.
	 * @return The resulting hex string in ASCII format.
	 */
	static String makeSuffix(final String oid) {
		int oidint = Integer.parseInt(oid);

		String val = String.format("%08x", oidint);
		// "%08x" of an int is always exactly 8 characters, negative values included, so this
		// padding and the trimming below have no effect.
		while (val.length() < 8) {
			val = "0" + val;
		}
		if (val.length() > 8) {
			val = val.substring(val.length() - 8);
		}

		return val;
	}

	public VaultInfo getOwner() {
		return _owner;
	}

	public void setOwner(final VaultInfo owner) {
		_owner = owner;
	}

	public String makeId(final int kind) {
		return (String.format("%d.%d.%d.%d", (_oid >> 16), (_oid & 0x0000ffff), (kind >> 16), (kind & 0x0000ffff)));
	}

	public static VaultInfo findVault(final Context context, final String vaultName) throws MatrixException  {
		// Lists all vaults, path vaults included, without excluding the system vault, and matches
		// the name exactly. An unknown name throws "Bad vault".
		return (getAllVaults(context, false).stream().filter(x -> x.getName().equals(vaultName)).findFirst().orElseThrow(() -> new MatrixException("Bad vault: " + vaultName)));
	}

}
