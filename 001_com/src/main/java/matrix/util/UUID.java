/*
 * Makes random JDK UUIDs in three forms: dashed text, 32 upper-case hex digits without dashes, or
 * 16 raw bytes parsed back from the dashed text.
 */
package matrix.util;

public final class UUID {

  public static String getNewUUIDString() {
    String result = java.util.UUID.randomUUID().toString();
    return result;
  }

  public static String getNewUUIDHEXString() {
    return getNewUUIDString().replaceAll("-", "").toUpperCase();
  }
  
  public static byte[] getNewUUIDBytes() {
    return getBytes(getNewUUIDString());
  }

  // parses the 16 hex byte pairs of a UUID string, skipping the dashes
  private static byte[] getBytes(String uuid){
	  byte[] buf = new byte[16];
	  int pos = 0;
	  for (int i = 0; i < 16; i++)  {
		  buf[i] = (byte) Integer.parseInt(uuid.substring(pos, pos + 2), 16);
		  pos += 2;
		  // Dashes sit at indices 8, 13, 18 and 23; for example, after four bytes pos is 8 and is
		  // moved to 9.
		  if (pos == 8 || pos == 13 || pos == 18 || pos == 23) {
			  pos++;
		  }
	  }
	  return buf;
  }
}
