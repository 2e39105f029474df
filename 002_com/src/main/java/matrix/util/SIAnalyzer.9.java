package matrix.util;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SIAnalyzer
{
	private SQLCommand _SQLCmd = null;
	private DRIVER _driver = null;
	private java.util.List<String> _adviceList = new ArrayList<String>();

	private void act_SContext() throws Exception
	{
		printActionTitle("Security Context summary");

		class TenantNode{
			int id;
			boolean isActive;
			int roleCount = 0;
			int orgCount = 0;
			int projCount = 0;
			int scCount = 0;
			int notStrictSCCount = 0;
			String name;
			Map<String, java.util.List<String>> nonSCList = new HashMap<String, java.util.List<String>>();
			Map<String, java.util.List<String>> notStrictSCList = new HashMap<String, java.util.List<String>>();
			
			TenantNode(int a_id, boolean a_isActive, String a_name)
			{
				id = a_id;
				isActive = a_isActive;
				name = a_name;
			}
		}
		Map<Integer, TenantNode> tenantNodes = new HashMap<Integer, TenantNode>();
		
		class UserNode{
			int type;
			int tenantid;
			String name;
			
			UserNode(int a_type, int a_tenantid, String a_name)
			{
				type=a_type;
				tenantid=a_tenantid;
				name=a_name;
			}
		}
		Map<Integer, UserNode> userNodes = new HashMap<Integer, UserNode>();
		
		//get all tenants
		String sql = "select mxOid, %VAR% as mxFlags, mxName from mxTenant order by mxOid";
		// Each database spells its NULL-to-default function differently; an unlisted driver keeps
		// %VAR% and the query fails.
		switch(_driver)
		{
			case ORACLE:
				sql=sql.replaceAll("%VAR%", "NVL(mxFlags,0)");
				break;
			case NUODB:
				sql=sql.replaceAll("%VAR%", "IFNULL(mxFlags,0)");
				break;
			case POSTGRESQL:
				sql=sql.replaceAll("%VAR%", "COALESCE(mxFlags,0)");
				break;
			case SQLSERVER:
				sql=sql.replaceAll("%VAR%", "ISNULL(mxFlags,0)");
				break;
			default:
				break;
		}
		_SQLCmd.exec(sql);
		
		String mxResult = _SQLCmd.getNextRow();
		while( !mxResult.isEmpty() )
		{
			// Columns arrive as one string joined by the char 7 separator, in the select's column
			// order.
			String arr[] = mxResult.split(Character.toString((char)7));			
			int id = Integer.parseInt(arr[0]);
			int flags = Integer.parseInt(arr[1]);
			// Flag bit 2 set marks the tenant as inactive; NULL flags are mapped to 0 by the
			// query, so such a tenant is active.
			tenantNodes.put(id, new TenantNode(id, (flags & 2)!=2, arr[2]));
			
			mxResult = _SQLCmd.getNextRow();
		}
		
		//get all roles, orgs, projs and SCs
		sql = "select mxOid, mxType, mxTenant, mxName from mxUser where mxType in (1,4,5,7) and mxOid<>1 and mxFlags<>-1 order by mxOid";
		_SQLCmd.exec(sql);
		mxResult = _SQLCmd.getNextRow();
		while( !mxResult.isEmpty() )
		{
			String arr[] = mxResult.split(Character.toString((char)7));			
			int userid = Integer.parseInt(arr[0]);
			int usertype = Integer.parseInt(arr[1]);
			int tenantid = Integer.parseInt(arr[2]);
			userNodes.put(userid, new UserNode(usertype,tenantid,arr[3]));
			
			TenantNode tenantNode = tenantNodes.get(tenantid);
			// Type 7 (SC) falls into the last branch, since the query loads only 1, 4, 5 and 7.
			// Assumes the row's tenant was loaded above; an unknown tenant id would give a null
			// node here.
			if (usertype == 1) 
				++tenantNode.roleCount;
			else if(usertype == 5)
				++tenantNode.orgCount;
			else if(usertype == 4)
				++tenantNode.projCount;
			else
				++tenantNode.scCount;			
			mxResult = _SQLCmd.getNextRow();
		}
		
		//get Roles'/SCs' assignments, find the ones with several parents
		sql = "select distinct a.mxRole, a.mxGroup from mxAssign a inner join mxUser u on a.mxRole=u.mxOid where a.mxPerson=1 and u.mxType in (1,7) order by a.mxRole";
		_SQLCmd.exec(sql);
		int previousMxRole = 0;
		java.util.List<Integer> mxSCParents = new ArrayList<Integer>();
		boolean eof = false;
		while( !eof )
		{
			mxResult = _SQLCmd.getNextRow();
			// The loop makes one more pass after the last row with mxRole 0, so the final role's
			// collected parents still go through the "new role" branch and get reported.
			eof = mxResult.isEmpty();
			String arr[] = mxResult.split(Character.toString((char)7));			
			// On the empty end row split yields a single empty element, so the ids are not parsed
			// there and become 0 instead.
			int mxRole = eof ? 0: Integer.parseInt(arr[0]);
			int mxGroup = eof ? 0: Integer.parseInt(arr[1]);
			
			// Skips rows whose role was filtered out by the user query (deleted, the oid 1 entry,
			// or a type not loaded), before it can become the current role.
			if( !eof && userNodes.get(mxRole) == null ) //user does not meet the criteria, continue
			{
				continue;
			}
			
			// 0 means no role seen yet; a row with mxRole 0 would be taken as the first role
			// again.
			if( previousMxRole == 0) //the very 1st role 
			{
				previousMxRole = mxRole;
				if( userNodes.get(mxGroup) != null ) 
					mxSCParents.add(mxGroup);
			}
			else	
			{
				if( previousMxRole == mxRole ) //still the same role
				{
					if( userNodes.get(mxGroup) != null )
						mxSCParents.add(mxGroup);
				}
				else //go new role
				{
					// A role with more than one parent is always listed, while an SC is listed
					// only with more than 3 parents; an SC with 2 or 3 is counted nowhere.
					if( mxSCParents.size() > 1 )
					{
						UserNode user = userNodes.get(previousMxRole);
						TenantNode tenant = tenantNodes.get(user.tenantid);
						if( user.type==7)//SC
						{
							if( mxSCParents.size()> 3)
							{
								tenant.notStrictSCCount = tenant.notStrictSCCount+1;
								java.util.List<String> pl = new ArrayList<String>();
								for( Integer p: mxSCParents )
								{
									UserNode u = userNodes.get(p);
									pl.add(u.name);
								}								
								tenant.notStrictSCList.put(user.name, pl);
							}
						}
						else//role
						{
							java.util.List<String> pl = new ArrayList<String>();
							for( Integer p: mxSCParents )
							{
								UserNode u = userNodes.get(p);
								pl.add(u.name);
							}							
							tenant.nonSCList.put(user.name, pl);
						}
					}//end of ( if( mxSCParents.size() > 1 ) )
					// The list is shared by every role, so it must be emptied before the next
					// role's parents are gathered.
					mxSCParents.clear();//new member
					// At the end there is no next role to start; the parent list stays empty.
					if( !eof )
					{
						previousMxRole = mxRole;
						if( userNodes.get(mxGroup) != null )
							mxSCParents.add(mxGroup);
					}
				} //end of( else //go new role )
			}
		}//end of while( !eof )
		
		printListFormat("%-50s  %-12s  %-12s  %-12s  %-12s", "Tenant", "Role#", "Org#", "Proj#", "SContext (more than 3 parents)#");
		
		int tRole = 0;
		int tOrg = 0;
		int tProj = 0;
		int tSContext = 0;
		int tNotStrictSContext = 0;
		
		// Tenant 1 is printed first, whatever its active flag, and must exist or this throws; the
		// loop below skips it so it is not counted twice.
		TenantNode tenantNode = tenantNodes.get(1);
		tRole = tRole + tenantNode.roleCount;
		tOrg = tOrg + tenantNode.orgCount;
		tProj = tProj + tenantNode.projCount;
		tSContext = tSContext + tenantNode.scCount;
		tNotStrictSContext = tNotStrictSContext + tenantNode.notStrictSCCount;
		
		String scV = String.valueOf(tenantNode.scCount) + " (" + String.valueOf(tenantNode.notStrictSCCount) + ")";
		printListItem(
			tenantNode.name, 	
			String.valueOf(tenantNode.roleCount), 
			String.valueOf(tenantNode.orgCount), 
			String.valueOf(tenantNode.projCount), 
			scV
		);
		for( String r: tenantNode.nonSCList.keySet() )
		{
			String plist = "";
			String pn = String.valueOf(tenantNode.nonSCList.get(r).size());
			for( String p: tenantNode.nonSCList.get(r) )
			{
				if( !plist.isEmpty() )
					plist = plist + ", ";
				plist = plist + p;
			}
			print("      %s (%s parents, not SC): %s", r, pn, plist);
		}
		for( String r: tenantNode.notStrictSCList.keySet() )
		{
			String plist = "";
			String pn = String.valueOf(tenantNode.notStrictSCList.get(r).size());
			for( String p: tenantNode.notStrictSCList.get(r) )
			{
				if( !plist.isEmpty() )
					plist = plist + ", ";
				plist = plist + p;
			}
			print("      %s (%s parents, SC more than3 parents): %s", r, pn, plist);
		}		
		
		for( Integer tid: tenantNodes.keySet())
		{
			tenantNode = tenantNodes.get(tid);
			if(tenantNode.id != 1 && tenantNode.isActive)
			{
				tRole = tRole + tenantNode.roleCount;
				tOrg = tOrg + tenantNode.orgCount;
				tProj = tProj + tenantNode.projCount;
				tSContext = tSContext + tenantNode.scCount;
				tNotStrictSContext = tNotStrictSContext + tenantNode.notStrictSCCount;
				
				scV = String.valueOf(tenantNode.scCount) + " (" + String.valueOf(tenantNode.notStrictSCCount) + ")";
				printListItem(
					tenantNode.name, 	
					String.valueOf(tenantNode.roleCount), 
					String.valueOf(tenantNode.orgCount), 
					String.valueOf(tenantNode.projCount), 
					scV
				);
				for( String r: tenantNode.nonSCList.keySet() )
				{
					String plist = "";
					String pn = String.valueOf(tenantNode.nonSCList.get(r).size());
					for( String p: tenantNode.nonSCList.get(r) )
					{
						if( !plist.isEmpty() )
							plist = plist + ", ";
						plist = plist + p;
					}
					print("   %s (%s parents, not SC): %s", r, pn, plist);
				}
				for( String r: tenantNode.notStrictSCList.keySet() )
				{
					String plist = "";
					String pn = String.valueOf(tenantNode.notStrictSCList.get(r).size());
					for( String p: tenantNode.notStrictSCList.get(r) )
					{
						if( !plist.isEmpty() )
							plist = plist + ", ";
						plist = plist + p;
					}
					print("      %s (%s parents, SC more than 3 parents): %s", r, pn, plist);
				}
			}//end of if(tenantNode.id != 1 && tenantNode.isActive)
		}//end of for(Integer tid: tenants)
		
		// Totals cover tenant 1 plus only the active other tenants, printed as count (SCs over 3
		// parents).
		scV = String.valueOf(tSContext) + " (" + String.valueOf(tNotStrictSContext) + ")";
		print(
			"Total role#:%s, organization#:%s, project#:%s, security-context (more than 3 parents)#:%s", 
			String.valueOf(tRole),
			String.valueOf(tOrg),
			String.valueOf(tProj),
			scV
		);
	}//end of private void act_SContext() 

	private void act_UserAssignment(int assignmentThresholdCount) throws Exception
	{
		class ROPNode{ //role or project or org(organization)
			String name;
			int tenantid;
			int type;			
			ROPNode(String a_name, int a_tenantid, int a_type)
			{
				name=a_name;
				tenantid=a_tenantid;
				type=a_type;
			}
		}
		
		class TenantNode{
			String name;
			boolean isActive;
			
			TenantNode(String a_name, boolean a_isActive)
			{
				name = a_name;
				isActive = a_isActive;
			}
		}
		
		class SCNode{
			String name;
			int tenantid;
			
			SCNode(String a_name, int a_tenantid)
			{
				name = a_name;
				tenantid = a_tenantid;
			}
		}
		
		class PrjGroupNode{
			String name;
			int tenantid;
			Map<Integer, Set<SCNode>> scListByTenant = new HashMap<Integer, Set<SCNode>>();
			Set<PrjGroupNode> parentList = new HashSet<PrjGroupNode>();
			
			PrjGroupNode(String a_name, int a_tenantid)
			{
				name = a_name;
				tenantid = a_tenantid;
			}
			
			//collect the global and tenant SCs of this UG and of all its parent UGs
			void appendIndirSC(int tid, Set<SCNode> scSet)
			{
				// Tenant id 1 holds the global entries; they always apply, and the tenant's own
				// entries are added only when tid is a different tenant.
				Set<SCNode> globalSCs = scListByTenant.get(1);
				if( globalSCs != null )
					scSet.addAll(globalSCs);
				if( tid != 1 )
				{
					Set<SCNode> tenantSCs = scListByTenant.get(tid);
					if( tenantSCs != null )
						scSet.addAll(tenantSCs);
				}
				// Recurses up the parent chain with no visited set, so a cycle among UG parents
				// would recurse without end; each node's SCs are merged into the shared set, so
				// one reached by several paths is counted once.
				for( PrjGroupNode parent: parentList )
					parent.appendIndirSC(tid, scSet);
			}
		}
		
		class UserNode{
			String name;
			int tenantid;
			Map<Integer, Set<SCNode>> scListByTenant = new HashMap<Integer, Set<SCNode>>();
			Map<Integer, Set<PrjGroupNode>> pgListByTenant = new HashMap<Integer, Set<PrjGroupNode>>();
			int globalSCCount;
			int globalPGCount;
			int tenantSCCount;
			int tenantPGCount;
			int inDirSCCount;
			int totalCount;
			
			UserNode(String a_name, int a_tenantid)
			{
				name = a_name;
				tenantid = a_tenantid;
			}
			
			//number of SCs reached through UGs only, not directly assigned
			int getIndirSCCount(int tid)
			{
				Set<SCNode> scSet = new HashSet<SCNode>();
				Set<SCNode> globalSCs = scListByTenant.get(1);
				if( globalSCs != null )
					scSet.addAll(globalSCs);
				if( tid != 1 )
				{
					Set<SCNode> tenantSCs = scListByTenant.get(tid);
					if( tenantSCs != null )
						scSet.addAll(tenantSCs);
				}
				int directCount = scSet.size();
				Set<PrjGroupNode> globalPGs = pgListByTenant.get(1);
				if( globalPGs != null )
				{
					for( PrjGroupNode pg: globalPGs )
						pg.appendIndirSC(tid, scSet);
				}
				if( tid != 1 )
				{
					Set<PrjGroupNode> tenantPGs = pgListByTenant.get(tid);
					if( tenantPGs != null )
					{
						for( PrjGroupNode pg: tenantPGs )
							pg.appendIndirSC(tid, scSet);
					}
				}
				// Only SCs reached through UGs count here: the set is first filled with the
				// directly assigned global and tenant SCs, so one reachable both directly and
				// through a UG adds nothing. E.g. 2 direct SCs and 3 reached via UGs, one of them
				// also direct, gives 4 - 2 = 2.
				return scSet.size() - directCount;
			}
			
			void ComputeTotalAssignmentCount(int tid)
			{
				globalSCCount = 0;
				globalPGCount = 0;
				tenantSCCount = 0;
				tenantPGCount = 0;
				inDirSCCount = 0;
				totalCount = 0;
				Set<SCNode> globalSCs = scListByTenant.get(1);
				if( globalSCs != null )
					globalSCCount = globalSCs.size();
				Set<PrjGroupNode> globalPGs = pgListByTenant.get(1);
				if( globalPGs != null )
					globalPGCount = globalPGs.size();
				if( tid != 1 )
				{
					if( scListByTenant.get(tid) != null )
						tenantSCCount = scListByTenant.get(tid).size();
					if( pgListByTenant.get(tid) != null )
						tenantPGCount = pgListByTenant.get(tid).size();
				}
				inDirSCCount = getIndirSCCount(tid);
				totalCount = globalSCCount + globalPGCount + tenantSCCount + tenantPGCount + inDirSCCount;
			}
			
			int getTotalAssignmentCount()
			{
				return totalCount;
			}
			
			void print()
			{
				SIAnalyzer.this.printListItem(
					name,
					String.valueOf(totalCount),
					String.valueOf(globalSCCount),
					String.valueOf(tenantSCCount),
					String.valueOf(globalPGCount),
					String.valueOf(tenantPGCount),
					String.valueOf(inDirSCCount)
				);
			}
		}
		
		printActionTitle("User SC/UG/IndirectSC Assignments (more than " + assignmentThresholdCount + ") Summary");

		String sql;
		Map<Integer, TenantNode> tenantNodes = new HashMap<Integer, TenantNode>();
		Map<Integer, SCNode> scNodes = new HashMap<Integer, SCNode>();
		Map<Integer, UserNode> userNodes = new HashMap<Integer, UserNode>();
		Map<Integer, PrjGroupNode> prjGroupNodes = new HashMap<Integer, PrjGroupNode>();
		Map<Integer, java.util.List<UserNode>> tenantUserLists = new HashMap<Integer, java.util.List<UserNode>>();
		Map<Integer, ROPNode> ropNodes = new HashMap<Integer, ROPNode>();//role or project or org
		
		//get all tenants
		sql = "select mxOid, %VAR% as mxFlags, mxName from mxTenant order by mxOid";
		switch(_driver)
		{
			case ORACLE:
				sql=sql.replaceAll("%VAR%", "NVL(mxFlags,0)");
				break;
			case NUODB:
				sql=sql.replaceAll("%VAR%", "IFNULL(mxFlags,0)");
				break;
			case POSTGRESQL:
				sql=sql.replaceAll("%VAR%", "COALESCE(mxFlags,0)");
				break;
			case SQLSERVER:
				sql=sql.replaceAll("%VAR%", "ISNULL(mxFlags,0)");
				break;
			default:
				break;
		}
		_SQLCmd.exec(sql);
		String mxResult = _SQLCmd.getNextRow();
		while( !mxResult.isEmpty() )
		{
			String arr[] = mxResult.split(Character.toString((char)7));			
			int id = Integer.parseInt(arr[0]);
			int flags = Integer.parseInt(arr[1]);
			tenantNodes.put(id, new TenantNode(arr[2], (flags & 2)!=2));
			mxResult = _SQLCmd.getNextRow();
		}
		
		//get all users, UGs and SCs
		sql = "select mxOid, mxType, mxTenant, mxName from mxUser where mxType in (0,6,7) and mxOid<>1 and mxFlags<>-1 order by mxOid";
		_SQLCmd.exec(sql);
		mxResult = _SQLCmd.getNextRow();
		while( !mxResult.isEmpty() )
		{
			String arr[] = mxResult.split(Character.toString((char)7));			
			int userid = Integer.parseInt(arr[0]);
			int usertype = Integer.parseInt(arr[1]);
			int tenantid = Integer.parseInt(arr[2]);
			if(usertype == 0)
				userNodes.put(userid, new UserNode(arr[3],tenantid));
			else if(usertype == 6)
				prjGroupNodes.put(userid, new PrjGroupNode(arr[3],tenantid));
			else
				scNodes.put(userid, new SCNode(arr[3],tenantid));
			mxResult = _SQLCmd.getNextRow();
		}
		
		//get UGs;s parents
		sql = "select distinct mxRole, mxGroup from mxAssign where mxPerson=1 and exists (select 1 from mxUser where mxOid=mxRole and mxType=6) order by mxRole";
		_SQLCmd.exec(sql);
		mxResult = _SQLCmd.getNextRow();
		while( !mxResult.isEmpty() )
		{
			String arr[] = mxResult.split(Character.toString((char)7));
			int ugid = Integer.parseInt(arr[0]);
			int parentid = Integer.parseInt(arr[1]);
			PrjGroupNode ugNode = prjGroupNodes.get(ugid);
			PrjGroupNode parentNode = prjGroupNodes.get(parentid);
			if( ugNode != null && parentNode != null)
				ugNode.parentList.add(parentNode);
			mxResult = _SQLCmd.getNextRow();
		}
		
		//get UGs' SC children
		sql = "select distinct mxRole, mxPerson, mxTenant from mxAssign where mxPerson=mxGroup order by mxRole";
		_SQLCmd.exec(sql);
		mxResult = _SQLCmd.getNextRow();
		while( !mxResult.isEmpty() )
		{
			String arr[] = mxResult.split(Character.toString((char)7));		
			int ugid = Integer.parseInt(arr[0]);
			int childid = Integer.parseInt(arr[1]);
			int tid = Integer.parseInt(arr[2]);
			PrjGroupNode ugNode = prjGroupNodes.get(ugid);
			SCNode childNode = scNodes.get(childid);
			if(ugNode!=null && childNode!=null)
			{
				// SCs are kept per tenant of the assignment row, so appendIndirSC can pick global
				// and tenant-specific ones apart.
				ugNode.scListByTenant.putIfAbsent(tid, new HashSet<SCNode>());
				ugNode.scListByTenant.get(tid).add(childNode);
			}
			mxResult = _SQLCmd.getNextRow();
		}
		
		//get directly assigned UGs/SCs
		sql = "select distinct mxAssign.mxPerson, mxAssign.mxRole, mxAssign.mxTenant, mxUser.mxType from mxAssign inner join mxUser on mxAssign.mxRole=mxUser.mxOid and mxAssign.mxGroup=1 and mxUser.mxType in (7,6) order by mxPerson";
		_SQLCmd.exec(sql);
		mxResult = _SQLCmd.getNextRow();
		while( !mxResult.isEmpty() )
		{
			String arr[] = mxResult.split(Character.toString((char)7));		
			int participantid = Integer.parseInt(arr[0]);
			int assignedid = Integer.parseInt(arr[1]);
			int tid = Integer.parseInt(arr[2]);
			int scOrUG = Integer.parseInt(arr[3]);
			UserNode participant = userNodes.get(participantid);
			if(participant != null)
			{
				if( scOrUG == 7)//SC
				{
					SCNode assigned  = scNodes.get(assignedid);
					if(assigned!=null)
					{
						participant.scListByTenant.putIfAbsent(tid, new HashSet<SCNode>());
						participant.scListByTenant.get(tid).add(assigned);
					}
				}
				else
				{
					PrjGroupNode assigned  = prjGroupNodes.get(assignedid);
					if(assigned!=null)
					{
						participant.pgListByTenant.putIfAbsent(tid, new HashSet<PrjGroupNode>());
						participant.pgListByTenant.get(tid).add(assigned);
					}
				}
			}
			mxResult = _SQLCmd.getNextRow();
		}
		
		//put all users into categoried list
		for(Integer us: userNodes.keySet() )
		{
			UserNode u = userNodes.get(us);
			// The key set comes from this map, so this check never triggers unless null values
			// were stored.
			if(u == null) continue;
			tenantUserLists.putIfAbsent(u.tenantid, new ArrayList<UserNode>());
			tenantUserLists.get(u.tenantid).add(u);						
		}

		boolean foundOne = false;
		printListFormat("%-25s  %-18s  %-12s  %-12s  %-12s  %-12s  %-12s", "Username", "TotalAssignment#", "GlobalSC#", "TenantSC#",  "GlobalUG#", "TenantUG#", "IndirectSC#");		
		for( Integer tid: tenantNodes.keySet())
		{
			TenantNode tenantNode = tenantNodes.get(tid);
			if( tenantNode == null )
				continue;
			if( !tenantNode.isActive )
				continue;
			
			// Each tenant's list is counted separately for its closing summary line.
			resetListCount();
			
			print("Tenant: %s", tenantNode.name);
			
			//put users from both global and tenant together
			java.util.List<UserNode> userList = new ArrayList<UserNode>();
			// Global users (tenant 1) are shown under every active tenant, counted with that
			// tenant's assignments; for tenant 1 itself only they are shown.
			if( tenantUserLists.get(1) != null )
				userList.addAll(tenantUserLists.get(1));
			if( tid != 1 && tenantUserLists.get(tid) != null )
				userList.addAll(tenantUserLists.get(tid));
			
			//compute all of them
			for( UserNode u:userList )
				u.ComputeTotalAssignmentCount(tid);	
			//order by total# desc
			Collections.sort(userList, new Comparator<UserNode>() {
	            @Override
	            public int compare(UserNode o1, UserNode o2) {
	                // Subtraction is safe for these counts, which are set sizes and never near int
	                // overflow.
	                return o2.getTotalAssignmentCount() - o1.getTotalAssignmentCount();
	            }
	        });
			//print
			for( UserNode u:userList )
			{
				// Strictly greater: a user with exactly the threshold count is not listed.
				if( u.getTotalAssignmentCount() > assignmentThresholdCount )
				{
					foundOne = true;
					u.print();
				}
			}
			printListEnd(
				"Total users with > " + assignmentThresholdCount + " assignments (UserGroups + SecurityContexts + indirect SCs through UGs): %LIST_COUNT%\n"
			);
		}//end of for( Integer tid: tenantNodes.keySet())
		// One advice line is added if any tenant had a user over the threshold.
		if( foundOne )
			_adviceList.add(
				"User's SC/UG/IndirectSC assignemnts (UserGroups + SecurityContexts + indirect SCs through UGs) should be less than " + assignmentThresholdCount
			);
	}//end of private void act_UserAssignment()

}//end of public class SIAnalyzer
