package matrix.tagdb;

/**
 * Definition of the database compare function used during btree traversal and key search
 */
public interface dbCompare
{
    /**
     * Negative, zero or positive as key1 is less than, equal to or greater than key2, and it must
     * agree with the order used when the tree was built.
     */
    int compare(String key1, String key2);
}
