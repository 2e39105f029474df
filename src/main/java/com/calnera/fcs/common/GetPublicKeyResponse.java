/*
 * Carries a public key alias and certificate, and optionally an AES key alias and key, as child
 * values of the response root element. getExportStr turns that root into text by serializing,
 * deflating, encrypting with encryptCustom and base64 encoding, and the string constructor undoes
 * those steps in reverse order to rebuild the root.
 */
package com.calnera.fcs.common;

import com.calnera.client.fcs.Mime64;
import com.calnera.util.MxXMLUtils;
import com.calnera.util.Security;

import java.io.StringReader;

/**
 * used to return the public key alias and certificate
 * 
 */
public class GetPublicKeyResponse extends RequestResponse
{

	public GetPublicKeyResponse(String alias, String pubkey)
	{
		MxXMLUtils.setElementValue(_root,"publickeyalias",alias);
		MxXMLUtils.setElementValue(_root,"publickeycert",pubkey);
	}

	/** The same with this server's AES key alias and key. */
	public GetPublicKeyResponse(String alias, String pubkey, String aesAlias, String aesKey)
	{
		this(alias, pubkey);
		MxXMLUtils.setElementValue(_root,"aeskeyalias",aesAlias);
		MxXMLUtils.setElementValue(_root,"aeskey",aesKey);
	}

	public GetPublicKeyResponse(String mc64Str) throws Exception
	{
		byte[] decoded = Mime64.decode(mc64Str);
		byte [] data = Security.deCryptCustom(decoded);
		String inflated = MxXMLUtils.inflate(data);
		// Replaces _root with the parsed element, so every getter reads the received values.
		_root = MxXMLUtils.getSAXBuilder().build(new StringReader(inflated)).getRootElement();
	}

	public String getAlias()
	{
		return MxXMLUtils.getElementValue(_root,"publickeyalias");
	}

	public String getPublicKeyAlias()
	{
		return getAlias();
	}

	public String getPublicKey()
	{
		return MxXMLUtils.getElementValue(_root,"publickeycert");
	}
	
	public String getAESKeyAlias()
	{
		// Only the four-argument constructor sets this value.
		return MxXMLUtils.getElementValue(_root,"aeskeyalias");
	}

	public String getAESKey()
	{
		return MxXMLUtils.getElementValue(_root,"aeskey");
	}

	public String getExportStr() throws Exception
	{
		byte[] intermediate = MxXMLUtils.deflate(MxXMLUtils.toString(getRoot(), true));
		return Mime64.encode(Security.encryptCustom(intermediate));
	}
}
