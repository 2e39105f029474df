/*
 * Holds smtpHost and five address-list strings, and serializes them through either the positional
 * MatrixSerializable stream or the tagged MatrixXMLSerializable format. getJavaMailInfo in
 * bosInterface returns this type.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosJavaMailSt implements Serializable
{
  public String smtpHost;
  public String fromAddressList;
  public String toAddressList;
  public String ccAddressList;
  public String bccAddressList;
  public String replyToAddressList;
  public bosJavaMailSt() {
  }
  /**
   * All six parameters are String, so a wrong argument order compiles and silently puts a value in
   * the wrong field. The order is smtpHost, from, to, cc, bcc, replyTo.
   */
  public bosJavaMailSt(String smtpHost,String fromAddressList,String toAddressList,String ccAddressList,String bccAddressList,String replyToAddressList) {
    this.smtpHost = smtpHost;
    this.fromAddressList = fromAddressList;
    this.toAddressList = toAddressList;
    this.ccAddressList = ccAddressList;
    this.bccAddressList = bccAddressList;
    this.replyToAddressList = replyToAddressList;
  }
  /**
   * Reads the six strings in exactly the order encode writes them. The positional stream holds no
   * field names, so a change to either order must be made in both.
   */
  public bosJavaMailSt(MatrixSerializable inter) throws Exception {
    smtpHost = inter.decodeString();
    fromAddressList = inter.decodeString();
    toAddressList = inter.decodeString();
    ccAddressList = inter.decodeString();
    bccAddressList = inter.decodeString();
    replyToAddressList = inter.decodeString();
  }
  public void encode(MatrixSerializable inter) throws Exception {
    inter.encodeString(smtpHost);
    inter.encodeString(fromAddressList);
    inter.encodeString(toAddressList);
    inter.encodeString(ccAddressList);
    inter.encodeString(bccAddressList);
    inter.encodeString(replyToAddressList);
  }
  /**
   * Each field is looked up one level below the tag, under its own field name. With the tag at
   * level 3, the six children are read at 4 and the end tag at 3.
   */
  public bosJavaMailSt(MatrixXMLSerializable inter,String tag,int tagLevel) throws Exception {
    inter.decodeStart(tag,tagLevel++);
    smtpHost = inter.decodeString("smtpHost",tagLevel);
    fromAddressList = inter.decodeString("fromAddressList",tagLevel);
    toAddressList = inter.decodeString("toAddressList",tagLevel);
    ccAddressList = inter.decodeString("ccAddressList",tagLevel);
    bccAddressList = inter.decodeString("bccAddressList",tagLevel);
    replyToAddressList = inter.decodeString("replyToAddressList",tagLevel);
    tagLevel--;
    inter.decodeEnd(tag,tagLevel);
  }
  public void encode(MatrixXMLSerializable inter,String tag,int tagLevel) throws Exception {
    inter.encodeStart(tag,null,tagLevel++);
    inter.encodeString("smtpHost",tagLevel,smtpHost);
    inter.encodeString("fromAddressList",tagLevel,fromAddressList);
    inter.encodeString("toAddressList",tagLevel,toAddressList);
    inter.encodeString("ccAddressList",tagLevel,ccAddressList);
    inter.encodeString("bccAddressList",tagLevel,bccAddressList);
    inter.encodeString("replyToAddressList",tagLevel,replyToAddressList);
    tagLevel--;
    inter.encodeEnd(tag,tagLevel);
  }
}
