package com.calnera.util;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import matrix.util.Mime64;

/**
 * @exclude
 * Set of XML utility methods
 *
 */
 public class MxXMLUtils {
	public static String getElementValue(Element node, String key)
	{
		return node.getChildTextTrim(key);
	}
	
	public static Serializable getElementValueObject(Element node, String key)
	{
		try{
			ByteArrayInputStream bis = new ByteArrayInputStream(
				Mime64.decode(getElementValue(node,key)));
			ObjectInputStream ois=new ObjectInputStream(bis);
			return(Serializable)ois.readObject();
			
		} catch(Exception ex)	{
			ex.printStackTrace();
			return null;
		}
	}
	
	public static boolean getElementValueBoolean(Element node, String key)
	{
			String val = getElementValue(node, key);
			// A missing or empty value reads as false, and only "1" is true, matching the boolean
			// setter.
			if (val == null || val.equals("")) return false;
			return val.equals("1");
	}
	
	public static long getElementValueLong(Element node, String key)
	{
			String val = getElementValue(node, key);
			// A missing or empty value gives -1, the same as a stored -1; non-numeric text throws
			// NumberFormatException.
			if (val == null || val.equals("")) return -1;
			return new Long(val).longValue();
	}

	public static Element setElementValue(Element parent, String name, String value)
	{
		Element element = new Element(name).setText(value);
		// Only the first child with this name is removed, and the new one is appended last, so
		// sibling order can change.
		if ( parent.getChild(name) != null)	{	parent.removeChild(name);	}
		parent.addContent(element);
		return element;
	}
	
	public static Element setElementValue(Element parent, String name, Serializable value) throws Exception
	{
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		ObjectOutputStream os = new ObjectOutputStream(bs);
		os.writeObject(value);
		os.flush();
		// Stores the serialised object as Mime64 text, which getElementValueObject reads back.
		return setElementValue(parent,name,Mime64.encode(bs.toByteArray()));
	}
	
	public static  Element setElementValue(Element parent, String name, long value)
	{
		return setElementValue(parent,name,Long.toString(value));
	}
	
	public static  Element setElementValue(Element parent, String name, boolean value)
	{
		return setElementValue(parent, name, value?"1":"0");
	}


	/**
	 * Creates a single url, concatenates the given parts
	 */
	public static String buildURL(String url, String page)
	{
		String ret = null;
		while(url != null && url.endsWith("/")) url = url.substring(0, url.length()-1);
		while(page != null && page.startsWith("/")) page = page.substring(1);
		if(url != null) ret = url;
		if(page != null) ret = ret + "/" + page;
		return ret;
	}


	/**
	 * Returns the XML object as a string.
	 *
	 * @param root XML element
	 * @param compact if true, then the the output is made compact, otherwise
	 * the output is made "pretty".
	 * @return string containing formatted XML
	 */
	public static String toString(Element root, boolean compact) {
		try {
			XMLOutputter outp = getOutputter(compact);
			return outp.outputString(root);
		} catch (Exception ex) {
			// On failure the exception message is returned in place of XML.
			return ex.getMessage();
		}
	}


	public static XMLOutputter getOutputter() {
		return getOutputter(false, null);
	}

	/**
	 * Constructs and returns an XMLOutputter for use by other objects
	 *
	 * @param compact if true, then the the output is made compact, otherwise
	 * the output is made "pretty".
	 * @return an instance of an XMLOutputter object
	 */
	public static XMLOutputter getOutputter(boolean compact) {
		return getOutputter(compact, null);
	}

	public static XMLOutputter getOutputter(boolean compact, String charEncoding) {
		Format frmt = getOutputFormat(compact);
		// UTF-8 in either spelling leaves the format's default encoding untouched.
		if(charEncoding != null && !"UTF-8".equalsIgnoreCase(charEncoding) && !"UTF8".equalsIgnoreCase(charEncoding)) {
			frmt.setEncoding(charEncoding);
		}
		return new XMLOutputter(frmt);
	}

	private static Format getOutputFormat(boolean compact) {
		Format frmt = null;

		// ***************** find the appropriate format **********************
		if (compact) {
			frmt = Format.getCompactFormat();
			// Compact output only drops indentation and line breaks; text content is kept exactly
			// as stored.
			frmt.setTextMode(Format.TextMode.PRESERVE);
		} else
			frmt = Format.getPrettyFormat();
		return frmt;
	}

	public static byte[] deflate(String str) throws Exception {
		return deflate(str.getBytes("UTF8"));
	}
	static int counter = 0;
	public static byte[] deflate(byte[] input) throws IOException {
		// The buffer is at least 64 bytes because even empty input deflates to a few bytes, and a
		// zero-length buffer would never drain.
		byte[] output = new byte[Math.max(input.length, 64)];
		Deflater compresser = new Deflater();
		compresser.setInput(input);
		// finish() must come before the drain loop, or finished() never turns true and the loop
		// never ends.
		compresser.finish();
		// compressed data may be larger than the buffer, so drain until finished
		ByteArrayOutputStream ret = new ByteArrayOutputStream();
		while (!compresser.finished()) {
			int p = compresser.deflate(output);
			ret.write(output,0,p);
		}
		// Releases the deflater's native memory; skipping it holds that memory until finalisation.
		compresser.end();
		return ret.toByteArray();
	}

	public static String inflate(byte[] input) throws Exception {
		byte[] result = inflateToByteArray(input);
		return new String(result,0,result.length,"UTF8");
	}

	public static byte[] inflateToByteArray(byte[] input) throws Exception {
		// Each chunk is sized five times the input, e.g. 20 compressed bytes give 100-byte chunks.
		int bufSize = input.length * 5;
		Inflater decompresser = new Inflater();
		decompresser.setInput(input,0,input.length);
		byte[] result = new byte[bufSize];
		int p;
		ArrayList ret = new ArrayList();
		while( (p=decompresser.inflate(result)) > 0) {
			byte[] part = new byte[p];
			System.arraycopy(result,0,part,0,p);
			ret.add(part);
		}
		decompresser.end();
		int partCount = ret.size();
		// With no chunks the result is empty; otherwise earlier chunks count as full buffers.
		int size = partCount == 0 ? 0 : (partCount-1) * bufSize + ((byte[])ret.get(partCount-1)).length;
		result = new byte[size];

		Iterator iter = ret.iterator();
		int currPos = 0;
		while(iter.hasNext()) {
			byte[] part = (byte[])iter.next();
			System.arraycopy(part,0,result,currPos,part.length);
			currPos += part.length;
		}
		return result;
	}

	/**
	 * Returns the XML object as a string.
	 *
	 * @return string containing formatted XML
	 */
	public static String toString(Document document) {
		return toString(document,false);
	}

	/**
	 * Returns the XML object as a string.
	 *
	 * @param document XML element
	 * @param pretty if true, then the the output is made compact, otherwise
	 * the output is made "pretty".
	 * @return string containing formatted XML
	 */
	public static String toString(Document document, boolean pretty) {
		// The flag is passed as compact, so true yields compact output.
		return toString(document.getRootElement(),pretty);
	}
}
