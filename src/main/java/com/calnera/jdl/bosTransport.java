/*
 * Declares remote, session-scoped file transfer in blocks, alongside the shared stack-trace and
 * XML flag accessors. The bosTransportInfoSt returned by startUpload is what putNextBlock and
 * endUpload take, and the result of startDownload is what getNextBlock and endDownload take. It is
 * the only transfer state those calls receive, so the object from the start call must be passed to
 * the later calls of that transfer.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosTransport extends bosErrorObject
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

   public bosTransportInfoSt startUpload( MatrixSession           callerSession,
                                          String                 fileName,
                                          boolean                overWrite )
      throws Exception,RemoteException;

   /**
    * Each block travels as a bosFileTransportSt alongside the info returned by startUpload.
    * putNextBlock returns nothing, so a failure shows only as an exception.
    */
   public void putNextBlock( MatrixSession           callerSession,
                             bosTransportInfoSt    transportInfo,
                             bosFileTransportSt    putStuff)
      throws Exception,RemoteException;

   public bosClientTaskSt[] endUpload( MatrixSession           callerSession,
                                       bosTransportInfoSt    transportInfo )
      throws Exception,RemoteException;

   public bosTransportInfoSt startDownload( MatrixSession           callerSession,
                                            String                 fileName )
      throws Exception,RemoteException;

   public bosFileTransportSt getNextBlock( MatrixSession           callerSession,
                                           bosTransportInfoSt    transportInfo )
      throws Exception,RemoteException;

   /**
    * Both end calls return arrays of bosClientTaskSt; only endDownload takes the extra doZap flag.
    */
   public bosClientTaskSt[] endDownload( MatrixSession           callerSession,
                                         bosTransportInfoSt    transportInfo,
                                         boolean                doZap )
      throws Exception,RemoteException;
}
