package com.calnera.fcs.common;

import static org.junit.Assert.assertEquals;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

/**
 * An exec request goes into the DOM document that the MCS sends the back end, and comes back out
 * of it naming the same program and method, and asking for its result.
 */
public class ExecDataTest
{
    @Test
    public void requestWrittenToDomReadsBack() throws Exception
    {
        org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        org.w3c.dom.Element parent = doc.createElement("processExec");
        doc.appendChild(parent);
        // addRequest appends an execData element under parent, which the read below finds by its
        // tag.
        new ExecData("LOC", "STORE", "com.x.Prog", null, "mxMain", new String[] { "a" }).addRequest(parent);

        // Item 0 is the only execData element, the one just written.
        ExecData read = new ExecData((org.w3c.dom.Element) parent.getElementsByTagName("execData").item(0));
        assertEquals("com.x.Prog", read.getInvocationParams().getProgName());
        assertEquals("mxMain", read.getInvocationParams().getMethodName());
        // the program's result comes back to the caller
        assertEquals(Object.class, read.getInvocationParams().getReturnClass());
    }
}
