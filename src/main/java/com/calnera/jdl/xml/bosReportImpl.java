/*
 * Manages reports on the server through XML requests. Each method writes the class element
 * bosReport, a method element holding the report name or flags, and a stack trace field into a
 * MatrixXMLSerializable built on the given session, resets it, and decodes the reply from the same
 * object. open returns a decoded bosReportAttrbSt and list a bosStringSt array, while update,
 * Remove and rename read an empty reply. The inherited ms field backs only the stack-trace
 * accessors.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosReport;
import com.calnera.jdl.bosReportAttrbSt;
import com.calnera.jdl.bosStringSt;

/**
 *  Reports management.
 */
public class bosReportImpl extends bosErrorObjectImpl implements bosReport {

  /**
   * ms stays unset until setStackTrace(session, st) supplies one; the remote methods take their
   * session as an argument instead.
   */
  public bosReportImpl() throws Exception{}
  public void setStackTrace( String st ) throws Exception
  {
    if(ms!=null) ms.setStackTrace(st);
  }
  public void setStackTrace( MatrixSession session, String st ) throws Exception
  {
    // An existing session is kept; the argument is adopted only while ms is null.
    if(ms==null) ms=session;
    if(ms!=null) ms.setStackTrace(st);
  }
  public String getStackTrace() throws Exception
  {
    if(ms==null) return "";
    return ms.getStackTrace();
  }
  public boolean getOriginTrace() throws Exception
  {
    if(ms==null) return false;
    return ms.getOriginTrace();
  }
  /**
   * XML tracing is not kept: the getter returns an empty string and both setters ignore their
   * argument.
   */
  public String getXMLStackTrace() throws Exception
  {
    return "";
  }
  public void setXMLStackTrace( String st ) throws Exception
  {
  }
  public boolean getXML() throws Exception
  {
    return false;
  }
  public void setXML( boolean flag ) throws Exception
  {
  }

  /**
   * open a report
   *
   * @param session the context to be used
   * @param reportName the report Name
   * @return the Definition of the report
   */
  public bosReportAttrbSt open( MatrixSession session, String reportName ) throws Exception
  {
    final String method="open";
    bosReportAttrbSt returnVal;
    MatrixXMLSerializable m=new MatrixXMLSerializable(session);
    int level=0;
    // level goes 0 for bosReport, 1 for open and 2 for name and stackTrace, then back to 0, so the
    // reply's returnVal is decoded at level 1.
    m.encodeStart(cls,null, level++);
    m.encodeStart(method,null,level++);

    m.encodeString("name",level,reportName);

    // session must not be null, since getOriginTrace is called on it; an empty string is sent when
    // origin tracing is off.
    m.encodeString("stackTrace",level,session.getOriginTrace()?StackTrace.get():"");
    m.encodeEnd(method,--level);
    m.encodeEnd(cls,--level);
    m.reset();
    m.decodeStart(cls,level++);
    returnVal=new bosReportAttrbSt(m,"returnVal",level);
    m.decodeEnd(cls,--level);
    m=null;

    return returnVal;
  }

  /**
   * update a report
   *
   * @param session the context to be used
   * @param reportName the report Name
   * @param repAtts the new Definition of the report
   */
  public void update( MatrixSession session,
                      String reportName, bosReportAttrbSt repAtts ) throws Exception
  {
    final String method="update";
    MatrixXMLSerializable m=new MatrixXMLSerializable(session);
    int level=0;
    m.encodeStart(cls,null, level++);
    m.encodeStart(method,null,level++);

    m.encodeString("name",level,reportName);
    // repAtts must not be null, as its encode method writes it under the key att, the same key
    // bosRelationshipTypeImpl.update uses.
    repAtts.encode(m,"att",level);

    m.encodeString("stackTrace",level,session.getOriginTrace()?StackTrace.get():"");
    m.encodeEnd(method,--level);
    m.encodeEnd(cls,--level);
    m.reset();
    m.decodeStart(cls,level++);
    m.decodeEnd(cls,--level);
    m=null;

  }

  /**
   * delete a report
   *
   * @param session the context to be used
   * @param reportName the report Name
   */
  public void Remove( MatrixSession session, String reportName) throws Exception
  {
    // Lower-case remove is the element name sent, whatever the Java method is called.
    final String method="remove";
    MatrixXMLSerializable m=new MatrixXMLSerializable(session);
    int level=0;
    m.encodeStart(cls,null, level++);
    m.encodeStart(method,null,level++);

    m.encodeString("name",level,reportName);

    m.encodeString("stackTrace",level,session.getOriginTrace()?StackTrace.get():"");
    m.encodeEnd(method,--level);
    m.encodeEnd(cls,--level);
    m.reset();
    m.decodeStart(cls,level++);
    m.decodeEnd(cls,--level);
    m=null;

  }

  /** Change the report's name */
  public void rename( MatrixSession session,
                      String reportName, String newReportName ) throws Exception
  {
    final String method="rename";
    MatrixXMLSerializable m=new MatrixXMLSerializable(session);
    int level=0;
    m.encodeStart(cls,null, level++);
    m.encodeStart(method,null,level++);

    m.encodeString("name",level,reportName);
    // The new name is sent under newname, the current one under name.
    m.encodeString("newname",level,newReportName);

    m.encodeString("stackTrace",level,session.getOriginTrace()?StackTrace.get():"");
    m.encodeEnd(method,--level);
    m.encodeEnd(cls,--level);
    m.reset();
    m.decodeStart(cls,level++);
    m.decodeEnd(cls,--level);
    m=null;

  }

  /**
   * List the reports
   *
   * @param session the context to be used
   * @param showHiddenReports commands what to do with hidden reports.
   * @return the list of report names.
   */
  public bosStringSt[] list(MatrixSession session,
                            boolean showHiddenReports) throws Exception
  {
    final String method="list";
    bosStringSt[]  returnVal;
    MatrixXMLSerializable m=new MatrixXMLSerializable(session);
    int level=0;
    m.encodeStart(cls,null, level++);
    m.encodeStart(method,null,level++);

    // The Java parameter showHiddenReports is sent under the shorter key showHidden.
    m.encodeBoolean("showHidden",level,showHiddenReports);

    m.encodeString("stackTrace",level,session.getOriginTrace()?StackTrace.get():"");
    m.encodeEnd(method,--level);
    m.encodeEnd(cls,--level);
    m.reset();
    m.decodeStart(cls,level++);
    // The names come back as bosStringSt entries decoded by bosArrays, not as plain strings.
    returnVal=bosArrays.bosStringStArray(m,"returnVal",level);
    m.decodeEnd(cls,--level);
    m=null;

    return returnVal;
  }

  /**
   * Outer element name of every request and reply handled in this class.
   */
  private final String cls="bosReport";

}
