/*
 * Copies files between two proxy lists read from an XML request in args[0]. Source and destination
 * proxies are paired by index into CopyPair objects. Each source's physical file is taken from its
 * location override, and each destination logical file is set to append. The pairs go, with the
 * request's mcsURL, to FcsCopyHandler.processCopy. Any failure is rethrown through
 * CommonFunctions.handleError with args logged.
 */
package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.CopyPair;
import com.lanvebex.fcs.backend.FcsCopyHandler;
import com.lanvebex.fcs.backend.model.PhysicalFile;
import com.calnera.fcs.copy.FcsXMLUtils;

import java.io.StringReader;
import java.util.ArrayList;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class CopyHandler {
	/**
	 * @see FcsCopyHandler#processCopy
	 */
	public void processCopy(Context context, String[] args) throws Exception {
		try {
			Element root = FcsXMLUtils
					.newDocumentBuilder()
					.parse(new InputSource(new StringReader(args[0])))
					.getDocumentElement();


			ArrayList<BusinessObjectProxy> list = BusinessObjectProxy
					.getBopList(FcsXMLUtils.getChild(root, "list"));
			ArrayList<BusinessObjectProxy> copyList = BusinessObjectProxy
					.getBopList(FcsXMLUtils.getChild(root, "copyList"));
			// Lists are paired by position, so their sizes must match; for example 3 sources and 2
			// destinations fail here before any proxy is opened.
			if (list.size() != copyList.size()) {
				throw new Exception("Incompatible replication list size");
			}
			
			
			ArrayList<CopyPair> pairs = new ArrayList<CopyPair>(copyList.size());

			for (int i = 0; i < list.size(); i++) {
				// Each source proxy is opened with the context before it is wrapped, so its
				// physical files can be looked up by its location override.
				list.get(i).open(context);
				M1LogicalFile srcfile = new M1LogicalFile(list.get(i));
				M1LogicalFile destfile = new M1LogicalFile(copyList.get(i));
				destfile.append = true;
				pairs.add(new CopyPair((PhysicalFile) srcfile.physicals.get(list.get(i)
						.getLocationOverride()), destfile));
			}

			FcsCopyHandler.processCopy(new FcsAbstractionM1Impl(context),
					FcsXMLUtils.getElementValue(root, "mcsURL"), pairs);
		} catch (Exception e) {
			throw CommonFunctions.handleError(context, e, args);
		}
	}
}
