/*
 * Saves one JAXB-bound object as an XML page named _name, and reads it back. store marshals the
 * object through getXmlString, then updates the page if it exists or creates it. get reads the
 * same name through the context's MatrixClassLoader and unmarshals it with DTDs and external
 * entities turned off.
 */
package matrix.db;

import java.io.InputStreamReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import matrix.util.MatrixException;

/**
 * Class to save object of specific type as XML page in the database
 */
public class XmlStorage<T> 
{
    JAXBContext _jaxbContext;
    Unmarshaller _unmarshaller;
    Marshaller _marshaller;
    private String _name;

    public XmlStorage(String name, Class<T> type) throws JAXBException
    {
        _name = name;
        // The context is built from the type's package name, so that package must carry JAXB
        // binding information.
        _jaxbContext = JAXBContext.newInstance(type.getPackage().getName());
        _unmarshaller = _jaxbContext.createUnmarshaller();
        _marshaller = _jaxbContext.createMarshaller();
        _marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    }
    
    public void store(Context ctx, T ciRoot) throws JAXBException, MatrixException
    {
        String xml = getXmlString(ciRoot);
        
        Page page = new Page(_name);
        if (page.exists(ctx))
        {
            page.open(ctx);
            page.setContents(ctx, xml);
            page.update(ctx);
        }
        else
        {
            // When no page exists, one call creates it with the XML as its contents.
            Page.create(ctx, _name, "", "xml", xml);
        }    
    }

    public void remove(Context ctx) throws JAXBException, MatrixException
    {
        Page page = new Page(_name);

        if (page.exists(ctx))
        {
            page.open(ctx);
            page.remove(ctx);
        }    
    }
    
    @SuppressWarnings("unchecked")
    public T get(Context ctx) throws JAXBException,MatrixException
    {
        MatrixClassLoader loader = MatrixClassLoader.getLoader(ctx);
        
        // parse without DTDs and external entities
        XMLInputFactory inputFactory = XMLInputFactory.newInstance();
        inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        try
        {
            // The XML is read as a class loader resource, not through Page, and decoded with the
            // platform default charset.
            XMLStreamReader reader = inputFactory.createXMLStreamReader(new InputStreamReader(loader.getResourceAsStream(_name)));
            return (T)_unmarshaller.unmarshal(reader);
        }
        catch (XMLStreamException e)
        {
            // StAX errors are rethrown as JAXBException, so callers handle a single exception
            // type.
            throw new JAXBException(e);
        }
    }
    
    public String getXmlString(T object) 
            throws JAXBException {
        
        java.io.StringWriter s = new StringWriter();
        _marshaller.marshal(object, s);

        String xml = s.toString();
        // Removes the standalone attribute that the marshaller writes into the XML declaration.
        xml = xml.replace("standalone=\"yes\"", "");

        return xml;
    }
}
