package matrix.util;

/**
 * <p> Version information for matrix
 *
 * <p>Constants:
 * @see String
 *
 */

public class Version {
   /**
    * Simple version for Navigator identification.
    */
   public final static String application=
      "Matrix Navigator";
   /**
    * Kept as a plain compile-time constant, so its value is inlined into classes compiled against
    * it.
    */
   public final static String number=
      "10.8.1.0";
}
