/*
 * Turns each web-report operation into a nested XML request on a MatrixXMLSerializable, then reads
 * the typed answer back from that same object. Every method follows one sequence: open the
 * bosWebReport root and an element named after the operation, write the arguments and a stackTrace
 * element, close both, call reset, then decode returnVal inside the root. A local level counter
 * gives the serializer the nesting depth, and it is set back to zero before decoding. Each call
 * builds its own serializer from the session, so methods share no state besides the constant root
 * name.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosIntegerSt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosWebReport;
import com.calnera.jdl.bosWebReportBusinessObjectReturnSt;
import com.calnera.jdl.bosWebReportEvalReturnSt;
import com.calnera.jdl.bosWebReportLatticeObjectsSt;
import com.calnera.jdl.bosWebReportNameSt;
import com.calnera.jdl.bosWebReportSelectObjectsDataSt;
import com.calnera.jdl.bosWebReportSt;

/**
 * Implementation of bosWebReport in which no method does any local work: each one is a single
 * encode-then-decode pass through MatrixXMLSerializable. The element name strings written here,
 * not the Java parameter names, make up the message. Renaming a parameter is harmless, but editing
 * an element string changes the message that is built.
 */
public class bosWebReportImpl extends bosErrorObjectImpl implements bosWebReport
{
    /**
     * Adds no state of its own. The only instance field is the constant root name, and its
     * initializer runs after the superclass constructor and before this empty body.
     */
    public bosWebReportImpl()  throws Exception
    {
 
    }
    
    /**
     * Root element name that opens and closes both the request and the reply in every method. The
     * decode side passes this same name to decodeStart and decodeEnd, so changing it affects both
     * directions at once.
     */
    private final String cls = "bosWebReport";

    /**
     * Fetches the stored definition of the report identified by name and owner, and rebuilds it as
     * a bosWebReportSt from the reply's returnVal element. The struct's constructor reads its own
     * fields from ser at the given level, so this method never handles them one by one.
     */
    @Override
    public bosWebReportSt open(MatrixSession session, String name, String owner) throws Exception
    {
        // Nesting depth passed with each start, value and end. A post-increment after each start
        // and a post-decrement after each end keep the pairs matched. Trace: the root opens at 0,
        // the operation element at 1, fields are written at 2, then level drops to 1 to close the
        // operation and to 0 to close the root.
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("open", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        // The stackTrace element is written in every request. When the session's origin-trace flag
        // is off, it holds an empty string instead of being left out, so the request has the same
        // shape either way.
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        // Steps back from the field depth 2 to 1, so that each end call receives the same depth as
        // its matching start.
        level--;
        ser.encodeEnd("open", level--);
        ser.encodeEnd(cls, level);
        
        // reset sits after the root is closed and before any decode call. Everything read below
        // goes through this same ser, so moving reset, or decoding before it, breaks that order.
        ser.reset();
        // The reply is walked from depth 0 again, whatever value encoding left in the counter.
        level = 0;
        ser.decodeStart(cls, level++);        
        // returnVal sits at depth 1, directly under the root. Unlike the request, the reply has no
        // operation element wrapped around it.
        bosWebReportSt _return = new bosWebReportSt(ser, "returnVal", level);        
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;
    }
    
    /**
     * Sends name and owner under a create element and returns nothing. The reply's root is still
     * opened and closed with nothing read in between, so the method returns only after that
     * envelope has been walked.
     */
    @Override
    public void Create(MatrixSession session, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("create", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("create", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        // Opens and at once closes the root: void operations read no returnVal.
        ser.decodeStart(cls, level++);
        level--;
        ser.decodeEnd(cls, level);
        
        return; 
    }       
    
    /**
     * Sends a full bosWebReportSt next to the report name. The struct writes itself through its
     * own encode method, under the element webreport, at the same depth as name.
     */
    @Override
    public void update(MatrixSession session, String name, bosWebReportSt webreport) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("update", null, level++);
        ser.encodeString("name", level, name);
        // A null webreport fails here with NullPointerException, before stackTrace or any closing
        // element is written.
        webreport.encode(ser, "webreport", level);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("update", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        level--;
        ser.decodeEnd(cls, level);
        
        return;
    }    
    
    /**
     * Deletes by name and owner. It has the same request shape as Create, under a remove element,
     * and likewise reads no value back.
     */
    @Override
    public void Remove(MatrixSession session, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("remove", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("remove", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        level--;
        ser.decodeEnd(cls, level);
        
        return;
    }
        
    /**
     * Carries newname after name and owner. The order of the three strings inside the rename
     * element is fixed by these calls.
     */
    @Override
    public void rename(MatrixSession session, String name, String owner, String newname) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("rename", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("newname", level, newname);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("rename", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        level--;
        ser.decodeEnd(cls, level);
        
        return;
    }
        
    /**
     * Sends the source name and owner, then the target newname and newowner: four strings, then
     * stackTrace, with no reply value.
     */
    @Override
    public void createCopy(MatrixSession session, String name, String owner, String newname, String newowner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("createCopy", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("newname", level, newname);
        ser.encodeString("newowner", level, newowner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("createCopy", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        level--;
        ser.decodeEnd(cls, level);
        
        return;
    }
        
    /**
     * Reads a single string returnVal with decodeString at depth 1. getResult, getResultLabel,
     * getResultDescription, getResultCreated and getResultCreator share this code except for the
     * operation element name, so that string alone selects which property comes back.
     */
    @Override
    public String getResult(MatrixSession session, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getResult", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getResult", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        String _return = ser.decodeString("returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
            
    /**
     * Same as getResult except for the getResultLabel element. It returns whatever string the
     * reply carries in returnVal.
     */
    @Override
    public String getResultLabel(MatrixSession session, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getResultLabel", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getResultLabel", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        String _return = ser.decodeString("returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Same pattern as getResult, under a getResultDescription element; the string is passed back
     * unchanged.
     */
    @Override
    public String getResultDescription(MatrixSession session, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getResultDescription", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getResultDescription", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        String _return = ser.decodeString("returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * The only member of the getResult group that decodes a number: returnVal is read with
     * decodeInteger and returned as a plain int.
     */
    @Override
    public int getResultDuration(MatrixSession session, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getResultDuration", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getResultDuration", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        int _return = ser.decodeInteger("returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * The creation value arrives as a String and is returned as is; no date conversion happens in
     * this class.
     */
    @Override
    public String getResultCreated(MatrixSession session, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getResultCreated", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getResultCreated", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        String _return = ser.decodeString("returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Same pattern as getResult, under a getResultCreator element, returning the decoded string
     * directly.
     */
    @Override
    public String getResultCreator(MatrixSession session, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getResultCreator", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getResultCreator", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        String _return = ser.decodeString("returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
    
    /**
     * Requests that a numbered archive be copied into the report's current result. whichArchive is
     * written first, as the integer element index, ahead of name and owner. removeArchive and
     * every getArchive method that takes whichArchive put it in that same leading position.
     */
    @Override
    public void copyArchiveToResult(MatrixSession session, int whichArchive, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("copyArchiveToResult", null, level++);
        // whichArchive is not range-checked here; zero or negative values are encoded exactly as
        // given.
        ser.encodeInteger("index", level, whichArchive);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("copyArchiveToResult", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        level--;
        ser.decodeEnd(cls, level);
        
        return;
    }   
        
    /**
     * Same request shape as Remove, under a removeResult element, with nothing decoded from the
     * reply.
     */
    @Override
    public void removeResult(MatrixSession session, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("removeResult", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("removeResult", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        level--;
        ser.decodeEnd(cls, level);
        
        return;
    }       
        
    /**
     * Leads with the index element, like copyArchiveToResult, and reads no value from the reply.
     */
    @Override
    public void removeArchive(MatrixSession session, int whichArchive, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("removeArchive", null, level++);
        ser.encodeInteger("index", level, whichArchive);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("removeArchive", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        level--;
        ser.decodeEnd(cls, level);
        
        return;
    }       
        
    /**
     * The string-returning archive getters mirror the getResult group but add the leading index
     * element. This one uses the getArchiveResult element and returns its string returnVal.
     */
    @Override
    public String getArchiveResult(MatrixSession session, int whichArchive, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getArchiveResult", null, level++);
        ser.encodeInteger("index", level, whichArchive);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getArchiveResult", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        String _return = ser.decodeString("returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
            
    /**
     * Index-first request under getArchiveLabel; decodes a string returnVal.
     */
    @Override
    public String getArchiveLabel(MatrixSession session, int whichArchive, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getArchiveLabel", null, level++);
        ser.encodeInteger("index", level, whichArchive);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getArchiveLabel", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        String _return = ser.decodeString("returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Index-first request under getArchiveDescription; decodes a string returnVal at depth 1.
     */
    @Override
    public String getArchiveDescription(MatrixSession session, int whichArchive, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getArchiveDescription", null, level++);
        ser.encodeInteger("index", level, whichArchive);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getArchiveDescription", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        String _return = ser.decodeString("returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * The integer counterpart among the archive getters: returnVal is read with decodeInteger,
     * matching getResultDuration.
     */
    @Override
    public int getArchiveDuration(MatrixSession session, int whichArchive, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getArchiveDuration", null, level++);
        ser.encodeInteger("index", level, whichArchive);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getArchiveDuration", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        int _return = ser.decodeInteger("returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Index-first request under getArchiveCreated. The value is returned as an unparsed String.
     */
    @Override
    public String getArchiveCreated(MatrixSession session, int whichArchive, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getArchiveCreated", null, level++);
        ser.encodeInteger("index", level, whichArchive);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getArchiveCreated", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        String _return = ser.decodeString("returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Index-first request under getArchiveCreator, returning the decoded string.
     */
    @Override
    public String getArchiveCreator(MatrixSession session, int whichArchive, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getArchiveCreator", null, level++);
        ser.encodeInteger("index", level, whichArchive);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getArchiveCreator", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        String _return = ser.decodeString("returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
       
    /**
     * Returns an array of bosIntegerSt that bosArrays.bosIntegerStArray reads from returnVal. The
     * visible parameter is written as the boolean element hidden, and that element name is what
     * goes into the message.
     */
    @Override
    public bosIntegerSt[] getArchives(MatrixSession session, String name, String owner, boolean visible) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getArchives", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        // This boolean comes after name and owner and just before stackTrace.
        ser.encodeBoolean("hidden", level, visible);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getArchives", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        // The helper reads the whole list found under returnVal at depth 1. How an empty or absent
        // list turns out is decided inside bosArrays.
        bosIntegerSt[] _return = bosArrays.bosIntegerStArray(ser, "returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * label is written first, before name and owner, unlike the other archive queries. Otherwise
     * this matches getArchives, including the hidden element that carries visible.
     */
    @Override
    public bosIntegerSt[] getArchivesByLabel(MatrixSession session, String label, String name, String owner, boolean visible) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getArchivesByLabel", null, level++);
        ser.encodeString("label", level, label);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeBoolean("hidden", level, visible);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getArchivesByLabel", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        bosIntegerSt[] _return = bosArrays.bosIntegerStArray(ser, "returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
    
    /**
     * Returns the reply's integer returnVal directly; nothing here interprets the number.
     */
    @Override
    public int copyResultToArchive(MatrixSession session, String name, String owner) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("copyResultToArchive", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("copyResultToArchive", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        int _return = ser.decodeInteger("returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Adds label and description after name and owner. The reply is again a single integer
     * returnVal.
     */
    @Override
    public int copyResultToArchiveWithLabel(MatrixSession session, String name, String owner, String label, String description) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("copyResultToArchiveWithLabel", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeString("label", level, label);
        ser.encodeString("description", level, description);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("copyResultToArchiveWithLabel", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        int _return = ser.decodeInteger("returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Lists reports matching name patterns. The parameters go out under other element names:
     * listProperties as allVisible, args as the string array namePattern, and time as hidden. The
     * reply array of bosWebReportNameSt is built by bosArrays.bosWebReportNameStArray.
     */
    @Override
    public bosWebReportNameSt[] list(MatrixSession session, boolean listProperties, String[] args, boolean time) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("list", null, level++);
        ser.encodeBoolean("allVisible", level, listProperties);
        // args is handed to bosArrays.bosStringArray with ser, the element name and the current
        // depth, which places the pattern array at depth 2 between the two booleans.
        bosArrays.bosStringArray(ser, "namePattern", level, args);
        ser.encodeBoolean("hidden", level, time);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("list", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);
        bosWebReportNameSt[] _return = bosArrays.bosWebReportNameStArray(ser, "returnVal", level);
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Runs the stored report and returns a bosWebReportEvalReturnSt. The five flags are written in
     * parameter order under the fixed elements save, saveObjects, unlockOld, lock and
     * saveAsArchive. batch and tableNativeQuery go out as label and description. Any edit must
     * keep both this order and these element names.
     */
    @Override
    public bosWebReportEvalReturnSt evaluate(MatrixSession session, String name, String owner, boolean createArchive, boolean saveObjects, 
                                             boolean saveOuputFile, boolean overWriteOuputFile, boolean autoNamingouputFile,
                                             String batch, String tableNativeQuery) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("evaluate", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        // Example: createArchive true and saveObjects false produce save true and saveObjects
        // false at depth 2. The remaining three booleans follow in the same positional way.
        ser.encodeBoolean("save", level, createArchive);
        ser.encodeBoolean("saveObjects", level, saveObjects);
        ser.encodeBoolean("unlockOld", level, saveOuputFile);
        ser.encodeBoolean("lock", level, overWriteOuputFile);
        ser.encodeBoolean("saveAsArchive", level, autoNamingouputFile);
        ser.encodeString("label", level, batch);
        ser.encodeString("description", level, tableNativeQuery);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("evaluate", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);        
        bosWebReportEvalReturnSt _return = new bosWebReportEvalReturnSt(ser, "returnVal", level);        
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Evaluates a report supplied in full instead of one looked up by name and owner, so only the
     * webreport struct and stackTrace are sent. The reply is decoded into the same type evaluate
     * returns.
     */
    @Override
    public bosWebReportEvalReturnSt tempEvaluate(MatrixSession session, bosWebReportSt webreport) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("tempEvaluate", null, level++);
        // The struct's fields travel inside the request, so changes made to the object after this
        // call have no effect on the message.
        webreport.encode(ser, "webreport", level);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("tempEvaluate", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);        
        bosWebReportEvalReturnSt _return = new bosWebReportEvalReturnSt(ser, "returnVal", level);        
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Same request body as evaluate, but under an evaluateObjects element. The reply is decoded as
     * bosWebReportBusinessObjectReturnSt.
     */
    @Override
    public bosWebReportBusinessObjectReturnSt evaluateObjects(MatrixSession session, String name, String owner, 
        boolean saveArchive, boolean saveObjects, boolean oldFile, boolean  exclusiveLock, boolean autoNaming, String batch, String tableNativeQuery) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("evaluateObjects", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeBoolean("save", level, saveArchive);
        ser.encodeBoolean("saveObjects", level, saveObjects);
        ser.encodeBoolean("unlockOld", level, oldFile);
        ser.encodeBoolean("lock", level, exclusiveLock);
        ser.encodeBoolean("saveAsArchive", level, autoNaming);
        ser.encodeString("label", level, batch);
        ser.encodeString("description", level, tableNativeQuery);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("evaluateObjects", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);        
        bosWebReportBusinessObjectReturnSt _return = new bosWebReportBusinessObjectReturnSt(ser, "returnVal", level);        
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * The reply is decoded as bosBusinessObjectReturnSt, not the bosWebReport-prefixed type that
     * evaluateObjects uses. The stored and the temporary variants therefore return different
     * classes.
     */
    @Override
    public bosBusinessObjectReturnSt tempEvaluateObjects(MatrixSession session, bosWebReportSt webreport) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("tempEvaluateObjects", null, level++);
        webreport.encode(ser, "webreport", level);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("tempEvaluateObjects", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);        
        bosBusinessObjectReturnSt _return = new bosBusinessObjectReturnSt(ser, "returnVal", level);        
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Adds the selects array, written as objectSelect right after owner and before the flags. The
     * flag and string layout otherwise matches evaluateObjects.
     */
    @Override
    public bosWebReportSelectObjectsDataSt evaluateObjectsWithSelect(MatrixSession session, String name, String owner, String[] selects, 
        boolean saveArchive, boolean saveObjects, boolean oldFile, boolean  exclusiveLock, boolean autoNaming, String batch, String tableNativeQuery) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("evaluateObjectsWithSelect", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        // The select list comes before save, so inserting new elements here shifts what follows
        // the array in the message.
        bosArrays.bosStringArray(ser, "objectSelect", level, selects);
        ser.encodeBoolean("save", level, saveArchive);
        ser.encodeBoolean("saveObjects", level, saveObjects);
        ser.encodeBoolean("unlockOld", level, oldFile);
        ser.encodeBoolean("lock", level, exclusiveLock);
        ser.encodeBoolean("saveAsArchive", level, autoNaming);
        ser.encodeString("label", level, batch);
        ser.encodeString("description", level, tableNativeQuery);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("evaluateObjectsWithSelect", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);        
        bosWebReportSelectObjectsDataSt _return = new bosWebReportSelectObjectsDataSt(ser, "returnVal", level);        
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * objectSelect follows the webreport struct and precedes stackTrace. The reply is a
     * bosSelectObjectsDataSt.
     */
    @Override
    public bosSelectObjectsDataSt tempEvaluateObjectsWithSelect(MatrixSession session, bosWebReportSt webreport, String[] selectParams) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("tempEvaluateObjectsWithSelect", null, level++);
        webreport.encode(ser, "webreport", level);
        bosArrays.bosStringArray(ser, "objectSelect", level, selectParams);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("tempEvaluateObjectsWithSelect", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);        
        bosSelectObjectsDataSt _return = new bosSelectObjectsDataSt(ser, "returnVal", level);        
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Reads business objects from an archived result, limited by start and end within one table
     * cell and filtered by whereExp, which is sent as whereClause. Here the archive number travels
     * as whichArchive, not index, and it comes after name and owner.
     */
    @Override
    public bosBusinessObjectReturnSt getArchivedResultBusinessObjects(MatrixSession session, String name, String owner, int archive, 
                                                                      int tableCell, int start, int end, String whereExp) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getArchivedResultBusinessObjects", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeInteger("whichArchive", level, archive);
        ser.encodeInteger("cellNumber", level, tableCell);
        // start and end are written as given, with no check that start does not exceed end. For
        // example, start 0 and end 49 go out as the integers 0 and 49.
        ser.encodeInteger("start", level, start);
        ser.encodeInteger("end", level, end);
        ser.encodeString("whereClause", level, whereExp);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getArchivedResultBusinessObjects", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);        
        bosBusinessObjectReturnSt _return = new bosBusinessObjectReturnSt(ser, "returnVal", level);        
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Same as getArchivedResultBusinessObjects, with the items array inserted as objectSelect
     * after owner, ahead of the integer elements. The reply is a bosSelectObjectsDataSt.
     */
    @Override
    public bosSelectObjectsDataSt getArchivedResultBusinessObjectsWithSelect(MatrixSession session, String name, String owner, String[] items, int archive,
                                                                             int tableCell, int start, int end, String whereExp) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getArchivedResultBusinessObjectsWithSelect", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        bosArrays.bosStringArray(ser, "objectSelect", level, items);
        ser.encodeInteger("whichArchive", level, archive);
        ser.encodeInteger("cellNumber", level, tableCell);
        ser.encodeInteger("start", level, start);
        ser.encodeInteger("end", level, end);
        // The filter string is the last argument element, sent just before stackTrace.
        ser.encodeString("whereClause", level, whereExp);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getArchivedResultBusinessObjectsWithSelect", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);        
        bosSelectObjectsDataSt _return = new bosSelectObjectsDataSt(ser, "returnVal", level);        
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
    
    /**
     * Same request body as evaluate, under an evaluateRelationships element. The reply is decoded
     * as bosWebReportLatticeObjectsSt.
     */
    @Override
    public bosWebReportLatticeObjectsSt evaluateRelationships(MatrixSession session, String name, String owner, 
        boolean saveArchive, boolean saveObjects, boolean oldFile, boolean  exclusiveLock, boolean autoNaming, String batch, String tableNativeQuery) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("evaluateRelationships", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeBoolean("save", level, saveArchive);
        ser.encodeBoolean("saveObjects", level, saveObjects);
        ser.encodeBoolean("unlockOld", level, oldFile);
        ser.encodeBoolean("lock", level, exclusiveLock);
        ser.encodeBoolean("saveAsArchive", level, autoNaming);
        ser.encodeString("label", level, batch);
        ser.encodeString("description", level, tableNativeQuery);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("evaluateRelationships", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);        
        bosWebReportLatticeObjectsSt _return = new bosWebReportLatticeObjectsSt(ser, "returnVal", level);        
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Temporary counterpart of evaluateRelationships. It sends only the struct and decodes a
     * bosLatticeObjectsSt, which is also the type getArchivedResultRelationships returns.
     */
    @Override
    public bosLatticeObjectsSt tempEvaluateRelationships(MatrixSession session, bosWebReportSt webreport) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("tempEvaluateRelationships", null, level++);
        webreport.encode(ser, "webreport", level);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("tempEvaluateRelationships", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);        
        bosLatticeObjectsSt _return = new bosLatticeObjectsSt(ser, "returnVal", level);        
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Adds items as objectSelect after owner. The reply type, bosWebReportSelectObjectsDataSt, is
     * the same one evaluateObjectsWithSelect returns.
     */
    @Override
    public bosWebReportSelectObjectsDataSt evaluateRelationshipsWithSelect(MatrixSession session, String name, String owner, String[] items, 
        boolean saveArchive, boolean saveObjects, boolean oldFile, boolean  exclusiveLock, boolean autoNaming, String batch, String tableNativeQuery) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("evaluateRelationshipsWithSelect", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        // Same placement as in evaluateObjectsWithSelect: after owner, before the five flags.
        bosArrays.bosStringArray(ser, "objectSelect", level, items);
        ser.encodeBoolean("save", level, saveArchive);
        ser.encodeBoolean("saveObjects", level, saveObjects);
        ser.encodeBoolean("unlockOld", level, oldFile);
        ser.encodeBoolean("lock", level, exclusiveLock);
        ser.encodeBoolean("saveAsArchive", level, autoNaming);
        ser.encodeString("label", level, batch);
        ser.encodeString("description", level, tableNativeQuery);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("evaluateRelationshipsWithSelect", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);        
        bosWebReportSelectObjectsDataSt _return = new bosWebReportSelectObjectsDataSt(ser, "returnVal", level);        
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Struct, then the objectSelect array, then stackTrace. The reply is decoded as
     * bosSelectObjectsDataSt.
     */
    @Override
    public bosSelectObjectsDataSt tempEvaluateRelationshipsWithSelect(MatrixSession session, bosWebReportSt webreport, String[] selectParams) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("tempEvaluateRelationshipsWithSelect", null, level++);
        webreport.encode(ser, "webreport", level);
        bosArrays.bosStringArray(ser, "objectSelect", level, selectParams);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("tempEvaluateRelationshipsWithSelect", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);        
        bosSelectObjectsDataSt _return = new bosSelectObjectsDataSt(ser, "returnVal", level);        
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
    
    /**
     * Relationship counterpart of getArchivedResultBusinessObjects, with the same element order:
     * name, owner, whichArchive, cellNumber, start, end and whereClause. The reply is a
     * bosLatticeObjectsSt.
     */
    @Override
    public bosLatticeObjectsSt getArchivedResultRelationships(MatrixSession session, String name, String owner, int archive, 
                                                                      int tableCell, int start, int end, String whereExp) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getArchivedResultRelationships", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        ser.encodeInteger("whichArchive", level, archive);
        ser.encodeInteger("cellNumber", level, tableCell);
        ser.encodeInteger("start", level, start);
        ser.encodeInteger("end", level, end);
        // whereExp is passed through as whereClause; null or empty handling is left to the
        // serializer.
        ser.encodeString("whereClause", level, whereExp);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getArchivedResultRelationships", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);        
        bosLatticeObjectsSt _return = new bosLatticeObjectsSt(ser, "returnVal", level);        
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
        
    /**
     * Relationship counterpart of getArchivedResultBusinessObjectsWithSelect. It uses the same
     * layout, with objectSelect after owner, and returns bosSelectObjectsDataSt.
     */
    @Override
    public bosSelectObjectsDataSt getArchivedResultRelationshipsWithSelect(MatrixSession session, String name, String owner, String[] items, int archive,
                                                                             int tableCell, int start, int end, String whereExp) throws Exception
    {
        int level = 0;
        MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
        ser.encodeStart(cls, null, level++);
        ser.encodeStart("getArchivedResultRelationshipsWithSelect", null, level++);
        ser.encodeString("name", level, name);
        ser.encodeString("owner", level, owner);
        // The select array comes before the archive number here, matching the business-object
        // variant.
        bosArrays.bosStringArray(ser, "objectSelect", level, items);
        ser.encodeInteger("whichArchive", level, archive);
        ser.encodeInteger("cellNumber", level, tableCell);
        ser.encodeInteger("start", level, start);
        ser.encodeInteger("end", level, end);
        ser.encodeString("whereClause", level, whereExp);
        ser.encodeString("stackTrace", level, session.getOriginTrace() ? StackTrace.get() : "");
        level--;
        ser.encodeEnd("getArchivedResultRelationshipsWithSelect", level--);
        ser.encodeEnd(cls, level);
        
        ser.reset();
        level = 0;
        ser.decodeStart(cls, level++);        
        bosSelectObjectsDataSt _return = new bosSelectObjectsDataSt(ser, "returnVal", level);        
        level--;
        ser.decodeEnd(cls, level);
        
        return _return;    }
    
}
