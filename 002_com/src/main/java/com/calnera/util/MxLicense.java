package com.calnera.util;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

/**
 * Checks how long the license has left and warns a mail address or a user when expiry is near.
 */
public class MxLicense {
    /**
     * Method for notification of pending expiration of licenses
     * @param context
     * @param args args[0] == email address or user name to notify
     *             args[1] number of days until expiration to check
     * @exception MatrixException if the operation fails
     */
    public static void notify(Context context, String[] args) throws MatrixException
    {
        // Without a context or a recipient there is nobody to notify, so the call does nothing.
        if (context == null || args == null || args.length == 0) return;
        
        String emailAddress = args[0];
        
        int days = 0;
        if (args.length > 1) {
            try {
                days = Integer.parseInt(args[1]);
            } catch (NumberFormatException e) {
                days = 0;
            }
        }
        // A missing, unparsable, zero or negative day count falls back to a 30-day warning window.
        if (days <= 0) days = 30;
        
        String licenseDays = MQLCommand.exec(context, "check license seconds;");
        // Throws NumberFormatException if the command returns anything but an integer number of
        // seconds.
        int iLicenseSeconds = Integer.parseInt(licenseDays);
        
        // No pending expiration for permanent licenses.
        if (iLicenseSeconds == 0) return;
        
        // Integer division truncates, for example 200000 seconds gives 2 days, so under a day left
        // reports as 0.
        int iLicenseDays = iLicenseSeconds / (24 * 3600);  // 1 day = 24 * 3600 seconds
        
        if (iLicenseDays <= days)
        {
            System.out.println(iLicenseDays + " days until license expiration within timeout period of " + days + " days, email sent to " + emailAddress);
            // An address containing '@' goes out through SMTP; anything else is taken as a user
            // name for internal delivery.
            if (emailAddress.indexOf('@') > -1)
            {
                sendExpirationNotice(context, emailAddress);
            }
            else
            {
                sendExpirationNoticeInternal(context, emailAddress);
            }
        }
        else
        {
            System.out.println(iLicenseDays + " days until license expiration not within timeout period of " + days + " days");
        }
    }


    /**
    * Method for sending email notice of pending license expiration.
    * 
    * @param context Provides information regarding session of user. 
    * @param emailAddr Valid email address.
    * @return int Returns zero if successful or if MX_SMTP_HOST is not set.
    * @exception MatrixException if the operation fails
    **/
    public static int sendExpirationNotice(Context context, String emailAddr) throws MatrixException {

        MxMessage mxMessage = new MxMessage();
        String subject = "Pending license expiration";
        String hostName = getHost();
        if (null != hostName)
        {
            subject += " on host " + hostName;
        }
        String message = MQLCommand.exec(context, "check license;");
        String htmlMessage = null;
        mxMessage.setSubject(subject);
        mxMessage.setMessage(message);
        mxMessage.setHtmlMessage(htmlMessage);
        String cc = null;
        String bcc = null;
        String fromText = "\"License Manager\"<LicenseManager>";
        String replyToText = null;
        // The SMTP server name is read from the MX_SMTP_HOST ini variable and trimmed so that
        // whitespace alone counts as unset.
        String serverName = MQLCommand.exec(context, "print system inivar $1 dump", "MX_SMTP_HOST").trim();
        
        if (serverName.isEmpty())
        {
            // The MX_SMTP_HOST ini variable is not defined
            return 0;
        }
    
        int nResult = mxMessage.sendJavaMail(context, serverName, emailAddr, cc, bcc, fromText, replyToText);
        return nResult;
    }
    
    /**
    * Method for sending notice of pending license expiration to a user.
    * 
    * @param context Provides information regarding session of user. 
    * @param userName Name of the user to notify.
    * @return int Returns zero if successful.
    * @exception MatrixException if the operation fails
    **/
    public static int sendExpirationNoticeInternal(Context context, String userName) throws MatrixException {

        List<String> toList = new ArrayList<String>(1);
        toList.add(userName);
        List<String> ccList = null;
        List<String> bccList   = null;
        String fromText  = null;
        String replyTo = null;
        String replyToText  = null;
        String subject = "Pending license expiration";
        String hostName = getHost();
        if (null != hostName)
        {
            subject += " on host " + hostName;
        }
        String message = MQLCommand.exec(context, "check license;");
        String htmlMessage = null;
        
        int nResult = sendJavaMailInternal(
              context,
              toList,
              ccList,
              bccList,
              subject,
              message,
              htmlMessage,
              fromText,
              replyTo,
              replyToText);
        
        return nResult;
    }
    
    
    /**
    * Send mail list.
    * @param context the enovia context.
    * @param toList the to list of email addresses.
    * @param ccList the cc list of email addresses.
    * @param bccList the bcc list of email addresses.
    * @param subject the subject of the email.
    * @param message the message for the email.
    * @param htmlMessage the HTML message for the email.
    * @param fromText the text to precede the email address of who is sending the email.
    * @param replyTo the optional reply to email address.
    * @param replyToText the optional text to display for the reply to email address.
    * @return it status code of send.
    * @exception MatrixException if send email operation fails.
    */
    public static int sendJavaMailInternal(
          Context context,
          List<String> toList,
          List<String> ccList,
          List<String> bccList,
          String subject,
          String message,
          String htmlMessage,
          String fromText,
          String replyTo,
          String replyToText) throws MatrixException {
    
        MxMessage mxMessage = new MxMessage();
        
        mxMessage.setSubject(subject);
        
        if (null != message)
        {
            mxMessage.setMessage(message);
        }
        
        if (null!=htmlMessage)
        {
          mxMessage.setHtmlMessage(htmlMessage);
        }
        
        if (toList != null)
        {
          mxMessage.setToList(toList);
        }
        if (ccList != null)
        {
          mxMessage.setCcList(ccList);
        }
        if (bccList != null)
        {
          mxMessage.setBccList(bccList);
        }
        
        if (null!=fromText)
        {
          mxMessage.setFromText(fromText);
        }
        
        if (null!=replyTo)
        {
          mxMessage.setReplyTo(replyTo);
        }
        
        if (null!=replyToText)
        {
          mxMessage.setReplyToText(replyToText);
        }
        
        String userName = context.getUser();
        
        boolean useLoginEmailIfPossible = false;
        // Only a session with a non-empty user name lets the send use that login's email address.
        if (null != userName && !"".equals(userName))
        {
          useLoginEmailIfPossible = true;
        }
        
        try
        {
          return  mxMessage.sendJavaMail(context, useLoginEmailIfPossible);
        }
        catch (MatrixException ex)
        {
          // The trace is printed and the exception rethrown, so callers still see the failure.
          ex.printStackTrace();
          throw ex;
       }
    }
    
    public static String getHost()
    {
        String hostName = null;
        try
        {
            InetAddress localaddr = java.net.InetAddress.getLocalHost();
            try
            {
                // Looked up by reflection, with getHostName as fallback if the lookup or call
                // fails.
                Method method = InetAddress.class.getMethod("getCanonicalHostName");
                hostName = (String) method.invoke(localaddr);
            }
            catch (Exception e)
            {
                // Fall back to the plain host name
                hostName = localaddr.getHostName();
            }
        }
        catch (Exception ex)
        {
            // Cannot get the local hostName
        }
        
        return hostName;
    }

}
