package matrix.util;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SIAnalyzer {

    private static final String[] LX_TYPES = {"lxBO_", "lxRO_", "lxDRO_"};
    private static final String[] LX_NAMES = {"BO", "RO", "DRO"};
    private SQLCommand _SQLCmd = null;
    private StdArgs _args = null;
    private DRIVER _driver = null;

    /**
     * Print the BO/RO/DRO whose ownership/access entries grant Show w/o Read or Read w/o Show
     *
     * @return void
     */
    private void act_DiffShowReadObject() throws Exception {
        printActionTitle("Check BusinesObject/Relationship which has ownership/access with Show w/o Read or Read w/o Show");
        String[] vaultList = getVaultList("*");
        if (vaultList != null) {
            // user oid -> user name, used to print the org/project of an ownership entry
            Map<Integer, String> userNames = new HashMap<>();
            _SQLCmd.exec("select mxOid, mxName from mxUser where mxType in (4,5,6) and mxOid<>1");
            for (String nextRow = _SQLCmd.getNextRow(); !nextRow.isEmpty(); nextRow = _SQLCmd.getNextRow()) {
                String[] cols = nextRow.split("\u0007");
                userNames.put(Integer.parseInt(cols[0]), cols[1]);
            }
            userNames.put(1, "-");
            for (int typeIdx = 0; typeIdx < LX_TYPES.length; typeIdx++) {
                String tablePrefix = LX_TYPES[typeIdx];
                String typeName = LX_NAMES[typeIdx];
                if (tablePrefix.equals("lxBO_")) {
                    String query = "select t4.mxName, t3.vid, t3.lxOid, mxBusType.mxName, t3.lxName, t3.lxRev,\n"
                            + "t3.lxKind, t3.lxOrg, t3.lxPrj, t3.mxLattice, t3.mxOid, t3.lxComment, t3.lxAccess1 from (\n";
                    for (int vaultIdx = 0; vaultIdx < vaultList.length; vaultIdx++) {
                        String[] vault = vaultList[vaultIdx].split(",");
                        String objectTable = tablePrefix + vault[0];
                        String ownerTable = "lxOwner_" + vault[0];
                        if (vaultIdx != 0) {
                            query = query + " union\n";
                        }
                        query = query + "select " + vault[1]
                                + " as vid, t1.lxOid, t1.lxType, t1.lxName, t1.lxRev, t1.lxTenant,\n";
                        query = query
                                + "t2.lxKind, t2.lxOrg, t2.lxPrj, t2.mxLattice, t2.mxOid, t2.lxComment, t2.lxAccess1 from \n";
                        query = query + objectTable
                                + " t1 inner join (select o1.lxKind, o1.lxOid, o1.lxOrg, o1.lxPrj, o1.lxComment, o1.lxAccess1,\n";
                        query = query + "o2.mxLattice, o2.lxOid as mxOid from " + ownerTable + " o1 left join mxIdent o2 on\n";
                        query = query + "o1.lxPid=o2.mxPhysicalId) t2 on t1.lxOid=t2.lxOid \n";
                        query = query + "where t1.lxFlags<>-1 and %VAR1% in (1, -2147483648)\n";
                    }
                    query = query + ") t3 inner join mxBusType on t3.lxType=mxBusType.mxOid\n";
                    query = query + "inner join (select mxName, mxOid, %VAR2% as mxFlags from mxTenant) t4\n";
                    query = query
                            + "on t3.lxTenant=t4.mxOid where t4.mxFlags in (0,1,4) order by t3.lxTenant, t3.lxOid";
                    // database specific bit mask and null handling
                    switch (_driver) {
                        case ORACLE:
                            query = query.replaceAll("%VAR1%", "BITAND(t2.lxAccess1, -2147483647)")
                                    .replaceAll("%VAR2%", "NVL(mxFlags,0)");
                            break;
                        case NUODB:
                            query = query.replaceAll("%VAR1%", "(t2.lxAccess1 & -2147483647)")
                                    .replaceAll("%VAR2%", "IFNULL(mxFlags,0)");
                            break;
                        case POSTGRESQL:
                            query = query.replaceAll("%VAR1%", "(t2.lxAccess1 & -2147483647)")
                                    .replaceAll("%VAR2%", "COALESCE(mxFlags,0)");
                            break;
                        case SQLSERVER:
                            query = query.replaceAll("%VAR1%", "(t2.lxAccess1 & -2147483647)")
                                    .replaceAll("%VAR2%", "ISNULL(mxFlags,0)");
                            break;
                        default:
                            break;
                    }
                    _SQLCmd.exec(query);
                    printListTitle(typeName + " List");
                    if (_args.getValue("noTNR", Boolean.FALSE)) {
                        printListFormat("%-30s  %-25s", "Tenant", typeName + " id");
                    } else {
                        printListFormat("%-30s  %-25s  %s", "Tenant", "BO id", "Type/Name/Revision");
                    }
                    String lastKey = "";
                    for (String nextRow = _SQLCmd.getNextRow(); !nextRow.isEmpty(); nextRow = _SQLCmd.getNextRow()) {
                        String[] cols = nextRow.split("\u0007");
                        String tenant = cols[0];
                        String objectId = convertBOid(cols[1] + " " + cols[2]);
                        String tnr = cols[3] + "/" + cols[4] + "/" + (cols[5].equals("<empty>") ? "''" : cols[5]);
                        String kind = cols[6].equals("1") ? "ownership" : "access";
                        String owner = cols[9].equals("<empty>") ? "" : convertBOid(cols[9] + " " + cols[10]);
                        String orgProject = userNames.get(Integer.parseInt(cols[7])) + "|"
                                + userNames.get(Integer.parseInt(cols[8]));
                        String comment = cols[11].equals("<empty>") ? "" : cols[11];
                        String diff = cols[12].equals("1") ? "Read w/o Show" : "Show w/o Read";
                        String detail = kind + "[" + (owner.isEmpty() ? orgProject : owner) + "|" + comment + "]: " + diff;
                        if (!lastKey.equals(tenant + objectId)) {
                            if (!lastKey.isEmpty()) {
                                print("");
                            }
                            if (_args.getValue("noTNR", Boolean.FALSE)) {
                                printListItem(tenant, objectId);
                            } else {
                                printListItem(tenant, objectId, tnr);
                            }
                            lastKey = tenant + objectId;
                        }
                        print("      %s", detail);
                    }
                    print("");
                    printListEnd("Total " + typeName
                            + "s: %LIST_COUNT% (have ownership/access with Show w/o Read or Read w/o Show)");
                    print("");
                } else {
                    String query = "select t4.mxName, t3.vid, t3.lxOid,\n"
                            + "t3.lxKind, t3.lxOrg, t3.lxPrj, t3.mxLattice, t3.mxOid, t3.lxComment, t3.lxAccess1 from (\n";
                    for (int vaultIdx = 0; vaultIdx < vaultList.length; vaultIdx++) {
                        String[] vault = vaultList[vaultIdx].split(",");
                        String objectTable = tablePrefix + vault[0];
                        String ownerTable = "lxOwner_" + vault[0];
                        if (vaultIdx != 0) {
                            query = query + " union\n";
                        }
                        query = query + "select " + vault[1] + " as vid, t1.lxOid, t1.lxTenant,\n";
                        query = query
                                + "t2.lxKind, t2.lxOrg, t2.lxPrj, t2.mxLattice, t2.mxOid, t2.lxComment, t2.lxAccess1 from \n";
                        query = query + objectTable
                                + " t1 inner join (select o1.lxKind, o1.lxOid, o1.lxOrg, o1.lxPrj, o1.lxComment, o1.lxAccess1,\n";
                        query = query + "o2.mxLattice, o2.lxOid as mxOid from " + ownerTable + " o1 left join mxIdent o2 on\n";
                        query = query + "o1.lxPid=o2.mxPhysicalId) t2 on t1.lxOid=t2.lxOid \n";
                        query = query + "where t1.lxFlags<>-1 and %VAR1% in (1, -2147483648)\n";
                    }
                    query = query + ") t3 inner join (select mxName, mxOid, %VAR2% as mxFlags from mxTenant) t4\n";
                    query = query
                            + "on t3.lxTenant=t4.mxOid where t4.mxFlags in (0,1,4) order by t3.lxTenant, t3.lxOid";
                    // database specific bit mask and null handling
                    switch (_driver) {
                        case ORACLE:
                            query = query.replaceAll("%VAR1%", "BITAND(t2.lxAccess1, -2147483647)")
                                    .replaceAll("%VAR2%", "NVL(mxFlags,0)");
                            break;
                        case NUODB:
                            query = query.replaceAll("%VAR1%", "(t2.lxAccess1 & -2147483647)")
                                    .replaceAll("%VAR2%", "IFNULL(mxFlags,0)");
                            break;
                        case POSTGRESQL:
                            query = query.replaceAll("%VAR1%", "(t2.lxAccess1 & -2147483647)")
                                    .replaceAll("%VAR2%", "COALESCE(mxFlags,0)");
                            break;
                        case SQLSERVER:
                            query = query.replaceAll("%VAR1%", "(t2.lxAccess1 & -2147483647)")
                                    .replaceAll("%VAR2%", "ISNULL(mxFlags,0)");
                            break;
                        default:
                            break;
                    }
                    _SQLCmd.exec(query);
                    printListTitle(typeName + " List");
                    printListFormat("%-30s  %-25s", "Tenant", typeName + " id");
                    String lastKey = "";
                    for (String nextRow = _SQLCmd.getNextRow(); !nextRow.isEmpty(); nextRow = _SQLCmd.getNextRow()) {
                        String[] cols = nextRow.split("\u0007");
                        String tenant = cols[0];
                        String objectId = convertBOid(cols[1] + " " + cols[2]);
                        String kind = cols[3].equals("1") ? "ownership" : "access";
                        String owner = cols[6].equals("<empty>") ? "" : convertBOid(cols[6] + " " + cols[7]);
                        String orgProject = userNames.get(Integer.parseInt(cols[4])) + "|"
                                + userNames.get(Integer.parseInt(cols[5]));
                        String comment = cols[8].equals("<empty>") ? "" : cols[8];
                        String diff = cols[9].equals("1") ? "Read w/o Show" : "Show w/o Read";
                        String detail = kind + "[" + (owner.isEmpty() ? orgProject : owner) + "|" + comment + "]: " + diff;
                        if (!lastKey.equals(tenant + objectId)) {
                            if (!lastKey.isEmpty()) {
                                print("");
                            }
                            printListItem(tenant, objectId);
                            lastKey = tenant + objectId;
                        }
                        print("      %s", detail);
                    }
                    print("");
                    printListEnd("Total " + typeName
                            + "s: %LIST_COUNT% (have ownership/access with Show w/o Read or Read w/o Show)");
                    print("");
                }
            }
        }
    }

    /**
     * Print the BO/RO/DRO which refer to a DOV/IOV that is missing in mxOV
     *
     * @return void
     */
    private void act_Stale() throws Exception {
        printActionTitle("Stale DOV/IOV in BO/RO/DRO summary");
        String[] vaultList = getVaultList("*");
        if (vaultList != null) {
            // distinct stale OV oids and their tenants, same index in both lists
            List<String> staleOids = new ArrayList<>();
            List<String> staleTenants = new ArrayList<>();
            for (int ovIdx = 0; ovIdx < 2; ovIdx++) {
                String ovName = ovIdx == 0 ? "DOV" : "IOV";
                printListTitle(ovName);
                for (int typeIdx = 0; typeIdx < LX_TYPES.length; typeIdx++) {
                    String tablePrefix = LX_TYPES[typeIdx];
                    String typeName = LX_NAMES[typeIdx];
                    if (tablePrefix.equals("lxBO_")) {
                        String query = "select t2.*, mxBusType.mxName from (\n";
                        for (int vaultIdx = 0; vaultIdx < vaultList.length; vaultIdx++) {
                            String objectTable = tablePrefix + vaultList[vaultIdx].split(",")[0];
                            String vaultId = vaultList[vaultIdx].split(",")[1];
                            if (vaultIdx != 0) {
                                query = query + " union\n";
                            }
                            query = query + "select " + vaultId
                                    + " as vid, t1.*, '-' as mxOV, case when mxOtherAdmin.mxOid is null then '-' else 'x' end as mxOtherAdmin,\n";
                            query = query + "case when mxOid.mxOid is null then '-' else 'x' end as mxOid from\n";
                            query = query + "(select lxOid, lx" + ovName
                                    + ", lxFlags, lxPolicy, lxState, lxName, lxRev, lxType, lxTenant from " + objectTable
                                    + " t where not exists\n";
                            query = query + "(select 1 from mxOV where mxOid=t.lx" + ovName
                                    + " and mxTenant=t.lxTenant) and t.lx" + ovName + "<>1) t1 left join mxOtherAdmin\n";
                            query = query + "on t1.lx" + ovName
                                    + "=mxOtherAdmin.mxOid and mxOtherAdmin.mxKind=116 and t1.lxTenant=mxOtherAdmin.mxTenant\n";
                            query = query + "left join mxOid on t1.lx" + ovName
                                    + "=mxOid.mxOid and mxOid.mxKind=116 and t1.lxTenant=mxOid.mxTenant\n";
                        }
                        query = query
                                + ") t2 left join mxBusType on t2.lxType=mxBusType.mxOid order by t2.lxTenant, mxBusType.mxName, t2.lxName, t2.lxRev";
                        _SQLCmd.exec(query);
                        printListTitle(typeName + " List");
                        if (_args.getValue("noTNR", Boolean.FALSE)) {
                            printListFormat("%-25s  %-12s  %-4s  %-12s  %-5s  %-12s  %-12s  %-12s  %-12s", "BO id",
                                    "Stale " + ovName, "mxOV", "mxOtherAdmin", "mxOid", "lxFlags", "lxPolicy", "lxState",
                                    "lxTenant");
                        } else {
                            printListFormat("%-25s  %-12s  %-4s  %-12s  %-5s  %-12s  %-12s  %-12s  %-12s  %s", "BO id",
                                    "Stale " + ovName, "mxOV", "mxOtherAdmin", "mxOid", "lxFlags", "lxPolicy", "lxState",
                                    "lxTenant", "Type/Name/Revision");
                        }
                        String nextRow = _SQLCmd.getNextRow();
                        int sizeBefore = staleOids.size();
                        while (!nextRow.isEmpty()) {
                            String[] cols = nextRow.split("\u0007");
                            if (_args.getValue("noTNR", Boolean.FALSE)) {
                                printListItem(convertBOid(cols[0] + " " + cols[1]), cols[2], cols[10], cols[11], cols[12], cols[3],
                                        cols[4], cols[5], cols[9]);
                            } else {
                                printListItem(convertBOid(cols[0] + " " + cols[1]), cols[2], cols[10], cols[11], cols[12], cols[3],
                                        cols[4], cols[5], cols[9],
                                        cols[13] + "/" + cols[6] + "/" + (cols[7].equals("<empty>") ? "''" : cols[7]));
                            }
                            nextRow = _SQLCmd.getNextRow();
                            if (!staleOids.contains(cols[2])) {
                                staleOids.add(cols[2]);
                                staleTenants.add(cols[9]);
                            }
                        }
                        printListEnd("Total " + typeName + "s: %LIST_COUNT%, distinct stale " + ovName + "s: "
                                + (staleOids.size() - sizeBefore));
                        print("");
                    } else {
                        String query = "select mxIdent.mxPhysicalId, t2.* from (\n";
                        for (int vaultIdx = 0; vaultIdx < vaultList.length; vaultIdx++) {
                            String objectTable = tablePrefix + vaultList[vaultIdx].split(",")[0];
                            String vaultId = vaultList[vaultIdx].split(",")[1];
                            if (vaultIdx != 0) {
                                query = query + " union\n";
                            }
                            query = query
                                    + "select t1.*, '-' as mxOV, case when mxOtherAdmin.mxOid is null then '-' else 'x' end as mxOth,\n";
                            query = query + "case when mxOid.mxOid is null then '-' else 'x' end as mxOid from\n";
                            query = query + "(select lxOid, lx" + ovName + ", lxFlags, lxRelRul, " + vaultId
                                    + " as lattice, lxTenant from " + objectTable + " t where not exists\n";
                            query = query + "(select 1 from mxOV where mxOid=t.lx" + ovName
                                    + " and mxTenant=t.lxTenant) and t.lx" + ovName + "<>1) t1 left join mxOtherAdmin\n";
                            query = query + "on t1.lx" + ovName
                                    + "=mxOtherAdmin.mxOid and mxOtherAdmin.mxKind=116 and t1.lxTenant=mxOtherAdmin.mxTenant\n";
                            query = query + "left join mxOid on t1.lx" + ovName
                                    + "=mxOid.mxOid and mxOid.mxKind=116 and t1.lxTenant=mxOid.mxTenant\n";
                        }
                        query = query
                                + ") t2 left join mxIdent on t2.lxOid=mxIdent.lxOid and t2.lattice=mxIdent.mxLattice order by t2.lxTenant";
                        _SQLCmd.exec(query);
                        printListTitle(typeName + " List");
                        printListFormat("%-34s  %-12s  %-4s  %-12s  %-5s  %-12s  %-12s  %-12s", "mxPhysicalId",
                                "Stale " + ovName, "mxOV", "mxOtherAdmin", "mxOid", "lxFlags", "lxRelRul", "lxTenant");
                        String nextRow = _SQLCmd.getNextRow();
                        int sizeBefore = staleOids.size();
                        while (!nextRow.isEmpty()) {
                            String[] cols = nextRow.split("\u0007");
                            printListItem(cols[0], cols[2], cols[7], cols[8], cols[9], cols[3], cols[4], cols[6]);
                            nextRow = _SQLCmd.getNextRow();
                            if (!staleOids.contains(cols[2])) {
                                staleOids.add(cols[2]);
                                staleTenants.add(cols[6]);
                            }
                        }
                        printListEnd("Total " + typeName + "s: %LIST_COUNT%, distinct stale " + ovName + "s: "
                                + (staleOids.size() - sizeBefore));
                        print("");
                    }
                }
            }
            if (staleOids.size() > 0) {
                // look up at most the first 50 stale OVs in mxOtherAdmin
                String condition = "(";
                for (int i = 0; i < staleOids.size() && i < 50; i++) {
                    if (i != 0) {
                        condition = condition + " or ";
                    }
                    condition = condition + "(mxOid=" + staleOids.get(i) + " and mxTenant=" + staleTenants.get(i) + ")";
                }
                condition = condition + ")";
                if (staleOids.size() > 50) {
                    print("select the first 50 missing OV rows from mxOtherAdmin");
                }
                String query = "select * from mxOtherAdmin where mxKind=116 and " + condition;
                _SQLCmd.exec(query);
                printListTitle("Stale OV mxOtherAdmin info");
                printListFormat("%-12s  %-12s  %-20s  %-20s  %-12s  %-8s  %-13s  %-12s", "mxOid", "mxFlags", "mxCrDate",
                        "mxModDate", "mxOwner", "lxLocker", "mxApplication", "mxTenant");
                for (String nextRow = _SQLCmd.getNextRow(); !nextRow.isEmpty(); nextRow = _SQLCmd.getNextRow()) {
                    String[] cols = nextRow.split("\u0007");
                    printListItem(cols[0], cols[1], cols[3], cols[4], cols[5], cols[6], cols[7], cols[8]);
                }
                printListEnd("Total mxOtherAdmin: %LIST_COUNT%");
            }
            print("");
            print("Where mxOV, mxOtherAmdin and mxOid: table names");
            print("      -: OV row is missing in table");
            print("      x: OV row is found in table");
        }
    }
}
