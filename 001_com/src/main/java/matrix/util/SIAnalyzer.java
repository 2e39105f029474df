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
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPOSupport;
import matrix.db.MQLCommand;
import matrix.db.ServerVersion;

/**
 * Security Index Analyzer Tool
 */
public class SIAnalyzer 
{
  private static final String COL_SEP    = "\u0007";     // a "Bell" letter to separate columns
  private static final String TAB_STR    = "   ";        // string for "\t"
  private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  private static final int LX_MAX_NUM    = 3;           // number of supported lx table types: lxBO_, lxRO_, lxDRO_
  private static final String[] LX_TYPES = {"lxBO_", "lxRO_", "lxDRO_"};
  private static final String[] LX_NAMES = {"BO", "RO", "DRO"};
  private static final String[] PO_ORDERBY = {"N", "P", "A", "C", "D"};
  private static final String[] PGROUP_ORDERBY = {"N", "S", "P", "T"};

  // extra connection set by setConnArgs
  private static StdArgs CONNECTION_ARGS = null;

  // internal use
  private int _defaultTopNum = 20;          // default topnum setting

  private SQLCommand _SQLCmd = null;
  private Context _ctx = null;
  private StdArgs _args = null;
  private PrintWriter _fileWriter = null;
  private DRIVER _driver = null;            // db driver
  private boolean _isGroupOfUserGroup = false; // whether enable GoUG or not

  private StringBuffer _result = new StringBuffer();
  private java.util.List<String> _adviceList = new ArrayList<String>();

  // Parsed P&O orderby list.  elem: {[+|-][PO_ORDERBY]}
  private java.util.List<String> _poOrderByList = new ArrayList<String>();

  // Parsed Project-Group orderby list.  elem: {[+|-][PGROUP_ORDERBY]}
  private java.util.List<String> _pgroupOrderByList = new ArrayList<String>();

  enum SOVSort {
    COUNT ("sovCount",   "All inherited ownership/access and explicit SOV count"), 
    INHOWNER ("ownCount", "Inherited ownership count"), 
    INHACCESS ("accCount", "Inherited access count"), 
    EXPSOV ("poCount", " Explicit SOV count"), 
    NE_P ("nePrjCount", "Explicit SOV (non-empty project) count"), 
    NE_O ("neOrgCount", "Explicit SOV (non-empty organization) count");

    private String colName;
    private String description;

    private SOVSort(String n, String d) {
      this.colName = n;
      this.description = d;
    }

    String getDescription() { return this.description; }
    String getColName() { return this.colName; }
  }

  enum DRIVER {
    ORACLE,
    NUODB,
    SQLSERVER; 

    /**
     * Convert string to DRIVER
     */
    static DRIVER convert(String s) throws Exception
    {
      if (s.toUpperCase().startsWith("OCI")) {
        return ORACLE;
      } else if (s.toUpperCase().startsWith("NUODB")) {
        return NUODB;
      } else if (s.toUpperCase().startsWith("MS") 
              || s.toUpperCase().startsWith("SQL")) {
        return SQLSERVER;
      }
      throw new Exception("Not Supported Driver");
    }
  }

  /**
   * Internal class for projects/organizations
   */
  private class PO 
  {
    private String _name = "";            // name
    private int _ancestorCount = 0;
    private int _descendantCount = 0;

    private java.util.List<PO> _children = new ArrayList<PO>();
    private java.util.List<PO> _parents = new ArrayList<PO>();

    public PO(String name) {
      this._name = name;
    }

    public String getName() { return this._name; }
    public int getChildCount() { return this._children.size(); }
    public int getParentCount() { return this._parents.size(); }
    public int getAncestorCount() { return this._ancestorCount; }
    public int getDescendantCount() { return this._descendantCount; }

    /**
     * Compare this instance with 'po' instance
     * @param po
     * @param key - used as sort key.  Refer to the PO_ORDERBY.
     */
    public int compare(PO po, String key) {
      if (key.equals("N")) {
        // sort by Name
        return this._name.compareTo(po.getName());
      } else if (key.equals("C")) {
        // sort by Children count
        Integer i1 = Integer.valueOf(this._children.size());
        return i1.compareTo(po.getChildCount());
      } else if (key.equals("P")) {
        // sort by Parent count
        Integer i2 = Integer.valueOf(this._parents.size());
        return i2.compareTo(po.getParentCount());
      } else if (key.equals("A")) {
        // sort by Ancestor count
        Integer i2 = Integer.valueOf(this._ancestorCount);
        return i2.compareTo(po.getAncestorCount());
      } else if (key.equals("D")) {
        // sort by Descendant count
        Integer i2 = Integer.valueOf(this._descendantCount);
        return i2.compareTo(po.getDescendantCount());
      }
      return 0;
    }

    /**
     * Add child
     * @param po
     */
    public void addChild(PO po) {
      po.addParent(this);
      this._children.add(po);
    }

    /**
     * Calculate the 'Ancestor' and 'Descendant' count
     */
    public void calculateCount() {
      java.util.List<PO> list = new ArrayList<PO>();
      this.appendChildren(list);

      for (int i=0; i<list.size(); i++) {
        PO po = (PO)list.get(i);
        po.appendChildren(list);
      }
      this._descendantCount = list.size();

      list.clear();
      this.appendParents(list);

      for (int i=0; i<list.size(); i++) {
        PO po = (PO)list.get(i);
        po.appendParents(list);
      }
      this._ancestorCount = list.size();
    }

    /**
     * Get parent or child list
     * @param isParent - true to return parent, otherwise return child
     * @param printAll - false to ignore those who appear at more than once
     */
    public String getParentChild(boolean isParent, boolean printAll) {
      String prefix = "  ";
      StringBuffer sb = new StringBuffer();
      Vector<String> found = new Vector<String>();

      this.getParentChild(prefix, sb, found, isParent, printAll);
      if (!printAll) {
        Collections.sort(found);
        Iterator<String> it = found.iterator();
        while (it.hasNext()) {
          String s = it.next();
          sb.append(prefix + s + "\n");
        }
      }
      return sb.toString();
    }

    private void addParent(PO po) {
      this._parents.add(po);
    }

    protected void appendChildren(java.util.List<PO> list)
    {
      for (int i=0; i<this._children.size(); i++) {
        PO po = (PO)this._children.get(i);
        if (!list.contains(po)) {
          list.add(po);
        }
      }
    }

    protected void appendParents(java.util.List<PO> list)
    {
      for (int i=0; i<this._parents.size(); i++) {
        PO po = (PO)this._parents.get(i);
        if (!list.contains(po)) {
          list.add(po);
        }
      }
    }

    protected void getParentChild(String align, StringBuffer result, Vector<String> found, boolean isParent, boolean printAll) {
      java.util.List<PO> list = isParent? this._parents : this._children;
      Collections.sort(list, new Comparator<PO>() {
        public int compare(PO e1, PO e2) {
          return e1.getName().compareTo(e2.getName());
        }
      });

      Iterator<PO> it = list.iterator();
      while (it.hasNext()) {
        PO po = (PO)it.next();
        String name = po.getName();
        if (printAll) {
          result.append(align + name + "\n");
        } else {
          if (!found.contains(name)) {
            found.add(name);
          }
        }
        po.getParentChild(align+align, result, found, isParent, printAll);
      }
    }
  }

  /**
   * Inner class for project-group
   */
  private class PGroup extends PO 
  {
    private int _scCount = 0;
    private int _directPersonCount = 0;
    private int _totalPersonCount = 0;

    public PGroup(String name) {
      super(name);
    }

    /**
     * Set security context and direct person count
     * @param scCount
     * @param directPersonCount
     */
    public void setAssignment(int scCount, int directPersonCount) {
      this._scCount = scCount;
      this._directPersonCount = directPersonCount;
    }

    public int getSCCount() { return this._scCount; }
    public int getDirectPersonCount() { return this._directPersonCount; }
    public int getTotalPersonCount() { return this._totalPersonCount; }

    /**
     * Compare this instance with 'group' instance
     * @param group
     * @param key - used as sort key.  Refer to the PGROUP_ORDERBY.
     */
    public int compare(PGroup group, String key) {
      if (key.equals("N")) {
        // sort by Name
        return this.getName().compareTo(group.getName());
      } else if (key.equals("S")) {
        // sort by security context count
        Integer i1 = Integer.valueOf(this._scCount);
        return i1.compareTo(group.getSCCount());
      } else if (key.equals("P")) {
        // sort by direct person count
        Integer i2 = Integer.valueOf(this._directPersonCount);
        return i2.compareTo(group.getDirectPersonCount());
      } else if (key.equals("T")) {
        // sort by total person count
        Integer i2 = Integer.valueOf(this._totalPersonCount);
        return i2.compareTo(group.getTotalPersonCount());
      }
      return 0;
    }

    @Override
    public void calculateCount() {
      super.calculateCount();

      /*
       * Calculate total person count
       */
      java.util.List<PO> list = new ArrayList<PO>();
      this.appendParents(list);

      for (int i=0; i<list.size(); i++) {
        PO po = (PO)list.get(i);
        po.appendParents(list);
      }

      this._totalPersonCount = this._directPersonCount;
      Iterator<PO> it = list.iterator();
      while (it.hasNext()) {
        PGroup group = (PGroup)it.next();
        this._totalPersonCount += group._directPersonCount;
      }
    }
  }

  /**
   * Inner class for SQL commands
   */
  private class SQLCommand 
  {
    /**
     * Internal timer thread
     */
    private class Timer extends Thread 
    {
      public Timer() {
      }

      @Override
      public void run() {
        boolean first = true;
        long t1 = System.currentTimeMillis();

        while (true) {
          try {
            Thread.sleep(3000);

            if (first) {
              System.out.print("<<< SQL Query is still running ");
              first = false;
            } else {
              System.out.print(".");
            }
          } catch (Exception e) {
            if (!first) {
              long t2 = System.currentTimeMillis();
              System.out.print(" (" + (t2-t1)/1000 + " seconds)\n");
            }
            break;
          }
        }
      }
    }

    private Connection _conn = null;
    private Statement _stmt = null;
    private ResultSet _rs = null;
    private ResultSetMetaData _md = null;
  
    private SIAnalyzer _caller = null;

    public SQLCommand(Connection conn, SIAnalyzer caller) 
    throws Exception {
      this._conn = conn;
      this._conn.setReadOnly(true);
      this._conn.setAutoCommit(false);
      this._caller = caller;
    }

    @Override
    public void finalize() {
      try {
        this.unset();
        if (this._conn != null) {
          this._conn.rollback();
          this._conn.close();
        }
      } catch (Exception e) {
        // ignore
      }
    }

    private void unset() {
      try {
        if (this._rs != null) {
          this._rs.close();
        }

        if (this._stmt != null) {
         this._stmt.close(); 
        }
      } catch (Exception e) {
        // ignore
      }
    }

    public void exec(String cmd)
    throws Exception {
      this.unset();

      this._stmt = this._conn.createStatement();
      this._stmt.setQueryTimeout(0);
      this._caller.showCmd(cmd, true);

      Timer timer = new Timer();
      timer.start();

      try {
        this._rs = this._stmt.executeQuery(cmd);
      } catch (Exception e) {
        throw e;
      } finally {
        timer.interrupt();
        timer.join();
      }

      this._md = this._rs.getMetaData();
    }

    public String getNextRow()
    throws Exception 
    {
      StringBuffer row = new StringBuffer();
      if (this._rs.next() || this._stmt.getMoreResults()) {
        int colCount = this._md.getColumnCount();
        for (int i=1; i<=colCount; i++) {
          String s = "";

          try {
            if ((this._md.getColumnType(i) == Types.TIMESTAMP)
                || (this._md.getColumnType(i) == Types.DATE)) {
              s = DATE_FORMAT.format(this._rs.getTimestamp(i));
            } else if (this._md.getColumnType(i) == Types.BLOB) {
              byte[] buf = this._rs.getBytes(i);

              StringBuffer sb = new StringBuffer();
              for (byte b : buf) {
                sb.append(String.format("%02x", b));
              }

              s = sb.toString().toUpperCase();
            } else {
              s = this._rs.getString(i);
            }
          } catch (Exception e) {
            // instead of failing the row, mark the column value
            s = "<exception>";
          }

          if ((s == null) || (s.length() == 0)) {
            s = "<empty>";
          }

          if (i != 1) {
            row.append(COL_SEP);
          }

          row.append(s);
        }
      } 
      return row.toString();
    }
  } // end of class SQLCommand

  /**
   * Internal functions
   */

  private int _listCount = 0;
  private String _listFormat = "";

  private void setListFormat(String f) {
    this._listFormat = TAB_STR + f;
  }

  private void printListTitle(String title) {
    this._listCount = 0;
    this._listFormat = "";

    this.print(title);
  }

  private void printListFormat(String f, String...argv) {
    this._listFormat = TAB_STR + f;

    String[] argv2 = new String[argv.length];
    for (int i=0; i<argv.length; i++) {
      StringBuilder sb = new StringBuilder();
      for (int j=0; j<argv[i].length(); j++) {
        sb.append('-');
      }
      argv2[i] = sb.toString();
    }

    this.print(this._listFormat, argv);
    this.print(this._listFormat, argv2);
  }

  private void printListItem(String... argv) {
    int topnum = this._args.getValue("topnum", Integer.valueOf(_defaultTopNum)).intValue();

    if ((this._listCount < topnum) || (topnum == 0)) {
      this.print(this._listFormat, argv);
    } else if (this._listCount == topnum) {
      this.print(String.format("       : (only print the first top-%d items)", topnum));
    }

    this._listCount ++;
  }

  private void printListItem2(String... argv) {
    // always print the entry
    this.print(this._listFormat, argv);
    this._listCount++;
  }

  private void printListEnd(String line) {
    this.print(TAB_STR + line.replaceAll("%LIST_COUNT%", String.valueOf(this._listCount)));
  }

  private int getListCount() {
    return this._listCount;
  }

  private void print(String f, String... argv) {
    this.print(String.format(f, (Object[])argv));
  }

  private void printActionTitle(String msg) {
    StringBuilder sb = new StringBuilder();

    for (int i=0; i<msg.length(); i++) {
      sb.append('-');
    }

    this.print(sb.toString());
    this.print(msg);
    this.print(sb.toString());
  }

  private void print(String s) {
    if (this._fileWriter == null) {
      if (this._args.getValue("ut", false)) {
        this._result.append(s + "\n");
      } else {
        System.out.println(s);
      }
    } else {
      this._fileWriter.println(s);
    }
  }

  private void printAdvice(java.util.List<String> list) {
    if (list.size() > 0) {
      this.print("\n### ADVICE ###");
      for (int i=0; i<list.size(); i++) {
        this.print("- " + (String)list.get(i));
      }
    }
  }

  private void showCmd(String cmd, boolean sql) {
    if (this._args.getValue("showcmd", false)) {
      System.out.println("----- " + (sql? "SQL":"MQL") + " -----");
      System.out.println(cmd);
      System.out.println("---------------");
    }
  }

  private void printRule(String title, String cmd)
  throws Exception
  {
    MQLCommand mql = new MQLCommand();
    this.showCmd(cmd, false);

    if (mql.executeCommand(this._ctx, cmd)) {
      String[] arr = mql.getResult().split("\n");
      int x = (arr.length-1) / 8;

      this.printListTitle(title);
      this.printListFormat("%-50s  %-10s  %-10s  %-6s  %-11s  %s", 
                           "[revoke|login|user|key]", "Org", "Prj", "Filter", "LocalFilter", "Access");
      for (int i=0; i<x; i++) {
        String sTmp = arr[i+1].substring(0, arr[i+1].indexOf("=")-1).trim();
        String[] temp = sTmp.split("\\.");

        // type name
        sTmp = temp[temp.length-2];
        temp = sTmp.split("\\[|\\]");
        sTmp = temp[1];

        // access
        String access = arr[i+1].substring(arr[i+1].indexOf("=")+1).trim();
        if (access.contains("all") || access.contains("show") || access.contains("read")) {
          // org
          String org = arr[x+i+1].substring(arr[x+i+1].indexOf("=")+1).trim();
          // project
          String project = arr[2*x+i+1].substring(arr[2*x+i+1].indexOf("=")+1).trim();
          // key
          String k = arr[3*x+i+1].substring(arr[3*x+i+1].indexOf("=")+1).trim();
          // login
          String loginString = arr[4*x+i+1].substring(arr[4*x+i+1].indexOf("=")+1).trim();
          // revoke
          String revokeString = arr[5*x+i+1].substring(arr[5*x+i+1].indexOf("=")+1).trim();
          // filter
          String filterString = arr[6*x+i+1].substring(arr[6*x+i+1].indexOf("=")+1).trim();
          // localfilter
          String localFilterString = arr[7*x+i+1].substring(arr[7*x+i+1].indexOf("=")+1).trim();

          /* 
           * In MQL, 
           *  - if specify revoke|user|key, it would be echoed with "user[USER|KEY]".
           *    It doesn't echo "revoke", "true", "term", "date" keywords.
           *  - if specify revoke|key|login, it would be echoed with key[KEY], "login"=TRUE
           */
          if (k.length() > 0) {
            sTmp += ("|" + k);
          } 

          if (loginString.equals("TRUE")) {
            sTmp = "login|" + sTmp;
          }

          if (revokeString.equals("TRUE")) {
            sTmp = "revoke|" + sTmp;
          } 
   
          sTmp = "[" + sTmp + "]";
          if (filterString.length() > 0) {
            if (localFilterString.length() > 0) {
              this.printListItem2(sTmp, org, project, "*", "*", access);
            } else {
              this.printListItem2(sTmp, org, project, "*", "", access);
            }
          } else {
            if (localFilterString.length() > 0) {
              this.printListItem2(sTmp, org, project, "", "*", access);
            } else {
              this.printListItem2(sTmp, org, project, "", "", access);
            }
          } 
        }
      }

      this.print("");
    }
  }

  private void printRule(boolean isRule, String policy, String rule) 
  throws Exception
  {
    String cmd = "";

    if (isRule) {
      // print rule
      cmd = String.format("print rule '%s' " +
                          "select user.access user.organization user.project user.key " +
                          "user.login user.revoke user.filter user.localfilter", rule);
      this.printRule("Rule:", cmd);
    } else {
      // print allstate
      cmd = String.format("print policy '%s' select allstate.user.access allstate.user.organization allstate.user.project allstate.user.key allstate.user.login allstate.user.revoke allstate.user.filter allstate.user.localfilter", policy);
      this.printRule("Allstate:", cmd);

      // print state
      cmd = String.format("print policy '%s' select state[%s].user.access state[%s].user.organization state[%s].user.project state[%s].user.key state[%s].user.login state[%s].user.revoke state[%s].user.filter state[%s].user.localfilter", policy, rule, rule, rule, rule, rule, rule, rule, rule);
      this.printRule("State:", cmd);
    }
  }

  private boolean printRule2(boolean printedP, String title1, String title2, String cmd, boolean checkF, boolean checkLF)
  throws Exception
  {
    boolean printed = false;
    MQLCommand mql = new MQLCommand();
    this.showCmd(cmd, false);

    if (mql.executeCommand(this._ctx, cmd)) {
      String[] arr = mql.getResult().split("\n");
      int x = (arr.length-1) / 9;

      for (int i=0; i<x; i++) {
        String sTmp = arr[i+1].substring(0, arr[i+1].indexOf("=")-1).trim();
        String[] temp = sTmp.split("\\.");

        // type name
        sTmp = temp[temp.length-2];
        temp = sTmp.split("\\[|\\]");
        sTmp = temp[1];

        // access
        String access = arr[i+1].substring(arr[i+1].indexOf("=")+1).trim();

        // key
        String k = arr[3*x+i+1].substring(arr[3*x+i+1].indexOf("=")+1).trim();
        // login
        String loginString = arr[4*x+i+1].substring(arr[4*x+i+1].indexOf("=")+1).trim();
        // revoke
        String revokeString = arr[5*x+i+1].substring(arr[5*x+i+1].indexOf("=")+1).trim();
        // filter
        String filterString = checkF? arr[6*x+i+1].substring(arr[6*x+i+1].indexOf("=")+1).trim() : "";
        // localfilter
        String localFilterString = checkLF? arr[7*x+i+1].substring(arr[7*x+i+1].indexOf("=")+1).trim() : "";
        // isfilterconstant
        String isFilterConstantS = arr[8*x+i+1].substring(arr[8*x+i+1].indexOf("=")+1).trim();

        if ((access.contains("all") || access.contains("show") || access.contains("read"))
            && ((filterString.length() > 0) || (localFilterString.length() > 0))
            && isFilterConstantS.equalsIgnoreCase("FALSE")) {
          if (!printed) {
            if (!printedP) {
              this.printActionTitle(title1);
            }

            if ((title2 != null) && (title2.length() > 0)) {
              this.printListTitle(title2);
            }

            this.setListFormat("%-50s  %s");
          }

          /* 
           * In MQL, 
           *  - if specify revoke|user|key, it would be echoed with "user[USER|KEY]".
           *    It doesn't echo "revoke", "true", "term", "date" keywords.
           *  - if specify revoke|key|login, it would be echoed with key[KEY], "login"=TRUE
           */
          if (k.length() > 0) {
            sTmp += ("|" + k);
          } 

          if (loginString.equals("TRUE")) {
            sTmp = "login|" + sTmp;
          }

          if (revokeString.equals("TRUE")) {
            sTmp = "revoke|" + sTmp;
          } 
   
          sTmp = "[" + sTmp + "]";
          if (filterString.length() > 0) {
            this.printListItem2(sTmp, "filter: " + filterString);
          }

          if (localFilterString.length() > 0) {
            this.printListItem2(sTmp, "localfilter: " + localFilterString);
          }

          printed = true;
        }
      }
    }
    return (printed | printedP);
  }

  private boolean printRule3(boolean printedP, String title1, String title2, String cmd)
  throws Exception
  {
    boolean printed = false;
    MQLCommand mql = new MQLCommand();
    this.showCmd(cmd, false);

    if (mql.executeCommand(this._ctx, cmd)) {
      String[] arr = mql.getResult().split("\n");
      int x = (arr.length-1) / 6;

      for (int i=0; i<x; i++) {
        String sTmp = arr[i+1].substring(0, arr[i+1].indexOf("=")-1).trim();
        String[] temp = sTmp.split("\\.");

        // type name
        sTmp = temp[temp.length-2];
        temp = sTmp.split("\\[|\\]");
        sTmp = temp[1];

        // access
        String access = arr[i+1].substring(arr[i+1].indexOf("=")+1).trim();

        // key
        String k = arr[3*x+i+1].substring(arr[3*x+i+1].indexOf("=")+1).trim();
        // login
        String loginString = arr[4*x+i+1].substring(arr[4*x+i+1].indexOf("=")+1).trim();
        // revoke
        String revokeString = arr[5*x+i+1].substring(arr[5*x+i+1].indexOf("=")+1).trim();

        if ((access.contains("show") && !access.contains("read"))
            || (!access.contains("show") && access.contains("read"))) {
          if (!printed) {
            if (!printedP) {
              this.printActionTitle(title1);
            }

            if ((title2 != null) && (title2.length() > 0)) {
              this.printListTitle(title2);
            }

            this.setListFormat("%-50s  %s");
          }

          /* 
           * In MQL, 
           *  - if specify revoke|user|key, it would be echoed with "user[USER|KEY]".
           *    It doesn't echo "revoke", "true", "term", "date" keywords.
           *  - if specify revoke|key|login, it would be echoed with key[KEY], "login"=TRUE
           */
          if (k.length() > 0) {
            sTmp += ("|" + k);
          } 

          if (loginString.equals("TRUE")) {
            sTmp = "login|" + sTmp;
          }

          if (revokeString.equals("TRUE")) {
            sTmp = "revoke|" + sTmp;
          } 
   
          sTmp = "[" + sTmp + "]";
          if (access.contains("show") && !access.contains("read")) {
            this.printListItem2(sTmp, "Show w/o Read");
          } else {
            this.printListItem2(sTmp, "Read w/o Show");
          }

          printed = true;
        }
      }
    }
    return (printed | printedP);
  }

  /**
   * Get list of vault: "suffix,oid,name"
   * @param pattern
   */
  private String[] getVaultList(String pattern)
  {
    try {
      MQLCommand mql = new MQLCommand();
      String cmd = "list vault '" + pattern + "' select suffix oid name dump ,";
      this.showCmd(cmd, false);
  
      if (mql.executeCommand(this._ctx, cmd)) {
        String r = mql.getResult().trim();
        if (r.length() > 0) {
          return r.split("\n");
        }
      }
      return null;
    } catch (Exception e) {
      // ignore
      return null;
    }
  }
  
  /**
   * convert BO id fmt
   * @param oid - id in "A.B.C.D" or "X Y" format
   */
  private String convertBOid(String oid)
  {
    if (oid.trim().indexOf('.') < 0) {
      /*
       * input: "X Y"
       */
      String[] arr = oid.trim().split("\\s+");
  
      int a = Integer.parseInt(arr[0]);
      int b = Integer.parseInt(arr[1]);

      return String.format("%d.%d.%d.%d", 
                           a >>> 16, (a & 0xFFFF), b >>> 16, (b & 0xFFFF));
    } else {
      /*
       * input: "A.B.C.D"
       */
      String[] arr = oid.trim().split("\\.");

      int a = (Integer.parseInt(arr[0])  << 16) + (Integer.parseInt(arr[1]) );
      int b = (Integer.parseInt(arr[2])  << 16) + (Integer.parseInt(arr[3]) );

      return String.format("%d %d", a, b);
    }
  }

  /**
   * whether group-of-user-group is enabled or not
   */
  private boolean isGroupOfUserGroup(Context ctx) 
  {
    try {
      MQLCommand mql = new MQLCommand();

      if (!mql.executeCommand(ctx, "print system inivar MX_ENABLE_GROUP_OF_USER_GROUP")) {
        // we always return 'false' if mql failed
        return false;
      }

      // true or false
      String s = mql.getResult().trim();
      if (s.indexOf("TRUE") > 0) {
        return true;
      } else {
        return false;
      }
    } catch (Exception e) {
      // ignore
      return false;
    }
  }

  /**
   * JPO's Main function 
   */
  public int mxMain(Context context, String[] args) 
  {
    try {
      if (context.isTenant()) {
        System.out.println("Error: SIAnalyzer tool cannot be run in tenant mode");
        return 0;
      }
    } catch (Exception e) {
      System.out.println("Error: fail to check tenant mode");
      return 0;
    } 

    String CLASSNAME = this.getClass().getName();
    System.out.println("Security Index Analyzer");
    System.out.println("Usage (optional): java " + CLASSNAME + " -method setConnArgs " +
                       "-url URL -user USER -password PASSWORD");
    System.out.println("         -url URL           : Database url (jdbc:subprotocol:subname)");
    System.out.println("         -user USER         : User Name");
    System.out.println("         -password PASSWORD : Password");
    System.out.println("      NOTE: URL setting and MATRIX-R bootstrap must point to the same db");

    System.out.println("Usage: java " + CLASSNAME + " -method run " +
                       "ACTION_ITEM [-showcmd] [-topnum TOP_NUM] [-into|-onto FILE_NAME]");
    System.out.println("         ACTION_ITEM :");
    System.out.println("            p&o [SORT_BY {SORT_BY}] : generate project and organization hierarchy");
    System.out.println("               where SORT_BY is:");
    System.out.println("                  N: Name");
    System.out.println("                  P: Parent count");
    System.out.println("                  A: Ancestor count");
    System.out.println("                  C: Child count");
    System.out.println("                  D: Descendant count");
    System.out.println("               Default is: '+P -D'");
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
    if (this.isGroupOfUserGroup(context)) {
      System.out.println("                  T: Total person assignment (direct/indirect) count");
    }
    System.out.println("               Default is: '+N'");
    System.out.println("            checkindexability [TYPE_OPT]: [local]filter which might generate MaybeYes[Local] or MaybeNo[Local] mxEntry");
    System.out.println("               where TYPE_OPT is:");
    System.out.println("                  F (default): filter only");
    System.out.println("                  L : localfilter only");
    System.out.println("                  B : both filter and localfilter");
    System.out.println("            diffshowread [OBJ]: State/Rule access has show w/o read or read w/o show");
    System.out.println("               where 'OBJ' option : BO/RO which has ownership/access with show w/o read or read w/o show");
    System.out.println("            stale           : stale DOV/IOV found in BO/RO/DRO tables");
    System.out.println("            all             : Execute all the above actions");
    System.out.println("            p&oexp NAME [L] : expand (or list with 'L' option) P&O's parents/childen");
    System.out.println("            p&oname NAME    : P&O (Name) info");
    System.out.println("            ovoid OID       : DOV/IOV (Oid) info");
    System.out.println("            ruleoid OID     : Rule/State (Oid) info (NOTE: only show/read related access is included in the summary.)");
    System.out.println("            policy NAME     : Polcy/State info (NOTE: only show/read related access is included in the summary.)");
    System.out.println("                              (To get the full definition, use 'print rule/policy' mql command)");
    System.out.println("            pgroupname NAME : Project-Group (Name) info");
    System.out.println("         -noTNR          : do not output TNR");
    System.out.println("         -showcmd        : show sql/mql statement");
    System.out.println("         -topnum TOP_NUM : when printing a list, only the first TOP_NUM are printed. 0 means all.  Default: 20");
    System.out.println("         -into FILE_NAME : output the report to a file (overwrite)");
    System.out.println("         -onto FILE_NAME : append the report to a file");
    System.out.println("          SORT_BY: You can prefix the SORT_BY with a '+' to sort in ascending order or '-' to sort in");
    System.out.println("                   descending order. If no prefix is specified, the results are sorted in ascending order.");
    return 0;
  }

  /**
   * JPO function to set the extra connection information.
   *   - this function needs to be run if the url info is not specified in bootstrap.
   *   - if "set" with no parameters, the extra connection is removed.
   * @param context
   * @param args
   */
  public int setConnArgs(Context context, String[] args)
  {
    if (args.length == 0) {
      CONNECTION_ARGS = null;
    } else {
      CONNECTION_ARGS = new StdArgs(SIAnalyzer.class);
  
      CONNECTION_ARGS.addString("password", "Password", true);
      CONNECTION_ARGS.addString("user", "User Name", true);
      CONNECTION_ARGS.addString("url", "Database url (jdbc:subprotocol:subname)", true);

      if (CONNECTION_ARGS.process(args)) {
        // test the connection
        try {
          DriverManager.getConnection(CONNECTION_ARGS.getValue("url", ""),
                                      CONNECTION_ARGS.getValue("user", ""),
                                      CONNECTION_ARGS.getValue("password", ""));
         
        } catch (Exception e) {
          CONNECTION_ARGS = null;
          System.out.println("Exception: " + e.getMessage());
          return 1;
        }
      } else {
        CONNECTION_ARGS = null;
      }
    }
    return 0;
  }

  /**
   * JPO entry function
   * @param context
   * @param args
   */
  public String run(Context context, String[] args)
  {
    try {
      if (context.isTenant()) {
        System.out.println("Error: SIAnalyzer tool cannot be run in tenant mode");
        return "1";
      }
    } catch (Exception e) {
      System.out.println("Error: fail to check tenant mode");
       return "1";
    } 

    if (args.length == 0) {
      System.out.println("Error: missing ACTION_ITEM");
      this.mxMain(context, args);
      return "1";
    }

    try {
      // check DB driver
      ServerVersion sv = new ServerVersion();
      sv.open(context);
      String driverString = sv.getDatabaseDriverName(context);

      try {
        this._driver = DRIVER.convert(driverString);
      } catch (Exception e) {
        System.out.println("Error: " + this.getClass().getName() + " does not support '" + driverString + "'");
        return "1";
      }

      this._ctx = context;
      this._args = new StdArgs(SIAnalyzer.class.getName(), false, true);
      this._args.addBoolean("noTNR", "", false);
      this._args.addBoolean("showcmd", "", false);
      this._args.addBoolean("ut", "", false);
      // when both set, '-onto' is used
      this._args.addString("into", "", false);
      this._args.addString("onto", "", false);
      this._args.addInteger("topnum", "", false);
      this._args.process(args);

      this._isGroupOfUserGroup = this.isGroupOfUserGroup(context);

      if (!this._args.getValue("onto", "").isEmpty()) {
        this._fileWriter = new PrintWriter(new FileWriter(this._args.getValue("onto", ""), true));
      } else if (!this._args.getValue("into", "").isEmpty()) {
        this._fileWriter = new PrintWriter(new FileWriter(this._args.getValue("into", "")));
      }

      if (CONNECTION_ARGS != null) {
        Connection conn = DriverManager.getConnection(CONNECTION_ARGS.getValue("url", ""),
                                                      CONNECTION_ARGS.getValue("user", ""),
                                                      CONNECTION_ARGS.getValue("password", ""));
        this._SQLCmd = new SQLCommand(conn, this);
      } else {
        Connection conn = JPOSupport.getJdbcConnection(context);
        if (conn == null) {
          System.out.println("Error: JdbcUrl info is not specified in bootstrap. "
                             + "Use setConnArgs method to provide the info first.");
          return "1";
        }
        this._SQLCmd = new SQLCommand(conn, this);
      }

      String actionItem = args[0];

      if (actionItem.equalsIgnoreCase("p&o")) {
        // parse the sort keys
        for (int i=1; i<args.length; i++) {
          String key = args[i].toUpperCase();
          char order = '+';

          if ((key.charAt(0) == '+') || (key.charAt(0) == '-')) {
            order = key.charAt(0);
            key = key.substring(1);
          }

          // verify the key one by one
          for (String k : SIAnalyzer.PO_ORDERBY) {
            if (key.equals(k)) {
              this._poOrderByList.add(order + key);
              break;
            }
          }
        }

        if (this._poOrderByList.isEmpty()) {
          this._poOrderByList.add("+P");
          this._poOrderByList.add("-D");
        }
        // action item
        this.act_PrjOrg();

      } else if (actionItem.equalsIgnoreCase("scontext")) {
        // action item
        this.act_SContext();
      } else if (actionItem.equalsIgnoreCase("mxentry")) {
        // action item
        this.act_mxEntry();
      } else if (actionItem.equalsIgnoreCase("ov")) {
        // boolean - when print list, list inheritedAccess first
        boolean byLeader = false;
        // integer - OV can have more than this number of mxEntries
        int minEntryCount = 0;

        if ((args.length > 1) && !args[1].startsWith("-")) {
          if (args[1].equalsIgnoreCase("IA")) {
            byLeader = true;
          } else {
            minEntryCount = Integer.parseInt(args[1]);
          }

          if ((args.length > 2) && !args[2].startsWith("-")) {
            if (args[2].equalsIgnoreCase("IA")) {
              byLeader = true;
            } else {
              minEntryCount = Integer.parseInt(args[2]);
            }
          }
        }

        this.act_OV(byLeader, minEntryCount);

      } else if (actionItem.equalsIgnoreCase("rule")) {
        // action item
        this.act_Rule();
      } else if (actionItem.equalsIgnoreCase("owner")) {
        // action item
        this.act_Owner();
      } else if (actionItem.equalsIgnoreCase("contextowner")) {
        // action item
        this.act_ContextOwner();
      } else if (actionItem.equalsIgnoreCase("sov")) {
        if (args.length < 2) {
          System.out.println("Error: missing Vault value");
          return "1";
        }

        String orderBy = "";
        for (int i=2; i<args.length; i++) {
          String key = args[i].toUpperCase();
          String order = " asc";

          if ((key.charAt(0) == '+') || (key.charAt(0) == '-')) {
            if (key.charAt(0) == '-') {
              order = " desc";
            }
            key = key.substring(1);
          }

          // verify the key one by one
          for (SOVSort k : SIAnalyzer.SOVSort.values()) {
            if (key.equals(k.name())) {
              if (!orderBy.isEmpty()) {
                orderBy += ", ";
              }
              orderBy += ("cast(" + k.getColName() + " as int)" + order);
              break;
            }
          }
        }

        if (orderBy.isEmpty()) {
          orderBy = ("cast(" + SOVSort.COUNT.getColName() + " as int) desc");
        }

        orderBy = ("order by " + orderBy);

        // action item
        this.act_SOV(args[1], orderBy);

      } else if (actionItem.equalsIgnoreCase("pgroup")) {
        // parse the sort keys
        for (int i=1; i<args.length; i++) {
          String key = args[i].toUpperCase();
          char order = '+';
          if ((key.charAt(0) == '+') || (key.charAt(0) == '-')) {
            order = key.charAt(0);
            key = key.substring(1);
          }
 
          // verify the key one by one
          for (String k : SIAnalyzer.PGROUP_ORDERBY) {
            if (key.equals(k)) {
              this._pgroupOrderByList.add(order + key);
              break;
            }
          }
        }
 
        if (this._pgroupOrderByList.isEmpty()) {
          this._pgroupOrderByList.add("+N");
        }
        // action item
        this.act_PGroup();

      } else if (actionItem.equalsIgnoreCase("checkindexability")) {
        boolean doFilter = false;
        boolean doLocalFilter = false;

        String tmp = (args.length > 1) && !args[1].startsWith("-")? args[1].toUpperCase() : "F";
        if (tmp.equals("F")) {
          doFilter = true;
          doLocalFilter = false;
        } else if (tmp.equals("L")) {
          doFilter = false;
          doLocalFilter = true;
        } else if (tmp.equals("B")) {
          doFilter = true;
          doLocalFilter = true;
        } else {
          System.out.println("Error: unknown type");
          return "1";
        }
  
        // action item
        this.act_CheckIndexability(doFilter, doLocalFilter);

      } else if (actionItem.equalsIgnoreCase("diffshowread")) {
        // default: access
        boolean isAdmin = true;

        if ((args.length > 1) && args[1].equalsIgnoreCase("OBJ")) {
          // object
          isAdmin = false;
        }

        if (isAdmin) {
          this.act_DiffShowReadAdmin();
        } else {
          this.act_DiffShowReadObject();
        }

      } else if (actionItem.equalsIgnoreCase("stale")) {
        // action item
        this.act_Stale();
      } else if (actionItem.equalsIgnoreCase("all")) {
        this._defaultTopNum = 100;

        if (this._poOrderByList.isEmpty()) {
          this._poOrderByList.add("+P");
          this._poOrderByList.add("-D");
        }

        if (this._pgroupOrderByList.isEmpty()) {
          this._pgroupOrderByList.add("+N");
        }

        // actions
        this.act_PrjOrg();
        this.print("\n\n");

        this.act_SContext();
        this.print("\n\n");

        this.act_mxEntry();
        this.print("\n\n");

        this.act_OV(false, 0);
        this.print("\n\n");

        this.act_Rule();
        this.print("\n\n");

        this.act_Owner();
        this.print("\n\n");

        this.act_ContextOwner();
        this.print("\n\n");

        this.act_SOV("*", "order by " + "cast(" + SOVSort.COUNT.getColName() + " as int) desc");
        this.print("\n\n");

        this.act_PGroup();
        this.print("\n\n");

        this.act_CheckIndexability(true, true);
        this.print("\n\n");

        this.act_Stale();

      } else if (actionItem.equalsIgnoreCase("p&oexp")) {
        if (args.length < 2) {
          System.out.println("Error: missing Name value");
          return "1";
        }

        boolean isList = true;
        if ((args.length > 2) && args[2].equalsIgnoreCase("L")) {
          // list only, do not expand to full tree
          isList = false;
        }
 
        // action item
        this.act_PrjOrgExp(args[1], isList);

      } else if (actionItem.equalsIgnoreCase("p&oname")) {
        if (args.length < 2) {
          System.out.println("Error: missing Name value");
          return "1";
        }

        // action item
        this.act_PrjOrg_Name(args[1]);

      } else if (actionItem.equalsIgnoreCase("ovoid")) {
        if (args.length < 2) {
          System.out.println("Error: missing Oid value");
          return "1";
        }

        // action item
        this.act_OV_Oid(Integer.parseInt(args[1]));
      } else if (actionItem.equalsIgnoreCase("ruleoid")) {
        if (args.length < 2) {
          System.out.println("Error: missing Oid value");
          return "1";
        }

        // action item
        this.act_Rule_Oid(Integer.parseInt(args[1]));
      } else if (actionItem.equalsIgnoreCase("policy")) {
        if (args.length < 2) {
          System.out.println("Error: missing Name value");
          return "1";
        }

        // action item
        this.act_Policy_Name(args[1]);
      } else if (actionItem.equalsIgnoreCase("pgroupname")) {
        if (args.length < 2) {
          System.out.println("Error: missing Name value");
          return "1";
        }

        // action item
        this.act_PGroup_Name(args[1]);
      } else if (actionItem.equalsIgnoreCase("_exec")) {
        if (args.length < 2) {
          System.out.println("Error: missing SQL statement");
          return "1";
        }

        // action item
        this.act_Exec(args[1]);
      } else {
        System.out.println(String.format("Error: unknown action_item (%s)", actionItem));
        return "1";
      }

      // print advice
      this.printAdvice(this._adviceList);
    } catch (Exception e) {
      System.out.println("Exception: " + e.getMessage());
      e.printStackTrace();
      return "1";
    } finally {
      if (this._fileWriter != null) {
        this._fileWriter.close();
      }
    }
    return this._result.toString();
  } // run

  /**
   * Internal Action function: execute SQL statement
   * @param stmt - SQL statement
   */
  private void act_Exec(String stmt)
  throws Exception
  {
    this.printActionTitle("Execute SQL");
    this._SQLCmd.exec(stmt);

    this.printListTitle("---" + stmt + "---");
    this.printListFormat("%s", "rows");

    String row = this._SQLCmd.getNextRow();
    while (!row.isEmpty()) {
      this.printListItem(row);
      row = this._SQLCmd.getNextRow();
    }

    this.printListEnd("Total rows: %LIST_COUNT%");
  }

  /**
   * Internal Action function: P&O
   */
  private void act_PrjOrg()
  throws Exception
  {
    this.printActionTitle("Project and Organization Hierarchy");
    this._act_PrjOrg(true);
    this.print("");
    this._act_PrjOrg(false);
  }

  /**
   * Get 'Project and Organization Hierarchy' Tree
   * @param isProject - true to return Project tree, false to return Organization tree
   * @return - Map object
   *              key:       PO Oid
   *              value:     PO object
   */
  private Map<Integer,PO> _actPrjOrgTree(boolean isProject)
  throws Exception
  {
    // step 1: project/organization member
    Map<Integer,PO> map = new HashMap<Integer,PO>();

    String cmd = "select mxOid, mxName from mxUser where mxFlags<>-1 and mxType=" 
               + (isProject? 4 : 5);
    this._SQLCmd.exec(cmd);

    String row = this._SQLCmd.getNextRow();
    while (!row.isEmpty()) {
      // Oid and Name
      String[] arr = row.split(COL_SEP);

      map.put(Integer.parseInt(arr[0]), new PO(arr[1]));
      row = this._SQLCmd.getNextRow();
    }

    // step 2: link project/organization
    cmd = "select mxGroup, mxRole from mxAssign inner join mxUser on mxAssign.mxRole=mxUser.mxOid " +
          "and mxUser.mxType=" + (isProject? 4 : 5);
    this._SQLCmd.exec(cmd);

    row = this._SQLCmd.getNextRow();
    while (!row.isEmpty()) {
      String[] arr = row.split(COL_SEP);

      PO po = (PO)map.get(Integer.parseInt(arr[0]));
      if (po != null) {
        PO child = (PO)map.get(Integer.parseInt(arr[1]));

        if (child != null) {
          po.addChild(child);
        }
      }

      row = this._SQLCmd.getNextRow();
    }

    // step 3: calculate parent/child count
    Iterator<PO> it = map.values().iterator();
    while (it.hasNext()) {
      PO po = (PO)it.next();
      po.calculateCount();
    }

    // end
    return map;
  } // _actPrjOrgTree

  /**
   * 
   * @param isProject - true to print Project tree, false to print Organization tree
   */
  private void _act_PrjOrg(boolean isProject)
  throws Exception 
  {
    String msg = isProject? "Project" : "Organization";

    Map<Integer,PO> map = this._actPrjOrgTree(isProject);

    // Sort by the order-by list
    Set<Map.Entry<Integer,PO>> set = map.entrySet();
    java.util.List<Map.Entry<Integer,PO>> list = new ArrayList<Map.Entry<Integer,PO>>(set);
    Collections.sort(list, new Comparator<Map.Entry<Integer,PO>>() {
      public int compare(Map.Entry<Integer,PO> e1, Map.Entry<Integer,PO> e2) {
        Iterator<String> it = SIAnalyzer.this._poOrderByList.iterator();
        while (it.hasNext()) {
          String key = it.next();
          boolean ascending = (key.charAt(0) == '+')? true : false;
          key = key.substring(1);

          // compare and do ascending/descending sorting
          int x = e1.getValue().compare(e2.getValue(), key);

          if (x != 0) {
            if ((ascending && (x > 0)) || (!ascending && (x < 0))) {
              return 1;
            } else {
              return -1;
            }
          }
        }
        return 0;
      }
    });

    this.printListTitle(msg + " Hierarchy");
    this.printListFormat("%s", msg);

    int maxDescendantCount = 0;
    Iterator<Map.Entry<Integer,PO>> it = list.iterator();
    while (it.hasNext()) {
      Map.Entry<Integer,PO> me = (Map.Entry<Integer,PO>)it.next();
      PO po = (PO)me.getValue();

      String item = String.format("%s: parent#:%d (ancestor#:%d), child#:%d (descendant#:%d)",
                                  po.getName(), Integer.valueOf(po. getParentCount()), 
                                  Integer.valueOf(po.getAncestorCount()), 
                                  Integer.valueOf(po.getChildCount()),
                                  Integer.valueOf(po.getDescendantCount()));

      this.printListItem(item);

      if (po.getDescendantCount() > maxDescendantCount) {
        maxDescendantCount = po.getDescendantCount();
      }
    }

    this.printListEnd("Total: %LIST_COUNT%");

    if (maxDescendantCount > 500) {
      this._adviceList.add(msg + " with more than 500 descendants, it should NOT be used as a primary or secondary owner.");
    }
  }

  /**
   * List/Expand Project/Organization parents and children
   * @param name - Project/Organization Name
   * @param doExpand - true to expand, false to list
   */
  private void act_PrjOrgExp(String name, boolean doExpand) 
  throws Exception
  {
    this.printActionTitle("Project or Organization (" + name + ") expansion/list");

    // step 1: check whether the given name is project or organization
    String cmd = "select mxOid, mxType from mxUser where mxFlags<>-1 and mxName='" + name.replace("'", "''") + "'";
    this._SQLCmd.exec(cmd);

    String r = this._SQLCmd.getNextRow();
    String[] arr = r.split(COL_SEP);
    if (arr.length <= 1) {
      this.print("Project/Organization (" + name + ") not found");
      return;
    }

    if (!arr[1].equals("4") && !arr[1].equals("5")) {
      this.print("The given name (" + name + ") is not a project or organiztion, could be a role name");
      return;
    }

    int oid = Integer.valueOf(arr[0]).intValue();
    boolean isProject = arr[1].equals("4");

    // step 2: expand project/organization
    Map<Integer,PO> map = this._actPrjOrgTree(isProject);
    PO po = (PO)map.get(Integer.valueOf(oid));

    if (po != null) {
      this.print(String.format("%s: %s, parent#:%d (ancestor#:%d), child#:%d (descendant#:%d)", 
                               name, 
                               isProject? "Project":"Organization",
                               Integer.valueOf(po.getParentCount()), 
                               Integer.valueOf(po.getAncestorCount()), 
                               Integer.valueOf(po.getChildCount()),
                               Integer.valueOf(po.getDescendantCount())));
    }

    this.print("Parent/Ancestor:");
    this.print(po.getParentChild(true, doExpand));
    this.print("Child/Descendant:");
    this.print(po.getParentChild(false, doExpand));
  }

  /**
   * Internal Action function - mxEntry
   */
  private void act_mxEntry()
  throws Exception
  {
    this.printActionTitle("mxEntry summary in mxAccess table");

    // step 1: get mxEntry count
    this._SQLCmd.exec("select sum(case when mxFlags=0 then 1 else 0 end), count(*) from mxAccess where mxOid<>1");

    String[] arr = this._SQLCmd.getNextRow()
                               .replaceAll("<empty>", "0")
                               .split(COL_SEP);
    String entryCount = arr[0];
    String entryCount2 = arr[1];

    // step 2: get dov mxEntry count
    this._SQLCmd.exec("select sum(case when mxFlags=0 then 1 else 0 end), count(*) from mxAccess t where mxOid<>1 and exists " +
                      "(select 1 from mxOV where mxKind=0 and mxOid in (t.mxOid))");
    arr = this._SQLCmd.getNextRow()
                      .replaceAll("<empty>", "0")
                      .split(COL_SEP);
    String entryCountDOV = arr[0];
    String entryCountDOV2 = arr[1];

    String entryCountIOV = String.valueOf(Integer.valueOf(entryCount).intValue() 
                                        - Integer.valueOf(entryCountDOV).intValue());
    String entryCountIOV2 = String.valueOf(Integer.valueOf(entryCount2).intValue() 
                                         - Integer.valueOf(entryCountDOV2).intValue());

    this._SQLCmd.exec("select count(*) from mxAccess where mxOid in (select distinct(mxOid) from mxParent where mxKind=2" 
                      + ") and mxOid<>1 and mxFlags=0");
    String entryCountIA = this._SQLCmd.getNextRow();

    this.print("Total mxAccess rows:%s (inheritedAccess:%s), total(+hidden):%s", entryCount, entryCountIA, entryCount2);
    this.print(TAB_STR + "dov:%s (total+hidden:%s)", entryCountDOV, entryCountDOV2);
    this.print(TAB_STR + "iov:%s (total+hidden:%s)", entryCountIOV, entryCountIOV2);

    // legend
    this.print("");
    this.print("Where inheritedAccess: entries related to inherited access");
    this.print("      hidden: org/proj in entries does not have associated SC (for performance). Skipped by crawler.");

    if (Integer.valueOf(entryCount).intValue() > 1000000) {
      // 1. check whether valid mxEntry# is more than 1 million
      this._adviceList.add("More than 1M mxEntries, revisit the ORG/PROJECT hierarchies and BOs' inherited Ownership/Access");
      this._adviceList.add("  1. focus on Top-5 items listed in 'DOV/IOV record summary'.  Run 'ovoid OID' action to get more detailed information.");
      this._adviceList.add("       Maybe ancestor/descendant org/project is found in the policy/state.");

      this._adviceList.add("  2. focus on Top-5 items listed in 'Rule/State record summary'.");
      this._adviceList.add("     - If AVG(Entry#/OV#) is high.  Run 'ruleoid OID' action to get more detailed information.");
      this._adviceList.add("       Maybe ancestor/descendant org/project is found in the policy/state.");
      this._adviceList.add("     - If AVG(Entry#/OV#) is low. It means a lot of OVs associated to this rule/state are not shared.");
      this._adviceList.add("       Maybe BOs at this policy/state have different SOVs.");
    }
  }

  /**
   * Internal Action function - OV
   * @param byInheritedAccess - whether listing inherited access item first
   * @param minEntryCount - OV with more than this number of mxEntries is listed
   */
  private void act_OV(boolean byInheritedAccess, int minEntryCount)
  throws Exception
  {
    String baseQuery = "";
    String cmd = "";
    this.printActionTitle("DOV/IOV record summary");

    // step 0: get vault
    String[] vaultArr = this.getVaultList("*");

    // step 1: list DOVs and IOVs
    for (int i=0; i<2; i++) {
      String type = (i==0)? "DOV" : "IOV";

      // common base query
      baseQuery = "select t1.mxOid, t1.entryCount, t1.entryCount2, t1.mxTenant from " +
                  "(select mxOV.mxOid as mxOid, " +
                  "sum(case when mxAccess.mxFlags=0 then 1 else 0 end) as entryCount, " +
                  "count(*) as entryCount2, " +
                  "mxTenant.mxName as mxTenant from mxAccess " +
                  "inner join mxOV on mxAccess.mxOid=mxOV.mxOid " +
                  "inner join mxTenant on mxOV.mxTenant=mxTenant.mxOid " +
                  "where mxOV.mxKind=" + i + " and mxOV.mxOid<>1 group by " +
                  "mxOV.mxOid, mxTenant.mxName) t1 " +
                  "where entryCount>" + minEntryCount;

      if (i== 0) {
        // for DOV
        cmd = baseQuery + " order by " + "entryCount desc";
      } else {
        // for IOV
        cmd = "select o.mxOid, o.entryCount, o.entryCount2, " +
              "case when a.mxOid is null then ' ' else '*' end as isAccess, " +
              "o.mxTenant from (" + baseQuery + ") o left join " +
              "(select distinct(mxOid) from mxParent where mxKind=2) a on o.mxOid=a.mxOid " +
              "order by" + (byInheritedAccess ? " isAccess desc," : "") + " entryCount desc";
      }

      this._SQLCmd.exec(cmd);
      this.printListTitle(type + " List");

      if (i == 0) {
        this.printListFormat("%-12s  %-10s  %-17s  %s", type + " Oid", "mxEntry#", "mxEntry(+hidden)#", "Tenant"); 
      } else {
        this.printListFormat("%-12s  %-10s  %-17s  %-15s  %s", type + " Oid", "mxEntry#", "mxEntry(+hidden)#", "inheritedAccess", "Tenant");
      }

      String row = this._SQLCmd.getNextRow();
      while (!row.isEmpty()) {
        this.printListItem(row.replaceAll("<empty>", "0")
                              .split(COL_SEP));

        row = this._SQLCmd.getNextRow();
      }

      this.printListEnd("Total " + type + "s with more than " + minEntryCount + " mxEntries: %LIST_COUNT%"+ "\n");
    }

    // step 2: odd/even difference between 'mxOV.mxFlags<>-1' and 'ov record with valid mxEntry'
    this._SQLCmd.exec("select count(*) from mxOV where mxOid <> 1");
    int totalCountNoCareFlag = Integer.valueOf(this._SQLCmd.getNextRow()).intValue();

    this.print("Total OVs (include OVs marked for deletion): " + String.valueOf(totalCountNoCareFlag));

    this._SQLCmd.exec("select sum(case when mxKind=0 then 1 else 0 end) as c1, " +
                      "sum(case when mxKind=1 then 1 else 0 end) as c2 " +
                      "from mxOV where mxFlags<>-1");
    String[] arr = this._SQLCmd.getNextRow()
                               .replaceAll("<empty>", "0")
                               .split(COL_SEP);
    int totalDovCount = Integer.valueOf(arr[0]).intValue();
    int totalIovCount = Integer.valueOf(arr[1]).intValue();

    this._SQLCmd.exec("select sum(case when mxKind=0 then 1 else 0 end) as c1, " +
                      "sum(case when mxKind=1 then 1 else 0 end) as c2 " +
                      "from mxOV where mxFlags=0");
    arr = this._SQLCmd.getNextRow()
                      .replaceAll("<empty>", "0")
                      .split(COL_SEP);
    String dovValid = arr[0];
    String iovValid = arr[1];

    this._SQLCmd.exec("select sum(case when mxKind=0 then 1 else 0 end) as c1, " +
                      "sum(case when mxKind=1 then 1 else 0 end) as c2 " +
                      "from mxOV where mxFlags=2");
    arr = this._SQLCmd.getNextRow()
                      .replaceAll("<empty>", "0")
                      .split(COL_SEP);
    String dovObsolete = arr[0];
    String iovObsolete = arr[1];

    this._SQLCmd.exec("select count(*) from mxOV where mxFlags<>-1 and mxKind=1 " +
                      "and mxOid in (select distinct(mxOid) from mxParent where mxKind=2)");
    String inheritedCount = this._SQLCmd.getNextRow();

    int dovUnusedCount = 0;
    int iovUnusedCount = 0;
    if (vaultArr != null) {
      // ----- DOV -----
      String lxCount = "select count(*) from (\n";
      for (int j=0; j<LX_MAX_NUM; j++) {
        for (int i=0; i<vaultArr.length; i++) {
          String lxTable = LX_TYPES[j] + vaultArr[i].split(",")[0];
          if (!((i==0) && (j==0))) {
            lxCount += " union\n";
          }
    
          lxCount += "  select lxDOV from " + lxTable + " where lxDOV<>1 and lxFlags<>-1";
        }
      }
      cmd = lxCount + "\n) t";
  
      this._SQLCmd.exec(cmd);
      dovUnusedCount = totalDovCount - Integer.valueOf(this._SQLCmd.getNextRow()).intValue();
  
      // ----- IOV -----
      lxCount = "select count(*) from (\n";
      for (int j=0; j<LX_MAX_NUM; j++) {
        for (int i=0; i<vaultArr.length; i++) {
          String lxTable = LX_TYPES[j] + vaultArr[i].split(",")[0];
          if (!((i==0) && (j==0))) {
            lxCount += " union\n";
          }
    
          lxCount += "  select lxIOV from " + lxTable + " where lxIOV<>1 and lxFlags<>-1";
        }
      }
      cmd = lxCount + "\n) t";
  
      this._SQLCmd.exec(cmd);
      iovUnusedCount = totalIovCount - Integer.valueOf(this._SQLCmd.getNextRow()).intValue();
    }

    // summary for OVs marked for deletion
    this.print("Total OVs (exclude mxFlags=-1): " + "%s", String.valueOf(totalDovCount + totalIovCount));
    this.print(TAB_STR + "dov:%s (invalid:%s, obsolete:%s, unused:%s)", String.valueOf(totalDovCount), dovValid, dovObsolete, String.valueOf(dovUnusedCount));
    this.print(TAB_STR + "iov:%s (invalid:%s, obsolete:%s, unused:%s, inhertedAccess:%s)", String.valueOf(totalIovCount), iovValid, iovObsolete, String.valueOf(iovUnusedCount), inheritedCount);

    // legend
    this.print("");
    this.print("Where inheritedAccess: entries related to inherited access");
    this.print("      hidden: org/proj in entries does not have associated SC (for performance). Skipped by crawler.");
 
    // advice
    if ((totalCountNoCareFlag - totalDovCount - totalIovCount) > 10000) {
      this._adviceList.add("More than 10,000 OVs marked for deletion, run 'tidy vault ADMINISTRATION' to clean up.");
    }
    if (dovUnusedCount + iovUnusedCount > 1000) {
      // 2. check whether there are large numbers of unused OVs
      this._adviceList.add("More than 1000 unused mxOV rows, run 'tidy accesslist' to clean up.");
    }
  }

  /**
   * Internal Action function - list BO by PO
   * @param name - Project/Organization Name
   */
  private void act_PrjOrg_Name(String name)
  throws Exception
  {
    this.printActionTitle("Project or Organization (" + name + ") info");
    String cmd = "";

    // step 1: check whether the given name is project or organization
    cmd = "select mxType, mxOid from mxUser where mxFlags<>-1 and mxName='" + name.replace("'", "''") + "'";
    this._SQLCmd.exec(cmd);

    String r = this._SQLCmd.getNextRow();
    String[] arr = r.split(COL_SEP);
    if (arr.length <= 1) {
      this.print("Project/Organization (" + name + ") not found");
      return;
    }

    int type = Integer.valueOf(arr[0]).intValue();
    if ((type != 4) && (type != 5)) {
      this.print("The given name (" + name + ") is not a project or organiztion, could be a role name");
      return;
    }
    int oid = Integer.valueOf(arr[1]);

    // step 2: get total BO count
    this.print(name + ": " + ((type == 4)? "Project" : "Organization") + "\n");

    String[] vaultArr = this.getVaultList("*");
    int topnum = this._args.getValue("topnum", Integer.valueOf(_defaultTopNum)).intValue();
    int boCount = 0;

    for (int j=0; j<2; j++) {
      boCount = 0;

      if (vaultArr != null) {
        cmd = "select sum(c) from (\n";
        for (int i=0; i<vaultArr.length; i++) {
          String boTable = "lxBO_" + vaultArr[i].split(",")[0];           // table suffix
          String ownerTable = "lxOwner_" + vaultArr[i].split(",")[0];     // table suffix
          String vault = vaultArr[i].split(",")[1];                       // lattice id

          if (i != 0) {
            cmd += "union\n";
          }

          if (j == 0) {
            // POV
            cmd += "select " + vault + " as vid, count(distinct lxOid) as c from " + boTable + " " +
                   "where lxFlags<>-1 and " + ((type == 4)? "lxAltOwn2" : "lxAltOwn1") + "=" + oid + "\n";
          } else {
            // SOV with show
            cmd += "select " + vault + " as vid, count(distinct lxOid) as c from " + boTable + " " +
                   "where lxFlags<>-1 and lxOid in (select lxOid from " + ownerTable + " " +
                   "where lxAccess1<0 and " + ((type == 4)? "lxPrj" : "lxOrg") + "=" + oid + ")\n";
          }
        }
        cmd += ") t1";
      }

      this._SQLCmd.exec(cmd);

      String rr = this._SQLCmd.getNextRow();
      if (!rr.isEmpty()) {
        boCount = Integer.valueOf(rr).intValue();
      }

      // BO id and TNR
      if (vaultArr != null) {
        cmd = "select t1.*, mxBusType.mxName from (\n";
        for (int i=0; i<vaultArr.length; i++) {
          String boTable = "lxBO_" + vaultArr[i].split(",")[0];       // table suffix
          String ownerTable = "lxOwner_" + vaultArr[i].split(",")[0]; // table suffix
          String vault = vaultArr[i].split(",")[1];                   // lattice id

          if (i != 0) {
            cmd += "union\n";
          }
 
          if (j == 0) {
            // POV
            // lxAltOwn1: Assigned Owner - Organization
            // lxAltOwn2: Assigned Owner - Project
            cmd += "select * from (" + 
                   "select %VAR1% " + vault + " as vid, lxOid, lxType, lxName, lxRev " +
                   "from " + boTable + " where lxFlags<>-1 and " + ((type == 4)? "lxAltOwn2" : "lxAltOwn1") + "=" + oid + " " +
                   "%VAR2%) u" + i + "\n";
          } else {
            // SOV with show
            cmd += "select * from (" + 
                   "select %VAR1% " + vault + " as vid, lxOid, lxType, lxName, lxRev " +
                   "from " + boTable + " where lxFlags<>-1 and lxOid in (select lxOid from " + ownerTable + " " +
                   "where lxAccess1<0 and " + ((type == 4)? "lxPrj" : "lxOrg") + "=" + oid + ") %VAR2%) u" + i + "\n";
          }
        }
        cmd += ") t1 left join mxBusType on t1.lxType=mxBusType.mxOid order by mxBusType.mxName";
      }

      if (topnum == 0) {
        // no limit
        cmd = cmd.replaceAll("%VAR1%", "").replaceAll("%VAR2%", "");
      } else {
        switch (this._driver) {
        case ORACLE:
          cmd = cmd.replaceAll("%VAR1%", "").replaceAll("%VAR2%", "and rownum <= " + (topnum+1));
          break;
        case NUODB:
          cmd = cmd.replaceAll("%VAR1%", "").replaceAll("%VAR2%", "limit " + (topnum+1));
          break;
        case SQLSERVER:
          cmd = cmd.replaceAll("%VAR1%", "top " + (topnum+1)).replaceAll("%VAR2%", "");
          break;
        }
      }

      this._SQLCmd.exec(cmd);
      this.printListTitle("Associated BO (" + ((j==0)? "POV" : "SOV with show") + ")");

      if (this._args.getValue("noTNR", false)) {
        this.printListFormat("%-25s", "BO id");
      } else {
        this.printListFormat("%-25s  %s", "BO id", "Type/Name/Revision");
      }

      String row = this._SQLCmd.getNextRow();
      while (!row.isEmpty()) {
        // id := {lattice_id, bus_oid, lxType, lxName, lxRev, mxName}
        String[] id = row.split(COL_SEP);

        if (this._args.getValue("noTNR", false)) {
          this.printListItem(this.convertBOid(id[0] + " " + id[1]));
        } else {
          this.printListItem(this.convertBOid(id[0] + " " + id[1]),
                             id[5] + "/" + id[3] + "/" + (id[4].equals("<empty>")? "''" : id[4]));
        } 

        row = this._SQLCmd.getNextRow();
      }

      this.printListEnd("Total associated BOs (" + ((j==0)? "POV" : "SOV with show") + "): " + boCount);
      this.print("");
    }
  }

  /**
   * Internal function - DOV/IOV info
   * @param ovOid
   */
  private void act_OV_Oid(int ovOid)
  throws Exception
  {
    this.printActionTitle("DOV/IOV (" + ovOid + ") info");

    // step 1: OV info
    String cmd = "select mxOV.mxKind, mxOV.mxName, mxTenant.mxName from " +
                 "mxOV left join mxTenant on mxOV.mxTenant=mxTenant.mxOid " +
                 "where mxOV.mxOid=" + ovOid;
    this._SQLCmd.exec(cmd);

    String r = this._SQLCmd.getNextRow();
    String[] arr = r.split(COL_SEP);
    if (arr.length <= 1) {
      this.print("DOV/IOV (" + ovOid + ") not found");
      return;
    }

    String where = "";
    String suffix = arr[2].equals("ADMINISTRATION")?  "" : ", tenant=\"" + arr[2] + "\"";
    if (arr[0].equals("0")) {
      this.print(ovOid + " (name=\"" + arr[1] + "\"" + suffix +  " ) is DOV");
      where = "lxDOV=" + ovOid;
    } else {
      this.print(ovOid + " (name= \"" + arr[1] + "\"" + suffix + " ) is IOV");
      where = "lxIOV=" + ovOid;
    }

    // step 2: mxEntry info
    cmd = "select sum(case when mxFlags=0 then 1 else 0 end), count(*) from mxAccess where mxOid=" + ovOid;
    this._SQLCmd.exec(cmd);

    arr = this._SQLCmd.getNextRow()
                      .replaceAll("<empty>", "0")
                      .split(COL_SEP);
    this.print("Total associated mxEntries: %s (total+hidden: %s)\n", arr[0], arr[1]);

    // step 3: BO 
    boolean rule = false;
    cmd = "select mxPolicy.mxName, mxStateReq.mxName from mxPolicy\n" +
          "inner join mxStateReq on mxPolicy.mxOid=mxStateReq.mxPolicy\n" +
          "inner join mxOV on mxOV.mxRule=mxStateReq.mxOid and mxOV.mxOid=" + ovOid;
    this._SQLCmd.exec(cmd);

    arr = this._SQLCmd.getNextRow()
                      .split(COL_SEP);
    if ((arr.length > 1) && !arr[0].equalsIgnoreCase("ADMINISTRATION")) {
      rule = true;
    }

    String[] vaultArr = this.getVaultList("*");
    if (vaultArr != null) {
      String table = "";
      String vault = "";

      for (int j=0; j<LX_MAX_NUM; j++) {
        if (rule && LX_TYPES[j].equals("lxBO_")) {
          // step 3.1: BOs
          String lxType = "lxBO_";

          cmd = "select t1.*, mxBusType.mxName from (\n";
          for (int i=0; i<vaultArr.length; i++) {
            table = lxType + vaultArr[i].split(",")[0];     // table suffix
            vault = vaultArr[i].split(",")[1];              // lattice id

            if (i != 0) {
              cmd += "union\n";
            }
            cmd += "select " + vault + " as vid, lxOid, lxFlags, lxPolicy, lxState, " +
                   "lxName, lxRev, lxType from " + table + " " +
                   "where " + where + "\n";
          }
          cmd += ") t1 left join mxBusType on t1.lxType=mxBusType.mxOid";
  
          this._SQLCmd.exec(cmd);
          this.printListTitle("Associated " + LX_NAMES[j]);

          if (this._args.getValue("noTNR", false)) {
            this.printListFormat("%-25s  %-12s  %-12s  %-12s", "BO id", "lxFlags", "lxPolicy", "lxState");
          } else {
            this.printListFormat("%-25s  %-12s  %-12s  %-12s  %s", "BO id", "lxFlags", "lxPolicy", "lxState",
                                 "Type/Name/Revision");
          }

          String row = this._SQLCmd.getNextRow();
          while (!row.isEmpty()) {
            // id := {lattice_id, bus_oid, lxFlags, lxPolicy, lxState, lxName, lxRev, lxType, mxName}
            String[] id = row.split(COL_SEP);
  
            if (this._args.getValue("noTNR", false)) {
              this.printListItem(this.convertBOid(id[0] + " " + id[1]),
                                 id[2], id[3], id[4]);
            } else {
              this.printListItem(this.convertBOid(id[0] + " " + id[1]),
                                 id[2], id[3], id[4],
                                 id[8] + "/" + id[5] + "/" + (id[6].equals("<empty>")? "''" : id[6]));
            }
            row = this._SQLCmd.getNextRow();
          }
  
          this.printListEnd("Total associated " + LX_NAMES[j] + "s: %LIST_COUNT%");
          this.print("");
        } else if (!rule && !LX_TYPES[j].equals("lxBO_")) {
          // step 3.2: ROs or DROs
          cmd = "select mxIdent.mxPhysicalId, t1.* from (\n";
          for (int i=0; i<vaultArr.length; i++) {
            table = LX_TYPES[j] + vaultArr[i].split(",")[0];     // table suffix
            vault = vaultArr[i].split(",")[1];                   // lattice id

            if (i != 0) {
              cmd += "union\n";
            }
            cmd += "select lxOid, lxFlags, lxRelRul, '" + vault + "' as lattice " +
                   "from " + table + " where " + where + "\n";
          }
          cmd += ") t1 left join mxIdent on t1.lxOid=mxIdent.lxOid " +
                 "and t1.lattice=mxIdent.mxLattice";

          this._SQLCmd.exec(cmd);
          this.printListTitle("Associated " + LX_NAMES[j]);
          
          // mxPhysicalId - lxOid - lxFlags - lxRelRul
          this.printListFormat("%-34s  %-12s  %-12s  %-12s", "mxPhysicalId", "lxOid", 
                               "lxFlags", "lxRelRul");

          String row = this._SQLCmd.getNextRow();
          while (!row.isEmpty()) {
            // id := {mxPhysicalId, lxOid, lxFlags, lxRelRul, lattice_id}
            String[] id = row.split(COL_SEP);
            this.printListItem(id);
            row = this._SQLCmd.getNextRow();
          }

          this.printListEnd("Total associated " + LX_NAMES[j] + "s: %LIST_COUNT%");
          this.print("");
        }
      }
    }

    if (arr.length > 1) {
      if (arr[0].equalsIgnoreCase("ADMINISTRATION")) {
        // print rule
        this.print("Associated Rule (%s) info:", arr[1]);
        this.printRule(true, arr[0], arr[1]);
      } else {
        // print policy and state
        this.print("Associated State (%s/%s) info:", arr[0], arr[1]);
        this.printRule(false, arr[0], arr[1]);
      }
    }
  }

  /**
   * Internal Action function - Rule/State
   */
  private void act_Rule()
  throws Exception
  {
    this.printActionTitle("Rule/State record summary");

    this.print("Top Suspected Rules/States");
    this._act_Rule(true);             // list DOV info
    this.print("");
    this._act_Rule(false);            // list IOV info

    // step 2: Security Context check
    boolean hasSC = false;
    Map<String,String> userMap = new LinkedHashMap<String,String>();
    this._SQLCmd.exec("select t1.mxUsr, t2.mxName from " +
                      "(select distinct(mxUsr) from mxStateReqUsr where mxUsr in \n" +
                      "(select a.mxRole from mxAssign a inner join mxUser u on a.mxRole=u.mxOid and u.mxType=1 and \n" +
                      "a.mxPerson=1 group by a.mxRole having count(a.mxRole)=3)\n" +
                      ") t1 inner join mxUser t2 on t1.mxUsr=t2.mxOid order by t2.mxName");

    String row = this._SQLCmd.getNextRow();
    while (!row.isEmpty()) {
      String[] sc = row.split(COL_SEP);
      userMap.put(sc[0], sc[1]);

      row = this._SQLCmd.getNextRow();
    }

    // assignee list for those users who don't have 3 assignment mechanisms
    java.util.List<String> deleteList = new ArrayList<String>();

    // check this list
    Iterator<String> it = userMap.keySet().iterator();
    while (it.hasNext()) {
      String scUserId = (String)it.next();

      String cmd = "select sum(u.mxType) from mxAssign a inner join mxUser u on a.mxGroup=u.mxOid and a.mxPerson=1 " +
                   "and a.mxRole=" + scUserId;

      this._SQLCmd.exec(cmd);

      String r = this._SQLCmd.getNextRow();
      if (r.isEmpty() || !r.equals("10")) {
        // the number of assignment mechanism is not three or cannot find organization/project for one or more person/role assignee
        deleteList.add(scUserId);
      }
    }

    // remove the above "suspect" Security Context
    for (String id : deleteList) {
      userMap.remove(id);
    }

    // check policy/state
    int count = 0;
    for (String id : userMap.keySet()) {
      String cmd = "select distinct mxPolicy.mxName, mxStateReq.mxName, mxStateReq.mxN \n" +
                   "from mxPolicy inner join mxStateReq on mxPolicy.mxOid=mxStateReq.mxPolicy and mxPolicy.mxFlags<>-1 and \n" +
                   "mxPolicy.mxOid<>1 and mxStateReq.mxOid in (select mxState from mxStateReqUsr where mxUsr=" + id + ") \n" +
                   "order by mxPolicy.mxName, mxStateReq.mxN";
 
      this._SQLCmd.exec(cmd);

      row = this._SQLCmd.getNextRow();
      while (!row.isEmpty()) {
        if (count == 0) {
          this.print("");
          this.printListTitle("Policy/State has Security Context access rule:");
          this.printListFormat("%-30s  %-25s  %s", "Policy", "State", "Security Context");
          count = 1;
          hasSC = true;
        }

        String[] arr = row.split(COL_SEP);
        String stateName = (Integer.valueOf(arr[2]).intValue() == -1)? "AllState" : arr[1];
        this.printListItem2(arr[0], stateName, userMap.get(id));

        row = this._SQLCmd.getNextRow();
      }
    }

    // check rule
    count = 0;
    for (String id : userMap.keySet()) {
      String cmd = "select mxName from mxStateReq where mxPolicy=1 and mxFlags<>-1 and mxOid in \n" +
                   "(select mxState from mxStateReqUsr where mxUsr=" + id + ") order by mxName";
 
      this._SQLCmd.exec(cmd);

      row = this._SQLCmd.getNextRow();
      while (!row.isEmpty()) {
        if (count == 0) {
          this.print("");
          this.printListTitle("Rule has Security Context access rule:");
          this.printListFormat("%-30s  %s", "Rule", "Security Context");
          count = 1;
          hasSC = true;
        }

        this.printListItem2(row, userMap.get(id));
        row = this._SQLCmd.getNextRow();
      }
    }

    // end of action
    this.print("");
    this.print("Where hidden: org/proj in entries does not have associated SC (for performance). Skipped by crawler.");

    if (hasSC) {
      this._adviceList.add("Security Contexts should not be used in access rules in Policies/Rules");
    }
  }

  private void _act_Rule(boolean isDOV) 
  throws Exception 
  {
    String cmd = "select t3.mxRule, t3.ovCount, t3.entryCount, t3.entryCount2, " +
                 "floor(t3.entryCount2/t3.ovCount), " +
                 "mxPolicy.mxName, mxStateReq.mxName\n" +
                 "from (select mxRule, count(mxOid) as ovCount, sum(entryCount) as entryCount, sum(entryCount2) as entryCount2\n" +
                 "from (select mxOV.mxRule, mxOV.mxOid, %VAR1% as entryCount, %VAR2% as entryCount2\n" +
                 "from mxOV left join (select mxOid, sum(case when mxFlags=0 then 1 else 0 end) as entryCount, count(*) as entryCount2 from mxAccess group by mxOid) t1\n" +
                 "on mxOV.mxOid=t1.mxOid where mxOV.mxFlags<>-1 and mxOV.mxRule<>1 and mxOV.mxKind=" + (isDOV? "0" : "1") + ") t3 group by t3.mxRule) t3\n" +
                 "left join mxStateReq on t3.mxRule=mxStateReq.mxOid left join mxPolicy on mxStateReq.mxPolicy=mxPolicy.mxOid\n" +
                 "order by t3.entryCount2 desc, t3.entryCount desc, t3.ovCount desc, mxPolicy.mxName";

    switch (this._driver) {
    case ORACLE:
      cmd = cmd.replaceAll("%VAR1%", "NVL(t1.entryCount,0)").replaceAll("%VAR2%", "NVL(t1.entryCount2,0)");
      break;
    case NUODB:
      cmd = cmd.replaceAll("%VAR1%", "IFNULL(t1.entryCount,0)").replaceAll("%VAR2%", "IFNULL(t1.entryCount2,0)");
      break;
    case SQLSERVER:
      cmd = cmd.replaceAll("%VAR1%", "ISNULL(t1.entryCount,0)").replaceAll("%VAR2%", "ISNULL(t1.entryCount2,0)");
      break;
    }

    this._SQLCmd.exec(cmd);

    this.printListTitle(isDOV? "DOV List" : "IOV List");
    this.printListFormat("%-12s  %-8s  %-10s  %-17s  %-15s  %s/%s", "Rule Oid", "OV#", "mxEntry#", "mxEntry(+hidden)#", "AVG(Entry#/OV#)", "Policy", "State");

    String row = this._SQLCmd.getNextRow();
    while (!row.isEmpty()) {
      String[] id = row.split(COL_SEP);
      this.printListItem(id);
      row = this._SQLCmd.getNextRow();
    }

    this.printListEnd("Total Rules/States participate in " + (isDOV? "DOVs: " : "IOVs: ") + "%LIST_COUNT%");
  }

  /**
   * Internal Action function - Rule/State info
   * @param ruleOid - rule/state oid
   */
  private void act_Rule_Oid(int ruleOid)
  throws Exception
  {
    this.printActionTitle("Rule/State (" + ruleOid + ") info");

    String cmd = "select count(*) from mxStateReq where mxOid=" + ruleOid;
    this._SQLCmd.exec(cmd);

    String r = this._SQLCmd.getNextRow();
    if (r.equals("0")) {
      this.print("Rule/State (" + ruleOid + ") not found");
    } else {
      this._act_Rule_Oid(ruleOid, true);        // DOV summary
      this.print("");
      this._act_Rule_Oid(ruleOid, false);       // IOV summary
    }

    this.print("");
    this.print("Where hidden: org/proj in entries does not have associated SC (for performance). Skipped by crawler.");
  }

  private void _act_Rule_Oid(int ruleOid, boolean isDOV)
  throws Exception
  {
    String cmd = "select mxOV.mxOid, %VAR1%, %VAR2% from mxOV left join\n" +
                 "(select mxOid, sum(case when mxFlags=0 then 1 else 0 end) as entryCount, count(*) as entryCount2 from mxAccess group by mxOid) t1 on\n" +
                 "mxOV.mxOid=t1.mxOid where mxOV.mxFlags<>-1 and mxOV.mxKind=" + (isDOV? "0" : "1") + " and mxOV.mxRule=" + ruleOid + "\n" +
                 "order by %VAR1% desc";

    switch (this._driver) {
    case ORACLE:
      cmd = cmd.replaceAll("%VAR1%", "NVL(t1.entryCount,0)").replaceAll("%VAR2%", "NVL(t1.entryCount2,0)");
      break;
    case NUODB:
      cmd = cmd.replaceAll("%VAR1%", "IFNULL(t1.entryCount,0)").replaceAll("%VAR2%", "IFNULL(t1.entryCount2,0)");
      break;
    case SQLSERVER:
      cmd = cmd.replaceAll("%VAR1%", "ISNULL(t1.entryCount,0)").replaceAll("%VAR2%", "ISNULL(t1.entryCount2,0)");
      break;
    }

    this._SQLCmd.exec(cmd);

    this.printListTitle("Associated " + (isDOV? "DOV" : "IOV"));
    this.printListFormat("%-12s  %-10s  %-17s", "OV Oid", "mxEntry#", "mxEntry(+hidden)#");

    String row = this._SQLCmd.getNextRow();
    while (!row.isEmpty()) {
      String[] id = row.split(COL_SEP);
      this.printListItem(id);
      row = this._SQLCmd.getNextRow();
    }

    this.printListEnd("Total associated " + (isDOV? "DOVs" : "IOVs") + ": %LIST_COUNT%");

    if (!isDOV) {
      // print state info
      this.print("");

      cmd = "select mxPolicy.mxName, mxStateReq.mxName from mxPolicy\n" +
            "inner join mxStateReq on mxPolicy.mxOid=mxStateReq.mxPolicy and mxStateReq.mxOid=" + ruleOid;
      this._SQLCmd.exec(cmd);

      String[] arr = this._SQLCmd.getNextRow()
                                 .split(COL_SEP);
      if (arr.length > 1) {
        // step 1 - mql to get count
        MQLCommand mql = new MQLCommand();
        String mqlCmd = "";
        if (arr[0].equalsIgnoreCase("ADMINISTRATION")) {
          // check "rule=='%s'"
          mqlCmd = String.format("eval expr 'count true' on query connection type * where \"rule=='%s'\"", arr[1]);
        } else {
          mqlCmd = String.format("eval expr 'count true' on temp query bus * * * where \"policy=='%s' and current=='%s'\"", arr[0], arr[1]);
        }

        this.showCmd(mqlCmd, false);
        if (mql.executeCommand(this._ctx, mqlCmd)) {
          this.print("Total associated BOs (or ROs): " + mql.getResult());
        }

        // step 2 - print state
        if (arr[0].equalsIgnoreCase("ADMINISTRATION")) {
          // print rule
          this.print("Rule (%s) info:", arr[1]);
          this.printRule(true, arr[0], arr[1]);
        } else {
          // print policy and state
          this.print("State (%s/%s) info:", arr[0], arr[1]);
          this.printRule(false, arr[0], arr[1]);
        }
      }
    }
  }


  /**
   * Internal Action function - Rule/State with owner show access
   */
  private void act_Owner()
  throws Exception
  {
    this.printActionTitle("Policy/State and Rule with owner show access summary");
    String cmd = "";

    // get the list of Policy/State with owner show access
    cmd = "select distinct mxPolicy.mxName, mxStateReq.mxName, mxPolicy.mxOid, " +
          "mxStateReq.mxOid, mxStateReq.mxN from mxPolicy inner join mxStateReq\n" +
          "on mxPolicy.mxOid=mxStateReq.mxPolicy and mxPolicy.mxFlags<>-1 and mxPolicy.mxOid<>1 and \n" +
          "(mxStateReq.mxOid in (select mxState from mxStateReqUsr where mxKind in (3,6,12,13) and mxUsrAcc<0) or \n" +
          "mxStateReq.mxOid not in (select mxState from mxStateReqUsr where mxKind in (3,6,12,13))) \n" +
          "order by mxPolicy.mxName, mxStateReq.mxN";

    this._SQLCmd.exec(cmd);

    this.printListTitle("Policy/State with owner show access:");
    this.printListFormat("%-30s  %-25s  %-12s  %-12s", "Policy", "State", "Policy Oid", "State Oid");

    boolean hasShow = false;
    String row = this._SQLCmd.getNextRow();
    int stateCount = 0;
    int policyCount = 0;
    String lastPolicy = "";
    String space = "  :";

    while (!row.isEmpty()) {
      hasShow = true;
      String[] arr = row.split(COL_SEP);

      boolean samePolicy = false;

      if (!lastPolicy.equalsIgnoreCase(arr[0])) {
        samePolicy = false;
        lastPolicy = arr[0];
        policyCount++;
      } else {
        samePolicy = true;
      }

      this.printListItem(samePolicy? space : arr[0],
                         (Integer.valueOf(arr[4]).intValue() == -1)? "AllState" : arr[1],
                         samePolicy? space : arr[2], 
                         arr[3]);

      row = this._SQLCmd.getNextRow();
    }

    this.printListEnd("Total policies: " + policyCount + " (total states: %LIST_COUNT%)");
    this.print("");

    // list rule with show access
    cmd = "select mxName, mxOid from mxStateReq where mxPolicy=1 and mxFlags<>-1 and \n" +
          "(mxOid in (select mxState from mxStateReqUsr where mxKind in (3,6,12,13) and mxUsrAcc<0) or \n" +
          "mxOid not in (select mxState from mxStateReqUsr where mxKind in (3,6,12,13))) order by mxName";

    this._SQLCmd.exec(cmd);

    this.printListTitle("Rule with owner show access:");
    this.printListFormat("%-30s  %-12s", "Rule", "Rule Oid");

    row = this._SQLCmd.getNextRow();
    while (!row.isEmpty()) {
      hasShow = true;
      this.printListItem(row.split(COL_SEP));

      row = this._SQLCmd.getNextRow();
    }

    this.printListEnd("Total rules: %LIST_COUNT%");
    if (hasShow) {
      this._adviceList.add("Try not to define owner show rules in the policy state because it could result in OV fragmentation.");
      this._adviceList.add("Run 'ruleoid OID' action to get more detailed information of a state or rule.");
    }
  }

  /**
   * Internal Action function - Rule/State with contextowner show access
   */
  private void act_ContextOwner()
  throws Exception
  {
    this.printActionTitle("Policy/State and Rule with 'context owner' show access summary");
    String cmd = "";

    // get the list of Policy/State with 'context owner' show access (mxFlags & 2^12)
    cmd = "select distinct mxPolicy.mxName, mxStateReq.mxName, mxPolicy.mxOid, " +
          "mxStateReq.mxOid, mxStateReq.mxN from mxPolicy inner join mxStateReq\n" +
          "on mxPolicy.mxOid=mxStateReq.mxPolicy and mxPolicy.mxFlags<>-1 and mxPolicy.mxOid<>1 and mxStateReq.mxOid in\n" +
          "(select mxState from (select %VAR1% as contextowner, mxState from mxStateReqUsr where mxUsrAcc<0) t1 where t1.contextowner<>0)\n" +
          "order by mxPolicy.mxName, mxStateReq.mxN";
    switch (this._driver) {
    case ORACLE:
      cmd = cmd.replaceAll("%VAR1%", "NVL(BITAND(mxFlags, 4096), 0)");
      break;
    case NUODB:
      cmd = cmd.replaceAll("%VAR1%", "IFNULL((mxFlags & 4096), 0)");
      break;
    case SQLSERVER:
      cmd = cmd.replaceAll("%VAR1%", "ISNULL((mxFlags & 4096), 0)");
      break;
    }

    this._SQLCmd.exec(cmd);

    this.printListTitle("Policy/State with 'context owner' show access:");
    this.printListFormat("%-30s  %-25s  %-12s  %-12s", "Policy", "State", "Policy Oid", "State Oid");

    boolean hasShow = false;
    String row = this._SQLCmd.getNextRow();
    int stateCount = 0;
    int policyCount = 0;
    String lastPolicy = "";
    String space = "  :";

    while (!row.isEmpty()) {
      hasShow = true;
      String[] arr = row.split(COL_SEP);

      boolean samePolicy = false;

      if (!lastPolicy.equalsIgnoreCase(arr[0])) {
        samePolicy = false;
        lastPolicy = arr[0];
        policyCount++;
      } else {
        samePolicy = true;
      }

      this.printListItem(samePolicy? space : arr[0],
                         (Integer.valueOf(arr[4]).intValue() == -1)? "AllState" : arr[1],
                         samePolicy? space : arr[2], 
                         arr[3]);

      row = this._SQLCmd.getNextRow();
    }

    this.printListEnd("Total policies: " + policyCount + " (total states: %LIST_COUNT%)");
    this.print("");

    // list rule with show access
    cmd = "select mxName, mxOid from mxStateReq where mxPolicy=1 and mxFlags<>-1 and mxOid in\n" +
          "(select mxState from (select %VAR1% as contextowner, mxState from mxStateReqUsr where mxUsrAcc<0) t1 where t1.contextowner<>0)" +
          " order by mxName";
    switch (this._driver) {
    case ORACLE:
      cmd = cmd.replaceAll("%VAR1%", "NVL(BITAND(mxFlags, 4096), 0)");
      break;
    case NUODB:
      cmd = cmd.replaceAll("%VAR1%", "IFNULL((mxFlags & 4096), 0)");
      break;
    case SQLSERVER:
      cmd = cmd.replaceAll("%VAR1%", "ISNULL((mxFlags & 4096), 0)");
      break;
    }

    this._SQLCmd.exec(cmd);

    this.printListTitle("Rule with 'context owner' show access:");
    this.printListFormat("%-30s  %-12s", "Rule", "Rule Oid");

    row = this._SQLCmd.getNextRow();
    while (!row.isEmpty()) {
      hasShow = true;
      this.printListItem(row.split(COL_SEP));

      row = this._SQLCmd.getNextRow();
    }

    this.printListEnd("Total rules: %LIST_COUNT%");
    if (hasShow) {
      this._adviceList.add("Try not to define contextowner show rules in the policy state because it could result in OV fragmentation.");
      this._adviceList.add("Run 'ruleoid OID' action to get more detailed information of a state or rule.");
    }
  }

  /**
   * Internal Action function - Explicit SOV (including SOV with show)
   * @param pattern - vault name pattern string
   * @param orderBy - orderby statement
   */
  private void act_SOV(String pattern, String orderBy) 
  throws Exception
  {
    this.printActionTitle("SOV (including 'show') per BO summary");

    // step 1: vault list
    String[] vaultArr = this.getVaultList(pattern);
    if (vaultArr != null) {
      String cmd = "";

      for (String v : vaultArr) {
        int boCount = 0;
        int dovCount = 0;
        int iovCount = 0;
        int ownCount = 0;
        int accCount = 0;
        int poCount = 0;
        int nePrjCount = 0;
        int neOrgCount = 0;
        String lxBOTable = "lxBO_" + v.split(",")[0];
        String lxOwnerTable = "lxOwner_" + v.split(",")[0];
        String suffix = v.split(",")[1];

        // get total object count
        cmd = "select COUNT(*) as count, SUM(case when lxDOV<>1 then 1 else 0 end) as dovCount, " +
              "SUM(case when lxIOV<>1 then 1 else 0 end) as iovCount from " + lxBOTable + " " +
              "where lxFlags<>-1";

        this._SQLCmd.exec(cmd);

        String r = this._SQLCmd.getNextRow();
        if (!r.isEmpty()) {
          String[] arr = r.split(COL_SEP);
          boCount = Integer.valueOf(arr[0]).intValue();
    
          if (boCount != 0) {
            dovCount = Integer.valueOf(arr[1]).intValue();
            iovCount = Integer.valueOf(arr[2]).intValue();
          }
        }

        /**
         * get SOV info
         *  - BO id and TNR
         */

        cmd = "select o.*, m.mxName, b.lxName, b.lxRev from\n"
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
            + "from " + lxOwnerTable + " where lxAccess1<0) t1 group by t1.lxOid) o,\n"
            + lxBOTable + " b, mxBusType m\n"
            + "where b.lxFlags<>-1 and o.lxOid=b.lxOid and m.mxOid=b.lxType "
            + orderBy;

        this._SQLCmd.exec(cmd);

        // print title
        this.printListTitle("Vault: " + v.split(",")[2]);
        if (this._args.getValue("noTNR", false)) {
          this.printListFormat("%-25s  %-5s  %-8s  %-9s  %-6s  %-4s  %-4s", "BO id", "COUNT", "INHOWNER", "INHACCESS", "EXPSOV", "NE_P", "NE_O");
        } else {
          this.printListFormat("%-25s  %-5s  %-8s  %-9s  %-6s  %-4s  %-4s  %s", "BO id", "COUNT", "INHOWNER", "INHACCESS", "EXPSOV", "NE_P", "NE_O", "Type/Name/Revision");
        }
 
        String row = this._SQLCmd.getNextRow();
        while (!row.isEmpty()) {
          String[] pov = row.split(COL_SEP);

          if (!pov[2].equals("0")) {
            ownCount++;
          }

          if (!pov[3].equals("0")) {
            accCount++;
          }

          if (!pov[4].equals("0")) {
            poCount++;
          }

          if (!pov[5].equals("0")) {
            nePrjCount++;
          }

          if (!pov[6].equals("0")) {
            neOrgCount++;
          }

          if (this._args.getValue("noTNR", false)) {
            this.printListItem(this.convertBOid(suffix + " " + pov[0]),
                               pov[1], pov[2], pov[3], pov[4], pov[5], pov[6]);
          } else {
            this.printListItem(this.convertBOid(suffix + " " + pov[0]),
                               pov[1], pov[2], pov[3], pov[4], pov[5], pov[6],
                               pov[7] + "/" + pov[8] + "/" + (pov[9].equals("<empty>")? "''" : pov[9]));
          }
          row = this._SQLCmd.getNextRow();
        }

        this.print("   Total BOs having ");
        this.print("      SOV                 : " + getListCount());
        this.print("      Inherited Ownership : " + ownCount);
        this.print("      Inherited Access    : " + accCount);
        this.print("      Explicit SOV        : " + poCount);
        this.print("      Non-Empty Proj      : " + nePrjCount);
        this.print("      Non-Empty Org       : " + neOrgCount);

        this.print("   " + String.format("Total BOs: %d (DOV set: %d, unset: %d, IOV set: %d, unset: %d)",
                                         Integer.valueOf(boCount), 
                                         Integer.valueOf(dovCount),
                                         Integer.valueOf(boCount - dovCount), 
                                         Integer.valueOf(iovCount),
                                         Integer.valueOf(boCount - iovCount)));
        this.print("");
      }
    } else {
      this.print("Error: '%s' vault not found", pattern);
    }
  }

  /**
   * Get 'Project-Group' Tree
   * @return - Map object
   *              key:       PGroup Oid
   *              value:     PGroup object
   */
  private Map<Integer,PGroup> _actPGroupTree()
  throws Exception
  {
    // step 1: Project-Group info
    Map<Integer,PGroup> map = new HashMap<Integer,PGroup>();

    String cmd = "select mxOid, mxName from mxUser where mxFlags<>-1 and mxType=6";
    this._SQLCmd.exec(cmd);

    String row = this._SQLCmd.getNextRow();
    while (!row.isEmpty()) {
      // Oid and Name
      String[] arr = row.split(COL_SEP);

      map.put(Integer.parseInt(arr[0]), new PGroup(arr[1]));
      row = this._SQLCmd.getNextRow();
    }

    // step 2: assignment summary
    cmd = "select mxRole, mxPerson, mxGroup from mxAssign inner join mxUser on mxAssign.mxRole=mxUser.mxOid " +
          "and mxUser.mxType=6 order by mxAssign.mxRole";
    this._SQLCmd.exec(cmd);

    int roleId = 0;
    int scCount = 0;
    int directPersonCount = 0;
    PGroup group = null;

    row = this._SQLCmd.getNextRow();
    while (!row.isEmpty()) {
      String[] arr = row.split(COL_SEP);
      int currRoleId = Integer.parseInt(arr[0]);

      if (currRoleId != roleId) {
        // set security context and direct person count for the previous group
        if (group != null) {
          group.setAssignment(scCount, directPersonCount);
        }

        // reset
        roleId = currRoleId;
        scCount = 0;
        directPersonCount = 0;
        group = (PGroup)map.get(Integer.parseInt(arr[0]));
      }

      // update assignment info
      // arr[1]: mxPerson
      // arr[2]: mxGroup
      if (!arr[1].equals("1") && arr[1].equals(arr[2])) {
        scCount++;
      } else if (!arr[1].equals("1")) {
        // person
        directPersonCount++;
      } else if (!arr[2].equals("1")) {
        // group's parent
        PGroup parent = (PGroup)map.get(Integer.parseInt(arr[2]));
        parent.addChild(group);
      }

      row = this._SQLCmd.getNextRow();
    }

    // set security context and direct person count for the last group in the list
    if (group != null) {
      group.setAssignment(scCount, directPersonCount);
    }

    // step 3: calculate ancestor/descendant and total person counts
    Iterator<PGroup> it = map.values().iterator();
    while (it.hasNext()) {
      PGroup pg = (PGroup)it.next();
      pg.calculateCount();
    }

    // end
    return map;
  }

  /**
   * Project-Group summary 
   */
  private void act_PGroup() 
  throws Exception
  {
    this.printActionTitle("Project-Group summary");

    Map<Integer,PGroup> map = this._actPGroupTree();

    // Sort by the order-by list
    Set<Map.Entry<Integer,PGroup>> set = map.entrySet();
    java.util.List<Map.Entry<Integer,PGroup>> list = new ArrayList<Map.Entry<Integer,PGroup>>(set);
    Collections.sort(list, new Comparator<Map.Entry<Integer,PGroup>>() {
      public int compare(Map.Entry<Integer,PGroup> e1, Map.Entry<Integer,PGroup> e2) {
        Iterator<String> it = SIAnalyzer.this._pgroupOrderByList.iterator();
        while (it.hasNext()) {
          String key = it.next();
          boolean ascending = (key.charAt(0) == '+')? true : false;
          key = key.substring(1);

          // compare and do ascending/descending sorting
          int x = e1.getValue().compare(e2.getValue(), key);

          if (x != 0) {
            if ((ascending && (x > 0)) || (!ascending && (x < 0))) {
              return 1;
            } else {
              return -1;
            }
          }
        }
        return 0;
      }
    });

    this.printListTitle("Project-Group List");

    if (this._isGroupOfUserGroup) {
      this.printListFormat("%-25s  %-9s  %-7s  %-12s  %-7s  %-9s  %-6s  %s", "Name", 
                           "SContext#", "Person#", "TotalPerson#", "Parent#", "Ancestor#", 
                           "Child#", "Descendant#");
    } else {
      this.printListFormat("%-25s  %-9s  %-7s", "Name", 
                           "SContext#", "Person#");
    }

    Iterator<Map.Entry<Integer,PGroup>> it = list.iterator();
    while (it.hasNext()) {
      Map.Entry<Integer,PGroup> me = (Map.Entry<Integer,PGroup>)it.next();
      PGroup pg = (PGroup)me.getValue();

      if (this._isGroupOfUserGroup) {
        this.printListItem(pg.getName(), 
                           String.valueOf(pg.getSCCount()),
                           String.valueOf(pg.getDirectPersonCount()),
                           String.valueOf(pg.getTotalPersonCount()),
                           String.valueOf(pg.getParentCount()),
                           String.valueOf(pg.getAncestorCount()),
                           String.valueOf(pg.getChildCount()),
                           String.valueOf(pg.getDescendantCount()));
      } else {
        this.printListItem(pg.getName(), 
                           String.valueOf(pg.getSCCount()),
                           String.valueOf(pg.getDirectPersonCount()));
      }
    }
    this.printListEnd("Total: %LIST_COUNT%");
  }

  /**
   * Internal Action function - Project-Group info
   */
  private void act_PGroup_Name(String name)
  throws Exception
  {
    this.printActionTitle("Project-Group (" + name + ") info");
    String cmd = "";

    // step 1: check whether the given name is project-group
    cmd = "select mxOid from mxUser where mxFlags<>-1 and mxType=6 and mxName='" + name.replace("'", "''") + "'";
    this._SQLCmd.exec(cmd);

    String groupOid = this._SQLCmd.getNextRow();
    if (groupOid.isEmpty()) {
      this.print("Project-Group (" + name + ") not found");
      return;
    }

    // step 2: total assigned Role or Group count
    int scCount = 0;
    int personCount = 0;
    int groupCount = 0;

    // arr[0] : mxPerson
    // arr[1] : mxGroup
    cmd = "select mxPerson, mxGroup from mxAssign where mxRole=" + groupOid;
    this._SQLCmd.exec(cmd);

    String row = this._SQLCmd.getNextRow();
    while (!row.isEmpty()) {
      String[] arr = row.split(COL_SEP);

      if (!arr[0].equals("1") && arr[0].equals(arr[1])) {
        scCount++;
      } else if (!arr[0].equals("1")) {
        personCount++;
      } else if (!arr[1].equals("1")) {
        groupCount++;
      }

      row = this._SQLCmd.getNextRow();
    }

    this.print(String.format("Total assigned security-contexts: %d", 
                             Integer.valueOf(scCount)));
    this.print(String.format("Total assigned persons: %d", 
                             Integer.valueOf(personCount)));
    if (this._isGroupOfUserGroup) {
      this.print(String.format("Total project-group parents: %d", 
                               Integer.valueOf(groupCount)));
    }
 
    this.print("");

    // get the list of BOs with 'show' access
    String[] vaultArr = this.getVaultList("*");
    int topnum = this._args.getValue("topnum", Integer.valueOf(_defaultTopNum)).intValue();
    int boCount = 0;

    if (vaultArr != null) {
      cmd = "select sum(c) from (\n";
      for (int i=0; i<vaultArr.length; i++) {
        String boTable = "lxBO_" + vaultArr[i].split(",")[0];
        String ownerTable = "lxOwner_" + vaultArr[i].split(",")[0];     // table suffix
        String vault = vaultArr[i].split(",")[1];                       // lattice id

        if (i != 0) {
          cmd += "union\n";
        }

        cmd += "select " + vault + " as vid, count(distinct lxOid) as c from " + boTable + " " +
               "where lxFlags<>-1 and lxOid in (select lxOid from " + ownerTable + " " +
               "where lxAccess1<0 and lxPrj=" + groupOid + ")\n";
      }
      cmd += ") t1";
    }

    this._SQLCmd.exec(cmd);

    String r = this._SQLCmd.getNextRow();
    if (!r.isEmpty()) {
      boCount = Integer.valueOf(r).intValue();
    }

    if (vaultArr != null) {
      cmd = "select t1.*, mxBusType.mxName from (\n";
      for (int i=0; i<vaultArr.length; i++) {
        String boTable = "lxBO_" + vaultArr[i].split(",")[0];       // table suffix
        String ownerTable = "lxOwner_" + vaultArr[i].split(",")[0]; // table suffix
        String vault = vaultArr[i].split(",")[1];                   // lattice id

        if (i != 0) {
          cmd += "union\n";
        }

        cmd += "select * from (" + 
               "select %VAR1% " + vault + " as vid, lxOid, lxType, lxName, lxRev " +
               "from " + boTable + " where lxFlags<>-1 and lxOid in (select lxOid from " + ownerTable + " " +
               "where lxAccess1<0 and lxPrj=" + groupOid + ") %VAR2%) u" + i + "\n";
      }
      cmd += ") t1 left join mxBusType on t1.lxType=mxBusType.mxOid order by mxBusType.mxName";
    }

    if (topnum == 0) {
      // no limit
      cmd = cmd.replaceAll("%VAR1%", "").replaceAll("%VAR2%", "");
    } else {
      switch (this._driver) {
      case ORACLE:
        cmd = cmd.replaceAll("%VAR1%", "").replaceAll("%VAR2%", "and rownum <= " + (topnum+1));
        break;
      case NUODB:
        cmd = cmd.replaceAll("%VAR1%", "").replaceAll("%VAR2%", "limit " + (topnum+1));
        break;
      case SQLSERVER:
        cmd = cmd.replaceAll("%VAR1%", "top " + (topnum+1)).replaceAll("%VAR2%", "");
        break;
      }
    }

    this._SQLCmd.exec(cmd);

    this.printListTitle("Associated BO (SOV with show)");

    // print title
    if (this._args.getValue("noTNR", false)) {
      this.printListFormat("%-25s", "BO id");
    } else {
      this.printListFormat("%-25s  %s", "BO id", "Type/Name/Revision");
    }

    String row2 = this._SQLCmd.getNextRow();
    while (!row2.isEmpty()) {
      // id := {lattice_id, bus_oid, lxType, lxName, lxRev, mxName}
      String[] id = row2.split(COL_SEP);

      if (this._args.getValue("noTNR", false)) {
        this.printListItem(this.convertBOid(id[0] + " " + id[1]));
      } else {
        this.printListItem(this.convertBOid(id[0] + " " + id[1]),
                           id[5] + "/" + id[3] + "/" + (id[4].equals("<empty>")? "''" : id[4]));
      }

      row2 = this._SQLCmd.getNextRow();
    }

    this.printListEnd("Total associated BOs (SOV with show): " + boCount);
    this.print("");
  }

  /**
   * Internal Action function - Policy info
   * @param policyName - policy name
   */
  private void act_Policy_Name(String policyName)
  throws Exception
  {
    this.printActionTitle("Policy (" + policyName + ")");

    // step 1: check policy
    MQLCommand mql = new MQLCommand();
    String cmd = "list policy '" + policyName + "'";
    this.showCmd(cmd, false);

    if (mql.executeCommand(this._ctx, cmd)) {
      if (mql.getResult().isEmpty()) {
        this.print("Policy (" + policyName + ") not found");
        return;
      }
    }

    // step 2: access info
    // print allstate
    cmd = String.format("print policy '%s' select allstate.user.access allstate.user.organization allstate.user.project " +
                        "allstate.user.key allstate.user.login allstate.user.revoke allstate.user.filter allstate.user.localfilter",
                        policyName);
    this.printRule("Allstate:", cmd);

    // print every state
    cmd = "print policy '" + policyName + "' select state dump ,";
    this.showCmd(cmd, false);

    if (mql.executeCommand(this._ctx, cmd)) {
      String r = mql.getResult().trim();
      if (r.length() > 0) {
        String[] arr = r.split(",");

        for (String stateName : arr) {
          cmd = String.format("print policy '%s' select state[%s].user.access state[%s].user.organization " +
                              "state[%s].user.project state[%s].user.key state[%s].user.login " +
                              "state[%s].user.revoke state[%s].user.filter state[%s].user.localfilter",
                              policyName,
                              stateName, stateName, stateName, stateName,
                              stateName, stateName, stateName, stateName); 
          this.printRule("State (" + stateName + "):", cmd);
        }
      }
    }
  }

  /**
   * Internal Action function - check whether filters / local filters have any MaybeYes[local] or MaybeNo[local] expression
   * @param checkFilter - check filter ?
   * @param checkLocalFilter - check localfilter ?
   */
  private void act_CheckIndexability(boolean checkFilter, boolean checkLocalFilter)
  throws Exception
  {
    String label = checkFilter? "filter" : "";
    if (checkLocalFilter) {
      if (label.length() > 0) {
        label += "/";
      }
      label += "localfilter";
    }

    this.printActionTitle("Check Indexability (State/Rule with Read/Show " + label + ")");
    this.printListFormat("%-50s  %s", "[revoke|login|user|key]", label + ": expression");

    // step 1: check policy
    MQLCommand mql = new MQLCommand();
    String cmd = "list policy * select name dump";
    this.showCmd(cmd, false);

    String[] policyArr = null;

    if (mql.executeCommand(this._ctx, cmd)) {
      String r = mql.getResult().trim();
      if (r.length() > 0) {
        policyArr = r.split("\n");
      }
    }

    if (policyArr != null) {
      for (String policyName : policyArr) {
        // access info
        boolean printedP = false;
 
        // print allstate
        cmd = String.format("print policy '%s' select allstate.user.access allstate.user.organization allstate.user.project " +
                            "allstate.user.key allstate.user.login allstate.user.revoke allstate.user.filter allstate.user.localfilter allstate.user.isfilterconstant",
                            policyName);

        printedP = this.printRule2(printedP, "Policy (" + policyName + ")", "Allstate:", cmd, checkFilter, checkLocalFilter);
 
        // print every state
        cmd = "print policy '" + policyName + "' select state dump ,";
        this.showCmd(cmd, false);

        if (mql.executeCommand(this._ctx, cmd)) {
          String r = mql.getResult().trim();
          if (r.length() > 0) {
            String[] arr = r.split(",");

            for (String stateName : arr) {
              cmd = String.format("print policy '%s' select state[%s].user.access state[%s].user.organization " +
                                  "state[%s].user.project state[%s].user.key state[%s].user.login " +
                                  "state[%s].user.revoke state[%s].user.filter state[%s].user.localfilter " + 
                                  "state[%s].user.isfilterconstant",
                                  policyName,
                                  stateName, stateName, stateName, stateName,
                                  stateName, stateName, stateName, stateName, stateName); 

              printedP = this.printRule2(printedP, "Policy (" + policyName + ")", "State (" + stateName + "):", cmd, checkFilter, checkLocalFilter);
            }
          }
        }

        if (printedP) {
          // print empty line
          this.print("");
        }
      }
    }

    // check rule
    cmd = "list rule * select name dump";
    this.showCmd(cmd, false);

    String[] ruleArr = null;

    if (mql.executeCommand(this._ctx, cmd)) {
      String r = mql.getResult().trim();
      if (r.length() > 0) {
        ruleArr = r.split("\n");
      }
    }

    if (ruleArr != null) {
      for (String ruleName : ruleArr) {
        boolean printedP = false;

        cmd = String.format("print rule '%s' select user.access user.organization user.project " +
                            "user.key user.login user.revoke user.filter user.localfilter user.isfilterconstant",
                            ruleName);
        printedP = this.printRule2(printedP, "Rule (" + ruleName + ")", "", cmd, checkFilter, checkLocalFilter);

        if (printedP) {
          // print empty line
          this.print("");
        }
      }
    }
  }

  /**
   * Internal Action function - Check Policy/Rule with Show w/o Read or Read w/o Show
   */
  private void act_DiffShowReadAdmin()
  throws Exception
  {
    this.printActionTitle("Check Show/Read Difference (State/Rule with Show w/o Read or Read w/o Show)");
    this.printListFormat("%-50s  %s", "[revoke|login|user|key]", "Show or Read");

    // step 1: check policy
    MQLCommand mql = new MQLCommand();
    String cmd = "list policy * select name dump";
    this.showCmd(cmd, false);

    String[] policyArr = null;

    if (mql.executeCommand(this._ctx, cmd)) {
      String r = mql.getResult().trim();
      if (r.length() > 0) {
        policyArr = r.split("\n");
      }
    }

    if (policyArr != null) {
      for (String policyName : policyArr) {
        // access info
        boolean printedP = false;
  
        // print allstate
        cmd = String.format("print policy '%s' select allstate.user.access allstate.user.organization allstate.user.project " +
                            "allstate.user.key allstate.user.login allstate.user.revoke", policyName);

        printedP = this.printRule3(printedP, "Policy (" + policyName + ")", "Allstate:", cmd);
 
        // print every state
        cmd = "print policy '" + policyName + "' select state dump ,";
        this.showCmd(cmd, false);

        if (mql.executeCommand(this._ctx, cmd)) {
          String r = mql.getResult().trim();
          if (r.length() > 0) {
            String[] arr = r.split(",");

            for (String stateName : arr) {
              cmd = String.format("print policy '%s' select state[%s].user.access state[%s].user.organization " +
                                  "state[%s].user.project state[%s].user.key state[%s].user.login " +
                                  "state[%s].user.revoke",
                                  policyName,
                                  stateName, stateName, stateName, stateName,
                                  stateName, stateName); 

              printedP = this.printRule3(printedP, "Policy (" + policyName + ")", "State (" + stateName + "):", cmd);
            }
          }
        }

        if (printedP) {
          // print empty line
          this.print("");
        }
      }
    }

    // check rule
    cmd = "list rule * select name dump";
    this.showCmd(cmd, false);

    String[] ruleArr = null;

    if (mql.executeCommand(this._ctx, cmd)) {
      String r = mql.getResult().trim();
      if (r.length() > 0) {
        ruleArr = r.split("\n");
      }
    }

    if (ruleArr != null) {
      for (String ruleName : ruleArr) {
        boolean printedP = false;

        cmd = String.format("print rule '%s' select user.access user.organization user.project " +
                            "user.key user.login user.revoke", ruleName);
 
        printedP = this.printRule3(printedP, "Rule (" + ruleName + ")", "", cmd);
        if (printedP) {
          // print empty line
          this.print("");
        }
      }
    }
  }

  /**
   * Internal Action function - Check BO with ownership/access with Show w/o Read or Read w/o Show
   */
  private void act_DiffShowReadObject()
  throws Exception
  {
    this.printActionTitle("Check BusinesObject/Relationship which has ownership/access with Show w/o Read or Read w/o Show");

    // step 0: get vault
    String[] vaultArr = this.getVaultList("*");
    if (vaultArr != null) {
      // step 1: get all user names
      Map<Integer,String> userMap = new HashMap<Integer,String>();

      String cmd = "select mxOid, mxName from mxUser where mxType in (4,5,6) " +
                   "and mxOid<>1";
      this._SQLCmd.exec(cmd);
                 
      String row = this._SQLCmd.getNextRow();
      while (!row.isEmpty()) {
        String[] arr = row.split(COL_SEP);
        userMap.put(Integer.parseInt(arr[0]), arr[1]);

        row = this._SQLCmd.getNextRow();
      }
      userMap.put(Integer.valueOf(1), "-");

      for (int i=0; i<LX_MAX_NUM; i++) {
        String lxType = LX_TYPES[i];
        String label = LX_NAMES[i];

        if (lxType.equals("lxBO_")) {
          // step 2: get object name
          cmd = "select t4.mxName, t3.vid, t3.lxOid, mxBusType.mxName, t3.lxName, t3.lxRev,\n" +
                "t3.lxKind, t3.lxOrg, t3.lxPrj, t3.mxLattice, t3.mxOid, t3.lxComment, t3.lxAccess1 from (\n";
    
          for (int j=0; j<vaultArr.length; j++) {
            String[] arr = vaultArr[j].split(",");     // [0]: table suffix, [1]: lattice id
    
            String lxBOTable = lxType + arr[0];
            String lxOwnerTable = "lxOwner_" + arr[0];
            String vid = arr[1]; 

            if (j != 0) {
              cmd += " union\n";
            }
            cmd += "select " + vid + " as vid, t1.lxOid, t1.lxType, t1.lxName, t1.lxRev, t1.lxTenant,\n" +
                   "t2.lxKind, t2.lxOrg, t2.lxPrj, t2.mxLattice, t2.mxOid, t2.lxComment, t2.lxAccess1 from \n" +
                   lxBOTable + " t1 inner join (" +
                   "select o1.lxKind, o1.lxOid, o1.lxOrg, o1.lxPrj, o1.lxComment, o1.lxAccess1,\n" + 
                   "o2.mxLattice, o2.lxOid as mxOid from " + lxOwnerTable + " o1 left join mxIdent o2 on\n" +
                   "o1.lxPid=o2.mxPhysicalId) t2 on t1.lxOid=t2.lxOid \n" +
                   "where t1." +
                   "lxFlags<>-1 and %VAR1% in (1, -2147483648)\n";
          }
          cmd += ") t3 inner join mxBusType on t3.lxType=mxBusType.mxOid\n" +
                 "inner join (select mxName, mxOid, %VAR2% as mxFlags from mxTenant) t4\n" + 
                 "on t3.lxTenant=t4.mxOid where t4.mxFlags in (0,1,4) order by t3.lxTenant, t3.lxOid";

          switch (this._driver) {
          case ORACLE:
            cmd = cmd.replaceAll("%VAR1%", "BITAND(t2.lxAccess1, -2147483647)").replaceAll("%VAR2%", "NVL(mxFlags,0)");
            break;
          case NUODB:
            cmd = cmd.replaceAll("%VAR1%", "(t2.lxAccess1 & -2147483647)").replaceAll("%VAR2%", "IFNULL(mxFlags,0)");
            break;
          case SQLSERVER:
            cmd = cmd.replaceAll("%VAR1%", "(t2.lxAccess1 & -2147483647)").replaceAll("%VAR2%", "ISNULL(mxFlags,0)");
            break;
          }
  
          this._SQLCmd.exec(cmd);
  
          this.printListTitle(label + " List");
          if (this._args.getValue("noTNR", false)) {
            this.printListFormat("%-30s  %-25s", "Tenant", label + " id");
          } else {
            this.printListFormat("%-30s  %-25s  %s", "Tenant", "BO id", "Type/Name/Revision");
          }
          String prevId = "";
 
          row = this._SQLCmd.getNextRow();
          while (!row.isEmpty()) {
            String[] arr = row.split(COL_SEP);
            String tenant = arr[0];
            String boId = this.convertBOid(arr[1] + " " + arr[2]);
            String boTNR = arr[3] + "/" + arr[4] + "/" + (arr[5].equals("<empty>")? "''" : arr[5]);
            String type = arr[6].equals("1")? "ownership" : "access";
            String loid = arr[9].equals("<empty>")? "" : this.convertBOid(arr[9] + " " + arr[10]);
            String osu = userMap.get(Integer.valueOf(Integer.parseInt(arr[7]))) + "|" 
                       + userMap.get(Integer.valueOf(Integer.parseInt(arr[8])));
            String comment = arr[11].equals("<empty>")? "" : arr[11];
            String addrem = arr[12].equals("1")? "Read w/o Show" : "Show w/o Read";
            String info = type + "[" + (loid.isEmpty()? osu : loid) + "|" + comment + "]: " + addrem;

            if (!prevId.equals(tenant + boId)) {
              if (!prevId.isEmpty()) {
                this.print("");
              }
              
              if (this._args.getValue("noTNR", false)) {
                this.printListItem(tenant, boId);
              } else {
                this.printListItem(tenant, boId, boTNR);
              }
            }

            prevId = tenant + boId;
            this.print("      %s", info);

            // next
            row = this._SQLCmd.getNextRow();
          }
          this.print("");
          this.printListEnd("Total " + label + "s: %LIST_COUNT% " + "(have ownership/access with Show w/o Read or Read w/o Show)");
          this.print("");
        } else {
          // step 2: get object name
          cmd = "select t4.mxName, t3.vid, t3.lxOid,\n" +
                "t3.lxKind, t3.lxOrg, t3.lxPrj, t3.mxLattice, t3.mxOid, t3.lxComment, t3.lxAccess1 from (\n";
    
          for (int j=0; j<vaultArr.length; j++) {
            String[] arr = vaultArr[j].split(",");     // [0]: table suffix, [1]: lattice id
    
            String lxROTable = lxType + arr[0];
            String lxOwnerTable = "lxOwner_" + arr[0];
            String vid = arr[1]; 

            if (j != 0) {
              cmd += " union\n";
            }
            cmd += "select " + vid + " as vid, t1.lxOid, t1.lxTenant,\n" +
                   "t2.lxKind, t2.lxOrg, t2.lxPrj, t2.mxLattice, t2.mxOid, t2.lxComment, t2.lxAccess1 from \n" +
                   lxROTable + " t1 inner join (" +
                   "select o1.lxKind, o1.lxOid, o1.lxOrg, o1.lxPrj, o1.lxComment, o1.lxAccess1,\n" + 
                   "o2.mxLattice, o2.lxOid as mxOid from " + lxOwnerTable + " o1 left join mxIdent o2 on\n" +
                   "o1.lxPid=o2.mxPhysicalId) t2 on t1.lxOid=t2.lxOid \n" +
                   "where t1." +
                   "lxFlags<>-1 and %VAR1% in (1, -2147483648)\n";
          }
          cmd += ") t3 inner join (select mxName, mxOid, %VAR2% as mxFlags from mxTenant) t4\n" +
                 "on t3.lxTenant=t4.mxOid where t4.mxFlags in (0,1,4) order by t3.lxTenant, t3.lxOid";

          switch (this._driver) {
          case ORACLE:
            cmd = cmd.replaceAll("%VAR1%", "BITAND(t2.lxAccess1, -2147483647)").replaceAll("%VAR2%", "NVL(mxFlags,0)");
            break;
          case NUODB:
            cmd = cmd.replaceAll("%VAR1%", "(t2.lxAccess1 & -2147483647)").replaceAll("%VAR2%", "IFNULL(mxFlags,0)");
            break;
          case SQLSERVER:
            cmd = cmd.replaceAll("%VAR1%", "(t2.lxAccess1 & -2147483647)").replaceAll("%VAR2%", "ISNULL(mxFlags,0)");
            break;
          }

          this._SQLCmd.exec(cmd);
  
          this.printListTitle(label + " List");
          this.printListFormat("%-30s  %-25s", "Tenant", label + " id");
          String prevId = "";
 
          row = this._SQLCmd.getNextRow();
          while (!row.isEmpty()) {
            String[] arr = row.split(COL_SEP);
            String tenant = arr[0];
            String boId = this.convertBOid(arr[1] + " " + arr[2]);
            String type = arr[3].equals("1")? "ownership" : "access";
            String loid = arr[6].equals("<empty>")? "" : this.convertBOid(arr[6] + " " + arr[7]);
            String osu = userMap.get(Integer.valueOf(Integer.parseInt(arr[4]))) + "|" 
                       + userMap.get(Integer.valueOf(Integer.parseInt(arr[5])));
            String comment = arr[8].equals("<empty>")? "" : arr[8];
            String addrem = arr[9].equals("1")? "Read w/o Show" : "Show w/o Read";
            String info = type + "[" + (loid.isEmpty()? osu : loid) + "|" + comment + "]: " + addrem;

            if (!prevId.equals(tenant + boId)) {
              if (!prevId.isEmpty()) {
                this.print("");
              }
              
              this.printListItem(tenant, boId);
            }

            prevId = tenant + boId;
            this.print("      %s", info);

            // next
            row = this._SQLCmd.getNextRow();
          }
          this.print("");
          this.printListEnd("Total " + label + "s: %LIST_COUNT% " + "(have ownership/access with Show w/o Read or Read w/o Show)");
          this.print("");
        }
      } // end for
    } // end if
  }

  /**
   * Internal Action function - Stale OVs
   */
  private void act_Stale()
  throws Exception
  {
    int totalStaleCount = 0;
    this.printActionTitle("Stale DOV/IOV in BO/RO/DRO summary");

    // step 0: get vault
    String[] vaultArr = this.getVaultList("*");
    if (vaultArr != null) {
      java.util.List<String> ovOidList = new ArrayList<String>();      // oid list
      java.util.List<String> ovTenantList = new ArrayList<String>();   // tenant list

      // stale DOV/IOV count
      int distinctStaleCount = 0;

      /*
       * list DOV and IOV
       */
      for (int i=0; i<2; i++) {
        String ovType = (i == 0)? "DOV" : "IOV";
        String cmd = "";

        this.printListTitle(ovType);

        for (int j=0; j<LX_MAX_NUM; j++) {
          String lxType = LX_TYPES[j];
          String label = LX_NAMES[j];

          if (lxType.equals("lxBO_")) {
            cmd = "select t2.*, mxBusType.mxName from (\n";

            // step 1: get stale OVs
            for (int x=0; x<vaultArr.length; x++) {
              String[] arr = vaultArr[x].split(",");     // [0]: table suffix, [1]: lattice id
      
              String table = lxType + arr[0];
              String vault = arr[1];
   
              if (x != 0) {
                cmd += " union\n";
              }
              cmd += "select " + vault + " as vid, t1.*, '-' as mxOV, " +
                     "case when mxOtherAdmin.mxOid is null then '-' else 'x' end as mxOtherAdmin,\n" +
                     "case when mxOid.mxOid is null then '-' else 'x' end as mxOid from\n" +
                     "(select lxOid, lx" + ovType + ", lxFlags, lxPolicy, lxState, lxName, lxRev, lxType, lxTenant from " + table + " t where not exists\n" +
                     "(select 1 from mxOV where mxOid=t.lx" + ovType + " and mxTenant=t.lxTenant) and t.lx" + ovType + "<>1) t1 left join mxOtherAdmin\n" + 
                     "on t1.lx" + ovType + "=mxOtherAdmin.mxOid and mxOtherAdmin.mxKind=116 and t1.lxTenant=mxOtherAdmin.mxTenant\n" +
                     "left join mxOid on t1.lx" + ovType + "=mxOid.mxOid and mxOid.mxKind=116 and t1.lxTenant=mxOid.mxTenant\n";
            }
            cmd += ") t2 left join mxBusType on t2.lxType=mxBusType.mxOid order by t2.lxTenant, mxBusType.mxName, t2.lxName, t2.lxRev";
    
            this._SQLCmd.exec(cmd);
  
            this.printListTitle(label + " List");
            if (this._args.getValue("noTNR", false)) {
              this.printListFormat("%-25s  %-12s  %-4s  %-12s  %-5s  %-12s  %-12s  %-12s  %-12s", 
                                   "BO id", "Stale " + ovType, "mxOV", "mxOtherAdmin", "mxOid", "lxFlags", "lxPolicy", "lxState", "lxTenant");
            } else {
              this.printListFormat("%-25s  %-12s  %-4s  %-12s  %-5s  %-12s  %-12s  %-12s  %-12s  %s", 
                                   "BO id", "Stale " + ovType, "mxOV", "mxOtherAdmin", "mxOid", "lxFlags", "lxPolicy", "lxState", "lxTenant", "Type/Name/Revision");
            }
      
            String row = this._SQLCmd.getNextRow();
            int staleCount = ovOidList.size();
  
            while (!row.isEmpty()) {
              String[] arr = row.split(COL_SEP);
              /** id := {lattice_id, lxOid, stale_ov_oid, lxFlags, lxPolicy, lxState, lxName, lxRev, lxType, lxTenant,
               *         mxOV, mxOtherAdmin, mxOid, mxName}
               * where mxOV/mxOtherAdmin/mxOid : ["-":OV row missing in table|"x":found]
               */
              if (this._args.getValue("noTNR", false)) {
                this.printListItem(this.convertBOid(arr[0] + " " + arr[1]), arr[2],
                                   arr[10], arr[11], arr[12], 
                                   arr[3], arr[4], arr[5], arr[9]);
              } else {
                this.printListItem(this.convertBOid(arr[0] + " " + arr[1]),
                                   arr[2], arr[10], arr[11], arr[12], 
                                   arr[3], arr[4], arr[5], arr[9],
                                   arr[13] + "/" + arr[6] + "/" + (arr[7].equals("<empty>")? "''" : arr[7]));
              }

              row = this._SQLCmd.getNextRow();

              if (!ovOidList.contains(arr[2])) {
                // stale ov oid
                ovOidList.add(arr[2]);
                // tenant
                ovTenantList.add(arr[9]);
              }
            }
            this.printListEnd("Total " + label + "s: %LIST_COUNT%, distinct stale " + ovType + "s: " + (ovOidList.size() - staleCount));
            this.print("");
          } else {
            cmd = "select mxIdent.mxPhysicalId, t2.* from (\n";

            // step 1: get stale OVs
            for (int x=0; x<vaultArr.length; x++) {
              String[] arr = vaultArr[x].split(",");     // [0]: table suffix, [1]: lattice id
    
              String table = lxType + arr[0];
              String vault = arr[1];
  
              if (x != 0) {
                cmd += " union\n";
              }
              cmd += "select t1.*, '-' as mxOV, " +
                     "case when mxOtherAdmin.mxOid is null then '-' else 'x' end as mxOth,\n" +
                     "case when mxOid.mxOid is null then '-' else 'x' end as mxOid from\n" +
                     "(select lxOid, lx" + ovType + ", lxFlags, lxRelRul, '" + vault + "' as lattice, lxTenant from " + table + " t where not exists\n" +
                     "(select 1 from mxOV where mxOid=t.lx" + ovType + " and mxTenant=t.lxTenant) and t.lx" + ovType + "<>1) t1 left join mxOtherAdmin\n" + 
                     "on t1.lx" + ovType + "=mxOtherAdmin.mxOid and mxOtherAdmin.mxKind=116 and t1.lxTenant=mxOtherAdmin.mxTenant\n" +
                     "left join mxOid on t1.lx" + ovType + "=mxOid.mxOid and mxOid.mxKind=116 and t1.lxTenant=mxOid.mxTenant\n";
            }
            cmd += ") t2 left join mxIdent on t2.lxOid=mxIdent.lxOid " +
                   "and t2.lattice=mxIdent.mxLattice order by t2.lxTenant";
    
            this._SQLCmd.exec(cmd);
  
            this.printListTitle(label + " List");
            this.printListFormat("%-34s  %-12s  %-4s  %-12s  %-5s  %-12s  %-12s  %-12s", 
                                 "mxPhysicalId", "Stale " + ovType, "mxOV", "mxOtherAdmin", "mxOid", 
                                 "lxFlags", "lxRelRul", "lxTenant");
      
            String row = this._SQLCmd.getNextRow();
            int staleCount = ovOidList.size();

            while (!row.isEmpty()) {
              String[] arr = row.split(COL_SEP);
              /** id := {mxPhysicalId, lxOid, stale_ov_oid, lxFlags, lxRelRul, lattice_id, lxTenant, mxOV, mxOth, mxOid}
               * where mxOV/mxOth/mxOid : ["-":OV row missing in table|"x":found]
               */
              this.printListItem(arr[0], arr[2], arr[7], arr[8], arr[9], arr[3], arr[4], arr[6]);

              row = this._SQLCmd.getNextRow();

              if (!ovOidList.contains(arr[2])) {
                // stale ov oid
                ovOidList.add(arr[2]);
                // tenant
                ovTenantList.add(arr[6]);
              }
            }
            this.printListEnd("Total " + label + "s: %LIST_COUNT%, distinct stale " + ovType + "s: " + (ovOidList.size() - staleCount));
            this.print("");
          }
        }
      }

      totalStaleCount = ovOidList.size();
      if ((totalStaleCount > 0) && (totalStaleCount < 50)) {
        String ovStr = "(";

        // step 2.1: build the condition for the stale OVs
        for (int k=0; k<ovOidList.size() && k<50; k++) {
          if (k != 0) {
            ovStr += " or ";
          }
          ovStr += ("(mxOid=" + (String)ovOidList.get(k) + " and mxTenant=" + (String)ovTenantList.get(k) + ")");
        }
        ovStr += ")";

        // step 2.2: get other function row
        if (ovOidList.size() > 50) {
          // if too many, limit to first 50 OVs
          this.print("select the first 50 missing OV rows from mxOtherAdmin");
        }
        String cmd = "select * from mxOtherAdmin where mxKind=116 and " + ovStr;

        this._SQLCmd.exec(cmd);
        this.printListTitle("Stale OV mxOtherAdmin info");
        this.printListFormat("%-12s  %-12s  %-20s  %-20s  %-12s  %-8s  %-13s  %-12s", 
                             "mxOid", "mxFlags", "mxCrDate", "mxModDate", 
                             "mxOwner", "lxLocker", "mxApplication", "mxTenant");
        String row = this._SQLCmd.getNextRow();
        while (!row.isEmpty()) {
          String[] arr = row.split(COL_SEP);
          this.printListItem(arr[0], arr[1], arr[3], arr[4], arr[5], arr[6], arr[7], arr[8]);

          row = this._SQLCmd.getNextRow();
        }
        this.printListEnd("Total mxOtherAdmin: %LIST_COUNT%");
      }

      this.print("");
      this.print("Where mxOV, mxOtherAmdin and mxOid: table names");
      this.print("      -: OV row is missing in table");
      this.print("      x: OV row is found in table");
    } // end (vaultArr != null)
  }

  /**
   * Internal Action function - security context
   */
  private void act_SContext()
  throws Exception
  {
    this.printActionTitle("Security Context summary");

    class TenantNode {
      int id;
      int roleCount = 0;
      int orgCount = 0;
      int projCount = 0;
      int scCount = 0;
      boolean isActive;
      String name;
      Map<String, java.util.List<String>> nonSCList = new HashMap<String, java.util.List<String>>();

      TenantNode(int id, boolean isActive, String name) {
        this.id = id;
        this.isActive = isActive;
        this.name = name;
      }
    }

    class UserNode {
      int type;
      int tenantid;
      String name;

      UserNode(int type, int tenantid, String name) {
        this.type = type;
        this.tenantid = tenantid;
        this.name = name;
      }
    }

    Map<Integer,TenantNode> tenantMap = new HashMap<Integer,TenantNode>();
    Map<Integer,UserNode> userMap = new HashMap<Integer,UserNode>();
 
    // step 1: get tenants
    String cmd = "select mxOid, %VAR% as mxFlags, mxName from mxTenant order by mxOid";
    switch (this._driver) {
    case ORACLE:
      cmd = cmd.replaceAll("%VAR%", "NVL(mxFlags,0)");
      break;
    case NUODB:
      cmd = cmd.replaceAll("%VAR%", "IFNULL(mxFlags,0)");
      break;
    case SQLSERVER:
      cmd = cmd.replaceAll("%VAR%", "ISNULL(mxFlags,0)");
      break;
    }
    this._SQLCmd.exec(cmd);
     
    String row = this._SQLCmd.getNextRow();
    while (!row.isEmpty()) {
      // mxOid-mxFlags-mxName
      String[] arr = row.split(COL_SEP);
      int tenantId = Integer.parseInt(arr[0]);
      int tenantflag = Integer.parseInt(arr[1]);
      // check whether tenant is suspended
      boolean isActive = ((tenantflag & 2) == 2)? false : true;

      tenantMap.put(tenantId, new TenantNode(tenantId, isActive, arr[2]));
      row = this._SQLCmd.getNextRow();
    }

    /*
     * step 2: get role/org/project
     */
    // type values: 1 (role), 4 (project), 5 (organization)
    cmd = "select mxOid, mxType, mxTenant, mxName from mxUser where mxType in (1,4,5" 
        + ") and mxOid<>1 and mxFlags<>-1 order by mxOid";
    this._SQLCmd.exec(cmd);

    row = this._SQLCmd.getNextRow();
    while (!row.isEmpty()) {
      // mxOid-mxType-mxTenant-mxName
      String[] arr = row.split(COL_SEP);
      int oid = Integer.parseInt(arr[0]);
      int type = Integer.parseInt(arr[1]);
      int tenantid = Integer.parseInt(arr[2]);
 
      // userMap map 
      userMap.put(oid, new UserNode(type, tenantid, arr[3]));

      TenantNode tn = (TenantNode)tenantMap.get(tenantid);
      // update tenant:role/org/project count
      if (type == 1) {
        tn.roleCount++;
      } else if (type == 5) {
        tn.orgCount++;
      } else {
        tn.projCount++;
      }
      row = this._SQLCmd.getNextRow();
    }

    // step 3: get role member
    cmd = "select distinct mxAssign.mxRole, mxAssign.mxGroup from mxAssign " + 
          "inner join mxUser on mxAssign.mxRole=mxUser.mxOid and " +
          "mxAssign.mxPerson=1 and mxUser.mxType=1 order by mxRole";
    this._SQLCmd.exec(cmd);

    int roleId = 0;
    row = this._SQLCmd.getNextRow();
    java.util.List<Integer> roleList = new ArrayList<Integer>();

    while (!row.isEmpty()) {
      String[] arr = row.split(COL_SEP);
      // role oid and group oid
      int role = Integer.parseInt(arr[0]);
      int group = Integer.parseInt(arr[1]);

      if (userMap.get(role) != null) {
        if (roleId == 0) {
          roleId = role;

          if (userMap.get(group) != null) {
            roleList.add(group);
          }
 
        } else if (roleId == role) {
          if (userMap.get(group) != null) {
            roleList.add(group);
          }
        } else {
          // a new role starts: handle the previous role/assignment
          if (roleList.size() > 1) {
            // to check whether it is a Security Context
            boolean isSC = false;

            UserNode unRole = (UserNode)userMap.get(Integer.valueOf(roleId));
            TenantNode tnRole = (TenantNode)tenantMap.get(unRole.tenantid);

            if (roleList.size() == 3) {
              boolean rc = false;
              boolean oc = false;
              boolean pc = false;

              Iterator<Integer> it = roleList.iterator();
              while (it.hasNext()) {
                Integer value = (Integer)it.next();
                UserNode node = (UserNode)userMap.get(value);

                if (node.type == 1) {
                  rc = true;
                } else if (node.type == 4) {
                  pc = true;
                } else if (node.type == 5) {
                  oc = true;
                }
              }

              if (rc && oc && pc) {
                isSC = true;
              }
            }

            if (isSC) {
              // security context = role + org + project
              tnRole.scCount++;
            } else {
              java.util.List<String> scList = new ArrayList<String>();
 
              Iterator<Integer> it = roleList.iterator();
              while (it.hasNext()) {
                Integer value = (Integer)it.next();
                UserNode node = (UserNode)userMap.get(value);
                scList.add(node.name);
              }
 
              tnRole.nonSCList.put(unRole.name, scList);
            }
          }
 
          roleList.clear();
 
          roleId = role;
          if (userMap.get(group) != null) {
            roleList.add(group);
          }
        }
      }

      row = this._SQLCmd.getNextRow();
    }

    // to handle the last role/assignment in the list
    if (roleId != 0) {
      if (roleList.size() > 1) {
        // handle the role/assignment
        // to check whether it is a Security Context
        boolean isSC = false;

        UserNode unRole = (UserNode)userMap.get(Integer.valueOf(roleId));
        TenantNode tnRole = (TenantNode)tenantMap.get(unRole.tenantid);

        if (roleList.size() == 3) {
          boolean rc = false;
          boolean oc = false;
          boolean pc = false;

          Iterator<Integer> it = roleList.iterator();
          while (it.hasNext()) {
            Integer value = (Integer)it.next();
            UserNode node = (UserNode)userMap.get(value);

            if (node.type == 1) {
              rc = true;
            } else if (node.type == 4) {
              pc = true;
            } else if (node.type == 5) {
              oc = true;
            }
          }

          if (rc && oc && pc) {
            isSC = true;
          }
        }

        if (isSC) {
          // security context = role + org + project
          tnRole.scCount++;
        } else {
          java.util.List<String> scList = new ArrayList<String>();
 
          Iterator<Integer> it = roleList.iterator();
          while (it.hasNext()) {
            Integer value = (Integer)it.next();
            UserNode node = (UserNode)userMap.get(value);
            scList.add(node.name);
          }
 
          tnRole.nonSCList.put(unRole.name, scList);
        }
      }

      roleList.clear();
    }

    // step 4: print tenant result
    int totalRoleCount = 0;
    int totalOrgCount = 0;
    int totalProjCount = 0;
    int totalScCount = 0;

    this.printListFormat("%-50s  %-12s  %-12s  %-12s  %-12s", "Tenant", "Role#", "Org#", "Proj#", "SContext#");

    TenantNode tnBase = (TenantNode)tenantMap.get(Integer.valueOf(1));
    totalRoleCount += tnBase.roleCount;
    totalOrgCount += tnBase.orgCount;
    totalProjCount += tnBase.projCount;
    totalScCount += tnBase.scCount;

    this.printListItem(tnBase.name,
                       String.valueOf(tnBase.roleCount - tnBase.scCount),
                       String.valueOf(tnBase.orgCount),
                       String.valueOf(tnBase.projCount),
                       String.valueOf(tnBase.scCount));
 
    Iterator it = tnBase.nonSCList.keySet().iterator();
    while (it.hasNext()) {
      String s = "";
      String roleName = (String)it.next();
      String parentSize = String.valueOf(((java.util.List)tnBase.nonSCList.get(roleName)).size());

      Iterator<String> it2 = ((java.util.List)tnBase.nonSCList.get(roleName)).iterator();
      while (it2.hasNext()) {
        if (!s.isEmpty()) {
          s += ", ";
        }
        s += it2.next();
      }

      this.print("      %s (%s parents, not SC): %s", roleName, parentSize, s);
    }

    it = tenantMap.keySet().iterator();
    while (it.hasNext()) {
      TenantNode tn = (TenantNode)tenantMap.get(it.next());
      if ((tn.id != 1) && tn.isActive) {
        totalRoleCount += tn.roleCount;
        totalOrgCount += tn.orgCount;
        totalProjCount += tn.projCount;
        totalScCount += tn.scCount;

        this.printListItem(tn.name,
                           String.valueOf(tn.roleCount - tn.scCount),
                           String.valueOf(tn.orgCount),
                           String.valueOf(tn.projCount),
                           String.valueOf(tn.scCount));
 
        Iterator it2 = tn.nonSCList.keySet().iterator();
        while (it2.hasNext()) {
          String s = "";
          String roleName = (String)it2.next();
          String parentSize = String.valueOf(((java.util.List)tn.nonSCList.get(roleName)).size());

          Iterator<String> it3 = ((java.util.List)tn.nonSCList.get(roleName)).iterator();
          while (it3.hasNext()) {
            if (!s.isEmpty()) {
              s += ", ";
            }
            s += it3.next();
          }

          this.print("   %s (%s parents, not SC): %s", roleName, parentSize, s);
        }
      }
    }

    this.print("Total role#:%s, organization#:%s, project#:%s, security-context#:%s", 
               String.valueOf(totalRoleCount - totalScCount), 
               String.valueOf(totalOrgCount),
               String.valueOf(totalProjCount), 
               String.valueOf(totalScCount));
 }
}
