/*
 * Parses the web application's deployment descriptor and checks it against the compiled classes.
 * Every servlet-class must load as a Servlet, and every servlet-mapping must name a declared
 * servlet. Every declared servlet must be mapped, every filter-class must be a Filter and every
 * listener-class an EventListener. Mapped URLs are collected by servlet class, so that context
 * parameters named after a servlet class can be compared with that servlet's URL.
 */
package com.calnera.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.EventListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.Servlet;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WebXmlTest {

    /**
     * Returns the trimmed text of the first descendant with the tag; if the tag is absent, item(0)
     * gives null and the call throws, which fails the test.
     */
    private static String text(Element e, String tag) {
        return e.getElementsByTagName(tag).item(0).getTextContent().trim();
    }

    @Test
    public void descriptorNamesClassesOfTheCodeAndMapsEachServletAtItsUrl() throws Exception {
        Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new File("src/main/webapp/WEB-INF/web.xml"));

        Map<String, String> servletClass = new HashMap<>();
        NodeList servlets = xml.getElementsByTagName("servlet");
        for (int i = 0; i < servlets.getLength(); i++) {
            Element s = (Element) servlets.item(i);
            String cls = text(s, "servlet-class");
            // Loading with initialize set to false checks the type without running static
            // initializers; the class name serves as the assertion message.
            assertTrue(cls, Servlet.class.isAssignableFrom(Class.forName(cls, false, getClass().getClassLoader())));
            servletClass.put(text(s, "servlet-name"), cls);
        }
        Map<String, String> urlOfClass = new HashMap<>();
        Set<String> mapped = new HashSet<>();
        NodeList mappings = xml.getElementsByTagName("servlet-mapping");
        for (int i = 0; i < mappings.getLength(); i++) {
            Element m = (Element) mappings.item(i);
            String name = text(m, "servlet-name");
            assertTrue(name, servletClass.containsKey(name));
            mapped.add(name);
            urlOfClass.put(servletClass.get(name), text(m, "url-pattern").replaceAll("/\\*$", ""));
        }
        // Equal key sets mean no declared servlet is left unmapped; a set is used so that repeated
        // mappings of one servlet count once.
        assertEquals(servletClass.keySet(), mapped);

        NodeList filters = xml.getElementsByTagName("filter-class");
        for (int i = 0; i < filters.getLength(); i++) {
            // Unlike the servlet check, these classes are loaded with initialization.
            assertTrue(Filter.class.isAssignableFrom(Class.forName(filters.item(i).getTextContent().trim())));
        }
        NodeList listeners = xml.getElementsByTagName("listener-class");
        for (int i = 0; i < listeners.getLength(); i++) {
            assertTrue(EventListener.class.isAssignableFrom(Class.forName(listeners.item(i).getTextContent().trim())));
        }

        // a context parameter named after a servlet class is that servlet's URL
        NodeList params = xml.getElementsByTagName("context-param");
        for (int i = 0; i < params.getLength(); i++) {
            Element p = (Element) params.item(i);
            String name = text(p, "param-name");
            // A name with this package prefix that is not a mapped class looks up null and so
            // fails, just as a differing value does; any other parameter is ignored.
            if (urlOfClass.containsKey(name) || name.startsWith("com.calnera.")) {
                assertEquals(name, urlOfClass.get(name), text(p, "param-value"));
            }
        }
    }
}
