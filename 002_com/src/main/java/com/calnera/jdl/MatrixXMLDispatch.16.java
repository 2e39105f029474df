package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/**************************************************************************
 * Matrix Java Proxy Class for XML Encoding/Dispatch
 */
public class MatrixXMLDispatch extends MatrixDispatch
{

    /**
     * Decodes the arguments for one bosRelationshipType method, selected by methodIntVal (0 to 9),
     * calls that method on thisObj and writes its result into ms under the element "returnVal".
     * Any other methodIntVal does nothing and writes nothing. The return value is always null,
     * since o is never assigned.
     */
    private static bosContext dispatch_bosRelationshipType(MatrixSession parent,
                                                           BufferedWriter out,
                                                           ByteArrayOutputStream b,
                                                           Map<String, Object> map,
                                                           MatrixXMLSerializable ms,
                                                           bosRelationshipType thisObj,
                                                           int methodIntVal,
                                                           String dummy,
                                                           String rootName,
                                                           int dummyInt)

             throws Exception
    {

    bosContext   o         = null;
    String       logicalName = "";

    String stackTrace = "";
    switch (methodIntVal)
      {

        case 0:
        {
          // Arguments must be decoded in the order the client encoded them, with stackTrace always
          // last. Reordering these reads or dropping one shifts every later field.
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          // A non-empty stackTrace turns XML mode on for both the session and the target object. A
          // null or empty one turns it off and clears any earlier trace, so state from one request
          // never carries into the next.
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // The call runs only after the XML flag and stack trace are set on both parent and
          // thisObj, so it sees the trace sent with this request rather than one left over from an
          // earlier one.
          bosRelationshipTypeAttrbSt ret=thisObj.open(parent,name, showHidden);
          // The output is reset only after the call returns. If the call throws, the exception
          // propagates and no partial response is written.
          ms.reset(out, b);
          // The root element is opened at level 0, and the return value is nested under it at
          // level 1.
          ms.encodeStart(rootName, null, 0);
          // If open returns null, this line throws and no response body is written.
          ret.encode(ms, "returnVal", 1);
        }
        break;
        case 1:
        {
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // The list call takes no name; only showHidden selects which types are returned.
          bosRelationshipTypeSt[] ret=thisObj.list(parent,showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosRelationshipTypeStArray(ms,"returnVal", 1, ret );
        }
        break;
        case 2:
        {
          String[]         types;
          // Unlike the other cases, this one decodes a string array of types instead of a single
          // name.
          types = bosArrays.bosStringArray(ms,"types", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // Icons are looked up for every name in types, and the result is written as an array
          // under "returnVal".
          bosIconSt[] ret=thisObj.getIcons(parent,types);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosIconStArray(ms,"returnVal", 1, ret );
        }
        break;
        case 3:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // Children are written with the same array encoder that list uses, so the client reads
          // both results in the same shape.
          bosRelationshipTypeSt[] ret=thisObj.getChildren(parent,name, showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosRelationshipTypeStArray(ms,"returnVal", 1, ret );
        }
        break;
        case 4:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // Parents come back as plain names rather than structures, so the result is encoded as a
          // string array.
          String[] ret=thisObj.getParents(parent,name, showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosStringArray(ms,"returnVal", 1, ret);
        }
        break;
        case 5:
        {
          String          name=ms.decodeString("name", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // hasChildren and isAbstract return a single boolean, written with encodeBoolean rather
          // than an array encoder.
          boolean ret=thisObj.hasChildren(parent,name);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          ms.encodeBoolean("returnVal", 1, ret);
        }
        break;
        case 6:
        {
          String          name=ms.decodeString("name", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          boolean ret=thisObj.isAbstract(parent,name);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          ms.encodeBoolean("returnVal", 1, ret);
        }
        break;
        case 7:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          // alsoInherited is read after showHidden and must keep that position in the request.
          boolean         alsoInherited=ms.decodeBoolean("alsoInherited", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // With alsoInherited set, getMethods is given the flag to include methods from parent
          // types as well as those defined on this one.
          bosProgramSt[] ret=thisObj.getMethods(parent,name, showHidden, alsoInherited);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosProgramStArray(ms,"returnVal", 1, ret );
        }
        break;
        case 8:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          String[] ret=thisObj.getAttributes(parent,name, showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosStringArray(ms,"returnVal", 1, ret);
        }
        break;
        case 9:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          // nonWeb and web are read in that order, and getForms receives them in the same order.
          boolean         nonWeb=ms.decodeBoolean("nonWeb", dummyInt);
          boolean         web=ms.decodeBoolean("web", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          bosFormSt[] ret=thisObj.getForms(parent,name, showHidden, nonWeb, web);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosFormStArray(ms,"returnVal", 1, ret );
        }
        break;
      }
    return(o);
  }
  /**
   * Decodes the arguments for one bosPathType method, selected by methodIntVal (0 to 9), calls it
   * on thisObj and writes the result into ms under "returnVal". The case numbering and argument
   * order match dispatch_bosRelationshipType, so the same method index means the same operation
   * for both types. An unmatched methodIntVal writes nothing, and the method always returns null.
   */
  private static bosContext dispatch_bosPathType(MatrixSession parent,
                                                 BufferedWriter out,
                                                 ByteArrayOutputStream b,
                                                 Map<String, Object> map,
                                                 MatrixXMLSerializable ms,
                                                 bosPathType thisObj,
                                                 int methodIntVal,
                                                 String dummy,
                                                 String rootName,
                                                 int dummyInt)

             throws Exception
    {

    bosContext   o         = null;
    String       logicalName = "";

    String stackTrace = "";
    switch (methodIntVal)
      {

        case 0:
        {
          // As above, the field order name, showHidden, stackTrace must match the order the client
          // encoded them in.
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          // XML mode and the stack trace are set or cleared on both session and object before
          // every call, so no request inherits the previous one's setting.
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // The call comes after the flag setup and before ms.reset, so a thrown exception leaves
          // the output untouched.
          bosPathTypeAttrbSt ret=thisObj.open(parent,name, showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          // A null result from open would throw here, before any return value is written.
          ret.encode(ms, "returnVal", 1);
        }
        break;
        case 1:
        {
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          bosPathTypeSt[] ret=thisObj.list(parent,showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosPathTypeStArray(ms,"returnVal", 1, ret );
        }
        break;
        case 2:
        {
          String[]         types;
          // The types array replaces the name argument in this case only.
          types = bosArrays.bosStringArray(ms,"types", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          bosIconSt[] ret=thisObj.getIcons(parent,types);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosIconStArray(ms,"returnVal", 1, ret );
        }
        break;
        case 3:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // Children use the same array encoder as list, so clients parse both results alike.
          bosPathTypeSt[] ret=thisObj.getChildren(parent,name, showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosPathTypeStArray(ms,"returnVal", 1, ret );
        }
        break;
        case 4:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // Parent names are returned as strings, not as bosPathTypeSt structures.
          String[] ret=thisObj.getParents(parent,name, showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosStringArray(ms,"returnVal", 1, ret);
        }
        break;
        case 5:
        {
          String          name=ms.decodeString("name", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          // The result is a single boolean, written at level 1 under the root element.
          boolean ret=thisObj.hasChildren(parent,name);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          ms.encodeBoolean("returnVal", 1, ret);
        }
        break;
        case 6:
        {
          String          name=ms.decodeString("name", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          boolean ret=thisObj.isAbstract(parent,name);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          ms.encodeBoolean("returnVal", 1, ret);
        }
        break;
        case 7:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          // The decoding order showHidden then alsoInherited must stay in step with the client's
          // encoding.
          boolean         alsoInherited=ms.decodeBoolean("alsoInherited", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          bosProgramSt[] ret=thisObj.getMethods(parent,name, showHidden, alsoInherited);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosProgramStArray(ms,"returnVal", 1, ret );
        }
        break;
        case 8:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          String[] ret=thisObj.getAttributes(parent,name, showHidden);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosStringArray(ms,"returnVal", 1, ret);
        }
        break;
        case 9:
        {
          String          name=ms.decodeString("name", dummyInt);
          boolean         showHidden=ms.decodeBoolean("showHidden", dummyInt);
          // nonWeb is read before web, and getForms takes them in that same order.
          boolean         nonWeb=ms.decodeBoolean("nonWeb", dummyInt);
          boolean         web=ms.decodeBoolean("web", dummyInt);
          stackTrace = ms.decodeString("stackTrace",dummyInt);
          if( stackTrace != null && !stackTrace.equals(""))
          {
            parent.setXML(true);
            parent.setXMLStackTrace(stackTrace);
            thisObj.setXML(true);
            thisObj.setXMLStackTrace(stackTrace);
          }
          else
          {
            parent.setXML(false);
            parent.setXMLStackTrace("");
            thisObj.setXML(false);
            thisObj.setXMLStackTrace("");
          }
          bosFormSt[] ret=thisObj.getForms(parent,name, showHidden, nonWeb, web);
          ms.reset(out, b);
          ms.encodeStart(rootName, null, 0);
          bosArrays.bosFormStArray(ms,"returnVal", 1, ret );
        }
        break;
      }
    return(o);
  }

}
