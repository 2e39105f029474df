package matrix.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.MQLCommand;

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
        ((PO) tmpList.get(i)).appendChildren(tmpList);
      }
      _descendantCount = tmpList.size();

      tmpList.clear();
      appendParents(tmpList);
      for (int i = 0; i < tmpList.size(); i++) {
        ((PO) tmpList.get(i)).appendParents(tmpList);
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
          sb.append(indent + (String) iter.next() + "\n");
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
        ((PO) tmpList.get(i)).appendParents(tmpList);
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
        print("- " + (String) list.get(i));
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
		  String use, boolean shownFilter1, boolean shownFilter2) throws Exception {
    boolean result = false;
    boolean ignoreExclude = _args.getValue("ignoreExclude", Boolean.valueOf(false)).booleanValue();
    MQLCommand command = new MQLCommand();
    showCmd(use, false);

    if (command.executeCommand(_ctx, use)) {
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
  
}
