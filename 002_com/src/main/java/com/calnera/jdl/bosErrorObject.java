/*
 * Switches shared by the admin interfaces here: the stack-trace setters take the flag as a String,
 * while setXML takes a boolean.
 */
package com.calnera.jdl;

public interface bosErrorObject
{
   void setStackTrace(String boolStr) throws Exception;
   void setStackTrace(MatrixSession session, String boolStr) throws Exception;

   String getStackTrace() throws Exception;
   boolean getOriginTrace() throws Exception;

   String getXMLStackTrace() throws Exception;

   void setXMLStackTrace(String boolStr) throws Exception;

   boolean getXML() throws Exception;

   void setXML(boolean xmlBool) throws Exception;
}
