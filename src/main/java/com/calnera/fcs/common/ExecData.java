package com.calnera.fcs.common;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.DOMBuilder;
import org.jdom.transform.JDOMSource;
import com.calnera.util.MxXMLUtils;

import matrix.util.JPOInvocationParams;

public class ExecData  extends RequestData
{
    /**
     * Holds only the invocation arguments; the location passed on is the literal "N/A".
     */
    public ExecData(JPOInvocationParams params) throws Exception
    {
        super("N/A");
        Element root = this.getRoot();
        MxXMLUtils.setElementValue(root, "execArgs", params);
    }

    public ExecData(Element req)
    {
        super(req);
    }

    /** An exec request for a location of a store, running the program the arguments name. */
    public ExecData(String locationName, String storeName, String className, String[] constructArgs, String methodName, String[] methodArgs) throws Exception
    {
        super(locationName, storeName);
        MxXMLUtils.setElementValue(getRoot(), "execArgs", new JPOInvocationParams(className, constructArgs, methodName, methodArgs, Object.class));
    }

    /** Reads the request addRequest wrote into a DOM document. */
    public ExecData(org.w3c.dom.Element req)
    {
        super(inParent(new DOMBuilder().build(req)));
    }

    private static Element inParent(Element req)
    {
        // the element DOMBuilder gives is the root of a document of its own
        new Element("request-data").addContent(req.detach());
        return req;
    }

    /** Adds this request to a DOM element, as the child "execData". */
    public void addRequest(org.w3c.dom.Element parent) throws Exception
    {
        // The clone is detached so that getRoot() keeps its place in this request's own document.
        Element copy = (Element) getRoot().clone();
        copy.detach();
        // through the platform's transformer: JDOM's own DOM adapter reflects on the platform
        // parser's internal classes, which Java 17 does not open to it
        javax.xml.transform.dom.DOMResult result = new javax.xml.transform.dom.DOMResult();
        javax.xml.transform.TransformerFactory.newInstance().newTransformer().transform(new JDOMSource(new Document(copy)), result);
        org.w3c.dom.Document doc = (org.w3c.dom.Document) result.getNode();
        // importNode copies the element into the parent's document, because appendChild takes only
        // nodes owned by that document.
        parent.appendChild(parent.getOwnerDocument().importNode(doc.getDocumentElement(), true));
    }

    public JPOInvocationParams getInvocationParams()
    {
        // Null-safety and the element's type depend on what was stored under execArgs.
        return (JPOInvocationParams)MxXMLUtils.getElementValueObject(getRoot(), "execArgs");
    }

    public String getRootTag()
    {
        return "execData";
    }
}
