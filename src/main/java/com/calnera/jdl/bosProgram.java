/*
 * Declares the remote operations on a program object: stack-trace and XML settings, code access,
 * lifecycle calls, type queries, wizard frame navigation and execution. Frame calls exchange form
 * values as bosRPESt arrays and return bosFrameSt. executeWithArgs returns a bosProgramStatusSt,
 * which pairs a status with output string arguments. open, update, Remove and rename take no
 * program name, so the program they act on is fixed by the implementing instance. list returns
 * bosProgramSt records.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosProgram extends bosBaseObject {
    public void setStackTrace(String val) throws Exception, RemoteException;
    /**
     * The overload with a MatrixSession lets the caller name the session, while the other overload
     * takes only the value.
     */
    public void setStackTrace(MatrixSession session, String val) throws Exception, RemoteException;
    public String getStackTrace() throws Exception, RemoteException;
    public boolean getOriginTrace() throws Exception, RemoteException;
    public String getXMLStackTrace() throws Exception, RemoteException;
    public void setXMLStackTrace(String val) throws Exception, RemoteException;
    public boolean getXML() throws Exception, RemoteException;
    public void setXML(boolean val) throws Exception, RemoteException;
    public void set_code(String value) throws Exception, RemoteException;
    public String get_code() throws Exception, RemoteException;
    public void open() throws Exception, RemoteException;
    public void update() throws Exception, RemoteException;
    public void Remove() throws Exception, RemoteException;
    public void rename(String newName) throws Exception, RemoteException;
    /**
     * Returns one bosProgramSt per program, each carrying a name and seven flags.
     */
    public bosProgramSt[] list(boolean preLoad) throws Exception, RemoteException;
    public bosIconSt[] getIcons(bosStringSt[] names, String iconExtension) throws Exception, RemoteException;
    public boolean isJavaProgram() throws Exception, RemoteException;
    public boolean isMqlProgram() throws Exception, RemoteException;
    public boolean doesNeedContext() throws Exception, RemoteException;
    public boolean isExecuting() throws Exception, RemoteException;
    public boolean isFrameProgram() throws Exception, RemoteException;
    public boolean isBusinessWizard() throws Exception, RemoteException;
    public boolean doesUseExternalInterface() throws Exception, RemoteException;
    public boolean isMethod() throws Exception, RemoteException;
    public boolean isFunction() throws Exception, RemoteException;
    public boolean hasMasterFrame() throws Exception, RemoteException;
    public boolean hasStatusFrame() throws Exception, RemoteException;
    public bosFrameSt startWizard(bosStringSt[] registry) throws Exception, RemoteException;
    /**
     * The current form values go in with the call, and the frame to show next comes back as the
     * result.
     */
    public bosFrameSt getNextFrame(bosRPESt[] form) throws Exception, RemoteException;
    public bosFrameSt getPreviousFrame(bosRPESt[] form) throws Exception, RemoteException;
    public bosFrameSt reloadCurrentFrame() throws Exception, RemoteException;
    public bosFrameSt getMasterFrame() throws Exception, RemoteException;
    public bosFrameSt getStatusFrame() throws Exception, RemoteException;
    public bosFrameSt executeButton(String name, bosRPESt[] form) throws Exception, RemoteException;
    public void setRPE(bosRPESt[] form) throws Exception, RemoteException;
    public void setRPEValue(bosRPESt[] form) throws Exception, RemoteException;
    public void associateBusinessObject(String type, String name, String rev) throws Exception, RemoteException;
    public bosIconSt getFrameImage(String frameName, String imageName) throws Exception, RemoteException;
    public bosStatusSt execute() throws Exception, RemoteException;
    /**
     * Input arguments and the returned output arguments both travel as bosStringSt arrays.
     */
    public bosProgramStatusSt executeWithArgs(bosStringSt[] args) throws Exception, RemoteException;
    public void close() throws Exception, RemoteException;

  /**
   * Declares only Exception. RemoteException is a subclass of Exception, so callers who catch
   * Exception cover both this method and the others.
   */
  public boolean exists() throws Exception;

  public boolean isEklProgram() throws Exception;
}
