package matrix.util;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.function.Function;
import java.util.regex.Matcher;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.db.JPOJDBCConnection;
import matrix.db.JPOSupport;
import matrix.db.MQLCommand;
import matrix.db.ServerVersion;

public class SIAnalyzer {
  // --------------------------------------
  // static fields
  // --------------------------------------
  //
  // constants
  //
  private static final String COL_SEP = "\7"; // column separator: chr(7)
  private static final String TAB_STR = "   ";
  /**
   * Shared by all instances; SimpleDateFormat keeps internal state and must not be used from
   * several threads at once.
   */
  private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  private static final String[] LX_TYPES = { "lxBO_", "lxRO_", "lxDRO_" };
  private static final String[] LX_NAMES = { "BO", "RO", "DRO" };
  private static final String[] PO_ORDERBY = { "N", "P", "A", "C", "D" };
  private static final String[] PGROUP_ORDERBY = { "N", "S", "P", "T" };

  private static StdArgs CONNECTION_ARGS = null;

  // other global variables
  private int _defaultTopNum = 20;
  private SQLCommand _SQLCmd = null;
  private Context _ctx = null;
  private StdArgs _args = null;
  private PrintWriter _fileWriter = null;
  
  private DRIVER _driver = null;                   
  
  private boolean _isGroupOfUserGroup = false;

  // for UT test (send back the result)
  private StringBuffer _result = new StringBuffer();
  
  // For advices
  private java.util.List<String> _adviceList = new ArrayList<String>();

  // POAdvsior
  private java.util.List<String> _poOrderByList = new ArrayList<String>();
  private java.util.List<String> _pgroupOrderByList = new ArrayList<String>();

  private boolean _standaloneExe = false;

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
  }

  enum DRIVER {
    ORACLE, NUODB,SQLSERVER, POSTGRESQL;

    /**
     * Matching is by case-insensitive prefix in this order; any other name throws.
     */
    static DRIVER convert(String driverName) throws Exception {
      if (driverName.toUpperCase().startsWith("OCI")) {
        return ORACLE;
      } else if (driverName.toUpperCase().startsWith("NUODB")) {
        return NUODB;
      } else if (driverName.toUpperCase().startsWith("MS") || 
                 driverName.toUpperCase().startsWith("SQL") || 
                 driverName.toUpperCase().startsWith("LIBMS")) {
        return SQLSERVER;
      } else if (driverName.toUpperCase().startsWith("POSTGRESQL")) {
          return POSTGRESQL;
      }else {
        throw new Exception("Not Supported Driver");
      }
    }
  }

  enum BAD_PRACTICE {
    OWNER_SHOW, CONTEXT_OWNER_SHOW, EXPAND_ORG_PRJ, ROLE_INHERITANCE, NONE;
  }

  Map<BAD_PRACTICE, Boolean> badPracticePrintedMap = new EnumMap<BAD_PRACTICE, Boolean>(BAD_PRACTICE.class);
  Map<String, BAD_PRACTICE> badPracticeStringMap = new HashMap<String, BAD_PRACTICE>();
  java.util.List<BAD_PRACTICE> badPracticesToCheck;
  Set<String> usersToCheck = new HashSet<String>();

  // --------------------------------------
  // local classes
  // --------------------------------------
  //
  // class PO
  // node of a parent/child hierarchy
  private class PO {
    private String _name = "";
    private int _ancestorCount = 0;
    private int _descendantCount = 0;
    private java.util.List<PO> _children = new ArrayList<PO>();
    private java.util.List<PO> _parents = new ArrayList<PO>();

    public PO(String name) {
      this._name = name;
    }

    public String getName() {
      return _name;
    }

    public int getChildCount() {
      return _children.size();
    }

    public int getParentCount() {
      return _parents.size();
    }

    public int getAncestorCount() {
      return _ancestorCount;
    }

    public int getDescendantCount() {
      return _descendantCount;
    }

    /**
     * Unknown order keys compare as equal, so they leave the order unchanged with a stable sort.
     */
    public int compare(PO p, String orderby) {
      if (orderby.equals("N")) {
        return _name.compareTo(p.getName());
      } else if (orderby.equals("C")) {
        return Integer.valueOf(_children.size()).compareTo(p.getChildCount());
      } else if (orderby.equals("P")) {
        return Integer.valueOf(_parents.size()).compareTo(p.getParentCount());
      } else if (orderby.equals("A")) {
        return Integer.valueOf(_ancestorCount).compareTo(p.getAncestorCount());
      } else if (orderby.equals("D")) {
        return Integer.valueOf(_descendantCount).compareTo(p.getDescendantCount());
      } else {
        return 0;
      }
    }

    public void addChild(PO p) {
      p.addParent(this);
      _children.add(p);
    }

    public void calculateCount() {
      // Breadth-first closure: the list grows while it is walked, and contains() stops repeats, so
      // shared or cyclic links are counted once. With A->B, A->C, B->C, A has 2 descendants.
      java.util.List<PO> tmpList = new ArrayList<PO>();
      appendChildren(tmpList);
      for (int i = 0; i < tmpList.size(); i++) {
        tmpList.get(i).appendChildren(tmpList);
      }
      _descendantCount = tmpList.size();

      tmpList.clear();
      appendParents(tmpList);
      for (int i = 0; i < tmpList.size(); i++) {
        tmpList.get(i).appendParents(tmpList);
      }
      _ancestorCount = tmpList.size();
    }

    public String getParentChild(boolean isParent, boolean isNamesOnly) {
      String indent = "  ";
      StringBuffer sb = new StringBuffer();
      Vector<String> tmpV = new Vector<String>();
      getParentChild(indent, sb, tmpV, isParent, isNamesOnly);

      // In the non-names mode the nested output is replaced by a sorted list of distinct names at
      // one indent.
      if (!isNamesOnly) {
        Collections.sort(tmpV);
        for (Iterator<String> iter = tmpV.iterator(); iter.hasNext();) {
          sb.append(indent + iter.next() + "\n");
        }
      }

      return sb.toString();
    }

    private void addParent(PO p) {
      this._parents.add(p);
    }

    protected void appendChildren(java.util.List<PO> children) {
      for (int i = 0; i < _children.size(); i++) {
        PO c = _children.get(i);
        if (!children.contains(c)) {
          children.add(c);
        }
      }
    }

    protected void appendParents(java.util.List<PO> parents) {
      for (int i = 0; i < _parents.size(); i++) {
        PO p = _parents.get(i);
        if (!parents.contains(p)) {
          parents.add(p);
        }
      }
    }

    protected void getParentChild(String indent, StringBuffer sb, Vector<String> tmpV, boolean isParent,
        boolean isNamesOnly) {
      // Sorts the node's own parent or child list in place by name, which changes its order for
      // later calls too.
      java.util.List<PO> parts = isParent ? _parents : _children;

      // sort according to name
      Collections.sort(parts, new Comparator<PO>() {
        @Override
        public int compare(PO p1, PO p2) {
          return p1.getName().compareTo(p2.getName());
        }
      });

      String name;
      for (PO p : parts) {
        name = p.getName();
        if (isNamesOnly) {
          sb.append(indent + name + "\n");
        } else {
          if (!tmpV.contains(name)) {
            tmpV.add(name);
          }
        }
        // Recursion has no visited check, so a cycle in the hierarchy would not terminate; the
        // indent doubles per level.
        p.getParentChild(indent + indent, sb, tmpV, isParent, isNamesOnly);
      }
    }
  }

  // class PGroup
  // for printing PGroup Advisor
  private class PGroup extends PO {
    private int _scCount = 0;
    private int _directPersonCount = 0;
    private int _totalPersonCount = 0;

    public PGroup(String name) {
      super(name);
    }

    public void setAssignment(int scCount, int personCount) {
      _scCount = scCount;
      _directPersonCount = personCount;
    }

    public int getSCCount() {
      return _scCount;
    }

    public int getDirectPersonCount() {
      return _directPersonCount;
    }

    public int getTotalPersonCount() {
      return _totalPersonCount;
    }

    public int compare(PGroup p, String orderby) {
      if (orderby.equals("N")) {
        return getName().compareTo(p.getName());
      } else if (orderby.equals("S")) {
        return Integer.valueOf(_scCount).compareTo(p.getSCCount());
      } else if (orderby.equals("P")) {
        return Integer.valueOf(_directPersonCount).compareTo(p.getDirectPersonCount());
      } else if (orderby.equals("T")) {
        return Integer.valueOf(_totalPersonCount).compareTo(p.getTotalPersonCount());
      } else {
        return 0;
      }
    }

    @Override
    public void calculateCount() {
      super.calculateCount();

      // Total person count adds the direct persons of every distinct ancestor group to this
      // group's own, e.g. own 2 with ancestors of 3 and 5 gives 10; every ancestor must be a
      // PGroup or the cast fails.
      java.util.List<PO> tmpList = new ArrayList<PO>();
      appendParents(tmpList);
      for (int i = 0; i < tmpList.size(); i++) {
        tmpList.get(i).appendParents(tmpList);
      }

      _totalPersonCount = _directPersonCount;
      for (PO po : tmpList) {
        _totalPersonCount += ((PGroup) po)._directPersonCount;
      }
    }
  }

  // class SQLCommand
  // (read-only JDBC queries)
  private class SQLCommand implements AutoCloseable {
    private Connection _conn = null;
    private Statement _stmt = null;
    private ResultSet _rs = null;
    private ResultSetMetaData _md = null;
    private SIAnalyzer _caller = null;

    private class Timer extends Thread {
      @Override
      public void run() {
        boolean msg = true;
        long startTime = System.currentTimeMillis();

        try {
          while (true) {
            // print a progress mark every 3 seconds
            Thread.sleep(3000);

            if (msg) {
              System.out.print("<<< SQL Query is still running ");
              msg = false;
            } else {
              System.out.print(".");
            }
          }
        } catch (Exception e) {
          // ignore interrupt
          if (!msg) {
            // total cost
            long ms = System.currentTimeMillis() - startTime;
            System.out.print(" (" + ms / 1000 + " seconds)\n");
          }
        }
      }
    }

    public SQLCommand(Connection conn, SIAnalyzer caller) throws Exception {
      _conn = conn;
      // The connection is read-only and non-autocommit; close() rolls back before closing so
      // nothing is left pending.
      _conn.setReadOnly(true);
      _conn.setAutoCommit(false);

      _caller = caller;
    }

    @Override
    public void close() {
      try {
        unset();
        if (_conn != null) {
          _conn.rollback();
          _conn.close();
        }
      } catch (Exception e) {
      }
    }

    private void unset() throws Exception {
      if (_rs != null) {
        _rs.close();
      }

      if (_stmt != null) {
        _stmt.close();
      }
    }

    public void exec(String cmd) throws Exception {
      // Closes the previous result set and statement first, as only one query is kept open at a
      // time.
      unset();

      _stmt = _conn.createStatement();
      _stmt.setQueryTimeout(0); // 0 means never timeout
      _caller.showCmd(cmd, true);

      // The progress thread prints a mark every 3 seconds while the query runs; it must be
      // interrupted and joined in finally so it stops and prints the elapsed time even when the
      // query fails.
      Timer timer = new Timer();
      timer.start();
      try {
        _rs = _stmt.executeQuery(cmd);
      } catch (Exception e) {
        throw e;
      } finally {
        timer.interrupt();
        timer.join();
      }

      _md = _rs.getMetaData();
    }

    public String getNextRow() throws Exception {
      final StringBuffer sb = new StringBuffer();

      // Returns an empty string once no row is left; callers use that as the end-of-data signal.
      if (_rs.next() || _stmt.getMoreResults()) {
        final int columnNumber = _md.getColumnCount();
        String curVal;

        for (int i = 1; i <= columnNumber; i++) {
          curVal = "";

          try {
            // Dates and timestamps use the shared DATE_FORMAT; SimpleDateFormat is not
            // thread-safe, so this relies on formatting from one thread.
            if (_md.getColumnType(i) == Types.DATE || _md.getColumnType(i) == Types.TIMESTAMP) {
              curVal = DATE_FORMAT.format(_rs.getTimestamp(i));
            } else if (_md.getColumnType(i) == Types.BLOB || _md.getColumnType(i) == Types.BINARY) {
              byte[] bytes = _rs.getBytes(i);
              StringBuffer sb2 = new StringBuffer();
              // Binary values become upper-case hex, two digits per byte, e.g. bytes 0x0A 0xFF
              // give "0AFF".
              for (byte b : bytes) {
                sb2.append(String.format("%02x", b));
              }
              curVal = sb2.toString().toUpperCase();
            } else {
              curVal = _rs.getString(i);
            }
          } catch (Exception e) {
            // error when getting value
            curVal = "<exception>";
          }

          // Null and empty values both become "<empty>", so a column never splits into nothing
          // between separators.
          if (curVal == null || curVal.length() == 0) {
            curVal = "<empty>";
          }

          // Columns are joined with chr(7), which is unlikely to occur inside data; callers split
          // rows on COL_SEP.
          if (i != 1) {
            sb.append(COL_SEP);
          }
          sb.append(curVal);
        }
      }

      return sb.toString();
    }
  }

  private int _listCount = 0;
  private String _listFormat = "";

  // --------------------------------------
  // local methods
  // --------------------------------------

  private void loadExcludedFile(java.util.List<String> list, String filePath) {
    try {
      // Reads from the classpath; a missing resource or read error is swallowed, leaving the list
      // unchanged. Lines starting with "#" and blank lines are skipped.
      BufferedReader reader = new BufferedReader(new InputStreamReader(this.getClass().getResourceAsStream(filePath)));
      String tmp;
      while ((tmp = reader.readLine()) != null) {
        if (!tmp.startsWith("#") && tmp.length() != 0) {
          list.add(tmp);
        }
      }
      reader.close();
    } catch (Exception e) {

    }
  }

  private void resetListCount() {
    _listCount = 0;
  }

  private void setListFormat(String format) {
    _listFormat = TAB_STR + format;
  }

  private void printListTitle(String title) {
    _listCount = 0;
    _listFormat = "";
    print(title);
  }

  private void printListFormat(String format, String... columns) {
    _listFormat = TAB_STR + format;

    String[] titleRows = new String[columns.length];
    for (int i = 0; i < columns.length; i++) {
      StringBuilder builder = new StringBuilder();
      for (int j = 0; j < columns[i].length(); j++) {
        builder.append('-');
      }
      titleRows[i] = builder.toString();
    }

    print(_listFormat, columns);
    print(_listFormat, titleRows);
  }

  private void printListItem(String... values) {
    // A topnum of 0 prints all items; otherwise only the first topnum are printed, with a single
    // notice on reaching the limit, while the count keeps growing so list-end tips show the full
    // total.
    int topnum = _args.getValue("topnum", Integer.valueOf(_defaultTopNum)).intValue();

    if (_listCount >= topnum && topnum != 0) {
      if (_listCount == topnum) {
        print(String.format("       : (only print the first top-%d items)", topnum));
      }
    } else {
      print(_listFormat, values);
    }

    _listCount++;
  }

  /**
   * Prints regardless of topnum, used where every rule entry must be shown.
   */
  private void printListItem2(String... values)
  {
    print(_listFormat, values);
    _listCount++;
  }

  private void printListEnd(String tips) {
    // "%LIST_COUNT%" in the tips is replaced with the number of items counted, including ones not
    // printed.
    print(TAB_STR + tips.replaceAll("%LIST_COUNT%", String.valueOf(_listCount)));
  }

  private int getListCount() {
    return _listCount;
  }

  private void print(String format, String... values) {
    print(String.format(format, (Object[]) values));
  }

  private void printActionTitle(String title) {
    StringBuilder builder = new StringBuilder();
    for (int j = 0; j < title.length(); j++) {
      builder.append('-');
    }
    print(builder.toString());
    print(title);
    print(builder.toString());
  }

  /**
   * Output goes to the file writer when set; otherwise the "ut" option collects it in _result
   * instead of standard output.
   */
  private void print(String str) {
    if (_fileWriter == null) {
      if (_args.getValue("ut", Boolean.valueOf(false)).booleanValue()) {
        _result.append(str + "\n");
      } else {
        System.out.println(str);
      }
    } else {
      _fileWriter.println(str);
    }
  }

  private void printAdvice(java.util.List<String> list) {
    if (list.size() > 0) {
      print("\n### ADVICE ###");
      for (int i = 0; i < list.size(); i++) {
        print("- " + list.get(i));
      }
    }
  }

  private void showCmd(String cmd, boolean selectOrMql) {
    // print the command if needed
    if (_args.getValue("showcmd", Boolean.valueOf(false)).booleanValue()) {
      System.out.println("----- " + (selectOrMql ? "SQL" : "MQL") + " -----");
      System.out.println(cmd);
      System.out.println("---------------");
    }
  }

  private void printRule(String title, String ruleOrPolicyCmd) throws Exception {
    MQLCommand mql = new MQLCommand();
    showCmd(ruleOrPolicyCmd, false);

    if (mql.executeCommand(_ctx, ruleOrPolicyCmd)) {
      String[] results = mql.getResult().split("\n");
      // Integer division drops any trailing lines that do not fill a whole group; a result with
      // only the header line gives zero rules and prints only the title.
      int totalRule = (results.length - 1) / 9; // result holds 9 groups, one per selectable

      printListTitle(title);
      printListFormat("%-50s  %-10s  %-10s  %-6s  %-11s  %-7s  %s",
                      "[revoke|login|user|key]", "Org", "Prj", "Filter", "LocalFilter", "Owner", "Access");

      String key = "";
      String prj = "";
      String org = "";
      String access = "";
      String owner = "";
      String filter1 = "";
      String filter2 = "";
      String filter3 = "";
      String login = "";
      String revoke = "";

      for (int i = 0; i < totalRule; i++) {
        // The MQL result has one header line, then 9 blocks of totalRule lines each, in the order
        // of the selectables: access, organization, project, key, login, revoke, filter,
        // localfilter, owner. Line i+1 of block k sits at results[k * totalRule + i + 1]; with 3
        // rules and 28 lines, the project of rule 1 is results[2*3 + 1 + 1] = results[8].
        key = results[i + 1].substring(0, results[i + 1].indexOf("=") - 1).trim();
        // The key is the text inside the last bracket pair on the left of "=", so a line such as
        // "user[abc].access = read" yields "abc".
        key = key.substring(key.lastIndexOf("[") + 1, key.lastIndexOf("]"));
        access = results[i + 1].substring(results[i + 1].indexOf("=") + 1).trim();

        // Only entries that grant all, show or read access are listed; these are plain substring
        // tests on the access text.
        if (access.contains("all") || access.contains("show") || access.contains("read")) {
          // get values for those access
          org = results[totalRule + i + 1].substring(results[totalRule + i + 1].indexOf("=") + 1).trim();
          prj = results[2 * totalRule + i + 1].substring(results[2 * totalRule + i + 1].indexOf("=") + 1).trim();
          filter1 = results[3 * totalRule + i + 1].substring(results[3 * totalRule + i + 1].indexOf("=") + 1).trim();
          login = results[4 * totalRule + i + 1].substring(results[4 * totalRule + i + 1].indexOf("=") + 1).trim();
          revoke = results[5 * totalRule + i + 1].substring(results[5 * totalRule + i + 1].indexOf("=") + 1).trim();
          filter2 = results[6 * totalRule + i + 1].substring(results[6 * totalRule + i + 1].indexOf("=") + 1).trim();
          filter3 = results[7 * totalRule + i + 1].substring(results[7 * totalRule + i + 1].indexOf("=") + 1).trim();
          owner = results[8 * totalRule + i + 1].substring(results[8 * totalRule + i + 1].indexOf("=") + 1).trim();

          // append the user key
          if (filter1.length() > 0) {
            key = key + "|" + filter1;
          }

          if (login.equals("TRUE")) {
            key = "login|" + key;
          }

          if (revoke.equals("TRUE")) {
            // Prefixes are added in this order so that the printed key reads
            // "revoke|login|user|key", matching the column title.
            key = "revoke|" + key;
          }

          key = "[" + key + "]";

          // mark filter and local filter
          if (filter2.length() > 0) {
            if (filter3.length() > 0) {
              printListItem2(key, org, prj, "*", "*", owner, access);
            } else {
              printListItem2(key, org, prj, "*", "", owner, access);
            }
          } else {
            if (filter3.length() > 0) {
              printListItem2(key, org, prj, "", "*", owner, access);
            } else {
              printListItem2(key, org, prj, "", "", owner, access);
            }
          }
        }
      } // for
      print("");
    }
  }

  private void printRule(boolean isRule, String policy, String key) throws Exception {
    String mql = "";
    String title = "";

    if (isRule) {
      title = "Rule:";
      mql = "print rule '%s' "
          + "select user.access "
          + "user.organization "
          + "user.project "
          + "user.key "
          + "user.login "
          + "user.revoke "
          + "user.filter "
          + "user.localfilter "
          + "user.owner";
      printRule(title, String.format(mql, key));
    } else {
      title = "Allstate:";
      mql = "print policy '%s' "
          + "select allstate.user.access "
          + "allstate.user.organization "
          + "allstate.user.project " 
          + "allstate.user.key "
          + "allstate.user.login "
          + "allstate.user.revoke "
          + "allstate.user.filter "
          + "allstate.user.localfilter "
          + "allstate.user.owner";
      printRule(title, String.format(mql, policy));

      title = "State:";
      mql = "print policy '%s' "
          + "select state[%s].user.access "
          + "state[%s].user.organization "
          + "state[%s].user.project " 
          + "state[%s].user.key "
          + "state[%s].user.login "
          + "state[%s].user.revoke "
          + "state[%s].user.filter "
          + "state[%s].user.localfilter "
          + "state[%s].user.owner";
      printRule(title, String.format(mql, policy, key, key, key, key, key, key, key, key, key));
    }
  }

  private boolean printRule2(java.util.List<String> excluded, boolean titleShown, String header, String name,
		  String ruleOrPolicyCmd, boolean shownFilter1, boolean shownFilter2) throws Exception {
    boolean result = false;
    boolean ignoreExclude = _args.getValue("ignoreExclude", Boolean.valueOf(false)).booleanValue();
    MQLCommand command = new MQLCommand();
    showCmd(ruleOrPolicyCmd, false);

    if (command.executeCommand(_ctx, ruleOrPolicyCmd)) {
      String[] ary = command.getResult().split("\n");
      String key = "";
      String access = "";
      String owner = "";
      String filter = "";
      String filter1 = "";
      String filter2 = "";
      String login = "";
      String revoke = "";
      // Same 9-block layout as printRule: access, organization, project, key, login, revoke,
      // filter, localfilter, owner; organization and project (blocks 1 and 2) are not read here.
      int totalRule = (ary.length - 1) / 9; // split into 9 groups

      for (int i = 0; i < totalRule; i++)
      {
        key = ary[i + 1].substring(0, ary[i + 1].indexOf("=") - 1).trim();
        key = key.substring(key.lastIndexOf("[") + 1, key.lastIndexOf("]"));
        access = ary[i + 1].substring(ary[i + 1].indexOf("=") + 1).trim();
        // Block 3 is the user key, appended to the key after "|"; blocks 6 and 7 are filter and
        // local filter, read only when the matching flag is set.
        filter = ary[3 * totalRule + i + 1].substring(ary[3 * totalRule + i + 1].indexOf("=") + 1).trim();
        login = ary[4 * totalRule + i + 1].substring(ary[4 * totalRule + i + 1].indexOf("=") + 1).trim();
        revoke = ary[5 * totalRule + i + 1].substring(ary[5 * totalRule + i + 1].indexOf("=") + 1).trim();
        filter1 = shownFilter1 ? ary[6 * totalRule + i + 1].substring(ary[6 * totalRule + i + 1].indexOf("=") + 1).trim() : "";
        filter2 = shownFilter2 ? ary[7 * totalRule + i + 1].substring(ary[7 * totalRule + i + 1].indexOf("=") + 1).trim() : "";
        owner = ary[8 * totalRule + i + 1].substring(ary[8 * totalRule + i + 1].indexOf("=") + 1).trim();

        // Kept only when read-like access is granted, at least one requested filter is non-empty
        // and the entry is not an owner entry.
        if ((access.contains("all") || access.contains("show") || access.contains("read")) && 
            (filter1.length() > 0 || filter2.length() > 0) &&
            owner.equalsIgnoreCase("FALSE"))
        {
          if (filter.length() > 0) {
            key = key + "|" + filter;
          }

          if (login.equals("TRUE")) {
            key = "login|" + key;
          }
          if (revoke.equals("TRUE")) {
            key = "revoke|" + key;
          }

          key = "[" + key + "]";

          // Exclusion entries match on "header$name$[key]" using the fully decorated key; with
          // ignoreExclude the entry is still printed but marked with a leading "*".
          if (excluded.contains(header + "$" + name + "$" + key)) {
        	if (ignoreExclude) {
        	  key = "*" + key;
        	} else {
        	  continue;
        	}
          }
                    
          // The action title and list title are printed once, before the first matching entry; the
          // action title is skipped when the caller has already shown it.
          if (!result) {
            if(!titleShown) {
              printActionTitle(header);
            }
            
            if (name.length() > 0) {
              printListTitle(name);
            }
            
            setListFormat("%-50s  %s");
            result = true;
          }

          if (filter1.length() > 0){
            printListItem2(key, "filter: " + filter1);
          }
            
          if (filter2.length() > 0){
            printListItem2(key, "localfilter: " + filter2);
          }  
        }
      }
    }

    // Tells the caller whether the header is now on screen, so later calls sharing the header pass
    // it back as titleShown and do not repeat it.
    return result | titleShown;
  }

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
	// to differentiate if the tool is executed in stand alone or JPO method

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
				Connection c = JPO.invoke(ctx, JdbcCheckHelper.class, Connection.class);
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
			if(!(_args.getValue("onto", "")).isEmpty()) {
				_fileWriter = new PrintWriter(new FileWriter(_args.getValue("onto", ""), true));
			} else if(!(_args.getValue("into", "")).isEmpty()) {
				_fileWriter = new PrintWriter(new FileWriter(_args.getValue("into", "")));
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
		String str_dov_Hiddenentry = val[1];

		String str_iov_Entry = String.valueOf(Integer.valueOf(strEntry) - Integer.valueOf(str_dov_Entry));
		String str_iov_Hiddenentry = String.valueOf(Integer.valueOf(strHiddenEntry) - Integer.valueOf(str_dov_Hiddenentry));

		_SQLCmd.exec("select count(*) from mxAccess where mxOid in (select distinct(mxOid) from mxParent where mxKind=2) and mxOid<>1 and mxFlags=0");
		String strInheritedOV = _SQLCmd.getNextRow();

		print("Total mxAccess rows:%s (inheritedAccess:%s), total(+hidden):%s", strEntry, strInheritedOV, strHiddenEntry);
		print("   dov:%s (total+hidden:%s)", str_dov_Entry, str_dov_Hiddenentry);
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


    private void act_OV_Oid(int ovOid) throws Exception {
        printActionTitle("DOV/IOV ("+ovOid+") info");

        String sql = "select mxOV.mxKind, mxOV.mxName, mxTenant.mxName from mxOV "
            + "left join mxTenant on mxOV.mxTenant=mxTenant.mxOid where mxOV.mxOid=" + ovOid;
        _SQLCmd.exec(sql);
        String[] rslt = _SQLCmd.getNextRow().split("\u0007");
        if (rslt.length <= 1) {
            print("DOV/IOV (" + ovOid + ") not found");
        } else {
            String id2 = "";
            String tenant = (rslt[2].equals("ADMINISTRATION")) ? "" : ", tenant=\""+rslt[2]+"\""; // hard-code
            if (rslt[0].equals("0")) {
                print(ovOid+" (name=\""+rslt[1]+"\""+tenant+" ) is "+"DOV");
                id2 = "lxDOV="+ovOid;
            } else {
                print(ovOid+" (name= \""+rslt[1]+"\""+tenant+" ) is "+"IOV");
                id2 = "lxIOV="+ovOid;
            }
            // Visible entries and total entries including hidden ones
            String sql2 = "select sum(case when mxFlags=0 then 1 else 0 end), count(*) from mxAccess where mxOid="+ovOid;
            _SQLCmd.exec(sql2);
            String[] rslt2 = _SQLCmd.getNextRow().replaceAll("<empty>", "0").split("\u0007");
            print("Total associated mxEntries: %s (total+hidden: %s)\n", rslt2[0], rslt2[1]);

            int isStateBased = 0;
            String sql3 = "select mxPolicy.mxName, mxStateReq.mxName from mxPolicy\n"
                + "inner join mxStateReq on mxPolicy.mxOid=mxStateReq.mxPolicy\n"
                + "inner join mxOV on mxOV.mxRule=mxStateReq.mxOid and mxOV.mxOid="+ovOid;
            _SQLCmd.exec(sql3);
            String[] rslt3 = _SQLCmd.getNextRow().split("\u0007");
            if (rslt3.length > 1 && !rslt3[0].equalsIgnoreCase("ADMINISTRATION")) {
                isStateBased = 1;
            }

            // Part.1 ===========================================================
            String[] tenantList = getVaultList("*"); // get entire lxBO_tbl tables lattices(vault Oid)
            if (tenantList != null) {
                for (int i=0; i<LX_TYPES.length; i++) {
                    String tbl = LX_TYPES[i];
                    if (isStateBased==1 && tbl.equals("lxBO_")) {
                        String typeName = LX_NAMES[i];
                        sql = "select t1.*, mxBusType.mxName from (\n";
                        for (int j=0; j<tenantList.length; j++) {
                            String subTbl = tbl + tenantList[j].split(",")[0];
                            String oid = tenantList[j].split(",")[1];
                            if (j != 0) { sql += "union\n"; }
                            sql += "select "+oid+" as vid, lxOid, lxFlags, lxPolicy, "
                                + "lxState, lxName, lxRev, lxType from "+subTbl+" where "+id2+"\n";
                        }
                        sql += ") t1 left join mxBusType on t1.lxType=mxBusType.mxOid";
                        _SQLCmd.exec(sql);
                        printListTitle("Associated "+typeName);
                        if (_args.getValue("noTNR", false)) {
                            printListFormat("%-25s  %-12s  %-12s  %-12s", "BO id", "lxFlags", "lxPolicy", "lxState");
                            for (String line=_SQLCmd.getNextRow(); !line.isEmpty(); line=_SQLCmd.getNextRow()) {
                                String[] tmp = line.split("\u0007");
                                printListItem(convertBOid(tmp[0]+" "+tmp[1]), tmp[2], tmp[3], tmp[4]);
                            }
                        } else {
                            printListFormat("%-25s  %-12s  %-12s  %-12s  %s", "BO id", "lxFlags", "lxPolicy", "lxState", "Type/Name/Revision");
                            for (String line=_SQLCmd.getNextRow(); !line.isEmpty(); line=_SQLCmd.getNextRow()) {
                                String[] tmp = line.split("\u0007");
                                printListItem(convertBOid(tmp[0]+" "+tmp[1]), tmp[2], tmp[3], tmp[4],
                                        tmp[8]+"/"+tmp[5]+"/"+(tmp[6].equals("<empty>") ? "''" : tmp[6]));
                            }
                        }
                        printListEnd("Total associated "+typeName+"s: %LIST_COUNT%");
                        print("");
                    } else if (isStateBased==0 && !tbl.equals("lxBO_")) {
                        String typeName = LX_NAMES[i];
                        sql = "select mxIdent.mxPhysicalId, t1.* from (\n";
                        for (int j=0; j<tenantList.length; j++) {
                            String subTbl = tbl + tenantList[j].split(",")[0];
                            String oid = tenantList[j].split(",")[1];
                            if (j != 0) { sql += "union\n"; }
                            sql += "select lxOid, lxFlags, lxRelRul, "+oid+" as lattice from "+subTbl+" where "+id2+"\n";
                        }
                        sql += ") t1 left join mxIdent on t1.lxOid=mxIdent.lxOid and t1.lattice=mxIdent.mxLattice";
                        _SQLCmd.exec(sql);
                        printListTitle("Associated "+typeName);
                        printListFormat("%-34s  %-12s  %-12s  %-12s", "mxPhysicalId", "lxOid", "lxFlags", "lxRelRul");
                        for (String line=_SQLCmd.getNextRow(); !line.isEmpty(); line=_SQLCmd.getNextRow()) {
                            printListItem(line.split("\u0007"));
                        }
                        printListEnd("Total associated "+typeName+"s: %LIST_COUNT%");
                        print("");
                    }
                }
            }

            // Part.2 ===========================================================
            if (rslt3.length > 1) {
                if (rslt3[0].equalsIgnoreCase("ADMINISTRATION")) {
                    print("Associated Rule (%s) info:", rslt3[1]);
                    printRule(true, rslt3[0], rslt3[1]);
                } else {
                    print("Associated State (%s/%s) info:", rslt3[0], rslt3[1]);
                    printRule(false, rslt3[0], rslt3[1]);
                }
            }
        }
    }


    private void act_Rule() throws Exception {
        printActionTitle("Rule/State record summary");

        print("Top Suspected Rules/States");
        _act_Rule(true);
        print("");
        _act_Rule(false);

        int suspectedAdvice = 0;
        Map<String, String> ctxList = new LinkedHashMap<String, String>();
        _SQLCmd.exec("select t1.mxUsr, t2.mxName from (select distinct(mxUsr) from mxStateReqUsr where mxUsr in \n" +
                "(select a.mxRole from mxAssign a inner join mxUser u on a.mxRole=u.mxOid and u.mxType=7 and \n"+
                "a.mxPerson=1 group by a.mxRole)\n" +
                ") t1 inner join mxUser t2 on t1.mxUsr=t2.mxOid order by t2.mxName");
        for (String line=_SQLCmd.getNextRow(); !line.isEmpty(); line=_SQLCmd.getNextRow()) {
            String[] rslt = line.split("\u0007");
            ctxList.put(rslt[0], rslt[1]);
        }

        boolean policyRuleCtxFlag = false;
        for (String id : ctxList.keySet()) {
            String sql = "select distinct mxPolicy.mxName, mxStateReq.mxName, mxStateReq.mxN \n"+
                "from mxPolicy inner join mxStateReq on mxPolicy.mxOid=mxStateReq.mxPolicy and mxPolicy.mxFlags<>-1 and \n"+
                "mxPolicy.mxOid<>1 and mxStateReq.mxOid in (select mxState from mxStateReqUsr where mxUsr="+id+") \n"+
                "order by mxPolicy.mxName, mxStateReq.mxN";
            _SQLCmd.exec(sql);
            for (String line=_SQLCmd.getNextRow(); !line.isEmpty(); line=_SQLCmd.getNextRow()) {
                if (!policyRuleCtxFlag) {
                    print("");
                    printListTitle("Policy/State has Security Context access rule:");
                    printListFormat("%-30s  %-25s  %s", "Policy", "State", "Security Context");
                    policyRuleCtxFlag = true;
                    suspectedAdvice = 1;
                }
                String[] rslt = line.split("\u0007");
                printListItem2(rslt[0], Integer.valueOf(rslt[2]).intValue()==-1?"AllState":rslt[1], ctxList.get(id));
            }
        }

        policyRuleCtxFlag = false;
        for (String id : ctxList.keySet()) {
            String sql = "select mxName from mxStateReq where mxPolicy=1 and mxFlags<>-1 and mxOid in \n"+
                "(select mxState from mxStateReqUsr where mxUsr="+id+") order by mxName";
            _SQLCmd.exec(sql);
            for (String line=_SQLCmd.getNextRow(); !line.isEmpty(); line=_SQLCmd.getNextRow()) {
                if (!policyRuleCtxFlag) {
                    print("");
                    printListTitle("Rule has Security Context access rule:");
                    printListFormat("%-30s  %s", "Rule", "Security Context");
                    policyRuleCtxFlag = true;
                    suspectedAdvice = 1;
                }
                printListItem2(line, ctxList.get(id));
            }
        }
        print("");
        print("Where hidden: org/proj in entries does not have associated SC (for performance). Skipped by crawler.");
        if (suspectedAdvice != 0) {
            _adviceList.add("Security Contexts should not be used in access rules in Policies/Rules");
        }
    }


    private void _act_Rule(boolean isDOV) throws Exception {
        int count = 0;
        String sql = "select t3.mxRule, t3.ovCount, t3.entryCount, t3.entryCount2, floor(t3.entryCount2/t3.ovCount), "
                + "mxPolicy.mxName, mxStateReq.mxName\n"
                + "from (select mxRule, count(mxOid) as ovCount, sum(entryCount) as entryCount, sum(entryCount2) as entryCount2\n"
                + "from (select mxOV.mxRule, mxOV.mxOid, %VAR1% as entryCount, %VAR2% as entryCount2\n"
                + "from mxOV left join (select mxOid, sum(case when mxFlags=0 then 1 else 0 end) as entryCount"
                + ", count(*) as entryCount2 from mxAccess group by mxOid) t1\n"
                + "on mxOV.mxOid=t1.mxOid where mxOV.mxFlags<>-1 and mxOV.mxRule<>1 and mxOV.mxKind="+(isDOV ? "0" : "1")+") t3"
                + " group by t3.mxRule) t3\n"
                + "left join mxStateReq on t3.mxRule=mxStateReq.mxOid left join mxPolicy on mxStateReq.mxPolicy=mxPolicy.mxOid\n"
                + "order by t3.entryCount2 desc, t3.entryCount desc, t3.ovCount desc, mxPolicy.mxName";

        // Null-to-zero function per database
        switch (_driver) {
        case ORACLE:     sql = sql.replaceAll("%VAR1%", "NVL(t1.entryCount,0)").replaceAll("%VAR2%", "NVL(t1.entryCount2,0)"); break;
        case SQLSERVER:  sql = sql.replaceAll("%VAR1%", "ISNULL(t1.entryCount,0)").replaceAll("%VAR2%", "ISNULL(t1.entryCount2,0)"); break;
        case NUODB:      sql = sql.replaceAll("%VAR1%", "IFNULL(t1.entryCount,0)").replaceAll("%VAR2%", "IFNULL(t1.entryCount2,0)"); break;
        case POSTGRESQL: sql = sql.replaceAll("%VAR1%", "COALESCE(t1.entryCount,0)").replaceAll("%VAR2%", "COALESCE(t1.entryCount2,0)");
        }
        _SQLCmd.exec(sql);
        printListTitle((isDOV) ? "DOV List" : "IOV List");
        printListFormat("%-12s  %-8s  %-10s  %-17s  %-15s  %s/%s", "Rule Oid", "OV#", "mxEntry#",
                "mxEntry(+hidden)#", "AVG(Entry#/OV#)", "Policy", "State");
        for (String line=_SQLCmd.getNextRow(); !line.isEmpty(); line=_SQLCmd.getNextRow()) {
            String[] rslt = line.split("\u0007");
            if (Integer.parseInt(rslt[1]) > 10000) {
                 count++;
            }
            printListItem(rslt);
        }
        printListEnd("Total Rules/States participate in "+((isDOV) ? "DOVs: " : "IOVs: ")+"%LIST_COUNT%");

        if (count>0) {
            _adviceList.add("Rules/States (#="+count+") have more than 10,000 associated "+((isDOV)?"DOVs":"IOVs"));
            _adviceList.add("  1. It means most of objects at these states might have different POVs or SOVs.");
            _adviceList.add("  2. Run 'ruleoid OID' action to get more detailed information of a state or rule.");
        }
    }


    private void act_Rule_Oid(int mxOid) throws Exception {
        printActionTitle("Rule/State ("+mxOid+") info");
        String sql = "select count(*) from mxStateReq where mxOid="+mxOid;
        _SQLCmd.exec(sql);
        if (_SQLCmd.getNextRow().equals("0")) {
            print("Rule/State ("+ mxOid +") not found");
        } else {
            _act_Rule_Oid(mxOid, true);
            print("");
            _act_Rule_Oid(mxOid, false);
        }
        print("");
        print("Where hidden: org/proj in entries does not have associated SC (for performance). Skipped by crawler.");
    }


    private void _act_Rule_Oid(int mxOid, boolean isDOV) throws Exception {
        String sql = "";

        sql = "select mxOV.mxOid, %VAR1%, %VAR2% from mxOV left join\n"
                + "(select mxOid, sum(case when mxFlags=0 then 1 else 0 end) as entryCount, count(*) as entryCount2 from mxAccess group by mxOid) t1 on\n"
                + "mxOV.mxOid=t1.mxOid where mxOV.mxFlags<>-1 and mxOV.mxKind="+(isDOV ? "0" : "1")
                + " and mxOV.mxRule="+mxOid+"\norder by %VAR1% desc";
        switch (_driver) {
        case ORACLE:     sql = sql.replaceAll("%VAR1%", "NVL(t1.entryCount,0)").replaceAll("%VAR2%", "NVL(t1.entryCount2,0)"); break;
        case SQLSERVER:  sql = sql.replaceAll("%VAR1%", "ISNULL(t1.entryCount,0)").replaceAll("%VAR2%", "ISNULL(t1.entryCount2,0)");break;
        case NUODB:      sql = sql.replaceAll("%VAR1%", "IFNULL(t1.entryCount,0)").replaceAll("%VAR2%", "IFNULL(t1.entryCount2,0)");break;
        case POSTGRESQL: sql = sql.replaceAll("%VAR1%", "COALESCE(t1.entryCount,0)").replaceAll("%VAR2%", "COALESCE(t1.entryCount2,0)");
        }
        _SQLCmd.exec(sql);

        printListTitle("Associated "+((isDOV) ? "DOV" : "IOV"));
        printListFormat("%-12s  %-10s  %-17s", "OV Oid", "mxEntry#", "mxEntry(+hidden)#");
        for (String line=_SQLCmd.getNextRow(); !line.isEmpty(); line=_SQLCmd.getNextRow()) {
            printListItem(line.split("\u0007"));
        }
        printListEnd("Total associated "+((isDOV) ? "DOVs" : "IOVs")+": %LIST_COUNT%");

        if (!isDOV) {
            print("");
            sql = "select mxPolicy.mxName, mxStateReq.mxName from mxPolicy\n"
                    + "inner join mxStateReq on mxPolicy.mxOid=mxStateReq.mxPolicy and mxStateReq.mxOid="+mxOid;
            _SQLCmd.exec(sql);
            String[] rslt = _SQLCmd.getNextRow().split("\u0007");
            if (rslt.length > 1) {
                MQLCommand mql = new MQLCommand();
                String countCmd = "";
                boolean isAdminCase=rslt[0].equalsIgnoreCase("ADMINISTRATION")?true:false;
                if (!isAdminCase) {
                    print("Associated SOV (including 'show') per BO info");
                    act_SOV("*", "order by cast("+SOVSort.COUNT.getColName()+" as int) desc", String.valueOf(mxOid));
                }

                if (isAdminCase) {
                    countCmd = String.format("eval expr 'count true' on query connection type * "
                        + "where \"rule=='%s'\"", rslt[1]);
                } else {
                    countCmd = String.format("eval expr 'count true' on temp query bus * * * "
                        + "where \"policy=='%s' and current=='%s'\"", rslt[0], rslt[1]);
                }
                showCmd(countCmd, false);
                if (mql.executeCommand(_ctx, countCmd)) {
                    print("Total associated "+((isAdminCase) ? "ROs: " : "BOs: ")+mql.getResult());
                }
                if (isAdminCase) {
                    print("Rule (%s) info:", rslt[1]);
                    printRule(true, rslt[0], rslt[1]);
                } else {
                    print("State (%s/%s) info:", rslt[0], rslt[1]);
                    printRule(false, rslt[0], rslt[1]);
                }
            }
        }
    }


    private void act_Owner() throws Exception {
        printActionTitle("Policy/State and Rule with owner show access summary");
        String sql = "select distinct mxPolicy.mxName, mxStateReq.mxName, mxPolicy.mxOid, mxStateReq.mxOid, mxStateReq.mxN from mxPolicy inner join mxStateReq\n"+
                "on mxPolicy.mxOid=mxStateReq.mxPolicy and mxPolicy.mxFlags<>-1 and mxPolicy.mxOid<>1 and \n(mxStateReq.mxOid in (select mxState from mxStateReqUsr where "+
                "mxKind in (3,6,12,13) and mxUsrAcc<0) or \nmxStateReq.mxOid not in (select mxState from mxStateReqUsr where mxKind in (3,6,12,13))) \n"+
                "order by mxPolicy.mxName, mxStateReq.mxN";
        _SQLCmd.exec(sql);

        printListTitle("Policy/State with owner show access:");
        printListFormat("%-30s  %-25s  %-12s  %-12s", "Policy", "State", "Policy Oid", "State Oid");
        String line=_SQLCmd.getNextRow();
        int policyShowCount = 0;
        String pName = "", pSign = "  :";
        boolean anyOwner = false;
        for (; !line.isEmpty(); line=_SQLCmd.getNextRow()) {
            anyOwner = true;
            String[] rslt = line.split("\u0007");
            boolean skip = true;
            if (!pName.equalsIgnoreCase(rslt[0])) {
                pName = rslt[0];
                policyShowCount++;
                skip = false;
            }
            printListItem((skip?pSign:rslt[0]), (Integer.valueOf(rslt[4]).intValue()==-1?"AllState":rslt[1]),
                    (skip?pSign:rslt[2]), rslt[3] );
        }
        printListEnd("Total policies: "+policyShowCount+" (total states: %LIST_COUNT%)");
        print("");

        sql = "select mxName, mxOid from mxStateReq where mxPolicy=1 and mxFlags<>-1 and \n(mxOid in (select mxState from mxStateReqUsr where "+
                "mxKind in (3,6,12,13) and mxUsrAcc<0) or \nmxOid not in (select mxState from mxStateReqUsr where mxKind in (3,6,12,13))) order by mxName";
        _SQLCmd.exec(sql);
        printListTitle("Rule with owner show access:");
        printListFormat("%-30s  %-12s", "Rule", "Rule Oid");
        line=_SQLCmd.getNextRow();
        while (!line.isEmpty()) {
            anyOwner = true;
            String[] rslt = line.split("\u0007");
            printListItem(rslt);
            line=_SQLCmd.getNextRow();
        }
        printListEnd("Total rules: %LIST_COUNT%");

        if (anyOwner) {
            _adviceList.add("Try not to define owner show rules in the policy state because it could result in OV fragmentation.");
            _adviceList.add("  1. Run 'ruleoid OID' action to get more detailed information of a state or rule.");
        }
    }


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
		boolean hasState = state.length() > 0 ? true : false;
		if(!hasState) printActionTitle("SOV (including 'show') per BO summary");
		String query = "";
		if(hasState) query = "and b.lxState="+state+" ";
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
				if(!hasState) {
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
	 * @param isDetailed also list grantor, grantee and key of each grant
	 * @throws Exception
	 */
	private void act_CheckGrant(boolean isDetailed) throws Exception{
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
			if (isDetailed){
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


    /**
     * Print the BO/RO/DRO whose ownership/access entries grant Show w/o Read or Read w/o Show
     *
     * @return void
     */
    private void act_DiffShowReadObject() throws Exception {
        printActionTitle("Check BusinesObject/Relationship which has ownership/access with Show w/o Read or Read w/o Show");
        String[] vaultList = getVaultList("*");
        if (vaultList != null) {
            // user oid -> user name, used to print the org/project of an ownership entry
            Map<Integer, String> userNames = new HashMap<>();
            _SQLCmd.exec("select mxOid, mxName from mxUser where mxType in (4,5,6) and mxOid<>1");
            for (String nextRow = _SQLCmd.getNextRow(); !nextRow.isEmpty(); nextRow = _SQLCmd.getNextRow()) {
                String[] cols = nextRow.split("\u0007");
                userNames.put(Integer.parseInt(cols[0]), cols[1]);
            }
            userNames.put(1, "-");
            for (int typeIdx = 0; typeIdx < LX_TYPES.length; typeIdx++) {
                String tablePrefix = LX_TYPES[typeIdx];
                String typeName = LX_NAMES[typeIdx];
                if (tablePrefix.equals("lxBO_")) {
                    String query = "select t4.mxName, t3.vid, t3.lxOid, mxBusType.mxName, t3.lxName, t3.lxRev,\n"
                            + "t3.lxKind, t3.lxOrg, t3.lxPrj, t3.mxLattice, t3.mxOid, t3.lxComment, t3.lxAccess1 from (\n";
                    for (int vaultIdx = 0; vaultIdx < vaultList.length; vaultIdx++) {
                        String[] vault = vaultList[vaultIdx].split(",");
                        String objectTable = tablePrefix + vault[0];
                        String ownerTable = "lxOwner_" + vault[0];
                        if (vaultIdx != 0) {
                            query = query + " union\n";
                        }
                        query = query + "select " + vault[1]
                                + " as vid, t1.lxOid, t1.lxType, t1.lxName, t1.lxRev, t1.lxTenant,\n";
                        query = query
                                + "t2.lxKind, t2.lxOrg, t2.lxPrj, t2.mxLattice, t2.mxOid, t2.lxComment, t2.lxAccess1 from \n";
                        query = query + objectTable
                                + " t1 inner join (select o1.lxKind, o1.lxOid, o1.lxOrg, o1.lxPrj, o1.lxComment, o1.lxAccess1,\n";
                        query = query + "o2.mxLattice, o2.lxOid as mxOid from " + ownerTable + " o1 left join mxIdent o2 on\n";
                        query = query + "o1.lxPid=o2.mxPhysicalId) t2 on t1.lxOid=t2.lxOid \n";
                        query = query + "where t1.lxFlags<>-1 and %VAR1% in (1, -2147483648)\n";
                    }
                    query = query + ") t3 inner join mxBusType on t3.lxType=mxBusType.mxOid\n";
                    query = query + "inner join (select mxName, mxOid, %VAR2% as mxFlags from mxTenant) t4\n";
                    query = query
                            + "on t3.lxTenant=t4.mxOid where t4.mxFlags in (0,1,4) order by t3.lxTenant, t3.lxOid";
                    // database specific bit mask and null handling
                    switch (_driver) {
                        case ORACLE:
                            query = query.replaceAll("%VAR1%", "BITAND(t2.lxAccess1, -2147483647)")
                                    .replaceAll("%VAR2%", "NVL(mxFlags,0)");
                            break;
                        case NUODB:
                            query = query.replaceAll("%VAR1%", "(t2.lxAccess1 & -2147483647)")
                                    .replaceAll("%VAR2%", "IFNULL(mxFlags,0)");
                            break;
                        case POSTGRESQL:
                            query = query.replaceAll("%VAR1%", "(t2.lxAccess1 & -2147483647)")
                                    .replaceAll("%VAR2%", "COALESCE(mxFlags,0)");
                            break;
                        case SQLSERVER:
                            query = query.replaceAll("%VAR1%", "(t2.lxAccess1 & -2147483647)")
                                    .replaceAll("%VAR2%", "ISNULL(mxFlags,0)");
                            break;
                        default:
                            break;
                    }
                    _SQLCmd.exec(query);
                    printListTitle(typeName + " List");
                    if (_args.getValue("noTNR", Boolean.FALSE)) {
                        printListFormat("%-30s  %-25s", "Tenant", typeName + " id");
                    } else {
                        printListFormat("%-30s  %-25s  %s", "Tenant", "BO id", "Type/Name/Revision");
                    }
                    String lastKey = "";
                    for (String nextRow = _SQLCmd.getNextRow(); !nextRow.isEmpty(); nextRow = _SQLCmd.getNextRow()) {
                        String[] cols = nextRow.split("\u0007");
                        String tenant = cols[0];
                        String objectId = convertBOid(cols[1] + " " + cols[2]);
                        String tnr = cols[3] + "/" + cols[4] + "/" + (cols[5].equals("<empty>") ? "''" : cols[5]);
                        String kind = cols[6].equals("1") ? "ownership" : "access";
                        String owner = cols[9].equals("<empty>") ? "" : convertBOid(cols[9] + " " + cols[10]);
                        String orgProject = userNames.get(Integer.parseInt(cols[7])) + "|"
                                + userNames.get(Integer.parseInt(cols[8]));
                        String comment = cols[11].equals("<empty>") ? "" : cols[11];
                        String diff = cols[12].equals("1") ? "Read w/o Show" : "Show w/o Read";
                        String detail = kind + "[" + (owner.isEmpty() ? orgProject : owner) + "|" + comment + "]: " + diff;
                        if (!lastKey.equals(tenant + objectId)) {
                            if (!lastKey.isEmpty()) {
                                print("");
                            }
                            if (_args.getValue("noTNR", Boolean.FALSE)) {
                                printListItem(tenant, objectId);
                            } else {
                                printListItem(tenant, objectId, tnr);
                            }
                            lastKey = tenant + objectId;
                        }
                        print("      %s", detail);
                    }
                    print("");
                    printListEnd("Total " + typeName
                            + "s: %LIST_COUNT% (have ownership/access with Show w/o Read or Read w/o Show)");
                    print("");
                } else {
                    String query = "select t4.mxName, t3.vid, t3.lxOid,\n"
                            + "t3.lxKind, t3.lxOrg, t3.lxPrj, t3.mxLattice, t3.mxOid, t3.lxComment, t3.lxAccess1 from (\n";
                    for (int vaultIdx = 0; vaultIdx < vaultList.length; vaultIdx++) {
                        String[] vault = vaultList[vaultIdx].split(",");
                        String objectTable = tablePrefix + vault[0];
                        String ownerTable = "lxOwner_" + vault[0];
                        if (vaultIdx != 0) {
                            query = query + " union\n";
                        }
                        query = query + "select " + vault[1] + " as vid, t1.lxOid, t1.lxTenant,\n";
                        query = query
                                + "t2.lxKind, t2.lxOrg, t2.lxPrj, t2.mxLattice, t2.mxOid, t2.lxComment, t2.lxAccess1 from \n";
                        query = query + objectTable
                                + " t1 inner join (select o1.lxKind, o1.lxOid, o1.lxOrg, o1.lxPrj, o1.lxComment, o1.lxAccess1,\n";
                        query = query + "o2.mxLattice, o2.lxOid as mxOid from " + ownerTable + " o1 left join mxIdent o2 on\n";
                        query = query + "o1.lxPid=o2.mxPhysicalId) t2 on t1.lxOid=t2.lxOid \n";
                        query = query + "where t1.lxFlags<>-1 and %VAR1% in (1, -2147483648)\n";
                    }
                    query = query + ") t3 inner join (select mxName, mxOid, %VAR2% as mxFlags from mxTenant) t4\n";
                    query = query
                            + "on t3.lxTenant=t4.mxOid where t4.mxFlags in (0,1,4) order by t3.lxTenant, t3.lxOid";
                    // database specific bit mask and null handling
                    switch (_driver) {
                        case ORACLE:
                            query = query.replaceAll("%VAR1%", "BITAND(t2.lxAccess1, -2147483647)")
                                    .replaceAll("%VAR2%", "NVL(mxFlags,0)");
                            break;
                        case NUODB:
                            query = query.replaceAll("%VAR1%", "(t2.lxAccess1 & -2147483647)")
                                    .replaceAll("%VAR2%", "IFNULL(mxFlags,0)");
                            break;
                        case POSTGRESQL:
                            query = query.replaceAll("%VAR1%", "(t2.lxAccess1 & -2147483647)")
                                    .replaceAll("%VAR2%", "COALESCE(mxFlags,0)");
                            break;
                        case SQLSERVER:
                            query = query.replaceAll("%VAR1%", "(t2.lxAccess1 & -2147483647)")
                                    .replaceAll("%VAR2%", "ISNULL(mxFlags,0)");
                            break;
                        default:
                            break;
                    }
                    _SQLCmd.exec(query);
                    printListTitle(typeName + " List");
                    printListFormat("%-30s  %-25s", "Tenant", typeName + " id");
                    String lastKey = "";
                    for (String nextRow = _SQLCmd.getNextRow(); !nextRow.isEmpty(); nextRow = _SQLCmd.getNextRow()) {
                        String[] cols = nextRow.split("\u0007");
                        String tenant = cols[0];
                        String objectId = convertBOid(cols[1] + " " + cols[2]);
                        String kind = cols[3].equals("1") ? "ownership" : "access";
                        String owner = cols[6].equals("<empty>") ? "" : convertBOid(cols[6] + " " + cols[7]);
                        String orgProject = userNames.get(Integer.parseInt(cols[4])) + "|"
                                + userNames.get(Integer.parseInt(cols[5]));
                        String comment = cols[8].equals("<empty>") ? "" : cols[8];
                        String diff = cols[9].equals("1") ? "Read w/o Show" : "Show w/o Read";
                        String detail = kind + "[" + (owner.isEmpty() ? orgProject : owner) + "|" + comment + "]: " + diff;
                        if (!lastKey.equals(tenant + objectId)) {
                            if (!lastKey.isEmpty()) {
                                print("");
                            }
                            printListItem(tenant, objectId);
                            lastKey = tenant + objectId;
                        }
                        print("      %s", detail);
                    }
                    print("");
                    printListEnd("Total " + typeName
                            + "s: %LIST_COUNT% (have ownership/access with Show w/o Read or Read w/o Show)");
                    print("");
                }
            }
        }
    }


    /**
     * Print the BO/RO/DRO which refer to a DOV/IOV that is missing in mxOV
     *
     * @return void
     */
    private void act_Stale() throws Exception {
        printActionTitle("Stale DOV/IOV in BO/RO/DRO summary");
        String[] vaultList = getVaultList("*");
        if (vaultList != null) {
            // distinct stale OV oids and their tenants, same index in both lists
            List<String> staleOids = new ArrayList<>();
            List<String> staleTenants = new ArrayList<>();
            for (int ovIdx = 0; ovIdx < 2; ovIdx++) {
                String ovName = ovIdx == 0 ? "DOV" : "IOV";
                printListTitle(ovName);
                for (int typeIdx = 0; typeIdx < LX_TYPES.length; typeIdx++) {
                    String tablePrefix = LX_TYPES[typeIdx];
                    String typeName = LX_NAMES[typeIdx];
                    if (tablePrefix.equals("lxBO_")) {
                        String query = "select t2.*, mxBusType.mxName from (\n";
                        for (int vaultIdx = 0; vaultIdx < vaultList.length; vaultIdx++) {
                            String objectTable = tablePrefix + vaultList[vaultIdx].split(",")[0];
                            String vaultId = vaultList[vaultIdx].split(",")[1];
                            if (vaultIdx != 0) {
                                query = query + " union\n";
                            }
                            query = query + "select " + vaultId
                                    + " as vid, t1.*, '-' as mxOV, case when mxOtherAdmin.mxOid is null then '-' else 'x' end as mxOtherAdmin,\n";
                            query = query + "case when mxOid.mxOid is null then '-' else 'x' end as mxOid from\n";
                            query = query + "(select lxOid, lx" + ovName
                                    + ", lxFlags, lxPolicy, lxState, lxName, lxRev, lxType, lxTenant from " + objectTable
                                    + " t where not exists\n";
                            query = query + "(select 1 from mxOV where mxOid=t.lx" + ovName
                                    + " and mxTenant=t.lxTenant) and t.lx" + ovName + "<>1) t1 left join mxOtherAdmin\n";
                            query = query + "on t1.lx" + ovName
                                    + "=mxOtherAdmin.mxOid and mxOtherAdmin.mxKind=116 and t1.lxTenant=mxOtherAdmin.mxTenant\n";
                            query = query + "left join mxOid on t1.lx" + ovName
                                    + "=mxOid.mxOid and mxOid.mxKind=116 and t1.lxTenant=mxOid.mxTenant\n";
                        }
                        query = query
                                + ") t2 left join mxBusType on t2.lxType=mxBusType.mxOid order by t2.lxTenant, mxBusType.mxName, t2.lxName, t2.lxRev";
                        _SQLCmd.exec(query);
                        printListTitle(typeName + " List");
                        if (_args.getValue("noTNR", Boolean.FALSE)) {
                            printListFormat("%-25s  %-12s  %-4s  %-12s  %-5s  %-12s  %-12s  %-12s  %-12s", "BO id",
                                    "Stale " + ovName, "mxOV", "mxOtherAdmin", "mxOid", "lxFlags", "lxPolicy", "lxState",
                                    "lxTenant");
                        } else {
                            printListFormat("%-25s  %-12s  %-4s  %-12s  %-5s  %-12s  %-12s  %-12s  %-12s  %s", "BO id",
                                    "Stale " + ovName, "mxOV", "mxOtherAdmin", "mxOid", "lxFlags", "lxPolicy", "lxState",
                                    "lxTenant", "Type/Name/Revision");
                        }
                        String nextRow = _SQLCmd.getNextRow();
                        int sizeBefore = staleOids.size();
                        while (!nextRow.isEmpty()) {
                            String[] cols = nextRow.split("\u0007");
                            if (_args.getValue("noTNR", Boolean.FALSE)) {
                                printListItem(convertBOid(cols[0] + " " + cols[1]), cols[2], cols[10], cols[11], cols[12], cols[3],
                                        cols[4], cols[5], cols[9]);
                            } else {
                                printListItem(convertBOid(cols[0] + " " + cols[1]), cols[2], cols[10], cols[11], cols[12], cols[3],
                                        cols[4], cols[5], cols[9],
                                        cols[13] + "/" + cols[6] + "/" + (cols[7].equals("<empty>") ? "''" : cols[7]));
                            }
                            nextRow = _SQLCmd.getNextRow();
                            if (!staleOids.contains(cols[2])) {
                                staleOids.add(cols[2]);
                                staleTenants.add(cols[9]);
                            }
                        }
                        printListEnd("Total " + typeName + "s: %LIST_COUNT%, distinct stale " + ovName + "s: "
                                + (staleOids.size() - sizeBefore));
                        print("");
                    } else {
                        String query = "select mxIdent.mxPhysicalId, t2.* from (\n";
                        for (int vaultIdx = 0; vaultIdx < vaultList.length; vaultIdx++) {
                            String objectTable = tablePrefix + vaultList[vaultIdx].split(",")[0];
                            String vaultId = vaultList[vaultIdx].split(",")[1];
                            if (vaultIdx != 0) {
                                query = query + " union\n";
                            }
                            query = query
                                    + "select t1.*, '-' as mxOV, case when mxOtherAdmin.mxOid is null then '-' else 'x' end as mxOth,\n";
                            query = query + "case when mxOid.mxOid is null then '-' else 'x' end as mxOid from\n";
                            query = query + "(select lxOid, lx" + ovName + ", lxFlags, lxRelRul, " + vaultId
                                    + " as lattice, lxTenant from " + objectTable + " t where not exists\n";
                            query = query + "(select 1 from mxOV where mxOid=t.lx" + ovName
                                    + " and mxTenant=t.lxTenant) and t.lx" + ovName + "<>1) t1 left join mxOtherAdmin\n";
                            query = query + "on t1.lx" + ovName
                                    + "=mxOtherAdmin.mxOid and mxOtherAdmin.mxKind=116 and t1.lxTenant=mxOtherAdmin.mxTenant\n";
                            query = query + "left join mxOid on t1.lx" + ovName
                                    + "=mxOid.mxOid and mxOid.mxKind=116 and t1.lxTenant=mxOid.mxTenant\n";
                        }
                        query = query
                                + ") t2 left join mxIdent on t2.lxOid=mxIdent.lxOid and t2.lattice=mxIdent.mxLattice order by t2.lxTenant";
                        _SQLCmd.exec(query);
                        printListTitle(typeName + " List");
                        printListFormat("%-34s  %-12s  %-4s  %-12s  %-5s  %-12s  %-12s  %-12s", "mxPhysicalId",
                                "Stale " + ovName, "mxOV", "mxOtherAdmin", "mxOid", "lxFlags", "lxRelRul", "lxTenant");
                        String nextRow = _SQLCmd.getNextRow();
                        int sizeBefore = staleOids.size();
                        while (!nextRow.isEmpty()) {
                            String[] cols = nextRow.split("\u0007");
                            printListItem(cols[0], cols[2], cols[7], cols[8], cols[9], cols[3], cols[4], cols[6]);
                            nextRow = _SQLCmd.getNextRow();
                            if (!staleOids.contains(cols[2])) {
                                staleOids.add(cols[2]);
                                staleTenants.add(cols[6]);
                            }
                        }
                        printListEnd("Total " + typeName + "s: %LIST_COUNT%, distinct stale " + ovName + "s: "
                                + (staleOids.size() - sizeBefore));
                        print("");
                    }
                }
            }
            if (staleOids.size() > 0) {
                // look up at most the first 50 stale OVs in mxOtherAdmin
                String condition = "(";
                for (int i = 0; i < staleOids.size() && i < 50; i++) {
                    if (i != 0) {
                        condition = condition + " or ";
                    }
                    condition = condition + "(mxOid=" + staleOids.get(i) + " and mxTenant=" + staleTenants.get(i) + ")";
                }
                condition = condition + ")";
                if (staleOids.size() > 50) {
                    print("select the first 50 missing OV rows from mxOtherAdmin");
                }
                String query = "select * from mxOtherAdmin where mxKind=116 and " + condition;
                _SQLCmd.exec(query);
                printListTitle("Stale OV mxOtherAdmin info");
                printListFormat("%-12s  %-12s  %-20s  %-20s  %-12s  %-8s  %-13s  %-12s", "mxOid", "mxFlags", "mxCrDate",
                        "mxModDate", "mxOwner", "lxLocker", "mxApplication", "mxTenant");
                for (String nextRow = _SQLCmd.getNextRow(); !nextRow.isEmpty(); nextRow = _SQLCmd.getNextRow()) {
                    String[] cols = nextRow.split("\u0007");
                    printListItem(cols[0], cols[1], cols[3], cols[4], cols[5], cols[6], cols[7], cols[8]);
                }
                printListEnd("Total mxOtherAdmin: %LIST_COUNT%");
            }
            print("");
            print("Where mxOV, mxOtherAmdin and mxOid: table names");
            print("      -: OV row is missing in table");
            print("      x: OV row is found in table");
        }
    }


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
	}
//end of private void act_SContext() 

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
	}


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
	 * @param userSuffix the bare state name of the policy ("allstate" for allstate), or the rule name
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
		boolean executed = cmd.executeCommand(_ctx, cmdStr);
        java.util.List<BadRuleInfo> badRuleList = new ArrayList<BadRuleInfo>();
		if (executed) {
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
				boolean executed = cmd.executeCommand(_ctx, cmdStr, cmdArgs);
				if (executed) {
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
				boolean executed = cmd.executeCommand(_ctx, cmdStr, cmdArgs);
				if (executed) {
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
				// The bare state name goes in as userSuffix, so "allstate" here makes getSIBadPractices
				// skip the extra per-state user query.
				java.util.List<BadRuleInfo> badRuleList = getSIBadPractices(policyName, isAllState ? "allstate" : resultList[1], cmdStr, badPractice);
				printSIBadPractices(stateSelectName, badRuleList, badPractice);
			}
		}

	}

}
