/*
 * Client-side stubs for table operations. Each operation method writes its arguments as one nested
 * request through a new MatrixXMLSerializable, then reads the reply back from that same object
 * after reset(). The request nests an operation element inside an outer element named by cls,
 * while the reply has only the cls element with at most one returnVal under it. Every operation
 * writes a stackTrace string last, filled from StackTrace.get() only when the session reports
 * origin tracing. The stack-trace accessors at the top use the session stored in the ms field,
 * which the operation methods never touch because their own ms parameter hides it.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosRelInstanceSt;
import com.calnera.jdl.bosStringSt;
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
 * The ms field used by the stack-trace methods is not declared in this class, so it comes from a
 * superclass; setStackTrace(MatrixSession, String) is the only method here that assigns it.
 */
public class bosTableImpl extends bosErrorObjectImpl implements bosTable
{
    /**
     * Does no work of its own; the stored session stays as the superclass leaves it until
     * setStackTrace(MatrixSession, String) fills it.
     */
    public bosTableImpl() throws Exception
    {
    }


/**
 * Forwards to the stored session; when no session has been stored, the text is silently dropped
 * rather than raising an error.
 */
public void setStackTrace(String s) throws Exception 
	{
        if (ms != null) ms.setStackTrace(s);
    }
/**
 * Adopts mss only when no session is stored yet, so a second call with a different session still
 * writes to the first one; with both null the call does nothing.
 */
public void setStackTrace(MatrixSession mss, String s) throws Exception 
	{
        if (ms == null) ms = mss;
        if (ms != null) ms.setStackTrace(s);
    }
/**
 * Returns an empty string instead of null when no session is stored, so callers can use the result
 * without a null check.
 */
public String getStackTrace() throws Exception 
	{
        if (ms == null) return "";
        return ms.getStackTrace();
    }
/**
 * Without a stored session, origin tracing counts as off. This reads only the stored session; the
 * operation methods below ask their own session parameter instead.
 */
public boolean getOriginTrace() throws Exception 
	{
        if (ms == null) return false;
        return ms.getOriginTrace();
    }

    /** Unsupported; always returns an empty string. */
    public String getXMLStackTrace()throws Exception{
    return "";
    }

    /** Unsupported; does nothing. */
    public void setXMLStackTrace(String s)throws Exception{
    }

    /** Unsupported; always returns false. */
    public boolean getXML()throws Exception{
    return false;
    }

    /** Unsupported; does nothing. */
    public void setXML(boolean b)throws Exception{
    }
    /**
     * Name of the outermost element written for every request and expected in every reply, so
     * changing it changes both sides of each call.
     */
    private final String cls="bosTable";

    /**
     * tag tracks nesting depth: cls is opened at 0, "open" at 1, and the three strings go in at
     * depth 2. The two decrements then close "open" at 1 and cls at 0, which leaves tag at 0 for
     * decoding. Every operation below repeats this sequence, so any encode call added before the
     * first decrement lands at depth 2.
     */
    public bosTableAttrbSt open(MatrixSession ms,String  name,String  workspaceUser ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("open",null,tag++);
        inter.encodeString("name",tag,name);
        inter.encodeString("workspaceUser",tag,workspaceUser);
        // Sent last in every request: the captured trace when the session has origin tracing on,
        // otherwise an empty string. A null session fails here at the latest with a
        // NullPointerException.
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("open",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        // Separates writing from reading on the one serializer. In every method here, all encode
        // calls come before it and all decode calls come after it.
        inter.reset();
        // Unlike the request, the reply has no operation element. returnVal is read at depth 1
        // directly under cls, then tag returns to 0 to close cls.
        inter.decodeStart(cls,tag++);
        bosTableAttrbSt returnVal= new bosTableAttrbSt(inter,"returnVal",tag);
        tag--;
        inter.decodeEnd(cls,tag);
        return returnVal;
    }
    /**
     * Sends the same name and workspaceUser pair as open, plus the attribute structure, and
     * expects an empty reply envelope.
     */
    public void update(MatrixSession ms,String  name,String  workspaceUser,bosTableAttrbSt att ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("update",null,tag++);
        inter.encodeString("name",tag,name);
        inter.encodeString("workspaceUser",tag,workspaceUser);
        // The structure encodes itself under the element name att at depth 2. A null att throws
        // NullPointerException here, after the outer elements have already been started.
        att.encode(inter,"att",tag);
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("update",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        inter.reset();
        // No value is read, but the reply's cls element is still opened and closed, so void
        // operations read the reply the same way as those that return data.
        inter.decodeStart(cls,tag++);
        tag--;
        inter.decodeEnd(cls,tag);
    }
    /**
     * The Java method name is capitalised, while the element written is lowercase "remove"; the
     * request carries the element name, not the method name.
     */
    public void Remove(MatrixSession ms,String  name,String  workspaceUser ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("remove",null,tag++);
        inter.encodeString("name",tag,name);
        inter.encodeString("workspaceUser",tag,workspaceUser);
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("remove",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        inter.reset();
        inter.decodeStart(cls,tag++);
        tag--;
        inter.decodeEnd(cls,tag);
    }
    /**
     * The reply's returnVal is turned into an array by bosArrays rather than by a constructor, as
     * with every array-returning operation here.
     */
    public bosStringSt[] getDerivatives(MatrixSession ms,String  name,String  workspaceUser ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("getDerivatives",null,tag++);
        inter.encodeString("name",tag,name);
        inter.encodeString("workspaceUser",tag,workspaceUser);
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("getDerivatives",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        inter.reset();
        inter.decodeStart(cls,tag++);
        bosStringSt[] returnVal= bosArrays.bosStringStArray(inter,"returnVal",tag);
        tag--;
        inter.decodeEnd(cls,tag);
        return returnVal;
    }
    /**
     * newname is written after workspaceUser and before stackTrace; the fields go out in exactly
     * this order.
     */
    public void rename(MatrixSession ms,String  name,String  workspaceUser,String  newname ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("rename",null,tag++);
        inter.encodeString("name",tag,name);
        inter.encodeString("workspaceUser",tag,workspaceUser);
        inter.encodeString("newname",tag,newname);
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("rename",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        inter.reset();
        inter.decodeStart(cls,tag++);
        tag--;
        inter.decodeEnd(cls,tag);
    }
    /**
     * Takes no table name or workspace user; only the showHidden flag and the stack trace are
     * written under the list element.
     */
    public bosStringSt[] list(MatrixSession ms,boolean  showHidden ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("list",null,tag++);
        inter.encodeBoolean("showHidden",tag,showHidden);
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("list",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        inter.reset();
        inter.decodeStart(cls,tag++);
        bosStringSt[] returnVal= bosArrays.bosStringStArray(inter,"returnVal",tag);
        tag--;
        inter.decodeEnd(cls,tag);
        return returnVal;
    }
    /**
     * The element name is lowercase "create". The full table structure travels in the request, and
     * only the empty envelope comes back.
     */
    public void Create(MatrixSession ms,String  name,String  workspaceUser,bosTableSt table ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("create",null,tag++);
        inter.encodeString("name",tag,name);
        inter.encodeString("workspaceUser",tag,workspaceUser);
        table.encode(inter,"table",tag);
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("create",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        inter.reset();
        inter.decodeStart(cls,tag++);
        tag--;
        inter.decodeEnd(cls,tag);
    }
    /**
     * Same arguments as rename, but the reply carries a table structure decoded from returnVal.
     */
    public bosTableSt createCopy(MatrixSession ms,String  name,String  workspaceUser,String  newname ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("createCopy",null,tag++);
        inter.encodeString("name",tag,name);
        inter.encodeString("workspaceUser",tag,workspaceUser);
        inter.encodeString("newname",tag,newname);
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("createCopy",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        inter.reset();
        inter.decodeStart(cls,tag++);
        bosTableSt returnVal= new bosTableSt(inter,"returnVal",tag);
        tag--;
        inter.decodeEnd(cls,tag);
        return returnVal;
    }
    /**
     * The answer is a single boolean read with decodeBoolean at depth 1 under cls.
     */
    public boolean exists(MatrixSession ms,String  name,String  workspaceUser ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("exists",null,tag++);
        inter.encodeString("name",tag,name);
        inter.encodeString("workspaceUser",tag,workspaceUser);
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("exists",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        inter.reset();
        inter.decodeStart(cls,tag++);
        boolean returnVal= inter.decodeBoolean("returnVal",tag);
        tag--;
        inter.decodeEnd(cls,tag);
        return returnVal;
    }
    /**
     * Takes showHidden like list, here written after the name pair; the reply decodes into column
     * structures.
     */
    public bosTableColumnSt[] getTableDefinition(MatrixSession ms,String  name,String  workspaceUser,boolean  showHidden ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("getTableDefinition",null,tag++);
        inter.encodeString("name",tag,name);
        inter.encodeString("workspaceUser",tag,workspaceUser);
        inter.encodeBoolean("showHidden",tag,showHidden);
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("getTableDefinition",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        inter.reset();
        inter.decodeStart(cls,tag++);
        bosTableColumnSt[] returnVal= bosArrays.bosTableColumnStArray(inter,"returnVal",tag);
        tag--;
        inter.decodeEnd(cls,tag);
        return returnVal;
    }
    /**
     * Unlike the name-based calls, the table travels as a whole structure rather than by name,
     * together with the visuals and a plain string array.
     */
    public bosTableDataSt[] populate(MatrixSession ms,bosTableSt table,String  workspaceUser,bosActiveVisualsSt visuals,String [] boList ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("populate",null,tag++);
        table.encode(inter,"table",tag);
        inter.encodeString("workspaceUser",tag,workspaceUser);
        visuals.encode(inter,"visuals",tag);
        // boList goes through the serializer's own string-array encoder. A null table or visuals
        // has already failed on the encode calls above.
        inter.encodeStringArray("boList",tag,boList);
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("populate",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        inter.reset();
        inter.decodeStart(cls,tag++);
        bosTableDataSt[] returnVal= bosArrays.bosTableDataStArray(inter,"returnVal",tag);
        tag--;
        inter.decodeEnd(cls,tag);
        return returnVal;
    }
    /**
     * Same layout as populate, but the identifiers are relationship-instance structures and the
     * reply holds relation structures.
     */
    public bosTableRelationSt[] populateRel(MatrixSession ms,bosTableSt table,String  workspaceUser,bosActiveVisualsSt visuals,bosRelInstanceSt[] relIdList ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("populateRel",null,tag++);
        table.encode(inter,"table",tag);
        inter.encodeString("workspaceUser",tag,workspaceUser);
        visuals.encode(inter,"visuals",tag);
        // This four-argument bosArrays call writes relIdList into the request; the three-argument
        // forms used for replies read arrays instead.
        bosArrays.bosRelInstanceStArray(inter,"relIdList",tag, relIdList);
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("populateRel",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        inter.reset();
        inter.decodeStart(cls,tag++);
        bosTableRelationSt[] returnVal= bosArrays.bosTableRelationStArray(inter,"returnVal",tag);
        tag--;
        inter.decodeEnd(cls,tag);
        return returnVal;
    }
    /**
     * Longest request here: after the table, workspaceUser, visuals and bo, four scalars go out in
     * the order expandTo, expandFrom, limit, checkHidden, followed by the stack trace.
     */
    public bosTableRelationSt[] expandAndPopulate(MatrixSession ms,bosTableSt table,String  workspaceUser,bosActiveVisualsSt visuals,String [] bo,boolean  expandTo,boolean  expandFrom,short  limit,boolean  checkHidden ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("expandAndPopulate",null,tag++);
        table.encode(inter,"table",tag);
        inter.encodeString("workspaceUser",tag,workspaceUser);
        visuals.encode(inter,"visuals",tag);
        inter.encodeStringArray("bo",tag,bo);
        inter.encodeBoolean("expandTo",tag,expandTo);
        inter.encodeBoolean("expandFrom",tag,expandFrom);
        // limit is a Java short, so only values from -32768 to 32767 can be sent; it is written
        // with encodeShort.
        inter.encodeShort("limit",tag,limit);
        inter.encodeBoolean("checkHidden",tag,checkHidden);
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("expandAndPopulate",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        inter.reset();
        inter.decodeStart(cls,tag++);
        bosTableRelationSt[] returnVal= bosArrays.bosTableRelationStArray(inter,"returnVal",tag);
        tag--;
        inter.decodeEnd(cls,tag);
        return returnVal;
    }
    /**
     * The request carries the table name, visuals and an edit-attribute structure; the reply is
     * one cell structure.
     */
    public bosTableCellDataSt editCellAttribute(MatrixSession ms,String  name,String  workspaceUser,bosActiveVisualsSt visuals,bosTableEditAttrSt instance ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("editCellAttribute",null,tag++);
        inter.encodeString("name",tag,name);
        inter.encodeString("workspaceUser",tag,workspaceUser);
        visuals.encode(inter,"visuals",tag);
        instance.encode(inter,"instance",tag);
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("editCellAttribute",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        inter.reset();
        inter.decodeStart(cls,tag++);
        bosTableCellDataSt returnVal= new bosTableCellDataSt(inter,"returnVal",tag);
        tag--;
        inter.decodeEnd(cls,tag);
        return returnVal;
    }
    /**
     * Mirrors editCellAttribute, with an edit-description structure under the same element name,
     * instance.
     */
    public bosTableCellDataSt editCellDescription(MatrixSession ms,String  name,String  workspaceUser,bosActiveVisualsSt visuals,bosTableEditDescriptionSt instance ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("editCellDescription",null,tag++);
        inter.encodeString("name",tag,name);
        inter.encodeString("workspaceUser",tag,workspaceUser);
        visuals.encode(inter,"visuals",tag);
        instance.encode(inter,"instance",tag);
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("editCellDescription",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        inter.reset();
        inter.decodeStart(cls,tag++);
        bosTableCellDataSt returnVal= new bosTableCellDataSt(inter,"returnVal",tag);
        tag--;
        inter.decodeEnd(cls,tag);
        return returnVal;
    }
    /**
     * Fetches the same kind of structure that Create, populate and setTable send, read from
     * returnVal.
     */
    public bosTableSt getTable(MatrixSession ms,String  name,String  workspaceUser ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("getTable",null,tag++);
        inter.encodeString("name",tag,name);
        inter.encodeString("workspaceUser",tag,workspaceUser);
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("getTable",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        inter.reset();
        inter.decodeStart(cls,tag++);
        bosTableSt returnVal= new bosTableSt(inter,"returnVal",tag);
        tag--;
        inter.decodeEnd(cls,tag);
        return returnVal;
    }
    /**
     * Takes no name or workspaceUser argument: the table structure and the attribute structure are
     * the only payload besides the stack trace.
     */
    public void setTable(MatrixSession ms,bosTableSt table,bosTableAttrbSt att ) throws Exception
    {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        int tag = 0;
        inter.encodeStart(cls,null,tag++);
        inter.encodeStart("setTable",null,tag++);
        table.encode(inter,"table",tag);
        att.encode(inter,"att",tag);
        inter.encodeString("stackTrace",tag,ms.getOriginTrace() ? StackTrace.get():"");
        tag--;
        inter.encodeEnd("setTable",tag);
        tag--;
        inter.encodeEnd(cls,tag);
        inter.reset();
        inter.decodeStart(cls,tag++);
        tag--;
        inter.decodeEnd(cls,tag);
    }
}
