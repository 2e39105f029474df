package matrix.util;

/**
 * Static delegate to the FCS client's Mime64 codec; encoding and decoding rules are all defined
 * there.
 */
public final class Mime64
{
 /**
  * This decodes a Mime64 String in to a byte array
  * @param s is a Mime64 Encoded String
  * @return Returns the byte array equivalent
  */
 public static byte[] decode(String s) {
  return com.calnera.client.fcs.Mime64.decode(s);
 }
 
 /**
  * This encodes a byte array and returns a Mime64 String equivalent
  * @param b is the byte array
  * @return Return the encoded String representation of the byte array
  */
 public static String encode(byte[] b) {
  return com.calnera.client.fcs.Mime64.encode(b);
 }
}
