/*
 * Sends flat table row operations as XML requests under a bosFlatTableRow element, each built with
 * a fresh MatrixXMLSerializable on the caller's session and decoded after reset. No reference is
 * encoded and no state is kept between calls, unlike the iterator.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosFlatTableRow;
import com.calnera.jdl.bosSelectObjectsSt;

public class bosFlatTableRowImpl extends bosErrorObjectImpl implements bosFlatTableRow {

  /*
   *  Constructors
   */

  public bosFlatTableRowImpl() throws Exception
  {
  }

  //
  // Constants
  //

  private final String cls = "bosFlatTableRow";

  //
  // High Level Methods
  //

  public bosSelectObjectsSt select ( MatrixSession ms, String typeName, String id, int tableScope, String[] objectSelect, boolean substitute ) throws Exception
  {
  MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
  bosSelectObjectsSt            rc;
  int       tagLevel = 0;
  ser.encodeStart(cls, null, tagLevel++);
  ser.encodeStart("select", null, tagLevel++);
  ser.encodeString("typeName", tagLevel, typeName);
  ser.encodeString("id", tagLevel, id);
  // tableScope is sent as an integer and objectSelect as a string array, both at depth 2 beside
  // the other arguments.
  ser.encodeInteger("tableScope", tagLevel, tableScope);
  bosArrays.bosStringArray(ser, "objectSelect", tagLevel, objectSelect);
  ser.encodeBoolean("substitute", tagLevel, substitute);
  // ms must be non-null, because getOriginTrace is called on it without a check.
  ser.encodeString("stackTrace", tagLevel,
    (ms.getOriginTrace()? StackTrace.get(): ""));
  tagLevel--;
  ser.encodeEnd("select", tagLevel);
  tagLevel--;
  ser.encodeEnd(cls, tagLevel);
  ser.reset();

  ser.decodeStart(cls, tagLevel++);
  // The single result struct is built from the returnVal child at depth 1.
  rc = new bosSelectObjectsSt(ser, "returnVal", tagLevel);
  tagLevel--;
  ser.decodeEnd(cls, tagLevel);

  return rc;
  }


  public bosClientTaskSt[] lockForUpdate ( MatrixSession ms, String flatTableType, int flatTableKind, String rowuuid ) throws Exception
  {
  MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
  bosClientTaskSt[]             rc;
  int       tagLevel = 0;
  ser.encodeStart(cls, null, tagLevel++);
  ser.encodeStart("lockForUpdate", null, tagLevel++);
  ser.encodeString("flatTableType", tagLevel, flatTableType);
  // flatTableKind goes out as an integer field, between the type name and the row uuid.
  ser.encodeInteger("flatTableKind", tagLevel, flatTableKind);
  ser.encodeString("rowuuid", tagLevel, rowuuid);
  ser.encodeString("stackTrace", tagLevel,
    (ms.getOriginTrace()? StackTrace.get(): ""));
  tagLevel--;
  ser.encodeEnd("lockForUpdate", tagLevel);
  tagLevel--;
  ser.encodeEnd(cls, tagLevel);
  ser.reset();

  ser.decodeStart(cls, tagLevel++);
  // The result is an array of bosClientTaskSt, decoded by bosArrays from returnVal.
  rc = bosArrays.bosClientTaskStArray(ser, "returnVal", tagLevel);
  tagLevel--;
  ser.decodeEnd(cls, tagLevel);

  return rc;
  }

}
