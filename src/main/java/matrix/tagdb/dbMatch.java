package matrix.tagdb;

/**
 * Definition of the key match function used by the iterator to test keys against a prefix
 */
public interface dbMatch
{
    /**
     * Test if a key is included in range of possible keys
     */
    boolean match(String key, String prefix, int length);
}
