/*
 * Splits an eight-part string array into recipient lists and message fields, loads them into an
 * MxMessage and sends it through sendJavaMail with the given context. Any failure, including
 * malformed input, reaches the caller as a MatrixException built from the original exception's
 * text.
 */
package com.calnera.util;

import java.util.StringTokenizer;

import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class SmtpMailWrapper
{
  /**
   * Send mail using generic logic
   *
   * @param context
   * @param theStrs to, cc, bcc, reply-to, from, subject, message and headers
   * @return an <code>int</code> value
   * @exception MatrixException
   */
  public int deliver(Context context, String theStrs[]) throws MatrixException
        {
          try
        {
          // Only an empty array is rejected here; an array with one to seven entries fails at the
          // first missing index, and the catch below rethrows that error.
          if (theStrs.length == 0)
        {
          //no data to send
          throw new MatrixException("Send mail exception - no details provided");
        }

          //Extract arguments
          StringList toList = new StringList();
          // Commas split the recipients and empty tokens are dropped, so "a@x,,b@x" gives two
          // entries, while spaces around addresses are kept.
          StringTokenizer tokenizer = new StringTokenizer(theStrs[0], ",");
          while (tokenizer.hasMoreTokens())
        {
          toList.addElement(tokenizer.nextToken());
        }

          StringList ccList = new StringList();
          tokenizer = new StringTokenizer(theStrs[1], ",");
          while (tokenizer.hasMoreTokens())
        {
          ccList.addElement(tokenizer.nextToken());
        }

          StringList bccList = new StringList();
          tokenizer = new StringTokenizer(theStrs[2], ",");
          while (tokenizer.hasMoreTokens())
        {
          bccList.addElement(tokenizer.nextToken());
        }

          String replyTo    = theStrs[3];
          String from        = theStrs[4];
          String subject    = theStrs[5];
          String message    = theStrs[6];

          String headers = theStrs[7];

          //Send Mail
          MxMessage mMsg = new MxMessage();

          mMsg.setSubject(subject);
          mMsg.setMessage(message);
          mMsg.setReplyTo(replyTo);
          // Each StringList is copied into a plain ArrayList before it is handed to the message.
          mMsg.setToList(new java.util.ArrayList(toList));
          mMsg.setCcList(new java.util.ArrayList(ccList));
          mMsg.setBccList(new java.util.ArrayList(bccList));
          mMsg.setDebug(false);
          // Debug output is on only when the context has the "smtp" trace enabled.
          if (context.checkTrace("smtp"))
        {
          mMsg.setDebug(true);
        }

          mMsg.sendJavaMail(context);
        }
          catch (Exception e)
        {
          // Only e.toString() is passed on, not the exception object itself.
          throw new MatrixException(e.toString());
        }

          // Success always returns 0; failures throw instead.
          return 0;
        }
}
