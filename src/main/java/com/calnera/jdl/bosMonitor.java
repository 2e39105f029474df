/*
 * Declares a remote monitoring contract on top of bosErrorObject. Besides restating its
 * stack-trace and XML-flag accessors, it adds two calls that each take a MatrixSession and a
 * refresh flag. Both return a bosMonitorResultSt holding xml and xsd string arrays, a short status
 * and client task records.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

 public interface bosMonitor extends bosErrorObject
 {
 
     // 
     //
     // Redundant methods, should be implemented in derived classes
     //
     // 
     @Override
     public void setStackTrace(String st)
         throws Exception,
                RemoteException;

     @Override
     public void setStackTrace(MatrixSession ctx, String st)
         throws Exception,
                RemoteException;

     @Override
     public String getStackTrace()
         throws Exception,
                RemoteException;

     @Override
     public boolean getOriginTrace()
         throws Exception,
                RemoteException;

     @Override
     public String getXMLStackTrace()
         throws Exception,
                RemoteException;

     @Override
     public void setXMLStackTrace(String st)
         throws Exception,
                RemoteException; 

     @Override
     public boolean getXML()
         throws Exception,
                RemoteException;

     @Override
     public void setXML(boolean b)
         throws Exception,
                RemoteException;
   
     // 
     //
     // Methods pertaining to this interface
     //
     // 
     public bosMonitorResultSt monitorServer(MatrixSession context, boolean refresh) 
        throws Exception, RemoteException;
     public bosMonitorResultSt monitorContext(MatrixSession context, boolean refresh) 
        throws Exception, RemoteException;
 }
