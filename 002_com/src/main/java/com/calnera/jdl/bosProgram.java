/*
 * Declares a program object whose methods take no session parameter, with its code text set
 * through set_code and read through get_code. Besides open, update, rename and removal, it exposes
 * kind tests, plain execution with or without arguments, and a wizard flow whose frame calls
 * return bosFrameSt.
 */
package com.calnera.jdl;

public interface bosProgram extends bosBaseObject {

  public void set_code(String _value) throws Exception;

  public String get_code() throws Exception;

  public void open() throws Exception;

  public void update() throws Exception;

  public void Remove() throws Exception;

  public void rename(String _name) throws Exception;

  public boolean exists() throws Exception;

  public bosProgramSt[] list(boolean _includeAdaplet) throws Exception;

  public bosIconSt[] getIcons(String[] _types, String _type) throws Exception;

  public boolean isJavaProgram() throws Exception;

  public boolean isEklProgram() throws Exception;

  public boolean isMqlProgram() throws Exception;

  public boolean doesNeedContext() throws Exception;

  public boolean isExecuting() throws Exception;

  public boolean isFrameProgram() throws Exception;

  public boolean isBusinessWizard() throws Exception;

  public boolean doesUseExternalInterface() throws Exception;

  public boolean isMethod() throws Exception;

  public boolean isFunction() throws Exception;

  public boolean hasMasterFrame() throws Exception;

  public boolean hasStatusFrame() throws Exception;

  /**
   * startWizard, getNextFrame, getPreviousFrame, reloadCurrentFrame and executeButton each return
   * a bosFrameSt; the navigation and button calls pass the current bosRPESt values in.
   */
  public bosFrameSt startWizard(String[] _newTypes) throws Exception;

  public bosFrameSt getNextFrame(bosRPESt[] _inValues) throws Exception;

  public bosFrameSt getPreviousFrame(bosRPESt[] _inValues) throws Exception;

  public bosFrameSt reloadCurrentFrame() throws Exception;

  public bosFrameSt getMasterFrame() throws Exception;

  public bosFrameSt getStatusFrame() throws Exception;

  public bosFrameSt executeButton(String _name, bosRPESt[] _inValues)
   throws Exception;

  /**
   * setRPE and setRPEValue share the same bosRPESt[] signature, so only the method name tells them
   * apart at a call site.
   */
  public void setRPE(bosRPESt[] _values) throws Exception;

  public void setRPEValue(bosRPESt[] _values) throws Exception;

  public void associateBusinessObject(String _type, String _name, String _rev)
   throws Exception;

  public bosIconSt getFrameImage(String _name, String _path) throws Exception;

  public bosStatusSt execute() throws Exception;

  public bosProgramStatusSt executeWithArgs(String[] _args) throws Exception;

  public void close() throws Exception;

}
