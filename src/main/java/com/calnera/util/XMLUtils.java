package com.calnera.util;

import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Every overload builds a new outputter, so callers may change its settings without affecting
 * other callers.
 */
public class XMLUtils {
	
    /** 
     * Performs routine steps to create an XMLOutputter, optionally with
     * settings to produce compact or pretty-printed output, and optionally
     * supporting non-UTF-8 encodings.  The default is a pretty-printed
     * UTF-8 encoding.
     *
     * @param compact Whether non-essential white space will be stripped
     * @param charEncoding Character encoding to be used (by default, UTF-8 is used)
     * @return An XMLOutputter containing the specified settings
     */
    public static XMLOutputter getOutputter(boolean compact, String charEncoding) {
    	
        XMLOutputter outp;

        // The no-argument constructor gives compact output; the other uses a tab indent with new
        // lines between elements for pretty printing.
        if (compact)
            outp = new XMLOutputter();
        else
            outp = new XMLOutputter(Format.getRawFormat().setIndent("\t")); // indenting for pretty print

        // A null, "UTF-8" or "UTF8" name (any case) leaves the outputter's own default encoding in
        // place; any other name is passed through unchecked.
        if ((null != charEncoding) && !("UTF-8".equalsIgnoreCase(charEncoding) || "UTF8".equalsIgnoreCase(charEncoding))) {
        	    outp.setFormat(outp.getFormat().setEncoding(charEncoding));
        	}
		
		return outp;
    }
	
    /**
     * A shortcut version that returns a pretty-printed, UTF-8 outputter.
     * 
     * @return A default XMLOutputter
     */
    public static XMLOutputter getOutputter() {
    	return getOutputter(false, null);
    }

    /**
     * A shortcut version that returns a UTF-8 outputter
     * optionally with settings to produce compact output.
     * 
     * @param compact Whether the output will be compact rather than pretty printed.
     * @return A UTF-8 XMLOutputter, compact or pretty-printed as requested
     */
    public static XMLOutputter getOutputter(boolean compact) {
        return getOutputter(compact, null);
    }
}
