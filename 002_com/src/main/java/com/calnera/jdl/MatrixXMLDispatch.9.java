package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Static dispatch helpers that route XML requests for filter, form, format and
 * group objects to their matching operations, then encode the response.
 */
public class MatrixXMLDispatch extends MatrixDispatch
{
  /**
   * Decodes the request arguments for the filter operation chosen by methodCode, runs it, then
   * rewrites the response buffer. Codes 0 to 8 map to open, Remove, rename, list, Create,
   * createCopy, exists, getFilter and setFilter. Any other code falls through to an empty default,
   * which writes nothing and leaves the buffer as it was.
   */
  private static bosContext dispatch_bosFilter(MatrixSession m,
                                               BufferedWriter bw,
                                               ByteArrayOutputStream bos,
                                               Map<String, Object> headerInfo,
                                               MatrixXMLSerializable xmls,
                                               bosFilter obj,
                                               int methodCode,
                                               String methodName,
                                               String name,
                                               int nameLevel) throws Exception
  {
    // Always null on return, since no case assigns it. Callers get no context from this
    // dispatcher.
    bosContext bc = null;
    String stackTrace = "";
    switch (methodCode)
    {
      case 0:
        {
          // Every argument is decoded at nameLevel before anything is written. The response is
          // only started after the call succeeds, so a decode or operation failure propagates as
          // an exception with no partial reply encoded.
          String _bosName = xmls.decodeString("name", nameLevel);
          String _bosWorkspaceUser = xmls.decodeString("workspaceUser", nameLevel);
          // The stackTrace argument is optional. A null or empty value turns XML tracing off on
          // both the session and the target object, and any other value turns it on for both with
          // that text.
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            // The session and the object are set together so both see the same tracing state for
            // this call. Leaving one unchanged would carry over the flag from a previous request.
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          // The operation runs before xmls.reset. If it throws, bw and bos have not been reset for
          // this reply.
          bosFilterAttrbSt r = obj.open(m, _bosName, _bosWorkspaceUser);
          // The response is encoded only after a successful call. Reset rebinds the serializer to
          // the output writer and buffer, so the response replaces any request content still held.
          xmls.reset(bw, bos);
          // The reply root is named after the incoming request element at level 0. Return values
          // sit one level below it, at level 1.
          xmls.encodeStart(name, null, 0);
          r.encode(xmls, "returnVal", 1);
          break;
        }
      case 1:
        {
          String _bosName = xmls.decodeString("name", nameLevel);
          String _bosWorkspaceUser = xmls.decodeString("workspaceUser", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          // Void operations such as Remove, rename, Create and setFilter encode only the empty
          // reply root. The absence of an exception is the only success signal.
          obj.Remove(m, _bosName, _bosWorkspaceUser);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          break;
        }
      case 2:
        {
          String _bosName = xmls.decodeString("name", nameLevel);
          String _bosWorkspaceUser = xmls.decodeString("workspaceUser", nameLevel);
          String _bosNewName = xmls.decodeString("newname", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          obj.rename(m, _bosName, _bosWorkspaceUser, _bosNewName);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          break;
        }
      case 3:
        {
          boolean _bosShowHidden = xmls.decodeBoolean("showHidden", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          bosAdminObjSt[] array_r = obj.list(m, _bosShowHidden);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          bosArrays.bosAdminObjStArray(xmls, "returnVal", 1, array_r);
          break;
        }
      case 4:
        {
          String _bosName = xmls.decodeString("name", nameLevel);
          String _bosWorkspaceUser = xmls.decodeString("workspaceUser", nameLevel);
          // The filter structure is decoded from the "filter" element at the same level as the
          // scalar arguments.
          bosFilterSt _bosFilter = new bosFilterSt(xmls, "filter", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          obj.Create(m, _bosName, _bosWorkspaceUser, _bosFilter);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          break;
        }
      case 5:
        {
          // For createCopy the source name is still read from the "name" element. It is held as
          // _bosOldName, and the copy's name comes from "newname".
          String _bosOldName = xmls.decodeString("name", nameLevel);
          String _bosWorkspaceUser = xmls.decodeString("workspaceUser", nameLevel);
          String _bosNewName = xmls.decodeString("newname", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          // r.encode is called without a null check. This case assumes createCopy always returns
          // an object.
          bosFilterSt r = obj.createCopy(m, _bosOldName, _bosWorkspaceUser, _bosNewName);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          r.encode(xmls, "returnVal", 1);
          break;
        }
      case 6:
        {
          String _bosName = xmls.decodeString("name", nameLevel);
          String _bosWorkspaceUser = xmls.decodeString("workspaceUser", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          boolean r = obj.exists(m, _bosName, _bosWorkspaceUser);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          // The boolean result is encoded directly as "returnVal" at level 1, the same level used
          // for structured results.
          xmls.encodeBoolean("returnVal", 1, r);
          break;
        }
      case 7:
        {
          String _bosName = xmls.decodeString("name", nameLevel);
          String _bosWorkspaceUser = xmls.decodeString("workspaceUser", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          // The result is encoded without a null check, so getFilter is expected to return a
          // non-null structure.
          bosFilterSt r = obj.getFilter(m, _bosName, _bosWorkspaceUser);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          r.encode(xmls, "returnVal", 1);
          break;
        }
      case 8:
        {
          bosFilterSt _bosFilter = new bosFilterSt(xmls, "filter", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          obj.setFilter(m, _bosFilter);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          break;
        }
      default:
    }
    return bc;
  }

  /**
   * Dispatcher for form operations, selected by methodCode 0 to 6. Unlike the filter cases, these
   * calls do not take the session m. m is still used only to carry the tracing flag.
   */
  private static bosContext dispatch_bosForm(MatrixSession m,
                                             BufferedWriter bw,
                                             ByteArrayOutputStream bos,
                                             Map<String, Object> headerInfo,
                                             MatrixXMLSerializable xmls,
                                             bosForm obj,
                                             int methodCode,
                                             String methodName,
                                             String name,
                                             int nameLevel) throws Exception
  {
    bosContext bc = null;
    // Each case overwrites this value from the request before it is used.
    String stackTrace = "";
    switch (methodCode)
    {
      case 0:
        {
          // The types array is decoded from the "types" element at the request level.
          String[] _bosTypes = bosArrays.bosStringArray(xmls, "types", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          // Code 0 only stores the types on the object and replies with an empty root. Code 1
          // reads them back.
          obj.set_types(_bosTypes);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          break;
        }
      case 1:
        {
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          String[] array_r = obj.get_types();
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          // The getter's reply uses the element name "types" instead of "returnVal", unlike every
          // other case here. Clients must read that name.
          bosArrays.bosStringArray(xmls, "types", 1, array_r);
          break;
        }
      case 2:
        {
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          // open() takes no arguments here. The reply carries no result, only the empty root.
          obj.open();
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          break;
        }
      case 3:
        {
          boolean _bosShowHidden = xmls.decodeBoolean("showHidden", nameLevel);
          // The three flags are decoded in the order showHidden, nonWeb, web. They are passed to
          // getForms in that same positional order.
          boolean _bosNonWeb = xmls.decodeBoolean("nonWeb", nameLevel);
          boolean _bosWeb = xmls.decodeBoolean("web", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          String[] array_r = obj.getForms(_bosShowHidden, _bosNonWeb, _bosWeb);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          bosArrays.bosStringArray(xmls, "returnVal", 1, array_r);
          break;
        }
      case 4:
        {
          // The "forms" element fills a String[] named _bosForm, and it is passed along with the
          // decoded vault to getIcons.
          String[] _bosForm = bosArrays.bosStringArray(xmls, "forms", nameLevel);
          String _bosVault = xmls.decodeString("vault", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          bosIconSt[] array_r = obj.getIcons(_bosForm, _bosVault);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          bosArrays.bosIconStArray(xmls, "returnVal", 1, array_r);
          break;
        }
      case 5:
        {
          String _bosTargetID = xmls.decodeString("targetID", nameLevel);
          boolean _bosReadOnly = xmls.decodeBoolean("readOnly", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          // Generates a frame structure for targetID. The readOnly flag is passed through
          // unchanged, and the result is encoded as "returnVal" with no null check.
          bosFrameSt r = obj.generate(_bosTargetID, _bosReadOnly);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          r.encode(xmls, "returnVal", 1);
          break;
        }
      case 6:
        {
          String _bosTargetID = xmls.decodeString("targetID", nameLevel);
          // The field array comes from the "fields" element and is applied in one applyChanges
          // call. The reply is an empty root.
          bosRPESt[] _bosFields = bosArrays.bosRPEStArray(xmls, "fields", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          obj.applyChanges(_bosTargetID, _bosFields);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          break;
        }
      default:
    }
    return bc;
  }

  /**
   * Dispatcher for formats. Only code 0 (list) is handled, and every other code writes no reply.
   */
  private static bosContext dispatch_bosFormat(MatrixSession m,
                                               BufferedWriter bw,
                                               ByteArrayOutputStream bos,
                                               Map<String, Object> headerInfo,
                                               MatrixXMLSerializable xmls,
                                               bosFormat obj,
                                               int methodCode,
                                               String methodName,
                                               String name,
                                               int nameLevel) throws Exception
  {
    bosContext bc = null;
    String stackTrace = "";
    switch (methodCode)
    {
      case 0:
        {
          boolean _bosShowHidden = xmls.decodeBoolean("showHidden", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          // This list call has the same shape as the filter and group list cases and is encoded
          // with the same admin-object array helper.
          bosAdminObjSt[] array_r = obj.list(m, _bosShowHidden);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          bosArrays.bosAdminObjStArray(xmls, "returnVal", 1, array_r);
          break;
        }
      default:
    }
    return bc;
  }

  /**
   * Dispatcher for group operations, selected by methodCode 0 to 4: open, list, listTopLevel,
   * hasChildren and getAssignments.
   */
  private static bosContext dispatch_bosGroup(MatrixSession m,
                                              BufferedWriter bw,
                                              ByteArrayOutputStream bos,
                                              Map<String, Object> headerInfo,
                                              MatrixXMLSerializable xmls,
                                              bosGroup obj,
                                              int methodCode,
                                              String methodName,
                                              String name,
                                              int nameLevel) throws Exception
  {
    bosContext bc = null;
    String stackTrace = "";
    switch (methodCode)
    {
      case 0:
        {
          // The group name is read from the "name" element, as the filter name is.
          String _bosGroup = xmls.decodeString("name", nameLevel);
          boolean _bosShowHidden = xmls.decodeBoolean("showHidden", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          bosGroupAttrbSt r = obj.open(m, _bosGroup, _bosShowHidden);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          r.encode(xmls, "returnVal", 1);
          break;
        }
      case 1:
        {
          boolean _bosShowHidden = xmls.decodeBoolean("showHidden", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          bosAdminObjSt[] array_r = obj.list(m, _bosShowHidden);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          bosArrays.bosAdminObjStArray(xmls, "returnVal", 1, array_r);
          break;
        }
      case 2:
        {
          boolean _bosShowHidden = xmls.decodeBoolean("showHidden", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          // listTopLevel returns plain names, so it uses the string array encoder, not the
          // admin-object one used in code 1.
          String[] array_r = obj.listTopLevel(m, _bosShowHidden);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          bosArrays.bosStringArray(xmls, "returnVal", 1, array_r);
          break;
        }
      case 3:
        {
          String _bosGroup = xmls.decodeString("name", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          // The name is the only argument here. No showHidden flag is decoded for hasChildren.
          boolean r = obj.hasChildren(m, _bosGroup);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          xmls.encodeBoolean("returnVal", 1, r);
          break;
        }
      case 4:
        {
          String _bosGroup = xmls.decodeString("name", nameLevel);
          boolean _bosShowHidden = xmls.decodeBoolean("showHidden", nameLevel);
          stackTrace = xmls.decodeString("stackTrace", nameLevel);
          if(stackTrace == null || stackTrace.equals(""))
          {
            m.setXML(false);
            m.setXMLStackTrace("");
            obj.setXML(false);
            obj.setXMLStackTrace("");
          }
          else
          {
            m.setXML(true);
            m.setXMLStackTrace(stackTrace);
            obj.setXML(true);
            obj.setXMLStackTrace(stackTrace);
          }
          // Assignments are encoded as an array under "returnVal" at level 1, like the other list
          // results.
          bosAssignmentSt[] array_r = obj.getAssignments(m, _bosGroup, _bosShowHidden);
          xmls.reset(bw, bos);
          xmls.encodeStart(name, null, 0);
          bosArrays.bosAssignmentStArray(xmls, "returnVal", 1, array_r);
          break;
        }
      default:
    }
    return bc;
  }


}
