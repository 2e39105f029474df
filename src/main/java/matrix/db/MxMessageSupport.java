/*
 * Gathers mail recipients as names and sends them, with the context user as sender, to the
 * server's java mail info call. It then stores the SMTP host and the address lists the server
 * returns. Callers set the to, cc and bcc lists and the reply-to name first; the email getters and
 * getSmtpHost return null until getSendMailInfo has run.
 */
package matrix.db;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.bosJavaMailSt;
import com.calnera.jdl.bosStringSt;

import java.io.Serializable;
import java.util.ArrayList;

public class MxMessageSupport implements Serializable
  {
    private String _smtpHost;
    /**
     * The setters store the caller's list itself, so later changes to that list show up here.
     */
    private ArrayList _to = null;
    private ArrayList _cc = null;
    private ArrayList _bcc = null;
    private String _replyTo;
    private String _replyToEmail;
    private String _fromEmail;
    private String _toEmail;
    private String _ccEmail;
    private String _bccEmail;

	public MxMessageSupport() {
	    _smtpHost    = null;
	    _fromEmail   = null;
	    _toEmail     = null;
	    _ccEmail     = null;
	    _bccEmail    = null;
	    _replyTo = null;
	    _replyToEmail = null;
	}

	public void setCcList(ArrayList ccList) {
	  _cc = ccList;
    }
	
	public ArrayList getCcList() {
	  return _cc;
    }

	public void setBccList(ArrayList bccList) {
      _bcc = bccList;
    }

	public ArrayList getBccList() {
	  return _bcc;
    }
	
	public void setToList(ArrayList toList) {
	  _to = toList;
    }
	
	public ArrayList getToList() {
	  return _to;
    }
	
	public String getFromEmailList() {
	  return _fromEmail;
    }

	public String getReplyToEmailList() {
	  return _replyToEmail;
    }

	public void setReplyTo(String name) {
    	_replyTo = name;
        }

	public String getReplyTo() {
	  return _replyTo;
    }
	
	public String getToEmailList() {
	  return _toEmail;
    }
	
	public String getCcEmailList() {
	  return _ccEmail;
    }
	
	public String getBccEmailList() {
	  return _bccEmail;
    }

	/**
	 * @return Returns the smtpHost.
	 */
	public String getSmtpHost() {
		return _smtpHost;
	}
	
   /**
    * Each name list becomes a bosStringSt array. A null list gives an empty array: with _to
    * holding two names and _cc null, toList has length 2 and ccList has length 0.
    */
   public void getSendMailInfo(Context context)
   throws Exception
   {
       int size;
       String currUser = context.getUser();
       bosStringSt[] fromList;
       // The sender array holds the user name only when it is non-null and non-empty; otherwise it
       // is empty.
       if (currUser != null && !"".equals(currUser)) {
           fromList = new bosStringSt[1];
           fromList[0] = new bosStringSt(context.getUser());           
       } else {
           fromList = new bosStringSt[0];
       }
       
       // Elements are cast to String, so every entry of these lists has to be a String.
       size = _to==null ? 0 : _to.size();
       bosStringSt[] toList = new bosStringSt[size];
       for (int i=0; i<size; i++) {
           toList[i] = new bosStringSt((String)_to.get(i));
       }

       size = _cc==null ? 0 : _cc.size();
       bosStringSt[] ccList = new bosStringSt[size];
       for (int i=0; i<size; i++) {
           ccList[i] = new bosStringSt((String)_cc.get(i));
       }

       size = _bcc==null ? 0 : _bcc.size();
       bosStringSt[] bccList = new bosStringSt[size];
       for (int i=0; i<size; i++) {
           bccList[i] = new bosStringSt((String)_bcc.get(i));
       }

       // Reply-to becomes a one-element array when the name is non-empty, and a zero-length array
       // otherwise.
       size = (_replyTo != null && _replyTo.length() > 0) ? 1 : 0;
       bosStringSt[] replyToList = new bosStringSt[size];
       if (size==1) {
           replyToList[0] = new bosStringSt(_replyTo);
       }
       
       MatrixSession session = context.getSession();
       bosJavaMailSt info = session.getInterface().
           getJavaMailInfo(session, fromList, toList, ccList, bccList, replyToList);
       
       // Each call overwrites all six values with the server's latest answer.
       _smtpHost    = info.smtpHost;
       _fromEmail   = info.fromAddressList;
       _toEmail     = info.toAddressList;
       _ccEmail     = info.ccAddressList;
       _bccEmail    = info.bccAddressList;
       _replyToEmail = info.replyToAddressList;
   }

}
