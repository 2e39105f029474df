package com.calnera.util;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/*
 * DESCRIPTION: 	The MxJAXPUtils object contains just some utilities for working with the JAXP API.
 */


/**
 *	This is just some utility methods for doing some generic stuff with
 *	the Java JAXP API classes.
 */
public class MxJAXPUtils {

		public static String getElementValue(Element node, String tag){
			// Searches all descendants, not only direct children, and takes the first match in
			// document order.
			NodeList list = node.getElementsByTagName(tag);
			
			if(list.getLength() > 0){
				return list.item(0).getTextContent().trim();
			}else{
				// A missing tag and an empty or whitespace-only tag both yield "".
				return "";
			}
		}
}
