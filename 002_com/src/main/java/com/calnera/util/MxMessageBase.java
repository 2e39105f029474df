/*
 * Holds a mail message and drives its delivery, leaving address handling and the actual SMTP
 * transmission to subclasses. A message is either built empty and filled through setters, or
 * rebuilt from an MxMessage XML string. In that case the subject, text, HTML text and sent and
 * received times are read here, and then childInit lets the subclass read the rest. Recipient
 * lists and the reply-to address are kept in the shared MxMessageSupport object, not in fields of
 * this class. Every public sendJavaMail overload ends in one private method. That method checks
 * recipients, requires an SMTP host, completes the sender address and then calls
 * sendJavaMailWorker.
 */
package com.calnera.util;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import matrix.db.Context;
import matrix.db.IconMail;
import matrix.db.MxMessageSupport;
import matrix.util.MatrixException;
import matrix.util.StringList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>This class allows for the message to be sent  via SMTP.</p>
 *
 * <p>The MX_SMTP_HOST parameter must be set for outgoing mail.</p>
 */
public abstract class MxMessageBase
    implements Serializable
{
  /**
   * Status codes returned by the sendJavaMail overloads; a non-zero status from processRecipients
   * is handed back to the caller as is instead of being thrown.
   */
  public static final int      STATUS_SUCCESS = 0;
  public static final int      STATUS_NO_RECIPIENT_ADDRESSES = 1;

  /**
   * Element names used in the MxMessage XML; the parsing constructor reads Subject, Text,
   * HtmlText, Sent and Received itself, and childInit gets the same root element for any others.
   */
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

  /**
   * _message, _htmlMessage and _subject start as empty strings in the default constructor, while
   * _fromText and _replyToText stay null until set.
   */
  protected String              _message;
  protected String              _htmlMessage;
  protected String              _fromText;
  protected String              _replyToText;
  protected String              _subject;

  protected boolean             _debug;

  /**
   * Holds the to, cc and bcc lists and the reply-to address, and supplies the SMTP settings and
   * address strings that sendJavaMail reads.
   */
  protected MxMessageSupport _support;

  /**
   * Null means no time is known; the XML constructor leaves a date null when its element is
   * missing, empty or holds -1.
   */
  protected Date              _sentDate;
  protected Date              _receivedDate;

  /**
   * Starts with an empty subject and texts and a new support object; the dates, sender text and
   * reply-to text remain null.
   */
  public MxMessageBase()
  {
    _message = "";
    _htmlMessage = "";
    _subject = "";

    _debug = false;

    _support = new MxMessageSupport();
  }

  /**
   * Rebuilds a message from MxMessage XML; any failure, such as malformed XML or a non-numeric
   * Sent value, prints the stack trace and is rethrown wrapped in MatrixException.
   */
  public MxMessageBase(String mxMessageText)
    throws MatrixException
  {
    try
    {
      ByteArrayInputStream bis = null;
      DocumentBuilder builder = null;
      Document doc = null;
      // create new builder factory instance
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // external entities and DTDs are not resolved
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      builder = factory.newDocumentBuilder();

      // The string is encoded with the platform default charset before parsing.
      bis = new ByteArrayInputStream(mxMessageText.getBytes());
      doc = builder.parse(bis);
      // normalize merges adjacent text nodes so that each element value is read as one string.
      doc.getDocumentElement().normalize();
      Element docElement = doc.getDocumentElement();

      // Now populate the fields from the XML.
      _subject = MxJAXPUtils.getElementValue(docElement, SUBJECT_TAG);
      _message = MxJAXPUtils.getElementValue(docElement, TEXT_TAG);
      _htmlMessage = MxJAXPUtils.getElementValue(docElement, HTMLTEXT_TAG);

      // Sent and Received hold milliseconds since the epoch, so 1000 becomes a Date one second
      // after it; a missing or empty element keeps -1, which leaves the date null.
      long sentMillis = -1;
      String sent = MxJAXPUtils.getElementValue(docElement, SENT_TAG);
      if ((sent != null) && !sent.equals(""))
        sentMillis = Long.parseLong(sent);
      if (sentMillis != -1)
        _sentDate = new Date(sentMillis);

      long receivedMillis = -1;
      String received = MxJAXPUtils.getElementValue(docElement, RECEIVED_TAG);
      if ((received != null) && !received.equals(""))
        receivedMillis = Long.parseLong(received);
      if (receivedMillis != -1)
        _receivedDate = new Date(receivedMillis);

      // Runs last, so the subclass sees the base fields already filled and reads its own elements
      // from the same root.
      childInit(docElement);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      throw new MatrixException(ex);
    }
  }

  /**
   * Subclass hook for reading the remaining MxMessage elements; any exception it throws is wrapped
   * by the constructor.
   */
  protected abstract void childInit(Element docElement)
    throws Exception;


  /** Information about the mail being sent is written to the JPOL log if this
   *  is set to true.
   *
   * @param debug - true causes debugging information to be written
   */
  public void setDebug(boolean debug)
  {
    _debug = debug;
  }
  public boolean getDebug()
  {
    return(_debug);
  }

  /**
   * Recipient lists are stored in the support object and read back from it, not kept in this
   * class.
   */
  public void setCcList(List<String> ccList)
  {
    _support.setCcList(ccList);
  }

  public List<String> getCcList()
  {
    return(_support.getCcList());
  }

  public void setBccList(List<String> bccList)
  {
    _support.setBccList(bccList);
  }

  public List<String> getBccList()
  {
    return(_support.getBccList());
  }

  public void setToList(List<String> toList)
  {
    _support.setToList(toList);
  }

  public List<String> getToList()
  {
    return(_support.getToList());
  }

  public void setSubject(String subject)
  {
    _subject = subject;
  }

  public String getSubject()
  {
    return(_subject);
  }

  public void setMessage(String msg)
  {
    _message = msg;
  }

  public String getMessage()
  {
    return(_message);
  }
  public String getHtmlMessage()
  {
    return _htmlMessage;
  }

  public void setHtmlMessage(String pHtmlMessage)
  {
    _htmlMessage = pHtmlMessage;
  }

  public void setFromText(String fromText)
  {
    _fromText = fromText;
  }

  public String getFromText()
  {
    return(_fromText);
  }

  /**
   * The reply-to address goes to the support object, separately from _replyToText, which is only
   * held here.
   */
  public void setReplyTo(String replyTo)
  {
    _support.setReplyTo(replyTo);
  }

  public String getReplyTo()
  {
    return(_support.getReplyTo());
  }

  public void setReplyToText(String replyToText)
  {
    _replyToText = replyToText;
  }

  public String getReplyToText()
  {
    return(_replyToText);
  }

  public void setSentDate(Date sentDate)
  {
    _sentDate = sentDate;
  }

  public Date getSentDate()
  {
    return _sentDate;
  }

  public void setReceivedDate(Date receivedDate)
  {
    _receivedDate = receivedDate;
  }

  public Date getReceivedDate()
  {
    return _receivedDate;
  }

  /**
   * When sendInternal is true the message is first sent as internal IconMail, and the SMTP send
   * follows in both cases; null or empty recipient lists are not set on the IconMail, and any
   * exception, MatrixException included, is wrapped in a new MatrixException.
   */
  public int sendJavaMail(Context context, boolean sendInternal)
     throws MatrixException
  {
    try
     {
       if (sendInternal == true)
       {
         IconMail spm = new IconMail();
         spm.create(context);
         spm.setMessage(_message);
         List to = _support.getToList();
         if ((to != null) && (to.size() > 0))
           spm.setToList(StringList.create(to));
         List cc = _support.getCcList();
         if ((cc != null) && (cc.size() > 0))
           spm.setCcList(StringList.create(cc));
         List bcc = _support.getBccList();
         if ((bcc != null) && (bcc.size() > 0))
           spm.setBccList(StringList.create(bcc));
         // This passes _subject through
         spm.send(context, _subject, false);
       }

       return(sendJavaMail(context));
     } catch (Exception e)
     {
       throw new MatrixException(e);
     }
  }

  /**
   * Sends by SMTP using the host, credentials and address strings held by the support object.
   */
  public int sendJavaMail(Context context)
      throws MatrixException
  {
    try
    {
      // Runs before the getters below read host, credentials and addresses; a MatrixException from
      // it is rethrown unchanged, and anything else is wrapped.
      _support.getSendMailInfo(context);
    }
    catch (Exception ex)
    {
      if (ex instanceof MatrixException)
        throw (MatrixException)ex;

      throw new MatrixException(ex);
    }

    // Arguments are passed here as user, password, port; the private overload hands them to the
    // worker as port, user, password.
    return (sendJavaMail(
      context,
      _support.getSmtpHost(),
      _support.getSmtpUser(),
      _support.getSmtpPass(),
      _support.getSmtpPort(),
      _support.getToEmailList(),
      _support.getCcEmailList(),
      _support.getBccEmailList(),
      _support.getFromEmailList(),
      _support.getReplyToEmailList(),
      _support.getSmtpMechanisms()
      ));

  }

  /**
   * Overwrites the message's subject and text with the given ones, then sends with the given SMTP
   * settings and the addresses held by the support object.
   */
  public int sendJavaMail(
    Context context,
    String smtpHost,
    String smtpUser,
    String smtpPass,
    String smtpPort,
    String subjectText,
    String messageText)
      throws MatrixException
  {
      try
      {
          _subject = subjectText;
          _message = messageText;
          return (sendJavaMail(
                  context,
                  smtpHost,
                  smtpUser,
                  smtpPass,
                  smtpPort,
                  _support.getToEmailList(),
                  _support.getCcEmailList(),
                  _support.getBccEmailList(),
                  _support.getFromEmailList(),
                  _support.getReplyToEmailList(),
                  _support.getSmtpMechanisms()
          ));
      }
      catch (Exception ex)
      {
          if (ex instanceof MatrixException)
              throw (MatrixException)ex;

          throw new MatrixException(ex);
      }
  }

  /**
   * Shared send path; recipients are checked first, so an empty recipient set returns a status
   * even without an SMTP host, and only after that is a missing host an error.
   */
  private int sendJavaMail(
    Context context,
    String smtpHost,
    String smtpUser,
    String smtpPass,
    String smtpPort,
    String toEmailList,
    String ccEmailList,
    String bccEmailList,
    String fromEmailList,
    String replyToEmailList,
    String smtpMechanisms
      ) throws MatrixException
  {
    try
    {
      // Is there someone to send the email to?
      int nStatus = processRecipients(toEmailList, ccEmailList, bccEmailList);
      if (nStatus != STATUS_SUCCESS)
        return(nStatus);

      // Catch the case where no MX_SMTP_HOST property is set.
      if ((smtpHost == null) || ("".equals(smtpHost)))
      {
        throw new MatrixException("MX_SMTP_HOST parameter must be set");
      }

      // The sender address is completed with the SMTP host before the subclass builds the from and
      // reply-to addresses.
      fromEmailList = fixupAddress(fromEmailList, smtpHost);
      processFromAndReplyTo(fromEmailList, replyToEmailList);

      // Only the six-argument worker is called here, and its result becomes the send status.
      return(sendJavaMailWorker(context, smtpHost, smtpPort, smtpUser, smtpPass, smtpMechanisms));
    }
    catch (Exception ex)
    {
      if (ex instanceof MatrixException)
        throw (MatrixException)ex;

      throw new MatrixException(ex);
    }
  }

  protected String fixupAddress(String addr, String smtpHost)
  {
    if (addr == null || "".equals(addr))
      return null;

    int spLoc1 = addr.indexOf(' ', addr.indexOf('<')+1);
    if (spLoc1 != -1)
    {
      // Address has at least 1 space after the '<' char
      // Replace all spaces with '_'
      addr = (addr.substring(0, spLoc1)
              + addr.substring(spLoc1)
              .replace(' ', '_'));
    }
    if (addr.indexOf('@', addr.indexOf('<') + 1) == -1)
    {
      addr = (addr.substring(0, addr.length() -1)
              + "@"
              + smtpHost + ">");
    }
    return addr;
  }

  /**
   * Returns STATUS_SUCCESS to continue, or another status, such as STATUS_NO_RECIPIENT_ADDRESSES,
   * that stops the send.
   */
  protected abstract int processRecipients(String toEmailList,
                                           String ccEmailList,
                                           String bccEmailList)
    throws Exception;

  /**
   * Receives the sender string already passed through fixupAddress, which may be null.
   */
  protected abstract void processFromAndReplyTo(String fromEmailList,
                                                String replyToEmailList)
    throws Exception;

  protected abstract int sendJavaMailWorker(Context context, String smtpHost)
    throws Exception;

  protected abstract int sendJavaMailWorker(Context context, String smtpHost,
                                       String smtpPort, String smtpUser,
                                       String smtpPass, String smtpMechanisms)
    throws Exception;

 /**
  * Address arrays that each subclass builds for each header.
  */
 protected abstract MxInternetAddress[] getCcMxInternetAddress();
 protected abstract MxInternetAddress[] getBccMxInternetAddress();
 protected abstract MxInternetAddress[] getToMxInternetAddress();
 protected abstract MxInternetAddress[] getFromMxInternetAddress();
 protected abstract MxInternetAddress[] getReplyToMxInternetAddress();
}
