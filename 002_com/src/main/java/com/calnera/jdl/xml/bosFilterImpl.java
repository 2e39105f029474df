/*
 * Sends filter operations as XML requests through a MatrixXMLSerializable built on the caller's
 * MatrixSession, then decodes each result. Every method follows the same sequence: open a
 * bosFilter element, open an element named for the operation, write its arguments and a stackTrace
 * field, close both, call reset, then decode a bosFilter element and read any result from its
 * returnVal child. No state is kept between calls apart from the constant element name, so each
 * call builds its own serializer. Filters are addressed by name plus workspaceUser, except in
 * list, which takes only showHidden, and setFilter, which sends a whole bosFilterSt.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFilter;
import com.calnera.jdl.bosFilterAttrbSt;
import com.calnera.jdl.bosFilterSt;

public class bosFilterImpl extends bosErrorObjectImpl implements bosFilter {

  /*
   *  Constructors
   */

  public bosFilterImpl() throws Exception
  {
  }

  //
  // Constants
  //

  private final String cls = "bosFilter";

  //
  // High Level Methods
  //

  public bosFilterAttrbSt open ( MatrixSession ms, String name, String workspaceUser ) throws Exception
  {
  MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
  bosFilterAttrbSt              rc;
  // cdx is the nesting depth passed to each encode and decode call. It is incremented after each
  // start and decremented before each end, so an element's start and end share a level. Here
  // bosFilter sits at 0, open at 1 and its three fields at 2; after both ends cdx is back at 0,
  // which the decode reuses (bosFilter at 0, returnVal at 1).
  int       cdx = 0;
  ser.encodeStart(cls, null, cdx++);
  ser.encodeStart("open", null, cdx++);
  ser.encodeString("name", cdx, name);
  ser.encodeString("workspaceUser", cdx, workspaceUser);
  // The stackTrace field is always written. It carries the current trace only when the session's
  // origin-trace flag is set and an empty string otherwise. ms must be non-null, because
  // getOriginTrace is called on it directly.
  ser.encodeString("stackTrace", cdx,
    (ms.getOriginTrace()? StackTrace.get(): ""));
  cdx--;
  ser.encodeEnd("open", cdx);
  cdx--;
  ser.encodeEnd(cls, cdx);
  // reset separates writing the request from reading, and every decode call below must come after
  // it.
  ser.reset();

  ser.decodeStart(cls, cdx++);
  rc = new bosFilterAttrbSt(ser, "returnVal", cdx);
  cdx--;
  ser.decodeEnd(cls, cdx);

  return rc;
  }


  public void Remove ( MatrixSession ms, String name, String workspaceUser ) throws Exception
  {
  MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
  int       cdx = 0;
  ser.encodeStart(cls, null, cdx++);
  ser.encodeStart("remove", null, cdx++);
  ser.encodeString("name", cdx, name);
  ser.encodeString("workspaceUser", cdx, workspaceUser);
  ser.encodeString("stackTrace", cdx,
    (ms.getOriginTrace()? StackTrace.get(): ""));
  cdx--;
  ser.encodeEnd("remove", cdx);
  cdx--;
  ser.encodeEnd(cls, cdx);
  ser.reset();

  // No value is returned, but the bosFilter wrapper is still read from start to end.
  ser.decodeStart(cls, cdx++);
  cdx--;
  ser.decodeEnd(cls, cdx);
  }


  public void rename ( MatrixSession ms, String name, String workspaceUser, String newname ) throws Exception
  {
  MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
  int       cdx = 0;
  ser.encodeStart(cls, null, cdx++);
  ser.encodeStart("rename", null, cdx++);
  ser.encodeString("name", cdx, name);
  ser.encodeString("workspaceUser", cdx, workspaceUser);
  // newname is the only extra field compared with Remove, placed after the name pair and before
  // stackTrace.
  ser.encodeString("newname", cdx, newname);
  ser.encodeString("stackTrace", cdx,
    (ms.getOriginTrace()? StackTrace.get(): ""));
  cdx--;
  ser.encodeEnd("rename", cdx);
  cdx--;
  ser.encodeEnd(cls, cdx);
  ser.reset();

  ser.decodeStart(cls, cdx++);
  cdx--;
  ser.decodeEnd(cls, cdx);
  }


  public bosAdminObjSt[] list ( MatrixSession ms, boolean showHidden ) throws Exception
  {
  MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
  bosAdminObjSt[]             rc;
  int       cdx = 0;
  ser.encodeStart(cls, null, cdx++);
  ser.encodeStart("list", null, cdx++);
  // showHidden goes out as a boolean field, and no name or workspaceUser is sent for list.
  ser.encodeBoolean("showHidden", cdx, showHidden);
  ser.encodeString("stackTrace", cdx,
    (ms.getOriginTrace()? StackTrace.get(): ""));
  cdx--;
  ser.encodeEnd("list", cdx);
  cdx--;
  ser.encodeEnd(cls, cdx);
  ser.reset();

  ser.decodeStart(cls, cdx++);
  // The array result is decoded by bosArrays from returnVal rather than by a struct constructor.
  rc = bosArrays.bosAdminObjStArray(ser, "returnVal", cdx);
  cdx--;
  ser.decodeEnd(cls, cdx);

  return rc;
  }


  public void Create ( MatrixSession ms, String name, String workspaceUser, bosFilterSt filter ) throws Exception
  {
  MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
  int       cdx = 0;
  ser.encodeStart(cls, null, cdx++);
  ser.encodeStart("create", null, cdx++);
  ser.encodeString("name", cdx, name);
  ser.encodeString("workspaceUser", cdx, workspaceUser);
  // filter must be non-null, because encode is called on it; it is written under the name filter
  // at depth 2.
  filter.encode(ser, "filter", cdx);
  ser.encodeString("stackTrace", cdx,
    (ms.getOriginTrace()? StackTrace.get(): ""));
  cdx--;
  ser.encodeEnd("create", cdx);
  cdx--;
  ser.encodeEnd(cls, cdx);
  ser.reset();

  ser.decodeStart(cls, cdx++);
  cdx--;
  ser.decodeEnd(cls, cdx);
  }


  public bosFilterSt createCopy ( MatrixSession ms, String name, String workspaceUser, String newname ) throws Exception
  {
  MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
  bosFilterSt                   rc;
  int       cdx = 0;
  ser.encodeStart(cls, null, cdx++);
  ser.encodeStart("createCopy", null, cdx++);
  ser.encodeString("name", cdx, name);
  ser.encodeString("workspaceUser", cdx, workspaceUser);
  ser.encodeString("newname", cdx, newname);
  ser.encodeString("stackTrace", cdx,
    (ms.getOriginTrace()? StackTrace.get(): ""));
  cdx--;
  ser.encodeEnd("createCopy", cdx);
  cdx--;
  ser.encodeEnd(cls, cdx);
  ser.reset();

  ser.decodeStart(cls, cdx++);
  rc = new bosFilterSt(ser, "returnVal", cdx);
  cdx--;
  ser.decodeEnd(cls, cdx);

  return rc;
  }


  public boolean exists ( MatrixSession ms, String name, String workspaceUser ) throws Exception
  {
  MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
  boolean       rc;
  int       cdx = 0;
  ser.encodeStart(cls, null, cdx++);
  ser.encodeStart("exists", null, cdx++);
  ser.encodeString("name", cdx, name);
  ser.encodeString("workspaceUser", cdx, workspaceUser);
  ser.encodeString("stackTrace", cdx,
    (ms.getOriginTrace()? StackTrace.get(): ""));
  cdx--;
  ser.encodeEnd("exists", cdx);
  cdx--;
  ser.encodeEnd(cls, cdx);
  ser.reset();

  ser.decodeStart(cls, cdx++);
  // The boolean result is read directly from returnVal by the serializer.
  rc = ser.decodeBoolean("returnVal", cdx);
  cdx--;
  ser.decodeEnd(cls, cdx);

  return rc;
  }


  public bosFilterSt getFilter ( MatrixSession ms, String name, String workspaceUser ) throws Exception
  {
  MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
  bosFilterSt                   rc;
  int       cdx = 0;
  ser.encodeStart(cls, null, cdx++);
  ser.encodeStart("getFilter", null, cdx++);
  ser.encodeString("name", cdx, name);
  ser.encodeString("workspaceUser", cdx, workspaceUser);
  ser.encodeString("stackTrace", cdx,
    (ms.getOriginTrace()? StackTrace.get(): ""));
  cdx--;
  ser.encodeEnd("getFilter", cdx);
  cdx--;
  ser.encodeEnd(cls, cdx);
  ser.reset();

  ser.decodeStart(cls, cdx++);
  rc = new bosFilterSt(ser, "returnVal", cdx);
  cdx--;
  ser.decodeEnd(cls, cdx);

  return rc;
  }


  public void setFilter ( MatrixSession ms, bosFilterSt filter ) throws Exception
  {
  MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
  int       cdx = 0;
  ser.encodeStart(cls, null, cdx++);
  ser.encodeStart("setFilter", null, cdx++);
  // Only the filter struct and stackTrace are sent, with no name or workspaceUser, unlike Create.
  filter.encode(ser, "filter", cdx);
  ser.encodeString("stackTrace", cdx,
    (ms.getOriginTrace()? StackTrace.get(): ""));
  cdx--;
  ser.encodeEnd("setFilter", cdx);
  cdx--;
  ser.encodeEnd(cls, cdx);
  ser.reset();

  ser.decodeStart(cls, cdx++);
  cdx--;
  ser.decodeEnd(cls, cdx);
  }

}
