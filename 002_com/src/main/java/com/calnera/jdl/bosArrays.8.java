package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

/**
 * Static helpers that encode and decode arrays of various bos record types,
 * in both binary and XML form.
 */
public class bosArrays
{
	// bosQueryStArray
	static public void bosQueryStArray(MatrixSerializable xdr, bosQuerySt[] xdr_var) throws Exception
	{
		int xdr_n = xdr_var.length;
		xdr.encodeInteger(xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr);
	}
	static public bosQuerySt[] bosQueryStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl) throws Exception
	{
		xdr.decodeStart(xdr_el, xdr_lvl++);
		int xdr_n = xdr.decodeInteger("count", xdr_lvl);
		bosQuerySt[] xdr_var = new bosQuerySt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosQuerySt(xdr, "element."+i, xdr_lvl);
		xdr.decodeEnd(xdr_el, --xdr_lvl);
		return xdr_var;
	}
	static public void bosQueryStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl, bosQuerySt[] xdr_var) throws Exception
	{
		xdr.encodeStart(xdr_el, null, xdr_lvl++);
		int xdr_n = xdr_var.length;
		xdr.encodeInteger("count", xdr_lvl, xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr, "element."+i, xdr_lvl);
		xdr.encodeEnd(xdr_el, --xdr_lvl);
	}
	// bosQuerySetStArray
	static public bosQuerySetSt[] bosQuerySetStArray(MatrixSerializable xdr) throws Exception
	{
		int xdr_n = xdr.decodeInteger();
		bosQuerySetSt[] xdr_var = new bosQuerySetSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosQuerySetSt(xdr);
		return xdr_var;
	}
	static public void bosQuerySetStArray(MatrixSerializable xdr, bosQuerySetSt[] xdr_var) throws Exception
	{
		int xdr_n = xdr_var.length;
		xdr.encodeInteger(xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr);
	}
	static public bosQuerySetSt[] bosQuerySetStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl) throws Exception
	{
		xdr.decodeStart(xdr_el, xdr_lvl++);
		int xdr_n = xdr.decodeInteger("count", xdr_lvl);
		bosQuerySetSt[] xdr_var = new bosQuerySetSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosQuerySetSt(xdr, "element."+i, xdr_lvl);
		xdr.decodeEnd(xdr_el, --xdr_lvl);
		return xdr_var;
	}
	static public void bosQuerySetStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl, bosQuerySetSt[] xdr_var) throws Exception
	{
		xdr.encodeStart(xdr_el, null, xdr_lvl++);
		int xdr_n = xdr_var.length;
		xdr.encodeInteger("count", xdr_lvl, xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr, "element."+i, xdr_lvl);
		xdr.encodeEnd(xdr_el, --xdr_lvl);
	}
	// bosPathQueryItemsArray
	static public bosPathQueryItems[] bosPathQueryItemsArray(MatrixSerializable xdr) throws Exception
	{
		int xdr_n = xdr.decodeInteger();
		bosPathQueryItems[] xdr_var = new bosPathQueryItems[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosPathQueryItems(xdr);
		return xdr_var;
	}
	static public void bosPathQueryItemsArray(MatrixSerializable xdr, bosPathQueryItems[] xdr_var) throws Exception
	{
		int xdr_n = xdr_var.length;
		xdr.encodeInteger(xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr);
	}
	static public bosPathQueryItems[] bosPathQueryItemsArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl) throws Exception
	{
		xdr.decodeStart(xdr_el, xdr_lvl++);
		int xdr_n = xdr.decodeInteger("count", xdr_lvl);
		bosPathQueryItems[] xdr_var = new bosPathQueryItems[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosPathQueryItems(xdr, "element."+i, xdr_lvl);
		xdr.decodeEnd(xdr_el, --xdr_lvl);
		return xdr_var;
	}
	static public void bosPathQueryItemsArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl, bosPathQueryItems[] xdr_var) throws Exception
	{
		xdr.encodeStart(xdr_el, null, xdr_lvl++);
		int xdr_n = xdr_var.length;
		xdr.encodeInteger("count", xdr_lvl, xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr, "element."+i, xdr_lvl);
		xdr.encodeEnd(xdr_el, --xdr_lvl);
	}
	// bosExpressionStArray
	static public bosExpressionSt[] bosExpressionStArray(MatrixSerializable xdr) throws Exception
	{
		int xdr_n = xdr.decodeInteger();
		bosExpressionSt[] xdr_var = new bosExpressionSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosExpressionSt(xdr);
		return xdr_var;
	}
	static public void bosExpressionStArray(MatrixSerializable xdr, bosExpressionSt[] xdr_var) throws Exception
	{
		int xdr_n = xdr_var.length;
		xdr.encodeInteger(xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr);
	}
	static public bosExpressionSt[] bosExpressionStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl) throws Exception
	{
		xdr.decodeStart(xdr_el, xdr_lvl++);
		int xdr_n = xdr.decodeInteger("count", xdr_lvl);
		bosExpressionSt[] xdr_var = new bosExpressionSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosExpressionSt(xdr, "element."+i, xdr_lvl);
		xdr.decodeEnd(xdr_el, --xdr_lvl);
		return xdr_var;
	}
	static public void bosExpressionStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl, bosExpressionSt[] xdr_var) throws Exception
	{
		xdr.encodeStart(xdr_el, null, xdr_lvl++);
		int xdr_n = xdr_var.length;
		xdr.encodeInteger("count", xdr_lvl, xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr, "element."+i, xdr_lvl);
		xdr.encodeEnd(xdr_el, --xdr_lvl);
	}
	// bosExpressionNameStArray
	static public bosExpressionNameSt[] bosExpressionNameStArray(MatrixSerializable xdr) throws Exception
	{
		int xdr_n = xdr.decodeInteger();
		bosExpressionNameSt[] xdr_var = new bosExpressionNameSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosExpressionNameSt(xdr);
		return xdr_var;
	}
	static public void bosExpressionNameStArray(MatrixSerializable xdr, bosExpressionNameSt[] xdr_var) throws Exception
	{
		int xdr_n = xdr_var.length;
		xdr.encodeInteger(xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr);
	}
	static public bosExpressionNameSt[] bosExpressionNameStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl) throws Exception
	{
		xdr.decodeStart(xdr_el, xdr_lvl++);
		int xdr_n = xdr.decodeInteger("count", xdr_lvl);
		bosExpressionNameSt[] xdr_var = new bosExpressionNameSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosExpressionNameSt(xdr, "element."+i, xdr_lvl);
		xdr.decodeEnd(xdr_el, --xdr_lvl);
		return xdr_var;
	}
	static public void bosExpressionNameStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl, bosExpressionNameSt[] xdr_var) throws Exception
	{
		xdr.encodeStart(xdr_el, null, xdr_lvl++);
		int xdr_n = xdr_var.length;
		xdr.encodeInteger("count", xdr_lvl, xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr, "element."+i, xdr_lvl);
		xdr.encodeEnd(xdr_el, --xdr_lvl);
	}
	// bosWebReportSummaryStArray
	static public bosWebReportSummarySt[] bosWebReportSummaryStArray(MatrixSerializable xdr) throws Exception
	{
		int xdr_n = xdr.decodeInteger();
		bosWebReportSummarySt[] xdr_var = new bosWebReportSummarySt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosWebReportSummarySt(xdr);
		return xdr_var;
	}
	static public void bosWebReportSummaryStArray(MatrixSerializable xdr, bosWebReportSummarySt[] xdr_var) throws Exception
	{
		int xdr_n = xdr_var.length;
		xdr.encodeInteger(xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr);
	}
	static public bosWebReportSummarySt[] bosWebReportSummaryStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl) throws Exception
	{
		xdr.decodeStart(xdr_el, xdr_lvl++);
		int xdr_n = xdr.decodeInteger("count", xdr_lvl);
		bosWebReportSummarySt[] xdr_var = new bosWebReportSummarySt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosWebReportSummarySt(xdr, "element."+i, xdr_lvl);
		xdr.decodeEnd(xdr_el, --xdr_lvl);
		return xdr_var;
	}
	static public void bosWebReportSummaryStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl, bosWebReportSummarySt[] xdr_var) throws Exception
	{
		xdr.encodeStart(xdr_el, null, xdr_lvl++);
		int xdr_n = xdr_var.length;
		xdr.encodeInteger("count", xdr_lvl, xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr, "element."+i, xdr_lvl);
		xdr.encodeEnd(xdr_el, --xdr_lvl);
	}
	// bosWebReportStArray
	static public bosWebReportSt[] bosWebReportStArray(MatrixSerializable xdr) throws Exception
	{
		int xdr_n = xdr.decodeInteger();
		bosWebReportSt[] xdr_var = new bosWebReportSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosWebReportSt(xdr);
		return xdr_var;
	}
	static public void bosWebReportStArray(MatrixSerializable xdr, bosWebReportSt[] xdr_var) throws Exception
	{
		int xdr_n = xdr_var.length;
		xdr.encodeInteger(xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr);
	}
	static public bosWebReportSt[] bosWebReportStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl) throws Exception
	{
		xdr.decodeStart(xdr_el, xdr_lvl++);
		int xdr_n = xdr.decodeInteger("count", xdr_lvl);
		bosWebReportSt[] xdr_var = new bosWebReportSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosWebReportSt(xdr, "element."+i, xdr_lvl);
		xdr.decodeEnd(xdr_el, --xdr_lvl);
		return xdr_var;
	}
	static public void bosWebReportStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl, bosWebReportSt[] xdr_var) throws Exception
	{
		xdr.encodeStart(xdr_el, null, xdr_lvl++);
		int xdr_n = xdr_var.length;
		xdr.encodeInteger("count", xdr_lvl, xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr, "element."+i, xdr_lvl);
		xdr.encodeEnd(xdr_el, --xdr_lvl);
	}
	// bosWebReportNameStArray
	static public bosWebReportNameSt[] bosWebReportNameStArray(MatrixSerializable xdr) throws Exception
	{
		int xdr_n = xdr.decodeInteger();
		bosWebReportNameSt[] xdr_var = new bosWebReportNameSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosWebReportNameSt(xdr);
		return xdr_var;
	}
	static public void bosWebReportNameStArray(MatrixSerializable xdr, bosWebReportNameSt[] xdr_var) throws Exception
	{
		int xdr_n = xdr_var.length;
		xdr.encodeInteger(xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr);
	}
	static public bosWebReportNameSt[] bosWebReportNameStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl) throws Exception
	{
		xdr.decodeStart(xdr_el, xdr_lvl++);
		int xdr_n = xdr.decodeInteger("count", xdr_lvl);
		bosWebReportNameSt[] xdr_var = new bosWebReportNameSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosWebReportNameSt(xdr, "element."+i, xdr_lvl);
		xdr.decodeEnd(xdr_el, --xdr_lvl);
		return xdr_var;
	}
	static public void bosWebReportNameStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl, bosWebReportNameSt[] xdr_var) throws Exception
	{
		xdr.encodeStart(xdr_el, null, xdr_lvl++);
		int xdr_n = xdr_var.length;
		xdr.encodeInteger("count", xdr_lvl, xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr, "element."+i, xdr_lvl);
		xdr.encodeEnd(xdr_el, --xdr_lvl);
	}
	// bosWebReportEvalReturnStArray
	static public bosWebReportEvalReturnSt[] bosWebReportEvalReturnStArray(MatrixSerializable xdr) throws Exception
	{
		int xdr_n = xdr.decodeInteger();
		bosWebReportEvalReturnSt[] xdr_var = new bosWebReportEvalReturnSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosWebReportEvalReturnSt(xdr);
		return xdr_var;
	}
	static public void bosWebReportEvalReturnStArray(MatrixSerializable xdr, bosWebReportEvalReturnSt[] xdr_var) throws Exception
	{
		int xdr_n = xdr_var.length;
		xdr.encodeInteger(xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr);
	}
	static public bosWebReportEvalReturnSt[] bosWebReportEvalReturnStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl) throws Exception
	{
		xdr.decodeStart(xdr_el, xdr_lvl++);
		int xdr_n = xdr.decodeInteger("count", xdr_lvl);
		bosWebReportEvalReturnSt[] xdr_var = new bosWebReportEvalReturnSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosWebReportEvalReturnSt(xdr, "element."+i, xdr_lvl);
		xdr.decodeEnd(xdr_el, --xdr_lvl);
		return xdr_var;
	}
	static public void bosWebReportEvalReturnStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl, bosWebReportEvalReturnSt[] xdr_var) throws Exception
	{
		xdr.encodeStart(xdr_el, null, xdr_lvl++);
		int xdr_n = xdr_var.length;
		xdr.encodeInteger("count", xdr_lvl, xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr, "element."+i, xdr_lvl);
		xdr.encodeEnd(xdr_el, --xdr_lvl);
	}
	// bosLicenseUsageStArray
	static public bosLicenseUsageSt[] bosLicenseUsageStArray(MatrixSerializable xdr) throws Exception
	{
		int xdr_n = xdr.decodeInteger();
		bosLicenseUsageSt[] xdr_var = new bosLicenseUsageSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosLicenseUsageSt(xdr);
		return xdr_var;
	}
	static public void bosLicenseUsageStArray(MatrixSerializable xdr, bosLicenseUsageSt[] xdr_var) throws Exception
	{
		int xdr_n = xdr_var.length;
		xdr.encodeInteger(xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr);
	}
	static public bosLicenseUsageSt[] bosLicenseUsageStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl) throws Exception
	{
		xdr.decodeStart(xdr_el, xdr_lvl++);
		int xdr_n = xdr.decodeInteger("count", xdr_lvl);
		bosLicenseUsageSt[] xdr_var = new bosLicenseUsageSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosLicenseUsageSt(xdr, "element."+i, xdr_lvl);
		xdr.decodeEnd(xdr_el, --xdr_lvl);
		return xdr_var;
	}
	static public void bosLicenseUsageStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl, bosLicenseUsageSt[] xdr_var) throws Exception
	{
		xdr.encodeStart(xdr_el, null, xdr_lvl++);
		int xdr_n = xdr_var.length;
		xdr.encodeInteger("count", xdr_lvl, xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr, "element."+i, xdr_lvl);
		xdr.encodeEnd(xdr_el, --xdr_lvl);
	}
	// bosLicenseInfoStArray
	static public bosLicenseInfoSt[] bosLicenseInfoStArray(MatrixSerializable xdr) throws Exception
	{
		int xdr_n = xdr.decodeInteger();
		bosLicenseInfoSt[] xdr_var = new bosLicenseInfoSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosLicenseInfoSt(xdr);
		return xdr_var;
	}
	static public void bosLicenseInfoStArray(MatrixSerializable xdr, bosLicenseInfoSt[] xdr_var) throws Exception
	{
		int xdr_n = xdr_var.length;
		xdr.encodeInteger(xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr);
	}
	static public bosLicenseInfoSt[] bosLicenseInfoStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl) throws Exception
	{
		xdr.decodeStart(xdr_el, xdr_lvl++);
		int xdr_n = xdr.decodeInteger("count", xdr_lvl);
		bosLicenseInfoSt[] xdr_var = new bosLicenseInfoSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosLicenseInfoSt(xdr, "element."+i, xdr_lvl);
		xdr.decodeEnd(xdr_el, --xdr_lvl);
		return xdr_var;
	}
	static public void bosLicenseInfoStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl, bosLicenseInfoSt[] xdr_var) throws Exception
	{
		xdr.encodeStart(xdr_el, null, xdr_lvl++);
		int xdr_n = xdr_var.length;
		xdr.encodeInteger("count", xdr_lvl, xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr, "element."+i, xdr_lvl);
		xdr.encodeEnd(xdr_el, --xdr_lvl);
	}
	// bosLicenseStArray
	static public bosLicenseSt[] bosLicenseStArray(MatrixSerializable xdr) throws Exception
	{
		int xdr_n = xdr.decodeInteger();
		bosLicenseSt[] xdr_var = new bosLicenseSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosLicenseSt(xdr);
		return xdr_var;
	}
	static public void bosLicenseStArray(MatrixSerializable xdr, bosLicenseSt[] xdr_var) throws Exception
	{
		int xdr_n = xdr_var.length;
		xdr.encodeInteger(xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr);
	}
	static public bosLicenseSt[] bosLicenseStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl) throws Exception
	{
		xdr.decodeStart(xdr_el, xdr_lvl++);
		int xdr_n = xdr.decodeInteger("count", xdr_lvl);
		bosLicenseSt[] xdr_var = new bosLicenseSt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosLicenseSt(xdr, "element."+i, xdr_lvl);
		xdr.decodeEnd(xdr_el, --xdr_lvl);
		return xdr_var;
	}
	static public void bosLicenseStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl, bosLicenseSt[] xdr_var) throws Exception
	{
		xdr.encodeStart(xdr_el, null, xdr_lvl++);
		int xdr_n = xdr_var.length;
		xdr.encodeInteger("count", xdr_lvl, xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr, "element."+i, xdr_lvl);
		xdr.encodeEnd(xdr_el, --xdr_lvl);
	}
	// bosUniqueKeyStArray
	static public bosUniqueKeySt[] bosUniqueKeyStArray(MatrixSerializable xdr) throws Exception
	{
		int xdr_n = xdr.decodeInteger();
		bosUniqueKeySt[] xdr_var = new bosUniqueKeySt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosUniqueKeySt(xdr);
		return xdr_var;
	}
	static public void bosUniqueKeyStArray(MatrixSerializable xdr, bosUniqueKeySt[] xdr_var) throws Exception
	{
		int xdr_n = xdr_var.length;
		xdr.encodeInteger(xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr);
	}
	static public bosUniqueKeySt[] bosUniqueKeyStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl) throws Exception
	{
		xdr.decodeStart(xdr_el, xdr_lvl++);
		int xdr_n = xdr.decodeInteger("count", xdr_lvl);
		bosUniqueKeySt[] xdr_var = new bosUniqueKeySt[xdr_n];
		for (int i=0; i<xdr_n; i++)
			xdr_var[i] = new bosUniqueKeySt(xdr, "element."+i, xdr_lvl);
		xdr.decodeEnd(xdr_el, --xdr_lvl);
		return xdr_var;
	}
	static public void bosUniqueKeyStArray(MatrixXMLSerializable xdr, String xdr_el, int xdr_lvl, bosUniqueKeySt[] xdr_var) throws Exception
	{
		xdr.encodeStart(xdr_el, null, xdr_lvl++);
		int xdr_n = xdr_var.length;
		xdr.encodeInteger("count", xdr_lvl, xdr_n);
		for (int i=0; i<xdr_n; i++)
			xdr_var[i].encode(xdr, "element."+i, xdr_lvl);
		xdr.encodeEnd(xdr_el, --xdr_lvl);
	}
}
