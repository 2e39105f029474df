/*
 * Holds mail settings as eleven public strings: the SMTP host, port, user and password, five
 * address lists, the mechanisms and the sender email. It moves them through two encodings. The
 * first is positional binary through MatrixSerializable. The second is tagged XML through
 * MatrixXMLSerializable, which nests the fields one level under an enclosing tag. Both encoders
 * write the fields in one fixed order, and the matching constructors read them back in that same
 * order.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosJavaMailSt
  implements Serializable
{
  public String smtpHost;
  public String smtpPort;
  public String smtpUser;
  public String smtpPass;
  public String fromAddressList;
  public String toAddressList;
  public String ccAddressList;
  public String bccAddressList;
  public String replyToAddressList;
  public String mechanisms;
  public String senderEmail;
  
  /**
   * Leaves every field null; the caller fills them in through the public fields.
   */
  public bosJavaMailSt() {}
  
  public bosJavaMailSt(String smtpHost, String smtpPort, String smtpUser, String smtpPass, String fromAddressList, String toAddressList, String ccAddressList, String bccAddressList, String replyToAddressList, String mechanisms, String senderEmail)
  {
    this.smtpHost = smtpHost;
    this.smtpPort = smtpPort;
    this.smtpUser = smtpUser;
    this.smtpPass = smtpPass;
    this.fromAddressList = fromAddressList;
    this.toAddressList = toAddressList;
    this.ccAddressList = ccAddressList;
    this.bccAddressList = bccAddressList;
    this.replyToAddressList = replyToAddressList;
    this.mechanisms = mechanisms;
    this.senderEmail = senderEmail;
  }
  
  /**
   * Fields are read by position only, so this sequence must match encode(MatrixSerializable)
   * exactly. Adding a field or moving one in just one place would shift every later value into the
   * wrong field.
   */
  public bosJavaMailSt(MatrixSerializable serializable)
    throws Exception
  {
    smtpHost = serializable.decodeString();
    smtpPort = serializable.decodeString();
    smtpUser = serializable.decodeString();
    smtpPass = serializable.decodeString();
    fromAddressList = serializable.decodeString();
    toAddressList = serializable.decodeString();
    ccAddressList = serializable.decodeString();
    bccAddressList = serializable.decodeString();
    replyToAddressList = serializable.decodeString();
    mechanisms = serializable.decodeString();
    senderEmail = serializable.decodeString();
  }
  
  /**
   * This is the write order the binary constructor expects. A new field must go in at the same
   * place here, in the binary constructor and in both XML methods.
   */
  public void encode(MatrixSerializable serializable)
    throws Exception
  {
    serializable.encodeString(smtpHost);
    serializable.encodeString(smtpPort);
    serializable.encodeString(smtpUser);
    serializable.encodeString(smtpPass);
    serializable.encodeString(fromAddressList);
    serializable.encodeString(toAddressList);
    serializable.encodeString(ccAddressList);
    serializable.encodeString(bccAddressList);
    serializable.encodeString(replyToAddressList);
    serializable.encodeString(mechanisms);
    serializable.encodeString(senderEmail);
  }
  
  /**
   * level is raised after the start tag, so the fields are read one level deeper, and it is
   * lowered again for the end tag. For example, level 2 reads the start tag at 2, the eleven
   * fields at 3 and the end tag at 2.
   */
  public bosJavaMailSt(MatrixXMLSerializable serializable, String tagName, int level)
    throws Exception
  {
    serializable.decodeStart(tagName, level++);
    smtpHost = serializable.decodeString("smtpHost", level);
    smtpPort = serializable.decodeString("smtpPort", level);
    smtpUser = serializable.decodeString("smtpUser", level);
    smtpPass = serializable.decodeString("smtpPass", level);
    fromAddressList = serializable.decodeString("fromAddressList", level);
    toAddressList = serializable.decodeString("toAddressList", level);
    ccAddressList = serializable.decodeString("ccAddressList", level);
    bccAddressList = serializable.decodeString("bccAddressList", level);
    replyToAddressList = serializable.decodeString("replyToAddressList", level);
    mechanisms = serializable.decodeString("mechanisms", level);
    senderEmail = serializable.decodeString("senderEmail", level);
    serializable.decodeEnd(tagName, --level);
  }
  
  /**
   * Mirrors the XML constructor. The start tag goes out at the given level, each field under its
   * own name one level deeper, and the end tag back at the starting level.
   */
  public void encode(MatrixXMLSerializable serializable, String tagName, int level)
    throws Exception
  {
    serializable.encodeStart(tagName, null, level++);
    serializable.encodeString("smtpHost", level, smtpHost);
    serializable.encodeString("smtpPort", level, smtpPort);
    serializable.encodeString("smtpUser", level, smtpUser);
    serializable.encodeString("smtpPass", level, smtpPass);
    serializable.encodeString("fromAddressList", level, fromAddressList);
    serializable.encodeString("toAddressList", level, toAddressList);
    serializable.encodeString("ccAddressList", level, ccAddressList);
    serializable.encodeString("bccAddressList", level, bccAddressList);
    serializable.encodeString("replyToAddressList", level, replyToAddressList);
    serializable.encodeString("mechanisms", level, mechanisms);
    serializable.encodeString("senderEmail", level, senderEmail);
    serializable.encodeEnd(tagName, --level);
  }

}
