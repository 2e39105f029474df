/*
 * Exception that carries a reason, a parameter string, a short severity and an int error code as
 * public fields, so it can be thrown and also sent in the binary MatrixSerializable form or the
 * named XML form. The decoding constructors and encode methods handle the four fields in the same
 * order. No constructor passes a message to Exception, so getMessage returns null and callers read
 * the fields instead.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosError extends Exception implements Serializable
{
   public String reason;

   public String parameters;

   public short severity;

   public int errorCode;

   public bosError()
   {
   }

   public bosError(String reason, String parameters, short severity, int errorCode)
   {
      this.reason = reason;
      this.parameters = parameters;
      this.severity = severity;
      this.errorCode = errorCode;
   }

   public bosError(MatrixSerializable serial)
      throws Exception
   {
      // Severity is read as a short and errorCode as an int; encode writes the same widths in the
      // same order, or every later value would be misread.
      reason = serial.decodeString();
      parameters = serial.decodeString();
      severity = serial.decodeShort();
      errorCode = serial.decodeInteger();
   }

   public void encode(MatrixSerializable serial)
      throws Exception
   {
      serial.encodeString(reason);
      serial.encodeString(parameters);
      serial.encodeShort(severity);
      serial.encodeInteger(errorCode);
   }

   public bosError(MatrixXMLSerializable serial, String name, int depth)
      throws Exception
   {
      serial.decodeStart(name, depth++);
      reason = serial.decodeString("reason", depth);
      parameters = serial.decodeString("parameters", depth);
      severity = serial.decodeShort("severity", depth);
      errorCode = serial.decodeInteger("errorCode", depth);
      serial.decodeEnd(name, --depth);
   }

   public void encode(MatrixXMLSerializable serial, String name, int depth)
      throws Exception
   {
      serial.encodeStart(name, null, depth++);
      serial.encodeString("reason", depth, reason);
      serial.encodeString("parameters", depth, parameters);
      serial.encodeShort("severity", depth, severity);
      serial.encodeInteger("errorCode", depth, errorCode);
      serial.encodeEnd(name, --depth);
   }
}
