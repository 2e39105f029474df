package com.calnera.fcs.tools;

import com.calnera.fcs.common.Resources;
import com.calnera.util.MxXMLUtils;

import java.io.File;
import java.io.StringReader;
import java.util.Iterator;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * The key define file the FCS reads at start (ematrix.fcs.keydefinepath): one entry per server
 * URL naming the alias of its public key and of the AES key shared with it. The entry under the
 * URL "myprivatekey" names this server's own key pair.
 */
public class FcsKeyDefine
{
    /**
     * Kept in the url element like a server URL, so find() and key() treat it the same way.
     */
    static final String MYPRIVATEKEY = "myprivatekey";

    private final Element _root;

    /** Reads the file, or starts an empty definition if there is none. */
    public FcsKeyDefine(String file) throws Exception
    {
        if (new File(file).isFile()) {
            SAXBuilder builder = new SAXBuilder();
            _root = builder.build(new StringReader(new String(Resources.readFile(file), "UTF-8"))).getRootElement();
        } else {
            _root = new Element("keydefine");
        }
    }

    private static String key(String url)
    {
        url = url.toLowerCase();
        while (url.endsWith("/"))
            url = url.substring(0, url.length() - 1);
        return url;
    }

    private Element find(String url)
    {
        for (Iterator iter = _root.getChildren().iterator(); iter.hasNext();) {
            Element e = (Element) iter.next();
            // The first match wins. addEntry looks an entry up before it adds one, so it never
            // makes a second entry for the same key.
            if (key(MxXMLUtils.getElementValue(e, "url")).equals(key(url)))
                return e;
        }
        return null;
    }

    public boolean isRegistered(String url)
    {
        return find(url) != null;
    }

    /**
     * Adds the entry for a URL, or updates it; an empty alias leaves that alias as it was.
     */
    public void addEntry(String url, String alias, String aesAlias)
    {
        Element e = find(url);
        if (e == null) {
            e = new Element("key");
            // The URL is stored as given; only comparisons are normalised.
            MxXMLUtils.setElementValue(e, "url", url);
            MxXMLUtils.setElementValue(e, "alias", "");
            MxXMLUtils.setElementValue(e, "aesalias", "");
            _root.addContent(e);
        }
        if (alias != null && alias.length() > 0)
            MxXMLUtils.setElementValue(e, "alias", alias);
        if (aesAlias != null && aesAlias.length() > 0)
            MxXMLUtils.setElementValue(e, "aesalias", aesAlias);
    }

    public void removeEntry(String url)
    {
        Element e = find(url);
        if (e != null)
            _root.removeContent(e);
    }

    /** Names the alias of this server's own key pair. */
    public void createMyPrivateKey(String alias)
    {
        addEntry(MYPRIVATEKEY, alias, "");
    }

    public void save(String file) throws Exception
    {
        // A JDOM element can have only one parent, and a root read from a file still belongs to
        // its parsed document. Wrapping a clone leaves _root unattached, so save can be called
        // repeatedly.
        String xml = new XMLOutputter(Format.getPrettyFormat()).outputString(new Document((Element) _root.clone()));
        Resources.writeFile(file, xml.getBytes("UTF-8"));
    }
}
