package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosFlatTableRow;
import com.calnera.jdl.bosSelectObjectsSt;

/**
 * Stateless proxy for flat-table row operations. Each call carries everything the receiver needs
 * to identify the row.
 */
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
  int       cdx = 0;
  ser.encodeStart(cls, null, cdx++);
  ser.encodeStart("select", null, cdx++);
  ser.encodeString("typeName", cdx, typeName);
  ser.encodeString("id", cdx, id);
  // tableScope is sent as a raw integer. Its meaning is defined by the receiver.
  ser.encodeInteger("tableScope", cdx, tableScope);
  bosArrays.bosStringArray(ser, "objectSelect", cdx, objectSelect);
  ser.encodeBoolean("substitute", cdx, substitute);
  ser.encodeString("stackTrace", cdx,
    (ms.getOriginTrace()? StackTrace.get(): ""));
  cdx--;
  ser.encodeEnd("select", cdx);
  cdx--;
  ser.encodeEnd(cls, cdx);
  ser.reset();

  ser.decodeStart(cls, cdx++);
  rc = new bosSelectObjectsSt(ser, "returnVal", cdx);
  cdx--;
  ser.decodeEnd(cls, cdx);

  return rc;
  }


  /**
   * Returns one bosClientTaskSt per task in the reply, decoded from "returnVal" at depth 1.
   */
  public bosClientTaskSt[] lockForUpdate ( MatrixSession ms, String flatTableType, int flatTableKind, String rowuuid ) throws Exception
  {
  MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
  bosClientTaskSt[]             rc;
  int       cdx = 0;
  ser.encodeStart(cls, null, cdx++);
  ser.encodeStart("lockForUpdate", null, cdx++);
  ser.encodeString("flatTableType", cdx, flatTableType);
  // flatTableKind is sent as a raw integer between the type name and the row identifier. Field
  // order must match what the receiver expects.
  ser.encodeInteger("flatTableKind", cdx, flatTableKind);
  ser.encodeString("rowuuid", cdx, rowuuid);
  ser.encodeString("stackTrace", cdx,
    (ms.getOriginTrace()? StackTrace.get(): ""));
  cdx--;
  ser.encodeEnd("lockForUpdate", cdx);
  cdx--;
  ser.encodeEnd(cls, cdx);
  ser.reset();

  ser.decodeStart(cls, cdx++);
  rc = bosArrays.bosClientTaskStArray(ser, "returnVal", cdx);
  cdx--;
  ser.decodeEnd(cls, cdx);

  return rc;
  }

}
