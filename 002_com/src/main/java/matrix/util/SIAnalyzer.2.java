package matrix.util;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.db.JPOJDBCConnection;
import matrix.db.MQLCommand;

/**
 * A tool to examine database for possible security related issues
 *
 */
public class SIAnalyzer
{
	// Enum containing information about drivers
	private enum DriverInfo
	{
		ORACLE("Oracle/OCI80", "(?<DBNAME>.*)",
				new Function<Matcher, String>() {
			@Override
			public String apply(Matcher v)
			{
				// Oracle uses the whole connect string as the SID with a fixed localhost:1521,
				// e.g. "ORCL" gives jdbc:oracle:thin:@localhost:1521:ORCL.
				return "jdbc:oracle:thin:@localhost:1521:${DBNAME}"
						.replace("${DBNAME}", v.group("DBNAME"));
			}
		}),

		NUO("NuoDB/CPP", "(?<DBNAME>.*)@(?<HOST>.*)/(?<SCHEMA>.*)",
				new Function<Matcher, String>() {
			@Override
			public String apply(Matcher v)
			{
				return "jdbc:com.nuodb://${HOST}/${DBNAME}?schema=${SCHEMA}"
						.replace("${HOST}", v.group("HOST"))
						.replace("${DBNAME}", v.group("DBNAME"))
						.replace("${SCHEMA}", v.group("SCHEMA"));
			}
		}),

		NUO_CAPI("NuoDB/CAPI", "(?<DBNAME>.*)@(?<HOST>.*)/(?<SCHEMA>.*)",
				new Function<Matcher, String>() {
			@Override
			public String apply(Matcher v)
			{
				return "jdbc:com.nuodb://${HOST}/${DBNAME}?schema=${SCHEMA}"
						.replace("${HOST}", v.group("HOST"))
						.replace("${DBNAME}", v.group("DBNAME"))
						.replace("${SCHEMA}", v.group("SCHEMA"));
			}
		}),

		SQLSERVER("MSSQL/ODBC"
				,"Server=\\{(?<DBNAME>.*)};Database=\\{(?<SCHEMA>.*)}"
				,new Function<Matcher, String>() {
					@Override
					public String apply(Matcher result)
					{
						return "jdbc:sqlserver://${DBNAME};databaseName=${SCHEMA}"
								.replace("${DBNAME}",result.group("DBNAME"))
								.replace("${SCHEMA}",result.group("SCHEMA"));
					}
				}
		),

		NUO_EMBEDDED("NuoDB/Embedded", "(?<DBNAME>.*)@(?<HOST>.*)/(?<SCHEMA>.*)",
				new Function<Matcher, String>() {
			@Override
			public String apply(Matcher v)
			{
				return "jdbc:com.nuodb://${HOST}/${DBNAME}?schema=${SCHEMA}"
						.replace("${HOST}", v.group("HOST"))
						.replace("${DBNAME}", v.group("DBNAME"))
						.replace("${SCHEMA}", v.group("SCHEMA"));
			}
		}),

		NUO_CAPI_EMBEDDED("NuoDB/CAPIEmbedded",
				"(?<DBNAME>.*)@(?<HOST>.*)/(?<SCHEMA>.*)",
				new Function<Matcher, String>() {
			@Override
			public String apply(Matcher v)
			{
				return "jdbc:com.nuodb://${HOST}/${DBNAME}?schema=${SCHEMA}"
						.replace("${HOST}", v.group("HOST"))
						.replace("${DBNAME}",v.group("DBNAME"))
						.replace("${SCHEMA}",v.group("SCHEMA"));
			}
		}),

		POSTGRESQL("PostgreSQL/CAPI","(?<HOST>.*)/(?<DBNAME>.*)",
				new Function<Matcher, String>() {
					@Override
					public String apply(Matcher v)
					{
						return "jdbc:postgresql://${HOST}/${DBNAME}"
								.replace("${HOST}",v.group("HOST"))
								.replace("${DBNAME}",v.group("DBNAME"));
					}
				});

		String _name;
		java.util.regex.Pattern _parsePattern;
		Function<Matcher,String> _compute;

		DriverInfo(String name,String pattern, Function<Matcher,String> compute)
		{
			_name=name;
			_compute=compute;
			// The pattern is compiled once per constant; matching uses find(), so it may match
			// only part of the connect string.
			_parsePattern = java.util.regex.Pattern.compile(pattern);
		}

		// Find the driver with the given name. Else throw
		public static DriverInfo find(String name)
		{
			// For each driver just check that the name matches
			for(DriverInfo info : DriverInfo.values())
				if(info._name.equals(name))
					return info;
			// Unknown or empty driver names abort with an unchecked exception.
			throw new RuntimeException("Can't find driver for type: " + name );
		}
	}

	private Context _ctx = null;
	private StdArgs _args = null;
	/**
	 * Selects which usage text printUsage shows.
	 */
	private boolean _standaloneExe = false;	// to differentiate if the tool is executed in stand alone or JPO method

	/**
	 * print rule/state access which has 'show' without 'read' or 'read' without 'show'
	 */
	private boolean printRule3(java.util.List<String> list, boolean titleShown, String actionTitle, String listTitle, String cmd) throws Exception
	{
		boolean showActionTitle = false;
		boolean ignoreExludeFile = _args.getValue("ignoreExclude",false);

		MQLCommand mql = new MQLCommand();
		showCmd(cmd,false);
		if(mql.executeCommand(_ctx,cmd)) {
			String result[] = mql.getResult().split("\n");
			// each item has 6 fields, first line is the header
			int nItem = (result.length-1)/6;
			for(int i=0; i<nItem; i++) {
				// The name is the text inside the last [ ] on the left of '='; a line without '='
				// or without brackets throws here.
				String name = result[i+1].substring(0,result[i+1].indexOf("=")-1).trim();
				name=name.substring(name.lastIndexOf("[")+1,name.lastIndexOf("]"));
				String excluded = result[i+1].substring(result[i+1].indexOf("=")+1).trim();
				String param = result[3*nItem+i+1].substring(result[3*nItem+i+1].indexOf("=")+1).trim();
				String login = result[4*nItem+i+1].substring(result[4*nItem+i+1].indexOf("=")+1).trim();
				String revoke = result[5*nItem+i+1].substring(result[5*nItem+i+1].indexOf("=")+1).trim();
				// Only accesses holding exactly one of show and read are reported.
				if((excluded.contains("show") && !excluded.contains("read")) || (!excluded.contains("show") && excluded.contains("read"))) {
					if(param.length()>0)
						name = name + "|" + param;
					if(login.equals("TRUE"))
						name = "login|" + name;
					if(revoke.equals("TRUE"))
						name = "revoke|" + name;
					name = '[' + name + ']';
					// An entry in the exclude list is skipped, or flagged with '*' when
					// ignoreExclude is set, so excluded items are still visible on demand.
					if(list.contains(actionTitle + '$' + listTitle + '$' + name)) {
						if(ignoreExludeFile)
							name = "*" + name;
						else
							continue;
					}
					// Titles are printed once, just before the first reported item, so nothing is
					// printed when no item qualifies.
					if(!showActionTitle) {
						if(!titleShown)
							printActionTitle(actionTitle);
						if(null != listTitle && listTitle.length()>0)
							printListTitle(listTitle);
						setListFormat("%-50s  %s");
						showActionTitle = true;
					}
					if((excluded.contains("show") && !excluded.contains("read")))
						printListItem2(name,"Show w/o Read");
					else
						printListItem2(name,"Read w/o Show");
				}
			}
		}

		// Returns true once any caller or this call has printed the action title, so the next call
		// will not print it again.
		return titleShown |= showActionTitle;
	}

	/**
	 * Get the vaults matching the given vault name pattern, one line per vault with suffix, oid and name.
	 * Return null if the command failed or nothing was found.
	 */
	private String[] getVaultList(String vaultPattern)
	{
		try {
			String cmd = "list vault $1 select suffix oid name dump $2";
			showCmd(cmd,false);
			String r = MQLCommand.exec(_ctx,cmd,new String[]{vaultPattern, ","});
			// Both a null and an all-blank result mean no vault, so callers only need to test for
			// null.
			if(r == null)
				return null;
			r = r.trim();
			if(r.length()<=0)
				return null;
			return r.split("\n");
		}
		catch(Exception ex) {
			return null;
		}
	}

	/*
	 * Convert an object id between the form "a.b.c.d" and the form "n1 n2"
	 */
	private String convertBOid(String oid)
	{
		int pos = oid.trim().indexOf('.');

		if (pos >= 0) {
			String[] splitNumberStr = oid.trim().split("\\.");
			int firstId = (Integer.parseInt(splitNumberStr[0]) << 16) + Integer.parseInt(splitNumberStr[1]);
			int secondId = (Integer.parseInt(splitNumberStr[2]) << 16) + Integer.parseInt(splitNumberStr[3]);
			return String.format("%d %d", firstId, secondId);
		}

		String[] splitNumberStr = oid.trim().split("\\s+");
		int num = Integer.parseInt(splitNumberStr[0]);
		int secondNum = Integer.parseInt(splitNumberStr[1]);

		return String.format("%d.%d.%d.%d", num >>> 16, num & 0xFFFF,
				secondNum >>> 16, secondNum & 0xFFFF);
	}

	/**
	 * Return whether group of user group is enabled
	*/
	private boolean isGroupOfUserGroup(Context ctx ) 
	{ 
		try { 
			// The test needs "TRUE" past position 0, so a result starting with "TRUE" reads as
			// disabled; a null context or any failure also gives false.
			if(ctx!=null && MQLCommand.exec(ctx,"print system inivar MX_ENABLE_GROUP_OF_USER_GROUP").indexOf("TRUE")>0) 
				return true; 
		} catch(Exception e) { 
		} 
		return false; 
	} 
	
	// Helper for printing the inherited ownership hierarchy of a business object
	private class InheritedOwnership{
		int _busObj = 0;
		int _withOwnership = 0;
		int _withAccess = 0;
		Context _ctx;
		Map<String,Integer> iovs = new HashMap<>();

		/*
		 * Print the ownership hierarchy starting at the given business object,
		 * then a summary of the objects and IOVs found
		 */
		public int chaseOwnership(Context ctx,String objId) throws Exception{
			init(ctx);
			String physicalId = MQLCommand.exec(ctx,"print bus $1 select $2 dump",new String[]{objId, "physicalid"});
			String iov = MQLCommand.exec(ctx,"print bus $1 select $2 dump",new String[]{objId, "iov"});
			// The starting object's IOV is counted once here; IOVs of the objects found below are
			// counted in getOwnershipHierarchy.
			iovs.put(iov, 1);
			try {
				getOwnershipHierarchy(ctx,physicalId,0,new ArrayList<String>(),false);

				print("**************************\nTotal business objects: " + _busObj);
				print("With additional ownerships : " +_withOwnership);
				if(_withAccess > 0) {
					print("With inherited access*: " +_withAccess);
				}
				print("Total IOVs: " +iovs.size());
				for (Map.Entry entry : iovs.entrySet()) {
					String policy_state = MQLCommand.exec(ctx,"print accesslist $1 select policy state dump $2",new String[]{(String)entry.getKey()," "});
					String parent = MQLCommand.exec(ctx,"print accesslist $1 select parent dump",(String)entry.getKey());
					// A '*' marks IOVs whose parent dump contains ">|2" at a position past 0.
					print((String)entry.getKey()+(parent.indexOf(">|2")>0?"*":" ")+" " + entry.getValue() + " " + policy_state);
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
			return 0;
		}

		private void init(Context ctx){
			// Only the object count is reset; the ownership and access counters and the IOV map
			// keep growing across calls on the same instance.
			_busObj=0;
			_ctx = ctx;
		}

		public void getOwnershipHierarchy(Context ctx,String physicalObjId,int level, ArrayList<String> processed,boolean hasProcessed)
				throws Exception
		{
			// The processed list stops cycles and repeated visits in the ownership graph; it is a
			// list, so each lookup scans every visited id.
			if (processed.contains(physicalObjId)){
				return;
			}
			processed.add(physicalObjId);
			String lastResult = "";
			String space = "";
			for (int i=0;i<level;i++) {
				space = space+"  ";
			}

			_busObj=_busObj+1;

			String hasAccess = mql("print bus " + physicalObjId + " select access dump");
			if(hasAccess.length() > 0){
				_withAccess++;
			}

			print(space + level + "  " + physicalObjId + (hasAccess.length() > 0 ? "* ":"  ") + mql("print bus " + physicalObjId + " select iov policy current dump ' '"));
			lastResult = mql("print bus " + physicalObjId + " select  ownership");
			String ownership[] = lastResult.split("\n");
			// The first output line is the object itself, so more than two lines means at least
			// two ownership entries.
			if( ownership.length > 2 ){
				_withOwnership++;
				for(int i=1;i<ownership.length;i++) {
					ownership[i] = ownership[i].replace("ownership = ","");
					print(space + " " + ownership[i]);
				}
			}
			lastResult = mql("temp query bus * * * where ownership.businessobject=="+physicalObjId+"  select physicalid iov dump '|'");
			if (lastResult.length() == 0) {
				return;
			}
			String[] iLevelCurrentResult = lastResult.split("\n");
			level++;

			for (int i=0;i<iLevelCurrentResult.length;i++) {
				String[] input = iLevelCurrentResult[i].split("\\|");
				// With the '|' dump, field 3 is the physical id and field 4 the IOV; shorter lines
				// are not counted or followed.
				if (input.length >= 5){
					String iovId = input[4];
					Integer iovCount = iovs.get(iovId);
					if( iovCount == null){
						iovs.put(iovId , 1);
					}else{
						iovs.put(iovId,++iovCount);
					}
				}
				// Recursion depth grows with the length of the ownership chain.
				if (input.length >=4 )
					getOwnershipHierarchy(ctx,input[3],level,processed,false);
			}
		}

		private String mql(String cmd) throws MatrixException
		{
			return MQLExecParams.getParams()
					.setCmd(cmd)
					.exec(_ctx);
		}
	}

	// Helper class for getting jdbc connection from boot file
	public static class JdbcCheckHelper
	{
		/**
		 * Returns the connection injected by the JPO runtime; noRefCount = true leaves its
		 * lifetime to that runtime rather than to this method.
		 */
		public Connection mxMain(Context context, @JPOJDBCConnection(noRefCount = true) Connection args ,String... args1) {
			return args;
		}
	}

	/**
	 * Builds the JDBC url from the boot file settings, sets it in the MX_JDBC_URL system inivar
	 * and returns the connection obtained through JdbcCheckHelper
	 *
	 */
	private static Connection setJdbcConnectionFromBootFile(Context ctx) throws MatrixException
	{
		boolean foundData = false;
		boolean parseFinished = false;
		String service = "";
		String driver = "";

		// Make regex for parsing line by line. The java regext compiler/group captuer feature makes parsing this a lot easier
		// Parses line in form "a=b" as name="a" value="b"
		final String nameReg = ".[^=]*";
		final String valueReg = ".*";

		// Create a regex with group support
		String match = "(?<NAME>" + nameReg + ")" + '=' + "(?<VALUE>" + valueReg + ")";
		java.util.regex.Pattern compiledMatcher = java.util.regex.Pattern.compile(match);
		Matcher result;

		// Loop through boot file, if start found read more lines
		String bootFileLine[] = MQLCommand.exec(ctx, "print config !index !full").split("\n");
		for (String curLine : bootFileLine) {
			if (parseFinished == true)
				break;
			if (curLine.contains("****Matrix Boot File Settings****")) {
				foundData = true;
			} else {
				if (foundData == true) {
					result = compiledMatcher.matcher(curLine);
					if (result.find()) {
						// Got a match, check
						String key = result.group("NAME");
						String value = result.group("VALUE");
						if (key.isEmpty() == false && value.isEmpty() == false) {
							// Keys are compared in lower case; after the marker, the first key
							// other than username, connectstring or driver ends the parsing.
							switch (key.toLowerCase()) {
								// Ignore, not needed
								case "username":
									break;

								// Connection string
								case "connectstring":
									service = value;
									break;

								// Driver string
								case "driver":
									driver = value;
									break;

								// Any other setting ends the parsing
								default:
									parseFinished = true;
							}
						}
					}
				}
			}
		}

		// Find the driver we want to use
		DriverInfo info = DriverInfo.find(driver);
		Matcher r = info._parsePattern.matcher(service);
		// Returns null when the connect string does not fit the driver's pattern, leaving the
		// inivar unchanged.
		if(r.find()) {
			String jdbcURL = info._compute.apply(r);

			// The URL is set in single quotes as the value of MX_JDBC_URL; the JdbcCheckHelper
			// invocation below needs it in place first.
			MQLCommand.exec(ctx, "set system inivar set $1 $2",
					new String[]{"MX_JDBC_URL",
							String.format("'%s'",jdbcURL)});
			try {
				Connection c = (Connection) JPO.invoke(ctx, JdbcCheckHelper.class, Connection.class);
				return c;
			} catch (Exception e) {
				// Any failure is wrapped as a MatrixException, and the message hints that the JDBC
				// URL may be missing from the bootstrap.
				String msg = e.toString() + ", or JdbcUrl info is not specified in bootstrap.";
				throw new MatrixException(msg);
			}

		}

		return null;
	}

	public static void main(String[] args)
	{
		SIAnalyzer o = new SIAnalyzer();

		// Set before printUsage so the standalone usage form is shown.
		o._standaloneExe = true;
		if(args.length == 0)
			o.printUsage(null);
		else {
			try {
				StdArgs argsOpt = new StdArgs(SIAnalyzer.class.getName(),false,true);
				// add the standard option, user
				argsOpt.addString("user","User Name",false);
				argsOpt.addString("password","Password",false);
				argsOpt.process(args);
				// connect the context
				String user = argsOpt.getValue("user","creator");
				String password = argsOpt.getValue("password","");
				Context ctx = new Context("");
				ctx.setUser(user);
				ctx.setPassword(password);
				ctx.connect();
				// call the real run
				o.run(ctx,args);
			}
			catch(Exception ex) {
				// Errors are printed rather than rethrown, so the exit status does not report
				// them.
				System.out.println("---Exception---");
				System.out.println(ex.toString());
			}
		}
	}

	// Print the top level description
	private void printUsage(Context ctx)
	{
		String cn = getClass().getName();

		System.out.println("Security Index Analyzer");
		if(_standaloneExe) {
			System.out.println("Prereq environment setting:");
			System.out.println("  MATRIXHOME=<server root>");
			System.out.println("  PATH=append <server root>/<dsos>/code/bin");
			System.out.println("  CLASSPATH=<server root>/<dsos>/docs/javaserver/*;<directory including jdbc.jar>");

			System.out.println("Usage: java " + cn
					+" \"ACTION_ITEM\" [-user USER] "
					+ "[-password PASSWORD] "
					+"[-showcmd] [-topnum TOP_NUM] [-into|-onto FILE_NAME]");
		}
		else {
			System.out.println("Usage (optional): java " + cn
					+" -method setConnArgs "
					+"-url URL -user USER -password PASSWORD" );
			System.out.println("         -url URL           : Database url (jdbc:subprotocol:subname)");
			System.out.println("         -user USER         : User Name");
			System.out.println("         -password PASSWORD : Password");
			System.out.println("      NOTE: URL setting and MATRIX-R bootstrap must point to the same db");
			System.out.println("Usage: java " + cn
					+" -method run ACTION_ITEM "
					+"[-showcmd] [-topnum TOP_NUM] [-into|-onto FILE_NAME]");
		}
		System.out.println("         ACTION_ITEM :");
		System.out.println("            p&o [SORT_BY {SORT_BY}] : generate project and organization hierarchy" );
		System.out.println("               where SORT_BY is:" );
		System.out.println("                  N: Name" );
		System.out.println("                  P: Parent count" );
		System.out.println("                  A: Ancestor count" );
		System.out.println("                  C: Child count" );
		System.out.println("                  D: Descendant count" );
		System.out.println("               Default is: '+P -D'" );
		System.out.println("            scontext       : summary security context");
		System.out.println("            mxentry        : summary mxEntry in mxAccess table");
		System.out.println("            ov [IA] [NUM]  : DOV/IOV record summary with more than NUM mxEntry.  Default: 0");
		System.out.println("               where 'IA' option : to list inheritedAccess first");
		System.out.println("            rule           : Rule/State record summary");
		System.out.println("            owner          : Policy/State and Rule with owner show access summary");
		System.out.println("            contextowner   : Policy/State and Rule with 'context owner' show access summary");
		System.out.println("            sov VAULT_PATTERN [SORT_BY {SORT_BY}] : SOV (including 'show') per BO summary");
		System.out.println("               where SORT_BY is:");
		System.out.println("                  COUNT: All inherited ownership/access and explicit SOV count");
		System.out.println("                  INHOWNER: Inherited ownership count - from 'add ownership bus ID'");
		System.out.println("                  INHACCESS: Inherited access count - from 'add access bus ID'");
		System.out.println("                  EXPSOV: Explicit SOV count - from 'add ownership ORG PROJ'");
		System.out.println("                  NE_P: Explicit SOV (non-empty project) count");
		System.out.println("                  NE_O: Explicit SOV (non-empty organization) count");
		System.out.println("               Default is: '-COUNT'");
		System.out.println("            pgroup [SORT_BY {SORT_BY}] : Project-Group summary");
		System.out.println("               where SORT_BY is:");
		System.out.println("                  N: Name");
		System.out.println("                  S: Security-context assignment count");
		System.out.println("                  P: Person assignment count");
		// printUsage is called with a null context in standalone mode, so this line is left out
		// there.
		if(isGroupOfUserGroup(ctx)) // shown only when the inivar is TRUE
			System.out.println("                  T: Total person assignment (direct/indirect) count");
		System.out.println("               Default is: '+N'");

		System.out.println("            checkindexability [TYPE_OPT]: [local]filter which might generate MaybeYes[Local] or MaybeNo[Local] mxEntry" );
		System.out.println("               where TYPE_OPT is:" );
		System.out.println("                  F (default): filter only" );
		System.out.println("                  L : localfilter only" );
		System.out.println("                  B : both filter and localfilter" );

		System.out.println("            checkgrant [D]: Objects have access granted summary (IOV/DOV with MaybeYes)" );
		System.out.println("               where 'D' option : to show details" );

		System.out.println("            diffshowread [OBJ]: State/Rule access has show w/o read or read w/o show" );
		System.out.println("               where 'OBJ' option : BO/RO which has ownership/access with show w/o read or read w/o show" );

		System.out.println("            userassignment [NUM] : User with > NUM SecurityContext/UserGroup/IndirectSC assignments. Default: 100");
		System.out.println("            stale           : stale DOV/IOV found in BO/RO/DRO tables");
		System.out.println("            all             : Execute all the above actions");
		System.out.println("            p&oexp NAME [L] : expand (or list with 'L' option) P&O's parents/childen");
		System.out.println("            p&oname NAME    : P&O (Name) info");
		System.out.println("            ovoid OID       : DOV/IOV (Oid) info");
		System.out.println("            ruleoid OID [badpractice [ownershow ctxownershow exporgprj roleinheritance]|all [users user1 user2...]] : Rule/State (Oid) info (NOTE: only show/read related access is included in the summary)");
		System.out.println("            policy NAME [badpractice [ownershow ctxownershow exporgprj roleinheritance]|all [users user1 user2...]] : Policy/State info (NOTE: only show/read related access is included in the summary)");
		System.out.println("                                           where 'badpractice' option : only include rules that go against security index best practices");
		System.out.println("                                           where [users user1 user2...] : only include rules with bad practices that reference one of these users");
		System.out.println("                                           if a user list is not provided then all users are included");
		System.out.println("                                           (To get the full definition, use 'print rule/policy' mql command)");
		System.out.println("            inheritance ID : businessobject (ID/physicalID) inheritance info");
		System.out.println("            pgroupname NAME : Project-Group (Name) info");
		System.out.println("            printExclude    : print the content of the excluded file");
		System.out.println("            version         : this tool version");
		System.out.println("            ruleuser USER   : All rules/states with show/read related access that reference this user");

		if(_standaloneExe) {
			System.out.println("         -user           : user name (default: 'creator')");
			System.out.println("         -password       : password (default: '')");
		}
		System.out.println("         -noTNR          : do not output TNR");
		System.out.println("         -showcmd        : show sql/mql statement");
		System.out.println("         -topnum TOP_NUM : when printing a list, only the first TOP_NUM are printed. 0 means all.  Default: 20");
		System.out.println("         -into FILE_NAME : output the report to a file (overwrite)");
		System.out.println("         -onto FILE_NAME : append the report to a file");
		System.out.println("         -ignoreExclude  : ignore excluded file");

		System.out.println("          SORT_BY: You can prefix the SORT_BY with a '+' to sort in ascending order or '-' to sort in");
		System.out.println("                   descending order. If no prefix is specified, the results are sorted in ascending order.");
	}

	
} // end of SIAnalyzer
