/*
 * Declares two monitor calls, one for the server and one for the context, each returning a
 * bosMonitorResultSt.
 */
package com.calnera.jdl;

public abstract interface bosMonitor
  extends bosErrorObject
{
  public abstract bosMonitorResultSt monitorServer(MatrixSession session, boolean flag)
    throws Exception;
  
  public abstract bosMonitorResultSt monitorContext(MatrixSession session, boolean firstFlag, boolean secondFlag, int count, boolean thirdFlag, boolean fourthFlag)
    throws Exception;
}
