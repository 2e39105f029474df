package matrix.util;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import matrix.db.Context;
import matrix.db.MQLCommand;

/**
 * Analyzes the indexability settings of policies, rules and objects.
 */
public class SIAnalyzer{
	enum BAD_PRACTICE {
		OWNER_SHOW, 
		CONTEXT_OWNER_SHOW, 
		EXPAND_ORG_PRJ,
		ROLE_INHERITANCE,
		NONE
	}

	private SQLCommand _SQLCmd = null;
	private Context _ctx = null;
	private StdArgs _args = null;
	private DRIVER _driver = null;
	private java.util.List<String> _adviceList = new ArrayList<String>();
	
	
	private void printPolicyStates(String sPolicyName, MQLCommand mqlCmd, BAD_PRACTICE bad) throws Exception, MatrixException{
		// Allstate
		String sCmd = String.format(	"print policy '%s'" +
									" select allstate.user.access allstate.user.organization allstate.user.project allstate.user.key allstate.user.login allstate.user.revoke allstate.user.filter allstate.user.localfilter allstate.user.owner", sPolicyName);
		if (bad == BAD_PRACTICE.NONE)
			printRule("Allstate:", sCmd);
		else
			printSIBadPractices("Allstate:", getSIBadPractices(sPolicyName, "allstate", sCmd, bad), bad);
		
		// Get states        
		sCmd = "print policy '" + sPolicyName + "' select state dump ,";
		showCmd(sCmd, false);
		if (mqlCmd.executeCommand(_ctx, sCmd))
		{
			sCmd = mqlCmd.getResult().trim();
			if (sCmd.length() > 0){
				// Print state's SI settings
				for (String sStatePrg : sCmd.split(","))
				{
					sCmd = String.format(	"print policy '%s'" +
											" select state[%s].user.access state[%s].user.organization state[%s].user.project state[%s].user.key state[%s].user.login state[%s].user.revoke state[%s].user.filter state[%s].user.localfilter state[%s].user.owner", sPolicyName, sStatePrg, sStatePrg, sStatePrg, sStatePrg, sStatePrg, sStatePrg, sStatePrg, sStatePrg, sStatePrg);
					if (bad == BAD_PRACTICE.NONE)
						printRule("State (" + sStatePrg + "):", sCmd);
					else{
						java.util.List<BadRuleInfo> infoList = getSIBadPractices(sPolicyName, sStatePrg, sCmd, bad);
						printSIBadPractices("State (" + sStatePrg + "):", infoList, bad);
					}
				}
			}
		}
	}

//
// Execution Functions
//---------------------------------------------------------------------------------------------------
	/**
	 * Lists policy states and rules with Read/Show whose filter or local filter affects indexability.
	 * @param isFilter check the filter expression
	 * @param IsLocalFilter check the local filter expression
	 * @throws Exception
	 */
	private void act_CheckIndexability(boolean isFilter, boolean IsLocalFilter) throws Exception{
		java.util.List<String> exuserList = new ArrayList<String>();
		loadExcludedFile(exuserList, "SIAnalyzer_checkindexability_exclude.txt");
		
		//
		// Start...
		//
		String sFilter = isFilter ? "filter" : "";
		if (IsLocalFilter)
		{
			if (sFilter.length() > 0)
				sFilter += "/";
			sFilter += "localfilter";
		}
		printActionTitle("Check Indexability (State/Rule with Read/Show " + sFilter + ")");
		printListFormat("%-50s  %s", "[revoke|login|user|key]", sFilter + ": expression");

		MQLCommand mqlCmd = new MQLCommand();

		// Process Policies' SI settings 
		String sCmd = "list policy * select name dump";
		showCmd(sCmd, false);
		
		String sResult = null;
		String[] sPolicyNames = null;
		if (mqlCmd.executeCommand(_ctx, sCmd))
		{
			sResult = mqlCmd.getResult().trim();			
			if (sResult.length() > 0)
				sPolicyNames = sResult.split("\n");
		}
		if (sPolicyNames != null)
		{
			for (String sPolicyName : sPolicyNames)
			{
				boolean bNewSection = false;
				
				// Allstate 
				sCmd = String.format("print policy '%s' select allstate.user.access allstate.user.organization allstate.user.project allstate.user.key allstate.user.login allstate.user.revoke allstate.user.filter allstate.user.localfilter allstate.user.isfilterconstant", sPolicyName);
				bNewSection = printRule2(exuserList, bNewSection, "Policy (" + sPolicyName + ")", "Allstate:", sCmd, isFilter, IsLocalFilter);

				// Get states        
				sCmd = "print policy '" + sPolicyName + "' select state dump ,";
				showCmd(sCmd, false);
				if (mqlCmd.executeCommand(_ctx, sCmd))
				{
					sResult = mqlCmd.getResult().trim();
					if (sResult.length() > 0){
						// Print state's SI settings
						for (String sStatePrg : sResult.split(","))
						{
							sCmd = String.format(	"print policy '%s'" +
													" select state[%s].user.access state[%s].user.organization state[%s].user.project state[%s].user.key state[%s].user.login state[%s].user.revoke state[%s].user.filter state[%s].user.localfilter state[%s].user.isfilterconstant", sPolicyName, sStatePrg, sStatePrg, sStatePrg, sStatePrg, sStatePrg, sStatePrg, sStatePrg, sStatePrg, sStatePrg);
							bNewSection = printRule2(exuserList, bNewSection, "Policy (" + sPolicyName + ")", "State (" + sStatePrg + "):", sCmd, isFilter, IsLocalFilter);
						}
					}
				}
				
				if (bNewSection)
					print("");
			}
		}
		
		// Process Rules's SI settings 
		sCmd = "list rule * select name dump";
		showCmd(sCmd, false);
		
		sPolicyNames = null;
		if (mqlCmd.executeCommand(_ctx, sCmd))
		{
			sResult = mqlCmd.getResult().trim();			
			if (sResult.length() > 0)
				sPolicyNames = sResult.split("\n");
		}
		if (sPolicyNames != null)
		{
			for (String sPolicyName : sPolicyNames)
			{
				boolean bNewSection = false;
				
				sCmd = String.format("print rule '%s' select user.access user.organization user.project user.key user.login user.revoke user.filter user.localfilter user.isfilterconstant", sPolicyName);
				bNewSection = printRule2(exuserList, bNewSection, "Rule (" + sPolicyName + ")", "", sCmd, isFilter, IsLocalFilter);
				if (bNewSection)
					print("");
			}
		}
	}
	
	/**
	 * Lists the business objects that have access granted, grouped by tenant.
	 * Columns of result list: type name,vid,oid,type,name,rev,tenant,grantor,grantee,key
	 * @param sVCross also list grantor, grantee and key of each grant
	 * @throws Exception
	 */
	private void act_CheckGrant(boolean sVCross) throws Exception{
		String sQuery;
		printActionTitle("Objects Have Access Granted (IOV/DOV with MaybeYes)");

		//
		// Classes
		// 
		class TenantNode{
			int id;
			boolean isActive;
			String name;
			
			TenantNode(int id, boolean isActive, String name){
				this.id = id;
				this.isActive = isActive;
				this.name = name;
			}
		}
		class UserNode{
			int type, tenantid;
			String name;
			
			UserNode(int type, int tenantid, String name){
				this.type = type;
				this.tenantid = tenantid;
				this.name = name;
			}
		}
		
		//
		// Load Tenants and Users
		//
		Map<Integer, TenantNode> tenants = new HashMap<Integer, TenantNode>();
		Map<Integer, UserNode> users = new HashMap<Integer, UserNode>();

		// Tenant
		sQuery = "select mxOid, %VAR% as mxFlags, mxName from mxTenant order by mxOid";
		switch (_driver){
		case ORACLE: 
			sQuery = sQuery.replaceAll("%VAR%", "NVL(mxFlags,0)"); 
			break;
		case NUODB: 
			sQuery = sQuery.replaceAll("%VAR%", "IFNULL(mxFlags,0)"); 
			break;
		case POSTGRESQL:
			sQuery = sQuery.replaceAll("%VAR%", "COALESCE(mxFlags,0)"); 
			break;
		case SQLSERVER: 
			sQuery = sQuery.replaceAll("%VAR%", "ISNULL(mxFlags,0)"); 
			break;
		default:
			break;
		}
		_SQLCmd.exec(sQuery);
		sQuery = _SQLCmd.getNextRow();
		while (!sQuery.isEmpty())
		{
			String[] sTxt = sQuery.split("\u0007");
			int nId = Integer.parseInt(sTxt[0]);
			int nFlags = Integer.parseInt(sTxt[1]);
			// flag bit 2 marks an inactive tenant
			tenants.put(nId, new TenantNode(nId, (nFlags & 2) != 2, sTxt[2]));
			sQuery = _SQLCmd.getNextRow();
		}

		// User 
		sQuery = "select mxOid, mxType, mxTenant, mxName from mxUser where mxOid<>1 and mxFlags<>-1 order by mxOid";
		_SQLCmd.exec(sQuery);
		sQuery = _SQLCmd.getNextRow();
		while (!sQuery.isEmpty())
		{
			String[] sTxt = sQuery.split("\u0007");
			int nId = Integer.parseInt(sTxt[0]);
			int nType = Integer.parseInt(sTxt[1]);
			int nTenant = Integer.parseInt(sTxt[2]);
			users.put(nId, new UserNode(nType, nTenant, sTxt[3]));
			sQuery = _SQLCmd.getNextRow();
		}

		//
		// Check Business Type & Grants
		//
		String[] sVaultIDList = getVaultList("*");
		if (sVaultIDList != null){
			int nCnt = 0;
			
			// Checking tables
			if (sVCross){
				sQuery = "select mxBusType.mxName, t1.* from (\n";
				for (int i = 0; i < sVaultIDList.length; i++){
					String sBOTable = "lxBO_" + sVaultIDList[i].split(",")[0];
					String sGrantTable = "lxGrant_" + sVaultIDList[i].split(",")[0];
					String sVid = sVaultIDList[i].split(",")[1];
					sQuery += (i == 0 ? "" : "union\n");
					sQuery += "select " + sVid + " as vid, " + sBOTable + ".lxOid, lxType, lxName, lxRev, lxTenant, lxGtor, lxGtee, lxKey from " + sBOTable + " inner join " + sGrantTable + " on " + sBOTable + ".lxOid=" + sGrantTable + ".lxOid and " + sBOTable + ".lxFlags<>-1\n";
				}
				sQuery += ") t1 left join mxBusType on t1.lxType=mxBusType.mxOid order by t1.lxTenant, mxBusType.mxName, t1.lxOid, t1.lxKey";
				_SQLCmd.exec(sQuery);
				
				// print
				if (_args.getValue("noTNR", false))
					printListFormat("%-25s", "BO id");
				else
					printListFormat("%-25s  %s", "BO id", "Type/Name/Revision");				
				sQuery = _SQLCmd.getNextRow();
				int nTenant = 0;
				String sType = "";
				while (!sQuery.isEmpty())
				{
					String[] sTxt = sQuery.split("\u0007");
					// Tenant
					if (nTenant != Integer.parseInt(sTxt[6])){
						TenantNode node = tenants.get(Integer.parseInt(sTxt[6]));
						print("%sTenant: %s (%s)", (nTenant == 0 ? "" : "\n"), node.name, (node.isActive ? "active" : "inactive"));
						nTenant = Integer.parseInt(sTxt[6]);
						sType = "";
					}
					// Object
					if (!sType.equals(sTxt[2])){
						if (_args.getValue("noTNR", false))
							printListItem(convertBOid(sTxt[1] + " " + sTxt[2]));
						else
							printListItem(convertBOid(sTxt[1] + " " + sTxt[2]), sTxt[0] + "/" + sTxt[4] + "/" + (sTxt[5].equals("<empty>") ? "''" : sTxt[5]));
						sType = sTxt[2];
						nCnt++;
					}
					// Access/Grant
					UserNode grantor = users.get(Integer.parseInt(sTxt[7]));
					UserNode grantee = users.get(Integer.parseInt(sTxt[8]));
					print("   %s%sGrantor:%s, Grantee:%s %s", "   ", "   ", grantor.name, grantee.name, (sTxt[9].equals("<empty>") ? "" : "[" + sTxt[9] + "]"));
					
					sQuery = _SQLCmd.getNextRow();
				}
								
			}else{
				sQuery = "select mxBusType.mxName, t1.* from (\n";
				for (int i = 0; i < sVaultIDList.length; i++){
					String sBOTable = "lxBO_" + sVaultIDList[i].split(",")[0];
					String sGrantTable = "lxGrant_" + sVaultIDList[i].split(",")[0];
					String sVid = sVaultIDList[i].split(",")[1];
					sQuery += (i == 0 ? "" : "union\n");
					sQuery += "select " + sVid + " as vid, lxOid, lxType, lxName, lxRev, lxTenant from " + sBOTable + " where lxFlags<>-1 and lxOid in (select lxOid from " + sGrantTable + ")\n";
				}
				sQuery += ") t1 left join mxBusType on t1.lxType=mxBusType.mxOid order by t1.lxTenant, mxBusType.mxName";
				_SQLCmd.exec(sQuery);
				
				// print
				if (_args.getValue("noTNR", false))
					printListFormat("%-25s", "BO id");
				else
					printListFormat("%-25s  %s", "BO id", "Type/Name/Revision");				
				sQuery = _SQLCmd.getNextRow();
				int nTenant = 0;
				while (!sQuery.isEmpty())
				{
					String[] sTxt = sQuery.split("\u0007");
					// Tenant
					if (nTenant != Integer.parseInt(sTxt[6])){
						TenantNode node = tenants.get(Integer.parseInt(sTxt[6]));
						print("%sTenant: %s (%s)", (nTenant == 0 ? "" : "\n"), node.name, (node.isActive ? "active" : "inactive"));
						nTenant = Integer.parseInt(sTxt[6]);
					}
					// Object
					if (_args.getValue("noTNR", false))
						printListItem(convertBOid(sTxt[1] + " " + sTxt[2]));
					else
						printListItem(convertBOid(sTxt[1] + " " + sTxt[2]), sTxt[0] + "/" + sTxt[4] + "/" + (sTxt[5].equals("<empty>") ? "''" : sTxt[5]));
					nCnt++;
					
					sQuery = _SQLCmd.getNextRow();
				}
			}
			print("");
			printListEnd("Total BOs have access granted: " + nCnt);
			print("");
			
			if (nCnt > 0)
				_adviceList.add("Try not to apply 'grant USER access ACCESS' to an object because IOV/DOV will not be indexable");
		}
	}

	/**
	 * Lists policy states and rules that have Show without Read or Read without Show.
	 * @throws Exception
	 */
	private void act_DiffShowReadAdmin() throws Exception{
		java.util.List<String> exuserList = new ArrayList<String>();
		loadExcludedFile(exuserList, "SIAnalyzer_diffshowread_exclude.txt");
		
		//
		// Start...
		//
		printActionTitle("Check Show/Read Difference (State/Rule with Show w/o Read or Read w/o Show)");
		printListFormat("%-50s  %s", "[revoke|login|user|key]", "Show or Read");

		MQLCommand mqlCmd = new MQLCommand();

		// Process Policies' SI settings 
		String sCmd = "list policy * select name dump";
		showCmd(sCmd, false);
		
		String sResult = null;
		String[] sPolicyNames = null;
		if (mqlCmd.executeCommand(_ctx, sCmd))
		{
			sResult = mqlCmd.getResult().trim();			
			if (sResult.length() > 0)
				sPolicyNames = sResult.split("\n");
		}
		boolean diffShown = false;
		if (sPolicyNames != null)
		{
			for (String sPolicyName : sPolicyNames)
			{
				boolean bNewSection = false;
				
				// Allstate 
				sCmd = String.format("print policy '%s' select allstate.user.access allstate.user.organization allstate.user.project allstate.user.key allstate.user.login allstate.user.revoke", sPolicyName);
				bNewSection = printRule3(exuserList, bNewSection, "Policy (" + sPolicyName + ")", "Allstate:", sCmd);

				// Get states        
				sCmd = "print policy '" + sPolicyName + "' select state dump ,";
				showCmd(sCmd, false);
				if (mqlCmd.executeCommand(_ctx, sCmd))
				{
					sResult = mqlCmd.getResult().trim();
					if (sResult.length() > 0){
						// Print state's SI settings
						for (String sStatePrg : sResult.split(","))
						{
							sCmd = String.format("print policy '%s' select state[%s].user.access state[%s].user.organization state[%s].user.project state[%s].user.key state[%s].user.login state[%s].user.revoke", sPolicyName, sStatePrg, sStatePrg, sStatePrg, sStatePrg, sStatePrg, sStatePrg);
							bNewSection = printRule3(exuserList, bNewSection, "Policy (" + sPolicyName + ")", "State (" + sStatePrg + "):", sCmd);
						}
					}
				}
				
				if (bNewSection) {
					print("");
					diffShown = true;
				}
			}
		}
		
		// Process Rules's SI settings 
		sCmd = "list rule * select name dump";
		showCmd(sCmd, false);
		
		sPolicyNames = null;
		if (mqlCmd.executeCommand(_ctx, sCmd))
		{
			sResult = mqlCmd.getResult().trim();			
			if (sResult.length() > 0)
				sPolicyNames = sResult.split("\n");
		}
		if (sPolicyNames != null)
		{
			for (String sPolicyName : sPolicyNames)
			{
				boolean bNewSection = false;
				
				sCmd = String.format("print rule '%s' select user.access user.organization user.project user.key user.login user.revoke", sPolicyName);
				bNewSection = printRule3(exuserList, bNewSection, "Rule (" + sPolicyName + ")", "", sCmd);
				if (bNewSection){
					print("");
					diffShown = true;
				}
			}
		}
		
		//Add advice
		if (diffShown){
			_adviceList.add("For State/Rules with Show w/o Read or Read w/o Show");
			_adviceList.add("  1. add Read if a rule has Show but no Read");
			_adviceList.add("  2. remove Read if a rule has Read but no Show");
		}
	}
}
