/*
 * Declares the remote operations on one mail item and the mailbox behind it: reading its header
 * and body fields, listing mail overall or per server, sending, routing, and replacing its
 * content. Every method throws Exception as well as RemoteException, so callers must handle the
 * broader Exception. Mail lists come back as bosIconMailSt summaries. Recipients, message and
 * attached objects travel together as bosIconMailContentSt through getContent and setContent.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosIconMail extends bosErrorObject {

	public void setStackTrace(String trace) throws Exception, RemoteException;

	public void setStackTrace(MatrixSession session, String trace)
			throws Exception, RemoteException;

	public String getStackTrace() throws Exception, RemoteException;

	public boolean getOriginTrace() throws Exception, RemoteException;

	public String getXMLStackTrace() throws Exception, RemoteException;

	public void setXMLStackTrace(String trace) throws Exception, RemoteException;

	public boolean getXML() throws Exception, RemoteException;

	public void setXML(boolean trace) throws Exception, RemoteException;

	// ---------- IconMail Variables -------------

	public int get_number() throws Exception, RemoteException;

	/**
	 * These get_ accessors mirror the fields of bosIconMailSt. The recipient lists, message and
	 * objects below mirror bosIconMailContentSt.
	 */
	public String get_server() throws Exception, RemoteException;

	public void set_status(short status) throws Exception, RemoteException;

	public short get_status() throws Exception, RemoteException;

	public short get_type() throws Exception, RemoteException;

	public String get_date() throws Exception, RemoteException;

	public String get_from() throws Exception, RemoteException;

	public bosStringSt[] get_to() throws Exception, RemoteException;

	public bosStringSt[] get_cc() throws Exception, RemoteException;

	public bosStringSt[] get_bcc() throws Exception, RemoteException;

	public String get_subject() throws Exception, RemoteException;

	public String get_message() throws Exception, RemoteException;

	public boolean get_hasObjects() throws Exception, RemoteException;

	public bosBusinessObjectSt[] get_objects() throws Exception,
			RemoteException;

	// ---------- IconMail Methods -------------

	public boolean getMailboxFlag() throws Exception, RemoteException;

	public bosIconMailSt[] getMail() throws Exception, RemoteException;

	public bosIconMailSt[] getMailOnServer(String server) throws Exception,
			RemoteException;

	public bosIconMailSt[] getNewMail() throws Exception, RemoteException;

	public bosIconMailSt[] getNewMailOnServer(String server) throws Exception,
			RemoteException;

	public void renumberMail() throws Exception, RemoteException;

	public bosStringSt[] getServers() throws Exception, RemoteException;

	public void open(bosActiveVisualsSt activeVisual) throws Exception,
			RemoteException;

	public boolean exists() throws Exception, RemoteException;

	public void update() throws Exception, RemoteException;

	public void Remove() throws Exception, RemoteException;

	public void send(String address, boolean includeObjects) throws Exception,
			RemoteException;

	public void route(String name) throws Exception, RemoteException;

	public bosIconMailContentSt getContent() throws Exception, RemoteException;

	/**
	 * Takes the same bosIconMailContentSt shape that getContent returns, so a caller can read the
	 * content, change it and write it back.
	 */
	public void setContent(bosIconMailContentSt mailContent) throws Exception,
			RemoteException;

}
