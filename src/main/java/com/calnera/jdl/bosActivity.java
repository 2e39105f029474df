/*
 * Declares the remote operations on one activity object. It has getters for the process name, the
 * type and state codes, the assignee, attributes, attachments, tools and program settings, and
 * setters for attributes, attachments and stack traces. It also has calls that change the object's
 * state, from activate and complete to suspend, resume, reassign, override, rescind and accept.
 * getBasicContent and getInteractiveContent return snapshot structures, bosActivitySt and
 * bosInteractiveActivitySt.
 */
package com.calnera.jdl;

public interface bosActivity extends  bosBaseObject 
{
	/**
	 * Every method declares both Exception and java.rmi.RemoteException; RemoteException is itself
	 * an Exception, so a single catch of Exception covers failures of either kind.
	 */
	public void setStackTrace(String stack_trace)throws Exception,java.rmi.RemoteException;

	/**
	 * Overload that also takes a MatrixSession, the only method here that names a session
	 * explicitly.
	 */
	public void setStackTrace(MatrixSession  session,String stack_trace)throws Exception,java.rmi.RemoteException;

	public String  getStackTrace()throws Exception,java.rmi.RemoteException;

	public boolean getOriginTrace()throws Exception,java.rmi.RemoteException;

	public String  getXMLStackTrace()throws Exception,java.rmi.RemoteException;

	public void setXMLStackTrace(String xml_stack_trace)throws Exception,java.rmi.RemoteException;

	public boolean getXML()throws Exception,java.rmi.RemoteException;

	public void setXML(boolean bool_val)throws Exception,java.rmi.RemoteException;

	public String get_processName()throws Exception,java.rmi.RemoteException;

	/**
	 * Type and state come back as plain short codes, not as objects, so callers compare them
	 * against numbers.
	 */
	public short get_activityType()throws Exception,java.rmi.RemoteException;

	public short get_activityState()throws Exception,java.rmi.RemoteException;

	public boolean get_isResolved()throws Exception,java.rmi.RemoteException;

	public String get_assignee()throws Exception,java.rmi.RemoteException;

	public void set_attributes(bosAttributeSt[]  attrArray)throws Exception,java.rmi.RemoteException;

	public bosAttributeSt[] get_attributes()throws Exception,java.rmi.RemoteException;

	public void set_attachments(bosBusinessObjectSt[]  objectArray)throws Exception,java.rmi.RemoteException;

	public bosBusinessObjectSt[] get_attachments()throws Exception,java.rmi.RemoteException;

	public bosProgramSt[] get_tools()throws Exception,java.rmi.RemoteException;

	public String get_instructions()throws Exception,java.rmi.RemoteException;

	public short get_priority()throws Exception,java.rmi.RemoteException;

	public String get_duration()throws Exception,java.rmi.RemoteException;

	public String get_rate()throws Exception,java.rmi.RemoteException;

	public String get_program()throws Exception,java.rmi.RemoteException;

	public String get_programInput()throws Exception,java.rmi.RemoteException;

	public void open()throws Exception,java.rmi.RemoteException;

	public boolean exists()throws Exception,java.rmi.RemoteException;

	public void update()throws Exception,java.rmi.RemoteException;

	public bosActivitySt getBasicContent()throws Exception,java.rmi.RemoteException;

	public bosInteractiveActivitySt getInteractiveContent()throws Exception,java.rmi.RemoteException;

	public void activate()throws Exception,java.rmi.RemoteException;

	public void complete()throws Exception,java.rmi.RemoteException;

	public void suspend()throws Exception,java.rmi.RemoteException;

	public void resume()throws Exception,java.rmi.RemoteException;

	/**
	 * reassign is the only state-changing call that takes an argument, the new assignee name.
	 */
	public void reassign(String assignee)throws Exception,java.rmi.RemoteException;

	public void override()throws Exception,java.rmi.RemoteException;

	public void rescind()throws Exception,java.rmi.RemoteException;

	public void accept()throws Exception,java.rmi.RemoteException;

};
