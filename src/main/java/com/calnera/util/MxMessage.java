/*
 * Holds one outgoing or stored mail message and sends it over SMTP with JavaMail, optionally also
 * as an IconMail in the database. It can be rebuilt from an XML document whose child elements
 * carry the addresses, subject, bodies and timestamps. Recipient lists and the reply-to name live
 * in a shared MxMessageSupport object, which on send also supplies the SMTP host and the address
 * strings. The context-only send loads that information and passes it to the seven-argument send,
 * which parses the addresses, builds the MIME message and calls Transport.
 */
package com.calnera.util;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import matrix.db.Context;
import matrix.db.IconMail;
import matrix.db.MxMessageSupport;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class MxMessage implements Serializable {
	/**
	 * Returned by the send methods when the message was handed to Transport without error.
	 */
	public static final int STATUS_SUCCESS = 0;

	/**
	 * Returned instead of sending when the to, cc and bcc lists all parse to zero addresses.
	 */
	public static final int STATUS_NO_RECIPIENT_ADDRESSES = 1;

	protected static final String MX_MESSAGE_TAG = "MxMessage";

	/**
	 * Child element names read by the XML constructor, one element per field.
	 */
	protected static final String TO_TAG = "To";

	protected static final String FROM_TAG = "From";

	protected static final String CC_TAG = "Cc";

	protected static final String BCC_TAG = "Bcc";

	protected static final String REPLYTO_TAG = "ReplyTo";

	protected static final String TEXT_TAG = "Text";

	protected static final String HTMLTEXT_TAG = "HtmlText";

	protected static final String SUBJECT_TAG = "Subject";

	protected static final String RECEIVED_TAG = "Received";

	protected static final String SENT_TAG = "Sent";

	protected static final String VERSION_TAG = "version";

	protected static final String version = "1";

	/**
	 * Plain text body; with an HTML body as well, it becomes the first part of a
	 * multipart/alternative message.
	 */
	protected String _message;

	protected String _htmlMessage;

	/**
	 * Personal name placed on the first From address at send time.
	 */
	protected String _fromText;

	protected String _replyToText;

	protected String _subject;

	protected boolean _debug;

	/**
	 * Holds the to, cc and bcc lists and the reply-to name, and supplies the SMTP host and address
	 * strings once getSendMailInfo has run.
	 */
	protected MxMessageSupport _support;

	protected Date _sentDate;

	protected Date _receivedDate;

	/**
	 * The address arrays are replaced on every send by the parsed strings, so after a send they
	 * show what was last sent.
	 */
	protected InternetAddress[] _replyToEmailAddress;

	protected InternetAddress[] _toEmailAddress;

	protected InternetAddress[] _ccEmailAddress;

	protected InternetAddress[] _bccEmailAddress;

	protected InternetAddress[] _fromEmailAddress;

	public MxMessage() {
		_message = "";
		_htmlMessage = "";
		_subject = "";
		_debug = false;
		_support = new MxMessageSupport();
	}

	/**
	 * Any failure, from XML parsing to address parsing or a non-numeric timestamp, is printed and
	 * rethrown as a MatrixException carrying the exception text.
	 */
	public MxMessage(String xml) throws MatrixException {
		try {
			String item = xml;
			SAXBuilder builder = new SAXBuilder();
			// External entities and external DTDs are switched off, so the parser reads only the
			// given string.
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document doc = builder
					.build(new java.io.StringReader(item));

			Element root = doc.getRootElement();
			// Each address element holds a comma-separated list that InternetAddress.parse splits
			// into an array.
			_toEmailAddress = InternetAddress.parse(MxXMLUtils
					.getElementValue(root, TO_TAG));
			_fromEmailAddress = InternetAddress.parse(MxXMLUtils
					.getElementValue(root, FROM_TAG));
			_replyToEmailAddress = InternetAddress.parse(MxXMLUtils
					.getElementValue(root, REPLYTO_TAG));
			_ccEmailAddress = InternetAddress.parse(MxXMLUtils.getElementValue(
					root, CC_TAG));
			_bccEmailAddress = InternetAddress.parse(MxXMLUtils
					.getElementValue(root, BCC_TAG));

			_subject = MxXMLUtils.getElementValue(root, SUBJECT_TAG);
			_message = MxXMLUtils.getElementValue(root, TEXT_TAG);
			_htmlMessage = MxXMLUtils.getElementValue(root, HTMLTEXT_TAG);
			// getElementValueLong gives -1 for a missing or empty element, so the date stays null
			// in that case; a stored value of exactly -1 is read as absent too.
			long time = MxXMLUtils.getElementValueLong(root, SENT_TAG);
			if (time != -1)
				_sentDate = new Date(time);
			time = MxXMLUtils.getElementValueLong(root, RECEIVED_TAG);
			if (time != -1)
				_receivedDate = new Date(time);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new MatrixException(ex.toString());
		}
	}

	/**
	 * Turns debugging on or off.
	 * @param debug
	 */
	public void setDebug(boolean debug) {
		_debug = debug;
	}

	public boolean getDebug() {
		return _debug;
	}

	public void setCcList(java.util.ArrayList list) {
		_support.setCcList(list);
	}

	public java.util.ArrayList getCcList() {
		return _support.getCcList();
	}

	public InternetAddress[] getCcEmailList() {
		return _ccEmailAddress;
	}

	public void setBccList(java.util.ArrayList list) {
		_support.setBccList(list);
	}

	public java.util.ArrayList getBccList() {
		return _support.getBccList();
	}

	public InternetAddress[] getBccEmailList() {
		return _bccEmailAddress;
	}

	public void setToList(java.util.ArrayList list) {
		_support.setToList(list);
	}

	public java.util.ArrayList getToList() {
		return _support.getToList();
	}

	public InternetAddress[] getToEmailList() {
		return _toEmailAddress;
	}

	public InternetAddress[] getReplyToEmailList() {
		return _replyToEmailAddress;
	}

	public InternetAddress[] getFromEmailList() {
		return _fromEmailAddress;
	}

	public void setSubject(String subject) {
		_subject = subject;
	}

	public String getSubject() {
		return _subject;
	}

	public void setMessage(String text) {
		_message = text;
	}

	public String getMessage() {
		return _message;
	}

	public String getHtmlMessage() {
		return _htmlMessage;
	}

	public void setHtmlMessage(String text) {
		_htmlMessage = text;
	}

	public void setFromText(String text) {
		_fromText = text;
	}

	public String getFromText() {
		return _fromText;
	}

	public void setReplyTo(String name) {
		_support.setReplyTo(name);
	}

	public String getReplyTo() {
		return _support.getReplyTo();
	}

	public void setReplyToText(String text) {
		_replyToText = text;
	}

	public String getReplyToText() {
		return _replyToText;
	}

	public void setSentDate(java.util.Date sent) {
		_sentDate = sent;
	}

	public java.util.Date getSentDate() {
		return _sentDate;
	}

	public void setReceivedDate(java.util.Date rcvd) {
		_receivedDate = rcvd;
	}

	public java.util.Date getReceivedDate() {
		return _receivedDate;
	}
	

	/**
	 * Sent JavaMail using the given context.
	 * @param context valid context object.
	 * @return status code: STATUS_SUCCESS indicates successful completion.
	 * STATUS_NO_RECIPIENT_ADDRESSES indicates that no recipient address
	 * was found.
	 * @throws matrix.util.MatrixException any error
	 */
	public int sendJavaMail(Context context) throws MatrixException {
		try {
			// Fills the support object with the SMTP host and address strings that the next call
			// reads.
			_support.getSendMailInfo(context);
		} catch (Exception ex) {
			// MatrixExceptions pass through unchanged; any other exception is printed and wrapped
			// with its toString text.
			if (ex instanceof MatrixException)
				throw (MatrixException) ex;
			ex.printStackTrace();
			throw new MatrixException(ex.toString());
		}

		return sendJavaMail(context, _support.getSmtpHost(), _support
				.getToEmailList(), _support.getCcEmailList(), _support
				.getBccEmailList(), _support.getFromEmailList(), _support
				.getReplyToEmailList());
	}


	/**
	 * Sends JavaMail using the given mail host and addresses.
	 *
	 * @param context context object
	 * @param smtpHost SMTP host
	 * @param toAddrs comma separated list of 'to' addresses
	 * @param ccAddrs comma separated list of 'cc' addresses
	 * @param bccAddrs comma separated list of 'bcc' addresses
	 * @param fromAddr comma separated list of 'from' addresses
	 * @param replyToAddr comma separated list of 'replyTo' addresses
	 * @return status code: STATUS_SUCCESS indicates successful completion.
	 * STATUS_NO_RECIPIENT_ADDRESSES indicates that no recipient address
	 * was found.
	 * @throws matrix.util.MatrixException any error
	 */
	public int sendJavaMail(Context context, String smtpHost, String toAddrs,
							String ccAddrs, String bccAddrs, String fromAddr, String replyToAddr)
			throws MatrixException {
		try {
			// A null list means no addresses of that kind and gives an empty array, not an error;
			// a list that fails to parse throws with the offending string in the message.
			if (toAddrs != null) {
				try {
					_toEmailAddress = InternetAddress.parse(toAddrs);
				} catch (Exception ex) {
					throw new MatrixException("Invalid 'to' address '"
							+ toAddrs + "' " + ex.toString());
				}
			} else {
				_toEmailAddress = new InternetAddress[0];
			}
			if (ccAddrs != null) {
				try {
					_ccEmailAddress = InternetAddress.parse(ccAddrs);
				} catch (Exception ex) {
					throw new MatrixException("Invalid 'cc' address '" + ccAddrs
							+ "' " + ex.toString());
				}
			} else {
				_ccEmailAddress = new InternetAddress[0];
			}
			if (bccAddrs != null) {
				try {
					_bccEmailAddress = InternetAddress.parse(bccAddrs);
				} catch (Exception ex) {
					throw new MatrixException("Invalid 'bcc' address '"
							+ bccAddrs + "' " + ex.toString());
				}
			} else {
				_bccEmailAddress = new InternetAddress[0];
			}
			// This check comes before the host check, so a message with no recipients returns a
			// status code even when no SMTP host is set.
			if (_toEmailAddress.length == 0 && _ccEmailAddress.length == 0
					&& _bccEmailAddress.length == 0)
				return STATUS_NO_RECIPIENT_ADDRESSES;
			
			if (smtpHost == null || "".equals(smtpHost)) {
				throw new MatrixException(
						"MX_SMTP_HOST parameter must be set");
			}
			

			
			// Example: "Jo Smith <jo smith@host>" becomes "Jo Smith <jo_smith@host>" before
			// parsing.
			if (fromAddr != null) {
				try {
					// Fix up out-of-spec addresses before parsing them.
					_fromEmailAddress = InternetAddress.parse(fixupAddress(fromAddr));

					
				} catch (Exception ex) {
					throw new MatrixException("Invalid 'from' address '"
							+ fromAddr + "' " + ex.toString());
				}
			} else {
				_fromEmailAddress = new InternetAddress[0];
			}
			if (replyToAddr != null) {
				try {
					_replyToEmailAddress = InternetAddress.parse(replyToAddr);
				} catch (Exception ex) {
					throw new MatrixException("Invalid 'replyTo' address '"
							+ replyToAddr + "' " + ex.toString());
				}
			} else {
				_replyToEmailAddress = new InternetAddress[0];
			}

			// With no reply-to given, the From addresses are copied by clone, so setting a
			// personal name on the reply-to address does not change the From address.
			if (_replyToEmailAddress.length == 0
					&& _fromEmailAddress.length > 0) {
				_replyToEmailAddress = new InternetAddress[_fromEmailAddress.length];

				for (int i = 0; i < _fromEmailAddress.length; i++) {
					_replyToEmailAddress[i] = (InternetAddress) _fromEmailAddress[i].clone();

				}
			}

			// Only the first address of each list gets the display text.
			if (_replyToText != null && _replyToText.length() > 0) {
				_replyToEmailAddress[0].setPersonal(_replyToText);
			}

			if (_fromText != null && _fromText.length() > 0) {
				_fromEmailAddress[0].setPersonal(_fromText);
			}

			// The session is configured only with the SMTP host; the debug flag turns on
			// JavaMail's session tracing.
			Properties props = new Properties();
			props.put("mail.smtp.host", smtpHost);
			Session session = Session.getInstance(props, null);
			session.setDebug(_debug);
			String mailCharacterEncoding = "utf-8";

			MimeMessage newMessage = new MimeMessage(session);
			// Only the first parsed From address becomes the From header; any others are not used.
			if (_fromEmailAddress.length > 0) {
				newMessage.setFrom(_fromEmailAddress[0]);
			}
			newMessage.setReplyTo(_replyToEmailAddress);
			newMessage.setRecipients(Message.RecipientType.TO,
					_toEmailAddress);
			newMessage.setRecipients(Message.RecipientType.CC,
					_ccEmailAddress);
			newMessage.setRecipients(Message.RecipientType.BCC,
					_bccEmailAddress);
			newMessage.setSubject(_subject, mailCharacterEncoding);

			// The header carries the current time, not the _sentDate field.
			newMessage.setSentDate(new Date());
			// Body choice: no HTML gives a plain text message; HTML without text gives a text/html
			// body; both, e.g. "Hi" and "<b>Hi</b>", give a two-part alternative with the plain
			// part first, both in UTF-8.
			if (_htmlMessage == null || _htmlMessage.length() == 0) {
					newMessage.setText(_message, mailCharacterEncoding);
			} else {
				if (_message == null || _message.length() == 0) {
					newMessage.setDataHandler(new DataHandler(_htmlMessage, "text/html; charset=" + mailCharacterEncoding));
				} else {
					MimeBodyPart messageBodyPart = new MimeBodyPart();
					messageBodyPart.setText(_message, mailCharacterEncoding);
					Multipart multipart = new MimeMultipart("alternative");
					multipart.addBodyPart(messageBodyPart);

					messageBodyPart = new MimeBodyPart();
					messageBodyPart.setDataHandler(
							new DataHandler(_htmlMessage, "text/html; charset=" + mailCharacterEncoding));
					multipart.addBodyPart(messageBodyPart);
					newMessage.setContent(multipart);
				}
			}

			Transport.send(newMessage);
		} catch (Exception ex) {
			if (ex instanceof MatrixException)
				throw (MatrixException) ex;
			ex.printStackTrace();
			throw new MatrixException(ex.toString());
		}
		return STATUS_SUCCESS;
	}
	
	// Replaces spaces after the first '<' (or all spaces from the first one
	// when there is no '<') with underscores.
	private String fixupAddress(String iAddr) {
		// Searching from indexOf('<') + 1 means a string with no '<' is searched from index 0.
		int spaceIndex = iAddr.indexOf(' ', iAddr.indexOf('<') + 1);
		if (spaceIndex == -1) {
			return iAddr;
		}
		return iAddr.substring(0,spaceIndex)
			+ iAddr.substring(spaceIndex).replace(' ','_');
	}


	/**
	 * Sent JavaMail using the given context.
	 *
	 * @param context context object
	 * @param sendIconMail if true, creates an IconMail, so this message stays in the database
	 * @return status code: STATUS_SUCCESS indicates successful completion.
	 * STATUS_NO_RECIPIENT_ADDRESSES indicates that no recipient address
	 * was found.
	 * @throws matrix.util.MatrixException
	 */
	public int sendJavaMail(Context context, boolean sendIconMail) throws MatrixException
	{

	
		// The IconMail is created and sent before the JavaMail send, so it is stored even when
		// that send then fails or returns STATUS_NO_RECIPIENT_ADDRESSES.
		if (sendIconMail)
		{
			IconMail iconMail = new IconMail();
			iconMail.create(context);

			// The IconMail carries only the plain text body and the subject, not the HTML body.
			iconMail.setMessage(_message);

			ArrayList lst = _support.getToList();
			// Empty or null lists are skipped rather than set on the IconMail.
			if (lst != null && lst.size()>0) iconMail.setToList(new StringList(lst));
			lst = _support.getCcList();
			if (lst != null && lst.size()>0) iconMail.setCcList( new StringList(lst));
			lst = _support.getBccList();
			if (lst != null && lst.size()>0) iconMail.setBccList( new StringList(lst));

			iconMail.send(context, _subject, false);
		}

		// Returns the status of the JavaMail send; the IconMail step has no status of its own.
		return sendJavaMail(context);
	}


}
