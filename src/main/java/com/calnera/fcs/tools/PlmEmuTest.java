/*
 * Builds a one-item preCheckin request as XML, stamped with a random id and the current time, and
 * encrypts it with PLMIndexCryptTools. It prints whether decrypting gives back the exact request,
 * then posts the encrypted text to a local emulation servlet. The XML reply supplies a url and a
 * ticket, which drive a single checkin.
 */
package com.calnera.fcs.tools;

import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.common.Resources;
import com.calnera.fcs.fcs.PLMIndexCryptTools;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import com.calnera.util.MxXMLUtils;

import java.io.StringReader;

public class PlmEmuTest extends Submit
{
  public static void main(String[] argv) throws Exception
  {
    go(argv, new PlmEmuTest());
  }

  protected String[] init(String[] argv) throws Exception
  {
	  // No arguments are read, so an empty array is returned.
	  return new String[0];
  }
  
  public void run() throws Exception
  {
	  doWork();
  }

  public void doWork() throws Exception
  {
	String url = "http://localhost:8080/enovia/servlet/fcs/mcsEmulation";    
	
	String data = "";
	
	data += "<plmRequest>";
    data += "        <id>" + Resources.nextRand() + "</id>";
    data += "        <timeStamp>" + Resources.getCurrTime() + "</timeStamp>";
    data += "        <action>preCheckin</action>";
    data += "        <location>testLocation</location>";
    data += "        <count>1</count>";
    data += "</plmRequest>";
	
    StringBuffer tmp = new StringBuffer();
    // Encrypt writes its output into the buffer instead of returning it.
    PLMIndexCryptTools.Encrypt(data, tmp);
    String encrypted = tmp.toString();
    
    StringBuffer decrypt = new StringBuffer();
    PLMIndexCryptTools.Decrypt(encrypted, decrypt);
    // Prints true only if decrypting gives back exactly the request string.
    System.out.println(decrypt.toString().equals(data));

    String reply = FcsClient.sendTicket("", encrypted, url, null, null, null);
    
	SAXBuilder builder = new SAXBuilder();  
	// The reply must be well-formed XML, or build throws and no checkin happens.
	Document document = builder.build(new StringReader(reply));
	Element root = document.getRootElement();
	String newurl = MxXMLUtils.getElementValue(root, "url");
	String ticket = MxXMLUtils.getElementValue(root, "ticket");
    FcsClient.checkin(ticket, newurl, null, null,  new MyInputStreamSource(0,1), null);	
  }
  
  public String getToolName()
  {
    return Class.class.getName();
  }
}
