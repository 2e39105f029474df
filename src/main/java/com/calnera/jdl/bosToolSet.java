/*
 * Declares the remote operations on tool sets, each addressed by a Location and a tool set name
 * under a caller MatrixSession, together with the same stack-trace and XML flag accessors found in
 * bosTip. Attributes move as bosToolSetAttrbSt, full definitions as bosToolSetSt, and membership
 * as arrays of bosProgramSt. Every method declares both Exception and RemoteException.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosToolSet extends bosErrorObject
{
   /**
    * The stack-trace and XML accessors take no session, except the second setStackTrace overload,
    * which also takes the caller's MatrixSession.
    */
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
    * open returns only the description and icon of the named tool set; getToolSet returns the full
    * bosToolSetSt with its member programs.
    */
   public bosToolSetAttrbSt open( MatrixSession           callerSession,
                                  String                 Location,
                                  String                 toolSetName )
      throws Exception,RemoteException;

   public void update( MatrixSession           callerSession,
                       String                 Location,
                       String                 toolSetName,
                       bosToolSetAttrbSt     toolSetAttrbSt)
      throws Exception,RemoteException;

   public void Remove( MatrixSession           callerSession,
                       String                 Location,
                       String                 toolSetName )
      throws Exception,RemoteException;

   public void rename( MatrixSession           callerSession,
                       String                 Location,
                       String                 toolSetName,
                       String                 newName )
      throws Exception,RemoteException;

   public void Create( MatrixSession           callerSession,
                       String                 Location,
                       String                 toolSetName,
                       bosToolSetSt          toolSetSt)
      throws Exception,RemoteException;

   /**
    * As in bosTip, newName precedes oldName, so check the argument order at each call site.
    */
   public bosToolSetSt createCopy( MatrixSession           callerSession,
                                   String                 Location,
                                   String                 newName,
                                   String                 oldName )
      throws Exception,RemoteException;

   public boolean exists( MatrixSession           callerSession,
                          String                 Location,
                          String                 toolSetName )
      throws Exception,RemoteException;

   /**
    * The full member list is passed as one bosProgramSt array, under the parameter name toolNames.
    */
   public void setMembers( MatrixSession           callerSession,
                           String                 Location,
                           String                 toolSetName,
                           bosProgramSt[]        toolNames )
      throws Exception,RemoteException;

   /**
    * includeNested is passed straight through. getMembers returns bosProgramSt, the same type
    * setMembers accepts, so a fetched array fits that parameter type unchanged.
    */
   public bosProgramSt[] getMembers( MatrixSession           callerSession,
                                     String                 Location,
                                     String                 toolSetName,
                                     boolean                includeNested )
      throws Exception,RemoteException;

   public bosToolSetSt getToolSet( MatrixSession           callerSession,
                                   String                 Location,
                                   String                 toolSetName )
      throws Exception,RemoteException;

   public bosStringSt[] list( MatrixSession           callerSession,
                              boolean                alsoList )
      throws Exception,RemoteException;

   /**
    * setToolSet takes no Location or name; the structure's own name field is the only name it
    * carries.
    */
   public void setToolSet( MatrixSession           callerSession,
                           bosToolSetSt          toolSetSt)
      throws Exception,RemoteException;
}
