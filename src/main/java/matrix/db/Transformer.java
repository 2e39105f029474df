package matrix.db;

/**
 * Transforms the file blocks and wide strings exchanged with the server. Both ends of the
 * connection apply the same pair of methods, so whatever encrypt gives, decrypt takes back.
 * The blocks and strings travel as they are: encrypt and decrypt hand back their argument.
 */
public final class Transformer
{
    private Transformer()
    {
    }

    public static byte[] encrypt(byte[] data)
    {
        // Returns the same array, not a copy, so changing the result also changes the caller's
        // array.
        return data;
    }

    public static byte[] decrypt(byte[] data)
    {
        return data;
    }

    public static short[] decrypt(short[] data)
    {
        return data;
    }
}
