package com.calnera.fcs.common;

import com.calnera.client.fcs.Mime64;
import org.jdom.Element;
import com.calnera.util.MxXMLUtils;
import com.calnera.util.Security;

import java.io.StringReader;

/**
 * used to send the public key alias and certificate
 * 
 */
public class GetPublicKeyData extends RequestData
{

	public GetPublicKeyData(String alias, String pubkey)
	{
		super("", "");
		Element e = getRoot();
		MxXMLUtils.setElementValue(e,"publickeyalias",alias);
		MxXMLUtils.setElementValue(e,"publickeycert",pubkey);
	}

	/** The same, made beside a DOM document of the caller. */
	public GetPublicKeyData(org.w3c.dom.Document doc, String alias, String pubkey)
	{
		this(alias, pubkey);
	}

	public GetPublicKeyData(Element getpublickeyElement)
	{
		super(getpublickeyElement);
	}
	
	/**
	 * This reverses getExportStr: Mime64 decode, custom decrypt, inflate, then parse.
	 */
	public static Element GetDataElement(String str) throws Exception
	{
		//step1 base64decode of the complete xml
		byte[] decoded = Mime64.decode(str);
		byte [] data = Security.deCryptCustom(decoded);
		String inflated = MxXMLUtils.inflate(data);
		Element root = MxXMLUtils.getSAXBuilder().build(new StringReader(inflated)).getRootElement();
		// a request element sits inside a parent (see RequestData)
		new Element("request-data").addContent(root.detach());
		// The returned element keeps the new request-data element as its parent.
		return root;
	}
	
	public String getRootTag()
	{
		return "getpublickey";
	}

	public String getAlias()
	{
		return MxXMLUtils.getElementValue(getRoot(),"publickeyalias");
	}

	public String getPublicKey()
	{
		return MxXMLUtils.getElementValue(getRoot(),"publickeycert");
	}
	
	public String getExportStr() throws Exception
	{
		//serialize the root element, deflate, encrypt and base64 encode it
		byte[] intermediate = MxXMLUtils.deflate(MxXMLUtils.toString(getRoot(), true));
		// This uses the custom cipher, unlike JobBase, which uses Security.encrypt, so the reader
		// must use deCryptCustom.
		return Mime64.encode(Security.encryptCustom(intermediate));
	}
}
