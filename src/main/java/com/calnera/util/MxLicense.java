/*
 * Warns a recipient when the server license is close to expiring. notify reads a recipient and an
 * optional day window from args, then asks the server via MQL for the seconds left. When the
 * remaining days fall within the window, it sends the full "check license;" text. The text goes by
 * SMTP mail if the recipient contains '@', otherwise by internal mail to that user name. Both
 * senders add the local host name to the subject when it can be resolved.
 */
package com.calnera.util;

import java.net.InetAddress;
import java.util.ArrayList;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

public class MxLicense
{
  public static void notify(Context context, String[] args)
    throws MatrixException
  {
    // Without a context or a recipient, nothing is checked or sent.
    if ((context == null) || (args == null) || (args.length == 0)) {
      return;
    }

    String toAddr = args[0];

    int timePeriodInDays = 0;
    if (args.length > 1) {
      try {
        timePeriodInDays = Integer.parseInt(args[1]);
      }
      catch (NumberFormatException e)
      {
      }

    }

    // The window defaults to 30 days when it is missing, unparsable, zero or negative.
    if (timePeriodInDays <= 0) {
      timePeriodInDays = 30;
    }

    MQLCommand mql = new MQLCommand();
    String msg = MQLCommand.executeCommand(mql, context, "check license seconds;");

    // Output that is not an integer throws NumberFormatException. A result of zero ends the check
    // without a notice.
    int diffSeconds = Integer.parseInt(msg);
    if (diffSeconds == 0) {
      return;
    }

    // Integer division truncates: 200000 seconds gives 2 days.
    int diffDays = diffSeconds / 86400;
    if (diffDays <= timePeriodInDays) {
      System.out.println(new StringBuffer().append(diffDays).append(" days until license expiration within timeout period of ").append(timePeriodInDays).append(" days, email sent to ").append(toAddr).toString());

      if (toAddr.indexOf('@') > -1)
        sendExpirationNotice(context, toAddr);
      else
        sendExpirationNoticeInternal(context, toAddr);
    }
    else {
      System.out.println(new StringBuffer().append(diffDays).append(" days until license expiration not within timeout period of ").append(timePeriodInDays).append(" days").toString());
    }
  }

  public static int sendExpirationNotice(Context context, String to)
    throws MatrixException
  {
    MxMessage message = new MxMessage();
    String subject = "Pending license expiration";
    try {
      // Any failure in the host lookup leaves the plain subject.
      String host = InetAddress.getLocalHost().getCanonicalHostName();
      if (host != null)
        subject = new StringBuffer().append(subject).append(" on host ").append(host).toString();
    }
    catch (Exception e) {
    }
    MQLCommand mql = new MQLCommand();
    String msgText = MQLCommand.executeCommand(mql, context, "check license;");
    String msgHtml = null;
    message.setSubject(subject);
    message.setMessage(msgText);
    message.setHtmlMessage(msgHtml);

    String cc = null;
    String bcc = null;
    String from = null;
    String replyTo = null;

    // If this query returns nothing, 0 is returned and no mail is sent. If the output contains '='
    // after its first character, only the trimmed text after the first '=' is used, so
    // "MX_SMTP_HOST=mail" gives "mail".
    String smtpHost = MQLCommand.executeCommand(mql, context, "print system inivar MX_SMTP_HOST;");

    if ((smtpHost == null) || (smtpHost.length() == 0)) {
      return 0;
    }

    int index = smtpHost.indexOf('=');
    if (index > 0) {
      smtpHost = smtpHost.substring(index + 1).trim();
    }

    return message.sendJavaMail(context, smtpHost, to, cc, bcc, from, replyTo);
  }

  public static int sendExpirationNoticeInternal(Context context, String toUser)
    throws MatrixException
  {
    // The internal route takes user names in a list, so the single recipient is wrapped.
    ArrayList toList = new ArrayList(1);
    toList.add(toUser);
    ArrayList ccList = null;
    ArrayList bccList = null;
    String fromText = null;
    String replyTo = null;
    String replyText = null;
    String subject = "Pending license expiration";
    try {
      String host = InetAddress.getLocalHost().getCanonicalHostName();
      if (host != null)
        subject = new StringBuffer().append(subject).append(" on host ").append(host).toString();
    }
    catch (Exception e) {
    }
    MQLCommand mql = new MQLCommand();
    String msgText = MQLCommand.executeCommand(mql, context, "check license;");
    String msgHtml = null;
    return sendJavaMailInternal(context, toList, ccList, bccList, subject, msgText, msgHtml, fromText, replyTo, replyText);
  }

  public static int sendJavaMailInternal(Context context, ArrayList toList, ArrayList ccList, ArrayList bccList, String subject, String messageText, String messageHTML, String fromText, String replyTo, String replyText)
    throws MatrixException
  {
    // Only the non-null arguments are applied to the message, so null lists and texts leave its
    // defaults in place.
    MxMessage msg = new MxMessage();

    msg.setSubject(subject);
    if (messageText != null)
      msg.setMessage(messageText);
    if (messageHTML != null)
      msg.setHtmlMessage(messageHTML);
    if (toList != null) {
      msg.setToList(toList);
    }

    if (ccList != null)
      msg.setCcList(ccList);
    if (bccList != null)
      msg.setBccList(bccList);
    if (fromText != null)
      msg.setFromText(fromText);
    if (replyTo != null) {
      msg.setReplyTo(replyTo);
    }
    if (replyText != null)
      msg.setReplyToText(replyText);
    String currUser = context.getUser();
    // The icon-mail flag is true only when the context has a non-empty user. A send failure is
    // printed and then rethrown to the caller.
    boolean bSendIconMail = (currUser != null) && (!"".equals(currUser));
    try {
      return msg.sendJavaMail(context, bSendIconMail);
    } catch (MatrixException me) {
      me.printStackTrace();
      throw me;
    }
  }
}
