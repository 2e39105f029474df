package matrix.util;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import matrix.db.Context;
import matrix.db.JPOSupport;
import matrix.db.MQLCommand;
import matrix.db.ServerVersion;

/**
 * The <code>SSIAnalyzer</code> class is a simplified security index analyzer.
 * It reports OV/Entry summaries and the rules/states with the most OVs.
 *
 * Usage:
 * 1. if the standard connection info (url/user/password) is not set in the server's bootstrap,
 *    run the setConnArgs method first. E.g.
 *      java matrix.util.SSIAnalyzer -method setConnArgs -url "jdbc:oracle:thin:@db.example:1521:orcl" -user dbuser -password PASSWORD
 * 2. run an action item. E.g.,
 *      java matrix.util.SSIAnalyzer -method run toprule
 */

public class SSIAnalyzer 
{
    private static final String COL_SEP = "\u0007";    //use 'BEL' char to split SQL column in a row
    private static final String TAB_STR = "   ";
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");

    //---------------------------------------------------------------------------------------------------------------------------
    //  JDBC support
    //---------------------------------------------------------------------------------------------------------------------------
    enum DRIVER{
    	ORACLE,
    	NUODB,
    	SQLSERVER;
    	
    	static DRIVER convert(String driver) throws Exception{
    		if(driver.toUpperCase().startsWith("OCI"))
    			return DRIVER.ORACLE;
    		else if(driver.toUpperCase().startsWith("NUODB"))
    			return DRIVER.NUODB;
    		else if(driver.toUpperCase().startsWith("MS") || driver.toUpperCase().startsWith("SQL"))
    			return DRIVER.SQLSERVER;
    		
    		throw new Exception("Not Supported Driver") ;
    	}
    }
    
    
    private class SQLCommand implements AutoCloseable
    {
        private Connection     _conn = null;
        private Statement      _stmt = null;
        private ResultSet      _rs   = null;
        private ResultSetMetaData _md= null;
        private SSIAnalyzer _caller = null;

        // prints a progress indicator while a query is running
        private class Timer extends Thread
        {
            @Override
            public void run()
            {
                boolean isFirstly = true;
                long startTime = System.currentTimeMillis();
                try{ for(;;){
                    Thread.sleep(3 * 1000L);
                    if(isFirstly){
                        System.out.print("<<< SQL Query is still running ");
                        isFirstly = false;
                        continue;
                    }
                    System.out.print(".");
                } } catch (Exception ex) {
                    if(isFirstly == false){
                        long elapsed = System.currentTimeMillis() - startTime;
                        System.out.print(" (" + elapsed / 1000 + " seconds)\n");
                    }
                }
            }
        }

        public SQLCommand(Connection conn, SSIAnalyzer caller) throws Exception
        {
            _conn = conn;
            _conn.setReadOnly(true);
            _conn.setAutoCommit(false);
            _caller = caller;
        }

        public void close(){
            try{
                unset();
                if(_conn != null){
                    _conn.rollback();
                    _conn.close();
                }
            }catch(Exception e){
            }
        }

        private void unset() throws Exception{
            if(_rs != null){
                _rs.close();
            }
            if(_stmt != null){
                _stmt.close();
            }
        }

        public void exec(String sqlClause) throws Exception{
            unset();
            
            _stmt = _conn.createStatement();
            _stmt.setQueryTimeout(0);
            
            _caller.showCmd(sqlClause, true);
            
            Timer timer = new Timer();
            timer.start();
            try{
                _rs = _stmt.executeQuery(sqlClause);
            }catch(Exception e){
                throw e;
            }finally{
                timer.interrupt();
                timer.join();
            }
            _md = _rs.getMetaData();
        }

        public String getNextRow() throws Exception{
            StringBuffer sb = new StringBuffer();
            if(_rs.next() || _stmt.getMoreResults()){
                int colCnt = _md.getColumnCount();
                for(int i=1; i<=colCnt; i++){
                    String value = "";
                    try{
                        if(_md.getColumnType(i) == Types.DATE || _md.getColumnType(i) == Types.TIMESTAMP)
                            value = DATE_FORMAT.format(_rs.getTimestamp(i));
                        else if(_md.getColumnType(i) == Types.BLOB){
                            byte[] array = _rs.getBytes(i);
                            StringBuffer str = new StringBuffer();
                            for(byte b : array){
                                str.append(String.format("%02x", b));
                            }
                            value = str.toString().toUpperCase();
                        }
                        else
                            value = _rs.getString(i);
                    }catch (Exception ex){
                        value = "<exception>"; //unknown data type
                    }
                    if(value == null || value.length() == 0) value = "<empty>";
                    if(i != 1)
                        sb.append(COL_SEP);
                    sb.append(value);
                }
            }
            return sb.toString();
        }
    };

    //---------------------------------------------------------------------------------------------------------------------------

    enum SOVSort{
        COUNT ("sovCount", "All inherited ownership/access and explicit SOV count"),
        INHOWNER  ("ownCount", "Inherited ownership count"),
        INHACCESS  ("accCount", "Inherited access count"),
        EXPSOV("poCount", " Explicit SOV count"),
        NE_P("nePrjCount", "Explicit SOV (non-empty project) count"),
        NE_O("neOrgCount", "Explicit SOV (non-empty organization) count");

        private String colName;
        private String description;

        SOVSort(String colnm, String descrip){
            this.colName = colnm;
            this.description = descrip;
        }

        String getDescription(){
            return description;
        }

        String getColName(){
            return colName;
        }
    };
    private final static String[] LX_TYPES = new String[]{"lxBO_", "lxRO_", "lxDRO_"};

    private static StdArgs CONNECTION_ARGS = null;
    private int _tenantId = 1;
    private String _tenantName = "";
    private int _defaultTopNum = 10;

    private SQLCommand     _SQLCmd = null;
    private Context        _ctx = null;
    private StdArgs        _args = null;
    private PrintWriter    _fileWriter = null;
    private DRIVER		   _driver = null;
    
    private StringBuffer _result = new StringBuffer();  //returned result 

    private java.util.List<String> _adviceList = new ArrayList<String>();

    private void print(String str)
    {
    	if(_fileWriter == null){
    		if(_args.getValue("ut", false))
    			_result.append(str + "\n");
    		else
    			System.out.println(str);
    	}else
            _fileWriter.println(str);
    }

    private void printAdvice(java.util.List<String> advice_list)
    {
        if(advice_list.size() > 0){
            print("\n### ADVICE ###");
            for(int i=0; i<advice_list.size(); i++){
                print("- " + advice_list.get(i));
            }
        }
    }

    private void showCmd(String cmd, boolean bSQLCmd)
    {
        if(_args.getValue("showcmd", false)){
            System.out.println("----- " + (bSQLCmd ? "SQL" : "MQL") + " -----");
            System.out.println(cmd);
            System.out.println("---------------");
        }
    }
    
    /**
     * get all vault names according to an input pattern
     */
    private String[] getVaultList(String vaultPattern){
    	MQLCommand mql;
    	String cmd;
    	try{
	    	 mql = new MQLCommand();
	         cmd = "list vault '" + vaultPattern + "' select suffix oid name dump ,";
	         showCmd(cmd, false);
	         if(mql.executeCommand(_ctx, cmd)){
	        	 String oidList = mql.getResult().trim();
	        	 if(oidList.length() > 0)
	        		 return oidList.split("\n");
	         }
	    }catch(Exception e){}
    	return null;
    }

    private int _listCount = 0;
    private String _listFormat = "";

    private void resetListCount(){
        _listCount = 0;
    }

    private void setListFormat(String format){
        _listFormat = TAB_STR + format;
    }

    private void printListTitle(String title){
        resetListCount();
        _listFormat = "";
        this.print(title);
    }

    private void printListFormat(String format, String... args)
    {
        //print next list's format and first two rows
        _listFormat = TAB_STR + format;
        String[] headings = new String[args.length];
        int j;
        for(int i=0; i<args.length; i++){
            StringBuilder builder = new StringBuilder();
            for (j = 0; j < args[i].length(); j += 1){
                builder.append('-');
            }
            headings[i] = builder.toString();
        }
        this.print(_listFormat, args);
        this.print(_listFormat, headings);
    }

    private void printListItem(String... args)
    {
        int n = _args.getValue("topnum", _defaultTopNum);
        if(_listCount >= n && n != 0){
            if(_listCount == n)
                this.print(String.format("       : (only print the first top-%d items)", n));
        }
        else
            this.print(_listFormat, args);
    
        _listCount++;
    }

    private void printListItem2(String... args)
    {
    	this.print(_listFormat, args);
        _listCount++;
    }
    
    private void printListEnd(String format)
    {
        this.print(TAB_STR + format.replaceAll("%LIST_COUNT%", String.valueOf(_listCount)));
    }

    private int getListCount(){
        return _listCount;
    }

    private void print(String format, String... args)
    {
        String str = String.format(format, (Object[])args);
        this.print(str);
    }

    private void printActionTitle(String title)
    {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < title.length(); i += 1){
            builder.append('-');
        }
        this.print(builder.toString());
        this.print(title);
        this.print(builder.toString());
    }

    public SSIAnalyzer()
    {
    }

    public int mxMain(Context context, String[] argv)
    {
        String cl = this.getClass().getName();

        System.out.println("Simplified Security Index Analyzer");
        System.out.println("Usage (optional): java " + cl + " -method setConnArgs -url URL -user USER -password PASSWORD");
        System.out.println("         -url URL           : Database url (jdbc:subprotocol:subname)");
        System.out.println("         -user USER         : User Name");
        System.out.println("         -password PASSWORD : Password");
        System.out.println("      NOTE: URL setting and MATRIX-R bootstrap must point to the same db");
        System.out.println("Usage: java " + cl + " -method run ACTION_ITEM [-showcmd] [-topnum TOP_NUM] [-into|-onto FILE_NAME]");
        System.out.println("         ACTION_ITEM :");
        System.out.println("            ovinfo            : summary OV and Entry");
        System.out.println("            toprule [SORT_BY] : Rule/State record summary");
        System.out.println("               where SORT_BY is:");
        System.out.println("                  O: OV number (default)");
        System.out.println("                  E: Entry number");
        System.out.println("            version           : this tool version");
        System.out.println("         -tenant         : tenant name (only available for the global admin");
        System.out.println("         -noTNR          : do not output TNR");
        System.out.println("         -showcmd        : show sql/mql statement");
        System.out.println("         -topnum TOP_NUM : when printing a list, only the first TOP_NUM are printed. 0 means all.  Default: 10");
        System.out.println("         -into FILE_NAME : output the report to a file (overwrite)");
        System.out.println("         -onto FILE_NAME : append the report to a file");

        return 0;
    }

    public int setConnArgs(Context context, String[] argv){
        if(argv.length == 0){
            CONNECTION_ARGS = null;
        }else{
            CONNECTION_ARGS = new StdArgs(SIAnalyzer.class);
            CONNECTION_ARGS.addString("password", "Password", true);
            CONNECTION_ARGS.addString("user", "User Name", true);
            CONNECTION_ARGS.addString("url", "Database url (jdbc:subprotocol:subname)", true);
            if(CONNECTION_ARGS.process(argv)){
                try{
                    // verify that the connection info works
                    DriverManager.getConnection(CONNECTION_ARGS.getValue("url", ""),
                            CONNECTION_ARGS.getValue("user", ""), CONNECTION_ARGS.getValue("password", ""));
                }catch(Exception e){
                    CONNECTION_ARGS = null;
                    System.out.println("Exception: " + e.getMessage());
                    return 1;
                }
            }else
                CONNECTION_ARGS = null;
        }
        return 0;
    }

    public String run(Context context, String[] argv)
    {
    	
    	try{
    		_tenantId = context.getSession().getTenantId();
        	_tenantName = context.getTenant();
    	}catch(Exception e){
    		System.out.println("Error: fail to get tenant ID");
    		return "1";
    	}
    	
        if(argv.length == 0){
            System.out.println("Error: missing ACTION_ITEM");
            mxMain(context, argv);
            return "1";
        }
        
        try{
        	ServerVersion sv = new ServerVersion();
        	sv.open(context);
        	String driver = sv.getDatabaseDriverName(context);
        	
        	//make sure the driver is supported
        	try{
        		_driver = DRIVER.convert(driver);
        	}catch (Exception e) {
        		System.out.println("Error: " + this.getClass().getName() + " does not support '" + driver + "'");
                return "1";
			}
        	
            _ctx = context;
            _args = new StdArgs(SIAnalyzer.class.getName() , false, true);
    
            _args.addBoolean("noTNR", "", false);
            _args.addBoolean("showcmd", "", false);
            _args.addBoolean("ut", "", false);  // unit test
            _args.addString("into", "", false);
            _args.addString("onto", "", false);
            _args.addString("tenant", "", false);
            _args.addInteger("topnum", "", false);
            _args.process(argv);
    
            if(!_args.getValue("onto", "").isEmpty()){
                _fileWriter = new PrintWriter(new FileWriter(_args.getValue("onto", ""), true));
            }else if(!_args.getValue("into", "").isEmpty()){
                _fileWriter = new PrintWriter(new FileWriter(_args.getValue("into", "")));
            }
            
            if(CONNECTION_ARGS != null){
                Connection conn = DriverManager.getConnection(CONNECTION_ARGS.getValue("url", ""),
                        CONNECTION_ARGS.getValue("user", ""), CONNECTION_ARGS.getValue("password", ""));
                _SQLCmd = new SQLCommand(conn, this);
            }else{
            	Connection conn = JPOSupport.getJdbcConnection(context);
            	if(conn == null){
            		System.out.println("Error: JdbcUrl info is not specified in bootstrap. Use setConnArgs method to provide the info first.");
                    return "1";
            	}
                _SQLCmd = new SQLCommand(conn, this);
            }
    
            //by default, only current tenant is retrieved.
            //the global admin can analyze another tenant's info by "-tenant"
            if(!_args.getValue("tenant", "").isEmpty()){
                //make sure it is a global admin
                if(_tenantId != 1){
                    System.out.println("Error: '-tenant TENANT' argument is only available for the global admin");
                    return "1";
                }
                _tenantName = _args.getValue("tenant", "");
                //find the given tenant info
                String sql = "select mxFlags,mxOid from mxTenant where mxName='" + _tenantName.replace("'", "''") + "'";
                _SQLCmd.exec(sql);
                String row = _SQLCmd.getNextRow();
                if(row.isEmpty()){
                    System.out.println("Error, tenant (" + _tenantName + ") not found");
                    return "1";
                }

                //check the retrieved tenant is active
                String[] vals = row.split(COL_SEP);
                if(Integer.parseInt(vals[0]) != 4) {
                	System.out.println("Error, tenant (" + _tenantName + ") is not active");
                	return "1";
                }

                _tenantId = Integer.parseInt(vals[1]);
            }

            //retrieve action item
            String arg1 = argv[0];
            if (arg1.equalsIgnoreCase("ovinfo")) {
                act_OVInfo();
            }else if(arg1.equalsIgnoreCase("toprule")){
                boolean byOV  = true;
                if(argv.length > 1 && !argv[1].startsWith("-")){
                    arg1 = argv[1];
                    if(arg1.equalsIgnoreCase("E"))
                        byOV = false;
                }
                act_TopRule(byOV);
            }else if(arg1.equalsIgnoreCase("version")){
                act_Version();
            }else
            {
                System.out.println(String.format("Error: unknown action_item (%s)", arg1));
                return "1";
            }
    
            printAdvice(_adviceList);
        }catch(Exception e){
            System.out.println("Exception: " + e.getMessage());
            e.printStackTrace();
            return "1";
        }finally{
            if(_SQLCmd != null)
                _SQLCmd.close();

            if(_fileWriter != null){
                _fileWriter.close();
            }
        }
        
        return _result.toString();
    }

    private void act_Version() throws Exception
    {
        this.print("********** Version " + MQLCommand.exec(_ctx, "version") + "::" +  DateFormatUtil.getGenericDateFormat().format( new Date() ) + " (src: 23:11:08)");
    }

    /**
     * The action item, ovinfo, shows the summary of all Ownership/Access.
     * @throws Exception
     */
    private void act_OVInfo() throws Exception
    {
        printActionTitle("OV/Entry summary");
        class TenantData{
            String name;
            String[][] data;  // 0-dov 1-iov; 0-total 1-invalid 2-obsolete 3-unused 4-entry 5-entry(+hidden)
            public TenantData(String name){
                this.name = name;
                this.data = new String[2][6];
                for(int i=0; i<2; i++)
                    for(int j=0; j<6; j++)
                        data[i][j] = "0";
            }
        }
        Map<Integer, TenantData> tenantMap = new HashMap<Integer, TenantData>();

        if(this._tenantId == 1){
            //get all active tenants
            String sql = "select mxOid, mxName from mxTenant where mxFlags=4";
            _SQLCmd.exec(sql);

            //collect all tenants
            String row = _SQLCmd.getNextRow();
            while(!row.isEmpty()){
                 String[] vals = row.split(COL_SEP);
                 tenantMap.put(Integer.parseInt(vals[0]), new TenantData(vals[1]));
                 row = _SQLCmd.getNextRow();
            }
        }else{
            tenantMap.put(_tenantId, new TenantData(_tenantName));
        }

        //get OV data in terms of state
        String tenantObCond = (_tenantId == 1) ? "" : (" and mxTenant=" + _tenantId);

        String tok[], sql;

        //get total number
        sql = "select mxTenant, sum(case when mxKind=0 then 1 else 0 end) as c1, sum(case when mxKind=1 then 1 else 0 end) as c2 \n" +
                "from mxOV where mxFlags<>-1" + tenantObCond + " group by mxTenant";
        _SQLCmd.exec(sql);

        String row = _SQLCmd.getNextRow();
        while(!row.isEmpty()){
            row = row.replaceAll("<empty>", "0");
            tok = row.split(COL_SEP);
            TenantData tdata = tenantMap.get(Integer.parseInt(tok[0]));
            if (tdata != null) {
                tdata.data[0][0] = tok[1];  //total dov number
                tdata.data[1][0] = tok[2];
            }
            row = _SQLCmd.getNextRow();
        }

        //get invalid number
        sql = "select mxTenant, sum(case when mxKind=0 then 1 else 0 end) as c1, sum(case when mxKind=1 then 1 else 0 end) as c2 \n" +
                "from mxOV where mxFlags=0" + tenantObCond + " group by mxTenant";
        _SQLCmd.exec(sql);

        row = _SQLCmd.getNextRow();
        while(!row.isEmpty()){
            row = row.replaceAll("<empty>", "0");
            tok = row.split(COL_SEP);
            TenantData tdata = tenantMap.get(Integer.parseInt(tok[0]));
            if(tdata != null){
                tdata.data[0][1] = tok[1];
                tdata.data[1][1] = tok[2];
            }
            row = _SQLCmd.getNextRow();
        }

        //get obsolete number
        sql = "select mxTenant, sum(case when mxKind=0 then 1 else 0 end) as c1, sum(case when mxKind=1 then 1 else 0 end) as c2 \n" +
                "from mxOV where mxFlags=2" + tenantObCond + " group by mxTenant";
        _SQLCmd.exec(sql);

        row = _SQLCmd.getNextRow();
        while(!row.isEmpty()){
            row = row.replaceAll("<empty>", "0");
            tok = row.split(COL_SEP);
            TenantData tdata = tenantMap.get(Integer.parseInt(tok[0]));
            if(tdata != null){
                tdata.data[0][2] = tok[1];
                tdata.data[1][2] = tok[2];
            }
            row = _SQLCmd.getNextRow();
        }

        //get unused number in terms of given state
        String[] vaultList = getVaultList("*");
        
        for(int i=0; i<2; i++){
        	String countCol = (i == 0) ? "lxDOV" : "lxIOV";
        	String tenantLxCond = (_tenantId == 1) ? "" : (" and lxTenant=" + _tenantId);

        	if(vaultList != null) {
        		//construct a query 
	        	boolean bFirst = true;
	        	sql = "select lxTenant, count(*) from (\n";
	        	for(int j=0; j<LX_TYPES.length; j++){
	        		for(String vault : vaultList ){
	        			if(!bFirst)
	        				sql += " union\n";
	        			//get the suffix from the 'vault' string            			
	        			sql += "  select lxTenant, " + countCol + " from " + LX_TYPES[j] + vault.split(",")[0] + " where " + countCol + "<>1 and lxFlags<>-1" + tenantLxCond;
	        			bFirst = false;
	        		}
	        	}
	        	sql += "\n) t group by lxTenant";
	        	
	        	_SQLCmd.exec(sql);
	        	
	        	row = _SQLCmd.getNextRow();
	            while(!row.isEmpty()){
	                row = row.replaceAll("<empty>", "0");
	                tok = row.split(COL_SEP);
	                TenantData tdata = tenantMap.get(Integer.parseInt(tok[0]));
	                if (tdata != null){
	                    int unusedCnt = Integer.valueOf(tdata.data[i][0]) - Integer.valueOf(tok[1]);
	                    tdata.data[i][3] = Integer.toString(unusedCnt);
	                }
	                row = _SQLCmd.getNextRow();
	            }
        	}

            //get mxEntry number in terms of given state
            sql = "select tenant, sum(case when flags=0 then 1 else 0 end), count(*) from \n" +
                "  (select mxOV.mxTenant as tenant, mxAccess.mxFlags as flags from mxAccess inner join \n" +
                "  mxOV on mxAccess.mxOid=mxOV.mxOid and mxOV.mxKind=" + i + ((_tenantId == 1) ? "" : (" and mxOV.mxTenant=" + _tenantId)) + " and mxOV.mxOid<>1) t group by tenant";
            _SQLCmd.exec(sql);
           	
            row = _SQLCmd.getNextRow();
            while(!row.isEmpty()){
                row = row.replaceAll("<empty>", "0");
                tok = row.split(COL_SEP);
                TenantData tdata = tenantMap.get(Integer.parseInt(tok[0]));
                if(tdata != null){
                    tdata.data[i][4] = tok[1];
                    tdata.data[i][5] = tok[2];
                }
                row = _SQLCmd.getNextRow();
            }
        }

        //print the data
        for(int i=0; i<2; i++){
            java.util.List<TenantData> tlist = new ArrayList<TenantData>();
            tlist.addAll(tenantMap.values());
            Collections.sort(tlist, new Comparator<TenantData>() {
                public int compare(TenantData t1, TenantData t2) {
                    return t1.name.compareTo(t2.name);
                }
            });

            String kindStr = (i == 0)? "DOV" : "IOV";
            printListTitle(kindStr + " Infomation");
            printListFormat("%-10s  %-10s  %-11s  %-10s  %-13s  %-11s  %s", "TotalOV#", "InvalidOV#", "ObsoleteOV#", "UnusedOV#", "VisibleEntry#", "TotalEntry#", "Tenant");
            for(TenantData tdata : tlist){
                printListItem2(tdata.data[i][0], tdata.data[i][1], tdata.data[i][2], tdata.data[i][3], tdata.data[i][4], tdata.data[i][5], tdata.name);
                if(Integer.valueOf(tdata.data[i][4]) > 1*1000*1000){
                    _adviceList.add(kindStr + " on tenant (" + tdata.name + ") has more than 1M mxEntries, revisit the ORG/PROJECT hierarchies and BOs' inherited Ownership/Access");
                }
            }
        }
    }

    private void act_TopRule(boolean byOV) throws Exception
    {
        int sovTopNum = _args.getValue("topnum", _defaultTopNum);
        sovTopNum = sovTopNum < 1 ? 1 : (sovTopNum > 20 ? 20 : sovTopNum);
        printActionTitle("Top-" + sovTopNum + " Rules/States with most OVs");

        class RuleData{
            int ruleId;
            int ovCount;      //visible OV number
            int visEntryCount;  //visible non-hidden mxEntry number
          	int totEntryCount;  //total mxEntry number (include hidden)
            int boCount;        //business object number
            public RuleData(int id, int ovCnt, int eCnt, int mxEntryCount){
                this.ruleId = id;
                this.ovCount = ovCnt;
                this.visEntryCount = eCnt;
                this.totEntryCount = mxEntryCount;
            }
        }
        class TenantData{
            int id;
            String name;
            java.util.List<RuleData> ruleDOVData;  //kept in the query's sort order
            java.util.List<RuleData> ruleIOVData;
            public TenantData(int id, String name){
                this.id = id;
                this.name = name;
                this.ruleDOVData = new ArrayList<RuleData>();
                this.ruleIOVData = new ArrayList<RuleData>();
            }
        }
        java.util.List<TenantData> tlist = new ArrayList<TenantData>();
        Map<Integer, String> ruleMap = new TreeMap<Integer, String>();  //rule id => policy name + state name

        ///collect the table suffix list in lxBO_xxxx
        String[] vaultList = getVaultList("*");

        //get all active tenants
        if(this._tenantId == 1){
            String sql = "select mxOid, mxName from mxTenant where mxFlags=4 order by mxName";
            _SQLCmd.exec(sql);
            String row = _SQLCmd.getNextRow();
            while(!row.isEmpty()){
                String[] vals = row.split(COL_SEP);
                tlist.add(new TenantData(Integer.parseInt(vals[0]), vals[1]));
                row = _SQLCmd.getNextRow();
            }
        }else{
            tlist.add(new TenantData(_tenantId, _tenantName));
        }

        //get the most rule data for each tenant
        String sorting1 = "ovCount";
        String sorting2 = "visCount";
        if(!byOV){
            sorting1 = "visCount";
            sorting2 = "ovCount";
        }
        for(TenantData tdata : tlist){
            Set<Integer> allRules = new HashSet<Integer>();
            for(int i=0; i<2; i++){
            	java.util.List<RuleData> rulList = (i == 0) ? tdata.ruleDOVData : tdata.ruleIOVData;
            	
            	// mxOV.mxOid=1 is an empty OV, need to exclude it
            	String sql = "%VAR1% select %VAR2% rid, count(ov) as ovCount, sum(vc) as visCount, sum(tc) as totCount from " +
            				"(" +
            					"select t1.mxRule as rid, t1.mxOid as ov, sum(case when t2.mxFlags<>0 then 0 else 1 end) as vc, sum(case when t2.mxFlags is null then 0 else 1 end) as tc from " +
           						"mxOV t1 left join mxAccess t2 on t1.mxOid=t2.mxOid where t1.mxOid<>1 and t1.mxKind=" + i + " and t1.mxTenant=" + tdata.id + " group by t1.mxRule, t1.mxOid" +
           					") t3 " +
           			     "group by rid order by " + sorting1 + " desc, " + sorting2 + " desc %VAR3%";
            	
            	switch (this._driver){
				case ORACLE:
					sql = sql.replaceAll("%VAR1%", "select * from (").replaceAll("%VAR2%", "").replaceAll("%VAR3%", ") t4 where rownum <= " + sovTopNum); 
					break;
				case NUODB:
					sql = sql.replaceAll("%VAR1%", "").replaceAll("%VAR2%", "").replaceAll("%VAR3%", "limit " + sovTopNum);
					break;
				case SQLSERVER:
					sql = sql.replaceAll("%VAR1%", "").replaceAll("%VAR2%", "top " + sovTopNum).replaceAll("%VAR3%", "");
					break;
				}
            	
                _SQLCmd.exec(sql);
                String row = _SQLCmd.getNextRow();
                while(!row.isEmpty()){
                    String[] vals = row.split(COL_SEP);
                    rulList.add(new RuleData(Integer.valueOf(vals[0]), Integer.valueOf(vals[1]),
                    		                 Integer.valueOf(vals[2]), Integer.valueOf(vals[3])));
                    allRules.add(Integer.valueOf(vals[0]));
                    ruleMap.put(Integer.valueOf(vals[0]), "");  //placeholder for the included rule data
    
                    row = _SQLCmd.getNextRow();
                }
            }
            
            //get BO number in terms of each rule
            if(vaultList != null && vaultList.length > 0 && allRules.size() > 0){
            	StringBuilder allRulesStr = new StringBuilder();
            	boolean bFirst = true;
            	for(Integer r : allRules){
            		if(!bFirst)
            			allRulesStr.append(",");
            		allRulesStr.append(r);
            		bFirst = false;
            	}

            	bFirst = true;
            	String sql = "select lxState, sum(c) from (\n";
            	for(String vault : vaultList ){
            		if(!bFirst)
        				sql += " union all\n";
        			//get the suffix from the 'vault' string            			
            		sql += "  select lxState, count(*) as c from lxBO_" + vault.split(",")[0] + " where lxState in (" + allRulesStr.toString() + ") and lxFlags<>-1 and lxTenant=" + tdata.id + " group by lxState";            			

        			bFirst = false;
            	}
            	sql += "\n) t group by lxState";
            	
            	_SQLCmd.exec(sql);            	            	
            	String row = _SQLCmd.getNextRow();
                while(!row.isEmpty()){
                    String[] vals = row.split(COL_SEP);
                    
                    java.util.List<RuleData> rulList = tdata.ruleDOVData;
                    for(int i=0; i<2; i++){
                    	for(RuleData rdata : rulList){
                            if(rdata.ruleId == Integer.valueOf(vals[0])){
                                rdata.boCount = Integer.valueOf(vals[1]);
                                break;
                            }
                        }
                    	rulList = tdata.ruleIOVData;
                    }
                    
                    row = _SQLCmd.getNextRow();	
                }
           }
        }

        //resolve policy/state names of the collected rules, 300 at a time
        java.util.List<Integer> ruleList = new ArrayList<Integer>(ruleMap.keySet());
        int sstart = 0;
        while(sstart < ruleList.size()){
            int send = Math.min(sstart + 300, ruleList.size());
            StringBuilder str = new StringBuilder("");
            for(int j=sstart; j<send; j++)
            {
                if(j != sstart)
                    str.append(",");
                str.append(ruleList.get(j));
            }
            //get mxState requirement
            String sql = "select mxStateReq.mxOid, mxPolicy.mxName, mxStateReq.mxName from mxPolicy inner join mxStateReq on mxPolicy.mxOid=mxStateReq.mxPolicy and mxStateReq.mxOid in (" + str +")";
            _SQLCmd.exec(sql);
            String row = _SQLCmd.getNextRow();
            while(!row.isEmpty()){
                String[] vals = row.split(COL_SEP);
                ruleMap.put(Integer.valueOf(vals[0]), vals[1] + "/" + vals[2]);  //collect policy name and state name
                row = _SQLCmd.getNextRow();
            }
            
            sstart = send;
        }

        //print the result per tenant
        for(TenantData tdata : tlist){
            printListTitle("Tenant: " + tdata.name);
            for(int i=0; i<2; i++){
                printListTitle((i == 0) ? "DOV List" : "IOV List");
                printListFormat("%-12s  %-8s  %-8s  %-8s  %-17s  %-15s  %s", "Rule Oid", "BO#", "OV#", "mxEntry#", "mxEntry(+hidden)#", "AVG(Entry#/OV#)", "Policy/State");
                java.util.List<RuleData> rlist = (i == 0) ? tdata.ruleDOVData : tdata.ruleIOVData;
                for(RuleData rdata : rlist){
                    printListItem2(String.valueOf(rdata.ruleId), String.valueOf(rdata.boCount), String.valueOf(rdata.ovCount),
                    		String.valueOf(rdata.visEntryCount), String.valueOf(rdata.totEntryCount), String.valueOf(Math.floorDiv(rdata.visEntryCount, rdata.ovCount)), ruleMap.get(rdata.ruleId));
                }
            }
            print("");
        }
           
    }
}
