/*
 * Replicates files from an XML request that lists source objects and, at the same positions, their
 * destinations. Each source is opened and resolved to its physical file, then paired with a
 * destination logical file set to append. The pairs go to the shared copy routine together with
 * the request's mcsURL.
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

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class CopyHandler {

    /**
     * args[0] is XML whose root has list and copyList children. The two lists must have the same
     * length; a mismatch aborts before any copy starts.
     */
    public void processCopy(Context ctx, String[] args) throws Exception {
        try {
            Document doc = FcsXMLUtils.newDocumentBuilder().parse(new InputSource(new StringReader(args[0])));
            Element root = doc.getDocumentElement();
            ArrayList<BusinessObjectProxy> src = BusinessObjectProxy.getBopList(FcsXMLUtils.getChild(root, "list"));
            ArrayList<BusinessObjectProxy> dst = BusinessObjectProxy.getBopList(FcsXMLUtils.getChild(root, "copyList"));
            if (src.size() != dst.size())
                throw new Exception("Incompatible replication list size");
            ArrayList<CopyPair> copyList = new ArrayList<CopyPair>(dst.size());
            for (int i =0; i <src.size(); i++) {
                // The source proxy is opened in the context before its physical file is resolved.
                src.get(i).open(ctx);
                PhysicalFile pSrc = M1LogicalFile.getPhysicalFile(src.get(i));
                M1LogicalFile dstLogicalFile = new M1LogicalFile(dst.get(i)); 
                dstLogicalFile.append = true;
                CopyPair copy = new CopyPair(pSrc, dstLogicalFile);
                copyList.add(copy);
            }
           FcsCopyHandler.processCopy(new FcsAbstractionM1Impl(ctx), FcsXMLUtils.getElementValue(root, "mcsURL"), copyList);
        } catch (Exception e) {
            // Every failure, the size check included, is logged with the request and rethrown as a
            // MatrixException.
            throw CommonFunctions.handleError(ctx, e, args);
        }
    }

}
