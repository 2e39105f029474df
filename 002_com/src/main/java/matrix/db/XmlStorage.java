/*
 * Converts objects of one JAXB-bound type to and from XML and keeps that XML in a page named at
 * construction. The store method marshals an object, then updates the page if it exists or creates
 * it with type "xml". The get method with a context reads the page back through that context's
 * class loader, while the string overload parses supplied text. The constructor builds one JAXB
 * context, marshaller and unmarshaller, and every call shares them.
 */
package matrix.db;

import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import matrix.util.MatrixException;

/**
 * This utility class is used to store an XML data within a page object.
 * Constructor takes as arguments a page name and a reference class
 * used to generate an implementation of the JAXB API.
 *
 */
public class XmlStorage<T> {
    JAXBContext _jaxbContext;
    Unmarshaller _unmarshaller;
    Marshaller _marshaller;
    private String _name;

    public XmlStorage(String pageName, Class<T> refClass) throws JAXBException
    {
        _name = pageName;
        // JAXB resolves the bound classes from refClass's package, not from refClass alone.
        _jaxbContext = JAXBContext.newInstance(refClass.getPackage().getName());
        _unmarshaller = _jaxbContext.createUnmarshaller();
        _marshaller = _jaxbContext.createMarshaller();
        _marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,true);
    }

    public void store(Context ctx, T txs) throws JAXBException, MatrixException {
        String xml = getXmlString(txs);
        Page xmlPage = new Page(_name);
        // An existing page is opened before its contents are replaced and saved.
        if (xmlPage.exists(ctx)) {
            xmlPage.open(ctx);
            xmlPage.setContents(ctx, xml);
            xmlPage.update(ctx);
        } else {
            Page.create(ctx, _name, "", "xml", xml);
        }
    }

    public void remove(Context ctx) throws JAXBException, MatrixException {
        Page xmlPage = new Page(_name);
        if (xmlPage.exists(ctx)) {
            xmlPage.open(ctx);
            xmlPage.remove(ctx);
        }
    }

    public T get(Context ctx) throws JAXBException, MatrixException {
        MatrixClassLoader cl = MatrixClassLoader.getLoader(ctx);
        // The page name doubles as the resource name; the cast to T is unchecked.
        return  (T) _unmarshaller.unmarshal( new InputStreamReader( cl.getResourceAsStream(_name) ) );
    }

    public String getXmlString(T obj) throws JAXBException{
        StringWriter sw = new StringWriter();
        _marshaller.marshal(obj, sw);
        // Strips the standalone attribute that the marshaller writes into the XML declaration.
        return sw.toString().replace("standalone=\"yes\"","");
    }

    public T get(String xml) throws JAXBException{
        return (T) _unmarshaller.unmarshal( new StringReader( xml ) );
    }
}
