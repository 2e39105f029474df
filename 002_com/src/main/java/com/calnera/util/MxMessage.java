package com.calnera.util;

import jakarta.mail.Authenticator;
import jakarta.mail.Message;
import jakarta.mail.Multipart;
import jakarta.mail.PasswordAuthentication;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.Properties;

import matrix.db.Context;
import matrix.util.MatrixException;

import org.w3c.dom.Element;

/**
 * This class is intended for sending javamail messages, as plain text, HTML
 * or both.  From the constructors one can create a message from an XML string.
 */
public class MxMessage extends MxMessageBase
{
  /** This holds a list of people to direct reply to */
  protected InternetAddress[] _replyToEmailAddress;
  /** This holds a list of people to send mail to */
  protected InternetAddress[] _toEmailAddress;
    /** This holds a list of people to carbon copy mail to */
  protected InternetAddress[] _ccEmailAddress;
    /** This holds a list of people to blind carbon copy mail to */
  protected InternetAddress[] _bccEmailAddress;
  /** Who is sending the mail */
  protected InternetAddress[] _fromEmailAddress;

  /** default is utf-8 */
  protected String  _encoding = "utf-8";

// CONSTRUCTORS------------------------------------------------------
  /**
   * Create an empty message; its details are set afterwards.
   */
  public MxMessage() {}

  /**
   * Create a Message from an XML string describing the message
   * @param xmlSource
   * @throws MatrixException
   */
  public MxMessage(String xmlSource) throws MatrixException
  {
    super(xmlSource);
  }


  /**
   * Initialization step two of the constructor, this method reads in the
   * address elements from xml for processing.
   *
   * @param parentElement
   * @throws Exception
   */
  protected void childInit(Element parentElement) throws Exception
  {
    // The address elements are parsed straight from the XML; a malformed address throws and aborts
    // construction.
    _toEmailAddress = InternetAddress.parse(MxJAXPUtils.getElementValue(
        parentElement, "To"));
    _fromEmailAddress = InternetAddress.parse(MxJAXPUtils.getElementValue(
        parentElement, "From"));
    _replyToEmailAddress = InternetAddress.parse(MxJAXPUtils.getElementValue(
        parentElement, "ReplyTo"));
    _ccEmailAddress = InternetAddress.parse(MxJAXPUtils.getElementValue(
        parentElement, "Cc"));
     _bccEmailAddress = InternetAddress.parse(MxJAXPUtils.getElementValue(
        parentElement, "Bcc"));
  }

  /**
   * @return list of emailaddresses that will receive Cc emails
   */
  public InternetAddress[] getCcEmailList()
  {
    return _ccEmailAddress;
  }

    /**
   * @return list of emailaddresses that will receive Bcc emails
   */
  public InternetAddress[] getBccEmailList()
  {
    return _bccEmailAddress;
  }

  /**
   * @return list of emailaddresses that will receive mail
   */
  public InternetAddress[] getToEmailList()
  {
    return _toEmailAddress;
  }

  /**
   * @return list of emailaddresses the Reply-To field
   */
  public InternetAddress[] getReplyToEmailList()
  {
    return _replyToEmailAddress;
  }

  /**
   * @return list of emailaddresses
   */
  public InternetAddress[] getFromEmailList()
  {
    return _fromEmailAddress;
  }


  /**
   * This method is responsible for constructing proper lists of Address
   * objects and checking for errors.
   *
   * @param to This is a comma separate string of email addresses
   * @param cc This is a comma separate string of email addresses
   * @param bcc This is a comma separate string of email addresses
   * @throws Exception
   * @return 1 if no addresses were found, otherwise 0
   */
  protected int processRecipients(String to, String cc, String bcc) throws Exception
  {
    // missing lists become empty
    if(null != to){
        try
        {
          _toEmailAddress = InternetAddress.parse(to);
          encodePersonal(_toEmailAddress);
        }
        catch (Exception e)
        {
          throw new MatrixException("Invalid 'to' address '" + to + "' " + e.toString());
        }
    }else{
          _toEmailAddress = new InternetAddress[0]; //EMPTY
    }

    if(null != cc){
        try
        {
          _ccEmailAddress = InternetAddress.parse(cc);
          encodePersonal(_ccEmailAddress);
        }
        catch (Exception e)
        {
          throw new MatrixException("Invalid 'cc' address '" + cc + "' " + e.toString());
        }
    }else{
          _ccEmailAddress = new InternetAddress[0]; //EMPTY
    }

    if(null != bcc){
        try
        {
          _bccEmailAddress = InternetAddress.parse(bcc);
          encodePersonal(_bccEmailAddress);
        }
        catch (Exception e)
        {
          throw new MatrixException("Invalid 'bcc' address '" + bcc + "' " + e.toString());
        }
    }else{
          _bccEmailAddress = new InternetAddress[0]; //EMPTY
    }

    // Returns 1 when no recipients at all were given, so the caller can skip sending.
    if (_toEmailAddress.length == 0 && _ccEmailAddress.length == 0 && _bccEmailAddress.length == 0)
    {
      return 1;
    }

    return 0;
  }

  /**
   * Parses the from and reply to addresses.  Without a reply to address the
   * from addresses are copied, and the from and reply to texts are applied
   * as personal names.
   *
   * @param from
   * @param replyTo
   * @throws Exception
   */
  protected void processFromAndReplyTo(String from, String replyTo)
      throws Exception
  {

    if (null != from) {
        try {
          _fromEmailAddress = InternetAddress.parse(from);
          encodePersonal(_fromEmailAddress);
        } catch (Exception e) {
            throw new MatrixException("Invalid 'from' address '" + from + "' " +
                                      e.toString());
        }
    }else
      {
        _fromEmailAddress = new InternetAddress[0];  //EMPTY
    }

    if (null != replyTo) {
        try {
          _replyToEmailAddress = InternetAddress.parse(replyTo);
          encodePersonal(_replyToEmailAddress);
        } catch (Exception e) {
            throw new MatrixException("Invalid 'replyTo' address '" +
                                      replyTo + "' " + e.toString());
        }
    } else {
        _replyToEmailAddress = new InternetAddress[0];  //EMPTY
    }

    // if not set and we have a from make a dup if possible
    if (_replyToEmailAddress.length == 0){
      if(_fromEmailAddress.length>0)
      {
        _replyToEmailAddress = new InternetAddress[_fromEmailAddress.length];
        for (int i = 0; i < _fromEmailAddress.length; i++)
          _replyToEmailAddress[i] = (InternetAddress)_fromEmailAddress[i].clone();
      }
    }

    // When both from and reply-to are empty, index 0 does not exist and setting replyToText
    // throws.
    if (_replyToText != null && _replyToText.length() > 0)
    {
        _replyToEmailAddress[0].setPersonal(_replyToText, _encoding);
    }

    // The fromText becomes the display name of the first from address only.
    if (_fromText != null && _fromText.length() > 0)
    {
        _fromEmailAddress[0].setPersonal(_fromText, _encoding);
    }

  }


    /**
     * This is the internal mail sender method and performs the actual jakarta.mail routines
     *
     * @param context
     * @param serverName
     * @throws Exception
     */
    protected int sendJavaMailWorker(Context context, String serverName) throws Exception {

        return sendJavaMailWorker(context, serverName, "", "", "", "");
    }

    /**
     * This is the internal mail sender method and performs the actual jakarta.mail routines
     *
     * @param context
     * @param serverName
     * @param smtpPort
     * @param smtpUser
     * @param smtpPassword
     * @param smtpAuth  =  CRAM-MD5, LOGIN, PLAIN, etc..
     * @throws Exception
     */
    protected int sendJavaMailWorker(Context context,
                                     String serverName,
                                     String smtpPort,
                                     String smtpUser,
                                     String smtpPassword,
                                     String smtpAuth) throws Exception
    {
        // Mail properties
        Properties props = new Properties();;

        // Setup mail server
        props.put("mail.smtp.host", serverName);
        // An empty port leaves the JavaMail default in place.
        if (!smtpPort.equals(""))
            props.put("mail.smtp.port", smtpPort);

        String emailEncoding = "utf-8";
        Session session = null;
        Transport transport = null;
        Authenticator auth = null;
        boolean secure = false;
        // Authentication, STARTTLS and the SSL socket factory are used only when both user and
        // password are non-empty.
        if (!smtpUser.equals("") && !smtpPassword.equals("")){
            secure = true;
            auth = new Authenticator() {
              protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(smtpUser, smtpPassword);
              }
            };
            props.put("mail.smtp.auth", "true");

            props.put("mail.smtp.starttls.enable","true");

            // The socket factory port is the SMTP port, empty if none was given.
            props.put("mail.smtp.socketFactory.port", smtpPort);
            props.put("mail.smtp.socketFactory.class",
                            "javax.net.ssl.SSLSocketFactory");


            if (!smtpAuth.equals("")){
                props.put("mail.smtp.auth.mechanisms", smtpAuth);
            }

            session = Session.getInstance(props, auth);

        }else{
            // Get a mail session (no auth)
            session = Session.getInstance(props, null);
        }

        session.setDebug(_debug);

        // With smtp tracing on, route the mail debug output into the context trace
        if (context.checkTrace("smtp")) {
            session.setDebug(true);
            session.setDebugOut(new PrintStream( new OutputStream(){
              StringBuilder sb = new StringBuilder();
              public void write(int b) throws IOException {
                this.write(new byte[] {(byte) b}, 0, 1);
              }
              public void write(byte[] b, int off, int len) throws IOException {
                // Bytes are buffered and emitted as one trace entry per flush; the buffer is then
                // cleared for the next flush.
                sb.append(new String(b,off,len));
              }
              public void close() throws IOException {
                this.flush();
              }
              public void flush() throws IOException {
                try {
                  context.printTrace("SMTP", sb.toString());
                }
                catch(MatrixException e) {}
                sb.setLength(0);
              }
            }));
        }

        transport = session.getTransport("smtp");
        if (secure){
           // This connected transport is not used below; Transport.send opens its own connection
           // from the session.
           transport.connect();
           transport.close();
        }

        if (session != null) {

          MimeMessage msg = new MimeMessage(session);

          // Without a from address, the sender is left to the session properties.
          if (_fromEmailAddress.length > 0) {
            msg.setFrom(_fromEmailAddress[0]);
          }

          msg.setReplyTo(_replyToEmailAddress);

          msg.setRecipients(Message.RecipientType.TO, _toEmailAddress);
          msg.setRecipients(Message.RecipientType.CC, _ccEmailAddress);
          msg.setRecipients(Message.RecipientType.BCC, _bccEmailAddress);

          msg.setSubject(_subject, emailEncoding);
          msg.setSentDate(new Date());

          // With both text and HTML, a multipart/alternative holds the plain part first and HTML
          // second; HTML alone is sent as a single html body.
          if (_htmlMessage != null && _htmlMessage.length() != 0) {

            if (_message != null && _message.length() != 0) {
              MimeBodyPart _messagePart = new MimeBodyPart();
              _messagePart.setText(_message, emailEncoding);

              Multipart mp = new MimeMultipart("alternative");
              mp.addBodyPart(_messagePart);

              MimeBodyPart htmlPart = new MimeBodyPart();
              htmlPart.setContent(_htmlMessage,
                                  "text/html; charset=" + emailEncoding);
              mp.addBodyPart(htmlPart);

              msg.setContent(mp);
            }
            else
              msg.setContent(_htmlMessage, "text/html; charset=" + emailEncoding);
          }
          else
          {
              // Plain text only; a null _message reaches setText as is.
              msg.setText(_message, emailEncoding);
          }

          Transport.send(msg);

          if (session.getDebug() && session.getDebugOut() != System.out) {
            // Closing the debug stream flushes any remaining buffered debug text into the trace.
            session.getDebugOut().close();
          }
        }

        return 0;
    }


    /**
     * Helper method for generating unicode email personal strings
     */
    void encodePersonal(InternetAddress[] ia) throws Exception
    {
        // Re-applies each personal name with the message encoding so non-ASCII display names are
        // encoded correctly.
        for(int i = 0; i < ia.length; i++)
        {
            String personal = ia[i].getPersonal();
            ia[i].setPersonal(personal, _encoding);
        }
    }

    @Override
    public MxInternetAddress[] getCcMxInternetAddress()
    {
        return toMxInternetAddress(_ccEmailAddress);
    }

    @Override
    public MxInternetAddress[] getBccMxInternetAddress()
    {
        return toMxInternetAddress(_bccEmailAddress);
    }

    @Override
    public MxInternetAddress[] getToMxInternetAddress()
    {
        return toMxInternetAddress(_toEmailAddress);
    }

    /**
     * @return list of emailaddresses the From field
     */
    @Override
    public MxInternetAddress[] getFromMxInternetAddress()
    {
        return toMxInternetAddress(_fromEmailAddress);
    }

    @Override
    public MxInternetAddress[] getReplyToMxInternetAddress()
    {
        return toMxInternetAddress(_replyToEmailAddress);
    }
    
    private MxInternetAddress[] toMxInternetAddress(InternetAddress[] from)
    {
        // An address list that was never set is returned as an empty array, never as null.
        if (from == null)
        {
            return new MxInternetAddress[0];
        }
        MxInternetAddress[] result = new MxInternetAddress[from.length];
        for (int index = 0; index < from.length; index++)
        {
            result[index] = new MxInternetAddress(from[index]);
        }
        return result;
    }

}
