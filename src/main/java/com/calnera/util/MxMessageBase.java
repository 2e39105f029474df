/*
 * Abstract base for mail messages whose sending is done by a subclass. The XML constructor reads
 * the subject, bodies and timestamps, then hands the same root element to childInit for any
 * subclass fields. Recipient lists and the reply-to name are kept in a shared MxMessageSupport
 * object. The public send checks that the to list is not empty, loads the SMTP information into
 * the support object, checks the host and then calls sendJavaMailWorker, optionally storing an
 * IconMail first.
 */
package com.calnera.util;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import matrix.db.Context;
import matrix.db.IconMail;
import matrix.db.MxMessageSupport;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * @exclude
 */
public abstract class MxMessageBase implements Serializable {

	protected static final String MX_MESSAGE_TAG = "MxMessage";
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
	
	protected String _message;
	protected String _htmlMessage;
	protected String _fromText;
	protected String _replyToText;
	protected String _subject;
	protected boolean _debug;
	protected MxMessageSupport _support;
	protected Date _sentDate;
	protected Date _receivedDate;

	
	public MxMessageBase() {
		_message = "";
		_htmlMessage = "";
		_subject = "";
		_debug = false;
		// Only this constructor creates the support object; the XML constructor leaves _support
		// null.
		_support = new MxMessageSupport();
	}

	public MxMessageBase(String xml) throws MatrixException {
		try
		{
				String item = xml;
				SAXBuilder builder = new SAXBuilder();
				builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				// External entities and external DTDs are turned off before parsing.
				Document doc = builder.build(new java.io.StringReader(item));

				Element root = doc.getRootElement();
				
				_subject = MxXMLUtils.getElementValue(root, SUBJECT_TAG);
				_message = MxXMLUtils.getElementValue(root, TEXT_TAG);
				_htmlMessage = MxXMLUtils.getElementValue(root, HTMLTEXT_TAG);
				long time = MxXMLUtils.getElementValueLong(root, SENT_TAG);
				// -1 from getElementValueLong means the element was missing or empty, and the date
				// stays null.
				if ( time != -1)  _sentDate = new Date(time);
				time = MxXMLUtils.getElementValueLong(root, RECEIVED_TAG);
				if ( time != -1) _receivedDate = new Date(time);
	
				// Runs inside the base constructor, so field initializers declared in the subclass
				// have not run yet when childInit is called.
				childInit(root);
		} catch (Exception ex)
		{
				 ex.printStackTrace();
				// Only the exception message is kept, not its type.
				throw new MatrixException(ex.getMessage());
		}
	}
	
	/**
	 * Reads subclass-specific content from the parsed root; any exception it throws is wrapped
	 * into the constructor's MatrixException.
	 */
	protected abstract void childInit(Element root) throws Exception;

	public void setDebug(boolean debug)
	{
		_debug = debug;
	}

	/**
	 * Gets the debug mode of the session
	 * 
	 * @return the debug mode of the session
	 */
	public boolean getDebug()
	{
		return _debug;
	}

	public void setCcList(java.util.ArrayList list)
	{
		_support.setCcList(list);
	}

	public java.util.ArrayList getCcList()
	{
		return _support.getCcList();
	}
	
	public void setBccList(java.util.ArrayList list)
	{
		_support.setBccList(list);
	}

	public java.util.ArrayList getBccList()
	{
		return _support.getBccList();
	}
	
	public void setToList(java.util.ArrayList list)
	{
		_support.setToList(list);
	}

	public java.util.ArrayList getToList()
	{
		return _support.getToList();
	}
	
	/**
	 * Sets the subject of the mail message
	 * @param subject the subject of the mail message
	 */
	public void setSubject(String subject)	{  _subject = subject; }

	/**
	 * Gets the subject of the mail message
	 * @return the subject of the mail message
	 */
	public String getSubject()	{  return _subject; }

	public void setMessage(String text)			{ _message = text; }
	public String getMessage()					{ return _message; }

	public String getHtmlMessage()				{ return _htmlMessage; }
	public void setHtmlMessage(String text)		{ _htmlMessage = text; }

	public void setFromText(String text)		{ _fromText = text; }
	public String getFromText()					{ return _fromText;}
	
	public void setReplyTo(String name)			{ _support.setReplyTo(name); }
	public String getReplyTo()					{ return _support.getReplyTo();}


	public void setReplyToText(String text)		{ _replyToText = text; }
	public String getReplyToText()				{ return _replyToText;}
	
	public void setSentDate(java.util.Date sent)		{ _sentDate = sent; }
	public java.util.Date getSentDate()					{ return _sentDate;}
	
	public void setReceivedDate(java.util.Date rcvd)	{ _receivedDate = rcvd; }
	public java.util.Date getReceivedDate()				{ return _receivedDate;}
	

	public void sendJavaMail(Context context, boolean sendIconMail) throws MatrixException
	{
		try{
	
		// The IconMail copies the plain text body, subject and any non-empty to, cc and bcc lists,
		// and is sent before the JavaMail send.
		if(sendIconMail)
		{
			IconMail iconMail = new IconMail();
			iconMail.create(context);
	
			iconMail.setMessage(_message);
			
			ArrayList lst = _support.getToList(); 
			if(lst != null && lst.size()>0) iconMail.setToList(new StringList(lst));
			lst = _support.getCcList(); 
			if(lst != null && lst.size()>0) iconMail.setCcList( new StringList(lst));
			lst = _support.getBccList(); 
			if(lst != null && lst.size()>0) iconMail.setBccList( new StringList(lst));
	
			iconMail.send(context,  _subject, false);
		}
		
			sendJavaMail(context);
		}
		catch(Exception ex){
			// Every failure, including a MatrixException, is wrapped in a new MatrixException
			// here.
			throw new MatrixException(ex);
		}
		
	}
	
	
	public void sendJavaMail(Context context) throws Exception {
			// Only the to list counts here, so a message with only cc or bcc recipients is
			// rejected.
			if (_support.getToList()==null || _support.getToList().size()==0) {
				throw new MatrixException("Message recipient list is empty");
			}

			// Must run before the host check and the worker, which read what it loads into the
			// support object.
			_support.getSendMailInfo(context);
						
			if ("".equals(_support.getSmtpHost())) {
				throw new MatrixException(
						"MX_SMTP_HOST parameter must be set");
			}
			
			sendJavaMailWorker(context);
	}
	
	/**
	 * Builds and sends the actual message; called only after the to list and the SMTP host have
	 * been checked.
	 */
	protected abstract void sendJavaMailWorker(Context context) throws Exception;

}
