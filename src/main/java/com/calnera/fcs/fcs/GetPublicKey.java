package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.FcsSecurity;
import com.calnera.fcs.common.GetPublicKeyData;
import com.calnera.fcs.common.GetPublicKeyResponse;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.Resources;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetPublicKey implements Dispatche {    
	/**
	 * Registers the client's public key and answers with this server's key alias, public key and
	 * AES key;
	 * returns null because the reply is written directly to the response.
	 */
	public static JobReceipt GetPublicKeyInternal(FcsContext context, String param) throws FcsException
	{
		try
		{
			GetPublicKeyResponse resp;

			//we must have parameter allow_fcs_keyexchange set to true
			if (!Resources.getFCSVar("ematrix.fcs.allow_fcs_keyexchange", false)) {
				throw new FcsException("Key exchange not allowed");
			}
			
			//Parse the element carrying the client public key
			GetPublicKeyData keyData = new GetPublicKeyData(GetPublicKeyData.GetDataElement(param));
			
			//Add The client public key 
			FcsSecurity.addPublicKey(keyData.getAlias(), keyData.getPublicKey());
			
			String alias = FcsSecurity.getPrivateKeyAlias();
			String key = FcsSecurity.getPublicKeyString();

			if (alias.length() == 0 || key.length() == 0)
				throw new FcsException("Asymmetric Key not enabled");

			resp = new GetPublicKeyResponse(alias, key, FcsSecurity.getAesKeyAlias(), FcsSecurity.getAesKeyString());

			context.getResponseObject().getWriter().println(resp.getExportStr());
			return null;
		}
		catch (Exception e) {
			// Any failure, including the FcsExceptions thrown above, is wrapped in a new
			// FcsException.
			throw new FcsException(e);
		}
 	}

    public JobReceipt doIt(FcsServlet self, String userId, FcsContext context, HttpServletRequest req, HttpServletResponse resp) throws FcsException {
		return GetPublicKeyInternal(context, FcsServlet.getParam(req, "jobTicket", null));
    } 
}
