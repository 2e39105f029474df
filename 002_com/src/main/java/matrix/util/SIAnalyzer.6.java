package matrix.util;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import matrix.db.Context;
import matrix.db.MQLCommand;

public class SIAnalyzer {
	private int _defaultTopNum = 20;
	private SQLCommand _SQLCmd = null;
	private Context _ctx = null;
	private StdArgs _args = null;
	private DRIVER _driver = null;
	private boolean _isGroupOfUserGroup = false;
	private java.util.List<String> _adviceList = new ArrayList<>();
	private java.util.List<String> _pgroupOrderByList = new ArrayList<>();

	enum BAD_PRACTICE {
		OWNER_SHOW,
		CONTEXT_OWNER_SHOW,
		EXPAND_ORG_PRJ,
		ROLE_INHERITANCE,
		NONE
	}
	java.util.List<BAD_PRACTICE> badPracticesToCheck;

	// Lists the policy states and rules that grant 'context owner' show access.
	private void act_ContextOwner() throws Exception {
		printActionTitle("Policy/State and Rule with 'context owner' show access summary");
		String sql = ""
				+ "select distinct mxPolicy.mxName, mxStateReq.mxName, mxPolicy.mxOid, mxStateReq.mxOid, mxStateReq.mxN from mxPolicy inner join mxStateReq\n"
				+ "on mxPolicy.mxOid=mxStateReq.mxPolicy and mxPolicy.mxFlags<>-1 and mxPolicy.mxOid<>1 and mxStateReq.mxOid in\n"
				+ "(select mxState from (select %VAR1% as contextowner, mxState from mxStateReqUsr where mxUsrAcc<0) t1 where t1.contextowner<>0)\n"
				+ "order by mxPolicy.mxName, mxStateReq.mxN";
		switch(_driver) {
			case ORACLE: sql = sql.replaceAll("%VAR1%", "NVL(BITAND(mxFlags, 4096), 0)"); break;
			case NUODB: sql = sql.replaceAll("%VAR1%", "IFNULL((mxFlags & 4096), 0)"); break;
			case POSTGRESQL:
				sql = sql.replaceAll("%VAR1%", "COALESCE((mxFlags & 4096), 0)"); break;
			case SQLSERVER:
				sql = sql.replaceAll("%VAR1%", "ISNULL((mxFlags & 4096), 0)"); break;
		}
		_SQLCmd.exec(sql);
		printListTitle("Policy/State with 'context owner' show access:");
		printListFormat("%-30s  %-25s  %-12s  %-12s", "Policy", "State", "Policy Oid", "State Oid");
		String line = _SQLCmd.getNextRow();
		int count = 0;
		int pcount = 0;
		String refs[];
		String pname = "";
		String prefix = "  :";
		boolean requested = false;
		while (!line.isEmpty()) {
			requested = true;
			refs = line.split("\u0007");	//0:policy, 1:state, 2:policy oid, 3:state oid, 4:state number
			boolean pduplicate = false;
			if(!pname.equalsIgnoreCase(refs[0])) {
				pname = refs[0];
				++pcount;
			} else {
				pduplicate = true;
			}
			printListItem(pduplicate ? prefix : refs[0],
					Integer.valueOf(refs[4]) == -1 ? "AllState" : refs[1],
					pduplicate ? prefix : refs[2],
					refs[3]);
			line = _SQLCmd.getNextRow();
		}
		printListEnd("Total policies: " + pcount + " (total states: %LIST_COUNT%)");
		print("");

		sql = ""
				+ "select mxName, mxOid from mxStateReq where mxPolicy=1 and mxFlags<>-1 and mxOid in\n"
				+ "(select mxState from (select %VAR1% as contextowner, mxState from mxStateReqUsr where mxUsrAcc<0) t1 where t1.contextowner<>0) order by mxName";
		switch(_driver) {
			case ORACLE: sql = sql.replaceAll("%VAR1%", "NVL(BITAND(mxFlags, 4096), 0)"); break;
			case NUODB: sql = sql.replaceAll("%VAR1%", "IFNULL((mxFlags & 4096), 0)"); break;
			case POSTGRESQL:
				sql = sql.replaceAll("%VAR1%", "COALESCE((mxFlags & 4096), 0)"); break;
			case SQLSERVER:
				sql = sql.replaceAll("%VAR1%", "ISNULL((mxFlags & 4096), 0)"); break;
		}
		_SQLCmd.exec(sql);
		printListTitle("Rule with 'context owner' show access:");
		printListFormat("%-30s  %-12s", "Rule", "Rule Oid");
		line = _SQLCmd.getNextRow();
		while (!line.isEmpty()) {
			requested = true;
			refs = line.split("\u0007");	//0:rule, 1:rule oid
			printListItem(refs);
			line = _SQLCmd.getNextRow();
		}
		printListEnd("Total rules: %LIST_COUNT%");
		if(requested) {
			_adviceList.add("Try not to define contextowner show rules in the policy state because it could result in OV fragmentation.");
			_adviceList.add("  1. Run 'ruleoid OID' action to get more detailed information of a state or rule.");
		}
	}

	// Identifies BOs with many SOVs (preferably no more than 100) from owner/access/show assignments.
	private void act_SOV(String vaultname, String orderby, String state) throws Exception {
		boolean test = state.length() > 0 ? true : false;
		if(!test) printActionTitle("SOV (including 'show') per BO summary");
		String query = "";
		if(test) query = "and b.lxState="+state+" ";
		int bonum = 0;
		String vaultTokens[] = getVaultList(vaultname);
		if(vaultTokens != null) {
			for (String v : vaultTokens) {
				int allcount = 0;
				int dovflagcount = 0;
				int iovflagcount = 0;
				int sovcount = 0;
				int ownercount = 0;
				int accesscount = 0;
				int projcount = 0;
				int orgcount = 0;
				String vtokens[] = v.split(",");

				String sql = "select COUNT(*) as count, SUM(case when lxDOV<>1 then 1 else 0 end) as dovCount, SUM(case when lxIOV<>1 then 1 else 0 end) as iovCount from lxBO_"+vtokens[0]+" where lxFlags<>-1";
				_SQLCmd.exec(sql);
				String line = _SQLCmd.getNextRow();
				if(!line.isEmpty()) {
					String cols[] = line.split("\u0007");
					allcount   = Integer.valueOf(cols[0]);
					if(allcount != 0) {
						dovflagcount = Integer.valueOf(cols[1]);
						iovflagcount = Integer.valueOf(cols[2]);
					}
				}
				sql = "select o.*, m.mxName, b.lxName, b.lxRev from\n"
						+ "(select lxOid,\n"
						+ "SUM(po)+SUM(own)+SUM(acc) as sovCount,\n"
						+ "SUM(own) as ownCount, SUM(acc) as accCount,\n"
						+ "SUM(po) as poCount, SUM(nePrj) as nePrjCount, SUM(neOrg) as neOrgCount from\n"
						+ "(select lxOid,\n"
						+ "case when lxKind=1 and lxPid is not null then 1 else 0 end as own,\n"
						+ "case when lxKind=2 then 1 else 0 end as acc,\n"
						+ "case when lxPid is null then 1 else 0 end as po,\n"
						+ "case when lxPid is null and lxPrj<>1 then 1 else 0 end as nePrj,\n"
						+ "case when lxPid is null and lxOrg<>1 then 1 else 0 end as neOrg\n"
						+ "from lxOwner_"+vtokens[0]+" where lxAccess1<0) t1 group by t1.lxOid) o,\n"
						+ "lxBO_"+vtokens[0]+" b, mxBusType m\n"
						+ "where b.lxFlags<>-1 "+query+"and o.lxOid=b.lxOid and m.mxOid=b.lxType "+orderby;

				_SQLCmd.exec(sql);
				printListTitle("Vault: "+vtokens[2]);
				if(_args.getValue("noTNR", false))
					printListFormat("%-25s  %-5s  %-8s  %-9s  %-6s  %-4s  %-4s", "BO id", "COUNT", "INHOWNER", "INHACCESS", "EXPSOV", "NE_P", "NE_O");
				else
					printListFormat("%-25s  %-5s  %-8s  %-9s  %-6s  %-4s  %-4s  %s", "BO id", "COUNT", "INHOWNER", "INHACCESS", "EXPSOV", "NE_P", "NE_O", "Type/Name/Revision");
				line = _SQLCmd.getNextRow();
				while (!line.isEmpty()) {
					String cols[] = line.split("\u0007");
					if(Integer.parseInt(cols[1]) > 100) {
						++bonum;
					}
					if(!cols[2].equals("0")) ++ownercount;
					if(!cols[3].equals("0")) ++accesscount;
					if(!cols[4].equals("0")) ++sovcount;
					if(!cols[5].equals("0")) ++projcount;
					if(!cols[6].equals("0")) ++orgcount;
					if(_args.getValue("noTNR", false))
						printListItem(convertBOid(vtokens[1]+" "+cols[0]), cols[1], cols[2], cols[3], cols[4], cols[5], cols[6]);
					else
						printListItem(convertBOid(vtokens[1]+" "+cols[0]), cols[1], cols[2], cols[3], cols[4], cols[5], cols[6], cols[7]+"/"+cols[8]+"/"+(cols[9].equals("<empty>")?"''":cols[9]));
					line = _SQLCmd.getNextRow();
				}
				if(!test) {
					print("   Total BOs having ");
					print("      SOV                 : " + getListCount());
					print("      Inherited Ownership : " + ownercount);
					print("      Inherited Access    : " + accesscount);
					print("      Explicit SOV        : " + sovcount);
					print("      Non-Empty Proj      : " + projcount);
					print("      Non-Empty Org       : " + orgcount);
					print("   "+String.format("Total BOs: %d (DOV set: %d, unset: %d, IOV set: %d, unset: %d)", allcount, dovflagcount, allcount-dovflagcount, iovflagcount, allcount-iovflagcount));
				}
				print("");
			}
		} else {
			print("Error: '%s' vault not found", vaultname);
		}
		if(bonum > 0) {
			_adviceList.add("Objects (#=" + bonum + ") have more than 100 SOVs (Inherited Ownership, Inherited Access, and Explict SOV).");
			_adviceList.add("The more SOVs are assigned to BOs, the more IOVs (not shareable) and mxEntries are created.");
			_adviceList.add("  1. Try to reduce object's SOVs");
		}
	}

	// Lists the project-groups sorted by the configured order keys ('+' prefix means ascending).
	private void act_PGroup() throws Exception {
		printActionTitle("Project-Group summary");
		Map<Integer, PGroup> pr2cMap = _actPGroupTree();
		final Set<Map.Entry<Integer, PGroup>> entries = pr2cMap.entrySet();
		final java.util.List<Map.Entry<Integer, PGroup>> sortedlist = new ArrayList<Map.Entry<Integer, PGroup>>(entries);
		Collections.sort(sortedlist, new Comparator<Map.Entry<Integer, PGroup>>() {
			public int compare(Map.Entry<Integer, PGroup> o1, Map.Entry<Integer, PGroup> o2) {
				for(String one : _pgroupOrderByList) {
					boolean ascending = one.charAt(0) == '+' ? true : false;
					String order = one.substring(1);
					int cmpval = o1.getValue().compare(o2.getValue(), order);
					if(cmpval != 0) {
						if((ascending && cmpval > 0) || (!ascending && cmpval < 0))
							return 1;
						else
							return -1;
					}
				}
				return 0;
			}
		});
		printListTitle("Project-Group List");
		if(_isGroupOfUserGroup) {
			printListFormat("%-25s  %-9s  %-7s  %-12s  %-7s  %-9s  %-6s  %s", "Name", "SContext#", "Person#", "TotalPerson#", "Parent#", "Ancestor#", "Child#", "Descendant#");
		} else {
			printListFormat("%-25s  %-9s  %-7s", "Name", "SContext#", "Person#");
		}
		for (Map.Entry<Integer, PGroup> entry : sortedlist) {
			PGroup item = entry.getValue();
			if(_isGroupOfUserGroup) {
				printListItem(item.getName(), String.valueOf(item.getSCCount()), String.valueOf(item.getDirectPersonCount()),
						String.valueOf(item.getTotalPersonCount()), String.valueOf(item.getParentCount()), String.valueOf(item.getAncestorCount()),
						String.valueOf(item.getChildCount()), String.valueOf(item.getDescendantCount()));
			} else {
				printListItem(item.getName(), String.valueOf(item.getSCCount()), String.valueOf(item.getDirectPersonCount()));
			}
		}
		printListEnd("Total: %LIST_COUNT%");
	}

	private Map<Integer, PGroup> _actPGroupTree() throws Exception {
		Map<Integer, PGroup> pgMap = new HashMap<>();
		_SQLCmd.exec("select mxOid, mxName from mxUser where mxFlags<>-1 and mxType=6");
		String line = _SQLCmd.getNextRow();
		while (!line.isEmpty()) {
			String refs[] = line.split("\u0007");	//mxOid ref,   Name
			pgMap.put(Integer.parseInt(refs[0]), new PGroup(refs[1]));
			line = _SQLCmd.getNextRow();
		}
		_SQLCmd.exec("select mxRole, mxPerson, mxGroup from mxAssign inner join mxUser on mxAssign.mxRole=mxUser.mxOid and mxUser.mxType=6 order by mxAssign.mxRole");
		int role = 0, sccount = 0, pcount = 0;
		PGroup pg = null;
		line = _SQLCmd.getNextRow();
		while (!line.isEmpty()) {
			String refs[] = line.split("\u0007");	//0:role, 1:person, 2:group
			int parent = Integer.parseInt(refs[0]);
			if(parent != role) {
				if(pg != null) {
					pg.setAssignment(sccount, pcount);
				}
				sccount = 0;
				pcount = 0;
				role = parent;
				pg = pgMap.get(Integer.parseInt(refs[0]));
			}
			if(!refs[1].equals("1") && refs[1].equals(refs[2])) {
				++sccount;
			}
			else if(!refs[1].equals("1")) {
				++pcount;
			} else if(!refs[2].equals("1")) {
				pgMap.get(Integer.parseInt(refs[2])).addChild(pg);
			}
			line = _SQLCmd.getNextRow();
		}
		if(pg != null) {
			pg.setAssignment(sccount, pcount);
		}
		for(PGroup p : pgMap.values()) {
			p.calculateCount();
		}
		return pgMap;
	}

	private void act_PGroup_Name(String name) throws Exception {
		printActionTitle("Project-Group ("+name+") info");
		String sql = "select mxOid from mxUser where mxFlags<>-1 and mxType=6 and mxName='"+name.replace("'", "''")+"'";
		_SQLCmd.exec(sql);
		String line = _SQLCmd.getNextRow();
		if(line.isEmpty()) {
			print("Project-Group ("+name+") not found");
			return;
		}
		final String pid = line;
		sql = "select mxPerson, mxGroup from mxAssign where mxRole="+pid;
		_SQLCmd.exec(sql);
		int sccount = 0, pcount = 0, parentcount = 0;
		line = _SQLCmd.getNextRow();
		while (!line.isEmpty()) {
			String refs[] = line.split("\u0007");	//0:person, 1:group
			if(!refs[0].equals("1") && refs[0].equals(refs[1])) {
				++sccount;
			}
			else if(!refs[0].equals("1")) {
				++pcount;
			} else if(!refs[1].equals("1")) {
				++parentcount;
			}
			line = _SQLCmd.getNextRow();
		}
		print(String.format("Total assigned security-contexts: %d", sccount));
		print(String.format("Total assigned persons: %d", pcount));
		if(_isGroupOfUserGroup)
			print(String.format("Total project-group parents: %d", parentcount));
		print("");

		int topnum = 0;
		int bonum = 0;
		String vaultTokens[] = getVaultList("*");
		topnum = _args.getValue("topnum", _defaultTopNum);
		if(vaultTokens != null) {
			sql = "select sum(c) from (\n";
			for(int i=0; i<vaultTokens.length; i++ ) {
				String boname = "lxBO_" + vaultTokens[i].split(",")[0];
				String ownername = "lxOwner_" + vaultTokens[i].split(",")[0];
				String vaultid = vaultTokens[i].split(",")[1];
				if(i != 0) sql += "union\n";
				sql += "select "+vaultid+" as vid, count(distinct lxOid) as c from "+boname+" where lxFlags<>-1 and lxOid in (select lxOid from "+ownername+" where lxAccess1<0 and lxPrj="+pid+")\n";
			}
			sql += ") t1";
		}
		_SQLCmd.exec(sql);
		line = _SQLCmd.getNextRow();
		if(!line.isEmpty()) {
			bonum = Integer.valueOf(line);
		}
		if(vaultTokens != null) {
			sql = "select t1.*, mxBusType.mxName from (\n";
			for(int i=0; i<vaultTokens.length; i++ ) {
				String boname = "lxBO_" + vaultTokens[i].split(",")[0];
				String ownername = "lxOwner_" + vaultTokens[i].split(",")[0];
				String vaultid = vaultTokens[i].split(",")[1];
				if(i != 0) sql += "union\n";
				sql += "select * from (select %VAR1% "+vaultid+" as vid, lxOid, lxType, lxName, lxRev from "+boname+" where lxFlags<>-1 and lxOid in (select lxOid from "+ownername+" where lxAccess1<0 and lxPrj="+pid+") %VAR2%) u"+i+"\n";
			}
			sql += ") t1 left join mxBusType on t1.lxType=mxBusType.mxOid order by mxBusType.mxName";
		}
		if(topnum == 0) {
			sql = sql.replaceAll("%VAR1%", "");
			sql = sql.replaceAll("%VAR2%", "");
		} else
			switch(_driver) {
				case ORACLE:
					sql = sql.replaceAll("%VAR1%", "");
					sql = sql.replaceAll("%VAR2%", "and rownum <= "+(topnum+1));
					break;
				case NUODB:
					sql = sql.replaceAll("%VAR1%", "");
					sql = sql.replaceAll("%VAR2%", "limit "+(topnum+1)); break;
				case POSTGRESQL:
					sql = sql.replaceAll("%VAR1%", "");
					sql = sql.replaceAll("%VAR2%", "limit "+(topnum+1)); break;
				case SQLSERVER:
					sql = sql.replaceAll("%VAR1%", "top "+(topnum+1));
					sql = sql.replaceAll("%VAR2%", ""); break;
			}
		_SQLCmd.exec(sql);
		line = _SQLCmd.getNextRow();
		printListTitle("Associated BO (SOV with show)");
		if(_args.getValue("noTNR", false))
			printListFormat("%-25s", "BO id");
		else
			printListFormat("%-25s  %s", "BO id", "Type/Name/Revision");
		while (!line.isEmpty()) {
			String cols[] = line.split("\u0007");	//0:vault id, 1:oid, 2:type, 3:name, 4:rev, 5:type name
			if(_args.getValue("noTNR", false))
				printListItem(convertBOid(cols[0]+" "+cols[1]));
			else
				printListItem(convertBOid(cols[0]+" "+cols[1]), cols[5]+"/"+cols[3]+"/"+(cols[4].equals("<empty>")?"''":cols[4]));
			line = _SQLCmd.getNextRow();
		}
		printListEnd("Total associated BOs (SOV with show): " + bonum);
		print("");
	}

	private void act_Policy_Name(String name, boolean badpractice) throws Exception {
		printActionTitle("Policy ("+name+")");
		MQLCommand cmd = new MQLCommand();
		String command = "list policy '"+name+"'";
		showCmd(command, false);
		if(cmd.executeCommand(_ctx, command) && cmd.getResult().isEmpty())
		{
			print("Policy ("+name+") not found");
			return;
		}
		if(badpractice) {
			for(BAD_PRACTICE bp : badPracticesToCheck) {
				if(bp == BAD_PRACTICE.NONE)
					continue;
				printPolicyStates(name, cmd, bp);
			}
		} else {
			printPolicyStates(name, cmd, BAD_PRACTICE.NONE);
		}
	}
}
