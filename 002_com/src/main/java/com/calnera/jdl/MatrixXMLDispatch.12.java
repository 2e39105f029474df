package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

public class MatrixXMLDispatch extends MatrixDispatch {


  /**
  * Reads the XML request for a program operation, applies its stack trace to the
  * session and program, runs the program method selected by the method index,
  * and writes the XML response.
  */
  static private bosContext dispatch_bosProgram(MatrixSession session, BufferedWriter out, ByteArrayOutputStream baos, Map<String, Object> params, MatrixXMLSerializable xser, bosProgram obj, int methodIndex, String boName, String responseName, int urlProtocol) throws Exception {

    // No case assigns this, so the method always returns null whatever the index.
    bosContext methodContext = null;
    String _xml = "";

    // An index with no matching case decodes nothing, calls nothing and writes no response; the
    // method still returns null.
    switch (methodIndex) { 

      // Every case follows the same order. It decodes the method's own arguments, then the
      // "stackTrace" field, then applies the trace, then calls the program. Only after that does
      // it reset the serializer and write the response. If the program call throws, nothing is
      // written for the response here.
      case 0: { // set_code()
        String code = xser.decodeString("code", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        // A null or empty trace turns XML tracing off and clears the stored trace on both the
        // session and the program. This stops a trace from an earlier request carrying over into
        // this one. The same rule is repeated in every case below, and the session and program
        // must be kept in step.
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).set_code(code);
        // Reset only after decoding is finished and the call has returned, so all request fields
        // have been read before the serializer is pointed at the response output.
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
      case 1: { // get_code()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        String returnValPCObject = ((bosProgram)obj).get_code();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        // The result is written under the name "code" rather than "returnVal", unlike the other
        // cases that return a value.
        xser.encodeString("code", 1, returnValPCObject);
        break;
      }
      case 2: { // open()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).open();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
      case 3: { // update()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).update();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
      case 4: { // Remove()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).Remove();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
      case 5: { // rename()
        // The new name is read before the stack trace, following the pattern of arguments first.
        String newname = xser.decodeString("newname", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).rename(newname);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
      case 6: { // exists()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        // Boolean results are encoded as "returnVal" at level 1, inside the response element
        // started just above.
        boolean returnValNative = ((bosProgram)obj).exists();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 7: { // list()
        // The flag is passed straight to list() and decides whether hidden programs are included.
        boolean showHidden = xser.decodeBoolean("showHidden", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        bosProgramSt[] returnValPCObject = ((bosProgram)obj).list(showHidden);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        // Arrays are written through the bosArrays helpers rather than encoded element by element
        // here.
        bosArrays.bosProgramStArray(xser, "returnVal", 1, returnValPCObject);
        break;
      }
      case 8: { // getIcons()
        // The "programs" array is read before "vault", and both are read before the stack trace.
        String[] programs = bosArrays.bosStringArray(xser, "programs", urlProtocol);
        String vault = xser.decodeString("vault", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        bosIconSt[] returnValPCObject = ((bosProgram)obj).getIcons(programs, vault);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        bosArrays.bosIconStArray(xser, "returnVal", 1, returnValPCObject);
        break;
      }
      case 9: { // isJavaProgram()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).isJavaProgram();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 10: { // isEklProgram()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).isEklProgram();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 11: { // isMqlProgram()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).isMqlProgram();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 12: { // doesNeedContext()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).doesNeedContext();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 13: { // isExecuting()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).isExecuting();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 14: { // isFrameProgram()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).isFrameProgram();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 15: { // isBusinessWizard()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).isBusinessWizard();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 16: { // doesUseExternalInterface()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).doesUseExternalInterface();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 17: { // isMethod()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).isMethod();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 18: { // isFunction()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).isFunction();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 19: { // hasMasterFrame()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).hasMasterFrame();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 20: { // hasStatusFrame()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        boolean returnValNative = ((bosProgram)obj).hasStatusFrame();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        xser.encodeBoolean("returnVal", 1, returnValNative);
        break;
      }
      case 21: { // startWizard()
        String[] argList = bosArrays.bosStringArray(xser, "argList", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        // encode is called on the returned frame with no null check, so a null result throws
        // NullPointerException after the response has already been started.
        bosFrameSt returnValPCObject = ((bosProgram)obj).startWizard(argList);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 22: { // getNextFrame()
        // The RPE array is decoded with the same helper in every frame-navigation case and in
        // setRPE and setRPEValue.
        bosRPESt[] rpe = bosArrays.bosRPEStArray(xser, "rpe", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        bosFrameSt returnValPCObject = ((bosProgram)obj).getNextFrame(rpe);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 23: { // getPreviousFrame()
        bosRPESt[] rpe = bosArrays.bosRPEStArray(xser, "rpe", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        bosFrameSt returnValPCObject = ((bosProgram)obj).getPreviousFrame(rpe);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 24: { // reloadCurrentFrame()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        bosFrameSt returnValPCObject = ((bosProgram)obj).reloadCurrentFrame();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 25: { // getMasterFrame()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        bosFrameSt returnValPCObject = ((bosProgram)obj).getMasterFrame();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 26: { // getStatusFrame()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        bosFrameSt returnValPCObject = ((bosProgram)obj).getStatusFrame();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 27: { // executeButton()
        // The button name is read before the RPE array, and both are passed to executeButton in
        // that order.
        String buttonName = xser.decodeString("buttonName", urlProtocol);
        bosRPESt[] rpe = bosArrays.bosRPEStArray(xser, "rpe", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        bosFrameSt returnValPCObject = ((bosProgram)obj).executeButton(buttonName, rpe);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 28: { // setRPE()
        bosRPESt[] rpe = bosArrays.bosRPEStArray(xser, "rpe", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).setRPE(rpe);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
      case 29: { // setRPEValue()
        bosRPESt[] rpe = bosArrays.bosRPEStArray(xser, "rpe", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).setRPEValue(rpe);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
      case 30: { // associateBusinessObject()
        // The request field names differ from the local names. "boName" fills name and "rev" fills
        // revision. The boName parameter of this method is not what is used here.
        String type = xser.decodeString("type", urlProtocol);
        String name = xser.decodeString("boName", urlProtocol);
        String revision = xser.decodeString("rev", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).associateBusinessObject(type, name, revision);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
      case 31: { // getFrameImage()
        String frameName = xser.decodeString("frameName", urlProtocol);
        String fieldId = xser.decodeString("fieldId", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        // The icon result is encoded directly. A null return fails in the same way as the frame
        // results.
        bosIconSt returnValPCObject = ((bosProgram)obj).getFrameImage(frameName, fieldId);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 32: { // execute()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        // The status result is encoded directly, with no null check.
        bosStatusSt returnValPCObject = ((bosProgram)obj).execute();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 33: { // executeWithArgs()
        String[] inputArgs = bosArrays.bosStringArray(xser, "inputArgs", urlProtocol);
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        // The input arguments go to the program as the decoded array. The status returned is
        // encoded directly.
        bosProgramStatusSt returnValPCObject = ((bosProgram)obj).executeWithArgs(inputArgs);
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        returnValPCObject.encode(xser, "returnVal", 1);
        break;
      }
      case 34: { // close()
        _xml = xser.decodeString("stackTrace", urlProtocol);
        if(_xml!=null && !_xml.equals("")) {
          session.setXML(true);
          session.setXMLStackTrace(_xml);
          obj.setXML(true);
          obj.setXMLStackTrace(_xml);
        } else { 
          session.setXML(false);
          session.setXMLStackTrace("");
          obj.setXML(false);
          obj.setXMLStackTrace("");
        }
        ((bosProgram)obj).close();
        xser.reset(out, baos); 
        xser.encodeStart(responseName, null, 0); 
        break;
      }
    }
    return methodContext;
  }

}
