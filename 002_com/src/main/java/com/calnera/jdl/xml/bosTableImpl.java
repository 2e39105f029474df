/*
 * Client-side calls for table operations. Each public method turns its arguments into a nested XML
 * request, sends it through a new MatrixXMLSerializable built on the caller's session, then reads
 * the reply and returns any decoded result. Every request has the same layout: an outer element
 * named by cls, one child element named for the operation, and the arguments plus a stackTrace
 * string beneath that. Replies are read back inside a matching cls element, and any result comes
 * from a child named returnVal. No state is shared between calls apart from the constant cls, and
 * no call order is required.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosRelInstanceSt;
import com.calnera.jdl.bosTable;
import com.calnera.jdl.bosTableAttrbSt;
import com.calnera.jdl.bosTableCellDataSt;
import com.calnera.jdl.bosTableColumnSt;
import com.calnera.jdl.bosTableDataSt;
import com.calnera.jdl.bosTableEditAttrSt;
import com.calnera.jdl.bosTableEditDescriptionSt;
import com.calnera.jdl.bosTableRelationSt;
import com.calnera.jdl.bosTableSt;

/**
 * Each operation builds and uses its own serializer, so calls on one instance do not share
 * encoding state.
 */
public class bosTableImpl extends bosErrorObjectImpl implements bosTable
{
    public bosTableImpl() throws Exception {}
    /**
     * Name of the outer element in both the request and the reply, so encodeStart, encodeEnd,
     * decodeStart and decodeEnd all use the same value.
     */
    private final String cls = "bosTable";

    /**
     * Sends name and workspaceUser inside an open element and builds a bosTableAttrbSt from the
     * reply.
     */
    public bosTableAttrbSt open(MatrixSession session,String name,String workspaceUser) throws Exception
  {
        MatrixXMLSerializable xs = new MatrixXMLSerializable(session);
        // Tracks nesting depth. Starting at 0, the cls element is written at 0 and the operation
        // element at 1. The parameters are written at 2, then the value steps back to 1 and 0 for
        // the closing tags.
        int _tab = 0;
        xs.encodeStart(cls, null, _tab++);
        xs.encodeStart("open", null, _tab++);
        xs.encodeString("name", _tab, name);
        xs.encodeString("workspaceUser", _tab, workspaceUser);
        // The stackTrace element is always written. It holds StackTrace.get() only when the
        // session asks for origin traces, and an empty string otherwise.
        xs.encodeString("stackTrace", _tab, (session.getOriginTrace() ? StackTrace.get() : ""));
        _tab--;
        xs.encodeEnd("open", _tab);
        _tab--;
        xs.encodeEnd(cls, _tab);
        xs.reset(); // send the request
        // After encoding, _tab is back at 0, so the reply's cls element is read at depth 0 and
        // returnVal at depth 1.
        xs.decodeStart(cls, _tab++);
        // The constructor reads its fields from the serializer under the returnVal element at
        // depth 1.
        bosTableAttrbSt __rv = new bosTableAttrbSt(xs, "returnVal", _tab);
        _tab--;
        xs.decodeEnd(cls, _tab);

      return __rv;
  }

  /**
   * The Java method is capitalized, but the request element is the literal lowercase "remove". The
   * element name comes from the string, not from the method name.
   */
  public void Remove(MatrixSession session,String name,String workspaceUser) throws Exception
  {
        MatrixXMLSerializable xs = new MatrixXMLSerializable(session);
        int _tab = 0;
        xs.encodeStart(cls, null, _tab++);
        xs.encodeStart("remove", null, _tab++);
        xs.encodeString("name", _tab, name);
        xs.encodeString("workspaceUser", _tab, workspaceUser);
        xs.encodeString("stackTrace", _tab, (session.getOriginTrace() ? StackTrace.get() : ""));
        _tab--;
        xs.encodeEnd("remove", _tab);
        _tab--;
        xs.encodeEnd(cls, _tab);
        xs.reset(); // send the request
        // Nothing is read between opening and closing the reply element. The increment and
        // decrement cancel out, so decodeEnd still runs at depth 0.
        xs.decodeStart(cls, _tab++);
        _tab--;
        xs.decodeEnd(cls, _tab);

  }

  /**
   * Same request shape as open. The reply's returnVal is turned into a String array by
   * bosArrays.bosStringArray.
   */
  public String[] getDerivatives(MatrixSession session,String name,String workspaceUser) throws Exception
  {
        MatrixXMLSerializable xs = new MatrixXMLSerializable(session);
        int _tab = 0;
        xs.encodeStart(cls, null, _tab++);
        xs.encodeStart("getDerivatives", null, _tab++);
        xs.encodeString("name", _tab, name);
        xs.encodeString("workspaceUser", _tab, workspaceUser);
        xs.encodeString("stackTrace", _tab, (session.getOriginTrace() ? StackTrace.get() : ""));
        _tab--;
        xs.encodeEnd("getDerivatives", _tab);
        _tab--;
        xs.encodeEnd(cls, _tab);
        xs.reset(); // send the request
        xs.decodeStart(cls, _tab++);
        String[] __rv = bosArrays.bosStringArray(xs,  "returnVal", _tab);
        _tab--;
        xs.decodeEnd(cls, _tab);

      return __rv;
  }

  /**
   * newname is written after name and workspaceUser, before the stackTrace. No result is decoded.
   */
  public void rename(MatrixSession session,String name,String workspaceUser,String newname) throws Exception
  {
        MatrixXMLSerializable xs = new MatrixXMLSerializable(session);
        int _tab = 0;
        xs.encodeStart(cls, null, _tab++);
        xs.encodeStart("rename", null, _tab++);
        xs.encodeString("name", _tab, name);
        xs.encodeString("workspaceUser", _tab, workspaceUser);
        xs.encodeString("newname", _tab, newname);
        xs.encodeString("stackTrace", _tab, (session.getOriginTrace() ? StackTrace.get() : ""));
        _tab--;
        xs.encodeEnd("rename", _tab);
        _tab--;
        xs.encodeEnd(cls, _tab);
        xs.reset(); // send the request
        xs.decodeStart(cls, _tab++);
        _tab--;
        xs.decodeEnd(cls, _tab);

  }

  /**
   * The request carries no name or workspaceUser, only the showHidden flag and the stackTrace.
   */
  public bosAdminObjSt[] list(MatrixSession session,boolean showHidden) throws Exception
  {
        MatrixXMLSerializable xs = new MatrixXMLSerializable(session);
        int _tab = 0;
        xs.encodeStart(cls, null, _tab++);
        xs.encodeStart("list", null, _tab++);
        xs.encodeBoolean("showHidden", _tab, showHidden);
        xs.encodeString("stackTrace", _tab, (session.getOriginTrace() ? StackTrace.get() : ""));
        _tab--;
        xs.encodeEnd("list", _tab);
        _tab--;
        xs.encodeEnd(cls, _tab);
        xs.reset(); // send the request
        xs.decodeStart(cls, _tab++);
        bosAdminObjSt[] __rv = bosArrays.bosAdminObjStArray(xs,  "returnVal", _tab);
        _tab--;
        xs.decodeEnd(cls, _tab);

      return __rv;
  }

  /**
   * table must not be null, because its encode method is called directly. A null reference throws
   * NullPointerException before anything is sent.
   */
  public void Create(MatrixSession session,String name,String workspaceUser,bosTableSt table) throws Exception
  {
        MatrixXMLSerializable xs = new MatrixXMLSerializable(session);
        int _tab = 0;
        xs.encodeStart(cls, null, _tab++);
        xs.encodeStart("create", null, _tab++);
        xs.encodeString("name", _tab, name);
        xs.encodeString("workspaceUser", _tab, workspaceUser);
        // The bosTableSt writes its own content under an element named table, at the same depth as
        // the string parameters.
        table.encode(xs, "table", _tab);
        xs.encodeString("stackTrace", _tab, (session.getOriginTrace() ? StackTrace.get() : ""));
        _tab--;
        xs.encodeEnd("create", _tab);
        _tab--;
        xs.encodeEnd(cls, _tab);
        xs.reset(); // send the request
        xs.decodeStart(cls, _tab++);
        _tab--;
        xs.decodeEnd(cls, _tab);

  }

  /**
   * Sends the source name and newname, then decodes a whole bosTableSt from returnVal rather than
   * returning nothing as rename does.
   */
  public bosTableSt createCopy(MatrixSession session,String name,String workspaceUser,String newname) throws Exception
  {
        MatrixXMLSerializable xs = new MatrixXMLSerializable(session);
        int _tab = 0;
        xs.encodeStart(cls, null, _tab++);
        xs.encodeStart("createCopy", null, _tab++);
        xs.encodeString("name", _tab, name);
        xs.encodeString("workspaceUser", _tab, workspaceUser);
        xs.encodeString("newname", _tab, newname);
        xs.encodeString("stackTrace", _tab, (session.getOriginTrace() ? StackTrace.get() : ""));
        _tab--;
        xs.encodeEnd("createCopy", _tab);
        _tab--;
        xs.encodeEnd(cls, _tab);
        xs.reset(); // send the request
        xs.decodeStart(cls, _tab++);
        bosTableSt __rv = new bosTableSt(xs, "returnVal", _tab);
        _tab--;
        xs.decodeEnd(cls, _tab);

      return __rv;
  }

  /**
   * The result is a single boolean read with decodeBoolean from returnVal at depth 1.
   */
  public boolean exists(MatrixSession session,String name,String workspaceUser) throws Exception
  {
        MatrixXMLSerializable xs = new MatrixXMLSerializable(session);
        int _tab = 0;
        xs.encodeStart(cls, null, _tab++);
        xs.encodeStart("exists", null, _tab++);
        xs.encodeString("name", _tab, name);
        xs.encodeString("workspaceUser", _tab, workspaceUser);
        xs.encodeString("stackTrace", _tab, (session.getOriginTrace() ? StackTrace.get() : ""));
        _tab--;
        xs.encodeEnd("exists", _tab);
        _tab--;
        xs.encodeEnd(cls, _tab);
        xs.reset(); // send the request
        xs.decodeStart(cls, _tab++);
        boolean __rv = xs.decodeBoolean("returnVal", _tab);
        _tab--;
        xs.decodeEnd(cls, _tab);

      return __rv;
  }

  /**
   * showHidden is passed along with the table name. The reply is decoded as an array of
   * bosTableColumnSt.
   */
  public bosTableColumnSt[] getTableDefinition(MatrixSession session,String name,String workspaceUser,boolean showHidden) throws Exception
  {
        MatrixXMLSerializable xs = new MatrixXMLSerializable(session);
        int _tab = 0;
        xs.encodeStart(cls, null, _tab++);
        xs.encodeStart("getTableDefinition", null, _tab++);
        xs.encodeString("name", _tab, name);
        xs.encodeString("workspaceUser", _tab, workspaceUser);
        xs.encodeBoolean("showHidden", _tab, showHidden);
        xs.encodeString("stackTrace", _tab, (session.getOriginTrace() ? StackTrace.get() : ""));
        _tab--;
        xs.encodeEnd("getTableDefinition", _tab);
        _tab--;
        xs.encodeEnd(cls, _tab);
        xs.reset(); // send the request
        xs.decodeStart(cls, _tab++);
        bosTableColumnSt[] __rv = bosArrays.bosTableColumnStArray(xs,  "returnVal", _tab);
        _tab--;
        xs.decodeEnd(cls, _tab);

      return __rv;
  }

  /**
   * table and visuals are both encoded by calling methods on them, so neither may be null. boList
   * is written as one string-array element at depth 2.
   */
  public bosTableDataSt[] populate(MatrixSession session,bosTableSt table,String workspaceUser,bosActiveVisualsSt visuals,String[] boList) throws Exception
  {
        MatrixXMLSerializable xs = new MatrixXMLSerializable(session);
        int _tab = 0;
        xs.encodeStart(cls, null, _tab++);
        xs.encodeStart("populate", null, _tab++);
        table.encode(xs, "table", _tab);
        xs.encodeString("workspaceUser", _tab, workspaceUser);
        visuals.encode(xs, "visuals", _tab);
        xs.encodeStringArray("boList",  _tab, boList);
        xs.encodeString("stackTrace", _tab, (session.getOriginTrace() ? StackTrace.get() : ""));
        _tab--;
        xs.encodeEnd("populate", _tab);
        _tab--;
        xs.encodeEnd(cls, _tab);
        xs.reset(); // send the request
        xs.decodeStart(cls, _tab++);
        // The reply is decoded as an array of bosTableDataSt through the bosArrays helper.
        bosTableDataSt[] __rv = bosArrays.bosTableDataStArray(xs,  "returnVal", _tab);
        _tab--;
        xs.decodeEnd(cls, _tab);

      return __rv;
  }

  /**
   * Same request shape as populate, except that the list is relationship instances rather than
   * strings. The reply is an array of bosTableRelationSt.
   */
  public bosTableRelationSt[] populateRel(MatrixSession session,bosTableSt table,String workspaceUser,bosActiveVisualsSt visuals,bosRelInstanceSt[] relIdList) throws Exception
  {
        MatrixXMLSerializable xs = new MatrixXMLSerializable(session);
        int _tab = 0;
        xs.encodeStart(cls, null, _tab++);
        xs.encodeStart("populateRel", null, _tab++);
        table.encode(xs, "table", _tab);
        xs.encodeString("workspaceUser", _tab, workspaceUser);
        visuals.encode(xs, "visuals", _tab);
        // This bosArrays overload takes the array as a fourth argument and writes it. The
        // overloads with three arguments, used for replies, read instead.
        bosArrays.bosRelInstanceStArray(xs, "relIdList", _tab, relIdList);
        xs.encodeString("stackTrace", _tab, (session.getOriginTrace() ? StackTrace.get() : ""));
        _tab--;
        xs.encodeEnd("populateRel", _tab);
        _tab--;
        xs.encodeEnd(cls, _tab);
        xs.reset(); // send the request
        xs.decodeStart(cls, _tab++);
        bosTableRelationSt[] __rv = bosArrays.bosTableRelationStArray(xs,  "returnVal", _tab);
        _tab--;
        xs.decodeEnd(cls, _tab);

      return __rv;
  }

  /**
   * Takes the most arguments in this class. The direction flags, limit and checkHidden are each
   * written as their own element after the bo array, in the order of the parameter list.
   */
  public bosTableRelationSt[] expandAndPopulate(MatrixSession session,bosTableSt table,String workspaceUser,bosActiveVisualsSt visuals,String[] bo,boolean expandTo,boolean expandFrom,short limit,boolean checkHidden) throws Exception
  {
        MatrixXMLSerializable xs = new MatrixXMLSerializable(session);
        int _tab = 0;
        xs.encodeStart(cls, null, _tab++);
        xs.encodeStart("expandAndPopulate", null, _tab++);
        table.encode(xs, "table", _tab);
        xs.encodeString("workspaceUser", _tab, workspaceUser);
        visuals.encode(xs, "visuals", _tab);
        xs.encodeStringArray("bo",  _tab, bo);
        xs.encodeBoolean("expandTo", _tab, expandTo);
        xs.encodeBoolean("expandFrom", _tab, expandFrom);
        // limit is a Java short, so only values from -32768 to 32767 can be sent.
        xs.encodeShort("limit", _tab, limit);
        xs.encodeBoolean("checkHidden", _tab, checkHidden);
        xs.encodeString("stackTrace", _tab, (session.getOriginTrace() ? StackTrace.get() : ""));
        _tab--;
        xs.encodeEnd("expandAndPopulate", _tab);
        _tab--;
        xs.encodeEnd(cls, _tab);
        xs.reset(); // send the request
        xs.decodeStart(cls, _tab++);
        // Decoded with the same helper as populateRel, so both calls return bosTableRelationSt
        // arrays.
        bosTableRelationSt[] __rv = bosArrays.bosTableRelationStArray(xs,  "returnVal", _tab);
        _tab--;
        xs.decodeEnd(cls, _tab);

      return __rv;
  }

  /**
   * The table is identified by its name string rather than by a bosTableSt. visuals and instance
   * are encoded by calling methods on them, so neither may be null.
   */
  public bosTableCellDataSt editCellAttribute(MatrixSession session,String name,String workspaceUser,bosActiveVisualsSt visuals,bosTableEditAttrSt instance) throws Exception
  {
        MatrixXMLSerializable xs = new MatrixXMLSerializable(session);
        int _tab = 0;
        xs.encodeStart(cls, null, _tab++);
        xs.encodeStart("editCellAttribute", null, _tab++);
        xs.encodeString("name", _tab, name);
        xs.encodeString("workspaceUser", _tab, workspaceUser);
        visuals.encode(xs, "visuals", _tab);
        instance.encode(xs, "instance", _tab);
        xs.encodeString("stackTrace", _tab, (session.getOriginTrace() ? StackTrace.get() : ""));
        _tab--;
        xs.encodeEnd("editCellAttribute", _tab);
        _tab--;
        xs.encodeEnd(cls, _tab);
        xs.reset(); // send the request
        xs.decodeStart(cls, _tab++);
        // A single bosTableCellDataSt is built from returnVal rather than an array.
        bosTableCellDataSt __rv = new bosTableCellDataSt(xs, "returnVal", _tab);
        _tab--;
        xs.decodeEnd(cls, _tab);

      return __rv;
  }

  /**
   * Same layout as editCellAttribute, but the instance is a bosTableEditDescriptionSt and the
   * operation element is editCellDescription.
   */
  public bosTableCellDataSt editCellDescription(MatrixSession session,String name,String workspaceUser,bosActiveVisualsSt visuals,bosTableEditDescriptionSt instance) throws Exception
  {
        MatrixXMLSerializable xs = new MatrixXMLSerializable(session);
        int _tab = 0;
        xs.encodeStart(cls, null, _tab++);
        xs.encodeStart("editCellDescription", null, _tab++);
        xs.encodeString("name", _tab, name);
        xs.encodeString("workspaceUser", _tab, workspaceUser);
        visuals.encode(xs, "visuals", _tab);
        instance.encode(xs, "instance", _tab);
        xs.encodeString("stackTrace", _tab, (session.getOriginTrace() ? StackTrace.get() : ""));
        _tab--;
        xs.encodeEnd("editCellDescription", _tab);
        _tab--;
        xs.encodeEnd(cls, _tab);
        xs.reset(); // send the request
        xs.decodeStart(cls, _tab++);
        bosTableCellDataSt __rv = new bosTableCellDataSt(xs, "returnVal", _tab);
        _tab--;
        xs.decodeEnd(cls, _tab);

      return __rv;
  }

  /**
   * Returns the bosTableSt decoded from the reply, in the same form that Create and setTable take
   * as input.
   */
  public bosTableSt getTable(MatrixSession session,String name,String workspaceUser) throws Exception
  {
        MatrixXMLSerializable xs = new MatrixXMLSerializable(session);
        int _tab = 0;
        xs.encodeStart(cls, null, _tab++);
        xs.encodeStart("getTable", null, _tab++);
        xs.encodeString("name", _tab, name);
        xs.encodeString("workspaceUser", _tab, workspaceUser);
        xs.encodeString("stackTrace", _tab, (session.getOriginTrace() ? StackTrace.get() : ""));
        _tab--;
        xs.encodeEnd("getTable", _tab);
        _tab--;
        xs.encodeEnd(cls, _tab);
        xs.reset(); // send the request
        xs.decodeStart(cls, _tab++);
        bosTableSt __rv = new bosTableSt(xs, "returnVal", _tab);
        _tab--;
        xs.decodeEnd(cls, _tab);

      return __rv;
  }

  /**
   * Sends no name or workspaceUser, only the table and the att attributes, both encoded by calling
   * methods on them. Neither argument may be null.
   */
  public void setTable(MatrixSession session,bosTableSt table,bosTableAttrbSt att) throws Exception
  {
        MatrixXMLSerializable xs = new MatrixXMLSerializable(session);
        int _tab = 0;
        xs.encodeStart(cls, null, _tab++);
        xs.encodeStart("setTable", null, _tab++);
        table.encode(xs, "table", _tab);
        att.encode(xs, "att", _tab);
        xs.encodeString("stackTrace", _tab, (session.getOriginTrace() ? StackTrace.get() : ""));
        _tab--;
        xs.encodeEnd("setTable", _tab);
        _tab--;
        xs.encodeEnd(cls, _tab);
        xs.reset(); // send the request
        // As in the other methods with no result, the reply envelope is opened and closed with
        // nothing read in between.
        xs.decodeStart(cls, _tab++);
        _tab--;
        xs.decodeEnd(cls, _tab);

  }

}
