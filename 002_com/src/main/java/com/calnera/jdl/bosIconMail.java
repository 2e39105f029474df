package com.calnera.jdl;

/** The ICM interface.
 * @see bosErrorObject */
public interface bosIconMail extends bosErrorObject {
	/** get_number.
	 * @return The number.
	 * @exception Exception for errors*/
	int get_number() throws Exception;
	/** get_server.
	 * @return The server name.
	 * @exception Exception for errors*/
	String get_server() throws Exception;
	/** set_status.
	 * @param value Value.
	 * @exception Exception for errors*/
	void set_status(short value) throws Exception;
	/** get_status.
	 * @return The status.
	 * @exception Exception for errors*/
	short get_status() throws Exception;
	/** get_type.
	 * @return The type.
	 * @exception Exception for errors*/
	short get_type() throws Exception;
	/** get_date.
	 * @return The date.
	 * @exception Exception for errors*/
	String get_date() throws Exception;
	/** get_from.
	 * @return The from.
	 * @exception Exception for errors*/
	String get_from() throws Exception;
	/** get_to.
	 * @return The to.
	 * @exception Exception for errors*/
	String[] get_to() throws Exception;
	/** get_cc.
	 * @return The CC.
	 * @exception Exception for errors*/
	String[] get_cc() throws Exception;
	/** get_bcc.
	 * @return The BCC.
	 * @exception Exception for errors*/
	String[] get_bcc() throws Exception;
	/** get_subject.
	 * @return The subject.
	 * @exception Exception for errors*/
	String get_subject() throws Exception;
	/** get_message.
	 * @return The message.
	 * @exception Exception for errors*/
	String get_message() throws Exception;
	/** get_hasObjects.
	 * @return  A flag whether objects are linked.
	 * @exception Exception for errors*/
	boolean get_hasObjects() throws Exception;
	/** get_objects.
	 * @return The objects.
	 * @exception Exception for errors*/
	bosBusinessObjectSt[] get_objects() throws Exception;
	/** getMailboxFlag.
	 * @return The mail box.
	 * @exception Exception for errors*/
	boolean getMailboxFlag() throws Exception;
	/** getMail.
	 * @return The mail.
	 * @exception Exception for errors*/
	bosIconMailSt[] getMail() throws Exception;
	/** getMailOnServer.
	 * @param server Server.
	 * @return The mail.
	 * @exception Exception for errors*/
	bosIconMailSt[] getMailOnServer(String server) throws Exception;
	/** getNewMail.
	 * @return The mail.
	 * @exception Exception for errors*/
	bosIconMailSt[] getNewMail() throws Exception;
	/** getNewMailOnServer.
	 * @param server Server.
	 * @return The mail.
	 * @exception Exception for errors*/
	bosIconMailSt[] getNewMailOnServer(String server) throws Exception;
	/** renumberMail.
	 * @exception Exception for errors*/
	void renumberMail() throws Exception;
	/** getServers.
	 * @return The names of the servers.
	 * @exception Exception for errors*/
	String[] getServers() throws Exception;
	/** open.
	 * @param ivp ActiveVisualsSt.
	 * @exception Exception for errors*/
	void open(bosActiveVisualsSt ivp) throws Exception;
	/** exists.
	 * @return A boolean; true if the note exists, false otherwise.
	 * @exception Exception for errors*/
	boolean exists() throws Exception;
	/** update.
	 * @exception Exception for errors*/
	void update() throws Exception;
	/** Remove.
	 * @exception Exception for errors*/
	void Remove() throws Exception;
	/** send.
	 * @param application Application.
	 * @param delete Delete flag.
	 * @exception Exception for errors*/
	void send(String application, boolean delete) throws Exception;
	/** route.
	 * @param address Address.
	 * @exception Exception for errors*/
	void route(String address) throws Exception;
	/** getContent.
	 * @return The return structure.
	 * @exception Exception for errors*/
	bosIconMailContentSt getContent() throws Exception;
	/** setContent.
	 * @param value The content value.
	 * @exception Exception for errors*/
	void setContent(bosIconMailContentSt value) throws Exception;
}
