package matrix.util;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SIAnalyzer {
	static private final String[] LX_TYPES = {"lxBO_","lxRO_","lxDRO_"};

	/********************************************************************************
	 * Command option/argument vatriables
	 ********************************************************************************/
	private int _defaultTopNum = 20;// 0: no limit

	private SQLCommand _SQLCmd = null;
	private StdArgs _args = null;
	private DRIVER _driver = null;

	private java.util.List<String> _adviceList = new ArrayList<String>();
	private java.util.List<String> _poOrderByList = new ArrayList<String>();
	private Map<Integer, PO> _actPrjOrgTree(boolean lxForPrj) throws Exception {
		Map<Integer, PO> poMap = new HashMap<Integer, PO>();
		String sqltext = "select mxOid, mxName from mxUser where mxFlags<>-1 and mxType=" +(lxForPrj?4:5); 
		_SQLCmd.exec(sqltext);
		String row = _SQLCmd.getNextRow();
		while (!row.isEmpty()) {
			String[] val = row.split("\u0007");
			poMap.put(Integer.parseInt(val[0]), new PO(val[1]));
			row = _SQLCmd.getNextRow();
		}

		sqltext = "select mxGroup, mxRole from mxAssign inner join mxUser on mxAssign.mxRole=mxUser.mxOid and mxUser.mxType=" +(lxForPrj?4:5); 
		_SQLCmd.exec(sqltext);
		row = _SQLCmd.getNextRow();
		while (!row.isEmpty()) {
			String[] val = row.split("\u0007");
			PO parent = poMap.get(Integer.parseInt(val[0]));
			if (parent != null) {
				PO child = poMap.get(Integer.parseInt(val[1]));
				if (child != null) {
					parent.addChild(child);
				}
			}

			row = _SQLCmd.getNextRow();
		}

		for (PO po : poMap.values()) {
			po.calculateCount();
		}

		return poMap;
	}

	private void _act_PrjOrg(boolean lxForPrj) throws Exception {
		final String orgPrjText = lxForPrj?"Project":"Organization";

		Set<Map.Entry<Integer, PO>> poSet = this._actPrjOrgTree(lxForPrj).entrySet();
		java.util.List<Map.Entry<Integer, PO>> poList = new ArrayList<Map.Entry<Integer, PO>>(poSet);
		// sort
		Collections.sort(poList, 
			new Comparator<Map.Entry<Integer, PO>>() {
				@Override
				public int compare(Map.Entry<Integer, PO> obj1, Map.Entry<Integer, PO> obj2) {
					for (String orderBy : _poOrderByList) {
						boolean asc = orderBy.charAt(0) == '+';
						String colName = orderBy.substring(1);
						int c = obj1.getValue().compare(obj2.getValue(), colName);
						if (c == 0) {
							continue;
						} else {
							if (asc && c>0 || !asc && c<0) return 1;
						}
						return -1;
					}
					return 0;
				}
			}
		);

		printListTitle(orgPrjText+" Hierarchy");
		printListFormat("%s",orgPrjText);

		int maxDescendantCount = 0;
		for (Map.Entry<Integer, PO> mapEnt : poList) {
			PO po = mapEnt.getValue();
			String outstr = String.format("%s: parent#:%d (ancestor#:%d), child#:%d (descendant#:%d)", 
							po.getName(), po.getParentCount(), po.getAncestorCount(), po.getChildCount(), po.getDescendantCount());
			printListItem(outstr);

			if (po.getDescendantCount() > maxDescendantCount) maxDescendantCount = po.getDescendantCount(); 
		}
		printListEnd("Total: %LIST_COUNT%");

		if (maxDescendantCount > 500) _adviceList.add(orgPrjText+" with more than 500 descendants, it should NOT be used as a primary or secondary owner.");
	}

	private void act_PrjOrgExp(String lxName, boolean tableFormat) throws Exception {
		printActionTitle("Project or Organization ("+lxName+") expansion/list");

		// single quotes are doubled so the name stays a literal in the SQL text
		String sqltext = "select mxOid, mxType from mxUser where mxFlags<>-1 and mxName='"+String.valueOf(lxName).replace("'", "''")+"'";
		_SQLCmd.exec(sqltext);
		String[] val = _SQLCmd.getNextRow().split("\u0007");
		if (val.length <= 1) {
			print("Project/Organization ("+lxName+") not found");
			return;
		}

		if ((!val[1].equals("4")) && (!val[1].equals("5"))) {
			print("The given name ("+lxName+") is not a project or organiztion, could be a role name");
			return;
		}

		int lxOid = Integer.valueOf(val[0]);
		boolean lxForPrj = val[1].equals("4");
		PO po = this._actPrjOrgTree(lxForPrj).get(lxOid);
		if (po != null) {
			print(String.format("%s: %s, parent#:%d (ancestor#:%d), child#:%d (descendant#:%d)",
							lxName, (lxForPrj?"Project":"Organization"), po.getParentCount(), po.getAncestorCount(), po.getChildCount(), po.getDescendantCount()));
		}
		print("Parent/Ancestor:");
		print(po.getParentChild(true, tableFormat));
		print("Child/Descendant:");
		print(po.getParentChild(false, tableFormat));
	}

	private void act_mxEntry() throws Exception {
		printActionTitle("mxEntry summary in mxAccess table");

		_SQLCmd.exec("select sum(case when mxFlags=0 then 1 else 0 end), count(*) from mxAccess where mxOid<>1");
		String[] val = _SQLCmd.getNextRow().replaceAll("<empty>", "0").split("\u0007");
		String strEntry = val[0];
		String strHiddenEntry = val[1];

		_SQLCmd.exec("select sum(case when mxFlags=0 then 1 else 0 end), count(*) from mxAccess t where mxOid<>1 and exists (select 1 from mxOV where mxKind=0 and mxOid in (t.mxOid))");
		val = _SQLCmd.getNextRow().replaceAll("<empty>", "0").split("\u0007");
		String str_dov_Entry = val[0];
		String strh_diddendov_Entry = val[1];

		String str_iov_Entry = String.valueOf(Integer.valueOf(strEntry) - Integer.valueOf(str_dov_Entry));
		String str_iov_Hiddenentry = String.valueOf(Integer.valueOf(strHiddenEntry) - Integer.valueOf(strh_diddendov_Entry));

		_SQLCmd.exec("select count(*) from mxAccess where mxOid in (select distinct(mxOid) from mxParent where mxKind=2) and mxOid<>1 and mxFlags=0");
		String strInheritedOV = _SQLCmd.getNextRow();

		print("Total mxAccess rows:%s (inheritedAccess:%s), total(+hidden):%s", strEntry, strInheritedOV, strHiddenEntry);
		print("   dov:%s (total+hidden:%s)", str_dov_Entry, strh_diddendov_Entry);
		print("   iov:%s (total+hidden:%s)", str_iov_Entry, str_iov_Hiddenentry);
		print("");
		print("Where inheritedAccess: entries related to inherited access");
		print("      hidden: org/proj in entries does not have associated SC (for performance). Skipped by crawler.");
		
		if (Integer.valueOf(strEntry) > 1000000) {
			_adviceList.add("More than 1M mxEntries, revisit the ORG/PROJECT hierarchies and BOs' inherited Ownership/Access");
			_adviceList.add("  1. focus on Top-5 items listed in 'DOV/IOV record summary'.  Run 'ovoid OID' action to get more detailed information.");
			_adviceList.add("       Maybe ancestor/descendant org/project is found in the policy/state.");
			_adviceList.add("  2. focus on Top-5 items listed in 'Rule/State record summary'.");
			_adviceList.add("     - If AVG(Entry#/OV#) is high.  Run 'ruleoid OID' action to get more detailed information.");
			_adviceList.add("       Maybe ancestor/descendant org/project is found in the policy/state.");
			_adviceList.add("     - If AVG(Entry#/OV#) is low. It means a lot of OVs associated to this rule/state are not shared.");
			_adviceList.add("       Maybe BOs at this policy/state have different SOVs.");

			if ((Integer.valueOf(strHiddenEntry) / Integer.valueOf(strEntry)) > 5) {
				_adviceList.add("Total # of hidden mxEntries is more than 5 times total # of visible mxEntries.");
				_adviceList.add("It means many organizations and projects of SOVs do not have associated Security Contexts.");
				_adviceList.add("  1. Try not to create SOVs with organizations and projects which do not have associated SCs.");
			}
		}
	}

	private void act_OV(boolean orderByAccess, int unsharedOV) throws Exception {
		printActionTitle("DOV/IOV record summary");

		String[] lxType_Desc = {"DOV", "IOV"};
		int maxOVEntryCnt = 0;

		String[] vaultIdArray = this.getVaultList("*");

		String orderingString = orderByAccess? " isAccess desc," : "";

		for (int sqltype=0; sqltype<2; sqltype++) {
			String prefix = lxType_Desc[sqltype];
			String sqltext = "select t1.mxOid, t1.entryCount, t1.entryCount2, t1.mxTenant from (select mxOV.mxOid as mxOid, sum(case when mxAccess.mxFlags=0 then 1 else 0 end) as entryCount, count(*) as entryCount2, mxTenant.mxName as mxTenant from mxAccess inner join mxOV on mxAccess.mxOid=mxOV.mxOid inner join mxTenant on mxOV.mxTenant=mxTenant.mxOid where mxOV.mxKind="+sqltype+" and mxOV.mxOid<>1 group by mxOV.mxOid, mxTenant.mxName) t1 where entryCount>"+unsharedOV;
			if (sqltype == 0) { //OV.DOV
				sqltext += " order by entryCount desc";
			} else {
				sqltext = "select o.mxOid, o.entryCount, o.entryCount2, case when a.mxOid is null then ' ' else '*' end as isAccess, o.mxTenant from ("+sqltext+") o left join (select distinct(mxOid) from mxParent where mxKind=2) a on o.mxOid=a.mxOid order by"+orderingString+" entryCount desc";
			}

			_SQLCmd.exec(sqltext);
			printListTitle(prefix+" List");
			if (sqltype == 0) {
				printListFormat("%-12s  %-10s  %-17s  %s", prefix+" Oid", "mxEntry#", "mxEntry(+hidden)#", "Tenant");
			} else {
				printListFormat("%-12s  %-10s  %-17s  %-15s  %s", prefix+" Oid", "mxEntry#", "mxEntry(+hidden)#", "inheritedAccess", "Tenant");
			}
			String row = _SQLCmd.getNextRow();
			while (!row.isEmpty()) {
				String[] val = row.replaceAll("<empty>", "0").split("\u0007");
				if (Integer.valueOf(val[1]) > maxOVEntryCnt) maxOVEntryCnt = Integer.valueOf(val[1]); 

				printListItem(val);
				row = _SQLCmd.getNextRow();
			}
			printListEnd("Total "+prefix+"s with more than "+unsharedOV+" mxEntries: %LIST_COUNT%\n");
		}

		_SQLCmd.exec("select count(*) from mxOV where mxOid <> 1");
		int allOVCount = Integer.valueOf(_SQLCmd.getNextRow());
		print("Total OVs (include OVs marked for deletion): "+String.valueOf(allOVCount));

		_SQLCmd.exec("select sum(case when mxKind=0 then 1 else 0 end) as c1, sum(case when mxKind=1 then 1 else 0 end) as c2 from mxOV where mxFlags<>-1");
		String[] val = _SQLCmd.getNextRow().replaceAll("<empty>", "0").split("\u0007");
		int dov_Cnt = Integer.valueOf(val[0]);
		int iov_Cnt = Integer.valueOf(val[1]);

		_SQLCmd.exec("select sum(case when mxKind=0 then 1 else 0 end) as c1, sum(case when mxKind=1 then 1 else 0 end) as c2 from mxOV where mxFlags=0");
		val = _SQLCmd.getNextRow().replaceAll("<empty>", "0").split("\u0007");
		String dov_Invalid_Cnt = val[0];
		String iov_Invalid_Cnt = val[1];

		_SQLCmd.exec("select sum(case when mxKind=0 then 1 else 0 end) as c1, sum(case when mxKind=1 then 1 else 0 end) as c2 from mxOV where mxFlags=2");
		val = _SQLCmd.getNextRow().replaceAll("<empty>", "0").split("\u0007");
		String dov_Obsolete_Cnt = val[0];
		String iov_Obsolete_Cnt = val[1];

		_SQLCmd.exec("select count(*) from mxOV where mxFlags<>-1 and mxKind=1 and mxOid in (select distinct(mxOid) from mxParent where mxKind=2)");
		String strInheritedOV = _SQLCmd.getNextRow();

		int dov_Unused_Cnt = 0;
		int iov_Unused_Cnt = 0;
		if (vaultIdArray != null) {
			String sqltext;

			boolean doUnion = false;

			sqltext = "select count(*) from (\n";
			for (int i = 0; i < LX_TYPES.length; i++) {
				for (String vId : vaultIdArray) {
					if (doUnion) sqltext += " union\n";
					sqltext += "  select lxDOV from "+LX_TYPES[i]+vId.split(",")[0]+" where lxDOV<>1 and lxFlags<>-1";
					doUnion = true;
				}
			}
			sqltext += "\n) t";

			_SQLCmd.exec(sqltext);
			dov_Unused_Cnt = dov_Cnt - Integer.valueOf(_SQLCmd.getNextRow());

			doUnion = false;
			sqltext = "select count(*) from (\n";
			for (int i = 0; i < LX_TYPES.length; i++) {
				for (String vId : vaultIdArray) {
					if (doUnion) sqltext += " union\n";
					sqltext += "  select lxIOV from "+LX_TYPES[i]+vId.split(",")[0]+" where lxIOV<>1 and lxFlags<>-1";
					doUnion = true;
				}
			}
			sqltext += "\n) t";

			_SQLCmd.exec(sqltext);
			iov_Unused_Cnt = iov_Cnt - Integer.valueOf(_SQLCmd.getNextRow());
		}

		print("Total OVs (exclude mxFlags=-1): %s", String.valueOf(dov_Cnt+iov_Cnt));
		print("   dov:%s (invalid:%s, obsolete:%s, unused:%s)",String.valueOf(dov_Cnt),dov_Invalid_Cnt,dov_Obsolete_Cnt,String.valueOf(dov_Unused_Cnt));
		print("   iov:%s (invalid:%s, obsolete:%s, unused:%s, inhertedAccess:%s)",String.valueOf(iov_Cnt),iov_Invalid_Cnt,iov_Obsolete_Cnt,String.valueOf(iov_Unused_Cnt),strInheritedOV);
		print("");
		print("Where inheritedAccess: entries related to inherited access");
		print("      hidden: org/proj in entries does not have associated SC (for performance). Skipped by crawler.");

		if (allOVCount - dov_Cnt - iov_Cnt > 10000) _adviceList.add("More than 10,000 OVs marked for deletion, run 'tidy vault ADMINISTRATION' to clean up.");

		if (dov_Unused_Cnt + iov_Unused_Cnt > 1000) _adviceList.add("More than 1000 unused mxOV rows, run 'tidy accesslist' to clean up.");

		if (maxOVEntryCnt > 1000) _adviceList.add("Some OVs have more than 1000 entries, run 'ovoid OID' action to get more detailed information.");
	}

	private void act_PrjOrg_Name(String lxName) throws Exception {
		printActionTitle("Project or Organization ("+lxName+") info");

		// single quotes are doubled so the name stays a literal in the SQL text
		String sqltext = "select mxType, mxOid from mxUser where mxFlags<>-1 and mxName='"+String.valueOf(lxName).replace("'", "''")+"'";
		_SQLCmd.exec(sqltext);
		String[] val = _SQLCmd.getNextRow().split("\u0007");

		if (val.length <= 1) {
			print("Project/Organization ("+lxName+") not found");
			return;
		}

		int lxType = Integer.valueOf(val[0]);
		if ((lxType != 4) && (lxType != 5)) {
			print("The given name ("+lxName+") is not a project or organiztion, could be a role name");
			return;
		}

		int lxOid = Integer.valueOf(val[1]);
		print(lxName+": "+(lxType == 4?"Project":"Organization")+"\n");

		String[] vaultIdArray = this.getVaultList("*");

		int topNum = _args.getValue("topnum", _defaultTopNum);
		for (int tableType=0; tableType<2; tableType++) {
			int boCount = 0;
			if (vaultIdArray != null) {
				sqltext = "select sum(c) from (\n";
				for (int k=0; k<vaultIdArray.length; k++) {
					String lxBO = "lxBO_"+vaultIdArray[k].split(",")[0];
					String lxOwner = "lxOwner_"+vaultIdArray[k].split(",")[0];
					String vaultId = vaultIdArray[k].split(",")[1];

					if (k!=0) sqltext += "union\n";

					if (tableType==0) {
						sqltext += "select "+vaultId+" as vid, count(distinct lxOid) as c from "+lxBO+" where lxFlags<>-1 and "+(lxType==4?"lxAltOwn2":"lxAltOwn1")+"="+lxOid+"\n";
					} else {
						sqltext += "select "+vaultId+" as vid, count(distinct lxOid) as c from "+lxBO+" where lxFlags<>-1 and lxOid in (select lxOid from "+lxOwner+" where lxAccess1<0 and "+(lxType==4?"lxPrj":"lxOrg")+"="+lxOid+")\n";
					}
				}
				sqltext += ") t1";
			}
			_SQLCmd.exec(sqltext);
			String row = _SQLCmd.getNextRow();
			if (!row.isEmpty()) boCount += Integer.valueOf(row);

			if (vaultIdArray != null) {
				sqltext = "select t1.*, mxBusType.mxName from (\n";
				for (int k=0; k<vaultIdArray.length; k++) {
					String lxBO = "lxBO_"+vaultIdArray[k].split(",")[0];
					String lxOwner = "lxOwner_"+vaultIdArray[k].split(",")[0];
					String vaultId = vaultIdArray[k].split(",")[1];

					if (k!=0) sqltext += "union\n";

					if (tableType==0) {
						sqltext += "select * from (select %VAR1% "+vaultId+" as vid, lxOid, lxType, lxName, lxRev from "+lxBO+" where lxFlags<>-1 and "+(lxType==4?"lxAltOwn2":"lxAltOwn1")+"="+lxOid+" %VAR2%) u"+k+"\n";
					} else {
						sqltext += "select * from (select %VAR1% "+vaultId+" as vid, lxOid, lxType, lxName, lxRev from "+lxBO+" where lxFlags<>-1 and lxOid in (select lxOid from "+lxOwner+" where lxAccess1<0 and "+(lxType==4?"lxPrj":"lxOrg")+"="+lxOid+") %VAR2%) u"+k+"\n";
					}
				}
				sqltext += ") t1 left join mxBusType on t1.lxType=mxBusType.mxOid order by mxBusType.mxName";
			}

			if (topNum == 0) {
				sqltext = sqltext.replaceAll("%VAR1%", "").replaceAll("%VAR2%", "");
			} else {
				switch (_driver) {
				case ORACLE:
					sqltext = sqltext.replaceAll("%VAR1%", "").replaceAll("%VAR2%", "and rownum <= "+(topNum+1));
					break;
				case NUODB:
				case POSTGRESQL:
					sqltext = sqltext.replaceAll("%VAR1%", "").replaceAll("%VAR2%", "limit "+(topNum+1));
					break;
				case SQLSERVER:
					sqltext = sqltext.replaceAll("%VAR1%", "top "+(topNum+1)).replaceAll("%VAR2%", "");
					break;
				default:
				}
			}

			_SQLCmd.exec(sqltext);
			printListTitle("Associated BO ("+(tableType==0?"POV":"SOV with show")+")");
			if (_args.getValue("noTNR", false)) {
				printListFormat("%-25s", "BO id");
			} else {
				printListFormat("%-25s  %s", "BO id", "Type/Name/Revision");
			}
			row = _SQLCmd.getNextRow();
			while (!row.isEmpty()) {
				val = row.split("\u0007");
				if (_args.getValue("noTNR", false)) {
					printListItem(convertBOid(val[0]+" "+val[1]));
				} else {
					printListItem(convertBOid(val[0]+" "+val[1]), val[5]+"/"+val[3]+"/"+(val[4].equals("<empty>")?"''":val[4]));
				}
				row = _SQLCmd.getNextRow();
			}

			printListEnd("Total associated BOs ("+(tableType==0?"POV":"SOV with show")+"): "+boCount);
			print("");
		}
	}

}
