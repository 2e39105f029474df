package com.calnera.fcs.tools;

import com.calnera.fcs.backend.KernelHandler;

import matrix.db.Context;
import matrix.util.StdArgs;

/**
 * Tool command MQL command to execute a public key exchange with another fcs entity.
 * It invokes the kernel and perform the key exchange
 */
public class MxKeyExchange {

  protected static StdArgs argProc = new StdArgs("MxKeyExchange", false, false);

  static{
    argProc.addString("fcsurl", "FCSURL", true);

  }

  public static String mxMain(Context context, String[] args) throws Exception
  {

  	// Bad arguments print the usage and return an empty string rather than throwing.
  	if (!argProc.process(args)) {
  		System.out.println("Syntax: java MxKeyExchange -fcsurl targetfcsurl");
  		return "";
  	}

  	String fcsurl = argProc.getValue("fcsurl", "");
		// The target URL is passed as the only element of the kernel's argument array.
		String keyexchange = KernelHandler.exchangePublicKey(context, new String[]{fcsurl});
		System.out.println("Key Exchanged.");

    return keyexchange;
  }


}
