package com.calnera.fcs.common;

/**
 * For MCS sometimes it is just simpler to convert back and forth from XML to text to XML.
 **/
public class JobReceiptContainer extends JobReceipt {

	private String receipt = null;
	
	/**
	 * The base is built empty; only the stored string is ever exported.
	 */
	public JobReceiptContainer(String jobStr) throws FcsException {
		receipt = jobStr;
	}
	
	/**
	 * Converts into MCS ticket.
	 */
	public String getExportStr(boolean bEncrypt) throws FcsException {
		// Only the stored encrypted form is available, so plain export is refused.
		if (!bEncrypt)
			throw new FcsException("Can't return an un decryt version of a receipt");
		
		return receipt;
	}
}
