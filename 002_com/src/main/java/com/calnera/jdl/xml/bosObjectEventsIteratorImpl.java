/*
 * Drives a remote event iterator through MatrixXMLSerializable exchanges on the stored session ms.
 * Each call writes encodeReference inside the cls element before the operation element. remoteRef
 * is filled from the first reply decoded while it is null and is then kept for later requests.
 * init sends the query and paging settings, next returns bosObjectEventSt records, and finalize
 * sends freeObjectEventsIterator while a remoteRef is held.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosIntegerSt;
import com.calnera.jdl.bosObjectEventSt;
import com.calnera.jdl.bosObjectEventsIterator;

public class bosObjectEventsIteratorImpl extends bosErrorObjectImpl implements bosObjectEventsIterator {
  /**
   * Stores the session and sets names and values to empty arrays; no request is encoded here.
   */
  public bosObjectEventsIteratorImpl(MatrixSession _ms,int pageSize) throws Exception {
    this.ms = _ms;
    names = new String[0];
    values = new String[0];
}

/**
 * Runs only while remoteRef is set, and clears it after the exchange so that a repeat call sends
 * nothing. It uses the bosInterface root and writes the reference inside the operation element at
 * depth 2. It always sends StackTrace.get(), without checking getOriginTrace. Exceptions are
 * swallowed, and if one occurs before the clearing step, remoteRef stays set.
 */
public void finalize() {
  if (this.remoteRef != null) {
    try {
      MatrixXMLSerializable sz = new MatrixXMLSerializable(ms);
      int l = 0;
      sz.encodeStart ("bosInterface",null,l++);
      sz.encodeStart ("freeObjectEventsIterator",null,l++);
      encodeReference (sz, l, "bosObjectEventsIterator");
      sz.encodeString("stackTrace",l,StackTrace.get());
      l--; sz.encodeEnd ("freeObjectEventsIterator", l);
      l--; sz.encodeEnd ("bosInterface",l);
      sz.reset();
      sz.decodeStart ("bosInterface",l++);

      l--; sz.decodeEnd ("bosInterface",l);
      this.remoteRef = null;
    }
  catch (Exception ex) {}
}
}

private final String cls = "bosObjectEventsIterator";

public short get_pageSize() throws Exception {
  MatrixXMLSerializable sz = new MatrixXMLSerializable(ms);
  int l = 0;
  sz.encodeStart (cls,null,l++);
  encodeReference (sz, l, "bosObjectEventsIterator");
  sz.encodeStart ("get_pageSize",null,l++);

  // The null check on ms means a null session yields an empty stackTrace rather than a call to
  // getOriginTrace on null.
  sz.encodeString("stackTrace",l,(ms!=null)&&ms.getOriginTrace() ? StackTrace.get() : "");
  l--; sz.encodeEnd ("get_pageSize", l);
  l--; sz.encodeEnd (cls,l);
  sz.reset();
  sz.decodeStart (cls,l++);
  // The short result is decoded before the optional remoteRef element.
  short res = sz.decodeShort ("pageSize",l);
  // remoteRef is read only while none is held; once it is set, later calls leave it unchanged.
  if (this.remoteRef == null) {
    this.remoteRef = sz.decodeString("remoteRef",l);
  }
;l--; sz.decodeEnd (cls,l);
return res;
}


public void init(String eventMonitor,String vaultPattern,String flatTableName,bosIntegerSt[] objectTypes,bosIntegerSt[] eventTypes,String[] busObjSelects,String[] relSelects,boolean substitute,boolean distinct,boolean purgeAll,int pageSize,boolean scopedPurge) throws Exception {
  MatrixXMLSerializable sz = new MatrixXMLSerializable(ms);
  int l = 0;
  sz.encodeStart (cls,null,l++);
  encodeReference (sz, l, "bosObjectEventsIterator");
  sz.encodeStart ("init",null,l++);

  sz.encodeString("eventMonitor", l, eventMonitor);
  sz.encodeString("vaultPattern", l, vaultPattern);
  sz.encodeString("flatTableName", l, flatTableName);
  bosArrays.bosIntegerStArray (sz, "objectTypes", l, objectTypes);
  bosArrays.bosIntegerStArray (sz, "eventTypes", l, eventTypes);
  bosArrays.bosStringArray (sz,  "busObjSelects",l,busObjSelects);
  bosArrays.bosStringArray (sz,  "relSelects",l,relSelects);
  // These element names differ from the parameter names: substitute, distinct, purgeAll and
  // scopedPurge are sent as bSubstitute, bDistinct, bPurgeAll and bScopedPurge.
  sz.encodeBoolean("bSubstitute",l,substitute);
  sz.encodeBoolean("bDistinct",l,distinct);
  sz.encodeBoolean("bPurgeAll",l,purgeAll);
  sz.encodeInteger("pageSize", l, pageSize);
  sz.encodeBoolean("bScopedPurge",l,scopedPurge);

  sz.encodeString("stackTrace",l,(ms!=null)&&ms.getOriginTrace() ? StackTrace.get() : "");
  l--; sz.encodeEnd ("init", l);
  l--; sz.encodeEnd (cls,l);
  sz.reset();
  sz.decodeStart (cls,l++);

  if (this.remoteRef == null) {
    this.remoteRef = sz.decodeString("remoteRef",l);
  }
;l--; sz.decodeEnd (cls,l);
}


public bosObjectEventSt[] next() throws Exception {
  MatrixXMLSerializable sz = new MatrixXMLSerializable(ms);
  int l = 0;
  sz.encodeStart (cls,null,l++);
  encodeReference (sz, l, "bosObjectEventsIterator");
  sz.encodeStart ("next",null,l++);

  sz.encodeString("stackTrace",l,(ms!=null)&&ms.getOriginTrace() ? StackTrace.get() : "");
  l--; sz.encodeEnd ("next", l);
  l--; sz.encodeEnd (cls,l);
  sz.reset();
  sz.decodeStart (cls,l++);
  bosObjectEventSt[] res = bosArrays.bosObjectEventStArray (sz,  "returnVal",l);
  if (this.remoteRef == null) {
    this.remoteRef = sz.decodeString("remoteRef",l);
  }
;l--; sz.decodeEnd (cls,l);
return res;
}

public void purge() throws Exception {
  MatrixXMLSerializable sz = new MatrixXMLSerializable(ms);
  int l = 0;
  sz.encodeStart (cls,null,l++);
  encodeReference (sz, l, "bosObjectEventsIterator");
  sz.encodeStart ("purge",null,l++);

  sz.encodeString("stackTrace",l,(ms!=null)&&ms.getOriginTrace() ? StackTrace.get() : "");
  l--; sz.encodeEnd ("purge", l);
  l--; sz.encodeEnd (cls,l);
  sz.reset();
  sz.decodeStart (cls,l++);

  if (this.remoteRef == null) {
    this.remoteRef = sz.decodeString("remoteRef",l);
  }
;l--; sz.decodeEnd (cls,l);
}


}
