package matrix.util;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import matrix.db.Context;
import matrix.db.JPOSupport;
import matrix.db.MQLCommand;
import matrix.db.ServerVersion;

public class SIAnalyzer {
	/**
	 * Sort keys accepted by "p&o". Arguments are upper-cased and may carry a leading '+' or '-',
	 * and each match is stored as sign plus key, for example "-d" becomes "-D". Unknown keys are
	 * dropped without an error.
	 */
	private static final String[] PO_ORDERBY = {"N", "P", "A", "C", "D"};
	/**
	 * Sort keys accepted by "pgroup", parsed the same way as PO_ORDERBY.
	 */
	private static final String[] PGROUP_ORDERBY = {"N", "S", "P", "T"};	
    
	/**
	 * Static, so the connection arguments set by setConnArgs apply to every later run in this JVM
	 * until they are cleared. When non-null they take precedence over the bootstrap or boot-file
	 * JDBC connection.
	 */
	private static StdArgs CONNECTION_ARGS = null; 

	private int _defaultTopNum = 20;
	private SQLCommand _SQLCmd = null;
	private Context _ctx = null; 
	private StdArgs _args = null;	
	private PrintWriter _fileWriter = null;
	
	private DRIVER _driver = null;
	private boolean _isGroupOfUserGroup = false;
	
	private StringBuffer _result = new StringBuffer();
	private List<String> _adviceList = new ArrayList<String>();
	
	private List<String> _poOrderByList = new ArrayList<String>();
	private List<String> _pgroupOrderByList = new ArrayList<String>();
	
	private boolean _standaloneExe = false;
	
	/**
	 * Sort keys for "sov". The constant name is what the user types, and colName is the result
	 * column cast to int in the generated ORDER BY.
	 */
	enum SOVSort {
		COUNT("sovCount", "All inherited ownership/access and explicit SOV count"),
		INHOWNER("ownCount", "Inherited ownership count"), 
		INHACCESS("accCount", "Inherited access count"), 
		EXPSOV("poCount", " Explicit SOV count"), 
		NE_P("nePrjCount", "Explicit SOV (non-empty project) count"), 
		NE_O("neOrgCount", "Explicit SOV (non-empty organization) count");
		
		private String colName;
		private String description;	
		
		SOVSort(String colName, String description) {
			this.colName = colName;
			this.description = description;
		}
		
		String getDescription() {
			return description;
		}
	    
		String getColName() {
			return colName;
		}
	};
	
	enum DRIVER {
		ORACLE, NUODB, SQLSERVER, POSTGRESQL;
		
		/**
		 * Matching is by prefix on the upper-cased name, so for example "MSSQL..." and "SQL..."
		 * both map to SQLSERVER. Any other name throws, and run reports it and returns "1".
		 */
		static DRIVER convert(String driverName) throws Exception {
			if(driverName.toUpperCase().startsWith("OCI")) {
				return ORACLE;
			} else if (driverName.toUpperCase().startsWith("NUODB")){
				return NUODB;
			} else if (driverName.toUpperCase().startsWith("MS") || driverName.toUpperCase().startsWith("SQL") 
					|| driverName.toUpperCase().startsWith("LIBMS") ) {
				return SQLSERVER;
			} else if (driverName.toUpperCase().startsWith("POSTGRESQL")) {
				return POSTGRESQL;
			} else {
				throw new Exception("Not Supported Driver");
			}
		}
	}
	
	enum BAD_PRACTICE { OWNER_SHOW, CONTEXT_OWNER_SHOW, EXPAND_ORG_PRJ, ROLE_INHERITANCE, NONE};
	 
	/**
	 * Holds one flag per practice, reset to false at the start of each run.
	 */
	Map<BAD_PRACTICE, Boolean> badPracticePrintedMap = new EnumMap<SIAnalyzer.BAD_PRACTICE, Boolean>(BAD_PRACTICE.class);
	Map<String, BAD_PRACTICE> badPracticeStringMap = new HashMap<String, SIAnalyzer.BAD_PRACTICE>();
	/**
	 * Filled only by "ruleoid" and "policy" when they are given "badpractice". "all" includes
	 * NONE.
	 */
	List<BAD_PRACTICE> badPracticesToCheck; 
	Set<String> usersToCheck = new HashSet<String>(); 
	
	public int mxMain(Context context, String[] args) {

		try {
			if (context.isTenant()) {
				System.out.println("Error: SIAnalyzer tool cannot be run in tenant mode, except for -method run inheritance");
				return 0;
			}
		} catch (Exception ex) {
			System.out.println("Error: fail to check tenant mode");
			return 0;
		}

		printUsage(context);
		return 0;
	}
	
	/**
	 * With no arguments the stored connection is cleared. If argument processing fails it is also
	 * cleared, but 0 is still returned. 1 is returned only when the connection test throws, and
	 * the stored arguments are discarded in that case.
	 */
	public int setConnArgs(Context context, String[] args) {
		if(args.length == 0) {
			CONNECTION_ARGS = null;
		} else {
			CONNECTION_ARGS = new StdArgs(SIAnalyzer.class);
			CONNECTION_ARGS.addString("password", "Password", true);
			CONNECTION_ARGS.addString("user", "User Name", true);
			CONNECTION_ARGS.addString("url", "Database url (jdbc:subprotocol:subname)", true);
			
			if(CONNECTION_ARGS.process(args)) {
				try {
					// only verifies that the connection can be established
					DriverManager.getConnection(CONNECTION_ARGS.getValue("url", ""), 
							CONNECTION_ARGS.getValue("user", ""), CONNECTION_ARGS.getValue("password", ""));
				} catch (Exception ex) {
					CONNECTION_ARGS = null;					
					System.out.println("Exception: " + ex.getMessage());
					return 1;
				}
			} else {
				CONNECTION_ARGS = null;
			}
		}
		
		return 0;
	}
	
	public String run(Context context, String[] args) {

		try {
			// Tenant mode is rejected except for the "inheritance" action, which is decided by
			// args[0] before anything else is parsed.
			if (context.isTenant() && !(args.length > 0 && args[0].equalsIgnoreCase("inheritance"))) {
				System.out.println("Error: SIAnalyzer tool cannot be run in tenant mode, except for -method run inheritance");
				return "1";
			}
		} catch (Exception ex) {
			System.out.println("Error: fail to check tenant mode");
			return "1";
		}
		
		if (args.length == 0) {
			System.out.println("Error: missing ACTION_ITEM");
			mxMain(context, args);
			return "1";
		}
		
		try {
			// The database driver decides the SQL dialect, so it must be resolved before any
			// action runs.
			ServerVersion serverVer = new ServerVersion();
	        serverVer.open(context);
	        String driverName = serverVer.getDatabaseDriverName(context);
	        
	        try {
	        	_driver = DRIVER.convert(driverName);
	        } catch (Exception ex) {
				System.out.println("Error: " + this.getClass().getName() + " does not support '" + driverName + "'");	        	
				return "1";
	        }
				
			_ctx = context;
			_args = new StdArgs(SIAnalyzer.class.getName(), false, true);
			_args.addBoolean("noTNR", "", false);
			_args.addBoolean("showcmd", "", false);
			_args.addBoolean("ut", "", false);			
			_args.addBoolean("ignoreExclude", "", false);
			
			_args.addString("into", "", false);
			_args.addString("onto", "", false);
			_args.addInteger("topnum", "", false);
			_args.process(args);
			
			_isGroupOfUserGroup = isGroupOfUserGroup(context);
			
			// "onto" appends to an existing file and "into" truncates it. If both are given, only
			// "onto" is used.
			if(!((String)_args.getValue("onto", "")).isEmpty()) {
				_fileWriter = new PrintWriter(new FileWriter((String)_args.getValue("onto", ""), true));
			} else if(!((String)_args.getValue("into", "")).isEmpty()) {
				_fileWriter = new PrintWriter(new FileWriter((String)_args.getValue("into", "")));
			}

			if (CONNECTION_ARGS != null) {
				Connection con = DriverManager.getConnection(CONNECTION_ARGS.getValue("url", ""), 
						CONNECTION_ARGS.getValue("user", ""), CONNECTION_ARGS.getValue("password", ""));
			    _SQLCmd = new SQLCommand(con, this);
			} else {
			    Connection con;
			    
				// A standalone run has no server-side JDBC connection, so it reads the connection
				// from the boot file instead.
				if (!_standaloneExe) {
					con = JPOSupport.getJdbcConnection(context);
				} else {
					con = setJdbcConnectionFromBootFile(context);
				}
			    
				if(con == null) {
					System.out.println("Error: JdbcUrl info is not specified in bootstrap." + 
							(_standaloneExe?"":" Use setConnArgs method to provide the info first."));
					return "1";
				}
				_SQLCmd = new SQLCommand(con, this);
			}
			
			// The maps are filled here rather than at field initialization, so the "badpractice"
			// parsing further down depends on this order.
			badPracticePrintedMap.put(BAD_PRACTICE.NONE, false);
			badPracticePrintedMap.put(BAD_PRACTICE.OWNER_SHOW, false);
			badPracticePrintedMap.put(BAD_PRACTICE.CONTEXT_OWNER_SHOW, false);
			badPracticePrintedMap.put(BAD_PRACTICE.EXPAND_ORG_PRJ, false);
			badPracticePrintedMap.put(BAD_PRACTICE.ROLE_INHERITANCE, false);
			
			badPracticeStringMap.put("none", BAD_PRACTICE.NONE);
			badPracticeStringMap.put("ownershow", BAD_PRACTICE.OWNER_SHOW);
			badPracticeStringMap.put("ctxownershow", BAD_PRACTICE.CONTEXT_OWNER_SHOW);
			badPracticeStringMap.put("exporgprj", BAD_PRACTICE.EXPAND_ORG_PRJ);
			badPracticeStringMap.put("roleinheritance", BAD_PRACTICE.ROLE_INHERITANCE);
			
			String action_item = args[0];
			if (action_item.equalsIgnoreCase(("p&o"))) {
				for(int idx = 1; idx < args.length; idx++) { 
					String item = args[idx].toUpperCase();
					char sign = '+';
					if(item.charAt(0) == '+' || item.charAt(0) == '-') {
						sign = item.charAt(0);
						item = item.substring(1);
					}
					
					for(String _item : PO_ORDERBY) {
						if(item.equals(_item)) {
							_poOrderByList.add(sign + item);
							break;
						}
					}
				}
	
				// When no valid "p&o" key is given, the output is sorted by P ascending, then D
				// descending.
				if(_poOrderByList.isEmpty()) {
					_poOrderByList.add("+P");
					_poOrderByList.add("-D");
				}
				
				act_PrjOrg();
				
			} else if (action_item.equalsIgnoreCase("scontext")) {
				act_SContext();
			} else if (action_item.equalsIgnoreCase("mxentry")) {
				act_mxEntry();
			} else if (action_item.equalsIgnoreCase("ov")) {
				
				boolean isIA = false;
				int oid = 0;
				// "ov" takes up to two positional arguments in either order, each being "IA" or a
				// numeric oid. A non-numeric value throws NumberFormatException, so run returns
				// "1". An argument starting with '-' stops the positional scan.
				if(args.length > 1 && !args[1].startsWith("-")) {
					if(args[1].equalsIgnoreCase("IA")) {
						isIA = true;
					} else {
						oid = Integer.parseInt(args[1]);
					}
					
					if(args.length > 2 && !args[2].startsWith("-")) {
						if(args[2].equalsIgnoreCase("IA")) {
							isIA = true;
						} else {
							oid = Integer.parseInt(args[2]);
						}
					}
				}
				
				act_OV(isIA, oid);
			} else if (action_item.equalsIgnoreCase("rule")) {
				act_Rule();
			} else if (action_item.equalsIgnoreCase("owner")) {
				act_Owner();
			} else if (action_item.equalsIgnoreCase("contextowner")) {
				act_ContextOwner();
			} else if (action_item.equalsIgnoreCase("sov")) {
				if (args.length < 2) {
					System.out.println("Error: missing Vault value");
					return "1";
				}
				
				String orderby = "";
				// Sort keys for "sov" start at args[2] because args[1] is the vault. For example,
				// "-COUNT NE_P" becomes "order by cast(sovCount as int) desc, cast(nePrjCount as
				// int) asc".
				for (int idx = 2; idx < args.length; idx++) {
					String item = args[idx].toUpperCase();
					String ascDesc = " asc";
					if(item.charAt(0) == '+' || item.charAt(0) == '-') {
						if(item.charAt(0) == '-') {
							ascDesc = " desc";
						}
						
						item = item.substring(1);
					}

					for(SOVSort sovSort : SOVSort.values()) {
						if(item.equals(sovSort.name())) {
							if(!orderby.isEmpty()) {
								orderby += ", ";
							}
							orderby += "cast(" + sovSort.getColName() + " as int)" + ascDesc;
							break;
						}
					}
				}

				// With no recognised key, the default is the total count descending.
				if(orderby.isEmpty()) {
					orderby = "cast(" + SOVSort.COUNT.getColName() + " as int) desc";
				}
				orderby = "order by " + orderby;				
				
				act_SOV(args[1], orderby, "");
			} else if (action_item.equalsIgnoreCase("pgroup")) {
				for(int idx = 1; idx < args.length; idx++) { 
					String item = args[idx].toUpperCase();
					char sign = '+';
					if(item.charAt(0) == '+' || item.charAt(0) == '-') {
						sign = item.charAt(0);
						item = item.substring(1);
					}
					
					for(String _item : PGROUP_ORDERBY) {
						if(item.equals(_item)) {
							_pgroupOrderByList.add(sign + item);
							break;
						}
					}
				}
				
				if(_pgroupOrderByList.isEmpty()) {
					_pgroupOrderByList.add("+N");
				}				
				
				act_PGroup();
			} else if (action_item.equalsIgnoreCase("checkindexability")) {
				boolean isFullText = false, isLike = false;
				int oid = 0, topNum = 0;
				String type = "F";
				
				// The type defaults to "F" (full text). "L" selects like, and "B" selects both.
				if(args.length > 1 && !args[1].startsWith("-")) {
					type = args[1].toUpperCase();
				}
				
				if(type.equals("F")) {
					isFullText = true;
					isLike = false;
				} else if (type.equals("L")) {
					isFullText = false;
					isLike = true;
				} else if (type.equals("B")) {
					isFullText = true;
					isLike = true;
				} else {
					System.out.println("Error: unknown type");
					return "1";
				}
				
				act_CheckIndexability(isFullText, isLike);
				
			} else if (action_item.equalsIgnoreCase("checkgrant")) {
				boolean isDetailed = false;
				if(args.length > 1) {
					String detailed = args[1].toUpperCase();
					// Only "D" turns on detailed output. Any other second argument is ignored.
					if(detailed.equalsIgnoreCase("D")) {
						isDetailed = true;
					}
				}				
				
				act_CheckGrant(isDetailed);
			} else if (action_item.equalsIgnoreCase("diffshowread")) {
				boolean hasAdmin = true; 
				
				if(args.length > 1) {
					// Only "OBJ" selects the object comparison. Anything else, or no argument,
					// runs the admin comparison.
					if(args[1].equalsIgnoreCase("OBJ")) {
						hasAdmin = false;
					}
				}
				
				if(hasAdmin) {
					act_DiffShowReadAdmin();
				} else {
					act_DiffShowReadObject();
				}
			} else if (action_item.equalsIgnoreCase("userassignment")) {
				int num = 100;
				if(args.length > 1 && !args[1].startsWith("-")) {
					num = Integer.parseInt(args[1]);
				}
				act_UserAssignment(num);
			} else if (action_item.equalsIgnoreCase("stale")) {
				act_Stale();
			} else if (action_item.equalsIgnoreCase("all")) {
				// "all" raises the default top count from 20 to 100. Without explicit "p&o" keys
				// it prints the hierarchy twice, first sorted by A descending and then by D
				// descending.
				_defaultTopNum = 100;
				
				if(_pgroupOrderByList.isEmpty()) {
					_pgroupOrderByList.add("+N");
				}					

				act_Version();
				print("");
				
				if(_poOrderByList.isEmpty()) {
					_poOrderByList.add("-A");
					act_PrjOrg();
					print("\n\n");
					
					_poOrderByList.clear();
					_poOrderByList.add("-D");
					act_PrjOrg();					
				} else {
					act_PrjOrg();
				}				
				print("\n\n");
				
				act_SContext();
				print("\n\n");
				
				act_mxEntry();
				print("\n\n");

				act_OV(false, 0);
				print("\n\n");

				act_Rule();
				print("\n\n");
				
				act_Owner();
				print("\n\n");
				
				act_ContextOwner();
				print("\n\n");
				
				act_SOV("*", "order by cast(" + SOVSort.COUNT.getColName() + " as int) desc", "");
				print("\n\n");
				
				act_PGroup();
				print("\n\n");
				
				act_CheckIndexability(true, true); 
				print("\n\n");
				
				act_CheckGrant(false);
				print("\n\n");
				
				act_Stale();
			} else if (action_item.equalsIgnoreCase(("p&oexp"))) {
				if (args.length < 2) {
					System.out.println("Error: missing Name value");
					return "1";
				}
				
				boolean isAllLevel = true;
				if(args.length > 2) {
					if(args[2].equalsIgnoreCase("L")) {
						isAllLevel = false;
					}
				}				
				
				act_PrjOrgExp(args[1], isAllLevel);
			} else if (action_item.equalsIgnoreCase(("p&oname"))) {
				if (args.length < 2) {
					System.out.println("Error: missing Name value");
					return "1";
				}
				act_PrjOrg_Name(args[1]);
			} else if (action_item.equalsIgnoreCase("ovoid")) {
				if (args.length < 2) {
					System.out.println("Error: missing Oid value");
					return "1";
				}
				
				act_OV_Oid(Integer.parseInt(args[1]));
			} else if (action_item.equalsIgnoreCase("ruleoid")) {
				if (args.length < 2) {
					System.out.println("Error: missing Oid value");
					return "1";
				}
				// args[2] is the "badpractice" keyword, so the practice names start at index 3.
				// The names run until the keyword "users", and every argument after that is a user
				// name. After "all", only an optional "users" list is read.
				int idx = 3;
				
				int oid = Integer.parseInt(args[1]);
				
				if (args.length >= 3 && args[2].equalsIgnoreCase("badpractice")) {
					if (args.length < 4) {
						System.out.println("Missing bad practice list");
						return "1";
					}

					if (args[idx].equalsIgnoreCase("all")) {
						badPracticesToCheck = new ArrayList<BAD_PRACTICE>(Arrays.asList(BAD_PRACTICE.values()));
						idx++;
					} else {
						badPracticesToCheck = new ArrayList<BAD_PRACTICE>();
						while (idx < args.length && !args[idx].equalsIgnoreCase("users")) {
							// Practice names are looked up case-sensitively, for example
							// "ownershow". One unknown name aborts the whole action.
							if (!badPracticeStringMap.containsKey(args[idx])) {
								System.out.println(args[idx] + " is not a valid bad practice");
								return "1";
							}
							badPracticesToCheck.add(badPracticeStringMap.get(args[idx]));
							idx++;
						}
					}

					if (idx < args.length && args[idx].equalsIgnoreCase("users")) {
						idx++;
						while (idx < args.length) {
							usersToCheck.add(args[idx]);
							idx ++;
						}
					}

					act_Rule_Oid_BadPractice(oid);
				} else {
					act_Rule_Oid(oid);
				}
			} else if (action_item.equalsIgnoreCase("policy")) {
				if (args.length < 2) {
					System.out.println("Error: missing Name value");
					return "1";
				}
				
				boolean isCheckBP = false;
				// Same layout as "ruleoid": args[1] is the policy name, args[2] is "badpractice",
				// and practices start at index 3.
				int idx = 3;
				
				if(args.length >= 3 && args[2].equalsIgnoreCase("badpractice")) {
					isCheckBP = true;
					
					if (args.length < 4) {
						System.out.println("Missing bad practice list");
						return "1";
					}

					if (args[idx].equalsIgnoreCase("all")) {
						badPracticesToCheck = new ArrayList<BAD_PRACTICE>(Arrays.asList(BAD_PRACTICE.values()));
						idx++;
					} else {
						badPracticesToCheck = new ArrayList<BAD_PRACTICE>();
						while (idx < args.length && !args[idx].equalsIgnoreCase("users")) {
							if (!badPracticeStringMap.containsKey(args[idx])) {
								System.out.println(args[idx] + " is not a valid bad practice");
								return "1";
							}
							badPracticesToCheck.add(badPracticeStringMap.get(args[idx]));
							idx++;
						}
					}

					if (idx < args.length && args[idx].equalsIgnoreCase("users")) {
						idx++;
						while (idx < args.length) {
							usersToCheck.add(args[idx]);
							idx ++;
						}
					}
				}
				
				act_Policy_Name(args[1], isCheckBP);
			} else if (action_item.equalsIgnoreCase(("pgroupname"))) {
				if (args.length < 2) {
					System.out.println("Error: missing Name value");
					return "1";
				}
				act_PGroup_Name(args[1]);
			} else if (action_item.equalsIgnoreCase("_exec")) {
				if (args.length < 2) {
					System.out.println("Error: missing SQL statement");
					return "1";
				}
				act_Exec(args[1]);
			} else if (action_item.equalsIgnoreCase("inheritance")) {
				if (args.length < 2) {
					System.out.println("Error: missing Object ID/physicalID");
					return "1";
				}
				InheritedOwnership ihcObj = new InheritedOwnership();
				ihcObj.chaseOwnership(context, args[1]);
			} else if (action_item.equalsIgnoreCase("printExclude")) {
				act_PrintExclude();
			} else if (action_item.equalsIgnoreCase("version")) {
				act_Version();
			} else if (action_item.equalsIgnoreCase("ruleuser")) {
				if (args.length < 2) {
					System.out.println("Error: missing user name");
					return "1";
				}
				act_RuleUser(args[1]);
			} else {
				System.out.println(String.format("Error: unknown action_item (%s)", action_item));
				return "1";
			}
			
			// Advice collected by the actions is printed once, after the chosen action has
			// finished.
			printAdvice(_adviceList);
		} catch (Exception ex) {
			ex.printStackTrace();
			return "1";
		} finally {
			// These are closed even on error or early return, so the JDBC connection and the
			// output file are released on every path.
			if(_SQLCmd != null) {
				_SQLCmd.close();
			}
			if(_fileWriter != null) {
				_fileWriter.close();
			}
		}
		
		// On success the accumulated report text is returned. Every error path returns "1"
		// instead.
		return _result.toString();
	}
	
	private void act_PrintExclude() throws Exception {
		printActionTitle("Content of Excluded List");
		
		// These are the exclude lists read by the "checkindexability" and "diffshowread" actions.
		// They are printed here so the user can see what will be skipped.
		String[] excludeFiles = new String[] {
				"SIAnalyzer_checkindexability_exclude.txt",
				"SIAnalyzer_diffshowread_exclude.txt",
		};
		
		for(String excludeFile : excludeFiles) {
			List<String> tmpList = new ArrayList<String>();
			loadExcludedFile(tmpList, excludeFile);
			
			print(excludeFile);
			for(String val : tmpList) {
				print("   " + val);
			}
			print("");
		}
	}
	private void act_Version() throws Exception {
		print("********** Version " + MQLCommand.exec(_ctx, "version") + "::" + DateFormatUtil.getGenericDateFormat().format(new Date()) + " (src: 24:03:29)");
	}
	
	private void act_Exec(String sql) throws Exception {
		printActionTitle("Execute SQL");
		_SQLCmd.exec(sql);
		
		printListTitle("---" + sql + "---");
		printListFormat("%s", "rows");
		
		String row = _SQLCmd.getNextRow();
		// getNextRow returns an empty string once the rows are exhausted, so that value ends the
		// loop.
		while(!row.isEmpty()) {				
			printListItem(row);
			row = _SQLCmd.getNextRow();
		}
		printListEnd("Total rows: %LIST_COUNT%");
	}
	
	private void act_PrjOrg() throws Exception {
		printActionTitle("Project and Organization Hierarchy Sorted By: " + _poOrderByList.toString());
		
		// Runs the true variant first and then the false variant, separated by a blank line.
		_act_PrjOrg(true);		
		print("");
		_act_PrjOrg(false);
	}

}
