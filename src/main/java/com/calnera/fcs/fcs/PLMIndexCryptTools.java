/*
 * Encodes strings reversibly: Encrypt XORs each character with one of two key characters,
 * alternating by position, and writes each result as two lowercase hex digits, while Decrypt turns
 * that hex back into characters. The public pair always uses the fixed key "index", and the
 * private pair writes its result into the caller's StringBuffer.
 */
package com.calnera.fcs.fcs;

public class PLMIndexCryptTools {

  /**
   * Encrypts a string.
   *
   * @param inStr String
   * @param outStr StringBuffer
   */
  public static void Encrypt(String inStr, StringBuffer outStr) {
    Encrypt("index", inStr, outStr);
  }

  /**
   * Decrypts a string.
   *
   * @param inStr String
   * @param outStr StringBuffer
   */
  public static int Decrypt(String inStr, StringBuffer outStr) {
    return Decrypt("index", inStr, outStr);
  }

  /**
   * Encrypt
   *
   * @param key String
   * @param inStr String
   * @param outStr StringBuffer
   *
   */
  private static void Encrypt(String key, String inStr, StringBuffer outStr) {

    // Empty input returns at once and leaves outStr as it was, rather than clearing it.
    if (0 == inStr.length()) {
        return;
    }

    // The first key character masks even positions and the second masks odd ones; a key too short
    // for a position gives '\0', which leaves those characters unchanged.
    char o1 = (key.length() > 1) ? key.toCharArray()[0] : '\0';
    char o2 = (key.length() > 2) ? key.toCharArray()[1] : '\0';

    char[] inbuffer = inStr.toCharArray();

    int len  = inStr.length();
    int stop = len;

    StringBuffer enctmp = new StringBuffer(stop * 2 + 1);

    int a = 'a';
    int c = -1;
    int hn1;

    for (int i = 0; i < stop; i++) {
        c = ((0 == i % 2)
                ? ((int)inbuffer[i]) ^ o1       // even
                : ((int)inbuffer[i]) ^ o2);     // odd

        // Only the low eight bits of each XOR result are kept, as two nibbles; for example c =
        // 0x3A gives '3', then 10 + 'a' - 10 = 'a', so "3a".
        hn1 = ((c >> 4) & 0x000f);
        enctmp.append((char)((hn1 > 9) ? hn1 + a - 10 : hn1 + '0'));

        hn1 = (c & 0x000f);
        enctmp.append((char)((hn1 > 9) ? hn1 + a - 10 : hn1 + '0'));
    }

    outStr.setLength(0);
    outStr.append(enctmp);
  }

  /**
   * Decrypt
   *
   * @param key String
   * @param inStr String
   * @param outStr StringBuffer
   *
   * @return int
   */
  private static int Decrypt(String key, String inStr, StringBuffer outStr) {

    if (0 == inStr.length()) {
        return 0;
    }

    char o1 = (key.length() > 1) ? key.toCharArray()[0] : '\0';
    char o2 = (key.length() > 2) ? key.toCharArray()[1] : '\0';

    char[] inbuffer = inStr.toCharArray();

    int len       = inStr.length();
    int stop      = len;

    // Each character took exactly two hex digits, so odd length returns -1 with outStr untouched,
    // as does any non-hex digit below.
    if (0 != (len % 2)) {     // can't be odd
        return -1;
    }

    StringBuffer dectmp = new StringBuffer((stop / 2) + 1);

    int c  = -1;
    int b1 = -1;
    int b2 = -1;

    for (int i = 0; i < stop; i += 2) {
        if (('0' <= inbuffer[i]) && (inbuffer[i] <= '9')) {
          b1 = ((int)inbuffer[i] - '0');
        } else if (('a' <= inbuffer[i]) && (inbuffer[i] <= 'f')) {
          b1 = ((int)inbuffer[i] - 'a' + 10);
        } else if (('A' <= inbuffer[i]) && (inbuffer[i] <= 'F')) {
          b1 = ((int)inbuffer[i] - 'A' + 10);
        } else {
          return -1;
        }

        if (('0' <= inbuffer[i + 1]) && (inbuffer[i + 1] <= '9')) {
          b2 = ((int)inbuffer[i + 1] - '0');
        } else if (('a' <= inbuffer[i + 1]) && (inbuffer[i + 1] <= 'f')) {
          b2 = ((int)inbuffer[i + 1] - 'a' + 10);
        } else if (('A' <= inbuffer[i + 1]) && (inbuffer[i + 1] <= 'F')) {
          b2 = ((int)inbuffer[i + 1] - 'A' + 10);
        } else {
          return -1;
        }

        c = ((((b1) << 4) | b2));

        // i / 2 is the original character's position, so the even/odd key choice matches
        // Encrypt's.
        dectmp.append((char)(((0 == (i / 2) % 2)
                                  ? c ^ o1
                                  : c ^ o2) & 0x00ff));
    }

    outStr.setLength(0);
    outStr.append(dectmp);
    return 0;
  }
}
