/*
 * Describes a database vault by its name, table-name suffix, numeric oid and, for path vaults, an
 * owning vault, and maps generic table and column names to that vault's names. An empty suffix
 * keeps names unchanged and gives "mx" columns; a non-empty one fills "%s" table patterns and
 * gives "lx" columns. Two static loaders list non-interface vaults, one through MQL and one
 * through SQL on mxlattice. Each places any path vault right after its main vault, with the main
 * vault set as its owner.
 */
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
import matrix.util.MatrixException;

public class VaultInfo 
{
    public VaultInfo(String name, String oid)
    {
        // Derives the suffix from the oid, e.g. oid "255" gives suffix "000000ff".
        this(name, makeSuffix(oid), oid);
    }
    
    public VaultInfo(String name, String suffix, String oid)
    {
        _name = name;
        _suffix = suffix;
        // A non-numeric oid string throws NumberFormatException here.
        _oid = Integer.parseInt(oid);
    }
    
    public String getName()
    {
        return _name;
    }
    
    public String getSuffix()
    {
        return _suffix;
    }
    
    public long getOid()
    {
        return _oid;
    }
        
    private String getTableName(String name)
    {
        // Fills a "%s" pattern with the suffix, e.g. "lxOid_%s" with suffix "000000ff" gives
        // "lxOid_000000ff"; an empty suffix or a name without "%" is returned as given.
        return (_suffix.isEmpty() || !name.contains("%")) ? name : String.format(name, _suffix);
    }
    
    public String getOidColumnName()
    {
        return getColumnName("Oid");
    }
    
    public String getTableName(Table T)
    {
        return getTableName(T.getName());
    }
    
    public String getColumnName(String name)
    {
        // E.g. "Oid" becomes "mxOid" when the suffix is empty and "lxOid" otherwise.
        return ((_suffix.isEmpty()) ? "mx" : "lx") + name;
    }
    
    /**
     * Get all non-interface vaults together with their path vaults
     * @param context MQL context
     * @return Vault's list
     * @throws MatrixException
     */
    
    public static List<VaultInfo> getAllVaults(Context context) throws MatrixException 
    {
            // The single "*" entry disables name filtering in the overload below.
            return getAllVaults(context, Arrays.asList("*"));
    }
    
    public static List<VaultInfo> getAllVaults(Context context, List<String> vaultsName) throws MatrixException
    {
         List<VaultInfo> result = new ArrayList<>();
  
        // Names are trimmed so they match the trimmed vault names compared below.
        List<String> trimmedNames = vaultsName.stream().map(String::trim).collect(Collectors.toList());
         
        // Every vault is listed and filtering by name happens in the loop; a non-empty interface
        // value marks a vault that is skipped.
        for(Map<String, String> info : MQLCommand.execWithBindList( context, "list vault $1", new String[] { "*" }, "name", "oid","suffix", "interface"))
        {
            if(!info.get("interface").isEmpty())
                continue;   // ignore interface vaults
            // Here the suffix comes from the MQL output instead of being derived from the oid.
            VaultInfo vi = new VaultInfo(info.get("name"), info.get("suffix"), info.get("oid"));
            
            String vaultName = info.get("name").trim(); 
            
            if (!trimmedNames.contains("*") && !trimmedNames.contains(vaultName))
                continue;  
            
            result.add(vi);
            
            // Get the pathed vault
            String pathedVaultName= "PathVault_" + vaultName;
            
            // Looks up the vault named "PathVault_" plus the main vault's name; the break keeps at
            // most one match.
            for (Map<String, String> info2 :  MQLCommand.execWithBindList(context, "list vault $1", new String[] { pathedVaultName }, "name", "oid", "suffix"))
             {
                    VaultInfo vi2 = new VaultInfo(info2.get("name"), info2.get("suffix"), info2.get("oid"));
                    vi2.setOwner(vi);
                    result.add(vi2);
                    break;
             }  
         }
           
           return result;
    }

    public static List<VaultInfo> getAllVaults(Connection connection, Context context) throws MatrixException, SQLException
    {
         List<VaultInfo> result = new ArrayList<>();

        // Excludes rows of kind 3 and rows with a non-empty interface value.
        String query = "select mxname, mxoid, mxpathvaultoid from mxlattice where mxkind !=3 and (mxinterface is null or mxinterface = '')";
        
         context.printTrace("SQL", query);
         try(Statement stmt = connection.createStatement())
         {
            try(ResultSet rs = stmt.executeQuery(query))
             {
                 while(rs.next())
                 {
                     String vaultName = rs.getString(1);
                     
                     // The name comparison ignores case.
                     if(DBSchema.ADMIN_VAULT.getName().equalsIgnoreCase(vaultName)) // ignore admin vault
                         continue;
                     
                    String vaultOid = rs.getString(2);
                     
                     // The suffix is built from the oid through makeSuffix.
                     VaultInfo vault = new VaultInfo(vaultName, vaultOid);
                     result.add(vault);

                     // Add the vault referenced by mxpathvaultoid, owned by the current vault
                     int pathVaultId = rs.getInt(3);
                     // A value equal to cOidNothing means the vault has no path vault.
                     if(pathVaultId != DBSchema.cOidNothing)
                     {
                         // A separate query per vault fetches the referenced row, again excluding
                         // interface vaults; only its first row is used.
                         String query2 = "select mxname, mxoid from mxlattice where (mxoid = "+ pathVaultId + " and (mxinterface is null or mxinterface = ''))";
                         
                                 try(Statement stmt2 = connection.createStatement()) 
                                 {
                                       try(ResultSet rs2 = stmt2.executeQuery(query2))
                                        {
                                          if(rs2 != null && rs2.next())
                                            {
                                             VaultInfo vaultOwner = new VaultInfo(rs2.getString(1), rs2.getString(2));
                                             vaultOwner.setOwner(vault);
                                             result.add(vaultOwner);     
                                            }
                                        }
                                 }
                     }
                 }
            }  
         }
         return result;
    }
 
    // Oid as an 8-digit lowercase hexadecimal string
    static String makeSuffix(String oidstr)
    {
        // "%08x" pads to eight lowercase hex digits; a negative int shows its two's-complement
        // bits, e.g. -1 gives "ffffffff".
        int oid = Integer.parseInt(oidstr);
                String oidp = String.format("%08x", oid);
                while (oidp.length() < 8)
                   oidp = "0" + oidp ;
                if (oidp.length() > 8)
                   oidp = oidp.substring(oidp.length() - 8);
        
        return oidp;
    }
    
    public VaultInfo getOwner()
    {
        return _owner;
    }
    
    public void setOwner(VaultInfo ownerVault)
    {
        _owner = ownerVault;
    }

    private String _name;

    private String _suffix;

    private long _oid;

    /**
     * Null for main vaults; set to the main vault for path vaults added by the loaders.
     */
    private VaultInfo _owner;
}
