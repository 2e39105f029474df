package matrix.util;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import matrix.db.Context;
import matrix.db.MQLCommand;

/**
 * The Crawler, is a single utility that will find and fix inavild accesses on data by updating the access lists of
 * business objects, policy by policy, in several threads.
 *
 */

public final class Crawler{
	
	private java.util.List<String> typeExcludeList = new ArrayList<String>();
	private int size; 
	
	private StdArgs STD = new StdArgs(Crawler.class.getName(), false, false);
	{STD.addInteger("threadnum", "Number of threads", false).setDefault(10);
	 STD.addInteger("size", "Query page size", false).setDefault(1000) ;
	}
	
	public java.util.List<String> getTypeExcludeList(){
		return typeExcludeList;
	}
	
	public int mxMain(Context ctx, String[] argv) throws Exception
	{
		
		if( !STD.process( argv ) ) 
			return 0;
		setTypeExcludeList(ctx); 
		int numThreads = ((Integer)STD.getValue("threadnum")).intValue();
		size = ((Integer)STD.getValue("size")).intValue();

		java.util.List<java.util.List<String>> polLists = new ArrayList<java.util.List<String>>();
		
		Instant start = Instant.now();
		// Update the IOV table
		String cmd1 = buildIOVQuery(ctx, size);
		MQLCommand.exec(ctx, cmd1);
		
		// The IOV update runs even with zero threads; only the per-policy pass is skipped.
		if(numThreads <= 0)
			return 0;
		
		String res = MQLCommand.exec(ctx, "list policy where excludesecurityindex==FALSE");
		String[] polArray = res.split("\n");
		//initialize polLists 
		for(int i = 0; i < numThreads; i++) {
			polLists.add(new ArrayList<>());
		}
		//sort the policies into policy lists
		int curIndex = 0;
		String[] sortedPolList = sortPoliciesByCount(ctx, polArray);
		// Round robin over policies sorted by count, largest first, spreads the heavy ones; 5
		// policies on 2 threads give 3 and 2.
		for(int i = 0; i < sortedPolList.length; i++) {
			polLists.get(curIndex).add(sortedPolList[i]);
			curIndex++;
			if(curIndex == numThreads) curIndex = 0;
		}
		//instantiate and start threads 
		myThread myThreads[] = new myThread[numThreads]; 
		for(int i = 0; i < myThreads.length; i++) {
			// Each thread gets its own frame context, shut down when its work ends.
			Context childCtx = ctx.getFrameContext("Thread_"+i);
			Object myPolList[] = polLists.get(i).toArray();
			myThreads[i] = new myThread(i,childCtx, myPolList);
		}
		for(int i = 0; i < myThreads.length; i++) {
			myThreads[i].start();
		}
		for(int i = 0; i < myThreads.length; i++) {
			myThreads[i].join();
		}
		
		long timeElapsed = Duration.between(start, Instant.now()).toMillis();
		System.out.println("Duration: "+ timeElapsed);
		return 0; 
	}
	
	final class myThread extends Thread{
		
		//Thread info
		int _id;
		Object[] _pol;
		Context _ctx;
		
		public myThread(int mTid, Context mCtx, Object[] mPol) {
			_id = mTid;
			_pol = mPol;
			_ctx = mCtx;
		}
		
		@Override
		public void run() {
			try {
				for( int i = 0; i < _pol.length; i++ ) {
					String updatestmt = buildPolicyQuery(_ctx, _pol[i], size);
				    MQLCommand.exec(_ctx,  updatestmt);
					
				}
				// On failure the context is not shut down and the remaining policies of this
				// thread are skipped.
				_ctx.shutdown();
			}catch( Exception ex ) {
				ex.printStackTrace();
			}
		}
	}
	
	/*
	 * Helper function to build update command query for IOV table. 
	 * @param ctx:current context
	 * @param size: input query page size
	 * @return: a String that represents the query
	 */
	private String buildIOVQuery(Context ctx, int size) throws MatrixException{
		
		String matchList = buildWhereClauseMatchList(typeExcludeList);
		StringBuffer query = new StringBuffer();
		query.append("update accesslist on temp query bus * * * where ");
		// A null match list never occurs here, so the opening quote is always written and pairs
		// with the closing one.
		if(matchList != null) {
			query.append("\"");
		}
		query.append("ownership.businessobject!=''");
		if(matchList != null && !matchList.isEmpty()) {
			query.append(" && ");
			query.append(matchList);
		}
		query.append("\"");
		query.append(" size ");
		query.append(size);
		return query.toString();
	}
	
	/*
	 * Helper function to build the query command per policy. 
	 * @param ctx: current context
	 * @param policy: current policy in the loop
	 * @param size: input query page size
	 * @return: a String that represents the query
	 */
	private String buildPolicyQuery(Context ctx, Object policy, int size) throws MatrixException{	
		//get typeList of the policy 
		java.util.List<String> typeList = getPolicyRelevantTypes(ctx, (String)policy);
		String matchlist = buildWhereClauseMatchList(typeList);
		StringBuffer query = new StringBuffer();
		query.append("update accesslist on temp query bus * * * where \"policy==const'");
		query.append(policy);
		query.append("' && hasinvaliddov==true");
		if(matchlist != null && !matchlist.isEmpty())
		{
			query.append(" && ");
			query.append(matchlist);
		}
		query.append("\"");
		query.append(" size ");
		query.append(size);
		return query.toString();
	} 
	
	/*
	 * Helper function to build the command that counts the results for a policy
	 * @param ctx: current context
	 * @param policyName: current policy name
	 * @return: the count command in String
	 */
	private String getDataCountsByPolicy(Context ctx, String policyName) throws MatrixException {
		java.util.List<String> policyTypes = getPolicyRelevantTypes(ctx, policyName);
		String matchList  = buildWhereClauseMatchList(policyTypes);
		StringBuffer cmd = new StringBuffer();
		cmd.append("evaluate expr 'count true' on temp query bus * * * where \"policy==const'");
		cmd.append(policyName);
		cmd.append("'");
		if(matchList != null && !matchList.isEmpty()) {
			cmd.append(" && ");
			cmd.append(matchList);
		}
		cmd.append("\"");
		return cmd.toString();
	}
	
	private String[] sortPoliciesByCount(Context ctx, String[] polArray) throws MatrixException{
		//sort by policy data counts 
		Map<String, Integer> countMap = new HashMap<String, Integer>();
		for(String p: polArray)
		{
			String countstr = MQLCommand.exec(ctx, getDataCountsByPolicy(ctx,p));
			// Policies with no objects are dropped and get no thread work.
			if(!countstr.equals("0"))
			{
				countMap.put(p,Integer.parseInt(countstr));
			}
		}
		java.util.List<Map.Entry<String, Integer>> policyList = new ArrayList<>(countMap.entrySet());
		policyList.sort(Map.Entry.<String, Integer>comparingByValue(Comparator.reverseOrder()));
		//store the policy in the policies array 
		String[] policies = new String[policyList.size()];
		int index = 0;
		for(Map.Entry<String, Integer> hm : policyList)
		{
			policies[index++] = hm.getKey();
		}
		return policies;
	}
	
	/*
	 * Helper function to get the count of results for type
	 * @param ctx: current context
	 * @param typeName: current type name
	 * @return: count results in String
	 */
	private String getDataCountsByType(Context ctx, String typeName)throws MatrixException {
		StringBuffer cmd = new StringBuffer();
		cmd.append("evaluate expr 'count true' on temp query bus \"");
		cmd.append(typeName);
		cmd.append("\"");
		cmd.append(" * *");
		return MQLCommand.exec(ctx, cmd.toString());
		}
	
	/*
	 * Helper function to build a where clause snippet that excludes the given types
	 * @param typeList: List of types to be excluded in where clause 
	 * @return: a String representing part of the where clause that filters by type
	 */
	private String buildWhereClauseMatchList(java.util.List<String>typeList) throws MatrixException{
		String matchList = "";
		// Yields "" for null or empty input, which callers treat as no type filter.
		if(Objects.nonNull(typeList) && !typeList.isEmpty() && typeList != null) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("!(Type MATCHLIST '");
		for(String type: typeList) {
			if(type != null && !type.isEmpty()) {
				buffer.append(type);
				buffer.append(',');
				}
			}
			// Drops the trailing comma; if every entry was empty it removes the opening quote
			// instead.
			buffer.deleteCharAt(buffer.length()-1);
			buffer.append("' ',')");
		matchList = buffer.toString();
		}
		return matchList;

	}
	
	/*
	 * Helper function to get irrelevant types for a policy, from the typeExcludeList,and therefore should be excluded
	 * @param ctx: current context
	 * @param policyName: current policy name
	 * @return: a list of Strings with all the irrelevant types
	 */
	private java.util.List<String> getPolicyRelevantTypes(Context ctx, String policyName ) throws MatrixException{
		java.util.List<String> irrelevantTypes = new ArrayList<String>();
		if(Objects.nonNull(typeExcludeList))
		{
			StringBuffer printcmd = new StringBuffer();
			printcmd.append("print policy '").append(policyName).append("' select type dump |");
			String result = MQLCommand.exec(ctx, printcmd.toString());
			String policyTypes[] = result.split("\\|");
			java.util.List<String> myAllTypes = new ArrayList<String>();
			//populate my list of all types from policy
			myAllTypes.addAll(Arrays.asList(policyTypes));
			for(String aTypes : myAllTypes) {
				//get all derivatives for all types 
				java.util.List<String> derivatives = findAllDerivatives(ctx, aTypes);
				derivatives.add(aTypes);
			
				//check excludeTypeList for matches with derivative
				for(String itr : derivatives) {
					if(!itr.isEmpty() && typeExcludeList.contains(itr))
						irrelevantTypes.add(itr);
					}
				} 
			}
		return irrelevantTypes;	
	}
	
	/*
	 * Helper function that finds all the derivatives for the given type
	 * @param ctx: current context
	 * @param typeName: type name
	 * @return: a list of Strings that will contain derivatives' names 
	 */
	private java.util.List<String> findAllDerivatives(Context ctx, String typeName) throws MatrixException{
			java.util.List<String> listOfDerivatives = new ArrayList<>();
		if(Objects.nonNull(typeName) && !typeName.isEmpty()) {
			String mqlRead = MQLCommand.exec(ctx, "list type $1 select derivative dump $2", new String[] {typeName,","});
			listOfDerivatives.addAll(Arrays.asList(mqlRead.split(",")));
		}
		return listOfDerivatives;
	}
		
	/*
	 * Helper function to populate typeExcludeList with all secured base types
	 * @param ctx: current context
	 */
	private void setTypeExcludeList(Context ctx) throws MatrixException {
		String typesList = MQLCommand.exec(ctx, "list type where excludesecurityindex==true");
		if(!typesList.isEmpty())
		{
			java.util.List<String> allSecuredTypes = new ArrayList<>();
			allSecuredTypes.addAll(Arrays.asList(typesList.split("\n")));
			
			for(String t: allSecuredTypes) {
				String countByTypes = getDataCountsByType(ctx,t);
				// Only secured types that actually have objects enter the exclude list.
				if(Integer.parseInt(countByTypes) != 0) {
					typeExcludeList.add(t);
				}
			}
		}
	}
	
}
