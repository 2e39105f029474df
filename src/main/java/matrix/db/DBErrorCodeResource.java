/*
 * Holds one integer error code constant for classes in the matrix.db package.
 */
package matrix.db;

final public class DBErrorCodeResource{
    /**
     * Has no access modifier, so only matrix.db code can read it.
     */
    static final int passwordInvalid = 1500037;
}
