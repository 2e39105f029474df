package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

public class MatrixXMLDispatch extends MatrixDispatch {
  /**
   * Routes an XML request for a toolset to the matching operation and writes the reply
   * back through the serializer.
   */
  private static bosContext dispatch_bosToolSet(MatrixSession session, BufferedWriter aSocketWriter,
      ByteArrayOutputStream aByteArrayOutputStream, Map<String, Object> params, MatrixXMLSerializable serializer,
      bosToolSet aDomainObject, int aMethodId, String aMethodParams_IN, String aMethodParams_OUT, int serverVersion)
      throws Exception {
    // Always null in both dispatchers: no branch assigns it, so callers get null back whatever the
    // method id.
    bosContext domainObjContext = null;
    String xmlOutput = "";
    // An id with no matching case decodes nothing, writes no reply and returns null. Each id must
    // stay in step with the numbering the client uses for this toolset type.
    switch (aMethodId) {
    case 0: {
      String toolSetName = serializer.decodeString("name", serverVersion);
      String workspaceUser = serializer.decodeString("workspaceUser", serverVersion);
      // The stack trace is read after every other argument in each case. If decoding is
      // sequential, adding an argument after this line would shift what the client's trace field
      // is read into.
      String stack = serializer.decodeString("stackTrace", serverVersion);
      // A null trace and an empty trace both turn XML tracing off. The else branch clears the flag
      // and trace on both the session and the domain object, so a trace from an earlier request on
      // the same session is not carried into this one.
      if (stack != null && !stack.equals("")) {
        // The session and the domain object are given the same flag and trace before the operation
        // runs, so both see the tracing state during the call.
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      // The domain call runs before the serializer is reset. If it throws, no reply header is
      // written here and the exception reaches the caller.
      bosToolSetAttrbSt returnSt = aDomainObject.open(session, toolSetName, workspaceUser);
      // The serializer is switched from reading the request to writing the reply only after all
      // inputs are decoded. Any decode placed after this line would run against the reset
      // serializer.
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      // The reply header is written at level 0. Return values below are nested at level 1 under
      // the key "returnVal".
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      returnSt.encode(serializer, "returnVal", 1);
      break;
    }
    case 1: {
      String toolSetName = serializer.decodeString("name", serverVersion);
      String workspaceUser = serializer.decodeString("workspaceUser", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      // Operations that return nothing still write the reply header, so the client gets an empty
      // reply instead of none.
      aDomainObject.Remove(session, toolSetName, workspaceUser);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      break;
    }
    case 2: {
      String toolSetName = serializer.decodeString("name", serverVersion);
      String workspaceUser = serializer.decodeString("workspaceUser", serverVersion);
      // This case reads the new name under "newName". Case 4 reads it under "newname". Each key
      // must match what the sender writes for that method.
      String newtoolSetName = serializer.decodeString("newName", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      aDomainObject.rename(session, toolSetName, workspaceUser, newtoolSetName);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      break;
    }
    case 3: {
      String toolSetName = serializer.decodeString("name", serverVersion);
      String workspaceUser = serializer.decodeString("workspaceUser", serverVersion);
      // The toolset structure is decoded from the "toolset" element between the name arguments and
      // the trace, so the client must send it in that position.
      bosToolSetSt toolSetSt = new bosToolSetSt(serializer, "toolset", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      aDomainObject.Create(session, toolSetName, workspaceUser, toolSetSt);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      break;
    }
    case 4: {
      String toolSetName = serializer.decodeString("name", serverVersion);
      String workspaceUser = serializer.decodeString("workspaceUser", serverVersion);
      String newtoolSetName = serializer.decodeString("newname", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      // The copy made under the new name is sent back as the reply value.
      bosToolSetSt returnSt = aDomainObject.createCopy(session, toolSetName, workspaceUser, newtoolSetName);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      returnSt.encode(serializer, "returnVal", 1);
      break;
    }
    case 5: {
      String toolSetName = serializer.decodeString("name", serverVersion);
      String workspaceUser = serializer.decodeString("workspaceUser", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      boolean returnSt = aDomainObject.exists(session, toolSetName, workspaceUser);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      // A boolean result is encoded directly instead of through a structure's encode method.
      serializer.encodeBoolean("returnVal", 1, returnSt);
      break;
    }
    case 6: {
      String toolSetName = serializer.decodeString("name", serverVersion);
      String workspaceUser = serializer.decodeString("workspaceUser", serverVersion);
      // The members array is decoded before the trace, matching the order in which the request
      // carries it.
      bosProgramSt[] members = bosArrays.bosProgramStArray(serializer, "members", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      // The decoded array is handed to setMembers as it is; this dispatcher does no checking for
      // an empty or duplicate member list.
      aDomainObject.setMembers(session, toolSetName, workspaceUser, members);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      break;
    }
    case 7: {
      String toolSetName = serializer.decodeString("name", serverVersion);
      String workspaceUser = serializer.decodeString("workspaceUser", serverVersion);
      // "showHidden" controls whether hidden members are included in the returned list.
      boolean isShowHidden = serializer.decodeBoolean("showHidden", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      bosProgramSt[] returnSt = aDomainObject.getMembers(session, toolSetName, workspaceUser, isShowHidden);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      // Arrays are written through the bosArrays helper, which takes the same key and level as
      // single values.
      bosArrays.bosProgramStArray(serializer, "returnVal", 1, returnSt);
      break;
    }
    case 8: {
      String toolSetName = serializer.decodeString("name", serverVersion);
      String workspaceUser = serializer.decodeString("workspaceUser", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      bosToolSetSt returnSt = aDomainObject.getToolSet(session, toolSetName, workspaceUser);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      returnSt.encode(serializer, "returnVal", 1);
      break;
    }
    case 9: {
      // Listing takes no name or user, only the hidden flag and the trace.
      boolean isShowHidden = serializer.decodeBoolean("showHidden", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      bosAdminObjSt[] returnSt = aDomainObject.list(session, isShowHidden);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      bosArrays.bosAdminObjStArray(serializer, "returnVal", 1, returnSt);
      break;
    }
    case 10: {
      // Unlike Create, this reads the whole structure only. Any name it carries comes from inside
      // the decoded "toolset" element.
      bosToolSetSt toolSetNewSt = new bosToolSetSt(serializer, "toolset", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      aDomainObject.setToolSet(session, toolSetNewSt);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      break;
    }
    }
    return domainObjContext;
  }

  /**
   * Routes an XML request for an expression to the matching operation and writes the reply
   * back through the serializer.
   */
  private static bosContext dispatch_bosExpression(MatrixSession session, BufferedWriter aSocketWriter,
      ByteArrayOutputStream aByteArrayOutputStream, Map<String, Object> params, MatrixXMLSerializable serializer,
      bosExpression aDomainObject, int aMethodId, String aMethodParams_IN, String aMethodParams_OUT, int serverVersion)
      throws Exception {
    // As in the toolset dispatcher, nothing sets this, so the method always returns null.
    bosContext domainObjContext = null;
    String xmlOutput = "";
    switch (aMethodId) {
    // The ids below are numbered separately for expressions; the same id means a different
    // operation than in the toolset dispatcher.
    case 0: {
      String expressionName = serializer.decodeString("name", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      // Same tracing rule as for toolsets: a non-empty trace turns XML tracing on for both the
      // session and the expression, and anything else clears it.
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      bosExpressionSt returnSt = aDomainObject.open(session, expressionName);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      returnSt.encode(serializer, "returnVal", 1);
      break;
    }
    case 1: {
      String expressionName = serializer.decodeString("name", serverVersion);
      String value = serializer.decodeString("value", serverVersion);
      String description = serializer.decodeString("description", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      // Value and description are passed to update exactly as decoded, with no null handling here.
      aDomainObject.update(session, expressionName, value, description);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      break;
    }
    case 2: {
      String expressionName = serializer.decodeString("name", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      // Create for an expression takes only the name; its value is set later through update.
      aDomainObject.Create(session, expressionName);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      break;
    }
    case 3: {
      String expressionName = serializer.decodeString("name", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      aDomainObject.Remove(session, expressionName);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      break;
    }
    case 4: {
      String expressionName = serializer.decodeString("name", serverVersion);
      // Rename and copy both read the target under "newname". Keep the key identical for the two
      // ids.
      String newExprName = serializer.decodeString("newname", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      aDomainObject.rename(session, expressionName, newExprName);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      break;
    }
    case 5: {
      String expressionName = serializer.decodeString("name", serverVersion);
      String newExprName = serializer.decodeString("newname", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      // The result of createCopy is not sent back; the reply holds only the header.
      aDomainObject.createCopy(session, expressionName, newExprName);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      break;
    }
    case 6: {
      boolean isShowHidden = serializer.decodeBoolean("showHidden", serverVersion);
      // Name patterns arrive as a string array after the hidden flag. The decode order here must
      // match the order the client sends them in.
      String[] expressionNamePattern = bosArrays.bosStringArray(serializer, "namePattern", serverVersion);
      String stack = serializer.decodeString("stackTrace", serverVersion);
      if (stack != null && !stack.equals("")) {
        session.setXML(true);
        session.setXMLStackTrace(stack);
        aDomainObject.setXML(true);
        aDomainObject.setXMLStackTrace(stack);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        aDomainObject.setXML(false);
        aDomainObject.setXMLStackTrace("");
      }
      bosExpressionNameSt[] returnSt = aDomainObject.list(session, isShowHidden, expressionNamePattern);
      serializer.reset(aSocketWriter, aByteArrayOutputStream);
      serializer.encodeStart(aMethodParams_OUT, null, 0);
      // Each matching expression name is written as an element of the "returnVal" array.
      bosArrays.bosExpressionNameStArray(serializer, "returnVal", 1, returnSt);
      break;
    }
    }
    return domainObjContext;
  }

}
