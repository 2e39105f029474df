/*
 * Sends command requests, building each one in its own MatrixXMLSerializable and decoding a
 * bosMQLResultSt from the reply. The exception is stringToMyCaller, which expects an empty reply.
 * The session is passed to each call, and no object reference is written or remoteRef read, so an
 * instance holds no state besides the constant element name. Every request has the same shape: a
 * bosMQLCommand element containing a method element with the arguments and a stackTrace string.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosMQLCommand;
import com.calnera.jdl.bosMQLResultSt;

public class bosMQLCommandImpl extends bosErrorObjectImpl
      implements bosMQLCommand
{
   public bosMQLCommandImpl() throws Exception
   {
   }

   /**
    * The outer element name shared by the request and the reply of all five methods.
    */
   private final String cls = "bosMQLCommand";

   /**
    * ms must be non-null, because besides building the serializer it is dereferenced directly for
    * the origin-trace check. The command text is encoded first, then the three flags as booleans
    * in the order shown.
    */
   public bosMQLResultSt executeCmd(MatrixSession ms, String cmd, boolean allowMultipleOverride, boolean historyOff, boolean triggerOff)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      // The depth goes from 0 to 1 for cls and from 1 to 2 for executeCmd, so the arguments and
      // the stack trace are written at depth 2, and the two ends return it to 0 before decoding.
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      xs.encodeStart("executeCmd", null, idx++);
      // input parameter cmd
      xs.encodeString("cmd", idx, cmd);
      // input parameter allowMultipleOverride
      xs.encodeBoolean("allowMultipleOverride", idx, allowMultipleOverride);
      // input parameter historyOff
      xs.encodeBoolean("historyOff", idx, historyOff);
      // input parameter triggerOff
      xs.encodeBoolean("triggerOff", idx, triggerOff);
      // The current stack trace is sent only when the session asks for origin traces; otherwise an
      // empty string is sent.
      xs.encodeString("stackTrace", idx, ms.getOriginTrace() ? StackTrace.get() : "");
      xs.encodeEnd("executeCmd", --idx);
      xs.encodeEnd(cls, --idx);
      // After reset the same serializer is read: the reply opens cls at depth 0 and holds
      // returnVal at depth 1.
      xs.reset();
      xs.decodeStart(cls, idx++);
      // return bosMQLResultSt
      bosMQLResultSt retval = new bosMQLResultSt(xs, "returnVal", idx);
      xs.decodeEnd(cls, --idx);
      return retval;
   }

   /**
    * format and params go out as fmt and args, and params is written as a string array through
    * bosArrays. These element names differ from the Java names and must stay as they are.
    */
   public bosMQLResultSt executeCmdWithFormat(MatrixSession ms, boolean historyOff, boolean triggerOff, boolean resultToMyCaller, String format, String[] params)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      xs.encodeStart("executeCmdWithFormat", null, idx++);
      // input parameter historyOff
      xs.encodeBoolean("historyOff", idx, historyOff);
      // input parameter triggerOff
      xs.encodeBoolean("triggerOff", idx, triggerOff);
      // input parameter resultToMyCaller
      xs.encodeBoolean("resultToMyCaller", idx, resultToMyCaller);
      // input parameter format
      xs.encodeString("fmt", idx, format);
      // input parameter params
      bosArrays.bosStringArray(xs, "args", idx, params);
      xs.encodeString("stackTrace", idx, ms.getOriginTrace() ? StackTrace.get() : "");
      xs.encodeEnd("executeCmdWithFormat", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      // return bosMQLResultSt
      bosMQLResultSt retval = new bosMQLResultSt(xs, "returnVal", idx);
      xs.decodeEnd(cls, --idx);
      return retval;
   }

   /**
    * Same request shape with a single string argument. The reply is opened and closed with nothing
    * decoded in between, so there is nothing to return.
    */
   public void stringToMyCaller(MatrixSession ms, String str)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      xs.encodeStart("stringToMyCaller", null, idx++);
      // input parameter str
      xs.encodeString("str", idx, str);
      xs.encodeString("stackTrace", idx, ms.getOriginTrace() ? StackTrace.get() : "");
      xs.encodeEnd("stringToMyCaller", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      xs.decodeEnd(cls, --idx);
   }

   /**
    * procPack is written before cmd, as a string array at depth 2, and the two flags follow.
    */
   public bosMQLResultSt executeStreamCmd(MatrixSession ms, String[] procPack, String cmd, boolean historyOff, boolean triggerOff)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      xs.encodeStart("executeStreamCmd", null, idx++);
      // input parameter procPack
      bosArrays.bosStringArray(xs, "procPack", idx, procPack);
      // input parameter cmd
      xs.encodeString("cmd", idx, cmd);
      // input parameter historyOff
      xs.encodeBoolean("historyOff", idx, historyOff);
      // input parameter triggerOff
      xs.encodeBoolean("triggerOff", idx, triggerOff);
      xs.encodeString("stackTrace", idx, ms.getOriginTrace() ? StackTrace.get() : "");
      xs.encodeEnd("executeStreamCmd", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      // return bosMQLResultSt
      bosMQLResultSt retval = new bosMQLResultSt(xs, "returnVal", idx);
      xs.decodeEnd(cls, --idx);
      return retval;
   }

   /**
    * Combines the layouts of executeStreamCmd and executeCmdWithFormat: procPack first, then the
    * flags, then fmt and args. This flag is encoded as resultToCaller, while executeCmdWithFormat
    * uses resultToMyCaller.
    */
   public bosMQLResultSt executeStreamCmdWithFormat(MatrixSession ms, String[] procPack, boolean historyOff, boolean triggerOff, boolean resultToCaller, String format, String[] params)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      xs.encodeStart("executeStreamCmdWithFormat", null, idx++);
      // input parameter procPack
      bosArrays.bosStringArray(xs, "procPack", idx, procPack);
      // input parameter historyOff
      xs.encodeBoolean("historyOff", idx, historyOff);
      // input parameter triggerOff
      xs.encodeBoolean("triggerOff", idx, triggerOff);
      // input parameter resultToCaller
      xs.encodeBoolean("resultToCaller", idx, resultToCaller);
      // input parameter format
      xs.encodeString("fmt", idx, format);
      // input parameter params
      bosArrays.bosStringArray(xs, "args", idx, params);
      xs.encodeString("stackTrace", idx, ms.getOriginTrace() ? StackTrace.get() : "");
      xs.encodeEnd("executeStreamCmdWithFormat", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      // return bosMQLResultSt
      bosMQLResultSt retval = new bosMQLResultSt(xs, "returnVal", idx);
      xs.decodeEnd(cls, --idx);
      return retval;
   }

}
