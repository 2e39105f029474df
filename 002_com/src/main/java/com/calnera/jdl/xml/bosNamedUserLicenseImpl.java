/*
 * Wraps each license operation as one MatrixXMLSerializable exchange built from the given session.
 * A root element named by cls holds an element named after the operation, which holds each
 * argument and a stackTrace string. After reset, the same serializer is read back under cls to get
 * the result. The depth counter l must be back at 0 before reset so that encoding and decoding
 * start at the same level. Array arguments and array results pass through bosArrays helpers.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosLicenseInfoSt;
import com.calnera.jdl.bosLicenseSt;
import com.calnera.jdl.bosLicenseUsageSt;
import com.calnera.jdl.bosNamedUserLicense;

/**
 * Keeps no state of its own besides cls, and each operation takes its MatrixSession as a
 * parameter, so one instance can serve calls on different sessions.
 */
public class bosNamedUserLicenseImpl extends bosErrorObjectImpl implements bosNamedUserLicense {
  public bosNamedUserLicenseImpl() throws Exception {
  }


  /**
   * Used for both encodeStart and decodeStart, so the request root and the reply root carry the
   * same name.
   */
  private final String cls = "bosNamedUserLicense";

  /**
   * Depth trace: cls opens at 0 (l becomes 1), and getLicenseInfo opens at 1 (l becomes 2). The
   * arguments and stackTrace are written at 2, then the two l-- steps close the operation at 1 and
   * cls at 0. After reset, decodeStart at 0 raises l to 1, returnVal is read at 1 as a
   * bosLicenseInfoSt array, and decodeEnd closes at 0. ms must be non-null because getOriginTrace
   * is called on it; when that returns false, an empty stackTrace is sent.
   */
  public bosLicenseInfoSt[] getLicenseInfo(MatrixSession ms,String onlineInstance,String[] licenses,String licServerName) throws Exception { MatrixXMLSerializable sz = new MatrixXMLSerializable(ms); int l = 0; sz.encodeStart(cls, null, l++); sz.encodeStart("getLicenseInfo", null, l++); sz.encodeString("onlineInstance",l,onlineInstance);bosArrays.bosStringArray(sz,"licenses",l,licenses);sz.encodeString("licServerName",l,licServerName); sz.encodeString("stackTrace",l,ms.getOriginTrace()?StackTrace.get():""); l--; sz.encodeEnd("getLicenseInfo", l); l--; sz.encodeEnd(cls,l); sz.reset();sz.decodeStart(cls, l++);bosLicenseInfoSt[] res = bosArrays.bosLicenseInfoStArray(sz,"returnVal",l); l--; sz.decodeEnd(cls, l);return res;}

  
  /**
   * Same encode/decode shape as getLicenseInfo. richClient goes as a boolean after userName and
   * onlineInstance, and returnVal is decoded as a bosLicenseSt array.
   */
  public bosLicenseSt[] getAssignedProducts(MatrixSession ms,String userName,String onlineInstance,boolean richClient) throws Exception { MatrixXMLSerializable sz = new MatrixXMLSerializable(ms); int l = 0; sz.encodeStart(cls, null, l++); sz.encodeStart("getAssignedProducts", null, l++); sz.encodeString("userName",l,userName);sz.encodeString("onlineInstance",l,onlineInstance);sz.encodeBoolean("richClient",l,richClient); sz.encodeString("stackTrace",l,ms.getOriginTrace()?StackTrace.get():""); l--; sz.encodeEnd("getAssignedProducts", l); l--; sz.encodeEnd(cls,l); sz.reset();sz.decodeStart(cls, l++);bosLicenseSt[] res = bosArrays.bosLicenseStArray(sz,"returnVal",l); l--; sz.decodeEnd(cls, l);return res;}

  
  /**
   * Differs from getAssignedProducts only in the operation element name; the arguments and the
   * bosLicenseSt result are handled the same way.
   */
  public bosLicenseSt[] getAssignedApps(MatrixSession ms,String userName,String onlineInstance,boolean richClient) throws Exception { MatrixXMLSerializable sz = new MatrixXMLSerializable(ms); int l = 0; sz.encodeStart(cls, null, l++); sz.encodeStart("getAssignedApps", null, l++); sz.encodeString("userName",l,userName);sz.encodeString("onlineInstance",l,onlineInstance);sz.encodeBoolean("richClient",l,richClient); sz.encodeString("stackTrace",l,ms.getOriginTrace()?StackTrace.get():""); l--; sz.encodeEnd("getAssignedApps", l); l--; sz.encodeEnd(cls,l); sz.reset();sz.decodeStart(cls, l++);bosLicenseSt[] res = bosArrays.bosLicenseStArray(sz,"returnVal",l); l--; sz.decodeEnd(cls, l);return res;}

  
  /**
   * Only isExpanded and stackTrace are sent. The three-argument bosArrays.bosStringArray reads
   * returnVal, whereas the four-argument form used elsewhere writes an array.
   */
  public String[] getAuthorizedProducts(MatrixSession ms,boolean isExpanded) throws Exception { MatrixXMLSerializable sz = new MatrixXMLSerializable(ms); int l = 0; sz.encodeStart(cls, null, l++); sz.encodeStart("getAuthorizedProducts", null, l++); sz.encodeBoolean("isExpanded",l,isExpanded); sz.encodeString("stackTrace",l,ms.getOriginTrace()?StackTrace.get():""); l--; sz.encodeEnd("getAuthorizedProducts", l); l--; sz.encodeEnd(cls,l); sz.reset();sz.decodeStart(cls, l++);String[] res = bosArrays.bosStringArray(sz,"returnVal",l); l--; sz.decodeEnd(cls, l);return res;}

  
  /**
   * Nothing is returned: after reset, cls is opened at 0 and closed at 0 with no element read in
   * between.
   */
  public void refreshAuthorizedProducts(MatrixSession ms) throws Exception { MatrixXMLSerializable sz = new MatrixXMLSerializable(ms); int l = 0; sz.encodeStart(cls, null, l++); sz.encodeStart("refreshAuthorizedProducts", null, l++); sz.encodeString("stackTrace",l,ms.getOriginTrace()?StackTrace.get():""); l--; sz.encodeEnd("refreshAuthorizedProducts", l); l--; sz.encodeEnd(cls,l); sz.reset();sz.decodeStart(cls, l++); l--; sz.decodeEnd(cls, l);}

  
  /**
   * Sends onlineInstance, licName and licServerName in that order, and decodes returnVal as a
   * bosLicenseUsageSt array.
   */
  public bosLicenseUsageSt[] getLicenseUsage(MatrixSession ms,String onlineInstance,String licName,String licServerName) throws Exception { MatrixXMLSerializable sz = new MatrixXMLSerializable(ms); int l = 0; sz.encodeStart(cls, null, l++); sz.encodeStart("getLicenseUsage", null, l++); sz.encodeString("onlineInstance",l,onlineInstance);sz.encodeString("licName",l,licName);sz.encodeString("licServerName",l,licServerName); sz.encodeString("stackTrace",l,ms.getOriginTrace()?StackTrace.get():""); l--; sz.encodeEnd("getLicenseUsage", l); l--; sz.encodeEnd(cls,l); sz.reset();sz.decodeStart(cls, l++);bosLicenseUsageSt[] res = bosArrays.bosLicenseUsageStArray(sz,"returnVal",l); l--; sz.decodeEnd(cls, l);return res;}

  
  /**
   * Like getLicenseUsage, but sends userName first and has no licName.
   */
  public bosLicenseUsageSt[] getUserLicenseUsage(MatrixSession ms,String userName,String onlineInstance,String licServerName) throws Exception { MatrixXMLSerializable sz = new MatrixXMLSerializable(ms); int l = 0; sz.encodeStart(cls, null, l++); sz.encodeStart("getUserLicenseUsage", null, l++); sz.encodeString("userName",l,userName);sz.encodeString("onlineInstance",l,onlineInstance);sz.encodeString("licServerName",l,licServerName); sz.encodeString("stackTrace",l,ms.getOriginTrace()?StackTrace.get():""); l--; sz.encodeEnd("getUserLicenseUsage", l); l--; sz.encodeEnd(cls,l); sz.reset();sz.decodeStart(cls, l++);bosLicenseUsageSt[] res = bosArrays.bosLicenseUsageStArray(sz,"returnVal",l); l--; sz.decodeEnd(cls, l);return res;}

  
  /**
   * Encodes userName, onlineInstance, the licenses array and licServerName, then only opens and
   * closes cls on the decode side.
   */
  public void releaseLicenses(MatrixSession ms,String userName,String onlineInstance,String[] licenses,String licServerName) throws Exception { MatrixXMLSerializable sz = new MatrixXMLSerializable(ms); int l = 0; sz.encodeStart(cls, null, l++); sz.encodeStart("releaseLicenses", null, l++); sz.encodeString("userName",l,userName);sz.encodeString("onlineInstance",l,onlineInstance);bosArrays.bosStringArray(sz,"licenses",l,licenses);sz.encodeString("licServerName",l,licServerName); sz.encodeString("stackTrace",l,ms.getOriginTrace()?StackTrace.get():""); l--; sz.encodeEnd("releaseLicenses", l); l--; sz.encodeEnd(cls,l); sz.reset();sz.decodeStart(cls, l++); l--; sz.decodeEnd(cls, l);}

  
  /**
   * Same arguments and element order as releaseLicenses; only the operation name differs.
   */
  public void reserveLicenses(MatrixSession ms,String userName,String onlineInstance,String[] licenses,String licServerName) throws Exception { MatrixXMLSerializable sz = new MatrixXMLSerializable(ms); int l = 0; sz.encodeStart(cls, null, l++); sz.encodeStart("reserveLicenses", null, l++); sz.encodeString("userName",l,userName);sz.encodeString("onlineInstance",l,onlineInstance);bosArrays.bosStringArray(sz,"licenses",l,licenses);sz.encodeString("licServerName",l,licServerName); sz.encodeString("stackTrace",l,ms.getOriginTrace()?StackTrace.get():""); l--; sz.encodeEnd("reserveLicenses", l); l--; sz.encodeEnd(cls,l); sz.reset();sz.decodeStart(cls, l++); l--; sz.decodeEnd(cls, l);}

  
  /**
   * The int type is written after the list array, and returnVal is read back as a String array.
   */
  public String[] validateAuthorization(MatrixSession ms,String[] list,int type) throws Exception { MatrixXMLSerializable sz = new MatrixXMLSerializable(ms); int l = 0; sz.encodeStart(cls, null, l++); sz.encodeStart("validateAuthorization", null, l++); bosArrays.bosStringArray(sz,"list",l,list);sz.encodeInteger("type",l,type); sz.encodeString("stackTrace",l,ms.getOriginTrace()?StackTrace.get():""); l--; sz.encodeEnd("validateAuthorization", l); l--; sz.encodeEnd(cls,l); sz.reset();sz.decodeStart(cls, l++);String[] res = bosArrays.bosStringArray(sz,"returnVal",l); l--; sz.decodeEnd(cls, l);return res;}

  
  /**
   * Sends product and then the int mask, and decodes returnVal as a String array.
   */
  public String[] getIncludedInProducts(MatrixSession ms,String product,int mask) throws Exception { MatrixXMLSerializable sz = new MatrixXMLSerializable(ms); int l = 0; sz.encodeStart(cls, null, l++); sz.encodeStart("getIncludedInProducts", null, l++); sz.encodeString("product",l,product);sz.encodeInteger("mask",l,mask); sz.encodeString("stackTrace",l,ms.getOriginTrace()?StackTrace.get():""); l--; sz.encodeEnd("getIncludedInProducts", l); l--; sz.encodeEnd(cls,l); sz.reset();sz.decodeStart(cls, l++);String[] res = bosArrays.bosStringArray(sz,"returnVal",l); l--; sz.decodeEnd(cls, l);return res;}

  
}
