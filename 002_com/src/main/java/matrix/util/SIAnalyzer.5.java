package matrix.util;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import matrix.db.Context;
import matrix.db.MQLCommand;

public class SIAnalyzer {
    private static final String[] LX_TYPES      = { "lxBO_", "lxRO_", "lxDRO_" };
    private static final String[] LX_NAMES      = { "BO", "RO", "DRO" };

    // Sort keys for the SOV result columns
    enum SOVSort {
        COUNT("sovCount", "All inherited ownership/access and explicit SOV count"),
        INHOWNER("ownCount", "Inherited ownership count"),
        INHACCESS("accCount", "Inherited access count"),
        EXPSOV("poCount", " Explicit SOV count"),
        NE_P("nePrjCount", "Explicit SOV (non-empty project) count"),
        NE_O("neOrgCount", "Explicit SOV (non-empty organization) count"),
        ;
        private String colName;
        private String description;
        private SOVSort(String col, String description) { colName=col; this.description=description; }
        String getDescription() { return description; }
        String getColName() { return colName; }
    };

    private SQLCommand _SQLCmd = null;
    private Context _ctx = null;
    private StdArgs _args = null;
    private DRIVER _driver = null;
    private java.util.List<String> _adviceList = new ArrayList<>();

    private void act_OV_Oid(int ovOid) throws Exception {
        printActionTitle("DOV/IOV ("+ovOid+") info");

        String sql = "select mxOV.mxKind, mxOV.mxName, mxTenant.mxName from mxOV "
            + "left join mxTenant on mxOV.mxTenant=mxTenant.mxOid where mxOV.mxOid=" + ovOid;
        _SQLCmd.exec(sql);
        String[] rslt = _SQLCmd.getNextRow().split("\u0007");
        if (rslt.length <= 1) {
            print("DOV/IOV (" + ovOid + ") not found");
        } else {
            String id2 = "";
            String tenant = (rslt[2].equals("ADMINISTRATION")) ? "" : ", tenant=\""+rslt[2]+"\""; // hard-code
            if (rslt[0].equals("0")) {
                print(ovOid+" (name=\""+rslt[1]+"\""+tenant+" ) is "+"DOV");
                id2 = "lxDOV="+ovOid;
            } else {
                print(ovOid+" (name= \""+rslt[1]+"\""+tenant+" ) is "+"IOV");
                id2 = "lxIOV="+ovOid;
            }
            // Visible entries and total entries including hidden ones
            String sql2 = "select sum(case when mxFlags=0 then 1 else 0 end), count(*) from mxAccess where mxOid="+ovOid;
            _SQLCmd.exec(sql2);
            String[] rslt2 = _SQLCmd.getNextRow().replaceAll("<empty>", "0").split("\u0007");
            print("Total associated mxEntries: %s (total+hidden: %s)\n", rslt2[0], rslt2[1]);

            int isStateBased = 0;
            String sql3 = "select mxPolicy.mxName, mxStateReq.mxName from mxPolicy\n"
                + "inner join mxStateReq on mxPolicy.mxOid=mxStateReq.mxPolicy\n"
                + "inner join mxOV on mxOV.mxRule=mxStateReq.mxOid and mxOV.mxOid="+ovOid;
            _SQLCmd.exec(sql3);
            String[] rslt3 = _SQLCmd.getNextRow().split("\u0007");
            if (rslt3.length > 1 && !rslt3[0].equalsIgnoreCase("ADMINISTRATION")) {
                isStateBased = 1;
            }

            // Part.1 ===========================================================
            String[] tenantList = getVaultList("*"); // get entire lxBO_tbl tables lattices(vault Oid)
            if (tenantList != null) {
                for (int i=0; i<LX_TYPES.length; i++) {
                    String tbl = LX_TYPES[i];
                    if (isStateBased==1 && tbl.equals("lxBO_")) {
                        String typeName = LX_NAMES[i];
                        sql = "select t1.*, mxBusType.mxName from (\n";
                        for (int j=0; j<tenantList.length; j++) {
                            String subTbl = tbl + tenantList[j].split(",")[0];
                            String oid = tenantList[j].split(",")[1];
                            if (j != 0) { sql += "union\n"; }
                            sql += "select "+oid+" as vid, lxOid, lxFlags, lxPolicy, "
                                + "lxState, lxName, lxRev, lxType from "+subTbl+" where "+id2+"\n";
                        }
                        sql += ") t1 left join mxBusType on t1.lxType=mxBusType.mxOid";
                        _SQLCmd.exec(sql);
                        printListTitle("Associated "+typeName);
                        if (_args.getValue("noTNR", false)) {
                            printListFormat("%-25s  %-12s  %-12s  %-12s", "BO id", "lxFlags", "lxPolicy", "lxState");
                            for (String line=_SQLCmd.getNextRow(); !line.isEmpty(); line=_SQLCmd.getNextRow()) {
                                String[] tmp = line.split("\u0007");
                                printListItem(convertBOid(tmp[0]+" "+tmp[1]), tmp[2], tmp[3], tmp[4]);
                            }
                        } else {
                            printListFormat("%-25s  %-12s  %-12s  %-12s  %s", "BO id", "lxFlags", "lxPolicy", "lxState", "Type/Name/Revision");
                            for (String line=_SQLCmd.getNextRow(); !line.isEmpty(); line=_SQLCmd.getNextRow()) {
                                String[] tmp = line.split("\u0007");
                                printListItem(convertBOid(tmp[0]+" "+tmp[1]), tmp[2], tmp[3], tmp[4],
                                        tmp[8]+"/"+tmp[5]+"/"+(tmp[6].equals("<empty>") ? "''" : tmp[6]));
                            }
                        }
                        printListEnd("Total associated "+typeName+"s: %LIST_COUNT%");
                        print("");
                    } else if (isStateBased==0 && !tbl.equals("lxBO_")) {
                        String typeName = LX_NAMES[i];
                        sql = "select mxIdent.mxPhysicalId, t1.* from (\n";
                        for (int j=0; j<tenantList.length; j++) {
                            String subTbl = tbl + tenantList[j].split(",")[0];
                            String oid = tenantList[j].split(",")[1];
                            if (j != 0) { sql += "union\n"; }
                            sql += "select lxOid, lxFlags, lxRelRul, "+oid+" as lattice from "+subTbl+" where "+id2+"\n";
                        }
                        sql += ") t1 left join mxIdent on t1.lxOid=mxIdent.lxOid and t1.lattice=mxIdent.mxLattice";
                        _SQLCmd.exec(sql);
                        printListTitle("Associated "+typeName);
                        printListFormat("%-34s  %-12s  %-12s  %-12s", "mxPhysicalId", "lxOid", "lxFlags", "lxRelRul");
                        for (String line=_SQLCmd.getNextRow(); !line.isEmpty(); line=_SQLCmd.getNextRow()) {
                            printListItem(line.split("\u0007"));
                        }
                        printListEnd("Total associated "+typeName+"s: %LIST_COUNT%");
                        print("");
                    }
                }
            }

            // Part.2 ===========================================================
            if (rslt3.length > 1) {
                if (rslt3[0].equalsIgnoreCase("ADMINISTRATION")) {
                    print("Associated Rule (%s) info:", rslt3[1]);
                    printRule(true, rslt3[0], rslt3[1]);
                } else {
                    print("Associated State (%s/%s) info:", rslt3[0], rslt3[1]);
                    printRule(false, rslt3[0], rslt3[1]);
                }
            }
        }
    }

    private void act_Rule() throws Exception {
        printActionTitle("Rule/State record summary");

        print("Top Suspected Rules/States");
        _act_Rule(true);
        print("");
        _act_Rule(false);

        int suspectedAdvice = 0;
        Map<String, String> ctxList = new LinkedHashMap<String, String>();
        _SQLCmd.exec("select t1.mxUsr, t2.mxName from (select distinct(mxUsr) from mxStateReqUsr where mxUsr in \n" +
                "(select a.mxRole from mxAssign a inner join mxUser u on a.mxRole=u.mxOid and u.mxType=7 and \n"+
                "a.mxPerson=1 group by a.mxRole)\n" +
                ") t1 inner join mxUser t2 on t1.mxUsr=t2.mxOid order by t2.mxName");
        for (String line=_SQLCmd.getNextRow(); !line.isEmpty(); line=_SQLCmd.getNextRow()) {
            String[] rslt = line.split("\u0007");
            ctxList.put(rslt[0], rslt[1]);
        }

        boolean policyRuleCtxFlag = false;
        for (String id : ctxList.keySet()) {
            String sql = "select distinct mxPolicy.mxName, mxStateReq.mxName, mxStateReq.mxN \n"+
                "from mxPolicy inner join mxStateReq on mxPolicy.mxOid=mxStateReq.mxPolicy and mxPolicy.mxFlags<>-1 and \n"+
                "mxPolicy.mxOid<>1 and mxStateReq.mxOid in (select mxState from mxStateReqUsr where mxUsr="+id+") \n"+
                "order by mxPolicy.mxName, mxStateReq.mxN";
            _SQLCmd.exec(sql);
            for (String line=_SQLCmd.getNextRow(); !line.isEmpty(); line=_SQLCmd.getNextRow()) {
                if (!policyRuleCtxFlag) {
                    print("");
                    printListTitle("Policy/State has Security Context access rule:");
                    printListFormat("%-30s  %-25s  %s", "Policy", "State", "Security Context");
                    policyRuleCtxFlag = true;
                    suspectedAdvice = 1;
                }
                String[] rslt = line.split("\u0007");
                printListItem2(rslt[0], Integer.valueOf(rslt[2]).intValue()==-1?"AllState":rslt[1], ctxList.get(id));
            }
        }

        policyRuleCtxFlag = false;
        for (String id : ctxList.keySet()) {
            String sql = "select mxName from mxStateReq where mxPolicy=1 and mxFlags<>-1 and mxOid in \n"+
                "(select mxState from mxStateReqUsr where mxUsr="+id+") order by mxName";
            _SQLCmd.exec(sql);
            for (String line=_SQLCmd.getNextRow(); !line.isEmpty(); line=_SQLCmd.getNextRow()) {
                if (!policyRuleCtxFlag) {
                    print("");
                    printListTitle("Rule has Security Context access rule:");
                    printListFormat("%-30s  %s", "Rule", "Security Context");
                    policyRuleCtxFlag = true;
                    suspectedAdvice = 1;
                }
                printListItem2(line, ctxList.get(id));
            }
        }
        print("");
        print("Where hidden: org/proj in entries does not have associated SC (for performance). Skipped by crawler.");
        if (suspectedAdvice != 0) {
            _adviceList.add("Security Contexts should not be used in access rules in Policies/Rules");
        }
    }

    private void _act_Rule(boolean isDOV) throws Exception {
        int count = 0;
        String sql = "select t3.mxRule, t3.ovCount, t3.entryCount, t3.entryCount2, floor(t3.entryCount2/t3.ovCount), "
                + "mxPolicy.mxName, mxStateReq.mxName\n"
                + "from (select mxRule, count(mxOid) as ovCount, sum(entryCount) as entryCount, sum(entryCount2) as entryCount2\n"
                + "from (select mxOV.mxRule, mxOV.mxOid, %VAR1% as entryCount, %VAR2% as entryCount2\n"
                + "from mxOV left join (select mxOid, sum(case when mxFlags=0 then 1 else 0 end) as entryCount"
                + ", count(*) as entryCount2 from mxAccess group by mxOid) t1\n"
                + "on mxOV.mxOid=t1.mxOid where mxOV.mxFlags<>-1 and mxOV.mxRule<>1 and mxOV.mxKind="+(isDOV ? "0" : "1")+") t3"
                + " group by t3.mxRule) t3\n"
                + "left join mxStateReq on t3.mxRule=mxStateReq.mxOid left join mxPolicy on mxStateReq.mxPolicy=mxPolicy.mxOid\n"
                + "order by t3.entryCount2 desc, t3.entryCount desc, t3.ovCount desc, mxPolicy.mxName";

        // Null-to-zero function per database
        switch (_driver) {
        case ORACLE:     sql = sql.replaceAll("%VAR1%", "NVL(t1.entryCount,0)").replaceAll("%VAR2%", "NVL(t1.entryCount2,0)"); break;
        case SQLSERVER:  sql = sql.replaceAll("%VAR1%", "ISNULL(t1.entryCount,0)").replaceAll("%VAR2%", "ISNULL(t1.entryCount2,0)"); break;
        case NUODB:      sql = sql.replaceAll("%VAR1%", "IFNULL(t1.entryCount,0)").replaceAll("%VAR2%", "IFNULL(t1.entryCount2,0)"); break;
        case POSTGRESQL: sql = sql.replaceAll("%VAR1%", "COALESCE(t1.entryCount,0)").replaceAll("%VAR2%", "COALESCE(t1.entryCount2,0)");
        }
        _SQLCmd.exec(sql);
        printListTitle((isDOV) ? "DOV List" : "IOV List");
        printListFormat("%-12s  %-8s  %-10s  %-17s  %-15s  %s/%s", "Rule Oid", "OV#", "mxEntry#",
                "mxEntry(+hidden)#", "AVG(Entry#/OV#)", "Policy", "State");
        for (String line=_SQLCmd.getNextRow(); !line.isEmpty(); line=_SQLCmd.getNextRow()) {
            String[] rslt = line.split("\u0007");
            if (Integer.parseInt(rslt[1]) > 10000) {
                 count++;
            }
            printListItem(rslt);
        }
        printListEnd("Total Rules/States participate in "+((isDOV) ? "DOVs: " : "IOVs: ")+"%LIST_COUNT%");

        if (count>0) {
            _adviceList.add("Rules/States (#="+count+") have more than 10,000 associated "+((isDOV)?"DOVs":"IOVs"));
            _adviceList.add("  1. It means most of objects at these states might have different POVs or SOVs.");
            _adviceList.add("  2. Run 'ruleoid OID' action to get more detailed information of a state or rule.");
        }
    }

    private void act_Rule_Oid(int mxOid) throws Exception {
        printActionTitle("Rule/State ("+mxOid+") info");
        String sql = "select count(*) from mxStateReq where mxOid="+mxOid;
        _SQLCmd.exec(sql);
        if (_SQLCmd.getNextRow().equals("0")) {
            print("Rule/State ("+ mxOid +") not found");
        } else {
            _act_Rule_Oid(mxOid, true);
            print("");
            _act_Rule_Oid(mxOid, false);
        }
        print("");
        print("Where hidden: org/proj in entries does not have associated SC (for performance). Skipped by crawler.");
    }

    private void _act_Rule_Oid(int mxOid, boolean isDOV) throws Exception {
        String sql = "";

        sql = "select mxOV.mxOid, %VAR1%, %VAR2% from mxOV left join\n"
                + "(select mxOid, sum(case when mxFlags=0 then 1 else 0 end) as entryCount, count(*) as entryCount2 from mxAccess group by mxOid) t1 on\n"
                + "mxOV.mxOid=t1.mxOid where mxOV.mxFlags<>-1 and mxOV.mxKind="+(isDOV ? "0" : "1")
                + " and mxOV.mxRule="+mxOid+"\norder by %VAR1% desc";
        switch (_driver) {
        case ORACLE:     sql = sql.replaceAll("%VAR1%", "NVL(t1.entryCount,0)").replaceAll("%VAR2%", "NVL(t1.entryCount2,0)"); break;
        case SQLSERVER:  sql = sql.replaceAll("%VAR1%", "ISNULL(t1.entryCount,0)").replaceAll("%VAR2%", "ISNULL(t1.entryCount2,0)");break;
        case NUODB:      sql = sql.replaceAll("%VAR1%", "IFNULL(t1.entryCount,0)").replaceAll("%VAR2%", "IFNULL(t1.entryCount2,0)");break;
        case POSTGRESQL: sql = sql.replaceAll("%VAR1%", "COALESCE(t1.entryCount,0)").replaceAll("%VAR2%", "COALESCE(t1.entryCount2,0)");
        }
        _SQLCmd.exec(sql);

        printListTitle("Associated "+((isDOV) ? "DOV" : "IOV"));
        printListFormat("%-12s  %-10s  %-17s", "OV Oid", "mxEntry#", "mxEntry(+hidden)#");
        for (String line=_SQLCmd.getNextRow(); !line.isEmpty(); line=_SQLCmd.getNextRow()) {
            printListItem(line.split("\u0007"));
        }
        printListEnd("Total associated "+((isDOV) ? "DOVs" : "IOVs")+": %LIST_COUNT%");

        if (!isDOV) {
            print("");
            sql = "select mxPolicy.mxName, mxStateReq.mxName from mxPolicy\n"
                    + "inner join mxStateReq on mxPolicy.mxOid=mxStateReq.mxPolicy and mxStateReq.mxOid="+mxOid;
            _SQLCmd.exec(sql);
            String[] rslt = _SQLCmd.getNextRow().split("\u0007");
            if (rslt.length > 1) {
                MQLCommand mql = new MQLCommand();
                String noThread = "";
                boolean isAdminCase=rslt[0].equalsIgnoreCase("ADMINISTRATION")?true:false;
                if (!isAdminCase) {
                    print("Associated SOV (including 'show') per BO info");
                    act_SOV("*", "order by cast("+SOVSort.COUNT.getColName()+" as int) desc", String.valueOf(mxOid));
                }

                if (isAdminCase) {
                    noThread = String.format("eval expr 'count true' on query connection type * "
                        + "where \"rule=='%s'\"", rslt[1]);
                } else {
                    noThread = String.format("eval expr 'count true' on temp query bus * * * "
                        + "where \"policy=='%s' and current=='%s'\"", rslt[0], rslt[1]);
                }
                showCmd(noThread, false);
                if (mql.executeCommand(_ctx, noThread)) {
                    print("Total associated "+((isAdminCase) ? "ROs: " : "BOs: ")+mql.getResult());
                }
                if (isAdminCase) {
                    print("Rule (%s) info:", rslt[1]);
                    printRule(true, rslt[0], rslt[1]);
                } else {
                    print("State (%s/%s) info:", rslt[0], rslt[1]);
                    printRule(false, rslt[0], rslt[1]);
                }
            }
        }
    }

    private void act_Owner() throws Exception {
        printActionTitle("Policy/State and Rule with owner show access summary");
        String sql = "select distinct mxPolicy.mxName, mxStateReq.mxName, mxPolicy.mxOid, mxStateReq.mxOid, mxStateReq.mxN from mxPolicy inner join mxStateReq\n"+
                "on mxPolicy.mxOid=mxStateReq.mxPolicy and mxPolicy.mxFlags<>-1 and mxPolicy.mxOid<>1 and \n(mxStateReq.mxOid in (select mxState from mxStateReqUsr where "+
                "mxKind in (3,6,12,13) and mxUsrAcc<0) or \nmxStateReq.mxOid not in (select mxState from mxStateReqUsr where mxKind in (3,6,12,13))) \n"+
                "order by mxPolicy.mxName, mxStateReq.mxN";
        _SQLCmd.exec(sql);

        printListTitle("Policy/State with owner show access:");
        printListFormat("%-30s  %-25s  %-12s  %-12s", "Policy", "State", "Policy Oid", "State Oid");
        String line=_SQLCmd.getNextRow();
        int policyShowCount = 0;
        String pName = "", pSign = "  :";
        boolean anyOwner = false;
        for (; !line.isEmpty(); line=_SQLCmd.getNextRow()) {
            anyOwner = true;
            String[] rslt = line.split("\u0007");
            boolean skip = true;
            if (!pName.equalsIgnoreCase(rslt[0])) {
                pName = rslt[0];
                policyShowCount++;
                skip = false;
            }
            printListItem((skip?pSign:rslt[0]), (Integer.valueOf(rslt[4]).intValue()==-1?"AllState":rslt[1]),
                    (skip?pSign:rslt[2]), rslt[3] );
        }
        printListEnd("Total policies: "+policyShowCount+" (total states: %LIST_COUNT%)");
        print("");

        sql = "select mxName, mxOid from mxStateReq where mxPolicy=1 and mxFlags<>-1 and \n(mxOid in (select mxState from mxStateReqUsr where "+
                "mxKind in (3,6,12,13) and mxUsrAcc<0) or \nmxOid not in (select mxState from mxStateReqUsr where mxKind in (3,6,12,13))) order by mxName";
        _SQLCmd.exec(sql);
        printListTitle("Rule with owner show access:");
        printListFormat("%-30s  %-12s", "Rule", "Rule Oid");
        line=_SQLCmd.getNextRow();
        while (!line.isEmpty()) {
            anyOwner = true;
            String[] rslt = line.split("\u0007");
            printListItem(rslt);
            line=_SQLCmd.getNextRow();
        }
        printListEnd("Total rules: %LIST_COUNT%");

        if (anyOwner) {
            _adviceList.add("Try not to define owner show rules in the policy state because it could result in OV fragmentation.");
            _adviceList.add("  1. Run 'ruleoid OID' action to get more detailed information of a state or rule.");
        }
    }

}
