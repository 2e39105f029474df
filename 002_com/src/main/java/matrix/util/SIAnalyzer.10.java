package matrix.util;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import matrix.db.Context;
import matrix.db.MQLCommand;

/**
 * SIAnalyzer - analyzes the Safe Indexing rules and policy states and reports
 * bad practices found in them.
 */
public class SIAnalyzer
{
	/** Enum used to keep track of bad practices (to advise) */
	enum BAD_PRACTICE {
		OWNER_SHOW, // show rule for owner
		CONTEXT_OWNER_SHOW, // show rule with context owner
		EXPAND_ORG_PRJ, // expansion of organization or project in the rule
		ROLE_INHERITANCE, // show rule for a role/group whose ancestor already
							// has show access
		NONE // nothing was checked
	}

	/** The _SQL command. */
	private SQLCommand _SQLCmd = null;
	
	/** The _ctx. */
	private Context _ctx = null;
	
	/** The list containing additional pieces of advice. */
	private java.util.List<String> _adviceList = new ArrayList<>();

	/** The bad practice printed map. */
	Map<BAD_PRACTICE, Boolean> badPracticePrintedMap = new EnumMap<>(BAD_PRACTICE.class);
	
	/** The list of bad practices to check. */
	java.util.List<BAD_PRACTICE> badPracticesToCheck;
	
	/** Restrict the bad practice messages to these users (empty = all users). */
	Set<String> usersToCheck = new HashSet<String>();

	/**
	 * Gets the set of users that have all/show/read access in the rule.
	 * @param resultStr the MQL command to execute
	 * @return the rule users
	 */
	private Set<String> getRuleUsers(String resultStr) throws MatrixException
	{
        Set<String> userSet = new HashSet<>();
        
        // print rule <rule-name> select user.access
        String result = MQLCommand.exec(_ctx, resultStr);
        String[] nameList = result.split("\n");
        // The first line of the output is the item header and holds no user, so it is skipped.
        int numAccessUsers = nameList.length - 1; 
        for (int iUser = 0; iUser < numAccessUsers; ++iUser) {
        	// Each line after the header has the form "...[name] = value"; the text before " ="
        	// ends with the bracketed user, and the value follows the '='. A line without '=' or
        	// brackets makes substring throw.
        	String name = nameList[iUser + 1].substring(0,nameList[iUser + 1].indexOf("=")-1).trim();
        	String user = name.substring(name.lastIndexOf("[")+1,name.lastIndexOf("]"));
        	String accessStr = nameList[iUser + 1].substring(nameList[iUser + 1].indexOf("=")+1).trim();
	        // A substring match is used, so any access string containing "all", "show" or "read"
	        // counts, including longer words that contain them.
	        if (   accessStr.contains("all")
	            || accessStr.contains("show")
	            || accessStr.contains("read")) {
        		// accumulate the user
        		userSet.add(user);
	        }
        }
        
        return userSet;
	}
	
	/**
	 * Class containing information where a bad rule was found.
	 */
    private class BadRuleInfo {
        private String usr;
        private String org;
        private String prj;
        private String filter;
        private String localFilter;
        private String access;
        private String owner;
        private java.util.List<String>showAncestors;

        BadRuleInfo(String usr, String org, String prj, String filter, String localFilter, String owner, String access, java.util.List<String> showAncestors)
        {
            this.usr = usr;
            this.org = org;
            this.prj = prj;
            this.filter = filter;
            this.localFilter = localFilter;
            this.owner = owner;
            this.access = access;
            this.showAncestors = showAncestors;
        }

        public String getUsr() {return usr;}
        public String getOrg() {return org;}
        public String getPrj() {return prj;}
        public String getFilter() {return filter;}
        public String getLocalFilter() {return localFilter;}
        public String getOwner() {return owner;}
        public String getAccess() {return access;}
        public java.util.List<String> getShowAncestors() {return showAncestors;}
    }

	/**
	 * Gets the Safe Indexing bad practices for the specified command.
	 * @param stateName the policy name (empty for a rule)
	 * @param userSuffix the state selector of the policy, or the rule name
	 * @param cmdStr the cmd str
	 * @param badPractice the enum to use to determine which bad practice to check for.
	 * @return the SI bad practices
	 * @throws Exception the exception
	 */
	private java.util.List<BadRuleInfo> getSIBadPractices(String stateName, String userSuffix, String cmdStr, BAD_PRACTICE badPractice) throws Exception
	{
		MQLCommand cmd = new MQLCommand();

		// print rule rule1 select user.access user.organization user.project
		// user.key user.login user.revoke user.filter user.localfilter
		// user.owner
		showCmd(cmdStr, false);
		boolean executce = cmd.executeCommand(_ctx, cmdStr);
        java.util.List<BadRuleInfo> badRuleList = new ArrayList<BadRuleInfo>();
		if (executce) {
			String resultStr = cmd.getResult();
			String[] resultList = resultStr.split("\n");
			int resultCnt0 = (resultList.length - 1);
			// The result is one header line followed by nine blocks of equal length, one per
			// selected field in select order, so the row count is (lines - 1) / 9; with 3 users
			// there are 28 lines and each field's value for user i sits at line 1 + i + k*3, k
			// being the field's position.
			int resultCnt1 = resultCnt0 / 9;
			Set<String> usersWithShowRights = new HashSet<String>();
			// The set of users with show rights is only needed for the inheritance check, so the
			// extra print commands run only for that bad practice.
			if (badPractice == BAD_PRACTICE.ROLE_INHERITANCE) {
				// An empty stateName means a rule, whose users come from the rule itself; for a
				// policy state, users granted show in allstate apply too, so they are gathered
				// first and the specific state's users are added unless the state is allstate.
				if (!stateName.isEmpty()) {
					String resultStr2 = String.format("print policy '%s' select allstate.user.access", stateName);
					usersWithShowRights.addAll(getRuleUsers(resultStr2));
					if (!userSuffix.equalsIgnoreCase("allstate")) {
						// print policy '<pol-name>' select state[<state-name>].user.access
				    	resultStr2 = String.format("print policy '%s' select state[%s].user.access", stateName, userSuffix);
						usersWithShowRights.addAll(getRuleUsers(resultStr2));
					}
				}
				else {
					String resultStr2 = String.format("print rule '%s' select user.access", userSuffix);
					usersWithShowRights.addAll(getRuleUsers(resultStr2));
				}
			}
			for (int iResult = 0; iResult < resultCnt1; iResult++) {
				// print rule rule1 select user.access user.organization
				// user.project user.key user.login user.revoke user.filter
				// user.localfilter user.owner

				String id = resultList[iResult + 1].substring(0,resultList[iResult + 1].indexOf("=")-1).trim();
				String usr = id.substring(id.lastIndexOf("[")+1,id.lastIndexOf("]"));
				String access = resultList[iResult + 1].substring(resultList[iResult + 1].indexOf("=")+1).trim();
				// An empty usersToCheck means every user is examined.
				if (usersToCheck.isEmpty() || usersToCheck.contains(usr)) {
					if (   access.contains("all")
						|| access.contains("show")
						|| access.contains("read")) {
						// we found an item with show access

						String org = resultList[iResult + 1 + resultCnt1].substring(resultList[iResult + 1 + resultCnt1].indexOf("=") + 1).trim();
						String prj = resultList[iResult + 1 + 2 * resultCnt1].substring(resultList[iResult + 1 + 2 * resultCnt1].indexOf("=") + 1).trim();
						String key = resultList[iResult + 1 + 3 * resultCnt1].substring(resultList[iResult + 1 + 3 * resultCnt1].indexOf("=") + 1).trim();
						String login = resultList[iResult + 1 + 4 * resultCnt1].substring(resultList[iResult + 1 + 4 * resultCnt1].indexOf("=") + 1).trim();
						String revoke = resultList[iResult + 1 + 5 * resultCnt1].substring(resultList[iResult + 1 + 5 * resultCnt1].indexOf("=") + 1).trim();
						String filter = resultList[iResult + 1 + 6 * resultCnt1].substring(resultList[iResult + 1 + 6 * resultCnt1].indexOf("=") + 1).trim();
						String localfilter = resultList[iResult + 1 + 7 * resultCnt1].substring(resultList[iResult + 1 + 7 * resultCnt1].indexOf("=") + 1).trim();
						String owner = resultList[iResult + 1 + 8 * resultCnt1].substring(resultList[iResult + 1 + 8 * resultCnt1].indexOf("=") + 1).trim();
		                boolean doShowAdvice = false;
						java.util.List<String> showAncestors = new ArrayList<>();
		                switch (badPractice) {
		                case OWNER_SHOW:
		                	if (usr.equalsIgnoreCase("owner"))
				                doShowAdvice = true;
		                	break;
		                case CONTEXT_OWNER_SHOW:
		                	if (owner.equalsIgnoreCase("context"))
		                		doShowAdvice = true;
		                	break;
		                case EXPAND_ORG_PRJ:
		                	// An organization or project other than "any" or "single" counts as an
		                	// expansion; either one alone triggers the advice.
		                	if (    ( !org.equalsIgnoreCase("any")     && !org.equalsIgnoreCase("single"))
		                		 || ( !prj.equalsIgnoreCase("any")     && !prj.equalsIgnoreCase("single")) ) {
		                		
		                		doShowAdvice = true;
		                	}
		                	break;
		                case ROLE_INHERITANCE:
		                {
		                	// get the ancestors of the user and check if one of them is in the set of users that has show rights
		    				String cmdStr2 = "print user '$1' select $2 dump";
		    				// A failed command leaves isRole false and skips the user; otherwise
		    				// the isarole result decides between role and group, and anything that
		    				// is neither keeps type "user" and gets no ancestor check.
		    				boolean isRole = cmd.executeCommand(_ctx, cmdStr2, new String[]{usr, "isarole"});
		    				if (isRole) {
    		    				String result2 = cmd.getResult().trim();
			    				String type = "user";
		    					if (result2.equals("TRUE"))
		    						type = "role";
		    					else {
		    						cmd.executeCommand(_ctx, cmdStr2, new String[]{usr, "isagroup"});
		        					result2 = cmd.getResult().trim();
			    					if (result2.equals("TRUE"))
			    						type = "group";
		    					}
		    					if (!type.equals("user")) {
				    				// The dump separator is ",", matching the split below; an
				    				// ancestor equal to the user itself is ignored.
				    				String cmdStrAnc = String.format("print %s '%s' select ancestor dump ,", type, usr);
				    				for (String ancestor : MQLCommand.exec(_ctx, cmdStrAnc).split(",")) {
				    					if (    !ancestor.equals(usr) // not referring to ourselves 
				    						 && usersWithShowRights.contains(ancestor)) {
							    			// we found a case where the ancestor has show rights !
				    						doShowAdvice = true;
				    						showAncestors.add(ancestor);
						    			}
				    				}
				    			}
		    				}
		                }
		                	break;
		                case NONE:
		                	break;
		                }
		                
		                // build the [revoke|login|user|key] label
						if (key.length() > 0)
							usr = usr + "|" + key;
						if (login.equals("TRUE"))
							usr = "login|" + usr;
						if (revoke.equals("TRUE"))
							usr = "revoke|" + usr;
						String usrLabel = "[" + usr + "]";

						if (badPractice != BAD_PRACTICE.NONE && doShowAdvice) {
							String generic = "", localgeneric = "";
		
							// Filter text is not reported, only whether a filter or local filter
							// exists, shown as "*".
							if (filter.length() > 0) {
								if (localfilter.length() > 0) {
									generic = "*";
									localgeneric = "*";
								} else {
									generic = "*";
									localgeneric = "";
								}
							} else {
								if (localfilter.length() > 0) {
									generic = "";
									localgeneric = "*";
								} else {
									generic = "";
									localgeneric = "";
								}
							}

							BadRuleInfo badRuleInfo = new BadRuleInfo(usrLabel, org, prj, generic, localgeneric, owner, access, showAncestors);
							badRuleList.add(badRuleInfo);
						}
					}
				}
			}
		}
		
		return badRuleList;
	}

	/**
	 * Prints the Safe Indexing bad practices found for the specified item.
	 * @param itemName the title of the listed item
	 * @param badRuleList the bad rules found
	 * @param badPractice the enum to specify which bad practice was reported
	 */
	private void printSIBadPractices(String itemName, java.util.List<BadRuleInfo> badRuleList, BAD_PRACTICE badPractice)
	{
		if (!badRuleList.isEmpty()) {
			// badPracticePrintedMap must hold an entry for every checked bad practice before this
			// runs, since a missing key unboxes null and throws.
			if (!badPracticePrintedMap.get(badPractice)) {
				// we haven't yet commented on this bad practice type ->  issue a comment
				switch (badPractice) {
				case OWNER_SHOW:
					_adviceList.add("Try not to define owner show rules in the policy state because it could result in OV fragmentation.");
					break;
				case CONTEXT_OWNER_SHOW:
					_adviceList.add("Try not to define contextowner show rules in the policy state because it could result in OV fragmentation.");
					break;
				case EXPAND_ORG_PRJ:
					_adviceList.add("Try to avoid rules that involve expansions of the organization or project. Every rule should have either Organization or Project set to 'single' or 'any'.");
					break;
				case ROLE_INHERITANCE:
					_adviceList.add("There are rules granting show access to users that may already have show access due to role inheritance");
					break;
				// For NONE nothing is printed at all, not even the list, because the method
				// returns here.
				default:
					return;
				}
				// The advice for each bad practice is printed only once across all items; later
				// items print just their lists.
				printAdvice(_adviceList);
				print("");
				_adviceList.clear();
		        // make sure we don't comment on this case again 
				badPracticePrintedMap.put(badPractice, true);
			}
			
            printListTitle(itemName);
            printListFormat("%-50s  %-10s  %-10s  %-6s  %-11s  %-7s  %s", "[revoke|login|user|key]", "Org", "Prj", "Filter", "LocalFilter", "Owner", "Access");
            
            // iterate over the bad rules found
			badRuleList.forEach(x -> {
	            printListItem2(x.getUsr(), x.getOrg(), x.getPrj(), x.getFilter(), x.getLocalFilter(), x.getOwner(), x.getAccess());
	            if (badPractice == BAD_PRACTICE.ROLE_INHERITANCE)
		            print("      Ancestors with show access: " + x.getShowAncestors().toString());
			});
	        print("");
		}
	}

	/**
	 * Lists the rules and policy states that grant all/show/read access to the user userName.
	 *
	 * @param userName the user name
	 * @throws Exception the exception
	 */
	private void act_RuleUser(String userName) throws Exception
	{
		// select t1.mxName, t2.mxName, t2.mxOid, t2.mxN from mxPolicy t1 inner
		// join mxStateReq t2 on t1.mxOid=t2.mxPolicy
		//	and t2.mxOid in (select mxState from mxStateReqUsr where mxUsr in
		//		(select mxOid from mxUser where mxName='$1')) order by t1.mxName, t2.mxN

		printActionTitle("Rules/States that reference user " + userName);
		// escape single quotes so the name stays inside the SQL string literal
		String sqlUserName = userName == null ? null : userName.replace("'", "''");
		String sqlCmdStr = "select t1.mxName, t2.mxName, t2.mxOid, t2.mxN from mxPolicy t1 inner join mxStateReq t2 "
				+ "on t1.mxOid=t2.mxPolicy and t2.mxOid in (select mxState from mxStateReqUsr where mxUsr in (select mxOid from mxUser where mxName='"
				+ sqlUserName + "')) order by t1.mxName, t2.mxN";

		_SQLCmd.exec(sqlCmdStr);
		printListFormat("%-12s  %s/%s", "Rule Oid", "Policy", "State");
		String nxtStr = _SQLCmd.getNextRow();
		while (!nxtStr.isEmpty()) {
			// Columns of a row are separated by the BEL character (\7); an empty row marks the end
			// of the result.
			String[] resultList = nxtStr.split("\7");
			String policyName = resultList[0];
			String ruleName = resultList[1];
			String oid = resultList[2];

			// Rules are stored as states of the policy named ADMINISTRATION, so they are queried
			// with print rule; any other policy is queried through its states.
			if (resultList[0].equalsIgnoreCase("ADMINISTRATION")) {
	            String cmdStr = "print rule '$1' select $2";
	            String[] cmdArgs = new String[]{ruleName, "user[" + userName + "].access"};
	            showCmd(String.format("print rule '%s' select %s", cmdArgs[0], cmdArgs[1]), false);
	            MQLCommand cmd = new MQLCommand();
				boolean executce = cmd.executeCommand(_ctx, cmdStr, cmdArgs);
				if (executce) {
					String resultStr = cmd.getResult();
					// The whole result is matched, so "all", "show" or "read" anywhere in it,
					// including the header, counts as a match.
					if (   resultStr.contains("all")
						|| resultStr.contains("show")
						|| resultStr.contains("read")) {

						// we found a rule with show access
						printListItem2(oid, policyName, ruleName);
					}
				}
			}
			else {
				// print policy '<pol-name>' select state.user[<user-name>].access
				String cmdStr = "print policy '$1' select $2";
				String[] cmdArgs = new String[]{policyName, "state.user[" + userName + "].access"};
				showCmd(String.format("print policy '%s' select %s", cmdArgs[0], cmdArgs[1]), false);
				MQLCommand cmd = new MQLCommand();
				boolean executce = cmd.executeCommand(_ctx, cmdStr, cmdArgs);
				if (executce) {
					String resultStr = cmd.getResult();
					if (   resultStr.contains("all")
						|| resultStr.contains("show")
						|| resultStr.contains("read")) {

						// we found a state with show access
						printListItem2(resultList[2], resultList[0], Integer.valueOf(resultList[3]) == -1 ? "AllState" : resultList[1]);
					}
				}
			}
			nxtStr = _SQLCmd.getNextRow();
		}
	}

	/**
	 * Analyze the SI bad practices for all users that refer to the rule with Oid specified in ruleOid
	 *
	 * @param ruleOid the rule oid
	 */
	private void act_Rule_Oid_BadPractice(int ruleOid) throws Exception
	{
		// select count(*) from mxStateReq where mxOid=16434332432

		String sqlCmdStr = "select count(*) from mxStateReq where mxOid=" + ruleOid;
		_SQLCmd.exec(sqlCmdStr);
		String nxtStr = _SQLCmd.getNextRow();
		// A count of zero means no rule or state has this oid, and nothing further is queried.
		if (nxtStr.equals("0")) {
			print("Rule/State (" + ruleOid + ") not found");
			return;
		}

		// select mxPolicy.mxName, mxStateReq.mxName, mxStateReq.mxN from mxPolicy inner join mxStateReq on mxPolicy.mxOid = mxStateReq.mxPolicy and mxStateReq.mxOid=16434332432
		sqlCmdStr = "select mxPolicy.mxName, mxStateReq.mxName, mxStateReq.mxN from mxPolicy inner join mxStateReq " +
				"on mxPolicy.mxOid=mxStateReq.mxPolicy and mxStateReq.mxOid=" + ruleOid;
		_SQLCmd.exec(sqlCmdStr);
		nxtStr = _SQLCmd.getNextRow();
		String[] resultList = nxtStr.split("\7");

		String stateName;
		if (resultList[0].equalsIgnoreCase("ADMINISTRATION")) {
			String ruleName = resultList[1];

			printActionTitle("Rule " + ruleName + " (" + ruleOid + ")");

			String cmdItemName = "Rule (" + ruleName + "):";
			// Each bad practice is checked with its own print command and listed separately; NONE
			// is skipped since it checks nothing.
			for (BAD_PRACTICE badPractice : badPracticesToCheck) {
				if (badPractice == BAD_PRACTICE.NONE)
					continue;
				String cmdStr = String.format("print rule '%s' select user.access user.organization user.project "
						+ "user.key user.login user.revoke user.filter user.localfilter user.owner", ruleName);
				java.util.List<BadRuleInfo> badRuleList =  getSIBadPractices("", ruleName, cmdStr, badPractice);
				printSIBadPractices(cmdItemName, badRuleList, badPractice);
			}

		}
		else {
			String policyName = resultList[0];
			String stateSelectName;

			// An mxN of -1 marks allstate, selected as "allstate"; other states are selected as
			// state[name].
			boolean isAllState = Integer.valueOf(resultList[2]) == -1;
			if (isAllState) {
				stateName = "allstate";
				stateSelectName = "Allstate:"; 
			}
			else {
				stateName = String.format("state[%s]", resultList[1]);
				stateSelectName = "State (" + resultList[1] + "):"; 
			}
			printActionTitle("Policy " + policyName + " " + stateName + " (" + ruleOid + ")");

			for (BAD_PRACTICE badPractice : badPracticesToCheck) {
				if (badPractice == BAD_PRACTICE.NONE)
					continue;
				String cmdStr = String.format(  "print policy '%s' select %s.user.access %s.user.organization %s.user.project "
											+ "%s.user.key %s.user.login %s.user.revoke %s.user.filter %s.user.localfilter %s.user.owner", 
											policyName,
											stateName, stateName, stateName, stateName, stateName,
											stateName, stateName, stateName, stateName);
				// stateName goes in as userSuffix, so "allstate" here makes getSIBadPractices skip
				// the extra per-state user query.
				java.util.List<BadRuleInfo> badRuleList = getSIBadPractices(policyName, stateName, cmdStr, badPractice);
				printSIBadPractices(stateSelectName, badRuleList, badPractice);
			}
		}

	}

}
