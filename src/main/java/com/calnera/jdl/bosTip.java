/*
 * Declares the remote operations on tips, each named by a Location and a tip name and run under a
 * caller MatrixSession. It also declares the same stack-trace and XML flag accessors that
 * bosToolSet and bosTransport declare. Attributes travel as bosTipAttrbSt and full definitions as
 * bosTipSt. Every method declares both Exception and RemoteException, so callers must handle
 * Exception in general.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosTip extends bosErrorObject
{
   public void setStackTrace(String nStack)
      throws Exception,RemoteException;

   public void setStackTrace(MatrixSession callerSession,String nStack)
      throws Exception,RemoteException;

   public String getStackTrace()
      throws Exception,RemoteException;

   public boolean getOriginTrace()
      throws Exception,RemoteException;

   public String getXMLStackTrace()
      throws Exception,RemoteException;

   public void setXMLStackTrace(String xmlStackTrace)
      throws Exception,RemoteException;

   public boolean getXML()
      throws Exception,RemoteException;

   public void setXML(boolean nXML)
      throws Exception,RemoteException;

   /**
    * open returns only the attribute part (description and icon), while getTip returns the full
    * bosTipSt; update takes that same attribute type back.
    */
   public bosTipAttrbSt open( MatrixSession           callerSession,
                              String                 Location,
                              String                 tipName )
      throws Exception,RemoteException;

   public void update( MatrixSession           callerSession,
                       String                 Location,
                       String                 tipName,
                       bosTipAttrbSt         tipAttrbSt)
      throws Exception,RemoteException;

   public void Remove( MatrixSession           callerSession,
                       String                 Location,
                       String                 tipName )
      throws Exception,RemoteException;

   public void rename( MatrixSession           callerSession,
                       String                 Location,
                       String                 tipName,
                       String                 newName )
      throws Exception,RemoteException;

   /**
    * list takes no Location, only the session and a flag, and returns the names as bosStringSt
    * entries.
    */
   public bosStringSt[] list( MatrixSession           callerSession,
                              boolean                alsoList )
      throws Exception,RemoteException;

   public void Create( MatrixSession           callerSession,
                       String                 Location,
                       String                 tipName,
                       bosTipSt              tipSt)
      throws Exception,RemoteException;

   /**
    * newName comes before oldName here, so check the argument order at each call site.
    */
   public bosTipSt createCopy( MatrixSession           callerSession,
                               String                 Location,
                               String                 newName,
                               String                 oldName )
      throws Exception,RemoteException;

   public boolean exists( MatrixSession           callerSession,
                          String                 Location,
                          String                 tipName )
      throws Exception,RemoteException;

   public bosTipSt getTip( MatrixSession           callerSession,
                           String                 Location,
                           String                 tipName )
      throws Exception,RemoteException;

   /**
    * Unlike Create and update, setTip takes no Location or name, only the structure, whose own
    * name field is the only name it carries.
    */
   public void setTip( MatrixSession           callerSession,
                       bosTipSt              tipSt)
      throws Exception,RemoteException;
}
