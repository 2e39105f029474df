/*
 * Static JDOM helpers that store and read typed values as child element text, render elements as
 * XML strings, join URL parts and zlib-compress strings. Each setter replaces a child element by
 * name. Longs, booleans and Serializable objects are turned into text first; objects go through
 * Java serialization and MIME Base64. The matching getters reverse that conversion. deflate and
 * inflate form a pair around UTF-8 bytes.
 */
package com.calnera.util;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

@Deprecated(forRemoval = true)
public class MxXMLUtils
{
  /**
   * get text value under the element; the value is trimmed unless isJdom2 is set
   */
  @Deprecated(forRemoval = true)
  public static String getElementValue(Element e, String text, boolean isJdom2)
  {
    // A missing child gives null in both branches; only the branch without isJdom2 trims the text.
    String value = null;
    if(isJdom2){
      value = e.getChildText(text);
    }else{
      value = e.getChildTextTrim(text);
    }
    return value;
  }
  /**
   * get trimmed text value under the element
   */
  @Deprecated(forRemoval = true)
  public static String getElementValue(Element e, String text)
  {
    return e.getChildTextTrim(text);
  }

  /**
   * get object under the element
   */
  @Deprecated(forRemoval = true)
  public static <T> T getElementValueObject(Element e, String text)
  {
    try
    {
      // Reverses the Serializable setter with a MIME Base64 decode and then Java deserialization;
      // a missing child, bad Base64 or failed readObject prints the stack trace and returns null,
      // and the unchecked cast means a wrong type fails only where the caller uses the result.
      ByteArrayInputStream bis = new ByteArrayInputStream(Base64.getMimeDecoder().decode(MxXMLUtils.getElementValue(e, text)));
      return (T)new ObjectInputStream(bis).readObject();
    } catch (Exception e2)
    {
      e2.printStackTrace();
      return null;
    }
  } 
  
  /**
   * get Boolean value under the element
   */
  @Deprecated(forRemoval = true)
  public static boolean getElementValueBoolean(Element e, String text)
  {
    // Only the exact trimmed text 'true' gives true; missing, empty, 'TRUE' or anything else gives
    // false.
    String val = MxXMLUtils.getElementValue(e, text);
    boolean value = false;
    if ((val != null) && !(val.equals("")))
      value = "true".equals(val);
    return value;
  }
    
  
  /**
   * get long value of the element
   */
  @Deprecated(forRemoval = true)
  public static long getElementValueLong(Element e, String text)
  {
    // Missing or empty text returns -1, so a stored -1 reads the same as no value; non-numeric
    // text throws NumberFormatException.
    long value = -1;
    String milliSeconds = MxXMLUtils.getElementValue(e, text);
    if ((milliSeconds != null) && !(milliSeconds.equals("")))
      value = Long.parseLong(milliSeconds);
    return value;
  }
    
  /**
   * This method will set the text for the given tag
   */
  @Deprecated(forRemoval = true)
  public static Element setElementValue(Element mainTag,String tag,String text)
  {
     // An existing child with this name is removed first (JDOM removes the first match), and the
     // new one is inserted at index 0, so a replaced value moves to the front of the content.
     Element subTag = new Element(tag);
     subTag.setText(text);
     if (mainTag.getChild(tag) != null)
        mainTag.removeChild(tag);
     mainTag.addContent(0, subTag);
     return subTag;
  }

  /**
   * This method will set the serialized object for the given tag
   */
  @Deprecated(forRemoval = true)
  public static Element setElementValue(Element mainTag,String tag,Serializable obj) throws Exception
  {
    // The object is serialized, MIME Base64 encoded and stored as text; the MIME encoder breaks
    // long output into lines.
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    ObjectOutputStream oos = new ObjectOutputStream(bos);
    oos.writeObject(obj);
    oos.flush();
    return setElementValue(mainTag, tag, new String(Base64.getMimeEncoder().encode(bos.toByteArray())));
  }

  @Deprecated(forRemoval = true)
  public static Element setElementValue(Element mainTag,String tag,long milliSeconds)
  {
    return setElementValue(mainTag, tag, Long.toString(milliSeconds));
  }

  @Deprecated(forRemoval = true)
  public static Element setElementValue(Element mainTag,String tag, boolean state)
  {
    return setElementValue(mainTag, tag, java.lang.Boolean.toString(state));
  }

  /**
   * This method will return the complete url using the '/'
   */
  @Deprecated(forRemoval = true)
  public static String buildURL(String baseURL,String appendURL)
  {
     while((baseURL != null) && (baseURL.endsWith("/")))
       baseURL = baseURL.substring(0,baseURL.length()-1);
     while((appendURL != null) && (appendURL.startsWith("/")))
       appendURL = appendURL.substring(1);
     String fullURL = null;
     if(baseURL != null)
       fullURL = baseURL;
     if(appendURL != null)
       fullURL = fullURL + "/" + appendURL;
     return fullURL;
  }

  @Deprecated(forRemoval = true)
  public static String toString(Element e, boolean useCompact)
  {
    try
    {
      // Errors are not thrown; the exception message is returned in place of the XML.
      XMLOutputter out = getOutputter(useCompact);
      return out.outputString(e);
    } catch (Exception e2)
    {
      return e2.getMessage();
    }
  }

  @Deprecated(forRemoval = true)
  public static XMLOutputter getOutputter(boolean compact, String encoding)
  {
    Format format = getOutputFormat(compact);
    // UTF-8 is left to the format's default, so an encoding is set only for other names.
    if(encoding != null && !"UTF-8".equalsIgnoreCase(encoding) && !"UTF8".equalsIgnoreCase(encoding))
      format.setEncoding(encoding);

    return new XMLOutputter(format);
  }
  
  
  @Deprecated(forRemoval = true)
  public static XMLOutputter getOutputter()
  {
    return getOutputter(false, (String)null);
  }

  @Deprecated(forRemoval = true)
  public static XMLOutputter getOutputter(boolean compact)
  {
    return getOutputter(compact, (String)null);
  }

  @Deprecated(forRemoval = true)
  private static Format getOutputFormat(boolean useCompact)
  {
    Format format = null;
    if (useCompact)
    {
      // Compact output normally normalizes text whitespace; PRESERVE keeps element text exactly as
      // stored.
      format = Format.getCompactFormat();
      format.setTextMode(Format.TextMode.PRESERVE);
    }
    else
    {
      format = Format.getPrettyFormat();
    } 
    return format;
  }

  @Deprecated(forRemoval = true)
  public static byte[] deflate(String deflateMe) throws Exception
  {
    // The text is turned into UTF-8 bytes, matching the UTF-8 decoding in inflate.
    return deflate(deflateMe.getBytes("UTF8"));
  }

  static int counter = 0;

  @Deprecated(forRemoval = true)
  public static byte[] deflate(byte[] tobeCompressed)throws IOException
  {
    // Working buffer of at least 64 bytes, through which the loop below drains the deflater
    // repeatedly.
    byte[] output = new byte[Math.max(tobeCompressed.length, 64)];
    Deflater deflater = new Deflater();
    deflater.setInput(tobeCompressed);
    deflater.finish();
    // compressed data may be larger than the input, so collect it until done
    ByteArrayOutputStream result = new ByteArrayOutputStream();
    while (!deflater.finished())
    {
      int length = deflater.deflate(output);
      result.write(output, 0, length);
    }
    // end releases the native zlib resources held by the Deflater.
    deflater.end();
    return result.toByteArray();
  }

  @Deprecated(forRemoval = true)
  public static String inflate(byte[] compressedBytes) throws Exception
  {
    byte[] decompressedBytes = inflateToByteArray(compressedBytes);
    return new String(decompressedBytes, 0, decompressedBytes.length, "UTF8"); 
  }

  @Deprecated(forRemoval = true)
  public static byte[] inflateToByteArray(byte[] compressedBytes) throws Exception
  {
    // Output is gathered in chunks of up to five times the compressed length, and the loop stops
    // once inflate produces no more bytes.
    int BUFFERSIZE = compressedBytes.length * 5;
    Inflater decompresser = new Inflater();
    decompresser.setInput(compressedBytes, 0, compressedBytes.length);
    byte[] decompressedBytes = new byte[BUFFERSIZE];
    List resultBytes = new ArrayList();
    int length = 0;
    while ( (length = decompresser.inflate(decompressedBytes)) > 0 )
    {
      byte[] temp = new byte[length];
      System.arraycopy(decompressedBytes, 0, temp, 0, length);
      resultBytes.add(temp);
    }
    decompresser.end();
    int resultBytesLength = resultBytes.size();
    // Input that yields no output returns an empty array.
    if (resultBytesLength == 0)
      return new byte[0];
    // Chunks are copied in order into one array sized from the chunk count and the last chunk's
    // length.
    byte[] resultInflatedBytes = new byte[(resultBytesLength - 1) * BUFFERSIZE + ((byte[]) resultBytes.get(resultBytesLength - 1)).length];
    int offset = 0;
    for (Iterator iter = resultBytes.iterator(); iter.hasNext();)
    {
      byte[] element = (byte[]) iter.next();
      System.arraycopy(element, 0, resultInflatedBytes, offset, element.length);
      offset += element.length;
    }
    return resultInflatedBytes;
  }

  @Deprecated(forRemoval = true)
  public static String toString(Document doc)
  {
    return toString(doc, false);
  }
  
  @Deprecated(forRemoval = true)
  public static String toString(Document doc, boolean useCompact)
  {
    // Only the root element is rendered, so no XML declaration or content outside the root is
    // written.
    return toString(doc.getRootElement(), useCompact);
  }

  @Deprecated(forRemoval = true)
  public static SAXBuilder getSAXBuilder()
  {
    return new SAXBuilder();
  }
  
}
