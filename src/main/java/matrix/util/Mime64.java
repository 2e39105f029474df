/*
 * Converts between bytes and base64 text with a small state machine in each direction. Each method
 * keeps a state counter s, the previous value prev and the current value nib, and writes output as
 * each input unit completes part of a group. decode looks characters up in asc2bin, which the
 * static block fills as the inverse of bin2asc, while encode indexes bin2asc directly.
 */
package matrix.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Mime64 {

   static final String bin2asc =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
   /**
    * Indexed by character code; codes outside the alphabet keep the default 0.
    */
   private static byte[] asc2bin = new byte[256];

   static {
      for (byte i = 0; i < 64; i++)
          asc2bin[(int) bin2asc.charAt(i)] = i;
   }

   /**
    * Decodes base64 text into bytes.
    *
    * @param  asc the base64 text
    * @return the decoded bytes
    * @throws java.io.IOException
    */
   public static byte[] decode(String asc) throws IOException {

      ByteArrayOutputStream bin = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bin);

      int prev = 0;
      int nib  = 0;
      int s    = 0; // State

      for(int i=0; i<asc.length(); i++)
      {
          char c = asc.charAt(i);
          if (c <= ' ')
             // Ignore control chars and blanks
             continue;
          if (c == '=')
             // Exit on '=' which marks the end of the data
             break;
          nib = asc2bin[(int) c];
          // Every 4 characters yield 3 bytes: state 0 only stores its 6 bits, and states 1 to 3
          // each join the stored bits with the new ones. For prev 19 and nib 22 in state 1,
          // (19<<2)+(22>>4) gives 77; the byte cast drops bits shifted above the low 8.
          switch (s) {
            case 0:
              s++;
              break;
            case 1:
              out.writeByte((byte)((prev << 2) + (nib >> 4)));
              s++;
              break;
            case 2:
              out.writeByte((byte)((prev << 4) + (nib >> 2)));
              s++;
              break;
            case 3:
              out.writeByte((byte)((prev << 6) + nib));
              s = 0;
              break;
          }
          prev = nib;
       }

       out.flush();
       return bin.toByteArray();
   }

   /**
    * Encodes bytes as base64 text.
    *
    * @param  bin the bytes to encode
    * @return the base64 text
    * @throws java.io.IOException
    */
   public static String encode(byte[] bin) throws IOException {

       ByteArrayOutputStream asc = new ByteArrayOutputStream();
       DataOutputStream out = new DataOutputStream(asc);

       int prev = 0;
       int nib  = 0;
       int s = 0; // State
       for(int i=0; i<bin.length; i++) {
         // Masking with 0xff maps signed bytes such as -1 to 0 through 255, so the shifts see no
         // sign bits.
         nib = (int) bin[i] & 0xff;
         // Every 3 bytes yield 4 characters, and the 0x3f mask, applied after the +, keeps the 6
         // bits of each character.
         switch (s) {
           case 0:
             out.writeByte(bin2asc.charAt(nib >> 2));
             s++;
             break;
           case 1:
             out.writeByte(bin2asc.charAt((prev << 4) + (nib >> 4) & 0x3f));
             s++;
             break;
           case 2:
             out.writeByte(bin2asc.charAt((prev << 2) + (nib >> 6) & 0x3f));
             out.writeByte(bin2asc.charAt(nib & 0x3f));
             s = 0;
             break;
         }
         prev = nib;
       }

       // Pad data
       switch (s) {
         // case 0: no padding needed
         case 1:
           // One byte was left over: for 0xFF, (255<<4)&0x3f gives 48, followed by two '=' signs.
           out.writeByte(bin2asc.charAt((prev << 4) & 0x3f));
           out.writeByte((byte) '=');
           out.writeByte((byte) '=');
           break;
         case 2:
           // Two bytes were left over, so one '=' completes the group of 4.
           out.writeByte(bin2asc.charAt((prev << 2) & 0x3f));
           out.writeByte((byte) '=');
           break;
       }
       out.flush();

       return asc.toString();
   }
}
