/*
 * Turns a positional array of mail details into an MxMessage and sends it through
 * sendJavaMail(context), wrapping any failure in MatrixException.
 */
package com.calnera.util;

import java.util.StringTokenizer;

import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class SmtpMailWrapper
{
  public SmtpMailWrapper()
  {
  }

  /** Send a mail via SMTP
   */
  public int deliver(
    Context context,
    String [] details)
    throws MatrixException
  {
    // Expected layout: 0 to, 1 cc, 2 bcc (each comma-separated), 3 from, 4 external, 5 subject, 6
    // message, 7 reply-to.
    try
    {
      if (details.length == 0)
        throw new MatrixException("Send mail exception - no details provided");

      StringList emailList = new StringList();
      // StringTokenizer skips empty entries but keeps surrounding spaces, so 'a@x, b@x' yields
      // 'a@x' and ' b@x'.
      StringTokenizer st = new StringTokenizer(details[0], ",");
      while (st.hasMoreTokens())
      {
        emailList.add(st.nextToken());
      }

      // CC Recipients
      StringList emailList_CcRecipients = new StringList();

      st = new StringTokenizer(details[1], ",");
      while (st.hasMoreTokens())
      {
        emailList_CcRecipients.add(st.nextToken());
      }

      // BCC Recipients
      StringList emailList_BccRecipients = new StringList();

      st = new StringTokenizer(details[2], ",");
      while (st.hasMoreTokens())
      {
        emailList_BccRecipients.add(st.nextToken());
      }

      String sFrom = details[3];
      String sExternal = details[4];

      String subjectText = details[5]; // Subject
      String messageText = details[6]; // Message

      String replyTo = details[7];

      MxMessage email = new MxMessage();

      email.setSubject(subjectText);
      email.setMessage(messageText);
      
      email.setReplyTo(replyTo);
      email.setToList(emailList);
      email.setCcList(emailList_CcRecipients);
      email.setBccList(emailList_BccRecipients);
      
      email.setDebug(false);
      // Debug output is turned on only when the context has the smtp trace enabled.
      if (context.checkTrace("smtp"))
      {
        email.setDebug(true);
      }

      // The status returned by the send is not passed on; after a normal return the method reports
      // 0.
      email.sendJavaMail(context);
      return 0;
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex);
    }
  }
}
