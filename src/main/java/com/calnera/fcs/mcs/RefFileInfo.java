package com.calnera.fcs.mcs;

import com.lanvebex.fcs.backend.FcsRefFileInfo;
import com.calnera.fcs.copy.FcsXMLUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * ref file information, including the url, corelation id, filename and format.
 */
public class RefFileInfo {

    /**
     * The RefFileInfo itself
     */
    FcsRefFileInfo impl;

    /**
     * Constructor of the ref file info
     * @param url the file url
     * @param correlationID the correlation id
     * @param filename the file name
     * @param format the format
     */
    public RefFileInfo(String url, String correlationID, String filename, String format){
        impl = new FcsRefFileInfo(url, correlationID, filename, format);
    }

    /**
     * Get the FcsRefFileInfo list based on the xml element.
     * @param refInfoElement the element holding one child per ref file
     * @return the ref file infos read from the children
     */
    public static List<FcsRefFileInfo> getFileInfoList(Element refInfoElement) {
        // Tag names must match those written by getRoot, including the "corelationID" spelling;
        // every child element becomes one entry.
        List<Element> eles = FcsXMLUtils.getChildren(refInfoElement);
        List<FcsRefFileInfo> infos = new ArrayList<FcsRefFileInfo>(eles.size());

        for (Element e : eles) {
            String url = FcsXMLUtils.getElementValue(e, "url");
            String corelationID = FcsXMLUtils.getElementValue(e, "corelationID");
            String filename = FcsXMLUtils.getElementValue(e, "filename");
            String format = FcsXMLUtils.getElementValue(e, "format");
            infos.add(new FcsRefFileInfo(url, corelationID, filename, format));
        }
        return infos;
    }

    /**
     * Get the xml element of the ref infos.
     * @param tagName the name of the created element
     * @param refInfos the ref infos to append
     * @param doc the owner document
     * @return the created element
     */
    public static Element getRefInfosElement(String tagName, List<RefFileInfo> refInfos, Document doc) {

        // Children keep the input list order.
        Element ele = doc.createElement(tagName);
        for (RefFileInfo i : refInfos) {
            ele.appendChild(i.getRoot(doc));
        }
        return ele;
    }

    /**
     * fill the document
     * @param doc the owner document
     * @return the element describing this ref file
     */
    public Element getRoot(Document doc) {
        Element root = doc.createElement("RefFileInfo");
        FcsXMLUtils.setElementValue(root, "url", impl.getUrl());
        FcsXMLUtils.setElementValue(root, "format", impl.getFormat());
        FcsXMLUtils.setElementValue(root, "filename", impl.getFilename());
        FcsXMLUtils.setElementValue(root, "corelationID", impl.getCorelationID());
        return root;
    }
    
}
