package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * Server-side XML dispatcher. This part holds the routine for bosBusinessObjectFile operations.
 */
public class MatrixXMLDispatch
  extends MatrixDispatch
{
  // XML dispatch routine for bosBusinessObjectFile calls: decodes the request by operation number,
  // runs the matching file check-in, check-out or transport method, and encodes the result.
  private static bosContext dispatch_bosBusinessObjectFile(MatrixSession session, BufferedWriter out, ByteArrayOutputStream buffer, Hashtable ht, MatrixXMLSerializable xml, bosBusinessObjectFile bo, int minor, String methodName, String className, int context) throws Exception
  {
    // Nothing in this method assigns cntx_obj, so every path returns null. Callers get the result
    // only through the XML written to out and buffer.
    bosContext cntx_obj = null;
    String throwMessage = "";
    // minor picks the operation, from 0 through 21. Any other value matches no case: nothing is
    // decoded or encoded, and null is returned.
    switch (minor)
    {
     
    // Operation 0 calls checkinFromServer. Every case has the same shape: decode the arguments,
    // then stackTrace, then set the flags, call bo, clear the flags and encode the reply.
    case 0: 
      {
        boolean _unlock = xml.decodeBoolean("unlock", context);
        boolean _append = xml.decodeBoolean("append", context);
        String _format = xml.decodeString("format", context);
        String _store = xml.decodeString("store", context);
        bosStringSt[] _files = bosArrays.bosStringStArray(xml, "files", context);
        // stackTrace is always the last field decoded, after the operation's own arguments.
        throwMessage = xml.decodeString("stackTrace", context);
        // The XML flag and stack trace go on both session and bo before the call, so the call runs
        // with them in place. session may be null; bo is used without a check.
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        // If this call throws, the exception leaves the method before the reset and encode lines
        // run, so no reply is started here.
        bosClientTaskSt[] _retVal = bo.checkinFromServer(_unlock, _append, _format, _store, _files);
        // The session flags are cleared whether or not this request set them.
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        // On bo only the XML flag is switched off here. No setXMLStackTrace call follows for it.
        if (throwMessage != "") {
          bo.setXML(false);
        }
        // All decode calls come before this reset. After it, the same xml object writes the reply
        // through out and buffer.
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        // Array results are written through the bosArrays helpers. Single structured results call
        // their own encode method, as in cases 2 onward.
        bosArrays.bosClientTaskStArray(xml, "returnVal", 1, _retVal);
      } 
      break;
   
    // Operation 1 calls checkoutToServer. Its arguments are read in the order lock, format, files,
    // directory.
    case 1: 
      {
        boolean _lock = xml.decodeBoolean("lock", context);
        String _format = xml.decodeString("format", context);
        bosStringSt[] _files = bosArrays.bosStringStArray(xml, "files", context);
        String _directory = xml.decodeString("directory", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosClientTaskSt[] _retVal = bo.checkoutToServer(_lock, _format, _files, _directory);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        bosArrays.bosClientTaskStArray(xml, "returnVal", 1, _retVal);
      } 
      break;
    
    // Operation 2 takes the same arguments as operation 1 but returns one bosStringReturnSt
    // instead of a task array.
    case 2: 
      {
        boolean _lock = xml.decodeBoolean("lock", context);
        String _format = xml.decodeString("format", context);
        bosStringSt[] _files = bosArrays.bosStringStArray(xml, "files", context);
        String _directory = xml.decodeString("directory", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosStringReturnSt _retVal = bo.checkoutForView(_lock, _format, _files, _directory);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        _retVal.encode(xml, "returnVal", 1);
      } 
      break;
    
    // Operation 3 calls startCheckout with format, file and lock, and returns a bosFileInfoSt.
    case 3: 
      {
        String _format = xml.decodeString("format", context);
        String _file = xml.decodeString("file", context);
        boolean _lock = xml.decodeBoolean("lock", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosFileInfoSt _retVal = bo.startCheckout(_format, _file, _lock);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        _retVal.encode(xml, "returnVal", 1);
      } 
      break;
   
    // Operation 4 calls startFileCheckout for a single file and returns a bosFileTransportSt.
    case 4: 
      {
        String _file = xml.decodeString("file", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosFileTransportSt _retVal = bo.startFileCheckout(_file);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        _retVal.encode(xml, "returnVal", 1);
      } 
      break;
    
    // Operation 5 reads nothing from the request except stackTrace before calling getNextBlock.
    case 5: 
      {
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosFileTransportSt _retVal = bo.getNextBlock();
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        _retVal.encode(xml, "returnVal", 1);
      } 
      break;
    
    // Operation 6 calls endCheckout and returns a task array, like operations 0 and 1.
    case 6: 
      {
        String _file = xml.decodeString("file", context);
        boolean _lock = xml.decodeBoolean("lock", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosClientTaskSt[] _retVal = bo.endCheckout(_file, _lock);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        bosArrays.bosClientTaskStArray(xml, "returnVal", 1, _retVal);
      } 
      break;
    
    // Operation 7 returns a plain int, so it is written with encodeInteger rather than a
    // structure's encode.
    case 7: 
      {
        String _file = xml.decodeString("file", context);
        boolean _directory = xml.decodeBoolean("directory", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        int _retVal = bo.startCheckin(_file, _directory);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        xml.encodeInteger("returnVal", 1, _retVal);
      } 
      break;
    
    // Operation 8 builds the transport structure directly from the request's "data" element.
    case 8: 
      {
        String _file = xml.decodeString("file", context);
        bosFileTransportSt _data = new bosFileTransportSt(xml, "data", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bo.startFileCheckin(_file, _data);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        // startFileCheckin returns nothing, so the reply holds only the start element and no
        // returnVal.
        xml.encodeStart(className, null, 0);
      } 
      break;
    
    // Operation 9 is like operation 8 without a file name. The reply likewise carries no
    // returnVal.
    case 9: 
      {
        bosFileTransportSt _data = new bosFileTransportSt(xml, "data", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bo.putNextBlock(_data);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
      } 
      break;
    
    // Operation 10 calls endCheckin. Its arguments are read in the order format, store, file,
    // host, append, unlock, which differs from the parameter order of operation 0.
    case 10: 
      {
        String _format = xml.decodeString("format", context);
        String _store = xml.decodeString("store", context);
        String _file = xml.decodeString("file", context);
        String _host = xml.decodeString("host", context);
        boolean _append = xml.decodeBoolean("append", context);
        boolean _unlock = xml.decodeBoolean("unlock", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosClientTaskSt[] _retVal = bo.endCheckin(_format, _store, _file, _host, _append, _unlock);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        bosArrays.bosClientTaskStArray(xml, "returnVal", 1, _retVal);
      } 
      break;
    
    // Operation 11 calls checkoutFCS, with locationOverride and lightWeight read after format and
    // file.
    case 11: 
      {
        boolean _lock = xml.decodeBoolean("lock", context);
        String _format = xml.decodeString("format", context);
        String _file = xml.decodeString("file", context);
        String _locationOverride = xml.decodeString("locationOverride", context);
        boolean _lightWeight = xml.decodeBoolean("lightWeight", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosFCSReturnSt _retVal = bo.checkoutFCS(_lock, _format, _file, _locationOverride, _lightWeight);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        _retVal.encode(xml, "returnVal", 1);
      } 
      break;
    
    // Operation 12 reads vcindex as an integer.
    case 12: 
      {
        boolean _lock = xml.decodeBoolean("lock", context);
        int _vcindex = xml.decodeInteger("vcindex", context);
        String _alternateVersion = xml.decodeString("alternateVersion", context);
        String _filePath = xml.decodeString("filePath", context);
        boolean _lightWeight = xml.decodeBoolean("lightWeight", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosFCSReturnSt _retVal = bo.checkoutVcFCS(_lock, _vcindex, _alternateVersion, _filePath, _lightWeight);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        _retVal.encode(xml, "returnVal", 1);
      } 
      break;
    
    // Operation 13 calls checkinFCSBegin, which takes no unlock flag.
    case 13: 
      {
        boolean _append = xml.decodeBoolean("append", context);
        String _format = xml.decodeString("format", context);
        String _store = xml.decodeString("store", context);
        String _file = xml.decodeString("file", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosFCSReturnSt _retVal = bo.checkinFCSBegin(_append, _format, _store, _file);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        _retVal.encode(xml, "returnVal", 1);
      } 
      break;
    
    // Operation 14 reads vcindex as a string, unlike operations 12 and 18, which read it as an
    // integer.
    case 14: 
      {
        boolean _unlock = xml.decodeBoolean("unlock", context);
        boolean _append = xml.decodeBoolean("append", context);
        boolean _overrideReplace = xml.decodeBoolean("overrideReplace", context);
        String _format = xml.decodeString("format", context);
        String _store = xml.decodeString("store", context);
        String _locationOverride = xml.decodeString("locationOverride", context);
        String _file = xml.decodeString("file", context);
        String _sfile = xml.decodeString("sfile", context);
        // The field name here is "hashe", while operation 15 reads "hash".
        String _hashe = xml.decodeString("hashe", context);
        String _vcindex = xml.decodeString("vcindex", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosFCSReturnSt _retVal = bo.checkinFCSEnd(_unlock, _append, _overrideReplace, _format, _store, _locationOverride, _file, _sfile, _hashe, _vcindex);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        _retVal.encode(xml, "returnVal", 1);
      } 
      break;
    
    // Operation 15 reads fsize as a string, not a number, and passes it on unchanged.
    case 15: 
      {
        boolean _unlock = xml.decodeBoolean("unlock", context);
        boolean _append = xml.decodeBoolean("append", context);
        String _format = xml.decodeString("format", context);
        String _store = xml.decodeString("store", context);
        String _locationOverride = xml.decodeString("locationOverride", context);
        String _file = xml.decodeString("file", context);
        String _hash = xml.decodeString("hash", context);
        String _fsize = xml.decodeString("fsize", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosFCSReturnSt _retVal = bo.checkinFCS(_unlock, _append, _format, _store, _locationOverride, _file, _hash, _fsize);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        _retVal.encode(xml, "returnVal", 1);
      } 
      break;
    
    // Operation 16 reads vcfile as an integer and calls checkinVcFCSBegin.
    case 16: 
      {
        String _file = xml.decodeString("file", context);
        int _vcfile = xml.decodeInteger("vcfile", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosFCSReturnSt _retVal = bo.checkinVcFCSBegin(_file, _vcfile);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        _retVal.encode(xml, "returnVal", 1);
      } 
      break;
    
    // Operation 17 reads locationStoreOverride, a different field name from the locationOverride
    // used by operations 11, 14, 15 and 19.
    case 17: 
      {
        String _format = xml.decodeString("format", context);
        String _file = xml.decodeString("file", context);
        String _locationStoreOverride = xml.decodeString("locationStoreOverride", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosLocationSt _retVal = bo.getCheckoutFCSLocation(_format, _file, _locationStoreOverride);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        _retVal.encode(xml, "returnVal", 1);
      } 
      break;
    
    // Operation 18 takes only vcindex and locationStoreOverride and returns a bosLocationSt.
    case 18: 
      {
        int _vcindex = xml.decodeInteger("vcindex", context);
        String _locationStoreOverride = xml.decodeString("locationStoreOverride", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosLocationSt _retVal = bo.getVcFCSLocation(_vcindex, _locationStoreOverride);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        _retVal.encode(xml, "returnVal", 1);
      } 
      break;
    
    // Operation 19 reads locationOverride before store, the reverse of the order used in
    // operations 14 and 15.
    case 19: 
      {
        String _locationOverride = xml.decodeString("locationOverride", context);
        String _store = xml.decodeString("store", context);
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosLocationSt _retVal = bo.getCheckinFCSLocation(_locationOverride, _store);
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        _retVal.encode(xml, "returnVal", 1);
      } 
      break;
    
    // Operation 20 reads nothing from the request except stackTrace, then calls openForView.
    case 20: 
      {
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosStringReturnSt _retVal = bo.openForView();
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        _retVal.encode(xml, "returnVal", 1);
      } 
      break;
    
    // Operation 21 mirrors operation 20 but calls openForEdit.
    case 21: 
      {
        throwMessage = xml.decodeString("stackTrace", context);
        if (throwMessage != "")
        {
          if (session != null)
          {
            session.setXML(true);
            session.setXMLStackTrace(throwMessage);
          }
          bo.setXML(true);
          bo.setXMLStackTrace(throwMessage);
        }
        bosStringReturnSt _retVal = bo.openForEdit();
        if (session != null)
        {
          session.setXML(false);
          session.setXMLStackTrace("");
        }
        if (throwMessage != "") {
          bo.setXML(false);
        }
        xml.reset(out, buffer);
        xml.encodeStart(className, null, 0);
        _retVal.encode(xml, "returnVal", 1);
      } 
      break;
    }
    
    // This is always null; see cntx_obj above.
    return cntx_obj;
  }

}
